package com.talnora.tc.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class EfunHelper {

	/** The manifest meta-data that names the channel the app is built for. */
	private static final String CHANNEL_KEY = "efun_channel";

	/**
	 * The channel the app is built for, from the manifest's meta-data; "" when there is none.
	 */
	public static String getChannel(Activity activity) {
		try {
			Bundle metaData = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			String channel = metaData == null ? null : metaData.getString(CHANNEL_KEY);
			return channel == null ? "" : channel;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
