/*
 * Ends a game in an SWZQRmCtGm room when a CmDtIntIntString message arrives. The room is found by
 * the message's first int, and a missing room makes the call a no-op.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmCtGm;
import com.veldaren.android.message.common.CmDtIntIntString;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋对局结束命令对象业务逻辑处理类。
 */
public class WZQCtGameOverCommand implements Command {
	
	/**
	 * 五子棋对局结束命令对象业务处理类的构造方法
	 */
	public WZQCtGameOverCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋对局结束命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋对局结束命令消息
	 */
	@Override
	@ANNCommand(CmDtIntIntString.class)
	public void execute(Object message) {
		try {
			CmDtIntIntString msbdyobj = (CmDtIntIntString) message;

			SWZQRmCtGm rmobj = (SWZQRmCtGm) BasicAppUtil.get_Room(msbdyobj.getVal_int_1());

			if (rmobj != null) {
				// The second int and the string go unchanged to dGm_Over, so their meaning is set
				// by the room.
				rmobj.dGm_Over(msbdyobj.getVal_int_2(), msbdyobj.getVal_str());
			}
		} catch (Exception e) {
			Log.e("WZQ-r-52018", message.toString());
		}
	}

}
