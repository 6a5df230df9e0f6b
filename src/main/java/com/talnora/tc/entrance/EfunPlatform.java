package com.talnora.tc.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talnora.callback.FbFeedCallback;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.gameshare.impl.EfunGameShareImpl;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.ui.view.AccountManagerInGame;
import com.talnora.tc.ui.view.cb.OnLogoutListener;
import com.talnora.tc.util.EfunHelper;
import com.google.games.basegameutils.GoogleGameClient;

/**
 * Facade that copies game-side values into EfunSDK entity objects and hands them to EfunSDK. Apart
 * from its own instance it keeps no state.
 */
public class EfunPlatform {

	private static EfunPlatform instance = null;

	private EfunPlatform() {
	}

	public static EfunPlatform getInstance() {
		// Created on the first call; every later call returns that same object.
		return instance != null ? instance : (instance = new EfunPlatform());
	}

	public void efunLogin(Context ctx,boolean isShowAnnouncement,
			OnEfunLoginListener onEfunLoginListener) {
		EfunLoginEntity loginEntity = new EfunLoginEntity();
		//设置是否显示公告   false 不显示 ， true显示
		loginEntity.setShowNotice(isShowAnnouncement);
		loginEntity.setEfunCallBack(onEfunLoginListener);
		EfunSDK.getInstance().efunLogin(ctx, loginEntity);	
	}
	/**
	 * 支付
	 */
	/**
	 * 启动支付
	 * @param ctx
	 * @param userId
	 *            用户id
	 * @param creditId
	 *            要购买的计费ID标识 此标识 逻辑按照原TC游戏计费方式 定义。EFUN方面的支付平台配置计费点时将使用。
	 * @param serverCode
	 *            用户所属的游戏区服code
	 * @param level 
	 * 			  用户等级 
	 * @param role
	 * 			 用户名称
	 * @param remark
	 *            支付备注
	 * @param roleId
	 *            用户的RoleID 通常由游戏服务器维护
	 * 
	 */
	public void efunGooglePay(Context ctx, String userId, String creditId,
			String serverCode, String level, String role,
			String remark, String roleId) {
		// Shortest pay overload. cardData is null, productId is the empty string and no wallet
		// listener is set on the entity.
		efunGooglePay(ctx, userId, creditId, serverCode, level, role, remark,
				roleId,null,"",null);
	}
	
	/**
	 * 启动支付
	 * @param ctx
	 * @param userId
	 *            用户id
	 * @param creditId
	 *            要购买的计费ID标识 此标识 逻辑按照原TC游戏计费方式 定义。EFUN方面的支付平台配置计费点时将使用。
	 * @param serverCode
	 *            用户所属的游戏区服code
	 * @param level 
	 * 			  用户等级 
	 * @param role
	 * 			 用户名称
	 * @param remark
	 *            支付备注
	 * @param roleId
	 *            用户的RoleID 通常由游戏服务器维护
	 * 	@param cardData
	 * 			用户业务字段
	 */
	public void efunGooglePay(Context ctx, String userId, String creditId,
			String serverCode, String level, String role,
			String remark, String roleId, String cardData) {
		// Same defaults as the overload above, except that cardData is passed through.
		efunGooglePay(ctx, userId, creditId, serverCode, level, role, remark,
				roleId,cardData,"",null);
	}
	
	/**
	 * 弃用
	 * 启动支付
	 * @param ctx
	 * @param userId
	 *            用户id
	 * @param creditId
	 *            要购买的计费ID标识 此标识 逻辑按照原TC游戏计费方式 定义。EFUN方面的支付平台配置计费点时将使用。
	 * @param serverCode
	 *            用户所属的游戏区服code
	 * @param roleName
	 * 			 用户名称
	 * @param level 
	 * 			  用户等级 
	 * @param remark
	 *            支付备注
	 * @param roleId
	 *            用户的RoleID 通常由游戏服务器维护 
	 * 	@param cardData
	 * 			用户业务字段
	 */
	@Deprecated
	public void efunGooglePlay(Context ctx, String userId, String creditId,
			String serverCode, String roleName, String level, String remark,
			String roleId, String cardData) {
		// Parameter order differs from efunGooglePay: roleName comes before level here, and the
		// two are swapped back when forwarding.
		efunGooglePay(ctx, userId, creditId, serverCode, level, roleName, remark, roleId, cardData,"",null);
	}
	
	
	/**
	 * 支付
	 * @param ctx
	 * @param userId
	 *            用户id
	 * @param creditId
	 *            要购买的计费ID标识 此标识 逻辑按照原TC游戏计费方式 定义。EFUN方面的支付平台配置计费点时将使用。
	 * @param serverCode
	 *            用户所属的游戏区服code
	 * @param level 
	 * 			  用户等级 
	 * @param role
	 * 			 用户名称
	 * @param remark
	 *            支付备注
	 * @param roleId
	 *            用户的RoleID 通常由游戏服务器维护 
	 * 	@param cardData
	 * 			用户业务字段
	 * @param productId
	 */
	public void efunGooglePay(Context ctx, String userId, String creditId,
			String serverCode, String level, String role, String remark,
			String roleId, String cardData,String productId) {
		// Forwards with a null wallet listener.
		efunGooglePay(ctx, userId, creditId, serverCode, level, role, remark,
				roleId,cardData,productId,null);
	}

