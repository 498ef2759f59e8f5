/*
 * Forwards a stone placement from a WZQCTGOSTONE message to the SWZQRmCtGm room it names. If no
 * room is found, the message is dropped. A failed cast or any other exception is logged under a
 * fixed tag with the message text and is not rethrown.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmCtGm;
import com.veldaren.android.message.gmwzq.WZQCTGOSTONE;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋落子位置变更命令对象业务逻辑处理类。
 */
public class WZQCtGoStoneCommand implements Command {
	
	/**
	 * 五子棋落子位置变更命令对象业务处理类的构造方法
	 */
	public WZQCtGoStoneCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋落子位置变更命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋落子位置变更命令消息
	 */
	@Override
	@ANNCommand(WZQCTGOSTONE.class)
	public void execute(Object message) {
		try {
			WZQCTGOSTONE msbdyobj = (WZQCTGOSTONE) message;

			SWZQRmCtGm rmobj = (SWZQRmCtGm) BasicAppUtil.get_Room(msbdyobj.getRoomid());
			if (rmobj != null) {
				// Coordinates px, py and col come straight from the message, with no range check
				// here.
				rmobj.dGm_GoStn_Other(msbdyobj.getUserid(), msbdyobj.getLefttime(), msbdyobj.getLeftsct(), msbdyobj.getPx(),
						msbdyobj.getPy(), msbdyobj.getCol());
			}
		} catch (Exception e) {
			Log.e("WZQ-r-52002", message.toString());
		}
	}

}
