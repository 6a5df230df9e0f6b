package com.talnora.callback;

/**
 * Stand-in for the publisher's SDK: the callbacks of a Facebook share.
 */
public class FbFeedCallback {

	public interface FbFeedListener {

		void onSuccess();

		void onFail();
	}
}
