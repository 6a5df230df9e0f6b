package com.talnora.sdk.entrance.constant;

/**
 * Stand-in for the publisher's SDK: the channels that its ads and platform can run under.
 */
public enum EfunChannelType {
	CHANNEL_GOOGLE, CHANNEL_EFUN, CHANNEL_EFD_ASUS, CHANNEL_EFD_FETNET
}
