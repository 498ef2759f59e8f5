/*
 * Reports a failed login to an activity from a platform connection error; run casts it to
 * LoginListener and passes false.
 */
package com.veldaren.android.handler;

import android.app.Activity;

import com.veldaren.android.baseapp.listener.LoginListener;

class LoginFailureTask implements Runnable {
	final ChannelHandler handler;
	final Activity activity;

	LoginFailureTask(final ChannelHandler handler, final Activity activity) {
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public void run() {
		((LoginListener)this.activity).onLogin(false);
	}
}
