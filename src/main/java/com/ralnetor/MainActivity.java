/*
 * Drives the app's main screen. Four bottom tabs switch between workout, trainer, video and
 * settings panels that share one layout, and taps on those panels either start another activity or
 * write a choice to the "MyPref" shared preferences. The trainer panel lists combos or sets read
 * through ComboListDao into the shared combolistdb field; the switch decides which table is shown
 * and which click handler is attached. Results from the add and edit screens come back through
 * onActivityResult, which inserts, updates or deletes rows and refreshes the list. CommonUtils
 * mode checks gate the locked workouts, speeds, combo lengths and notation, and onResume
 * re-applies them; onCreate must run instantiateWidgets first, because every listener and adapter
 * relies on the views and lists it creates.
 */
package com.ralnetor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ralnetor.bean.ComboBean;
import com.ralnetor.dao.impl.ComboListDao;
import com.ralnetor.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps its state in fields shared by lifecycle methods, listeners and the inner adapters, so the
 * adapters read the activity's lists directly rather than keeping their own references.
 */
public class MainActivity extends Activity {

	protected static String TAG = "Fitness Trainer";
	
	/**
	 * Scratch list that populateListForCombo and populateListForSets refill before writing their
	 * rows through the DAO; it is cleared first each time, so it holds only the last batch built.
	 */
	private List<HashMap<String, String>> trainerList;
	private List<HashMap<String, String>> SetList;
	/**
	 * Five fixed workout rows built in instantiateWidgets; their order matches the positions 0 to
	 * 4 that WorkoutAdapter and the workout click handler branch on.
	 */
	private List<HashMap<String, String>> workOutsList;

	/**
	 * The four tab panels; setAllImagesAndTextsToGray hides all of them and layoutSelected then
	 * shows exactly one.
	 */
	private RelativeLayout layoutSettings, layoutVideo;
	private RelativeLayout layoutTrainer;
	private RelativeLayout layoutWorkOut;
	private ImageView mImageView_settings;
	private ImageView mImageView_trainer;
	private ImageView mImageView_videos;
	private ImageView mImageView_workouts;
	private RelativeLayout mLayout_video_audioWorkouts_amateur;
	private RelativeLayout mLayout_video_audioWorkouts_champion;
	private RelativeLayout mLayout_video_audioWorkouts_pro;
	private RelativeLayout mLayout_video_audioWorkouts_trainer;
	
	
	private TextView mTextView_settings;
	private TextView mTextView_trainer;
	private TextView mTextView_videos;
	private TextView mTextView_workouts;

	private ImageView mImageView_southPaw;

	private ListView mListView_traier;
	private ListView mListView_workouts;

	/**
	 * Unchecked shows combos and checked shows sets; the listener in setListeners also swaps the
	 * list's click handler.
	 */
	private Switch mSwitch_trianner;

	/**
	 * Combo length rows; a tap stores "13", "14", "16" or "18" under the "combo" preference, which
	 * startNextActivity reads.
	 */
	private RelativeLayout mRelativeLayout_13moves;
	private RelativeLayout mRelativeLayout_14moves;
	private RelativeLayout mRelativeLayout_16moves;
	private RelativeLayout mRelativeLayout_18moves;
	private RelativeLayout mRelativeLayout_southPaw;

	private RelativeLayout mRelativeLayout_advancedNotation;
	private WorkoutAdapter workoutAdapter;
	private ImageView mImageView_13Right;
	private ImageView mImageView_14Right;
	private ImageView mImageView_16Right;
	private ImageView mImageView_18Right;
	private TextView mTextView_about_workout;
	private TextView mTextView_about_settings;
	private TextView mTextView_about_trainer;
	private TextView mTextView_about_video;
	private ImageView Brawer_icon_webView;
	private ImageView icon_1;
	private ImageView icon_2;
	private ImageView icon_3;

	/**
	 * Video tiles; setListnerOnVideoLayout gives each one a click that either opens an in-app
	 * player activity or hands a web address to an ACTION_VIEW intent.
	 */
	private RelativeLayout mRelativeLayout_video_jab,
	 mRelativeLayout_video_righthand,
	mRelativeLayout_video_lefthook,
	mRelativeLayout_video_bodyshot,
	mRelativeLayout_video_overhandright,
	mRelativeLayout_video_defense_blocks,
	mRelativeLayout_video_defense_slipping,
	mRelativeLayout_video_defense_ducking,
	mRelativeLayout_video_other_appdemo,
	mRelativeLayout_video_other_apptut,
	mRelativeLayout_video_other_appfootwork,
	mRelativeLayout_videoWorkout_one,
	mRelativeLayout_two,
	mRelativeLayout_kids,
	mRelativeLayout_heavyBags,
	mRelativeLayout_metabolic,
	mRelativeLayout_video_uppercuts;
	
	/**
	 * The rows the trainer list currently shows. Re-querying the DAO replaces this list instead of
	 * changing it, which works because TrainerAdapter reads this field on each call rather than
	 * keeping the list its constructor received.
	 */
	List<ComboBean> combolistdb = new ArrayList<ComboBean>();
	private TrainerAdapter adapter;
	private TrainerSETAdapter adapterSet;
	/**
	 * One DAO serves both the combos table and the sets table; it is created in onCreate after the
	 * views are found.
	 */
	ComboListDao mComboListDao;
	/**
	 * Assigned in onCreate only after instantiateWidgets has run, so code reached from
	 * instantiateWidgets has to use mContext instead.
	 */
	Context context;
	/**
	 * One bean reused for every insert and update; each caller overwrites its name, number and
	 * type before handing it to the DAO.
	 */
	ComboBean cb;
	/**
	 * Drives only the startup branch in onCreate; it is set to true right before it is tested, so
	 * startup loads combos.
	 */
	private Boolean isChecked_switch;
	/**
	 * The plus button; what it opens depends on onComboLayout at the moment of the tap.
	 */
	private RelativeLayout mRelativeLayout_plus;
	
	ImageView trainer_plus_icon;
	
	/**
	 * Tiles for the longer workout videos, wired in setListnerOnVideoLayout to web addresses.
	 */
	RelativeLayout Ultimate_20_2,  ultimate_20_1,
	 athelatiConditioning,
	 Ultimate_2_preview;
	Intent intent = new Intent();
	
	Bundle bundle;
	
	 /**
	  * Request code shared by the new-combo, new-set and edit-from-list screens; onActivityResult
	  * tells their replies apart by result code, not by request code.
	  */
	 static final int REQ_CODE = 1;
	 
	 String custom_combo_title;
	 String custom_combo_moves;
	 
	 /**
	  * Result code the set screens return. It differs from Activity.RESULT_OK, which is -1, so a
	  * reply of 1 selects the sets branch of onActivityResult and -1 selects the combo branch.
	  */
	 static final int RESULT_SET_OK = 1;
	 
	 /**
	  * Mirrors the trainer switch. It is true once the switch is checked, which is when the sets
	  * list is shown, so the plus button then opens the new-set screen; false means combos.
	  */
	 Boolean onComboLayout;
	 
	 
	 /**
	  * Check marks beside the six speed rows; visiblityOffImg hides all of them before one is
	  * shown, so at most one is visible after a tap.
	  */
	 ImageView img_spd60 ;
	 ImageView img_spd80 ;
	 ImageView img_spd100 ;
	 ImageView img_spd120 ;
	 ImageView img_spd140 ;
	 ImageView img_spd160 ;	 
     	 
	 /**
	  * Speed rows wired in showSettingsLayout to store 60 to 160 in steps of 20 under "SPEED".
	  */
	 RelativeLayout speed_very_slowLayout;
	 RelativeLayout speed_slowLayout;
	 RelativeLayout speed_normallLayout;
	 RelativeLayout speed_fastLayout;
	 RelativeLayout speed_veryfastLayout;
	 RelativeLayout	speed_insaneLayout; 
     
	 /**
	  * Keys for the row maps. The workout rows built in instantiateWidgets use the literal strings
	  * "name" and "no", which equal these keys, so WorkoutAdapter finds their values.
	  */
	 public static final String KEY_NAME = "name";
	 public static final String KEY_NO = "no";
	 public static final String SPEED = "speed";
	
	 /**
	  * Set first in instantiateWidgets and passed to every CommonUtils mode check and to the
	  * Intents built in listeners.
	  */
	 private Context mContext;
     
    
 	/**
 	 * Customization labels and their captions. onResume shows a label in black with its caption
 	 * hidden when the matching mode is on, and in gray with the caption visible when it is off.
 	 */
 	private TextView advanceCaptionNotationTextView;
 	private TextView insaneCaptionTextView;
 	private TextView veryFastCaptionTextView;
 	private TextView fastCaptionTextView;
 	private TextView oneEightMovesCaptionTextView;
 	private TextView oneSixMovesCaptionTextView;
 	private TextView oneFourMovesCaptionTextView;
 	private TextView amatuerAudioTextCaption;
 	private TextView proAudioTextCaption;
 	private TextView championAudioTextCaption;
 	private TextView trainerAudioTextCaption;
 	private TextView amatuerAudioText;
 	private TextView proAudioText;
 	private TextView championAudioText;
 	private TextView trainerAudioText;
 	private TextView insaneTextView;
 	private TextView veryFastTextView;
 	private TextView fastTextview;
 	private TextView oneEightMovesTextView;
 	private TextView oneSixMovesTextView;
 	private TextView oneFourMovesTextView;
 	
