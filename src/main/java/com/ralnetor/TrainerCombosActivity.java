/*
 * Fills two text views from the launching intent's COMBOS_NAME and COMBOS_NUM extras; the cancel
 * label only finishes the screen.
 */
package com.ralnetor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows a built-in combo read-only: the name and the moves passed in COMBOS_NAME and COMBOS_NUM.
 */
public class TrainerCombosActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_trainer_combos);

		// getExtras is used without a null check, so both extras must be supplied by the caller.
		Bundle bundle = getIntent().getExtras();
		((TextView) findViewById(R.id.lr_txt_name)).setText(bundle.getString("COMBOS_NAME"));
		((TextView) findViewById(R.id.lr_txt_no)).setText(bundle.getString("COMBOS_NUM"));

		findViewById(R.id.tv_combos_cancel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