	/**
	 * 启动支付
	 * @param ctx
	 * @param userId
	 *            用户id
	 * @param creditId
	 *            要购买的计费ID标识 此标识 逻辑按照原TC游戏计费方式 定义。EFUN方面的支付平台配置计费点时将使用。
	 * @param serverCode
	 *            用户所属的游戏区服code
	 * @param level 
	 * 			  用户等级 
	 * @param role
	 * 			 用户名称
	 * @param remark
	 *            支付备注
	 * @param roleId
	 *            用户的RoleID 通常由游戏服务器维护 
	 * 			
	 * @param walletListeners
	 *             回调
	 * 	@param cardData
	 * 			用户业务字段
	 */
	public void efunGooglePay(Context ctx, String userId, String creditId,
			String serverCode, String level, String role,
			String remark, String roleId, String cardData, EfunWalletListener walletListeners) {
		// productId defaults to the empty string.
		efunGooglePay(ctx, userId, creditId, serverCode, level, role, remark,
				roleId, cardData,"", walletListeners);
	}
	
	/**
	 * 启动支付
	 * @param ctx
	 * @param userId
	 *            用户id
	 * @param creditId
	 *            要购买的计费ID标识 此标识 逻辑按照原TC游戏计费方式 定义。EFUN方面的支付平台配置计费点时将使用。
	 * @param serverCode
	 *            用户所属的游戏区服code
	 * @param level 
	 * 			  用户等级 
	 * @param role
	 * 			 用户名称
	 * @param remark
	 *            支付备注
	 * @param roleId
	 *            用户的RoleID 通常由游戏服务器维护 
	 * 			
	 * @param walletListeners
	 *             回调
	 * 	@param cardData
	 * 			用户业务字段
	 * @param productId
	 */
	public void efunGooglePay(Context ctx, String userId, String creditId,
			String serverCode, String level, String role, String remark,
			String roleId, String cardData,String productId, EfunWalletListener walletListeners) {
		// Every pay overload ends here, and only this method builds an EfunPayEntity. A new pay
		// field must be set here and given a default in each shorter overload.
		EfunLogUtil.logD("cardData--->"+cardData);
		EfunPayEntity payEntity = new EfunPayEntity();
		payEntity.setUserId(userId);
		payEntity.setCreditId(creditId);
		payEntity.setServerCode(serverCode);
		// 用户等级
		payEntity.setRoleLevel(level);
		payEntity.setRoleName(role);
		payEntity.setRemark(remark);
		payEntity.setRoleId(roleId);
		payEntity.setPayCardData(cardData);
		payEntity.setProductId(productId);
		// 回调
		payEntity.setEfunCallBack(walletListeners);
		// Values go to the SDK as given. Nothing here checks for null or empty input.
		EfunSDK.getInstance().efunPay(ctx, payEntity);
	}

	public void efunAds(Activity activity) {
		EfunSDK.getInstance().efunAds(activity);
	}

	/**
	 * Facebook分享
	 * 
	 * @param fbFeedListener
	 *            分享回调接口
	 */
	public void efunFBShare(Activity act, String link, String picture,
			String name, String caption, String description,
			FbFeedCallback.FbFeedListener fbFeedListener) {
		EfunShareEntity entity = new EfunShareEntity();
		// 设置分享的链接
		entity.setShareLinkUrl(link);
		// 设置图片路径
		entity.setSharePictureUrl(picture);
		// 服务器名称
		entity.setServerName(name);
		entity.setShareCaption(caption);
		// 分享信息
		entity.setShareDescrition(description);
		entity.setEfunCallBack(fbFeedListener);
		// fb分享
		EfunSDK.getInstance().efunShare(act, entity);
	}
	


