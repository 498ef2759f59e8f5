/*
 * Runs the registration form. When the id or alias field loses focus, its value is checked locally
 * and, if it passes, sent to the gate on a background thread; the password fields are checked
 * locally only. The gate's answers come back through the static hooks, which reach the open form
 * through instance and recolor that field's status line. The register button validates all four
 * fields, keeps the id and password in regId and regPwd, and sends them together with the alias. A
 * success answer then uses those two fields to save the account before the form closes.
 */
package com.veldaren.android.register;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldaren.android.action.GateCheckAliasAction;
import com.veldaren.android.action.GateCheckIdAction;
import com.veldaren.android.action.GateRegisterAction;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.FileUtil;
import com.veldaren.android.data.UserPwd;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.handler.ChannelAction;
import com.veldaren.android.handler.ChannelHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers a new account on the gate. The id (a mail address), password, repeated password and
 * alias are checked here; id and alias are also checked on the gate when their field loses
 * focus. On success the account is saved for the login screen and the form closes.
 */
public class RegisterActivity extends Activity implements
		View.OnFocusChangeListener,
		View.OnClickListener {

	// the form on screen, for the gate commands' hooks
	private static RegisterActivity instance;

	/**
	 * These are set only when a register request is sent. A success answer therefore saves the id
	 * and password that were sent, even if the fields were edited afterwards.
	 */
	private String regId;
	private String regPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_main);
		show(R.id.text_reg_id, R.drawable.reg_blue, R.string.tipRegId);
		show(R.id.text_reg_pwd, R.drawable.reg_blue, R.string.tipRegPwd);
		show(R.id.text_reg_pwd2, R.drawable.reg_blue, R.string.tipRegPwd2);
		show(R.id.text_reg_alias, R.drawable.reg_blue, R.string.tipRegAlias);
		findViewById(R.id.edit_reg_id).setOnFocusChangeListener(this);
		findViewById(R.id.edit_reg_pwd).setOnFocusChangeListener(this);
		findViewById(R.id.edit_reg_pwd2).setOnFocusChangeListener(this);
		findViewById(R.id.edit_reg_alias).setOnFocusChangeListener(this);
		findViewById(R.id.btn_register_do).setOnClickListener(this);
		// instance is set only after the views and listeners exist, because the hooks call show()
		// on those views.
		instance = this;
	}

	@Override
	protected void onDestroy() {
		// instance is cleared only if no newer form has replaced it, so closing an old form does
		// not cut off a newer form's answers.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/** Gate answer 304: 0 free, 1 taken, 2 invalid. */
	public static void onCheckId(int result) {
		if (instance != null) {
			// Any code other than 0 or 1 shows the invalid text; for example, code 1 shows the red
			// icon with errRegDuplicatedId.
			instance.show(R.id.text_reg_id, result == 0 ? R.drawable.reg_green : R.drawable.reg_red,
					result == 0 ? R.string.errRegValidId
					: (result == 1 ? R.string.errRegDuplicatedId : R.string.errRegInvalidId));
		}
	}

	/** Gate answer 306: 0 free, 1 taken, 2 invalid. */
	public static void onCheckAlias(int result) {
		if (instance != null) {
			instance.show(R.id.text_reg_alias, result == 0 ? R.drawable.reg_green : R.drawable.reg_red,
					result == 0 ? R.string.errRegValidAlias
					: (result == 1 ? R.string.errRegDuplicatedAlias : R.string.errRegInvalidAlias));
		}
	}

	/** Gate answer 302: 0 ok, 1 busy, 2 duplicated id, 3 duplicated alias. */
	public static void onRegister(int result) {
		if (instance != null) {
			instance.registered(result);
		}
	}

	private void registered(int result) {
		// Code 1 and any code not listed fall through to the busy alert.
		switch (result) {
		case 0:
			// The account is written to the files before the reload flag is raised.
			saveUser(regId, regPwd);
			BasicApplication.getInstance().setReloadLoginList(true);
			// a guest's platform connection stays up
			if (BasicApplication.getInstance().getMainActivity() == null) {
				ChannelHandler.close();
			}
			finish();
			break;
		case 2:
			show(R.id.text_reg_id, R.drawable.reg_red, R.string.errRegDuplicatedId);
			break;
		case 3:
			show(R.id.text_reg_alias, R.drawable.reg_red, R.string.errRegDuplicatedAlias);
			break;
		default:
			BasicApplication.getInstance().alert(R.string.errRegBusy);
			break;
		}
	}

	/**
	 * Stores the account as the login screen does, with its password, and selects it.
	 */
	private void saveUser(String id, String pwd) {
		List<UserPwd> userList = new ArrayList<UserPwd>();
		int pos = -1;
		// Blank user entries are dropped while the list is rebuilt, so pos counts only kept
		// entries. For lines a@x, blank, b@y and id B@Y, the blank line is skipped, pos becomes 1,
		// and b@y keeps its stored casing but gets the new password. If several lines match, each
		// gets the password and pos ends at the last match.
		for (String line : FileUtil.read(ServerConfig.USER_LIST_FILE)) {
			UserPwd up = UserPwd.fromString(line);
			if (!"".equals(up.getUser())) {
				if (id.equalsIgnoreCase(up.getUser())) {
					pos = userList.size();
					up.setPwd(pwd);
				}
				userList.add(up);
			}
		}
		if (pos == -1) {
			pos = userList.size();
			UserPwd up = new UserPwd();
			up.setUser(id);
			up.setPwd(pwd);
			userList.add(up);
		}
		FileUtil.write(ServerConfig.POS_FILE, Integer.valueOf(pos));
		FileUtil.write(ServerConfig.USER_LIST_FILE, UserPwd.getStringList(userList));
	}

	private void show(int textId, int icon, int text) {
		TextView tv = (TextView) findViewById(textId);
		tv.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
		tv.setText(text);
	}

	private String getField(int id) {
		return ((EditText) findViewById(id)).getText().toString().trim();
	}

	private boolean checkId(boolean gate) {
		String id = getField(R.id.edit_reg_id);
		// Only the first '@' is tested. at <= 0 rejects both a missing '@' and one in first place,
		// and a trailing '@' or any space is also rejected, so a@b@c passes.
		int at = id.indexOf('@');
		if ("".equals(id)) {
			show(R.id.text_reg_id, R.drawable.reg_red, R.string.errRegNoId);
			return false;
		} else if (at <= 0 || at == id.length() - 1 || id.indexOf(' ') >= 0) {
			show(R.id.text_reg_id, R.drawable.reg_red, R.string.errRegInvalidId);
			return false;
		}
		// The register click passes false, so the gate is asked to check only on focus loss; a
		// duplicate found at register time comes back in the register answer.
		if (gate) {
			connect(new GateCheckIdAction(id), true);
		}
		return true;
	}

	private boolean checkPwd() {
		// The password is not trimmed, so spaces count toward its length and must also appear in
		// the repeated field.
		String pwd = ((EditText) findViewById(R.id.edit_reg_pwd)).getText().toString();
		if ("".equals(pwd)) {
			show(R.id.text_reg_pwd, R.drawable.reg_red, R.string.errRegNoPwd);
			return false;
		} else if (pwd.length() < 6 || pwd.length() > 16) {
			show(R.id.text_reg_pwd, R.drawable.reg_red, R.string.errRegInvalidPwd);
			return false;
		}
		show(R.id.text_reg_pwd, R.drawable.reg_green, R.string.tipRegPwd);
		return true;
	}

	private boolean checkPwd2() {
		String pwd = ((EditText) findViewById(R.id.edit_reg_pwd)).getText().toString();
		String pwd2 = ((EditText) findViewById(R.id.edit_reg_pwd2)).getText().toString();
		// Two empty fields match here; an empty password is caught by checkPwd instead.
		if (!pwd.equals(pwd2)) {
			show(R.id.text_reg_pwd2, R.drawable.reg_red, R.string.errRegInvalidPwd2);
			return false;
		}
		show(R.id.text_reg_pwd2, R.drawable.reg_green, R.string.tipRegPwd2);
		return true;
	}

	private boolean checkAlias(boolean gate) {
		String alias = getField(R.id.edit_reg_alias);
		if ("".equals(alias)) {
			show(R.id.text_reg_alias, R.drawable.reg_red, R.string.errRegNoAlias);
			return false;
		} else if (!UpdateActivity.checkAlias(alias)) {
			show(R.id.text_reg_alias, R.drawable.reg_red, R.string.errRegInvalidAlias);
			return false;
		}
		if (gate) {
			connect(new GateCheckAliasAction(alias), true);
		}
		return true;
	}

	/**
	 * Runs the action on the gate, off the UI thread. Only a failed register is alerted, as
	 * ChannelHandler keeps the checks silent.
	 */
	private void connect(final ChannelAction action, final boolean silent) {
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// Only an exception thrown by ChannelHandler.connect reaches the catch, where
					// it is logged.
					ChannelHandler.connect(ServerConfig.GATE_SERVER, ServerConfig.GATE_PORT, action);
				} catch (Exception e) {
					Log.e("RegisterActivity", "Gate failed", e);
					if (!silent) {
						BasicApplication.getInstance().alert(R.string.errConnection);
					}
				}
			}
		});
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Nothing runs when a field gains focus. Each time the id or alias field loses focus and
		// its local check passes, a fresh gate check is sent.
		if (!hasFocus) {
			int id = view.getId();
			if (id == R.id.edit_reg_id) {
				checkId(true);
			} else if (id == R.id.edit_reg_pwd) {
				checkPwd();
			} else if (id == R.id.edit_reg_pwd2) {
				checkPwd2();
			} else if (id == R.id.edit_reg_alias) {
				checkAlias(true);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_register_do) {
			// & (not &&) so that every field shows its state
			if (checkId(false) & checkPwd() & checkPwd2() & checkAlias(false)) {
				// The values are read again after validation: the id trimmed, as checkId tested
				// it, and the password raw, as checkPwd tested it.
				regId = getField(R.id.edit_reg_id);
				regPwd = ((EditText) findViewById(R.id.edit_reg_pwd)).getText().toString();
				// The alias is sent trimmed, as checkAlias tested it.
				connect(new GateRegisterAction(regId, regPwd, getField(R.id.edit_reg_alias)), false);
			}
		}
	}

}
