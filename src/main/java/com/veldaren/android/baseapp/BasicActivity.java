/*
 * Hosts the game lobby: a ViewFlipper whose first two children are fixed pages and whose later
 * children hold one view per joined room, a five-button top tab strip that shows a sliding window
 * over those children, and a bottom grid that lists either rooms or matches. onResume builds the
 * UI whenever initialized is false and then sends the login request; later resumes only restart
 * background music. User actions become Messages handed to the abstract sendMessage, and
 * subclasses add room views through beforeCreateRoom followed by afterCreateRoom. Confirmation
 * dialogs return a ConfirmCommand class name that onActivityResult instantiates, and the nested
 * commands reach this instance through BasicApplication's main-activity reference, which also
 * backs the static helpers.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.media.AsyncPlayer;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.ViewFlipper;

import com.umeng.analytics.game.UMGameAgent;
import com.veldaren.android.baseapp.listener.UpdateUserListener;
import com.veldaren.android.baseapp.match.MatchInfoActivity;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.def.ConfirmCommand;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.common.QueueGradeRequest;
import com.veldaren.android.message.match.ApplyPScoreRequest;
import com.veldaren.android.message.match.CancelPScoreRequest;
import com.veldaren.android.message.room.CreateRoomRequest;
import com.veldaren.android.message.room.JoinMatchRoomResponse;
import com.veldaren.android.message.room.JoinRoomRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

// main activity for each game application.
public abstract class BasicActivity extends Activity implements AdapterView.OnItemClickListener {
	
	// 游戏菜单界面，0表示房间列表
	public static final int PAGE_ROOM = 0;

	// 游戏菜单界面，1表示比赛列表
	public static final int PAGE_MATCH = 1;
	
	// key for parameters
	public static final String KEY_USER_ID = "userId";
	
	/**
	 * Boolean intent extra; when true the session is a guest login, which changes the default
	 * page, the login message and what the board buttons do.
	 */
	public static final String KEY_GUEST = "guest";
	
	// 第一个局部画面
	private static final int PRIME_BOARD_COUNT = 2;
	
	// 画面上的tab总量
	private static final int TAB_COUNT = 5;
	
	/**
	 * Display density, 1.0 until iniMnRes reads the real value; shared statically like the other
	 * screen metrics.
	 */
	private static float desty = 1.0f;
	
	private static int screenWidth;
	
	private static int screenHeight;
	
	/**
	 * Height left for the flipper pages: the full screen height after iniMnRes, then reduced by
	 * the top tab strip height in setTabs.
	 */
	private static int frameHeight;
	
	// 资源文件集
	private List<Bitmap> bmpRes = new ArrayList<Bitmap>();
	
	/**
	 * Prefix of android.resource URIs for this package, set in iniMnRes; a raw resource id
	 * appended to it gives a playable URI, so playSoundAfct and get_UriWithResid depend on
	 * iniMnRes having run.
	 */
	private static String SDVD_URI_PFX;
	
	/**
	 * The five top tab buttons, filled by setTabs in screen order; setBoard relabels and restyles
	 * them, so setTabs has to run before any setBoard call.
	 */
	private Button[] buttons = new Button[TAB_COUNT];
	
	/**
	 * Rooms in the same order as their views in the flipper: room i sits at flipper child i +
	 * PRIME_BOARD_COUNT.
	 */
	private List<BasicGameRmSfc> roomList = new ArrayList<BasicGameRmSfc>();
	
	// tab偏移量
	private int tabOffset = 0;
	
	// 标签索引
	private int tabIndex = 0;
	
	// 原生标签索引
	private int oriIndex;
	
	/**
	 * Holds all pages; after setBoard the displayed child is tabOffset + tabIndex, where tabOffset
	 * is the first child covered by the tab strip and tabIndex is the highlighted button within
	 * it.
	 */
	private ViewFlipper flipper;
	
	// 标签点击事件
	private TopTabButtonClickListener topListener = new TopTabButtonClickListener();
	/**
	 * Shared by both bottom tabs; it switches hallPage between the room grid and the match grid.
	 */
	private BottomTabButtonClickListener buttomListener = new BottomTabButtonClickListener();
	
	// 棋盘手势事件
	private GestureDetector boardDetector;
	
	/**
	 * Plays short effect sounds away from the calling thread; created once in iniMnRes.
	 */
	private AsyncPlayer sdvdPlayer;
	
	/**
	 * Looping background music, created lazily by startBackgroundMedia and released in
	 * clearReferences or when the user turns music off.
	 */
	private MediaPlayer mediaPlayer;
	
	/**
	 * Either PAGE_ROOM or PAGE_MATCH; only the grid setter matching this value installs an
	 * adapter.
	 */
	private int hallPage;
	
	// 是否在重新取得登录消息状态下
	private boolean initialized = false;
	
	/**
	 * Read from the KEY_GUEST extra during first-time setup in onResume.
	 */
	private boolean guest;
	
	// 菜单界面
	private boolean inGradeQueue;
	
	/**
	 * Flipped only by switchMatchText; matchQueue reads it to choose between applying and
	 * cancelling.
	 */
	private boolean inMatchQueue;
	
	/**
	 * True from onResume until an exit path clears it; exposed through isListening.
	 */
	private boolean listening;
	
	/**
	 * Set by the exit paths when the application had not reached its initialized state, so the
	 * following onPause reports a failed login level.
	 */
	private boolean loginFailed;
	
	/**
	 * True from onPause until the next onResume; exposed through isPaused.
	 */
	private boolean paused;
	
	/**
	 * Set through setDialogOn; while true, the delayed pause scheduled in onPause leaves the music
	 * playing.
	 */
	private boolean dialogOn;
	
	/**
	 * True asks for a full quit on exit; doSwitch clears it to log out instead, and a cancelled
	 * ExitCommand sets it back.
	 */
	private boolean fullQuit;
	
	/**
	 * Marks a first back press whose 200 ms window is still open; a second press inside the window
	 * opens the exit dialog.
	 */
	private boolean backPressed;
	
	/**
	 * Pending BackCommand from a single back press; cancelled by a second press or by onResume.
	 */
	private Future<?> backFuture;
	
	/**
	 * Pending music pause scheduled in onPause; onResume cancels it so a short pause does not stop
	 * the music.
	 */
	private Future<?> mediaFuture;
	
	private UpdateUserListener updateUserListener;
	
	/**
	 * Returns the density captured by iniMnRes, or 1.0 before it runs.
	 */
	public static float getDestny() {
		return desty;
	}
	
	
	public static int getScreenWidth() {
		return screenWidth;
	}
	
	
	public static int getScreenHeight() {
		return screenHeight;
	}
	
	
	/**
	 * Screen height minus the top tab strip once setTabs has run; before that it equals the full
	 * screen height.
	 */
	public static int getFrameHeight() {
		return frameHeight;
	}


	/**
	 * Reads the bitmap list of whichever instance BasicApplication has registered as main
	 * activity, not necessarily the caller's.
	 */
	public static List getBitmapRes() {
		return BasicApplication.getInstance().getMainActivity().bmpRes;
	}
	
	
	/**
	 * True when either Chinese locale check below passes.
	 */
	public static boolean isLocalChn() {
		return isLocalzhCN() || isLocalzhTW();
	}

	
	/**
	 * Compares only the country of the default locale with the countries of four Locale constants;
	 * language is not examined.
	 */
	public static boolean isLocalzhCN() {
		Locale locobj = Locale.getDefault();
		String lcstr = locobj.getCountry();
		
		return lcstr.equals(Locale.CHINA.getCountry()) || lcstr.equals(Locale.PRC.getCountry())
			|| lcstr.equals(Locale.SIMPLIFIED_CHINESE.getCountry())
			|| lcstr.equals(Locale.CHINESE.getCountry());
	}

	
	public static boolean isLocalzhTW() {
		Locale locobj = Locale.getDefault();
		String lcstr = locobj.getCountry();
		// The country must match, and the default Locale must also be one of the two constants by
		// reference (==), so an equal but separately built Locale fails this test.
		return (lcstr.equals(Locale.TAIWAN.getCountry()) || lcstr.equals(Locale.TRADITIONAL_CHINESE.getCountry()))
			&& (locobj == Locale.TAIWAN || locobj == Locale.TRADITIONAL_CHINESE);
	}


	/**
	 * Multiplies by display density and adds 0.5 before truncating, which rounds non-negative
	 * values to nearest: 11 dp at density 1.5 gives 16.5 + 0.5 = 17 px.
	 */
	public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
	}


	/**
	 * Inverse of dip2px with the same rounding: 17 px at density 1.5 gives 11.33 + 0.5, truncated
	 * to 11 dp.
	 */
	public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
	}
	
	
	// 播放sound resource
	public static void playSoundAfct(int resid) {
		// Builds an android.resource URI from the prefix and raw resource id; any exception, such
		// as no registered main activity, is swallowed and the sound is simply skipped.
		String sduri = SDVD_URI_PFX + resid;
		try {
			BasicActivity mainActivity = BasicApplication.getInstance().getMainActivity();
			mainActivity.sdvdPlayer.play(mainActivity.getApplicationContext(), Uri.parse(sduri), false, AudioManager.STREAM_MUSIC);
		} catch (Exception e) {
		}
	}
	
	
	// 由resid取得Uri
	public static Uri get_UriWithResid(int resid) {
		// Same URI scheme as playSoundAfct, for callers that play the resource themselves.
		String sduri = SDVD_URI_PFX + resid;
		
		return Uri.parse(sduri);
	}
	
		
	/**
	 * Subclass hook run by doExit after the logout message and the 500 ms wait, before references
	 * are cleared.
	 */
	protected abstract void onExit();

	
	/**
	 * Subclass hook run once from iniMnRes, after the statics are set and this instance is
	 * registered.
	 */
	protected abstract void initResource();
	
	
	/**
	 * Every request built in this class goes out through this subclass method.
	 */
	public abstract void sendMessage(Message msg);
	
	
	public abstract void createRoom(JoinMatchRoomResponse rsp);
	
	
	/**
	 * Sends its fixed request only while a flipper slot is free; otherwise it alerts the room
	 * limit and sends nothing.
	 */
	private void fastCouple() {
		if (checkRoomCreation()) {
			Message msg = TransformUtil.createMessage(
			                  88,
			                  0,
			                  0);
			sendMessage(msg);
		} else {
			BasicApplication app = BasicApplication.getInstance();
			app.alert(R.string.errRoomLimit);
		}
	}
	
	
	// 进行等级对战
	private void gradeQueue() {
		QueueGradeRequest req = new QueueGradeRequest();
		req.setChessType(ServerConfig.CHESS_TYPE.ordinal());
		// Sends op 2 while already queued and op 1 otherwise, then flips inGradeQueue, so the flag
		// names the state just requested.
		req.setOp(inGradeQueue ? 2 : 1);
		Message msg = TransformUtil.createMessage(
							20,
							0,
							req);
		sendMessage(msg);
		// The flag changes without waiting for any reply; the tip appears only on entering the
		// queue, and the button label follows the new flag.
		inGradeQueue = !inGradeQueue;
		
		if (inGradeQueue) {
			BasicApplication app = BasicApplication.getInstance();
			app.alert(R.string.labelGradeQueueTip);
		}
		setGradeQueueText();
	}
	
	
	/**
	 * Flips the flag back only when it is set, so calling this while not queued does nothing.
	 */
	public void cancelMatchQueueText() {
		if (inMatchQueue) {
			switchMatchText();
		}
	}
	
	
	// 进行尊者榜匹配
	private void matchQueue() {
		// Chooses cancel or apply from inMatchQueue but leaves the flag unchanged; it changes only
		// through switchMatchText.
		if (inMatchQueue) {
			// 取消匹配
			CancelPScoreRequest req = new CancelPScoreRequest();
			req.setGameType(ServerConfig.CHESS_TYPE.ordinal());
			req.setUserId(BasicApplication.getInstance().getUser().getUserId());
			Message msg = TransformUtil.createMessage(
					3553,
					0,
					req);
			sendMessage(msg);
		} else {
			// 进行匹配
			ApplyPScoreRequest req = new ApplyPScoreRequest();
			req.setGameType(ServerConfig.CHESS_TYPE.ordinal());
			req.setUserId(BasicApplication.getInstance().getUser().getUserId());
			Message msg = TransformUtil.createMessage(
					3551,
					0,
					req);
			sendMessage(msg);
		}
	}
	
	
	private void createRoom() {
		if (checkRoomCreation()) {
			int op = 0;
			// Picks the create-room message code from ServerConfig.CHESS_TYPE; a type outside the
			// five cases sends code 0.
			switch (ServerConfig.CHESS_TYPE) {
			case go:
				op = 903;
				break;
			case cchess:
				op = 20200;
				break;
			case ichess:
				op = 30200;
				break;
			case draughts:
				op = 40100;
				break;
			case gobang:
				op = 50100;
				break;
			default:
			}
			Message msg = TransformUtil.createMessage(
			                  op,
			                  0,
			                  new CreateRoomRequest());
			sendMessage(msg);
		} else {
			BasicApplication app = BasicApplication.getInstance();
			app.alert(R.string.errRoomLimit);
		}
	}
	
	
	/**
	 * Opens the settings screen through an implicit intent whose action is the package name plus a
	 * suffix; an activity must answer that action or startActivity throws
	 * ActivityNotFoundException.
	 */
	private void doSetting() {
		String packageName = BasicApplication.getInstance().getPackageName();
		Intent intent = new Intent(packageName + ".SettingActivity");
		startActivity(intent);
	}


	/**
	 * Same intent scheme as doSetting, for the user info update screen.
	 */
	private void doUpdate() {
		String packageName = BasicApplication.getInstance().getPackageName();
		Intent intent = new Intent(packageName + ".UpdateActivity");
		startActivity(intent);
	}
	
	
	// 初始化资源
	private void iniMnRes() {
		// Runs only while initialized is false, which holds for every freshly created instance.
		if (!initialized) {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			
			screenWidth = dm.widthPixels;
			// no orientation 
			screenHeight = frameHeight = dm.heightPixels;
			
			desty = dm.density;
			
			SDVD_URI_PFX = "android.resource://" + this.getPackageName() + "/";
			
			sdvdPlayer = new AsyncPlayer(ServerConfig.APP_LABEL);
			
			BasicApplication bapp = BasicApplication.getInstance();
			// Registration comes before initResource so that static helpers such as getBitmapRes
			// already resolve to this instance while the subclass loads its resources.
			bapp.setMainActivity(this);
			
			// 由子类初始化资源
			initResource();
		}
	}
	
	
	// 清除持有的相关引用
	private void clearReferences() {
		BasicApplication bapp = BasicApplication.getInstance();
		BasicActivity currActivity = bapp.getMainActivity();
		// Unregisters only when this instance is still the registered one, so a newer main
		// activity stays registered.
		if (currActivity != null && currActivity.equals(this)) {
			bapp.setMainActivity(null);
		}
		
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	
	/**
	 * Shows the cancel label while queued and the normal label otherwise.
	 */
	private void setGradeQueueText() {
		Button button = (Button) findViewById(R.id.btn_board_grade);
		if (inGradeQueue) {
			button.setText(R.string.board_grade_cancel);
		} else {
			button.setText(R.string.board_grade);
		}
	}
	
	
	/**
	 * Same pattern as setGradeQueueText, driven by inMatchQueue.
	 */
	private void setMatchQueueText() {
		Button button = (Button) findViewById(R.id.btn_board_match);
		if (inMatchQueue) {
			button.setText(R.string.board_match_cancel);
		} else {
			button.setText(R.string.board_match);
		}
	}
	
	
	private void setBoard() {
		// 设置Tab分页标题
		int startIndex = 0;
		// Offset 0 shows both fixed pages in buttons 0 and 1, offset 1 shows only the second fixed
		// page in button 0, and larger offsets give every button to rooms.
		if (tabOffset == 0) {
			buttons[0].setText(R.string.board_info);
			buttons[1].setText(R.string.board);
			startIndex = 2;
		} else if (tabOffset == 1) {
			buttons[0].setText(R.string.board);
			startIndex = 1;
		}
		
		int roomSize = roomList.size();
		// Button i shows room pos - PRIME_BOARD_COUNT or is hidden past the end: with offset 0 and
		// two rooms, buttons 2 and 3 show rooms 0 and 1 and button 4 is invisible.
		for (int i = startIndex; i < TAB_COUNT; i++) {
			int pos = tabOffset + i;
			if (pos - PRIME_BOARD_COUNT < roomSize) {
				BasicGameRmSfc rm = roomList.get(pos - PRIME_BOARD_COUNT);
				int roomId = rm.getRm_num();
				String name = roomId + getResources().getString(R.string.labelRoomTitle);
				buttons[i].setText(name);
				buttons[i].setVisibility(View.VISIBLE);
			} else {
				buttons[i].setVisibility(View.INVISIBLE);
			}
		}
		
		// 激活当前分页
		int index = tabIndex + tabOffset;
		// The flipper child is the absolute index, window offset plus highlighted button.
		flipper.setDisplayedChild(index);
		
		// Only the highlighted button gets the hot background and colours; every other button is
		// reset to normal.
		for (int i = 0; i < TAB_COUNT; i++) {
			if (i == tabIndex) {
				buttons[i].setBackgroundResource(R.drawable.top_tab_hot);
				ColorStateList csl = getResources().getColorStateList(R.color.top_tab_col_hot);
				buttons[i].setTextColor(csl);
			} else {
				buttons[i].setBackgroundResource(R.drawable.top_tab_nm);
				ColorStateList csl = getResources().getColorStateList(R.color.top_tab_col_nm);
				buttons[i].setTextColor(csl);
			}
		}
	}
	
	
	private void setRoomGrid() {
		// Does nothing unless the room page is current, which lets setGrid call both grid setters
		// unconditionally.
		if (hallPage == PAGE_ROOM) {
			// 设置房间列表表格内容
			List<Map<String, Object>> items = BasicApplication.getInstance().getRoomItems();
			// Each row map is bound by key to the same-named view id in grid_room_text; a fresh
			// adapter replaces the old one on every call.
			SimpleAdapter adapter = new SimpleAdapter(
					this,            
					items,          
					R.layout.grid_room_text, 
					new String[] { "grid_text_room_id", "grid_text_room_type",
							"grid_text_player1", "grid_text_player2", "grid_text_status" },         
					new int[] { R.id.grid_text_room_id, R.id.grid_text_room_type,
							R.id.grid_text_player1, R.id.grid_text_player2, R.id.grid_text_status }); 

			GridView gv = (GridView) findViewById(R.id.grid_list);
			gv.setAdapter(adapter);
		}
	}
	
	
	private void setMatchGrid() {
		if (hallPage == PAGE_MATCH) {
			// 设置比赛列表表格内容
			List<Map<String, Object>> items = BasicApplication.getInstance().getMatchItems();
			SimpleAdapter adapter = new SimpleAdapter(
					this,            
					items,          
					R.layout.grid_match_text, 
					new String[] { "grid_text_match_type", "grid_text_owner",
							"grid_text_match_name", "grid_text_players", "grid_text_match_status" },         
					new int[] { R.id.grid_text_match_type, R.id.grid_text_owner,
							R.id.grid_text_match_name, R.id.grid_text_players, R.id.grid_text_match_status }); 

			GridView gv = (GridView) findViewById(R.id.grid_list);
			gv.setAdapter(adapter);
		}
	}
	
	
	private void setGrid() {
		Button btnRoom = (Button) findViewById(R.id.tab_room_list);
		Button btnMatch = (Button) findViewById(R.id.tab_match_list);
		
		// Swaps hot and normal styling between the two bottom tabs, then exactly one of the two
		// grid setters rebuilds the shared grid_list.
		if (hallPage == PAGE_ROOM) {
			btnRoom.setBackgroundResource(R.drawable.bottom_tab_hot);
			ColorStateList csl = getResources().getColorStateList(R.color.bottom_tab_col_hot);
			btnRoom.setTextColor(csl);
			
			btnMatch.setBackgroundResource(R.drawable.bottom_tab_nm);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_nm);
			btnMatch.setTextColor(csl);
		} else {
			btnRoom.setBackgroundResource(R.drawable.bottom_tab_nm);
			ColorStateList csl = getResources().getColorStateList(R.color.bottom_tab_col_nm);
			btnRoom.setTextColor(csl);
			
			btnMatch.setBackgroundResource(R.drawable.bottom_tab_hot);
			csl = getResources().getColorStateList(R.color.bottom_tab_col_hot);
			btnMatch.setTextColor(csl);
		}
		
		setRoomGrid();
		setMatchGrid();
	}
	

	/*
	* 取得事件返回结果
	*
	* @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	*/
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // 返回RESULT_OK表示点击了确定按钮
       if (data != null) {
           // Confirmation dialogs return the class name of a ConfirmCommand under command; it is
           // created by reflection through a no-argument constructor and given the result code, so
           // each command class needs to be static with such a constructor. Any failure is only
           // logged.
           String commandName = data.getStringExtra("command");
           if (commandName != null) {
               try {
                   Class<?> cls = Class.forName(commandName);
                   Object o = cls.newInstance();
                   ConfirmCommand cmd = (ConfirmCommand) o;
                   cmd.execute(resultCode, data);
               } catch (Exception e) {
                   Log.e("BasicActivity", e.getMessage(), e);
               }
           }
       }
   }
   
   
   public int getHallPage() {
	   return hallPage;
   }


	// 错误时退出
	public void doExitOnError() {
		// Clearing initialized first makes the next onResume redo the full setup.
		initialized = false;
		
		// 释放房间资源
		for (BasicGameRmSfc rm : roomList.toArray(new BasicGameRmSfc[0])) {
			rm.exitRm_DoReleaseRes();
		}
		
		listening = false;
		clearReferences();
		
		// Records whether the application never reached its initialized state; the onPause
		// triggered by finish then reports a failed login level.
		loginFailed = !BasicApplication.getInstance().isInitialized();
		BasicApplication.getInstance().setInitialized(false);
		BasicApplication.getInstance().stopHeartBeat();
		finish();
		
		// finish the pop activity as well
		Activity pop = BasicApplication.getInstance().getPopActivity();
		if (pop != null) {
			pop.finish();
		}
	}
	
	
	// 退出时的操作
	public void doExit() {
		initialized = false;
		
		// 释放房间资源
		for (BasicGameRmSfc rm : roomList.toArray(new BasicGameRmSfc[0])) {
			rm.exitRm_DoReleaseRes();
		}
		
		listening = false;
		
		// 直接退出，不等待服务器回应
		Message msg = TransformUtil.createMessage(2, 0, 1);
		sendMessage(msg);
		
		// wait till send message
		try {
			Thread.sleep(500L);
		} catch (Exception e) {
		}
		
		// onExit runs before clearReferences, so the subclass still finds this instance registered
		// and the music player alive.
		onExit();
		
		clearReferences();
		
		loginFailed = !BasicApplication.getInstance().isInitialized();
		BasicApplication.getInstance().setInitialized(false);
		BasicApplication.getInstance().setFullQuit(fullQuit);
		BasicApplication.getInstance().stopHeartBeat();
		finish();
	}
	
	
	/**
	 * Opens the shared confirm dialog with the register layout; when it returns, onActivityResult
	 * runs RegisterCommand with the result code.
	 */
	public void askRegister() {
		String packageName = BasicApplication.getInstance().getPackageName();
		Intent intent = new Intent(packageName + ".SimpleConfirm");
		intent.putExtra("layout", R.layout.register_confirm);
		intent.putExtra("buttons", new int[] {R.id.btn_ok, R.id.btn_cancel});
		intent.putExtra("text", R.string.btnCancel);
		intent.putExtra("command", RegisterCommand.class.getName());
		startActivityForResult(intent, 1);
	}
	
	
	private void askExit(boolean roomFirst) {
		// With roomFirst, a room page is handled alone: a game in progress in a room not of type
		// ROOM_BOCLKON needs confirmation through QuitRoomCommand, which gets the room id as EXT,
		// while any other room is left at once. Fixed pages give negative ids from
		// getCurrentRoomNum and fall through to the exit dialog.
		if (roomFirst) {
			int roomId = 0;
			try {
				roomId = getCurrentRoomNum();
			} catch (Exception e) {
				Log.w("BasicActivity", e);
			}
			if (roomId > 0) {
				BasicGameRmSfc rm = getRoom(roomId);
				if (rm.getRm_type() != BasicGameRmSfc.ROOM_BOCLKON && rm.is_InGmPlaying()) {
					// 确认放弃对局
					String packageName = BasicApplication.getInstance().getPackageName();
					Intent intent = new Intent(packageName + ".SimpleConfirm");
					intent.putExtra("layout", R.layout.quit_room_confirm);
					intent.putExtra("buttons", new int[] {R.id.btn_ok, R.id.btn_cancel});
					intent.putExtra("text", R.string.btnCancel);
					intent.putExtra("command", QuitRoomCommand.class.getName());
					intent.putExtra("EXT", roomId);
					startActivityForResult(intent, 1);
					
					return;
				} else {
					rm.exitRm_AllMsg();
					
					return;
				}
			}
		}
		
		// 判断是否还在对局中
		boolean playing = false;
		// Any room still playing switches the dialog to the in-game wording, and fullQuit picks
		// exit versus switch wording, giving four possible texts.
		for (BasicGameRmSfc rm : roomList.toArray(new BasicGameRmSfc[0])) {
			if (rm.is_InGmPlaying()) {
				playing = true;
				break;
			}
		}
		
		String packageName = BasicApplication.getInstance().getPackageName();
		Intent intent = new Intent(packageName + ".SimpleConfirm");
		intent.putExtra("layout", R.layout.logout_confirm);
		intent.putExtra("buttons", new int[] {R.id.btn_ok, R.id.btn_cancel});
		intent.putExtra("text", R.string.btnCancel);
		intent.putExtra("command", ExitCommand.class.getName());
		intent.putExtra("label_id", R.id.labelConfirmExit);
		String text;
		if (playing) {
			if (fullQuit) {
				text = getResources().getString(R.string.confirmExit4Play);
			} else {
				text = getResources().getString(R.string.confirmSwitch4Play);
			}
		} else {
			if (fullQuit) {
				text = getResources().getString(R.string.confirmExit);
			} else {
				text = getResources().getString(R.string.confirmSwitch);
			}
		}
		intent.putExtra("label_text", text);

		startActivityForResult(intent, 1);
	}
	
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only metrics, resources and registration happen here; the UI itself is built in
        // onResume, which repeats that setup whenever initialized is false.
        super.onCreate(savedInstanceState);
        
        // 初始化资源
        iniMnRes();
        
        UMGameAgent.setDebugMode(ServerConfig.DEBUG);
        UMGameAgent.init(this);
    }
	
	
    // 失去焦点时暂停背景音乐
	@Override
	protected void onPause() {
		// Hides the menu and defers the music pause by 500 ms; an onResume within that time
		// cancels it, and an open dialog keeps the music going.
		paused = true;
		doMenu(true);

		mediaFuture = ThreadUtil.schedule(new Runnable() {
			
			@Override
			public void run() {
				if (!dialogOn) {
					pauseBackgroundMedia();
				}
			}
		}, 500, TimeUnit.MILLISECONDS);
		
		// loginFailed is set only by the exit paths, so a failure is reported only when an exit
		// happened before login completed.
		if (!initialized && loginFailed) {
			UMGameAgent.failLevel(guest ? "action_guest_login" : "action_user_login");
		}
		UMGameAgent.onPause(this);
		super.onPause();
	}

	
	// 回复时继续游戏
	@Override
	protected void onResume() {
		super.onResume();
		
		BasicApplication bapp = BasicApplication.getInstance();
		// Re-registers on every resume, so the most recently resumed instance is the one the
		// static helpers and commands reach.
		bapp.setMainActivity(this);
		
		// terminate future
		if (backFuture != null) {
			backFuture.cancel(true);
			backFuture = null;
		}

		if (mediaFuture != null) {
			mediaFuture.cancel(true);
			mediaFuture = null;
		}
		
		dialogOn = false;
		paused = false;
		backPressed = false;
		listening = true;
		
		// The first resume after creation builds the whole lobby and sends the login request;
		// later resumes only restart music.
		if (!initialized) {
			loginFailed = false;
			
			// Disable the screen off.
			getWindow().getDecorView().setKeepScreenOn(true);
			
			// 判断是否是游客登录
			guest = getIntent().getBooleanExtra(KEY_GUEST, false);
			// Starts the login level, which setUserInitialized finishes or onPause marks failed.
			UMGameAgent.startLevel(guest ? "action_guest_login" : "action_user_login");
			
			// 取得相关控件资源
			flipper = (ViewFlipper) findViewById(R.id.layout_frame);
			boardDetector = new GestureDetector(this, new BoardDetectorListener());
			
			// setTabs has to precede setBoard, which relabels the buttons array it fills.
			setTabs();
			
			// 设置表格点击事件
			GridView gv = (GridView) findViewById(R.id.grid_list);
			gv.setOnItemClickListener(this);
			
			// 默认显示局部画面
			tabOffset = 0;
			// Guests start on fixed page 0 and registered users on fixed page 1; oriIndex records
			// the same choice.
			if (guest) {
				oriIndex = 0;
				tabIndex = 0;
			} else {
				oriIndex = 1;
				tabIndex = 1;
			}

			roomList.clear();
			setBoard();
			
			inMatchQueue = false;
			inGradeQueue = false;
			setGradeQueueText();
			setMatchQueueText();
			
			// 显示房间列表
			hallPage = PAGE_ROOM;
			setGrid();
			
			setBtns();
			
			// start message request operation
			requestLoginMessage();
			
			// With ALWAYS_EXIT only the exit button is shown; otherwise only the logout button is
			// shown.
			if (ServerConfig.ALWAYS_EXIT) {
				// Enable the exit button
				Button logoutButton = (Button) findViewById(R.id.btn_menu_logout);
				logoutButton.setVisibility(View.GONE);
				Button exitButton = (Button) findViewById(R.id.btn_menu_exit);
				exitButton.setVisibility(View.VISIBLE);
			} else {
				// Enable the logout button
				Button logoutButton = (Button) findViewById(R.id.btn_menu_logout);
				logoutButton.setVisibility(View.VISIBLE);
				Button exitButton = (Button) findViewById(R.id.btn_menu_exit);
				exitButton.setVisibility(View.GONE);
			}
			// The default is a full quit; doSwitch lowers it for a single dialog.
			fullQuit = true;
			
			// Set last, after the login request has been sent.
			initialized = true;
		} else {
			// start background media
			startBackgroundMedia(true);
		}
		UMGameAgent.onResume(this);
	}
	
	
	private void setBtns() {
		// 设置按钮属性
		boolean beGobang = ServerConfig.CHESS_TYPE == ChessType.gobang;
		// Golden-ratio layout of the board buttons; gobang hides the match button, leaving three.
		// On 480x800 with four buttons: width 296, footer 80, total (800 - 80) * 0.618 = 444.96,
		// buttons share 274.99 for a height of 68 each, and the remaining 169.97 gives a top
		// margin of 32 and gaps of 56.
		int buttonCount = beGobang ? 4 - 1 : 4;
		float scaledWidth = getScreenWidth() * 0.618f;
		int buttonWidth = (int) scaledWidth;
		int footHeight = (int) (getScreenHeight() * 1.618f / 16);
		float total = (getScreenHeight() - footHeight) * 0.618f;
		float firstHeight = total * 0.618f;
		float restHeight = total - firstHeight;
		int topMargin = (int) ((total - firstHeight) * 0.191f);
		int buttonHeight = (int) (firstHeight / buttonCount);
		int gapMargin = (int) (restHeight / (buttonCount - 1));
		
		Button matchButton = (Button) findViewById(R.id.btn_board_match);
		LinearLayout.LayoutParams matchParams = (LinearLayout.LayoutParams) matchButton.getLayoutParams();
		matchParams.width = buttonWidth;
		matchParams.height = buttonHeight;
		matchParams.topMargin = topMargin;
		if (beGobang) {
			matchButton.setVisibility(View.GONE);
		}
		
		Button fastButton = (Button) findViewById(R.id.btn_board_fast);
		LinearLayout.LayoutParams fastParams = (LinearLayout.LayoutParams) fastButton.getLayoutParams();
		fastParams.width = buttonWidth;
		fastParams.height = buttonHeight;
		// In gobang the fast button becomes the first visible button, so it takes the top margin
		// instead of a gap.
		fastParams.topMargin = beGobang ? topMargin : gapMargin;
		
		Button gradeButton = (Button) findViewById(R.id.btn_board_grade);
		LinearLayout.LayoutParams gradeParams = (LinearLayout.LayoutParams) gradeButton.getLayoutParams();
		gradeParams.width = buttonWidth;
		gradeParams.height = buttonHeight;
		gradeParams.topMargin = gapMargin;
		
		Button roomButton = (Button) findViewById(R.id.btn_board_room);
		LinearLayout.LayoutParams roomParams = (LinearLayout.LayoutParams) roomButton.getLayoutParams();
		roomParams.width = buttonWidth;
		roomParams.height = buttonHeight;
		roomParams.topMargin = gapMargin;
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_board_bottom);
		LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
		bottomParams.height = footHeight;
		
		int leftP = getScreenWidth() / 10;
		Button saleButton = (Button) findViewById(R.id.btn_board_sale);
		LinearLayout.LayoutParams saleParams = (LinearLayout.LayoutParams) saleButton.getLayoutParams();
		saleButton.setPadding(leftP, 0, 0, 0);
		
		Button selfButton = (Button) findViewById(R.id.btn_board_self);
		LinearLayout.LayoutParams selfParams = (LinearLayout.LayoutParams) selfButton.getLayoutParams();
		selfButton.setPadding(leftP, 0, 0, 0);
		
		LinearLayout menuLayout = (LinearLayout) findViewById(R.id.layout_board_menu);
		FrameLayout.LayoutParams menuParams = (FrameLayout.LayoutParams) menuLayout.getLayoutParams();
		// Places the popup menu just above the footer, across the right half of the screen.
		menuParams.bottomMargin = footHeight - 3;
		menuParams.rightMargin = 9;
		menuParams.width = getScreenWidth() / 2 - 9;
	}


	private void setTabs() {
		// 设置上面分页按钮属性
		int tabHeight = getScreenHeight() / 16;
		int tabMargin = getScreenWidth() / 120;
		LinearLayout tabs = (LinearLayout) findViewById(R.id.top_tabs);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabs.getLayoutParams();
		params.height = tabHeight + 9;
		frameHeight = getScreenHeight() - params.height;
		tabHeight = tabHeight - tabMargin;
		
		Button button = (Button) findViewById(R.id.tab_board);
		LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) button.getLayoutParams();
		params1.height = tabHeight;
		// Only the first button gets a left margin; the others are spaced by their right margins.
		params1.leftMargin = tabMargin;
		params1.rightMargin = tabMargin;
		params1.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		// Array positions follow screen order, which setBoard relies on for labels and
		// highlighting.
		buttons[0] = button;
		
		button = (Button) findViewById(R.id.tab_board_info);
		params1 = (LinearLayout.LayoutParams) button.getLayoutParams();
		params1.height = tabHeight;
		params1.rightMargin = tabMargin;
		params1.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		buttons[1] = button;
		
		button = (Button) findViewById(R.id.tab_room1);
		params1 = (LinearLayout.LayoutParams) button.getLayoutParams();
		params1.height = tabHeight;
		params1.rightMargin = tabMargin;
		params1.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		buttons[2] = button;
		
		button = (Button) findViewById(R.id.tab_room2);
		params1 = (LinearLayout.LayoutParams) button.getLayoutParams();
		params1.height = tabHeight;
		params1.rightMargin = tabMargin;
		params1.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		buttons[3] = button;
		
		button = (Button) findViewById(R.id.tab_room3);
		params1 = (LinearLayout.LayoutParams) button.getLayoutParams();
		params1.height = tabHeight;
		params1.rightMargin = tabMargin;
		params1.topMargin = tabMargin;
		button.setOnClickListener(topListener);
		buttons[4] = button;
		
		Button button2 = (Button) findViewById(R.id.tab_room_list);
		button2.setOnClickListener(buttomListener);
		button2 = (Button) findViewById(R.id.tab_match_list);
		button2.setOnClickListener(buttomListener);
	}
	
	
	private void requestLoginMessage()  {
		// start message request operation
		String userId = getIntent().getStringExtra(KEY_USER_ID);
		// Nothing is sent without a user id extra; guest and registered logins use different
		// message codes, each carrying the id as payload.
		if (userId != null) {
			if (guest) {
				Message msg = TransformUtil.createMessage(11,
														0,
														userId);
				sendMessage(msg);
			} else {
				Message msg = TransformUtil.createMessage(8,
														0,
														userId);
				sendMessage(msg);
			}
		}
	}
	
	
	// media control
	public void startBackgroundMedia(boolean force) {
		// With no local user nothing changes; with music enabled the player is created once and
		// looped, or resumed if paused, and with music disabled an existing player is released.
		LocalUser user = BasicApplication.getInstance().getUser();
		if (user != null) {
			if (user.isBackgroundMediaOn()) {
				if (mediaPlayer != null) {
					if (!mediaPlayer.isPlaying()) {
						mediaPlayer.start();
					}
				} else {
					mediaPlayer = MediaPlayer.create(this, R.raw.snd_bkmusic);
					mediaPlayer.setLooping(true);
					mediaPlayer.start();
				}
			} else if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}
	}
	
	
	public void pauseBackgroundMedia() {
		// Pauses only a playing player and keeps it, so startBackgroundMedia can resume it later.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}
	
	
	@Override
	public void onBackPressed() {
		// On the board page an open menu is only closed by this press. Otherwise the first press
		// opens a 200 ms window: without a second press BackCommand asks to leave the current
		// room, and a second press inside it cancels that and asks to exit instead.
		boolean noMenu = true;
		if (tabOffset + tabIndex == 1) {
			noMenu = doMenu(true);
		}
		
		if (backPressed) {
			backPressed = false;
			if (backFuture != null) {
				backFuture.cancel(true);
				backFuture = null;
			}
			
			askExit(false);
		} else if (noMenu) {
			backPressed = true;
			backFuture = ThreadUtil.schedule(new BackCommand(), 200, TimeUnit.MILLISECONDS);
		}
	}
	
	
	public boolean isPaused() {
		return paused;
	}


	public boolean isListening() {
		return listening;
	}


	/**
	 * Adds the room view as the newest flipper child, stretched to fill the frame; afterCreateRoom
	 * has to follow so roomList stays aligned with the children.
	 */
	public void beforeCreateRoom(View view) {
		flipper.addView(view);
		ViewGroup.LayoutParams lmp = view.getLayoutParams();
		lmp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		lmp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		view.setLayoutParams(lmp);
	}
	

	public void afterCreateRoom(BasicGameRmSfc room) {
		roomList.add(room);
		
		// 切换到新画面
		int size = flipper.getChildCount();
		// Selects the new last child: with two fixed pages and one room the count is 3, so
		// tabIndex becomes 2; past five children the window slides so the last child sits under
		// button 4.
		tabIndex = size - 1;
		if (size > TAB_COUNT) {
			tabOffset = size - TAB_COUNT;
			tabIndex = TAB_COUNT - 1;
		}
		setBoard();
	}
	
	
	/**
	 * Reuses gradeQueue, which sends op 2 while queued and flips the flag back.
	 */
	public void cancelGradeQueue() {
		if (inGradeQueue) {
			gradeQueue();
		}
	}
	
	
	/**
	 * Five children means the two fixed pages plus three rooms, the most this check admits.
	 */
	public boolean checkRoomCreation() {
		return flipper.getChildCount() < TAB_COUNT;
	}
	

	public void switchMatchText() {
		inMatchQueue = !inMatchQueue;
		setMatchQueueText();
	}


	public void onClick(View view) {
		// Every click is ignored until the application reports it is initialized.
		if (BasicApplication.getInstance().isInitialized()) {
			int viewId = view.getId();
			
			if (viewId == R.id.btn_board_self) {
				doMenu(false);
			} else if (viewId == R.id.btn_menu_setting) {
				// 显示系统设置
				doSetting();
			} else if (viewId == R.id.btn_menu_user_info) {
				// 显示用户信息更新
				doUpdate();
			} else if (viewId == R.id.btn_menu_upgrade) {
				// 显示新版本提示
				doUpgrade();
			} else if (viewId == R.id.btn_menu_logout) {
				// 重新登录操作
				doSwitch();
			} else if (viewId == R.id.btn_menu_exit) {
				// 完全退出操作
				askExit(false);
			} else if (guest) {
				// 游客界面
				askRegister();
			} else {
				// Board actions close the menu before running; guests never get here, because
				// every non-menu button sends them to askRegister.
				doMenu(true);
				// 棋盘界面
				if (viewId == R.id.btn_board_fast) {
					// 闪电对战
					fastCouple();
				} else if (viewId == R.id.btn_board_grade) {
					// 等级对战
					gradeQueue();
				} else if (viewId == R.id.btn_board_room) {
					// 建立房间
					createRoom();
				} else if (viewId == R.id.btn_board_match) {
					// 尊者榜匹配
					matchQueue();
				} else if (viewId == R.id.btn_board_sale) {
					// 买卖界面
					doSale();
				}
			}
		}
	}
	
	
	/**
	 * Lowers fullQuit before the dialog; if the dialog is cancelled, ExitCommand sets it back to
	 * true.
	 */
	private void doSwitch() {
		fullQuit = false;
		askExit(false);
	}
	
	
	// 显示或隐藏菜单，菜单原本未显示时返回true
	private boolean doMenu(boolean onlyHide) {
		// Toggles the menu when onlyHide is false; with onlyHide true it can only hide it. Returns
		// true when the menu was not visible, which lets onBackPressed tell whether the press
		// closed it.
		boolean shown = false;
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout_board_menu);
		if (layout.getVisibility() == View.VISIBLE) {
			layout.setVisibility(View.GONE);
		} else {
			if (!onlyHide) {
				layout.setVisibility(View.VISIBLE);
			}
			shown = true;
		}
		
		return shown;
	}
	
	
	// sale page
	private void doSale() {
		// For one fixed channel id only an alert is shown.
		if (ServerConfig.CHANNEL_ID.equals("YIJIA_QIFAN_CHANNEL")) {
			BasicApplication.getInstance().alert(R.string.labelSaleMessage);
		} else {
			int payId = BasicApplication.getInstance().getPayId();
			// Requests a pay id when none is known, and the data behind isDaojuOwnedInitialized
			// when that reports false, then opens the sale screen without waiting for replies.
			if (payId <= 0) {
				String channelId = ServerConfig.CHANNEL_ID;
				Message msg = TransformUtil.createMessage(3300,
															0,
															channelId);
				sendMessage(msg);
			}
			if (!BasicApplication.getInstance().isDaojuOwnedInitialized()) {
				Message msg = TransformUtil.createMessage(3304,
															0,
															1);
				sendMessage(msg);
			}
			String packageName = BasicApplication.getInstance().getPackageName();
			Intent intent = new Intent(packageName + ".SaleActivity");
			startActivity(intent);
		}
	}
	
	
	// 升级信息
	private void doUpgrade() {
		String packageName = BasicApplication.getInstance().getPackageName();
		Intent intent = new Intent(packageName + ".UpgradeDialog");
		startActivity(intent);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is never handled; match rows pass position - 1 as the match index, while room
		// rows read the room id at the position itself.
		if (position > 0) {
			if (hallPage == PAGE_ROOM) {
				onRoomItemClick(position);
			} else {
				onMatchItemClick(position);
			}
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touching the board page closes its menu; the event then goes to the fling detector.
		if (tabOffset + tabIndex == 1) {
			doMenu(true);
		}
		
		return boardDetector.onTouchEvent(event);
	}


	private class BoardDetectorListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Flings with more than 120 px of vertical travel are ignored; otherwise more than 120
			// px to the right goes back a page and more than 120 px to the left goes forward. The
			// fling is reported as consumed in every case.
			float y = e2.getY() - e1.getY();
			if (Math.abs(y) > 120.0f) {
				return true;
			}
			
			float x = e2.getX() - e1.getX();
			if (x > 120.0f) {
				leftFling();
			} else if (x < -120.0f) {
				rightFling();
			}

			return true;
		}
	}
	
	
	private void onMatchItemClick(int position) {
		String packageName = BasicApplication.getInstance().getPackageName();
		Intent intent = new Intent(packageName + ".MatchInfoActivity");
		intent.putExtra(MatchInfoActivity.INDEX, position - 1);
		startActivity(intent);
	}
	
	
	// 切换比赛房间画面
	public boolean switch2Room(int roomId) {
		// Returns true when the room is already shown or was found and selected, and false when
		// roomList has no room with that number.
		boolean result = true;
		
		if (!(getCurrentRoomNum() == roomId)) {
			int size = roomList.size();
			for (int i = 0; i < size; i++) {
				BasicGameRmSfc rm = roomList.get(i);
				if (roomId == rm.getRm_num()) {
					// index is the room's child position relative to the window; with offset 0,
					// room 1 gives 3, inside the five buttons, so tabIndex becomes 3, while room 3
					// gives 5, which slides the window to offset 1 with tabIndex 4.
					int index = i + PRIME_BOARD_COUNT - tabOffset;
					
					if (index < tabOffset) {
						tabOffset = tabOffset - index;
						tabIndex = 0;
					} else if (index < TAB_COUNT) {
						tabIndex = index;
					} else {
						tabIndex = TAB_COUNT - 1;
						tabOffset = index - TAB_COUNT + 1;
					}
					
					setBoard();
					
					return result;
				}
			}
			
			result = false;
		}
		
		return result;
	}


	/**
	 * Shows the room when it is already joined; otherwise sends a join request while a slot is
	 * free, or alerts the room limit.
	 */
	private void onRoomItemClick(int position) {
		List<Map<String, Object>> items = BasicApplication.getInstance().getRoomItems();
		int roomId = (Integer) items.get(position).get("grid_text_room_id");
		
		// 已经在房间内时切换显示
		if (!switch2Room(roomId)) {
			// 加入房间操作
			if (checkRoomCreation()) {
				JoinRoomRequest req = new JoinRoomRequest();
				req.setRoomId(roomId);
				Message msg = TransformUtil.createMessage(
						904,
						0,
						req);
				sendMessage(msg);
			} else {
				BasicApplication app = BasicApplication.getInstance();
				app.alert(R.string.errRoomLimit);
			}
		}
	}
	
	
	// 关闭房间后的画面处理
	public void dProcMd_CloseRoom(int rmid) {
		// Releases and removes the matching room, then removes flipper child index +
		// PRIME_BOARD_COUNT and recomputes the selection: with offset 0 showing room 2 (child 4),
		// closing room 0 removes child 2, so the selection shifts to child 3 and tabIndex 3. An
		// unknown id changes nothing.
		int index = -1;
		for (int i = 0; i < roomList.size(); i++) {
			BasicGameRmSfc room = roomList.get(i);
			if (room.getRm_num() == rmid) {
				room.exitRm_DoReleaseRes();

				index = i;
				roomList.remove(i);
			}
		}
		
		if (index < 0) {
			return;
		}
		
		index += PRIME_BOARD_COUNT;
		int selIndex = tabOffset + tabIndex;
		if (index <= selIndex) {
			selIndex -= 1;
		}
		flipper.removeViewAt(index);
		if (selIndex < TAB_COUNT) {
			tabOffset = 0;
			tabIndex = selIndex;
		} else {
			tabOffset = selIndex - TAB_COUNT + 1;
			tabIndex = TAB_COUNT - 1;
		}
		
		// 跳回到默认画面
		index = tabOffset + tabIndex;
		// When the selection falls back onto the board page but the user last chose fixed page 0,
		// it returns to page 0; closing the shown room 0 drops the selection from child 2 to 1,
		// which becomes 0 when oriIndex is 0.
		if (index < PRIME_BOARD_COUNT && index != oriIndex && oriIndex == 0) {
			tabIndex = 0;
			tabOffset = 0;
		}
		setBoard();
	}
	
	
	/**
	 * Linear search by room number; null when no room matches.
	 */
	public BasicGameRmSfc getRoom(int roomId) {
		for (BasicGameRmSfc rm: roomList) {
			if (rm.getRm_num() == roomId) {
				return rm;
			}
		}
		
		return null;
	}
	
	
	/**
	 * The fixed pages give -1 and -2; any other selection maps to roomList entry index -
	 * PRIME_BOARD_COUNT.
	 */
	public int getCurrentRoomNum() {
		int index = tabIndex + tabOffset;
		int roomId;
		if (index == 0) {
			roomId = -1;
		} else if (index == 1) {
			roomId = -2;
		} else {
			index = index - PRIME_BOARD_COUNT;
			
			BasicGameRmSfc rm = roomList.get(index);
			roomId = rm.getRm_num();
		}
		
		return roomId;
	}

	
	public UpdateUserListener getUpdateUserListener() {
		return updateUserListener;
	}


	public void setUpdateUserListener(UpdateUserListener updateUserListener) {
		this.updateUserListener = updateUserListener;
	}
	
	
	/**
	 * While set, the delayed pause from onPause leaves the music playing; onResume clears it.
	 */
	public void setDialogOn(boolean dialogOn) {
		this.dialogOn = dialogOn;
	}
	
	
	public void setUserInitialized(int initialized) {
		int chessType = ServerConfig.CHESS_TYPE.ordinal();
		// mask combines the bit for the chess type ordinal with the bits of 96 (32 + 64); the user
		// info button shows when any of them is missing from initialized. Ordinal 2 gives mask
		// 100, so 96 shows it and 100 hides it; guests never see it.
		int mask = (1 << chessType) + 96;
		boolean showNew = false;
		
		Button button = (Button) findViewById(R.id.btn_menu_user_info);
		if ((initialized & mask) != mask && !guest) {
			// 显示新信息提示:有新的个人信息需要更新
			showNew = true;
			if (button.getVisibility() != View.VISIBLE) {
				button.setVisibility(View.VISIBLE);
			}
		} else if (button.getVisibility() != View.GONE) {
			button.setVisibility(View.GONE);
		}
		
		button = (Button) findViewById(R.id.btn_menu_upgrade);
		if (BasicApplication.getInstance().isNeedUpdate()) {
			// 显示新信息提示:有新的软件升级消息需要更新
			showNew = true;
			if (button.getVisibility() != View.VISIBLE) {
				button.setVisibility(View.VISIBLE);
			}
		} else if (button.getVisibility() != View.GONE) {
			button.setVisibility(View.GONE);
		}
		
		button = (Button) findViewById(R.id.btn_board_self);
		// Either pending item switches the self button to the alternate icon; this method also
		// finishes the login level.
		if (showNew) {
			// 显示新信息提示
			button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_self_n, 0, 0, 0);
		} else {
			button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_self_a, 0, 0, 0);
		}
		UMGameAgent.finishLevel(guest ? "action_guest_login" : "action_user_login");
	}
	
	
	/**
	 * Routed to the registered main activity; OK runs doExit, and any other result sets fullQuit
	 * back to true, undoing a doSwitch.
	 */
	public static final class ExitCommand implements ConfirmCommand {
		@Override
		public void execute(int resultCode, Intent data) {
			BasicActivity act = BasicApplication.getInstance().getMainActivity();
			if (act != null) {
				if (resultCode == RESULT_OK) {
					act.doExit();
				} else {
					act.fullQuit = true;
				}
			}
		}
	}
	
	
	/**
	 * On OK starts the logout flow through doSwitch, which opens the exit dialog with fullQuit
	 * lowered.
	 */
	public static final class SwitchCommand implements ConfirmCommand {
		@Override
		public void execute(int resultCode, Intent data) {
			if (resultCode == RESULT_OK) {
				BasicActivity act = BasicApplication.getInstance().getMainActivity();
				if (act != null) {
					act.doSwitch();
				}
			}
		}
	}
	
	
	/**
	 * On OK the room id comes back in the EXT extra that askExit put there, and that room is left.
	 */
	public static final class QuitRoomCommand implements ConfirmCommand {
		@Override
		public void execute(int resultCode, Intent data) {
			if (resultCode == RESULT_OK) {
				BasicActivity act = BasicApplication.getInstance().getMainActivity();
				if (act != null) {
					int roomId = data.getIntExtra("EXT", 0);
					BasicGameRmSfc rm = act.getRoom(roomId);
					rm.exitRm_AllMsg();
				}
			}
		}
	}
	
	
	/**
	 * On OK opens the register screen from the registered main activity.
	 */
	public static final class RegisterCommand implements ConfirmCommand {
		@Override
		public void execute(int resultCode, Intent data) {
			if (resultCode == RESULT_OK) {
				String packageName = BasicApplication.getInstance().getPackageName();
				Intent intent = new Intent(packageName + ".RegisterActivity");
				BasicActivity act = BasicApplication.getInstance().getMainActivity();
				if (act != null) {
					act.startActivity(intent);
				}
			}
		}
	}
	
	
	/**
	 * Finds which of the five buttons was pressed and returns early if it is already highlighted.
	 * A fixed page chosen this way becomes oriIndex, the page dProcMd_CloseRoom may return to.
	 */
	private class TopTabButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (tabOffset + tabIndex == 1) {
				doMenu(true);
			}
			
			int id = v.getId();
			for (int i = 0; i < TAB_COUNT; i++) {
				if (id == buttons[i].getId()) {
					if (tabIndex == i) {
						return;
					}
					tabIndex = i;
					break;
				}
			}
			
			int index = tabOffset + tabIndex;
			if (index < PRIME_BOARD_COUNT) {
				oriIndex = index;
			}
			setBoard();
		}
	}
	

	/**
	 * setGrid gives the shared grid a new adapter for the chosen page, and that adapter is then
	 * told to refresh.
	 */
	private class BottomTabButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			
			if (viewId == R.id.tab_room_list) {
				hallPage = PAGE_ROOM;
			} else if (viewId == R.id.tab_match_list) {
				hallPage = PAGE_MATCH;
			}
			setGrid();
			
			GridView gv = (GridView) findViewById(R.id.grid_list);
			SimpleAdapter adapter = (SimpleAdapter) gv.getAdapter();
			adapter.notifyDataSetChanged();
		}
	}
	
	
	/**
	 * Runs on the ThreadUtil scheduler 200 ms after a single back press; it closes the
	 * double-press window and posts askExit(true) to the application handler, so the dialog starts
	 * from that handler's thread.
	 */
	private class BackCommand implements Runnable {
		@Override
		public void run() {
			backPressed = false;

			final Handler handler = BasicApplication.getInstance().getHandler();
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					askExit(true);
				}
			});
		}
	}
	
	
	/**
	 * Moves the selection one child back: inside the window it lowers tabIndex, at button 0 it
	 * slides the window left, and before child 0 it wraps to the last child; with four children,
	 * going back from child 0 selects child 3.
	 */
	void leftFling() {
		int total = flipper.getChildCount();
		int index = tabIndex - 1;
		if (tabOffset + index < 0) {
			if (total > TAB_COUNT) {
				tabOffset = total - TAB_COUNT;
				tabIndex = TAB_COUNT - 1;
			} else {
				tabOffset = 0;
				tabIndex = total - 1;
			}
		} else if (index < 0) {
			tabOffset--;
		} else {
			tabIndex = index;
		}
		
		// 记录原生标签索引
		index = tabOffset + tabIndex;
		// Fixed pages reached by swiping are remembered as oriIndex too.
		if (index < PRIME_BOARD_COUNT) {
			oriIndex = index;
		}
		
		Animation rInAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
		Animation rOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
		flipper.setInAnimation(rInAnim);
		flipper.setOutAnimation(rOutAnim);

		setBoard();
	}
	

	/**
	 * Moves one child forward, sliding the window once past button 4 and wrapping from the last
	 * child to child 0; with four children, forward from child 3 selects child 0.
	 */
	void rightFling() {
		int total = flipper.getChildCount();
		int index = tabIndex + 1;
		if (tabOffset + index >= total) {
			tabIndex = 0;
			tabOffset = 0;
		} else if (index >= TAB_COUNT) {
			tabOffset++;
		} else {
			tabIndex = index;
		}
		
		// 记录原生标签索引
		index = tabOffset + tabIndex;
		if (index < PRIME_BOARD_COUNT) {
			oriIndex = index;
		}

		Animation lInAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		Animation lOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
		flipper.setInAnimation(lInAnim);
		flipper.setOutAnimation(lOutAnim);

		setBoard();
	}
}
