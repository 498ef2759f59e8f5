/*
 * Passes a message that resynchronizes both players' disconnect data to the SWZQRmCtGm room named
 * by its room id. A null lookup is ignored, and any exception, including a failed cast, is only
 * logged with the message text.
 */
package com.veldaren.android.command.gmwzq;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.command.Command;
import com.veldaren.android.gmwzq.room.SWZQRmCtGm;
import com.veldaren.android.message.gmwzq.WZQCTGmReBack;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 同步五子棋断线用户数据命令对象业务逻辑处理类。
 */
public class WZQCtDsNetUserReBackCommand implements Command {
	
	/**
	 * 同步五子棋断线用户数据命令对象业务处理类的构造方法
	 */
	public WZQCtDsNetUserReBackCommand() {
		// 无业务处理
	}

	/**
	 * 同步五子棋断线用户数据命令对象业务处理类业务处理方法
	 * 
	 * @param message 变更五子棋断线用户数据命令消息
	 */
	@Override
	@ANNCommand(WZQCTGmReBack.class)
	public void execute(Object message) {
		try {
			WZQCTGmReBack msbdyobj = (WZQCTGmReBack) message;

			SWZQRmCtGm rmobj = (SWZQRmCtGm) BasicAppUtil.get_Room(msbdyobj.getRoomid());
			if (rmobj != null) {
				// Argument order matters: the login user first, then Us1 and Us2 pairs of the
				// disconnect flag, lefttime, leftsct and dsntcut values.
				rmobj.dGm_RecGmUsCmBack(msbdyobj.getLoginUser(), msbdyobj.isUs1isdsnet(), msbdyobj.isUs2isdsnet(),
						msbdyobj.getUs1lefttime(), msbdyobj.getUs2lefttime(), msbdyobj.getUs1leftsct(), msbdyobj.getUs2leftsct(),
						msbdyobj.getUs1dsntcut(), msbdyobj.getUs2dsntcut());
			}
		} catch (Exception e) {
			Log.e("WZQ-r-52019", message.toString());
		}
	}

}
