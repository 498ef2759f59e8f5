/*
 * Handles the result of quick matching, where the message is the matched room id. A non-positive
 * id shows an error. Otherwise the client switches to the room if it is already open, or else
 * sends a join request, provided the room limit allows another room.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.room.JoinRoomRequest;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 快速配对请求的Command。
 */
public class FastCoupleCommand implements Command
{
	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) 
	{
		int roomId = (Integer)message;
		// For example, 0 or -1 means no match and alerts errFastCouple; a null message throws at
		// the unboxing above.
		if(roomId <= 0)
		{
			BasicApplication.getInstance().alert(R.string.errFastCouple);
		}
		else
		{
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			// switch2Room returning true means the room was already open, so no request is sent;
			// with no main activity nothing happens.
			if(act != null && !act.switch2Room(roomId))
			{
				// If checkRoomCreation refuses another room, the errRoomLimit alert replaces the
				// join request.
				if(!act.checkRoomCreation())
				{
					BasicApplication.getInstance().alert(R.string.errRoomLimit);
				}
				else
				{
					JoinRoomRequest req = new JoinRoomRequest();
					req.setRoomId(roomId);
					Message msg = TransformUtil.createMessage(904, 0, req);
					act.sendMessage(msg);
				}
			}
		}
	}

}
