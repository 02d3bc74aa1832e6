/*
 * Hands VideoPlayerActivity a fixed remote http address to stream and play.
 */
package com.ralnetor;

public class JabVideoPlayerActivity extends VideoPlayerActivity {

	public JabVideoPlayerActivity() {
		super("http://fitness-app.example/videos/jab.mp4");
	}
}
