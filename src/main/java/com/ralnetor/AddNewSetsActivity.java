/*
 * Screen for creating a new named set of combos or editing an existing one. onCreate reads the
 * intent extras and, for the "from list" flag, preselects the combos already stored for the set
 * and shows the delete button. Tapping a row flips both that Combo's selected flag, which the
 * adapter paints as the row's background, and its name in selectedCombos. Done writes the chosen
 * names through ComboListDao and returns the set name, number, an "insert" or "update" flag and
 * the serial number as the result, while delete returns the same keys with "delete".
 */
package com.ralnetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetor.bean.Combo;
import com.ralnetor.bean.ComboBean;
import com.ralnetor.dao.impl.ComboListDao;

import java.util.ArrayList;
import java.util.List;

public class AddNewSetsActivity extends Activity
{

	private ComboAdapter adapter;		
	/**
	 * Names of the chosen combos, kept in step with the selected flags in list; Done stores
	 * exactly these names.
	 */
	List<String> selectedCombos;	
	TextView done, cancel;
	EditText title;
	Context context;
	/**
	 * Every combo from the DAO; adapter rows and click positions index straight into this list.
	 */
	List<Combo> list;		
	ComboListDao mComboListDao;			
	Bundle bundle;
	ComboBean cb;

	/**
	 * A flag equal to "from list" (ignoring case) means editing an existing set, and any other
	 * value means creating one; sr_no is passed back unchanged in every result.
	 */
	String flag,sr_no;
	Button deleteSets;

	String setName = "";
	String setNumber ="";

	private ListView mListViewCombos;

	/**
	 * name is the set's stored name from the extras; the edit and delete paths use it to find the
	 * set's existing rows.
	 */
	String name, number;

