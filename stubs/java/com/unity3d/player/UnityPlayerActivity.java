package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Unity engine's player activity, which is not rebuilt here: its onCreate adds a
 * plain view, standing for the Unity player, as the content.
 */
public class UnityPlayerActivity extends Activity {

	/**
	 * Unity's own player activity also passes lifecycle and key events on to its player; this stub
	 * overrides only onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new View(this));
	}
}
