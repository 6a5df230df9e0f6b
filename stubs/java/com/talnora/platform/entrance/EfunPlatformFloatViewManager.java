package com.talnora.platform.entrance;

import android.util.Log;

import com.talnora.phone.EfunSDKBindPhone;

/**
 * Stand-in for the platform's floating-view module, whose bind-phone page belongs to the account
 * service and can't be had here: the page closes at once and reports its close through
 * EfunSDKBindPhone's callback.
 */
public class EfunPlatformFloatViewManager {

	private static EfunPlatformFloatViewManager instance;

	public static EfunPlatformFloatViewManager getInstance() {
		if (instance == null) {
			instance = new EfunPlatformFloatViewManager();
		}
		return instance;
	}

	public void startBindPhoneView() {
		Log.i("EfunPlatformFloatViewManager", "startBindPhoneView: closed at once");
		EfunSDKBindPhone.getInstance().getBindPhoneCallBack().callBack();
	}
}
