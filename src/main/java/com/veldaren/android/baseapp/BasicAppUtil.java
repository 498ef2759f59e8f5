/*
 * Static helpers that read app-wide state through the BasicApplication singleton and its
 * registered main BasicActivity, and that format values for display. Most lookups fall back to an
 * empty string, null, false or -1 when no main activity is registered, instead of failing. The
 * formatting helpers turn seconds into clock strings and numeric levels into rank text for each
 * chess type. They also turn coin and diamond counts into grouped or unit-scaled text, which feeds
 * the game-reward message.
 */
package com.veldaren.android.baseapp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.View;

import com.veldaren.android.data.LocalUser;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.ChessType;
import com.veldaren.android.message.Message;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class BasicAppUtil {
	/**
	 * Resources come from the main activity, not the application context, so this returns null
	 * while no main activity is registered.
	 */
	public static Resources get_AppResources() {
		Resources rs;
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		rs = myatv == null ? null : myatv.getResources();
		return rs;
	}

	/**
	 * Returns an empty string when no main activity is registered; otherwise it delegates to the
	 * Resources overload.
	 */
	public static String get_StringFromAppRes(int rsid) {
		String rs;
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if (myatv == null)
			rs = "";
		else {
			Resources rst = myatv.getResources();
			rs = get_StringFromAppRes(rst, rsid);
		}
		return rs;
	}

	/**
	 * Same as the one-argument lookup, but passes formatArgs on to the resource's format string.
	 */
	public static String get_StringFromAppRes(int rsid, Object... formatArgs) {
		String rs;
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if (myatv == null)
			rs = "";
		else {
			Resources rst = myatv.getResources();
			rs = get_StringFromAppRes(rst, rsid, formatArgs);
		}
		return rs;
	}

	public static String get_StringFromAppRes(Resources rs, int rsid) {
		return rs == null ? "" : rs.getString(rsid);
	}

	public static String get_StringFromAppRes(Resources rs, int rsid,
			Object... formatArgs) {
		return rs == null ? "" : rs.getString(rsid, formatArgs);
	}

	/**
	 * The message is silently dropped when no main activity is registered.
	 */
	public static void dNetSendMessage(Message msg) {
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if (myatv != null)
			myatv.sendMessage(msg);
	}

	/**
	 * 获取房间号所对应的房间对象
	 */
	public static BasicGameRmSfc get_Room(int roomid) {
		BasicGameRmSfc bgmrm;
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		bgmrm = myatv == null ? null : myatv.getRoom(roomid);
		return bgmrm;
	}

	/**
	 * With no local user, the caller is treated as a guest.
	 */
	public static boolean is_Self_Guest() {
		boolean bool;
		LocalUser sobj = get_User_Self();
		if (sobj == null)
			bool = true;
		else
			bool = sobj.isGuest();
		return bool;
	}

	public static String get_Self_UserId() {
		String sid;
		LocalUser sobj = get_User_Self();
		if (sobj == null)
			sid = "";
		else
			sid = sobj.getUserId();
		return sid;
	}

	public static LocalUser get_User_Self() {
		LocalUser user;
		BasicApplication myapp = BasicApplication.getInstance();
		user = myapp == null ? null : myapp.getUser();
		return user;
	}

	/**
	 * Returns false when no local user exists; a null usid also gives false through String.equals.
	 */
	public static boolean is_UserSelf(String usid) {
		LocalUser usobj = get_User_Self();
		return usobj == null ? false : usobj.getUserId().equals(usid);
	}

	public static LocalUserTip get_UserInfo(String usid) {
		LocalUserTip usobj;
		BasicApplication myapp = BasicApplication.getInstance();
		usobj = myapp == null ? null : myapp.getUserTip(usid);
		return usobj;
	}

	/**
	 * 获取标准的时秒字符串
	 */
	public static String get_TmStr_HMS(int tmscnd) {
		// Non-positive input yields "00:00:00". Hours are not capped, so 3725 seconds gives 1, 2,
		// 5 and "01:02:05", while 360000 gives "100:00:00".
		String rststr;
		if (tmscnd <= 0)
			rststr = "00:00:00";
		else {
			int hr = (tmscnd / 3600);
			int mnt = ((tmscnd / 60) % 60);
			int scnd = (tmscnd % 60);
			rststr = (hr >= 10) ? Integer.toString(hr) : ("0" + hr);
			rststr += (mnt >= 10) ? (":" + Integer.toString(mnt))
					: (":0" + mnt);
			rststr += (scnd >= 10) ? (":" + Integer.toString(scnd))
					: (":0" + scnd);
		}
		return rststr;
	}
	
	/**
	 * Hours are dropped because minutes are taken modulo 60, so 3725 seconds gives "02:05", not
	 * "62:05".
	 */
	public static String get_TmStr_MS(int tmscnd) {
		String rststr;
		if (tmscnd <= 0)
			rststr = "00:00";
		else {
			int mnt = ((tmscnd / 60) % 60);
			int scnd = (tmscnd % 60);
			rststr = (mnt >= 10) ? Integer.toString(mnt) : ("0" + mnt);
			rststr += (scnd >= 10) ? (":" + Integer.toString(scnd))
					: (":0" + scnd);
		}
		return rststr;
	}

	/**
	 * The value comes from the current wall-clock second and is true when that second is even, so
	 * calls within the same second agree.
	 */
	public static boolean get_RandomVal_Bool() {
		boolean bool;
		Date dt = new Date(System.currentTimeMillis());
		bool = dt.getSeconds() % 2 == 0;
		return bool;
	}

	public static String get_UserNkLv_Show(int chstype, LocalUser usobj) {
		String str;
		str = usobj == null ? "" : get_UserNkLv_Show(chstype, usobj.getAlias(),
				usobj.getLevel());
		return str;
	}

	public static String get_UserNkLv_Show(int chstype, LocalUserTip usobj) {
		String str;
		str = usobj == null ? "" : get_UserNkLv_Show(chstype, usobj.getAlias(),
				usobj.getLevel());
		return str;
	}

	/**
	 * An empty alias produces an empty string; otherwise alias "abc" at gobang level 14 yields
	 * "abc(2D)".
	 */
	public static String get_UserNkLv_Show(int chstype, String usnk, int uslevel) {
		String str;
		if (usnk.length() < 1)
			str = "";
		else
			str = usnk + "(" + get_UserLevel_Show(chstype, uslevel) + ")";
		return str;
	}

	/**
	 * The empty-string check also guards usobj: a null user gives "" from get_UserNkLv_Show, so
	 * getWinct and getLossct are reached only with a non-null user.
	 */
	public static String get_UserIfShow(int chstype, LocalUserTip usobj) {
		String str;
		String str_lvif = get_UserNkLv_Show(chstype, usobj);
		if (str_lvif.length() < 1)
			str = "";
		else {
			str = str_lvif + "，"
					+ get_StringFromAppRes(R.string.cap_gm_win)
					+ "( " + usobj.getWinct() + ")"; // 胜几盘：
			str += "，" + get_StringFromAppRes(R.string.cap_gm_loss)
					+ "( " + usobj.getLossct() + ")"; // 负几盘：
		}
		return str;
	}

	/**
	 * chessType is compared with ChessType ordinals, and a value matching none of them yields an
	 * empty string.
	 */
	public static String get_UserLevel_Show(int chessType, int level) {
		String levelStr = "";
		if (chessType == ChessType.go.ordinal())
			levelStr = getGoLevelText(level);
		else if (chessType == ChessType.cchess.ordinal())
			levelStr = getCchessLevelText(level);
		else if (chessType == ChessType.ichess.ordinal())
			levelStr = getIchessLevelText(level);
		else if (chessType == ChessType.draughts.ordinal())
			levelStr = getDraughtsLevelText(level);
		else if (chessType == ChessType.gobang.ordinal())
			levelStr = getGobangLevelText(level);
		return levelStr;
	}

	/**
	 * Gobang levels up to 12 map to 13-level K ranks, 13 to 18 map to 1D through 6D, and anything
	 * higher maps to P ranks. For example, 5 gives "8K", 15 gives "3D" and 20 gives "2P".
	 */
	private static String getGobangLevelText(int level) {
		String levelStr;
		if (level <= 12)
			levelStr = 13 - level + "K";
		else if (level <= 18)
			levelStr = level - 12 + "D";
		else
			levelStr = level - 18 + "P";
		return levelStr;
	}

	/**
	 * Levels up to 10 become 11-level K, so 4 gives "7K". Levels 11 through 25 each have their own
	 * string resource, and every higher level shares the draughtsLevel26 text.
	 */
	private static String getDraughtsLevelText(int level) {
		String levelStr;
		if (level <= 10)
			levelStr = 11 - level + "K";
		else if (level == 11)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel11);
		else if (level == 12)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel12);
		else if (level == 13)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel13);
		else if (level == 14)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel14);
		else if (level == 15)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel15);
		else if (level == 16)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel16);
		else if (level == 17)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel17);
		else if (level == 18)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel18);
		else if (level == 19)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel19);
		else if (level == 20)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel20);
		else if (level == 21)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel21);
		else if (level == 22)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel22);
		else if (level == 23)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel23);
		else if (level == 24)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel24);
		else if (level == 25)
			levelStr = get_StringFromAppRes(R.string.draughtsLevel25);
		else
			levelStr = get_StringFromAppRes(R.string.draughtsLevel26);

		return levelStr;
	}

	/**
	 * Same scheme as draughts: levels up to 10 become K ranks, 11 to 22 use individual resources,
	 * and 23 or above share ichessLevel23.
	 */
	private static String getIchessLevelText(int level) {
		String levelStr;
		if (level <= 10)
			levelStr = 11 - level + "K";
		else if (level == 11)
			levelStr = get_StringFromAppRes(R.string.ichessLevel11);
		else if (level == 12)
			levelStr = get_StringFromAppRes(R.string.ichessLevel12);
		else if (level == 13)
			levelStr = get_StringFromAppRes(R.string.ichessLevel13);
		else if (level == 14)
			levelStr = get_StringFromAppRes(R.string.ichessLevel14);
		else if (level == 15)
			levelStr = get_StringFromAppRes(R.string.ichessLevel15);
		else if (level == 16)
			levelStr = get_StringFromAppRes(R.string.ichessLevel16);
		else if (level == 17)
			levelStr = get_StringFromAppRes(R.string.ichessLevel17);
		else if (level == 18)
			levelStr = get_StringFromAppRes(R.string.ichessLevel18);
		else if (level == 19)
			levelStr = get_StringFromAppRes(R.string.ichessLevel19);
		else if (level == 20)
			levelStr = get_StringFromAppRes(R.string.ichessLevel20);
		else if (level == 21)
			levelStr = get_StringFromAppRes(R.string.ichessLevel21);
		else if (level == 22)
			levelStr = get_StringFromAppRes(R.string.ichessLevel22);
		else
			levelStr = get_StringFromAppRes(R.string.ichessLevel23);

		return levelStr;
	}

	/**
	 * K ranks run up to level 14, which gives "1K". Levels 15 to 22 use individual resources, and
	 * 23 or above share cchessLevel23.
	 */
	private static String getCchessLevelText(int level) {
		String levelStr;
		if (level <= 14)
			levelStr = 15 - level + "K";
		else if (level == 15)
			levelStr = get_StringFromAppRes(R.string.cchessLevel15);
		else if (level == 16)
			levelStr = get_StringFromAppRes(R.string.cchessLevel16);
		else if (level == 17)
			levelStr = get_StringFromAppRes(R.string.cchessLevel17);
		else if (level == 18)
			levelStr = get_StringFromAppRes(R.string.cchessLevel18);
		else if (level == 19)
			levelStr = get_StringFromAppRes(R.string.cchessLevel19);
		else if (level == 20)
			levelStr = get_StringFromAppRes(R.string.cchessLevel20);
		else if (level == 21)
			levelStr = get_StringFromAppRes(R.string.cchessLevel21);
		else if (level == 22)
			levelStr = get_StringFromAppRes(R.string.cchessLevel22);
		else
			levelStr = get_StringFromAppRes(R.string.cchessLevel23);

		return levelStr;
	}

	/**
	 * Go levels up to 18 map to K ranks, so 18 gives "1K". Levels 19 to 27 map to 1D through 9D,
	 * and higher levels to P ranks, so 30 gives "3P".
	 */
	private static String getGoLevelText(int level) {
		String levelStr;
		if (level <= 18)
			levelStr = 19 - level + "K";
		else if (level <= 27)
			levelStr = level - 18 + "D";
		else
			levelStr = level - 27 + "P";
		return levelStr;
	}

	/**
	 * With no local user, both sound checks default to on.
	 */
	public static boolean is_Snd_SdStnAft() {
		LocalUser user = BasicApplication.getInstance().getUser();
		return user == null ? true : user.isPlayMediaOn();
	}

	public static boolean is_Snd_SdSecond() {
		LocalUser user = BasicApplication.getInstance().getUser();
		return user == null ? true : user.isSecondMediaOn();
	}

	/**
	 * Returns empty when resources are unavailable or both counts are below 1. Otherwise each
	 * positive count is unit-scaled by getCurrencyText and placed into its resource template, with
	 * " , " joining the two when both are present. The result is wrapped in 『 』 and goes into the
	 * win template when gmrst is 1, or the other-result template for any other value.
	 */
	public static String get_GmReWardShowStr(int gmrst, int copct, int dmdct) {
		Resources rs = BasicAppUtil.get_AppResources();
		String rstshow = "";
		if (rs == null)
			rstshow = "";
		else if (copct < 1 && dmdct < 1)
			rstshow = "";
		else {
			String copmsg = "";
			String dmdmsg = "";
			if (copct > 0) {
				copmsg = getCurrencyText(copct);
				copmsg = get_StringFromAppRes(rs, R.string.money_copct_if,
						new Object[] { copmsg });
				if (dmdct > 0)
					copmsg += " , ";
			}
			if (dmdct > 0) {
				dmdmsg = getCurrencyText(dmdct);
				dmdmsg = get_StringFromAppRes(rs, R.string.money_dmdct_if,
						new Object[] { dmdmsg });
			}
			copmsg = "『 " + copmsg + dmdmsg + " 』";
			if (gmrst == 1)
				rstshow = get_StringFromAppRes(rs, R.string.gm_rwd_winif,
						new Object[] { copmsg });
			else
				rstshow = get_StringFromAppRes(rs, R.string.gm_rwd_othif,
						new Object[] { copmsg });
		}
		return rstshow;
	}

	/**
	 * 将价格字符串分隔成 ***,***,*** 形式
	 */
	public static String strSplit_MoneyStr(String mnyct) {
		// Groups digits from the right in threes: len/3 full groups are each prefixed with a
		// comma, then the len%3 leading digits are prepended, or the leading comma is dropped when
		// there are none. "1234567" builds ",234,567" and becomes "1,234,567"; "123456" becomes
		// "123,456". Strings of three or fewer characters are returned unchanged.
		int len = mnyct.length();
		if (len > 3) {
			int ndx = len / 3;
			String subStr, retStr = "";
			for (int i = 0; i < ndx; i++) {
				subStr = mnyct.substring(len - 3 - 3 * i, len - 3 * i);
				retStr = "," + subStr + retStr;
			}
			ndx = len % 3;
			if (ndx == 0)
				mnyct = retStr.substring(1);
			else
				mnyct = mnyct.substring(0, ndx) + retStr;
		}
		return mnyct;
	}

	/**
	 * Returns -1 when no main activity is registered.
	 */
	public static int get_AppCurrentOpenRoom() {
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		return myatv == null ? -1 : myatv.getCurrentRoomNum();
	}

	/**
	 * Active means the main activity is listening and not paused; without a main activity the
	 * result is false.
	 */
	public static boolean is_AppIsActive() {
		boolean bool;
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		bool = myatv == null ? false : (myatv.isListening() && !myatv
				.isPaused());
		return bool;
	}

	/**
	 * 针对部分 Android 版本的 CheckBox 相对位置发生偏移的设置修正
	 */
	@SuppressWarnings("deprecation")
	public static void setupCheckBox(final View cb, final float left) {
		Context applicationContext = BasicApplication.getInstance()
				.getApplicationContext();
		// On SDK level 17 and below, the added left padding is reduced by 16 dp before conversion
		// to pixels. With left 30, the pixel size of 14 dp is added there, and that of 30 dp on
		// later levels.
		if (Integer.parseInt(Build.VERSION.SDK) <= 17) {
			int pix = BasicActivity.dip2px(applicationContext, left - 16f);
			cb.setPadding(cb.getPaddingLeft() + pix, cb.getPaddingTop(),
					cb.getPaddingRight(), cb.getPaddingBottom());
		} else {
			int pix = BasicActivity.dip2px(applicationContext, left);
			cb.setPadding(cb.getPaddingLeft() + pix, cb.getPaddingTop(),
					cb.getPaddingRight(), cb.getPaddingBottom());
		}
	}

	/**
	 * 判断两个位置是否相等
	 */
	public static boolean is_EqualPos(Point srcps, Point dstps) {
		// A null on either side counts as unequal, including two nulls.
		if (srcps == null || dstps == null)
			return false;
		return is_EqualPos_2(srcps, dstps);

	}

	/**
	 * 判断两个位置是否相等，不做 null 值判断
	 */
	public static boolean is_EqualPos_2(Point srcps, Point dstps) {
		// Compares only x and y, and both points must be non-null.
		return (srcps.equals(dstps.x, dstps.y));
	}

	/**
	 * 判断一个位置是否属于一系列[主要是棋子位置点]
	 */
	public static boolean is_PosInPosList(Point scpt, ArrayList<Point> ptlist) {
		boolean bool = false;
		// A null point, null list or empty list gives false. Otherwise the scan stops at the first
		// match, and null entries never match.
		if (scpt == null || ptlist == null || ptlist.size() < 1)
			return false;
		for (Point pt : ptlist) {
			if (is_EqualPos(pt, scpt)) {
				bool = true;
				break;
			}
		}
		return bool;
	}

	/**
	 * 取消匹配队列
	 */
	public static void doCnlReady_NmGm() {
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if (myatv != null)
			myatv.cancelGradeQueue();
	}

	/**
	 * 取消快棋匹配队列
	 */
	public static void doCnlReady_SrcCtGm() {
		BasicApplication myapp = BasicApplication.getInstance();
		BasicActivity myatv = myapp.getMainActivity();
		if (myatv != null)
			myatv.cancelMatchQueueText();
	}

	/**
	 * 将现金(金币、钻石)适当换算成易于理解的格式，可以接受"万、亿"等单位换算
	 */
	public static String getCurrencyText(long value) {
		String txt = "";
		// Values of 100000000 or more are scaled into price_yi units, values of 10000 or more into
		// price_wan units, and smaller values are shown as plain digits.
		if (value >= 100000000) {
			float amount = (float) value / 100000000f;
			BigDecimal dec = new BigDecimal(amount);
			long longVal = dec.longValue();
			amount = dec.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			// 不用浮点显示
			txt = ((longVal == amount) ? Long.toString(longVal) + ""
					: Float.toString(amount))
					+ get_StringFromAppRes(R.string.price_yi); // 亿
		} else if (value >= 10000) {
			float amount = (float) value / 10000f;
			BigDecimal dec = new BigDecimal(amount);
			long longVal = dec.longValue();
			// amount is rounded half-up to two decimals, and the plain integer is shown when it
			// equals the whole part. So 50000 gives "5" plus the price_wan text, and 12345 gives
			// "1.23" plus that text.
			amount = dec.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			// 不用浮点显示
			txt = ((longVal == amount) ? Long.toString(longVal) + ""
					: Float.toString(amount))
					+ get_StringFromAppRes(R.string.price_wan); // 万
		} else {
			txt = Long.toString(value);
		}
		return txt;
	}
}
