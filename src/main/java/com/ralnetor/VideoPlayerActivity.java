/*
 * Subclasses pass their address to the constructor. onCreate parses it into a Uri, sets it on
 * videoView1 and starts playback straight away.
 */
package com.ralnetor;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.VideoView;

/**
 * Plays one fixed video in the shared video layout; each subclass names its video.
 */
public abstract class VideoPlayerActivity extends Activity {

	/**
	 * Fixed at construction because Android builds each subclass through its no-argument
	 * constructor, which supplies the address.
	 */
	private final String videoUri;

	protected VideoPlayerActivity(String videoUri) {
		this.videoUri = videoUri;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_video_view);

		VideoView videoView = (VideoView) findViewById(R.id.videoView1);
		videoView.setVideoURI(Uri.parse(videoUri));
		videoView.start();
	}
}
