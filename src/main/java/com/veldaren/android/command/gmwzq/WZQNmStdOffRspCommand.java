/*
 * Handles a CmDtIntStringBool message by finding the room whose id is its int value and, if that
 * room exists, passing the string and boolean to the room's dGm_RecStdOffRsp.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.common.CmDtIntStringBool;

import org.ralreren.common.annotation.ANNCommand;

public class WZQNmStdOffRspCommand implements Command {

	@ANNCommand(CmDtIntStringBool.class)
	@Override
	public void execute(Object message) {
		try{
			CmDtIntStringBool  msgobj = (CmDtIntStringBool )message;
			SWZQRmNmGm rmobj = (SWZQRmNmGm)BasicAppUtil.get_Room(msgobj.getVal_int());
			if(rmobj!=null){
				rmobj.dGm_RecStdOffRsp(msgobj.getVal_str(), msgobj.isVal_bool());
			}
		}catch(Exception e){
			Log.e("wzq-r-50033",message.toString());
		}
	}

}
