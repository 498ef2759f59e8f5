/*
 * Opens a new, empty gobang room for a room id that arrives as an Integer message. With a main
 * activity present, the room view goes to beforeCreateRoom, ini_RmInfo is called with the id
 * alone, and the room goes to afterCreateRoom.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 创建一个新的五子棋房间。
 */
public class CreateGobangRoomCommand implements Command
{
	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) 
	{
		// Unboxing here throws if the message is null.
		int roomId = (Integer)message;
        SWZQRmNmGm rm = new SWZQRmNmGm();
		View roomView = rm.getRoomView(); 
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if(act != null)
        {
            act.beforeCreateRoom(roomView);
            rm.ini_RmInfo(roomId);
            act.afterCreateRoom(rm);
        }
	}

}
