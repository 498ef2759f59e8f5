/*
 * Removes a user from a room's user list. The int picks the room and the string user id goes to
 * rmuser_Del, the counterpart of the entry handling in GmRmUsInCommand.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A user left the room (op 990): room, user.
 */
public class GmRmUsOutCommand implements Command {

	@Override
	@ANNCommand(CmDtIntString.class)
	public void execute(Object message) {
		try {
			CmDtIntString msgobj = (CmDtIntString) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// An unknown room id leaves everything unchanged and logs nothing.
			if (rmobj != null) {
				rmobj.rmuser_Del(msgobj.getVal_str());
			}
		} catch (Exception e) {
			Log.e("COM-r-990", String.valueOf(message));
		}
	}

}
