/*
 * Unpacks every field of the contest start message and passes them in one call to the room's
 * dGm_Start. The room is found by id as in the other game commands, and nothing is kept in this
 * class.
 */
package com.veldaren.android.command.gmcomm;

import android.util.Log;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.command.Command;
import com.veldaren.android.message.common.CmCtGmStart;

import org.ralreren.common.annotation.ANNCommand;

/**
 * Contest-room game start (op 5004).
 */
public class CTGmStartCommand implements Command {

	@Override
	@ANNCommand(CmCtGmStart.class)
	public void execute(Object message) {
		try {
			CmCtGmStart msgobj = (CmCtGmStart) message;
			BasicGameRmSfc rmobj = BasicAppUtil.get_Room(msgobj.getRoomid());
			if (rmobj != null) {
				// The arguments follow dGm_Start's parameter order: sequence id, first user,
				// attached flag, the four time values, judge flag, then goroad and goeatwin.
				// Swapping two values of the same type would still compile.
				rmobj.dGm_Start(msgobj.getGmseqid(), msgobj.getFirstusid(), msgobj.isBlattachgm(),
						msgobj.getTimeall(), msgobj.getTimestep(), msgobj.getTimesecond(),
						msgobj.getTimesecondcount(), msgobj.isBlcansysjudge(), msgobj.getGoroad(),
						msgobj.getGoeatwin());
			}
		} catch (Exception e) {
			Log.e("COM-r-5004", String.valueOf(message));
		}
	}

}
