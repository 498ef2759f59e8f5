/*
 * Passes a WZQNMReAsgUsTurn message's user id and the new first and second user ids to
 * dGm_Rec_GmUsReAsign on the SWZQRmNmGm room with its room id. If the lookup yields null, nothing
 * is done.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.gmwzq.WZQNMReAsgUsTurn;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋下子方顺序变更命令对象业务逻辑处理类。
 */
public class WZQNmReAsgUsTurnCommand implements Command {
	
	/**
	 * 五子棋下子方顺序变更命令对象业务处理类的构造方法
	 */
	public WZQNmReAsgUsTurnCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋下子方顺序变更命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋下子方顺序变更命令消息
	 */
	@Override
	@ANNCommand(WZQNMReAsgUsTurn.class)
	public void execute(Object message) {
		try {
			WZQNMReAsgUsTurn msbdyobj = (WZQNMReAsgUsTurn) message;

			// A room of another type fails this cast and only produces a log entry.
			SWZQRmNmGm rmobj = (SWZQRmNmGm) BasicAppUtil.get_Room(msbdyobj.getRoomid());
			if (rmobj != null) {
				rmobj.dGm_Rec_GmUsReAsign(msbdyobj.getUserid(), msbdyobj.getFstusid(), msbdyobj.getSctusid());
			}
		} catch (Exception e) {
			Log.e("WZQ-r-50027", message.toString());
		}
	}

}
