package com.talnora.tc.ui.view.cb;

/**
 * Stand-in for the publisher's SDK: the account settings' logout listener, which the game hands
 * over; the stand-in never logs a user out, so it has no member here.
 */
public interface OnLogoutListener {
}
