/*
 * Reads four independent boolean mode flags from one private SharedPreferences file named by the
 * pref_title string resource, opening the preferences afresh on each call.
 */
package com.ralnetor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnetor.R;

public class CommonUtils {
	public static boolean isTrainerMode(Context context)
	{
		// Mode 0 is MODE_PRIVATE; the file and key names come from string resources, so renaming
		// them changes which stored values are read.
		SharedPreferences sp=context.getSharedPreferences(context.getString(R.string.pref_title),0);
		
		// Returns false when the key has never been written; nothing here stops several mode flags
		// from being true at once.
		return sp.getBoolean(context.getString(R.string.key_trainer), false);
	}
	
	public static boolean isChampionMode(Context context)
	{
		SharedPreferences sp=context.getSharedPreferences(context.getString(R.string.pref_title),0);
		
		return sp.getBoolean(context.getString(R.string.key_champion), false);
	}
	
	public static boolean isProMode(Context context)
	{
		SharedPreferences sp=context.getSharedPreferences(context.getString(R.string.pref_title),0);
		
		return sp.getBoolean(context.getString(R.string.key_pro), false);
	}
	
	public static boolean isAmateurMode(Context context)
	{
		SharedPreferences sp=context.getSharedPreferences(context.getString(R.string.pref_title),0);
		
		return sp.getBoolean(context.getString(R.string.key_amateur), false);
	}
	
}
