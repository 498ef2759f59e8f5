/*
 * Callers turn a stored value into a table position with the get_*SelIdx methods and read the
 * value back from the same array. set_DftTmSel_WZQVal fills a BasicTimeSetVal with values, not
 * positions.
 */
package com.veldaren.android.baseapp;

/**
 * The time and undo options of the rule dialog, each value array with its labels in the same
 * order. The index look-ups give 0 for a value that is not in the table, so the result can always
 * index the label array.
 */
public class BasicDftTimeSet
{
	// 基本时间（秒）
	public static int[] csmtm_all = { 60, 300, 600, 900, 1200, 1800, 2700, 3600 };
	public static String[] csmtm_all_str = { "1 min", "5 min", "10 min", "15 min", "20 min", "30 min", "45 min", "60 min" };
	// 读秒时间（秒）
	public static int[] csmtm_snd = { 10, 20, 30, 40, 60 };
	public static String[] csmtm_snd_str = { "10 s", "20 s", "30 s", "40 s", "60 s" };
	// 读秒次数
	public static int[] csmtm_sct = { 1, 2, 3, 5, 10 };
	public static String[] csmtm_sct_str = { "1 period", "2 periods", "3 periods", "5 periods", "10 periods" };
	// 悔棋次数
	public static int[] csmtm_regct = { 0, 1, 2, 3, 5 };
	public static String[] csmtm_regct_str = { "0", "1", "2", "3", "5" };

	public static int get_TmAllSelIdx(int val)
	{
		return get_SelIdx(csmtm_all, val);
	}

	public static int get_SndSelIdx(int val)
	{
		return get_SelIdx(csmtm_snd, val);
	}

	public static int get_SctSelIdx(int val)
	{
		return get_SelIdx(csmtm_sct, val);
	}

	public static int get_RetCtSelIdx(int val)
	{
		return get_SelIdx(csmtm_regct, val);
	}

	private static int get_SelIdx(int[] vals, int val)
	{
		for (int i = 0; i < vals.length; i++)
		{
			if (vals[i] == val)
				return i;
		}
		// When nothing matches, the look-up falls back to position 0, so get_TmAllSelIdx(700)
		// gives 0, which shows "1 min".
		return 0;
	}

	// 五子棋默认时间：10分钟，30秒读秒3次
	public static void set_DftTmSel_WZQVal(BasicTimeSetVal v)
	{
		// All three values are in the tables, each at position 2: csmtm_all[2] is 600,
		// csmtm_snd[2] is 30 and csmtm_sct[2] is 3.
		v.tm_all_sel = 600;
		v.tm_snd_sel = 30;
		v.tm_sct_sel = 3;
	}
}
