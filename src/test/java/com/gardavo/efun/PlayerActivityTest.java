/*
 * Checks what the game's activity does from launch: the permissions it asks for, its window setup
 * and immersive flags, and that it swallows input until InitFinish. It also checks that the
 * previous uncaught-exception handler still receives crashes, and that results and lifecycle steps
 * reach the SDK, read back from the "EfunSDK" log. Each concrete subclass supplies the activity
 * class, so the same checks run for each one.
 */
package com.gardavo.efun;

import static com.gardavo.efun.TestSupport.lastLog;
import static com.gardavo.efun.TestSupport.logs;
import static com.gardavo.efun.TestSupport.logsSince;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game's activity as Android starts it; HK and TW each run these through a subclass. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerActivityTest {

	/**
	 * The order is relied on: start expects entries 0 and 2, and the results test passes all three
	 * in this order.
	 */
	static final String[] PERMISSIONS = { Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
	/**
	 * The exact visibility value expected after launch and after each restore; any extra or
	 * missing bit fails the equality checks.
	 */
	static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LOW_PROFILE;

	protected abstract Class<? extends Activity> activityClass();

	/**
	 * Launches the way the home screen would, with a MAIN/LAUNCHER intent; setup() runs create,
	 * start and resume and makes the window visible.
	 */
	private ActivityController<? extends Activity> launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(activityClass(), launcher).setup();
	}

	@Test
	public void start() {
		// Only READ_PHONE_STATE is granted, so the expected request holds just the other two
		// permissions.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Activity activity = launch().get();

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		int flags = activity.getWindow().getAttributes().flags;
		// Printed for reading in the test output; only the assertions below decide whether the
		// test passes.
		System.out.println(activity.getClass().getName() + " started: asked for "
				+ Arrays.toString(request.requestedPermissions) + " with request code " + request.requestCode
				+ "; window: no title " + activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE)
				+ ", full-screen " + ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0)
				+ ", screen kept on " + ((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0)
				+ ", immersive " + (activity.getWindow().getDecorView().getSystemUiVisibility() == IMMERSIVE)
				+ "; EfunSDK was told: " + logs("EfunSDK"));
		// The same request code, 10000, comes back in the permission result of
		// lifecycleAndResultsReachTheSdk.
		assertEquals(10000, request.requestCode);
		assertArrayEquals(new String[] { PERMISSIONS[0], PERMISSIONS[2] }, request.requestedPermissions);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(IMMERSIVE, activity.getWindow().getDecorView().getSystemUiVisibility());
		// The ads call must be logged directly after the channel is set, and with the same
		// channel.
		int channel = logs("EfunSDK").indexOf("efunChannelType CHANNEL_GOOGLE");
		assertEquals("efunAds CHANNEL_GOOGLE", logs("EfunSDK").get(channel + 1));
	}

	@Test
	public void asksForNothingWhenEveryPermissionIsHeld() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
		assertNull(shadowOf(launch().get()).getLastRequestedPermission());
	}

	@Test
	public void inputIsSwallowedUntilInitFinish() throws Exception {
		Activity activity = launch().get();
		KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		// Pass one runs before InitFinish and expects every key and touch handler to report the
		// event consumed. After the reflective InitFinish call, pass two expects none of them to.
		for (boolean swallowed : new boolean[] { true, false }) {
			assertEquals(swallowed, activity.dispatchKeyEvent(key));
			assertEquals(swallowed, activity.onKeyDown(KeyEvent.KEYCODE_A, key));
			assertEquals(swallowed, activity.onKeyUp(KeyEvent.KEYCODE_A, key));
			assertEquals(swallowed, activity.dispatchTouchEvent(touch));
			assertEquals(swallowed, activity.onTouchEvent(touch));
			assertEquals(swallowed, activity.onGenericMotionEvent(touch));
			// Called by reflection because the activity is only known as Activity here; it runs
			// again at the end of pass two.
			activity.getClass().getMethod("InitFinish").invoke(activity);
		}
	}

	@Test
	public void immersiveFlagsComeBack() {
		ActivityController<? extends Activity> controller = launch();
		View decor = controller.get().getWindow().getDecorView();

		// Clearing the flags and dispatching the change must put the flags back at once.
		decor.setSystemUiVisibility(0);
		decor.dispatchSystemUiVisibilityChanged(0);
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
		decor.setSystemUiVisibility(0);
		controller.pause().resume();
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
		decor.setSystemUiVisibility(0);
		// Losing focus leaves the cleared flags alone; regaining focus restores them.
		controller.get().onWindowFocusChanged(false);
		assertEquals(0, decor.getSystemUiVisibility());
		controller.get().onWindowFocusChanged(true);
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
	}

	@Test
	public void uncaughtExceptionsStillReachThePreviousHandler() throws Exception {
		List<Throwable> reported = new ArrayList<>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// A recording handler stands in for the platform's, so the test sees where a crash ends
		// up.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> reported.add(e));
		try {
			// Launched twice so that handlers installed by two activities are stacked; the crash
			// must still arrive here exactly once.
			launch();
			launch();
			RuntimeException crash = new RuntimeException("crash");
			Thread thread = new Thread(() -> { throw crash; });
			thread.start();
			thread.join();
			assertEquals(Arrays.asList(crash), reported);
		} finally {
			// Put back so that later tests keep the original default handler.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void lifecycleAndResultsReachTheSdk() {
		ActivityController<? extends Activity> controller = launch();
		Activity activity = controller.get();
		Intent picked = new Intent("pick");
		activity.startActivityForResult(picked, 7);
		// The -1 in the expected log line is RESULT_OK, and the null data intent is logged as
		// null.
		shadowOf(activity).receiveResult(picked, Activity.RESULT_OK, null);
		assertEquals("onActivityResult 7 -1 null", lastLog("EfunSDK"));
		activity.onRequestPermissionsResult(10000, PERMISSIONS, new int[] { 0, -1, 0 });
		assertEquals("efunRequestPermissionResult 10000 " + Arrays.toString(PERMISSIONS) + " [0, -1, 0]",
				lastLog("EfunSDK"));

		int before = logs("EfunSDK").size();
		// Pause and stop each log efunHiddenPlatform, resume logs efunResumePlatform, destroy logs
		// efunDestoryPlatform, and restart and start log nothing, so eight steps give six lines.
		controller.pause().stop().restart().start().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("efunHiddenPlatform", "efunHiddenPlatform", "efunResumePlatform",
				"efunHiddenPlatform", "efunHiddenPlatform", "efunDestoryPlatform"),
				logsSince("EfunSDK", before));
	}
}
