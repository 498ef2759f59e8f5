/*
 * Holds process-wide client state for a game-room app. A single instance, created by initialize
 * with an Android Context, caches bet-rate bitmaps and shows toasts on the main thread. It also
 * keeps the room list, match list, bet tallies, user tips, pay channels and item catalogs. Rooms
 * and matches are each kept twice: as a model (roomList by id, matchList as a list) and as grid
 * rows, which are column maps whose index 0 is a title row built from string resources. Server
 * data comes in through the init, add, update and remove methods, which change the model first and
 * then the matching row, returning whether a row was found or changed so the caller can redraw.
 */
package com.veldaren.android.baseapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.Toast;

import com.veldaren.android.data.LocalBetInfo;
import com.veldaren.android.data.LocalMatchInfo;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.def.Color;
import com.veldaren.android.def.MatchType;
import com.veldaren.android.def.MatchRegisterStatus;
import com.veldaren.android.def.RoomType;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.ServerInfo;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.message.match.MatchCreationMessage;
import com.veldaren.android.message.room.RoomPropertyInfo;
import com.veldaren.android.message.room.RoomPropertyMessage;
import com.veldaren.android.message.room.RoomSummary;
import com.veldaren.android.message.sale.BetCaptureResponse;
import com.veldaren.android.message.sale.BetCreationResponse;
import com.veldaren.android.message.sale.BetSectionResponse;
import com.veldaren.android.message.sale.BetUserResponse;
import com.veldaren.android.message.sale.DaojuCard;
import com.veldaren.android.message.sale.DaojuInfo;
import com.veldaren.android.message.sale.DaojuSummary;
import com.veldaren.android.message.sale.GetBetResponse;
import com.veldaren.android.message.sale.PayChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Singleton reached through getInstance; every instance method that reads resources assumes
 * initialize has stored a context. Only roomList and userList are concurrent maps; the other
 * collections are plain lists and SparseArrays.
 */
public final class BasicApplication {

	private static BasicApplication ins;

	/**
	 * Returns null until initialize has run; each initialize call replaces the instance, so all
	 * state held by the previous one is no longer reachable here.
	 */
	public static BasicApplication getInstance() {
		return ins;
	}

	public static void initialize(Context context, String packageName) {
		ins = new BasicApplication();
		ins.context = context;
		ins.packageName = packageName;
	}

	/**
	 * Only shuts down ThreadUtil; the instance and its cached data stay reachable through
	 * getInstance.
	 */
	public static void uninitialize() {

		ThreadUtil.shutdown();
	}

	/**
	 * Decoded from a drawable on the first getter call and reused afterwards; all six bitmap
	 * fields work this way, with the Disabled ones loaded from the _dsb drawables.
	 */
	private Bitmap betRateFirst;

	private Bitmap betRateLast;

	private Bitmap betRateZw;

	private Bitmap betRateFirstDisabled;

	private Bitmap betRateLastDisabled;

	private Bitmap betRateZwDisabled;

