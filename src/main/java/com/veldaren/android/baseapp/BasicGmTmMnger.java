/*
 * Plain holder whose public fields callers read and write directly. set_GmVal and the copy
 * constructor copy all seven fields, so a copy then changes independently of its source.
 */
package com.veldaren.android.baseapp;

/**
 * One side's clock: main time, period length and period count, with what is left of each.
 * tm_remall counts the current main time or period down and may reach -1 for one tick.
 */
public class BasicGmTmMnger
{
	public int tm_all; // 基本时间
	public int tm_scnd; // 读秒时间
	public int tm_scount; // 读秒次数
	public int tm_remall; // 剩余时间
	public int tm_remscnd;
	public int tm_remscount; // 剩余读秒次数
	public boolean tm_IsinRdSct;

	public BasicGmTmMnger()
	{
	}

	public BasicGmTmMnger(BasicGmTmMnger o)
	{
		set_GmVal(o);
	}

	// 复制全部值
	public void set_GmVal(BasicGmTmMnger o)
	{
		tm_all = o.tm_all;
		tm_scnd = o.tm_scnd;
		tm_scount = o.tm_scount;
		tm_remall = o.tm_remall;
		tm_remscnd = o.tm_remscnd;
		tm_remscount = o.tm_remscount;
		tm_IsinRdSct = o.tm_IsinRdSct;
	}
}
