/*
 * Hands VideoPlayerActivity a fixed remote http address to stream and play.
 */
package com.ralnetor;

public class DuckingVideoActivity extends VideoPlayerActivity {

	public DuckingVideoActivity() {
		super("http://fitness-app.example/videos/ducking.mp4");
	}
}
