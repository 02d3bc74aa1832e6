/*
 * Drives MainActivity through Robolectric and rebuilds it before each test, so every test starts
 * with fresh application state. Helpers tap views, read visibility and the string values in
 * MyPref, and read which drawable resource an icon was last set from. The tests cover tab
 * switching, what locked modes block, how settings persist once a mode is bought, and purchase
 * outcomes. They also check which activity or link each row and icon opens, following started
 * intents with Screens.
 */
package com.ralnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralnetor.billing.StoreBilling;
import com.ralnetor.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Kept so comeBack can pause and resume the same instance that main points to.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
	}

	private void tap(int id) {
		main.findViewById(id).performClick();
	}

	private int visibility(int id) {
		return main.findViewById(id).getVisibility();
	}

	private String pref(String key) {
		// Settings are read back as strings; a missing key gives null.
		return main.getSharedPreferences("MyPref", 0).getString(key, null);
	}

	private int iconRes(int id) {
		// getCreatedFromResId reports the resource the drawable was loaded from, so icons can be
		// compared against R.drawable ids.
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Back on the main screen after another screen, which runs onResume. */
	private void comeBack() {
		// Pausing then resuming re-runs onResume, where the screen rereads the unlocked modes;
		// without it the screen keeps the lock state it drew at setup.
		controller.pause().resume();
	}

	@Test
	public void eachBottomIconShowsItsTabAndMarksItselfActive() {
		int[] icons = { R.id.am_imageview_workout, R.id.am_imageview_trainer, R.id.am_imageview_videos, R.id.am_imageview_settings };
		int[] tabs = { R.id.am_layout_workout, R.id.am_layout_trainer, R.id.am_layout_videos, R.id.am_layout_settings };
		int[] active = { R.drawable.workouts_active, R.drawable.trainer_active, R.drawable.videos_active, R.drawable.settings_active };
		int[] inactive = { R.drawable.workouts_icon, R.drawable.trainer_icon, R.drawable.videos_icon, R.drawable.settings_icon };
		int[] labels = { R.id.am_textview_workouts, R.id.am_textview_trainer, R.id.am_textview_videos, R.id.am_textview_settings };
		// Taps in a mixed order and ends on workouts, so each tab is shown after a different one
		// was active and the last pass restores the starting tab.
		for (int tapped : new int[] { 3, 1, 2, 0 }) {
			tap(icons[tapped]);
			for (int i = 0; i < 4; i++) {
				assertEquals(i == tapped ? View.VISIBLE : View.GONE, visibility(tabs[i]));
				assertEquals(i == tapped ? active[i] : inactive[i], iconRes(icons[i]));
				assertEquals(i == tapped ? Color.BLACK : Color.WHITE,
						((TextView) main.findViewById(labels[i])).getCurrentTextColor());
			}
		}
	}

	@Test
	public void lockedWorkoutRowsStartNothing() {
		ListView workouts = (ListView) main.findViewById(R.id.am_workout_listview);
		// Rows 1 to 4 are locked with nothing bought; row 0 is skipped because it is open and
		// would start an activity.
		for (int row = 1; row <= 4; row++) {
			Screens.clickRow(workouts, row);
			assertNull(shadowOf(main).getNextStartedActivity());
		}
	}

	@Test
	public void lockedSettingsChangeNothing() {
		tap(R.id.am_imageview_settings);
		// speed_4, the 14-move row and advanced notation are all gated, so these taps must change
		// neither prefs nor check marks.
		tap(R.id.speed_4);
		tap(R.id.layout_combolen_14moves);
		tap(R.id.am_relativelauoyt_advanced_notation);

		// The values present at setup stay: SPEED 100, combo 13, notation no.
		assertEquals("100", pref("SPEED"));
		assertEquals("13", pref("combo"));
		assertEquals("no", pref("notation"));
		assertEquals(View.VISIBLE, visibility(R.id.img_100));
		assertEquals(View.INVISIBLE, visibility(R.id.img_120));
		assertEquals(View.VISIBLE, visibility(R.id.img_13));
		assertEquals(View.INVISIBLE, visibility(R.id.img_14));
		assertEquals(View.INVISIBLE, visibility(R.id.am_imageview_advanced_notation));
		// While locked, the 120 option is grayed and its lock label is shown.
		assertEquals(Color.GRAY, ((TextView) main.findViewById(R.id.am_120_text)).getCurrentTextColor());
		assertEquals(View.VISIBLE, visibility(R.id.am_120_label));
	}

	@Test
	public void unlockedSettingsStoreTheirValueAndMoveTheCheckMark() {
		// Buying writes the key at once, but the open screen only sees it after comeBack re-runs
		// onResume.
		Screens.buy(R.string.key_amateur, R.id.btn_ametuer);
		comeBack();
		assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.am_120_text)).getCurrentTextColor());
		assertEquals(View.INVISIBLE, visibility(R.id.am_120_label));

		tap(R.id.am_imageview_settings);
		tap(R.id.speed_4);
		assertEquals("120", pref("SPEED"));
		assertEquals(View.VISIBLE, visibility(R.id.img_120));
		assertEquals(View.INVISIBLE, visibility(R.id.img_100));
		// Pro is still locked
		tap(R.id.speed_5);
		// speed_5 needs Pro, so SPEED keeps the 120 chosen just before.
		assertEquals("120", pref("SPEED"));

		tap(R.id.layout_combolen_14moves);
		assertEquals("14", pref("combo"));
		assertEquals(View.VISIBLE, visibility(R.id.img_14));
		assertEquals(View.INVISIBLE, visibility(R.id.img_13));

		// Advanced notation toggles yes then no on a second tap, with its check mark following.
		tap(R.id.am_relativelauoyt_advanced_notation);
		assertEquals("yes", pref("notation"));
		assertEquals(View.VISIBLE, visibility(R.id.am_imageview_advanced_notation));
		tap(R.id.am_relativelauoyt_advanced_notation);
		assertEquals("no", pref("notation"));
		assertEquals(View.INVISIBLE, visibility(R.id.am_imageview_advanced_notation));
	}

	@Test
	public void southpawRowTogglesItsSettingAndMark() {
		// With nothing bought the southpaw row still toggles, so it is not gated by any mode.
		assertEquals("no", pref("southPaw"));
		assertEquals(View.INVISIBLE, visibility(R.id.am_imageview_southpaw));
		tap(R.id.am_relativelauoyt_southpaw);
		assertEquals("yes", pref("southPaw"));
		assertEquals(View.VISIBLE, visibility(R.id.am_imageview_southpaw));
		tap(R.id.am_relativelauoyt_southpaw);
		assertEquals("no", pref("southPaw"));
		assertEquals(View.INVISIBLE, visibility(R.id.am_imageview_southpaw));
	}

	@Test
	public void upgradeUnlocksAModeOnlyWhenTheStoreAnswersPaid() {
		tap(R.id.am_imageview_settings);
		tap(R.id.am_settings_upgrade);
		// startNext asserts the started intent targets PurchaseActivity and builds that screen, so
		// its taps run inside this test.
		PurchaseActivity purchase = Screens.startNext(main, PurchaseActivity.class);

		// The store has not been told Pro is paid, so the tap shows the failure toast and leaves
		// key_pro unset.
		purchase.findViewById(R.id.btn_pro).performClick();
		assertEquals("Pro Mode was not paid for and stays locked", ShadowToast.getTextOfLatestToast());
		assertFalse(CommonUtils.isProMode(main));
		comeBack();
		ListView workouts = (ListView) main.findViewById(R.id.am_workout_listview);
		// Row 2 is the Pro-gated workout; it stays gray even after onResume rereads the modes.
		TextView longRow = (TextView) Screens.row(workouts, 2).findViewById(R.id.wr_textview_name);
		assertEquals(Color.GRAY, longRow.getCurrentTextColor());

		// Marks Pro paid and taps again on the same purchase screen; only key_pro turns true and
		// Champion stays locked.
		StoreBilling.setPaid(main, main.getString(R.string.key_pro));
		purchase.findViewById(R.id.btn_pro).performClick();
		assertTrue(CommonUtils.isProMode(main));
		assertFalse(CommonUtils.isChampionMode(main));
		comeBack();
		// Fetched again because Screens.row builds a new view from the adapter, showing the colors
		// set on resume.
		longRow = (TextView) Screens.row(workouts, 2).findViewById(R.id.wr_textview_name);
		assertEquals(Color.BLACK, longRow.getCurrentTextColor());
		assertEquals("Long - Eight Round", longRow.getText().toString());
	}

	@Test
	public void tappedBuiltInComboOpensTheComboViewer() {
		tap(R.id.am_imageview_trainer);
		// Row 1 of the trainer list is a built-in combo whose name and moves must arrive as
		// COMBOS_NAME and COMBOS_NUM extras.
		Screens.clickRow((ListView) main.findViewById(R.id.am_trainer_listview), 1);
		TrainerCombosActivity combo = Screens.startNext(main, TrainerCombosActivity.class);

		assertEquals("Crafty", combo.getIntent().getStringExtra("COMBOS_NAME"));
		assertEquals("Crafty", Screens.text(combo, R.id.lr_txt_name));
		assertEquals("1-2-6-3-2", Screens.text(combo, R.id.lr_txt_no));
		combo.findViewById(R.id.tv_combos_cancel).performClick();
		assertTrue(combo.isFinishing());
	}

	@Test
	public void setsSwitchListsTheBuiltInSetsAndOpensOneWithItsCombos() {
		tap(R.id.am_imageview_trainer);
		((Switch) main.findViewById(R.id.am_trainer_switch)).setChecked(true);
		ListView list = (ListView) main.findViewById(R.id.am_trainer_listview);
		String[] names = { "Amateur", "Pro", "Champion" };
		assertEquals(3, list.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], ((TextView) Screens.row(list, i).findViewById(R.id.tr_textview_name)).getText().toString());
		}

		// Row 1 is Pro; its screen must list the eight combos filed under Pro, with Craffy first.
		Screens.clickRow(list, 1);
		SetBuildInActivity set = Screens.startNext(main, SetBuildInActivity.class);
		assertEquals("Pro", Screens.text(set, R.id.tv_set_name));
		ListView combos = (ListView) set.findViewById(R.id.listBuldin);
		assertEquals(8, combos.getAdapter().getCount());
		View first = Screens.row(combos, 0);
		assertEquals("Craffy", ((TextView) first.findViewById(R.id.lr_txt_name)).getText().toString());
		assertEquals("1-2-6-3-2", ((TextView) first.findViewById(R.id.lr_txt_no)).getText().toString());
		set.findViewById(R.id.tv_set_done).performClick();
		assertTrue(set.isFinishing());
	}

	@Test
	public void linkedVideoRowOpensItsLink() {
		tap(R.id.am_imageview_videos);
		// A row tied to an outside link starts an ACTION_VIEW intent rather than one of the app's
		// activities.
		tap(R.id.video_punches_right_hand);
		Intent link = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://youtu.be/ZYm1KpDt4uY", link.getDataString());
	}

	@Test
	public void inAppVideoRowPlaysItsVideo() {
		tap(R.id.am_imageview_videos);
		tap(R.id.video_punches_jab);
		// The jab row opens an in-app player; its VideoView must hold the subclass's address and
		// be started, since onCreate calls start.
		JabVideoPlayerActivity player = Screens.startNext(main, JabVideoPlayerActivity.class);
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView1));
		assertEquals("http://fitness-app.example/videos/jab.mp4", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void logoIconsOpenTheSite() {
		// getNextStartedActivity consumes one intent per call, so each assertion sees the intent
		// from its own logo tap.
		for (int logo : new int[] { R.id.icon_logo, R.id.icon_logo_1, R.id.icon_logo_2, R.id.icon_logo_3 }) {
			tap(logo);
			Intent site = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, site.getAction());
			assertEquals("http://fitness-app.example/", site.getDataString());
		}
	}
}
