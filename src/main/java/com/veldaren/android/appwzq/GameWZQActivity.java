/*
 * Runs the login screen. onCreate sizes the layout from the screen metrics and loads the saved
 * accounts and last index, and the first onResume disables the buttons while HttpManager fetches
 * server info. onServerInfo configures servers, decides on an update, may show a start screen once
 * per version code, then enables login. Login and guest connect ChannelHandler on a worker thread,
 * and onLogin then saves the identity or re-enables the buttons. The close flag links onResume,
 * onPause and the back key, and userList, userPos and hasUser are shared between the UI thread and
 * worker runnables.
 */
package com.veldaren.android.appwzq;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.veldaren.android.action.GuestLoginAction;
import com.veldaren.android.action.PlatformLoginAction;
import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.FileUtil;
import com.veldaren.android.baseapp.HttpManager;
import com.veldaren.android.baseapp.listener.LoginListener;
import com.veldaren.android.command.BCommandFactoryLoaderImpl;
import com.veldaren.android.data.UserPwd;
import com.veldaren.android.def.LoginType;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.ServerInfo;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.handler.CommandFactoryManager;

import java.util.ArrayList;
import java.util.List;

public class GameWZQActivity extends Activity implements View.OnTouchListener, LoginListener, HttpManager.HttpListener {
	
	/**
	 * Request code for the saved-account list screen, whose result removes deleted names and may
	 * select a new index.
	 */
	private final static int REQ_USER_LIST = 1;
	
	/**
	 * Request code for the start screen; its return writes the current version code to START_FILE.
	 */
	private final static int REQ_START = 2;
	
	/**
	 * Saved accounts from USER_LIST_FILE; entries with an empty user name are dropped on reading.
	 */
	private List<UserPwd> userList;
	
	/**
	 * Index of the account shown in the fields; resetLogin resets it to 0 when out of range, e.g.
	 * index 3 with 2 accounts.
	 */
	private int userPos;
	
	/**
	 * True on a fresh start or when leaving: onResume then refetches server info and onPause
	 * closes the channel. onResume clears it; the back key and a full quit set it.
	 */
	private boolean close = true;
	
	/**
	 * Whether any saved account exists; it gates the left-edge tap that opens the account list and
	 * picks the highlighted or grey user icon.
	 */
	private boolean hasUser;
	
	/**
	 * Set by saveIdentity on its worker thread when the first account is saved, so the next
	 * onResume swaps the identity icon on the UI thread.
	 */
	private boolean redraw = false;
	
	/**
	 * Installed version code, left at 0 if the lookup fails; compared with the server version and
	 * with START_FILE.
	 */
	private int version = 0;
	
	/**
	 * Created at the end of onCreate on the UI thread; onServerInfo posts its UI work through it.
	 */
	private Handler handler;
	
