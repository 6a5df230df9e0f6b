/*
 * Request bean for the paged game list. Both constructors read the game code from the
 * GameToPlatformParamsSaveUtil singleton and the app version name from the context. They set the
 * same constant language, source, OS and package version; unlike GameCommendListRequest, no
 * platform value is fixed here.
 */
package com.talnora.platform.http.request.bean;

import android.content.Context;

import com.talnora.platform.module.utils.AppUtils;
import com.talnora.platform.utils.GameToPlatformParamsSaveUtil;

/**
 * 游戏列表
 * 
 */
public class GameListRequest extends BaseRequestBean {
	/** 分页加载页码 */
	private String currentPage;
	/** 每页条数 */
	private String pageSize;
	/** 平台查询 */
	private String plateform;
	private String gameCode;
	private String language;
	private String fromType;
	private String version;
	private String packageVersion;
	private String gameVersion;

	/**
	 * Leaves currentPage, pageSize and plateform null until the setters fill them.
	 */
	public GameListRequest(Context context) {
		super();
		// Read once at construction, so a game code saved afterwards does not reach this object.
		this.gameCode = GameToPlatformParamsSaveUtil.getInstanse().getGameCode();
		this.language = "zh_HK";
		this.fromType = "app";
		this.version = "android";
		this.packageVersion = "2.0.7.7";
		this.gameVersion = AppUtils.getAppVersionName(context);
	}

	/**
	 * Takes the paging values as strings and stores them unchanged.
	 */
	public GameListRequest(Context context, String currentPage, String pageSize, String plateform) {
		this.currentPage = currentPage;
		this.pageSize = pageSize;
		this.plateform = plateform;
		this.gameCode = GameToPlatformParamsSaveUtil.getInstanse().getGameCode();
		this.language = "zh_HK";
		this.fromType = "app";
		this.version = "android";
		this.packageVersion = "2.0.7.7";
		this.gameVersion = AppUtils.getAppVersionName(context);
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getPlateform() {
		return plateform;
	}

	public void setPlateform(String plateform) {
		this.plateform = plateform;
	}

}
