/*
 * Binds one seat panel's views (utname, ubtm, ubsecct, imgstn) and keeps the seated user's id
 * beside them. The owner writes the name, clock and count through the setters. setPnlFocus toggles
 * the look of the text views. The icon switches between the stone bitmap given at construction and
 * the ready image.
 */
package com.veldaren.android.baseapp.frame;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.R;

/**
 * One seat panel of a room: name line, clock, periods left, and the stone or ready icon.
 */
public class GmRmUsIfPnlMnger
{
	/**
	 * Starts empty rather than null, so getUs_UsId returns a non-null value unless
	 * setUs_UsId(null) was called.
	 */
	private String us_id = ""; // 座位上的用户
	private Bitmap bmp_stn;

	private View p_view;
	private TextView txv_name;
	private TextView txv_tm;
	private TextView txv_sct;
	private ImageView img_stn;

	public GmRmUsIfPnlMnger(View sview, Bitmap stnbmp)
	{
		p_view = sview;
		bmp_stn = stnbmp;
		txv_name = (TextView) p_view.findViewById(R.id.utname);
		txv_tm = (TextView) p_view.findViewById(R.id.ubtm);
		txv_sct = (TextView) p_view.findViewById(R.id.ubsecct);
		img_stn = (ImageView) p_view.findViewById(R.id.imgstn);
		// A new panel shows the stone until set_UsImgHand is called.
		set_UsImgStone();
	}

	// 座位视图：只显示用户，不显示时间
	public void setQPView(String nklv)
	{
		setUsNameStr(nklv);
		// Empty strings blank the clock and the count.
		setUsNowTmStr("");
		setUsSctCtStr("");
	}

	public void setUsNameStr(String nklv)
	{
		txv_name.setText(nklv);
	}

	public void setUs_UsId(String usid)
	{
		us_id = usid;
	}

	public String getUs_UsId()
	{
		return us_id;
	}

	// 秒数显示为 mm:ss，一小时以上为 hh:mm:ss
	public void setUsNowTmStr(int tmscnd)
	{
		// Example: 3599 s goes to get_TmStr_MS, and 3600 s goes to get_TmStr_HMS.
		setUsNowTmStr(tmscnd >= 3600 ? BasicAppUtil.get_TmStr_HMS(tmscnd) : BasicAppUtil.get_TmStr_MS(tmscnd));
	}

	public void setUsNowTmStr(String tmstr)
	{
		txv_tm.setText(tmstr);
	}

	public void setUsSctCtStr(int sctct)
	{
		setUsSctCtStr(String.valueOf(sctct));
	}

	public void setUsSctCtStr(String sctstr)
	{
		txv_sct.setText(sctstr);
	}

	// 走棋方高亮
	public void setPnlFocus(boolean isfcs)
	{
		// Each of the three text views switches between its Enb style when focused and its Dsb
		// style otherwise.
		txv_name.setTextAppearance(p_view.getContext(), isfcs ? R.style.GMUsIfTxtEnb : R.style.GMUsIfTxtDsb);
		txv_tm.setTextAppearance(p_view.getContext(), isfcs ? R.style.GMUsIfTimeEnb : R.style.GMUsIfTimeDsb);
		txv_sct.setTextAppearance(p_view.getContext(), isfcs ? R.style.GMUsIfSctEnb : R.style.GMUsIfSctDsb);
	}

	public void set_UsImgHand()
	{
		img_stn.setImageResource(R.drawable.gm_ready);
	}

	public void set_UsImgStone()
	{
		img_stn.setImageBitmap(bmp_stn);
	}
}
