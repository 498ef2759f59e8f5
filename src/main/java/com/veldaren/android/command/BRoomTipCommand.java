/*
 * Opens a gobang room announced by a room tip, filling it only with the room id, grade flag, owner
 * and rival. When a main activity exists, the view goes to beforeCreateRoom, the room is
 * initialized and passed to afterCreateRoom, and only after that is the activity's grade queue
 * cancelled.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.room.RoomTip;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 创建一个新的五子棋房间。
 */
public class BRoomTipCommand implements Command
{
	@Override
	@ANNCommand(RoomTip.class)
	public void execute(Object message) 
	{
		RoomTip tip = (RoomTip)message;
        SWZQRmNmGm rm = new SWZQRmNmGm();
        View roomView = rm.getRoomView();
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if(act != null)
        {
            act.beforeCreateRoom(roomView);
            rm.ini_RmInfo(tip.getRoomId(), tip.isGrade(), tip.getRoomOwner(), tip.getRoomRival());
            act.afterCreateRoom(rm);
            act.cancelGradeQueue();
        }
	}

}
