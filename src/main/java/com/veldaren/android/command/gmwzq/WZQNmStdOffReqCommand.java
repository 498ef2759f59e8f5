/*
 * Handles a CmDtIntString message by finding the room whose id is its int value and, if that room
 * exists, passing the string to the room's dGm_RecStdOff.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

public class WZQNmStdOffReqCommand implements Command {
	@ANNCommand(CmDtIntString.class)
	@Override
	public void execute(Object message) {
		try{
			CmDtIntString msgobj = (CmDtIntString)message;
			SWZQRmNmGm rmobj = (SWZQRmNmGm)BasicAppUtil.get_Room(msgobj.getVal_int());
			if(rmobj!=null){
				rmobj.dGm_RecStdOff(msgobj.getVal_str());
			}
		}catch(Exception e){
			Log.e("wzq-r-50035", message.toString());
		}
	}

}
