/*
 * Tells a room that a player dropped during the game. The int picks the room, and the user id and
 * alias go to dGm_GmUsDisnet, with the same field order as the time-over message.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntStrString;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A player dropped during the game (op 1200): room, user, alias.
 */
public class GmUserDisnetCommand implements Command {

	@Override
	@ANNCommand(CmDtIntStrString.class)
	public void execute(Object message) {
		try {
			CmDtIntStrString msgobj = (CmDtIntStrString) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// With no room for the id, the drop notice is ignored without a log entry.
			if (rmobj != null) {
				rmobj.dGm_GmUsDisnet(msgobj.getVal_str_1(), msgobj.getVal_str_2());
			}
		} catch (Exception e) {
			Log.e("COM-r-1200", String.valueOf(message));
		}
	}

}
