/*
 * Tests EFProxySDK through a Game subclass that records what the proxy reports back, as the game
 * side receives it. Login answers are strings of result, action, message, account and password;
 * the phone query answers with bind and ok flags. Login parameters come from the EfunSDK
 * singleton, so they are cleared after each test.
 */
package org.fennolor.efun;

import static com.gardavo.efun.TestSupport.lastLog;
import static com.gardavo.efun.TestSupport.logs;
import static com.gardavo.efun.TestSupport.logsSince;
import static com.gardavo.efun.TestSupport.setMetaData;
import static com.gardavo.efun.TestSupport.startGame;
import static org.junit.Assert.assertEquals;

import com.gardavo.efun.TestSupport;
import com.sun.net.httpserver.HttpServer;
import com.talnora.account.AccountServer;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.EfunSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EFProxySDKTest {

	/** The game's part: what its native code is told. */
	static class Game extends EFProxySDK {
		/**
		 * Login and close answers in arrival order; the tests remove them from the front.
		 */
		final List<String> answers = new ArrayList<String>();
		/**
		 * Null until the phone query answers, which is what awaitOnMainLooper waits for.
		 */
		final AtomicReference<String> phone = new AtomicReference<String>();

		Game() {
			super(startGame());
		}

		@Override
		public void onLogin(int result, int action, String msg, String account, String password) {
			answers.add(result + " " + action + " " + msg + " " + account + " " + password);
		}

		@Override
		public void onAuthPhoneQuery(int bind, int ok) {
			phone.set(bind + " " + ok);
		}

		@Override
		public void onClosePhoneBindingView() {
			answers.add("closed");
		}
	}

	@After
	public void forgetLogin() {
		EfunSDK.getInstance().setLoginParameters(null);
	}

	/**
	 * Fixed user, sign and timestamp; only the code changes between cases.
	 */
	private static LoginParameters login(String code) {
		LoginParameters login = new LoginParameters();
		login.setCode(code);
		login.setUserId("u1");
		login.setSign("s1");
		login.setTimestamp("42");
		return login;
	}

	@Test
	public void login() throws Exception {
		Game game = new Game();
		// Codes 1000 and 1006 are both expected as success. That means result, action and message
		// of 0, an empty account, and JSON in the password slot.
		for (String code : new String[] { "1000", "1006" }) {
			EfunSDK.getInstance().setLoginParameters(login(code));
			game.setupuser(1);
			// The limit of 5 keeps the JSON whole as the last piece, even if it held spaces.
			String[] answer = game.answers.remove(0).split(" ", 5);
			assertEquals("0 0 0 ", answer[0] + " " + answer[1] + " " + answer[2] + " " + answer[3]);
			JSONObject data = new JSONObject(answer[4]);
			// userName, token and time carry the userId, sign and timestamp.
			assertEquals("u1 s1 42", data.get("userName") + " " + data.get("token") + " " + data.get("time"));
		}
		// setupuser(1) shows the notice and setupuser(0) does not.
		assertEquals(true, lastLog("EfunSDK").contains("showNotice=true"));
		EfunSDK.getInstance().setLoginParameters(login("1101"));
		game.setupuser(0);
		assertEquals(true, lastLog("EfunSDK").contains("showNotice=false"));
		EfunSDK.getInstance().setLoginParameters(login("1002"));
		game.setupuser(0);
		// 1101 gives result 1 and 1002 gives result 2, both with action 2, the code as the
		// message, and an empty account and password.
		assertEquals(Arrays.asList("1 2 1101  ", "2 2 1002  "), game.answers);
	}

	@Test
	public void callsReachTheSdk() {
		Game game = new Game();
		game.payEfun("u", "credit", "s1", "role", "9", "rm", "r1", "p1", "card");
		assertEquals("efunPay EfunPayEntity{userId=u, creditId=credit, serverCode=s1, roleName=role, "
				+ "roleLevel=9, remark=rm, roleId=r1, productId=p1}", lastLog("EfunSDK"));
		game.shareEfun("link", "pic", "server", "caption", "text");
		assertEquals(true, lastLog("EfunSDK").startsWith("efunShare EfunShareEntity{shareLinkUrl=link, "
				+ "sharePictureUrl=pic, serverName=server, shareCaption=caption, shareDescrition=text, "));
		int before = logs("EfunSDK").size();
		// addAds sets the channel first and then asks for ads, in that order.
		game.addAds("CHANNEL_EFD_ASUS");
		assertEquals(Arrays.asList("efunChannelType CHANNEL_EFD_ASUS", "efunAds CHANNEL_EFD_ASUS"),
				logsSince("EfunSDK", before));
		game.customerServiceEfun("u", "s1", "r1", "9", "name", "info");
		assertEquals("efunCustomerService EfunCustomerServiceEntity{userId=u, serverCode=s1, roleId=r1, "
				+ "roleLevel=9, roleName=name, remark=info}", lastLog("EfunSDK"));
		game.showPlatform("u", "s1", "r1", "9", "name", "info");
		assertEquals("efunShowPlatform EfunPlatformEntity{userId=u, serverCode=s1, roleId=r1, "
				+ "roleLevel=9, roleName=name, remark=info}", lastLog("EfunSDK"));

		before = logs("EfunSDK").size();
		// Four op values give three lines, so one of them logs nothing.
		for (int op = 0; op < 4; op++) {
			game.opPlatform(op);
		}
		assertEquals(Arrays.asList("efunHiddenPlatform", "efunResumePlatform", "efunDestoryPlatform"),
				logsSince("EfunSDK", before));
	}

	@Test
	public void bindingViewReportsItsClose() {
		Game game = new Game();
		// The close is expected to be reported before showBindingMobilePhoneView returns.
		game.showBindingMobilePhoneView();
		assertEquals(Arrays.asList("closed"), game.answers);
	}

	@Test
	public void phoneBindStateFromTheAccountServer() throws Exception {
		HttpServer server = AccountServer.start(0, Arrays.asList("bound-user"));
		setMetaData("efun_account_server", "http://localhost:" + server.getAddress().getPort() + "/bindPhone");
		Game game = new Game();
		try {
			// Answers read "bind ok": 1 1 for a bound user and 0 1 for a user who isn't bound.
			assertEquals("1 1", ask(game, "bound-user"));
			assertEquals("0 1", ask(game, "other-user"));
		} finally {
			server.stop(0);
		}
		// With the server stopped the request fails, which gives 0 0.
		assertEquals("0 0", ask(game, "bound-user"));
	}

	private static String ask(Game game, String account) throws InterruptedException {
		// Cleared first, because awaitOnMainLooper returns as soon as the reference is non-null.
		game.phone.set(null);
		game.efunIsAuthPhone(account);
		return TestSupport.awaitOnMainLooper(game.phone);
	}
}
