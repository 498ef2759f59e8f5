/*
 * Turns a CGmConsultion network message into a rule object with
 * BasicGmConsule.getGmRuleIfByNetData and gives it to the SWZQRmNmGm room named by the message's
 * room id. The conversion runs only after the room is found, so an unknown room costs no
 * conversion.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGmConsule;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.common.CGmConsultion;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋对局规则商讨命令对象业务逻辑处理类。
 */
public class WZQNmConsultCommand implements Command {
	
	/**
	 * 五子棋对局规则商讨命令对象业务处理类的构造方法
	 */
	public WZQNmConsultCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋对局规则商讨命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋对局规则商讨命令消息
	 */
	@Override
	@ANNCommand(CGmConsultion.class)
	public void execute(Object message) {
		try {
			CGmConsultion msbdyobj = (CGmConsultion) message;

			SWZQRmNmGm rmobj = (SWZQRmNmGm) BasicAppUtil.get_Room(msbdyobj.getRoomid());
			if (rmobj != null) {
				// An exception thrown during conversion is caught below, just like a failed cast.
				rmobj.dnRec_GmConSult(BasicGmConsule.getGmRuleIfByNetData(msbdyobj));
			}
		} catch (Exception e) {
			Log.e("wzq-r-40011", message.toString());
		}
	}

}
