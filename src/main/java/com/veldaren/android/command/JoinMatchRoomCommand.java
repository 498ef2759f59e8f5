/*
 * Opens the room described by a join response on the main activity and, when the response carries
 * an item action, switches the match text for early stages.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.room.JoinMatchRoomResponse;

import org.ralreren.common.annotation.ANNCommand;

public class JoinMatchRoomCommand implements Command {

	@Override
	@ANNCommand(JoinMatchRoomResponse.class)
	public void execute(Object message) {
		JoinMatchRoomResponse res = (JoinMatchRoomResponse) message;
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			act.createRoom(res);
			String itemAction = res.getItemAction();
			if (itemAction != null && !"".equals(itemAction)) {
				// The fourth '~'-separated field is read as the stage; for example "a~b~c~25"
				// gives 25, which is below 30, so the text switches.
				int stage = Integer.parseInt(itemAction.split("~")[3]);
				if (stage < 30)
					act.switchMatchText();
			}
		}
	}

}
