/*
 * onCreate binds each mode button to its key resource. A tap resolves the key string and passes
 * it, with the button's label, to buy. buy asks StoreBilling, then either saves the unlock or only
 * reports the outcome in a toast.
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.ralnetor.billing.StoreBilling;

/**
 * Buys one of the four paid modes through the store's billing service. A paid purchase stores the
 * mode's key true in the pref_title file that CommonUtils reads, so MainActivity.onResume shows
 * the mode unlocked; an unpaid one leaves it locked.
 */
public class PurchaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_purchase);

		setBuyListener(R.id.btn_ametuer, R.string.key_amateur);
		setBuyListener(R.id.btn_pro, R.string.key_pro);
		setBuyListener(R.id.btn_champion, R.string.key_champion);
		setBuyListener(R.id.btn_trainer, R.string.key_trainer);
	}

	/**
	 * keyId is a string resource that is resolved only at click time; button is final so the
	 * listener can read its current label for the toast.
	 */
	private void setBuyListener(int buttonId, final int keyId) {
		final Button button = (Button) findViewById(buttonId);
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				buy(getString(keyId), button.getText());
			}
		});
	}

	private void buy(String key, CharSequence mode) {
		if (StoreBilling.purchase(this, key)) {
			// commit writes synchronously, so the flag is already stored when CommonUtils or a
			// resumed MainActivity reads it right after the tap.
			getSharedPreferences(getString(R.string.pref_title), Context.MODE_PRIVATE).edit()
					.putBoolean(key, true).commit();
			Toast.makeText(this, mode + " unlocked", Toast.LENGTH_SHORT).show();
		} else {
			// Nothing is written on this path, so a true already stored for the key stays as it
			// was.
			Toast.makeText(this, mode + " was not paid for and stays locked", Toast.LENGTH_SHORT).show();
		}
	}
}
