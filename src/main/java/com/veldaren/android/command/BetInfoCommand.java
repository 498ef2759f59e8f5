/*
 * Stores the bet information returned by the server in the application and, if the popup activity
 * is a BetActivity, calls its initBet. The data is stored before initBet runs, and it is stored
 * even when no bet window is open.
 */
package com.veldaren.android.command;

import android.app.Activity;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.sale.GetBetResponse;
import com.veldaren.android.sale.BetActivity;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 服务器返回的下注信息。
 */
public class BetInfoCommand implements Command
{
	@Override
	@ANNCommand(GetBetResponse.class)
	public void execute(Object message) 
	{
		GetBetResponse res = (GetBetResponse)message;
		BasicApplication.getInstance().addBetInfo(res);
		Activity pop = BasicApplication.getInstance().getPopActivity();
		if(pop != null && pop instanceof BetActivity)
		{
			((BetActivity)pop).initBet();
		}
	}

}
