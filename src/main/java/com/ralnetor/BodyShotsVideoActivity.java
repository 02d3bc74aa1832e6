/*
 * Hands VideoPlayerActivity a fixed remote http address to stream and play.
 */
package com.ralnetor;

public class BodyShotsVideoActivity extends VideoPlayerActivity {

	public BodyShotsVideoActivity() {
		super("http://fitness-app.example/videos/body-shots.mp4");
	}
}
