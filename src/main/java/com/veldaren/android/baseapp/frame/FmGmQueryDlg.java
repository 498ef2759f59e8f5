/*
 * Binds a yes/no box to its layout and reports the answer through FmGmPnlMethod. set_Visible(true)
 * starts a one-second repeating task. The task only posts tick to the main looper, where tick
 * counts tm_dsct down and relabels the default button. set_Visible(false) cancels the task. The
 * setSkin_ methods load the title and message texts and reset the timeout answer to no; call them
 * before showing the box.
 */
package com.veldaren.android.baseapp.frame;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicStrUtil;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.ServerConfig;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Yes/no query box. Yes hides it and sends OPE_QRYDLG with {"1"}, no with {"0"}. Like FmGmMsgDlg
 * it counts 15 s down on showing, then gives the default answer (no, unless set_DefaultSelAgree).
 */
public class FmGmQueryDlg implements View.OnClickListener
{
	private int tm_dsct; // 倒计时剩余秒数
	private boolean dft_agree = false; // 超时的默认回答
	private String cap_ok, cap_cnl;
	/**
	 * Handle of the running countdown; it is null while the box is hidden, and tick treats null as
	 * the signal to stop.
	 */
	private ScheduledFuture<?> future;
	/**
	 * Bound to the main looper so that tick runs on the thread where the views may be changed.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private View p_view;
	private FmGmPnlMethod m_fmprc;
	private TextView txv_title;
	private TextView txv_msg;
	private Button btn_ok;
	private Button btn_cnl;

	/**
	 * The view must hold csttitle, txtmsg, btmbtnok and btmbtncnl. The title starts as the app
	 * label and the buttons as the ok and cancel texts.
	 */
	public FmGmQueryDlg(View sview, FmGmPnlMethod fmd)
	{
		p_view = sview;
		m_fmprc = fmd;
		txv_title = (TextView) p_view.findViewById(R.id.csttitle);
		txv_msg = (TextView) p_view.findViewById(R.id.txtmsg);
		btn_ok = (Button) p_view.findViewById(R.id.btmbtnok);
		btn_cnl = (Button) p_view.findViewById(R.id.btmbtncnl);
		btn_ok.setOnClickListener(this);
		btn_cnl.setOnClickListener(this);
		set_ShowTitle(ServerConfig.APP_LABEL);
		set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(R.string.cap_ok), BasicAppUtil.get_StringFromAppRes(R.string.cap_cnl));
	}

	@Override
	public void onClick(View v)
	{
		if (v == btn_ok)
			doSel(true);
		else if (v == btn_cnl)
			doSel(false);
	}

	// 隐藏窗体并通知外部
	public void doSel(boolean agree)
	{
		// Hiding first cancels the countdown. A listener that shows the box again from doFmMethod
		// therefore gets a fresh 15-second count, and this call does not undo it.
		set_Visible(false);
		if (m_fmprc != null)
			m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_QRYDLG, new String[] { agree ? "1" : "0" });
	}

	public void set_ShowTitle(String tstr)
	{
		txv_title.setText(tstr);
	}

	public void set_ShowNtMsg(String ntstr)
	{
		txv_msg.setText(ntstr);
	}

	public void set_BtnCapStr(String okcap, String cnlcap)
	{
		cap_ok = okcap;
		cap_cnl = cnlcap;
		setButtonTxt();
	}

	/**
	 * The captions pick up the new default only at the next set_Visible, tick or set_BtnCapStr
	 * call.
	 */
	public void set_DefaultSelAgree(boolean agree)
	{
		dft_agree = agree;
	}

	// 询问样式：标题、内容、按钮和默认回答
	private void setSkin(int titleId, String msg)
	{
		set_ShowTitle(BasicAppUtil.get_StringFromAppRes(titleId));
		set_ShowNtMsg(msg);
		set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(R.string.cap_ok), BasicAppUtil.get_StringFromAppRes(R.string.cap_cnl));
		// Every skin resets the timeout answer to no, so call set_DefaultSelAgree after a setSkin_
		// method to change it.
		set_DefaultSelAgree(false);
	}

	public void setSkin_Surrend()
	{
		setSkin(R.string.gm_qry_surd, BasicAppUtil.get_StringFromAppRes(R.string.gm_qry_surdnt));
	}

	public void setSkin_AppStdOff(int countall, int countrem)
	{
		// The remaining-count note from BasicStrUtil is appended to the end of the message text.
		setSkin(R.string.gm_qry_stdf, BasicAppUtil.get_StringFromAppRes(R.string.gm_qry_stdfselfnt)
				+ BasicStrUtil.getStr_CtRemNote(countall, countrem));
	}

	public void setSkin_RspStdOff()
	{
		setSkin(R.string.gm_qry_stdf, BasicAppUtil.get_StringFromAppRes(R.string.gm_qry_stdfnt));
	}

	public void setSkin_RspRegret()
	{
		setSkin(R.string.gm_qry_regt, BasicAppUtil.get_StringFromAppRes(R.string.gm_qry_regtnt));
	}

	public void setSkin_ReGame()
	{
		setSkin(R.string.gm_qry_regm, BasicAppUtil.get_StringFromAppRes(R.string.gm_qry_regmnt));
	}

	// 设置视图可见，显示时重新开始倒计时
	public void set_Visible(boolean isvis)
	{
		// Any earlier task is cancelled and dropped first, so showing the box twice never leaves
		// two counts running.
		if (future != null)
		{
			future.cancel(true);
			future = null;
		}
		tm_dsct = 0;
		if (isvis)
		{
			p_view.setVisibility(View.VISIBLE);
			tm_dsct = 15;
			future = ThreadUtil.scheduleAtFixedRate(new Runnable() {
				@Override
				public void run()
				{
					// Only posts; the count and the view changes happen in tick on the main
					// looper.
					handler.post(tick);
				}
			}, 1, 1, TimeUnit.SECONDS);
		}
		else
			p_view.setVisibility(View.INVISIBLE);
		// Refreshes the captions in both branches. When the box is hidden, tm_dsct is 0, so the
		// seconds suffix disappears.
		setButtonTxt();
	}

	// 默认回答的按钮显示剩余秒数
	private void setButtonTxt()
	{
		// Example: with dft_agree false and tm_dsct 15, the no button shows its caption plus "
		// (15)" and the yes button shows its bare caption. At 0 both buttons are bare.
		String sfx = tm_dsct > 0 ? " (" + tm_dsct + ")" : "";
		btn_ok.setText(dft_agree ? cap_ok + sfx : cap_ok);
		btn_cnl.setText(dft_agree ? cap_cnl : cap_cnl + sfx);
	}

	// 主线程中处理倒计时
	private Runnable tick = new Runnable() {
		@Override
		public void run()
		{
			// A tick posted before set_Visible(false) can still arrive afterwards; the null check
			// drops it.
			if (future == null)
				return;
			// Counting from 15, the ticks show 14 down to 0. The sixteenth tick takes the count to
			// -1 and answers with dft_agree, about 16 seconds after showing.
			tm_dsct--;
			if (tm_dsct < 0)
				doSel(dft_agree);
			else
				setButtonTxt();
		}
	};
}
