/*
 * Passes the string of a CmDtIntString message to dGm_RecGmRegt on the SWZQRmNmGm room chosen by
 * its int. WZQCtStdOffReqCommand reads the same message class with the fields in the same roles
 * for SWZQRmCtGm rooms.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋悔棋请求命令对象业务逻辑处理类。
 */
public class WZQNmRegtReqCommand implements Command {
	
	/**
	 * 五子棋悔棋请求命令对象业务处理类的构造方法
	 */
	public WZQNmRegtReqCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋悔棋请求命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋悔棋请求命令消息
	 */
	@Override
	@ANNCommand(CmDtIntString.class)
	public void execute(Object message) {
		try {
			CmDtIntString msgobj = (CmDtIntString) message;

			SWZQRmNmGm rmobj = (SWZQRmNmGm) BasicAppUtil.get_Room(msgobj.getVal_int());
			if (rmobj != null) {
				// Any exception thrown by the room is also caught and logged below.
				rmobj.dGm_RecGmRegt(msgobj.getVal_str());
			}
		} catch (Exception e) {
			Log.e("wzq-r-50031", message.toString());
		}
	}

}
