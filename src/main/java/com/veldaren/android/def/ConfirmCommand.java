/*
 * Callback for the outcome of a confirm dialog, receiving the dialog's result code and result
 * Intent.
 */
package com.veldaren.android.def;

import android.content.Intent;

/**
 * Run with the result of a confirm dialog. Created by class name, so implementations need a
 * public no-arg constructor.
 */
public interface ConfirmCommand {

	/**
	 * The Intent is whatever the dialog returned with its result code.
	 */
	public void execute(int resultCode, Intent intent);
}
