/*
 * Marks a match finished through updateMatchStage instead of removing it.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A match is over (op 3845): the body is its item action. The row stays and shows stage 99 (over).
 */
public class MatchOverCommand implements Command {

	@Override
	@ANNCommand(String.class)
	public void execute(Object message) {
		try {
			// Turns 0 and an inactive flag go with stage 99. The grid is redrawn only when
			// updateMatchStage returns true.
			if (BasicApplication.getInstance().updateMatchStage((String) message, 99, 0, false)) {
				HallGrid.refresh(BasicActivity.PAGE_MATCH);
			}
		} catch (Exception e) {
			Log.e("r-3845", String.valueOf(message));
		}
	}

}
