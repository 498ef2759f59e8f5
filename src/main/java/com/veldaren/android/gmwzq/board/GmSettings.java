/*
 * Game settings: three time values, stone color, game type, a count, a round flag and board size.
 * The no-argument constructor applies defaults from BasicDftTimeSet. loadFrom and toConsule
 * convert to and from BasicGmConsule, and applyTo pushes the times into a BasicGmTmMnger.
 */
package com.veldaren.android.gmwzq.board;

import com.veldaren.android.baseapp.BasicDftTimeSet;
import com.veldaren.android.baseapp.BasicGmConsule;
import com.veldaren.android.baseapp.BasicGmTmMnger;
import com.veldaren.android.baseapp.BasicTimeSetVal;

public class GmSettings {

	public int tmAll;
	public int tmSec;
	public int tmSct;
	public int stoneCol;
	public int gmType;
	public int regCount;
	public boolean inRdSct;
	public int bdSize = BoardUtil.BOARD_SIZE;

	/**
	 * Resets only the three times and regCount; gmType, stoneCol and bdSize keep their values, and
	 * null is ignored.
	 */
	public static void loadDefaultTimes(GmSettings settings) {
		if (settings == null) {
			return;
		}
		settings.regCount = 0;
		final BasicTimeSetVal timeSetSel = new BasicTimeSetVal();
		BasicDftTimeSet.set_DftTmSel_WZQVal(timeSetSel);

		settings.tmAll = timeSetSel.tm_all_sel;
		settings.tmSec = timeSetSel.tm_snd_sel;
		settings.tmSct = timeSetSel.tm_sct_sel;
	}

	/**
	 * Unlike loadDefaultTimes, also sets gmType to 1 and bdSize back to 15; stoneCol and inRdSct
	 * stay as they are.
	 */
	public static void setDefaults(GmSettings settings) {

		if (settings == null) {
			return;
		}

		settings.gmType = 1;
		settings.regCount = 0;
		final BasicTimeSetVal timeSetSel = new BasicTimeSetVal();
		BasicDftTimeSet.set_DftTmSel_WZQVal(timeSetSel);

		settings.tmAll = timeSetSel.tm_all_sel;
		settings.tmSec = timeSetSel.tm_snd_sel;
		settings.tmSct = timeSetSel.tm_sct_sel;
		settings.bdSize = BoardUtil.BOARD_SIZE;
	}

	public GmSettings() {
		tmAll = 0;
		tmSec = 0;
		tmSct = 0;
		this.stoneCol = 0;
		this.gmType = 0;
		this.regCount = 0;
		this.inRdSct = false;
		bdSize = BoardUtil.BOARD_SIZE;

		// Overrides the zeroing above for gmType, the times and bdSize.
		setDefaults(this);
	}

	/**
	 * With a null argument nothing is copied, so fields keep their initial values: bdSize 15, the
	 * rest 0 or false.
	 */
	public GmSettings(GmSettings other) {
		copyFrom(other);
	}

	// swaps black (1) and white (2); any other value becomes 0
	public void toggleStoneColor() {
		switch (stoneCol) {
		case 1:
			stoneCol = 2;
			break;
		case 2:
			stoneCol = 1;
			break;
		default:
			stoneCol = 0;
			break;
		}
	}

	/**
	 * inRdSct is not read here and stays unchanged.
	 */
	public void loadFrom(BasicGmConsule consule) {

		if (consule != null) {
			tmAll = consule.tm_all;
			tmSec = consule.tm_sec;
			tmSct = consule.tm_sct;
			gmType = consule.gmtype;
			stoneCol = consule.stone_col;
			regCount = consule.reg_count;
			bdSize = consule.chs_go_bdsize;
		}
	}

	/**
	 * Both the total and the remaining values get the configured times, and tm_IsinRdSct is set
	 * true whatever inRdSct holds.
	 */
	public void applyTo(BasicGmTmMnger settings) {
		if (settings != null) {
			settings.tm_all = tmAll;
			settings.tm_scnd = tmSec;
			settings.tm_scount = tmSct;
			settings.tm_remall = tmAll;
			settings.tm_remscnd = tmSec;
			settings.tm_remscount = tmSct;
			settings.tm_IsinRdSct = true;
		}
	}

	public void copyFrom(GmSettings other) {
		copyFromMaybeToggled(other, false);
	}

	/**
	 * Toggling runs after the copy, so this object ends with the opposite of other's color, e.g. 1
	 * becomes 2.
	 */
	public void copyFromMaybeToggled(GmSettings other, boolean toggleStone) {
		if (other != null) {
			tmAll = other.tmAll;
			tmSec = other.tmSec;
			tmSct = other.tmSct;
			stoneCol = other.stoneCol;
			gmType = other.gmType;
			regCount = other.regCount;
			inRdSct = other.inRdSct;
			bdSize = other.bdSize;
			if (toggleStone) {
				toggleStoneColor();
			}
		}
	}

	public BasicGmConsule toConsule() {
		final BasicGmConsule result = new BasicGmConsule();
		result.tm_all = tmAll;
		result.tm_sec = tmSec;
		result.tm_sct = tmSct;
		result.gmtype = gmType;
		result.stone_col = stoneCol;
		result.reg_count = regCount;
		result.chs_go_bdsize = bdSize;
		return result;
	}

	/**
	 * inRdSct is not compared, so settings that differ only there count as the same.
	 */
	public boolean sameAs(GmSettings other) {

		return (other != null && tmAll == other.tmAll && tmSec == other.tmSec
				&& tmSct == other.tmSct && stoneCol == other.stoneCol
				&& gmType == other.gmType && regCount == other.regCount && bdSize == other.bdSize);
	}
}
