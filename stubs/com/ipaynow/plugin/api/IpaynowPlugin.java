/*
 * Stand-in for the ipaynow payment SDK (com.ipaynow.plugin.api.IpaynowPlugin), which no registry
 * here serves. No payment is made: pay() hands the activity the SDK's result, an Intent with the
 * extra "pay_result", through its onActivityResult, and that result says the payment did not go
 * through. Only a test's own call to answerPaid(true) makes it answer paid.
 */
package com.ipaynow.plugin.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

public class IpaynowPlugin
{
	public static final String PAY_FAIL = "Payment not completed";
	public static final String PAY_OK = "Payment completed";

	private static boolean paid = false;

	/**
	 * For tests only: makes the following payments answer paid (true) or unpaid (false).
	 */
	public static void answerPaid(boolean isPaid)
	{
		paid = isPaid;
	}

	/**
	 * Answers on the main thread, after this call returns, as the SDK's own screen would.
	 */
	public static void pay(final Activity act, final String orderId)
	{
		Log.d("IpaynowPlugin", "pay " + orderId + (paid ? " paid" : " unpaid"));
		final Intent data = new Intent();
		data.putExtra("pay_result", paid ? PAY_OK : PAY_FAIL);
		final int resultCode = paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run()
			{
				try {
					Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
					m.setAccessible(true);
					m.invoke(act, 1, resultCode, data);
				} catch (Exception e) {
					Log.e("IpaynowPlugin", "pay result", e);
				}
			}
		});
	}
}
