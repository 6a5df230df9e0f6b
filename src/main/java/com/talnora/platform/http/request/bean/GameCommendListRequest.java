/*
 * Request bean for the recommended-game list: the game code comes from the caller, the game
 * version is the app version name read from the context, and language, source, OS, platform and
 * package version are fixed constants.
 */
package com.talnora.platform.http.request.bean;

import android.content.Context;

import com.talnora.platform.module.utils.AppUtils;

/**推荐游戏列表*/
public class GameCommendListRequest extends BaseRequestBean{
	private String gameCode;
	private String language;
	private String fromType;
	private String version;
	private String platform;
	private String packageVersion;
	private String gameVersion;

	public GameCommendListRequest(Context context, String gameCode){
		this.gameCode = gameCode;
		this.language = "zh_HK";
		this.fromType = "app";
		this.version = "android";
		this.platform = "tw";
		this.packageVersion = "2.0.7.7";
		this.gameVersion = AppUtils.getAppVersionName(context);
	}

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}
}
