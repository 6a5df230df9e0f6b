/*
 * The order matters: EfunPlatformTest maps each constant by its ordinal to the SDK channel name it
 * expects in the log.
 */
package com.talnora.tc.identification;

/**
 * The channels that a build of the game can be published on.
 */
public enum ChannelType {
	Efun_Google, Efun_Efun, EFUN_EFD_ASUS, EFUN_EFD_FETNET
}
