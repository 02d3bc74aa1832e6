/*
 * Runs a timed boxing combination drill. Each round, a three-minute clock counts down while eight
 * moves are drawn one after another from weighted tables keyed by the previous move. Each move is
 * shown as a code and announced with its own sound clip. playSound shows and plays the move at
 * currentPosition, and the MediaPlayer's completion listener advances the position; after a delay
 * set by the stored speed, it plays the next move, or after the eighth draws a new combination.
 * The start button toggles between running and paused, and a pause cancels the clock and the
 * queued moves. When a round's clock ends, a 20-second rest runs before the next round, until the
 * round count from the starting intent is reached.
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Context;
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
 * Handles clicks on the start button only; the close button and, after the last round, the start
 * button get their own listeners.
 */
public class Workout8Activity extends Activity implements View.OnClickListener {
	
	public static final String SPEED = "speed";
	
	/**
	 * The eight move slots hold the current combination's codes; generateNewCommand fills them in
	 * order and playSound reads them back by position.
	 */
	private TextView mTextView_FirstMove, mTextView_SecondMove,mTextView_ThirdMove,
	mTextView_FourthMove, mTextView_FifthMove, mTextView_SixthMove, mTextView_SeventhMove, mTextView_EighthMove
	,mTextView_noOfRounds,mTextView_BigMoveName;
	
	private Button mButton_start;
	/**
	 * mTextView_Command shows status text such as paused, round ended or complete in place of the
	 * move layout; mTextView_BigSingleMove shows the current code, or the seconds left during a
	 * rest.
	 */
	private TextView mTextView_Command,mTextView_Clock, mTextView_BigSingleMove;
	/**
	 * Holds the move slots; it and mTextView_Command are swapped between visible and gone so only
	 * one of them shows.
	 */
	private LinearLayout mLinearLayout_Command;
	
	/**
	 * One player is reused for every clip: playSound resets and reloads it, and onDestroy releases
	 * it.
	 */
	private MediaPlayer mp = null;
	/**
	 * Milliseconds left in the running round, where 180000 is three minutes; ClockTimer.onTick
	 * overwrites it so a resume starts a new timer from the remaining time, e.g. pausing at 95,000
	 * ms resumes with 1 min 35 s.
	 */
	private long startTime = 180000;
	
	/**
	 * True while the clock runs; onClick uses it to choose between starting or resuming and
	 * pausing.
	 */
	private boolean timerHasStarted = false;
	/**
	 * Boxed flags, both set in instantiateWidgets before any click or clip, since unboxing an
	 * unset one would throw. isPaused stops the completion listener from queuing the next move.
	 */
	private Boolean isPaused,isFirstTimeStarted;
	/**
	 * One-based index, 1 to 8, of the move slot that playSound shows and plays.
	 */
	protected int currentPosition;
	/**
	 * Transition tables: mList_starting gives the first move, and each other list gives the move
	 * that follows the code in its name, with Cover for C. Repeated entries set the odds.
	 */
	private List<String> mList_starting, mList_after1,mList_after2,
						mList_after3,mList_after4,mList_after5,mList_after6,mList_after7,mList_after8,
						mList_afterCover,mList_afterDL,mList_afterDR,mList_afterSL,mList_afterSR;
	
	/**
	 * Covers all thirteen codes the transition tables can produce; playSound unboxes the lookup,
	 * so a code without an entry here would throw.
	 */
	private Map<String, Integer> mHashMap_soundFiles;
	/**
	 * Maps each move code to the full name shown under the big code, e.g. "SL" to "Slip Left".
	 */
	private Map<String, String> map;
	
	/**
	 * currentRound starts at 1 and goes up when each round's clock ends; noOfRounds comes from the
	 * starting intent.
	 */
	private int currentRound = 1, noOfRounds;
	/**
	 * Replaced on every start, resume and new round.
	 */
	private ClockTimer countDownTimer;
	/**
	 * Kept in a field so onDestroy can cancel a rest that is still running.
	 */
	private RestTimer restTimer;
	/** Runs the delayed moves, so a pause, a round's end or closing the screen can drop them. */
	private Handler handler = new Handler();
	/** True while a clip prepared during onPause waits for onResume to start it. */
	private boolean isSoundHeld;
	/**
	 * Set in onPause and cleared in onResume; while it is set, playSound prepares its clip without
	 * starting it.
	 */
	private boolean isBackPressed;
	
