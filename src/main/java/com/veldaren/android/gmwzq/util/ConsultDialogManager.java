/*
 * Groups the consult panel, a rule-selection panel, a message box and a yes/no query under one
 * frame built on root_view, and relays their results. Each child dialog is created with this
 * manager as its listener, so a choice made in any of them arrives at doFmMethod. doFmMethod hides
 * every dialog and the frame, then forwards the key and arguments to the listener given at
 * construction. The show methods fill or reveal one dialog and then show the frame.
 */
package com.veldaren.android.gmwzq.util;

import android.content.res.Resources;
import android.view.View;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.frame.FmGmMsgDlg;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.baseapp.frame.FmGmQueryDlg;
import com.veldaren.android.baseapp.frame.FmGmTpSel;
import com.veldaren.android.baseapp.frame.FmMngerSfc;
import com.veldaren.android.gmwzq.R;
import com.veldaren.android.gmwzq.board.GmSettings;

public class ConsultDialogManager extends FmMngerSfc implements FmGmPnlMethod
{
	/**
	 * Outer receiver of every dialog result; when null, results are dropped after the dialogs
	 * close.
	 */
	private FmGmPnlMethod	listener;
	public ConsultPanel		consultPnl;
	public FmGmTpSel		tpselPanel;
	public FmGmMsgDlg		msgDlg;
	public FmGmQueryDlg		queryDlg;

	public ConsultDialogManager(View root_view, FmGmPnlMethod in_listener)
	{
		super(root_view);
		listener = in_listener;
		// 创建框
		View	consult = root_view.findViewById(R.id.fmdlgconsult);
		// Passing this rather than listener routes the panel's OK and cancel through doFmMethod,
		// so the frame is closed first.
		consultPnl = new ConsultPanel(consult, this);
		// 创建选求规则对话框
		View	tpl = root_view.findViewById(R.id.fmdlgtpsel);
		tpselPanel = new FmGmTpSel(tpl, this);
		// 信息提示框
		View	msg = root_view.findViewById(R.id.fmmsgdlg);
		msgDlg = new FmGmMsgDlg(msg, this);
		// 问询
		View	qry = root_view.findViewById(R.id.fmqrydlg);
		queryDlg = new FmGmQueryDlg(qry, this);
	}

	private void hideAllPanels()
	{
		consultPnl.setPanelVisible(false);
		tpselPanel.set_Visible(false);
		msgDlg.set_Visible(false);
		queryDlg.set_Visible(false);
	}

	public void close()
	{
		hideAllPanels();
		this.do_HideFrame();
	}

	public void hideAll() { close(); }
	public void closeCurrent() { close(); }
	public void showNotice(String msg) { showMessage(msg); }
	public void showSwapQuery() { showAssignQuery(); }
	
	public void showConsult(GmSettings gmnow, boolean in_consult)
	{
		consultPnl.showConsult(gmnow, in_consult);
		this.do_ShowFrame();
	}
	
	public void showMessage(String msg)
	{
		// Empty text shows nothing and leaves the frame as it was.
		if (msg.length() >= 1)
		{
			msgDlg.do_Show(msg);
			this.do_ShowFrame();
		}
	}
	
	public void showTpSel()
	{
		tpselPanel.set_Visible(true);
		this.do_ShowFrame();
	}
	
	public void showQuery()
	{
		queryDlg.set_Visible(true);
		this.do_ShowFrame();
	}
	
	public void showAssignQuery()
	{
		Resources resh = BasicAppUtil.get_AppResources();
		// When app resources are unavailable, the query is neither configured nor shown.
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
		// hiding it again.
		this.close();
		if (listener != null)
		{
			listener.doFmMethod(mth_ky, args);
		}
	}
}
