/*
 * Reports a finished game to the SWZQRmNmGm room whose id is the int of a CmDtIntStrString
 * message. A missing room is ignored, and any exception is logged with the message.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.common.CmDtIntStrString;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋对局结束通知命令对象业务逻辑处理类。
 */
public class WZQNmGameOverCommand implements Command {
	
	/**
	 * 五子棋对局结束通知命令对象业务处理类的构造方法
	 */
	public WZQNmGameOverCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋对局结束通知命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋对局结束通知命令消息
	 */
	@Override
	@ANNCommand(CmDtIntStrString.class)
	public void execute(Object message) {
		try {
			CmDtIntStrString msgobj = (CmDtIntStrString) message;

			SWZQRmNmGm rmobj = (SWZQRmNmGm) BasicAppUtil.get_Room(msgobj.getVal_int());
			if (rmobj != null) {
				// Only the second string is used; nothing here reads the first string.
				rmobj.dGm_Over(msgobj.getVal_str_2());
			}
		} catch (Exception e) {
			Log.e("WZQ-r-50046", message.toString());
		}
	}

}
