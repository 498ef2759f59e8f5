/*
 * Shows or hides the waiting panel together with the frame that FmMngerSfc manages, switching the
 * panel before the frame both ways.
 */
package com.veldaren.android.baseapp.frame;

import android.view.View;

import com.veldaren.android.baseapp.R;

/**
 * The room's "waiting for the reply" overlay (fmwaitingpnl inside the frame).
 */
public class FmGmMsgIfShowMnger extends FmMngerSfc
{
	private View vpnl_wait;

	public FmGmMsgIfShowMnger(View fmvw)
	{
		super(fmvw);
		vpnl_wait = fmvw.findViewById(R.id.fmwaitingpnl);
	}

	public void doShow_WaitPnl()
	{
		vpnl_wait.setVisibility(View.VISIBLE);
		do_ShowFrame();
	}

	public void do_HideFmAll()
	{
		// INVISIBLE keeps the panel's layout space.
		vpnl_wait.setVisibility(View.INVISIBLE);
		do_HideFrame();
	}
}
