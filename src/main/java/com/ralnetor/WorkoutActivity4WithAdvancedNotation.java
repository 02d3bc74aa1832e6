/*
 * Runs a timed boxing combination drill: each round counts down three minutes while the screen
 * shows a random four-move command and voices each move in turn. A command is built as a weighted
 * random chain, where each move is drawn from a 100-entry list chosen by the move before it, and
 * playSound shows and voices the move at currentPosition. The media player's completion listener
 * advances currentPosition and, after a delay set by the saved speed value, plays the next move or
 * builds the next command. ClockTimer ends a round and starts RestTimer, which starts the next
 * round, until the requested number of rounds is done. Pausing, leaving and closing the screen
 * each stop or hold the pending work.
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the start button only; the close button gets its own listener in
 * onCreate.
 */
public class WorkoutActivity4WithAdvancedNotation extends Activity implements View.OnClickListener {
	/**
	 * The three desh views sit between the four move views and are hidden where a slip or duck
	 * runs into a punch, so that pair reads as one move.
	 */
	private TextView mTextView_Clock, mTextView_noOfRounds, mTextView_BigSingleMove, mTextView_BigMoveName, mTextView_FirstMove, mTextView_SecondMove,
			mTextView_ThirdMove, mTextView_FourthMove, mTextView_Command, mTextView_firstDesh, mTextView_secondDesh, mTextView_thirdDesh;
	private ImageView webviewImage;
	Button close;
	private Button mButton_start;
	private LinearLayout mLinearLayout_Command;
	// For Lists
	private List<String> mList_starting, mList_after1, mList_after2, mList_after3, mList_after4, mList_after5, mList_after6, mList_after7,
			mList_after8, mList_afterCover, mList_afterSL, mList_afterSR, mList_afterDL, mList_afterDR;
	/**
	 * Maps each move code to its raw sound; playSound unboxes the looked-up value, and all
	 * thirteen codes the draw lists can produce have an entry.
	 */
	private Map<String, Integer> mHashMap_soundFiles;
	/**
	 * Maps each move code to the name shown under the big move view.
	 */
	private Map<String, String> map;
	// For current position
	protected int currentPosition;

	/* set while the activity is paused */
	private boolean isBackPressed;

	/**
	 * onTick overwrites this every second, so a paused round resumes from the time left rather
	 * than from three minutes.
	 */
	private long startTime = 180000; // 3 minutes in milliseconds
	/**
	 * Doubles as the start/pause toggle: true while the round clock runs.
	 */
	private boolean timerHasStarted = false; // Flag to check if timer is running
	private MediaPlayer mp;

