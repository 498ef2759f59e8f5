/*
 * Shows a prize dialog for a player who finished a match stage in position 1 or 2. The dialog is
 * built from the match id in the item action, the medal count and the reward. Nothing is shown
 * without a main activity, for other positions, or when the medal count is not positive.
 */
package com.veldaren.android.command;

import android.content.Intent;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.message.match.PStageInfo;

import org.ralreren.common.annotation.ANNCommand;

public class PSMatchStageInfoCommand implements Command {

	@Override
	@ANNCommand(PStageInfo.class)
	public void execute(Object message) {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			PStageInfo stage = (PStageInfo) message;
			int position = stage.getPosition();
			if (position < 1 || position > 2)
				return;
			String itemAction = stage.getItemAction();
			// The fifth '~'-separated field is the match id; for example "a~b~c~d~12" gives 12.
			String[] values = itemAction.split("~");
			int matchId = Integer.parseInt(values[4]);
			String text;
			if (position == 1) {
				int reward = Integer.parseInt(stage.getReward());
				int diamond = stage.getMedals();
				if (diamond <= 0) {
					return;
				}
				// A reward of zero picks the one-amount text; otherwise the reward is shown as a
				// second amount. For example, position 2 with 5 medals and reward "0" uses
				// labelPSSecond1 with the match id and the currency text for 5.
				if (reward == 0) {
					String diamondStr = BasicAppUtil.getCurrencyText(diamond);
					text = act.getString(R.string.labelPSChampion1, matchId, diamondStr);
				} else {
					String diamondStr = BasicAppUtil.getCurrencyText(diamond);
					String copperStr = BasicAppUtil.getCurrencyText(reward);
					text = act.getString(R.string.labelPSChampion2, matchId, diamondStr, copperStr);
				}
			} else {
				int reward = Integer.parseInt(stage.getReward());
				int diamond = stage.getMedals();
				if (diamond <= 0) {
					return;
				}
				if (reward == 0) {
					String diamondStr = BasicAppUtil.getCurrencyText(diamond);
					text = act.getString(R.string.labelPSSecond1, matchId, diamondStr);
				} else {
					String diamondStr = BasicAppUtil.getCurrencyText(diamond);
					String copperStr = BasicAppUtil.getCurrencyText(reward);
					text = act.getString(R.string.labelPSSecond2, matchId, diamondStr, copperStr);
				}
			}
			String packageName = BasicApplication.getInstance().getPackageName();
			Intent intent = new Intent(packageName + ".SimpleConfirm");
			intent.putExtra("layout", R.layout.ps_match_info);
			intent.putExtra("buttons", new int[] { R.id.btn_close });
			intent.putExtra("text", R.string.btnClose);
			intent.putExtra("label_id", R.id.labelPSMatchInfo);
			intent.putExtra("label_text", text);
			act.startActivity(intent);
		}
	}

}
