/*
 * Profile completion screen that asks for whatever the user's initialization bits say is still
 * missing. The alias is editable only when it starts with '*'. Gender and country appear while bit
 * 0x20 is clear, and a level appears while the bit for the configured chess type is clear.
 * onResume fills the form once per visit, guarded by needInit, and the country and level pickers
 * report back through onActivityResult. onClick validates the form and sends an UpdateRequest on a
 * worker thread, and the reply arrives in onUpdate. needInit also decides whether onPause pauses
 * the main activity's background media.
 */
package com.veldaren.android.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.listener.UpdateUserListener;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.login.UpdateRequest;

public class UpdateActivity extends Activity implements
		View.OnTouchListener,
		RadioGroup.OnCheckedChangeListener,
		UpdateUserListener {

	/**
	 * True until initialize runs. It is set back to true on the back key, on a finished update and
	 * when the application is not initialized, so the next onResume rebuilds the form and onPause
	 * skips pausing media.
	 */
	private boolean needInit = true;
	/**
	 * 1 when the male button is checked, 0 for any other button, as written by onCheckedChanged;
	 * initialize starts it at 1.
	 */
	private int gender;
	/**
	 * Indexes both R.array.countries, which is shown, and R.array.countryIds, which is sent, so
	 * the two arrays must stay the same length and order.
	 */
	private int countryIndex;
	/**
	 * Indexes the level names array and the matching level ids array for the configured chess
	 * type. initialize never resets it, so it starts at 0.
	 */
	private int levelIndex;
	/**
	 * Bit flags copied from LocalUser: 0x20 set means gender and country are known, and bit
	 * 1<<CHESS_TYPE.ordinal() set means the level is known for that chess type.
	 */
	private int initialization;

	/**
	 * Clears needInit first, so a repeated onResume takes the media branch instead of rebuilding
	 * the form.
	 */
	private void initialize() {
		this.needInit = false;
		LocalUser user = BasicApplication.getInstance().getUser();
		String alias = user.getAlias();
		this.initialization = user.getInitialization();

		EditText aliasEdit = (EditText) findViewById(R.id.edit_reg_alias);
		// Only an alias starting with '*' may be replaced. The watcher is added before setText
		// below, so it already runs for the preset text.
		if(alias.startsWith("*")) {
			aliasEdit.setEnabled(true);
			setTipAlias();
			// Set the touch listeners
			aliasEdit.setOnTouchListener(this);
			// Set the textWatchers
			aliasEdit.addTextChangedListener(new AliasWatcher());
		} else {
			// A fixed alias loses both icons and the tip text, and is left read-only.
			aliasEdit.setEnabled(false);
			aliasEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			TextView tv = (TextView) findViewById(R.id.text_reg_alias);
			tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			tv.setText("");
		}
		// In the editable case this triggers AliasWatcher, which shows the delete icon because the
		// preset alias is not empty.
		aliasEdit.setText(alias);

		LinearLayout layoutGender = (LinearLayout) findViewById(R.id.layoutGender);
		LinearLayout layoutCountry = (LinearLayout) findViewById(R.id.layoutCountry);
		// Missing gender and country: both rows are shown with defaults of the first country and
		// male, matching what onClick will send if left untouched.
		if((initialization & 0x20) == 0) {
			layoutGender.setVisibility(View.VISIBLE);
			layoutCountry.setVisibility(View.VISIBLE);
			this.countryIndex = 0;
			setCountryText();
			this.gender = 1;
			RadioButton maleButton = (RadioButton) findViewById(R.id.btn_male);
			maleButton.setChecked(true);
		} else {
			layoutGender.setVisibility(View.GONE);
			layoutCountry.setVisibility(View.GONE);
		}

		LinearLayout layoutLevel = (LinearLayout) findViewById(R.id.layoutLevel);
		// For example, ordinal 0 gives mask 1 and ordinal 3 gives mask 8, so initialization 8
		// hides the level row only for the type with ordinal 3.
		int chessMask = 1<<ServerConfig.CHESS_TYPE.ordinal();
		if((initialization & chessMask) == 0) {
			layoutLevel.setVisibility(View.VISIBLE);
			switch(ServerConfig.CHESS_TYPE) {
			case go:
				setGoLevelText();
				break;
			case cchess:
				setCchessLevelText();
				break;
			case ichess:
				setIchessLevelText();
				break;
			case draughts:
				setDraughtsLevelText();
				break;
			case gobang:
				setGobangLevelText();
				break;
			}
		} else {
			layoutLevel.setVisibility(View.GONE);
		}
	}

	static boolean checkAlias(String alias) {
		// Non-ASCII characters are accepted. ASCII characters must be
		// digits, letters, '_', '-' or '.', and '_', '-' or '.' may not
		// be the first or last character of the alias.
		// An empty alias passes because the loop never runs, but onClick rejects empty input
		// before calling this. A single '_' fails because index 0 is also the last index.
		int lastIndex = alias.length() - 1;
		// Example: "a.b" passes, ".ab" fails at index 0, "ab-" fails at the last index, and "a b"
		// fails because a space is ASCII but not an allowed character.
		for(int i=0; i<=lastIndex; i++) {
			char c = alias.charAt(i);
			// Characters above 127 skip every check, including the rule for the first and last
			// position.
			if(c > 127) {
				continue;
			}
			// This position test runs before the character-class tests, so '_', '-' or '.' at
			// either end is rejected even though they are allowed in the middle.
			if((i == 0 || i == lastIndex)
					&& (c == '_' || c == '-' || c == '.')) {
				return false;
			} else if(c>='0' && c<='9') {
				continue;
			} else if(c>='A' && c<='Z') {
				continue;
			} else if(c>='a' && c<='z') {
				continue;
			} else if(c == '_' || c == '-' || c == '.') {
				continue;
			}
			// Reached by any other ASCII character, such as a space or '@'.
			return false;
		}
		return true;
	}

	/**
	 * countryIndex must lie within the array, or the lookup throws.
	 */
	private void setCountryText() {
		String[] countries = getResources().getStringArray(R.array.countries);
		TextView tv = (TextView) findViewById(R.id.edit_reg_country);
		tv.setText(countries[countryIndex]);
	}

	/**
	 * All five level setters write the same edit_reg_level view using levelIndex; they differ only
	 * in which names array they read.
	 */
	private void setGoLevelText() {
		String[] levels = getResources().getStringArray(R.array.goLevels);
		TextView tv = (TextView) findViewById(R.id.edit_reg_level);
		tv.setText(levels[levelIndex]);
	}

	private void setCchessLevelText() {
		String[] levels = getResources().getStringArray(R.array.cchessLevels);
		TextView tv = (TextView) findViewById(R.id.edit_reg_level);
		tv.setText(levels[levelIndex]);
	}

	private void setIchessLevelText() {
		String[] levels = getResources().getStringArray(R.array.ichessLevels);
		TextView tv = (TextView) findViewById(R.id.edit_reg_level);
		tv.setText(levels[levelIndex]);
	}

	private void setDraughtsLevelText() {
		String[] levels = getResources().getStringArray(R.array.draughtsLevels);
		TextView tv = (TextView) findViewById(R.id.edit_reg_level);
		tv.setText(levels[levelIndex]);
	}

	private void setGobangLevelText() {
		String[] levels = getResources().getStringArray(R.array.gobangLevels);
		TextView tv = (TextView) findViewById(R.id.edit_reg_level);
		tv.setText(levels[levelIndex]);
	}

	private void setTipAlias() {
		TextView tv = (TextView) findViewById(R.id.text_reg_alias);
		tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_blue, 0, 0, 0);
		tv.setText(R.string.tipRegAlias);
	}

	/**
	 * Called from onUpdate when the result is 3008, leaving the alias editable so the user can
	 * retry.
	 */
	private void setDuplicatedAlias() {
		TextView tv = (TextView) findViewById(R.id.text_reg_alias);
		tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
		tv.setText(R.string.errRegDuplicatedAlias);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only touch and gender listeners are set here; the alias listeners wait for initialize,
		// because whether the alias is editable depends on the loaded user.
		setContentView(R.layout.register_adv);

		TextView tv = (TextView) findViewById(R.id.dlg_title);
		tv.setText(ServerConfig.APP_LABEL);
		View v = findViewById(R.id.edit_reg_country);
		v.setOnTouchListener(this);
		v = findViewById(R.id.edit_reg_level);
		v.setOnTouchListener(this);
		RadioGroup genderGroup = (RadioGroup) findViewById(R.id.rGrp_gender);
		genderGroup.setOnCheckedChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Setting needInit here makes onPause skip pausing media.
		if(!BasicApplication.getInstance().isInitialized()) {
			this.needInit = true;
			finish();
			return;
		}

		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act != null) {
			// needInit true means a fresh visit: set dialog mode on the main activity, register
			// this for update replies, and fill the form. Otherwise, for example after returning
			// from a picker, only the background media is restarted.
			if(needInit) {
				act.setDialogOn(true);
				act.setUpdateUserListener(this);
				initialize();
			} else {
				act.startBackgroundMedia(false);
			}
		}
	}

	@Override
	protected void onPause() {
		BasicActivity act = BasicApplication.getInstance().getMainActivity();
		if(act != null) {
			// Media is paused only while the form is live; after back, an update or a finish on an
			// uninitialized app, needInit is already true, so this is skipped.
			if(!needInit) {
				act.pauseBackgroundMedia();
			}
		}
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// requestCode is not checked because both pickers use 1. The "item" extra picks the field
		// instead: 1 is country and 2 to 6 are the five level lists, and any other value is
		// ignored. A missing "index" extra becomes 0.
		if (resultCode == RESULT_OK) {
			int index = intent.getIntExtra("index", 0);
			int item = intent.getIntExtra("item", 0);
			switch(item) {
			case 1:
				this.countryIndex = index;
				setCountryText();
				break;
			case 2:
				this.levelIndex = index;
				setGoLevelText();
				break;
			case 3:
				this.levelIndex = index;
				setCchessLevelText();
				break;
			case 4:
				this.levelIndex = index;
				setIchessLevelText();
				break;
			case 5:
				this.levelIndex = index;
				setDraughtsLevelText();
				break;
			case 6:
				this.levelIndex = index;
				setGobangLevelText();
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Marks the visit as ending, so onPause leaves the media alone and a later onResume
			// rebuilds the form.
			this.needInit = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens the country or level picker, or clears the alias when the
	 * right edge of its edit box is touched.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Reacting only to ACTION_DOWN launches each picker once per touch gesture instead of once
		// per move or up event.
		if(v.getId() == R.id.edit_reg_country &&
			event.getAction() == MotionEvent.ACTION_DOWN) {
			String packageName = BasicApplication.getInstance().getPackageName();
			// The picker is reached by an implicit action made from the package name plus a
			// suffix, and the current index is passed as the "index" extra.
			Intent intent = new Intent(packageName+".CountryActivity");
			intent.putExtra("index", this.countryIndex);
			startActivityForResult(intent, 1);
		} else if(v.getId() == R.id.edit_reg_level &&
			event.getAction() == MotionEvent.ACTION_DOWN) {
			// Same action pattern as the country picker, with a suffix chosen by the configured
			// chess type.
			String action = BasicApplication.getInstance().getPackageName();
			switch(ServerConfig.CHESS_TYPE) {
			case go:
				action += ".GoLevelActivity";
				break;
			case cchess:
				action += ".CchessLevelActivity";
				break;
			case ichess:
				action += ".IchessLevelActivity";
				break;
			case draughts:
				action += ".DraughtsLevelActivity";
				break;
			case gobang:
				action += ".GobangLevelActivity";
				break;
			}
			Intent intent = new Intent(action);
			intent.putExtra("index", this.levelIndex);
			startActivityForResult(intent, 1);
		} else if(v.getId() == R.id.edit_reg_alias) {
			// Touches within 48 pixels of the right edge, where AliasWatcher puts the delete icon,
			// clear the text. For example, width 400 and x 360 gives offset 40 and clears it,
			// while x 300 gives offset 100 and keeps it. This branch checks no action type.
			int width = v.getWidth();
			int x = (int)event.getX();
			int offset = width-x;
			if((offset >= 0) && (offset <= 48)) {
				((EditText) v).setText("");
			}
		} 
		// Returning false leaves the event unconsumed, so the views still get their normal touch
		// handling.
		return false;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(group.getId() == R.id.rGrp_gender) {
			if(checkedId == R.id.btn_male) {
				this.gender = 1;
			} else {
				this.gender = 0;
			}
		}
	}

	public void onClick(View view) {
		if(view.getId() == R.id.btn_register_final) {
			// Stays empty when the alias box is disabled, so a fixed alias is sent as "".
			String alias = "";
			EditText aliasEdit = (EditText) findViewById(R.id.edit_reg_alias);
			if(aliasEdit.isEnabled()) {
				alias = aliasEdit.getText().toString().trim();
				// The empty case is handled here, before checkAlias, because checkAlias would
				// accept an empty string.
				if("".equals(alias)) {
					TextView tv = (TextView) findViewById(R.id.text_reg_alias);
					tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
					tv.setText(R.string.errRegNoAlias);
					return;
				} else if(!checkAlias(alias)) {
					TextView tv = (TextView) findViewById(R.id.text_reg_alias);
					tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reg_red, 0, 0, 0);
					tv.setText(R.string.errRegInvalidAlias);
					return;
				}
			}
			final UpdateRequest req = new UpdateRequest();
			req.setAlias(alias);
			// Gender, country and level are added under the same bit tests initialize used to show
			// their rows, so only fields the user could see are sent.
			if((initialization & 0x20) == 0) {
				req.setGender(gender);
				int[] countryIds = getResources().getIntArray(R.array.countryIds);
				req.setCountryId(countryIds[countryIndex]);
			}
			int chessMask = 1<<ServerConfig.CHESS_TYPE.ordinal();
			if((initialization & chessMask) == 0) {
				int[] levelIds = null;
				switch(ServerConfig.CHESS_TYPE) {
				case go:
					levelIds = getResources().getIntArray(R.array.goLevelIds);
					break;
				case cchess:
					levelIds = getResources().getIntArray(R.array.cchessLevelIds);
					break;
				case ichess:
					levelIds = getResources().getIntArray(R.array.ichessLevelIds);
					break;
				case draughts:
					levelIds = getResources().getIntArray(R.array.draughtsLevelIds);
					break;
				case gobang:
					levelIds = getResources().getIntArray(R.array.gobangLevelIds);
					break;
				}
				// levelIndex must be within the ids array for the current chess type.
				req.setLevel(levelIds[levelIndex]);
			}
			// The write runs on a worker thread rather than the UI thread, and the result comes
			// back later through onUpdate.
			ThreadUtil.execute(new Runnable() {
				@Override
				public void run() {
					Message msg = TransformUtil.createMessage(53, 0, req);
					ChannelHandler.getPlatform().write(msg);
				}
			});
		}
	}

	@Override
	public void onUpdate(int result) {
		switch(result) {
		// 3008 only shows the duplicate-alias error and keeps the screen open. Every other result
		// sets needInit, passes 127 to setUserInitialized and finishes.
		case 3008:
			setDuplicatedAlias();
			break;
		default:
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			if(act != null) {
				act.setUserInitialized(127);
			}
			this.needInit = true;
			finish();
			break;
		}
	}

	/**
	 * Inner class AliasWatcher for the TextWatcher.
	 */
	private final class AliasWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			// Check if the field is enabled or not
			EditText aliasEdit = (EditText) findViewById(R.id.edit_reg_alias);
			// The icons change only while the box is editable, which matches the only case where
			// this watcher is attached.
			if(aliasEdit.isEnabled()) {
				String identity = aliasEdit.getText().toString().trim();
				// Check if the trimmed text is empty
				if("".equals(identity)) {
					// Empty text drops the delete icon and restores the blue tip, while non-empty
					// text puts edt_del at the right edge, the area onTouch treats as a clear
					// button.
					aliasEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					setTipAlias();
				} else {
					aliasEdit.setCompoundDrawablesWithIntrinsicBounds
					(0, 0, R.drawable.edt_del, 0);
				}
			}
		}

		/**
		 * Must create this method since the TextWatcher interface requires that.
		 */
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		/**
		 * Must create this method since the TextWatcher interface requires that.
		 */
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	}

}
