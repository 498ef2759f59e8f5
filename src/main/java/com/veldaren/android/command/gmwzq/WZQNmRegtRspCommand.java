/*
 * Handles a CmDtIntStringBool message by looking up the room whose id is its int value and, if
 * that room exists, passing its string and boolean to the room's dGm_RecGmRegtRsp.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.common.CmDtIntStringBool;

import org.ralreren.common.annotation.ANNCommand;

public class WZQNmRegtRspCommand implements Command {

	@ANNCommand(CmDtIntStringBool.class)
	@Override
	public void execute(Object message) {
		try{
			CmDtIntStringBool  msgobj = (CmDtIntStringBool )message;
			SWZQRmNmGm rmobj = (SWZQRmNmGm)BasicAppUtil.get_Room(msgobj.getVal_int());
			if(rmobj!=null){
				rmobj.dGm_RecGmRegtRsp(msgobj.getVal_str(),msgobj.isVal_bool());
			}
		}catch(Exception e){
			Log.e("wzq-r-50033",message.toString());
		}
	}

}
