/*
 * Runs every PlayerActivityTest check against this package's ZLPlayerActivity.
 */
package com.gardavo.efun.hk;

import android.app.Activity;

import com.gardavo.efun.PlayerActivityTest;

public class ZLPlayerActivityTest extends PlayerActivityTest {

	@Override
	protected Class<? extends Activity> activityClass() {
		return ZLPlayerActivity.class;
	}
}
