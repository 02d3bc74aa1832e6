/*
 * Runs the same workout checks against each of the eight workout screens, one parameter row per
 * screen. Each row names the screen class, the prefix its view ids share, the combo length, the
 * MainActivity button that picks that length, whether advanced notation is on, and the begin and
 * close ids. pickScreen buys the needed modes and sets length and notation in MainActivity.
 * startFromRow taps a workout row and takes the screen MainActivity starts, and view resolves a
 * prefixed id name on that screen. Tests then advance the clock and compare the slots, the clock
 * text and the spoken moves.
 */
package com.ralnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The eight workout screens, each picked by MainActivity from the combo length and notation
 * settings and run from the workout list.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WorkoutScreensTest {

	/**
	 * Every text a move slot may show; each slot read must be one of these.
	 */
	private static final List<String> MOVES = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "SL", "SR", "DL", "DR", "C");
	/**
	 * Id name parts of the move slots, in order; sevenh stays as it is except on aw8wan, where the
	 * loop reads seventh.
	 */
	private static final String[] SLOTS = { "First", "Second", "Third", "fourth", "fifth", "sixth", "sevenh", "eighth" };

	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		// Columns: screen class, id prefix, moves per combo, combo-length button (0 keeps the
		// default three-move length and clicks nothing), advanced notation, begin id, close id.
		return Arrays.asList(new Object[][] {
				{ WorkoutActivity.class, "aw", 3, 0, false, R.id.am_workout_button_begin, R.id.am_close_btn },
				{ Workout4Activity.class, "aw4", 4, R.id.layout_combolen_14moves, false, R.id.am4_workout_button_begin, R.id.aw4_close_btn },
				{ Workout6Activity.class, "aw6", 6, R.id.layout_combolen_16moves, false, R.id.am6_workout_button_begin, R.id.aw6_close_btn },
				{ Workout8Activity.class, "aw8", 8, R.id.layout_combolen_18moves, false, R.id.am8_workout_button_begin, R.id.aw8_close_btn },
				{ WorkoutActivityWithAdvacedNotation.class, "awwan", 3, 0, true, R.id.amwan_workout_button_begin, R.id.amwan_close_btn },
				{ WorkoutActivity4WithAdvancedNotation.class, "aw4wan", 4, R.id.layout_combolen_14moves, true, R.id.am4wan_workout_button_begin, R.id.am4wan_close_btn },
				{ Workout6ActivityWithAdvancedNotation.class, "aw6wan", 6, R.id.layout_combolen_16moves, true, R.id.am6wan_workout_button_begin, R.id.am6wan_close_btn },
				{ Workout8ActivityWithAdvancedNotation.class, "aw8wan", 8, R.id.layout_combolen_18moves, true, R.id.am8wan_workout_button_begin, R.id.am8wan_close_btn } });
	}

	private final Class<? extends Activity> screenClass;
	private final String prefix;
	private final int length;
	private final int comboRow;
	private final boolean notation;
	private final int beginId;
	private final int closeId;

	private List<String> spoken;
	private ActivityController<MainActivity> mainController;
	private ActivityController<? extends Activity> screenController;
	private Activity screen;

	public WorkoutScreensTest(Class<? extends Activity> screenClass, String prefix, int length, int comboRow,
			boolean notation, int beginId, int closeId) {
		this.screenClass = screenClass;
		this.prefix = prefix;
		this.length = length;
		this.comboRow = comboRow;
		this.notation = notation;
		this.beginId = beginId;
		this.closeId = closeId;
	}

	@Before
	public void setUp() {
		spoken = Screens.recordSpokenMoves();
		mainController = Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Buys the modes the settings need, picks this screen's combo length and notation. */
	private MainActivity pickScreen(boolean buyAmateur) {
		MainActivity main = mainController.get();
		// Amateur is bought for the four-round workout, for advanced notation and for four-move
		// combos; pro and champion are bought for six and eight moves.
		if (buyAmateur || notation || comboRow == R.id.layout_combolen_14moves) {
			Screens.buy(R.string.key_amateur, R.id.btn_ametuer);
		}
		if (comboRow == R.id.layout_combolen_16moves) {
			Screens.buy(R.string.key_pro, R.id.btn_pro);
		}
		if (comboRow == R.id.layout_combolen_18moves) {
			Screens.buy(R.string.key_champion, R.id.btn_champion);
		}
		// MainActivity is paused and resumed after the purchases and before the length and
		// notation buttons are clicked.
		mainController.pause().resume();
		if (comboRow != 0) {
			main.findViewById(comboRow).performClick();
		}
		if (notation) {
			main.findViewById(R.id.am_relativelauoyt_advanced_notation).performClick();
		}
		return main;
	}

	/**
	 * Row 0 is the one-round quick workout and row 1 the four-round workout, as the round labels
	 * in the tests show.
	 */
	private void startFromRow(MainActivity main, int row) {
		Screens.clickRow((ListView) main.findViewById(R.id.am_workout_listview), row);
		screenController = Screens.startNextController(main, screenClass);
		screen = screenController.get();
	}

	private View view(String name) {
		// Ids are looked up by name, prefix plus underscore plus name, so one test body serves all
		// eight screens.
		return screen.findViewById(screen.getResources().getIdentifier(prefix + "_" + name, "id", screen.getPackageName()));
	}

	private String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	private TextView begin() {
		return (TextView) screen.findViewById(beginId);
	}

	/** Seconds left on the clock, which shows minutes and seconds. */
	private int clockSeconds() {
		// Takes the first two digit runs, so 2:58 gives 2 * 60 + 58 = 178 seconds; without two
		// runs the assertion fails with the timer text as its message.
		Matcher m = Pattern.compile("(\\d+)\\D+(\\d+)").matcher(text("textview_timer"));
		assertTrue(text("textview_timer"), m.find());
		return Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2));
	}

	@Test
	public void quickWorkoutShowsAndSpeaksCombinationsPausesResumesAndCompletes() {
		startFromRow(pickScreen(false), 0);
		assertEquals("ROUND 1/1", text("textview_round"));
		assertEquals("Begin", begin().getText().toString());
		if (screenClass == WorkoutActivity.class) {
			// Only WorkoutActivity's icon is tapped; it starts an activity whose data is a fixed
			// web address.
			view("webview_icon").performClick();
			assertEquals("http://workout-site.example/", shadowOf(screen).getNextStartedActivity().getDataString());
		}

		begin().performClick();
		assertEquals(View.GONE, view("webview_icon").getVisibility());
		assertEquals("Pause", begin().getText().toString());
		assertEquals(View.VISIBLE, view("layout_command").getVisibility());
		String[] combination = new String[length];
		for (int i = 0; i < length; i++) {
			// The loop reads as many slots as the combo length, so shorter screens never read the
			// later slots.
			String slot = SLOTS[i].equals("sevenh") && prefix.equals("aw8wan") ? "seventh" : SLOTS[i];
			combination[i] = text("textview_" + slot + "_Move");
			assertTrue(combination[i], MOVES.contains(combination[i]));
		}
		assertFalse(text("textview_Big_Single_Move_name").contains("null"));
		assertEquals(combination[0], spoken.get(0));
		// a pause while the next move waits holds that move until resume
		Screens.idle(150);
		begin().performClick();
		Screens.idle(3000);
		assertEquals(1, spoken.size());
		begin().performClick();
		// each finished clip moves on to the next move of the combination
		for (int waited = 0; spoken.size() < length && waited < 10000; waited += 50) {
			Screens.idle(50);
		}
		assertEquals(Arrays.asList(combination), spoken.subList(0, length));

		int before = clockSeconds();
		Screens.idle(2000);
		int left = clockSeconds();
		// Over 2 s the clock drops 1 to 3 seconds, allowing for where the ticks fall, and stays
		// under 180, a three-minute round.
		assertTrue("clock " + before + " then " + left, left < 180 && before - left >= 1 && before - left <= 3);
		begin().performClick();
		assertEquals("Resume", begin().getText().toString());
		assertEquals("Press Resume to Begin", text("textview_title"));
		int spokenAtPause = spoken.size();
		// Paused for 10 s, neither the clock nor the spoken list changes.
		Screens.idle(10000);
		assertEquals(left, clockSeconds());
		assertEquals(spokenAtPause, spoken.size());

		begin().performClick();
		Screens.idle(3000);
		// Resumed for 3 s, the clock drops 2 to 4 seconds and more than one move is spoken.
		assertTrue(clockSeconds() <= left - 2 && clockSeconds() >= left - 4);
		assertTrue(spoken.size() > spokenAtPause + 1);
		// back from the background, the moves go on
		screenController.pause();
		Screens.idle(3000);
		screenController.resume();
		int heard = spoken.size();
		Screens.idle(3000);
		assertTrue(spoken.size() > heard);

		// 180 s more covers the rest of the three-minute round.
		Screens.idle(180000);
		assertEquals("Workout Complete", text("textview_title"));
		assertEquals("DONE", begin().getText().toString());
		begin().performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void fourRoundWorkoutRestsBetweenRoundsAndPausesTheNextRound() {
		startFromRow(pickScreen(true), 1);
		assertEquals("ROUND 1/4", text("textview_round"));
		begin().performClick();
		// 183 s covers the three-minute first round with a margin; the rest then hides the command
		// layout and the begin button.
		Screens.idle(183000);
		assertEquals("Round has ended", text("textview_title"));
		assertEquals(View.GONE, view("layout_command").getVisibility());
		assertEquals(View.INVISIBLE, begin().getVisibility());
		// the rest counts down on the big display
		int rest = Integer.parseInt(text("textview_Big_Single_Move"));
		// The rest count read right after the round lies between 11 and 19.
		assertTrue(rest > 10 && rest < 20);

		// 20 s later round 2 has started and begin is visible again; the click 5 s into it pauses
		// the round, as the frozen clock shows.
		Screens.idle(20000);
		assertEquals("ROUND 2/4", text("textview_round"));
		assertEquals(View.VISIBLE, begin().getVisibility());
		Screens.idle(5000);
		begin().performClick();
		int left = clockSeconds();
		Screens.idle(10000);
		assertEquals(left, clockSeconds());

		// closed during the next rest, the workout goes no further
		begin().performClick();
		Screens.idle(180000);
		assertEquals("Round has ended", text("textview_title"));
		closeAndWait();
		assertEquals("ROUND 2/4", text("textview_round"));
	}

	@Test
	public void closingMidRoundStopsTheClockAndTheMoves() {
		startFromRow(pickScreen(false), 0);
		begin().performClick();
		Screens.idle(1000);
		String clock = text("textview_timer");
		closeAndWait();
		// The timer text read 1 s in is unchanged after the 200 s wait in closeAndWait.
		assertEquals(clock, text("textview_timer"));
	}

	/** Closes the screen, destroys it, and checks that no move is spoken for the next 200 s. */
	private void closeAndWait() {
		screen.findViewById(closeId).performClick();
		assertTrue(screen.isFinishing());
		// The finished screen is taken through pause, stop and destroy; the 200 s wait is longer
		// than a round plus its rest, so a timer left running would speak.
		screenController.pause().stop().destroy();
		int heard = spoken.size();
		Screens.idle(200000);
		assertEquals(heard, spoken.size());
	}
}
