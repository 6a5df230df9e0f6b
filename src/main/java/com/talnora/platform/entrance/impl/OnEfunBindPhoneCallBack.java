/*
 * Has no arguments; EfunSDKBindPhoneTest expects a non-null listener to be called once for each
 * efunStartBindPhone call.
 */
package com.talnora.platform.entrance.impl;

/**
 * Told when the bind-phone view has closed.
 */
public interface OnEfunBindPhoneCallBack {

	void callBack();
}
