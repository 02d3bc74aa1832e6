/*
 * Runs a timed workout screen in which each round's three-minute clock runs while random four-move
 * combinations are drawn, shown one move at a time and announced by a sound. generateNewCommand
 * chains weighted lists, drawing each move from the list keyed by the move before it. playSound
 * shows and plays the move at currentPosition. The player's completion listener then advances
 * currentPosition and, after a delay set by a stored speed value, queues the next move or a new
 * combination on the shared Handler. When a clock ends, a rest countdown runs and then the next
 * round starts, until the last round turns the button into DONE. Pausing cancels the clock and
 * drops queued moves, while onPause/onResume hold back a sound prepared while the screen is
 * hidden.
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
 * The activity itself handles only the start/pause button; the close button and the final DONE
 * button get their own listeners.
 */
public class Workout4Activity extends Activity implements OnClickListener {

	/**
	 * Its listener finishes the activity, which leads to onDestroy stopping the timers and the
	 * player.
	 */
	Button						close;

	/**
	 * The four small move views hold the current combination as move codes and are read back as
	 * text when the next move is drawn. The big single view shows the move being played, or rest
	 * seconds, and the name view shows its readable name.
	 */
	private TextView			mTextView_Clock, mTextView_Command, mTextView_FirstMove, mTextView_SecondMove, mTextView_ThirdMove, mTextView_FourthMove, mTextView_BigSingleMove, mTextView_noOfRounds, mTextView_BigMoveName;

	/**
	 * A new ClockTimer is created on every start, resume and new round; the latest one is what
	 * pause and onDestroy cancel.
	 */
	private ClockTimer			countDownTimer;

	/**
	 * Kept in a field so onDestroy can cancel a rest that is still running.
	 */
	private CountDownTimer		restTimer;

	// Runs the delayed moves, so a pause, a round's end or closing the screen can drop them.
	private Handler				handler	= new Handler();

	// True while a sound prepared during onPause() waits for onResume() to start it.
	private boolean				isSoundHeld;

	/**
	 * mList_starting gives the first move and each mList_afterX the move that may follow X. Every
	 * list holds exactly 100 entries, so a 0..99 index always fits and each code's chance in
	 * percent equals its count.
	 */
	private List<String>		mList_starting, mList_after1, mList_after2, mList_after3, mList_after4, mList_after5, mList_after6, mList_after7, mList_after8, mList_afterSL, mList_afterSR, mList_afterDL, mList_afterDR, mList_afterCover;

	private Button				mButton_start;

	/**
	 * Holds all 13 codes the move lists can produce; a code missing here would make get() return
	 * null and fail when playSound unboxes it.
	 */
	private Map<String, Integer>	mHashMap_soundFiles;

	private LinearLayout		mLinearLayout_Command;

	/**
	 * One player is reused for every move: playSound resets it before each load, and onDestroy
	 * releases it.
	 */
	private MediaPlayer			mp						= null;

	/**
	 * ClockTimer.onTick overwrites this with the remaining milliseconds, so Resume starts a new
	 * clock where the paused one stopped.
	 */
	private long				startTime				= 180000;						// start 3 minutes

	private ImageView			webviewImage;

	/**
	 * True while the clock runs; onClick uses it to choose between start/resume and pause.
	 */
	private boolean				timerHasStarted			= false;

	/**
	 * currentRound is counted up each time a clock ends; noOfRounds is read from the launching
	 * intent.
	 */
	private int					noOfRounds, currentRound;

	/**
	 * True until the first press, which always draws a fresh combination.
	 */
	private Boolean				isFirstTimeStarted;

	/**
	 * While set (pause or rest), the completion listener still advances currentPosition but queues
	 * nothing.
	 */
	private Boolean				isPaused;

	/**
	 * Move code to readable name, shown under the big move.
	 */
	private Map<String, String>	map;

	public static final String	SPEED					= "speed";

	// For stopping the music
	private boolean				isBackPressed;

