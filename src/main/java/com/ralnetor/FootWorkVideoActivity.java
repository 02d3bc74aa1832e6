/*
 * Hands VideoPlayerActivity a fixed remote http address to stream and play.
 */
package com.ralnetor;

public class FootWorkVideoActivity extends VideoPlayerActivity {

	public FootWorkVideoActivity() {
		super("http://fitness-app.example/videos/footwork.mp4");
	}
}
