/*
 * Runs a timed drill screen that voices random three-move combinations of punch, slip, duck and
 * cover codes over rounds separated by rests. Start calls onClick, which starts a ClockTimer and
 * generateNewCommand. playSound plays each move on the shared MediaPlayer, and its completion
 * listener advances currentPosition from 1 to 3, then schedules the next move or a fresh
 * combination after a delay taken from the stored speed preference. When a round's clock ends, a
 * RestTimer runs and then starts the next round, until currentRound passes noOfRounds. The click
 * handler, both timers and the listener all read and change currentPosition, isPaused,
 * isBackPressed and the shared handler.
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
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
import java.util.List;
import java.util.Map;

/**
 * Holds the whole drill state in fields that the click handler, both timers and the player's
 * completion listener read and change.
 */
public class WorkoutActivity extends Activity implements View.OnClickListener {
	

	
	private Button mButton_start;
	/**
	 * Pool for the first move of a combination, where repetition sets the weight: "1" is added 60
	 * times out of 100 entries, so a combination opens with it 60% of the time, while "8", "SL"
	 * and "SR" get 5 entries each.
	 */
	private List<String> mList_starting;
	/**
	 * Pools for the move that follows the code in the name, so after1 follows "1" and afterCover
	 * follows "C". generateNewCommand indexes them with 0..99, so each one must keep exactly 100
	 * entries.
	 */
	private List<String> mList_after1;
	private List<String> mList_afterSL, mList_afterDL, mList_after7, mList_after5, mList_after6;
	private List<String> mList_after8;
	private List<String> mList_afterSR, mList_afterDR, mList_afterCover, mList_after2, mList_after3, mList_after4;
	/**
	 * Maps a move code to the name shown under the big move, e.g. "SL" to "Slip Left".
	 */
	private java.util.Map<String, String>map;

	private MediaPlayer mp;
	private TextView mTextView_Clock;
	private TextView mTextView_Command;
	private TextView mTextView_FirstMove;
	private TextView mTextView_SecondMove;
	private TextView mTextView_ThirdMove;
	private TextView mTextView_noOfRounds;
	private TextView mTextView_BigMoveName;
	private LinearLayout mLinearLayout_Command;
	private TextView mTextView_BigSingleMove;
	/**
	 * Maps a move code to its raw clip. playSound unboxes the lookup, so every code in the pools
	 * needs an entry here.
	 */
	private Map<String, Integer>mHashMap_soundFiles;
	private ImageView webviewImage;
	ImageView gotoStoreImage;
	private ClockTimer countDownTimer;
	private RestTimer restTimer;
	/** Runs the delayed moves, so a pause, a round's end or closing the screen can drop them. */
	private Handler handler = new Handler();
	/** True while a clip prepared during onPause waits for onResume to start it. */
	private boolean isSoundHeld;
	/**
	 * Remaining round time in ms, 3 * 60 * 1000 = 180000 at first. onTick overwrites it, so Resume
	 * starts a new ClockTimer from where Pause stopped.
	 */
	private long startTime = 3 * 1 * 60 * 1000;
	/**
	 * True while the round clock runs. onClick uses it to choose between start or resume and
	 * pause.
	 */
	private boolean timerHasStarted = false;

	/**
	 * Which of the three moves (1 to 3) playSound voices next. The completion listener advances it
	 * and wraps 3 back to 1.
	 */
	protected int currentPosition;
	public static final String SPEED = "speed";
	/**
	 * isPaused stops the completion listener from scheduling the next move. isFirstTimeStarted
	 * makes the very first Start draw a fresh combination.
	 */
	private Boolean isPaused, isFirstTimeStarted;
	/**
	 * Read from the launching Intent. It also picks the intro clip in onCreate.
	 */
	private int noOfRounds;
	private int currentRound = 1;
	Button close;

