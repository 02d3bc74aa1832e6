/*
 * Runs a timed workout of combos over a chosen number of rounds and minutes per round: the user
 * picks a set of combos, rounds and length, then taps start. Each combo is a dash-separated string
 * of move codes. generateNewCommand picks one at random and lays it out, and playSound speaks its
 * moves one at a time. The MediaPlayer completion listener steps through the moves and, after the
 * last one, schedules the next combo with gaps set by the stored speed. MyTimer counts down each
 * round and finishTheWorkout then either starts a 25-second RestTimer, whose end begins the next
 * round, or ends the workout; the shared isPaused flag gates every scheduled step.
 */
package com.ralnetor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnetor.bean.ComboBean;
import com.ralnetor.dao.impl.ComboListDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class CustomLengthWorkoutActivity extends Activity implements View.OnClickListener {
    private TextView mTextView_Set;
    private TextView tv_round;
    private TextView tv_length;
    private TextView mTextView_Round;
    private TextView mTextView_Clock;
    ImageView set_info;
    LinearLayout mLinearLayout_command;

    TextView txtTitle;
    TextView firstDesh;
    TextView secondDesh;
    TextView thirdDesh;
    TextView fourthDesh;
    TextView fifthDesh;
    TextView sixthDesh;
    TextView seventhDesh;
    private TextView mTextView_setName;

    private MediaPlayer mp;
    private TextView mTextView_BigSingleMove;
    private TextView mTextView_BigMoveName;
    private TextView mTextView_EighthMove;
    private TextView mTextView_FifthMove;
    private TextView mTextView_FirstMove;
    private TextView mTextView_FourthMove;
    private TextView mTextView_SecondMove;
    private TextView mTextView_SeventhMove;
    private TextView mTextView_SixthMove;
    private TextView mTextView_ThirdMove;
    /**
     * Counts down the current round; a new instance is made on each start, resume and new round,
     * and the old one is cancelled on pause or round end.
     */
    private MyTimer timer;
    private RestTimer restTimer;
    /** Runs the delayed moves, so a pause or closing the screen can drop them. */
    private Handler handler = new Handler();
    /** True while a clip prepared during onStop waits for onResume to start it. */
    private boolean isSoundHeld;
    /**
     * Round time in ms: set from the chosen length on first start, then overwritten by each
     * MyTimer tick with the time left, so resuming continues from where the pause stopped.
     */
    public long startTime;
    private Context context;
    private Button mButton_start;
    /**
     * True until the first valid start; after that the start button only toggles pause and resume.
     */
    private boolean firstTimeClicked = true;
    /**
     * Combos of the chosen set, filled by selectSet; each getComboNumber value is a dash-separated
     * string of move codes.
     */
    private List<ComboBean> mList_combos;
    /**
     * 1-based index of the move now sounding in the shown combo; the completion listener advances
     * it until it reaches lengthOfCommand.
     */
    private int currentPositionOfCommand;
    /**
     * Move code to raw sound resource, read by playSound.
     */
    private Map<String, Integer> mHashMap_soundFiles;
    /**
     * Number of moves in the shown combo, as counted by generateNewCommand.
     */
    protected int lengthOfCommand;
    /**
     * Move code to the spoken name shown under the big move.
     */
    private Map<String, String> map;
    /**
     * True while the round clock runs; the start button uses it to choose between pause and
     * resume.
     */
    private boolean isTimerStarted = false;
    /**
     * 1-based; set to 1 on start and raised by RestTimer.onFinish.
     */
    private int currentRound;
    private int noOfRounds;
    /**
     * Checked by playSound and by every delayed step, so setting it stops the chain of moves at
     * its next step.
     */
    protected boolean isPaused;
    private int currentMove;
    /**
     * Holds the southPaw flag that generateNewCommand reads for each combo; the completion
     * listener rereads SPEED on its own.
     */
    private SharedPreferences mPreferences;
    SeekBar seekBarLength;
    SeekBar seekBarRounds;

    @Override
    protected void onDestroy() {
        // Closing the screen stops the clock, the rest, the queued moves and the player.
        if (timer != null) {
            timer.cancel();
        }
        if (restTimer != null) {
            restTimer.cancel();
        }
        // Dropped before the release, since a pending step that calls playSound would otherwise
        // use the released player.
        handler.removeCallbacksAndMessages(null);
        mp.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Cleared here and set in onStop, so sounds are started only while the activity is in the
        // foreground. A clip held back meanwhile starts now.
        if (isSoundHeld) {
            isSoundHeld = false;
            mp.start();
        }
        isBackPressed = false;
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Marks the screen as stopped; playSound reads this to prepare a clip without starting it.
        isBackPressed = true;
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_workout_customlenght);
        // Must run first: it looks up every view the later calls write to and creates the player.
        instantiate();
        // Both maps are filled before any combo can play, since playSound reads from each.
        addItemtoMoveSoundFile();
        addItemstoListMove();
        // Defaults shown until the seek bars are moved.
        mTextView_Round.setText("ROUND 1/1");
        mTextView_Clock.setText("3:00");
        SetListnerSeekBarLength();
        SetListnerSeekBarRounds();
        SetListnerInfoSetIcon();
    }

    /**
     * Keys are the move codes used in combo strings and in the southpaw mirror; playSound looks
     * each shown code up here.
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

    private void SetListnerInfoSetIcon() {

    }

    private void instantiate() {
        context = this;
        // The same preference file that the completion listener and generateNewCommand read.
        mPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        seekBarLength = (SeekBar) findViewById(R.id.seekBarLength);
        seekBarRounds = (SeekBar) findViewById(R.id.seekBarRounds);
        mTextView_Set = (TextView) findViewById(R.id.awc_textView_sets);
        tv_round = (TextView) findViewById(R.id.tv_round);
        tv_length = (TextView) findViewById(R.id.tv_length);
        mTextView_Round = (TextView) findViewById(R.id.awc_textview_round);
        mTextView_Clock = (TextView) findViewById(R.id.awc_textview_timer);
        set_info = (ImageView) findViewById(R.id.awc_info_button);
        mLinearLayout_command = (LinearLayout) findViewById(R.id.awc_layout_command);

        txtTitle = (TextView) findViewById(R.id.awc_textview_title);
        firstDesh = (TextView) findViewById(R.id.awc_first_desh);
        secondDesh = (TextView) findViewById(R.id.awc_second_desh);
        thirdDesh = (TextView) findViewById(R.id.awc_third_desh);
        fourthDesh = (TextView) findViewById(R.id.awc_fourth_desh);
        fifthDesh = (TextView) findViewById(R.id.awc_fifth_desh);
        sixthDesh = (TextView) findViewById(R.id.awc_sixth_desh);
        seventhDesh = (TextView) findViewById(R.id.awc_seventh_desh);

        mTextView_setName = (TextView) findViewById(R.id.awc_textview_set_name);

        // The info icon opens the set picker.
        set_info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectSet();
            }
        });

        mButton_start = (Button) findViewById(R.id.awc_button_begin);
        // The activity itself handles start, pause and resume until totallyFinished replaces this
        // listener.
        mButton_start.setOnClickListener(this);

        mTextView_BigSingleMove = (TextView) findViewById(R.id.awc_textview_big_single_move);
        mTextView_BigMoveName = (TextView) findViewById(R.id.awc_textview_big_single_move_name);
        mTextView_FirstMove = (TextView) findViewById(R.id.awc_textview_First_Move);
        mTextView_EighthMove = (TextView) findViewById(R.id.awc_textview_eighth_Move);
        mTextView_FifthMove = (TextView) findViewById(R.id.awc_textview_fifth_Move);
        mTextView_FourthMove = (TextView) findViewById(R.id.awc_textview_fourth_Move);
        mTextView_SecondMove = (TextView) findViewById(R.id.awc_textview_Second_Move);
        mTextView_SeventhMove = (TextView) findViewById(R.id.awc_textview_sevenh_Move);
        mTextView_SixthMove = (TextView) findViewById(R.id.awc_textview_sixth_Move);
        mTextView_ThirdMove = (TextView) findViewById(R.id.awc_textview_Third_Move);

        // Created once; playSound resets and reuses it for every clip.
        if (mp == null) {
            mp = new MediaPlayer();
        }
        // Drives the chain of moves: each finished clip either plays the next move of the combo or
        // schedules a new combo.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {

                // Read on every completion, so a speed change applies from the next move. An empty
                // value counts as 100; only 60, 80, 100, 120, 140, 160 and the empty string
                // schedule anything.
                String speedValue = getSharedPreferences("MyPref", MODE_PRIVATE).getString("SPEED", "");

                // Moves remain, so step to the next one. The gap between moves is (160 − speed) ×
                // 10 ms: speed 120 waits 400 ms, and 160 plays at once.
                if (currentPositionOfCommand < lengthOfCommand) {
                    currentPositionOfCommand++;
                    if (speedValue.equalsIgnoreCase("160")) {
                        if (!isPaused)
                            playSound();
                    } else if (speedValue.equalsIgnoreCase("140")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // isPaused is checked again when the delay ends, because a round
                                // can end during it and finishTheWorkout leaves queued steps in
                                // place.
                                if (!isPaused)
                                    playSound();
                            }
                        }, 200);
                    } else if (speedValue.equalsIgnoreCase("120")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    playSound();
                            }
                        }, 400);
                    } else if (speedValue.equalsIgnoreCase("100")
                            || speedValue.equals("")) {// defaullt is 100
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    playSound();
                            }
                        }, 600);
                    } else if (speedValue.equalsIgnoreCase("80")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    playSound();
                            }
                        }, 800);
                    } else if (speedValue.equalsIgnoreCase("60")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    playSound();
                            }
                        }, 1000);
                    }
                } else {

                    // Last move done: wait 1000 ms more than the move gap before a new combo, for
                    // example 1600 ms at speed 100 and 1000 ms at 160.
                    if (speedValue.equalsIgnoreCase("160")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    generateNewCommand();
                            }
                        }, 1000);
                    } else if (speedValue.equalsIgnoreCase("140")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    generateNewCommand();
                            }
                        }, 1200);
                    } else if (speedValue.equalsIgnoreCase("120")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    generateNewCommand();
                            }
                        }, 1400);
                    } else if (speedValue.equalsIgnoreCase("100")
                            || speedValue.equals("")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    generateNewCommand();
                            }
                        }, 1600);
                    } else if (speedValue.equalsIgnoreCase("80")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    generateNewCommand();
                            }
                        }, 1800);
                    } else if (speedValue.equalsIgnoreCase("60")) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isPaused)
                                    generateNewCommand();
                            }
                        }, 2000);
                    }
                }
            }
        });
        // Close ends the screen; onDestroy then stops the timers, the queued steps and the player.
        findViewById(R.id.awc_button_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    // if rounds remain, rest before the next one; otherwise finish the workout
    protected void finishTheWorkout() {
        // Called from MyTimer.onFinish. With rounds left, isPaused stops the move chain, the start
        // button is hidden during the rest and a RestTimer runs; otherwise the workout ends.
        if (currentRound < noOfRounds) {
            isTimerStarted = false;
            isPaused = true;
            timer.cancel();
            txtTitle.setText("Round Has Ended");
            mTextView_BigMoveName.setVisibility(View.VISIBLE);
            mTextView_BigMoveName.setText("REST");
            mTextView_setName.setVisibility(View.INVISIBLE);
            txtTitle.setVisibility(View.VISIBLE);
            mLinearLayout_command.setVisibility(View.INVISIBLE);
            mTextView_Clock.setText("00:00");
            mButton_start.setVisibility(View.INVISIBLE);
            // 25,100 ms: the first tick comes a little after start, and the extra 100 ms keeps its
            // whole-second value at 25 rather than 24.
            restTimer = new RestTimer(25100, 1000);
            restTimer.start();
        } else {
            // its time to finish this workout
            totallyFinished();
        }

    }

    /**
     * Ends the last round: stops the clock and the move chain, and turns the start button into a
     * Done button that closes the screen.
     */
    private void totallyFinished() {
        isPaused = true;
        mLinearLayout_command.setVisibility(View.INVISIBLE);
        timer.cancel();
        mTextView_Clock.setText("00:00");
        mTextView_BigMoveName.setVisibility(View.INVISIBLE);
        mTextView_BigSingleMove.setVisibility(View.INVISIBLE);
        txtTitle.setText("Workout Completed");
        txtTitle.setVisibility(View.VISIBLE);
        mButton_start.setText("Done");
        // Replaces the activity's own click handling, so later taps no longer reach the pause and
        // resume logic.
        mButton_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    /**
     * Shows, for example, "ROUND 2/3"; called after RestTimer has raised currentRound.
     */
    public void updateRoundNumber() {
        mTextView_Round.setText("ROUND " + currentRound + "/" + noOfRounds);
    }

    /**
     * Lists the stored sets in a dialog. Picking one shows its name and loads its combos into
     * mList_combos, which the start button needs.
     */
    protected void selectSet() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list_view);
        ListView listView = (ListView) dialog.findViewById(R.id.dlv_listview);
        final List<ComboBean> list = new ComboListDao(context).getListSets();

        ArrayAdapter<ComboBean> adapter = new ArrayAdapter<ComboBean>(context, android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row shows the set's name and its getComboNumber value.
                View v = getLayoutInflater().inflate(R.layout.list_row, null);
                TextView txtName = (TextView) v.findViewById(R.id.lr_txt_name);
                TextView txtNo = (TextView) v.findViewById(R.id.lr_txt_no);

                txtName.setText(list.get(position).getComboName());
                txtNo.setText(list.get(position).getComboNumber());

                return v;
            }
        };

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                dialog.cancel();
                String setName = list.get(arg2).getComboName();
                // onClick compares this text with "Select Set" to tell whether a set was chosen.
                mTextView_Set.setText("" + setName);
                mList_combos = new ComboListDao(context).getComboNamesOfSet(setName);
            }
        });

        dialog.show();
    }

    /**
     * Progress is only remembered while dragging and is written when the finger lifts, so tv_round
     * holds the chosen number of rounds that onClick checks and parses.
     */
    private void SetListnerSeekBarRounds() {
        seekBarRounds.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int roundprogress = 0;

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tv_round.setText("" + roundprogress);
                mTextView_Round.setText("ROUND 1/" + roundprogress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                roundprogress = progresValue;
            }
        });
    }

    private void SetListnerSeekBarLength() {
        seekBarLength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int lengthprogress = 0;

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tv_length.setText("" + lengthprogress);
                // Shows, for example, "4:00" for 4; onClick turns the same number into 240,000 ms.
                mTextView_Clock.setText(lengthprogress + ":00");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lengthprogress = progress;
            }
        });
    }

    /**
     * Start, pause and resume button. Before the first start it checks in order that a set is
     * picked, that rounds and length are not "0", and that the set has combos.
     */
    @Override
    public void onClick(View arg0) {
        if (mTextView_Set.getText().toString().trim().equalsIgnoreCase("Select Set")) {
            showToastMessage("Please select a set first");
        } else if (firstTimeClicked) {
            if (tv_round.getText().toString().trim().equals("0")) {
                showToastMessage("Select no of rounds");
            } else if (tv_length.getText().toString().trim().equals("0")) {
                showToastMessage("Length of a Round must be greater than zero");
            } else if (mList_combos.size() > 0) {
                mButton_start.setText("Pause");
                isTimerStarted = true;
                isPaused = false;
                firstTimeClicked = false;
                hideOldLayout();
                currentRound = 1;
                // Minutes to ms, for example 3 gives 180,000.
                int i = Integer.parseInt(tv_length.getText().toString());
                switch (i) {
                    case 1:
                        startTime = 60 * 1000;
                        break;
                    case 2:
                        startTime = 120 * 1000;
                        break;
                    case 3:
                        startTime = 180 * 1000;
                        break;
                    case 4:
                        startTime = 240 * 1000;
                        break;
                    case 5:
                        startTime = 300 * 1000;
                        break;
                }
                timer = new MyTimer(startTime, 1000);
                timer.start();
                mLinearLayout_command.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.GONE);
                // Read here; finishTheWorkout compares currentRound with it when each round ends.
                noOfRounds = Integer.parseInt(tv_round.getText().toString().trim());
                // isPaused was cleared above, so this plays the first move at once.
                generateNewCommand();
            } else {
                showToastMessage("This set does not contain any combo. please select another one");
            }
        } else {
            // After the first start the button toggles between pause and resume according to
            // isTimerStarted.
            if (isTimerStarted) {
                // isPaused is set before the timer is cancelled, so completion callbacks do
                // nothing, and the delayed steps already queued are dropped.
                isPaused = true;
                timer.cancel();
                handler.removeCallbacksAndMessages(null);
                mButton_start.setText("Resume");
                isTimerStarted = false;
            } else {
                // Resume: a new timer starts from startTime, which the last tick left at the time
                // remaining, and playSound replays the move at currentPositionOfCommand, which
                // restarts the completion chain.
                isPaused = false;
                isTimerStarted = true;
                timer = new MyTimer(startTime, 1000);
                timer.start();
                mButton_start.setText("Pause");
                playSound();
            }
        }
    }

    private void showToastMessage(String string) {
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks a random combo from mList_combos, lays out its moves with dashes between them, and
     * starts speaking it from the first move. mList_combos must not be empty.
     */
    private void generateNewCommand() {
        List<String> tempList = new ArrayList<String>();
        int randomNumber = generateRandomNumber();
        Log.v("TAG", "randomNumber is = " + randomNumber);
        // For example, "1-2-SL" gives the tokens 1, 2 and SL, which fill three move views with two
        // dashes between them.
        StringTokenizer tokenizer = new StringTokenizer(mList_combos.get(randomNumber).getComboNumber(), "-");
        int noOfTokens = tokenizer.countTokens();
        if (noOfTokens > 0) {
            for (int i = 0; i < noOfTokens; i++) {
                tempList.add(tokenizer.nextToken());
            }
        }

        // lengthOfCommand bounds both the completion chain and the southpaw loop.
        lengthOfCommand = tempList.size();
        // Every move and dash is hidden first, so parts of a longer earlier combo do not stay on
        // screen. Moves become INVISIBLE and keep their space, while dashes become GONE.
        setAllMovesToInvisible();
        setAllDeshesToInvisible();
        switch (tempList.size()) {
            case 1:
                mTextView_FirstMove.setText(tempList.get(0));
                mTextView_FirstMove.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTextView_FirstMove.setText(tempList.get(0));
                mTextView_SecondMove.setText(tempList.get(1));
                mTextView_FirstMove.setVisibility(View.VISIBLE);
                mTextView_SecondMove.setVisibility(View.VISIBLE);
                firstDesh.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTextView_FirstMove.setText(tempList.get(0));
                mTextView_SecondMove.setText(tempList.get(1));
                mTextView_ThirdMove.setText(tempList.get(2));
                mTextView_FirstMove.setVisibility(View.VISIBLE);
                mTextView_SecondMove.setVisibility(View.VISIBLE);
                mTextView_ThirdMove.setVisibility(View.VISIBLE);
                firstDesh.setVisibility(View.VISIBLE);
                secondDesh.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTextView_FirstMove.setText(tempList.get(0));
                mTextView_SecondMove.setText(tempList.get(1));
                mTextView_ThirdMove.setText(tempList.get(2));
                mTextView_FourthMove.setText(tempList.get(3));
                mTextView_FirstMove.setVisibility(View.VISIBLE);
                mTextView_SecondMove.setVisibility(View.VISIBLE);
                mTextView_ThirdMove.setVisibility(View.VISIBLE);
                mTextView_FourthMove.setVisibility(View.VISIBLE);
                firstDesh.setVisibility(View.VISIBLE);
                secondDesh.setVisibility(View.VISIBLE);
                thirdDesh.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTextView_FirstMove.setText(tempList.get(0));
                mTextView_SecondMove.setText(tempList.get(1));
                mTextView_ThirdMove.setText(tempList.get(2));
                mTextView_FourthMove.setText(tempList.get(3));
                mTextView_FifthMove.setText(tempList.get(4));
                mTextView_FirstMove.setVisibility(View.VISIBLE);
                mTextView_SecondMove.setVisibility(View.VISIBLE);
                mTextView_ThirdMove.setVisibility(View.VISIBLE);
                mTextView_FourthMove.setVisibility(View.VISIBLE);
                mTextView_FifthMove.setVisibility(View.VISIBLE);
                firstDesh.setVisibility(View.VISIBLE);
                secondDesh.setVisibility(View.VISIBLE);
                thirdDesh.setVisibility(View.VISIBLE);
                fourthDesh.setVisibility(View.VISIBLE);
                break;
            case 6:
                mTextView_FirstMove.setText(tempList.get(0));
                mTextView_SecondMove.setText(tempList.get(1));
                mTextView_ThirdMove.setText(tempList.get(2));
                mTextView_FourthMove.setText(tempList.get(3));
                mTextView_FifthMove.setText(tempList.get(4));
                mTextView_SixthMove.setText(tempList.get(5));
                mTextView_FirstMove.setVisibility(View.VISIBLE);
                mTextView_SecondMove.setVisibility(View.VISIBLE);
                mTextView_ThirdMove.setVisibility(View.VISIBLE);
                mTextView_FourthMove.setVisibility(View.VISIBLE);
                mTextView_FifthMove.setVisibility(View.VISIBLE);
                mTextView_SixthMove.setVisibility(View.VISIBLE);
                firstDesh.setVisibility(View.VISIBLE);
                secondDesh.setVisibility(View.VISIBLE);
                thirdDesh.setVisibility(View.VISIBLE);
                fourthDesh.setVisibility(View.VISIBLE);
                fifthDesh.setVisibility(View.VISIBLE);
                break;
            case 7:
                mTextView_FirstMove.setText(tempList.get(0));
                mTextView_SecondMove.setText(tempList.get(1));
                mTextView_ThirdMove.setText(tempList.get(2));
                mTextView_FourthMove.setText(tempList.get(3));
                mTextView_FifthMove.setText(tempList.get(4));
                mTextView_SixthMove.setText(tempList.get(5));
                mTextView_SeventhMove.setText(tempList.get(6));
                mTextView_FirstMove.setVisibility(View.VISIBLE);
                mTextView_SecondMove.setVisibility(View.VISIBLE);
                mTextView_ThirdMove.setVisibility(View.VISIBLE);
                mTextView_FourthMove.setVisibility(View.VISIBLE);
                mTextView_FifthMove.setVisibility(View.VISIBLE);
                mTextView_SixthMove.setVisibility(View.VISIBLE);
                mTextView_SeventhMove.setVisibility(View.VISIBLE);
                firstDesh.setVisibility(View.VISIBLE);
                secondDesh.setVisibility(View.VISIBLE);
                thirdDesh.setVisibility(View.VISIBLE);
                fourthDesh.setVisibility(View.VISIBLE);
                fifthDesh.setVisibility(View.VISIBLE);
                sixthDesh.setVisibility(View.VISIBLE);
                break;
            case 8:
                mTextView_FirstMove.setText(tempList.get(0));
                mTextView_SecondMove.setText(tempList.get(1));
                mTextView_ThirdMove.setText(tempList.get(2));
                mTextView_FourthMove.setText(tempList.get(3));
                mTextView_FifthMove.setText(tempList.get(4));
                mTextView_SixthMove.setText(tempList.get(5));
                mTextView_SeventhMove.setText(tempList.get(6));
                mTextView_EighthMove.setText(tempList.get(7));
                mTextView_FirstMove.setVisibility(View.VISIBLE);
                mTextView_SecondMove.setVisibility(View.VISIBLE);
                mTextView_ThirdMove.setVisibility(View.VISIBLE);
                mTextView_FourthMove.setVisibility(View.VISIBLE);
                mTextView_FifthMove.setVisibility(View.VISIBLE);
                mTextView_SixthMove.setVisibility(View.VISIBLE);
                mTextView_SeventhMove.setVisibility(View.VISIBLE);
                mTextView_EighthMove.setVisibility(View.VISIBLE);
                firstDesh.setVisibility(View.VISIBLE);
                secondDesh.setVisibility(View.VISIBLE);
                thirdDesh.setVisibility(View.VISIBLE);
                fourthDesh.setVisibility(View.VISIBLE);
                fifthDesh.setVisibility(View.VISIBLE);
                sixthDesh.setVisibility(View.VISIBLE);
                seventhDesh.setVisibility(View.VISIBLE);
                break;

        }
        // Restart from the first move; the completion listener counts up from here.
        currentPositionOfCommand = 1;
        mTextView_setName.setVisibility(View.VISIBLE);
        mTextView_setName.setText(mList_combos.get(randomNumber).getComboName());
        // first check southpaw is on or off
        if (mPreferences.getString("southPaw", "").equalsIgnoreCase("yes")) {
            applySouthPawRule();
        }
        // start the first sound
        if (!isPaused) {
            playSound();
        }

    }

    /**
     * Mirrors the shown combination for a southpaw stance. The moves are named for an orthodox
     * stance, so left and right swap: 3 and 4, 5 and 6, SL and SR, DL and DR. Other moves stay.
     */
    private void applySouthPawRule() {
        Map<String, String> mirror = new HashMap<String, String>();
        mirror.put("3", "4");
        mirror.put("4", "3");
        mirror.put("5", "6");
        mirror.put("6", "5");
        mirror.put("SL", "SR");
        mirror.put("SR", "SL");
        mirror.put("DL", "DR");
        mirror.put("DR", "DL");
        TextView[] moves = { mTextView_FirstMove, mTextView_SecondMove, mTextView_ThirdMove, mTextView_FourthMove,
                mTextView_FifthMove, mTextView_SixthMove, mTextView_SeventhMove, mTextView_EighthMove };
        // Only the first lengthOfCommand views are touched; for example 1-3-SL becomes 1-4-SR.
        for (int i = 0; i < lengthOfCommand; i++) {
            String mirrored = mirror.get(moves[i].getText().toString());
            if (mirrored != null) {
                moves[i].setText(mirrored);
            }
        }
    }

    /**
     * A uniform index from 0 to size − 1. Math.random is below 1, so with 4 combos a draw of 0.99
     * gives 3.96, which truncates to 3.
     */
    private int generateRandomNumber() {
        int min = 0;
        int max = mList_combos.size() - 1;
        int random = min + (int) (Math.random() * ((max - min) + 1));
        return random;
    }

    /**
     * True from onStop until onResume; while it is set, playSound prepares a clip but does not
     * start it.
     */
    private boolean isBackPressed;

    /**
     * Speaks and shows the move at currentPositionOfCommand. The code text of that move view
     * selects the sound from mHashMap_soundFiles and the label from map. Does nothing while
     * paused.
     */
    private void playSound() throws NullPointerException {
        if (!isPaused) {
            if (mTextView_BigSingleMove.getVisibility() != View.VISIBLE) {
                mTextView_BigSingleMove.setVisibility(View.VISIBLE);
            }
            int resId = 0;
            // Positions 1 to 8 map to the eight move views in order.
            switch (currentPositionOfCommand) {
                case 1:
                    resId = mHashMap_soundFiles.get(mTextView_FirstMove.getText().toString());
                    mTextView_BigSingleMove.setText("" + mTextView_FirstMove.getText().toString().trim());
                    break;
                case 2:
                    resId = mHashMap_soundFiles.get(mTextView_SecondMove.getText().toString());
                    mTextView_BigSingleMove.setText("" + mTextView_SecondMove.getText().toString().trim());
                    break;
                case 3:
                    String txt = mTextView_ThirdMove.getText().toString().trim();
                    resId = mHashMap_soundFiles.get(txt);
                    mTextView_BigSingleMove.setText("" + txt);
                    break;
                case 4:
                    resId = mHashMap_soundFiles.get(mTextView_FourthMove.getText().toString());
                    mTextView_BigSingleMove.setText("" + mTextView_FourthMove.getText().toString().trim());
                    break;
                case 5:
                    resId = mHashMap_soundFiles.get(mTextView_FifthMove.getText().toString());
                    mTextView_BigSingleMove.setText("" + mTextView_FifthMove.getText().toString().trim());
                    break;
                case 6:
                    resId = mHashMap_soundFiles.get(mTextView_SixthMove.getText().toString());
                    mTextView_BigSingleMove.setText("" + mTextView_SixthMove.getText().toString().trim());
                    break;
                case 7:
                    resId = mHashMap_soundFiles.get(mTextView_SeventhMove.getText().toString());
                    mTextView_BigSingleMove.setText("" + mTextView_SeventhMove.getText().toString().trim());
                    break;
                case 8:
                    resId = mHashMap_soundFiles.get(mTextView_EighthMove.getText().toString());
                    mTextView_BigSingleMove.setText("" + mTextView_EighthMove.getText().toString().trim());
                    break;

                default:
                    break;
            }

            if (mTextView_BigMoveName.getVisibility() != View.VISIBLE) {
                mTextView_BigMoveName.setVisibility(View.VISIBLE);
            }
            // For example, the code "SL" shows "Slip Left".
            mTextView_BigMoveName.setText("" + map.get(mTextView_BigSingleMove.getText().toString()));
            // reset returns the reused player to its idle state, which setDataSource needs.
            // prepare runs synchronously, so start can follow at once.
            AssetFileDescriptor adf = getResources().openRawResourceFd(resId);
            try {
                mp.reset();
                mp.setDataSource(adf.getFileDescriptor(), adf.getStartOffset(), adf.getDeclaredLength());
                adf.close();
                mp.prepare();
                // While the activity is stopped, the clip is prepared but not started; onResume
                // starts it, so the chain of moves goes on.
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
    }

    /**
     * Called before each new combo; GONE takes the dashes out of the layout.
     */
    private void setAllDeshesToInvisible() {
        firstDesh.setVisibility(View.GONE);
        secondDesh.setVisibility(View.GONE);
        thirdDesh.setVisibility(View.GONE);
        fourthDesh.setVisibility(View.GONE);
        fifthDesh.setVisibility(View.GONE);
        sixthDesh.setVisibility(View.GONE);
        seventhDesh.setVisibility(View.GONE);
    }

    private void setAllMovesToInvisible() {
        mTextView_FirstMove.setVisibility(View.INVISIBLE);
        mTextView_SecondMove.setVisibility(View.INVISIBLE);
        mTextView_ThirdMove.setVisibility(View.INVISIBLE);
        mTextView_FourthMove.setVisibility(View.INVISIBLE);
        mTextView_FifthMove.setVisibility(View.INVISIBLE);
        mTextView_SixthMove.setVisibility(View.INVISIBLE);
        mTextView_SeventhMove.setVisibility(View.INVISIBLE);
        mTextView_EighthMove.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the set, rounds and time pickers once the workout starts.
     */
    private void hideOldLayout() {
        findViewById(R.id.awc_set_select_layout).setVisibility(View.GONE);
        findViewById(R.id.awc_rounds_layout).setVisibility(View.GONE);
        findViewById(R.id.awc_time_layout).setVisibility(View.GONE);
    }

    /**
     * Spoken names keyed by the same codes as the sound map; playSound shows the name under the
     * big move.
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
     * Round clock. Each tick updates the display and startTime, and onFinish hands over to
     * finishTheWorkout.
     */
    private class MyTimer extends CountDownTimer {

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Log.v("TAG", "onFinish()");
            finishTheWorkout();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Kept so that a pause can later restart a new timer from the time left.
            startTime = millisUntilFinished;
            long secondUntilFinished = millisUntilFinished / 1000;
            long minutesUntilFinished = secondUntilFinished / 60;
            long onlySecondsRemaining = secondUntilFinished % 60;
            // Shows minutes and seconds left. For example, 95,400 ms is 95 s and shows "1:35", and
            // 65,000 ms shows "1:05".
            mTextView_Clock.setText(String.format("%d:%02d", minutesUntilFinished, onlySecondsRemaining));
        }
    }

    /**
     * 25-second rest between rounds, counted down in the big move view; its finish starts the next
     * round.
     */
    private class RestTimer extends CountDownTimer {

        public RestTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Raised first, so that updateRoundNumber below shows the new round.
            currentRound++;
            mButton_start.setVisibility(View.VISIBLE);
            mLinearLayout_command.setVisibility(View.VISIBLE);
            txtTitle.setVisibility(View.INVISIBLE);
            // Length in minutes plus 100 ms, for example 3 gives 180,100, so the first tick still
            // shows "3:00".
            switch (Integer.parseInt(tv_length.getText().toString().trim())) {
                case 1:
                    timer = new MyTimer(60100, 1000);
                    break;
                case 2:
                    timer = new MyTimer(120100, 1000);
                    break;
                case 3:
                    timer = new MyTimer(180100, 1000);
                    break;
                case 4:
                    timer = new MyTimer(240100, 1000);
                    break;
                case 5:
                    timer = new MyTimer(300100, 1000);
                    break;
            }
            timer.start();
            isTimerStarted = true;
            // isPaused is cleared before generateNewCommand, so the first move of the round plays.
            isPaused = false;
            mTextView_BigMoveName.setVisibility(View.VISIBLE);
            generateNewCommand();
            updateRoundNumber();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long secondsUntilFinished = millisUntilFinished / 1000;
            // For example, 25,100 ms left shows 25.
            mTextView_BigSingleMove.setText(secondsUntilFinished + "");
        }
    }
}
