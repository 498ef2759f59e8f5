/*
 * Routes a contest-room ready message to its room by room id. The count and the added-game flag
 * are passed unchanged to the room's dnRec_GmRdy.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmCtGmReady;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Contest-room ready (op 5001): room, count, added game.
 */
public class CTGmReadyCommand implements Command {

	@Override
	@ANNCommand(CmCtGmReady.class)
	public void execute(Object message) {
		try {
			CmCtGmReady msgobj = (CmCtGmReady) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getRoomid());
			// An id that get_Room cannot resolve makes this a silent no-op, unlike a cast failure,
			// which is logged.
			if (rmobj != null) {
				rmobj.dnRec_GmRdy(msgobj.getCount(), msgobj.isIsaddgm());
			}
		} catch (Exception e) {
			Log.e("COM-r-5001", String.valueOf(message));
		}
	}

}
