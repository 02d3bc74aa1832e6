/*
 * Two Robolectric checks of small screens. The first buys Amateur through the real purchase screen
 * and opens AboutActivity. It follows the screen's two social links as ACTION_VIEW intents, taps
 * the coach simulator item to see the mode keys written false, and closes the screen. The second
 * starts KidsWebviewActivty with an empty intent and checks the page its web view loads and that
 * JavaScript is enabled.
 */
package com.ralnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ralnetor.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAndWebVideoTest {

	@Test
	public void aboutOpensItsLinksAppliesItsModeRuleAndCloses() {
		// Hooks media loading so any clip the screen opens plays for 100 ms; the returned move
		// list is not needed here.
		Screens.recordSpokenMoves();
		Screens.buy(R.string.key_amateur, R.id.btn_ametuer);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

		about.findViewById(R.id.aa_facebook_webview).performClick();
		Intent link = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://www.facebook.com/ExampleTrainer", link.getDataString());
		about.findViewById(R.id.aa_twitter_webview).performClick();
		assertEquals("https://twitter.com/ExampleTrainer", shadowOf(about).getNextStartedActivity().getDataString());

		// a tap that does not complete the code writes false to all four mode keys
		assertTrue(CommonUtils.isAmateurMode(about));
		// contains on key_trainer shows the tap wrote a mode that was never bought, rather than
		// the key just being absent.
		about.findViewById(R.id.coachsimulator).performClick();
		assertFalse(CommonUtils.isAmateurMode(about));
		assertTrue(about.getSharedPreferences(about.getString(R.string.pref_title), 0)
				.contains(about.getString(R.string.key_trainer)));

		about.findViewById(R.id.aa_close_btn).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void webVideoScreenLoadsItsVideoPage() {
		KidsWebviewActivty screen = Robolectric.buildActivity(KidsWebviewActivty.class, new Intent()).setup().get();
		WebView webView = (WebView) screen.findViewById(R.id.webView_Workout_Image);
		assertEquals("http://youtu.be/qzx-d1Z2bLY", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
	}
}
