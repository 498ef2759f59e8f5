/*
 * Shows the game's time, count and stone-colour settings as five spinners for the user to accept
 * or reject, and turns the chosen positions back into a settings object. initViews labels each
 * row, wires the two buttons and fills every spinner from BasicDftTimeSet strings. fillFrom moves
 * the spinners to match a GmSettings, and collectInfo reads them back through parallel value
 * arrays. OK and cancel both hide the panel and report key 101 to the listener, with "1" or "0".
 * showConsult is the usual entry: it fills the spinners, records the mode flag and makes the panel
 * visible.
 */
package com.veldaren.android.gmwzq.util;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicDftTimeSet;
import com.veldaren.android.baseapp.BasicNMSpinnerAdpter;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.gmwzq.R;
import com.veldaren.android.gmwzq.board.GmSettings;

import java.util.ArrayList;
import java.util.List;

public class ConsultPanel implements View.OnClickListener
{
	public boolean			inConsultMode = false;
	public int				hiddenVisibility = View.INVISIBLE;
	public View				rootView;
	public TextView			titleView;
	public TextView			typeCaption;
	public Spinner			tmallSpinner, secondSpinner, sectionSpinner ,regctSpinner, stnSpinner;
	public Button			okButton, cancelButton;
	private FmGmPnlMethod	listener;
	/**
	 * Game type copied from the last settings filled in; 1 picks one caption, any other value
	 * picks the other.
	 */
	private int				dtpType;

	public ConsultPanel(View root_view, FmGmPnlMethod in_listener)
	{
		rootView = root_view;
		listener = in_listener;
		initViews();
	}

	private void initViews()
	{
		// With no root view, no view field is assigned and the buttons and spinners stay null.
		if (rootView != null)
		{
			Resources res = BasicAppUtil.get_AppResources();
			titleView = (TextView) rootView.findViewById(R.id.csttitle);
			typeCaption = (TextView) rootView.findViewById(R.id.gmtypecap);
			okButton = (Button) rootView.findViewById(R.id.btmbtnok);
			cancelButton = (Button) rootView.findViewById(R.id.btmbtncnl);
			titleView.setText(BasicAppUtil.get_StringFromAppRes(res, R.string.gm_consult));
			okButton.setText(BasicAppUtil.get_StringFromAppRes(res, R.string.cap_agree));
			cancelButton.setText(BasicAppUtil.get_StringFromAppRes(res, R.string.cap_drgt));
			// 初始化各个设置
			View	tmall = rootView.findViewById(R.id.tmallsel);
			TextView	txt = (TextView)tmall.findViewById(R.id.txtspnnt);
			txt.setText(BasicAppUtil.get_StringFromAppRes(res, R.string.tmcap_tmall));
			tmallSpinner = (Spinner) tmall.findViewById(R.id.spinsel);
			View	tm2 = rootView.findViewById(R.id.tmsecsel);
			TextView	txt2 = (TextView)tm2.findViewById(R.id.txtspnnt);
			txt2.setText(BasicAppUtil.get_StringFromAppRes(res, R.string.tmcap_tmsnd));
			secondSpinner = (Spinner) tm2.findViewById(R.id.spinsel);
			View	tm3 = rootView.findViewById(R.id.tmsctsel);
			TextView	txt3 = (TextView)tm3.findViewById(R.id.txtspnnt);
			txt3.setText(BasicAppUtil.get_StringFromAppRes(res, R.string.tmcap_tmsct));
			sectionSpinner = (Spinner) tm3.findViewById(R.id.spinsel);
			View	reg = rootView.findViewById(R.id.regctsel);
			TextView	txt4 = (TextView)reg.findViewById(R.id.txtspnnt);
			txt4.setText(BasicAppUtil.get_StringFromAppRes(res, R.string.gm_apreg));
			regctSpinner = (Spinner) reg.findViewById(R.id.spinsel);
			View	stn = rootView.findViewById(R.id.stncolsel);
			TextView	txt5 = (TextView)stn.findViewById(R.id.txtspnnt);
			txt5.setText(BasicAppUtil.get_StringFromAppRes(res, R.string.gm_stsel));
			stnSpinner = (Spinner) stn.findViewById(R.id.spinsel);
			// 设置按钮事件
			okButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			// 安装listadapter
			BasicActivity	activity = BasicApplication.getInstance().getMainActivity();
			BasicNMSpinnerAdpter	adpter = new BasicNMSpinnerAdpter(activity, tmallItems());
			tmallSpinner.setAdapter(adpter);
			adpter = new BasicNMSpinnerAdpter(activity, secondItems());
			secondSpinner.setAdapter(adpter);
			adpter = new BasicNMSpinnerAdpter(activity, sectionItems());
			sectionSpinner.setAdapter(adpter);
			adpter = new BasicNMSpinnerAdpter(activity, regctItems());
			regctSpinner.setAdapter(adpter);
			adpter = new BasicNMSpinnerAdpter(activity, stnItems());
			stnSpinner.setAdapter(adpter);
		}
	}

