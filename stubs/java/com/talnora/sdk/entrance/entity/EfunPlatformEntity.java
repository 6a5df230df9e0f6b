package com.talnora.sdk.entrance.entity;

/**
 * Stand-in for the publisher's SDK: the user and role that the floating platform view shows.
 */
public class EfunPlatformEntity extends EfunRoleEntity {
}
