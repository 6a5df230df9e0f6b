/*
 * Checks whether a user has bound a phone by sending a GET, on a new background thread, to the
 * account server named in the app's meta-data. The result string is posted to the main thread.
 * checkBainPhone handles the threading and maps each outcome to one of the three state strings.
 * isBound does the blocking HTTP work and throws unless the server answers 200 with a usable
 * "bound" value.
 */
package com.talnora.phone;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.talnora.tc.util.EfunHelper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the account server whether a user has bound a phone. The server's address is the manifest
 * meta-data efun_account_server; it is asked GET address?userId=... and answers {"bound":true} or
 * {"bound":false}.
 */
public class EfunCheckBindPhone {

	/**
	 * Asks off the main thread and answers the callback once on the main thread: ALRESDY_BIND,
	 * NOT_BIND, or REQUERT_ERROR when the server can't be reached or answers badly.
	 */
	public static void checkBainPhone(final Context context, final String userId,
			final OnEfunBindPhoneStateCallback callback) {
		// Bound to the main looper, so the answer is delivered on the main thread whichever thread
		// called checkBainPhone.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String state;
				try {
					state = isBound(context, userId) ? "ALRESDY_BIND" : "NOT_BIND";
				} catch (Exception e) {
					// Any failure is reported as this state rather than thrown: an unreadable
					// address, a network error, a non-200 status, bad JSON or a missing "bound"
					// value.
					state = "REQUERT_ERROR";
				}
				final String answer = state;
				main.post(new Runnable() {
					@Override
					public void run() {
						callback.stateCallback(answer);
					}
				});
			}
		}).start();
	}

	private static boolean isBound(Context context, String userId) throws Exception {
		String server = EfunHelper.getMetaData(context, "efun_account_server");
		URL url = new URL(Uri.parse(server).buildUpon().appendQueryParameter("userId", userId).build().toString());
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			// Set before getResponseCode, which is the call that opens the connection, so the
			// connect and each read give up after 10 seconds.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IllegalStateException("account server answered " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			return new JSONObject(body.toString("UTF-8")).getBoolean("bound");
		} finally {
			// Runs on every path, including the throw for a non-200 status.
			connection.disconnect();
		}
	}
}
