/*
 * Holds the column-name constants used to build and fill the app's SQLite tables.
 */
package com.ralnetor.provider;

public class Columns {

	/**
	 * sr_no is the integer primary key column in all three tables.
	 */
	public static final String COLUMN_ID = "sr_no";
	
	//Columns for "combos" table
	public static final String COLUMN_COMBOS_TYPE = "combos_type";
	public static final String COLUMN_COMBOS_NAME = "combos_name";
	public static final String COLUMN_COMBOS_NUMBER = "combos_number";
	
	//Columns for "sets" table
	public static final String COLUMN_SET_TYPE = "set_type";
	public static final String COLUMN_SET_NAME = "set_name";
	public static final String COLUMN_SET_NUMBER = "set_number";
	
}
