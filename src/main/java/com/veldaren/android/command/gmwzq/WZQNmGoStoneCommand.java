/*
 * Forwards a stone placement from a WZQNMGOSTONE message to the SWZQRmNmGm room it names. Unlike
 * in the SWZQRmCtGm variant, px, py and col sit in a nested WZQStonePosition, which is unpacked
 * before the call.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.gmwzq.WZQNMGOSTONE;
import com.veldaren.android.message.gmwzq.WZQStonePosition;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 五子棋落子位置变更命令对象业务逻辑处理类。
 */
public class WZQNmGoStoneCommand implements Command {
	
	/**
	 * 五子棋落子位置变更命令对象业务处理类的构造方法
	 */
	public WZQNmGoStoneCommand() {
		// 无业务处理
	}

	/**
	 * 五子棋落子位置变更命令对象业务处理类业务处理方法
	 * 
	 * @param message 五子棋落子位置变更命令消息
	 */
	@Override
	@ANNCommand(WZQNMGOSTONE.class)
	public void execute(Object message) {
		try {
			WZQNMGOSTONE msbdyobj = (WZQNMGOSTONE) message;

			SWZQRmNmGm rmobj = (SWZQRmNmGm) BasicAppUtil.get_Room(msbdyobj.getRoomid());
			if (rmobj != null) {
				// A null position would throw on getPx and be logged by the catch rather than
				// passed on.
				WZQStonePosition spsobj = msbdyobj.getStnposition();

				rmobj.dGm_GoStn_Other(msbdyobj.getUserid(), msbdyobj.getLefttime(), msbdyobj.getLeftsct(), spsobj.getPx(),
						spsobj.getPy(), spsobj.getCol());
			}
		} catch (Exception e) {
			Log.e("WZQ-r-50020", message.toString());
		}
	}

}
