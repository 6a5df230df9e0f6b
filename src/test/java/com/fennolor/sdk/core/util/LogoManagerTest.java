/*
 * Tests LogoManager's timing on Robolectric's main looper. Each case gets a manager with a reset
 * singleton, shows the logo and advances time by hand. It then counts how many times the finish
 * callback ran and checks whether the dialog is still showing.
 */
package com.fennolor.sdk.core.util;

import static com.gardavo.efun.TestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LogoManagerTest {

	private final Activity game = startGame();
	private final AtomicInteger finished = new AtomicInteger();
	private final LogoManager.LogoCallback callback = new LogoManager.LogoCallback() {
		@Override
		public void onFinish() {
			finished.incrementAndGet();
		}
	};

	/** A fresh manager, as a new process has it. */
	private LogoManager newLogoManager(String landscape, String portrait, int time) throws Exception {
		// The static singleton is cleared through reflection; otherwise a manager that has already
		// shown its logo would carry over into the next case.
		Field instance = LogoManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		LogoManager manager = LogoManager.getInstance();
		manager.setActivity(game);
		manager.setLogo(landscape, portrait, time, Color.BLACK);
		return manager;
	}

	@Test
	public void logoShowsForItsTimeThenCallsBackOnce() throws Exception {
		LogoManager manager = newLogoManager("logo.png", "logo.png", 2000);
		manager.show(callback);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		// At 1999 of the 2000 ms nothing has finished. One more millisecond reaches the timeout,
		// so the callback runs once and the dialog closes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertEquals(0, finished.get());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(1, finished.get());
		assertFalse(dialog.isShowing());

		// A second show on the same manager neither calls back again nor makes a new dialog, even
		// after 5000 ms.
		manager.show(callback);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(1, finished.get());
		assertTrue(ShadowDialog.getLatestDialog() == dialog);
	}

	@Test
	public void callsBackAtOnceWithoutALogo() throws Exception {
		// Each of these calls back at once without showing any dialog: a time of 0, no portrait
		// image, and an image that can't be found. Three cases give a count of 3.
		String[][] cases = { { "logo.png", "logo.png", "0" }, { "logo.png", null, "2000" },
				{ "missing.png", "missing.png", "2000" } };
		for (String[] logo : cases) {
			newLogoManager(logo[0], logo[1], Integer.parseInt(logo[2])).show(callback);
		}
		assertEquals(3, finished.get());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
