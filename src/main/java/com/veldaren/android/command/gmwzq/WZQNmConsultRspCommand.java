/*
 * Maps an int result code to a boolean and reports it to an SWZQRmNmGm room found through a
 * CmDtIntInt message.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.common.CmDtIntInt;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋对局规则商讨结果命令对象业务逻辑处理类。
 */
public class WZQNmConsultRspCommand implements Command {
	
	/**
	 * 五子棋对局规则商讨结果命令对象业务处理类的构造方法
	 */
	public WZQNmConsultRspCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋对局规则商讨结果命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋对局规则商讨结果命令消息
	 */
	@Override
	@ANNCommand(CmDtIntInt.class)
	public void execute(Object message) {
		try {
			CmDtIntInt msbdyobj = (CmDtIntInt) message;

			// Here the room id is the second int, not the first, and the result code is the first.
			SWZQRmNmGm rmobj = (SWZQRmNmGm) BasicAppUtil.get_Room(msbdyobj.getVal_int_2());
			if (rmobj != null) {
				int itval = msbdyobj.getVal_int_1();
				// Only 0 becomes true; every other value, for example 1 or -1, becomes false.
				if (itval == 0) {
					rmobj.dnRec_GmConSultRst(true);
				} else {
					rmobj.dnRec_GmConSultRst(false);
				}
			}
		} catch (Exception e) {
			Log.e("WZQ-r-40013", message.toString());
		}
	}

}
