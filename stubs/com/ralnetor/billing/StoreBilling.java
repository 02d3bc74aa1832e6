/*
 * purchase reports a product paid only after setPaid stored true for it in the store_billing
 * preferences.
 */
package com.ralnetor.billing;

import android.content.Context;

/**
 * Stand-in for the app store's billing service, which can't be reached here. Every purchase
 * answers unpaid, so each paid mode stays locked. Only a test's own call to setPaid makes one
 * product answer paid; that answer lives in the app's "store_billing" preference file.
 */
public final class StoreBilling {

	private static final String PREFS = "store_billing";

	private StoreBilling() {
	}

	/** Asks the store to buy the product; true when it is paid. */
	public static boolean purchase(Context context, String productId) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(productId, false);
	}

	/** For tests only: the store answers paid for this product from now on. */
	public static void setPaid(Context context, String productId) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(productId, true).commit();
	}
}