     private TextView advanceNotationTextView;
	 
	/**
	 * Builds the screen in a fixed order: the views must be found before listeners are attached to
	 * them, and the DAO, adapter and bean must exist before the listeners and populate calls that
	 * use them can run.
	 */
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Hide title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Comes after requestWindowFeature, which Android requires before content is added; every
		// findViewById in instantiateWidgets depends on this layout being set.
		setContentView(R.layout.activity_main);
		
		// Runs before context is assigned below and sets mContext itself.
		instantiateWidgets();
		
		
		context=this;
		mComboListDao = new ComboListDao(context);
		// TrainerAdapter does not store these arguments; it reads combolistdb from the activity
		// each time. It is not attached to the trainer ListView here, because showTrainerLayout
		// attaches it when the trainer tab opens.
		adapter = new TrainerAdapter(context, combolistdb);
		adapterSet = new TrainerSETAdapter();
		cb = new ComboBean();
		
		setListeners();
		setOnclickIcon();
		setListnerOnVideoLayout();
			
		isChecked_switch = true;
		onComboLayout =false;
		
		
		if (isChecked_switch) {

			// When the DAO's combo table status check returns true, the 28 built-in combos are
			// written first. Either way the list is then re-read from the DAO, so the rows shown
			// come from the database.
			if (mComboListDao.combotableStatus()) {
				populateListForCombo();
				combolistdb = mComboListDao.getListCombos();
				adapter.notifyDataSetChanged();
				Log.v("insert to Combo table", "Insrted");
			} else {
				combolistdb = mComboListDao.getListCombos();
				adapter.notifyDataSetChanged();
			}

			// onclick for trainer combos
			setListnerForTrainerCombos();
			
			isChecked_switch = false;
		} else if (!isChecked_switch) {

			if (mComboListDao.setstableStatus()) {
				populateListForSets();
				Log.v("insert to sets table", "Insrted");
			} else {
				combolistdb = mComboListDao.getListSets();
				adapter.notifyDataSetChanged();
			}

			// onclick for trainer sets
			setListnerForTrainerSets();
			
			isChecked_switch = true;
		}
		
