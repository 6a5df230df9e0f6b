/*
 * Looks up string values in the app's manifest meta-data and turns every kind of miss into "".
 */
package com.talnora.tc.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class EfunHelper {

	/**
	 * The channel the app is built for, from the manifest's meta-data; "" when there is none.
	 */
	public static String getChannel(Activity activity) {
		// Reads the "efun_channel" key, so a build without that key gets "" like any other absent
		// key.
		return getMetaData(activity, "efun_channel");
	}

	/**
	 * A string meta-data value of the app's manifest; "" when there is none.
	 */
	public static String getMetaData(Context context, String key) {
		// Each of these ends as "": a missing app record, a missing meta-data Bundle, an absent
		// key, or a non-string value (Bundle.getString returns null for one).
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			String value = metaData == null ? null : metaData.getString(key);
			return value == null ? "" : value;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
