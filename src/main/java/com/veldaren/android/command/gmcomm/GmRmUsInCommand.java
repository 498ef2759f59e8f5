/*
 * Adds a user to a room's user list. The int picks the room through get_Room and the string user
 * id goes to rmuser_Add.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A user entered the room (op 907): room, user.
 */
public class GmRmUsInCommand implements Command {

	@Override
	@ANNCommand(CmDtIntString.class)
	public void execute(Object message) {
		try {
			CmDtIntString msgobj = (CmDtIntString) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// If get_Room yields null, the entry is not recorded anywhere, so a room opened later
			// will not know about this user from this message.
			if (rmobj != null) {
				rmobj.rmuser_Add(msgobj.getVal_str());
			}
		} catch (Exception e) {
			Log.e("COM-r-907", String.valueOf(message));
		}
	}

}
