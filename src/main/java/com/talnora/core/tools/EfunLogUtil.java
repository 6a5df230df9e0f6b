/*
 * Writes info and debug messages to android.util.Log, always under the one tag "efun", which the
 * tests read back by that tag.
 */
package com.talnora.core.tools;

import android.util.Log;

/**
 * The platform's logging, written to android.util.Log under one tag.
 */
public class EfunLogUtil {

	public static final String TAG = "efun";

	public static void logI(String msg) {
		Log.i(TAG, msg);
	}

	public static void logD(String msg) {
		Log.d(TAG, msg);
	}
}