	/**
	 * Hidden on the first tap of the start button.
	 */
	private ImageView webviewImage;
	Button close;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_workout8);
		
		// Must follow setContentView, because findViewById searches the inflated layout; it also
		// sets up the player and the round label.
		instantiateWidgets();
		
		// The tables and maps are built here, before any click can reach generateNewCommand or
		// playSound.
		initializeLists();
		
		addItemstoListMove();
		addItemtoMoveSoundFile();

		mButton_start.setOnClickListener(this);
		
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing the screen leads to onDestroy, which stops the timers, the queued moves
				// and the player.
				Workout8Activity.this.finish();
				
			}
		});

	}
	
	private void addItemtoMoveSoundFile() {
		mHashMap_soundFiles= new HashMap<String, Integer>();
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
	 * When stopped, starts a new ClockTimer from startTime and either draws a combination or plays
	 * the waiting move. When running, pauses by cancelling the clock and the queued moves.
	 */
	@Override
	public void onClick(View v) {
		
		if(webviewImage.getVisibility() == View.VISIBLE) {
			webviewImage.setVisibility(View.GONE);
		}
		
		 if(!timerHasStarted) {
			 isPaused= false;
			 timerHasStarted = true;
			 mButton_start.setText("Pause");  
			 // Counts down from the remaining startTime with one tick per second, so a resume
			 // continues where the pause left off.
			 countDownTimer = new ClockTimer(startTime, 1000);
			 countDownTimer.start();
			 
			 // Swaps the status text for the move slots.
			 if(mLinearLayout_Command.getVisibility() != View.VISIBLE) {
				 mLinearLayout_Command.setVisibility(View.VISIBLE);
				 mTextView_Command.setVisibility(View.GONE);
			 }
			 
			 // On the very first start there is no combination yet, so one is drawn.
			 if(isFirstTimeStarted) {
				 isFirstTimeStarted =false;
				 generateNewCommand();
			 } else {
				 // currentPosition is 1 once the eighth move has finished and a new combination is
				 // due, so one is drawn; otherwise the move already advanced to at currentPosition
				 // is played.
				 if(currentPosition == 1) {
					 generateNewCommand();
				 } else {
					 playSound();
				 }
			 }
		 } 
		 else{
			 // The current clip keeps playing; its completion listener still advances
			 // currentPosition but queues nothing because isPaused is set.
			 isPaused = true;  
			 timerHasStarted = false;
			 mButton_start.setText("Resume");  
			 countDownTimer.cancel();    
			 // Drops any delayed playSound or generateNewCommand queued by the completion
			 // listener, so nothing new plays while paused.
			 handler.removeCallbacksAndMessages(null);
			 mTextView_Command.setText("Press Resume to Begin");
			 mTextView_Command.setVisibility(View.VISIBLE);
			 mLinearLayout_Command.setVisibility(View.GONE);
         }
	}
	
	/**
	 * Draws the combination as a chain: each slot's code comes from the table for the code just
	 * placed in the slot before it, read back from that view's text. For example, rolls of 70, 80
	 * and 10 give mList_starting[70] = "1", mList_after1[80] = "2" and mList_after2[10] = "DR".
	 * After all eight slots are set, it rewinds to the first slot and plays it, and the completion
	 * listener carries the sequence on.
	 */
	private void generateNewCommand(){
		
		mTextView_FirstMove.setText(""+mList_starting.get(GenerateRandomNumber()));
		// The first slot needs only six branches because mList_starting yields only 1, 2, 3, 8, SL
		// and SR.
		if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_SecondMove.setText(""+mList_after1.get(GenerateRandomNumber()));
		}else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_SecondMove.setText(""+mList_after2.get(GenerateRandomNumber()));
		}else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_SecondMove.setText(""+mList_after3.get(GenerateRandomNumber()));
		}else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_SecondMove.setText(""+mList_after8.get(GenerateRandomNumber()));
		}else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_SecondMove.setText(""+mList_afterSL.get(GenerateRandomNumber()));
		}else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_SecondMove.setText(""+mList_afterSR.get(GenerateRandomNumber()));
		}
		
		
		// From here on, each stage handles all thirteen codes, since the follow-on tables together
		// can yield any of them.
		if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_ThirdMove.setText(""+mList_after1.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_ThirdMove.setText(""+mList_after2.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_ThirdMove.setText(""+mList_after3.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("4")) {
			mTextView_ThirdMove.setText(""+mList_after4.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("5")) {
			mTextView_ThirdMove.setText(""+mList_after5.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("6")) {
			mTextView_ThirdMove.setText(""+mList_after6.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("7")) {
			mTextView_ThirdMove.setText(""+mList_after7.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_ThirdMove.setText(""+mList_after8.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_ThirdMove.setText(""+mList_afterSL.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_ThirdMove.setText(""+mList_afterSR.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DL")) {
			mTextView_ThirdMove.setText(""+mList_afterDL.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DR")) {
			mTextView_ThirdMove.setText(""+mList_afterDR.get(GenerateRandomNumber()));
		}else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("C")) {
			mTextView_ThirdMove.setText(""+mList_afterCover.get(GenerateRandomNumber()));
		}
		
		
		if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_FourthMove.setText(""+mList_after1.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_FourthMove.setText(""+mList_after2.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_FourthMove.setText(""+mList_after3.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("4")) {
			mTextView_FourthMove.setText(""+mList_after4.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("5")) {
			mTextView_FourthMove.setText(""+mList_after5.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("6")) {
			mTextView_FourthMove.setText(""+mList_after6.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("7")) {
			mTextView_FourthMove.setText(""+mList_after7.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_FourthMove.setText(""+mList_after8.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_FourthMove.setText(""+mList_afterSL.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_FourthMove.setText(""+mList_afterSR.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("DL")) {
			mTextView_FourthMove.setText(""+mList_afterDL.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("DR")) {
			mTextView_FourthMove.setText(""+mList_afterDR.get(GenerateRandomNumber()));
		}else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("C")) {
			mTextView_FourthMove.setText(""+mList_afterCover.get(GenerateRandomNumber()));
		}
		
		
		if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_FifthMove.setText(""+mList_after1.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_FifthMove.setText(""+mList_after2.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_FifthMove.setText(""+mList_after3.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("4")) {
			mTextView_FifthMove.setText(""+mList_after4.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("5")) {
			mTextView_FifthMove.setText(""+mList_after5.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("6")) {
			mTextView_FifthMove.setText(""+mList_after6.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("7")) {
			mTextView_FifthMove.setText(""+mList_after7.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_FifthMove.setText(""+mList_after8.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("DL")) {
			mTextView_FifthMove.setText(""+mList_afterDL.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("DR")) {
			mTextView_FifthMove.setText(""+mList_afterDR.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_FifthMove.setText(""+mList_afterSL.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_FifthMove.setText(""+mList_afterSR.get(GenerateRandomNumber()));
		}else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("C")) {
			mTextView_FifthMove.setText(""+mList_afterCover.get(GenerateRandomNumber()));
		}
		
		
		if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_SixthMove.setText(""+mList_after1.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_SixthMove.setText(""+mList_after2.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_SixthMove.setText(""+mList_after3.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("4")) {
			mTextView_SixthMove.setText(""+mList_after4.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("5")) {
			mTextView_SixthMove.setText(""+mList_after5.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("6")) {
			mTextView_SixthMove.setText(""+mList_after6.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("7")) {
			mTextView_SixthMove.setText(""+mList_after7.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_SixthMove.setText(""+mList_after8.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_SixthMove.setText(""+mList_afterSL.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_SixthMove.setText(""+mList_afterSR.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("DL")) {
			mTextView_SixthMove.setText(""+mList_afterDL.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("DR")) {
			mTextView_SixthMove.setText(""+mList_afterDR.get(GenerateRandomNumber()));
		}else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("C")) {
			mTextView_SixthMove.setText(""+mList_afterCover.get(GenerateRandomNumber()));
		}
		
		
		if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_SeventhMove.setText(""+mList_after1.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_SeventhMove.setText(""+mList_after2.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_SeventhMove.setText(""+mList_after3.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("4")) {
			mTextView_SeventhMove.setText(""+mList_after4.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("5")) {
			mTextView_SeventhMove.setText(""+mList_after5.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("6")) {
			mTextView_SeventhMove.setText(""+mList_after6.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("7")) {
			mTextView_SeventhMove.setText(""+mList_after7.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_SeventhMove.setText(""+mList_after8.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_SeventhMove.setText(""+mList_afterSL.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_SeventhMove.setText(""+mList_afterSR.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("DL")) {
			mTextView_SeventhMove.setText(""+mList_afterDL.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("DR")) {
			mTextView_SeventhMove.setText(""+mList_afterDR.get(GenerateRandomNumber()));
		}else if(mTextView_SixthMove.getText().toString().trim().equalsIgnoreCase("C")) {
			mTextView_SeventhMove.setText(""+mList_afterCover.get(GenerateRandomNumber()));
		}
		
		
		if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("1")) {
			mTextView_EighthMove.setText(""+mList_after1.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("2")) {
			mTextView_EighthMove.setText(""+mList_after2.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("3")) {
			mTextView_EighthMove.setText(""+mList_after3.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("4")) {
			mTextView_EighthMove.setText(""+mList_after4.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("5")) {
			mTextView_EighthMove.setText(""+mList_after5.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("6")) {
			mTextView_EighthMove.setText(""+mList_after6.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("7")) {
			mTextView_EighthMove.setText(""+mList_after7.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("8")) {
			mTextView_EighthMove.setText(""+mList_after8.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("DL")) {
			mTextView_EighthMove.setText(""+mList_afterDL.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("DR")) {
			mTextView_EighthMove.setText(""+mList_afterDR.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("SL")) {
			mTextView_EighthMove.setText(""+mList_afterSL.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("SR")) {
			mTextView_EighthMove.setText(""+mList_afterSR.get(GenerateRandomNumber()));
		}else if(mTextView_SeventhMove.getText().toString().trim().equalsIgnoreCase("C")) {
			mTextView_EighthMove.setText(""+mList_afterCover.get(GenerateRandomNumber()));
		}
		
		
		// Rewinds to the first slot so playSound announces the combination from its start.
		currentPosition=1;
		playSound();
	}
	
	/**
	 * Puts the code of slot currentPosition into the big view and its name below it, then loads
	 * and plays its clip. The player's completion listener then moves on to the next slot, so each
	 * call leads to the next one.
	 */
	private void playSound() {

		if(mTextView_BigSingleMove.getVisibility() != View.VISIBLE) {
			mTextView_BigSingleMove.setVisibility(View.VISIBLE);
		}

		String moveSound = null;
		int soundID = 0;
        
        Log.v("TAG", "currentPosition is "+currentPosition);
	    switch (currentPosition) {
		case 1:
			// Lookups use the slot text, which holds a bare code taken from the tables.
			soundID =mHashMap_soundFiles.get(mTextView_FirstMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_FirstMove.getText().toString().trim());
			break;
		case 2:
			soundID =mHashMap_soundFiles.get(mTextView_SecondMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_SecondMove.getText().toString().trim());
			break;
		case 3:
			moveSound = mTextView_ThirdMove.getText().toString().trim();
			soundID =mHashMap_soundFiles.get(moveSound);
			mTextView_BigSingleMove.setText(""+moveSound);
			break;
		case 4:
			soundID = mHashMap_soundFiles.get(mTextView_FourthMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_FourthMove.getText().toString().trim());
			break;
		case 5:
			soundID = mHashMap_soundFiles.get(mTextView_FifthMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_FifthMove.getText().toString().trim());
			break;
		case 6:
			soundID = mHashMap_soundFiles.get(mTextView_SixthMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_SixthMove.getText().toString().trim());
			break;
		case 7:
			soundID = mHashMap_soundFiles.get(mTextView_SeventhMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_SeventhMove.getText().toString().trim());
			break;
		case 8:
			soundID = mHashMap_soundFiles.get(mTextView_EighthMove.getText().toString());
			mTextView_BigSingleMove.setText(""+mTextView_EighthMove.getText().toString().trim());
			break;

		default:
			break;
		}
	    
	    if(mTextView_BigMoveName.getVisibility() != View.VISIBLE) {
			mTextView_BigMoveName.setVisibility(View.VISIBLE);
		}
	    // The name is looked up from the trimmed code just shown, e.g. "DL" gives "Duck Left".
	    mTextView_BigMoveName.setText(""+map.get(mTextView_BigSingleMove.getText().toString()));
        	// Opens the clip inside the app package; the start offset and declared length limit
        	// the player to just that clip.
        	AssetFileDescriptor adf = getResources().openRawResourceFd(soundID);
        	try {
        		// reset returns the reused player to idle so a new source can be set; prepare runs
        		// synchronously, so the clip is ready when start follows.
        		mp.reset();
        		mp.setDataSource(adf.getFileDescriptor(), adf.getStartOffset(), adf.getDeclaredLength());
        		adf.close();
        		mp.prepare();
        		// While the activity is paused, the clip is prepared but not started; onResume
        		// starts it.
        		isSoundHeld = isBackPressed;
        		if(!isBackPressed) {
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
	 * Returns an index from 0 to 99 inclusive: Math.random() is below 1, so times 100 it stays
	 * under 100 and the cast truncates, e.g. 0.4567 gives 45. This range matches the size of every
	 * transition table.
	 */
	private int GenerateRandomNumber() {
		int min = 0;
		int max = 99;
		int position = min + (int)(Math.random() * ((max - min) + 1));
		return position;
	}

	/**
	 * Fills the code-to-name map used for the line under the big code.
	 */
	private void addItemstoListMove() {
		
		map = new HashMap<String, String>();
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

	/**
	 * Binds every view, marks the first start, sets up the player and its completion listener, and
	 * reads the round count.
	 */
	private void instantiateWidgets() {
		mButton_start = (Button) findViewById(R.id.am8_workout_button_begin);
		mTextView_Clock = (TextView) findViewById(R.id.aw8_textview_timer);
		
		mTextView_Command = (TextView) findViewById(R.id.aw8_textview_title);
		
		mTextView_FirstMove = (TextView) findViewById(R.id.aw8_textview_First_Move);
		
		mTextView_SecondMove = (TextView) findViewById(R.id.aw8_textview_Second_Move);

		mTextView_ThirdMove = (TextView) findViewById(R.id.aw8_textview_Third_Move);

		mTextView_FourthMove = (TextView) findViewById(R.id.aw8_textview_fourth_Move);

		mTextView_FifthMove = (TextView) findViewById(R.id.aw8_textview_fifth_Move);

		mTextView_SixthMove = (TextView) findViewById(R.id.aw8_textview_sixth_Move);

		mTextView_SeventhMove = (TextView) findViewById(R.id.aw8_textview_sevenh_Move);

		mTextView_EighthMove = (TextView) findViewById(R.id.aw8_textview_eighth_Move);

		mTextView_BigSingleMove = (TextView) findViewById(R.id.aw8_textview_Big_Single_Move);
		
		mTextView_noOfRounds = (TextView) findViewById(R.id.aw8_textview_round);
		
		mTextView_BigMoveName = (TextView) findViewById(R.id.aw8_textview_Big_Single_Move_name);
		
		mLinearLayout_Command = (LinearLayout) findViewById(R.id.aw8_layout_command);
		
		webviewImage = (ImageView)findViewById(R.id.aw8_webview_icon);
		
		close = (Button) findViewById(R.id.aw8_close_btn);
		
		// Makes the first start draw a combination instead of replaying a slot.
		isFirstTimeStarted=true;
		
		if(mp==null){
			mp = new MediaPlayer();
		}
		
		// Drives the sequence: after each clip it advances currentPosition and, unless paused,
		// schedules the next move, or after the eighth resets to 1 and schedules a new
		// combination. The delay depends on the stored speed.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				
				// Read on every completion, so a changed value takes effect at the next move.
				SharedPreferences sharedPref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
				// The value is read from "MyPref" under the key "SPEED". The empty default is
				// treated like 100.
				String speedValue = sharedPref.getString("SPEED", "");
				
				// Slots 1 to 7 move on to the next slot; after slot 8 the else branch starts over.
				if(currentPosition<8){
					currentPosition++;
					
					if(!isPaused){
						
						// Faster speeds give a shorter gap before the next move: 160 plays at
						// once, while 140, 120, 100, 80 and 60 wait 200, 400, 600, 800 and 1000
						// ms. A value not listed schedules nothing.
						if(speedValue.equalsIgnoreCase("160")) {
							playSound();
						} else if(speedValue.equalsIgnoreCase("140")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		playSound();
					            }
					        }, 200);
						} else if(speedValue.equalsIgnoreCase("120")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		playSound();
					            }
					        }, 400);
						} else if(speedValue.equalsIgnoreCase("100") || speedValue.equals("")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		playSound();
					            }
					        }, 600);
						} else if(speedValue.equalsIgnoreCase("80")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		playSound();
					            }
					        }, 800);
						} else if(speedValue.equalsIgnoreCase("60")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		playSound();
					            }
					        }, 1000);
						}
					}
				} else {
					// After the eighth move the gap is 1000 ms longer than between moves at the
					// same speed, e.g. 1600 ms against 600 ms at 100, so each combination ends
					// with a longer break.
					currentPosition=1;
                    
					if(!isPaused){
						
						if(speedValue.equalsIgnoreCase("160")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		generateNewCommand();
					            }
					        }, 1000);
						} else if(speedValue.equalsIgnoreCase("140")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		generateNewCommand();
					            }
					        }, 1200);
						} else if(speedValue.equalsIgnoreCase("120")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		generateNewCommand();
					            }
					        }, 1400);
						} else if(speedValue.equalsIgnoreCase("100") || speedValue.equals("")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		generateNewCommand();
					            }
					        }, 1600);
						} else if(speedValue.equalsIgnoreCase("80")) {
							handler.postDelayed(new Runnable() {
					        	@Override
					            public void run() {
					        		generateNewCommand();
					            }
					        }, 1800);
						} else if(speedValue.equalsIgnoreCase("60")) {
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
		
        // Cleared here so the completion listener can queue moves once the drill starts.
        isPaused= false;
        
        Intent intent = getIntent();
        // If the extra is absent, getInt gives 0, so the end of the first round goes straight to
        // Workout Complete.
        noOfRounds = intent.getExtras().getInt("noOfRounds");
        
		// Shows, e.g., "ROUND 1/3" before the first start.
		updateRoundNumber();
	}

	// Each list ends up with 100 weighted entries, indexed by GenerateRandomNumber()
	private void initializeLists() {
		// Entries are added in blocks by repeat count. Only how often each code appears matters,
		// since the index is uniform over 0 to 99. For mList_starting, that gives 1 a 60% chance,
		// 2 15%, 3 10%, and 8, SL and SR 5% each.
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

		
		// Each code added in this loop gets 5 copies, 5% of its table.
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
		
		// Ten copies each, 10% of the table.
		for (int i = 0; i < 10; i++) {
			mList_starting.add("3");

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
			
			mList_after7.add("DL");
			mList_after7.add("4");
			mList_after7.add("6");
			
			mList_after8.add("SR");
			mList_after8.add("DR");

			mList_afterCover.add("1");
			mList_afterCover.add("6");
			mList_afterCover.add("7");

			mList_afterDL.add("1");
			
			mList_afterDR.add("6");
			
			mList_afterSL.add("SR");
			
			mList_afterSR.add("4");
			mList_afterSR.add("8");
			mList_afterSR.add("SL");
		}
		
		// Fifteen copies each, 15%.
		for (int i = 0; i < 15; i++) {
			
			mList_starting.add("2");
			
			mList_after1.add("1");
			
			mList_after2.add("7");
			
			mList_after3.add("6");
			
			mList_after4.add("5");
			
			mList_after7.add("3");

		}
		
		// Twenty copies each, 20%; mList_after4 gets SR and DR at 20% apiece.
		for (int i = 0; i < 20; i++) {
			
			mList_after2.add("5");
			
			mList_after4.add("SR");
			mList_after4.add("DR");
			
			mList_after5.add("3");
			mList_after5.add("6");
			
			mList_after7.add("2");
			
			mList_after8.add("5");
			
			mList_afterDL.add("5");
			
			mList_afterDR.add("8");
			
			mList_afterSL.add("5");
			mList_afterSL.add("7");

		}
		
		// Twenty-five copies each, 25%.
		for (int i = 0; i < 25; i++) {
			
			mList_after1.add("2");
			
			mList_after8.add("3");
			
			mList_afterDL.add("7");
			
			mList_afterDR.add("4");
			
			mList_afterSL.add("1");
			mList_afterSL.add("3");
			
			mList_afterSR.add("6");

		}
		
		// mList_after6 gets both 5 and 3 here, 30 each, which with its 40 earlier entries fills
		// its 100.
		for (int i = 0; i < 30; i++) {
			
			mList_after7.add("8");

			mList_after6.add("5");
			
			mList_after5.add("2");
			
			mList_after2.add("3");
			
			mList_after3.add("2");
			
			mList_after6.add("3");
			
		}
		
		// Thirty-five copies each, 35%.
		for (int i = 0; i < 35; i++) {
			
			mList_afterCover.add("2");
			mList_afterCover.add("3");
			
			mList_after8.add("7");		}
		
		// The 40 copies of 3 fill the rest of mList_after4.
		for (int i = 0; i < 40; i++) {
			
			mList_after4.add("3");
		}
	
		// Forty-five copies each, the largest share in these three tables.
		for (int i = 0; i < 45; i++) {
			
			mList_afterSR.add("2");
			mList_afterDL.add("3");
			mList_afterDR.add("2");			
		}

		// These 60 entries fill mList_starting and make 1 the most likely opening move.
		for (int i = 0; i < 60; i++) {
			
			mList_starting.add("1");
		}
	}
	

	@Override
	protected void onPause() {
		// Only sets the flag; queued moves keep firing, and playSound holds their clips back until
		// onResume.
		isBackPressed = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Starts a clip that playSound prepared while the activity was paused, so the sequence
		// continues from it.
		if (isSoundHeld) {
			isSoundHeld = false;
			mp.start();
		}
		// Cleared after the held clip starts, so later calls play at once.
		isBackPressed =false;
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
		// Released only after the timers and the queue are stopped, so none of them can call
		// playSound on the released player.
		mp.release();
		super.onDestroy();
	}
	
	/**
	 * Keeps startTime and the clock display current each tick, and at the end either starts a rest
	 * or finishes the workout.
	 */
	private class ClockTimer extends CountDownTimer {
		public ClockTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {

			// Raised first so the check below compares the coming round with the total; with 3
			// rounds, ending round 3 makes it 4 and the workout completes.
			currentRound++;
			
			// Stops the sequence: a clip still playing finishes, but its listener queues nothing.
			isPaused = true;
			handler.removeCallbacksAndMessages(null);
			
			mTextView_Clock.setText("");
			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);
			
			Log.v("TAG", "currentRound = "+currentRound);
			
			if(currentRound <= noOfRounds) {
				mTextView_Command.setText("Round has ended");
				
				mTextView_BigMoveName.setText("REST");
				// With 20,100 ms, the first tick has about 20,100 ms left and shows 20, then one
				// second less on each tick.
				restTimer = new RestTimer(20100,1000);
				restTimer.start();
				
				// Made invisible so the drill cannot be started or paused during the rest.
				mButton_start.setVisibility(View.INVISIBLE);
			} else {
				mTextView_Command.setText("Workout Complete");
				mButton_start.setText("DONE");
				// Replaces the activity's own listener, so the button now only closes the screen.
				mButton_start.setOnClickListener(new View.OnClickListener() {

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

			// Remembered so a pause can resume from this point.
			startTime = millisUntilFinished;
			
			// Converts to whole seconds, then splits: 95,000 ms gives 95 s, shown as "1 : 35".
			// Seconds are not zero-padded, so 65 s shows "1 : 5".
			millisUntilFinished = millisUntilFinished / 1000;

			long minutes = millisUntilFinished / 60;
			long seconds = millisUntilFinished % 60;

			mTextView_Clock.setText("" + minutes + " : " + seconds);
		}
	}
	
	/**
	 * Writes, e.g., "ROUND 2/3"; called before the first round and when each rest ends, after
	 * currentRound has been raised.
	 */
	public void updateRoundNumber() {
		Log.v("TAG", "updating round number : currentRound is "+currentRound);
	    mTextView_noOfRounds.setText("ROUND "+currentRound +"/"+ noOfRounds);
	}
	 
	 /**
	  * Shows the seconds left in the big code view, then starts the next round.
	  */
	 private class RestTimer extends CountDownTimer {
			public RestTimer(long startTime, long interval) {
				super(startTime, interval);
			}

			@Override
			public void onFinish() {
				mTextView_Command.setVisibility(View.GONE);
				mLinearLayout_Command.setVisibility(View.VISIBLE);
				updateRoundNumber();
				// Each new round gets a full three minutes, whatever startTime holds.
				countDownTimer = new ClockTimer(180000, 1000);
				countDownTimer.start();
				
				// Draws and plays the first combination of the new round.
				generateNewCommand();
				// Cleared right after the first clip starts; that clip is still playing, so its
				// completion listener already sees isPaused cleared and continues.
				isPaused= false; 
				
				// The button comes back with timerHasStarted still true, so the next tap pauses
				// the new round.
				mButton_start.setVisibility(View.VISIBLE);
				
			}

			@Override
			public void onTick(long millisUntilFinished) {
				
				// Whole seconds left, e.g. 15,400 ms shows 15.
				long seconds = millisUntilFinished / 1000;

				mTextView_BigSingleMove.setText(""+seconds);
			}
		}
}
