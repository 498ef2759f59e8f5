/*
 * Answers a play request for the draughts game type from the user whose id it receives.
 * execute(Object) either replies at once with a PlayApplyResult or opens a confirm screen, and
 * execute(int, Intent) then turns that screen's result code into a PlayApplyResult. Both paths
 * send message 40003 through the main activity and skip sending when there is none. The user id is
 * carried from the first call to the second in the "EXT" intent extra.
 */
package com.veldaren.android.command;

import android.app.Activity;
import android.content.Intent;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.def.ConfirmCommand;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.room.PlayApplyResult;

import org.ralreren.common.annotation.ANNCommand;

public class ApplyDPlayCommand implements Command, ConfirmCommand {
    /**
     * Builds the argument for the dialog label as the alias followed by the level text in
     * parentheses, so alias abc with level text L3 gives abc(L3). The level text is looked up with
     * the enum's ordinal, so reordering ChessType would change the value passed.
     */
    private String getText(String userId) {
        LocalUserTip userTip = BasicApplication.getInstance().getUserTip(userId);
        String alias = userTip.getAlias();
        int level = userTip.getLevel();
        String levelStr = BasicAppUtil.get_UserLevel_Show(ChessType.draughts.ordinal(), level);
        return alias + "(" + levelStr + ")";
    }

    @Override
    public void execute(int resultCode, Intent intent) {
        String userId = intent.getStringExtra("EXT");

        PlayApplyResult ret = new PlayApplyResult();
        ret.setUserId(userId);
        // Maps OK to 0, CANCELED to 1 and FIRST_USER to 2; any other code makes no setResult call.
        switch (resultCode) {
            case Activity.RESULT_OK:
                ret.setResult(0);
                break;
            case Activity.RESULT_CANCELED:
                ret.setResult(1);
                break;
            case Activity.RESULT_FIRST_USER:
                ret.setResult(2);
                break;
        }
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null) {
            Message msg = TransformUtil.createMessage(40003, 0, ret);
            act.sendMessage(msg);
        }
    }

    @Override
    @ANNCommand(String.class)
    public void execute(Object message) {
        String userId = (String) message;
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if (act != null) {

            // The checks run in order: an inactive app answers 2, a user who is not playable
            // answers 1, and a failed checkRoomCreation answers 3. The user is asked only when all
            // three checks pass.
            if (!BasicAppUtil.is_AppIsActive()) {
                PlayApplyResult ret = new PlayApplyResult();
                ret.setResult(2);
                ret.setUserId(userId);
                Message msg = TransformUtil.createMessage(40003, 0, ret);
                act.sendMessage(msg);
            } else if (!BasicApplication.getInstance().getUser().isPlayable()) {
                PlayApplyResult ret = new PlayApplyResult();
                ret.setResult(1);
                ret.setUserId(userId);
                Message msg = TransformUtil.createMessage(40003, 0, ret);
                act.sendMessage(msg);
            } else if (act.checkRoomCreation()) {
                String packageName = BasicApplication.getInstance().getPackageName();
                Intent intent = new Intent(packageName + ".SimpleConfirm");
                intent.putExtra("layout", R.layout.apply_g_confirm);
                intent.putExtra("buttons", new int[]{R.id.btn_accept, R.id.btn_refuse});
                intent.putExtra("text", R.string.btnRefuse);

                String text = getText(userId);
                text = act.getResources().getString(R.string.labelPlayApply, text);
                intent.putExtra("label_id", R.id.labelPlayApply);
                intent.putExtra("label_text", text);

                intent.putExtra("command", getClass().getName());
                // execute(int, Intent) reads this same key back to fill the reply's user id.
                intent.putExtra("EXT", userId);
                intent.putExtra("sound", R.raw.snd_invate);
                act.startActivityForResult(intent, 1);
                // Background media is paused only on this branch, after the confirm screen has
                // been started.
                act.pauseBackgroundMedia();
            } else {
                PlayApplyResult ret = new PlayApplyResult();
                ret.setResult(3);
                ret.setUserId(userId);
                Message msg = TransformUtil.createMessage(40003, 0, ret);
                act.sendMessage(msg);
            }

        }
    }
}