	/**
	 * Which of the four moves (1 to 4) is shown and sounded; after move 4 the listener wraps it
	 * back to 1.
	 */
	protected int				currentPosition;



	public Workout4Activity() {
		// Rounds count from 1, so the label reads ROUND 1/n before any clock has ended.
		currentRound = 1;
	}



	/**
	 * Widgets, the player and the round count are set up first, then the move lists, names and
	 * sounds. The button listener comes last, so no press can draw moves before the lists exist.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView for the no-title feature to take effect.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_workout4);

		instantiateWidgets();

		initializeLists();

		addItemstoListMove();

		addItemtoMoveSoundFile();

		mButton_start.setOnClickListener(this);

		close.setOnClickListener(new OnClickListener() {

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



	@Override
	public void onClick(View v) {

		// Any press of the start button hides the icon image.
		if (webviewImage.getVisibility() == View.VISIBLE) {
			webviewImage.setVisibility(View.GONE);
		}

		// Start/resume: the new clock runs from startTime, which is 180000 on the first press and
		// the time left after a pause.
		if (timerHasStarted == false) {

			isPaused = false;
			timerHasStarted = true;
			mButton_start.setText("Pause");
			countDownTimer = new ClockTimer(startTime, 1000);
			countDownTimer.start();

			// The move panel replaces the command text; pausing does the reverse.
			if (mLinearLayout_Command.getVisibility() != View.VISIBLE) {
				mLinearLayout_Command.setVisibility(View.VISIBLE);
				mTextView_Command.setVisibility(View.GONE);
			}

			// The first press and a resume at position 1 draw a new combination, and any other
			// resume replays the current move. For example, pausing during move 2 lets its sound
			// finish, the listener moves to 3 without queuing anything, and Resume plays move 3.
			if (isFirstTimeStarted) {
				isFirstTimeStarted = false;
				generateNewCommand();
			} else if (currentPosition == 1) {
				generateNewCommand();
			} else {
				playSound();
			}

		} else {

			// Pause: the cancelled clock leaves startTime at its last tick, and clearing the
			// handler drops a move already queued; a sound already playing still runs to its end.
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
	 * Builds a chain of four moves, choosing each one from the list keyed by the code just written
	 * on the previous view. For example, a first move of 1 (60 of 100 entries) leads to
	 * mList_after1, in which 2 has 25 chances in 100. The first move can only be 1, 2, 3, 8, SL or
	 * SR, which the second branch covers, and the later branches cover all 13 codes. It ends by
	 * resetting currentPosition to 1 and playing the first move.
	 */
	private void generateNewCommand() {
		/**
		 * generating 1st move of new series
		 */
		mTextView_FirstMove.setText("" + mList_starting.get(GenerateRandomNumber()));

		/**
		 * second roll
		 */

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

		/**
		 * thirdroll.
		 */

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

		/**
		 * fourth roll.
		 */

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

		currentPosition = 1;

		playSound();

	}



