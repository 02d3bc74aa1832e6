/*
 * Supplies one fixed video URL to the inherited VideoPlayerActivity constructor.
 */
package com.ralnetor;

public class SlippingVideoActivity extends VideoPlayerActivity {

	public SlippingVideoActivity() {
		super("http://fitness-app.example/videos/slipping.mp4");
	}
}
