/*
 * Drives MainActivity's trainer tab through Robolectric to check combo and set editing and the
 * custom-length workout. setUp records spoken moves, builds MainActivity and opens the trainer
 * list, whose rows are combos or, with the trainer switch on, sets. Helpers open an editor from a
 * list row or the plus button, fill it, and hand its result back to MainActivity through Screens
 * before the list is read again. Workout tests buy the trainer mode and open
 * CustomLengthWorkoutActivity from workout row 4. They then choose a set, slide the seek bars,
 * advance the clock with Screens.idle and compare the shown moves with the spoken ones.
 */
package com.ralnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ralnetor.bean.Combo;
import com.ralnetor.bean.ComboBean;
import com.ralnetor.dao.impl.ComboListDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The trainer: the combo and set editors as MainActivity opens them and applies their results,
 * and the custom-length workout.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainerTest {

	/**
	 * The eight move slot ids in display order; shownMoves walks them in this order, so its list
	 * keeps the combination's order.
	 */
	private static final int[] SLOTS = { R.id.awc_textview_First_Move, R.id.awc_textview_Second_Move,
			R.id.awc_textview_Third_Move, R.id.awc_textview_fourth_Move, R.id.awc_textview_fifth_Move,
			R.id.awc_textview_sixth_Move, R.id.awc_textview_sevenh_Move, R.id.awc_textview_eighth_Move };

	/**
	 * Kept so openCustomWorkout can pause and resume MainActivity after a purchase.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private ListView trainerList;
	/**
	 * Moves spoken so far, in order; the list grows while the clock is advanced, so tests compare
	 * its size before and after an idle.
	 */
	private List<String> spoken;
	/**
	 * Set only by openCustomWorkout; the background test drives the workout screen's lifecycle
	 * through it.
	 */
	private ActivityController<CustomLengthWorkoutActivity> customController;

	@Before
	public void setUp() {
		// Recording starts before any activity is built, so the list covers every move a test
		// triggers.
		spoken = Screens.recordSpokenMoves();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		// Opens the trainer tab, so trainerList shows combo rows, 28 of them on a fresh database.
		main.findViewById(R.id.am_imageview_trainer).performClick();
		trainerList = (ListView) main.findViewById(R.id.am_trainer_listview);
	}

	/**
	 * Reads a TextView by id from the row at position, as returned by Screens.row.
	 */
	private String rowText(ListView list, int position, int id) {
		return ((TextView) Screens.row(list, position).findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps a move slot and picks a move in the picker, as a user turns it. */
	private static void pick(Activity editor, int slot, int value) {
		// The shared picker np acts on whichever slot was clicked last, so the slot is clicked
		// before the value is set.
		editor.findViewById(slot).performClick();
		NumberPicker picker = (NumberPicker) editor.findViewById(R.id.np);
		picker.setValue(value);
		// NumberPicker.setValue does not notify its listener, so the listener is called by hand,
		// with 0 as the old value, as a user's turn would.
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, value);
	}

	/** Makes a set on the sets side of the trainer with the combos at the given rows. */
	private void createSet(String name, int... comboRows) {
		((Switch) main.findViewById(R.id.am_trainer_switch)).setChecked(true);
		// With the switch on, the plus button opens the set editor instead of the combo editor.
		main.findViewById(R.id.layout_plus).performClick();
		AddNewSetsActivity editor = Screens.startNext(main, AddNewSetsActivity.class);
		type(editor, R.id.tv_sets_name, name);
		// Each clicked row toggles that combo's selection; with no rows given the set is saved
		// empty, which customWorkoutAnswersEachMissingChoice relies on.
		for (int row : comboRows) {
			Screens.clickRow((ListView) editor.findViewById(R.id.aans_listview_combos), row);
		}
		editor.findViewById(R.id.tv_sets_done).performClick();
		// The editor's result must reach MainActivity before the trainer list shows the new set.
		Screens.returnResult(main, editor);
	}

	private CustomLengthWorkoutActivity openCustomWorkout() {
		// Custom-length workouts need the trainer mode bought; MainActivity is paused and resumed
		// after the purchase, before workout row 4 is tapped.
		Screens.buy(R.string.key_trainer, R.id.btn_trainer);
		controller.pause().resume();
		Screens.clickRow((ListView) main.findViewById(R.id.am_workout_listview), 4);
		customController = Screens.startNextController(main, CustomLengthWorkoutActivity.class);
		return customController.get();
	}

	/** Opens the custom-length workout with the set chosen and that many one-minute rounds. */
	private CustomLengthWorkoutActivity openCustomWorkout(String set, int rounds) {
		CustomLengthWorkoutActivity screen = openCustomWorkout();
		// Rounds and length are slid after the set is chosen; a length of 1 gives one-minute
		// rounds, so rounds 2 shows ROUND 1/2 and ends after two minutes plus a rest.
		chooseSet(screen, set);
		slide(screen, R.id.seekBarRounds, rounds);
		slide(screen, R.id.seekBarLength, 1);
		return screen;
	}

	private static void chooseSet(Activity screen, String name) {
		screen.findViewById(R.id.awc_info_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView sets = (ListView) dialog.findViewById(R.id.dlv_listview);
		// Every row whose set name matches is clicked; if none matches, nothing is clicked and the
		// assertion below fails.
		for (int i = 0; i < sets.getAdapter().getCount(); i++) {
			if (((ComboBean) sets.getAdapter().getItem(i)).getComboName().equals(name)) {
				Screens.clickRow(sets, i);
			}
		}
		assertEquals(name, Screens.text(screen, R.id.awc_textView_sets));
	}

	/** Drags a seek bar to progress and lets go. */
	private static void slide(Activity screen, int barId, int progress) {
		SeekBar bar = (SeekBar) screen.findViewById(barId);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		// setProgress is bracketed by start and stop tracking calls, as a finger drag would be, so
		// anything the screen does on release also runs.
		listener.onStartTrackingTouch(bar);
		bar.setProgress(progress);
		listener.onStopTrackingTouch(bar);
	}

	/** The moves shown in the visible slots. */
	private static List<String> shownMoves(Activity screen) {
		List<String> moves = new ArrayList<String>();
		for (int slot : SLOTS) {
			// Only visible slots are read, so a combo shorter than eight moves gives a shorter
			// list.
			if (screen.findViewById(slot).getVisibility() == View.VISIBLE) {
				moves.add(Screens.text(screen, slot));
			}
		}
		return moves;
	}

	@Test
	public void customComboIsAddedEditedAndDeleted() {
		main.findViewById(R.id.layout_plus).performClick();
		AddNewComboActivity editor = Screens.startNext(main, AddNewComboActivity.class);
		// A new combo's editor hides the delete button.
		assertEquals(View.GONE, editor.findViewById(R.id.button_delete_combo).getVisibility());
		type(editor, R.id.tv_combos_name, "Left Jab");
		// Picker values map to moves 1 to 8, then SL, SR: values 1, 9 and 3 give 1, SL and 3,
		// listed as 1-SL-3.
		pick(editor, R.id.lay_1, 1);
		pick(editor, R.id.lay_2, 9);
		pick(editor, R.id.lay_3, 3);
		editor.findViewById(R.id.tv_combos_done).performClick();
		Screens.returnResult(main, editor);
		// A fresh database lists 28 combos at rows 0 to 27, so the new one lands at row 28.
		int last = trainerList.getAdapter().getCount() - 1;
		assertEquals(28, last);
		assertEquals("Left Jab", rowText(trainerList, last, R.id.tr_textview_name));
		assertEquals("1-SL-3", rowText(trainerList, last, R.id.tr_textview_no));

		Screens.clickRow(trainerList, last);
		editor = Screens.startNext(main, AddNewComboActivity.class);
		// Reopening the row loads the stored moves back into the slots; the fourth slot, never
		// picked, shows a dash.
		assertEquals("SL", Screens.text(editor, R.id.tv_2));
		assertEquals("-", Screens.text(editor, R.id.tv_4));
		// Changing only the third slot from 3 to 4 turns 1-SL-3 into 1-SL-4 in the same row.
		pick(editor, R.id.lay_3, 4);
		editor.findViewById(R.id.tv_combos_done).performClick();
		Screens.returnResult(main, editor);
		assertEquals("1-SL-4", rowText(trainerList, last, R.id.tr_textview_no));

		Screens.clickRow(trainerList, last);
		editor = Screens.startNext(main, AddNewComboActivity.class);
		type(editor, R.id.tv_combos_name, "Right Jab");
		pick(editor, R.id.lay_2, 10);
		editor.findViewById(R.id.tv_combos_done).performClick();
		Screens.returnResult(main, editor);
		// The count stays 29, so saving an opened combo under a new name replaces its row instead
		// of adding one; slot 2 value 10 gives SR.
		assertEquals(29, trainerList.getAdapter().getCount());
		assertEquals("Right Jab", rowText(trainerList, last, R.id.tr_textview_name));
		assertEquals("1-SR-4", rowText(trainerList, last, R.id.tr_textview_no));

		Screens.clickRow(trainerList, last);
		editor = Screens.startNext(main, AddNewComboActivity.class);
		editor.findViewById(R.id.button_delete_combo).performClick();
		Screens.returnResult(main, editor);
		// Deleting brings the count back to 28, and Skilled at row 27 is the last row again.
		assertEquals(28, trainerList.getAdapter().getCount());
		assertEquals("Skilled", rowText(trainerList, 27, R.id.tr_textview_name));
	}

	@Test
	public void comboNamedLikeAListedOneIsRefusedUntilRenamed() {
		main.findViewById(R.id.layout_plus).performClick();
		AddNewComboActivity editor = Screens.startNext(main, AddNewComboActivity.class);
		// Row 5's own name is typed, so the editor refuses it as a duplicate.
		type(editor, R.id.tv_combos_name, rowText(trainerList, 5, R.id.tr_textview_name));
		pick(editor, R.id.lay_1, 1);
		View done = editor.findViewById(R.id.tv_combos_done);
		done.performClick();
		assertEquals("please enter another name", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		// The done button stays disabled after the refusal and is enabled again once the name text
		// changes.
		assertFalse(done.isEnabled());

		type(editor, R.id.tv_combos_name, "Fresh");
		assertTrue(done.isEnabled());
		done.performClick();
		Screens.returnResult(main, editor);
		assertEquals("Fresh", rowText(trainerList, 28, R.id.tr_textview_name));
	}

	@Test
	public void customSetIsAddedEditedAndDeleted() {
		createSet("My Set", 0, 1);
		// Three built-in sets plus the new one; the number column counts the set's combos, here
		// rows 0 and 1, giving 2.
		assertEquals(4, trainerList.getAdapter().getCount());
		assertEquals("My Set", rowText(trainerList, 3, R.id.tr_textview_name));
		assertEquals("2", rowText(trainerList, 3, R.id.tr_textview_no));

		Screens.clickRow(trainerList, 3);
		AddNewSetsActivity editor = Screens.startNext(main, AddNewSetsActivity.class);
		assertEquals("My Set", Screens.text(editor, R.id.tv_sets_name));
		ListView combos = (ListView) editor.findViewById(R.id.aans_listview_combos);
		// Row 1 comes back selected, so the editor loads the set's combos.
		assertTrue(((Combo) combos.getAdapter().getItem(1)).isSelected());
		// Row 2 is added and row 0 removed, so the set holds rows 1 and 2 and its count stays 2.
		Screens.clickRow(combos, 2);
		Screens.clickRow(combos, 0);
		editor.findViewById(R.id.tv_sets_done).performClick();
		Screens.returnResult(main, editor);
		assertEquals("2", rowText(trainerList, 3, R.id.tr_textview_no));
		// The DAO lists the set's combos by name in the editor's row order, row 1 then row 2.
		assertEquals(Arrays.asList(rowText(combos, 1, R.id.lr_txt_name), rowText(combos, 2, R.id.lr_txt_name)),
				new ComboListDao(main).getcombosOfCusomSets("My Set"));

		Screens.clickRow(trainerList, 3);
		editor = Screens.startNext(main, AddNewSetsActivity.class);
		editor.findViewById(R.id.delete_set).performClick();
		Screens.returnResult(main, editor);
		assertEquals(3, trainerList.getAdapter().getCount());
		// Deleting removes the list row, and the DAO count of combos under that name is 0.
		assertEquals("0", new ComboListDao(main).getListofCustomSetTable("My Set"));
	}

	@Test
	public void customWorkoutAnswersEachMissingChoice() {
		// An empty set lets the last check, for a set without combos, be reached.
		createSet("Empty");
		CustomLengthWorkoutActivity screen = openCustomWorkout();
		View begin = screen.findViewById(R.id.awc_button_begin);
		// Begin checks in order: set, rounds, round length, then whether the set has combos; each
		// toast shows once the earlier choices are made.
		begin.performClick();
		assertEquals("Please select a set first", ShadowToast.getTextOfLatestToast());
		chooseSet(screen, "Empty");
		begin.performClick();
		assertEquals("Select no of rounds", ShadowToast.getTextOfLatestToast());
		slide(screen, R.id.seekBarRounds, 2);
		// Sliding rounds to 2 updates the round label at once, before Begin.
		assertEquals("ROUND 1/2", Screens.text(screen, R.id.awc_textview_round));
		begin.performClick();
		assertEquals("Length of a Round must be greater than zero", ShadowToast.getTextOfLatestToast());
		slide(screen, R.id.seekBarLength, 1);
		begin.performClick();
		assertEquals("This set does not contain any combo. please select another one", ShadowToast.getTextOfLatestToast());
		// After every refusal the button still reads Begin, so no workout started.
		assertEquals("Begin", Screens.text(screen, R.id.awc_button_begin));
	}

	@Test
	public void customWorkoutRunsRoundsWithARestBetween() {
		CustomLengthWorkoutActivity screen = openCustomWorkout("Pro", 2);
		TextView begin = (TextView) screen.findViewById(R.id.awc_button_begin);
		begin.performClick();
		assertEquals("Pause", begin.getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.awc_set_select_layout).getVisibility());
		// The label shows the current combo's name; its stored moves are looked up in the Pro set,
		// and split on dashes they must equal the visible slots.
		String comboName = Screens.text(screen, R.id.awc_textview_set_name);
		String moves = null;
		for (ComboBean combo : new ComboListDao(screen).getComboNamesOfSet("Pro")) {
			if (combo.getComboName().equals(comboName)) {
				moves = combo.getComboNumber();
			}
		}
		List<String> shown = shownMoves(screen);
		assertEquals(Arrays.asList(moves.split("-")), shown);
		// Waits in 50 ms steps, at most 10 s, until every shown move has been spoken.
		for (int waited = 0; spoken.size() < shown.size() && waited < 10000; waited += 50) {
			Screens.idle(50);
		}
		assertEquals(shown, spoken.subList(0, shown.size()));

		begin.performClick();
		assertEquals("Resume", begin.getText().toString());
		String clock = Screens.text(screen, R.id.awc_textview_timer);
		// While paused, the clock text stays the same over 5 s.
		Screens.idle(5000);
		assertEquals(clock, Screens.text(screen, R.id.awc_textview_timer));
		begin.performClick();
		// Rounds are one minute, so 60 s after resuming, the first round has ended and the rest
		// shows.
		Screens.idle(60000);
		assertEquals("Round Has Ended", Screens.text(screen, R.id.awc_textview_title));
		assertEquals("REST", Screens.text(screen, R.id.awc_textview_big_single_move_name));
		// The rest is shorter than 26 s: round 2 has begun by then, and 61 s more end it and the
		// workout.
		Screens.idle(26000);
		assertEquals("ROUND 2/2", Screens.text(screen, R.id.awc_textview_round));
		Screens.idle(61000);
		assertEquals("Workout Completed", Screens.text(screen, R.id.awc_textview_title));
		assertEquals("Done", begin.getText().toString());
		begin.performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void customWorkoutGoesOnAfterTheBackgroundAndStopsWhenClosed() {
		CustomLengthWorkoutActivity screen = openCustomWorkout("Pro", 2);
		screen.findViewById(R.id.awc_button_begin).performClick();
		// Stopped for 5 s and brought back, the workout keeps speaking moves.
		customController.pause().stop();
		Screens.idle(5000);
		customController.restart().resume();
		int heard = spoken.size();
		Screens.idle(5000);
		assertTrue(spoken.size() > heard);

		screen.findViewById(R.id.awc_button_close).performClick();
		// After close and destroy, 100 s pass with no new move spoken and the clock text
		// unchanged, so closing stops both.
		customController.pause().stop().destroy();
		heard = spoken.size();
		String clock = Screens.text(screen, R.id.awc_textview_timer);
		Screens.idle(100000);
		assertEquals(heard, spoken.size());
		assertEquals(clock, Screens.text(screen, R.id.awc_textview_timer));
	}

	@Test
	public void southpawMirrorsTheCombination() {
		// Southpaw is switched on in MainActivity before the set is made and the workout opened.
		main.findViewById(R.id.am_relativelauoyt_southpaw).performClick();
		// Combo row 6 is The Usual; with southpaw on, its moves show and are spoken as 1, 2, DR,
		// 4.
		createSet("Usual", 6);
		CustomLengthWorkoutActivity screen = openCustomWorkout("Usual", 1);
		screen.findViewById(R.id.awc_button_begin).performClick();
		assertEquals("The Usual", Screens.text(screen, R.id.awc_textview_set_name));
		assertEquals(Arrays.asList("1", "2", "DR", "4"), shownMoves(screen));
		Screens.idle(5000);
		assertEquals(Arrays.asList("1", "2", "DR", "4"), spoken.subList(0, 4));
	}
}
