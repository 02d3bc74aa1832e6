/*
 * Shows an about screen whose close button ends the activity and whose two link rows each hand a
 * web address to whatever app handles ACTION_VIEW. Tapping the title text plays a short raw sound
 * and appends one character to cracking_code, which lives only as long as this activity instance.
 * After each tap the whole accumulated code is compared, and four boolean mode flags in one
 * private SharedPreferences file are then all set to true on a match or all to false otherwise.
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

public class AboutActivity extends Activity {
	ImageView close;
	LinearLayout facebook;
	LinearLayout twitter;
	TextView coachSmulator;
	/**
	 * Grows by one character per tap and starts empty for every new instance, so a recreated or
	 * reopened screen begins the sequence again.
	 */
	String cracking_code = new String();
	Context context;
	/**
	 * Raw resource id read by PlayMovemntSound; it is assigned just before each call.
	 */
	int movement_clip;
	private boolean isBackPressed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		close = (ImageView) findViewById(R.id.aa_close_btn);
		facebook = (LinearLayout) findViewById(R.id.aa_facebook_webview);
		twitter = (LinearLayout) findViewById(R.id.aa_twitter_webview);
		coachSmulator = (TextView) findViewById(R.id.coachsimulator);
		context = AboutActivity.this;
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		facebook.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleTrainer")));
			}
		});

		twitter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleTrainer")));
			}
		});

		coachSmulator.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				movement_clip = R.raw.movement;
				PlayMovemntSound();
				// Each tap extends the unlock code; a matching code unlocks all modes
				cracking_code += "2";
				Log.v("B_logo", "clicked");
				Log.v("B_logo", "cracking code : " + cracking_code);
				if (cracking_code.equals("11211211")) {
					unlockAllModes();
				} else {
					// Each non-matching tap rewrites all four flags to false.
					LockAllModes();
				}

			}

			private void PlayMovemntSound() {
				MediaPlayer mPlayer = new MediaPlayer();
				// The descriptor only has to stay open until setDataSource has taken its offset
				// and length, which is why it is closed immediately after that call.
				AssetFileDescriptor adf = AboutActivity.this.getResources()
						.openRawResourceFd(movement_clip);
				// Each tap's player is released once its clip ends.
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				// Each of the caught exceptions is only printed, so the click handler still goes
				// on to update and check the code even when the sound fails.
				try {
					mPlayer.reset();
					mPlayer.setDataSource(adf.getFileDescriptor(),
							adf.getStartOffset(), adf.getDeclaredLength());
					adf.close();
					// prepare() blocks until the player is ready, so start() can follow at once;
					// playback starts only while isBackPressed is false.
					mPlayer.prepare();
					if (!isBackPressed) {
						mPlayer.start();
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Uses the same file name and key strings as unlockAllModes, so the two methods flip the same
	 * four flags; commit() writes synchronously before returning.
	 */
	private void LockAllModes() {
		SharedPreferences prefs = getSharedPreferences(
				getString(R.string.pref_title), Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
		prefsPrivateEditor.putBoolean(getString(R.string.key_amateur), false);
		prefsPrivateEditor.putBoolean(getString(R.string.key_champion), false);
		prefsPrivateEditor.putBoolean(getString(R.string.key_pro), false);
		prefsPrivateEditor.putBoolean(getString(R.string.key_trainer), false);
		prefsPrivateEditor.commit();
	}

	private void unlockAllModes() {
		SharedPreferences prefs = getSharedPreferences(
				getString(R.string.pref_title), Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
		prefsPrivateEditor.putBoolean(getString(R.string.key_amateur), true);
		prefsPrivateEditor.putBoolean(getString(R.string.key_champion), true);
		prefsPrivateEditor.putBoolean(getString(R.string.key_pro), true);
		prefsPrivateEditor.putBoolean(getString(R.string.key_trainer), true);
		prefsPrivateEditor.commit();
	}
}
