/*
 * Holds one room's state: its number, type and game type, a map from user id to ready info, and an
 * optional bet view, with many empty hooks for subclasses to override. Ready-state helpers read
 * and change that map, and the constructor seeds it with the local user. Sound and animation
 * checks pass only while the app is active and this room is the app's open room. Exiting goes from
 * exitRm_AllMsg to exitRm_OnlyMsg, which sends an exit message and then calls exitRm_NoMsg to
 * close the room locally. A timeout timer runs on a scheduler thread and hands each tick to a
 * Handler, which runs dGTm_OtherTmOut_Over.
 */
package com.veldaren.android.baseapp;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.veldaren.android.baseapp.frame.BetFrameView;
import com.veldaren.android.baseapp.net.SNMSendTrsBean;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class BasicGameRmSfc {
	public static final int RMNUM_RECLKON = -100;
	public static final int RMNUM_RECSGFMK = -101;
	public static final int RMNUM_GOQPPC = -102;

	public static final int RMNUM_CCHSRECLKON = -200;
	public static final int RMNUM_CCHSSGFMK = -201;
	public static final int RMNUM_CCQPPC = -202;

	public static final int RMNUM_ICHSRECLKON = -300;
	public static final int RMNUM_ICHSSGFMK = -301;
	public static final int RMNUM_ICQPPC = -302;

	public static final int RMNUM_PDQPPC = -402;
	public static final int RMNUM_WZQQPPC = -502;

	public static final int RMACT_PD_SELSTN = 40;

	public static final int ROOM_LOTTERY = 100;
	public static final int ROOM_REWARD = 101;
	public static final int ROOM_NETBOC = 102;

	public static final int ROOM_NONE = -1;
	public static final int ROOM_STUDY = 1;
	public static final int ROOM_GAME = 2;
	public static final int ROOM_LOOKON = 3;
	public static final int ROOM_STDLKON = 4;
	public static final int ROOM_BOC = 5;
	public static final int ROOM_BOCLKON = 6;
	public static final int ROOM_VIRGM = 7;
	public static final int ROOM_TRSBOCLKON = 8;
	public static final int ROOM_QPPC = 10;
	public static final int ROOM_RECLKON = 38;
	public static final int ROOM_SGFMAKER = 39;

	public static final int ROOM_CCHSRECLKON = 40;
	public static final int ROOM_CCHSQPMAKER = 41;
	public static final int ROOM_ICHSRECLKON = 42;
	public static final int ROOM_ICHSQPMAKER = 43;

	public static final int ROOM_YJGAME = 20;

	// 房间自定义动作
	public static final int RMACT_BDCLK = 1;
	public static final int RMACT_GOSTN = 2;
	public static final int RMACT_GSTPASS = 3;
	public static final int RMACT_GSTREGT = 4;
	public static final int RMACT_CLCRT = 5;
	public static final int RMACT_CLCRT_MkDead = 6;
	public static final int RMACT_CLCRT_MkDbLive = 7;
	public static final int RMACT_GSTPASS_OTHER = 8;
	public static final int RMACT_GOSTN_OTHGER = 11;
	public static final int RMACT_GOSTN_Vir = 10;
	public static final int RMACT_PWCHG = 31;

	public static final int RMACT_DPSTART = 20;

	public static final int RMACT_DPEND = 21;

	/**
	 * The pending timeout task, or null when none is running. Every start, stop and over call
	 * cancels it first, so this field tracks at most one task.
	 */
	private ScheduledFuture<?> future_othertmout;

	protected View rmview = null;
	/**
	 * Compared with the app's open room in the sound and animation checks, and sent in the exit
	 * and timeout messages.
	 */
	private int rm_num;
	/**
	 * Chooses the exit path (ROOM_BOCLKON or not) and the timeout message (ROOM_YJGAME or not).
	 */
	private int rm_type;
	/**
	 * Read only by exitRm_OnlyMsg_BocLkOn to pick the room code it sends.
	 */
	private int rm_gmtp;
	// 房间玩用户信息
	public HashMap<String, BasicGmUsRdyInfo> rm_uslist = new HashMap<String, BasicGmUsRdyInfo>();

	public BetFrameView rm_bet_view = null;

	/**
	 * rm_uslist's initializer runs before this body, so the map already exists here. If there is
	 * no local user, the list starts empty.
	 */
	public BasicGameRmSfc() {
		rmuser_Add_Self();
	}

	/**
	 * Hook for room actions; it does nothing unless a subclass overrides it.
	 */
	public void rmDoAction(int act, String[] binf) {
	}

	public View getRoomView() {
		return rmview;
	}

	public int getRm_num() {
		return rm_num;
	}

	/**
	 * The bet view is resized to the screen width, keeping its current layout height, each time
	 * the number changes. Setting the number before rm_bet_view is assigned skips the refresh.
	 */
	public void setRm_num(int rm_num) {
		this.rm_num = rm_num;

		if (rm_bet_view != null) {
			rm_bet_view.refresh(rm_num, BasicActivity.getScreenWidth(),
					rm_bet_view.getLayoutParams().height, 14);
		}
	}

	public String getGmUserId_Fst() {
		return "";
	}

	public String getGmUserId_Sct() {
		return "";
	}

	public int getRm_type() {
		return rm_type;
	}

	public void setRm_type(int rm_type) {
		this.rm_type = rm_type;
	}

	public int getRm_gmtp() {
		return rm_gmtp;
	}

	public void setRm_gmtp(int rm_gmtp) {
		this.rm_gmtp = rm_gmtp;
	}

	public void rmuser_Add_Self() {
		LocalUser sfobj = BasicAppUtil.get_User_Self();

		if (sfobj != null) {
			rmuser_Add(sfobj.getUserId());
		}
	}

	/**
	 * Each id goes through the single-id add, so ids already present keep their current entry and
	 * ready flag.
	 */
	public void rmuser_Add(List<String> usidlst) {
		for (String ssid : usidlst) {
			rmuser_Add(ssid);
		}
	}

	/**
	 * True only when the app is active and this room's number equals the app's current open room.
	 */
	public boolean avi_IsCanPlayAvi() {
		return (BasicAppUtil.is_AppIsActive() && getRm_num() == BasicAppUtil
				.get_AppCurrentOpenRoom());
	}

	/**
	 * Adds the after-move sound setting to the open-room check. Any exception thrown while
	 * checking gives false, so no sound plays.
	 */
	public boolean sound_IsCanSndAft() {
		try {
			return (BasicAppUtil.is_AppIsActive() && getRm_num() == BasicAppUtil
					.get_AppCurrentOpenRoom()) ? BasicAppUtil
					.is_Snd_SdStnAft() : false;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean sound_IsCanSndSecond() {
		try {
			return (BasicAppUtil.is_AppIsActive() && getRm_num() == BasicAppUtil
					.get_AppCurrentOpenRoom()) ? BasicAppUtil
					.is_Snd_SdSecond() : false;
		} catch (Exception e) {
			return false;
		}
	}

	public void sound_PlayAftWithResId(int resid) {
		if (sound_IsCanSndAft()) {
			BasicActivity.playSoundAfct(resid);
		}
	}

	public void sound_Play_GmStart() {
		if (sound_IsCanSndAft()) {
			BasicActivity.playSoundAfct(R.raw.snd_djks);
		}
	}

	public void sound_Play_TmOverFlow() {
		if (sound_IsCanSndAft()) {
			BasicActivity.playSoundAfct(R.raw.snd_cspf);
		}
	}

	/**
	 * Only 1 to 10, 20, 30 and 40 have a clip. Any other value, such as 15, plays nothing.
	 */
	public void sound_Play_Second(int sec) {
		if (sound_IsCanSndSecond()) {
			switch (sec) {
			case 1:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec1);
				break;
			case 2:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec2);
				break;
			case 3:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec3);
				break;
			case 4:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec4);
				break;
			case 5:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec5);
				break;
			case 6:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec6);
				break;
			case 7:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec7);
				break;
			case 8:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec8);
				break;
			case 9:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec9);
				break;
			case 10:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec10);
				break;
			case 20:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec20);
				break;
			case 30:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec30);
				break;
			case 40:
				BasicActivity.playSoundAfct(R.raw.snd_gm_sec40);
				break;
			}
		}
	}

	public BasicGmUsRdyInfo rmuser_Info(String usid) {
		return rm_uslist.get(usid);
	}

	/**
	 * Walks the users in HashMap order and skips expusid. It returns the first ready user it
	 * meets, or else the first user who is not ready, or null if no other user exists. A null
	 * expusid throws inside the try, so the method returns null.
	 */
	public BasicGmUsRdyInfo rmuser_Info_Next(String expusid) {
		Iterator<BasicGmUsRdyInfo> it;
		BasicGmUsRdyInfo usobj, retobj = null;

		try {
			it = rm_uslist.values().iterator();
			while (it.hasNext()) {
				usobj = it.next();

				if (!expusid.equals(usobj.us_id)) {
					if (usobj.us_isrdy) {
						return usobj;
					} else if (retobj == null) {
						retobj = usobj;
					}
				}
			}

			return retobj;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Same search as the one-id version, but two ids are skipped. For example, with A (ready), B
	 * and C in the map, excluding A and B returns C.
	 */
	public BasicGmUsRdyInfo rmuser_Info_Next(String expusid1, String expusid2) {
		Iterator<BasicGmUsRdyInfo> it;
		BasicGmUsRdyInfo usobj, retobj = null;

		try {
			it = rm_uslist.values().iterator();
			while (it.hasNext()) {
				usobj = it.next();

				if (!expusid1.equals(usobj.us_id) && !expusid2.equals(usobj.us_id)) {
					if (usobj.us_isrdy) {
						return usobj;
					} else if (retobj == null) {
						retobj = usobj;
					}
				}
			}

			return retobj;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Clears every user's ready flag but keeps all entries.
	 */
	public void rmuser_CnlRdyAll() {
		Iterator<BasicGmUsRdyInfo> it = rm_uslist.values().iterator();

		while (it.hasNext()) {
			it.next().us_isrdy = false;
		}
	}

	public void rmuser_CancelRdySelf() {
		BasicGmUsRdyInfo usobj = rmuser_Info(BasicAppUtil.get_Self_UserId());
		if (usobj != null) {
			usobj.us_isrdy = false;
		}
	}

	/**
	 * False when there is no local user or the local user has no entry.
	 */
	public boolean rmuser_IsRdy() {
		LocalUser sfobj = BasicAppUtil.get_User_Self();

		return (sfobj == null) ? false : rmuser_IsRdy(sfobj.getUserId());
	}

	public boolean rmuser_IsRdy(String usid) {
		BasicGmUsRdyInfo usobj = rmuser_Info(usid);

		return (usobj == null) ? false : usobj.us_isrdy;
	}

	/**
	 * Ids not in the map are ignored; this never adds a user.
	 */
	public void rmuser_DoRdy(String usid, boolean isrdy) {
		BasicGmUsRdyInfo usobj = rmuser_Info(usid);

		if (usobj != null) {
			usobj.us_isrdy = isrdy;
		}
	}

	/**
	 * An existing entry is left alone, so adding a user twice does not reset their ready flag.
	 */
	public void rmuser_Add(String usid) {
		BasicGmUsRdyInfo usobj = rm_uslist.get(usid);

		if (usobj == null) {
			usobj = new BasicGmUsRdyInfo(usid);
			rm_uslist.put(usid, usobj);
		}
	}

	public void rmuser_Del(String usid) {
		rm_uslist.remove(usid);
	}

	public void dGm_RecUsReadyOrCancel(String usid, boolean isdrdy) {
		rmuser_DoRdy(usid, isdrdy);
	}

	public void dGm_RecGmUsPair(String ownid, String chgusid, boolean canupgd) {

	}

	// 同步准备玩者列表
	public void rmuser_UsRdyList(List<String> usrdylst) {

		// Marks only the listed ids ready and does not clear anyone else's flag. Unknown ids and a
		// null list change nothing.
		if (usrdylst != null) {
			for (String ssid : usrdylst) {
				rmuser_DoRdy(ssid, true);
			}
		}
	}

	public boolean is_InGmPlaying() {
		return false;
	}

	public void exitRm_AllMsg() {
		exitRm_OnlyMsg();
	}

	/**
	 * The local room is closed after the message is sent, whichever message path was taken.
	 */
	public void exitRm_OnlyMsg() {

		if (rm_type == ROOM_BOCLKON) {
			exitRm_OnlyMsg_BocLkOn();
		} else {
			SNMSendTrsBean.dSend_ExitRoom(this.getRm_num());
		}

		exitRm_NoMsg();
	}

	/**
	 * The room code depends on rm_gmtp: 1 and 2 have their own codes, and any other value uses the
	 * default code.
	 */
	public void exitRm_OnlyMsg_BocLkOn() {
		int rtyp;

		if (rm_gmtp == 1) {
			rtyp = 21160;
		} else if (rm_gmtp == 2) {
			rtyp = 31160;
		} else {
			rtyp = 1160;
		}

		SNMSendTrsBean.dSend_ExitRoom_BocLkOn(rtyp, 0, this.getRm_num());
	}

	/**
	 * Closes the room in the main activity without sending anything to the server. It does nothing
	 * when there is no main activity.
	 */
	public void exitRm_NoMsg() {
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();

		if (myatv != null) {
			myatv.dProcMd_CloseRoom(this.getRm_num());
		}
	}

	public void exitRm_DoReleaseRes() {
	}

	public void dGm_DoSurrend() {
	}

	public void dGm_Rec_SysMngerJdg(int rst) {
	}

	public void dGm_GmUsDisnet(String usid, String usnk) {
	}

	public void dGm_RecDisnetOvTm(String tmuser, String tmusnk) {
	}

	public void dGm_RecDbDisnet() {

	}

	public void dGm_RecOrbitInfo(byte[] orbitif) {

	}

	public void dGm_RecGmRwdInfo(int gmrst, int copct, int dmdct) {

	}

	public void dnRec_GmRdy(int dwtmct, boolean isaddgm) {
	}

	public void dnRec_GmSGuess(boolean isfst) {
	}

	public void dGm_Start(String gmseqid, String usidfst, boolean isaddgm, int tmall, int tmstep, int tmsnd, int tmsct, boolean canjudege, int goroad, int goeatwin) {

	}

	public void dRmSk_ActPageNow() {
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();

		if (myatv != null) {
			myatv.switch2Room(this.getRm_num());
		}
	}

	/**
	 * Builds the result text from winstr: an empty string gives "", "4" gives the not-valid
	 * message, "3" gives the standoff text in brackets, "2" and "1" give the second or first
	 * nickname in brackets plus the win text, and any other value is returned unchanged. For
	 * example, nickname X with "1" gives "【X】" followed by the win text.
	 */
	protected String get_Boc_ResultStr(String fstusnk, String sctusnk, String winstr) {
		String infstr;

		if (winstr.length() < 1) {
			infstr = "";
		} else if (winstr.equals("4")) {
			infstr = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_GAMINGNOTVLD);
		} else if (winstr.equals("3")) {
			infstr = "【 " + BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_GAMESTANDOFF) + " 】";
		} else if (winstr.equals("2")) {
			infstr = "【" + sctusnk + "】" + BasicAppUtil.get_StringFromAppRes(R.string.cap_gm_win);
		} else if (winstr.equals("1")) {
			infstr = "【" + fstusnk + "】" + BasicAppUtil.get_StringFromAppRes(R.string.cap_gm_win);
		} else {
			infstr = winstr;
		}

		return infstr;
	}

	// 开始计时
	public void dGTm_OtherTmOut_Start() {

		if (future_othertmout != null) {
			future_othertmout.cancel(true);
			future_othertmout = null;
		}

		TGmTmOutOtherTimer thb = new TGmTmOutOtherTimer();
		future_othertmout = ThreadUtil.scheduleAtFixedRate(thb, 5, 5, TimeUnit.SECONDS);
	}

	// 结束计时，发确认信息
	public void dGTm_OtherTmOut_Over() {

		if (future_othertmout != null) {
			future_othertmout.cancel(true);
			future_othertmout = null;
		}

		if (this.getRm_type() == ROOM_YJGAME) {
			SNMSendTrsBean.dSend_GmTimeOutOther_CTGm(this.getRm_num());
		} else {
			SNMSendTrsBean.dSend_GmTimeOutOther_NMGm(this.getRm_num());
		}
	}

	// 结束计时，不发确认信息
	public void dGTm_OtherTmOut_Stop() {

		if (future_othertmout != null) {
			future_othertmout.cancel(true);
			future_othertmout = null;
		}
	}

	private class TGmTmOutOtherTimer implements Runnable {
		private TGmTmOutOtherHandler handler = new TGmTmOutOtherHandler(BasicGameRmSfc.this);

		public TGmTmOutOtherTimer() {

		}

		/**
		 * Runs on the scheduler thread and only posts an empty message, so the timeout handling
		 * runs on the Handler's thread.
		 */
		public void run() {
			Message msg = new Message();
			handler.sendMessage(msg);
		}
	}

	/**
	 * Static, so it holds the room only through rmif. It runs on the Looper of the thread that
	 * called dGTm_OtherTmOut_Start.
	 */
	private static class TGmTmOutOtherHandler extends Handler {
		BasicGameRmSfc rmif;

		public TGmTmOutOtherHandler(BasicGameRmSfc rmobj) {
			rmif = rmobj;
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (rmif != null) {
				rmif.dGTm_OtherTmOut_Over();
			}
		}
	}

}
