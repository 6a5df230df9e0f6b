/*
 * Callback contracts through which results reach the caller: a bare completion signal, and
 * outcomes for init, login, logout and payment. Payment adds cancelled and ordered results
 * alongside success and failure. Only declarations are given, so which method fires, and when, is
 * up to the implementing code.
 */
package com.fennolor.sdk.core.open;

public interface SDKInterface {
    public interface CompleteCallBack
    {
        public void onComplete();
    }

    public interface InitCallBack
    {
        public void initSucceed(String str);

        public void initFailed(String str);
    }

    public interface LoginCallBack
    {
        public void succeed(String userId, String nickName, String isAdult, String isovS);

        public void cancelled();

        public void failed(String str);
    }

    public interface LogoutCallBack
    {
        public void succeed();

        public void failed(String str);
    }

    public interface PayCallBack
    {
        public void succeed(String s, String s1);

        public void cancelled(String s, String s1);

        public void failed(String s, String s1);

        public void ordered(String s, String s1);
    }
}
