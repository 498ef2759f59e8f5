/*
 * Binds the room-type chooser to radioGroup1 and its OK button. The choice is read only when OK is
 * pressed and is then reported with null args, so the owner reads p_gmtp.
 */
package com.veldaren.android.baseapp.frame;

import android.view.View;
import android.widget.RadioGroup;

import com.veldaren.android.baseapp.R;

/**
 * Room-type chooser: grade room (p_gmtp 1) or friend room (2). OK hides it and sends OPE_TPSEL.
 */
public class FmGmTpSel implements View.OnClickListener
{
	public int p_gmtp = 1; // 选中的房间类型

	private View p_view;
	private FmGmPnlMethod m_fmprc;
	private RadioGroup rgp_tp;

	public FmGmTpSel(View sview, FmGmPnlMethod fmd)
	{
		p_view = sview;
		m_fmprc = fmd;
		rgp_tp = (RadioGroup) p_view.findViewById(R.id.radioGroup1);
		p_view.findViewById(R.id.btmbtnok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Any other checked id gives 1, including -1 when no button is checked.
		p_gmtp = (rgp_tp.getCheckedRadioButtonId() == R.id.rbtnfrd) ? 2 : 1;
		set_Visible(false);
		if (m_fmprc != null)
			m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_TPSEL, null);
	}

	public void set_Visible(boolean isvis)
	{
		p_view.setVisibility(isvis ? View.VISIBLE : View.INVISIBLE);
	}
}
