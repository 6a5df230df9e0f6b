/*
 * Receives, on the main thread, the one state string that checkBainPhone produces for each check.
 */
package com.talnora.phone;

/**
 * Answered once with the user's phone-bind state: ALRESDY_BIND, NOT_BIND or REQUERT_ERROR.
 */
public interface OnEfunBindPhoneStateCallback {

	void stateCallback(String state);
}
