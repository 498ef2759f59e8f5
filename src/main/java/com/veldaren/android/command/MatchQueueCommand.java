/*
 * Handles a queue response. With error code 0, the matching stored match info takes its queued
 * flag from the ready value, and any other code goes to the alert lookup.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalMatchInfo;
import com.veldaren.android.message.match.EnterQueueResponse;

import org.ralreren.common.annotation.ANNCommand;

public class MatchQueueCommand implements Command {

	/**
	 * Each of the five listed codes shows its own string resource through the application alert,
	 * and any other nonzero code shows nothing.
	 */
	private void dealWithError(int errCode) {
		switch (errCode) {
		case 17003:
			BasicApplication.getInstance().alert(R.string.errMatchDestroyed);
			break;
		case 17004:
			BasicApplication.getInstance().alert(R.string.errMatchOver);
			break;
		case 17007:
			BasicApplication.getInstance().alert(R.string.errMatchNoReg);
			break;
		case 17029:
			BasicApplication.getInstance().alert(R.string.errMatchDeactived);
			break;
		case 17030:
			BasicApplication.getInstance().alert(R.string.errMatchNoSelectOn);
			break;
		}
	}

	@Override
	@ANNCommand(EnterQueueResponse.class)
	public void execute(Object message) {
		EnterQueueResponse res = (EnterQueueResponse) message;
		if (res.getErrCode() == 0) {
			LocalMatchInfo matchInfo = BasicApplication.getInstance().getMatchInfo(res.getItemAction());
			if (matchInfo != null) {
				matchInfo.setQueued(res.isReady());
			}
		} else {
			dealWithError(res.getErrCode());
		}
	}

}
