/*
 * Builds one DBController per instance and fetches the database on every call, so each method is a
 * self-contained query, insert, update or delete. Reads go through two helpers: beans turns
 * matching rows into ComboBean lists, and first returns one column of the first match. Rows are
 * updated by sr_no and looked up by name, while a custom_sets row is tied to its set only through
 * the set name.
 */
package com.ralnetor.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ralnetor.bean.Combo;
import com.ralnetor.bean.ComboBean;
import com.ralnetor.provider.Columns;
import com.ralnetor.provider.DBController;
import com.ralnetor.provider.Tables;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the combos, sets and custom_sets tables built by DBController. Every value
 * goes in as a parameter, and rows come back in sr_no order.
 */
public class ComboListDao {

	/**
	 * Created per DAO instance; db() asks it for the writable database each time.
	 */
	private final DBController mDBController;

	public ComboListDao(Context context) {
		mDBController = new DBController(context);
	}

	/**
	 * Every public method gets its handle here, so no method keeps a database reference between
	 * calls.
	 */
	private SQLiteDatabase db() {
		return mDBController.getWritableDatabase();
	}

	/** True while the combos table has no rows. */
	public boolean combotableStatus() {
		// An empty table counts 0 and returns true; a single row makes it false.
		return DatabaseUtils.queryNumEntries(db(), Tables.TABLE_COMBOS) == 0;
	}

	/** True while the sets table has no rows. */
	public boolean setstableStatus() {
		return DatabaseUtils.queryNumEntries(db(), Tables.TABLE_SETS) == 0;
	}

	/**
	 * The three-column array makes beans fill comboType as well as name and moves.
	 */
	public List<ComboBean> getListCombos() {
		return beans(Tables.TABLE_COMBOS, new String[] { Columns.COLUMN_COMBOS_NAME,
				Columns.COLUMN_COMBOS_NUMBER, Columns.COLUMN_COMBOS_TYPE }, null, null);
	}

	/**
	 * Same shape as getListCombos, with the number column holding the set size.
	 */
	public List<ComboBean> getListSets() {
		return beans(Tables.TABLE_SETS, new String[] { Columns.COLUMN_SET_NAME,
				Columns.COLUMN_SET_NUMBER, Columns.COLUMN_SET_TYPE }, null, null);
	}

	public void insertCombosTable(ComboBean cb) {
		db().insert(Tables.TABLE_COMBOS, null, comboValues(cb));
	}

	/**
	 * srNo is matched as text against sr_no, and no match changes nothing; all three columns are
	 * overwritten, so a null field in cb is stored as null.
	 */
	public void updateCombos(ComboBean cb, String srNo) {
		db().update(Tables.TABLE_COMBOS, comboValues(cb), Columns.COLUMN_ID + "=?",
				new String[] { srNo });
	}

	/**
	 * Removes only rows whose sr_no equals srNo; an unknown value deletes nothing.
	 */
	public void deleteCombos(String srNo) {
		db().delete(Tables.TABLE_COMBOS, Columns.COLUMN_ID + "=?", new String[] { srNo });
	}

	public void insertSetsTable(ComboBean cb) {
		ContentValues cv = new ContentValues();
		cv.put(Columns.COLUMN_SET_NAME, cb.getComboName());
		cv.put(Columns.COLUMN_SET_NUMBER, cb.getComboNumber());
		cv.put(Columns.COLUMN_SET_TYPE, cb.getComboType());
		db().insert(Tables.TABLE_SETS, null, cv);
	}

	/**
	 * Writes only name and count, so the stored type is kept.
	 */
	public void updateSetsTable(String srNo, String name, String number) {
		ContentValues cv = new ContentValues();
		cv.put(Columns.COLUMN_SET_NAME, name);
		cv.put(Columns.COLUMN_SET_NUMBER, number);
		db().update(Tables.TABLE_SETS, cv, Columns.COLUMN_ID + "=?", new String[] { srNo });
	}

	/**
	 * Deletes every sets row with this exact name, so duplicates go together; the set's combos are
	 * cleared separately by deleteCustomSets.
	 */
	public void deleteSets(String name) {
		db().delete(Tables.TABLE_SETS, Columns.COLUMN_SET_NAME + "=?", new String[] { name });
	}

	public void deleteCustomSets(String name) {
		db().delete(Tables.TABLE_CUSTOM_SETS, Columns.COLUMN_SET_NAME + "=?", new String[] { name });
	}

	/**
	 * Returns null when no combo has this name; with duplicates, the row first in sr_no order
	 * wins.
	 */
	public String getSerialNumber(String name) {
		return first(Tables.TABLE_COMBOS, Columns.COLUMN_ID, Columns.COLUMN_COMBOS_NAME, name);
	}

	public String getCombosType(String name) {
		return first(Tables.TABLE_COMBOS, Columns.COLUMN_COMBOS_TYPE, Columns.COLUMN_COMBOS_NAME, name);
	}

	public String getSetSerialNumber(String name) {
		return first(Tables.TABLE_SETS, Columns.COLUMN_ID, Columns.COLUMN_SET_NAME, name);
	}

