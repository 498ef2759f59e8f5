/*
 * Static text helpers: a count-and-remaining note built from string resources, an
 * hours:minutes:seconds clock string, and a parser for "~"-separated game serial numbers that
 * is_YJPsScrGm_PreRnd checks field by field.
 */
package com.veldaren.android.baseapp;

import android.content.res.Resources;

public class BasicStrUtil {
	public static final String YJCNT_SEQIDSPIT = "~";

	/**
	 * Returns "" when no app resources are available.
	 */
	public static String getStr_CtRemNote(int countall, int countrem) {
		Resources rs;
		String s_remcount, s_allcount;
		String retval;

		rs = BasicAppUtil.get_AppResources();
		if (rs == null) {
			retval = "";
		} else {
			s_allcount = BasicAppUtil.get_StringFromAppRes(rs, R.string.msg_allcount_nt, countall);
			s_remcount = BasicAppUtil.get_StringFromAppRes(rs, R.string.msg_remcount_nt, countrem);

			retval = "(" + s_allcount + " , " + s_remcount + ")";
		}

		return retval;
	}

	/**
	 * A value of zero or less gives "0", not a full clock. For example, 3725 gives "01:02:05", and
	 * hours are not capped, so 360000 gives "100:00:00".
	 */
	public static String getStr_TimeShow(int sectime) {
		int gmhor, gmmin, gmsec;
		String retval;

		if (sectime <= 0) {
			retval = "0";
		} else {
			gmhor = sectime / 3600;
			gmmin = (sectime / 60) % 60;
			gmsec = sectime % 60;

			retval = "";
			if (gmhor >= 10) {
				retval += gmhor;
			} else {
				retval += "0" + gmhor;
			}

			if (gmmin >= 10) {
				retval += ":" + gmmin;
			} else {
				retval += ":0" + gmmin;
			}

			if (gmsec >= 10) {
				retval += ":" + gmsec;
			} else {
				retval += ":0" + gmsec;
			}
		}

		return retval;
	}

	/**
	 * Null, empty, or fewer than 4 fields gives null. split drops trailing empty fields before the
	 * count is checked.
	 */
	public static String[] doParse_YJCntGmSerNum(String cntgmsernum) {
		String[] retval;

		if (cntgmsernum == null || cntgmsernum.length() < 1) {
			retval = null;
		} else {
			retval = cntgmsernum.split(YJCNT_SEQIDSPIT);

			if (retval == null || retval.length < 4) {
				retval = null;
			}
		}

		return retval;
	}

	/**
	 * True only when there are at least 9 fields, field 3 parses to a value from 1 to 14, and
	 * field 7 parses to 1. A field that is not a number gives false.
	 */
	public static boolean is_YJPsScrGm_PreRnd(String cntgmsernum) {
		String[] gmidsers;
		int gmlev;
		boolean retval = false;

		gmidsers = doParse_YJCntGmSerNum(cntgmsernum);
		if (gmidsers != null && gmidsers.length >= 9) {

			try {
				gmlev = Integer.parseInt(gmidsers[3]);
				if (gmlev >= 1 && gmlev <= 14) {
					if (Integer.parseInt(gmidsers[7]) == 1) {
						retval = true;
					}
				}
			} catch (Exception e) {

			}
		}

		return retval;
	}

}
