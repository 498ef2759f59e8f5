/*
 * Callback for the end of a login attempt; islogin reports success.
 */
package com.veldaren.android.baseapp.listener;

/**
 * Told the outcome of a login, always on the UI thread.
 */
public interface LoginListener
{
	void onLogin(boolean islogin);
}
