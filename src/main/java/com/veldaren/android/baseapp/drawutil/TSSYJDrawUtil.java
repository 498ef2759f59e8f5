/*
 * Stateless helpers: one turns an available width into the bitmap side, the other stretches a
 * background to that size.
 */
package com.veldaren.android.baseapp.drawutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

// 棋盘图片的公用绘制
public class TSSYJDrawUtil
{
	/**
	 * The board bitmap's side for an available width: 2 px margin each side, as
	 * BoardController.setViewSize takes it.
	 */
	public static int get_BoardBmpWidth(int prefWidth)
	{
		// An available width of 480 px gives a 476 px bitmap.
		return prefWidth - 4;
	}

	/**
	 * A new mutable w x h bitmap with src drawn scaled over all of it, to draw the lines on.
	 */
	public static Bitmap createBdImg_BkImg(Bitmap src, int w, int h)
	{
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(bmp);
		// The null source rectangle takes all of src, stretched to w x h without keeping its
		// aspect ratio.
		cv.drawBitmap(src, null, new Rect(0, 0, w, h), null);
		return bmp;
	}
}
