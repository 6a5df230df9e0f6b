package com.talnora.sdk.entrance.entity;

/**
 * Stand-in for the publisher's SDK: the user and role that customer service is opened for.
 */
public class EfunCustomerServiceEntity extends EfunRoleEntity {

	public void setVipLevel(String vipLevel) {
		put("vipLevel", vipLevel);
	}
}
