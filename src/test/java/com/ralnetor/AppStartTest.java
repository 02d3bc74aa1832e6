/*
 * The test never names MainActivity. It asks the package manager for the single MAIN/LAUNCHER
 * activity, loads that class by name and builds it with the launching intent. It checks that only
 * the workouts tab is visible and that the list holds five workouts. It prints each row, marking
 * locked ones, and asserts that with no mode bought only the first row is unlocked.
 */
package com.ralnetor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The start, as the README runs it: resolves the launcher activity from the manifest's
 * MAIN/LAUNCHER filter, starts it and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherShowsTheWorkoutsTabWithFiveWorkouts() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
		// Exactly one launcher is expected; a second MAIN/LAUNCHER filter would fail here before
		// any screen is built.
		assertEquals(1, launchers.size());
		// asSubclass throws ClassCastException if the resolved class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, main).setup().get();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.am_layout_workout).getVisibility());
		for (int tab : new int[] { R.id.am_layout_trainer, R.id.am_layout_videos, R.id.am_layout_settings }) {
			assertEquals(View.GONE, activity.findViewById(tab).getVisibility());
		}
		ListView workouts = (ListView) activity.findViewById(R.id.am_workout_listview);
		assertEquals(5, workouts.getAdapter().getCount());
		System.out.println(launcher.getSimpleName() + " shows " + Screens.text(activity, R.id.am_textview_workouts) + ":");
		for (int i = 0; i < 5; i++) {
			TextView name = (TextView) Screens.row(workouts, i).findViewById(R.id.wr_textview_name);
			TextView no = (TextView) Screens.row(workouts, i).findViewById(R.id.wr_textview_no);
			// Locked rows are drawn in gray: row 0 is expected in another color and rows 1 to 4 in
			// gray, so locked must equal i > 0.
			boolean locked = name.getCurrentTextColor() == Color.GRAY;
			System.out.println("  " + name.getText() + " | " + no.getText() + (locked ? "  [locked]" : ""));
			assertEquals(i > 0, locked);
		}
	}
}
