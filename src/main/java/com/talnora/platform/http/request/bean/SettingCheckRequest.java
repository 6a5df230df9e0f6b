/*
 * Request bean for the version-update check, built from the caller's game code and the context.
 * curVersion and gameVersion both come from that context: the first is the version code, the
 * second the version name; the remaining fields are constants.
 */
package com.talnora.platform.http.request.bean;

import android.content.Context;

import com.talnora.platform.module.utils.AppUtils;

/** 版本更新 */
public class SettingCheckRequest extends BaseRequestBean {
	private String curVersion;
	private String gameCode;
	private String language;
	private String fromType;
	private String version;
	private String platform;
	private String packageVersion;
	private String gameVersion;

	public SettingCheckRequest(Context context, String gameCode) {
		super();
		// String.valueOf turns a version code of 27 into "27".
		this.curVersion = String.valueOf(AppUtils.getAppVersionCode(context));
		this.gameCode = gameCode;
		this.language = "zh_HK";
		this.fromType = "app";
		this.version = "android";
		this.platform = "tw";
		this.packageVersion = "2.0.7.7";
		this.gameVersion = AppUtils.getAppVersionName(context);
	}

	public String getCurVersion() {
		return curVersion;
	}

	public void setCurVersion(String curVersion) {
		this.curVersion = curVersion;
	}

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

}