	private List tmallItems()
	{
		List	glst = new ArrayList();
		// Item i must line up with value i of csmtm_all, because collectInfo maps the selected
		// position straight back into that array; the leading space only pads the text.
		for (int i = 0; i < BasicDftTimeSet.csmtm_all_str.length; i++)
		{
			glst.add(" " + String.valueOf(BasicDftTimeSet.csmtm_all_str[i]));
		}
		return glst;
	}

	private List secondItems()
	{
		List	glst = new ArrayList();
		for (int i = 0; i < BasicDftTimeSet.csmtm_snd_str.length; i++)
		{
			glst.add(" " + String.valueOf(BasicDftTimeSet.csmtm_snd_str[i]));
		}
		return glst;
	}

	private List sectionItems()
	{
		List	glst = new ArrayList();
		for (int i = 0; i < BasicDftTimeSet.csmtm_sct_str.length; i++)
		{
			glst.add(" " + String.valueOf(BasicDftTimeSet.csmtm_sct_str[i]));
		}
		return glst;
	}

	private List regctItems()
	{
		List	glst = new ArrayList();
		for (int i = 0; i < BasicDftTimeSet.csmtm_regct_str.length; i++)
		{
			glst.add(" " + String.valueOf(BasicDftTimeSet.csmtm_regct_str[i]));
		}
		return glst;
	}

	private List stnItems()
	{
		List	glst = new ArrayList();
		Resources res = BasicAppUtil.get_AppResources();
		// This order fixes the stone codes: position 0 is random, 1 the black alias and 2 the
		// white alias, matching stoneCol 0, 1 and 2 in fillFrom and collectInfo.
		glst.add(BasicAppUtil.get_StringFromAppRes(res, R.string.stcol_random));
		glst.add(BasicAppUtil.get_StringFromAppRes(res, R.string.black_alias));
		glst.add(BasicAppUtil.get_StringFromAppRes(res, R.string.white_alias));
		return glst;
	}

	private void onOkClicked()
	{
		setPanelVisible(false);
		if (listener != null)
		{
			// When the panel is created by ConsultDialogManager, this goes through its doFmMethod,
			// which closes all dialogs before forwarding.
			listener.doFmMethod(101, new String[] { "1" });
		}
	}

	private void onCancelClicked()
	{
		setPanelVisible(false);
		if (listener != null)
		{
			// Same key as OK, with "0" for refusal, so the receiver tells the two apart only by
			// the argument.
			listener.doFmMethod(101, new String[] { "0" });
		}
	}