	/**
	 * Result code set by both Done and delete; cancel finishes without setting any result.
	 */
	static final int RESULT_SET_OK = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_addnewsets);

		// Must run before the DAO is built, because it is what assigns context.
		instantiateWidget();

		mComboListDao = new ComboListDao(context);						
		cb = new ComboBean();
		// Must run before the flag test below, since it fills flag and name.
		getBundleValue();

		/*if coming from List we will show one more button call delete which will delete 
		 * the selected set from list
		 *  
		 */
		if (flag.equalsIgnoreCase("from list")) 
		{
			deleteSets.setVisibility(View.VISIBLE);
			done.setTextColor(Color.BLUE);
			title.setText(name);
			
			/*--- default selected values for combo list ---*/
			selectedCombos = mComboListDao.getcombosOfCusomSets(name);
			
			/*--- added list of combos in list --- */
			list = mComboListDao.getListOfCombos();
			// Marks each combo selected exactly when its name is stored for the set, e.g. stored A
			// and C with list A, B, C leaves only B unselected.
			for (int i = 0; i < list.size(); i++) 
			{
				Combo combo = list.get(i);
				if(selectedCombos.contains(combo.getName()))
				{
					combo.setSelected(true);
				}
				else
				{
					combo.setSelected(false);
				}
			}
			// The adapter is attached after the flags are set, so the first draw already greys the
			// stored combos.
			adapter = new ComboAdapter();
			mListViewCombos.setAdapter(adapter);		
		}

		else 
		{
			list = mComboListDao.getListOfCombos();

			adapter = new ComboAdapter();
			mListViewCombos.setAdapter(adapter);
			deleteSets.setVisibility(View.GONE);

			// A new set starts with no chosen names.
			selectedCombos = new ArrayList<String>();
		}

		done.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{				
				OnListnerDoneClick();
			}
		});

		cancel.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				finish();										
			}
		});	

		deleteSets.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{								
				// The set is deleted under its stored name, whatever title is showing now.
				String setName = name;
				String setFlag ="delete";
				String setNumber = mComboListDao.getListofCustomSetTable(setName);
				
				// No rows are deleted here; the result only carries the "delete" flag with the
				// set's name, number and serial number.
				Bundle bundle = new Bundle();
				bundle.putString("SET_NAME", setName);
				bundle.putString("SETS_NUMBER",setNumber);
				bundle.putString("SETS_FLAG", setFlag);
				bundle.putString("SETS_SRNO", sr_no);

				Intent intent = new Intent();
				intent.putExtras(bundle);
				setResult(RESULT_SET_OK,intent);
				finish();
			}
		});

		mListViewCombos.setOnItemClickListener( new OnItemClickListener() 
		{			
			@Override
			public void onItemClick(AdapterView<?> a0, View view, int postion, long arg3) 
			{
				handleListClick(view, postion);		
			}
		});

	}

	//-----------------------------------------------------------//
	//																					Methods Started								 //
	//-----------------------------------------------------------//

	/*----  method will handle the list items click ----- */

	protected void handleListClick(View view, int postion) 
	{
		// The position maps straight to list because the adapter shows list.get(position) at each
		// row.
		Combo combo = list.get(postion);
		if (combo.isSelected())
		{
			combo.setSelected(false);
		}
		else
		{
			combo.setSelected(true);
		}
		
		// Redraws the rows so the background follows the flipped flag.
		adapter.notifyDataSetChanged();
		// Flipped separately from the flag; because both start in agreement they stay so, e.g.
		// tapping B adds "B", and tapping it again removes it.
		if(selectedCombos.contains(combo.getName()))
		{
			selectedCombos.remove(combo.getName());
		}
		else
		{
			selectedCombos.add(combo.getName());
		}		
		System.out.println("selected combos------>"+selectedCombos);
	}
	
	
	/*--- OnDone button click method , will add selected combos in database---*/

	private void OnListnerDoneClick()
	{
		// The set is saved under the title as typed now, so a rename while editing stores the rows
		// under the new name after the old name's rows are deleted.
		setName = title.getText().toString();
		// An edited set's stored rows are dropped first, so a combo deselected while editing is
		// removed; this loop then adds the selected rows not yet stored for this set name.
		if (flag.equalsIgnoreCase("from list"))
		{
			mComboListDao.deleteCustomSets(name);
		}
		for (int i = 0; i < selectedCombos.size(); i++) 
		{
			String comboName = selectedCombos.get(i);
			if(!mComboListDao.checkExistanceCombos(comboName, setName))
			{
				ComboBean setCombo = new ComboBean();
				setCombo.setComboName(comboName);
				// The combo number is looked up by name in the loaded list.
				setCombo.setComboNumber(getCommandFromComboName(comboName));
				setCombo.setSetname(setName);

				mComboListDao.insertCustomSetsTable(setCombo);
			}
		}
		// Read back after the inserts, so the number reflects the rows just stored.
		setNumber = mComboListDao.getListofCustomSetTable(setName);
		
		/*--- this screen is opened for two reasons ---*/
		/*  1)-> first for Creating a new Set, so the result flag will be "insert"
		 *  2)-> Second after selecting that set in list , to edit that set, so flag will be "from list" and the result flag "update"
		 * 
		 */
		
		String setFlag = "";
		if (flag.equalsIgnoreCase("from list"))
		{
			setFlag="update";
		}
		else
		{
			setFlag="insert";			
		}

		Bundle bundle = new Bundle();
		bundle.putString("SET_NAME", setName);
		bundle.putString("SETS_NUMBER",setNumber);
		bundle.putString("SETS_FLAG", setFlag);			
		bundle.putString("SETS_SRNO", sr_no);
		
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_SET_OK,intent);
		finish();
	}

	/*-------- method will return the command number from combo name ----*/

	private String getCommandFromComboName(String comboName) 
	{
		// Matches names ignoring case and takes the first hit; returns null if no combo has that
		// name.
		String command = null;
		for (int i = 0; i < list.size(); i++) 
		{
			Combo combo = list.get(i);
			if(combo.getName().equalsIgnoreCase(comboName))
			{
				command = combo.getCommand();
				break;
			}
		}
		return command;
	}

	private void getBundleValue() 
	{
		Intent intent = getIntent();

		bundle = intent.getExtras();
		// With no extras, flag, name, number and sr_no all stay null.
		if(bundle != null){

			flag = bundle.getString("FLAG");

			name = bundle.getString("SET_NAME");

			number = bundle.getString("SET_NUM");

			sr_no = bundle.getString("SR_NO");

		}

	}

	/*------ widget initialization method----- */
	private void instantiateWidget()
	{
		context = this;
		cancel = (TextView) findViewById(R.id.tv_sets_cancel);
		done = (TextView) findViewById(R.id.tv_sets_done);
		title = (EditText) findViewById(R.id.tv_sets_name);
		mListViewCombos = (ListView) findViewById(R.id.aans_listview_combos);

		deleteSets = (Button) findViewById(R.id.delete_set);
	}

	//-----------------------------------------------------------//
	//																					Methods Ended								 //
	//-----------------------------------------------------------//



	//-----------------------------------------------------------//
	//																					adapter Started							    		//
	//-----------------------------------------------------------//

	private class ComboAdapter extends BaseAdapter
	{
		/**
		 * Built from context, which instantiateWidget sets before any adapter is created.
		 */
		private LayoutInflater inflater;

		public ComboAdapter()
		{
			this.inflater = LayoutInflater.from(context);		
		}

		@Override
		public int getCount()
		{
			// The count is read from list on every call, so notifyDataSetChanged shows the current
			// toggles.
			return list.size();
		}

		@Override
		public Object getItem(int position) 
		{			
			return list.get(position);
		}

		@Override
		public long getItemId(int position) 
		{
			// Every row has id 0; clicks are resolved by position instead.
			return 0;
		}

		@Override
		public View getView(int position, View view, ViewGroup paren) {

			// A row is inflated only when none is given for reuse; both texts and the background
			// are set below on every call, so a reused row never keeps the previous combo's
			// colour.
			if(view == null)
			{
				view = inflater.inflate(R.layout.list_row, null);
			}

			TextView txtComboName = (TextView) view.findViewById(R.id.lr_txt_name);
			TextView txtComboNumber = (TextView) view.findViewById(R.id.lr_txt_no);


			txtComboName.setText(list.get(position).getName());
			txtComboNumber.setText(list.get(position).getCommand());

			if(list.get(position).isSelected())	              					
			{
				// Selected combos are drawn grey and all others white.
				view.setBackgroundColor(Color.parseColor("#CACACA"));
			}
			else
			{
				view.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}

			return view;
		}

	}

	//-----------------------------------------------------------//
	//																					adapter Ended							    		//
	//-----------------------------------------------------------//

}
