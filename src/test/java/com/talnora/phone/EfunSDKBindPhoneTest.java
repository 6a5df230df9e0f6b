/*
 * Tests the bind-phone entry points of the EfunSDKBindPhone singleton. One test covers the bind
 * view's close callback. The other runs the bind-state check against a local account server that
 * counts only "bound-user" as bound.
 */
package com.talnora.phone;

import static com.gardavo.efun.TestSupport.awaitOnMainLooper;
import static com.gardavo.efun.TestSupport.lastLog;
import static com.gardavo.efun.TestSupport.setMetaData;
import static com.gardavo.efun.TestSupport.startGame;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.talnora.account.AccountServer;
import com.talnora.platform.entrance.impl.OnEfunBindPhoneCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EfunSDKBindPhoneTest {

	private final EfunSDKBindPhone bindPhone = EfunSDKBindPhone.getInstance();

	@Test
	public void bindViewReportsToTheCallbackOrThePlaceholder() {
		final AtomicInteger closes = new AtomicInteger();
		// The close is expected to be reported synchronously, before efunStartBindPhone returns.
		bindPhone.efunStartBindPhone(new OnEfunBindPhoneCallBack() {
			@Override
			public void callBack() {
				closes.incrementAndGet();
			}
		});
		assertEquals(1, closes.get());
		// With no listener the call logs under "efun" instead of throwing, and the earlier count
		// stays unchanged.
		bindPhone.efunStartBindPhone(null);
		assertEquals("OnEfunBindPhoneCallBack is null", lastLog("efun"));
		assertEquals(1, closes.get());
	}

	@Test
	public void bindStateReachesTheCallback() throws Exception {
		Activity game = startGame();
		// Port 0 lets the system choose a free port, which is then read back from the server's
		// address.
		HttpServer server = AccountServer.start(0, Arrays.asList("bound-user"));
		String address = "http://localhost:" + server.getAddress().getPort();
		try {
			setMetaData("efun_account_server", address + "/bindPhone");
			assertEquals("ALRESDY_BIND", check(game, "bound-user"));
			assertEquals("NOT_BIND", check(game, "other-user"));
			// Any other path is expected to make the request fail, and the check reports that as
			// REQUERT_ERROR.
			setMetaData("efun_account_server", address + "/elsewhere");
			assertEquals("REQUERT_ERROR", check(game, "bound-user"));
		} finally {
			server.stop(0);
		}
	}

	private String check(Activity game, String userId) throws InterruptedException {
		final AtomicReference<String> state = new AtomicReference<String>();
		bindPhone.efunCheckBindPhoneState(game, userId, new OnEfunBindPhoneStateCallback() {
			@Override
			public void stateCallback(String answer) {
				state.set(answer);
			}
		});
		// The state is posted to the main looper, so it only appears while that looper is being
		// idled.
		return awaitOnMainLooper(state);
	}
}
