/*
 * Stand-in for the Umeng game analytics SDK (com.umeng.analytics.game.UMGameAgent), which no
 * registry here serves. It records nothing: each call the app makes writes one log line.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent
{
	private static final String TAG = "UMGameAgent";

	public static void setDebugMode(boolean debug)
	{
		Log.d(TAG, "setDebugMode " + debug);
	}

	public static void init(Context ctx)
	{
		Log.d(TAG, "init");
	}

	public static void startLevel(String level)
	{
		Log.d(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level)
	{
		Log.d(TAG, "finishLevel " + level);
	}

	public static void failLevel(String level)
	{
		Log.d(TAG, "failLevel " + level);
	}

	public static void onPause(Context ctx)
	{
		Log.d(TAG, "onPause");
	}

	public static void onResume(Context ctx)
	{
		Log.d(TAG, "onResume");
	}
}
