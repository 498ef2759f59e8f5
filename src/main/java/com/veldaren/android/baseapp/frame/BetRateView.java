/*
 * Draws a non-interactive bar comparing two bet amounts for one room and one section into an
 * offscreen bitmap, which onDraw copies to the screen. refresh(roomId, width, height, textSize)
 * stores the room and size and renders section 0, which refresh(int) replaces with the section
 * reported by LocalBetInfo. Unlike BetFrameView there is no enabled state, so only the normal
 * first and last images are used. A section label is drawn in the centre, between the two
 * percentages.
 */
package com.veldaren.android.baseapp.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.data.LocalBetInfo;

public class BetRateView 
extends View {
    private int roomId;
    private int width, height;
    private int textSize;
    /**
     * Null until the first refresh; onDraw then falls back to the default View drawing.
     */
    private Bitmap bitmap;
    private Paint paint;

    public BetRateView(Context context) {
        super(context);
    }

    public BetRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetRateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
        } else {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    /**
     * 
     * @param roomId int
     * @param width int
     * @param height int
     * @param textSize int
     */
    public void refresh(int roomId, int width, int height, int textSize) {
    	this.roomId = roomId;
    	this.textSize = textSize;
    	this.width = width;
    	this.height = height;
    	// Section 0 tells refresh(int) to use the current section taken from the bet info.
    	refresh(0);
    }

    /**
     * 
     * @param section int
     */
    public void refresh(int section) {
        // Rebuilt from scratch on every call, with a new Paint, a new bitmap and fresh data from
        // BasicApplication; width and height must already be positive for createBitmap.
        paint = new Paint();
        paint.setAntiAlias(true);

        // area
        int realWidth = (int) (width * 0.96);
        // The bar spans 96% of the width and 0.618 of the height, centred in the view.
        int realHeight = (int) (height * 0.618);
        int startX = (width - realWidth) / 2;
        int startY = (height - realHeight) / 2;

        // bitmap
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // canvas
        Canvas cv = new Canvas(bitmap);

        // first & last
        float rate = 0.5f;
        boolean zero = false;
        LocalBetInfo betInfo = BasicApplication.getInstance().getBetInfo(roomId);
        if (betInfo != null) {
            // A section of 0 or below is replaced by the bet info's current section before the
            // amounts are read, so both amounts come from the same section.
            if (section <= 0) {
                section = betInfo.getSection();
            }
            long advCopper = betInfo.getAdvCopper(section);
            long backCopper = betInfo.getBackCopper(section);
            // With both amounts 0, or with no bet info, the bar stays split in half and the labels
            // read plain "0". If only one amount is 0, the whole bar goes to the other image;
            // otherwise, e.g. amounts 1 and 3 give rate 0.25.
            if (advCopper == backCopper && advCopper == 0) {
                zero = true;
            } else if (advCopper == 0) {
                rate = 0.0f;
            } else if (backCopper == 0) {
                rate = 1.0f;
            } else {
                rate = (float) advCopper / (advCopper + backCopper);
            }
        } else {
            zero = true;
        }

        // split
        int leftWidth = (int) (realWidth * rate);
        int rightWidth = (int) (realWidth * (1.0f - rate));
        // A share below one pixel of realWidth draws only the last image; a share that leaves no
        // pixel on the right draws only the first image.
        if (leftWidth == 0) {
            // total-lt
            Rect dst = new Rect(startX, startY, startX + realWidth, startY
                    + realHeight);
            Bitmap betRateLast = BasicApplication.getInstance().getBetRateLast();
            Rect src = new Rect(0, 0, betRateLast.getWidth(), betRateLast
                    .getHeight());
            cv.drawBitmap(betRateLast, src, dst, paint);
        } else if (rightWidth == 0) {
            // total-gt
            Rect dst = new Rect(startX, startY, startX + realWidth, startY
                    + realHeight);
            Bitmap betRateFirst = BasicApplication.getInstance()
                    .getBetRateFirst();
            Rect src = new Rect(0, 0, betRateFirst.getWidth(), betRateFirst
                    .getHeight());
            cv.drawBitmap(betRateFirst, src, dst, paint);
        } else {
            // part
            // left
            Rect dst = new Rect(startX, startY, startX + leftWidth, startY
                    + realHeight);
            Bitmap betRateFirst = BasicApplication.getInstance()
                    .getBetRateFirst();
            Rect src = new Rect(0, 0, betRateFirst.getWidth(), betRateFirst
                    .getHeight());
            cv.drawBitmap(betRateFirst, src, dst, paint);

            // right
            dst = new Rect(startX + leftWidth, startY, startX + realWidth,
                    startY + realHeight);
            Bitmap betRateLast = BasicApplication.getInstance().getBetRateLast();
            src = new Rect(0, 0, betRateLast.getWidth(), betRateLast
                    .getHeight());
            cv.drawBitmap(betRateLast, src, dst, paint);
        }

        // string
        String advRate = "0", backRate = "0";
        if (!zero) {
            // Truncating the first percentage and deriving the second as 100 minus it keeps the
            // pair summing to 100, e.g. 33% and 67%.
            int v = (int) (rate * 100);
            StringBuffer buf = new StringBuffer();
            buf.append(v).append("%");
            advRate = buf.toString();
            StringBuffer backBuf = new StringBuffer();
            backBuf.append(100 - v).append("%");
            backRate = backBuf.toString();
        }

        // string - paint
        paint.setTextSize(textSize * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        float ascent, descent, textHeight, textY, textWidth, textX;
        ascent = paint.ascent();
        descent = paint.descent();
        textHeight = descent - ascent;
        textY = (float) (height - textHeight) / 2 + textHeight - descent;

        // first
        textWidth = paint.measureText(advRate);
        // The label sits a third of the way into the free space of the left half; e.g. width 300
        // and a 30 px label give x 39.6, and the right label mirrors it at 230.4.
        textX = (width / 2 - textWidth) * 0.33f;
        // Both percentages use this colour; the white set above is overridden before any text is
        // drawn.
        paint.setColor(0xffc7d2b1);
        cv.drawText(advRate, textX, textY, paint);

        // last
        textWidth = paint.measureText(backRate);
        textX = width - textWidth - (width / 2 - textWidth) * 0.33f;
        cv.drawText(backRate, textX, textY, paint);

        // section
        if (section <= 0) {
            // When no bet info supplied a section, the label shows section 1.
            section = 1;
        }
        // The section number is formatted into the labelBetSection resource string, then drawn
        // centred on the same baseline in its own colour.
        String sectionText = getResources().getString(R.string.labelBetSection, section);
        textWidth = paint.measureText(sectionText);
        textX = (width - textWidth) / 2;
        paint.setColor(0xffbcbf3d);
        cv.drawText(sectionText, textX, textY, paint);

        invalidate();
    }
}
