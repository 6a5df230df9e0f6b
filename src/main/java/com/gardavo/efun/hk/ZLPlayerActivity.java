/*
 * Runs the Unity game inside a full-screen immersive activity and ties the SDK's login, ads and
 * floating-platform calls to the activity lifecycle. During onCreate it asks the SDK for any
 * missing permissions, sets the channel and starts ads, and installs an uncaught-exception
 * handler. Every input path is blocked until InitFinish flips bEnableInput. The immersive flags
 * are reapplied from three places: onResume, focus gain and system-bar visibility changes.
 */
package com.gardavo.efun.hk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class ZLPlayerActivity extends UnityPlayerActivity {

	/**
	 * Shared gate for all six input overrides; while false each returns true, consuming the event
	 * so the Unity player never receives it.
	 */
	protected boolean bEnableInput = false;

	static {
		// Runs once when the class is initialized, so the native library is loaded before any
		// onCreate.
		System.loadLibrary("AngelicaMobile");
	}

	@Override
	protected void onCreate(Bundle bundle) {
		
		// Only permissions the SDK reports as not held are collected; when all three are held, no
		// request is made at all.
		String[] permissions={Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
		List<String> permissionsUnauthorized= new ArrayList<String>();
		for (int i = 0; i < permissions.length; i++) {
			if(!EfunSDK.getInstance().efunHasSelfPermission(this, permissions[i])){
				permissionsUnauthorized.add(permissions[i]);
			}
		}
		if(permissionsUnauthorized.size()>0){
			Log.i("efun", "permissionsUnauthorized : "+permissionsUnauthorized);
			// 10000 is the request code that onRequestPermissionsResult switches on.
			EfunSDK.getInstance().efunRequestPermissions(this, permissionsUnauthorized.toArray(new String[0]), 10000);
		}

		bEnableInput = false;
		// Window features must be requested before content is added, so these window calls come
		// before super.onCreate builds the Unity view.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(bundle);
		
		// Whenever the system bars reappear, this listener reapplies the same immersive flag set
		// that onResume and onWindowFocusChanged use.
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
				new View.OnSystemUiVisibilityChangeListener() {
					@Override
					public void onSystemUiVisibilityChange(int visibility) {
						int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
								| View.SYSTEM_UI_FLAG_LOW_PROFILE;
						getWindow().getDecorView().setSystemUiVisibility(
								uiFlags);
					}
				});
		// The handler's constructor reads the current default, so it must be created before it
		// replaces that default.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(this));
		Log.i("efunsdk", "activity create");
		addAds();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The SDK sees the permission results first, whatever the request code.
		EfunSDK.getInstance().efunRequestPermissionResult(this, requestCode, permissions, grantResults);
		switch (requestCode) {
			case 10000:
				for (int i = 0; i < permissions.length; i++) {
					if(grantResults[i]==PackageManager.PERMISSION_GRANTED){

					}
				}
				break;
			default:
				break;
		}
	}

	public void addAds() {
		// The channel is set before efunAds so the ads call runs under the Google channel.
		EfunSDK.getInstance().efunChannelType(this, EfunChannelType.CHANNEL_GOOGLE);
		
		EfunSDK.getInstance().efunAds(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LOW_PROFILE;
		getWindow().getDecorView().setSystemUiVisibility(uiFlags);
		EfunSDK.getInstance().efunResumePlatform(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The floating platform view is hidden on both pause and stop, shown again in onResume and
		// destroyed in onDestroy.
		EfunSDK.getInstance().efunHiddenPlatform(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EfunSDK.getInstance().efunHiddenPlatform(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EfunSDK.getInstance().efunDestoryPlatform(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		EfunSDK.getInstance().onActivityResult(this, requestCode,
				resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * The only place input is enabled; onCreate resets the gate to false, so a recreated activity
	 * blocks input until this is called again.
	 */
	public void InitFinish() {
		bEnableInput = true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returning true marks the event as handled, so no default key handling, such as Back,
		// runs either.
		if (!bEnableInput)
			return true;
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (!bEnableInput)
			return true;
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (!bEnableInput)
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!bEnableInput)
			return true;
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		if (!bEnableInput)
			return true;
		return super.onGenericMotionEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Blocking at dispatch stops touches before they reach any view; the onTouchEvent guard
		// covers touches the activity receives directly.
		if (!bEnableInput)
			return true;
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Flags are only reapplied when focus is gained; losing focus leaves them unchanged.
		if (hasFocus) {
			int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_LOW_PROFILE;
			getWindow().getDecorView().setSystemUiVisibility(uiFlags);
		}
	}
	public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        private Context con_;
        private Thread.UncaughtExceptionHandler previous;
        
        public UncaughtExceptionHandler(Context con_) {
            this.con_ = con_;
            // The default before any activity's handler, so that a new activity does not chain to an old one.
            previous = Thread.getDefaultUncaughtExceptionHandler();
            // Example: the first activity wraps the system default D; a recreated activity finds
            // that handler installed and takes its previous, D, so it still forwards to D.
            if (previous instanceof UncaughtExceptionHandler) {
                previous = ((UncaughtExceptionHandler) previous).previous;
            }
        }	
		// Uncaught exceptions go on to the previous default handler, which reports them.
		@Override
		public void uncaughtException(Thread thread, Throwable ex) {
			// With no earlier default, the exception goes no further here.
			if (previous != null) {
				previous.uncaughtException(thread, ex);
			}
		}
	}
}
