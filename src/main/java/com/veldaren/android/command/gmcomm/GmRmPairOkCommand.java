/*
 * Routes a pairing message to its room by the first int. The owner and challenger ids are passed
 * in that order, and the second int becomes a boolean before it reaches dGm_RecGmUsPair.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmDtIntStrStrInt;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Two ready users are paired (op 85): room, owner, challenger, pending flag (0 or 1).
 */
public class GmRmPairOkCommand implements Command {

	@Override
	@ANNCommand(CmDtIntStrStrInt.class)
	public void execute(Object message) {
		try {
			CmDtIntStrStrInt msgobj = (CmDtIntStrStrInt) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getVal_int_1());
			if (rmobj != null) {
				// The flag is derived by != 0: 1 gives true and 0 gives false, and any other
				// nonzero value would also give true.
				rmobj.dGm_RecGmUsPair(msgobj.getVal_str_1(), msgobj.getVal_str_2(), msgobj.getVal_int_2() != 0);
			}
		} catch (Exception e) {
			Log.e("COM-r-85", String.valueOf(message));
		}
	}

}
