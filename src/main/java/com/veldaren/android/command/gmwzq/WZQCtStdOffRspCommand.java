/*
 * Passes a reply carried in a CmDtIntStringBool message to the SWZQRmCtGm room selected by its
 * int. The room receives the string and the boolean.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmCtGm;
import com.veldaren.android.message.common.CmDtIntStringBool;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋和棋回复命令对象业务逻辑处理类。
 */
public class WZQCtStdOffRspCommand implements Command {
	
	/**
	 * 五子棋和棋回复命令对象业务处理类的构造方法
	 */
	public WZQCtStdOffRspCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋和棋回复命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋和棋回复命令消息
	 */
	@Override
	@ANNCommand(CmDtIntStringBool.class)
	public void execute(Object message) {
		try {
			CmDtIntStringBool msgobj = (CmDtIntStringBool) message;

			SWZQRmCtGm rmobj = (SWZQRmCtGm) BasicAppUtil.get_Room(msgobj.getVal_int());
			if (rmobj != null) {
				// The boolean is read with isVal_bool and passed as is, so the room, not this
				// command, decides what true and false mean.
				rmobj.dGm_RecStdOffRsp(msgobj.getVal_str(), msgobj.isVal_bool());
			}
		} catch (Exception e) {
			Log.e("wzq-r-52010", message.toString());
		}
	}

}
