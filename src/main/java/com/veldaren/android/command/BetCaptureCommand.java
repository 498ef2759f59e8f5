/*
 * Records a bet change from the server and refreshes whichever bet views are showing. The reply is
 * stored in the application before either refresh, so the popup BetActivity and the room's bet
 * view are refreshed after the store.
 */
package com.veldaren.android.command;

import android.app.Activity;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.message.sale.BetCaptureResponse;
import com.veldaren.android.sale.BetActivity;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 收到下注变化后刷新下注信息的Command。
 */
public class BetCaptureCommand implements Command
{
	@Override
	@ANNCommand(BetCaptureResponse.class)
	public void execute(Object message) 
	{
		BetCaptureResponse res = (BetCaptureResponse)message;
		BasicApplication.getInstance().addBetInfo(res);
		Activity pop = BasicApplication.getInstance().getPopActivity();
		if(pop != null && pop instanceof BetActivity)
		{
			String userId = res.getUserId();
			LocalUser user = BasicApplication.getInstance().getUser();
			// self is true only when the change belongs to the logged-in user; a null user id on
			// the reply or a null current user throws here.
			boolean self = userId.equals(user.getUserId());
			((BetActivity)pop).refreshBet(self);
		}
		// The room refresh runs whether or not the popup was a BetActivity, matched by the reply's
		// room id.
		int roomId = res.getRoomId();
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act != null)
		{
			BasicGameRmSfc room = act.getRoom(roomId);
			if(room != null && room.rm_bet_view != null)
			{
				room.rm_bet_view.refresh();
			}
		}
	}

}
