package com.talnora.gameshare.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares text to LINE through LINE's send-text screen.
 */
public class EfunGameShareImpl {

	public void shareLine(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + Uri.encode(text)));
		context.startActivity(intent);
	}
}
