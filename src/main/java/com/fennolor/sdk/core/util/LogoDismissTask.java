/*
 * Ends the splash logo of the LogoManager reached through the given LogoTimeout: it dismisses the
 * dialog, calls onFinish, then marks the manager finished and clears its timer, callback and
 * dialog.
 */
package com.fennolor.sdk.core.util;

final class LogoDismissTask implements Runnable {

	LogoDismissTask(LogoTimeout _timeout) {
		timeout = _timeout;
	}

	@Override
	public final void run() {
		if (timeout.manager.logoDialog != null) {
			timeout.manager.logoDialog.dismiss();
		}
		if (timeout.manager.callback != null) {
			timeout.manager.callback.onFinish();
		}
		timeout.manager.finished = true;
		timeout.manager.timer = null;
		timeout.manager.callback = null;
		timeout.manager.logoDialog = null;
	}

	private LogoTimeout timeout = null;
}
