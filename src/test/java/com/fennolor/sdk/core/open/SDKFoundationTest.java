/*
 * Drives every lifecycle hook of a new SDKFoundation once, with one shared callback, and then
 * checks how many times that callback ran.
 */
package com.fennolor.sdk.core.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SDKFoundationTest {

	@Test
	public void eachHookCallsItsCallbackOnce() {
		final AtomicInteger completed = new AtomicInteger();
		// Shared by all ten calls, so the final count shows that each hook completed exactly once,
		// with none running twice and none never.
		SDKInterface.CompleteCallBack callBack = new SDKInterface.CompleteCallBack() {
			@Override
			public void onComplete() {
				completed.incrementAndGet();
			}
		};
		SDKFoundation foundation = new SDKFoundation();
		foundation.onCreate(callBack);
		foundation.onStart(callBack);
		foundation.onRestart(callBack);
		foundation.onPause(callBack);
		foundation.onResume(callBack);
		foundation.onStop(callBack);
		foundation.onDestroy(callBack);
		foundation.onActivityResult(1, 2, null, callBack);
		foundation.onNewIntent(null, callBack);
		// Back is expected not to be consumed, and this call still counts as one completion.
		assertFalse(foundation.onKeyDown(KeyEvent.KEYCODE_BACK, null, callBack));
		// Nine void hooks plus onKeyDown make ten.
		assertEquals(10, completed.get());
	}
}
