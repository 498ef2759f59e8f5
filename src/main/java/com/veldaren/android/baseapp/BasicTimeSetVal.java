/*
 * Three ints for one time choice, filled with defaults by BasicDftTimeSet.set_DftTmSel_WZQVal.
 */
package com.veldaren.android.baseapp;

// 时间设置的选择值（秒、秒、次）
public class BasicTimeSetVal
{
	public int tm_all_sel;
	public int tm_snd_sel;
	public int tm_sct_sel;

	public BasicTimeSetVal()
	{
	}
}
