/*
 * Reads the set name and count from the launching intent's extras and puts them in the header. It
 * then loads that set's combos from custom_sets through ComboListDao and shows each one's name and
 * moves in a list_row. The cancel and done labels share one listener that only finishes the
 * screen, because nothing here is edited.
 */
package com.ralnetor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetor.bean.ComboBean;
import com.ralnetor.dao.impl.ComboListDao;

import java.util.List;

/**
 * Shows a built-in set read-only: its name and size from SET_NAME and SET_NUM, and the name and
 * moves of each of its combos.
 */
public class SetBuildInActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set_buildin);

		// getExtras is dereferenced without a check, so the launching intent must carry SET_NAME
		// and SET_NUM; SET_NUM is shown as given, e.g. "8" becomes "8 Combos".
		Bundle bundle = getIntent().getExtras();
		String setName = bundle.getString("SET_NAME");
		((TextView) findViewById(R.id.tv_set_name)).setText(setName);
		((TextView) findViewById(R.id.tv_set_title)).setText(bundle.getString("SET_NUM") + " Combos");

		// combos is final so getView can index it by position; rows arrive in sr_no order, matched
		// on the exact set name.
		final List<ComboBean> combos = new ComboListDao(this).getComboNamesOfSet(setName);
		ListView listView = (ListView) findViewById(R.id.listBuldin);
		listView.setAdapter(new ArrayAdapter<ComboBean>(this, R.layout.list_row, combos) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each call inflates a new row and ignores convertView, so a row never carries
				// over text from another position.
				View v = getLayoutInflater().inflate(R.layout.list_row, null);
				((TextView) v.findViewById(R.id.lr_txt_name)).setText(combos.get(position).getComboName());
				((TextView) v.findViewById(R.id.lr_txt_no)).setText(combos.get(position).getComboNumber());
				return v;
			}
		});

		OnClickListener close = new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		};
		// Done and cancel behave the same, since the screen has nothing to save.
		findViewById(R.id.tv_set_cancel).setOnClickListener(close);
		findViewById(R.id.tv_set_done).setOnClickListener(close);
	}
}
