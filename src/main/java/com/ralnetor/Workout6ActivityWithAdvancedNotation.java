/*
 * Runs a timed drill screen that builds random six-move combinations, shows them as short codes
 * and plays one sound clip per move. The start button starts or pauses a three-minute round clock.
 * generateNewCommand picks the moves from weighted follow-up pools, and playSound plays the move
 * at currentPosition. The MediaPlayer completion listener advances currentPosition and, after a
 * delay set by the stored speed, plays the next move or builds a new combination. When a round's
 * clock ends, a rest countdown runs and then starts the next round, until noOfRounds rounds are
 * done. The flags isPaused, isBackPressed and isSoundHeld decide whether that chain goes on.
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Workout6ActivityWithAdvancedNotation extends Activity implements
		View.OnClickListener {
	/**
	 * Set true in onPause and false in onResume; playSound prepares but does not start a sound
	 * while it is true.
	 */
	private boolean isBackPressed;
	private TextView mTextView_FirstMove;
	private TextView mTextView_SecondMove;
	private TextView mTextView_ThirdMove;
	private TextView mTextView_FourthMove;
	private TextView mTextView_FifthMove;
	private TextView mTextView_SixthMove;
	private TextView mTextView_BigSingleMove;
	private TextView mTextView_Command;
	private TextView mTextView_Clock;
	private TextView mTextView_BigMoveName;
	private TextView mTextView_noOfRounds;
	private TextView mTextView_firstDesh;
	private TextView mTextView_secondDesh;
	private TextView mTextView_thirdDesh;
	private TextView mTextView_fourthDesh;
	private TextView mTextView_fifthDesh;

	private ImageView webviewImage;
	private Button mButton_start;
	Button close;
	private ClockTimer countDownTimer;
	private RestTimer restTimer;
	/** Runs the delayed moves, so a pause, a round's end or closing the screen can drop them. */
	private Handler handler = new Handler();
	/** True while a sound prepared during onPause waits for onResume to start it. */
	private boolean isSoundHeld;
	/**
	 * Remaining round time in milliseconds. It starts at 3 × 60 × 1000 = 180000 and each clock
	 * tick overwrites it, so a resumed round restarts from the last tick's value.
	 */
	private long startTime = 1000 * 60 * 3;
	/**
	 * Chooses what the start button does: false means the next click starts or resumes, and true
	 * means it pauses. The round's end leaves it true.
	 */
	private boolean timerHasStarted = false;
	private LinearLayout mLinearLayout_Command;
	/**
	 * Index from 1 to 6 of the move that playSound plays next. It is reset to 1 when a new
	 * combination is built or the sixth move finishes.
	 */
	protected int currentPosition;
	/**
	 * Pool for the first move. Like every follow-up pool, it holds exactly 100 entries, one for
	 * each index GenerateRandomNumber can return, so an entry's repeat count is its chance in
	 * percent.
	 */
	private List<String> mList_starting;
	/**
	 * Follow-up pools, one for each move code. The next move is drawn from the pool of the move
	 * before it.
	 */
	private List<String> mList_after1;
	private List<String> mList_after2;
	private List<String> mList_after3;
	private List<String> mList_after4;
	private List<String> mList_after5;
	private List<String> mList_after6;
	private List<String> mList_after7;
	private List<String> mList_after8;
	private List<String> mList_afterSL;
	private List<String> mList_afterSR;
	private List<String> mList_afterDL;
	private List<String> mList_afterDR;
	private List<String> mList_afterCover;
	private MediaPlayer mp;
	/**
	 * Maps each of the 13 move codes to the raw sound resource played for it.
	 */
	private Map<String, Integer> mHashMap_soundFiles;
	/**
	 * When true, the completion listener still advances currentPosition but schedules no next
	 * move. It is set by the pause click and by the end of a round, and cleared by a start click
	 * or when the rest ends.
	 */
	private Boolean isPaused;
	/**
	 * Round now running, starting at 1. The clock's onFinish increments it before comparing it
	 * with noOfRounds.
	 */
	private int currentRound = 1;
	/**
	 * True until the first start click, which builds a combination instead of replaying a move.
	 */
	private Boolean isFirstTimeStarted;
	/**
	 * Round count read from the launching intent's extras in instantiateWidgets.
	 */
	private int noOfRounds;
	public static final String SPEED = "speed";
	/**
	 * Maps each move code to the name shown under the big move text, for example "SL" to "Slip
	 * Left".
	 */
	private Map<String, String> map;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_workout6_activity_with_advanced_notation);
		// Everything here must be ready before the first click, because generateNewCommand reads
		// the pools and playSound reads both maps. instantiateWidgets also creates the player and
		// its completion listener.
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

	/**
	 * Keys are looked up with the view's text exactly as set, so they must match the codes stored
	 * in the pools character for character.
	 */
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

	/**
	 * Toggles between starting or resuming a round and pausing it. During rest the button is
	 * invisible, and after the last round another listener replaces this one.
	 */
	@Override
	public void onClick(View v) {
		if (webviewImage.getVisibility() == View.VISIBLE) {
			webviewImage.setVisibility(View.GONE);
		}
		if (!timerHasStarted) {
			isPaused = false;
			timerHasStarted = true;
			mButton_start.setText("Pause");
			// startTime holds the remaining time, so a round paused with 95000 ms left resumes
			// with a 95000 ms timer, and the clock reads "1 : 35".
			countDownTimer = new ClockTimer(startTime, 1000);
			countDownTimer.start();
			if (mLinearLayout_Command.getVisibility() != View.VISIBLE) {
				mLinearLayout_Command.setVisibility(View.VISIBLE);
				mTextView_Command.setVisibility(View.GONE);
			}
			// A fresh combination is built on the first start, or when currentPosition is 1, which
			// happens when the sixth move finished while paused. Otherwise the move at
			// currentPosition is played: pausing during move 3 lets its completion advance to 4,
			// so resume plays move 4.
			if (isFirstTimeStarted) {
				isFirstTimeStarted = false;
				generateNewCommand();
			} else if (currentPosition == 1) {
				generateNewCommand();
			} else {
				playSound();
			}
		} else {
			// Pause: the sound that is playing finishes, and the listener still advances
			// currentPosition, but isPaused keeps it from chaining to the next move. A move
			// already queued is dropped.
			isPaused = true;
			timerHasStarted = false;
			mButton_start.setText("Resume");
			countDownTimer.cancel();
			handler.removeCallbacksAndMessages(null);
			mTextView_Command.setText("Press Resume to Begin");
			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the six move views in order, drawing each move from the pool of the move before it.
	 * The views' text is the only place the combination is stored, and later steps and playSound
	 * read it back from there. It then sets the dash views and starts playback at move one.
	 */
	private void generateNewCommand() {
		// With the starting pool's counts, the first move is "1" 60% of the time, "2" 15%, "3"
		// 10%, and "8", "SL" or "SR" 5% each. That is why this first chain only covers those six
		// codes.
		mTextView_FirstMove.setText("" + mList_starting.get(GenerateRandomNumber()));
		// first combo
		if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("1")) {
			// Draws with a case-insensitive, trimmed comparison. The chains for moves three to six
			// cover all 13 codes, because any of them can appear from the second move on.
			mTextView_SecondMove.setText("" + mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("2")) {
			mTextView_SecondMove.setText("" + mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("3")) {
			mTextView_SecondMove.setText("" + mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("8")) {
			mTextView_SecondMove.setText("" + mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("SL")) {
			mTextView_SecondMove.setText("" + mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("SR")) {
			mTextView_SecondMove.setText("" + mList_afterSR.get(GenerateRandomNumber()));
		}

		// second combo
		if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("1")) {
			// Example after a first move of "1": 2 comes up 25%, 1 15%, 3, 6 and 8 10% each, and
			// 5, 7, SL, SR, DL and DR 5% each.
			mTextView_ThirdMove.setText("" + mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("2")) {
			mTextView_ThirdMove.setText("" + mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("3")) {
			mTextView_ThirdMove.setText("" + mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("4")) {
			mTextView_ThirdMove.setText("" + mList_after4.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("5")) {
			mTextView_ThirdMove.setText("" + mList_after5.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("6")) {
			mTextView_ThirdMove.setText("" + mList_after6.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("7")) {
			mTextView_ThirdMove.setText("" + mList_after7.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("8")) {
			mTextView_ThirdMove.setText("" + mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("SL")) {
			mTextView_ThirdMove.setText("" + mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("SR")) {
			mTextView_ThirdMove.setText("" + mList_afterSR.get(GenerateRandomNumber()));
		}
		// DL DR C
		else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("DL")) {
			mTextView_ThirdMove.setText("" + mList_afterDL.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("DR")) {
			mTextView_ThirdMove.setText("" + mList_afterDR.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("C")) {
			mTextView_ThirdMove.setText("" + mList_afterCover.get(GenerateRandomNumber()));
		}

		// third combo
		if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("1")) {
			mTextView_FourthMove.setText("" + mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("2")) {
			mTextView_FourthMove.setText("" + mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("3")) {
			mTextView_FourthMove.setText("" + mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("4")) {
			mTextView_FourthMove.setText("" + mList_after4.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("5")) {
			mTextView_FourthMove.setText("" + mList_after5.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("6")) {
			mTextView_FourthMove.setText("" + mList_after6.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("7")) {
			mTextView_FourthMove.setText("" + mList_after7.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("8")) {
			mTextView_FourthMove.setText("" + mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("SL")) {
			mTextView_FourthMove.setText("" + mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("SR")) {
			mTextView_FourthMove.setText("" + mList_afterSR.get(GenerateRandomNumber()));
		}
		// DL DR C
		else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("DL")) {
			mTextView_FourthMove.setText("" + mList_afterDL.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("DR")) {
			mTextView_FourthMove.setText("" + mList_afterDR.get(GenerateRandomNumber()));
		} else if (mTextView_ThirdMove.getText().toString().trim()
				.equalsIgnoreCase("C")) {
			mTextView_FourthMove.setText("" + mList_afterCover.get(GenerateRandomNumber()));
		}

		// fourth one
		if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("1")) {
			mTextView_FifthMove.setText("" + mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("2")) {
			mTextView_FifthMove.setText("" + mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("3")) {
			mTextView_FifthMove.setText("" + mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("4")) {
			mTextView_FifthMove.setText("" + mList_after4.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("5")) {
			mTextView_FifthMove.setText("" + mList_after5.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("6")) {
			mTextView_FifthMove.setText("" + mList_after6.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("7")) {
			mTextView_FifthMove.setText("" + mList_after7.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("8")) {
			mTextView_FifthMove.setText("" + mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("DL")) {
			mTextView_FifthMove.setText("" + mList_afterDL.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("DR")) {
			mTextView_FifthMove.setText("" + mList_afterDR.get(GenerateRandomNumber()));
		}
		else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("SL")) {
			mTextView_FifthMove.setText("" + mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("SR")) {
			mTextView_FifthMove.setText("" + mList_afterSR.get(GenerateRandomNumber()));
		}
		// C
		else if (mTextView_FourthMove.getText().toString().trim()
				.equalsIgnoreCase("C")) {
			mTextView_FifthMove.setText("" + mList_afterCover.get(GenerateRandomNumber()));
		}

		// fifth one
		if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("1")) {
			mTextView_SixthMove.setText("" + mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("2")) {
			mTextView_SixthMove.setText("" + mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("3")) {
			mTextView_SixthMove.setText("" + mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("4")) {
			mTextView_SixthMove.setText("" + mList_after4.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("5")) {
			mTextView_SixthMove.setText("" + mList_after5.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("6")) {
			mTextView_SixthMove.setText("" + mList_after6.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("7")) {
			mTextView_SixthMove.setText("" + mList_after7.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("8")) {
			mTextView_SixthMove.setText("" + mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("SL")) {
			mTextView_SixthMove.setText("" + mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("SR")) {
			mTextView_SixthMove.setText("" + mList_afterSR.get(GenerateRandomNumber()));
		}
		else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("DL")) {
			mTextView_SixthMove.setText("" + mList_afterDL.get(GenerateRandomNumber()));
		} else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("DR")) {
			mTextView_SixthMove.setText("" + mList_afterDR.get(GenerateRandomNumber()));
		}
		// C
		else if (mTextView_FifthMove.getText().toString().trim()
				.equalsIgnoreCase("C")) {
			mTextView_SixthMove.setText("" + mList_afterCover.get(GenerateRandomNumber()));
		}
		// checking for alphabet and number values
		if (isAlphabetic(mTextView_FirstMove.getText().toString().trim())
				&& isNumeric(mTextView_SecondMove.getText().toString().trim())) {
			// A slip or duck followed by a numbered move is shown joined, so SL then 3 reads "SL3"
			// with no dash. "C" is not counted as alphabetic, so C then 1 keeps its dash.
			mTextView_firstDesh.setVisibility(View.GONE);
		} else {
			mTextView_firstDesh.setVisibility(View.VISIBLE);
		}
		// second desh checking
		if (isAlphabetic(mTextView_SecondMove.getText().toString().trim())
				&& isNumeric(mTextView_ThirdMove.getText().toString().trim())) {
			mTextView_secondDesh.setVisibility(View.GONE);
		} else {
			mTextView_secondDesh.setVisibility(View.VISIBLE);
		}
		// third desh checking
		if (isAlphabetic(mTextView_ThirdMove.getText().toString().trim())
				&& isNumeric(mTextView_FourthMove.getText().toString().trim())) {
			mTextView_thirdDesh.setVisibility(View.GONE);
		} else {
			mTextView_thirdDesh.setVisibility(View.VISIBLE);
		}
		// fourth desh checking
		if (isAlphabetic(mTextView_FourthMove.getText().toString().trim())
				&& isNumeric(mTextView_FifthMove.getText().toString().trim())) {
			mTextView_fourthDesh.setVisibility(View.GONE);
		} else {
			mTextView_fourthDesh.setVisibility(View.VISIBLE);
		}
		// fifth desh checking
		if (isAlphabetic(mTextView_FifthMove.getText().toString().trim())
				&& isNumeric(mTextView_SixthMove.getText().toString().trim())) {
			mTextView_fifthDesh.setVisibility(View.GONE);
		} else {
			mTextView_fifthDesh.setVisibility(View.VISIBLE);
		}
		// Only move one is started here. The completion listener plays moves two to six and then
		// calls back into this method.
		currentPosition = 1;
		playSound();
	}

	/**
	 * True only for the codes "1" to "8".
	 */
	private boolean isNumeric(String n) {
		return n.equalsIgnoreCase("1") || n.equalsIgnoreCase("2")
				|| n.equalsIgnoreCase("3") || n.equalsIgnoreCase("4")
				|| n.equalsIgnoreCase("5") || n.equalsIgnoreCase("6")
				|| n.equalsIgnoreCase("7") || n.equalsIgnoreCase("8");
	}

	/**
	 * True only for the slip and duck codes. "C" and numbers give false.
	 */
	private boolean isAlphabetic(String n) {
		return n.equalsIgnoreCase("DL") || n.equalsIgnoreCase("DR")
				|| n.equalsIgnoreCase("SR") || n.equalsIgnoreCase("SL");
	}

	/**
	 * Plays the move at currentPosition and updates the big single-move view. A slip or duck
	 * followed by a numbered move is shown as one pair, such as "SL3" with "Slip Left + Left
	 * Hook". When the move before formed such a pair with this one, the display is left showing
	 * that pair, and only this move's sound plays.
	 */
	private void playSound() {
		if (mTextView_BigSingleMove.getVisibility() != View.VISIBLE) {
			mTextView_BigSingleMove.setVisibility(View.VISIBLE);
		}
		// Stays 0 only when currentPosition is outside 1 to 6. The listener and generateNewCommand
		// keep it within that range.
		int resId = 0;
		switch (currentPosition) {
		case 1:
			// The unboxing of the map value needs the text to be one of the 13 keys.
			resId = mHashMap_soundFiles.get(mTextView_FirstMove.getText()
					.toString());
			// Move one has no move before it, so only the look-ahead to move two decides whether a
			// pair is shown.
			if (isAlphabetic(mTextView_FirstMove.getText().toString().trim())
					&& isNumeric(mTextView_SecondMove.getText().toString()
							.trim())) {
				mTextView_BigSingleMove.setText(mTextView_FirstMove.getText().toString().trim()
						+ mTextView_SecondMove.getText().toString().trim());
				mTextView_BigMoveName.setText(map.get(mTextView_FirstMove
						.getText().toString())
						+ " + "
						+ map.get(mTextView_SecondMove.getText().toString()));
			} else {
				mTextView_BigSingleMove.setText(""
						+ mTextView_FirstMove.getText().toString().trim());
				mTextView_BigMoveName.setText(""
						+ map.get(mTextView_FirstMove.getText().toString()));
			}
			break;
		case 2:
			resId = mHashMap_soundFiles.get(mTextView_SecondMove.getText()
					.toString());
			// This empty branch means the previous move was a slip or duck and this one completed
			// the pair already on screen, so both texts stay unchanged.
			if (isAlphabetic(mTextView_FirstMove.getText().toString().trim())
					&& isNumeric(mTextView_SecondMove.getText().toString()
							.trim())) {
			} else if (isAlphabetic(mTextView_SecondMove.getText().toString()
					.trim())
					&& isNumeric(mTextView_ThirdMove.getText().toString()
							.trim())) {

				mTextView_BigSingleMove.setText(mTextView_SecondMove.getText()
						.toString()
						+ mTextView_ThirdMove.getText().toString());
				mTextView_BigMoveName.setText(map.get(mTextView_SecondMove
						.getText().toString())
						+ " + "
						+ map.get(mTextView_ThirdMove.getText().toString()));
			} else {
				mTextView_BigSingleMove.setText(""
						+ mTextView_SecondMove.getText().toString().trim());
				mTextView_BigMoveName.setText(""
						+ map.get(mTextView_SecondMove.getText().toString()));
			}
			break;
		case 3:
			resId = mHashMap_soundFiles.get(mTextView_ThirdMove.getText()
					.toString());
			if (isAlphabetic(mTextView_SecondMove.getText().toString().trim())
					&& isNumeric(mTextView_ThirdMove.getText().toString()
							.trim())) {
			} else if (isAlphabetic(mTextView_ThirdMove.getText().toString())
					&& isNumeric(mTextView_FourthMove.getText().toString())) {

				mTextView_BigSingleMove.setText(mTextView_ThirdMove.getText().toString().trim()
						+ mTextView_FourthMove.getText().toString());
				mTextView_BigMoveName.setText(map.get(mTextView_ThirdMove
						.getText().toString())
						+ " + "
						+ map.get(mTextView_FourthMove.getText().toString()));
			} else {
				mTextView_BigSingleMove.setText(""
						+ mTextView_ThirdMove.getText().toString().trim());
				mTextView_BigMoveName.setText(""
						+ map.get(mTextView_ThirdMove.getText().toString()));
			}
			break;
		case 4:
			resId = mHashMap_soundFiles.get(mTextView_FourthMove.getText()
					.toString());
			if (isAlphabetic(mTextView_ThirdMove.getText().toString())
					&& isNumeric(mTextView_FourthMove.getText().toString())) {
			} else if (isAlphabetic(mTextView_FourthMove.getText().toString())
					&& isNumeric(mTextView_FifthMove.getText().toString())) {

				mTextView_BigSingleMove.setText(mTextView_FourthMove.getText().toString()
						.trim()
						+ mTextView_FifthMove.getText().toString().trim());
				mTextView_BigMoveName.setText(map.get(mTextView_FourthMove
						.getText().toString())
						+ " + "
						+ map.get(mTextView_FifthMove.getText().toString()));
			} else {
				mTextView_BigSingleMove.setText(""
						+ mTextView_FourthMove.getText().toString().trim());
				mTextView_BigMoveName.setText(""
						+ map.get(mTextView_FourthMove.getText().toString()));
			}
			break;
		case 5:
			resId = mHashMap_soundFiles.get(mTextView_FifthMove.getText()
					.toString());
			if (isAlphabetic(mTextView_FourthMove.getText().toString())
					&& isNumeric(mTextView_FifthMove.getText().toString())) {
			} else if (isAlphabetic(mTextView_FifthMove.getText().toString())
					&& isNumeric(mTextView_SixthMove.getText().toString())) {
				mTextView_BigSingleMove.setText(mTextView_FifthMove.getText().toString().trim()
						+ mTextView_SixthMove.getText().toString().trim());
				mTextView_BigMoveName.setText(map.get(mTextView_FifthMove
						.getText().toString())
						+ " + "
						+ map.get(mTextView_SixthMove.getText().toString()));
			} else {
				mTextView_BigSingleMove.setText(""
						+ mTextView_FifthMove.getText().toString().trim());
				mTextView_BigMoveName.setText(""
						+ map.get(mTextView_FifthMove.getText().toString()));
			}
			break;
		case 6:
			resId = mHashMap_soundFiles.get(mTextView_SixthMove.getText()
					.toString());
			// Move six has no move after it, so it is shown alone unless it completes a pair with
			// move five.
			if (isAlphabetic(mTextView_FifthMove.getText().toString())
					&& isNumeric(mTextView_SixthMove.getText().toString())) {
			} else {
				mTextView_BigSingleMove.setText(""
						+ mTextView_SixthMove.getText().toString().trim());
				mTextView_BigMoveName.setText(""
						+ map.get(mTextView_SixthMove.getText().toString()));
			}
			break;
		default:
			break;
		}

		if (mTextView_BigMoveName.getVisibility() != View.VISIBLE) {
			mTextView_BigMoveName.setVisibility(View.VISIBLE);
		}
		// Raw resources give a descriptor with an offset and length into the app package, which is
		// why those are passed on rather than the descriptor alone.
		AssetFileDescriptor adf = getResources().openRawResourceFd(resId);

		try {
			// The single player is reused for every move. reset returns it to the idle state, and
			// setDataSource can be called only from that state.
			mp.reset();
			mp.setDataSource(adf.getFileDescriptor(), adf.getStartOffset(),
					adf.getDeclaredLength());
			// The player has what it needs from the descriptor once setDataSource returns, so the
			// descriptor is closed here.
			adf.close();
			// prepare blocks until the clip is ready, so start can follow on the next line.
			mp.prepare();
			// A sound not started here is started by onResume, so the move chain goes on.
			isSoundHeld = isBackPressed;
			if (!isBackPressed) {
				mp.start();
			}
		} catch (IllegalArgumentException e) {
			// On any of these failures the trace is printed and no sound starts, so no completion
			// callback arrives to advance the chain.
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns an index from 0 to 99: range is 99 − 0 + 1 = 100, and Math.random() × 100 is below
	 * 100, so 0.999 gives 99.9, truncated to 99. Every pool must hold at least 100 entries.
	 */
	private int GenerateRandomNumber() {
		int max = 99;
		int min = 0;
		int range = max - min + 1;
		int position = min + (int) (Math.random() * range);
		return position;
	}

	/**
	 * The displayed names, keyed by the same 13 codes as the sound map and the pools.
	 */
	private void addItemstoListMove() {
		map = new HashMap<>();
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
	 * Looks up the views and sets up the player, its completion listener and the round label. The
	 * listener is the engine that moves through each combination.
	 */
	private void instantiateWidgets() {
		mButton_start = (Button) findViewById(R.id.am6wan_workout_button_begin);
		mTextView_Clock = (TextView) findViewById(R.id.aw6wan_textview_timer);
		mTextView_Command = (TextView) findViewById(R.id.aw6wan_textview_title);
		mTextView_FirstMove = (TextView) findViewById(R.id.aw6wan_textview_First_Move);
		mTextView_SecondMove = (TextView) findViewById(R.id.aw6wan_textview_Second_Move);
		mTextView_ThirdMove = (TextView) findViewById(R.id.aw6wan_textview_Third_Move);
		mTextView_FourthMove = (TextView) findViewById(R.id.aw6wan_textview_fourth_Move);
		mTextView_FifthMove = (TextView) findViewById(R.id.aw6wan_textview_fifth_Move);
		mTextView_SixthMove = (TextView) findViewById(R.id.aw6wan_textview_sixth_Move);
		mTextView_BigSingleMove = (TextView) findViewById(R.id.aw6wan_textview_Big_Single_Move);
		mTextView_noOfRounds = (TextView) findViewById(R.id.aw6wan_textview_round);
		mTextView_BigMoveName = (TextView) findViewById(R.id.aw6wan_textview_Big_Single_Move_name);
		mTextView_firstDesh = (TextView) findViewById(R.id.aw6wan_first_desh);
		mTextView_secondDesh = (TextView) findViewById(R.id.aw6wan_second_desh);
		mTextView_thirdDesh = (TextView) findViewById(R.id.aw6wan_third_desh);
		mTextView_fourthDesh = (TextView) findViewById(R.id.aw6wan_fourth_desh);
		mTextView_fifthDesh = (TextView) findViewById(R.id.aw6wan_fifth_desh);
		mLinearLayout_Command = (LinearLayout) findViewById(R.id.aw6wan_layout_command);
		webviewImage = (ImageView) findViewById(R.id.aw6wan_webview_icon);
		close = (Button) findViewById(R.id.am6wan_close_btn);
		isFirstTimeStarted = true;
		// The player is created once and released only in onDestroy.
		if (mp == null) {
			mp = new MediaPlayer();
		}
		// Runs when a move's sound ends. It advances currentPosition and, unless paused, schedules
		// the next move or the next combination through handler, so pause and round end can cancel
		// it.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				SharedPreferences prefs = getSharedPreferences("MyPref",
						MODE_PRIVATE);
				// The speed is read again on every completion, so a change to the stored value
				// takes effect from the next move.
				String speedValue = prefs.getString("SPEED", "");

				// Moves 1 to 5 lead to the next move. Only after move 6 does the else branch start
				// over.
				if (currentPosition < 6) {
					currentPosition = currentPosition + 1;
					if (!isPaused) {
						// Gap before the next move per speed value: "160" plays at once, "140"
						// waits 200 ms, "120" 400, "100" 750, "80" 1000, and "60" 1200. Any other
						// stored value schedules nothing, so the chain stops there.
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
						} else if (speedValue.equalsIgnoreCase("100")
								|| speedValue.equals("")) {
							// A missing preference reads as the default "" and gets the same 750
							// ms pace as "100".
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
					// Reset before scheduling, so a pause during this wait leaves currentPosition
					// at 1, and the next start click builds a new combination.
					currentPosition = 1;
					if (!isPaused) {
						// Gap before a new combination: 1000 ms at "160", rising by 200 ms for
						// each slower step to 2000 ms at "60". With "120", moves are 400 ms apart
						// and the next combination comes 1400 ms after move six.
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
						} else if (speedValue.equalsIgnoreCase("100")
								|| speedValue.equals("")) {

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
		// The launching intent must carry extras. If "noOfRounds" is absent, getInt gives 0, and
		// the first round's end then shows "Workout Complete".
		noOfRounds = intent.getExtras().getInt("noOfRounds");
		updateRoundNumber();
	}

	/**
	 * Fills every pool by repeating entries. An entry's repeat count is its chance in percent,
	 * because each pool ends at exactly 100 entries, the number of indexes GenerateRandomNumber
	 * returns. Changing one count means changing another in the same pool by the opposite amount.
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

		// Each pass of this loop adds one of each listed code. For example, mList_after1 gets 6
		// entries per pass, 30 in all, and reaches 100 with 30 from the next loop, 15 "1"s and 25
		// "2"s.
		for (int i = 0; i < 5; i++) {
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

		for (int i = 0; i < 10; i++) {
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

		for (int i = 0; i < 15; i++) {
			mList_after3.add("6");
			mList_starting.add("2");
			mList_after1.add("1");
			mList_after2.add("7");
			mList_after4.add("5");
			mList_after7.add("3");
		}

		for (int i = 0; i < 20; i++) {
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

		for (int i = 0; i < 25; i++) {
			mList_afterDL.add("7");
			mList_afterSR.add("6");
			mList_after1.add("2");
			mList_after8.add("3");
			mList_afterSL.add("1");
			mList_afterSL.add("3");
			mList_afterDR.add("4");
		}

		for (int i = 0; i < 30; i++) {
			mList_after7.add("8");
			mList_after6.add("5");
			mList_after5.add("2");
			mList_after2.add("3");
			mList_after3.add("2");
			mList_after6.add("3");
		}

		for (int i = 0; i < 35; i++) {
			mList_afterCover.add("2");
			mList_afterCover.add("3");
			mList_after8.add("7");
		}
		for (int i = 0; i < 40; i++) {
			mList_after4.add("3");
		}

		for (int i = 0; i < 45; i++) {
			mList_afterSR.add("2");
			mList_afterDL.add("3");
			mList_afterDR.add("2");
		}

		// These 60 entries make "1" the most likely first move: 15 + 10 + 15 + 60 = 100 entries in
		// this pool.
		for (int i = 0; i < 60; i++) {
			mList_starting.add("1");
		}
	}

	@Override
	protected void onPause() {
		// From here until onResume, a playSound call prepares its clip but holds it. The clock and
		// any queued move keep running.
		isBackPressed = true;
		super.onPause();
	}

	/**
	 * Shows the label as, for example, "ROUND 2/5". The rest timer calls it after the round
	 * counter has been incremented.
	 */
	public void updateRoundNumber() {
		Log.v("TAG", "updating round number : currentRound is " + currentRound);
		mTextView_noOfRounds.setText("ROUND " + currentRound + "/" + noOfRounds);
	}

	@Override
	protected void onResume() {
		// Starts a clip that was prepared while paused, so its completion callback can carry the
		// chain on.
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
		mp.release();
		super.onDestroy();
	}

	/**
	 * Counts down a round in 1000 ms steps. onTick keeps the clock text and startTime current, and
	 * onFinish ends the round.
	 */
	private class ClockTimer extends CountDownTimer {
		public ClockTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Incremented first, so after round 3 of 3 it is 4 and the workout ends.
			currentRound++;
			// Setting isPaused and clearing the queue lets a sound still playing finish without
			// chaining into another move during rest.
			isPaused = true;
			handler.removeCallbacksAndMessages(null);
			mTextView_Clock.setText("");
			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);
			Log.v("TAG", "currentRound = " + currentRound);
			if (currentRound <= noOfRounds) {
				mTextView_Command.setText("Round has ended");
				mTextView_BigMoveName.setText("REST");
				// 20100 ms makes the first rest tick read 20100 / 1000 = 20 seconds.
				restTimer = new RestTimer(20100, 1000);
				restTimer.start();
				// Hiding the button keeps a click from starting or pausing a clock during rest.
				// RestTimer shows it again.
				mButton_start.setVisibility(View.INVISIBLE);
			} else {
				mTextView_Command.setText("Workout Complete");
				mButton_start.setText("DONE");
				// Replaces the activity's own click handler, so the button now only closes the
				// screen.
				mButton_start.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				});
				mTextView_BigMoveName.setVisibility(View.GONE);
				mTextView_BigSingleMove.setVisibility(View.GONE);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Kept so that a pause can rebuild the timer from the remaining time.
			startTime = millisUntilFinished;
			long minutes = (millisUntilFinished / 1000) / 60;
			// Seconds are not zero-padded: 125000 ms shows as "2 : 5".
			long seconds = (millisUntilFinished / 1000) % 60;
			mTextView_Clock.setText(new StringBuilder().append(minutes)
					.append(" : ").append(seconds).toString());
		}
	}

	/**
	 * Counts down the rest between rounds, showing the whole seconds left in the big move view,
	 * and on finish starts the next round.
	 */
	private class RestTimer extends CountDownTimer {

		public RestTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			mTextView_Command.setVisibility(View.GONE);
			mLinearLayout_Command.setVisibility(View.VISIBLE);
			updateRoundNumber();
			// Each new round gets a full 180000 ms clock, whatever startTime held when the last
			// round ended.
			countDownTimer = new ClockTimer(1000 * 60 * 3, 1000);
			countDownTimer.start();
			// The combination is built and its first sound started before isPaused is cleared.
			// Completion callbacks arrive later on the main thread, so by then the chain is
			// unpaused.
			generateNewCommand();
			isPaused = false;
			mButton_start.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 19999 ms left shows as 19.
			long sec = millisUntilFinished / 1000;
			mTextView_BigSingleMove.setText("" + sec);
		}
	}
}
