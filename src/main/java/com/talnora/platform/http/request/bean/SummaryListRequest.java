/*
 * Request bean for the paged post list, filtered by news type. Both constructors take the game
 * code from the GameToPlatformParamsSaveUtil singleton when the object is built and the version
 * name from the context. They then set the same constant language, source, OS and package version.
 */
package com.talnora.platform.http.request.bean;

import android.content.Context;

import com.talnora.platform.module.utils.AppUtils;
import com.talnora.platform.utils.GameToPlatformParamsSaveUtil;

/**
 * 帖子列表
 * 
 */
public class SummaryListRequest extends BaseRequestBean {
	/**
	 * Set only by the caller, unlike SettingCheckRequest, which fixes its platform.
	 */
	private String platform;
	/** 分页加载页码 */
	private String currentPage;
	/** 每页条数 */
	private String pageSize;
	/** 新闻类型 */
	private String newsType;
	private String gameCode;
	private String language;
	private String fromType;
	private String version;
	private String packageVersion;
	private String gameVersion;
	

	/**
	 * platform, currentPage, pageSize and newsType stay null until their setters are called.
	 */
	public SummaryListRequest(Context context) {
		super();
		this.gameCode = GameToPlatformParamsSaveUtil.getInstanse().getGameCode();
		this.language = "zh_HK";
		this.fromType = "app";
		this.version = "android";
		this.packageVersion = "2.0.7.7";
		this.gameVersion = AppUtils.getAppVersionName(context);
	}

	/**
	 * Same constants as the Context-only constructor, plus the four caller-supplied query fields.
	 */
	public SummaryListRequest(Context context, String platform, String currentPage, String pageSize, String newsType) {
		super();
		this.platform = platform;
		this.currentPage = currentPage;
		this.pageSize = pageSize;
		this.newsType = newsType;
		this.gameCode = GameToPlatformParamsSaveUtil.getInstanse().getGameCode();
		this.language = "zh_HK";
		this.fromType = "app";
		this.version = "android";
		this.packageVersion = "2.0.7.7";
		this.gameVersion = AppUtils.getAppVersionName(context);
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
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

	public String getNewsType() {
		return newsType;
	}

	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}
}
