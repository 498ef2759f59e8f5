/*
 * Delivers a CmDtIntString message to an SWZQRmCtGm room: the int selects the room and the string
 * goes to dGm_RecStdOff. A missing room is ignored, and any exception is logged with the message
 * text.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmCtGm;
import com.veldaren.android.message.common.CmDtIntString;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋和棋请求命令对象业务逻辑处理类。
 */
public class WZQCtStdOffReqCommand implements Command {
	
	/**
	 * 五子棋和棋请求命令对象业务处理类的构造方法
	 */
	public WZQCtStdOffReqCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋和棋请求命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋和棋请求命令消息
	 */
	@Override
	@ANNCommand(CmDtIntString.class)
	public void execute(Object message) {
		try {
			CmDtIntString msgobj = (CmDtIntString) message;

			SWZQRmCtGm rmobj = (SWZQRmCtGm) BasicAppUtil.get_Room(msgobj.getVal_int());
			if (rmobj != null) {
				// The string is passed on unchecked, so any validation is left to dGm_RecStdOff.
				rmobj.dGm_RecStdOff(msgobj.getVal_str());
			}
		} catch (Exception e) {
			Log.e("wzq-r-52008", message.toString());
		}
	}

}
