/*
 * Stores bet information returned by the server and refreshes the bet view of the room with the
 * reply's id. If there is no main activity, no such room or no bet view, only the stored data
 * changes.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.message.sale.BetCreationResponse;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 服务器返回下注信息的Command。
 */
public class BetCreationCommand implements Command
{
	@Override
	@ANNCommand(BetCreationResponse.class)
	public void execute(Object message) 
	{
		BetCreationResponse res = (BetCreationResponse)message;
		BasicApplication.getInstance().addBetInfo(res);
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act != null)
		{
			BasicGameRmSfc room = act.getRoom(res.getRoomId());
			if(room != null && room.rm_bet_view != null)
			{
				room.rm_bet_view.refresh(true);
			}
		}
	}

}
