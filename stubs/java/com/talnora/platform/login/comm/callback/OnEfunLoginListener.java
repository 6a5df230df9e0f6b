package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

/**
 * Stand-in for the publisher's SDK: told the outcome of a login.
 */
public interface OnEfunLoginListener {

	void onFinishLoginProcess(LoginParameters loginParameters);
}
