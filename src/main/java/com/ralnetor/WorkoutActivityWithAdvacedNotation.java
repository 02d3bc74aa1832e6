/*
 * Runs a timed punch-combination drill. Each round a three-minute clock counts down while the
 * screen draws random three-move combinations from weighted lists, shows them, and speaks each
 * move through one shared MediaPlayer. That player's completion listener drives the loop: it
 * advances currentPosition from 1 to 3 and posts the next move, or a fresh combination, on the
 * handler after a delay set by the stored speed preference. The start button toggles pause and
 * resume. When a round's clock ends, a rest timer runs before the next round, until the round
 * count passed in the launching intent is used up.
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
 * Serves as the click listener for the start/pause button only; the close button and the final
 * DONE button each get their own listener.
 */
public class WorkoutActivityWithAdvacedNotation extends Activity implements OnClickListener {

	private TextView mTextView_Clock;
	private TextView mTextView_Command;
	private TextView mTextView_FirstMove;
	private TextView mTextView_SecondMove;
	private TextView mTextView_ThirdMove;
	private TextView mTextView_BigSingleMove;
	private TextView mTextView_noOfRounds;
	private TextView mTextView_BigMoveName;
	private TextView mTextView_firstDesh;
	private TextView mTextView_secondDesh;

	private Button mButton_start;

	/**
	 * True until the first press of the start button, which always draws a new combination instead
	 * of replaying a move.
	 */
	private Boolean isFirstTimeStarted;
	/**
	 * Read by the completion listener: while true, a finished clip still advances currentPosition
	 * but posts nothing, so the sequence waits for resume.
	 */
	private Boolean isPaused;
	private LinearLayout mLinearLayout_Command;

	/**
	 * After initializeLists each list holds exactly 100 entries, so an index from
	 * GenerateRandomNumber (0 to 99) always hits, and a token's repeat count is its chance in
	 * percent.
	 */
	private List<String> mList_starting;
	/**
	 * The lists named after a move hold the candidates for the move that follows it, so each pick
	 * depends only on the move before.
	 */
	private List<String> mList_after1;
	private List<String> mList_after2;
	private List<String> mList_after3;
	private List<String> mList_after4;
	private List<String> mList_after5;
	private List<String> mList_after6;
	private List<String> mList_after7;
	private List<String> mList_after8;
	private List<String> mList_afterCover;
	private List<String> mList_afterDL;
	private List<String> mList_afterDR;
	private List<String> mList_afterSL;
	private List<String> mList_afterSR;
	/**
	 * Display names for the big move label, keyed by the same tokens as the sound map.
	 */
	private Map<String, String> map;
	private Map<String, Integer> mHashMap_soundFiles;
	/**
	 * Which move (1, 2 or 3) playSound handles next; only generateNewCommand and the completion
	 * listener set it, and they keep it within 1 to 3.
	 */
	protected int currentPosition;
	/**
	 * One player reused for every move clip; it is reset before each clip and released in
	 * onDestroy.
	 */
	private MediaPlayer mp;

	private ImageView webviewImage;

