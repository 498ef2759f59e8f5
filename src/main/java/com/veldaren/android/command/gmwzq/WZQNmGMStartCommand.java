/*
 * Starts a game in an SWZQRmNmGm room from a WZQNMGMStartMsg. The room is looked up by id, and the
 * first and second user ids are passed with a rule object converted from the message's nested
 * playconsultion data.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGmConsule;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.gmwzq.WZQNMGMStartMsg;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋对局开始命令对象业务逻辑处理类。
 */
public class WZQNmGMStartCommand implements Command {
	
	/**
	 * 五子棋对局开始命令对象业务处理类的构造方法
	 */
	public WZQNmGMStartCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋对局开始命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋对局开始命令消息
	 */
	@Override
	@ANNCommand(WZQNMGMStartMsg.class)
	public void execute(Object message) {
		try {
			WZQNMGMStartMsg msbdyobj = (WZQNMGMStartMsg) message;
			SWZQRmNmGm rmobj = (SWZQRmNmGm) BasicAppUtil.get_Room(msbdyobj.getRoomid());
			if (rmobj != null) {
				// Uses the same BasicGmConsule converter as WZQNmConsultCommand, but on the nested
				// playconsultion object rather than on the whole message.
				rmobj.dnRec_GmStart(msbdyobj.getFstusid(), msbdyobj.getSctusid(),
						BasicGmConsule.getGmRuleIfByNetData(msbdyobj.getPlayconsultion()));
			}
		} catch (Exception e) {
			Log.e("WZQ-r-40016", message.toString());
		}
	}

}
