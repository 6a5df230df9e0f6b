/*
 * Shows a full-screen splash image in a single shared instance and reports when it ends. Callers
 * set the image files and duration with setLogo and the host activity with setActivity before
 * calling show. show loads the asset for the current orientation into a dialog and posts a
 * LogoTimeout on a Handler after the configured delay. If no image loads, the callback runs at
 * once. The package-private state fields are read and reset by LogoDismissTask.
 */
package com.fennolor.sdk.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.io.InputStream;

public class LogoManager {

	static final String TAG = LogoManager.class.getName();
	/**
	 * Display time in milliseconds, used as the postDelayed delay; zero means no logo is shown.
	 */
	private int time = 0;
	private int bkColor = Color.WHITE;
	private String file = null;
	private String landscapeFile = null;
	/**
	 * Asset paths per orientation; null means nothing is shown in that orientation.
	 */
	private String portraitFile = null;

	public interface LogoCallback {

		void onFinish();
	}

	private LogoManager() {
	}

	/**
	 * Negative times clamp to zero, so -500 becomes 0, which later makes showLogoDialog fail and
	 * show finish at once.
	 */
	public final void setLogo(String _fileLandscape, String _filePortrait,
				int _time, int _bkColor) {
		
		portraitFile = _filePortrait;
		landscapeFile = _fileLandscape;
		
		if (_time <= 0) {
			_time = 0;
		}
		time = _time;
		bkColor = _bkColor;
	}

	private static LogoManager instance = null;

	public static LogoManager getInstance() {
		if (instance == null)
			instance = new LogoManager();

		return instance;
	}

	/**
	 * Supplies orientation, assets and the dialog's context; without it show skips the logo and
	 * finishes immediately.
	 */
	public final void setActivity(Activity _activity) {
		activity = _activity;
	}
	
	public final void show(LogoCallback _callBack) {
		// Once finished, later calls do nothing, and their callback is never called.
		if (!finished) {
			callback = _callBack;
			// A non-null timer means a logo is already up, so a repeat call only replaces the
			// callback that will be notified.
			if (timer == null) {
				LogUtil.i(TAG, "show logo, file = " + file + ", time = " + time);
				if (this.showLogoDialog()) {
					// The no-argument Handler binds to the calling thread's Looper, so show must
					// run on a thread that has one, such as the UI thread.
					timer = new Handler();
					LogoTimeout timeout = new LogoTimeout(this);
					timer.postDelayed(timeout, time);
					if (timer == null) {
						LogUtil.i(
								TAG,
								"begin show logo, create timer failed!, "
										+ (timer == null) + ",false");
					} else {
						LogUtil.i(TAG, "begin show logo");
					}
				} else {
					// With no image, the callback fires now and finished is set so show never
					// retries.
					LogUtil.i(TAG, "no logo image or load image failded!");
					if (callback != null) {
						callback.onFinish();
					} else {
						LogUtil.e(TAG, "logo callback not exit!!");
					}
					finished = true;
					callback = null;
				}
			}
		}
	}

	@SuppressLint("NewApi")
	private boolean showLogoDialog() {
		boolean result = true;
		InputStream input = null;
		String loadFileName = null;
		try {
			if (time > 0 && activity != null) {
				int orientation = activity.getResources()
						.getConfiguration().orientation;
				// Orientations other than landscape or portrait load nothing, so the method
				// returns false.
				if(orientation == Configuration.ORIENTATION_LANDSCAPE &&  landscapeFile != null){
					loadFileName = landscapeFile;
					input = activity.getAssets().open(loadFileName);
				}else if(orientation == Configuration.ORIENTATION_PORTRAIT &&  portraitFile != null){
					loadFileName = portraitFile;
					input = activity.getAssets().open(loadFileName);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (input != null) {
			Drawable logo = new BitmapDrawable(activity.getResources(),
					BitmapFactory.decodeStream(input));
			try {
				input.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			ImageView img = new ImageView(activity);
			// The color fills the area that FIT_CENTER leaves uncovered around the image.
			img.setBackgroundColor(bkColor);
			img.setImageDrawable(logo);
			img.setScaleType(ScaleType.FIT_CENTER);
			logoDialog = new Dialog(activity);
			// Window features must be requested before setContentView, or Android throws.
			logoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			logoDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			logoDialog.setContentView(img, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			// Back presses cannot close it; only the dismiss path clears it.
			logoDialog.setCancelable(false);
			logoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			logoDialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, 
					WindowManager.LayoutParams.FILL_PARENT);
			logoDialog.show();
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Package-private so LogoDismissTask can set and clear them when the logo ends.
	 */
	boolean finished = false;
	Dialog logoDialog = null;
	Handler timer = null;
	Activity activity = null;
	LogoCallback callback = null;
}