	public void fillFrom(GmSettings gmnow)
	{
		if (gmnow != null)
		{
			dtpType = gmnow.gmType;
			if (dtpType == 1)
			{
				typeCaption.setText(BasicAppUtil.get_StringFromAppRes(R.string.gm_grdtp));
			}
			else
			{
				typeCaption.setText(BasicAppUtil.get_StringFromAppRes(R.string.gm_frdtp));
			}
			// The BasicDftTimeSet helpers turn stored values into spinner positions, the reverse
			// of the array lookups in collectInfo.
			tmallSpinner.setSelection(BasicDftTimeSet.get_TmAllSelIdx(gmnow.tmAll));
			secondSpinner.setSelection(BasicDftTimeSet.get_SndSelIdx(gmnow.tmSec));
			sectionSpinner.setSelection(BasicDftTimeSet.get_SctSelIdx(gmnow.tmSct));
			regctSpinner.setSelection(BasicDftTimeSet.get_RetCtSelIdx(gmnow.regCount));
			// A stoneCol of 1 or 2 selects that entry; any other value falls back to random at
			// position 0.
			if (gmnow.stoneCol == 1)
			{
				stnSpinner.setSelection(1);
			}
			else
			if (gmnow.stoneCol == 2)
			{
				stnSpinner.setSelection(2);
			}
			else
			{
				stnSpinner.setSelection(0);
			}
			// Every fill re-enables the colour choice, so setStnEnabled(false) has to be called
			// after showConsult to keep it locked.
			stnSpinner.setEnabled(true);
		}
	}

	public void showConsult(GmSettings gmnow, boolean in_consult)
	{
		// Filling before showing keeps stale selections off screen; a null gmnow leaves the
		// previous selections in place.
		fillFrom(gmnow);
		inConsultMode = in_consult;
		setPanelVisible(true);
	}

	public void setPanelVisible(boolean is_visible)
	{
		if (rootView != null)
		{
			if (is_visible)
			{
				rootView.setVisibility(View.VISIBLE);
			}
			else
			{
				// INVISIBLE keeps the panel's layout space, unlike GONE.
				rootView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public GmSettings collectInfo(GmSettings gmnow)
	{
		// Fields are written to a new object constructed from gmnow, so these assignments leave
		// gmnow itself unchanged.
		GmSettings gm = new GmSettings(gmnow);
		// Positions index the value arrays directly; for example, position 2 on the total-time
		// spinner yields csmtm_all[2].
		gm.tmAll = BasicDftTimeSet.csmtm_all[tmallSpinner.getSelectedItemPosition()];
		gm.tmSec = BasicDftTimeSet.csmtm_snd[secondSpinner.getSelectedItemPosition()];
		gm.tmSct = BasicDftTimeSet.csmtm_sct[sectionSpinner.getSelectedItemPosition()];
		gm.regCount = BasicDftTimeSet.csmtm_regct[regctSpinner.getSelectedItemPosition()];
		// Position 2 maps to stoneCol 2, position 1 to 1, and any other position to 0, mirroring
		// fillFrom.
		if (stnSpinner.getSelectedItemPosition() == 2)
		{
			gm.stoneCol = 2;
		}
		else
		if (stnSpinner.getSelectedItemPosition() == 1)
		{
			gm.stoneCol = 1;
		}
		else
		{
			gm.stoneCol = 0;
		}
		return gm;
	}

	/**
	 * 执子方是否可以选择
	 * 
	 * @param is_enable
	 */
	public void setStnEnabled(boolean is_enable)
	{
		stnSpinner.setEnabled(is_enable);
	}

	/**
	 * Both aliases only delegate to the methods above.
	 */
	public GmSettings readSettings(GmSettings gmnow) { return collectInfo(gmnow); }
	public void setColorSelectable(boolean is_enable) { setStnEnabled(is_enable); }

	@Override
	public void onClick(View v)
	{
		// Buttons are matched by identity, since both share this listener.
		if (v == okButton)
		{
			onOkClicked();
		}
		else
		if (v == cancelButton)
		{
			onCancelClicked();
		}
	}
}
