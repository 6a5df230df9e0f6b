package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * Stand-in for the publisher's SDK: a login request.
 */
public class EfunLoginEntity extends EfunEntity {

	public void setShowNotice(boolean showNotice) {
		put("showNotice", showNotice);
	}

	public void setEfunCallBack(OnEfunLoginListener listener) {
		put("efunCallBack", listener);
	}

	public OnEfunLoginListener getEfunCallBack() {
		return (OnEfunLoginListener) get("efunCallBack");
	}
}
