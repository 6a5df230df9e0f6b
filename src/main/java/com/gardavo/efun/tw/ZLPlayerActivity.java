/*
 * Unity game activity that loads a native library, has the Efun SDK request any missing runtime
 * permissions, and keeps the window in immersive fullscreen. It forwards lifecycle events,
 * activity results and permission results to the EfunSDK singleton. Key, touch and motion input is
 * swallowed until InitFinish sets bEnableInput, so other code must call InitFinish after onCreate
 * before the game can take input. A nested handler becomes the process default for uncaught
 * exceptions and passes each one to the default that was in place before it.
 */
package com.gardavo.efun.tw;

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

public class ZLPlayerActivity extends UnityPlayerActivity{
	
	static {
		// Runs once, when the class is initialised, before any instance exists; if the library
		// cannot be loaded, the class itself fails to load.
		System.loadLibrary("AngelicaMobile");
	}
	
	/**
	 * Gate for every input override below: while it is false they return true, so the event counts
	 * as handled and never reaches Unity.
	 */
	protected boolean bEnableInput = false;
	
	protected void onCreate(Bundle savedInstanceState){
		String[] permissions = new String[]{
				Manifest.permission.RECORD_AUDIO,
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE };
		// Collects only the permissions the SDK reports as not held; for example, if only
		// RECORD_AUDIO is held, the other two are requested.
		ArrayList<String> permissionsUnauthorized = new ArrayList<String>();
		for(int i = 0; i < permissions.length; i++){
			if(!EfunSDK.getInstance().efunHasSelfPermission(this, permissions[i])){
				permissionsUnauthorized.add(permissions[i]);
			}
		}
		if(permissionsUnauthorized.size() > 0){
			Log.i("efun", "permissionsUnauthorized : " + permissionsUnauthorized);
			// 10000 is the request code that onRequestPermissionsResult switches on.
			EfunSDK.getInstance().efunRequestPermissions(this, permissionsUnauthorized.toArray(new String[0]), 10000);
		}
		// Reset on every creation, so a recreated activity blocks input again until InitFinish
		// runs.
		bEnableInput = false;
		// requestWindowFeature must come before any content view is set, so it runs ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
			//保持屏幕常亮  
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		
		// When the system bars reappear, for example after a swipe from the screen edge, this
		// re-applies the same flags as onResume and onWindowFocusChanged.
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
			new View.OnSystemUiVisibilityChangeListener(){
				public void onSystemUiVisibilityChange(int visibility){
					// Put the window back into immersive fullscreen mode.
					ZLPlayerActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				}
			}
		);
		
		// Installed as the process-wide default, for every thread that has no handler of its own.
		//通过这行代码设置处理类
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(this));
		Log.i("efunsdk", "activity create");
		addAds();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// The SDK sees every permission result first, whatever the request code.
		EfunSDK.getInstance().efunRequestPermissionResult(this, requestCode, permissions, grantResults);
		switch (requestCode) {
		case 10000: {
			for (int i = 0; i < permissions.length; i++) {
				if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				}
			}
		}
		break;
		}
	}
	
	public void addAds(){
		// The channel type is set before ads are started; both calls go through the same
		// singleton.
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
		// Re-applied on each resume, because leaving the activity can bring the system bars back.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		EfunSDK.getInstance().efunResumePlatform(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		EfunSDK.getInstance().efunHiddenPlatform(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		// onPause and onStop both call efunHiddenPlatform, so it runs on each pause and again on
		// stop.
		EfunSDK.getInstance().efunHiddenPlatform(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy, so the SDK teardown follows Unity's own.
		EfunSDK.getInstance().efunDestoryPlatform(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results go to the SDK after the superclass has handled them, for every request code.
		EfunSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	/**
	 * The only place that sets bEnableInput to true; only onCreate sets it back to false.
	 */
	public void InitFinish(){
		bEnableInput = true;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returning true marks the event as handled, so neither the views nor Unity receive it.
		if(!bEnableInput)
		{
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(!bEnableInput)
		{
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(!bEnableInput)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!bEnableInput)
		{
			return true;
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		if(!bEnableInput)
		{
			return true;
		}
		return super.onGenericMotionEvent(event);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Blocking at dispatch stops touches before any view sees them; the onTouchEvent check
		// covers touches that reach the activity directly.
		if(!bEnableInput)
		{
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Re-applied only when focus returns, for example after a dialog or the notification shade
		// closes.
		if (hasFocus) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}
	
	/**
	 * Inner, non-static class, so each instance also keeps a reference to the activity that
	 * created it, on top of context.
	 */
	public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
		private Context context;
		private Thread.UncaughtExceptionHandler previous;
		
		public UncaughtExceptionHandler(Context context) {
			this.context = context;
			// The default before any activity's handler, so that a new activity does not chain to an old one.
			previous = Thread.getDefaultUncaughtExceptionHandler();
			// Unwraps one level: if the current default is an earlier instance of this class, its
			// saved previous handler is used instead.
			if (previous instanceof UncaughtExceptionHandler) {
				previous = ((UncaughtExceptionHandler) previous).previous;
			}
		}

		// Uncaught exceptions go on to the previous default handler, which reports them.
		@Override
		public void uncaughtException(Thread t, Throwable e) {
			// If no default handler existed before, the exception is dropped here without being
			// reported.
			if (previous != null) {
				previous.uncaughtException(t, e);
			}
		}
	}
}