	public String getSetsType(String name) {
		return first(Tables.TABLE_SETS, Columns.COLUMN_SET_TYPE, Columns.COLUMN_SET_NAME, name);
	}

	/**
	 * Names only, in the same sr_no order as getListCombos.
	 */
	public List<String> getListComboName() {
		List<String> list = new ArrayList<String>();
		for (ComboBean cb : getListCombos()) {
			list.add(cb.getComboName());
		}
		return list;
	}

	/**
	 * The type is dropped and every Combo starts with selected false.
	 */
	public List<Combo> getListOfCombos() {
		List<Combo> list = new ArrayList<Combo>();
		for (ComboBean cb : getListCombos()) {
			list.add(new Combo(cb.getComboName(), cb.getComboNumber()));
		}
		return list;
	}

	/** Names of the combos stored in custom_sets for the set. */
	public List<String> getcombosOfCusomSets(String setName) {
		List<String> list = new ArrayList<String>();
		// Keeps only the names, so duplicate custom_sets rows give duplicate names.
		for (ComboBean cb : getComboNamesOfSet(setName)) {
			list.add(cb.getComboName());
		}
		return list;
	}

	/** The set's custom_sets rows, each with its combo name and moves. */
	public List<ComboBean> getComboNamesOfSet(String setName) {
		// With only two columns asked for, beans leaves comboType null.
		return beans(Tables.TABLE_CUSTOM_SETS, new String[] { Columns.COLUMN_COMBOS_NAME,
				Columns.COLUMN_COMBOS_NUMBER }, Columns.COLUMN_SET_NAME + "=?", new String[] { setName });
	}

	/**
	 * True when at least one row holds this combo under this set; both matches are exact and,
	 * under SQLite's default comparison, case sensitive.
	 */
	public boolean checkExistanceCombos(String comboName, String setName) {
		return DatabaseUtils.queryNumEntries(db(), Tables.TABLE_CUSTOM_SETS,
				Columns.COLUMN_COMBOS_NAME + "=? AND " + Columns.COLUMN_SET_NAME + "=?",
				new String[] { comboName, setName }) > 0;
	}

	/**
	 * getSetname is the only link from the new row to its set; this insert does no duplicate check
	 * of its own.
	 */
	public void insertCustomSetsTable(ComboBean cb) {
		ContentValues cv = new ContentValues();
		cv.put(Columns.COLUMN_SET_NAME, cb.getSetname());
		cv.put(Columns.COLUMN_COMBOS_NAME, cb.getComboName());
		cv.put(Columns.COLUMN_COMBOS_NUMBER, cb.getComboNumber());
		db().insert(Tables.TABLE_CUSTOM_SETS, null, cv);
	}

	/** The number of custom_sets rows of the set, as text. */
	public String getListofCustomSetTable(String setName) {
		// Counts rather than lists: a set with no rows gives "0", and three rows give "3".
		return String.valueOf(DatabaseUtils.queryNumEntries(db(), Tables.TABLE_CUSTOM_SETS,
				Columns.COLUMN_SET_NAME + "=?", new String[] { setName }));
	}

	/**
	 * Shared by insert and update so both write the same three columns.
	 */
	private ContentValues comboValues(ComboBean cb) {
		ContentValues cv = new ContentValues();
		cv.put(Columns.COLUMN_COMBOS_NAME, cb.getComboName());
		cv.put(Columns.COLUMN_COMBOS_NUMBER, cb.getComboNumber());
		cv.put(Columns.COLUMN_COMBOS_TYPE, cb.getComboType());
		return cv;
	}

	/**
	 * The rows of the table that match, in sr_no order, with the columns read as name, number and
	 * (when asked for) type.
	 */
	private List<ComboBean> beans(String table, String[] columns, String selection, String[] args) {
		List<ComboBean> list = new ArrayList<ComboBean>();
		// The column order in the array decides the fields: index 0 becomes comboName, 1
		// comboNumber, 2 comboType; a null selection returns every row.
		Cursor c = db().query(table, columns, selection, args, null, null, Columns.COLUMN_ID);
		while (c.moveToNext()) {
			ComboBean cb = new ComboBean();
			cb.setComboName(c.getString(0));
			cb.setComboNumber(c.getString(1));
			// Only the combos and sets reads ask for three columns; custom_sets asks for two, so
			// index 2 must not be read there.
			if (columns.length > 2) {
				cb.setComboType(c.getString(2));
			}
			list.add(cb);
		}
		// The beans hold plain strings, so they stay valid after the cursor closes.
		c.close();
		return list;
	}

	/** The column of the first row, by sr_no, whose key column equals value; null if none. */
	private String first(String table, String column, String key, String value) {
		Cursor c = db().query(table, new String[] { column }, key + "=?", new String[] { value },
				null, null, Columns.COLUMN_ID, "1");
		// moveToFirst is false on an empty result, which turns a missing name into null instead of
		// an exception.
		String result = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return result;
	}
}
