package com.talnora.sdk.entrance.entity;

import com.talnora.googlepay.callback.EfunWalletListener;

/**
 * Stand-in for the publisher's SDK: a purchase order.
 */
public class EfunPayEntity extends EfunRoleEntity {

	public void setCreditId(String creditId) {
		put("creditId", creditId);
	}

	public void setPayCardData(String payCardData) {
		put("payCardData", payCardData);
	}

	public void setProductId(String productId) {
		put("productId", productId);
	}

	public void setEfunCallBack(EfunWalletListener listener) {
		put("efunCallBack", listener);
	}

	public EfunWalletListener getEfunCallBack() {
		return (EfunWalletListener) get("efunCallBack");
	}
}
