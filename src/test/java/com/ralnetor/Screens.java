package com.ralnetor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetor.billing.StoreBilling;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

	static View row(ListView list, int position) {
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	static void clickRow(ListView list, int position) {
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(position);
	}

	/** Checks that from started expected next, and starts it with that intent. */
	static <T extends Activity> T startNext(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Buys a mode on the purchase screen, after this test told the store stand-in it is paid. */
	static void buy(int keyId, int buttonId) {
		StoreBilling.setPaid(RuntimeEnvironment.getApplication(),
				RuntimeEnvironment.getApplication().getString(keyId));
		Robolectric.buildActivity(PurchaseActivity.class).setup().get().findViewById(buttonId).performClick();
	}
}
