/*
 * Runs a timed punch-combination drill. Each combination is six move codes chosen by weighted
 * random draws, where the list for each move depends on the code before it. playSound plays and
 * shows the move at currentPosition. The MediaPlayer completion listener then advances
 * currentPosition and, through the Handler, schedules the next move or a new combination after a
 * delay set by the saved speed. ClockTimer ends a round and starts RestTimer, which starts the
 * next round until noOfRounds is reached, and isPaused, currentPosition and the handler's queue
 * are the shared state that pause, round end and closing use to stop the chain.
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
 * Handles the start button's clicks itself; the close button gets its own listener in onCreate.
 */
public class Workout6Activity extends Activity implements View.OnClickListener{
	public final static String SPEED = "speed";
	private Button mButton_start;
	Button close;
	private TextView mTextView_Clock , mTextView_Command ,mTextView_FirstMove , mTextView_SecondMove , mTextView_ThirdMove
	, mTextView_FourthMove , mTextView_FifthMove , mTextView_SixthMove , mTextView_BigSingleMove , mTextView_noOfRounds
	,mTextView_BigMoveName;
	private Map<String, String> map;
	private LinearLayout mLinearLayout_Command;
	/**
	 * Milliseconds left in the current round: 180000 is 3 minutes at first, and ClockTimer.onTick
	 * overwrites it with the remaining time so a resumed clock continues where the paused one
	 * stopped.
	 */
	private long startTime = 180000; 
	/**
	 * True while the round clock runs; onClick uses it to choose between starting and pausing. It
	 * stays true through the rest period, so the first press in a new round pauses it.
	 */
	private boolean timerHasStarted = false;
	/**
	 * isFirstTimeStarted makes the very first press draw a combination; isPaused stops the
	 * completion listener from queuing further moves. Both are set in instantiateWidgets before
	 * any clip can play.
	 */
	private Boolean isFirstTimeStarted,isPaused;
	/**
	 * Shown as ROUND currentRound/noOfRounds; ClockTimer.onFinish increments it before comparing
	 * it with noOfRounds.
	 */
	private int currentRound = 1;
	private Map<String, Integer> mHashMap_soundFiles;
	/**
	 * One player is reused for every move: playSound resets and prepares it on each call, and
	 * onDestroy releases it.
	 */
	private MediaPlayer mp = null;
	private ImageView webviewImage;
	/**
	 * Which of the six move views is being played, 1 to 6; generateNewCommand sets it to 1 and the
	 * completion listener advances it.
	 */
	protected int currentPosition;
	/**
	 * True between onPause and onResume, while playSound prepares clips without starting them.
	 */
	private boolean isBackPressed;
	private int noOfRounds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_workout6);
		// Must run after setContentView because it looks up the views; it also creates the player
		// and reads the round count.
		instantiateWidgets();
		// The lists and both maps are filled before the start listener is attached, since the
		// first press reads all of them.
		initializeLists();
		addItemstoListMove();
		addItemtoMoveSoundFile();
		mButton_start.setOnClickListener(this);

		close.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Finishing leads to onDestroy, which cancels the timers and queued moves and
				// releases the player.
				finish();
			}});
	}

	/**
	 * Maps each of the 13 move codes to its audio clip; every code the move lists can produce
	 * needs a key here, because playSound unboxes the looked-up id into an int.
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
	 * Toggles between starting or resuming the drill and pausing it. A new ClockTimer is built
	 * from startTime on each start, because calling start on a CountDownTimer would begin again
	 * from its full duration.
	 */
	@Override
	public void onClick(View v) {

		// The image is hidden on the first press and stays hidden afterwards.
		if(webviewImage.getVisibility() ==View.VISIBLE)
			webviewImage.setVisibility(View.GONE);

		if (!timerHasStarted) {
			isPaused = false;
			timerHasStarted = true;
			mButton_start.setText("Pause");
			countDownTimer = new ClockTimer(startTime, 1000);
			countDownTimer.start();
			// Shows the six-move row and hides the prompt text that a pause put up.
			if (mLinearLayout_Command.getVisibility()!=View.VISIBLE) {
				mLinearLayout_Command.setVisibility(View.VISIBLE);
				mTextView_Command.setVisibility(View.GONE);
			}

			if(isFirstTimeStarted)            
			{   isFirstTimeStarted=false;
			generateNewCommand();					
			}      
			else
			{
				// On resume, currentPosition shows where the chain stopped: the completion
				// listener advances it even while paused, so 1 means a combination had finished
				// and a new one is drawn, and any other value continues from that move. Example:
				// pausing during move 3 lets that clip finish, currentPosition becomes 4, and
				// resume plays move 4.
				if (currentPosition == 1) {
					generateNewCommand();
				} else {
					playSound();
				}
			}

		} else {
			// Cancels the clock and the queued moves, and sets isPaused, which the completion
			// listener checks so that no further move starts.
			isPaused = true;
			timerHasStarted = false;
			mButton_start.setText("Resume");
			// Only the clock is cancelled here; the clip already playing still finishes and fires
			// the completion listener.
			countDownTimer.cancel();
			handler.removeCallbacksAndMessages(null);
			mTextView_Command.setText("Press Resume to Begin");
			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);
		}

	}



	/**
	 * Builds a six-move combination as a chain. The first code comes from mList_starting, and each
	 * later code is drawn from the list for the previous view's code, then playback starts at move
	 * 1. Every list holds exactly 100 entries and GenerateRandomNumber returns 0 to 99, so a
	 * code's copy count in a list is its percent chance. Example: mList_starting has 60 copies of
	 * 1, so 60% of combinations open with 1.
	 */
	private void generateNewCommand() { 

		mTextView_FirstMove.setText("" + mList_starting.get(GenerateRandomNumber()));

		// mList_starting contains only 1, 2, 3, 8, SL and SR, so these six branches cover every
		// possible first move.
		if (mTextView_FirstMove.getText().toString().trim()
				.equalsIgnoreCase("1")) {
			mTextView_SecondMove.setText("" + mList_after1.get(GenerateRandomNumber()));


		}
		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("2"))
		{
			mTextView_SecondMove.setText(""+ mList_after2.get(GenerateRandomNumber()));        		
		}
		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("3"))
		{
			mTextView_SecondMove.setText(""+ mList_after3.get(GenerateRandomNumber()));   			
		}
		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("8"))
		{
			mTextView_SecondMove.setText(""+ mList_after8.get(GenerateRandomNumber()));	    			        			
		}

		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SL"))
		{
			mTextView_SecondMove.setText(""+ mList_afterSL.get(GenerateRandomNumber()));

		}
		else if(mTextView_FirstMove.getText().toString().trim().equalsIgnoreCase("SR"))
		{
			mTextView_SecondMove.setText(""+ mList_afterSR.get(GenerateRandomNumber()));

		}

		// second move done
		if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("1"))
		{
			// Each of the remaining steps tests all 13 codes, because a chained move can be any
			// code.
			mTextView_ThirdMove.setText(""+ mList_after1.get(GenerateRandomNumber()));			

		}
		else  if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("2"))
		{
			mTextView_ThirdMove.setText(""+ mList_after2.get(GenerateRandomNumber()));			
		}
		else  if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("3"))
		{
			mTextView_ThirdMove.setText(""+ mList_after3.get(GenerateRandomNumber()));			
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("4"))
		{
			mTextView_ThirdMove.setText(""+ mList_after4.get(GenerateRandomNumber()));			
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("5"))
		{
			mTextView_ThirdMove.setText(""+ mList_after5.get(GenerateRandomNumber()));
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("6"))
		{
			mTextView_ThirdMove.setText(""+ mList_after6.get(GenerateRandomNumber()));
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("7"))
		{
			mTextView_ThirdMove.setText(""+ mList_after7.get(GenerateRandomNumber()));
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("8"))
		{
			mTextView_ThirdMove.setText(""+ mList_after8.get(GenerateRandomNumber()));
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SL"))
		{
			mTextView_ThirdMove.setText(""+ mList_afterSL.get(GenerateRandomNumber()));
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("SR"))
		{
			mTextView_ThirdMove.setText(""+ mList_afterSR.get(GenerateRandomNumber()));
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DL"))
		{
			mTextView_ThirdMove.setText(""+ mList_afterDL.get(GenerateRandomNumber()));
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("DR"))
		{
			mTextView_ThirdMove.setText(""+ mList_afterDR.get(GenerateRandomNumber()));
		}
		else if(mTextView_SecondMove.getText().toString().trim().equalsIgnoreCase("C"))
		{
			mTextView_ThirdMove.setText(""+ mList_afterCover.get(GenerateRandomNumber()));
		}


		// third move done

		if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("1"))
		{
			mTextView_FourthMove.setText(""+ mList_after1.get(GenerateRandomNumber()));			
		}
		else  if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("2"))
		{
			mTextView_FourthMove.setText(""+ mList_after2.get(GenerateRandomNumber()));			
		}
		else  if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("3"))
		{
			mTextView_FourthMove.setText(""+ mList_after3.get(GenerateRandomNumber()));			
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("4"))
		{
			mTextView_FourthMove.setText(""+ mList_after4.get(GenerateRandomNumber()));			
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("5"))
		{
			mTextView_FourthMove.setText(""+ mList_after5.get(GenerateRandomNumber()));
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("6"))
		{
			mTextView_FourthMove.setText(""+ mList_after6.get(GenerateRandomNumber()));
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("7"))
		{
			mTextView_FourthMove.setText(""+ mList_after7.get(GenerateRandomNumber()));
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("8"))
		{
			mTextView_FourthMove.setText(""+ mList_after8.get(GenerateRandomNumber()));
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("SL"))
		{
			mTextView_FourthMove.setText(""+ mList_afterSL.get(GenerateRandomNumber()));
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("SR"))
		{
			mTextView_FourthMove.setText(""+ mList_afterSR.get(GenerateRandomNumber()));
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("DL"))
		{
			mTextView_FourthMove.setText(""+ mList_afterDL.get(GenerateRandomNumber()));
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("DR"))
		{
			mTextView_FourthMove.setText(""+ mList_afterDR.get(GenerateRandomNumber()));
		}
		else if(mTextView_ThirdMove.getText().toString().trim().equalsIgnoreCase("C"))
		{
			mTextView_FourthMove.setText(""+ mList_afterCover.get(GenerateRandomNumber()));
		}

		// fourth move done

		if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("1"))
		{
			mTextView_FifthMove.setText(""+ mList_after1.get(GenerateRandomNumber()));			
		}
		else  if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("2"))
		{
			mTextView_FifthMove.setText(""+ mList_after2.get(GenerateRandomNumber()));			
		}
		else  if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("3"))
		{
			mTextView_FifthMove.setText(""+ mList_after3.get(GenerateRandomNumber()));			
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("4"))
		{
			mTextView_FifthMove.setText(""+ mList_after4.get(GenerateRandomNumber()));			
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("5"))
		{
			mTextView_FifthMove.setText(""+ mList_after5.get(GenerateRandomNumber()));
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("6"))
		{
			mTextView_FifthMove.setText(""+ mList_after6.get(GenerateRandomNumber()));
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("7"))
		{
			mTextView_FifthMove.setText(""+ mList_after7.get(GenerateRandomNumber()));
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("8"))
		{
			mTextView_FifthMove.setText(""+ mList_after8.get(GenerateRandomNumber()));
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("DL"))
		{
			mTextView_FifthMove.setText(""+ mList_afterDL.get(GenerateRandomNumber()));
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("DR"))
		{
			mTextView_FifthMove.setText(""+ mList_afterDR.get(GenerateRandomNumber()));
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("SL"))
		{
			mTextView_FifthMove.setText(""+ mList_afterSL.get(GenerateRandomNumber()));
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("SR"))
		{
			mTextView_FifthMove.setText(""+ mList_afterSR.get(GenerateRandomNumber()));
		}
		else if(mTextView_FourthMove.getText().toString().trim().equalsIgnoreCase("C"))
		{
			mTextView_FifthMove.setText(""+ mList_afterCover.get(GenerateRandomNumber()));
		}

		// fifth move done

		if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("1"))
		{
			mTextView_SixthMove.setText(""+ mList_after1.get(GenerateRandomNumber()));			
		}
		else  if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("2"))
		{
			mTextView_SixthMove.setText(""+ mList_after2.get(GenerateRandomNumber()));			
		}
		else  if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("3"))
		{
			mTextView_SixthMove.setText(""+ mList_after3.get(GenerateRandomNumber()));			
		}
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("4"))
		{
			mTextView_SixthMove.setText(""+ mList_after4.get(GenerateRandomNumber()));			
		}
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("5"))
		{
			mTextView_SixthMove.setText(""+ mList_after5.get(GenerateRandomNumber()));
		}
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("6"))
		{
			mTextView_SixthMove.setText(""+ mList_after6.get(GenerateRandomNumber()));
		}
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("7"))
		{
			mTextView_SixthMove.setText(""+ mList_after7.get(GenerateRandomNumber()));
		}
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("8"))
		{
			mTextView_SixthMove.setText(""+ mList_after8.get(GenerateRandomNumber()));
		}		


		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("SL"))
		{
			mTextView_SixthMove.setText(""+ mList_afterSL.get(GenerateRandomNumber()));
		}
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("SR"))
		{
			mTextView_SixthMove.setText(""+ mList_afterSR.get(GenerateRandomNumber()));
		}
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("DL"))
		{
			mTextView_SixthMove.setText(""+ mList_afterDL.get(GenerateRandomNumber()));
		}
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("DR"))
		{
			mTextView_SixthMove.setText(""+ mList_afterDR.get(GenerateRandomNumber()));
		}
		else if(mTextView_FifthMove.getText().toString().trim().equalsIgnoreCase("C"))
		{
			mTextView_SixthMove.setText(""+ mList_afterCover.get(GenerateRandomNumber()));
		}

		// sixth move done

		currentPosition = 1;
		// currentPosition is set to 1 first so playSound plays the first move; the completion
		// listener then walks positions 2 to 6.
		playSound();
	}
	/**
	 * Plays and shows the move at currentPosition. It looks up the clip id by code, puts the code
	 * in the big view and its full name beneath, then loads the clip into the shared player. Each
	 * call resets the player, so any clip still playing is cut off.
	 */
	private void playSound(){



		if (mTextView_BigSingleMove.getVisibility() != View.VISIBLE) {
			mTextView_BigSingleMove.setVisibility(View.VISIBLE);
		}
		int resId = 0;

		Log.v("TAG", "currentPosition is "+currentPosition);
		switch (currentPosition) {
		case 1:
			// Cases 1, 2, 4, 5 and 6 look up the untrimmed text and case 3 trims it first; the
			// list entries contain no spaces, so both give the same key.
			resId = mHashMap_soundFiles.get(mTextView_FirstMove.getText().toString());
			mTextView_BigSingleMove.setText(""+ mTextView_FirstMove.getText().toString().trim());
			break;

		case 2:
			resId = mHashMap_soundFiles.get(mTextView_SecondMove.getText().toString());
			mTextView_BigSingleMove.setText(""+ mTextView_SecondMove.getText().toString().trim());
			break;

		case 3:
			String txt = mTextView_ThirdMove.getText().toString().trim();
			resId = mHashMap_soundFiles.get(txt);
			mTextView_BigSingleMove.setText("" + txt );
			break;

		case 4:
			resId = mHashMap_soundFiles.get(mTextView_FourthMove.getText().toString());
			mTextView_BigSingleMove.setText(""+ mTextView_FourthMove.getText().toString().trim());
			break;

		case 5:
			resId = mHashMap_soundFiles.get(mTextView_FifthMove.getText().toString());
			mTextView_BigSingleMove.setText(""+ mTextView_FifthMove.getText().toString().trim());
			break;

		case 6:
			resId = mHashMap_soundFiles.get(mTextView_SixthMove.getText().toString());
			mTextView_BigSingleMove.setText(""+ mTextView_SixthMove.getText().toString().trim());
			break;
		}

		if(mTextView_BigMoveName.getVisibility() != View.VISIBLE){
			mTextView_BigMoveName.setVisibility(View.VISIBLE);
		}

		// The full name is found from the code now in the big view; for example, SL gives Slip
		// Left.
		mTextView_BigMoveName.setText(""+ map.get(mTextView_BigSingleMove.getText().toString()));

		// The raw resource is opened as a file descriptor whose start offset and declared length
		// bound the clip inside the packaged file. The descriptor is closed once the player holds
		// the source.
		AssetFileDescriptor adf = getResources().openRawResourceFd(resId);
		try{

			// reset returns the player to its idle state, so a new data source can be set after
			// the previous clip.
			mp.reset();
			mp.setDataSource(adf.getFileDescriptor(), adf.getStartOffset(),adf.getDeclaredLength());
			adf.close();
			mp.prepare();
			// While the activity is paused, the clip is prepared but not started; onResume starts
			// it.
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
	 * Returns an index from 0 to 99: Math.random lies in [0, 1), so multiplying by 100 and
	 * truncating never reaches 100. Example: 0.4273 gives 42. This range matches the 100 entries
	 * in every move list.
	 */
	private int GenerateRandomNumber() {
		int min = 0, max = 100;
		int position = min + (int) (Math.random() * ((max - min)));
		return position;
	}

	/**
	 * Maps each move code to the name shown under the big move view.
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
	 * Looks up the views and sets up the single MediaPlayer with the completion listener that
	 * drives each combination forward. It also reads the round count from the launching intent.
	 */
	private void instantiateWidgets() {

		mButton_start = (Button) findViewById(R.id.am6_workout_button_begin);
		mTextView_Clock = (TextView) findViewById(R.id.aw6_textview_timer);
		mTextView_Command = (TextView) findViewById(R.id.aw6_textview_title);
		mTextView_FirstMove = (TextView) findViewById(R.id.aw6_textview_First_Move);
		mTextView_SecondMove = (TextView) findViewById(R.id.aw6_textview_Second_Move);
		mTextView_ThirdMove = (TextView) findViewById(R.id.aw6_textview_Third_Move);
		mTextView_FourthMove = (TextView) findViewById(R.id.aw6_textview_fourth_Move);
		mTextView_FifthMove = (TextView) findViewById(R.id.aw6_textview_fifth_Move);
		mTextView_SixthMove = (TextView) findViewById(R.id.aw6_textview_sixth_Move);
		mTextView_BigSingleMove = (TextView)findViewById(R.id.aw6_textview_Big_Single_Move);
		mTextView_noOfRounds = (TextView)findViewById(R.id.aw6_textview_round);
		mTextView_BigMoveName = (TextView)findViewById(R.id.aw6_textview_Big_Single_Move_name);

		mLinearLayout_Command = (LinearLayout) findViewById(R.id.aw6_layout_command);
		webviewImage = (ImageView) findViewById(R.id.aw6_webview_icon);
		close = (Button) findViewById(R.id.aw6_close_btn);
		isFirstTimeStarted=true;      

		// The player is created once; later playSound calls only reset it.
		if(mp == null)
			mp = new MediaPlayer();

		// After each clip, moves currentPosition on and schedules what follows through handler
		// unless isPaused is set. The increment happens even while paused, so onClick knows which
		// move to resume with.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {

				// The speed is read from MyPref on every completion, so a change takes effect from
				// the next move.
				SharedPreferences pref = getSharedPreferences("MyPref",MODE_PRIVATE);
				String sptValue = pref.getString("SPEED", "");
				Log.v("SPEED", "speedd   ----> " + sptValue);

				// Within a combination the gap before the next move is (160 - speed) times 10 ms:
				// 160 plays at once, 140 waits 200 ms, and 60 waits 1000 ms. An empty value counts
				// as 100, and any other value schedules nothing, so the chain stops.
				if (currentPosition < 6) {
					currentPosition++;
					if(!isPaused){
						if( sptValue.equalsIgnoreCase("160")){
							playSound();
						}
						else if( sptValue.equalsIgnoreCase("140")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 200);
						}
						else if( sptValue.equalsIgnoreCase("120")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 400);
						}

						else if( sptValue.equalsIgnoreCase("100") || sptValue.equals("")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 600);
						}

						else if( sptValue.equalsIgnoreCase("80")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 800);
						}

						else if( sptValue.equalsIgnoreCase("60")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									playSound();
								}
							}, 1000);
						}
					}

				} 
				else {
					// After the sixth move the position returns to 1, and a new combination
					// follows 1000 ms later than the in-combination gap, from 1000 ms at 160 to
					// 2000 ms at 60. Example: speed 120 gives 400 + 1000 = 1400 ms.
					currentPosition = 1;
					if(!isPaused){
						if( sptValue.equalsIgnoreCase("160")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1000);

						}else if( sptValue.equalsIgnoreCase("140")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1200);

						}else if( sptValue.equalsIgnoreCase("120")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1400);

						}else if( sptValue.equalsIgnoreCase("100") || sptValue.equals("")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1600);

						}else if( sptValue.equalsIgnoreCase("80")){
								handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									generateNewCommand();
								}
							}, 1800);

						}else if( sptValue.equalsIgnoreCase("60")){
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

		// Set before any clip can finish, since the listener reads isPaused.
		isPaused = false;

		Intent in = getIntent();
		Bundle b = in.getExtras();
		// The launching intent must carry extras; noOfRounds sets how many rounds run before
		// Workout Complete.
		noOfRounds = b.getInt("noOfRounds");

		updateRoundNumber();
		
	}
	
	/**
	 * Counts one round down in one-second ticks, showing minutes and seconds. On finish it stops
	 * the move chain and then either starts a rest or ends the workout.
	 */
	private class ClockTimer extends CountDownTimer {

		public ClockTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {

			// isPaused and the cleared queue keep the listener from scheduling more moves,
			// although the clip in progress still finishes.
			isPaused = true;
			handler.removeCallbacksAndMessages(null);
			currentRound++;

			mTextView_Clock.setText("");
			mTextView_Command.setVisibility(View.VISIBLE);
			mLinearLayout_Command.setVisibility(View.GONE);

			Log.v("TAG", "currentRound = "+currentRound);
			// Example with noOfRounds 3: after rounds 1 and 2 a rest follows, and after round 3
			// currentRound becomes 4 and the workout completes.
			if (currentRound <= noOfRounds) {
				mTextView_Command.setText("Round has ended");
				mTextView_BigMoveName.setText("REST");
				// 20100 ms with one-second ticks, so the first tick shows 20, since 20100 / 1000
				// truncates to 20.
				restTimer = new RestTimer(20100, 1000);
				restTimer.start();
				// Hidden so the button can't pause or restart anything while the rest runs;
				// RestTimer.onFinish shows it again.
				mButton_start.setVisibility(View.INVISIBLE);
			} else {
				mTextView_Command.setText("Workout Complete");
				mButton_start.setText("DONE");
				// The start button's listener is replaced, so onClick no longer runs and a press
				// closes the screen.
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
			// Saving the remaining time lets onClick resume from it after a pause.
			startTime = millisUntilFinished;
			// Example: 125000 ms gives 125 s, shown as 2 : 5, because seconds are not zero-padded.
			long seconds = millisUntilFinished / 1000;
			long minutes = seconds / 60;
			seconds = seconds % 60;

			mTextView_Clock.setText("" + minutes + " : " + seconds);
		}

	}

	/**
	 * Shows the rest countdown in seconds in the big move view, then starts the next round.
	 */
	private class RestTimer extends CountDownTimer{

		public RestTimer (long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			mTextView_Command.setVisibility(View.GONE);
			mLinearLayout_Command.setVisibility(View.VISIBLE);
			// currentRound was already incremented in ClockTimer.onFinish, so this shows the new
			// round.
			updateRoundNumber();
			// keep a reference so the pause button can cancel the new round's clock
			countDownTimer = new ClockTimer(180000, 1000);
			countDownTimer.start();
			generateNewCommand();
			// Cleared after generateNewCommand has started move 1; the listener only reads it once
			// that clip completes, so the chain continues.
			isPaused = false;
			mButton_start.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			long time = millisUntilFinished/1000;
			mTextView_BigSingleMove.setText(""+time);

		}
	}

	/**
	 * Fills each transition list with exactly 100 codes by adding repeated copies in loops of 5 to
	 * 60 passes, so a code's copy count is its percent chance. Example: mList_after1 gets 30
	 * entries from six codes in the 5-pass loop, 30 from 3, 6 and 8 in the 10-pass loop, 15 of 1
	 * and 25 of 2, making 100. Every list must keep at least 100 entries, or an index from
	 * GenerateRandomNumber can fall past its end.
	 */
	private void initializeLists() {

		mList_starting = new ArrayList<String>() ;

		mList_after1 = new ArrayList<String>();
		mList_after2 = new ArrayList<String>();
		mList_after3 = new ArrayList<String>();
		mList_after4 = new ArrayList<String>();
		mList_after5 = new ArrayList<String>();
		mList_after6 = new ArrayList<String>();
		mList_after7 = new ArrayList<String>();
		mList_after8 = new ArrayList<String>();
		mList_afterSL = new ArrayList<String>();
		mList_afterSR = new ArrayList<String>();
		mList_afterDL = new ArrayList<String>();
		mList_afterDR = new ArrayList<String>();
		mList_afterCover = new ArrayList<String>();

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
		// Completes mList_starting at 100 entries: 60 of 1, 15 of 2, 10 of 3, and 5 each of 8, SL
		// and SR.
		for (int i = 0; i < 60; i++) {

			mList_starting.add("1");
		}



	}
	/**
	 * One list per preceding code, for example after1 after move 1 and afterCover after C, plus
	 * mList_starting for the first move.
	 */
	private List<String> mList_starting, mList_after1,mList_after2,mList_after3,mList_after4,mList_after5,mList_after6,mList_after7,mList_after8
	,mList_afterCover,mList_afterSL,mList_afterSR,mList_afterDL,mList_afterDR;
	/**
	 * Kept as fields so onClick can cancel the clock, RestTimer can replace it, and onDestroy can
	 * cancel both timers.
	 */
	private ClockTimer countDownTimer;
	private RestTimer restTimer;
	// Runs the delayed moves, so a pause, a round's end or closing the screen can drop them.
	private Handler handler = new Handler();
	// True while a clip prepared during onPause waits for onResume to start it.
	private boolean isSoundHeld;
	/**
	 * Marks the screen as hidden so playSound holds the next clip; a clip already playing is not
	 * stopped here.
	 */
	@Override
	protected void onPause() {
		isBackPressed = true;
		super.onPause();
	}
	/**
	 * Shows the round as current/total, for example ROUND 2/3.
	 */
	public void updateRoundNumber(){
		Log.v("TAG", "updating round number : currentRound is "+currentRound);
		mTextView_noOfRounds.setText("ROUND "+ currentRound + "/" + noOfRounds);
	}
	/**
	 * isSoundHeld is cleared before start, so a held clip is started only once even over several
	 * resumes.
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
		// The timers and handler queue are stopped first because their callbacks call playSound,
		// which would use the player after release.
		mp.release();
		super.onDestroy();
	}
}