		// The button reads onComboLayout at tap time, so it follows the switch's latest position.
		mRelativeLayout_plus.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {

				if(onComboLayout)
				{
					InsertNewSets();
				}
				
				else if(!onComboLayout)
				{
					InsertNewCombo();
				}
			
			}
		});
		
	}

	
	
	/**
	 * Opens the combo editor with FLAG "new combo" and waits for a result; the reply is handled in
	 * onActivityResult under REQ_CODE, and the list tap path uses FLAG "from list" instead.
	 */
	private void InsertNewCombo() {
		  Bundle bundle= new Bundle();
          String flag = "new combo";
          bundle.putString("FLAG", flag);
          
		Intent intent = new Intent(MainActivity.this,AddNewComboActivity.class);
		intent.putExtras(bundle);
		 startActivityForResult(intent, REQ_CODE);
	}

	/**
	 * Works like InsertNewCombo but for sets, with FLAG "new sets" and AddNewSetsActivity; a reply
	 * with result code 1 goes to the sets branch of onActivityResult.
	 */
	private void InsertNewSets() {
		  Bundle bundle = new Bundle();
          String flag = "new sets";
          bundle.putString("FLAG", flag);
	      
		Intent intent = new Intent(MainActivity.this,AddNewSetsActivity.class);
		intent.putExtras(bundle);
		 startActivityForResult(intent, REQ_CODE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		workoutAdapter = new WorkoutAdapter();
		mListView_workouts.setAdapter(workoutAdapter);
		
		
		
		
			
		//Chek for visibiltiy of customisation fields
		if(CommonUtils.isAmateurMode(mContext))
		{
			advanceNotationTextView.setTextColor(Color.BLACK);
			advanceCaptionNotationTextView.setVisibility(View.INVISIBLE);
			
			fastTextview.setTextColor(Color.BLACK);
			fastCaptionTextView.setVisibility(View.INVISIBLE);
			
			oneFourMovesTextView.setTextColor(Color.BLACK);
			oneFourMovesCaptionTextView.setVisibility(View.INVISIBLE);
			
			amatuerAudioText.setTextColor(Color.BLACK);
			amatuerAudioTextCaption.setVisibility(View.INVISIBLE);

		}
		else
		{
			advanceNotationTextView.setTextColor(Color.GRAY);
			advanceCaptionNotationTextView.setVisibility(View.VISIBLE);
			
			fastTextview.setTextColor(Color.GRAY);
			fastCaptionTextView.setVisibility(View.VISIBLE);
			
			oneFourMovesTextView.setTextColor(Color.GRAY);
			oneFourMovesCaptionTextView.setVisibility(View.VISIBLE);
			
			amatuerAudioText.setTextColor(Color.GRAY);
			amatuerAudioTextCaption.setVisibility(View.VISIBLE);
			
		}
		
		// Pro mode covers the 140 speed row, the 16-move length and the pro audio row, matching
		// the isProMode checks in the speed and combo length handlers.
		if(CommonUtils.isProMode(mContext))
		{
			veryFastTextView.setTextColor(Color.BLACK);
			veryFastCaptionTextView.setVisibility(View.INVISIBLE);
			
			oneSixMovesTextView.setTextColor(Color.BLACK);
			oneSixMovesCaptionTextView.setVisibility(View.INVISIBLE);
			
			proAudioText.setTextColor(Color.BLACK);
			proAudioTextCaption.setVisibility(View.INVISIBLE);
		}
		else
		{
			veryFastTextView.setTextColor(Color.GRAY);
			veryFastCaptionTextView.setVisibility(View.VISIBLE);
			
			oneSixMovesTextView.setTextColor(Color.GRAY);
			oneSixMovesCaptionTextView.setVisibility(View.VISIBLE);
			
			proAudioText.setTextColor(Color.GRAY);
			proAudioTextCaption.setVisibility(View.VISIBLE);
			
		}
		
		// Champion mode covers the 160 speed row, the 18-move length and the champion audio row,
		// matching the isChampionMode checks in their handlers.
		if(CommonUtils.isChampionMode(mContext))
		{
			insaneTextView.setTextColor(Color.BLACK);
			insaneCaptionTextView.setVisibility(View.INVISIBLE);
			
			oneEightMovesTextView.setTextColor(Color.BLACK);
			oneEightMovesCaptionTextView.setVisibility(View.INVISIBLE);
			
			championAudioText.setTextColor(Color.BLACK);
			championAudioTextCaption.setVisibility(View.INVISIBLE);
		}
		else
		{
			insaneTextView.setTextColor(Color.GRAY);
			insaneCaptionTextView.setVisibility(View.VISIBLE);
			
			oneEightMovesTextView.setTextColor(Color.GRAY);
			oneEightMovesCaptionTextView.setVisibility(View.VISIBLE);
			
			championAudioText.setTextColor(Color.GRAY);
			championAudioTextCaption.setVisibility(View.VISIBLE);
			
		}
		
		// Only the trainer audio row is styled here; the trainer workout row is handled by
		// WorkoutAdapter and the workout click handler.
		if(CommonUtils.isTrainerMode(mContext))
		{
			trainerAudioText.setTextColor(Color.BLACK);
			trainerAudioTextCaption.setVisibility(View.INVISIBLE);
		}
		else
		{
			trainerAudioText.setTextColor(Color.GRAY);
			trainerAudioTextCaption.setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		 Log.v("onActivityResult ", "onActivityResult ");
		 if (requestCode == REQ_CODE) {
		      if (resultCode == Activity.RESULT_OK) {   
		        
		    	  bundle = data.getExtras();
				  
		    	  // With no extras nothing is written, and the list stays as it was.
		    	  if(bundle != null){
		    		  custom_combo_title = bundle.getString("NAME_COMBO");
					  custom_combo_moves = bundle.getString("SETS_MOVE_COMBO");
					  String Status_flag = bundle.getString("COMBO_FLAG");
					  String sr_no = bundle.getString("COMBO_SR_NO");
					  
				     Log.v("combo name ", "name - " + custom_combo_title);
				     Log.v("combo number ", "number - " + custom_combo_moves);
				     Log.v("combo flag ", "flag - " + Status_flag);
				     Log.v("combo sr_no ", "sr_no - " + sr_no );
				     
				     
				  // COMBO_FLAG picks the database action. "insert" adds a "custom combo" row,
				  // "update" rewrites the row named by COMBO_SR_NO, and any other value deletes
				  // that row. The comparison ignores case, so "INSERT" also inserts.
				  if(Status_flag.equalsIgnoreCase("insert"))
				  {
					// write to database -  insert new  combo
					  cb.setComboName(custom_combo_title);
					  cb.setComboNumber(custom_combo_moves);
					  cb.setComboType("custom combo");
					  mComboListDao.insertCombosTable(cb); // insertion
					  
				  }else if(Status_flag.equalsIgnoreCase("update"))
				  {
					// write to database -  update combo
					  cb.setComboName(custom_combo_title);
					  cb.setComboNumber(custom_combo_moves);
					  cb.setComboType("custom combo");
					  mComboListDao.updateCombos(cb,sr_no ); // update combo
				  }
				  else{
					  // write to database - delete combo
					  mComboListDao.deleteCombos(sr_no);
				  }
				  
			        
					// The list is re-read after every action so the rows shown match the table;
					// reassigning combolistdb and then notifying works because TrainerAdapter
					// reads this field on each call.
					combolistdb = mComboListDao.getListCombos(); //adding to arraylist new data
					
					adapter.notifyDataSetChanged();// notify adapter and inserting in list
					
		      }		    	  
		      }
		 
		  // This check sits inside the REQ_CODE test, so a set reply is handled only for requests
		  // started with REQ_CODE.
		  if (resultCode == RESULT_SET_OK) {
		        bundle = data.getExtras();
		        
		        if(bundle!=null)
		        {
		        	String setName = bundle.getString("SET_NAME");
		        	String setNumber = bundle.getString("SETS_NUMBER");
		        	String setFlag = bundle.getString("SETS_FLAG");
		        	String setsr_no  = bundle.getString("SETS_SRNO");
		        	
		        	Log.v("onActivityResult - sets " ,"set name - " + setName);
		        	Log.v("onActivityResult - sets " ,"set num - " + setNumber);
		        	Log.v("onActivityResult - sets " ,"set flag - " + setFlag);
		        	Log.v("onActivityResult - sets " ,"set sr no  - " + setsr_no);
		        	
		        	
		        	// The bean is filled before the flag is checked. Only insert uses it; delete
		        	// and update pass the name, number and serial number directly.
		        	cb.setComboName(setName);
					cb.setComboNumber(setNumber);
					cb.setComboType("custom sets");
		        	
		        	// SETS_FLAG "insert" adds a row, "delete" removes rows by set name through two
		        	// DAO calls, and any other value updates the row with SETS_SRNO to the new
		        	// name and number.
		        	if(setFlag.equalsIgnoreCase("insert"))
					  {
		        		//inserting sets in database
						  mComboListDao.insertSetsTable(cb);
					  }else if(setFlag.equalsIgnoreCase("delete"))
					  {
						  Log.v("delete set" , "delete sets");
						  
						  // deleting the sets the database
						  mComboListDao.deleteSets(setName);
						  mComboListDao.deleteCustomSets(setName);
						  
					  }
					  else{
						  
						  //updation
						  mComboListDao.updateSetsTable(setsr_no, setName, setNumber);
					  }
		        	
         			  
						// Unlike the combo branch, this builds and attaches a new TrainerAdapter,
						// which also puts the list on the trainer ListView if the trainer tab had
						// not been opened yet.
						combolistdb = mComboListDao.getListSets();
						adapter = new TrainerAdapter(context, combolistdb);
						mListView_traier.setAdapter(adapter);	
								        	
		        }
		        
		        
		      }
		 }
		}

	/**
	 * Replaces the trainer list's item click handler with the sets behaviour. A ListView keeps
	 * only one such handler, so whichever of this method and setListnerForTrainerCombos ran last
	 * decides what a tap does.
	 */
	private void setListnerForTrainerSets() {
		mListView_traier.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View v, int position,long id) {

				 // The tapped row is found by position in combolistdb, which TrainerAdapter also
				 // indexes by position, so the two stay aligned once the adapter has been notified
				 // of the current list.
				 String itemClicked = combolistdb.get(position).getComboName();// set name
				 
				 // The serial number and type are looked up by set name, so the result depends on
				 // that name in the sets table.
				 String sr_no = mComboListDao.getSetSerialNumber(itemClicked);// setSerial number
				 String type = mComboListDao.getSetsType(itemClicked); // set type
				 
				 // Name and number are read back from the row's TextViews, which TrainerAdapter
				 // filled from the same bean, so they hold the bean's values as text.
				 TextView name=(TextView) v.findViewById(R.id.tr_textview_name);//set name
				 TextView set=(TextView) v.findViewById(R.id.tr_textview_no);  // set num
				
				 String Set_name = (String) name.getText();
				 String set_no = (String) set.getText();
									
				 // "build_in sets" is the type populateListForSets writes for its three rows.
				 // Those rows open SetBuildInActivity without waiting for a result; every other
				 // type opens the set editor with FLAG "from list" and the serial number, so its
				 // reply can update or delete the row.
				 if(type.equalsIgnoreCase("build_in sets"))
				 {
					 // passed in intent
					 Bundle bundle= new Bundle();
					 bundle.putString("SET_NAME",Set_name);
		             bundle.putString("SET_NUM", set_no);
				
		             Intent intent = new Intent(context,SetBuildInActivity.class);
		             intent.putExtras(bundle);
					
		             startActivity(intent);
		             
				 }
				 else
				 {
					 String flag = "from list";
					
					 // passed in intent
					 Bundle bundle= new Bundle();
					 bundle.putString("SET_NAME",Set_name);
		             bundle.putString("SET_NUM", set_no);
		             bundle.putString("FLAG", flag);
		             bundle.putString("SR_NO", sr_no);
				
		             Intent intent = new Intent(MainActivity.this,AddNewSetsActivity.class);
		             intent.putExtras(bundle);
					
		             startActivityForResult(intent, REQ_CODE);
				 }
								
			}
		});
		
	}



	/**
	 * Combo counterpart of setListnerForTrainerSets. Rows typed "build_in combo", the type
	 * populateListForCombo writes, open TrainerCombosActivity; any other type opens
	 * AddNewComboActivity with FLAG "from list" and SR_NO, and the editor's reply comes through
	 * the RESULT_OK branch of onActivityResult.
	 */
	private void setListnerForTrainerCombos() {
		mListView_traier.setOnItemClickListener(new OnItemClickListener() {

			
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
				
				 String itemClicked = combolistdb.get(position).getComboName();
				 // get the sr_no of combos
				 String sr_no = mComboListDao.getSerialNumber(itemClicked);
				 
				 // The serial number above and the type below are looked up by name, and the
				 // built-in list adds "Left Overs" three times, so those rows share one lookup
				 // key.
				 Log.v("clicked", "item-click " +itemClicked );
				 String type = mComboListDao.getCombosType(itemClicked);
				 Log.v("type", "item-click-type-from-db " +type );
				
				 if(type.equalsIgnoreCase("build_in combo"))
				   {
				
					 				 
					TextView name=(TextView) v.findViewById(R.id.tr_textview_name);//set name
					TextView set=(TextView) v.findViewById(R.id.tr_textview_no);  // set num
					 
					 String combo_name = (String) name.getText();
					 String combo_num = (String) set.getText();
					 
					 // passed in intent
					 Bundle bundle= new Bundle();
					 bundle.putString("COMBOS_NAME",combo_name);
		             bundle.putString("COMBOS_NUM", combo_num);
					 
		             Intent intent = new Intent(context,TrainerCombosActivity.class);
		             intent.putExtras(bundle);
					
		             startActivity(intent);
				   } 
				   else{
					   
					        TextView name=(TextView) v.findViewById(R.id.tr_textview_name);//set name
							TextView set=(TextView) v.findViewById(R.id.tr_textview_no);  // set num
							 
					        String combo_name = (String) name.getText();
							String combo_num = (String) set.getText();
							
				        	String flag = "from list";
				        	
				        	// passed in intent
							 Bundle bundle= new Bundle();
							 bundle.putString("COMBOS_NAME", combo_name);
	                         bundle.putString("COMBOS_NUM", combo_num);
	                         bundle.putString("FLAG", flag);
	                         bundle.putString("SR_NO", sr_no);
						
	                         Intent intent = new Intent(context,AddNewComboActivity.class);
	                         intent.putExtras(bundle);
						
	                         startActivityForResult(intent, REQ_CODE);
				         }
				 
			}
		});
		
	}



	/**
	 * Wires every video tile. In-app tiles start a named activity with an explicit Intent; the
	 * rest build an ACTION_VIEW intent from a web address and let the system pick the app that
	 * opens it.
	 */
	private void setListnerOnVideoLayout() {
		
		
		
		ultimate_20_1.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "https://www.youtube.com/watch?v=aO3uaGOu2Oo&list=PLYhbuLiV970GyEk4-JM4g-xP9jJmq01kW&index=1" ) ) ); 

			}
		});
		
		Ultimate_20_2.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "https://www.youtube.com/watch?v=WzP1Y8pU_lw&list=PLYhbuLiV970GyEk4-JM4g-xP9jJmq01kW&index=2" ) ) ); 

			}
		});
		
		Ultimate_2_preview.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "https://www.youtube.com/watch?v=A8zk-VGTm40&list=PLYhbuLiV970GyEk4-JM4g-xP9jJmq01kW&index=3" ) ) ); 

			}
		});
		
		athelatiConditioning.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "https://www.youtube.com/watch?v=y9fNHcRnaDE&list=PLYhbuLiV970GyEk4-JM4g-xP9jJmq01kW&index=7" ) ) ); 

			}
		});
		
		
		mRelativeLayout_video_jab.setOnClickListener(new OnClickListener() {
			
			public void onClick(View view) {
				
								
				// Starts the in-app player with no extras, like the other in-app tiles below.
				Intent intent =new Intent(context,JabVideoPlayerActivity.class);
				startActivity(intent);
				
			}
		});
		
		mRelativeLayout_video_righthand.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/ZYm1KpDt4uY" ) ) ); 

			}
		});
		
		mRelativeLayout_video_lefthook.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/y-_ngXuEqFE" ) ) ); 

			}
		});
		
		mRelativeLayout_video_bodyshot.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent intent =new Intent(context,BodyShotsVideoActivity.class);
				startActivity(intent);
			}
		});
		
		mRelativeLayout_video_uppercuts.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/MvLmM3VbatM" ) ) ); 
			}
		});
		
		mRelativeLayout_video_overhandright.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/KYyABoUpbCk" ) ) ); 

			}
		});
		
		
		
		mRelativeLayout_video_defense_blocks.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent intent =new Intent(context,BlocksCoverVideoActivity.class);
				startActivity(intent);
			}
		});
		
		mRelativeLayout_video_defense_slipping.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent intent =new Intent(context,SlippingVideoActivity.class);
				startActivity(intent);
			}
		});
		
		mRelativeLayout_video_defense_ducking.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent intent =new Intent(context,DuckingVideoActivity.class);
				startActivity(intent);
			}
		});
		
		mRelativeLayout_video_other_appdemo.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/KH_ZdXslsHw" ) ) ); 

			}
		});
		
		mRelativeLayout_video_other_apptut.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent intent =new Intent(context,AppTutVideoActivity.class);
				startActivity(intent);
			}
		});
		
		mRelativeLayout_video_other_appfootwork.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent intent =new Intent(context,FootWorkVideoActivity.class);
				startActivity(intent);
			}
		});
		
		mRelativeLayout_videoWorkout_one.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/NOhnj-Grutk" ) ) ); 

			}
		});
		
		mRelativeLayout_two.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/1b64anjNb7U" ) ) ); 

			}
		});
		
		mRelativeLayout_kids.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/qzx-d1Z2bLY" ) ) ); 

			}
		});
		
		mRelativeLayout_heavyBags.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/BJVcxiXm9k0" ) ) ); 

			}
		});
		
		mRelativeLayout_metabolic.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://youtu.be/BuzJ1pSI7Y0" ) ) ); 

			}
		});
		
				
	}


	private void setOnclickIcon() {
		
		
		
		// The logo image and the three numbered icons below all open the same web address through
		// ACTION_VIEW.
		Brawer_icon_webView.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://fitness-app.example/" ) ) ); 

			}
		});
		icon_2.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://fitness-app.example/" ) ) ); 

			}
		});
		
		icon_1.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://fitness-app.example/" ) ) ); 

			}
		});
		
		icon_3.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				startActivity( new Intent( "android.intent.action.VIEW", Uri.parse( "http://fitness-app.example/" ) ) ); 

			}
		});
		
		
	}

	/** Method to set listeners on on toggle of switchO & onclicking the bottom images. */
	@SuppressLint("NewApi")
	private void setListeners() {
		
		// One listener serves all four bottom images; layoutSelected tells them apart by view id.
		OnClickListener listenerForClickingBottomImages=new OnClickListener() {
			
			public void onClick(View v) {
				layoutSelected(v);
				
			}
		};
		//When any of the lower row images are clicked 
		mImageView_settings.setOnClickListener(listenerForClickingBottomImages);
		mImageView_trainer.setOnClickListener(listenerForClickingBottomImages);
		mImageView_videos.setOnClickListener(listenerForClickingBottomImages);
		mImageView_workouts.setOnClickListener(listenerForClickingBottomImages);
		
		
		// The switch decides both the list's contents and its click handler: unchecked loads
		// combos and checked loads sets. In each case the built-in rows are written first when the
		// DAO's status check returns true, and then the table is re-read.
		mSwitch_trianner.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
								
				// Keeps the plus button in step with the switch.
				onComboLayout = isChecked;
				
				if(!isChecked )
				{
									
					if (mComboListDao.combotableStatus()) {
						
						populateListForCombo();
						Log.v("insert to Combo table", "Insrted");
					} else {
						Log.v("already Inserted ", "already filled table");
					}
					
					combolistdb = mComboListDao.getListCombos();
					adapter.notifyDataSetChanged();
					// onclick for trainer combos
					setListnerForTrainerCombos();
				}
				else if(isChecked)
				{
					if (mComboListDao.setstableStatus()) {
						
						populateListForSets();
						Log.v("insert to sets table", "Insrted");
					} else {
						Log.v("already Inserted ", "already filled table");
					}

					combolistdb = mComboListDao.getListSets();
					adapter.notifyDataSetChanged();
					// onclick for trainer sets
					setListnerForTrainerSets();
				}
			}
		});

		// Positions follow workOutsList: 0 is the quick workout, 1 to 3 need amateur, pro and
		// champion mode, and 4 is the trainer custom length. A tap on a locked row does nothing.
		mListView_workouts.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
				
				// Position 4 returns early because it starts CustomLengthWorkoutActivity with no
				// rounds or time; without trainer mode the tap is ignored.
				if(position == 4)
				{
					if(CommonUtils.isTrainerMode(mContext))
					{
						startActivity(new Intent(mContext, CustomLengthWorkoutActivity.class));
					}
					return;
				}
				
				Bundle bundle = new Bundle();
				// Time is in milliseconds at three minutes per round: one round is 3 * 60 * 1000 =
				// 180000, four rounds 720000, eight rounds 1440000 and twelve rounds 2160000.
				int time = 0;
				if(position == 0)
				{
					bundle.putInt("noOfRounds",1);
					time = 3 * 60 * 1000;
					startNextActivity(bundle,
							time);
				}
				else if(position == 1)
				{
					if(CommonUtils.isAmateurMode(mContext))
					{
						time = 12*60*1000;
						bundle.putInt("noOfRounds",4);
						startNextActivity(bundle,time);
					}
				}
				else if(position == 2)
				{
					if(CommonUtils.isProMode(mContext))
					{
						bundle.putInt("noOfRounds",8);
						time = 24*60*1000;
						startNextActivity(bundle,time);
					}
				}
				else if (position == 3) { 
					if (CommonUtils.isChampionMode(mContext)) {
						bundle.putInt("noOfRounds", 12); 
						time = 36 * 60 * 1000; 
						startNextActivity(bundle, time); 
					} 
				} 
				
			}
		});

		//Code for dots on right side
		mRelativeLayout_13moves.setOnClickListener(new OnClickListener() {

			// 13 moves needs no mode and is also the default that updatePreferences writes.
			// hideAllRightImages runs first so only the new mark shows.
			public void onClick(View arg0) {
				hideAllRightImages();
				mImageView_13Right.setVisibility(View.VISIBLE);
				updateComboInPreferences("13");
			}
		});
		mRelativeLayout_14moves.setOnClickListener(new OnClickListener() {

			// 14 moves needs amateur mode; a tap without it leaves both the mark and the stored
			// length unchanged. The 16 and 18 rows below follow the same pattern with pro and
			// champion mode.
			public void onClick(View arg0) {
				if(CommonUtils.isAmateurMode(mContext))
				{
					hideAllRightImages();
					mImageView_14Right.setVisibility(View.VISIBLE);
					updateComboInPreferences("14");
				}
				
			}
		});
		mRelativeLayout_16moves.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if(CommonUtils.isProMode(mContext))
				{
					hideAllRightImages();
					mImageView_16Right.setVisibility(View.VISIBLE);
					updateComboInPreferences("16");
				}
				
			}
		});
		mRelativeLayout_18moves.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				if(CommonUtils.isChampionMode(mContext))
				{
					hideAllRightImages();
					mImageView_18Right.setVisibility(View.VISIBLE);
					updateComboInPreferences("18");
				}
				
			}
		});
		
		mRelativeLayout_advancedNotation.setOnClickListener(new OnClickListener() {
			
			// Toggling notation needs amateur mode, matching the gray label onResume shows
			// otherwise.
			public void onClick(View v) {
				if(CommonUtils.isAmateurMode(mContext)){
					updateAdvancedNotation();
					}
			}
			
		});
		mRelativeLayout_southPaw.setOnClickListener(new OnClickListener() {
			
			// South paw has no mode check; every tap runs the toggle.
			public void onClick(View v) {
				updateSouthPaw();
			}
		});
		
		findViewById(R.id.am_settings_upgrade).setOnClickListener(new OnClickListener() {
			
			// Opens PurchaseActivity; onResume re-reads the modes when this screen comes back.
			public void onClick(View v) {
				upgradeApplication();
			}
		});
		/*************amateur***************/
		mLayout_video_audioWorkouts_amateur.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				CommonUtils.isAmateurMode(mContext);
			}
		});
		/*************chamion***************/
		mLayout_video_audioWorkouts_champion.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				CommonUtils.isChampionMode(mContext);
			}
		});
		/*************pro***************/
		mLayout_video_audioWorkouts_pro.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				CommonUtils.isProMode(mContext);
			}
		});
		/*************trainer***************/
		mLayout_video_audioWorkouts_trainer.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				CommonUtils.isTrainerMode(mContext);
			}
		});
		
	}



		/**
		 * Starts PurchaseActivity without a request code, so mode changes are picked up by
		 * onResume, not by onActivityResult.
		 */
		protected void upgradeApplication() {
				startActivity(new Intent(mContext, PurchaseActivity.class));

	}



	/**
	 * Chooses the workout screen from two stored preferences. "combo" selects the 4, 6 or 8 family
	 * for "14", "16" or "18", and any other value, including the default "13", selects the base
	 * WorkoutActivity family; "notation" equal to "yes" in any case selects the advanced-notation
	 * variant. For example, combo "16" with notation "yes" starts
	 * Workout6ActivityWithAdvancedNotation with the caller's noOfRounds plus WORKOUT_TIME.
	 */
	protected void startNextActivity(Bundle bundle,int time) {
		Intent i = null;
		// Every preference read and write in this class uses the file "MyPref".
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		String combo = pref.getString("combo", "");
		String advancedNotation = pref.getString("notation", "");

		// Combo lengths are compared case-sensitively with equals, while notation uses
		// equalsIgnoreCase.
		if(combo.equals("14"))
		{
			//start workout Activity 4
			if(advancedNotation.equalsIgnoreCase("yes"))
			{
				i = new Intent(mContext, WorkoutActivity4WithAdvancedNotation.class);
			}else
			{
				i = new Intent(mContext, Workout4Activity.class);
			}
		}
		else if(combo.equals("16"))
		{
			//start WorkOutAcivity 6
			if(advancedNotation.equalsIgnoreCase("yes"))
			{
				i = new Intent(mContext, Workout6ActivityWithAdvancedNotation.class);
			}
			else
			{
				i = new Intent(mContext, Workout6Activity.class);
			}
		}
		else if(combo.equals("18"))
		{

			//start workout Activity 8
			if(advancedNotation.equalsIgnoreCase("yes"))
			{
				i = new Intent(mContext, Workout8ActivityWithAdvancedNotation.class);
			}
			else
			{
				i = new Intent(mContext, Workout8Activity.class);
			}
		}
		else
		{
			if(advancedNotation.equalsIgnoreCase("yes"))
			{
				i = new Intent(mContext, WorkoutActivityWithAdvacedNotation.class);
			}else if(advancedNotation.equalsIgnoreCase("no") || advancedNotation.equalsIgnoreCase(""))
			{
				i= new Intent(mContext,WorkoutActivity.class);
			}
		}
		// The time goes into the same bundle as noOfRounds, so the workout screen receives both
		// keys.
		bundle.putInt("WORKOUT_TIME", time);
		i.putExtras(bundle);
		startActivity(i);
	}



	/**
	 * Toggles "southPaw" between "yes" and "no", treating an empty or missing value as "no", and
	 * shows the mark only when the new value is "yes". A stored value that is neither leaves both
	 * the preference and the mark unchanged; commit writes before the mark is updated.
	 */
	protected void updateSouthPaw() {
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);

		String currentState = pref.getString("southPaw","");

		if(currentState.equalsIgnoreCase("yes"))
		{
			pref.edit().putString("southPaw", "no").commit();
			mImageView_southPaw.setVisibility(View.INVISIBLE);
		}
		else if(currentState.equalsIgnoreCase("")||currentState.equalsIgnoreCase("no"))
		{
			pref.edit().putString("southPaw", "yes").commit();
			mImageView_southPaw.setVisibility(View.VISIBLE);
		}
	}



	/**
	 * Same toggle as updateSouthPaw but for "notation", the value startNextActivity reads; the
	 * mark view is looked up on each call instead of being kept in a field.
	 */
	protected void updateAdvancedNotation() {
		ImageView img = (ImageView) findViewById(R.id.am_imageview_advanced_notation);
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);

		String currentState = pref.getString("notation","");

		if(currentState.equalsIgnoreCase("yes"))
		{
			pref.edit().putString("notation", "no").commit();
			img.setVisibility(View.INVISIBLE);
		}
		else if(currentState.equalsIgnoreCase("")||currentState.equalsIgnoreCase("no"))
		{
			pref.edit().putString("notation", "yes").commit();
			img.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Stores the chosen length as a string ("13", "14", "16" or "18"), the form startNextActivity
	 * compares against.
	 */
	protected void updateComboInPreferences(String string) {

		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		pref.edit().putString("combo", string).commit();
	}



	/**
	 * Clears all four length marks so the caller can show exactly one.
	 */
	protected void hideAllRightImages() {

		mImageView_13Right.setVisibility(View.INVISIBLE);
		mImageView_14Right.setVisibility(View.INVISIBLE);
		mImageView_16Right.setVisibility(View.INVISIBLE);
		mImageView_18Right.setVisibility(View.INVISIBLE);
	}

	/**
	 * Draws the trainer list's rows from the activity's combolistdb field; the constructor's
	 * arguments are not stored.
	 */
	private class TrainerAdapter extends BaseAdapter{

		public TrainerAdapter(Context context,
				List<ComboBean> combolistdb) {
		}

		/**
		 * Reads the current combolistdb each time, so a new list assigned to the field is counted
		 * after notifyDataSetChanged.
		 */
		public int getCount() {
			return combolistdb.size();
		}

		/**
		 * Returns null and 0; the click handlers index combolistdb themselves instead of asking
		 * the adapter.
		 */
		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(int position, View arg1, ViewGroup arg2) {
			
			
			// A new row is inflated on every call; the recycled view argument is not reused.
			View view = getLayoutInflater().inflate(R.layout.trainer_row, null);
			TextView name=(TextView) view.findViewById(R.id.tr_textview_name);
			TextView no=(TextView) view.findViewById(R.id.tr_textview_no);
			
			// The "" + prefix turns a null name or number into the text "null" instead of
			// throwing.
			name.setText(""+combolistdb.get(position).getComboName());
			no.setText(""+combolistdb.get(position).getComboNumber());
			
			
			return view;
		}}
	
	
	/**
	 * Draws SetList rows by KEY_NAME and KEY_NO; SetList is created empty in instantiateWidgets.
	 */
	private class TrainerSETAdapter extends BaseAdapter {

		
		public int getCount() {
			return SetList.size();
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(int position, View arg1, ViewGroup arg2) {
			
			
			View view = getLayoutInflater().inflate(R.layout.trainer_row, null);
			TextView name=(TextView) view.findViewById(R.id.tr_textview_name);
			TextView no=(TextView) view.findViewById(R.id.tr_textview_no);
			
			name.setText(""+SetList.get(position).get(KEY_NAME));
			no.setText(""+SetList.get(position).get(KEY_NO));
			
			
			return view;
		}
	}
	
	/**
	 * Draws the five workout rows. For positions 1 to 4, an unlocked mode replaces the stored
	 * text, which carries the unlock hint, with fixed black text; a locked row shows the stored
	 * entry with a gray name. Position 0 always shows its stored entry.
	 */
	private class WorkoutAdapter extends BaseAdapter {

		
		public int getCount() {
			return workOutsList.size();
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(int position, View arg1, ViewGroup arg2) {

			View view = getLayoutInflater().inflate(R.layout.workout_row, null);
			TextView name=(TextView) view.findViewById(R.id.wr_textview_name);
			TextView no=(TextView) view.findViewById(R.id.wr_textview_no);
			if(position==1)
			{
				if(CommonUtils.isAmateurMode(mContext))
				{
					name.setTextColor(Color.BLACK);
					no.setTextColor(Color.BLACK);
					// The unlocked wording is hard-coded here, so changing a row's text means
					// editing both this method and the maps in instantiateWidgets.
					name.setText("Short - Four Round");
					no.setText("12 mins");
				}
				else
				{
					name.setTextColor(Color.GRAY);
					no.setTextColor(Color.BLACK);
					name.setText(workOutsList.get(1).get(KEY_NAME));
					no.setText(workOutsList.get(1).get(KEY_NO));
				}
			}
			else if(position==2)
			{
				if(CommonUtils.isProMode(mContext))
				{
					name.setTextColor(Color.BLACK);
					no.setTextColor(Color.BLACK);
					name.setText("Long - Eight Round");
					no.setText("24 mins");
				}
				else
				{
					name.setTextColor(Color.GRAY);
					no.setTextColor(Color.BLACK);
					name.setText(workOutsList.get(2).get(KEY_NAME));
					no.setText(workOutsList.get(2).get(KEY_NO));
				}
			}
			else if(position==3)
			{

				if(CommonUtils.isChampionMode(mContext))
				{
					name.setTextColor(Color.BLACK);
					no.setTextColor(Color.BLACK);
					name.setText("Infernal - Twelve Round");
					no.setText("36 mins");
				}
				else
				{
					name.setTextColor(Color.GRAY);
					no.setTextColor(Color.BLACK);
					name.setText(workOutsList.get(3).get(KEY_NAME));
					no.setText(workOutsList.get(3).get(KEY_NO));
				}
			}
			else if(position==4)
			{
				if(CommonUtils.isTrainerMode(mContext))
				{
					name.setTextColor(Color.BLACK);
					no.setTextColor(Color.BLACK);
					name.setText("Trainer");
					no.setText("Custom Length");
				}
				else
				{
					name.setTextColor(Color.GRAY);
					no.setTextColor(Color.BLACK);
					name.setText(workOutsList.get(4).get(KEY_NAME));
					no.setText(workOutsList.get(4).get(KEY_NO));
				}
			}
			else
			{
				// Any position other than 1 to 4 shows the first entry; with five rows that
				// happens only for position 0.
				name.setText(workOutsList.get(0).get(KEY_NAME));
				no.setText(workOutsList.get(0).get(KEY_NO));
			}


			return view;
		}
		
	}

	/**
	 * Writes the three built-in sets with type "build_in sets", the string
	 * setListnerForTrainerSets checks to send taps to SetBuildInActivity. Each call inserts all
	 * three again, so onCreate and the switch listener call it only when the DAO's status check
	 * returns true.
	 */
	protected void populateListForSets() {
		trainerList.clear();
		
		HashMap<String, String> Training_Combo_1 = new HashMap<String, String>();
		Training_Combo_1.put(KEY_NAME, "Amateur");
		Training_Combo_1.put(KEY_NO, "8");
		
		HashMap<String, String> Training_Combo_2 = new HashMap<String, String>();
		Training_Combo_2.put(KEY_NAME, "Pro");
		Training_Combo_2.put(KEY_NO, "10");
		
		HashMap<String, String> Training_Combo_3 = new HashMap<String, String>();
		Training_Combo_3.put(KEY_NAME, "Champion");
		Training_Combo_3.put(KEY_NO, "15");
		
		
		trainerList.add(Training_Combo_1);
		trainerList.add(Training_Combo_2);
		trainerList.add(Training_Combo_3);
		
		
		for(int i = 0; i < trainerList.size(); i++){
			
			// The shared bean is refilled for each row right before insertSetsTable, so each
			// insert carries that row's name and number.
			HashMap<String, String> m = trainerList.get(i);
			
			String comboName = m.get(KEY_NAME);
    	    String comboNumber = m.get(KEY_NO);
    	    
    	    cb.setComboName(comboName);
			cb.setComboNumber(comboNumber);
			cb.setComboType("build_in sets");
			mComboListDao.insertSetsTable(cb);
			
		}
				
	}



	/**
	 * Resets every tab to its inactive look and hides all four panels, then highlights and shows
	 * the panel whose image was tapped; an id outside the four cases leaves every panel hidden.
	 */
	protected void layoutSelected(View view) {
		setAllImagesAndTextsToGray();

		switch (view.getId()) {
		case R.id.am_imageview_workout:

			mImageView_workouts.setImageResource(R.drawable.workouts_active);
			mTextView_workouts.setTextColor(Color.parseColor("#000000"));

			//Call function to show workouts layout
			showWorkoutsLayout();
			break;
		case R.id.am_imageview_trainer:

			mImageView_trainer.setImageResource(R.drawable.trainer_active);
			mTextView_trainer.setTextColor(Color.parseColor("#000000"));
			//Call function to show trainer layout
			showTrainerLayout();
			break;
		case R.id.am_imageview_videos:

			mImageView_videos.setImageResource(R.drawable.videos_active);
			mTextView_videos.setTextColor(Color.parseColor("#000000"));
			//call function to disply video layout
			showVideosLayout();
			break;
		case R.id.am_imageview_settings:

			mImageView_settings.setImageResource(R.drawable.settings_active);
			mTextView_settings.setTextColor(Color.parseColor("#000000"));
			//call function to display Settings layout
			showSettingsLayout();
			break;
		}

	}


	//Sets all the images and texts to gray color and sets their visibility to gone.
	private void setAllImagesAndTextsToGray(){

		// Restores the inactive drawables; layoutSelected then sets the active drawable for the
		// tapped tab.
		mImageView_settings.setImageResource(R.drawable.settings_icon);
		mImageView_trainer.setImageResource(R.drawable.trainer_icon);
		mImageView_videos.setImageResource(R.drawable.videos_icon);
		mImageView_workouts.setImageResource(R.drawable.workouts_icon);

		mTextView_settings.setTextColor(Color.parseColor("#FFFFFF"));
		mTextView_trainer.setTextColor(Color.parseColor("#FFFFFF"));
		mTextView_videos.setTextColor(Color.parseColor("#FFFFFF"));
		mTextView_workouts.setTextColor(Color.parseColor("#FFFFFF"));

		layoutTrainer.setVisibility(View.GONE);
		layoutWorkOut.setVisibility(View.GONE);
		layoutSettings.setVisibility(View.GONE);
		layoutVideo.setVisibility(View.GONE);
	}

	// Shows The workout layout
	private void showWorkoutsLayout()
	{

		layoutWorkOut.setVisibility(View.VISIBLE);
	}

	// shows the video Layout
	private void showVideosLayout()
	{
		layoutVideo.setVisibility(View.VISIBLE);
	}

	
	//Shows Trainer Layout
	private void showTrainerLayout()
	{
		// Attaching here puts combolistdb on screen the first time the trainer tab opens; onCreate
		// only notifies the adapter.
		layoutTrainer.setVisibility(View.VISIBLE);
		
		mListView_traier.setAdapter(adapter);
	}

	
	//for combos database
	private void populateListForCombo() {
		// Writes the built-in combos with type "build_in combo", storing the move strings exactly
		// as written. Names repeat: "Left Overs" is added three times with the same moves.
		trainerList.clear();
		
		HashMap<String, String> Training_Combo_1 = new HashMap<String, String>();
		Training_Combo_1.put(KEY_NAME, "Attack");
		Training_Combo_1.put(KEY_NO, "1-1-2-1-1-2");
		
		HashMap<String, String> Training_Combo_2 = new HashMap<String, String>();
		Training_Combo_2.put(KEY_NAME, "Crafty");
		Training_Combo_2.put(KEY_NO, "1-2-6-3-2");
		
		HashMap<String, String> Training_Combo_3 = new HashMap<String, String>();
		Training_Combo_3.put(KEY_NAME, "Intention");
		Training_Combo_3.put(KEY_NO, "2-3-2");
		
		HashMap<String, String> Training_Combo_4 = new HashMap<String, String>();
		Training_Combo_4.put(KEY_NAME, "Points");
		Training_Combo_4.put(KEY_NO, "1-2-SR-2-3-2");
		
		HashMap<String, String> Training_Combo_5 = new HashMap<String, String>();
		Training_Combo_5.put(KEY_NAME, "Banger");
		Training_Combo_5.put(KEY_NO, "1-2-SR-6-3-2");
		
		HashMap<String, String> Training_Combo_6 = new HashMap<String, String>();
		Training_Combo_6.put(KEY_NAME, "Super Banger");
		Training_Combo_6.put(KEY_NO, "1-2-5-6-5-6-3-2");
		
		HashMap<String, String> Training_Combo_7 = new HashMap<String, String>();
		Training_Combo_7.put(KEY_NAME, "The Usual");
		Training_Combo_7.put(KEY_NO, "1-2-DL-3");
		
		HashMap<String, String> Training_Combo_8 = new HashMap<String, String>();
		Training_Combo_8.put(KEY_NAME, "Concussion");
		Training_Combo_8.put(KEY_NO, "1-2-DR-3-2-5");
		
		HashMap<String, String> Training_Combo_9 = new HashMap<String, String>();
		Training_Combo_9.put(KEY_NAME, "Double Hook");
		Training_Combo_9.put(KEY_NO, "1-3-3-DR-2-3-2");
		
		HashMap<String, String> Training_Combo_10 = new HashMap<String, String>();
		Training_Combo_10.put(KEY_NAME, "Punisher");
		Training_Combo_10.put(KEY_NO, "1-SL-5-2");
		
		HashMap<String, String> Training_Combo_11 = new HashMap<String, String>();
		Training_Combo_11.put(KEY_NAME, "Chin Up");
		Training_Combo_11.put(KEY_NO, "2-DL-5-2");
		
		HashMap<String, String> Training_Combo_12 = new HashMap<String, String>();
		Training_Combo_12.put(KEY_NAME, "Left Overs");
		Training_Combo_12.put(KEY_NO, "2-DL-5-3");
		
		HashMap<String, String> Training_Combo_13 = new HashMap<String, String>();
		Training_Combo_13.put(KEY_NAME, "Fast Eddie");
		Training_Combo_13.put(KEY_NO, "1-1-1-2-3-2");
		
		HashMap<String, String> Training_Combo_14 = new HashMap<String, String>();
		Training_Combo_14.put(KEY_NAME, "Blind Side");
		Training_Combo_14.put(KEY_NO, "1-8-1-2");
		
		HashMap<String, String> Training_Combo_15 = new HashMap<String, String>();
		Training_Combo_15.put(KEY_NAME, "Nitro");
		Training_Combo_15.put(KEY_NO, "1-DL-7-8-5-2");
		
		HashMap<String, String> Training_Combo_16 = new HashMap<String, String>();
		Training_Combo_16.put(KEY_NAME, "Fast Forward");
		Training_Combo_16.put(KEY_NO, "2-3-2-1-1-2");
		
		HashMap<String, String> Training_Combo_17 = new HashMap<String, String>();
		Training_Combo_17.put(KEY_NAME, "Saved by the Bell");
		Training_Combo_17.put(KEY_NO, "2-DL-5-3");
		
		HashMap<String, String> Training_Combo_18 = new HashMap<String, String>();
		Training_Combo_18.put(KEY_NAME, "Platter");
		Training_Combo_18.put(KEY_NO, "1-7-2");
		
		HashMap<String, String> Training_Combo_19 = new HashMap<String, String>();
		Training_Combo_19.put(KEY_NAME, "Left Overs");
		Training_Combo_19.put(KEY_NO, "2-DL-5-3");
		
		HashMap<String, String> Training_Combo_20 = new HashMap<String, String>();
		Training_Combo_20.put(KEY_NAME, "Maestro");
		Training_Combo_20.put(KEY_NO, "2-1-DL-5-2");
		
		HashMap<String, String> Training_Combo_21 = new HashMap<String, String>();
		Training_Combo_21.put(KEY_NAME, "Slick");
		Training_Combo_21.put(KEY_NO, "1-2-3-4-1-2");
		
		HashMap<String, String> Training_Combo_22 = new HashMap<String, String>();
		Training_Combo_22.put(KEY_NAME, "Main Event");
		Training_Combo_22.put(KEY_NO, "2-SL-1-2");
		
		HashMap<String, String> Training_Combo_23 = new HashMap<String, String>();
		Training_Combo_23.put(KEY_NAME, "Movement");
		Training_Combo_23.put(KEY_NO, "1-2-SR-SL-1-2");
		
		HashMap<String, String> Training_Combo_24 = new HashMap<String, String>();
		Training_Combo_24.put(KEY_NAME, "Head Gear");
		Training_Combo_24.put(KEY_NO, "1-DL-3-2-DR-2-3");
		
		HashMap<String, String> Training_Combo_25 = new HashMap<String, String>();
		Training_Combo_25.put(KEY_NAME, "Left Overs");
		Training_Combo_25.put(KEY_NO, "2-DL-5-3");
		
		HashMap<String, String> Training_Combo_26 = new HashMap<String, String>();
		Training_Combo_26.put(KEY_NAME, "Free Fall");
		Training_Combo_26.put(KEY_NO, "1-2-1-1-3-4");
		
		// Training_Combo_28 is declared before 27 but added after it, so "Classy" is inserted
		// before "Skilled".
		HashMap<String, String> Training_Combo_28 = new HashMap<String, String>();
		Training_Combo_28.put(KEY_NAME, "Skilled");
		Training_Combo_28.put(KEY_NO, "1-SR-4-DR-3-2");
		
		HashMap<String, String> Training_Combo_27 = new HashMap<String, String>();
		Training_Combo_27.put(KEY_NAME, "Classy");
		Training_Combo_27.put(KEY_NO, "1-2-3-SL-5-DR-2");
		
		trainerList.add(Training_Combo_1);
		trainerList.add(Training_Combo_2);
		trainerList.add(Training_Combo_3);
		trainerList.add(Training_Combo_4);
		trainerList.add(Training_Combo_5);
		trainerList.add(Training_Combo_6);
		trainerList.add(Training_Combo_7);
		trainerList.add(Training_Combo_8);
		trainerList.add(Training_Combo_9);
		trainerList.add(Training_Combo_10);
		trainerList.add(Training_Combo_11);
		trainerList.add(Training_Combo_12);
		trainerList.add(Training_Combo_13);
		trainerList.add(Training_Combo_14);
		trainerList.add(Training_Combo_15);
		trainerList.add(Training_Combo_16);
		trainerList.add(Training_Combo_17);
		trainerList.add(Training_Combo_18);
		trainerList.add(Training_Combo_19);
		trainerList.add(Training_Combo_20);
		trainerList.add(Training_Combo_21);
		trainerList.add(Training_Combo_22);
		trainerList.add(Training_Combo_23);
		trainerList.add(Training_Combo_24);
		trainerList.add(Training_Combo_25);
		trainerList.add(Training_Combo_26);
		trainerList.add(Training_Combo_27);
		trainerList.add(Training_Combo_28);

			
		
		// Loops over every entry, so each call inserts all 28 rows in the order of the add calls
		// above.
		for(int i = 0 ; i < trainerList.size() ; i++){
			
			HashMap<String, String> tl = trainerList.get(i);
			String comboName = tl.get(KEY_NAME);
    	    String comboNumber = tl.get(KEY_NO);
    	    
    	    cb.setComboName(comboName);
			cb.setComboNumber(comboNumber);
			cb.setComboType("build_in combo");
			
			mComboListDao.insertCombosTable(cb);
		}
				
	}

	// Showing settings layout
	private void showSettingsLayout()
	{
		
		// Shows the settings panel and wires its six speed rows. Each row hides every speed mark,
		// shows its own and stores its value under "SPEED": 60, 80 and 100 need no mode, 120 needs
		// amateur, 140 pro and 160 champion. Registering again on later visits replaces each row's
		// listener instead of adding another.
		layoutSettings.setVisibility(View.VISIBLE);
		
		
		speed_very_slowLayout.setOnClickListener(new OnClickListener() {
		
		public void onClick(View v) {
			visiblityOffImg();
			img_spd60.setVisibility(View.VISIBLE);
			
			// shared preference 
			SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
			Editor e = pref.edit();
			// Stored as a string, the same form updatePreferences uses for its "100" default.
			e.putString("SPEED", "60");
			e.commit();
			
			Log.v("sp value of speeed", "very slow - " );
			
		}

		
	});
		
		
		
		

		speed_slowLayout.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {

				visiblityOffImg();
				img_spd80.setVisibility(View.VISIBLE);
				// shared preference 
				
				SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
				Editor e = pref.edit();
				e.putString("SPEED", "80");
				e.commit();
				
				Log.v("sp value of speeed", " slow - speed" );
				
			
			}
		});
		
		
		
		speed_normallLayout.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				visiblityOffImg();
				img_spd100.setVisibility(View.VISIBLE);
				// shared preference 
				SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
				Editor e = pref.edit();
				e.putString("SPEED", "100");
				e.commit();
				
				Log.v("sp value of speeed", "normal - speed" );
				
			}
		});

		speed_fastLayout.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Without amateur mode the tap leaves the mark and the stored speed unchanged; the
				// 140 and 160 rows below do the same with pro and champion mode.
				if(CommonUtils.isAmateurMode(mContext))
				{
					visiblityOffImg();
					img_spd120.setVisibility(View.VISIBLE);
					// shared preference 
					SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					Editor e = pref.edit();
					e.putString("SPEED", "120");
					e.commit();
				}
			}
		});
		
		
		speed_veryfastLayout.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				if(CommonUtils.isProMode(mContext))
				{					
					visiblityOffImg();
					img_spd140.setVisibility(View.VISIBLE);
					
					SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					Editor e = pref.edit();
					e.putString("SPEED", "140");
					e.commit();
				}
			}
		});
		
		
		
		
		speed_insaneLayout.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				if(CommonUtils.isChampionMode(mContext))
				{
					visiblityOffImg();
					img_spd160.setVisibility(View.VISIBLE);
					
					// shared preference 
					SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					Editor e = pref.edit();
					e.putString("SPEED", "160");
					e.commit();
				}
			}
		});

	
	}

	
	/**
	 * Hides all six speed marks so the caller can show exactly one.
	 */
	private void visiblityOffImg() {
		
		img_spd60.setVisibility(View.INVISIBLE);
		img_spd80.setVisibility(View.INVISIBLE);
		img_spd100.setVisibility(View.INVISIBLE);
		img_spd120.setVisibility(View.INVISIBLE);
		img_spd140.setVisibility(View.INVISIBLE);
		img_spd160.setVisibility(View.INVISIBLE);
		
	}

	
	/** Method that finds all the Views in the activity and instantiates the widgets declared earlier.*/
	private void instantiateWidgets(){
		// Set first so that CommonUtils checks, including those made by WorkoutAdapter once it is
		// attached below, have a context.
		mContext = this;
		mImageView_settings=(ImageView)findViewById(R.id.am_imageview_settings);
		mImageView_trainer=(ImageView)findViewById(R.id.am_imageview_trainer);
		mImageView_videos=(ImageView)findViewById(R.id.am_imageview_videos);
		mImageView_southPaw = (ImageView) findViewById(R.id.am_imageview_southpaw);
		mImageView_workouts=(ImageView)findViewById(R.id.am_imageview_workout);

		// Bottom row text views
		mTextView_settings=(TextView)findViewById(R.id.am_textview_settings);
		mTextView_trainer=(TextView)findViewById(R.id.am_textview_trainer);
		mTextView_videos=(TextView)findViewById(R.id.am_textview_videos);
		mTextView_workouts=(TextView)findViewById(R.id.am_textview_workouts);
		
	

		//Layouts
		layoutTrainer=(RelativeLayout)findViewById(R.id.am_layout_trainer);
		layoutWorkOut=(RelativeLayout)findViewById(R.id.am_layout_workout);
		layoutSettings=(RelativeLayout)findViewById(R.id.am_layout_settings);
		layoutVideo=(RelativeLayout)findViewById(R.id.am_layout_videos);

		//Listviews
		mListView_traier = (ListView)findViewById(R.id.am_trainer_listview);
		mListView_workouts=(ListView)findViewById(R.id.am_workout_listview);

		// switch trainer 
		mSwitch_trianner = (Switch )findViewById(R.id.am_trainer_switch);

		//Layout relative

		mRelativeLayout_13moves = (RelativeLayout) findViewById(R.id.layout_combolen_13moves);
		mRelativeLayout_14moves = (RelativeLayout) findViewById(R.id.layout_combolen_14moves);
		mRelativeLayout_16moves = (RelativeLayout) findViewById(R.id.layout_combolen_16moves);
		mRelativeLayout_18moves = (RelativeLayout) findViewById(R.id.layout_combolen_18moves);
		mRelativeLayout_advancedNotation = (RelativeLayout) findViewById(R.id.am_relativelauoyt_advanced_notation);
		mRelativeLayout_southPaw = (RelativeLayout) findViewById(R.id.am_relativelauoyt_southpaw);

		//Right image

		mImageView_13Right = (ImageView) findViewById(R.id.img_13);
		mImageView_14Right = (ImageView) findViewById(R.id.img_14);
		mImageView_16Right = (ImageView) findViewById(R.id.img_16);
		mImageView_18Right = (ImageView) findViewById(R.id.img_18);

		//List

		trainerList = new ArrayList<HashMap<String,String>>();
		SetList = new ArrayList<HashMap<String,String>>();
		workOutsList = new ArrayList<HashMap<String,String>>();

		Brawer_icon_webView = (ImageView) findViewById(R.id.icon_logo);
		icon_1 = (ImageView) findViewById(R.id.icon_logo_1);
		icon_2 = (ImageView) findViewById(R.id.icon_logo_2);
		icon_3 = (ImageView) findViewById(R.id.icon_logo_3);

		mRelativeLayout_video_jab = (RelativeLayout) findViewById(R.id.video_punches_jab);
		mRelativeLayout_video_righthand = (RelativeLayout) findViewById(R.id.video_punches_right_hand);
		mRelativeLayout_video_lefthook = (RelativeLayout) findViewById(R.id.video_punches_left_hook);
		mRelativeLayout_video_bodyshot = (RelativeLayout) findViewById(R.id.video_punches_body_shots);
		mRelativeLayout_video_uppercuts = (RelativeLayout) findViewById(R.id.video_punches_uppercuts);
		mRelativeLayout_video_overhandright = (RelativeLayout) findViewById(R.id.video_punches_overhand_right);
		mRelativeLayout_video_defense_blocks = (RelativeLayout) findViewById(R.id.video_defense_blocks_cover);
		mRelativeLayout_video_defense_slipping = (RelativeLayout) findViewById(R.id.video_defense_slipping);
		mRelativeLayout_video_defense_ducking = (RelativeLayout) findViewById(R.id.video_defense_ducking);
		mRelativeLayout_video_other_appdemo = (RelativeLayout) findViewById(R.id.video_other_app_demo);
		mRelativeLayout_video_other_apptut = (RelativeLayout) findViewById(R.id.video_other_app_tut);
		mRelativeLayout_video_other_appfootwork = (RelativeLayout) findViewById(R.id.video_other_footwork);
		mRelativeLayout_videoWorkout_one = (RelativeLayout) findViewById(R.id.video_workout_inhome_one);
		mRelativeLayout_two = (RelativeLayout) findViewById(R.id.video_workout_inhome_two);
		mRelativeLayout_kids = (RelativeLayout) findViewById(R.id.video_workout_kids);
		mRelativeLayout_heavyBags = (RelativeLayout) findViewById(R.id.video_workout_heavybag);
		mRelativeLayout_metabolic = (RelativeLayout) findViewById(R.id.video_workout_metabolic);

		ultimate_20_1 = (RelativeLayout) findViewById(R.id.video_workout_ultimate_20_1);
		Ultimate_20_2 = (RelativeLayout) findViewById(R.id.video_workout_ultimate_20_2);
		Ultimate_2_preview = (RelativeLayout) findViewById(R.id.video_workout_ultimate_20_2_preview);
		athelatiConditioning = (RelativeLayout) findViewById(R.id.video_workout_athelatic_conditioning);
		
		
		mRelativeLayout_plus = (RelativeLayout) findViewById(R.id.layout_plus);	
		
			
		// ******************Speed****************
		speed_very_slowLayout = (RelativeLayout) findViewById(R.id.speed_1);
		speed_slowLayout = (RelativeLayout) findViewById(R.id.speed_2);
		speed_normallLayout = (RelativeLayout) findViewById(R.id.speed_3);
		speed_fastLayout = (RelativeLayout) findViewById(R.id.speed_4);
		speed_veryfastLayout = (RelativeLayout) findViewById(R.id.speed_5);
		speed_insaneLayout = (RelativeLayout) findViewById(R.id.speed_6);
		
               
	    img_spd60 = (ImageView) findViewById(R.id.img_60);
		img_spd80 = (ImageView) findViewById(R.id.img_80);
		img_spd100 = (ImageView) findViewById(R.id.img_100);
		img_spd120 = (ImageView) findViewById(R.id.img_120);
		img_spd140 = (ImageView) findViewById(R.id.img_140);
		img_spd160 = (ImageView) findViewById(R.id.img_160);	
	
		 // Order matters: indexes 0 to 4 are what WorkoutAdapter and the workout click handler
		 // test, and the locked text here is what a row shows until its mode is unlocked.
		 HashMap<String, String>training_1 = new HashMap<String, String>();
		 training_1.put("name", "Quick - One Round");
		 training_1.put("no", "3 mins");
			
		 HashMap<String, String>training_2 = new HashMap<String, String>();
		 training_2.put("name", "Short - Four Rounds");
		 training_2.put("no","12 mins - Unlock with Amateur Mode");
		
		 HashMap<String, String>training_3 = new HashMap<String, String>();
		 training_3.put("name", "Long - Eight Rounds");
		 training_3.put("no","24 mins - Unlock With Pro Mode");
			
		 HashMap<String, String>training_4 = new HashMap<String, String>();
		 training_4.put("name", "Infernal - Twelve Rounds");
		 training_4.put("no", "36 mins - Unlock with Champion Mode");
		 
		 HashMap<String, String>training_5 = new HashMap<String, String>();
		 training_5.put("name", "Trainer");		
		 training_5.put("no", "Custom length - Unlock With Trainer Mode");	
		 
		 workOutsList.add(training_1);
		 workOutsList.add(training_2);
		 workOutsList.add(training_3);
		 workOutsList.add(training_4);
		 workOutsList.add(training_5);
		   
		 // Attached here and again in onResume; the copy attached in onResume reflects modes
		 // changed while the activity was away.
		 workoutAdapter = new WorkoutAdapter();
		 mListView_workouts.setAdapter(workoutAdapter);
		 
		 // Runs before the customization TextViews below are found; it only touches
		 // mImageView_southPaw, which is looked up near the top of this method.
		 updatePreferences();
			
		//Video , Audio  Workouts - relative layouts
		 mLayout_video_audioWorkouts_amateur = (RelativeLayout)findViewById(R.id.am_video_audioworkouts_amateur);
		 mLayout_video_audioWorkouts_champion = (RelativeLayout)findViewById(R.id.am_video_audioworkouts_champion);
		 mLayout_video_audioWorkouts_pro = (RelativeLayout)findViewById(R.id.am_video_audioworkouts_pro);
		 mLayout_video_audioWorkouts_trainer = (RelativeLayout)findViewById(R.id.am_video_audioworkouts_trainer);
		 
		// TextViews for the customization
		 advanceNotationTextView = (TextView)findViewById(R.id.am_advance_notaion);
		 advanceCaptionNotationTextView = (TextView)findViewById(R.id.advance_notation_caption);
		 
		 insaneTextView = (TextView)findViewById(R.id.am_160_text);
		 insaneCaptionTextView = (TextView)findViewById(R.id.am_160_label);
		 
		 veryFastTextView = (TextView)findViewById(R.id.am_140_text);
		 veryFastCaptionTextView = (TextView)findViewById(R.id.am_140_label);
		 
		 fastTextview = (TextView)findViewById(R.id.am_120_text);
		 fastCaptionTextView = (TextView)findViewById(R.id.am_120_label);
		 
		 oneEightMovesTextView = (TextView)findViewById(R.id.am_18moves_label);
		 oneEightMovesCaptionTextView = (TextView)findViewById(R.id.am_18moves_caption);
		 
		 oneSixMovesTextView = (TextView)findViewById(R.id.am_16moves_label);
		 oneSixMovesCaptionTextView = (TextView)findViewById(R.id.am_16moves_caption);
		 
		 oneFourMovesTextView = (TextView)findViewById(R.id.am_14moves_label);
		 oneFourMovesCaptionTextView = (TextView)findViewById(R.id.am_14moves_caption);
		 
		 amatuerAudioText = (TextView)findViewById(R.id.audio_amateur_text);
		 amatuerAudioTextCaption = (TextView)findViewById(R.id.audio_amateur_label);
		 
		 proAudioText = (TextView)findViewById(R.id.audio_pro_text);
		 proAudioTextCaption = (TextView)findViewById(R.id.audio_pro_label);
		 
		 championAudioText = (TextView)findViewById(R.id.audio_champion_text);
		 championAudioTextCaption = (TextView)findViewById(R.id.audio_champion_label);
		 
		 trainerAudioText = (TextView)findViewById(R.id.audio_trainer_text);
		 trainerAudioTextCaption = (TextView)findViewById(R.id.audio_trainer_label);
		 
		


	
	}



	/**
	 * Seeds defaults for the four "MyPref" keys that other methods read, only where the stored
	 * value is missing or empty: notation "no", SPEED "100", combo "13" and southPaw "no".
	 * Existing values are left alone, and each default is committed separately.
	 */
	private void updatePreferences() {

		SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		if(prefs.getString("notation", "").equals(""))
		{
			prefs.edit().putString("notation", "no").commit();
		}


		if(prefs.getString("SPEED", "").equals(""))
		{
			prefs.edit().putString("SPEED", "100").commit();
		}

		if(prefs.getString("combo", "").equals(""))
		{
			prefs.edit().putString("combo", "13").commit();
		}

		if(prefs.getString("southPaw", "").equals(""))
		{
			prefs.edit().putString("southPaw", "no").commit();
			// The south paw mark is hidden only when this default is written; when a value is
			// already stored, the mark keeps the visibility the layout gives it.
			mImageView_southPaw.setVisibility(View.INVISIBLE);
		}
	}
	
}
