/*
 * Reacts to a player status message for a match. When the status is 1, it looks up the stored
 * match info, clears its queued flag, and picks a dialog by match type and, for select matches, by
 * registration position. Each dialog is started through the SimpleConfirm action with a layout,
 * buttons and a formatted label. Dialogs that offer a choice are started for result with a nested
 * ConfirmCommand class name under "command" and the item action under "EXT". On RESULT_OK that
 * command reads "EXT" back and sends a queue or register request through the main activity.
 */
package com.veldaren.android.command;

import android.app.Activity;
import android.content.Intent;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalMatchInfo;
import com.veldaren.android.def.ConfirmCommand;
import com.veldaren.android.def.MatchRegisterStatus;
import com.veldaren.android.def.MatchType;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.match.EnterQueueRequest;
import com.veldaren.android.message.match.PlayerStatusMessage;
import com.veldaren.android.message.match.RegisterRequest;

import org.ralreren.common.annotation.ANNCommand;

public class MatchPlayerStatusCommand implements Command {

	/**
	 * Confirm handler for the queue prompt: on RESULT_OK it sends an EnterQueueRequest marked
	 * ready for the item action in "EXT" as message 3863. Any other result, or the lack of a main
	 * activity, sends nothing.
	 */
	public static final class MatchQueueCommand implements ConfirmCommand {

		@Override
		public void execute(int resultCode, Intent intent) {
			if (resultCode == Activity.RESULT_OK) {
				String itemAction = intent.getStringExtra("EXT");
				BasicActivity act = BasicApplication.getInstance().getMainActivity();
				if (act != null) {
					EnterQueueRequest req = new EnterQueueRequest();
					req.setItemAction(itemAction);
					req.setReady(true);
					Message msg = TransformUtil.createMessage(3863, 0, req);
					act.sendMessage(msg);
				}
			}
		}

	}

	/**
	 * Confirm handler for the re-register prompt: on RESULT_OK it sends a RegisterRequest for the
	 * item action in "EXT" with group 0 as message 3816.
	 */
	public static final class MatchRegisterCommand implements ConfirmCommand {

		@Override
		public void execute(int resultCode, Intent intent) {
			if (resultCode == Activity.RESULT_OK) {
				String itemAction = intent.getStringExtra("EXT");
				BasicActivity act = BasicApplication.getInstance().getMainActivity();
				if (act != null) {
					RegisterRequest req = new RegisterRequest();
					req.setItemAction(itemAction);
					req.setGroupId(0);
					Message msg = TransformUtil.createMessage(3816, 0, req);
					act.sendMessage(msg);
				}
			}
		}

	}

