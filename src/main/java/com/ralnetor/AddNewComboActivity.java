/*
 * Edits a boxing combo of up to eight move slots and hands the result back to the calling activity
 * through setResult instead of storing it here. Intent extras supply a mode ("FLAG"), the existing
 * name, its dash-joined move string and a serial number; "from list" prefills the slots and shows
 * Delete, while "new combo" blanks them and hides it. Tapping a slot row marks it and points the
 * shared NumberPicker at that slot's listener, which writes the short code for the picked index
 * into the slot's TextView. Done checks the name against names from ComboListDao, then returns
 * name, moves, an insert or update flag and the serial; Delete returns the same keys flagged
 * "delete".
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnetor.dao.impl.ComboListDao;

import java.util.ArrayList;
import java.util.List;

public class AddNewComboActivity extends Activity {

	LinearLayout lay_1, lay_2, lay_3, lay_4, lay_5, lay_6, lay_7, lay_8;
	TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8;
	EditText comboName;
	NumberPicker np;
	/**
	 * Picker labels, index-aligned with name_picker: choosing index 9 shows "SL - Slip Left" in
	 * the wheel and writes "SL" into the active slot.
	 */
	String[] values;
	String[] name_picker;
	int i1, i2, i3, i4, i5, i6, i7, i8;
	ImageView img1, img2, img3, img4, img5, img6, img7, img8;
	/**
	 * Last picked index, shared by all eight listeners and used immediately after it is set.
	 */
	int picker_value;
	TextView cancel, done, comboHeading;
	String move_1, move_2, move_3, move_4, move_5, move_6, move_7, move_8;
	/**
	 * combos holds the dash-joined moves and combos_name the typed name; both are assigned only in
	 * getValueFromTextViewAndEdiText and are also what Delete sends.
	 */
	String combos, combos_name;
	String combos_flag;
	/**
	 * flag selects the mode; name_combo keeps the name the combo had on entry, which the duplicate
	 * check lets the edited combo reuse.
	 */
	String flag, name_combo, number_combo;
	Bundle bundle;
	/**
	 * Passed back unchanged in every result so the caller can tell which stored combo to update or
	 * delete.
	 */
	String sr_no;
	Context context;
	Button delete;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_addnewcombo);

		instantiateWidget();
		context = AddNewComboActivity.this;
		Intent intent = getIntent();
		bundle = intent.getExtras();
		if (bundle != null) {
			name_combo = bundle.getString("COMBOS_NAME");
			number_combo = bundle.getString("COMBOS_NUM");
			flag = bundle.getString("FLAG");
			sr_no = bundle.getString("SR_NO");
			Log.v("addNewComboActivity", "name - " + name_combo + "number - "
					+ number_combo + "flag - " + flag + "Sr_no - " + sr_no);
		}

		// Modes are compared ignoring case; any other value leaves the slot texts as laid out and
		// Delete's visibility untouched.
		if (flag.equalsIgnoreCase("from list")) {
			delete.setVisibility(View.VISIBLE);
			setValuesInEditTextAndTextView();
		} else if (flag.equalsIgnoreCase("new combo")) {
			delete.setVisibility(View.GONE);
			setValuesBlank();
		} else {
			Log.v("null value", "null value");
		}

		setListnerCombosNumber();
		addToValueArray();
		// values must already be filled here; with its 14 labels the picker spans indexes 0 to 13,
		// and setDisplayedValues needs one label per index in that range.
		np.setMaxValue(values.length - 1);
		np.setMinValue(0);
		np.setWrapSelectorWheel(true);
		// Blocking descendant focus keeps the picker's inner text field from taking focus, so
		// values change only by scrolling.
		np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		np.setDisplayedValues(values);
		// name_picker is filled after the slot listeners are attached, which works because those
		// listeners read it only when the user moves the picker.
		addToNamePickerArray();

		done.setTextColor(Color.parseColor("#001aff"));
		// A refused name disables Done until the name is changed.
		comboName.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				done.setEnabled(true);
				done.setTextColor(Color.parseColor("#001aff"));
			}
		});

		done.setOnClickListener(new OnClickListener() {
			// Reset to true at the start of every click, so a refused name from an earlier tap
			// does not carry over.
			Boolean done_flag;

			@Override
			public void onClick(View v) {
				// The stored names are reloaded on each tap. Example: editing "Basic" and leaving
				// the name as "Basic" passes, but renaming it to a stored "Power" is refused.
				ComboListDao comboListDao = new ComboListDao(context);
				List<String> combos = comboListDao.getListComboName();
				done_flag = true;
				for (int i = 0; i < combos.size(); i++) {
					String combo_name = combos.get(i);
					String enterd_combo = comboName.getText().toString();
					// Names are matched with case-sensitive equals, so "Jab" and "jab" count as
					// different names. The combo being edited may keep its own name.
					if (enterd_combo.equals(combo_name) && !combo_name.equals(name_combo)) {
						done_flag = false;
						done.setEnabled(false);
						Toast.makeText(context, "please enter another name",
								Toast.LENGTH_SHORT).show();
						done.setTextColor(Color.GRAY);
					}
				}
				// Saved only once no stored name matched, also when none is stored yet.
				if (done_flag) {
					done.setEnabled(true);
					done.setTextColor(Color.BLUE);
					getValueFromTextViewAndEdiText();
				}

			}
		});
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Sends the same four keys as a save, with COMBO_FLAG set to "delete"; the caller is
		// expected to act on COMBO_SR_NO.
		delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("NAME_COMBO", combos_name);
				bundle.putString("SETS_MOVE_COMBO", combos);
				bundle.putString("COMBO_FLAG", "delete");
				bundle.putString("COMBO_SR_NO", sr_no);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}

		});
	}

	private void setValuesBlank() {
		comboName.setText("");
		txt1.setText("-");
		txt2.setText("-");
		txt3.setText("-");
		txt4.setText("-");
		txt5.setText("-");
		txt6.setText("-");
		txt7.setText("-");
		txt8.setText("-");
	}

	private void setValuesInEditTextAndTextView() {
		comboName.setText(name_combo);
		comboHeading.setText(name_combo);
		List<String> mlist = new ArrayList<String>();
		// The move string is split on dashes, e.g. "1-2-SL" gives three parts that fill txt1 to
		// txt3 while the later slots keep their layout text. String.split drops trailing empty
		// parts, and a string with more than eight parts matches no case, so no slot is filled.
		String[] items = number_combo.split("-");
		int l = items.length;
		for (int i = 0; i < l; i++) {
			String str = items[i];
			mlist.add(str);
		}
		Log.v("combo number ", "list number - " + mlist);

		int size = mlist.size();
		switch (size) {

		case 1:
			txt1.setText(mlist.get(0));
			break;
		case 2:
			txt1.setText(mlist.get(0));
			txt2.setText(mlist.get(1));
			break;
		case 3:
			txt1.setText(mlist.get(0));
			txt2.setText(mlist.get(1));
			txt3.setText(mlist.get(2));
			break;
		case 4:
			txt1.setText(mlist.get(0));
			txt2.setText(mlist.get(1));
			txt3.setText(mlist.get(2));
			txt4.setText(mlist.get(3));
			break;
		case 5:
			txt1.setText(mlist.get(0));
			txt2.setText(mlist.get(1));
			txt3.setText(mlist.get(2));
			txt4.setText(mlist.get(3));
			txt5.setText(mlist.get(4));
			break;
		case 6:
			txt1.setText(mlist.get(0));
			txt2.setText(mlist.get(1));
			txt3.setText(mlist.get(2));
			txt4.setText(mlist.get(3));
			txt5.setText(mlist.get(4));
			txt6.setText(mlist.get(5));
			break;
		case 7:
			txt1.setText(mlist.get(0));
			txt2.setText(mlist.get(1));
			txt3.setText(mlist.get(2));
			txt4.setText(mlist.get(3));
			txt5.setText(mlist.get(4));
			txt6.setText(mlist.get(5));
			txt7.setText(mlist.get(6));
			break;
		case 8:
			txt1.setText(mlist.get(0));
			txt2.setText(mlist.get(1));
			txt3.setText(mlist.get(2));
			txt4.setText(mlist.get(3));
			txt5.setText(mlist.get(4));
			txt6.setText(mlist.get(5));
			txt7.setText(mlist.get(6));
			txt8.setText(mlist.get(7));
			break;
		}
	}

	/**
	 * Reads all eight slots and the typed name, builds the dash-joined move string, chooses the
	 * result flag from the entry mode and finishes with RESULT_OK.
	 */
	private void getValueFromTextViewAndEdiText() {
		move_1 = txt1.getText().toString();
		move_2 = txt2.getText().toString();
		move_3 = txt3.getText().toString();
		move_4 = txt4.getText().toString();
		move_5 = txt5.getText().toString();
		move_6 = txt6.getText().toString();
		move_7 = txt7.getText().toString();
		move_8 = txt8.getText().toString();
		combos_name = comboName.getText().toString();

		// The combo ends at the first slot still showing "-"
		if (move_2.equalsIgnoreCase("-")) {
			combos = move_1;
		} else if (move_3.equalsIgnoreCase("-")) {
			combos = move_1 + "-" + move_2;
		} else if (move_4.equalsIgnoreCase("-")) {
			combos = move_1 + "-" + move_2 + "-" + move_3;
		} else if (move_5.equalsIgnoreCase("-")) {
			combos = move_1 + "-" + move_2 + "-" + move_3 + "-" + move_4;
		} else if (move_6.equalsIgnoreCase("-")) {
			combos = move_1 + "-" + move_2 + "-" + move_3 + "-" + move_4 + "-"
					+ move_5;
		} else if (move_7.equalsIgnoreCase("-")) {
			combos = move_1 + "-" + move_2 + "-" + move_3 + "-" + move_4 + "-"
					+ move_5 + "-" + move_6;
		} else if (move_8.equalsIgnoreCase("-")) {
			combos = move_1 + "-" + move_2 + "-" + move_3 + "-" + move_4 + "-"
					+ move_5 + "-" + move_6 + "-" + move_7;
		} else {
			combos = move_1 + "-" + move_2 + "-" + move_3 + "-" + move_4 + "-"
					+ move_5 + "-" + move_6 + "-" + move_7 + "-" + move_8;
		}

		Log.v("combos : - ", "" + combos);
		Log.v("combos name : - ", "" + combos_name);

		// If the mode was neither value, combos_flag keeps whatever it held before, which is null
		// on a first call.
		if (flag.equalsIgnoreCase("from list")) {
			combos_flag = "update";
		} else if (flag.equalsIgnoreCase("new combo")) {
			combos_flag = "insert";
		} else {
			Log.v("null value", "null value");
		}
		Bundle bundle = new Bundle();
		bundle.putString("NAME_COMBO", combos_name);
		bundle.putString("SETS_MOVE_COMBO", combos);
		bundle.putString("COMBO_FLAG", combos_flag);
		bundle.putString("COMBO_SR_NO", sr_no);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	private void addToValueArray() {
		values = new String[] { "None", "1 - Jab", "2 - Right",
				"3 - Left Hook", "4 - Right Hook", "5 - Left Uppercut",
				"6 - Right Uppercut", "7 - Shovel Hook", "8 - Overhand Right",
				"SL - Slip Left", "SR - Slip Right", "DL - Duck Left",
				"DR - Duck Right", "C - Cover" };
	}

	private void addToNamePickerArray() {
		name_picker = new String[] { "-", "1", "2", "3", "4", "5", "6", "7",
				"8", "SL", "SR", "DL", "DR", "C" };
	}

	private void setListnerCombosNumber() {
		// Each row click hides every marker, shows its own and replaces the picker's listener, so
		// picker changes reach only the last tapped slot. Only row 1 makes the picker visible;
		// rows 2 to 8 instead color their own text.
		lay_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setOtherImageInvisible();
				img1.setVisibility(View.VISIBLE);
				np.setVisibility(View.VISIBLE);
				// setOnValueChangedListener replaces the previous listener, so creating a new one
				// on each tap does not stack them.
				np.setOnValueChangedListener(new MyListenerOne());
			}
		});
		lay_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setOtherImageInvisible();
				img2.setVisibility(View.VISIBLE);
				txt2.setTextColor(Color.parseColor("#001aff"));
				np.setOnValueChangedListener(new MyListenerTwo());

			}
		});
		lay_3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				setOtherImageInvisible();
				img3.setVisibility(View.VISIBLE);
				txt3.setTextColor(Color.parseColor("#001aff"));
				np.setOnValueChangedListener(new MyListenerThree());

			}
		});
		lay_4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setOtherImageInvisible();
				img4.setVisibility(View.VISIBLE);
				txt4.setTextColor(Color.parseColor("#001aff"));
				np.setOnValueChangedListener(new MyListenerFour());
			}
		});
		lay_5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setOtherImageInvisible();
				img5.setVisibility(View.VISIBLE);
				txt5.setTextColor(Color.parseColor("#001aff"));
				np.setOnValueChangedListener(new MyListenerFive());
			}
		});
		lay_6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setOtherImageInvisible();
				img6.setVisibility(View.VISIBLE);
				txt6.setTextColor(Color.parseColor("#001aff"));
				np.setOnValueChangedListener(new MyListenerSix());
			}
		});
		lay_7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setOtherImageInvisible();
				img7.setVisibility(View.VISIBLE);
				txt7.setTextColor(Color.parseColor("#001aff"));
				np.setOnValueChangedListener(new MyListenerSeven());
			}
		});
		lay_8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setOtherImageInvisible();
				img8.setVisibility(View.VISIBLE);
				txt8.setTextColor(Color.parseColor("#001aff"));
				np.setOnValueChangedListener(new MyListenerEight());
			}
		});
	}

	/**
	 * Hides all eight markers, including the one about to be shown, so callers must show their own
	 * marker afterwards. INVISIBLE keeps each marker's space so the rows do not shift.
	 */
	protected void setOtherImageInvisible() {
		img1.setVisibility(View.INVISIBLE);
		img2.setVisibility(View.INVISIBLE);
		img3.setVisibility(View.INVISIBLE);
		img4.setVisibility(View.INVISIBLE);
		img5.setVisibility(View.INVISIBLE);
		img6.setVisibility(View.INVISIBLE);
		img7.setVisibility(View.INVISIBLE);
		img8.setVisibility(View.INVISIBLE);
	}

	/**
	 * Must run after setContentView and before any other method here, since every later step
	 * dereferences these fields.
	 */
	private void instantiateWidget() {
		img1 = (ImageView) findViewById(R.id.img_1);
		img2 = (ImageView) findViewById(R.id.img_2);
		img3 = (ImageView) findViewById(R.id.img_3);
		img4 = (ImageView) findViewById(R.id.img_4);
		img5 = (ImageView) findViewById(R.id.img_5);
		img6 = (ImageView) findViewById(R.id.img_6);
		img7 = (ImageView) findViewById(R.id.img_7);
		img8 = (ImageView) findViewById(R.id.img_8);

		txt1 = (TextView) findViewById(R.id.tv_1);
		txt2 = (TextView) findViewById(R.id.tv_2);
		txt3 = (TextView) findViewById(R.id.tv_3);
		txt4 = (TextView) findViewById(R.id.tv_4);
		txt5 = (TextView) findViewById(R.id.tv_5);
		txt6 = (TextView) findViewById(R.id.tv_6);
		txt7 = (TextView) findViewById(R.id.tv_7);
		txt8 = (TextView) findViewById(R.id.tv_8);

		cancel = (TextView) findViewById(R.id.tv_combos_cancel);
		done = (TextView) findViewById(R.id.tv_combos_done);
		comboName = (EditText) findViewById(R.id.tv_combos_name);
		comboHeading = (TextView) findViewById(R.id.tv_combos_title);

		lay_1 = (LinearLayout) findViewById(R.id.lay_1);
		lay_2 = (LinearLayout) findViewById(R.id.lay_2);
		lay_3 = (LinearLayout) findViewById(R.id.lay_3);
		lay_4 = (LinearLayout) findViewById(R.id.lay_4);
		lay_5 = (LinearLayout) findViewById(R.id.lay_5);
		lay_6 = (LinearLayout) findViewById(R.id.lay_6);
		lay_7 = (LinearLayout) findViewById(R.id.lay_7);
		lay_8 = (LinearLayout) findViewById(R.id.lay_8);
		np = (NumberPicker) findViewById(R.id.np);
		
		delete = (Button) findViewById(R.id.button_delete_combo );
	}

	/**
	 * Writes the short code for the picked index into slot 1; newVal stays within 0 to 13 because
	 * of the picker's bounds, matching name_picker's 14 entries.
	 */
	private class MyListenerOne implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			picker_value = newVal;
			txt1.setText(name_picker[picker_value]);
		}
	}

	/**
	 * Same as MyListenerOne but for slot 2; the classes for slots 3 to 8 differ only in the
	 * TextView they write.
	 */
	private class MyListenerTwo implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			picker_value = newVal;
			txt2.setText(name_picker[picker_value]);
		}
	}

	private class MyListenerThree implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			picker_value = newVal;
			txt3.setText(name_picker[picker_value]);
		}
	}

	private class MyListenerFour implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			picker_value = newVal;
			txt4.setText(name_picker[picker_value]);
		}
	}

	private class MyListenerFive implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			picker_value = newVal;
			txt5.setText(name_picker[picker_value]);
		}
	}

	private class MyListenerSix implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			picker_value = newVal;
			txt6.setText(name_picker[picker_value]);
		}
	}

	private class MyListenerSeven implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			picker_value = newVal;
			txt7.setText(name_picker[picker_value]);
		}
	}

	private class MyListenerEight implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			picker_value = newVal;
			txt8.setText(name_picker[picker_value]);
		}
	}
}
