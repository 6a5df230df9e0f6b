package com.talnora.googlepay.callback;

/**
 * Stand-in for the publisher's SDK: told whether a purchase was paid.
 */
public interface EfunWalletListener {

	void efunWalletBack(boolean paid);
}
