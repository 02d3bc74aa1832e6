/*
 * Runs a timed drill screen. The start button starts or pauses a three-minute round clock. While
 * the clock runs, the screen shows a random eight-move combination, plays a raw sound clip for
 * each move and shows the current move enlarged. generateNewCommand builds the combination as a
 * weighted random walk over fourteen 100-entry lists, then calls playSound for slot one. The
 * MediaPlayer's completion listener then advances currentPosition and queues the next playSound,
 * or a new combination after the eighth move, with a delay taken from the stored speed preference.
 * The shared state is isPaused, currentPosition and the Handler queue; pause, round end and
 * onDestroy all clear that queue to halt the chain. When a round ends, a 20-second rest timer runs
 * and then starts the next round, until the round count passed in the launching Intent is used up.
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

/**
 * The activity is its own click listener, and only the start button is registered with it, so
 * onClick always means start, pause or resume.
 */
public class Workout8ActivityWithAdvancedNotation extends Activity implements View.OnClickListener {

	/**
	 * Button that ends the screen at any time; its listener is set in onCreate and simply finishes
	 * the activity.
	 */
	Button close ;
	/**
	 * Start/Pause/Resume toggle handled by onClick. It is hidden during the rest between rounds,
	 * and after the last round its listener is replaced with one that finishes the activity.
	 */
	private Button mButton_start;
	/**
	 * First of eight move slots. Their texts are the combination's state: generateNewCommand reads
	 * each slot to pick the next one, and playSound reads them to choose the clip and the enlarged
	 * text, so they hold data, not just display.
	 */
	private TextView mTextView_FirstMove;
	private TextView mTextView_SecondMove;
	private TextView mTextView_ThirdMove; 
	private TextView mTextView_FourthMove;
	private TextView mTextView_FifthMove; 
	private TextView mTextView_SixthMove; 
	private TextView mTextView_SeventhMove; 
	private TextView mTextView_EighthMove; 
	/**
	 * Shows the round's remaining time as minutes and seconds; blanked when a round ends.
	 */
	private TextView mTextView_Clock;
	/**
	 * Status message such as the paused prompt, round end or workout complete; it is shown while
	 * the move row is hidden, and the other way round.
	 */
	private TextView mTextView_Command;
	/**
	 * Enlarged code of the move being played, or a merged pair such as SL2; during rest it shows
	 * the rest countdown in seconds.
	 */
	private TextView mTextView_BigSingleMove;
	/**
	 * Full name of the enlarged move from map, two names joined by " + " for a merged pair, or
	 * REST during the break.
	 */
	private TextView mTextView_BigMoveName;

	/**
	 * Current round clock. A new instance is made on every start or resume and at each new round,
	 * so pause and onDestroy cancel only the latest one.
	 */
	private ClockTimer countDownTimer;
	/**
	 * Break timer between rounds; only created when rounds remain.
	 */
	private RestTimer restTimer;
	/** Runs the delayed moves, so a pause, a round's end or closing the screen can drop them. */
	private Handler handler = new Handler();
	/** True while a clip prepared during onPause waits for onResume to start it. */
	private boolean isSoundHeld;
	private ImageView webviewImage;
	private LinearLayout mLinearLayout_Command;
	/**
	 * Read by the completion listener. While it is true, a finished clip still advances
	 * currentPosition but queues nothing, which is how pause and round end stop the move chain.
	 */
	private Boolean isPaused;
	/**
	 * True until the first start press, which must build a combination because none exists yet;
	 * set in instantiateWidgets.
	 */
	private Boolean isFirstTimeStarted;
	/**
	 * One player reused for every clip: reset before each new data source and released in
	 * onDestroy.
	 */
	private MediaPlayer mp;
	/**
	 * Milliseconds left in the round. ClockTimer.onTick overwrites it each tick, so a resumed
	 * round continues from the time left; for example, pausing at 1 : 30 leaves about 90000 here.
	 */
	private long startTime = 3*60*1000; // 3 Min
	/**
	 * Chooses the onClick branch: false means the next press starts or resumes, true means it
	 * pauses.
	 */
	private boolean timerHasStarted = false;
	/**
	 * Move code to display name, used for the enlarged name label.
	 */
	private Map<String,String> map;