	/**
	 * Read from the launching intent's noOfRounds extra; currentRound counts from 1 and passes
	 * noOfRounds once the last round ends.
	 */
	private int noOfRounds;
	private int currentRound = 1;
	public static final String SPEED = "speed";
	/**
	 * isFirstTimeStarted makes the first start build a command; isPaused stops the completion
	 * listener from scheduling further moves.
	 */
	private Boolean isFirstTimeStarted, isPaused;
	private ClockTimer countDownTimer;
	private RestTimer restTimer;
	/** Runs the delayed moves, so a pause, a round's end or closing the screen can drop them. */
	private Handler handler = new Handler();
	/** True while a sound prepared during onPause waits for onResume to start it. */
	private boolean isSoundHeld;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_workout_activity4_with_advanced_notation);
		// Widgets, the player, its listener and the round label are set up first; the lists and
		// maps are filled before any click can build a command.
		instantiateWidgets();
		initializeLists();
		addItemstoListMove();
		addItemtoMoveSoundFile();
		mButton_start.setOnClickListener(this);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void addItemtoMoveSoundFile() {
		mHashMap_soundFiles = new HashMap<String, Integer>();
		mHashMap_soundFiles.put("1", R.raw.move_1);
		mHashMap_soundFiles.put("2", R.raw.move_2);
		mHashMap_soundFiles.put("3", R.raw.move_3);
		mHashMap_soundFiles.put("4", R.raw.move_4);
		mHashMap_soundFiles.put("5", R.raw.move_5);
		mHashMap_soundFiles.put("6", R.raw.move_6);
		mHashMap_soundFiles.put("7", R.raw.move_7);
		mHashMap_soundFiles.put("8", R.raw.move_8);
		mHashMap_soundFiles.put("SL", R.raw.move_sl);
		mHashMap_soundFiles.put("SR", R.raw.move_sr);
		mHashMap_soundFiles.put("DL", R.raw.move_dl);
		mHashMap_soundFiles.put("DR", R.raw.move_dr);
		mHashMap_soundFiles.put("C", R.raw.move_c);
	}

	// for all click events
	@Override
	public void onClick(View view) {

		// Any click hides the icon image.
		if (webviewImage.getVisibility() == View.VISIBLE) {
			webviewImage.setVisibility(View.GONE);
		}

		// Only the default branch exists, so every click this listener receives toggles between
		// start and pause.
		switch (view.getId()) {
		// for start button
		default:

			// Each start builds a new ClockTimer from startTime; after a pause with 125000 ms
			// left, the new timer counts down 125000 ms.
			if (!timerHasStarted) {
				isPaused = false;
				timerHasStarted = true;
				mButton_start.setText("Pause");
				countDownTimer = new ClockTimer(startTime, 1000);
				countDownTimer.start();

				if (mLinearLayout_Command.getVisibility() != View.VISIBLE) {
					mLinearLayout_Command.setVisibility(View.VISIBLE);
					mTextView_Command.setVisibility(View.GONE);
				}

				// if first time button is clicked then generate new command
				if (isFirstTimeStarted) {
					isFirstTimeStarted = false;

					generateNewCommand();
				}
				// at the start of a group generate a new command, otherwise resume playing
				else if (currentPosition == 1) {
					// currentPosition is 1 both before a command's first move and after the
					// listener wrapped past the fourth move while paused, and both cases need a
					// new command. Otherwise playSound voices the move at currentPosition, which
					// the listener may already have advanced during the pause.
					generateNewCommand();
				} else {
					playSound();
				}
			} else {
				// Pausing cancels the clock and drops queued moves; a clip already playing runs to
				// its end, and its completion still advances currentPosition but schedules nothing
				// because isPaused is true.
				isPaused = true;
				timerHasStarted = false;
				mButton_start.setText("Resume");

				countDownTimer.cancel();
				handler.removeCallbacksAndMessages(null);

				mTextView_Command.setText("Press Resume to Begin");
				mTextView_Command.setVisibility(View.VISIBLE);
				mLinearLayout_Command.setVisibility(View.GONE);
			}
			break;
		}
	}

	/*
	 * Generate a random command of four moves
	 */
	private void generateNewCommand() {
		// GenerateRandomNumber returns 0 to 99 and every list holds exactly 100 entries, so the
		// index is always in range and the number of copies of a code is its chance in percent.
		// mList_starting, for example, gives 1 at 60%, 2 at 15%, 3 at 10%, and 8, SL and SR at 5%
		// each.
		mTextView_FirstMove.setText("" + mList_starting.get(GenerateRandomNumber()));

		// The starting list holds only 1, 2, 3, 8, SL and SR, so these six branches always set the
		// second move.
		if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_SecondMove.setText("" + mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_SecondMove.setText("" + mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_SecondMove.setText("" + mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_SecondMove.setText("" + mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_SecondMove.setText("" + mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_SecondMove.setText("" + mList_afterSR.get(GenerateRandomNumber()));
		}

		// The third and fourth moves are each drawn from the list for the move before them, with
		// branches for all thirteen codes, so only the previous move shapes the next.
		if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_ThirdMove.setText("" + mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_ThirdMove.setText("" + mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_ThirdMove.setText("" + mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("4")) {
			mTextView_ThirdMove.setText("" + mList_after4.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("5")) {
			mTextView_ThirdMove.setText("" + mList_after5.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("6")) {
			mTextView_ThirdMove.setText("" + mList_after6.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("7")) {
			mTextView_ThirdMove.setText("" + mList_after7.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_ThirdMove.setText("" + mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_ThirdMove.setText("" + mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_ThirdMove.setText("" + mList_afterSR.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DL")) {
			mTextView_ThirdMove.setText("" + mList_afterDL.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DR")) {
			mTextView_ThirdMove.setText("" + mList_afterDR.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("C")) {
			mTextView_ThirdMove.setText("" + mList_afterCover.get(GenerateRandomNumber()));
		}

		if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_FourthMove.setText("" + mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_FourthMove.setText("" + mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_FourthMove.setText("" + mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("4")) {
			mTextView_FourthMove.setText("" + mList_after4.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("5")) {
			mTextView_FourthMove.setText("" + mList_after5.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("6")) {
			mTextView_FourthMove.setText("" + mList_after6.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("7")) {
			mTextView_FourthMove.setText("" + mList_after7.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_FourthMove.setText("" + mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_FourthMove.setText("" + mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_FourthMove.setText("" + mList_afterSR.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("DL")) {
			mTextView_FourthMove.setText("" + mList_afterDL.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("DR")) {
			mTextView_FourthMove.setText("" + mList_afterDR.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("C")) {
			mTextView_FourthMove.setText("" + mList_afterCover.get(GenerateRandomNumber()));
		}

		// A dash shows between two moves except where DL, DR, SL or SR is followed by a punch 1 to
		// 8; C counts as neither, so a dash always follows it.
		if (isAlphabetic(mTextView_FirstMove.getText().toString().trim())
				&& isNumeric(mTextView_SecondMove.getText().toString().trim())) {
			mTextView_firstDesh.setVisibility(View.GONE);
		} else {
			mTextView_firstDesh.setVisibility(View.VISIBLE);
		}
		if (isAlphabetic(mTextView_SecondMove.getText().toString().trim())
				&& isNumeric(mTextView_ThirdMove.getText().toString().trim())) {
			mTextView_secondDesh.setVisibility(View.GONE);
		} else {
			mTextView_secondDesh.setVisibility(View.VISIBLE);
		}
		if (isAlphabetic(mTextView_ThirdMove.getText().toString().trim())
				&& isNumeric(mTextView_FourthMove.getText().toString().trim())) {
			mTextView_thirdDesh.setVisibility(View.GONE);
		} else {
			mTextView_thirdDesh.setVisibility(View.VISIBLE);
		}

		// Resetting to the first move before playing lets the completion listener walk positions 2
		// to 4 from here.
		currentPosition = 1;
		playSound();

	}

	/**
	 * Only the punch codes 1 to 8 count as numeric.
	 */
	private boolean isNumeric(String n) {
		return n.equalsIgnoreCase("1") || n.equalsIgnoreCase("2") || n.equalsIgnoreCase("3") || n.equalsIgnoreCase("4")
				|| n.equalsIgnoreCase("5") || n.equalsIgnoreCase("6") || n.equalsIgnoreCase("7") || n.equalsIgnoreCase("8");
	}

	/**
	 * Only the slip and duck codes count here; C is excluded.
	 */
	private boolean isAlphabetic(String n) {
		return n.equalsIgnoreCase("DL") || n.equalsIgnoreCase("DR") || n.equalsIgnoreCase("SR") || n.equalsIgnoreCase("SL");
	}

	/**
	 * When a slip or duck is followed by a punch, the pair is shown as one combined entry while
	 * the first of them plays, and the display is left unchanged while the punch plays. Every
	 * position still plays its own sound. For SL then 5, position 1 shows "SL5" with "Slip Left +
	 * Left Uppercut", and position 2 only plays the sound for 5.
	 */
	private void playSound() {

		if (mTextView_BigSingleMove.getVisibility() != View.VISIBLE) {
			mTextView_BigSingleMove.setVisibility(View.VISIBLE);
		}

		int resId = 0;

		switch (currentPosition) {
		case 1:
			resId = mHashMap_soundFiles.get(mTextView_FirstMove.getText().toString());
			// a slip/duck followed by a punch is shown combined with it
			if (isAlphabetic(mTextView_FirstMove.getText().toString().trim())
					&& isNumeric(mTextView_SecondMove.getText().toString().trim())) {

				mTextView_BigSingleMove.setText(mTextView_FirstMove.getText().toString().trim()
						+ mTextView_SecondMove.getText().toString().trim());
				mTextView_BigMoveName.setText(map.get(mTextView_FirstMove.getText().toString()) + " + "
						+ map.get(mTextView_SecondMove.getText().toString()));

				break;
			}

			mTextView_BigSingleMove.setText("" + mTextView_FirstMove.getText().toString().trim());
			mTextView_BigMoveName.setText("" + map.get(mTextView_FirstMove.getText().toString()));
			break;
		case 2:
			resId = mHashMap_soundFiles.get(mTextView_SecondMove.getText().toString());
			// The second move is the punch of a pair already shown at position 1, so only its
			// sound is needed.
			if (isAlphabetic(mTextView_FirstMove.getText().toString().trim())
					&& isNumeric(mTextView_SecondMove.getText().toString().trim())) {
				break;
			}

			// a slip/duck followed by a punch is shown combined with it
			if (isAlphabetic(mTextView_SecondMove.getText().toString().trim())
					&& isNumeric(mTextView_ThirdMove.getText().toString().trim())) {
				mTextView_BigSingleMove.setText(mTextView_SecondMove.getText().toString() + mTextView_ThirdMove.getText().toString());
				mTextView_BigMoveName.setText(map.get(mTextView_SecondMove.getText().toString()) + " + "
						+ map.get(mTextView_ThirdMove.getText().toString()));

				break;
			}

			mTextView_BigSingleMove.setText("" + mTextView_SecondMove.getText().toString().trim());
			mTextView_BigMoveName.setText("" + map.get(mTextView_SecondMove.getText().toString()));
			break;
		case 3:
			resId = mHashMap_soundFiles.get(mTextView_ThirdMove.getText().toString());

			// As at position 2, a punch whose pair was shown one step earlier keeps the current
			// text; otherwise this move may open a pair with the fourth.
			if (isAlphabetic(mTextView_SecondMove.getText().toString().trim())
					&& isNumeric(mTextView_ThirdMove.getText().toString().trim())) {
				break;
			} else if (isAlphabetic(mTextView_ThirdMove.getText().toString())
					&& isNumeric(mTextView_FourthMove.getText().toString())) {

				mTextView_BigSingleMove.setText(mTextView_ThirdMove.getText().toString().trim()
						+ mTextView_FourthMove.getText().toString());
				mTextView_BigMoveName.setText(map.get(mTextView_ThirdMove.getText().toString()) + " + "
						+ map.get(mTextView_FourthMove.getText().toString()));

				break;
			}

			mTextView_BigSingleMove.setText("" + mTextView_ThirdMove.getText().toString().trim());
			mTextView_BigMoveName.setText("" + map.get(mTextView_ThirdMove.getText().toString()));
			break;
		case 4:
			// The fourth move has no move after it, so it never opens a combined pair.
			resId = mHashMap_soundFiles.get(mTextView_FourthMove.getText().toString());

			if (isAlphabetic(mTextView_ThirdMove.getText().toString())
					&& isNumeric(mTextView_FourthMove.getText().toString())) {
				break;
			}

			mTextView_BigSingleMove.setText("" + mTextView_FourthMove.getText().toString().trim());
			mTextView_BigMoveName.setText("" + map.get(mTextView_FourthMove.getText().toString()));
			break;
		}

		if (mTextView_BigMoveName.getVisibility() != View.VISIBLE) {
			mTextView_BigMoveName.setVisibility(View.VISIBLE);
		}

		AssetFileDescriptor adf = getResources().openRawResourceFd(resId);

		try {
			// reset() returns the player to idle whether it is playing or finished with the
			// previous clip, which setDataSource requires; the descriptor is closed once its data
			// has been handed over.
			mp.reset();
			mp.setDataSource(adf.getFileDescriptor(), adf.getStartOffset(), adf.getDeclaredLength());
			adf.close();
			// prepare() blocks until the short clip is ready, so the start that follows needs no
			// prepared callback.
			mp.prepare();

			/*
			 * only start the media player while the activity is not paused
			 */
			isSoundHeld = isBackPressed;
			// isSoundHeld now matches this check, so onResume starts exactly the clip that was
			// prepared but held.
			if (!isBackPressed) {
				// A sound only prepared here is started by onResume, so the move sequence goes on.
				mp.start();
			}

		} catch (IllegalArgumentException e) {
			// Failures are only logged, and this move is not started.
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * Generate Random Number for selecting command value and return a random
	 * number
	 */
	private int GenerateRandomNumber() {
		// Math.random() is below 1, so the result runs from 0 to 99, matching the 100 entries in
		// each move list.
		int min = 0;
		int position = min + (int) (Math.random() * 100);

		return position;
	}

	private void addItemstoListMove() {
		map = new HashMap<String, String>();
		map.put("1", "Jab");
		map.put("2", "Right");
		map.put("3", "Left Hook");
		map.put("4", "Right Hook");
		map.put("5", "Left Uppercut");
		map.put("6", "Right Uppercut");
		map.put("7", "Shovel Hook");
		map.put("8", "Overhead Right");
		map.put("SL", "Slip Left");
		map.put("SR", "Slip Right");
		map.put("DL", "Duck Left");
		map.put("DR", "Duck Right");
		map.put("C", "Cover");
	}

	/**
	 * Besides binding views, this creates the player and its completion listener and reads the
	 * round count, so it must run before any sound plays.
	 */
	private void instantiateWidgets() {
		mButton_start = (Button) findViewById(R.id.am4wan_workout_button_begin);
		mTextView_Clock = (TextView) findViewById(R.id.aw4wan_textview_timer);
		mTextView_Command = (TextView) findViewById(R.id.aw4wan_textview_title);
		mTextView_FirstMove = (TextView) findViewById(R.id.aw4wan_textview_First_Move);
		mTextView_SecondMove = (TextView) findViewById(R.id.aw4wan_textview_Second_Move);
		mTextView_ThirdMove = (TextView) findViewById(R.id.aw4wan_textview_Third_Move);
		mTextView_FourthMove = (TextView) findViewById(R.id.aw4wan_textview_fourth_Move);
		mTextView_BigSingleMove = (TextView) findViewById(R.id.aw4wan_textview_Big_Single_Move);
		mTextView_noOfRounds = (TextView) findViewById(R.id.aw4wan_textview_round);
		mTextView_BigMoveName = (TextView) findViewById(R.id.aw4wan_textview_Big_Single_Move_name);
		mTextView_firstDesh = (TextView) findViewById(R.id.aw4wan_first_desh);
		mTextView_secondDesh = (TextView) findViewById(R.id.aw4wan_second_desh);
		mTextView_thirdDesh = (TextView) findViewById(R.id.aw4wan_third_desh);
		mLinearLayout_Command = (LinearLayout) findViewById(R.id.aw4wan_layout_command);
		webviewImage = (ImageView) findViewById(R.id.aw4wan_webview_icon);
		close = (Button) findViewById(R.id.am4wan_close_btn);
		isFirstTimeStarted = true;

		/*
		 * initializing media player and adding complete listener
		 */
		if (mp == null) {
			// One player is created and reused for every clip through reset().
			mp = new MediaPlayer();
		}

		// The completion listener drives the sequence: each finished clip moves on to the next
		// position or, after the fourth, back to 1 with a new command.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer arg0) {
				// The speed is read on every completion, so a change applies from the next move;
				// an unset value comes back as the empty string, which is handled like 100.
				String speedValue = WorkoutActivity4WithAdvancedNotation.this.getSharedPreferences("MyPref", MODE_PRIVATE).getString("SPEED", "");

				/*
				 * checking if the pointer has reached the end of the current
				 * group of moves.
				 */

				if (currentPosition < 4) {
					currentPosition++;
					/*
					 * check if the activity wasn't paused by user, then call
					 * the play sound recursively
					 */
					if (!isPaused) {
						// Within a command, the gap before the next move grows as the speed value
						// drops: none at 160, where playSound runs straight from this callback,
						// then 200 ms at 140, 400 at 120, 750 at 100 or unset, 1000 at 80 and 1200
						// at 60. Any other value schedules nothing and the sequence stops.
						if (speedValue.equalsIgnoreCase("160")) {
							playSound();

						} else if (speedValue.equalsIgnoreCase("140")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									playSound();
								}
							}, 200);
						} else if (speedValue.equalsIgnoreCase("120")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									playSound();
								}
							}, 400);
						} else if (speedValue.equalsIgnoreCase("100") || speedValue.equals("")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									playSound();
								}
							}, 750);
						} else if (speedValue.equalsIgnoreCase("80")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									playSound();
								}
							}, 1000);
						} else if (speedValue.equalsIgnoreCase("60")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									playSound();
								}
							}, 1200);
						}
					}

				} else {
					// The position wraps to 1 even while paused, which is how a later resume knows
					// to build a new command.
					currentPosition = 1;

					/*
					 * check if the activity wasn't paused pressing button, then
					 * call the generate method recursively
					 */
					if (!isPaused) {

						// Between groups the wait is longer, from 1000 ms at 160 up to 2000 ms at
						// 60, and an empty value is treated like 100. Any other value schedules
						// no new command.
						if (speedValue.equalsIgnoreCase("160")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1000);
						} else if (speedValue.equalsIgnoreCase("140")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1200);
						} else if (speedValue.equalsIgnoreCase("120")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1400);
						} else if (speedValue.equalsIgnoreCase("100") || speedValue.equals("")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1600);
						} else if (speedValue.equalsIgnoreCase("80")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1800);
						} else if (speedValue.equalsIgnoreCase("60")) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									generateNewCommand();
								}
							}, 2000);
						}

					}
				}

			}
		});

		isPaused = false;
		Intent intent = getIntent();
		// noOfRounds must arrive as an int extra; the round label is drawn once it is known.
		noOfRounds = intent.getExtras().getInt("noOfRounds");

		updateRoundNumber();
	}

	/**
	 * Builds the weighted draw lists by adding each code several times; the loop counts bring
	 * every list to exactly 100 entries. For mList_after1: 30 from the first loop, 30 from the
	 * second (3, 6 and 8), 15 ones and 25 twos, so 2 follows 1 a quarter of the time.
	 */
	private void initializeLists() {
		mList_starting = new ArrayList<String>();
		mList_after1 = new ArrayList<String>();
		mList_after2 = new ArrayList<String>();
		mList_after3 = new ArrayList<String>();
		mList_after4 = new ArrayList<String>();
		mList_after5 = new ArrayList<String>();
		mList_after6 = new ArrayList<String>();
		mList_after7 = new ArrayList<String>();
		mList_after8 = new ArrayList<String>();
		mList_afterCover = new ArrayList<String>();
		mList_afterDL = new ArrayList<String>();
		mList_afterDR = new ArrayList<String>();
		mList_afterSL = new ArrayList<String>();
		mList_afterSR = new ArrayList<String>();

		int i = 0;
		// Each pass adds one copy of each code in the loop body, so a loop's count is the weight
		// in percent of every code it adds.
		for (i = 0; i < 5; i++) {
			mList_starting.add("8");
			mList_starting.add("SL");
			mList_starting.add("SR");

			mList_after1.add("5");
			mList_after1.add("7");
			mList_after1.add("SL");
			mList_after1.add("SR");
			mList_after1.add("DL");
			mList_after1.add("DR");

			mList_after2.add("C");

			mList_after3.add("C");

			mList_after4.add("C");

			mList_after5.add("DL");
			mList_after5.add("C");

			mList_after6.add("2");
			mList_after6.add("4");
			mList_after6.add("8");
			mList_after6.add("SR");
			mList_after6.add("DR");
			mList_after6.add("C");

			mList_after7.add("SL");
		}

		for (i = 0; i < 10; i++) {
			mList_afterCover.add("1");

			mList_afterSR.add("4");

			mList_after7.add("DL");

			mList_starting.add("3");

			mList_afterCover.add("6");
			mList_afterCover.add("7");

			mList_after1.add("3");
			mList_after1.add("6");
			mList_after1.add("8");

			mList_after2.add("1");
			mList_after2.add("SR");
			mList_after2.add("DR");

			mList_after3.add("3");
			mList_after3.add("4");
			mList_after3.add("8");
			mList_after3.add("SL");
			mList_after3.add("DL");

			mList_after5.add("8");
			mList_after5.add("SL");

			mList_after6.add("7");

			mList_after7.add("4");
			mList_after7.add("6");

			mList_after8.add("SR");
			mList_after8.add("DR");

			mList_afterSL.add("SR");

			mList_afterSR.add("8");
			mList_afterSR.add("SL");

			mList_afterDL.add("1");
			mList_afterDR.add("6");
		}

		for (i = 0; i < 15; i++) {
			mList_after3.add("6");

			mList_starting.add("2");

			mList_after1.add("1");

			mList_after2.add("7");

			mList_after4.add("5");

			mList_after7.add("3");
		}

		for (i = 0; i < 20; i++) {
			mList_afterDR.add("8");
			mList_afterDL.add("5");

			mList_after2.add("5");

			mList_after4.add("SR");
			mList_after4.add("DR");

			mList_after5.add("3");
			mList_after5.add("6");

			mList_after7.add("2");

			mList_after8.add("5");

			mList_afterSL.add("5");
			mList_afterSL.add("7");
		}

		for (i = 0; i < 25; i++) {
			mList_afterDL.add("7");
			mList_afterSR.add("6");

			mList_after1.add("2");

			mList_after8.add("3");

			mList_afterSL.add("1");
			mList_afterSL.add("3");

			mList_afterDR.add("4");

		}

		for (i = 0; i < 30; i++) {
			mList_after7.add("8");

			mList_after6.add("5");

			mList_after5.add("2");

			mList_after2.add("3");

			mList_after3.add("2");

			mList_after6.add("3");

		}

		for (i = 0; i < 35; i++) {
			mList_afterCover.add("2");
			mList_afterCover.add("3");

			mList_after8.add("7");
		}

		for (i = 0; i < 40; i++) {
			mList_after4.add("3");
		}

		for (i = 0; i < 45; i++) {
			mList_afterSR.add("2");

			mList_afterDL.add("3");
			mList_afterDR.add("2");
		}

		for (i = 0; i < 60; i++) {
			// These 60 ones make 1 the most likely opening move.
			mList_starting.add("1");
		}
	}

	/*
	 * Excutes when the activity is being paused
	 */
	@Override
	protected void onPause() {
		// Set before super so any clip prepared while the screen is hidden is held rather than
		// played; the clock and any queued moves keep running.
		isBackPressed = true;
		super.onPause();
	}

	/*
	 * Class for CountDown Timer
	 */
	private class ClockTimer extends CountDownTimer {

		public ClockTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			startTime = millisUntilFinished;
			// Splits the remaining milliseconds into minutes and seconds without zero padding:
			// 125000 ms gives 125 s, shown as "2 : 5".
			long seconds = millisUntilFinished / 1000;
			long minutes = seconds / 60;
			seconds = seconds % 60;
			// Set the text of your timer text-view to
			// minutes:seconds
			mTextView_Clock.setText(minutes + " : " + seconds);

		}

		@Override
		public void onFinish() {
			// Round ended: start the rest timer or finish the workout
			currentRound++;
			// isPaused and the cleared handler stop the move sequence; a clip still playing
			// finishes but schedules nothing more.
			isPaused = true;
			handler.removeCallbacksAndMessages(null);
			mTextView_Clock.setText("");
			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);
			Log.v("TAG", "currentRound = " + currentRound);

			// With noOfRounds 3, the end of round 1 makes currentRound 2 and starts a rest, while
			// the end of round 3 makes it 4 and ends the workout.
			if (currentRound <= noOfRounds) {
				mTextView_Command.setText("Round has ended");
				mTextView_BigMoveName.setText("REST");
				// The first tick arrives at start with about 20100 ms left, so the rest display
				// begins at 20.
				restTimer = new RestTimer(20100, 1000);
				restTimer.start();

				// The button is hidden during the rest so no start or pause can run alongside the
				// rest timer.
				mButton_start.setVisibility(View.INVISIBLE);
			} else {
				mTextView_Command.setText("Workout Complete");
				mButton_start.setText("DONE");
				// The start listener is replaced, so the button now only closes the screen.
				mButton_start.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						finish();
					}
				});

				mTextView_BigMoveName.setVisibility(View.GONE);
				mTextView_BigSingleMove.setVisibility(View.GONE);
			}
		}
	}

	/*
	 * Class for rest timer
	 */
	private class RestTimer extends CountDownTimer {
		public RestTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			/*
			 * After the rest, updating the round number and starting the next
			 * round
			 */
			mTextView_Command.setVisibility(View.GONE);
			mLinearLayout_Command.setVisibility(View.VISIBLE);
			updateRoundNumber();
			// The next round always gets a full 180000 ms clock; startTime is overwritten again by
			// its first tick.
			countDownTimer = new ClockTimer(180000, 1000);
			countDownTimer.start();
			// generateNewCommand starts the first clip before isPaused is cleared, but the clip's
			// completion only arrives after this method returns, by which time isPaused is false.
			generateNewCommand();
			isPaused = false;
			mButton_start.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows the whole rest seconds left in the big move view.
			long seconds = millisUntilFinished / 1000;
			// show the remaining rest seconds
			mTextView_BigSingleMove.setText("" + seconds);
		}
	}

	public void updateRoundNumber() {
		Log.v("TAG", "updating round number : currentRound is " + currentRound);
		// Reads currentRound, which ClockTimer has already advanced when the rest timer calls
		// this.
		mTextView_noOfRounds.setText("ROUND " + currentRound + "/" + noOfRounds);
	}

	/*
	 * Excutes when the activity is being resumed
	 */
	@Override
	protected void onResume() {
		// isSoundHeld is cleared before starting so the held clip starts only once.
		if (isSoundHeld) {
			isSoundHeld = false;
			mp.start();
		}
		isBackPressed = false;
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Closing the screen stops the clock, the rest, the queued moves and the player.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		if (restTimer != null) {
			restTimer.cancel();
		}
		handler.removeCallbacksAndMessages(null);
		// The player is released only after the timers and queued moves that could call playSound
		// on it are stopped.
		mp.release();
		super.onDestroy();
	}
}
