/*
 * One process-wide instance, created on the first getInstanse call, carries the game code from the
 * game's setGameCode call to every later reader. Until the code is set, getGameCode returns null.
 */
package com.talnora.platform.utils;

/**
 * Holds the values that the game hands the platform, for the platform's requests to read.
 */
public class GameToPlatformParamsSaveUtil {

	private static GameToPlatformParamsSaveUtil instance;
	private String gameCode;

	private GameToPlatformParamsSaveUtil() {
	}

	public static GameToPlatformParamsSaveUtil getInstanse() {
		if (instance == null) {
			instance = new GameToPlatformParamsSaveUtil();
		}
		return instance;
	}

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}
}
