/*
 * Looks up the room by the message's int field and reports the user id and the ready flag to
 * dGm_RecUsReadyOrCancel. One handler covers both getting ready and cancelling.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntStringBool;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A user in the room got ready or cancelled (op 83): room, user, ready.
 */
public class GmRmDRdyOrNotCommand implements Command {

	@Override
	@ANNCommand(CmDtIntStringBool.class)
	public void execute(Object message) {
		try {
			CmDtIntStringBool msgobj = (CmDtIntStringBool) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// If get_Room gives null, the change is ignored here; nothing queues it for a room
			// opened later.
			if (rmobj != null) {
				rmobj.dGm_RecUsReadyOrCancel(msgobj.getVal_str(), msgobj.isVal_bool());
			}
		} catch (Exception e) {
			Log.e("COM-r-83", String.valueOf(message));
		}
	}

}