	/**
	 * The first call decodes through the stored context; later calls return the same Bitmap
	 * object.
	 */
	public Bitmap getBetRateFirst() {
		if (betRateFirst == null) {
			betRateFirst = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.qp_bet_rate_f);
		}
		return betRateFirst;
	}

	public Bitmap getBetRateLast() {
		if (betRateLast == null) {
			betRateLast = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.qp_bet_rate_l);
		}
		return betRateLast;
	}

	public Bitmap getBetRateZw() {
		if (betRateZw == null) {
			betRateZw = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.qp_bet_zw);
		}
		return betRateZw;
	}

	public Bitmap getBetRateFirstDisabled() {
		if (betRateFirstDisabled == null) {
			betRateFirstDisabled = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.qp_bet_rate_f_dsb);
		}
		return betRateFirstDisabled;
	}

	public Bitmap getBetRateLastDisabled() {
		if (betRateLastDisabled == null) {
			betRateLastDisabled = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.qp_bet_rate_l_dsb);
		}
		return betRateLastDisabled;
	}

	public Bitmap getBetRateZwDisabled() {
		if (betRateZwDisabled == null) {
			betRateZwDisabled = BitmapFactory.decodeResource(
					context.getResources(), R.drawable.qp_bet_zw_dsb);
		}
		return betRateZwDisabled;
	}

	/**
	 * ServerConfig is set up before ThreadUtil, so call this after initialize and before
	 * startHeartBeat, which schedules through ThreadUtil.
	 */
	public void initConfig(int versionCode) {

		ServerConfig.initialize(context, versionCode);
		ThreadUtil.initialize();
	}

	/**
	 * Stored only, for other classes to set and read.
	 */
	private boolean reloadLoginList;

	public boolean isReloadLoginList() {
		return reloadLoginList;
	}

	public void setReloadLoginList(boolean reloadLoginList) {
		this.reloadLoginList = reloadLoginList;
	}

	private String packageName;

	public String getPackageName() {
		return packageName;
	}

	private Context context;

	public Context getApplicationContext() {
		return context;
	}

	/**
	 * Created on first use and bound to the main looper, so every alert shows its Toast on the UI
	 * thread whichever thread calls it.
	 */
	private Handler handler;

	/**
	 * The resource string is resolved inside the posted task. A positive errorCode is appended
	 * after a space, so code 17 yields the text followed by " 17", while 0 or a negative code
	 * shows the text alone.
	 */
	public void alert(final int id, final int errorCode) {
		getHandler().post(new Runnable() {

			@Override
			public void run() {

				String error = context.getResources().getString(id);
				if (errorCode > 0) {
					error = error + " " + errorCode;
				}
				Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void alert(final int id) {
		getHandler().post(new Runnable() {

			@Override
			public void run() {

				String error = context.getResources().getString(id);
				Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Shows the given text unchanged once the posted task runs on the main thread.
	 */
	public void alert(final CharSequence error) {
		getHandler().post(new Runnable() {

			@Override
			public void run() {

				Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public Handler getHandler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	private ServerInfo serverInfo;

	public ServerInfo getServerInfo() {
		return serverInfo;
	}

	public void setServerInfo(ServerInfo serverInfo) {
		this.serverInfo = serverInfo;
	}

	private boolean initialized;

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Any change to this flag, true or false, also resets payId to 0 and marks the owned-item list
	 * as not loaded. setDaojuSummaries and setOwnedDaojues must therefore run again, and until
	 * then getGoldInfos and getDaojuInfos look up key 0.
	 */
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
		payId = 0;
		daojuOwnedInitialized = false;
	}

	private boolean needUpdate;

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	private boolean fullQuit;

	public boolean isFullQuit() {
		return fullQuit;
	}

	public void setFullQuit(boolean fullQuit) {
		this.fullQuit = fullQuit;
	}

	private BasicActivity mainActivity;

	public BasicActivity getMainActivity() {
		return mainActivity;
	}

	public void setMainActivity(BasicActivity activity) {
		this.mainActivity = activity;
	}

	private Activity popActivity;

	public Activity getPopActivity() {
		return popActivity;
	}

	public void setPopActivity(Activity popActivity) {
		this.popActivity = popActivity;
	}

	private LocalUser user;

	public LocalUser getUser() {
		return user;
	}

	public void setUser(LocalUser user) {
		this.user = user;
	}

	private long gagTime;

	public long getGagTime() {
		return gagTime;
	}

	public void setGagTime(long gagTime) {
		this.gagTime = gagTime;
	}

	/**
	 * Room model keyed by room id. roomItems holds one display map per room after the title row at
	 * index 0, keyed by the grid_text_* column names.
	 */
	private ConcurrentHashMap<Integer, RoomSummary> roomList = new ConcurrentHashMap<Integer, RoomSummary>();

	private List<Map<String, Object>> roomItems = new ArrayList<Map<String, Object>>();

	/**
	 * matchList and matchItems stay parallel: the match at matchList index i is shown by
	 * matchItems index i + 1, and every match method relies on that offset.
	 */
	private List<LocalMatchInfo> matchList = new ArrayList<LocalMatchInfo>();

	private List<Map<String, Object>> matchItems = new ArrayList<Map<String, Object>>();

	/**
	 * Rebuilds both room structures from scratch. Rows follow RoomSummaryComparator's order: LIVE
	 * rooms, then AMF rooms, then rooms the current user plays in, then ascending room id.
	 */
	public void initRoomList(List<RoomSummary> roomSummaries) {

		roomList.clear();
		roomItems.clear();

		// 初始化标题行
		Map<String, Object> item = createRoomItemTitle();
		roomItems.add(item);

		// Sorts the caller's list in place. The comparator reads the user field, so setUser should
		// run first; with no user the own-room step is skipped.
		Collections.sort(roomSummaries, new RoomSummaryComparator());

		for (RoomSummary roomSummary : roomSummaries) {
			roomList.put(roomSummary.getRoomId(), roomSummary);
			item = createRoomItem(roomSummary);
			roomItems.add(item);
		}
	}

	/**
	 * No sort here, so matchList keeps the message order and row i + 1 shows message i.
	 */
	public void initMatchList(List<MatchCreationMessage> matchSummaries) {

		matchList.clear();
		matchItems.clear();

		// 初始化标题行
		Map<String, Object> item = createMatchItemTitle();
		matchItems.add(item);

		for (MatchCreationMessage matchSummary : matchSummaries) {
			matchList.add(createMatchInfo(matchSummary));
			item = createMatchItem(matchSummary);
			matchItems.add(item);
		}
	}

	/**
	 * Rooms of any type outside the five listed are dropped and never reach roomList; a TEACHING
	 * room, for example, only appears through initRoomList.
	 */
	public void addRoom(RoomSummary roomSummary) {

		int roomType = roomSummary.getType();
		if (roomType != RoomType.LIVE && roomType != RoomType.FRIEND && roomType != RoomType.GRADE
				&& roomType != RoomType.MATCH && roomType != RoomType.AMF) {
			return;
		}

		roomList.put(roomSummary.getRoomId(), roomSummary);
		Map<String, Object> item = createRoomItem(roomSummary);

		// New LIVE and AMF rooms go to index 1, right under the title, so the newest of them is
		// listed first.
		if (roomType == RoomType.LIVE || roomType == RoomType.AMF) {
			this.roomItems.add(1, item);
		} else {

			boolean isMyRoom = false;
			// The user must be set here, since its alias is compared with both player aliases.
			String alias = this.user.getAlias();
			if (roomSummary.getPlayerAdvance().equals(alias)
					|| roomSummary.getPlayerBack().equals(alias)) {
				isMyRoom = true;
			}

			// The user's own room goes right after the live rooms (types 5 and 30), as
			// RoomSummaryComparator orders them; with only live rooms listed, at the end.
			if (isMyRoom) {
				boolean actionInLive = false;
				// The scan starts after the title row. The new room is already in roomList but not
				// yet in roomItems, so it can't match itself, and rows whose id is missing from
				// roomList are stepped over. Example: rows [title, LIVE 7, AMF 9, FRIEND 3] put
				// the user's room at index 3, just before room 3.
				int i = 1;
				for (; i < this.roomItems.size(); i++) {
					Map<String, Object> itemExist = this.roomItems.get(i);
					int roomExist = (Integer) itemExist
							.get("grid_text_room_id");
					RoomSummary roomSummaryExist = this.roomList.get(roomExist);
					if (roomSummaryExist != null
							&& roomSummaryExist.getType() != RoomType.LIVE && roomSummaryExist.getType() != RoomType.AMF) {
						actionInLive = true;
						break;
					}
				}
				if (actionInLive) {
					this.roomItems.add(i, item);
				} else {
					this.roomItems.add(item);
				}
			} else {
				this.roomItems.add(item);
			}
		}
	}

	/**
	 * Appends to both lists at their ends, which keeps the index offset of one between them.
	 */
	public void addMatch(MatchCreationMessage matchSummary) {
		matchList.add(createMatchInfo(matchSummary));
		Map<String, Object> item = createMatchItem(matchSummary);
		matchItems.add(item);
	}

	/**
	 * Each message updates the model before the row. A type change (property 5) is therefore
	 * already in the summary when property 4 picks its status text for the same room. Returns true
	 * if any row changed; model-only changes such as the user count don't count.
	 */
	public boolean updateRoom(List<RoomPropertyMessage> msgList) {

		boolean updated = false;

		for (RoomPropertyMessage msg : msgList) {
			updateRoomSummary(msg);
			if (updateRoomView(msg)) {
				updated = true;
			}
		}

		return updated;
	}

	/**
	 * Messages for rooms not in roomList are ignored, and so are unknown property ids. Numeric
	 * values are parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException
	 * and leaves the later properties of that message unapplied.
	 */
	private void updateRoomSummary(RoomPropertyMessage msg) {

		int roomId = msg.getRoomId();
		RoomSummary summary = roomList.get(roomId);
		if (summary == null) {
			return;
		}

		List<RoomPropertyInfo> props = msg.getProps();
		for (RoomPropertyInfo prop : props) {

			int id = prop.getId();

			if (id == 1) {

				int userCount = Integer.parseInt(prop.getValue());
				summary.setUserCount(userCount);

			} else if (id == 21) {

				String alias = prop.getValue();
				summary.setPlayerAdvance(alias);

			} else if (id == 22) {

				summary.setPlayerAdvanceLevel(prop.getValue());

			} else if (id == 23) {

				int orgId = Integer.parseInt(prop.getValue());
				summary.setPlayerAdvanceOrg(orgId);

			} else if (id == 31) {

				String alias = prop.getValue();
				summary.setPlayerBack(alias);

			} else if (id == 32) {

				summary.setPlayerBackLevel(prop.getValue());

			} else if (id == 33) {

				int orgId = Integer.parseInt(prop.getValue());
				summary.setPlayerBackOrg(orgId);

			} else if (id == 4) {

				int status = Integer.parseInt(prop.getValue());
				summary.setStatus(status);

			} else if (id == 5) {

				int type = Integer.parseInt(prop.getValue());
				summary.setType(type);

			} else if (id == 6) {

				summary.setDescription(prop.getValue());

			} else if (id == 7) {

				int betStatus = Integer.parseInt(prop.getValue());
				summary.setBetStatus(betStatus);
			}
		}
	}

	/**
	 * Scans an array copy of roomItems but edits the shared maps in place, so the changes show
	 * through getRoomItems. The scan does not stop at the first hit, so every row with the id is
	 * updated; only properties 21, 31, 4 and 5 touch a row.
	 */
	private boolean updateRoomView(RoomPropertyMessage msg) {

		boolean updated = false;

		int roomId = msg.getRoomId();

		Map<String, Object>[] rooms = roomItems.toArray(new Map[0]);
		Map<String, Object> m;
		for (int i = 1; i < rooms.length; i++) {
			m = rooms[i];
			int rid = (Integer) m.get("grid_text_room_id");

			if (rid == roomId) {

				List<RoomPropertyInfo> props = msg.getProps();
				for (RoomPropertyInfo prop : props) {

					int id = prop.getId();

					// For go, the advance player is shown in column 2 and the back player in
					// column 1, matching createRoomItem; for other games, advance is column 1.
					if (id == 21) {

						String alias = prop.getValue();
						if (ServerConfig.CHESS_TYPE == ChessType.go) {
							m.put("grid_text_player2", alias);
						} else {
							m.put("grid_text_player1", alias);
						}

						updated = true;

					} else if (id == 31) {

						String alias = prop.getValue();
						if (ServerConfig.CHESS_TYPE == ChessType.go) {
							m.put("grid_text_player1", alias);
						} else {
							m.put("grid_text_player2", alias);
						}

						updated = true;

					} else if (id == 4) {

						// The status text depends on the room type held in the summary. TEACHING
						// maps 2 to over and anything else to teaching. LIVE and AMF map 3 to
						// over, 1 to ready and anything else to live. Other types use the generic
						// table below, where any value outside 1 to 4 shows replay.
						RoomSummary summary = roomList.get(roomId);

						int status = Integer.parseInt(prop.getValue());
						String statusStr = null;
						switch (summary.getType()) {
						case RoomType.TEACHING:
							if (status == 2) {
								statusStr = context.getResources().getString(
										R.string.status_over);
							} else {
								statusStr = context.getResources().getString(
										R.string.status_teaching);
							}
							break;
						case RoomType.LIVE:
						case RoomType.AMF:

							if (status == 3) {
								statusStr = context.getResources().getString(
										R.string.status_over);
							} else {
								if (status == 1) {
									statusStr = context.getResources()
											.getString(R.string.status_ready);
								} else {
									statusStr = context.getResources()
											.getString(R.string.status_live);
								}
							}

							break;
						}

						if (statusStr == null) {
							switch (status) {
							case 1:
								statusStr = context.getResources().getString(
										R.string.status_ready);
								break;
							case 2:
								statusStr = context.getResources().getString(
										R.string.status_play_consult);
								break;
							case 3:
								statusStr = context.getResources().getString(
										R.string.status_play);
								break;
							case 4:
								statusStr = context.getResources().getString(
										R.string.status_over);
								break;
							default:
								statusStr = context.getResources().getString(
										R.string.status_replay);

								break;
							}
						}

						if (statusStr != null) {
							updated = true;
							m.put("grid_text_status", statusStr);
						}

					} else if (id == 5) {

						// Only FRIEND and GRADE have a label here; other types leave the type
						// column as it was and don't mark the row changed.
						int roomType = Integer.parseInt(prop.getValue());
						String typeStr = null;
						switch (roomType) {
						case RoomType.FRIEND:
							typeStr = context.getResources().getString(
									R.string.room_friend);
							break;
						case RoomType.GRADE:
							typeStr = context.getResources().getString(
									R.string.room_grade);
							break;
						}

						if (typeStr != null) {
							updated = true;
							m.put("grid_text_room_type", typeStr);
						}
					}
				}
			}
		}

		return updated;
	}

	/**
	 * Removes the model entry even when no row exists, and returns true only when a row was
	 * removed. The snapshot index equals the live list index because nothing changes roomItems
	 * between the copy and the removal.
	 */
	public boolean removeRoom(int roomId) {

		roomList.remove(roomId);

		boolean result = false;

		Map<String, Object>[] rooms = roomItems.toArray(new Map[0]);
		Map<String, Object> m;
		for (int i = 1; i < rooms.length; i++) {

			m = rooms[i];
			int v = (Integer) m.get("grid_text_room_id");
			if (v == roomId) {
				roomItems.remove(i);
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Uses the first match whose itemAction equals the key and returns false, changing nothing, if
	 * none does. Each stored match needs a non-null itemAction, since equals is called on it.
	 */
	public boolean removeMatch(String itemAction) {

		int index = -1;

		LocalMatchInfo m;
		for (int i = 0; i < matchList.size(); i++) {
			m = matchList.get(i);
			if (m.getItemAction().equals(itemAction)) {
				index = i;
				break;
			}
		}

		boolean result;
		if (index < 0) {
			result = false;
		} else {

			matchList.remove(index);
			// matchItems starts with the title row
			matchItems.remove(index + 1);
			result = true;
		}

		return result;
	}

	/**
	 * count is a signed change: a total of 3 with count -5 gives -2, which is clamped to 0, and a
	 * total of 3 with count 2 gives 5. When the local user's id is among userIds, a positive count
	 * marks them ON and zero or a negative count marks them OFF. The row's players cell gets the
	 * new total as an Integer.
	 */
	public boolean updateMatchUsers(String itemAction, int count,
			String... userIds) {

		int index = -1;

		LocalMatchInfo m;
		for (int i = 0; i < matchList.size(); i++) {
			m = matchList.get(i);
			if (m.getItemAction().equals(itemAction)) {
				index = i;
				break;
			}
		}

		boolean result;
		if (index < 0) {
			result = false;
		} else {
			LocalMatchInfo match = matchList.get(index);
			int total = match.getRegisterTotal() + count;
			if (total < 0) {
				total = 0;
			}
			match.setRegisterTotal(total);

			String localId = BasicApplication.getInstance().getUser()
					.getUserId();
			for (String userId : userIds) {
				if (localId.equals(userId)) {
					match.setRegisterStatus((count > 0) ? MatchRegisterStatus.ON : MatchRegisterStatus.OFF);
				}
			}

			Map<String, Object> item = matchItems.get(index + 1);
			item.put("grid_text_players", total);
			result = true;
		}

		return result;
	}

	/**
	 * Adds one round to the stored turns and refreshes the row's status text; stage and activation
	 * stay as they were.
	 */
	public boolean updateMatchTurns(String itemAction) {

		int index = -1;

		LocalMatchInfo m;
		for (int i = 0; i < matchList.size(); i++) {
			m = matchList.get(i);
			if (m.getItemAction().equals(itemAction)) {
				index = i;
				break;
			}
		}

		boolean result;
		if (index < 0) {
			result = false;
		} else {
			LocalMatchInfo match = matchList.get(index);
			int turns = match.getTurns();
			turns++;
			match.setTurns(turns);

			Map<String, Object> item = matchItems.get(index + 1);

			setMatchStatus(match.getStage(), turns, match.isActived(), item);
			result = true;
		}

		return result;
	}

	/**
	 * The old activation flag and stage are read before any setter runs, because the registable
	 * rule below depends on them. turns is applied only when positive, so passing 0 keeps the
	 * stored count.
	 */
	public boolean updateMatchStage(String itemAction, int stage, int turns,
			boolean actived) {

		boolean result = false;

		int index = -1;

		LocalMatchInfo m;
		for (int i = 0; i < matchList.size(); i++) {
			m = matchList.get(i);
			if (m.getItemAction().equals(itemAction)) {
				index = i;
				break;
			}
		}

		if (index >= 0) {
			LocalMatchInfo match = matchList.get(index);
			boolean theActived = match.isActived();
			int theStage = match.getStage();

			match.setStage(stage);
			if (turns > 0) {
				match.setTurns(turns);
			}

			// If the stage is unchanged, actived only updates registable. On a stage change,
			// actived is stored, and registable becomes the old actived value for
			// ELIMINATION_WHOLE, ENTER_MATCH and SELECT_MATCH, false for SWISS_SYSTEM, and
			// unchanged for other types. Example: ENTER_MATCH moving from stage 3 to 4, old
			// actived true and new actived false, gives actived false and registable true.
			if (stage > 2 && stage < 99) {
				if (theStage == stage) {
					match.setRegistable(actived);
				} else {
					match.setActived(actived);

					switch (match.getMatchType()) {
					case MatchType.ELIMINATION_WHOLE:
					case MatchType.ENTER_MATCH:
					case MatchType.SELECT_MATCH:
						match.setRegistable(theActived);
						break;
					case MatchType.SWISS_SYSTEM:
						match.setRegistable(false);
						break;
					}
				}
			} else {
				// Stage 2 or below, or 99 and above: both flags follow actived.
				match.setActived(actived);
				match.setRegistable(actived);
			}

			Map<String, Object> item = matchItems.get(index + 1);

			// Reads turns back from the match, so it shows the new count when turns was positive
			// and the stored one otherwise.
			setMatchStatus(stage, match.getTurns(), actived, item);
			result = true;
		}

		return result;
	}

	/**
	 * Returns the live list, not a copy; later changes show in it, and edits by the caller change
	 * this state.
	 */
	public List<Map<String, Object>> getRoomItems() {
		return roomItems;
	}

	public List<Map<String, Object>> getMatchItems() {
		return matchItems;
	}

	public RoomSummary getRoomSummary(int roomId) {
		return roomList.get(roomId);
	}

	/**
	 * Indexes matchList directly, so a row position from getMatchItems must be reduced by one
	 * first.
	 */
	public LocalMatchInfo getMatchInfo(int index) {
		return matchList.get(index);
	}

	/**
	 * Searches a copy of matchList and returns null when no match has that itemAction.
	 */
	public LocalMatchInfo getMatchInfo(String itemAction) {

		LocalMatchInfo result = null;

		LocalMatchInfo[] matches = matchList.toArray(new LocalMatchInfo[0]);
		for (LocalMatchInfo info : matches) {
			if (info.getItemAction().equals(itemAction)) {
				result = info;
				break;
			}
		}

		return result;
	}

	/**
	 * Tips are keyed by user id; adding a tip for an existing id replaces the old one.
	 */
	private ConcurrentHashMap<String, LocalUserTip> userList = new ConcurrentHashMap<String, LocalUserTip>();

	public LocalUserTip getUserTip(String userId) {
		return userList.get(userId);
	}

	public void addUserTip(LocalUserTip tip) {
		userList.put(tip.getUserId(), tip);
	}

	public void removeUserTip(String userId) {
		userList.remove(userId);
	}

	/**
	 * Bet records per room id. SparseArray.append also accepts keys out of order and replaces an
	 * existing key, so a second creation for a room starts a fresh record.
	 */
	private SparseArray<LocalBetInfo> betInfos = new SparseArray<LocalBetInfo>();

	public LocalBetInfo getBetInfo(int roomId) {
		return betInfos.get(roomId);
	}

	/**
	 * Copper totals arrive as strings and are parsed with Long.parseLong; a null or non-numeric
	 * value throws before the record is stored.
	 */
	public void addBetInfo(BetCreationResponse res) {

		LocalBetInfo bet = new LocalBetInfo();
		bet.setRoomId(res.getRoomId());
		bet.setSectionCount(res.getTotalsections());
		bet.setSection(res.getCurrentSection());
		bet.setStatus(res.getStatus());
		bet.setAdvCopper(Long.parseLong(res.getAdvCopper()));
		bet.setBackCopper(Long.parseLong(res.getBackCopper()));

		betInfos.append(res.getRoomId(), bet);
	}

	/**
	 * Fills a record that the BetCreationResponse overload must already have stored for this room.
	 * Every bettor's copper is added to that section's side total, while only the current user's
	 * entries become BetItems; bettors of 100 and 40 on the advance side add 140 to that section.
	 */
	public void addBetInfo(GetBetResponse res) {

		LocalBetInfo bet = betInfos.get(res.getRoomId());
		bet.setAdvAlias(res.getAdvAlias());
		bet.setAdvLevel(res.getAdvLevel());
		bet.setBackAlias(res.getBackAlias());
		bet.setBackLevel(res.getBackLevel());

		String localUserId = user.getUserId();

		List<BetSectionResponse> sections = res.getSections();
		for (BetSectionResponse s : sections) {

			int sectionIndex = s.getSectionIndex();

			List<BetUserResponse> advList = s.getAdvUsers();
			List<BetUserResponse> backList = s.getBackUsers();

			for (BetUserResponse betUser : advList) {
				if (betUser.getUserId().equals(localUserId)) {

					LocalBetInfo.BetItem betItem = new LocalBetInfo.BetItem();
					betItem.setColor(Color.ADVANCE);
					betItem.setCopper(Long.parseLong(betUser.getCopper()));
					betItem.setDaojuId(betUser.getDaojuId());
					betItem.setCount(betUser.getCount());

					bet.addBetItem(sectionIndex, betItem);
				}

				long advCopper = Long.parseLong(betUser.getCopper());
				bet.addAdvCopper(sectionIndex, advCopper);
			}

			for (BetUserResponse betUser : backList) {
				if (betUser.getUserId().equals(localUserId)) {

					LocalBetInfo.BetItem betItem = new LocalBetInfo.BetItem();
					betItem.setColor(Color.BACK);
					betItem.setCopper(Long.parseLong(betUser.getCopper()));
					betItem.setDaojuId(betUser.getDaojuId());
					betItem.setCount(betUser.getCount());

					bet.addBetItem(sectionIndex, betItem);
				}

				long backCopper = Long.parseLong(betUser.getCopper());
				bet.addBackCopper(sectionIndex, backCopper);
			}
		}
	}

	/**
	 * Expects an existing record. Section and status are always updated, while a null or empty
	 * copper string becomes -1 and only a positive amount changes the totals.
	 */
	public void addBetInfo(BetCaptureResponse res) {

		LocalBetInfo bet = betInfos.get(res.getRoomId());
		bet.setSection(res.getCurrentSection());
		bet.setStatus(res.getStatus());

		long copper = -1L;
		if (res.getCopper() != null && !"".equals(res.getCopper())) {
			copper = Long.parseLong(res.getCopper());
		}

		if (copper > 0) {

			// Example: ADVANCE with copper "50" and an advance total of 200 gives 250, and 50 is
			// also added to the current section, which was just set from the response.
			if (res.getColor() == Color.ADVANCE) {
				bet.setAdvCopper(bet.getAdvCopper() + copper);
				bet.addAdvCopper(bet.getSection(), copper);
			} else {
				bet.setBackCopper(bet.getBackCopper() + copper);
				bet.addBackCopper(bet.getSection(), copper);
			}

			// For the current user, the section's BetItem is created on the first bet with the
			// response color, then copper and count accumulate; two captures of 50 give copper 100
			// and count 2. A daojuId of 0 or below keeps the previous one.
			String localUserId = user.getUserId();

			if (res.getUserId() != null && localUserId.equals(res.getUserId())) {

				int sectionIndex = res.getCurrentSection();

				LocalBetInfo.BetItem betItem = bet.getBetItem(sectionIndex);
				if (betItem == null) {
					betItem = new LocalBetInfo.BetItem();
					betItem.setColor(res.getColor());
					bet.addBetItem(sectionIndex, betItem);
				}

				betItem.setCopper(betItem.getCopper() + copper);
				betItem.setCount(betItem.getCount() + 1);

				if (res.getDaojuId() > 0) {
					betItem.setDaojuId(res.getDaojuId());
				}
			}
		}
	}

	public void removeBetInfo(int roomId) {
		betInfos.delete(roomId);
	}

	/**
	 * Clears only user tips and bet records; rooms, matches, pay channels and item data stay.
	 */
	public void clear() {
		userList.clear();
		betInfos.clear();
	}

	/**
	 * Builds one match row; a match type missing from the switch leaves a null type label.
	 * SET_MATCH formats its label with maxPlays.
	 */
	private Map<String, Object> createMatchItem(MatchCreationMessage matchSummary) {

		Map<String, Object> m = new HashMap<String, Object>();

		String typeStr = null;

		int matchType = matchSummary.getMatchType();
		switch (matchType) {
		case MatchType.ARENA_WHOLE:
			typeStr = context.getResources().getString(R.string.labelArenaWhole);
			break;
		case MatchType.ELIMINATION_WHOLE:
			typeStr = context.getResources().getString(R.string.labelEliminationG);
			break;
		case MatchType.ELIMINATION_INDIVIDUAL:
			typeStr = context.getResources().getString(R.string.labelEliminationP);
			break;
		case MatchType.SET_MATCH:
			typeStr = context.getResources().getString(R.string.labelSetMatch, matchSummary.getMaxPlays());
			break;
		case MatchType.SWISS_SYSTEM:
			typeStr = context.getResources().getString(R.string.labelSwiss);
			break;
		case MatchType.ENTER_MATCH:
			typeStr = context.getResources().getString(R.string.labelEnter);
			break;
		case MatchType.SELECT_MATCH:
			typeStr = context.getResources().getString(R.string.labelSelect);
			break;
		}

		m.put("grid_text_match_type", typeStr);
		m.put("grid_text_owner", matchSummary.getOwnerAlias());
		m.put("grid_text_players", matchSummary.getRegisterTotal());
		m.put("grid_text_match_name", matchSummary.getMatchName());

		setMatchStatus(matchSummary.getStage(), matchSummary.getTurns(), matchSummary.isActived(), m);

		return m;
	}

	/**
	 * Chooses the text from the stage: 2 or below shows registration, 99 or above shows over, and
	 * anything between formats labelMatchOn with turns (stage 5 with turns 3 passes 3).
	 */
	private void setMatchStatus(int stage, int turns, boolean actived, Map<String, Object> m) {

		String status;
		if (stage <= 2) {
			status = context.getResources().getString(R.string.labelRegOn);
		} else if (stage >= 99) {
			status = context.getResources().getString(R.string.labelMatchOver);
		} else {
			status = context.getResources().getString(R.string.labelMatchOn, turns);
		}

		m.put("grid_text_match_status", status);
	}

	/**
	 * Copies each field of the message into a new model, so the model and its row start from the
	 * same values.
	 */
	private LocalMatchInfo createMatchInfo(MatchCreationMessage msg) {

		LocalMatchInfo info = new LocalMatchInfo();
		info.setActived(msg.isActived());
		info.setDescription(msg.getDescription());
		info.setItemAction(msg.getItemAction());
		info.setMatchName(msg.getMatchName());
		info.setMatchType(msg.getMatchType());
		info.setMaxPlays(msg.getMaxPlays());
		info.setNote(msg.getNote());
		info.setOwnerAlias(msg.getOwnerAlias());
		info.setRegistable(msg.isRegistable());
		info.setRegisterStatus(msg.getRegisterStatus());
		info.setRegisterTotal(msg.getRegisterTotal());
		info.setStage(msg.getStage());
		info.setTeamCount(msg.getTeamCount());
		info.setTurns(msg.getTurns());
		info.setRealAuth(msg.isRealAuth());
		return info;
	}

	/**
	 * Row keys must match the title row's keys. The room id is stored as an Integer, which
	 * addRoom, updateRoomView and removeRoom cast back.
	 */
	private Map<String, Object> createRoomItem(RoomSummary roomSummary) {

		Map<String, Object> m = new HashMap<String, Object>();
		m.put("grid_text_room_id", roomSummary.getRoomId());

		if (ServerConfig.CHESS_TYPE == ChessType.go) {
			m.put("grid_text_player1", roomSummary.getPlayerBack());
			m.put("grid_text_player2", roomSummary.getPlayerAdvance());
		} else {
			m.put("grid_text_player1", roomSummary.getPlayerAdvance());
			m.put("grid_text_player2", roomSummary.getPlayerBack());
		}

		int roomType = roomSummary.getType();
		int status = roomSummary.getStatus();

		// typeStr starts empty, so types without a label show a blank column rather than null.
		// statusStr stays null unless TEACHING, LIVE or AMF sets it, and the generic table fills
		// it in that case.
		String typeStr = "";
		String statusStr = null;
		switch (roomType) {
		case RoomType.FRIEND:
			typeStr = context.getResources().getString(R.string.room_friend);
			break;
		case RoomType.GRADE:
			typeStr = context.getResources().getString(R.string.room_grade);
			break;
		case RoomType.TEACHING:
			typeStr = context.getResources().getString(R.string.room_teaching);

			if (status == 2) {
				statusStr = context.getResources().getString(R.string.status_over);
			} else {
				statusStr = context.getResources().getString(R.string.status_teaching);
			}
			break;
		case RoomType.LIVE:
		case RoomType.AMF:
			typeStr = context.getResources().getString(R.string.room_live);

			if (status == 3) {
				statusStr = context.getResources().getString(R.string.status_over);
			} else {
				if (status == 1) {
					statusStr = context.getResources().getString(R.string.status_ready);
				} else {
					statusStr = context.getResources().getString(R.string.status_live);
				}
			}

			break;

		case RoomType.MATCH:
			typeStr = context.getResources().getString(R.string.room_match);
			break;
		}

		if (statusStr == null) {

			switch (status) {
			case 1:
				statusStr = context.getResources().getString(R.string.status_ready);
				break;
			case 2:
				statusStr = context.getResources().getString(R.string.status_play_consult);
				break;
			case 3:
				statusStr = context.getResources().getString(R.string.status_play);
				break;
			case 4:
				statusStr = context.getResources().getString(R.string.status_over);
				break;
			default:
				statusStr = context.getResources().getString(R.string.status_replay);
				break;
			}
		}

		m.put("grid_text_room_type", typeStr);
		m.put("grid_text_status", statusStr);

		return m;
	}

	/**
	 * The title row holds strings in every column, including room id, which is why the scans of
	 * roomItems start at index 1; casting its room id to Integer would fail.
	 */
	private Map<String, Object> createRoomItemTitle() {

		Map<String, Object> item = new HashMap<String, Object>();
		item.put("grid_text_room_id", context.getResources().getString(R.string.room_id));
		item.put("grid_text_room_type", context.getResources().getString(R.string.room_type));

		// The first column is titled red for Chinese chess, black for gobang (the first player, as
		// in createRoomItem) and white for other games; the second is white for gobang, else black.
		if (ServerConfig.CHESS_TYPE == ChessType.cchess) {
			item.put("grid_text_player1", context.getResources().getString(R.string.red_alias));
		} else if (ServerConfig.CHESS_TYPE == ChessType.gobang) {
			item.put("grid_text_player1", context.getResources().getString(R.string.black_alias));
		} else {
			item.put("grid_text_player1", context.getResources().getString(R.string.white_alias));
		}

		item.put("grid_text_player2", context.getResources().getString(ServerConfig.CHESS_TYPE == ChessType.gobang ? R.string.white_alias : R.string.black_alias));
		item.put("grid_text_status", context.getResources().getString(R.string.status));

		return item;
	}

	/**
	 * As with rooms, the players cell of this row is a string while data rows hold an Integer, so
	 * match rows are read from index 1.
	 */
	private Map<String, Object> createMatchItemTitle() {

		Map<String, Object> item = new HashMap<String, Object>();
		item.put("grid_text_match_type", context.getResources().getString(R.string.labelMatchType));
		item.put("grid_text_owner", context.getResources().getString(R.string.labelMatchOwner));
		item.put("grid_text_match_name", context.getResources().getString(R.string.labelMatchName));
		item.put("grid_text_players", context.getResources().getString(R.string.labelMatchPlayers));
		item.put("grid_text_match_status", context.getResources().getString(R.string.labelMatchStatus));

		return item;
	}

	/**
	 * Reset to 0 by each startHeartBeat; otherwise changed only through setHeartBeat.
	 */
	private int heartBeat;

	private Future<?> heartBeatFuture;

	/**
	 * Cancels any earlier task first, so this field tracks at most one heartbeat, then passes an
	 * initial delay of 0 and a period of 60 seconds to ThreadUtil. cancel(true) may interrupt a
	 * run in progress.
	 */
	public void startHeartBeat(Runnable runner) {

		if (heartBeatFuture != null) {
			heartBeatFuture.cancel(true);
		}

		this.heartBeat = 0;
		heartBeatFuture = ThreadUtil.scheduleAtFixedRate(runner, 0, 60, TimeUnit.SECONDS);
	}

	/**
	 * Clears the field after cancelling, so a later call does nothing until startHeartBeat runs
	 * again.
	 */
	public void stopHeartBeat() {
		if (heartBeatFuture != null) {
			heartBeatFuture.cancel(true);
			heartBeatFuture = null;
		}
	}

	public int getHeartBeat() {
		return heartBeat;
	}

	public void setHeartBeat(int heartBeat) {
		this.heartBeat = heartBeat;
	}

	/**
	 * Orders LIVE before other types, then AMF, then rooms the user plays in, then ascending room
	 * id. Types decide only when they differ; rooms of the same type go on to the user and id
	 * steps.
	 */
	private final class RoomSummaryComparator implements Comparator<RoomSummary> {

		@Override
		public int compare(RoomSummary lhs, RoomSummary rhs) {

			final int FRONT = -1;
			final int BEHIND = 1;

			int roomType1 = lhs.getType();
			int roomType2 = rhs.getType();
			if (roomType1 != roomType2) {

				if (roomType1 == RoomType.LIVE) {
					return FRONT;
				}
				if (roomType2 == RoomType.LIVE) {
					return BEHIND;
				}
				if (roomType1 == RoomType.AMF) {
					return FRONT;
				}
				if (roomType2 == RoomType.AMF) {
					return BEHIND;
				}
			}

			// The own-room step is skipped when lhs is LIVE, and it falls through to room id when
			// both rooms or neither involve the user. Example: two FRIEND rooms 12 and 8 with the
			// user playing in 12 put 12 first; if the user plays in neither, 8 comes first.
			if (user != null) {
				if (roomType1 != RoomType.LIVE) {

					String alias = user.getAlias();

					String alias1 = lhs.getPlayerAdvance();
					String alias2 = lhs.getPlayerBack();

					String alias3 = rhs.getPlayerAdvance();
					String alias4 = rhs.getPlayerBack();

					if ((alias1.equals(alias) || alias2.equals(alias))
							&& (!alias3.equals(alias) && !alias4.equals(alias))) {
						return FRONT;
					}
					if ((alias3.equals(alias) || alias4.equals(alias))
							&& (!alias1.equals(alias) && !alias2.equals(alias))) {
						return BEHIND;
					}
				}
			}

			return lhs.getRoomId() - rhs.getRoomId();
		}
	}

	/**
	 * Keyed by channel id; a duplicate id replaces the earlier channel.
	 */
	private SparseArray<PayChannel> payChannels = new SparseArray<PayChannel>();

	public void setPayChannels(List<PayChannel> channelList) {
		payChannels.clear();
		for (PayChannel channel : channelList) {
			int id = channel.getId();
			payChannels.put(id, channel);
		}
	}

	/**
	 * Selects which catalog lists getGoldInfos and getDaojuInfos return; it is set only by
	 * setDaojuSummaries and reset to 0 by setInitialized.
	 */
	private volatile int payId;

	public int getPayId() {
		return payId;
	}

	/**
	 * Returns the channel ids ascending in a new list; this is independent of payId.
	 */
	public List<Integer> getPayIds() {
		List<Integer> ret = new ArrayList<Integer>();
		for (int i = 0; i < payChannels.size(); i++) {
			PayChannel channel = payChannels.valueAt(i);
			ret.add(channel.getId());
		}
		Collections.sort(ret);
		return ret;
	}

	private SparseArray<DaojuCard> ownedDaojues = new SparseArray<DaojuCard>();

	/**
	 * Sorts the caller's list in place, then appends in ascending id order so the array's key
	 * order matches. Marks the owned list as loaded, which setInitialized undoes.
	 */
	public void setOwnedDaojues(List<DaojuCard> cards) {

		ownedDaojues.clear();

		Collections.sort(cards, new DaojuCardComparator());
		for (DaojuCard card : cards) {
			ownedDaojues.append(card.getId(), card);
		}

		daojuOwnedInitialized = true;
	}

	/**
	 * A card with count 0 or below is removed; any other card replaces the stored card with that
	 * id. The array is then rebuilt in id order. This works before setOwnedDaojues too, but does
	 * not set the loaded flag.
	 */
	public void updateOwnedDaojues(List<DaojuCard> cards) {

		for (DaojuCard card : cards) {

			int id = card.getId();
			if (card.getCount() <= 0) {
				ownedDaojues.remove(id);
			} else {
				ownedDaojues.put(id, card);
			}
		}

		List<DaojuCard> cs = new ArrayList<DaojuCard>();
		for (int i = 0; i < ownedDaojues.size(); i++) {
			DaojuCard card = ownedDaojues.valueAt(i);
			cs.add(card);
		}
		ownedDaojues.clear();
		Collections.sort(cs, new DaojuCardComparator());
		for (DaojuCard card : cs) {
			ownedDaojues.append(card.getId(), card);
		}
	}

	/**
	 * Builds a new list on each call, in ascending id order; the cards themselves are the stored
	 * objects.
	 */
	public List<DaojuCard> getOwnedDaojues() {
		int len = ownedDaojues.size();
		List<DaojuCard> ret = new ArrayList<DaojuCard>();
		for (int i = 0; i < len; i++) {
			ret.add(ownedDaojues.valueAt(i));
		}
		return ret;
	}

	private volatile boolean daojuOwnedInitialized;

	public boolean isDaojuOwnedInitialized() {
		return daojuOwnedInitialized;
	}

	private SparseArray<List<DaojuInfo>> goldInfos = new SparseArray<List<DaojuInfo>>();

	private SparseArray<List<DaojuInfo>> daojuInfos = new SparseArray<List<DaojuInfo>>();

	/**
	 * Each summary's item list is sorted in place, then split by id: 1000 and up go to the daoju
	 * list, 200 to 999 go to the gold list, and lower ids are dropped. Both lists are stored under
	 * the summary's id.
	 */
	public void setDaojuSummaries(List<DaojuSummary> daojuSummaries) {

		daojuInfos.clear();
		goldInfos.clear();

		int id = 0;

		for (DaojuSummary summary : daojuSummaries) {

			List<DaojuInfo> list = summary.getDaojuList();

			Collections.sort(list, new DaojuInfoComparator());

			List<DaojuInfo> daojuList = new ArrayList<DaojuInfo>();
			List<DaojuInfo> goldList = new ArrayList<DaojuInfo>();

			daojuInfos.put(summary.getId(), daojuList);
			goldInfos.put(summary.getId(), goldList);

			// id is replaced by each summary's id while it is 0 or below, so ids [0, 4, 7] give 4
			// and [3, 5] give 3; with no summaries it stays 0.
			if (id <= 0) {
				id = summary.getId();
			}

			for (DaojuInfo daojuInfo : list) {

				if (daojuInfo.getId() >= 1000) {
					daojuList.add(daojuInfo);
				} else if (daojuInfo.getId() >= 200) {
					goldList.add(daojuInfo);
				}
			}
		}

		payId = id;
	}

	/**
	 * Returns null when no summary was stored under payId, for example right after setInitialized.
	 */
	public List<DaojuInfo> getGoldInfos() {
		return goldInfos.get(payId);
	}

	public List<DaojuInfo> getDaojuInfos() {
		return daojuInfos.get(payId);
	}

	/**
	 * Orders cards by ascending id, which keeps SparseArray.append adding at the end.
	 */
	private static final class DaojuCardComparator implements Comparator<DaojuCard> {

		@Override
		public int compare(DaojuCard lhs, DaojuCard rhs) {
			return lhs.getId() - rhs.getId();
		}

	}

	/**
	 * Orders catalog items by ascending id before they are split into the daoju and gold lists.
	 */
	private static final class DaojuInfoComparator implements Comparator<DaojuInfo> {

		@Override
		public int compare(DaojuInfo lhs, DaojuInfo rhs) {
			return lhs.getId() - rhs.getId();
		}

	}
}
