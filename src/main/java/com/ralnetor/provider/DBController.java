/*
 * Creates and seeds the app's SQLite database through SQLiteOpenHelper. When the database file is
 * first made, onCreate builds three tables (combos, sets, custom_sets), each keyed by an integer
 * sr_no. It then fills custom_sets with 29 built-in combo rows under three set names, and sets
 * with one row per name. Tables must be created before seeding because the inserts target them.
 * Table and column names come from Tables and Columns, and the combos table is left empty here.
 */
package com.ralnetor.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBController extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper stores this in the database file and calls onUpgrade instead of onCreate
	 * when it is raised above the stored value.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * File name of the database inside the app's private database directory.
	 */
	private static final String DATABASE_NAME = "bowerboxing.db";

	public DBController(Context context) {
		// A null factory gives the default cursor type; the file is not opened until
		// getReadableDatabase or getWritableDatabase is first called.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * SQLiteOpenHelper calls this inside a transaction, and only when the database file does not
	 * yet exist, so edits to the schema or seed rows here do not reach databases already created.
	 * An exception thrown here rolls back both the tables and the rows.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
		insertDefaultSets(db);
	}
	
	/**
	 * Each built-in combo is one custom_sets row linking a set name to a combo name and its number
	 * string, stored as text. Amateur gets 7 rows (cv to cv6), Pro 8 (cv7 to cv14) and Champion 14
	 * (cv15 to cv28). sr_no is omitted so SQLite assigns it. No column is unique, so a combo can
	 * appear under several sets, as Left Overs, Fast Forward and Slick do. Two names can also
	 * share a number, as Left Overs and Saved by the bell share 2-DL-5-3.
	 */
	private void insertDefaultSets(SQLiteDatabase db) {
		// Each row uses a fresh ContentValues whose keys must be custom_sets columns; combos_type
		// exists only in the combos table.
		ContentValues cv=new ContentValues();
		
		//For the Inbuilt Default Combos
		cv.put(Columns.COLUMN_SET_NAME, "Amateur");
		cv.put(Columns.COLUMN_COMBOS_NAME, "Main Event");
		cv.put(Columns.COLUMN_COMBOS_NUMBER, "2-SL-1-2");
		// insert returns the new row id, or -1 if the row could not be written; the value is not
		// used here.
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv);
		
		ContentValues cv1=new ContentValues();
		cv1.put(Columns.COLUMN_SET_NAME, "Amateur");
		cv1.put(Columns.COLUMN_COMBOS_NAME, "Platte");
		cv1.put(Columns.COLUMN_COMBOS_NUMBER, "1-7-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv1);
		
		ContentValues cv2=new ContentValues();
		cv2.put(Columns.COLUMN_SET_NAME, "Amateur");
		cv2.put(Columns.COLUMN_COMBOS_NAME, "Blind Side");
		cv2.put(Columns.COLUMN_COMBOS_NUMBER, "1-8-1-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv2);
		
		ContentValues cv3=new ContentValues();
		cv3.put(Columns.COLUMN_SET_NAME, "Amateur");
		cv3.put(Columns.COLUMN_COMBOS_NAME, "Fast Eddie");
		cv3.put(Columns.COLUMN_COMBOS_NUMBER, "1-1-1-2-3-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv3);
		
		ContentValues cv4=new ContentValues();
		cv4.put(Columns.COLUMN_SET_NAME, "Amateur");
		cv4.put(Columns.COLUMN_COMBOS_NAME, "The Usual");
		cv4.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-DL-3");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv4);
		
		ContentValues cv5=new ContentValues();
		cv5.put(Columns.COLUMN_SET_NAME, "Amateur");
		cv5.put(Columns.COLUMN_COMBOS_NAME, "Intention");
		cv5.put(Columns.COLUMN_COMBOS_NUMBER, "2-3-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv5);
		
		ContentValues cv6=new ContentValues();
		cv6.put(Columns.COLUMN_SET_NAME, "Amateur");
		cv6.put(Columns.COLUMN_COMBOS_NAME, "Attack");
		cv6.put(Columns.COLUMN_COMBOS_NUMBER, "1-1-2-1-1-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv6);
		
		ContentValues cv7=new ContentValues();
		// Pro rows start here; several of them reappear later under Champion.
		cv7.put(Columns.COLUMN_SET_NAME, "Pro");
		cv7.put(Columns.COLUMN_COMBOS_NAME, "Craffy");
		cv7.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-6-3-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv7);
		
		ContentValues cv8=new ContentValues();
		cv8.put(Columns.COLUMN_SET_NAME, "Pro");
		cv8.put(Columns.COLUMN_COMBOS_NAME, "Banger");
		cv8.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-SR-6-3-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv8);
		
		ContentValues cv9=new ContentValues();
		cv9.put(Columns.COLUMN_SET_NAME, "Pro");
		cv9.put(Columns.COLUMN_COMBOS_NAME, "Chin Up");
		cv9.put(Columns.COLUMN_COMBOS_NUMBER, "2-DL-5-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv9);
		
		ContentValues cv10=new ContentValues();
		cv10.put(Columns.COLUMN_SET_NAME, "Pro");
		cv10.put(Columns.COLUMN_COMBOS_NAME, "Left Overs");
		cv10.put(Columns.COLUMN_COMBOS_NUMBER, "2-DL-5-3");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv10);
		
		ContentValues cv11=new ContentValues();
		cv11.put(Columns.COLUMN_SET_NAME, "Pro");
		cv11.put(Columns.COLUMN_COMBOS_NAME, "Fast Forward");
		cv11.put(Columns.COLUMN_COMBOS_NUMBER, "2-3-2-1-1-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv11);
		
		ContentValues cv12=new ContentValues();
		cv12.put(Columns.COLUMN_SET_NAME, "Pro");
		cv12.put(Columns.COLUMN_COMBOS_NAME, "Maestro");
		cv12.put(Columns.COLUMN_COMBOS_NUMBER, "2-1-DL-5-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv12);
		
		ContentValues cv13=new ContentValues();
		cv13.put(Columns.COLUMN_SET_NAME, "Pro");
		cv13.put(Columns.COLUMN_COMBOS_NAME, "Slick");
		cv13.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-3-4-1-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv13);
		
		ContentValues cv14=new ContentValues();
		cv14.put(Columns.COLUMN_SET_NAME, "Pro");
		cv14.put(Columns.COLUMN_COMBOS_NAME, "Hip Hop");
		cv14.put(Columns.COLUMN_COMBOS_NUMBER, "1-3-DR-6");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv14);
		
		// Champion rows start here; Left Overs, Fast Forward and Slick repeat Pro rows with the
		// same name and number.
		ContentValues cv15=new ContentValues();
		cv15.put(Columns.COLUMN_SET_NAME, "Champion");
		cv15.put(Columns.COLUMN_COMBOS_NAME, "Points");
		cv15.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-SR-2-3-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv15);
		
		ContentValues cv16=new ContentValues();
		cv16.put(Columns.COLUMN_SET_NAME, "Champion");
		cv16.put(Columns.COLUMN_COMBOS_NAME, "Super Banger");
		cv16.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-5-6-5-6-3-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv16);
		
		ContentValues cv17=new ContentValues();
		cv17.put(Columns.COLUMN_SET_NAME, "Champion");
		cv17.put(Columns.COLUMN_COMBOS_NAME, "Concussion");
		cv17.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-DR-3-2-5");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv17);
		
		ContentValues cv18=new ContentValues();
		cv18.put(Columns.COLUMN_SET_NAME, "Champion");
		cv18.put(Columns.COLUMN_COMBOS_NAME, "Punisher");
		cv18.put(Columns.COLUMN_COMBOS_NUMBER, "1-SL-5-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv18);
		
		ContentValues cv19=new ContentValues();
		cv19.put(Columns.COLUMN_SET_NAME, "Champion");
		cv19.put(Columns.COLUMN_COMBOS_NAME, "Left Overs");
		cv19.put(Columns.COLUMN_COMBOS_NUMBER, "2-DL-5-3");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv19);
		
		ContentValues cv20=new ContentValues();
		cv20.put(Columns.COLUMN_SET_NAME, "Champion");
		cv20.put(Columns.COLUMN_COMBOS_NAME, "Nitro");
		cv20.put(Columns.COLUMN_COMBOS_NUMBER, "1-DL-7-8-5-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv20);
		
		ContentValues cv21=new ContentValues();
		cv21.put(Columns.COLUMN_SET_NAME, "Champion");
		cv21.put(Columns.COLUMN_COMBOS_NAME, "Fast Forward");
		cv21.put(Columns.COLUMN_COMBOS_NUMBER, "2-3-2-1-1-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv21);
		
		ContentValues cv22=new ContentValues();
		cv22.put(Columns.COLUMN_SET_NAME, "Champion");
		cv22.put(Columns.COLUMN_COMBOS_NAME, "Saved by the bell");
		cv22.put(Columns.COLUMN_COMBOS_NUMBER, "2-DL-5-3");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv22);
		
		ContentValues cv23=new ContentValues();
		cv23.put(Columns.COLUMN_SET_NAME, "Champion");
		cv23.put(Columns.COLUMN_COMBOS_NAME, "Slick");
		cv23.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-3-4-1-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv23);
		
		ContentValues cv24=new ContentValues();
		cv24.put(Columns.COLUMN_SET_NAME, "Champion");
		cv24.put(Columns.COLUMN_COMBOS_NAME, "Movement");
		cv24.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-SR-SL-1-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv24);
		
		ContentValues cv25=new ContentValues();
		cv25.put(Columns.COLUMN_SET_NAME, "Champion");
		cv25.put(Columns.COLUMN_COMBOS_NAME, "Head Gear");
		cv25.put(Columns.COLUMN_COMBOS_NUMBER, "1-DL-3-2-DR-2-3");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv25);
		
		ContentValues cv26=new ContentValues();
		cv26.put(Columns.COLUMN_SET_NAME, "Champion");
		cv26.put(Columns.COLUMN_COMBOS_NAME, "Free Fall");
		cv26.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-1-1-3-4");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv26);
		
		ContentValues cv27=new ContentValues();
		cv27.put(Columns.COLUMN_SET_NAME, "Champion");
		cv27.put(Columns.COLUMN_COMBOS_NAME, "Classy");
		cv27.put(Columns.COLUMN_COMBOS_NUMBER, "1-2-3-SL-5-DR-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv27);
		
		ContentValues cv28=new ContentValues();
		cv28.put(Columns.COLUMN_SET_NAME, "Champion");
		cv28.put(Columns.COLUMN_COMBOS_NAME, "Champion");
		cv28.put(Columns.COLUMN_COMBOS_NUMBER, "2-1-4-SL-DR-2-3-2");
		db.insert(Tables.TABLE_CUSTOM_SETS, null, cv28);
		
		
		//For the Inbuilt Default Sets
		ContentValues cv29=new ContentValues();
		// The sets table gets one row per set name, typed with the literal build_in sets. Each
		// set_number equals the count of custom_sets rows inserted above for that name (7, 8, 14),
		// so keep the two lists equal when editing either one.
		cv29.put(Columns.COLUMN_SET_NAME, "Amateur");
		// Stored as the text "7", not an integer, because the value is put as a String into a
		// VARCHAR column.
		cv29.put(Columns.COLUMN_SET_NUMBER, "7");
		cv29.put(Columns.COLUMN_SET_TYPE, "build_in sets");
		db.insert(Tables.TABLE_SETS, null, cv29);
		
		ContentValues cv30=new ContentValues();
		cv30.put(Columns.COLUMN_SET_NAME, "Pro");
		cv30.put(Columns.COLUMN_SET_NUMBER, "8");
		cv30.put(Columns.COLUMN_SET_TYPE, "build_in sets");
		db.insert(Tables.TABLE_SETS, null, cv30);
		
		ContentValues cv31=new ContentValues();
		cv31.put(Columns.COLUMN_SET_NAME, "Champion");
		cv31.put(Columns.COLUMN_SET_NUMBER, "14");
		cv31.put(Columns.COLUMN_SET_TYPE, "build_in sets");
		db.insert(Tables.TABLE_SETS, null, cv31);
		
	}

	/**
	 * Builds three CREATE TABLE statements by joining constant names and runs them in order. Each
	 * sr_no is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserts that omit it get
	 * the next id automatically. VARCHAR gives TEXT affinity and no length limit is enforced.
	 */
	private void createTables(SQLiteDatabase db) {
		String COMBOS_CREATE = "CREATE TABLE " + Tables.TABLE_COMBOS + "("
				+ Columns.COLUMN_ID + " INTEGER PRIMARY KEY "
				+ " , " + Columns.COLUMN_COMBOS_TYPE + " VARCHAR" + " , "
				+ Columns.COLUMN_COMBOS_NAME + " VARCHAR" + " , "
				+ Columns.COLUMN_COMBOS_NUMBER + " VARCHAR" + " )";

		String SETS_CREATE = "CREATE TABLE " + Tables.TABLE_SETS + "("
				+ Columns.COLUMN_ID + " INTEGER PRIMARY KEY "
				+ " , " + Columns.COLUMN_SET_TYPE + " VARCHAR" + " , "
				+ Columns.COLUMN_SET_NAME + " VARCHAR" + " , "
				+ Columns.COLUMN_SET_NUMBER + " VARCHAR" + " )";

		// custom_sets pairs combo columns with set_name in a different column order from the other
		// tables, which does not matter because every insert names its columns.
		String CUSTOMS_SETS_CREATE = "CREATE TABLE "
				+ Tables.TABLE_CUSTOM_SETS + "(" + Columns.COLUMN_ID
				+ " INTEGER PRIMARY KEY "
				+ " , " + Columns.COLUMN_COMBOS_NUMBER + " VARCHAR" + " , "
				+ Columns.COLUMN_SET_NAME + " VARCHAR" + " , "
				+ Columns.COLUMN_COMBOS_NAME + " VARCHAR" + " )";

		// These statements have no IF NOT EXISTS, so each one throws if its table already exists;
		// from onCreate the file is always new.
		db.execSQL(COMBOS_CREATE);
		db.execSQL(SETS_CREATE);
		db.execSQL(CUSTOMS_SETS_CREATE);
	}

	/**
	 * SQLiteOpenHelper calls this when DATABASE_VERSION exceeds the version stored in the file;
	 * with this body, existing tables and rows stay as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
