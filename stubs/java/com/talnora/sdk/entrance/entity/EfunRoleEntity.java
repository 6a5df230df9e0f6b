package com.talnora.sdk.entrance.entity;

/**
 * Stand-in for the publisher's SDK: the user and role values that pay, platform and customer
 * service share.
 */
public abstract class EfunRoleEntity extends EfunEntity {

	public void setUserId(String userId) {
		put("userId", userId);
	}

	public void setServerCode(String serverCode) {
		put("serverCode", serverCode);
	}

	public void setRoleId(String roleId) {
		put("roleId", roleId);
	}

	public void setRoleLevel(String roleLevel) {
		put("roleLevel", roleLevel);
	}

	public void setRoleName(String roleName) {
		put("roleName", roleName);
	}

	public void setRemark(String remark) {
		put("remark", remark);
	}
}
