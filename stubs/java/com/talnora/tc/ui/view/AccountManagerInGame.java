package com.talnora.tc.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the publisher's SDK account-manager screen, which can't be had here: it logs the
 * activity results that it is handed.
 */
public class AccountManagerInGame {

	public static void onActivityResultInGame(Context context, int requestCode, int resultCode, Intent data) {
		Log.i("AccountManagerInGame", "onActivityResultInGame " + requestCode + " " + resultCode + " " + data);
	}
}
