/*
 * Lazily created singleton that starts the bind-phone flow. efunStartBindPhone stores the caller's
 * callback and then opens the bind view through the float view manager. getBindPhoneCallBack
 * returns that stored callback, or a placeholder that only logs when none was set. Bind-state
 * checks go straight to EfunCheckBindPhone.
 */
package com.talnora.phone;

import android.content.Context;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.entrance.EfunPlatformFloatViewManager;
import com.talnora.platform.entrance.impl.OnEfunBindPhoneCallBack;

/**提供绑定手机号码入口类*/
public class EfunSDKBindPhone {
	private static EfunSDKBindPhone mSDK;
	private OnEfunBindPhoneCallBack mCallBack;
	
	private EfunSDKBindPhone(){
		
	}
	
	public static EfunSDKBindPhone getInstance(){
		if (mSDK == null){
			mSDK = new EfunSDKBindPhone();
		}
		return mSDK;
	}
	
	/**注册手机号码
	 * @param callbackBindPhone 绑定回调
	 * */
	public void efunStartBindPhone(OnEfunBindPhoneCallBack callbackBindPhone){
		// Stored first, so the callback is already in place when the bind view opens.
		this.mCallBack = callbackBindPhone;
		EfunPlatformFloatViewManager.getInstance().startBindPhoneView();
	}
	
	/**验证手机号码是否注册
	 * @param context application
	 * @param userId id
	 * */
	public void efunCheckBindPhoneState(Context context,String userId,OnEfunBindPhoneStateCallback callback){
		EfunCheckBindPhone.checkBainPhone(context, userId, callback);
	}

	public OnEfunBindPhoneCallBack getBindPhoneCallBack() {
		if (mCallBack == null){
			// The placeholder is kept in mCallBack, so later calls return it until a new callback
			// is set.
			mCallBack = new OnEfunBindPhoneCallBack() {
				@Override
				public void callBack() {
					EfunLogUtil.logI("OnEfunBindPhoneCallBack is null");
				}
			};
		}
		return mCallBack;
	}

	public void setmCallBack(OnEfunBindPhoneCallBack mCallBack) {
		this.mCallBack = mCallBack;
	}
	
}
