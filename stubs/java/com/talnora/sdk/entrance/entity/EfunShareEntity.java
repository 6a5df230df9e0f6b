package com.talnora.sdk.entrance.entity;

import com.talnora.callback.FbFeedCallback;

/**
 * Stand-in for the publisher's SDK: a Facebook share.
 */
public class EfunShareEntity extends EfunEntity {

	public void setShareLinkUrl(String shareLinkUrl) {
		put("shareLinkUrl", shareLinkUrl);
	}

	public void setSharePictureUrl(String sharePictureUrl) {
		put("sharePictureUrl", sharePictureUrl);
	}

	public void setServerName(String serverName) {
		put("serverName", serverName);
	}

	public void setShareCaption(String shareCaption) {
		put("shareCaption", shareCaption);
	}

	public void setShareDescrition(String shareDescrition) {
		put("shareDescrition", shareDescrition);
	}

	public void setEfunCallBack(FbFeedCallback.FbFeedListener listener) {
		put("efunCallBack", listener);
	}

	public FbFeedCallback.FbFeedListener getEfunCallBack() {
		return (FbFeedCallback.FbFeedListener) get("efunCallBack");
	}
}
