/*
 * Calls each EfunPlatform entry point with a started game activity and compares the resulting
 * "EfunSDK" log line, whose entity text lists the fields the SDK received. Listeners appear in
 * those lines through their toString, so the checks also show that the game's own object is passed
 * on. The Google game calls are read from the "GoogleGameClient" log, and the line share is read
 * from the started intent.
 */
package com.talnora.tc.entrance;

import static com.gardavo.efun.TestSupport.lastLog;
import static com.gardavo.efun.TestSupport.logs;
import static com.gardavo.efun.TestSupport.logsSince;
import static com.gardavo.efun.TestSupport.setMetaData;
import static com.gardavo.efun.TestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.talnora.callback.FbFeedCallback;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.ui.view.cb.OnLogoutListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EfunPlatformTest {

	private final Activity game = startGame();
	private final EfunPlatform platform = EfunPlatform.getInstance();

	@Test
	public void loginHandsOverTheGamesListener() {
		OnEfunLoginListener listener = new OnEfunLoginListener() {
			@Override
			public void onFinishLoginProcess(LoginParameters loginParameters) {
			}
		};
		platform.efunLogin(game, true, listener);
		// The listener's string form in the line shows that the game's own object was passed, not
		// a wrapper.
		assertEquals("efunLogin EfunLoginEntity{showNotice=true, efunCallBack=" + listener + "}", lastLog("EfunSDK"));
	}

	@Test
	public void everyPayOverloadReachesTheSdk() {
		// The shared start of every pay line; the overloads differ only in card data, product id
		// and wallet callback.
		String order = "efunPay EfunPayEntity{userId=u, creditId=c, serverCode=s, roleLevel=9, roleName=role, "
				+ "remark=rm, roleId=r, payCardData=";
		// Without card data the field logs as null, while an unspecified product id logs as empty.
		platform.efunGooglePay(game, "u", "c", "s", "9", "role", "rm", "r");
		assertEquals(order + "null, productId=, efunCallBack=null}", lastLog("EfunSDK"));
		platform.efunGooglePay(game, "u", "c", "s", "9", "role", "rm", "r", "card");
		assertEquals(order + "card, productId=, efunCallBack=null}", lastLog("EfunSDK"));
		// efunGooglePlay takes the role name before the level, unlike efunGooglePay, yet the same
		// entity results.
		platform.efunGooglePlay(game, "u", "c", "s", "role", "9", "rm", "r", "card");
		assertEquals(order + "card, productId=, efunCallBack=null}", lastLog("EfunSDK"));
		platform.efunGooglePay(game, "u", "c", "s", "9", "role", "rm", "r", "card", "p");
		assertEquals(order + "card, productId=p, efunCallBack=null}", lastLog("EfunSDK"));
		EfunWalletListener wallet = new EfunWalletListener() {
			@Override
			public void efunWalletBack(boolean paid) {
			}
		};
		// A wallet listener without a product id leaves productId empty.
		platform.efunGooglePay(game, "u", "c", "s", "9", "role", "rm", "r", "card", wallet);
		assertEquals(order + "card, productId=, efunCallBack=" + wallet + "}", lastLog("EfunSDK"));
		platform.efunGooglePay(game, "u", "c", "s", "9", "role", "rm", "r", "card", "p", wallet);
		assertEquals(order + "card, productId=p, efunCallBack=" + wallet + "}", lastLog("EfunSDK"));
	}

	@Test
	public void adsShareAndFloatingView() {
		platform.efunAds(game);
		assertTrue(lastLog("EfunSDK").startsWith("efunAds "));
		FbFeedCallback.FbFeedListener listener = new FbFeedCallback.FbFeedListener() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFail() {
			}
		};
		platform.efunFBShare(game, "l", "p", "n", "c", "d", listener);
		assertEquals("efunShare EfunShareEntity{shareLinkUrl=l, sharePictureUrl=p, serverName=n, shareCaption=c, "
				+ "shareDescrition=d, efunCallBack=" + listener + "}", lastLog("EfunSDK"));

		// The shorter float-view overloads leave roleName and remark empty rather than null.
		String view = "efunShowPlatform EfunPlatformEntity{userId=u, serverCode=s, roleId=r, roleLevel=9, roleName=";
		platform.efunCreateFloatView(game, "u", "s", "r", "9");
		assertEquals(view + ", remark=}", lastLog("EfunSDK"));
		platform.efunCreateFloatView(game, "u", "s", "r", "9", "role");
		assertEquals(view + "role, remark=}", lastLog("EfunSDK"));
		platform.efunCreateFloatView(game, "u", "s", "r", "9", "role", "rm");
		assertEquals(view + "role, remark=rm}", lastLog("EfunSDK"));
		int before = logs("EfunSDK").size();
		// Each float-view call logs one line, in call order.
		platform.efunPauseAndStopFloatView(game);
		platform.efunResumeFloatView(game);
		platform.efunDestroyFloatView(game);
		assertEquals(Arrays.asList("efunHiddenPlatform", "efunResumePlatform", "efunDestoryPlatform"),
				logsSince("EfunSDK", before));
	}

	@Test
	public void identificationSetsTheSdksChannel() {
		// Indexed by ordinal, so this array must follow ChannelType's declaration order.
		String[] expected = { "CHANNEL_GOOGLE", "CHANNEL_EFUN", "CHANNEL_EFD_ASUS", "CHANNEL_EFD_FETNET" };
		for (ChannelType type : ChannelType.values()) {
			platform.efunSetIdentification(game, type);
			assertEquals("efunChannelType " + expected[type.ordinal()], lastLog("EfunSDK"));
		}
	}

	@Test
	public void googlePlayGamesOnlyOnTheGoogleChannel() {
		// A missing channel and Efun_Google both let the six Google game calls through; only
		// Efun_Efun stops all of them.
		for (String channel : new String[] { null, "Efun_Google", "Efun_Efun" }) {
			setMetaData("efun_channel", channel);
			int before = logs("GoogleGameClient").size();
			EfunPlatform.submitScore(game, "board", 7);
			EfunPlatform.showLeaderboader(game, "board");
			EfunPlatform.showAllLeaderboaders(game);
			EfunPlatform.showAchievement(game);
			EfunPlatform.unlockAchievementYesStep(game, "a1");
			EfunPlatform.unlockAchievementNoStep(game, "a2");
			List<String> calls = logsSince("GoogleGameClient", before);
			// The channel serves as the assertion message, naming the case that failed.
			assertEquals(channel, "Efun_Efun".equals(channel) ? Arrays.asList() : Arrays.asList(
					"submitScore board 7", "showLeaderboader board", "showAllLeaderboaders", "showAchievement",
					"unlockAchievementYesStep a1", "unlockAchievementNoStep a2"), calls);
		}
	}

	@Test
	public void customerServiceBothOverloads() {
		String expected = "efunCustomerService EfunCustomerServiceEntity{userId=u, roleId=r, roleName=role, "
				+ "serverCode=s, vipLevel=3}";
		platform.efunCustomerService(game, "u", "s", "r", "role", "3");
		assertEquals(expected, lastLog("EfunSDK"));
		// The longer overload takes serverCode in a different position and leaves the server name
		// and remark out of the entity, so its line matches the short overload's.
		platform.efunCustomerService(game, "u", "r", "role", "s", "server name", "3", "rm");
		assertEquals(expected, lastLog("EfunSDK"));
	}

	@Test
	public void lineShareOpensLinesSendTextScreen() {
		// The text and the link are joined with nothing between them, so the trailing space in the
		// text is what separates them.
		platform.efunLineShare(game, "Play now ", "https://example.com/game?a=1");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("line://msg/text/" + Uri.encode("Play now https://example.com/game?a=1"),
				intent.getData().toString());
	}

	@Test
	public void activityResultAndAccountManager() {
		// One result reaches two places, the in-game account manager's log and the SDK's; the 0 in
		// both lines is RESULT_CANCELED.
		platform.onActivityResult(game, 5, Activity.RESULT_CANCELED, null);
		assertEquals("onActivityResultInGame 5 0 null", lastLog("AccountManagerInGame"));
		assertEquals("onActivityResult 5 0 null", lastLog("EfunSDK"));
		OnLogoutListener logout = new OnLogoutListener() {
		};
		platform.startAccountManager(game, logout);
		assertEquals("efunSystemSetting EfunSettingEntity{efunCallBack=" + logout + "}", lastLog("EfunSDK"));
	}
}