	/**
	 * Becomes true only after server info is handled; until then onResume does not re-enable the
	 * buttons.
	 */
	private boolean canLogin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
        // Sets up the application singleton and command loader before onResume and the click
        // handlers call BasicApplication.getInstance().
        final String packageName = getClass().getPackage().getName();
        BasicApplication.initialize(this.getApplicationContext(), packageName);
        CommandFactoryManager.setLoader(new BCommandFactoryLoaderImpl());
        try {
	        final PackageManager pm = getPackageManager();
	        final PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
	        version = pi.versionCode;
        } catch (Exception e) {
        	Log.e("GameWZQActivity", e.getMessage(), e);
        }
        final DisplayMetrics dm = getResources().getDisplayMetrics();
		final long w = dm.widthPixels;
		final long h = dm.heightPixels;
		// Heights are fractions of the screen height; e.g. h = 1280 gives edit fields 7 * 1280 /
		// 80 = 112 pixels.
		final int editHeight = (int)((7 * h) / 80.0F);
		final ImageView topImageView = (ImageView) this.findViewById(R.id.image_top);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)topImageView.getLayoutParams();
        Bitmap bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.allbk_hd_go);
        // Keeps the image's aspect ratio at full screen width, e.g. a 640x200 bitmap on a
        // 1080-wide screen gets 200 * 1080 / 640 = 337; w is a long, so the product is computed as
        // a long.
        lp.height = (int)((bm.getHeight() * w) / bm.getWidth());
		final ImageView bottomImageView = (ImageView) this.findViewById(R.id.image_bottom);
        lp = (LinearLayout.LayoutParams)bottomImageView.getLayoutParams();
        bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.allbk_bottom);
        lp.height = (int)((bm.getHeight() * w) / bm.getWidth());
        lp.bottomMargin = (int)((83 * h) / 1280.0F);
        		
		final EditText edtId = (EditText) this.findViewById(R.id.edit_identity);
		lp = (LinearLayout.LayoutParams)edtId.getLayoutParams();
		lp.bottomMargin = 2;
		lp.height = editHeight;
        edtId.addTextChangedListener(new IdWatcher());
        edtId.setOnTouchListener(this);
        
        final EditText edtPwd = (EditText) this.findViewById(R.id.edit_password);
        lp = (LinearLayout.LayoutParams)edtPwd.getLayoutParams();
        lp.height = editHeight;
        edtPwd.addTextChangedListener(new PwdWatcher());
        edtPwd.setOnTouchListener(this);
        // For h = 1280 buttons are 5 * 1280 / 64 = 100 high, with 11 * 1280 / 320 = 44 above each.
        int btnHeight = (int)((5 * h) / 64.0F);
        int btnMargin = (int)((11 * h) / 320.0F);
        final Button loginBtn = (Button) this.findViewById(R.id.btn_login);
        lp = (LinearLayout.LayoutParams)loginBtn.getLayoutParams();
        lp.height = btnHeight;
        lp.topMargin = btnMargin; 
        final Button regBtn = (Button) this.findViewById(R.id.btn_register);
        lp = (LinearLayout.LayoutParams)regBtn.getLayoutParams();
        lp.height = btnHeight;
        lp.topMargin = btnMargin; 
        final Button guestBtn = (Button) this.findViewById(R.id.btn_guest);
        lp = (LinearLayout.LayoutParams)guestBtn.getLayoutParams();
        lp.height = btnHeight;
        lp.topMargin = btnMargin;
        
        final CheckBox checkbox = (CheckBox) this.findViewById(R.id.cb_save); 
        BasicAppUtil.setupCheckBox(checkbox, 6.0F);
        // readUserList must come first, since resetLogin reads userList and userPos.
        readUserList();
        resetLogin();
        ServerConfig.APP_LABEL = this.getResources().getString(R.string.app_label);
        handler = new Handler();
	}
	
	@Override
    public void onDestroy() {
		BasicApplication.uninitialize();
		super.onDestroy();
	}
	
	/**
	 * Fills the fields from userList[userPos], or empties them when there are none. The save box
	 * is unchecked only for a user stored without a password; it is checked when a password is
	 * stored or no user is shown.
	 */
	private void resetLogin() {
		String user = "";
	    String pwd = "";
        final EditText edtId = (EditText) this.findViewById(R.id.edit_identity);
        // Uses the email keyboard variant, since ids containing @ are valid.
        edtId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final int size = userList.size();
    	if (size > 0) {
    		if (userPos >= size) {
    			userPos = 0;
    		}
			final UserPwd up = userList.get(userPos); 
			user = up.getUser();
			pwd = up.getPwd();
			hasUser = true;
		}
    	else {
    		hasUser = false;
    	}
    	edtId.setText(user);
        edtId.requestFocusFromTouch();
        final EditText edtPwd = (EditText) this.findViewById(R.id.edit_password);
        edtPwd.setText(pwd);
        final CheckBox checkbox = (CheckBox) this.findViewById(R.id.cb_save); 
        if (!"".equals(user)) {
        	if ("".equals(pwd)) {
        		checkbox.setChecked(false);		        		
        	}
        	else {
        		checkbox.setChecked(true);
        	}
        }
        else {
        	checkbox.setChecked(true);
        }
	}
	
	/**
	 * Rebuilds userList from USER_LIST_FILE, one UserPwd per line, and takes userPos from the
	 * first line of POS_FILE; an empty POS_FILE list leaves userPos as it was.
	 */
	private void readUserList() {
		userList = new ArrayList<UserPwd>();
    	final List<String> users = FileUtil.read(ServerConfig.USER_LIST_FILE);
    	for (String user : users) {
    		final UserPwd u = UserPwd.fromString(user);
    		if (!"".equals(u.getUser())) {
    			userList.add(u);
    		}
    	}
    	final List<String> posList = FileUtil.read(ServerConfig.POS_FILE);
    	if (posList.size() > 0) {
    		userPos = Integer.parseInt(posList.get(0));
    	}
	}
	
	@Override
    protected void onResume() {
		super.onResume();
		BasicApplication.getInstance().setPopActivity(this);
		// When another screen has flagged the saved list as changed, reload it and refill the
		// fields.
		if (BasicApplication.getInstance().isReloadLoginList()) {
			BasicApplication.getInstance().setReloadLoginList(false);
			readUserList();
			resetLogin();
		}
		// First show or after a back press: buttons stay disabled until onServerInfo enables them.
		// Config is loaded from R.raw.server, and app metadata supplies the channel id, debug flag
		// and the URL passed to HttpManager.getServerInfo with this as listener.
		if (close) {
			canLogin = false;
			close = false;
            final Button loginBtn = (Button) this.findViewById(R.id.btn_login);
            loginBtn.setEnabled(false);
            final Button regBtn = (Button) this.findViewById(R.id.btn_register);
            regBtn.setEnabled(false);
            final Button guestBtn = (Button) this.findViewById(R.id.btn_guest);
            guestBtn.setEnabled(false);
	        BasicApplication.getInstance().initConfig(R.raw.server);
    		BasicApplication.getInstance().setFullQuit(false);
            // Any failure here, such as absent metadata, is only logged, and the buttons then stay
            // disabled.
            try {
		        final ApplicationInfo appInfo = getPackageManager().getApplicationInfo(this.getPackageName(),PackageManager.GET_META_DATA);
	            final String channelId = appInfo.metaData.getString("UMENG_CHANNEL");
	            ServerConfig.CHANNEL_ID = channelId;
	            final String debug = appInfo.metaData.getString("DEBUG_MODE");
	            if (debug != null) {
	            	ServerConfig.DEBUG = Boolean.parseBoolean(debug);
	            }
	            final String url = appInfo.metaData.getString("SERVER_URL");
	            HttpManager.getServerInfo(url, this); 
            } catch (Exception e) {
            	Log.e("GameWZQActivity",e.getMessage(), e);
            }
		}
		else {
			// Returning from a screen that asked for a full quit finishes this one too; close is
			// set first so onPause closes the channel.
			if (BasicApplication.getInstance().isFullQuit()) {
				close = true;
				finish();
				return;
			}
			else if (canLogin) {
				final Button loginBtn = (Button) this.findViewById(R.id.btn_login);
		        loginBtn.setEnabled(true);
		        loginBtn.requestFocusFromTouch();
		        final Button guestBtn = (Button) this.findViewById(R.id.btn_guest);
		        guestBtn.setEnabled(true);
		        final Button regBtn = (Button) this.findViewById(R.id.btn_register);
		        regBtn.setEnabled(true);
			}
		}
        // Applies the icon change saveIdentity requested from its worker thread.
        if (redraw) {
        	redraw = false;
            final EditText edtId = (EditText) this.findViewById(R.id.edit_identity);
	        edtId.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edt_user_h, 0, R.drawable.edt_del, 0);
        }
    }
	
	@Override
    protected void onPause() {
		// Only when leaving is the channel closed and the pop activity cleared; while another
		// screen of the app covers this one both stay.
		if (close) {
            ChannelHandler.close();
            BasicApplication.getInstance().setPopActivity(null);
		}
		super.onPause();
    }
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // REQ_USER_LIST returns the names deleted in the list screen and, on RESULT_OK, the chosen
        // index.
        if (requestCode == REQ_USER_LIST) {
	        final Bundle bundle = intent.getExtras();
	        final String[] users = bundle.getStringArray("users");
	        if (users.length > 0) {
	        	for (final String user : users) {
	        		int i = 0;
	        		// Removes every entry whose name matches exactly, e.g. [a, b, b] with b
	        		// deleted leaves [a].
	        		while (i < userList.size()) {
	        			final UserPwd up = userList.get(i);
	        			if (up.getUser().equals(user)) {
	        				// stay on the same index, the next entry has moved into it
	        				userList.remove(i);
	        				continue;
	        			}
	        			i++;
	        		}
	        	}
	        	// With every account gone the left icon turns grey, and the delete icon shows only
	        	// if the field has text.
	        	if (userList.size() <= 0) {
	        		hasUser = false;
		            final EditText edtId = (EditText) this.findViewById(R.id.edit_identity);
		            final String id = edtId.getText().toString().trim();
		            edtId.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edt_user_g, 0, 
		            		("".equals(id)) ? 0 : R.drawable.edt_del, 0);
	        	}
	            // The file is rewritten on a worker thread from the updated userList.
	            ThreadUtil.execute(new Runnable(){
					@Override
					public void run() {
		            	final List<String> users = UserPwd.getStringList(userList);
		            	FileUtil.write(ServerConfig.USER_LIST_FILE, users);
					}
	        	});
	    	}
        }
        else if (requestCode == REQ_START) {
        	// Records that the start screen was seen for this version; the return skips
        	// resetLogin.
        	FileUtil.write(ServerConfig.START_FILE, Integer.valueOf(version));
        	return;
        }
        // The index from the list screen drives resetLogin, which falls back to 0 if it is out of
        // range.
        if (resultCode == RESULT_OK && requestCode == REQ_USER_LIST) {
        	userPos = intent.getIntExtra("index", 0);
	    	resetLogin();
        }
    }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK: {
	        	// Marks the screen as leaving, so onPause closes the channel and a later onResume
	        	// fetches server info again.
	        	close = true;
	        	break;
	        }
	    }
        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * Routes the login, register and guest buttons by view id.
	 */
	public void onClick(View view) {
		final int id = view.getId();
		if (id == R.id.btn_login) {
			onLoginClick(view);
		}
		else if (id == R.id.btn_register) {
			onRegisterClick(view);
		}
		else if (id == R.id.btn_guest) {
			onGuestLoginClick(view);
		}
	}
	
	/**
	 * Opens the register screen by an action name built from the package. Login and guest are
	 * disabled while register stays enabled; onResume re-enables them once canLogin is true.
	 */
	private void onRegisterClick(View view) {
		final String pkg = BasicApplication.getInstance().getPackageName();
		final Intent intent = new Intent(pkg + ".RegisterActivity");
		startActivity(intent);
        final Button loginBtn = (Button) this.findViewById(R.id.btn_login);
        loginBtn.setEnabled(false);
        final Button guestBtn = (Button) this.findViewById(R.id.btn_guest);
        guestBtn.setEnabled(false);
	}
	
	/**
	 * Checks for a trimmed id and a non-empty password, focusing the missing field with a toast,
	 * before disabling the buttons and logging in.
	 */
	private void onLoginClick(View view) {
        final EditText edtId = (EditText) this.findViewById(R.id.edit_identity);
        final String id = edtId.getText().toString().trim();
        if ("".equals(id)) {
        	edtId.requestFocusFromTouch();
        	Toast.makeText(this, R.string.errNoId, Toast.LENGTH_SHORT).show();
        }
        else {
            final EditText edtPwd = (EditText) this.findViewById(R.id.edit_password);
            final String pwd = edtPwd.getText().toString();
            if ("".equals(pwd)) {
            	edtPwd.requestFocusFromTouch();
            	Toast.makeText(this, R.string.errNoPassword, Toast.LENGTH_SHORT).show();
            }
            else {
                final Button loginBtn = (Button) this.findViewById(R.id.btn_login);
                loginBtn.setEnabled(false);
                final Button guestBtn = (Button) this.findViewById(R.id.btn_guest);
                guestBtn.setEnabled(false);
                // An id with @ uses the qipai login type, any other the alias type; e.g. "a@b"
                // goes as qipai, "player1" as alias.
                final String loginType = id.contains("@") ? LoginType.qipai.name() : LoginType.alias.name(); 
                doLogin(loginType, id, pwd);
            }
        }
	}
	
	/**
	 * Connects to platform server 1 with a GuestLoginAction on a worker thread. On any failure the
	 * main activity, if present, exits and a connection alert is shown; the buttons are not
	 * re-enabled here.
	 */
	private void onGuestLoginClick(View view) {
        final Button loginBtn = (Button) this.findViewById(R.id.btn_login);
        loginBtn.setEnabled(false);
        final Button guestBtn = (Button) this.findViewById(R.id.btn_guest);
        guestBtn.setEnabled(false);
        ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
                final GuestLoginAction action = new GuestLoginAction();
                try {
    				final String host = ServerConfig.getPlatformServer(1);
    				final int port = ServerConfig.getPlatformPort(1);
    				ChannelHandler.connect(host, port, action);
                } catch (Exception e) {
                	Log.e("GameWZQActivity","Login Failed", e);
            		final BasicActivity act = BasicApplication.getInstance().getMainActivity();
            		if (act != null) {
            			act.doExit();
            		}
	            	BasicApplication.getInstance().alert(R.string.errConnection);
                }
			}
        });
	}

	/**
	 * Connects to platform server 1 on a worker thread with a PlatformLoginAction carrying the
	 * type, id and password. A thrown error ends in the same exit and alert as guest login.
	 */
	private void doLogin(final String loginType, final String userId, final String key) {
        ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
                final PlatformLoginAction action = new PlatformLoginAction(loginType, userId, key);
                try {
    				final String host = ServerConfig.getPlatformServer(1);
    				final int port = ServerConfig.getPlatformPort(1);
    				ChannelHandler.connect(host, port, action);
                } catch (Exception e) {
                	Log.e("GameWZQActivity","Login Failed", e);
            		final BasicActivity act = BasicApplication.getInstance().getMainActivity();
            		if (act != null) {
            			act.doExit();
            		}
	            	BasicApplication.getInstance().alert(R.string.errConnection);
                }
			}
        });
	}

	/**
	 * Reads the fields and the save box on the UI thread, then updates userList on a worker
	 * thread. A case-insensitive match gets its password stored or cleared per the box; otherwise
	 * a new entry is appended. POS_FILE is always written, but USER_LIST_FILE only when something
	 * changed.
	 */
	private void saveIdentity() {
        final CheckBox checkbox = (CheckBox) this.findViewById(R.id.cb_save);
        final boolean checked = checkbox.isChecked();
        final EditText edtId = (EditText) this.findViewById(R.id.edit_identity);
        final String id = edtId.getText().toString().trim();
        final EditText edtPwd = (EditText) this.findViewById(R.id.edit_password);
        final String pwd = edtPwd.getText().toString();
    	ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
	    		int pos = -1;
	        	boolean write = false;
	        	// Matching ignores case, e.g. "Bob" matches a saved "bob"; with several matches
	        	// pos ends on the last one.
	        	for (int i=0; i<userList.size(); i++) {
	        		final UserPwd up = userList.get(i);
	        		if (id.equalsIgnoreCase(up.getUser())) {
	        			pos = i;
	        			final String pd = up.getPwd();
	        			if (checked) {
		        			if (!pd.equals(pwd)) {
			        			write = true;
			        			up.setPwd(pwd);
		        			}
	        			}
			        	else {
			        		if (!"".equals(pd)) {
			        			write = true;
			        			up.setPwd("");
			        		}
			        	}
	        		}
	        	}
	        	// A new entry is appended, so its index is the old list size.
	        	if (pos == -1) {
	        		write = true;
	        		pos = userList.size();
		        	final UserPwd up = new UserPwd();
		        	up.setUser(id);
		        	if (checked) {
			        	up.setPwd(pwd);
		        	}
		        	else {
		        		up.setPwd("");
		        	}
		        	userList.add(up);
	        	}
	        	userPos = pos;
	        	FileUtil.write(ServerConfig.POS_FILE, Integer.valueOf(userPos));
	        	if (write) {
	            	final List<String> users = UserPwd.getStringList(userList);
	            	FileUtil.write(ServerConfig.USER_LIST_FILE, users);
	        	}
	        	// The first saved account turns the identity icon from grey to highlighted on the
	        	// next onResume.
	        	if (!hasUser) {
	        		hasUser = true;
	        		redraw = true;
	        	}
			}
    	});
	}
	
	@Override
	public void onLogin(boolean islogin) {
		if (islogin) {
			saveIdentity();
		}
		else {
            ChannelHandler.close();
	        final Button loginBtn = (Button) this.findViewById(R.id.btn_login);
	        loginBtn.setEnabled(true);
	        final Button guestBtn = (Button) this.findViewById(R.id.btn_guest);
	        guestBtn.setEnabled(true);
		}
	}
	
	@Override
    public boolean onTouch(View view, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) { 
        	final int pt = (int)e.getX();
            if (hasUser && (pt > 0 && pt < 48) && view.getId() == R.id.edit_identity) {
            	final int len = userList.size();
            	final String[] users = new String[len];
	            for (int i=0; i<len; i++) {
	            	final UserPwd up = userList.get(i);
	            	users[i] = up.getUser();
	            }
		        final String pkg = BasicApplication.getInstance().getPackageName();
                final Intent i = new Intent(pkg + ".LoginListActivity");
                final Bundle bundle = new Bundle();
                bundle.putStringArray("users", users);
                i.putExtras(bundle);
                startActivityForResult(i, REQ_USER_LIST);
            }
            else {
            	final int offset = view.getWidth() - pt;
            	if ((offset >= 0 && offset <= 48)) {
            		if (view.getId() == R.id.edit_identity) {
            			((EditText)view).setText("");
            		}
		            else if (view.getId() == R.id.edit_password) {
            			((EditText)view).setText("");
		            }
            	}
            }
        }
		return false;
	}

	@Override
	public void onServerInfo(final ServerInfo servInfo) {
		if (servInfo != null) {
			ServerConfig.setServer(servInfo.getGate(), servInfo.getPlatforms());
			boolean ignoreUpdate = false;
            try {
		        final ApplicationInfo appInfo = getPackageManager().getApplicationInfo(this.getPackageName(),PackageManager.GET_META_DATA);
		        ignoreUpdate = appInfo.metaData.getBoolean("IGNORE_UPDATE", false);
            } catch (Exception e) {
            	Log.e("GameWZQActivity",e.getMessage(), e);
            }
		    // IGNORE_UPDATE metadata or an up-to-date version code skips the update; e.g.
		    // installed 5 against server 7 marks an update as needed.
		    if (ignoreUpdate || version >= servInfo.getVersion()) {
		    	BasicApplication.getInstance().setNeedUpdate(false);
		    }
		    else {
		    	BasicApplication.getInstance().setNeedUpdate(true);
		    	BasicApplication.getInstance().setServerInfo(servInfo);
		    	// A forced update opens UpgradeDialog and returns, so the login buttons stay
		    	// disabled.
		    	if (servInfo.isForce()) {
			        final String pkg = BasicApplication.getInstance().getPackageName();
		            final Intent i = new Intent(pkg + ".UpgradeDialog");
		            this.startActivity(i);
		            return;
		    	}
		    }
		}
		// UI work is posted to the handler created in onCreate, so it runs on that thread
		// whichever thread delivers this callback.
		handler.post(new Runnable(){
			@Override
			public void run() {
	            boolean isStart = true;
				final List<String> lines = FileUtil.read(ServerConfig.START_FILE);
	        	// A START_FILE version at or above the installed one skips the start screen; e.g.
	        	// stored 4 with version 5 shows it again.
	        	if (lines.size() > 0) {
	        		final int ver = Integer.parseInt(lines.get(0));
	        		if (ver >= version) {
	        			isStart = false;
	        		}
	            }
	            if (isStart) {
			        final String pkg = BasicApplication.getInstance().getPackageName();
		            final Intent i = new Intent(pkg + ".StartWZQActivity");
		            GameWZQActivity.this.startActivityForResult(i, REQ_START);
	            }
	            canLogin = true;
		        final Button loginBtn = (Button) GameWZQActivity.this.findViewById(R.id.btn_login);
		        loginBtn.setEnabled(true);
		        loginBtn.requestFocusFromTouch();
		        final Button regBtn = (Button) GameWZQActivity.this.findViewById(R.id.btn_register);
		        regBtn.setEnabled(true);
		        final Button guestBtn = (Button) GameWZQActivity.this.findViewById(R.id.btn_guest);
		        guestBtn.setEnabled(true);
			}
		});
	}
	
	/**
	 * Keeps the identity icons in step with the text. Empty text shows only the left icon and also
	 * clears the password; otherwise the delete icon appears at the right edge that onTouch
	 * clears.
	 */
	private final class IdWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
            final EditText edtId = (EditText) GameWZQActivity.this.findViewById(R.id.edit_identity);
            // Highlighted user icon when saved accounts exist, grey otherwise.
            final int id = (hasUser) ? R.drawable.edt_user_h : R.drawable.edt_user_g;
	        final String loginId = edtId.getText().toString().trim();
	        if ("".equals(loginId)) {
	        	edtId.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
	            final EditText edtPwd = (EditText) GameWZQActivity.this.findViewById(R.id.edit_password);
	            edtPwd.setText("");

	        }
	        else {
	        	edtId.setCompoundDrawablesWithIntrinsicBounds(id, 0, R.drawable.edt_del, 0);
	        }
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
	}

	/**
	 * Shows the delete icon at the password field's right edge only while it has text.
	 */
	private final class PwdWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
            final EditText edtPwd = (EditText) GameWZQActivity.this.findViewById(R.id.edit_password);
	        final String pwd = edtPwd.getText().toString();
	        if ("".equals(pwd)) {
	        	edtPwd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edt_pwd, 0, 0, 0);
	        }
	        else {
	        	edtPwd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edt_pwd, 0, R.drawable.edt_del, 0);
	        }
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
	}
}
