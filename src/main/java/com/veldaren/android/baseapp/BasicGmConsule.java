/*
 * Stores one set of game settings (timings, game type, counts, stone color, system-judge and
 * full-screen flags, and board rule, size and komi). Settings can be copied from another instance
 * or from a CGmConsultion, and crtConsultMsgObj builds a CGmConsultion back out of them.
 */
package com.veldaren.android.baseapp;

import com.veldaren.android.message.common.CGmConsultion;

public class BasicGmConsule {
	public int rmid = 0;
	public int tm_all = 0;
	public int tm_step = 0;
	public int tm_sec = 0;
	public int tm_sct = 0;
	public int gmtype = 0;
	public int reg_count = 0;
	public int stone_col = 0;
	public int chpst_count = 0;
	/**
	 * Defaults to true, while every other field starts at zero or false.
	 */
	public boolean is_sysjudge = true;
	public boolean is_fullscreen = false;

	public int chs_go_rutype = 0;
	public int chs_go_bdsize = 0;
	public int chs_go_komi = 0;

	public BasicGmConsule() {

	}

	public BasicGmConsule(BasicGmConsule csobj) {
		setCsIf(csobj);
	}

	/**
	 * A null source is ignored and the current values stay as they are.
	 */
	public void setCsIf(BasicGmConsule csobj) {

		if (csobj != null) {
			rmid = csobj.rmid;
			tm_all = csobj.tm_all;
			tm_step = csobj.tm_step;
			tm_sec = csobj.tm_sec;
			tm_sct = csobj.tm_sct;
			gmtype = csobj.gmtype;
			reg_count = csobj.reg_count;
			stone_col = csobj.stone_col;
			chpst_count = csobj.chpst_count;
			is_sysjudge = csobj.is_sysjudge;
			is_fullscreen = csobj.is_fullscreen;

			chs_go_rutype = csobj.chs_go_rutype;
			chs_go_bdsize = csobj.chs_go_bdsize;
			chs_go_komi = csobj.chs_go_komi;
		}
	}

	/**
	 * Some field names differ from the message's: reg_count comes from WithdrawCount, chpst_count
	 * from YieldCount, chs_go_bdsize from GameRoad and chs_go_komi from WhiteKomi. A null message
	 * leaves the defaults in place.
	 */
	public void setCsIf(CGmConsultion csobj) {

		if (csobj != null) {
			rmid = csobj.getRoomid();
			tm_all = csobj.getGameTimeAll();
			tm_step = csobj.getGameTimeStep();
			tm_sec = csobj.getGameTimeSecond();
			tm_sct = csobj.getGameTimeSecCount();
			gmtype = csobj.getGameType();
			reg_count = csobj.getWithdrawCount();
			stone_col = csobj.getStoneColor();
			chpst_count = csobj.getYieldCount();
			is_sysjudge = csobj.isBlPermitSysJudge();
			is_fullscreen = csobj.isBlFullScreen();

			chs_go_rutype = csobj.getRuleType();
			chs_go_bdsize = csobj.getGameRoad();
			chs_go_komi = csobj.getWhiteKomi();
		}
	}

	public static BasicGmConsule getGmRuleIfByNetData(CGmConsultion netdata) {
		BasicGmConsule retval;

		retval = new BasicGmConsule();
		retval.setCsIf(netdata);

		return retval;
	}

	/**
	 * The reverse of setCsIf(CGmConsultion), using the same field pairs. A null argument throws.
	 */
	public static CGmConsultion crtConsultMsgObj(BasicGmConsule bscsobj) {
		CGmConsultion retval;

		retval = new CGmConsultion();
		retval.setRoomid(bscsobj.rmid);
		retval.setGameTimeAll(bscsobj.tm_all);
		retval.setGameTimeStep(bscsobj.tm_step);
		retval.setGameTimeSecond(bscsobj.tm_sec);
		retval.setGameTimeSecCount(bscsobj.tm_sct);
		retval.setGameType(bscsobj.gmtype);
		retval.setWithdrawCount(bscsobj.reg_count);
		retval.setStoneColor(bscsobj.stone_col);
		retval.setYieldCount(bscsobj.chpst_count);
		retval.setBlPermitSysJudge(bscsobj.is_sysjudge);
		retval.setBlFullScreen(bscsobj.is_fullscreen);

		retval.setRuleType(bscsobj.chs_go_rutype);
		retval.setGameRoad(bscsobj.chs_go_bdsize);
		retval.setWhiteKomi(bscsobj.chs_go_komi);

		return retval;
	}

}
