/*
 * Passes the SDK core's info and error messages unchanged to android.util.Log, under whatever tag
 * the caller gives.
 */
package com.fennolor.sdk.core.util;

import android.util.Log;

/**
 * The SDK core's logging, written to android.util.Log.
 */
public class LogUtil {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
