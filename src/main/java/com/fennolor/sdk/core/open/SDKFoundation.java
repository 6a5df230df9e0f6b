/*
 * Lifecycle hooks that a host can call alongside an activity's own callbacks. None of them does
 * any work of its own: each calls the given callback's onComplete at once, on the caller's thread,
 * so a caller waiting on that callback always goes on. A null callback throws
 * NullPointerException.
 */
package com.fennolor.sdk.core.open;

import android.content.Intent;
import android.view.KeyEvent;

public class SDKFoundation
{

    public SDKFoundation()
    {
    }

    public void onCreate(SDKInterface.CompleteCallBack _callBack)
    {
        _callBack.onComplete();
    }

    public void onStart(SDKInterface.CompleteCallBack _callBack)
    {
        _callBack.onComplete();
    }

    public void onRestart(SDKInterface.CompleteCallBack _callBack)
    {
        _callBack.onComplete();
    }

    public void onPause(SDKInterface.CompleteCallBack _callBack)
    {
        _callBack.onComplete();
    }

    public void onResume(SDKInterface.CompleteCallBack _callBack)
    {
        _callBack.onComplete();
    }

    public void onStop(SDKInterface.CompleteCallBack _callBack)
    {
        _callBack.onComplete();
    }

    public void onDestroy(SDKInterface.CompleteCallBack _callBack)
    {
        _callBack.onComplete();
    }

    /**
     * Completes the callback, then returns false, so the key event is reported as not consumed and
     * the caller's own key handling still runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event, SDKInterface.CompleteCallBack _callBack)
    {
        _callBack.onComplete();
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, SDKInterface.CompleteCallBack _callBack)
    {
        _callBack.onComplete();
    }


    public void onNewIntent(Intent intent, SDKInterface.CompleteCallBack _callBack) {
        _callBack.onComplete();
    }
}
