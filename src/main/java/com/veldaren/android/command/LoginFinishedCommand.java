/*
 * Marks the application as initialized once login finishes and starts a heartbeat check. It then
 * stores the user's initialization value on the user and on the main activity, which also starts
 * background media.
 */
package com.veldaren.android.command;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;

import org.ralreren.common.annotation.ANNCommand;

public class LoginFinishedCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		BasicApplication.getInstance().setInitialized(true);
		BasicApplication.getInstance().startHeartBeat(new Runnable() {
			@Override
			public void run() {
				BasicActivity act = BasicApplication.getInstance().getMainActivity();
				if (act != null) {
					int heartBeat = BasicApplication.getInstance().getHeartBeat();
					// A positive counter means the ping from an earlier run is still counted, and
					// if the activity is listening, the connection error is shown and the activity
					// exits. Otherwise the counter is set to 1 before message 2102 is sent.
					if (heartBeat > 0) {
						if (act.isListening()) {
							BasicApplication.getInstance().alert(R.string.errConnection);
							act.doExitOnError();
						}
					}else {
						BasicApplication.getInstance().setHeartBeat(1);
						Message msg = TransformUtil.createMessage(2102, 0, 1);
						act.sendMessage(msg);
					}
				}
			}
		});
		int initialization = ((Integer) message).intValue();
		BasicApplication.getInstance().getUser().setInitialization(initialization);
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			act.setUserInitialized(initialization);
			act.startBackgroundMedia(true);
		}
	}

}
