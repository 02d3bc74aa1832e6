/*
 * Names of the three SQLite tables that DBController creates and seeds.
 */
package com.ralnetor.provider;

public class Tables {
	public static final String TABLE_COMBOS = "combos";
	
	public static final String TABLE_SETS = "sets";
	
	public static final String TABLE_CUSTOM_SETS = "custom_sets";
	
}
