/*
 * When run on any thread, it queues a LogoDismissTask wrapping itself onto the UI thread of the
 * manager's activity, and the logo is ended there.
 */
package com.fennolor.sdk.core.util;

/**
 * Posted by LogoManager for the logo's time; when it is up, ends the logo on the activity's UI
 * thread through LogoDismissTask.
 */
final class LogoTimeout implements Runnable {

	LogoTimeout(LogoManager _manager) {
		manager = _manager;
	}

	@Override
	public final void run() {
		manager.activity.runOnUiThread(new LogoDismissTask(this));
	}

	LogoManager manager = null;
}
