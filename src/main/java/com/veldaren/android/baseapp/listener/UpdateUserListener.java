/*
 * Callback that receives the server's numeric result of a profile update.
 */
package com.veldaren.android.baseapp.listener;

/**
 * Told the server's answer to a profile update: 0 ok, 3008 duplicated alias.
 */
public interface UpdateUserListener
{
	void onUpdate(int result);
}