	/**
	 * True between onPause and onResume. While it is set, clips are prepared but not started.
	 */
	private boolean isBackPressed;
	/**
	 * Raw resource of the intro clip, chosen from noOfRounds.
	 */
	int quick_workout_clip;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_workouts);
		
		// Must run first, because it reads noOfRounds from the Intent for the branch below and
		// creates the shared player.
		instantiateWidgets();
		
		// Only 1, 4, 8 and 12 rounds have an intro clip, so any other count starts silently.
		if(noOfRounds == 1){
			quick_workout_clip = R.raw.workout_quick;
			PlayWelcomeSound();
		}else if(noOfRounds == 4){
			quick_workout_clip = R.raw.workout_short;
			PlayWelcomeSound();
		}else if(noOfRounds == 8){
			quick_workout_clip = R.raw.workout_long;
			PlayWelcomeSound();
		}else if(noOfRounds == 12){
			quick_workout_clip = R.raw.workout_infernal;
			PlayWelcomeSound();
		}
		
		
		
		// The pools and both maps are built before the Start listener is attached, so no click can
		// reach generateNewCommand while they are still null.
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
	private void PlayWelcomeSound() {
		// Uses its own player, so the intro does not take over mp, whose completion listener
		// drives the move sequence.
		MediaPlayer mPlayer = new MediaPlayer();
		AssetFileDescriptor adf = getResources().openRawResourceFd(quick_workout_clip);
		// Released once the clip ends.
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		try 
		{
			mPlayer.reset();
			// The offset and length select this clip inside the packed resource file. The
			// descriptor can be closed once the player holds the data source.
			mPlayer.setDataSource(adf.getFileDescriptor(), adf.getStartOffset(), adf.getDeclaredLength());
			adf.close();
			// Prepares synchronously. The catches only log, so a failing clip leaves the screen
			// without an intro.
			mPlayer.prepare();
			if(!isBackPressed){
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
	private void addItemtoMoveSoundFile() {
		
		// Keys must match the move codes used in the pools and in map.
		mHashMap_soundFiles = new java.util.HashMap<String,Integer>();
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
		// Any tap on Start also hides the link image.
		if(webviewImage.getVisibility() == View.VISIBLE){
			webviewImage.setVisibility(View.GONE);
		}
		
		// A stopped clock means a first start or a resume. The new ClockTimer counts down from
		// startTime, the saved remaining time.
		if (!(timerHasStarted)) {
			isPaused = false;
			timerHasStarted = true;
			mButton_start.setText("Pause");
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
				// A value of 1 means the pause came just before or right after a full combination,
				// so a new one is drawn. Otherwise the move that currentPosition points at is
				// voiced, which continues the interrupted combination.
				if (currentPosition == 1) {
					generateNewCommand();
				}
				else {
					playSound();
				}

			}
		} else {
			// Pausing cancels the clock and drops delayed moves from handler. A clip already
			// playing still finishes, but because isPaused is set its completion only advances
			// currentPosition.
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
	 * The first code comes from mList_starting, the second from the pool keyed by the first, and
	 * the third from the pool keyed by the second, each with a fresh index. Example: a first move
	 * of "SL" draws from mList_afterSL, which holds only "SR", "5", "7", "1" and "3", so the third
	 * move comes from one of those pools.
	 */
	private void generateNewCommand() {
		// The branches below cover "1", "2", "3", "8", "SL" and "SR", which are exactly the codes
		// mList_starting holds.
		mTextView_FirstMove.setText(""+mList_starting.get(GenerateRandomNumber()));
		if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_SecondMove.setText(""+mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_SecondMove.setText(""+mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_SecondMove.setText(""+mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_SecondMove.setText(""+mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_SecondMove.setText(""+mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_SecondMove.setText(""+mList_afterSR.get(GenerateRandomNumber()));
		}
		if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_ThirdMove.setText(""+mList_after1.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_ThirdMove.setText(""+mList_after2.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_ThirdMove.setText(""+mList_after3.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("4")) {
			mTextView_ThirdMove.setText(""+mList_after4.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("5")) {
			mTextView_ThirdMove.setText(""+mList_after5.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("6")) {
			mTextView_ThirdMove.setText(""+mList_after6.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("7")) {
			mTextView_ThirdMove.setText(""+mList_after7.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_ThirdMove.setText(""+mList_after8.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_ThirdMove.setText(""+mList_afterSL.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_ThirdMove.setText(""+mList_afterSR.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DL")) {
			mTextView_ThirdMove.setText(""+mList_afterDL.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DR")) {
			mTextView_ThirdMove.setText(""+mList_afterDR.get(GenerateRandomNumber()));
		} else if (mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("C")) {
			mTextView_ThirdMove.setText(""+mList_afterCover.get(GenerateRandomNumber()));
		}
		// Resets to the first move and voices it. The completion listener then plays moves 2 and
		// 3.
		currentPosition = 1;
		playSound();
	}

	/**
	 * Voices the move at currentPosition: it shows the code large, looks up its name in map and
	 * its clip in mHashMap_soundFiles, and plays it on the shared mp.
	 */
	private void playSound() {
		int soundId =0;
		if(mTextView_BigSingleMove.getVisibility()!=View.VISIBLE)
		{
			mTextView_BigSingleMove.setVisibility(View.VISIBLE);
		}
		
		switch(currentPosition){
		
		case 1:
			soundId = mHashMap_soundFiles.get(mTextView_FirstMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_FirstMove.getText().toString().trim());
			break;
			
		case 2:
			soundId = mHashMap_soundFiles.get(mTextView_SecondMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_SecondMove.getText().toString().trim());
			break;
			
		case 3:
			soundId = mHashMap_soundFiles.get(mTextView_ThirdMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_ThirdMove.getText().toString().trim());
			break;
		}
		
		
			if(mTextView_BigMoveName.getVisibility()!=View.VISIBLE)
				{
					mTextView_BigMoveName.setVisibility(View.VISIBLE);
				}
			
			// The name lookup keys on the big code just set, so it always describes the same move
			// as the clip.
			mTextView_BigMoveName.setText(""+map.get(mTextView_BigSingleMove.getText().toString()));
			AssetFileDescriptor adf = getResources().openRawResourceFd(soundId);
			try {
				// reset is needed because mp is reused for every move, and setDataSource is only
				// accepted from the idle state.
				mp.reset();
				mp.setDataSource(adf.getFileDescriptor(),
						adf.getStartOffset(), adf.getDeclaredLength());
				adf.close();
				mp.prepare();
				// After onPause the clip is prepared but not started; onResume starts it.
				isSoundHeld = isBackPressed;
				if(!isBackPressed){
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
	 * Counts down one round, ticking each second. onTick keeps startTime in step and shows the
	 * time, and onFinish either starts a rest or ends the workout.
	 */
	private class ClockTimer extends CountDownTimer {
		public ClockTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// currentRound is raised before the check. With noOfRounds 4, the end of round 4 makes
			// it 5 and the workout completes, while the end of round 3 makes it 4 and a rest
			// follows.
			currentRound++;
			isPaused = true;
			// Drops delayed moves so that no combination is voiced during the rest.
			handler.removeCallbacksAndMessages(null);
			mTextView_Clock.setText("");

			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);
			Log.v("TAG", "currentRound = "+currentRound);
			if (currentRound <= noOfRounds) {
				mTextView_Command.setText("Round has ended");
				mTextView_BigMoveName.setText("REST");
				// 1 * 20 * 5 * 201 = 20100 ms, so the rest shows about 20 seconds counting down.
				restTimer = new RestTimer(1 * 20 * 5 * 201, 1000);
				restTimer.start();
				// Start is hidden during the rest so the round cannot be paused or restarted from
				// it.
				mButton_start.setVisibility(View.INVISIBLE);
			} else {
				mTextView_Command.setText("Workout Complete");
				mButton_start.setText("DONE");
				// The Start listener is replaced, so the final tap closes the screen.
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

		@Override
		public void onTick(long millisUntilFinished) {
			startTime = millisUntilFinished;

			// Integer division splits the ms: 125000 gives 125 s, shown as "2 : 5", since seconds
			// are not zero padded.
			long minutes = (millisUntilFinished / 1000) / 60;
			long seconds = (millisUntilFinished / 1000) % 60;
			mTextView_Clock.setText(new StringBuilder().append(minutes)
					.append(" : ").append(seconds).toString());

		}
	}

	/**
	 * Counts down the pause between rounds in the big move field, then starts the next round.
	 */
	private class RestTimer extends CountDownTimer {
		public RestTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mTextView_Command.setVisibility(View.GONE);
			mLinearLayout_Command.setVisibility(View.VISIBLE);
			// ClockTimer.onFinish already raised currentRound, so the label now shows the coming
			// round.
			updateRoundNumber();
			// Each new round gets a fresh 180000 ms clock instead of startTime.
			countDownTimer = new ClockTimer(3 * 1 * 60 * 1000, 1000);
			countDownTimer.start();
			generateNewCommand();
			isPaused = false;
			mButton_start.setVisibility(View.VISIBLE);

		}

		@Override
		public void onTick(long millisUntilFinished) {
			long secondsLeft = millisUntilFinished / 1000;
			// e.g. 15400 ms left shows "15".
			mTextView_BigSingleMove.setText(""+secondsLeft);

		}
	}

	private void instantiateWidgets() {

		mButton_start = (Button) findViewById(R.id.am_workout_button_begin);
		mTextView_Clock = (TextView) findViewById(R.id.aw_textview_timer);
		mTextView_Command = (TextView) findViewById(R.id.aw_textview_title);
		mTextView_FirstMove = (TextView) findViewById(R.id.aw_textview_First_Move);
		mTextView_SecondMove = (TextView) findViewById(R.id.aw_textview_Second_Move);
		mTextView_ThirdMove = (TextView) findViewById(R.id.aw_textview_Third_Move);
		mTextView_BigSingleMove = (TextView) findViewById(R.id.aw_textview_Big_Single_Move);
		mTextView_noOfRounds = (TextView) findViewById(R.id.aw_textview_round);
		mTextView_BigMoveName = (TextView) findViewById(R.id.aw_textview_Big_Single_Move_name);
		mLinearLayout_Command = (LinearLayout) findViewById(R.id.aw_layout_command);
		webviewImage = (ImageView) findViewById(R.id.aw_webview_icon);
		gotoStoreImage = (ImageView) findViewById(R.id.aw_webview_icon);
		close = (Button) findViewById(R.id.am_close_btn);
		// The first Start clears this, so later resumes can continue the current combination.
		isFirstTimeStarted = true;

		webviewImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://workout-site.example/")));
		

			}
		});

		// mp is created once here and reused for every move until onDestroy releases it.
		if (mp == null) {
			mp = new MediaPlayer();
		}
		// Drives the drill. After each clip it advances currentPosition and, unless paused,
		// schedules the next move, or after the third move a new combination, with a delay set by
		// the stored speed.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {

				SharedPreferences appSettings = getSharedPreferences("MyPref",
						Context.MODE_PRIVATE);
				// Read on every completion, so a speed change takes effect at the next move. The
				// value is the empty string when never set.
				String speed = appSettings.getString("SPEED", "");
				if (currentPosition < 3) {

					currentPosition++;
					if (!(isPaused)) {
						// Gap before moves 2 and 3: "160" plays at once, "140" waits 80 ms, "120"
						// 130 ms, "100" or unset 170 ms, "80" 800 ms and "60" 1000 ms. Any other
						// value schedules nothing.
						if (speed.equalsIgnoreCase("160")) {
							playSound();
						} else if (speed.equalsIgnoreCase("140")) {

							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 80);

						} else if (speed.equalsIgnoreCase("120")) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 130);

						} else if (speed.equalsIgnoreCase("100")
								|| speed.equals("")) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 170);

						} else if (speed.equalsIgnoreCase("80")) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 800);
						} else if (speed.equalsIgnoreCase("60")) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 1000);
						}
					}
				} else {
					// Wraps to 1 before the new combination is drawn, so a pause in this gap makes
					// onClick draw a fresh one on resume.
					currentPosition = 1;
					if (!(isPaused)) {

						// The gap after the third move grows as the speed drops, in 200 ms steps
						// from 1000 ms at "160" to 2000 ms at "60".
						if (speed.equalsIgnoreCase("160")) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1000);

						} else if (speed.equalsIgnoreCase("140")) {
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1200);

						} else if (speed.equalsIgnoreCase("120")) {

							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1400);

						} else if (speed.equalsIgnoreCase("100")
								|| speed.equals("")) {

							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1600);

						} else if (speed.equalsIgnoreCase("80")) {

							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1800);

						} else if (speed.equalsIgnoreCase("60")) {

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
		// Needs a launching Intent that carries extras. A missing "noOfRounds" key reads as 0.
		noOfRounds = intent.getExtras().getInt("noOfRounds");
		// Must follow the read above, since the label shows "ROUND current/total".
		updateRoundNumber();

	}

	/**
	 * Each pool is filled by loops whose counts set the weights out of 100. For example,
	 * mList_after4 gets 5 "C", 15 "5", 20 "SR", 20 "DR" and 40 "3".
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
		
		// Loop counts are the weights. Changing one needs a matching change elsewhere in the same
		// list to keep it at 100 entries.
		for(int i=0;i<5;i++)
		{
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
		for(int i=0;i<10;i++)
		{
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
			for(int i=0;i<15;i++)
			{
				mList_after3.add("6");
				mList_starting.add("2");
				mList_after1.add("1");
				mList_after2.add("7");
				mList_after4.add("5");
				mList_after7.add("3");
				
			}
			
			for(int i=0;i<20;i++)
			{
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
			for(int i=0;i<25;i++)
			{
				mList_afterDL.add("7");
				mList_afterSR.add("6");
				mList_after1.add("2");
				mList_after8.add("3");
				mList_afterSL.add("1");
				mList_afterSL.add("3");
				mList_afterDR.add("4");
			}
			for(int i=0;i<30;i++)
			{
				mList_after7.add("8");
				mList_after6.add("5");
				mList_after5.add("2");
				mList_after2.add("3");
				mList_after3.add("2");
				mList_after6.add("3");
			}
			for(int i=0;i<35;i++)
			{
				mList_afterCover.add("2");
				mList_afterCover.add("3");
				mList_after8.add("7");
			}
			for(int i=0;i<40;i++)
			{
				mList_after4.add("3");
			}
			for(int i=0;i<45;i++)
			{
				mList_afterSR.add("2");
				mList_afterDL.add("3");
				mList_afterDR.add("2");
			}
			for(int i=0;i<60;i++)
			{
				mList_starting.add("1");
			}
			
	}
	
	// Random index in 0..99; every move list holds 100 entries
	private int GenerateRandomNumber() {

		int min = 0;
		// Math.random() lies in [0, 1), so the cast floors the result, e.g. 0.999 * 100 = 99.9
		// becomes 99.
		int currentNumber= min + (int)(Math.random() * 100);
		return currentNumber;
	}
	//===========================================================================================
	
	private void addItemstoListMove() {
		
		// Used only for display, through playSound. A code missing here would show as "null" under
		// the move.
		map = new java.util.HashMap<String, String>();
		map.put("1","Jab");
		map.put("2","Right");
		map.put("3","Left Hook");
		map.put("4","Right Hook");
		map.put("5","Left Uppercut");
		map.put("6","Right Uppercut");
		map.put("7","Shovel Hook");
		map.put("8","Overhead Right");
		map.put("SL","Slip Left");
		map.put("SR","Slip Right");
		map.put("DL","Duck Left");
		map.put("DR","Duck Right");
		map.put("C","Cover");
		
		
	}
	
	
	

	@Override
	protected void onPause() {
		// playSound and PlayWelcomeSound check this flag, so a move reached while the screen is in
		// the background is prepared but not started.
		isBackPressed = true;
		super.onPause();
	}

	public void updateRoundNumber() {
		Log.v("TAG","updating round number : currentRound is "+currentRound);
		// e.g. round 2 of 8 shows "ROUND 2/8".
		mTextView_noOfRounds.setText("ROUND " + currentRound + "/" + noOfRounds);
	}
	@Override
	protected void onResume() {
		// Starts the clip held back during the pause, then clears the flag so that later resumes
		// do not replay it.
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
		// mp is released only after the handler is cleared, so no queued playSound can reach a
		// released player.
		mp.release();
		super.onDestroy();
	}
}
