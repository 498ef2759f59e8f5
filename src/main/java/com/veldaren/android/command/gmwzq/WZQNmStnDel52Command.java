/*
 * Handles a WZQNMStnDel52 message by finding the room named by its roomid and, when that room
 * exists, forwarding the userid, lefttime, leftsct and stnidx to the room's dGm_GoDel52_Other.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.gmwzq.WZQNMStnDel52;

import org.ralreren.common.annotation.ANNCommand;

public class WZQNmStnDel52Command implements Command {
	@ANNCommand(WZQNMStnDel52.class)
	@Override
	public void execute(Object message) {
		try{
			WZQNMStnDel52 msbdyobj = (WZQNMStnDel52)message;
			SWZQRmNmGm rmobj = (SWZQRmNmGm)BasicAppUtil.get_Room(msbdyobj.getRoomid());
			if(rmobj!=null){
				rmobj.dGm_GoDel52_Other(msbdyobj.getUserid(), msbdyobj.getLefttime(), 
						msbdyobj.getLeftsct(), msbdyobj.getStnidx());
			}
		}catch(Exception e){
			Log.e("WZQ-r-50022", message.toString());
		}
	}

}
