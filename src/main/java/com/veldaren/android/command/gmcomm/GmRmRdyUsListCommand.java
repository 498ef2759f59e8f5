/*
 * Hands the room found by the int field the list of ready user ids for rmuser_UsRdyList. The list
 * object is passed on as received, and the room decides how it is stored.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntStrList;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The ready users of a room (op 87), sent to a user who joins it.
 */
public class GmRmRdyUsListCommand implements Command {

	@Override
	@ANNCommand(CmDtIntStrList.class)
	public void execute(Object message) {
		try {
			CmDtIntStrList msgobj = (CmDtIntStrList) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int());
			// No room for the id means the list is dropped silently.
			if (rmobj != null) {
				rmobj.rmuser_UsRdyList(msgobj.getVal_list());
			}
		} catch (Exception e) {
			Log.e("COM-r-87", String.valueOf(message));
		}
	}

}