	/**
	 * 1-based slot (1 to 8) whose clip plays next or is playing. generateNewCommand sets it to 1,
	 * and the completion listener advances it and wraps it back to 1 after slot 8.
	 */
	protected int currentPosition;
	/**
	 * Separators between neighbouring slots. generateNewCommand hides one when a dodge code is
	 * followed by a punch number, so the pair reads as one unit.
	 */
	private TextView mTextView_fifthDesh;
	private TextView mTextView_fourthDesh;
	private TextView mTextView_thirdDesh;
	private TextView mTextView_sixthDesh;
	private TextView mTextView_seventhDesh;
	private TextView mTextView_secondDesh;
	private TextView mTextView_firstDesh;
	private TextView mTextView_noOfRounds;
	/**
	 * noOfRounds comes from the launching Intent, and only currentRound gets the initializer 1.
	 * ClockTimer.onFinish raises currentRound before comparing, so with 3 rounds the third clock
	 * end gives 4 > 3 and the workout completes.
	 */
	private int noOfRounds,currentRound = 1;
	/**
	 * Move code to raw clip id. playSound unboxes the lookup into an int, so every code the lists
	 * can produce has an entry here.
	 */
	private Map<String,Integer> mHashMap_soundFiles;
	/**
	 * Set in onPause and cleared in onResume. While it is true, playSound prepares its clip but
	 * does not start it.
	 */
	private boolean isBackPressed;
	/**
	 * Weighted pools: mList_starting feeds slot one, and each mList_afterX feeds the slot after a
	 * move X. Each list ends with exactly 100 entries, matching the 0 to 99 range of
	 * GenerateRandomNumber, so each copy of a code adds one percent to its chance.
	 */
	private List<String> mList_starting;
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
	public static final String SPEED = "speed";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_workout8_activity_with_advanced_notation);
		// Order matters. instantiateWidgets creates the player and its listener and reads the
		// round count, and the lists and both maps must exist before any button press reaches
		// generateNewCommand or playSound.
		instantiateWidgets();
		initializeLists();
		addItemstoListMove();
		addItemtoMoveSoundFile();
		mButton_start.setOnClickListener(this);
	
		close.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				 // Finishing leads to onDestroy, which stops the timers, the queued moves and the
				 // player.
				 finish();
			}
		});
	}

	

	/**
	 * Each key must match a slot text exactly, because playSound looks it up untrimmed in a
	 * case-sensitive HashMap.
	 */
	private void addItemtoMoveSoundFile() {
		mHashMap_soundFiles = new HashMap<String, Integer>();
		mHashMap_soundFiles.put("1",R.raw.move_1);
		mHashMap_soundFiles.put("2",R.raw.move_2);
		mHashMap_soundFiles.put("3",R.raw.move_3);
		mHashMap_soundFiles.put("4",R.raw.move_4);
		mHashMap_soundFiles.put("5",R.raw.move_5);
		mHashMap_soundFiles.put("6",R.raw.move_6);
		mHashMap_soundFiles.put("7",R.raw.move_7);
		mHashMap_soundFiles.put("8",R.raw.move_8);
		mHashMap_soundFiles.put("SL",R.raw.move_sl);
		mHashMap_soundFiles.put("SR",R.raw.move_sr);
		mHashMap_soundFiles.put("DL",R.raw.move_dl);
		mHashMap_soundFiles.put("DR",R.raw.move_dr);
		mHashMap_soundFiles.put("C",R.raw.move_c);
	}



	/**
	 * Toggles between running and paused. Starting always builds a new ClockTimer from startTime,
	 * because CountDownTimer.start counts its full span again rather than continuing a cancelled
	 * countdown.
	 */
	@Override
	public void onClick(View v) {

		// Hides the icon on the first press; nothing in this class shows it again.
		if(webviewImage.getVisibility() == View.VISIBLE)
			webviewImage.setVisibility(View.GONE);

		if (!timerHasStarted) {
			isPaused = false;
			timerHasStarted = true;
			mButton_start.setText("Pause");
			// On the first press startTime is the full three minutes; later presses use the time
			// left from the last tick.
			countDownTimer = new ClockTimer(startTime, 1000);
			countDownTimer.start();

			// Switches from the status message to the move row.
			if(mLinearLayout_Command.getVisibility()!=View.VISIBLE){
				mLinearLayout_Command.setVisibility(View.VISIBLE);
				mTextView_Command.setVisibility(View.GONE);
			}

			// On resume, currentPosition 1 means the last combination was finished, so a new one
			// is drawn; otherwise the clip at the position the completion listener already
			// advanced to plays. For example, pausing during the third clip lets it finish,
			// currentPosition becomes 4, and Resume plays the fourth move.
			if(isFirstTimeStarted){
				isFirstTimeStarted = false;
				generateNewCommand(); 
			}
			else{
				if(currentPosition == 1)
					generateNewCommand(); 
				else 
					playSound();
			}
		} else {

			// Pausing cancels the clock and drops any queued playSound or generateNewCommand. A
			// clip already playing runs to its end, and isPaused keeps its completion from
			// queueing more.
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
	 * Draws a new combination as a chain: slot one from mList_starting, then each slot from the
	 * list keyed by the previous slot's text, with a fresh 0 to 99 index each time. For example, a
	 * 1 opens 60 times in 100, and mList_after1 holds 25 copies of 2, so a 1-2 start has a 0.60 ×
	 * 0.25 = 15% chance. Each slot is read back from its view, so the chains must run in this
	 * order.
	 */
	private void generateNewCommand() {
		mTextView_FirstMove.setText(mList_starting.get(GenerateRandomNumber())+"");
		// Only the codes mList_starting can hold (1, 2, 3, 8, SL, SR) need a branch here.
		if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("1"))
			mTextView_SecondMove.setText(mList_after1.get(GenerateRandomNumber())+"");
		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("2"))
			mTextView_SecondMove.setText(mList_after2.get(GenerateRandomNumber())+"");
		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("3"))
			mTextView_SecondMove.setText(mList_after3.get(GenerateRandomNumber())+"");
		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("8"))
			mTextView_SecondMove.setText(mList_after8.get(GenerateRandomNumber())+"");
		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SL"))
			mTextView_SecondMove.setText(mList_afterSL.get(GenerateRandomNumber())+"");
		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SR"))
			mTextView_SecondMove.setText(mList_afterSR.get(GenerateRandomNumber())+"");


		// From the second slot on, every chain covers all thirteen codes, because the follow-on
		// lists together can produce each of them.
		if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("1"))
			mTextView_ThirdMove.setText(mList_after1.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("2"))
			mTextView_ThirdMove.setText(mList_after2.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("3"))
			mTextView_ThirdMove.setText(mList_after3.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("4"))
			mTextView_ThirdMove.setText(mList_after4.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("5"))
			mTextView_ThirdMove.setText(mList_after5.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("6"))
			mTextView_ThirdMove.setText(mList_after6.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("7"))
			mTextView_ThirdMove.setText(mList_after7.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("8"))
			mTextView_ThirdMove.setText(mList_after8.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SL"))
			mTextView_ThirdMove.setText(mList_afterSL.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SR"))
			mTextView_ThirdMove.setText(mList_afterSR.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DL"))
			mTextView_ThirdMove.setText(mList_afterDL.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DR"))
			mTextView_ThirdMove.setText(mList_afterDR.get(GenerateRandomNumber())+"");
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("C"))
			mTextView_ThirdMove.setText(mList_afterCover.get(GenerateRandomNumber())+"");

		


		// Same lookup shifted one slot: the fourth move depends only on the third.
		if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("1"))
			mTextView_FourthMove.setText(mList_after1.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("2"))
			mTextView_FourthMove.setText(mList_after2.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("3"))
			mTextView_FourthMove.setText(mList_after3.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("4"))
			mTextView_FourthMove.setText(mList_after4.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("5"))
			mTextView_FourthMove.setText(mList_after5.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("6"))
			mTextView_FourthMove.setText(mList_after6.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("7"))
			mTextView_FourthMove.setText(mList_after7.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("8"))
			mTextView_FourthMove.setText(mList_after8.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("SL"))
			mTextView_FourthMove.setText(mList_afterSL.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("SR"))
			mTextView_FourthMove.setText(mList_afterSR.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("DL"))
			mTextView_FourthMove.setText(mList_afterDL.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("DR"))
			mTextView_FourthMove.setText(mList_afterDR.get(GenerateRandomNumber())+"");
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("C"))
			mTextView_FourthMove.setText(mList_afterCover.get(GenerateRandomNumber())+"");


	
		// The branch order differs from the neighbouring chains without effect, since the tests
		// are mutually exclusive equality checks.
		if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("1"))
			mTextView_FifthMove.setText(mList_after1.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("2"))
			mTextView_FifthMove.setText(mList_after2.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("3"))
			mTextView_FifthMove.setText(mList_after3.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("4"))
			mTextView_FifthMove.setText(mList_after4.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("5"))
			mTextView_FifthMove.setText(mList_after5.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("6"))
			mTextView_FifthMove.setText(mList_after6.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("7"))
			mTextView_FifthMove.setText(mList_after7.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("8"))
			mTextView_FifthMove.setText(mList_after8.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("DL"))
			mTextView_FifthMove.setText(mList_afterDL.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("DR"))
			mTextView_FifthMove.setText(mList_afterDR.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("SL"))
			mTextView_FifthMove.setText(mList_afterSL.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("SR"))
			mTextView_FifthMove.setText(mList_afterSR.get(GenerateRandomNumber())+"");
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("C"))
			mTextView_FifthMove.setText(mList_afterCover.get(GenerateRandomNumber())+"");

		


		if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("1"))
			mTextView_SixthMove.setText(mList_after1.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("2"))
			mTextView_SixthMove.setText(mList_after2.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("3"))
			mTextView_SixthMove.setText(mList_after3.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("4"))
			mTextView_SixthMove.setText(mList_after4.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("5"))
			mTextView_SixthMove.setText(mList_after5.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("6"))
			mTextView_SixthMove.setText(mList_after6.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("7"))
			mTextView_SixthMove.setText(mList_after7.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("8"))
			mTextView_SixthMove.setText(mList_after8.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("SL"))
			mTextView_SixthMove.setText(mList_afterSL.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("SR"))
			mTextView_SixthMove.setText(mList_afterSR.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("DL"))
			mTextView_SixthMove.setText(mList_afterDL.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("DR"))
			mTextView_SixthMove.setText(mList_afterDR.get(GenerateRandomNumber())+"");
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("C"))
			mTextView_SixthMove.setText(mList_afterCover.get(GenerateRandomNumber())+"");

		



		if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("1"))
			mTextView_SeventhMove.setText(mList_after1.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("2"))
			mTextView_SeventhMove.setText(mList_after2.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("3"))
			mTextView_SeventhMove.setText(mList_after3.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("4"))
			mTextView_SeventhMove.setText(mList_after4.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("5"))
			mTextView_SeventhMove.setText(mList_after5.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("6"))
			mTextView_SeventhMove.setText(mList_after6.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("7"))
			mTextView_SeventhMove.setText(mList_after7.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("8"))
			mTextView_SeventhMove.setText(mList_after8.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("SL"))
			mTextView_SeventhMove.setText(mList_afterSL.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("SR"))
			mTextView_SeventhMove.setText(mList_afterSR.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("DL"))
			mTextView_SeventhMove.setText(mList_afterDL.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("DR"))
			mTextView_SeventhMove.setText(mList_afterDR.get(GenerateRandomNumber())+"");
		else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("C"))
			mTextView_SeventhMove.setText(mList_afterCover.get(GenerateRandomNumber())+"");


		
		// The eighth slot is the last one drawn; nothing follows it, so the seventh separator is
		// the final one.
		if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("1"))
			mTextView_EighthMove.setText(mList_after1.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("2"))
			mTextView_EighthMove.setText(mList_after2.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("3"))
			mTextView_EighthMove.setText(mList_after3.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("4"))
			mTextView_EighthMove.setText(mList_after4.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("5"))
			mTextView_EighthMove.setText(mList_after5.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("6"))
			mTextView_EighthMove.setText(mList_after6.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("7"))
			mTextView_EighthMove.setText(mList_after7.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("8"))
			mTextView_EighthMove.setText(mList_after8.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("DL"))
			mTextView_EighthMove.setText(mList_afterDL.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("DR"))
			mTextView_EighthMove.setText(mList_afterDR.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("SL"))
			mTextView_EighthMove.setText(mList_afterSL.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("SR"))
			mTextView_EighthMove.setText(mList_afterSR.get(GenerateRandomNumber())+"");
		else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("C"))
			mTextView_EighthMove.setText(mList_afterCover.get(GenerateRandomNumber())+"");


		
		// Separator rule: a dash is hidden only when a dodge code (DL, DR, SL or SR, not C) is
		// followed by a punch number. So SL then 5 shows as SL5, while 5 then SL, or C then 1,
		// keeps the dash.
		if(isAlphabetic(mTextView_FirstMove.getText().toString().trim()) && isNumeric(mTextView_SecondMove.getText().toString().trim()))
		{
			mTextView_firstDesh.setVisibility(View.GONE);
		}
		else 
			mTextView_firstDesh.setVisibility(View.VISIBLE);
		
		if(isAlphabetic(mTextView_SecondMove.getText().toString().trim()) && isNumeric(mTextView_ThirdMove.getText().toString().trim()))
		{
			mTextView_secondDesh.setVisibility(View.GONE);
		}
		else 
			mTextView_secondDesh.setVisibility(View.VISIBLE);
		
		if(isAlphabetic(mTextView_ThirdMove.getText().toString().trim()) && isNumeric(mTextView_FourthMove.getText().toString().trim()))
		{
			mTextView_thirdDesh.setVisibility(View.GONE);
		}
		else 
			mTextView_thirdDesh.setVisibility(View.VISIBLE);
		
		if(isAlphabetic(mTextView_FourthMove.getText().toString().trim()) && isNumeric(mTextView_FifthMove.getText().toString().trim()))
		{
			mTextView_fourthDesh.setVisibility(View.GONE);
		}
		else 
			mTextView_fourthDesh.setVisibility(View.VISIBLE);
		
		if(isAlphabetic(mTextView_FifthMove.getText().toString().trim()) && isNumeric(mTextView_SixthMove.getText().toString().trim()))
		{
			mTextView_fifthDesh.setVisibility(View.GONE);
		}
		else 
			mTextView_fifthDesh.setVisibility(View.VISIBLE);
		
		if(isAlphabetic(mTextView_SixthMove.getText().toString().trim()) && isNumeric(mTextView_SeventhMove.getText().toString().trim()))
		{
			mTextView_sixthDesh.setVisibility(View.GONE);
		}
		else 
			mTextView_sixthDesh.setVisibility(View.VISIBLE);
		
		if(isAlphabetic(mTextView_SeventhMove.getText().toString().trim()) && isNumeric(mTextView_EighthMove.getText().toString().trim()))
		{
			mTextView_seventhDesh.setVisibility(View.GONE);
		}
		else 
			mTextView_seventhDesh.setVisibility(View.VISIBLE);
			
		
		// Resetting to 1 before playSound starts the announcements from the first slot; the
		// completion listener carries on from there.
		currentPosition  = 1;
		playSound();

	}
	/**
	 * True only for the eight punch codes 1 to 8.
	 */
	private boolean isNumeric(String n) {
		return n.equalsIgnoreCase("1") || n.equalsIgnoreCase("2") || n.equalsIgnoreCase("3")
				|| n.equalsIgnoreCase("4") || n.equalsIgnoreCase("5") || n.equalsIgnoreCase("6")
				|| n.equalsIgnoreCase("7") || n.equalsIgnoreCase("8"); 
	}
	/**
	 * True only for the four dodge codes; C returns false, so a cover never merges with the punch
	 * after it.
	 */
	private boolean isAlphabetic(String n){
		return n.equalsIgnoreCase("DL") || n.equalsIgnoreCase("DR") || n.equalsIgnoreCase("SR") 
			|| n.equalsIgnoreCase("SL");
	}
	/**
	 * Plays the slot at currentPosition: shows it enlarged, loads its clip into mp synchronously,
	 * and starts it unless the activity is paused. For a merged pair, the dodge's turn shows both
	 * codes and names. On the punch's turn the empty look-back branch leaves that merged display
	 * in place and only the punch clip plays.
	 */
	private void playSound() {

		if(mTextView_BigSingleMove.getVisibility()!=View.VISIBLE)
			mTextView_BigSingleMove.setVisibility(View.VISIBLE);

		// Each case from 1 to 8 replaces this with the clip of its slot; callers keep
		// currentPosition in that range.
		int resourceId = 0;
		switch (currentPosition) {
		case 1:

			resourceId = mHashMap_soundFiles.get(mTextView_FirstMove.getText().toString());
			// Look ahead: if this dodge is followed by a punch, show the pair, e.g. DL and 3 give
			// DL3 and "Duck Left + Left Hook".
			if(isAlphabetic(mTextView_FirstMove.getText().toString().trim()) && isNumeric(mTextView_SecondMove.getText().toString().trim()))
			{
				mTextView_BigSingleMove.setText(mTextView_FirstMove.getText().toString().trim()+mTextView_SecondMove.getText().toString().trim());
				mTextView_BigMoveName.setText(map.get(mTextView_FirstMove.getText().toString())+" + "+map.get(mTextView_SecondMove.getText().toString()));
			}
			else {
				mTextView_BigSingleMove.setText(mTextView_FirstMove.getText().toString().trim()+"");
				mTextView_BigMoveName.setText(map.get(mTextView_FirstMove.getText().toString())+"");
			}
			break;
		case 2:
			// Look back: if the previous slot already showed this move merged with its dodge, keep
			// that display; otherwise look ahead as in case 1.
			resourceId = mHashMap_soundFiles.get(mTextView_SecondMove.getText().toString());
			if(isAlphabetic(mTextView_FirstMove.getText().toString().trim()) && isNumeric(mTextView_SecondMove.getText().toString().trim()))
			{
		
				
			}
			else
				if(isAlphabetic(mTextView_SecondMove.getText().toString().trim()) && isNumeric(mTextView_ThirdMove.getText().toString().trim()))
				{
					mTextView_BigSingleMove.setText(mTextView_SecondMove.getText().toString()+mTextView_ThirdMove.getText().toString());
					mTextView_BigMoveName.setText(map.get(mTextView_SecondMove.getText().toString())+" + "+map.get(mTextView_ThirdMove.getText().toString()));
				}
				else{
					mTextView_BigSingleMove.setText(mTextView_SecondMove.getText().toString().trim()+"");
					mTextView_BigMoveName.setText(map.get(mTextView_SecondMove.getText().toString())+"");
				}
			break;
		case 3:
			resourceId = mHashMap_soundFiles.get(mTextView_ThirdMove.getText().toString());
			// Same look-back and look-ahead pattern one slot later; cases 4 to 7 repeat it for
			// their own neighbours.
			if(isAlphabetic(mTextView_SecondMove.getText().toString().trim()) && isNumeric(mTextView_ThirdMove.getText().toString().trim()))
			{

			}else
			if(isAlphabetic(mTextView_ThirdMove.getText().toString()) && isNumeric(mTextView_FourthMove.getText().toString()))
				{
					mTextView_BigSingleMove.setText(mTextView_ThirdMove.getText().toString().trim()+mTextView_FourthMove.getText().toString());
					mTextView_BigMoveName.setText(map.get(mTextView_ThirdMove.getText().toString())+" + "+map.get(mTextView_FourthMove.getText().toString()));
				}
				else{
					mTextView_BigSingleMove.setText(mTextView_ThirdMove.getText().toString().trim()+"");
					mTextView_BigMoveName.setText(map.get(mTextView_ThirdMove.getText().toString())+"");
				}
			break;
		case 4:
			resourceId = mHashMap_soundFiles.get(mTextView_FourthMove.getText().toString());
			if(isAlphabetic(mTextView_ThirdMove.getText().toString()) && isNumeric(mTextView_FourthMove.getText().toString()))
			{
				
			}else
			if(isAlphabetic(mTextView_FourthMove.getText().toString()) && isNumeric(mTextView_FifthMove.getText().toString()))
				{
					mTextView_BigSingleMove.setText(mTextView_FourthMove.getText().toString().trim()+mTextView_FifthMove.getText().toString().trim());
					mTextView_BigMoveName.setText(map.get(mTextView_FourthMove.getText().toString())+" + "+map.get(mTextView_FifthMove.getText().toString()));
				}
				else{
					mTextView_BigSingleMove.setText(mTextView_FourthMove.getText().toString().trim()+"");
					mTextView_BigMoveName.setText(map.get(mTextView_FourthMove.getText().toString())+"");
				}
			break;
		case 5:
			resourceId = mHashMap_soundFiles.get(mTextView_FifthMove.getText().toString());
			if(isAlphabetic(mTextView_FourthMove.getText().toString()) && isNumeric(mTextView_FifthMove.getText().toString()))
			{
				
		
			}else
			if(isAlphabetic(mTextView_FifthMove.getText().toString()) && isNumeric(mTextView_SixthMove.getText().toString()))
				{
					mTextView_BigSingleMove.setText(mTextView_FifthMove.getText().toString().trim()+mTextView_SixthMove.getText().toString().trim());
					mTextView_BigMoveName.setText(map.get(mTextView_FifthMove.getText().toString())+" + "+map.get(mTextView_SixthMove.getText().toString()));
				}
				else{
					mTextView_BigSingleMove.setText(mTextView_FifthMove.getText().toString().trim()+"");
					mTextView_BigMoveName.setText(map.get(mTextView_FifthMove.getText().toString())+"");
				}
			break;
		case 6:
			resourceId = mHashMap_soundFiles.get(mTextView_SixthMove.getText().toString());
			if(isAlphabetic(mTextView_FifthMove.getText().toString()) && isNumeric(mTextView_SixthMove.getText().toString()))
			{

			}else
			if(isAlphabetic(mTextView_SixthMove.getText().toString()) && isNumeric(mTextView_SeventhMove.getText().toString()))
				{
					mTextView_BigSingleMove.setText(mTextView_SixthMove.getText().toString().trim()+mTextView_SeventhMove.getText().toString().trim());
					mTextView_BigMoveName.setText(map.get(mTextView_SixthMove.getText().toString())+" + "+map.get(mTextView_SeventhMove.getText().toString()));
				}
				else{
					mTextView_BigSingleMove.setText(mTextView_SixthMove.getText().toString().trim()+"");
					mTextView_BigMoveName.setText(map.get(mTextView_SixthMove.getText().toString())+"");
				}
			break;
		case 7:
			resourceId = mHashMap_soundFiles.get(mTextView_SeventhMove.getText().toString());
			if(isAlphabetic(mTextView_SixthMove.getText().toString()) && isNumeric(mTextView_SeventhMove.getText().toString()))
			{
				
			}else
				if(isAlphabetic(mTextView_SeventhMove.getText().toString()) && isNumeric(mTextView_EighthMove.getText().toString()))
				{
					mTextView_BigSingleMove.setText(mTextView_SeventhMove.getText().toString().trim()+mTextView_EighthMove.getText().toString().trim());
					mTextView_BigMoveName.setText(map.get(mTextView_SeventhMove.getText().toString())+" + "+map.get(mTextView_EighthMove.getText().toString()));
				}
				else{	
					mTextView_BigSingleMove.setText(mTextView_SeventhMove.getText().toString().trim()+"");
					mTextView_BigMoveName.setText( map.get(mTextView_SeventhMove.getText().toString())+"");
				}
			break;
		case 8:
			// The last slot has no look-ahead: it is either the tail of a merged pair, left as
			// shown, or shown alone.
			resourceId = mHashMap_soundFiles.get(mTextView_EighthMove.getText().toString());
			if(isAlphabetic(mTextView_SeventhMove.getText().toString()) && isNumeric(mTextView_EighthMove.getText().toString()))
			{
			}else 
			{
				mTextView_BigSingleMove.setText(mTextView_EighthMove.getText().toString().trim()+"");
				mTextView_BigMoveName.setText( map.get(mTextView_EighthMove.getText().toString())+"");
			}
			break;
		default:
			break;
		}
		// The name label may have been hidden at the end of the workout, so it is made visible
		// again whenever a move plays.
		if(mTextView_BigMoveName.getVisibility()!=View.VISIBLE)
			mTextView_BigMoveName.setVisibility(View.VISIBLE);

		// The descriptor points into the app package, so the player needs its offset and declared
		// length to read only this clip; it is closed once setDataSource has been given its parts.
		AssetFileDescriptor adf = getResources().openRawResourceFd(resourceId);
		try {
			// reset returns the reused player to the idle state MediaPlayer requires before
			// setDataSource; without it, loading a second clip throws IllegalStateException.
			mp.reset();
			mp.setDataSource(adf.getFileDescriptor(),
					adf.getStartOffset(), adf.getDeclaredLength());
			adf.close();
			// prepare blocks on the main thread until the clip is ready, so start can follow at
			// once.
			mp.prepare();
			// While the activity is paused, the clip is prepared but not started; onResume starts
			// it, so the move sequence goes on.
			isSoundHeld = isBackPressed;
			if(!isBackPressed)
				mp.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	} 
	/**
	 * Math.random() lies in [0, 1), so scaling by (99 - 0 + 1) = 100 and truncating gives 0 to 99
	 * inclusive, e.g. 0.537 becomes 53.7, then 53. The range has to match the 100-entry lists.
	 */
	private int GenerateRandomNumber() {
		int min = 0, max = 99;
		int position = min + (int) (Math.random() * ((max - min) + 1));
		return position;
	}

	/**
	 * Code-to-name table with the same thirteen keys as the sound map; playSound joins two names
	 * with " + " for a merged pair.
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
	 * Binds the views and also sets up non-view state: the first-start flag, the player with its
	 * completion listener, the paused flag and the round count from the Intent.
	 */
	private void instantiateWidgets() {
		mButton_start = (Button) findViewById(R.id.am8wan_workout_button_begin);
		mTextView_Clock = (TextView) findViewById(R.id.aw8wan_textview_timer);
		mTextView_Command = (TextView) findViewById(R.id.aw8wan_textview_title);

		mTextView_FirstMove = (TextView) findViewById(R.id.aw8wan_textview_First_Move);
		mTextView_SecondMove = (TextView) findViewById(R.id.aw8wan_textview_Second_Move);
		mTextView_ThirdMove  = (TextView) findViewById(R.id.aw8wan_textview_Third_Move );
		mTextView_FourthMove = (TextView) findViewById(R.id.aw8wan_textview_fourth_Move);
		mTextView_FifthMove = (TextView) findViewById(R.id.aw8wan_textview_fifth_Move);
		mTextView_SixthMove = (TextView) findViewById(R.id.aw8wan_textview_sixth_Move);
		mTextView_SeventhMove = (TextView) findViewById(R.id.aw8wan_textview_seventh_Move);
		mTextView_EighthMove = (TextView) findViewById(R.id.aw8wan_textview_eighth_Move);

		mTextView_BigSingleMove = (TextView) findViewById(R.id.aw8wan_textview_Big_Single_Move);
		mTextView_noOfRounds = (TextView) findViewById(R.id.aw8wan_textview_round);

		mTextView_BigMoveName = (TextView) findViewById(R.id.aw8wan_textview_Big_Single_Move_name);

		mTextView_firstDesh= (TextView) findViewById(R.id.aw8wan_first_desh);
		mTextView_secondDesh= (TextView) findViewById(R.id.aw8wan_second_desh);
		mTextView_thirdDesh= (TextView) findViewById(R.id.aw8wan_third_desh);
		mTextView_fourthDesh= (TextView) findViewById(R.id.aw8wan_fourth_desh);
		mTextView_fifthDesh= (TextView) findViewById(R.id.aw8wan_fifth_desh);
		mTextView_sixthDesh= (TextView) findViewById(R.id.aw8wan_sixth_desh);
		mTextView_seventhDesh= (TextView) findViewById(R.id.aw8wan_seventh_desh);

		mLinearLayout_Command = (LinearLayout) findViewById(R.id.aw8wan_layout_command);

		webviewImage = (ImageView) findViewById(R.id.aw8wan_webview_icon);
		close = (Button)findViewById(R.id.am8wan_close_btn);
		isFirstTimeStarted = true;
		if(mp == null)
			mp = new MediaPlayer();

		// Drives the sequence: each finished clip either queues the next slot or, after slot 8, a
		// new combination. The speed preference is read on every completion, so a changed setting
		// applies from the next move.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
				// An absent key gives the default "", which the branches below treat like 100.
				final String speedValue = pref.getString("SPEED", ""); // getting String

				// advance within the current command, otherwise start a new one
				if(currentPosition<8){
					// The position advances even while paused, so a later Resume plays the
					// following move instead of repeating this one.
					currentPosition += 1; 
					if(!isPaused){

						// Gap before the next move by speed: 160 plays at once, then 200, 400,
						// 750, 1000 and 1200 ms down to 60. Any other stored value queues nothing,
						// so the chain stops there.
						if(speedValue.equalsIgnoreCase("160"))
							playSound();
						else if(speedValue.equalsIgnoreCase("140"))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									playSound();
								}
							}, 200);
						}
						else if(speedValue.equalsIgnoreCase("120"))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									playSound();
								}
							}, 400);
						}
						else if(speedValue.equalsIgnoreCase("100") || speedValue.equals(""))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									playSound();
								}
							}, 750);
						}
						else if(speedValue.equalsIgnoreCase("80"))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									playSound();
								}
							}, 1000);
						}
						else if(speedValue.equalsIgnoreCase("60"))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									playSound();
								}
							}, 1200);
						}

					}
				}
				else{
					// After the eighth move, the pause before a new combination is 1000 ms at 160,
					// rising 200 ms per step to 2000 ms at 60, with the same treatment of an empty
					// value.
					currentPosition = 1;
					if(!isPaused){
						if(speedValue.equalsIgnoreCase("160"))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									generateNewCommand();
								}
							}, 1000);
						}
						else if(speedValue.equalsIgnoreCase("140"))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									generateNewCommand();
								}
							}, 1200);
						}
						else if(speedValue.equalsIgnoreCase("120"))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									generateNewCommand();
								}
							}, 1400);
						}
						else if(speedValue.equalsIgnoreCase("100") || speedValue.equals(""))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									generateNewCommand();
								}
							}, 1600);
						}
						else if(speedValue.equalsIgnoreCase("80"))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									generateNewCommand();
								}
							}, 1800);
						}
						else if(speedValue.equalsIgnoreCase("60"))
						{
							handler.postDelayed(new Runnable() {
								public void run() {
									generateNewCommand();
								}
							}, 2000);
						}
					}
				}
			}
		});
		// Set before any clip can finish, because the listener unboxes this Boolean.
		isPaused = false;

		Intent intent = getIntent();
		// The launcher passes an int extra named "noOfRounds". A missing key reads as 0, which
		// ends the workout after the first round, since 2 > 0.
		noOfRounds = intent.getExtras().getInt("noOfRounds");
		// Shows ROUND 1/N before the first start.
		updateRoundNumber();
	}

	/**
	 * Fills the weighted pools by adding each code a fixed number of times, and the counts sum to
	 * 100 per list. For example, mList_starting gets 5 each of 8, SL and SR, 10 of 3, 15 of 2 and
	 * 60 of 1 (15 + 10 + 15 + 60 = 100). Changing a loop count shifts the odds and the list size,
	 * and a size below 100 lets GenerateRandomNumber index past the end.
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

		// Five passes: the rarest entries, 5 copies each.
		for (int i = 0; i < 5; i++){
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
		// Ten passes add 10 copies of each code below, e.g. mList_afterSL gets its only 10 SR
		// entries here.
		for (int i = 0; i < 10; i++){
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
		// Fifteen copies each; 2 reaches 15 in mList_starting.
		for (int i = 0; i < 15; i++)	{
			mList_after3.add("6");
			mList_starting.add("2");
			mList_after1.add("1");
			mList_after2.add("7");
			mList_after4.add("5");
			mList_after7.add("3");
		}
		// Twenty copies each, e.g. mList_after4 gets 20 SR and 20 DR.
		for (int i = 0; i < 20; i++){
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
		// Twenty-five copies each; mList_afterSL's 1 and 3 take half of its 100 entries.
		for (int i = 0; i < 25; i++)	{
			mList_afterDL.add("7");
			mList_afterSR.add("6");
			mList_after1.add("2");
			mList_after8.add("3");
			mList_afterSL.add("1");
			mList_afterSL.add("3");
			mList_afterDR.add("4");
		}
		// Thirty copies each; mList_after6 gets 30 each of 5 and 3, which with 30 earlier entries
		// and 10 of 7 makes 100.
		for (int i = 0; i < 30; i++){
			mList_after7.add("8");
			mList_after6.add("5");
			mList_after5.add("2");
			mList_after2.add("3");
			mList_after3.add("2");
			mList_after6.add("3");
		}
		for (int i = 0; i < 35; i++)	{
			mList_afterCover.add("2");
			mList_afterCover.add("3");
			mList_after8.add("7");
		}
		// mList_after4 totals 5 C + 15 of 5 + 20 SR + 20 DR + 40 of 3 = 100.
		for (int i = 0; i < 40; i++)	{
			mList_after4.add("3");
		}
		// mList_afterDL ends as 10 of 1, 20 of 5, 25 of 7 and 45 of 3 = 100.
		for (int i = 0; i < 45; i++){
			mList_afterSR.add("2");
			mList_afterDL.add("3");
			mList_afterDR.add("2");
		}
		// The last 60 copies make 1 the most likely opening move.
		for (int i = 0; i < 60; i++){
			mList_starting.add("1");
		}

	}
	/**
	 * Round clock: ticks once per second to show the time left and keep startTime current, and
	 * ends the round when it finishes.
	 */
	private class ClockTimer extends CountDownTimer {

		public ClockTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			// The counter rises before the comparison, so it names the round about to begin.
			currentRound++;
			// isPaused and clearing the Handler stop the move chain. A clip still playing may
			// finish, but its completion queues nothing.
			isPaused = true;
			handler.removeCallbacksAndMessages(null);
			mTextView_Clock.setText("");
			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);
			Log.v("TAG", "currentRound = "+currentRound);

			// Rounds remain: show the break and hide the start button, so the rest cannot be
			// paused or skipped with it.
			if(currentRound <= noOfRounds){
				mTextView_Command.setText("Round has ended");
				mTextView_BigMoveName.setText("REST");
				// With 20100 ms, the first tick comes right after start with just over 20000 ms
				// left and shows 20.
				restTimer = new RestTimer(20100, 1000);
				restTimer.start();
				mButton_start.setVisibility(View.INVISIBLE);
				
			}
			else{
				// Last round done: the button reads DONE, and its listener is replaced so the next
				// press closes the screen instead of toggling.
				mTextView_Command.setText("Workout Complete");
				mButton_start.setText("DONE");
				mButton_start.setOnClickListener(new View.OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						finish();
					}
				});
				mTextView_BigMoveName.setVisibility(View.GONE);
				mTextView_BigSingleMove.setVisibility(View.GONE);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Kept so a pause and resume continue from here. For example, 125000 ms gives 125 s,
			// shown as 2 : 5; seconds are not zero-padded.
			startTime  = millisUntilFinished;
			long seconds = millisUntilFinished / 1000;
			long minutes = seconds / 60;
			seconds = seconds % 60;
			mTextView_Clock.setText(minutes + " : " + seconds);
		}

	}
	/**
	 * Break between rounds: counts down in the enlarged move view, then starts the next round.
	 */
	private class RestTimer extends CountDownTimer {

		public RestTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mTextView_Command.setVisibility(View.GONE);
			mLinearLayout_Command.setVisibility(View.VISIBLE);
			// currentRound was already raised by ClockTimer.onFinish, so this shows the new round.
			updateRoundNumber();
			// A fresh full three-minute clock; startTime is not used here because it holds the
			// leftover of the last round's final tick.
			countDownTimer = new ClockTimer(3*60*1000, 1000);
			countDownTimer.start();
			// generateNewCommand starts the first clip at once. isPaused is cleared right after,
			// on the same thread, before that clip's completion can run, so the chain continues.
			generateNewCommand();
			isPaused = false;
			mButton_start.setVisibility(View.VISIBLE);

		}
		@Override
		public void onTick(long millisUntilFinished) {
			long seconds = millisUntilFinished / 1000;
			// Integer division truncates, e.g. 14300 ms shows 14.
			mTextView_BigSingleMove.setText(seconds+"");
		}

	}


	/**
	 * Marks the activity as in the background. A clip already started keeps playing, but a
	 * playSound reached now only prepares its clip.
	 */
	@Override
	protected void onPause() {
		isBackPressed = true;
		super.onPause();
	}

	/**
	 * Shows the round label, e.g. ROUND 2/3 with currentRound 2 and noOfRounds 3.
	 */
	public void updateRoundNumber() {
		Log.v("TAG","updating round number : currentRound is "+ currentRound);
		mTextView_noOfRounds.setText("ROUND "+currentRound+"/"+noOfRounds);
	} 
	/**
	 * Also runs on first launch, when no clip is held; the flag is cleared before start so a later
	 * resume does not start the same clip twice.
	 */
	@Override
	protected void onResume() {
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
		// Released last; mp must not be used after this, which is why the timers and queued moves
		// are stopped first.
		mp.release();
		super.onDestroy();
	}


}
