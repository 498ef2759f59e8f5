/*
 * Forwards a WZQNMStnDel52 message to the SWZQRmCtGm room with its room id, giving
 * dGm_GoDel52_Other the user id, lefttime, leftsct and stone index. A null room lookup skips the
 * call, and exceptions are logged with the message and swallowed.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmCtGm;
import com.veldaren.android.message.gmwzq.WZQNMStnDel52;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋落子位置移除命令对象业务逻辑处理类。
 */
public class WZQCtStnDel52Command implements Command {
	
	/**
	 * 五子棋落子位置移除命令对象业务处理类的构造方法
	 */
	public WZQCtStnDel52Command() {
		// 无业务处理
	}

	/**
	 * 五子棋落子位置移除命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋落子位置移除命令消息
	 */
	@Override
	@ANNCommand(WZQNMStnDel52.class)
	public void execute(Object message) {
		try {
			WZQNMStnDel52 msbdyobj = (WZQNMStnDel52) message;

			SWZQRmCtGm rmobj = (SWZQRmCtGm) BasicAppUtil.get_Room(msbdyobj.getRoomid());
			if (rmobj != null) {
				// Stnidx is passed without any bounds check in this command.
				rmobj.dGm_GoDel52_Other(msbdyobj.getUserid(), msbdyobj.getLefttime(), msbdyobj.getLeftsct(),
						msbdyobj.getStnidx());
			}
		} catch (Exception e) {
			Log.e("WZQ-r-52004", message.toString());
		}
	}

}
