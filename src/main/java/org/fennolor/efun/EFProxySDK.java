/*
 * Bridges native game code to the imported EfunSDK for login, payment, sharing, ads, customer
 * service, the floating platform view and phone binding. Each public method captures its arguments
 * and posts the underscore-prefixed counterpart to the activity's UI thread. That counterpart
 * fills an entity and calls the SDK. Results return to native code through the native methods
 * onLogin, onAuthPhoneQuery and onClosePhoneBindingView. The constructor stores the activity used
 * by every call and publishes the instance in the static proxy field.
 */
package org.fennolor.efun;

import android.app.Activity;
import android.util.Log;

import com.talnora.callback.FbFeedCallback;
import com.talnora.phone.EfunSDKBindPhone;
import com.talnora.phone.OnEfunBindPhoneStateCallback;
import com.talnora.platform.entrance.impl.OnEfunBindPhoneCallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class EFProxySDK {
	
	/**
	 * Set by every constructor call, so the most recently built instance replaces any earlier one.
	 */
	public static EFProxySDK proxy = null;

	public static final String TAG = "qqh";
	private Activity mActivity = null;

	/**
	 * The activity must be non-null; every public method calls runOnUiThread on it.
	 */
	public EFProxySDK(Activity mContext) {
		Log.i("EFProxySDK", "Constructor called with currentActivity = "
				+ mContext);
		this.mActivity = mContext;
		EFProxySDK.proxy = this;
	}

	/**
	 * Only logs; no SDK setup happens here.
	 */
	public void init() {
		Log.i("EFProxySDK", "tyx EFProxySDK init ");
	}

	public void fini() {
	}

	/**
	 * Runs on the UI thread; builds a login entity with the notice flag and a listener that turns
	 * the SDK result into one onLogin call.
	 */
	void _setupuser(boolean isShowAds) {
		Log.i("EFProxySDK", "tyx EFProxySDK user login frame ");
		final EfunLoginEntity loginEntity = new EfunLoginEntity();
		loginEntity.setShowNotice(isShowAds);
		Log.i("EFProxySDK", "tyx EFProxySDK user login frame 2");
		loginEntity.setEfunCallBack(new OnEfunLoginListener() {
			@Override
			public void onFinishLoginProcess(LoginParameters loginParameters) {
				String data = "";
				// Codes "1000" and "1006" both count as success and produce a JSON string with
				// userName, token and time, all as strings.
				if ("1000".equals(loginParameters.getCode())
						|| "1006".equals(loginParameters.getCode())) {
					String sign = loginParameters.getSign();
					// String concatenation turns any user id, including null, into text, so a null
					// id becomes "null".
					String userName = "" + loginParameters.getUserId();
					String time = "" + loginParameters.getTimestamp();
					Log.i("EFProxySDK",
							"login success: " + loginParameters.getUserId());
					data = "";
					try {
						JSONObject object = new JSONObject();
						object.put("userName", userName);
						object.put("token", sign);
						object.put("time", time);
						data = object.toString();
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Success reports result 0, action 0 and message "0", with the JSON carried in
					// the last parameter, named password.
					onLogin(0, 0, "0", "", data);
					return;
				}

				// Code "1101" maps to result 1 with action 2 and the code as the message.
				if ("1101".equals(loginParameters.getCode())) {
					Log.i("efunLog", "login error");
					onLogin(1, 2, loginParameters.getCode(), "", "");
					return;
				}

				// Any other code, including null, maps to result 2, action 2.
				onLogin(2, 2, loginParameters.getCode(), "", "");
			}
		});

		Log.i("EFProxySDK", "tyx EFProxySDK user login frame 3");
		EfunSDK.getInstance().efunLogin(this.mActivity, loginEntity);

	}

	/**
	 * Any positive value shows the notice; zero or negative hides it.
	 */
	public void setupuser(final int isShowAds) {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_setupuser(isShowAds > 0);
			}
		});
	}

	/**
	 * 充值 efunPay
	 */

	void _payEfun(String userId, String productName, String serverCode,
			String efunRole, String efunLevel, String remark,
			String roleId, String productId, String cardData) {
		// Copies the arguments into the pay entity, with productName going to the credit id.
		EfunPayEntity pay = new EfunPayEntity();
				
		pay.setUserId(userId);
		pay.setCreditId(productName);
		pay.setServerCode(serverCode);
		
		pay.setRoleName(efunRole);
		pay.setRoleLevel(efunLevel);
		pay.setRemark(remark);
		pay.setRoleId(roleId);
		pay.setProductId(productId);
		
		EfunSDK.getInstance().efunPay(mActivity, pay);
	}

	/**
	 * Parameters are final so the posted Runnable can capture them.
	 */
	public void payEfun(final String userId, final String productName,
			final String serverCode, final String efunRole,
			final String efunLevel, final String remark, final String roleId,
			final String productId, final String cardData) {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_payEfun(userId, productName, serverCode, efunRole, efunLevel,
						remark, roleId, productId, cardData);
			}
		});

	}

	/**
	 * 分享 efunShare
	 */
	void _shareEfun(String link, String picture, String servername,
			String caption, String _description) {

		// Fills the share entity with link, picture, server name, caption and description.
		EfunShareEntity efunShareEntity = new EfunShareEntity();
		efunShareEntity.setShareLinkUrl(link);
		efunShareEntity.setSharePictureUrl(picture);
		efunShareEntity.setServerName(servername);
		efunShareEntity.setShareCaption(caption);
		efunShareEntity.setShareDescrition(_description);

		efunShareEntity.setEfunCallBack(new FbFeedCallback.FbFeedListener() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFail() {
			}
		});
		EfunSDK.getInstance().efunShare(mActivity, efunShareEntity);
	}

	public void shareEfun(final String link, final String picture,
			final String servername, final String caption,
			final String _description) {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_shareEfun(link, picture, servername, caption, _description);
			}
		});
	}

	/**
	 * Implemented natively; result is 0 for success, 1 for code 1101 and 2 otherwise, and action
	 * is 0 on success and 2 on failure.
	 */
	public native void onLogin(int result, int action, String msg,
			String account, String password);

	public native void onShare(int result);

	/**
	 * 广告接口 efunAds
	 */
	void _addAds(String ads_type) {
		// Enum.valueOf needs an exact constant name and throws on an unknown or null string; the
		// exception is uncaught on the UI thread.
		EfunChannelType efunChannelType = EfunChannelType.valueOf(ads_type);
		Log.i("EFunSDK", ads_type + "_addAds");
		// The channel type is set first, then efunAds is called on the same activity.
		EfunSDK.getInstance().efunChannelType(mActivity, efunChannelType);
		EfunSDK.getInstance().efunAds(mActivity);
	}

	public void addAds(final String ads_type) {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_addAds(ads_type);
			}
		});
	}

	/**
	 * 客服中心 效果：跳转到客服中心界面
	 */
	void _customerServiceEfun(String userId, String mServer, String roleId,
			String efunLevel, String roleName, String info) {
		// Copies user and role details into the customer service entity before opening that
		// screen.
		EfunCustomerServiceEntity efunCustomerService = new EfunCustomerServiceEntity();
		efunCustomerService.setUserId(userId);
		efunCustomerService.setServerCode(mServer);
		efunCustomerService.setRoleId(roleId);
		efunCustomerService.setRoleLevel(efunLevel);
		efunCustomerService.setRoleName(roleName);
		efunCustomerService.setRemark(info);
		EfunSDK.getInstance().efunCustomerService(mActivity,
				efunCustomerService);
	}

	public void customerServiceEfun(final String userId,
			final String mServer, final String roleId,
			final String efunLevel, final String roleName, final String info)

	{

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_customerServiceEfun(userId, mServer, roleId, efunLevel,
						roleName, info);
			}
		});

	}

	/**
	 * 显示插件 效果：显示插件
	 */

	void _showPlatform(String userId, String mServer, String roleId,
			String efunLevel, String roleName, String info) {
		// Copies user and role details into the platform entity before showing the platform view.
		EfunPlatformEntity efunPlatform = new EfunPlatformEntity();
		efunPlatform.setUserId(userId);
		efunPlatform.setServerCode(mServer);
		efunPlatform.setRoleId(roleId);
		efunPlatform.setRoleLevel(efunLevel);
		efunPlatform.setRoleName(roleName);
		efunPlatform.setRemark(info);
		Log.i("EFProxySDK _showPlatform",
				"Constructor called with currentActivity = " + userId + " "
						+ roleName + " " + efunLevel + " " + info);
		EfunSDK.getInstance().efunShowPlatform(mActivity, efunPlatform);
	}

	public void showPlatform(final String userId, final String mServer,
			final String roleId, final String efunLevel,
			final String roleName, final String info) {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_showPlatform(userId, mServer, roleId, efunLevel,
						roleName, info);
			}
		});

	}

	/**
	 * 插件操作 效果：0 隐藏，1 恢复，3 销毁
	 */

	void _opPlatform(int op) {
		// Only 0 hides, 1 resumes and 3 destroys; any other value, including 2, does nothing.
		if (op == 0) {
			EfunSDK.getInstance().efunHiddenPlatform(mActivity);
		} else if (op == 1) {
			EfunSDK.getInstance().efunResumePlatform(mActivity);
		} else if (op == 3) {
			EfunSDK.getInstance().efunDestoryPlatform(mActivity);
		}
	}
	
	public void opPlatform(final int op) {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_opPlatform(op);
			}
		});
	}


	///////////////////////////////////////////////////////// phone bind //////////////////////////////////////////
	public native void onAuthPhoneQuery(int bind, int ok);
	public native void onClosePhoneBindingView();
	/**
	 * 获取手机绑定状态：已绑定为 1，否则为 0；请求出错时 ok 为 0
	 * */

	void _isAuthPhone(String account) {
		// The result arrives asynchronously in the state callback, so both logs run before the
		// query answers.
		Log.i("EFProxySDK", "hangh EFProxySDK isAuthPhone frame ");

		EfunSDKBindPhone.getInstance().efunCheckBindPhoneState(
				this.mActivity, account, new OnEfunBindPhoneStateCallback() {
					@Override
					public void stateCallback(String state) {
						Log.i("efun", "phone bind state :" + state);
						int isAuth = 0;
						int efunAuthOk = 0;

						// States are compared as exact strings: "ALRESDY_BIND" yields (1, 1),
						// "REQUERT_ERROR" yields (0, 0), and any other state yields (0, 1).
						if ("ALRESDY_BIND".equals(state)) {
							isAuth = 1;
						}

						if (!"REQUERT_ERROR".equals(state)) {
							efunAuthOk = 1;
						}

						onAuthPhoneQuery(isAuth, efunAuthOk);
					}
				});

		Log.i("EFProxySDK", "hangh EFProxySDK isAuthPhone frame 2");

	}

	public void efunIsAuthPhone(final String account) {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_isAuthPhone(account);
			}
		});

	}

	/**
	 * 启动手机绑定界面，关闭后回调 onClosePhoneBindingView
	 * */
	void _showBindingMobilePhoneView() {
		Log.i("efun", "showBindingMobilePhoneView frame 1");
		
		// No activity is passed here; the callback fires when the binding view closes and forwards
		// that to native code.
		EfunSDKBindPhone.getInstance().efunStartBindPhone(
				new OnEfunBindPhoneCallBack() {
					@Override
					public void callBack() {
						Log.i("efun", "phone band aty done callback");
						onClosePhoneBindingView();
					}
				});

		Log.i("efun", "showBindingMobilePhoneView frame 2");
	}

	/**
	 * Logs on the calling thread, then posts the view launch to the UI thread.
	 */
	public void showBindingMobilePhoneView() {

		Log.i("efun", "showBindingMobilePhoneView");
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_showBindingMobilePhoneView();
			}
		});
	}

}
