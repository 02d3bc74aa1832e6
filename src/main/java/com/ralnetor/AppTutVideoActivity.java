/*
 * Hands VideoPlayerActivity an android.resource URI built from the package name and the raw clip's
 * resource id.
 */
package com.ralnetor;

/**
 * Plays the app's own tutorial clip, res/raw/app_tutorial.
 */
public class AppTutVideoActivity extends VideoPlayerActivity {

	public AppTutVideoActivity() {
		super("android.resource://com.ralnetor/" + R.raw.app_tutorial);
	}
}
