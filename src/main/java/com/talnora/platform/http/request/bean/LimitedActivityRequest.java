/*
 * Request bean for limited-time activities, built without a Context, so the game code and version
 * come from the caller. The two constructors fill disjoint field sets: the five-argument one sets
 * server, pay flag, game code, game version and platform, while the no-argument one sets only the
 * constant language, source, OS and package version.
 */
package com.talnora.platform.http.request.bean;

/**
 * 限时活动
 * 
 */
public class LimitedActivityRequest extends BaseRequestBean {
	private String serverCode;
	private String isPayactivity;
	private String gameCode;
	private String gameVersion;
	private String platform;
	private String language;
	private String fromType;
	private String version;
	private String packageVersion;

	/**
	 * language, fromType, version and packageVersion stay null on this path and have no setters.
	 */
	public LimitedActivityRequest(String serverCode, String isPayactivity, String gameCode, String gameVersion, String platform) {
		super();
		this.serverCode = serverCode;
		this.isPayactivity = isPayactivity;
		this.gameCode = gameCode;
		this.gameVersion = gameVersion;
		this.platform = platform;
	}

	/**
	 * The five caller-supplied fields stay null until their setters are called.
	 */
	public LimitedActivityRequest() {
		super();
		this.language = "zh_HK";
		this.fromType = "app";
		this.version = "android";
		this.packageVersion = "2.0.7.7";
	}

	public String getServerCode() {
		return serverCode;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public String getIsPayactivity() {
		return isPayactivity;
	}

	public void setIsPayactivity(String isPayactivity) {
		this.isPayactivity = isPayactivity;
	}

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public String getGameVersion() {
		return gameVersion;
	}

	public void setGameVersion(String gameVersion) {
		this.gameVersion = gameVersion;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}
}
