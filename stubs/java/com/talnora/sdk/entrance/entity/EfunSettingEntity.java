package com.talnora.sdk.entrance.entity;

import com.talnora.tc.ui.view.cb.OnLogoutListener;

/**
 * Stand-in for the publisher's SDK: the account settings' request.
 */
public class EfunSettingEntity extends EfunEntity {

	public void setEfunCallBack(OnLogoutListener listener) {
		put("efunCallBack", listener);
	}
}
