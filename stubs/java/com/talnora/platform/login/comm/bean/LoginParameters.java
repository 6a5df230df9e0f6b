package com.talnora.platform.login.comm.bean;

/**
 * Stand-in for the publisher's SDK: the outcome of a login, as its login listener receives it.
 */
public class LoginParameters {

	private String code;
	private String sign;
	private String userId;
	private String timestamp;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
