/*
 * The body is only the room id; the room found for it is told through dGm_RecDbDisnet, and one
 * handler serves both ops.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Both players are gone (ops 830 and 1205): the body is the room id.
 */
public class GmDbUserDisnetCommand implements Command {

	@Override
	@ANNCommand(Integer.class)
	public void execute(Object message) {
		try {
			// A null body throws on unboxing and is logged like a wrong type; the log tag is the
			// same for either op.
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(((Integer) message).intValue());
			if (rmobj != null) {
				rmobj.dGm_RecDbDisnet();
			}
		} catch (Exception e) {
			Log.e("COM-r-830", String.valueOf(message));
		}
	}

}
