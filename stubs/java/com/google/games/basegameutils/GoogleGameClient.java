package com.google.games.basegameutils;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Google Play Games (leaderboards and achievements), which can't be had here: each
 * call logs what it was handed under the tag GoogleGameClient.
 */
public class GoogleGameClient {

	private static final String TAG = "GoogleGameClient";

	public static void submitScore(Activity act, String leaderboaderId, long score) {
		Log.i(TAG, "submitScore " + leaderboaderId + " " + score);
	}

	public static void showLeaderboader(Activity act, String leaderboaderId) {
		Log.i(TAG, "showLeaderboader " + leaderboaderId);
	}

	public static void showAllLeaderboaders(Activity act) {
		Log.i(TAG, "showAllLeaderboaders");
	}

	public static void showAchievement(Activity act) {
		Log.i(TAG, "showAchievement");
	}

	public static void unlockAchievementYesStep(Activity act, String achievementId) {
		Log.i(TAG, "unlockAchievementYesStep " + achievementId);
	}

	public static void unlockAchievementNoStep(Activity act, String achievementId) {
		Log.i(TAG, "unlockAchievementNoStep " + achievementId);
	}
}
