/*
 * onCreate shows each checkbox from the current LocalUser and only then listens to it. Every later
 * toggle updates the one matching flag, builds a message from user.getSetting() and hands the
 * write to ThreadUtil.send; the return button just finishes.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.Operation;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;

/**
 * The user's settings: background music, move sounds, countdown voice and accepting
 * invitations, kept in the LocalUser flags and sent to the platform (op 204) at each change,
 * which gives them back at the next login. The music is applied when the board resumes.
 */
public class SettingActivity extends Activity implements
		CompoundButton.OnCheckedChangeListener,
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		LocalUser user = BasicApplication.getInstance().getUser();
		setCheck(R.id.chk_background_media, user.isBackgroundMediaOn());
		setCheck(R.id.chk_play_media, user.isPlayMediaOn());
		setCheck(R.id.chk_second_media, user.isSecondMediaOn());
		setCheck(R.id.chk_playable, user.isPlayable());
		findViewById(R.id.btn_return).setOnClickListener(this);
	}

	private void setCheck(int id, boolean checked) {
		CheckBox cb = (CheckBox) findViewById(id);
		cb.setChecked(checked);
		// The listener is attached after setChecked, so filling in the boxes sends nothing.
		cb.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean checked) {
		LocalUser user = BasicApplication.getInstance().getUser();
		int id = view.getId();
		// A view id that matches none of these changes no flag but still sends the current
		// setting.
		if (id == R.id.chk_background_media) {
			user.setBackgroundMediaOn(checked);
		} else if (id == R.id.chk_play_media) {
			user.setPlayMediaOn(checked);
		} else if (id == R.id.chk_second_media) {
			user.setSecondMediaOn(checked);
		} else if (id == R.id.chk_playable) {
			user.setPlayable(checked);
		}
		// Built here on the UI thread, so it carries the state as of this change even if the write
		// happens later; its body is whatever getSetting returns, not only the changed flag.
		final Message msg = TransformUtil.createMessage(Operation.R_USER_SETTING, 0, user.getSetting());
		ThreadUtil.send(new Runnable() {
			@Override
			public void run() {
				ChannelHandler.getPlatform().write(msg);
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_return) {
			finish();
		}
	}

}