	/**
	 * 创建运营平台悬浮图标 ，用户可通过悬浮图标进入平台功能
	 * @param context
	 * @param uid
	 * 			用户id
	 * @param serverCode
	 * 			用户所属的游戏区服code
	 * @param roleId
	 * 			用户角色id
	 * @param level
	 * 			用户角色等级
	 */
	public void efunCreateFloatView(Context context,String uid, String serverCode, String roleId,String level){
		// roleName defaults to the empty string, and remark does the same one step later.
		efunCreateFloatView(context, uid, serverCode, roleId, level, "");
	}
	/**
	 * 创建运营平台悬浮图标 ，用户可通过悬浮图标进入平台功能
	 * @param context
	 * @param uid
	 * 			用户id
	 * @param serverCode
	 * 			用户所属的游戏区服code
	 * @param roleId
	 * 			用户角色id
	 * @param level
	 * 			用户角色等级
	 * @param roleName
	 * 			用户名称
	 */
	public void efunCreateFloatView(Context context,String uid, String serverCode, String roleId,String level,String roleName){
		efunCreateFloatView(context, uid, serverCode, roleId, level, roleName,"");
	}
	
	/**
	 * 创建运营平台悬浮图标 ，用户可通过悬浮图标进入平台功能
	 * @param context
	 * @param uid
	 * 			用户id
	 * @param serverCode
	 * 			用户所属的游戏区服code
	 * @param roleId
	 * 			用户角色id
	 * @param level
	 * 			用户角色等级
	 * @param roleName
	 * 			用户名称
	 * @param remark
	 * 			用户信息备注
	 */
	public void efunCreateFloatView(Context context,String uid, String serverCode, String roleId, String level,String roleName,String remark){
			// Every floating-view overload ends here.
			EfunPlatformEntity platformEntity = new EfunPlatformEntity();
			platformEntity.setUserId(uid);
			platformEntity.setServerCode(serverCode);
			platformEntity.setRoleId(roleId);
			platformEntity.setRoleLevel(level);
			platformEntity.setRoleName(roleName);
			platformEntity.setRemark(remark);
			EfunSDK.getInstance().efunShowPlatform(context,platformEntity);
	}
	
	/**
	 * 在游戏Stop 或者 Pause时 隐藏悬浮窗
	 * @param context
	 */
	public void efunPauseAndStopFloatView(Context context){
		EfunSDK.getInstance().efunHiddenPlatform(context);
	}
	/**
	 * onResume时恢复悬浮窗
	 * @param context
	 */
	public void efunResumeFloatView(Context context){
		EfunSDK.getInstance().efunResumePlatform(context);
	}
	/**
	 * Destroy时，销毁悬浮窗
	 * @param context
	 */
	public void efunDestroyFloatView(Context context){
		EfunSDK.getInstance().efunDestoryPlatform(context);
	}
	/**
	 * 设置渠道标识，默认使用google标识；Efun_Efun、EFUN_EFD_ASUS、EFUN_EFD_FETNET 分别对应各自的渠道
	 * @param context
	 * @param ct 
	 * 渠道标记类型
	 */
	public void efunSetIdentification(Context context, ChannelType ct){
		// ct must not be null, because toString() is called on it before any comparison.
		Log.i("efun", "ChannelType: " + ct.toString());
		// Google is the fallback. Any value other than the three matched below, including
		// Efun_Google, keeps CHANNEL_GOOGLE.
		EfunChannelType channelType = EfunChannelType.CHANNEL_GOOGLE;
		// Values are matched by their toString() text, not by identity.
		if (ChannelType.Efun_Efun.toString().equals(ct.toString())) {
			channelType = EfunChannelType.CHANNEL_EFUN;
		} else if (ChannelType.EFUN_EFD_ASUS.toString().equals(ct.toString())) {
			channelType = EfunChannelType.CHANNEL_EFD_ASUS;
		} else if (ChannelType.EFUN_EFD_FETNET.toString().equals(ct.toString())) {
			channelType = EfunChannelType.CHANNEL_EFD_FETNET;
		}
		EfunSDK.getInstance().efunChannelType(context,channelType);
	}
	