	/**
	 * Shows the move at the current position and plays its sound. The next move is played from the onCompletion() callback of the media player.
	 */
	private void playSound() {

		if (mTextView_BigSingleMove.getVisibility() != View.VISIBLE) {
			mTextView_BigSingleMove.setVisibility(View.VISIBLE);
		}

		String txt;
		int soundFile = 0;

		Log.v("TAG", "currentPosition is " + currentPosition);
		// Every path to this method leaves currentPosition in 1 to 4, so one case always sets
		// soundFile.
		switch (currentPosition) {
			case 1:

				soundFile = mHashMap_soundFiles.get(mTextView_FirstMove.getText().toString());
				mTextView_BigSingleMove.setText("" + mTextView_FirstMove.getText().toString().trim());
				break;

			case 2:

				soundFile = mHashMap_soundFiles.get(mTextView_SecondMove.getText().toString());
				mTextView_BigSingleMove.setText("" + mTextView_SecondMove.getText().toString().trim());
				break;

			case 3:
				txt = mTextView_ThirdMove.getText().toString().trim();

				Log.v("TAG", "THird position txt = " + txt);

				soundFile = mHashMap_soundFiles.get(txt);
				mTextView_BigSingleMove.setText("" + txt);

				break;

			case 4:

				soundFile = mHashMap_soundFiles.get(mTextView_FourthMove.getText().toString());
				mTextView_BigSingleMove.setText("" + mTextView_FourthMove.getText().toString().trim());
				break;

		}

		if (mTextView_BigMoveName.getVisibility() != View.VISIBLE) {
			mTextView_BigMoveName.setVisibility(View.VISIBLE);
		}

		// Reads the trimmed code each case has just put on the big view.
		mTextView_BigMoveName.setText("" + map.get(mTextView_BigSingleMove.getText().toString()));

		// Setting mp to the corresponding music file
		AssetFileDescriptor adf = this.getResources().openRawResourceFd(soundFile);

		// Stopping the music using mp.reset() : Stops the currently playing music(v.imp)
		try {
			mp.reset();
			// The descriptor points into the app package, so offset and length select just this
			// sound; it is closed once the player holds its own reference.
			mp.setDataSource(adf.getFileDescriptor(), adf.getStartOffset(), adf.getDeclaredLength());
			adf.close();
			// prepare() is synchronous, so the sound can start on the next line.
			mp.prepare();
			// While the activity is paused the sound is prepared but not started; onResume()
			// starts it.
			isSoundHeld = isBackPressed;
			if (!isBackPressed) {
				mp.start();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}



	/**
	 * Random index from 0 to 99; each move list holds 100 weighted entries.
	 */
	private int GenerateRandomNumber() {

		// Math.random() is below 1, so 0.999 * 100 = 99.9 truncates to 99 and 100 is never
		// returned.
		int position = (int) (Math.random() * 100);
		return position;
	}



	/**
	 * Fills the code-to-name table that playSound reads for the name view; it has the same 13 keys
	 * as the sound map.
	 */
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
	 * Besides finding views, sets up the shared player with its completion listener and reads the
	 * round count, so it must run before any press.
	 */
	private void instantiateWidgets() {

		mButton_start = (Button) findViewById(R.id.am4_workout_button_begin);
		mTextView_Clock = (TextView) findViewById(R.id.aw4_textview_timer);

		mTextView_Command = (TextView) findViewById(R.id.aw4_textview_title);
		mTextView_FirstMove = (TextView) findViewById(R.id.aw4_textview_First_Move);
		mTextView_SecondMove = (TextView) findViewById(R.id.aw4_textview_Second_Move);
		mTextView_ThirdMove = (TextView) findViewById(R.id.aw4_textview_Third_Move);
		mTextView_FourthMove = (TextView) findViewById(R.id.aw4_textview_fourth_Move);
		mTextView_BigSingleMove = (TextView) findViewById(R.id.aw4_textview_Big_Single_Move);
		mTextView_noOfRounds = (TextView) findViewById(R.id.aw4_textview_round);
		mTextView_BigMoveName = (TextView) findViewById(R.id.aw4_textview_Big_Single_Move_name);

		mLinearLayout_Command = (LinearLayout) findViewById(R.id.aw4_layout_command);
		webviewImage = (ImageView) findViewById(R.id.aw4_webview_icon);
		close = (Button) findViewById(R.id.aw4_close_btn);

		isFirstTimeStarted = true;

		// Creates the player only once per activity instance.
		if (mp == null) {
			mp = new MediaPlayer();
		}

		// Each finished sound either moves to the next move or, after move 4, resets to 1 and
		// draws a new combination, with the gap set by the stored speed.
		mp.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {

				// Read on every completion, so a speed change applies from the next move; a
				// missing key gives "", which is treated like 100.
				String speedValue = getSharedPreferences("MyPref", MODE_PRIVATE).getString("SPEED", "");

				Log.v("SPEED", "speedd   ----> " + speedValue);

				// We increase the currentPosition so that next music file gets loaded.

				if (currentPosition < 4) {
					currentPosition++;

					// Checked when scheduling; a pause drops the callbacks already queued.
					if (!isPaused) {
						// The gap grows as speed falls: 160 plays at once, 140 waits 200 ms, 120
						// waits 400, 100 or unset 600, 80 800 and 60 1000. Any other stored value
						// queues nothing, so the moves stop until the user pauses and resumes.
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
							}, 600);

						} else if (speedValue.equalsIgnoreCase("80")) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 800);

						} else if (speedValue.equalsIgnoreCase("60")) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 1000);

						}
					}
				} else {
					// The gap before a new combination runs from 1000 ms at 160 to 2000 ms at 60,
					// for example 1500 ms at 100. Because of the reset to 1, a Resume after this
					// point draws a new combination.
					currentPosition = 1;

					if (!isPaused) {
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
							}, 1500);

						} else if (speedValue.equalsIgnoreCase("80")) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1700);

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

		// Cleared before the first press; onClick and ClockTimer.onFinish set it later.
		isPaused = false;

		Intent intent = getIntent();

		// With no extras, getExtras() returns null and this throws; a missing key gives 0, and the
		// workout then ends when the first clock runs out.
		noOfRounds = intent.getExtras().getInt("noOfRounds");
		updateRoundNumber();
	}



	/**
	 * Builds the weighted lists by repeating each code in loops whose counts are its weights.
	 * Picks are uniform over the index, so only counts matter, not order. For example,
	 * mList_starting gets 5 each of 8, SL and SR, 10 of 3, 15 of 2 and 60 of 1, making 100. A
	 * changed count must keep the list at 100 entries, or an index can overrun or entries go
	 * unreachable.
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

		for (int i = 0; i < 5; i++) {

			mList_starting.add("8");
			mList_starting.add("SL");
			mList_starting.add("SR");

			/**
			 * after punch1
			 */
			mList_after1.add("5");
			mList_after1.add("7");
			mList_after1.add("SL");
			mList_after1.add("SR");
			mList_after1.add("DL");
			mList_after1.add("DR");

			mList_after2.add("C");

			/**
			 * after punch3
			 */
			mList_after3.add("C");

			/**
			 * after punch4
			 */

			mList_after4.add("C");

			/**
			 * after punch5
			 */

			mList_after5.add("DL");
			mList_after5.add("C");

			/**
			 * punch 6
			 */
			mList_after6.add("2");
			mList_after6.add("4");
			mList_after6.add("8");
			mList_after6.add("SR");
			mList_after6.add("DR");
			mList_after6.add("C");

			/**
			 * punch7
			 */

			mList_after7.add("SL");

		}

		for (int i = 0; i < 10; i++) {
			/**
			 * cover
			 */
			mList_afterCover.add("1");
			mList_afterSR.add("4");
			mList_after7.add("DL");
			mList_starting.add("3");
			mList_afterCover.add("6");
			mList_afterCover.add("7");

			/**
			 * after punch1:
			 */
			mList_after1.add("3");
			mList_after1.add("6");
			mList_after1.add("8");

			/**
			 * after punch2;
			 */

			mList_after2.add("1");
			mList_after2.add("SR");
			mList_after2.add("DR");

			/**
			 * after punch3
			 */

			mList_after3.add("3");
			mList_after3.add("4");
			mList_after3.add("8");
			mList_after3.add("SL");
			mList_after3.add("DL");

			/**
			 * punch5
			 */
			mList_after5.add("8");
			mList_after5.add("SL");

			/**
			 * punch6
			 */
			mList_after6.add("7");

			/**
			 * punch7
			 */
			mList_after7.add("4");
			mList_after7.add("6");

			/**
			 * punch8
			 */

			mList_after8.add("SR");
			mList_after8.add("DR");

			/**
			 * after slip left
			 */
			mList_afterSL.add("SR");

			/**
			 * after slip right
			 */

			mList_afterSR.add("8");
			mList_afterSR.add("SL");

			/**
			 * after Duck
			 */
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

		// 60 copies make 1 the most likely opening move, at 60 in 100.
		for (int i = 0; i < 60; i++) {
			mList_starting.add("1");
		}

	}



	@Override
	protected void onPause() {

		// Makes playSound prepare sounds without starting them while the screen is hidden; the
		// clock and queued moves are not stopped here.
		isBackPressed = true;

		super.onPause();
	}



	/**
	 * Runs one round; its onTick keeps startTime current so a pause can resume from it.
	 */
	private class ClockTimer extends CountDownTimer {

		public ClockTimer(long startTime, long interval) {
			super(startTime, interval);

		}



		@Override
		public void onFinish() {

			// With 3 rounds, the first clock end makes currentRound 2, which is at most 3, so a
			// rest follows; the third makes it 4 and ends the workout.
			currentRound++;

			// isPaused stops the listener queuing more moves during the rest or after the end, and
			// clearing the handler drops any move already queued.
			isPaused = true;
			handler.removeCallbacksAndMessages(null);

			mTextView_Clock.setText("");

			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);

			Log.v("TAG", "currentRound = " + currentRound);

			if (currentRound <= noOfRounds) {
				mTextView_Command.setText("Round has ended");
				mTextView_BigMoveName.setText("REST");
				restTimer = new RestTimer(20100, 1000);
				restTimer.start();
				// Hidden so the rest cannot be paused; RestTimer.onFinish shows the button again.
				mButton_start.setVisibility(View.INVISIBLE);

			} else {
				mTextView_Command.setText("Workout Complete");
				mButton_start.setText("DONE");
				// Replaces the activity's own click handling, so the button now only closes the
				// screen.
				mButton_start.setOnClickListener(new OnClickListener() {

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

			// Saved for Resume, which builds a new ClockTimer from this remaining time.
			startTime = millisUntilFinished;

			// For example, 125000 ms gives 125 s and shows "2 : 5"; seconds are not zero-padded.
			long timeToConvert = millisUntilFinished / 1000;
			long minutes = timeToConvert / 60;
			long seconds = timeToConvert % 60;
			mTextView_Clock.setText(String.valueOf(minutes) + " : " + seconds);
		}

	}



	/**
	 * Counts down the rest between rounds on the big move view, then starts the next round.
	 */
	private class RestTimer extends CountDownTimer {

		public RestTimer(long startTime, long interval) {
			super(startTime, interval);

		}



		@Override
		public void onFinish() {

			// start the main timer
			mTextView_Command.setVisibility(View.GONE);
			mLinearLayout_Command.setVisibility(View.VISIBLE);

			// The label is refreshed only now, so during the rest it still shows the round just
			// finished.
			updateRoundNumber();
			// Starts a full 180000 ms clock rather than using startTime, which holds the last tick
			// of the ended round.
			countDownTimer = new ClockTimer(180000, 1000);
			countDownTimer.start();

			// isPaused is cleared right after, before the first sound can finish, so its
			// completion continues the sequence.
			generateNewCommand();

			isPaused = false;

			mButton_start.setVisibility(View.VISIBLE);

		}



		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds left; for example, 20099 ms shows 20.
			long timeToConvert = millisUntilFinished / 1000;

			mTextView_BigSingleMove.setText("" + timeToConvert);

		}
	}



	/**
	 * For example, currentRound 2 of 3 shows "ROUND 2/3".
	 */
	public void updateRoundNumber() {
		Log.v("TAG", "updating round number : currentRound is " + currentRound);
		mTextView_noOfRounds.setText("ROUND " + currentRound + "/" + (noOfRounds));
	}



	@Override
	protected void onResume() {

		// Cleared so sounds play again, and a sound held back while paused starts.
		if (isSoundHeld) {
			isSoundHeld = false;
			mp.start();
		}
		// Cleared after the held-sound check, so later calls to playSound start their sounds at
		// once.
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
		// Released last, after the handler is cleared, so no queued playSound can reach the
		// released player.
		mp.release();

		super.onDestroy();
	}
}
