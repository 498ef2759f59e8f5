/*
 * Specialises FmGmNTmDiscount: doShow starts its wait of TM_WAIT seconds and then sets the
 * message, and do_TmOver reports the timeout to the owner with null args.
 */
package com.veldaren.android.baseapp.frame;

import android.view.View;

/**
 * "Player disconnected" notice: counts the reconnection wait down, then hides and sends
 * OPE_DISNTTMOVF.
 */
public class FmGmUsDisConnect extends FmGmNTmDiscount
{
	public static final int TM_WAIT = 60; // 等待重连秒数

	public FmGmUsDisConnect(View sview, FmGmPnlMethod fmd)
	{
		super(sview, fmd);
	}

	public void doShow(String msg)
	{
		do_Show(TM_WAIT);
		txv_msg.setText(msg);
	}

	@Override
	protected void do_TmOver()
	{
		set_Visible(false);
		if (m_fmprc != null)
			m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_DISNTTMOVF, null);
	}
}