	private int noOfRounds;
	public static final String SPEED = "speed";
	private ClockTimer countDownTimer;
	private RestTimer restTimer;
	/** Runs the delayed moves, so a pause, a round's end or closing the screen can drop them. */
	private Handler handler = new Handler();
	/** True while a clip prepared during onPause waits for onResume to start it. */
	private boolean isSoundHeld;
	/**
	 * Tells onClick whether a press starts or resumes, or pauses; it stays true through the rest
	 * period, so the first press in the next round pauses.
	 */
	private boolean timerHasStarted = false;
	/**
	 * Remaining round time in milliseconds; onTick overwrites it, so after a pause the clock
	 * restarts from where it stopped rather than from three minutes.
	 */
	private long startTime = 3 * 60 * 1000; // 3 minutes
	/**
	 * Counts from 1 and is raised at each round's end before it is compared with noOfRounds.
	 */
	private int currentRound = 1;
	Button close;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_workout_activity_with_advaced_notation);
		instantiateWidgets();
		PlayWelcomeSound();
		// The lists and maps are filled before the button listener is attached, so no press can
		// reach generateNewCommand or playSound while they are still null.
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

	/**
	 * Plays the intro clip on a separate throwaway player, so the completion listener on mp is not
	 * triggered by it.
	 */
	private void PlayWelcomeSound() {
		MediaPlayer mPlayer = new MediaPlayer();
		int quick_workout_clip = R.raw.workout_quick;
		AssetFileDescriptor adf = getResources().openRawResourceFd(
				quick_workout_clip);
		// Released once the clip ends.
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		try {
			mPlayer.reset();
			mPlayer.setDataSource(adf.getFileDescriptor(),
					adf.getStartOffset(), adf.getDeclaredLength());
			adf.close();
			mPlayer.prepare();
			// isBackPressed is still false during onCreate, so the clip normally starts at once.
			if (isBackPressed == false) {
				mPlayer.start();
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
	 * Maps every token the move lists can yield to its spoken clip; playSound unboxes the lookup,
	 * so each token put in a list needs a key here.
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

	@Override
	public void onClick(View v) {

		// Hides the intro image on the first press; later presses find it already gone.
		if (webviewImage.getVisibility() == View.VISIBLE) {
			webviewImage.setVisibility(View.GONE);
		}

		if (!timerHasStarted) {
			isPaused = false;
			timerHasStarted = true;

			mButton_start.setText("Pause");

			// On resume startTime holds the time left at the last tick, e.g. 85000 ms after a
			// pause at 1 : 25, so the new clock continues from there.
			countDownTimer = new ClockTimer(startTime, 1000);

			countDownTimer.start();

			if (mLinearLayout_Command.getVisibility() != View.VISIBLE) {
				mLinearLayout_Command.setVisibility(View.VISIBLE);
				mTextView_Command.setVisibility(View.GONE);
			}

			if (isFirstTimeStarted) {
				isFirstTimeStarted = false;
				generateNewCommand();

			} else {
				// Position 1 means the last combination finished, so a new one is drawn. Otherwise
				// the move at currentPosition is played, which may already be the next move,
				// because the listener advances the position even while paused.
				if (currentPosition == 1) {
					generateNewCommand();
				} else {
					playSound();
				}
			}

		} else {

			// Clearing the handler drops any move or combination the listener has queued. A clip
			// already playing still finishes, and with isPaused true its completion only advances
			// the position.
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
	 * Builds a chain of three moves: the first comes from mList_starting, the second from the list
	 * for the first, and the third from the list for the second. Example: a draw of 70 lands in
	 * the last 60 entries of mList_starting and gives "1", so the second move comes from
	 * mList_after1.
	 */
	private void generateNewCommand() {
		mTextView_FirstMove.setText(""
				+ mList_starting.get(GenerateRandomNumber()));
		if (mTextView_FirstMove
				.getText()
				.toString()
				.trim()
				.equalsIgnoreCase("1")) {
			// The first-move branches cover the only tokens mList_starting holds (1, 2, 3, 8, SL,
			// SR), so the second move is always set.
			mTextView_SecondMove.setText(""
					+ mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("2")) {
			mTextView_SecondMove.setText(""
					+ mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("3")) {
			mTextView_SecondMove.setText(""
					+ mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("8")) {
			mTextView_SecondMove.setText(""
					+ mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("SL")) {
			mTextView_SecondMove.setText(""
					+ mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("SR")) {
			mTextView_SecondMove.setText(""
					+ mList_afterSR.get(GenerateRandomNumber()));
		}
		if (mTextView_SecondMove
				.getText()
				.toString()
				.trim()
				.equalsIgnoreCase("1")) {
			// The second move can be any of the 13 tokens, and each has a branch here, so the
			// third move is always set.
			mTextView_ThirdMove.setText(""
					+ mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("2")) {
			mTextView_ThirdMove.setText(""
					+ mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("3")) {
			mTextView_ThirdMove.setText(""
					+ mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("4")) {
			mTextView_ThirdMove.setText(""
					+ mList_after4.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("5")) {
			mTextView_ThirdMove.setText(""
					+ mList_after5.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("6")) {
			mTextView_ThirdMove.setText(""
					+ mList_after6.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("7")) {
			mTextView_ThirdMove.setText(""
					+ mList_after7.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("8")) {
			mTextView_ThirdMove.setText(""
					+ mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("SL")) {
			mTextView_ThirdMove.setText(""
					+ mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("SR")) {
			mTextView_ThirdMove.setText(""
					+ mList_afterSR.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("DL")) {
			mTextView_ThirdMove.setText(""
					+ mList_afterDL.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("DR")) {
			mTextView_ThirdMove.setText(""
					+ mList_afterDR.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim()
				.equalsIgnoreCase("C")) {
			mTextView_ThirdMove.setText(""
					+ mList_afterCover.get(GenerateRandomNumber()));
		}

		// A slip or duck followed by a punch number is shown joined without a dash, e.g. SL then
		// 3. C counts as neither kind, so it always keeps its dashes.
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

		// Resetting the position before playSound makes it speak the first move; the completion
		// listener then walks through 2 and 3.
		currentPosition = 1;
		playSound();

	}

	/**
	 * Punch tokens 1 to 8; C and the slip and duck tokens are not numeric.
	 */
	private boolean isNumeric(String n) {
		return n.equalsIgnoreCase("1") || n.equalsIgnoreCase("2")
				|| n.equalsIgnoreCase("3") || n.equalsIgnoreCase("4")
				|| n.equalsIgnoreCase("5") || n.equalsIgnoreCase("6")
				|| n.equalsIgnoreCase("7") || n.equalsIgnoreCase("8");
	}

	/**
	 * Only the four slip and duck tokens count here; C does not.
	 */
	private boolean isAlphabetic(String n) {
		return n.equalsIgnoreCase("DL") || n.equalsIgnoreCase("DR")
				|| n.equalsIgnoreCase("SR") || n.equalsIgnoreCase("SL");
	}

	/**
	 * Updates the big display for the move at currentPosition, then plays its clip on mp. A slip
	 * or duck followed by a punch is shown as one pair when the first of them comes up, and the
	 * display is left as is when the punch's turn comes, though its clip still plays. Example: SL,
	 * 5, C shows SL5 with "Slip Left + Left Uppercut" at position 1, keeps it at 2, and shows C
	 * with "Cover" at 3.
	 */
	private void playSound() {

		if (mTextView_BigSingleMove.getVisibility() != View.VISIBLE) {
			mTextView_BigSingleMove.setVisibility(View.VISIBLE);
		}

		// Each of positions 1 to 3 has a case below that assigns resId.
		int resId = 0;
		switch (currentPosition) {
		case 1:
			resId = mHashMap_soundFiles.get(mTextView_FirstMove.getText()
					.toString());

			if (isAlphabetic(mTextView_FirstMove.getText().toString().trim())
					&& isNumeric(mTextView_SecondMove.getText().toString()
							.trim())) {
				mTextView_BigSingleMove.setText(mTextView_FirstMove.getText()
						.toString().trim()
						+ mTextView_SecondMove.getText().toString().trim());
				mTextView_BigMoveName.setText(map.get(mTextView_FirstMove
						.getText().toString())
						+ " + "
						+ map.get(mTextView_SecondMove.getText().toString()));
			} else {
				mTextView_BigSingleMove
						.setText(""
								+ mTextView_FirstMove.getText().toString()
										.trim());
				mTextView_BigMoveName.setText(""
						+ map.get(mTextView_FirstMove.getText().toString()));
			}
			break;

		case 2:

			resId = mHashMap_soundFiles.get(mTextView_SecondMove.getText()
					.toString());

			if (isAlphabetic(mTextView_FirstMove.getText().toString().trim())
					&& isNumeric(mTextView_SecondMove.getText().toString()
							.trim())) {
				// already shown together with the first move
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
				// already shown together with the second move
			} else {
				mTextView_BigSingleMove.setText(""
						+ mTextView_ThirdMove.getText().toString().trim());
				mTextView_BigMoveName.setText(""
						+ map.get(mTextView_ThirdMove.getText().toString()));
			}

			break;
		}

		if (mTextView_BigMoveName.getVisibility() != View.VISIBLE) {
			mTextView_BigMoveName.setVisibility(View.VISIBLE);
		}

		// openRawResourceFd gives an offset and length inside the packaged resources, which is why
		// setDataSource takes all three. The reset returns mp to its idle state, so a player that
		// has finished or failed can be loaded again.
		AssetFileDescriptor adf = getResources().openRawResourceFd(resId);
		try {
			mp.reset();
			mp.setDataSource(adf.getFileDescriptor(), adf.getStartOffset(),
					adf.getDeclaredLength());
			adf.close();
			mp.prepare();

			// When the activity is paused the clip is still prepared but not started; onResume
			// starts it.
			isSoundHeld = isBackPressed;
			if (isBackPressed == false) {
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
	 * Math.random lies in [0, 1), so this returns 0 to 99; e.g. 0.537 gives 53. The bound has to
	 * match the 100-entry size of every move list.
	 */
	private int GenerateRandomNumber() {
		int min = 0;
		int max = 100;

		int position = min + (int) (Math.random() * ((max - min)));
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
	 * Besides binding views, this creates mp with the listener that drives the move sequence and
	 * reads the round count from the intent, so it must run before any sound or round display.
	 */
	private void instantiateWidgets() {
		mButton_start = (Button) findViewById(R.id.amwan_workout_button_begin);
		mTextView_Clock = (TextView) findViewById(R.id.awwan_textview_timer);
		mTextView_Command = (TextView) findViewById(R.id.awwan_textview_title);
		mTextView_FirstMove = (TextView) findViewById(R.id.awwan_textview_First_Move);
		mTextView_SecondMove = (TextView) findViewById(R.id.awwan_textview_Second_Move);
		mTextView_ThirdMove = (TextView) findViewById(R.id.awwan_textview_Third_Move);
		mTextView_BigSingleMove = (TextView) findViewById(R.id.awwan_textview_Big_Single_Move);
		mTextView_noOfRounds = (TextView) findViewById(R.id.awwan_textview_round);
		mTextView_BigMoveName = (TextView) findViewById(R.id.awwan_textview_Big_Single_Move_name);
		mTextView_firstDesh = (TextView) findViewById(R.id.awwan_first_desh);
		mTextView_secondDesh = (TextView) findViewById(R.id.awwan_second_desh);

		mLinearLayout_Command = (LinearLayout) findViewById(R.id.awwan_layout_command);
		webviewImage = (ImageView) findViewById(R.id.awwan_webview_icon);
		close = (Button) findViewById(R.id.amwan_close_btn);

		isFirstTimeStarted = true;

		if (mp == null) {
			mp = new MediaPlayer();
		}

		// Runs after every move clip. It advances currentPosition and, unless paused, queues the
		// next move; after the third move it resets to 1 and queues a new combination after a
		// longer gap.
		mp.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {

				// The preference is read on every completion, so a change of speed takes effect
				// from the next clip.
				SharedPreferences settings = getSharedPreferences("MyPref", MODE_PRIVATE);
				String speedValue = settings.getString("SPEED", "");

				// The delay grows as the speed value drops. "160" plays the next move at once,
				// "60" waits 1200 ms. An empty value is treated like "100".
				if (currentPosition < 3) {
					// Within a combination, 140 waits 200 ms, 120 waits 400 ms, 100 waits 750 ms
					// and 80 waits 1000 ms. A stored value outside the six listed queues nothing,
					// and the sequence stops there.
					currentPosition = currentPosition + 1;
					if (isPaused == false) {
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
					// Between combinations the gap is longer: 1000 ms at 160, rising by 200 ms per
					// step to 2000 ms at 60, so 100 or an empty value waits 1600 ms.
					currentPosition = 1;
					if (isPaused == false) {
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
		// Not paused before the first press, so the first completion can queue moves.
		isPaused = false;

		Intent intent = getIntent();
		// The launching intent must carry extras; getInt gives 0 if the key is absent, and then
		// the first round's end goes straight to Workout Complete.
		noOfRounds = intent.getExtras().getInt("noOfRounds");
		updateRoundNumber();
	}

	/**
	 * Fills each list with repeated tokens, so the repeat counts act as weights. For every list,
	 * each loop's bound times the number of adds it makes there sums to exactly 100. Example:
	 * mList_starting gets 5×3 + 10 + 15 + 60 = 100, giving 1 a 60% chance, 2 15%, 3 10% and 8, SL
	 * and SR 5% each. Changing one count means rebalancing that list back to 100.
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

		for (int i = 0; i < 60; i++) {
			// The 60 copies make 1 the most likely opening move.
			mList_starting.add("1");
		}
	}

	/**
	 * Counts down one round, updating the clock each second and deciding at the end between rest
	 * and finishing the workout.
	 */
	private class ClockTimer extends CountDownTimer {

		public ClockTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {

			// The round number is raised before the check, so with 3 rounds the end of round 3
			// gives 4, which exceeds 3 and ends the workout.
			currentRound = currentRound + 1;
			// Setting isPaused and clearing the handler stops a clip that finishes during the rest
			// from queuing further moves.
			isPaused = true;
			handler.removeCallbacksAndMessages(null);
			mTextView_Clock.setText("");
			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);

			Log.v("TAG", "currentRound = " + currentRound);
			if (currentRound <= noOfRounds) {
				mTextView_Command.setText("Round has ended");
				mTextView_BigMoveName.setText("REST");
				// 10 × 2010 = 20100 ms, slightly over 20 s, so the first tick shows 20.
				restTimer = new RestTimer(10 * 2010, 1000);
				restTimer.start();
				// The button is hidden during the rest, so the rest cannot be paused.
				mButton_start.setVisibility(View.INVISIBLE);
			} else {
				mTextView_Command.setText("Workout Complete");
				mButton_start.setText("DONE");
				// Swaps the button's listener, so after the last round it closes the screen
				// instead of toggling pause.
				mButton_start.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();

					}
				});
				mTextView_BigMoveName.setVisibility(View.GONE);
				mTextView_BigSingleMove.setVisibility(View.GONE);
			}

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Saved so that a resume after a pause can build a new timer with exactly the time
			// left.
			startTime = millisUntilFinished;
			// Example: 125000 ms gives 125 seconds, 2 minutes and 5 left over, shown as "2 : 5"
			// with no zero padding.
			long seconds = (millisUntilFinished / 1000);
			long minutes = seconds / 60;
			seconds = seconds % 60;
			mTextView_Clock.setText(new StringBuilder(String.valueOf(minutes))
					.append(" : ").append(seconds).toString());
		}
	}

	/**
	 * Counts down the rest between rounds, then starts the next round.
	 */
	private class RestTimer extends CountDownTimer {

		public RestTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			mTextView_Command.setVisibility(View.GONE);
			mLinearLayout_Command.setVisibility(View.VISIBLE);
			// currentRound was already raised by the round clock, so this shows the round about to
			// begin, e.g. "ROUND 2/3".
			updateRoundNumber();
			// Every new round gets the full three minutes; startTime then follows this timer's
			// ticks.
			countDownTimer = new ClockTimer(3 * 60 * 1000, 1000);
			countDownTimer.start();
			generateNewCommand();
			// Cleared once the first clip of the round is under way, so its completion can queue
			// the next move.
			isPaused = false;
			mButton_start.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			long seconds = (millisUntilFinished / 1000);
			// The rest countdown is shown in the big move view while the name view reads REST.
			mTextView_BigSingleMove.setText("" + seconds);
		}
	}

	/**
	 * Set while the activity is paused. playSound then prepares clips without starting them, and
	 * onResume starts the held one.
	 */
	private boolean isBackPressed;

	@Override
	protected void onPause() {
		isBackPressed = true;
		super.onPause();
	}

	/**
	 * Shows the current and total rounds, e.g. "ROUND 1/3".
	 */
	public void updateRoundNumber() {
		Log.v("TAG", "updating round number : currentRound is " + currentRound);
		mTextView_noOfRounds.setText("ROUND " + currentRound + "/" + noOfRounds);
	}

	@Override
	protected void onResume() {
		// Starts a clip that was prepared while the screen was paused, so the move sequence picks
		// up where it stopped.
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
		// The player is released only after the timers and handler are cleared, so no queued move
		// can reach playSound on a released player.
		mp.release();
		super.onDestroy();
	}
}
