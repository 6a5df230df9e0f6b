/*
 * Static helpers for Robolectric tests. They launch the hk game activity, read back what a log tag
 * wrote and change the app's meta-data in place. They also wait on the main looper for an answer
 * that a background thread posts there.
 */
package com.gardavo.efun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** What several tests share: the game's activity, the logs a tag wrote, the manifest settings. */
public class TestSupport {

	public static com.gardavo.efun.hk.ZLPlayerActivity startGame() {
		return org.robolectric.Robolectric.buildActivity(com.gardavo.efun.hk.ZLPlayerActivity.class).setup().get();
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		// ShadowLog keeps each tag's entries in the order they were written, so index 0 is the
		// oldest message.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** What the tag logged after its first {@code from} messages. */
	public static List<String> logsSince(String tag, int from) {
		List<String> messages = logs(tag);
		// Returns a view of the fresh copy from logs, so from must lie between 0 and the current
		// count; for example, 5 messages and from 3 give the last two.
		return messages.subList(from, messages.size());
	}

	public static String lastLog(String tag) {
		List<String> messages = logs(tag);
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/** Sets a meta-data value of the app, as the manifest would. */
	public static void setMetaData(String key, String value) {
		Application app = RuntimeEnvironment.getApplication();
		// Edits the installed package's meta-data Bundle, so a later getMetaData call sees the new
		// value; a null value makes the key read as absent.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString(key, value);
	}

	/** Runs the main looper until a background answer has arrived there, for at most 10 seconds. */
	public static <T> T awaitOnMainLooper(AtomicReference<T> answer) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Idling runs any runnable a background thread has posted to the main looper, and the
		// sleep gives that thread time to work. If 10 seconds pass first, the result is still
		// null.
		while (answer.get() == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return answer.get();
	}
}
