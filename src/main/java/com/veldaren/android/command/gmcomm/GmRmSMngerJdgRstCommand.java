/*
 * Routes the system manager's judgement to its room. The first int picks the room and the second,
 * the result, goes unchanged to dGm_Rec_SysMngerJdg.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntInt;

import org.ralreren.common.annotation.ANNCommand;

/**
 * The system manager's judgement (op 2007): room, result.
 */
public class GmRmSMngerJdgRstCommand implements Command {

	@Override
	@ANNCommand(CmDtIntInt.class)
	public void execute(Object message) {
		try {
			CmDtIntInt msgobj = (CmDtIntInt) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int_1());
			// A judgement for an id that get_Room does not resolve is dropped without logging.
			if (rmobj != null) {
				rmobj.dGm_Rec_SysMngerJdg(msgobj.getVal_int_2());
			}
		} catch (Exception e) {
			Log.e("COM-r-2007", String.valueOf(message));
		}
	}

}