	/**
	 * Each Google Play Games call in this group runs only when the stored channel is empty or
	 * equals Efun_Google's name. On any other channel the call is dropped without notice.
	 */
	public static void submitScore(Activity act, String leaderboaderId, long score){
		String type = EfunHelper.getChannel(act);
		if(type.equals("")||type.equals(ChannelType.Efun_Google.toString())){
			GoogleGameClient.submitScore(act, leaderboaderId, score);
		}
	}
	public static void showLeaderboader(Activity act, String leaderboaderId){
		String type = EfunHelper.getChannel(act);
		if(type.equals("")||type.equals(ChannelType.Efun_Google.toString())){
			GoogleGameClient.showLeaderboader(act, leaderboaderId);
		}
	}
	public static void showAllLeaderboaders(Activity act){
		String type = EfunHelper.getChannel(act);
		if(type.equals("")||type.equals(ChannelType.Efun_Google.toString())){
			GoogleGameClient.showAllLeaderboaders(act);
		}
	}
	public static void showAchievement(Activity act){
		String type = EfunHelper.getChannel(act);
		if(type.equals("")||type.equals(ChannelType.Efun_Google.toString())){
			GoogleGameClient.showAchievement(act);
		}
	}
	public static void unlockAchievementYesStep(Activity act, String achievementId){
		String type = EfunHelper.getChannel(act);
		if(type.equals("")||type.equals(ChannelType.Efun_Google.toString())){
			GoogleGameClient.unlockAchievementYesStep(act, achievementId);
		}
	}
	public static void unlockAchievementNoStep(Activity act, String achievementId){
		String type = EfunHelper.getChannel(act);
		if(type.equals("")||type.equals(ChannelType.Efun_Google.toString())){
			GoogleGameClient.unlockAchievementNoStep(act, achievementId);
		}
	}

	
	/**
	 * 客服
	 * @param activity
	 * @param efunUserId
	 * @param efunServerCode
	 * @param efunRoleId
	 * @param efunRoleName
	 * @param efunViplvl
	 */
	public void efunCustomerService(Activity activity,String efunUserId,String efunServerCode,String efunRoleId,String efunRoleName,String efunViplvl){
		EfunCustomerServiceEntity entity = new EfunCustomerServiceEntity();
		//设置用户的UserId
		entity.setUserId(efunUserId);
		// 设置角色Id
		entity.setRoleId(efunRoleId);
		//设置用户的角色名称
		entity.setRoleName(efunRoleName);
		//设置区服Code
		entity.setServerCode(efunServerCode);
		//设置VIP等级
		entity.setVipLevel(efunViplvl);
		EfunSDK.getInstance().efunCustomerService(activity, entity);
	}
	
	@Deprecated
	public void efunCustomerService(Activity activity,String efunUserId,String efunRoleId,String efunRoleName,String efunServiceCode, String efunServiceName, String efunViplvl,String remark){
		// Parameter order differs from the current overload: role id and role name come before the
		// server code. efunServiceName and remark are accepted but not forwarded.
		efunCustomerService(activity, efunUserId, efunServiceCode, efunRoleId, efunRoleName, efunViplvl);
	}
	
	/**
	 * Line分享，分享内容为分享信息与链接拼接后的文字
	 * @param context
	 * @param shareMessage  分享信息
	 * @param shareUrl  分享链接
	 */
	public void efunLineShare(Context context,String shareMessage,String shareUrl){
		EfunGameShareImpl impl = new EfunGameShareImpl();
		// Message and link are joined with no separator, so the message needs its own trailing
		// space or line break. For example, "Play now " plus the link. A null message becomes the
		// text "null".
		impl.shareLine(context, shareMessage+shareUrl);
	}
	
	/**
	 * @param context (需要在游戏activity的onActivityResult方法中调用该方法)
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
		// The account manager sees the result first, then the SDK. context must be an Activity, or
		// the cast on the next line throws ClassCastException.
		AccountManagerInGame.onActivityResultInGame(context, requestCode, resultCode, data);
		EfunSDK.getInstance().onActivityResult((Activity)context, requestCode, resultCode, data);
	};
	
	public void startAccountManager(Context context,OnLogoutListener mLogoutListener){
		EfunSettingEntity entity=new EfunSettingEntity();
		entity.setEfunCallBack(mLogoutListener);
		// The logout listener travels inside the setting entity.
		EfunSDK.getInstance().efunSystemSetting(context,entity);
	}
	
}
