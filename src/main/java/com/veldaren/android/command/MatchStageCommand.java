/*
 * Copies a match's new stage, turns and active flag into BasicApplication and redraws the match
 * page on a change.
 */
package com.veldaren.android.command;

import android.util.Log;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.MatchStageMessage;

import org.ralreren.common.annotation.ANNCommand;

/**
 * A match moved to another stage (op 3811).
 */
public class MatchStageCommand implements Command {

	@Override
	@ANNCommand(MatchStageMessage.class)
	public void execute(Object message) {
		try {
			MatchStageMessage res = (MatchStageMessage) message;
			// The grid is redrawn only when updateMatchStage returns true.
			if (BasicApplication.getInstance().updateMatchStage(res.getItemAction(),
					res.getStage(), res.getTurns(), res.isActived())) {
				HallGrid.refresh(BasicActivity.PAGE_MATCH);
			}
		} catch (Exception e) {
			Log.e("r-3811", String.valueOf(message));
		}
	}

}
