/*
 * Hands VideoPlayerActivity a fixed remote http address to stream and play.
 */
package com.ralnetor;

public class BlocksCoverVideoActivity extends VideoPlayerActivity {

	public BlocksCoverVideoActivity() {
		super("http://fitness-app.example/videos/blocks-cover.mp4");
	}
}
