/*
 * Delivers the game-over reward to its room. Result, copper and diamond counts go unchanged to
 * dGm_RecGmRwdInfo, so any totals are kept by the room, not here.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CGmRwdInfo;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Game reward (op 40): result, copper and diamond won.
 */
public class GmOvRwdIfCommand implements Command {

	@Override
	@ANNCommand(CGmRwdInfo.class)
	public void execute(Object message) {
		try {
			CGmRwdInfo msgobj = (CGmRwdInfo) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getRoomid());
			// A reward for a room id that get_Room does not resolve is discarded without a log
			// entry.
			if (rmobj != null) {
				rmobj.dGm_RecGmRwdInfo(msgobj.getGmrst(), msgobj.getCopct(), msgobj.getDmdct());
			}
		} catch (Exception e) {
			Log.e("COM-r-40", String.valueOf(message));
		}
	}

}
