/*
 * Static helpers shared by the screen tests, working through Robolectric's shadows of the main
 * looper, activities and media player. Row helpers build views straight from a list's adapter, so
 * they work on rows that were never laid out. startNext follows an activity's next started intent
 * and builds the target with it. buy goes through the real purchase screen after marking the key
 * paid. recordSpokenMoves hooks media loading so tests can see which move clips play, and in what
 * order.
 */
package com.ralnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetor.billing.StoreBilling;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Steps the screen tests share: reading views, tapping list rows, following a started activity
 * and buying a mode the way a user does.
 */
final class Screens {

	private Screens() {
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The row the list's adapter shows at position. */
	static View row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row that shows its current data.
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps the row at position, scrolled into view or not. */
	static void clickRow(ListView list, int position) {
		// performItemClick fires the list's item listener with the same position and id a real tap
		// would pass.
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
	}

	/** Runs the main looper for that many milliseconds of app time. */
	static void idle(int millis) {
		// Advances the main looper's clock and runs whatever falls due, e.g. idle(1500) runs work
		// posted up to 1.5 s ahead.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Hands what editor finished with back to the activity that started it. */
	static void returnResult(Activity starter, Activity editor) {
		// Fails unless the editor called finish, so its result code and intent are final.
		assertTrue(editor.isFinishing());
		// The editor's own start intent is passed so Robolectric can match it to the request code
		// it was started with.
		shadowOf(starter).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(),
				shadowOf(editor).getResultIntent());
	}

	/** Checks that from started expected next, and starts it with that intent. */
	static <T extends Activity> T startNext(Activity from, Class<T> expected) {
		return startNextController(from, expected).get();
	}

	/** As startNext, returning the controller that drives the started activity's lifecycle. */
	static <T extends Activity> ActivityController<T> startNextController(Activity from, Class<T> expected) {
		// The intent is taken off the started queue; if nothing was started it is null and
		// getComponent throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible, so the returned activity is
		// fully shown.
		return Robolectric.buildActivity(expected, intent).setup();
	}

	/** Buys a mode on the purchase screen, after this test told the store stand-in it is paid. */
	static void buy(int keyId, int buttonId) {
		// The key is resolved from the application's resources, so buy needs no activity in hand.
		StoreBilling.setPaid(RuntimeEnvironment.getApplication(),
				RuntimeEnvironment.getApplication().getString(keyId));
		// A fresh purchase screen is built and its button tapped, so PurchaseActivity's own code
		// writes the prefs.
		Robolectric.buildActivity(PurchaseActivity.class).setup().get().findViewById(buttonId).performClick();
	}

	/**
	 * Lets every clip play for 100 ms, and returns the list that the moves whose clips the app
	 * opens are added to, in order.
	 */
	static List<String> recordSpokenMoves() {
		String[] moves = { "1", "2", "3", "4", "5", "6", "7", "8", "SL", "SR", "DL", "DR", "C" };
		int[] clips = { R.raw.move_1, R.raw.move_2, R.raw.move_3, R.raw.move_4, R.raw.move_5, R.raw.move_6,
				R.raw.move_7, R.raw.move_8, R.raw.move_sl, R.raw.move_sr, R.raw.move_dl, R.raw.move_dr, R.raw.move_c };
		Resources res = RuntimeEnvironment.getApplication().getResources();
		final Map<Long, String> moveAt = new HashMap<Long, String>();
		for (int i = 0; i < clips.length; i++) {
			// Clips are told apart by their start offset in the packaged resources; the map relies
			// on each clip having a distinct offset.
			moveAt.put(res.openRawResourceFd(clips[i]).getStartOffset(), moves[i]);
		}
		final List<String> spoken = new ArrayList<String>();
		// Whenever a file descriptor is loaded, the move whose offset matches is recorded. Every
		// source, recorded or not, is named by its offset.
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			if (moveAt.containsKey(offset)) {
				spoken.add(moveAt.get(offset));
			}
			return "clip@" + offset;
		});
		// Every source gets a 100 ms duration and no preparation delay, so clips finish quickly
		// when the looper is idled.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// The list keeps filling as the app plays clips, so tests read it after driving the
		// screen.
		return spoken;
	}
}
