/*
 * Turns a failed bet reply into an alert, then refreshes the popup bet window. Each known error
 * code maps to one string resource. Any other code returns at once, so neither an alert nor a
 * refresh happens.
 */
package com.veldaren.android.command;

import android.app.Activity;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.sale.SetBetResponse;
import com.veldaren.android.sale.BetActivity;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 下注失败回复的Command。
 */
public class BetErrorCommand implements Command
{
	@Override
	@ANNCommand(SetBetResponse.class)
	public void execute(Object message) 
	{
		SetBetResponse res = (SetBetResponse)message;
		// Codes 12001 to 12008 and 19004 each show their own message; for example 12003 alerts
		// errBetNeedCopper, then the method goes on to the refresh below.
		switch(res.getError())
		{
		case 12001:
			BasicApplication.getInstance().alert(R.string.errBetOver);
			break;
		case 12002:
			BasicApplication.getInstance().alert(R.string.errBetSelfOver);
			break;
		case 12003:
			BasicApplication.getInstance().alert(R.string.errBetNeedCopper);
			break;
		case 12004:
			BasicApplication.getInstance().alert(R.string.errBetCopperNotEnough);
			break;
		case 12005:
			BasicApplication.getInstance().alert(R.string.errBetMultiDaoju);
			break;
		case 12006:
			BasicApplication.getInstance().alert(R.string.errBetInvalidColor);
			break;
		case 12007:
			BasicApplication.getInstance().alert(R.string.errBetOutofLimit);
			break;
		case 12008:
			BasicApplication.getInstance().alert(R.string.errBetInvalidSelfColor);
			break;
		case 19004:
			BasicApplication.getInstance().alert(R.string.errBetDaojuNotEnough);
			break;
		default:
			// 未知错误码不做处理
			return;
		}
		// Reached only after a known code; refreshBet(true) runs only when the popup is a
		// BetActivity.
		Activity pop = BasicApplication.getInstance().getPopActivity();
		if(pop != null && pop instanceof BetActivity)
		{
			((BetActivity)pop).refreshBet(true);
		}
	}

}
