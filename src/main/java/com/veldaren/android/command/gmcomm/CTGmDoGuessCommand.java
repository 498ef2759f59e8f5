/*
 * Routes a contest-room guess message to its room. The int field picks the room through
 * BasicAppUtil.get_Room, and the boolean, whether this user plays first, goes to that room's
 * dnRec_GmSGuess.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntBoolean;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Contest-room colour guess (op 5002): room, whether this user plays first.
 */
public class CTGmDoGuessCommand implements Command {

	@Override
	@ANNCommand(CmDtIntBoolean.class)
	public void execute(Object message) {
		try {
			CmDtIntBoolean msgobj = (CmDtIntBoolean) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// When get_Room gives null for the id, the message is dropped without a log entry;
			// only exceptions are logged.
			if (rmobj != null) {
				rmobj.dnRec_GmSGuess(msgobj.isVal_bool());
			}
		} catch (Exception e) {
			Log.e("COM-r-5002", String.valueOf(message));
		}
	}

}
