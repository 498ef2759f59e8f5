/*
 * Hands twelve values from a WZQNMGmReBack message to dGm_RecGmUsCmBack on the SWZQRmNmGm room
 * named by its room id. A missing room is skipped, and exceptions are only logged with the message
 * text.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.gmwzq.WZQNMGmReBack;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 重连五子棋对局用户断线数据命令对象业务逻辑处理类。
 */
public class WZQNmDsNetUserReBackCommand implements Command {
	
	/**
	 * 重连五子棋对局用户断线数据命令对象业务处理类的构造方法
	 */
	public WZQNmDsNetUserReBackCommand() {
		// 无业务处理
	}

	/**
	 * 重连五子棋对局用户断线数据命令对象业务处理类业务处理方法
	 * 
	 * @param message 重连五子棋对局用户断线数据命令消息
	 */
	@Override
	@ANNCommand(WZQNMGmReBack.class)
	public void execute(Object message) {
		try {
			WZQNMGmReBack msgobj = (WZQNMGmReBack) message;

			SWZQRmNmGm rmobj = (SWZQRmNmGm) BasicAppUtil.get_Room(msgobj.getRoomid());
			if (rmobj != null) {
				// Compared with the SWZQRmCtGm variant, the last three arguments (fbterrct,
				// actusturn and gmis52chged) are extra. In each pair, the first-user value
				// precedes the second-user one.
				rmobj.dGm_RecGmUsCmBack(msgobj.getLoginUser(), msgobj.isFstusisdsnet(), msgobj.isSctusisdsnet(),
						msgobj.getFstremtm(), msgobj.getSctremtm(), msgobj.getFstsct(), msgobj.getSctsct(),
						msgobj.getFstusdsntcut(), msgobj.getSctusdsntcut(), msgobj.getFbterrct(), msgobj.getActusturn(),
						msgobj.isGmis52chged());
			}
		} catch (Exception e) {
			Log.e("wzq-r-50061", message.toString());
		}
	}

}
