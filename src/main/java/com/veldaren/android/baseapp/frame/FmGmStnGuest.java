/*
 * Binds a three-way chooser to its layout; three image-and-text pairs share one click listener. A
 * tap stores the option's position as p_sttpsel, hides the panel and notifies FmGmPnlMethod with
 * null args, so the owner must read p_sttpsel from this object. Fill the images, captions, title
 * and message through the set_ methods before calling set_Visible(true).
 */
package com.veldaren.android.baseapp.frame;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldaren.android.baseapp.R;

/**
 * "Guess first" chooser with three options (odd, even, random). Tapping an option's image or text
 * sets p_sttpsel to 1..3, hides the box and sends OPE_STNGUESS.
 */
public class FmGmStnGuest implements View.OnClickListener
{
	/**
	 * Stays 3 until a tap, so an owner that reads it before any choice gets the third option.
	 */
	public int p_sttpsel = 3; // 选中的项 1..3

	private View p_view;
	private FmGmPnlMethod m_fmprc;
	private TextView txv_title;
	private TextView txv_msg;
	private ImageView[] img_stn = new ImageView[3];
	private TextView[] txv_stn = new TextView[3];

	public FmGmStnGuest(View sview, FmGmPnlMethod fmd)
	{
		p_view = sview;
		m_fmprc = fmd;
		txv_title = (TextView) p_view.findViewById(R.id.csttitle);
		txv_msg = (TextView) p_view.findViewById(R.id.txtmsg);
		img_stn[0] = (ImageView) p_view.findViewById(R.id.imgstn1);
		img_stn[1] = (ImageView) p_view.findViewById(R.id.imgstn2);
		img_stn[2] = (ImageView) p_view.findViewById(R.id.imgstn3);
		txv_stn[0] = (TextView) p_view.findViewById(R.id.txtstsel1);
		txv_stn[1] = (TextView) p_view.findViewById(R.id.txtstsel2);
		txv_stn[2] = (TextView) p_view.findViewById(R.id.txtstsel3);
		// Both the image and the text of an option trigger the same choice.
		for (int i = 0; i < 3; i++)
		{
			img_stn[i].setOnClickListener(this);
			txv_stn[i].setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v)
	{
		for (int i = 0; i < 3; i++)
		{
			if (v == img_stn[i] || v == txv_stn[i])
			{
				// Index 0 maps to 1, index 1 to 2 and index 2 to 3, matching the argument order of
				// set_StnImg and set_StnTxt.
				p_sttpsel = i + 1;
				// Hidden before notifying, so the owner may show it again from the callback.
				set_Visible(false);
				if (m_fmprc != null)
					m_fmprc.doFmMethod(FmGmOpeMarkDef.OPE_STNGUESS, null);
				return;
			}
		}
	}

	public void set_StnImg(Drawable d1, Drawable d2, Drawable d3)
	{
		img_stn[0].setImageDrawable(d1);
		img_stn[1].setImageDrawable(d2);
		img_stn[2].setImageDrawable(d3);
	}

	public void set_StnTxt(String s1, String s2, String s3)
	{
		txv_stn[0].setText(s1);
		txv_stn[1].setText(s2);
		txv_stn[2].setText(s3);
	}

	public void set_ShowTitle(String tstr)
	{
		txv_title.setText(tstr);
	}

	public void set_ShowNtMsg(String ntstr)
	{
		txv_msg.setText(ntstr);
	}

	public void set_Visible(boolean isvis)
	{
		p_view.setVisibility(isvis ? View.VISIBLE : View.INVISIBLE);
	}
}