	/**
	 * Shows a close-only dialog naming the match for the UP position; nothing is started without a
	 * main activity.
	 */
	private void dealWithUp(String matchName) {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			String packageName = BasicApplication.getInstance().getPackageName();
			Intent intent = new Intent(packageName + ".SimpleConfirm");
			intent.putExtra("layout", R.layout.match_play_end1);
			intent.putExtra("buttons", new int[] { R.id.btn_close });
			intent.putExtra("text", R.string.btnClose);
			String text = act.getString(R.string.labelSelectUp, matchName);
			intent.putExtra("label_id", R.id.labelMatchPlayEnd);
			intent.putExtra("label_text", text);
			act.startActivity(intent);
		}
	}

	/**
	 * Offers the OUT player a choice through an OK/Cancel dialog started for result with request
	 * code 1. The nested MatchRegisterCommand handles the answer, using the item action passed in
	 * "EXT".
	 */
	private void dealWithOut(String matchName, String itemAction) {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			String packageName = BasicApplication.getInstance().getPackageName();
			Intent intent = new Intent(packageName + ".SimpleConfirm");
			intent.putExtra("layout", R.layout.match_play_end2);
			intent.putExtra("buttons", new int[] { R.id.btn_ok, R.id.btn_cancel });
			intent.putExtra("text", R.string.btnCancel);
			String text = act.getString(R.string.labelSelectOut, matchName);
			intent.putExtra("label_id", R.id.labelMatchPlayEnd);
			intent.putExtra("label_text", text);
			intent.putExtra("command", MatchRegisterCommand.class.getName());
			intent.putExtra("EXT", itemAction);
			act.startActivityForResult(intent, 1);
		}
	}

	/**
	 * Used for select matches, where the score already has one decimal. At stage 99, or when the
	 * match is not active, only a close dialog with turns and score is shown. Otherwise an
	 * OK/Cancel dialog lets the player enter the queue through the nested MatchQueueCommand.
	 */
	private void dealWithOn(LocalMatchInfo matchInfo, float score) {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			String matchName = matchInfo.getMatchName();
			String itemAction = matchInfo.getItemAction();
			if (matchInfo.getStage() == 99 || !matchInfo.isActived()) {
				String packageName = BasicApplication.getInstance().getPackageName();
				Intent intent = new Intent(packageName + ".SimpleConfirm");
				intent.putExtra("layout", R.layout.match_play_end1);
				intent.putExtra("buttons", new int[] { R.id.btn_close });
				intent.putExtra("text", R.string.btnClose);
				String text = act.getString(R.string.labelSelectOn, matchName, matchInfo.getTurns(), score);
				intent.putExtra("label_id", R.id.labelMatchPlayEnd);
				intent.putExtra("label_text", text);
				act.startActivity(intent);
			} else {
				String packageName = BasicApplication.getInstance().getPackageName();
				Intent intent = new Intent(packageName + ".SimpleConfirm");
				intent.putExtra("layout", R.layout.match_play_end2);
				intent.putExtra("buttons", new int[] { R.id.btn_ok, R.id.btn_cancel });
				intent.putExtra("text", R.string.btnCancel);
				String text = act.getString(R.string.labelSelectOnQueue, matchName, matchInfo.getTurns(), score);
				intent.putExtra("label_id", R.id.labelMatchPlayEnd);
				intent.putExtra("label_text", text);
				intent.putExtra("command", MatchQueueCommand.class.getName());
				intent.putExtra("EXT", itemAction);
				act.startActivityForResult(intent, 1);
			}
		}
	}

	/**
	 * Used for enter matches with the turn id from the message, and it applies the same stage 99
	 * and active test as the score variant. Both branches format the same labelEnterOnQueue text,
	 * and only the queue branch is started for result.
	 */
	private void dealWithOn(LocalMatchInfo matchInfo, int turnsId) {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if (act != null) {
			String matchName = matchInfo.getMatchName();
			String itemAction = matchInfo.getItemAction();
			if (matchInfo.getStage() == 99 || !matchInfo.isActived()) {
				String packageName = BasicApplication.getInstance().getPackageName();
				Intent intent = new Intent(packageName + ".SimpleConfirm");
				intent.putExtra("layout", R.layout.match_play_end1);
				intent.putExtra("buttons", new int[] { R.id.btn_close });
				intent.putExtra("text", R.string.btnClose);
				String text = act.getString(R.string.labelEnterOnQueue, matchName, turnsId);
				intent.putExtra("label_id", R.id.labelMatchPlayEnd);
				intent.putExtra("label_text", text);
				act.startActivity(intent);
			} else {
				String packageName = BasicApplication.getInstance().getPackageName();
				Intent intent = new Intent(packageName + ".SimpleConfirm");
				intent.putExtra("layout", R.layout.match_play_end2);
				intent.putExtra("buttons", new int[] { R.id.btn_ok, R.id.btn_cancel });
				intent.putExtra("text", R.string.btnCancel);
				String text = act.getString(R.string.labelEnterOnQueue, matchName, turnsId);
				intent.putExtra("label_id", R.id.labelMatchPlayEnd);
				intent.putExtra("label_text", text);
				intent.putExtra("command", MatchQueueCommand.class.getName());
				intent.putExtra("EXT", itemAction);
				act.startActivityForResult(intent, 1);
			}
		}
	}

	@Override
	@ANNCommand(PlayerStatusMessage.class)
	public void execute(Object message) {
		PlayerStatusMessage res = (PlayerStatusMessage) message;
		// Only status 1 is handled; other statuses, and item actions with no stored match info,
		// are ignored.
		if (res.getStatus() == 1) {
			String itemAction = res.getItemAction();
			LocalMatchInfo matchInfo = BasicApplication.getInstance().getMatchInfo(itemAction);
			if (matchInfo != null) {
				String matchName = matchInfo.getMatchName();
				// The queued flag is cleared before any dialog is chosen, whatever the match type.
				matchInfo.setQueued(false);
				if (matchInfo.getMatchType() == MatchType.ENTER_MATCH) {
					dealWithOn(matchInfo, res.getTurnsId());
				} else if (matchInfo.getMatchType() == MatchType.SELECT_MATCH) {
					// The position is stored as the register status first; positions other than
					// ON, UP and OUT are stored but show no dialog.
					matchInfo.setRegisterStatus(res.getPosition());
					switch (res.getPosition()) {
					case MatchRegisterStatus.ON:
						// The float cast keeps the fraction, so a score of 125 becomes 12.5 rather
						// than 12.
						dealWithOn(matchInfo, (float) res.getScore() / 10);
						break;
					case MatchRegisterStatus.UP:
						dealWithUp(matchName);
						break;
					case MatchRegisterStatus.OUT:
						dealWithOut(matchName, itemAction);
						break;
					}
				}
			}
		}
	}

}
