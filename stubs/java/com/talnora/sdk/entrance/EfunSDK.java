package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

import java.util.Arrays;

/**
 * Stand-in for the publisher's SDK entrance (sign-in, billing, ads, share, floating platform view,
 * customer service, account settings), which can't be had here. Permissions go to the Activity for
 * real; every other call logs what it was handed under the tag EfunSDK. Login answers with the
 * LoginParameters that a test's own call set, else with a failed login; pay always answers unpaid;
 * share answers onFail.
 */
public class EfunSDK {

	private static final String TAG = "EfunSDK";
	private static EfunSDK instance;
	private EfunChannelType channelType;
	private LoginParameters loginParameters;

	public static EfunSDK getInstance() {
		if (instance == null) {
			instance = new EfunSDK();
		}
		return instance;
	}

	/** For tests only: the login that efunLogin answers with from now on. */
	public void setLoginParameters(LoginParameters loginParameters) {
		this.loginParameters = loginParameters;
	}

	public boolean efunHasSelfPermission(Context context, String permission) {
		return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public void efunRequestPermissions(Activity activity, String[] permissions, int requestCode) {
		Log.i(TAG, "efunRequestPermissions " + Arrays.toString(permissions) + " " + requestCode);
		activity.requestPermissions(permissions, requestCode);
	}

	public void efunRequestPermissionResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults) {
		Log.i(TAG, "efunRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions) + " "
				+ Arrays.toString(grantResults));
	}

	public void efunChannelType(Context context, EfunChannelType channelType) {
		this.channelType = channelType;
		Log.i(TAG, "efunChannelType " + channelType);
	}

	public void efunAds(Context context) {
		Log.i(TAG, "efunAds " + channelType);
	}

	public void efunLogin(Context context, EfunLoginEntity entity) {
		Log.i(TAG, "efunLogin " + entity);
		LoginParameters answer = loginParameters;
		if (answer == null) {
			// No sign-in service here: the login fails.
			answer = new LoginParameters();
			answer.setCode("1101");
		}
		if (entity.getEfunCallBack() != null) {
			entity.getEfunCallBack().onFinishLoginProcess(answer);
		}
	}

	public void efunPay(Context context, EfunPayEntity entity) {
		Log.i(TAG, "efunPay " + entity);
		if (entity.getEfunCallBack() != null) {
			entity.getEfunCallBack().efunWalletBack(false);
		}
	}

	public void efunShare(Context context, EfunShareEntity entity) {
		Log.i(TAG, "efunShare " + entity);
		if (entity.getEfunCallBack() != null) {
			entity.getEfunCallBack().onFail();
		}
	}

	public void efunShowPlatform(Context context, EfunPlatformEntity entity) {
		Log.i(TAG, "efunShowPlatform " + entity);
	}

	public void efunHiddenPlatform(Context context) {
		Log.i(TAG, "efunHiddenPlatform");
	}

	public void efunResumePlatform(Context context) {
		Log.i(TAG, "efunResumePlatform");
	}

	public void efunDestoryPlatform(Context context) {
		Log.i(TAG, "efunDestoryPlatform");
	}

	public void efunCustomerService(Context context, EfunCustomerServiceEntity entity) {
		Log.i(TAG, "efunCustomerService " + entity);
	}

	public void efunSystemSetting(Context context, EfunSettingEntity entity) {
		Log.i(TAG, "efunSystemSetting " + entity);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}
}
