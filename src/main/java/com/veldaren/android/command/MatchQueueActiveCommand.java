/*
 * Updates the stored match info from a queue response. The active and registrable flags both take
 * the response's ready value, so a ready response sets both and a not-ready one clears both;
 * unknown item actions are ignored.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalMatchInfo;
import com.veldaren.android.message.match.EnterQueueResponse;

import org.ralreren.common.annotation.ANNCommand;

public class MatchQueueActiveCommand implements Command {

	@Override
	@ANNCommand(EnterQueueResponse.class)
	public void execute(Object message) {
		EnterQueueResponse res = (EnterQueueResponse) message;
		LocalMatchInfo matchInfo = BasicApplication.getInstance().getMatchInfo(res.getItemAction());
		if (matchInfo != null) {
			matchInfo.setActived(res.isReady());
			matchInfo.setRegistable(res.isReady());
		}
	}

}
