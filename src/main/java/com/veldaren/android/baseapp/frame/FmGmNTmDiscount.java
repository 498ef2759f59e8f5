/*
 * do_Show sets the message, makes the view visible and schedules a one-second fixed-rate task that
 * posts tick to the main looper. tick counts tm_dsct down and calls do_TmOver at zero. set_Visible
 * cancels any running timer first, and future doubles as the running flag for tick.
 */
package com.veldaren.android.baseapp.frame;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Timed notice before a match game starts: shows the seconds left in txtTm and hides itself when
 * they run out.
 */
public class FmGmNTmDiscount
{
	private int tm_dsct; // 倒计时剩余秒数
	private ScheduledFuture<?> future;
	private Handler handler = new Handler(Looper.getMainLooper());

	protected View p_view;
	protected FmGmPnlMethod m_fmprc;
	protected TextView txv_msg;
	private TextView txv_tm;

	public FmGmNTmDiscount(View sview, FmGmPnlMethod fmd)
	{
		p_view = sview;
		m_fmprc = fmd;
		txv_msg = (TextView) p_view.findViewById(R.id.txtMsg);
		txv_tm = (TextView) p_view.findViewById(R.id.txtTm);
	}

	// 显示并倒计时
	public void do_Show(int seconds)
	{
		txv_msg.setText(BasicAppUtil.get_StringFromAppRes(R.string.MSG_YJGM_TMDST));
		// Called before the new timer starts, so a repeated do_Show cancels the previous countdown
		// rather than running two.
		set_Visible(true);
		tm_dsct = seconds;
		txv_tm.setText(String.valueOf(tm_dsct));
		future = ThreadUtil.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run()
			{
				handler.post(tick);
			}
		}, 1, 1, TimeUnit.SECONDS);
	}

	// 隐藏时关闭定时器
	public void set_Visible(boolean isvis)
	{
		if (future != null)
		{
			future.cancel(true);
			future = null;
		}
		p_view.setVisibility(isvis ? View.VISIBLE : View.INVISIBLE);
	}

	// 倒计时结束
	protected void do_TmOver()
	{
		// Subclasses may override this to act at the end of the countdown.
		set_Visible(false);
	}

	// 主线程中处理倒计时
	private Runnable tick = new Runnable() {
		@Override
		public void run()
		{
			if (future == null)
				return;
			// do_Show(3) shows 3, then 2 and 1 on the next two ticks, and the third tick hides the
			// view; a count of 0 or less hides it at the first tick.
			tm_dsct--;
			if (tm_dsct <= 0)
				do_TmOver();
			else
				txv_tm.setText(String.valueOf(tm_dsct));
		}
	};
}
