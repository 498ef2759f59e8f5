/*
 * Owns four dialogs under one frame, a timing notice, a who-moves-first guess, a message box and a
 * yes/no query, and relays their results. Each dialog is created with this manager as its
 * listener, so a choice in any of them reaches doFmMethod. doFmMethod hides all four dialogs and
 * the frame, then forwards the key and arguments to the outer listener. The show methods set up
 * one dialog and show the frame; only showGuest hides the others first.
 */
package com.veldaren.android.gmwzq.util;

import android.content.res.Resources;
import android.view.View;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.frame.FmGmMsgDlg;
import com.veldaren.android.baseapp.frame.FmGmNTmDiscount;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.baseapp.frame.FmGmQueryDlg;
import com.veldaren.android.baseapp.frame.FmGmStnGuest;
import com.veldaren.android.baseapp.frame.FmMngerSfc;
import com.veldaren.android.gmwzq.R;

public class GuestDialogManager extends FmMngerSfc implements FmGmPnlMethod
{
	/**
	 * Outer receiver of dialog results; when null, results are dropped after closing.
	 */
	private FmGmPnlMethod	listener;
	public FmGmNTmDiscount	discountDlg;
	public FmGmStnGuest		guestDlg;
	public FmGmMsgDlg		msgDlg;
	public FmGmQueryDlg		queryDlg;

	public GuestDialogManager(View root_view, FmGmPnlMethod in_listener)
	{
		super(root_view);
		listener = in_listener;
		// 创建无时限提示框
		View	tmnt = root_view.findViewById(R.id.fmdlgtmdisct);
		discountDlg = new FmGmNTmDiscount(tmnt, this);
		// 创建选先对话框
		View	guest = root_view.findViewById(R.id.fmdlgstnsel);
		guestDlg = new FmGmStnGuest(guest, this);
		// 信息提示框
		View	msg = root_view.findViewById(R.id.fmmsgdlg);
		msgDlg = new FmGmMsgDlg(msg, this);
		// 问询
		View	qry = root_view.findViewById(R.id.fmqrydlg);
		queryDlg = new FmGmQueryDlg(qry, this);

		// Fills the guess dialog's images, button texts and title once, at construction, from app
		// resources.
		Resources res = BasicAppUtil.get_AppResources();
		// 更新执子方对话框的图片资源和按钮名称
		guestDlg.set_StnImg(res.getDrawable(R.drawable.ctgus_go_f), res.getDrawable(R.drawable.ctgus_go_s), res.getDrawable(R.drawable.ctgus_go_r));
		guestDlg.set_StnTxt(res.getString(R.string.cap_st_sg), res.getString(R.string.cap_st_db), res.getString(R.string.cap_st_rd));
		guestDlg.set_ShowTitle(res.getString(R.string.GAME_MSG_GUESSFST));
	}

	private void hideAllDlgs()
	{
		discountDlg.set_Visible(false);
		guestDlg.set_Visible(false);
		msgDlg.set_Visible(false);
		queryDlg.set_Visible(false);
	}

	public void close()
	{
		hideAllDlgs();
		this.do_HideFrame();
	}

	public void hideAll() { close(); }
	public void showMsg(String msg) { showMessage(msg); }
	public void showQueryDlg() { showQuery(); }
	public void showGuess(boolean isfirst) { showGuest(isfirst); }
	public void showReady(int disttp) { showDiscount(disttp); }
	public void showSwapDlg() { showSelectQuery(); }

	/**
	 * 显示带时限提示
	 * @param disttp
	 */
	public void showDiscount(int disttp)
	{
		discountDlg.do_Show(disttp);
		this.do_ShowFrame();
	}
	
	/**
	 * 显示纯信息并允许关闭
	 * @param msg
	 */
	public void showMessage(String msg)
	{
		// Empty text shows nothing and leaves the frame unchanged.
		if (msg.length() >= 1)
		{
			msgDlg.do_Show(msg);
			this.do_ShowFrame();
		}
	}
	
	public void showGuest(boolean isfirst)
	{
		// Clearing the others first leaves the guess dialog as the only one showing in the frame.
		hideAllDlgs();
		// isfirst only chooses which of two prompt strings is shown.
		if (isfirst)
		{
			guestDlg.set_ShowNtMsg(BasicAppUtil.get_StringFromAppRes(R.string.YJGM_GSMSG_GOF));
		}
		else
		{
			guestDlg.set_ShowNtMsg(BasicAppUtil.get_StringFromAppRes(R.string.YJGM_GSMSG_GOS));
		}
		guestDlg.set_Visible(true);
		this.do_ShowFrame();
	}
	
	public void showQuery()
	{
		queryDlg.set_Visible(true);
		this.do_ShowFrame();
	}
	public void showSelectQuery()
	{
		Resources resh = BasicAppUtil.get_AppResources();
		// Same query setup as in the consult manager; nothing is shown when resources are
		// unavailable.
		if (resh != null)
		{
			queryDlg.set_ShowTitle(BasicAppUtil.get_StringFromAppRes(resh, R.string.WZQ_USFSASG_CAP));
			queryDlg.set_ShowNtMsg("  " + BasicAppUtil.get_StringFromAppRes(resh, R.string.WZQ_USFSASG));
			queryDlg.set_BtnCapStr(BasicAppUtil.get_StringFromAppRes(resh, R.string.WZQ_USFSASG_BK),
					               BasicAppUtil.get_StringFromAppRes(resh, R.string.WZQ_USFSASG_WT));
			queryDlg.set_DefaultSelAgree(true);
			queryDlg.set_Visible(true);
			this.do_ShowFrame();
		}
	}

	@Override
	public void doFmMethod(int mth_ky, String[] args)
	{
		// Closing before forwarding lets the listener open a follow-up dialog without this call
		// hiding it.
		this.close();
		if (listener != null)
		{
			listener.doFmMethod(mth_ky, args);
		}
	}
}
