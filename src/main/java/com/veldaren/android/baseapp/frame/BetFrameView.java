/*
 * Renders a clickable bar comparing two bet amounts for one room into an offscreen bitmap, which
 * onDraw then copies to the screen. refresh(roomId, width, height, textSize) stores the room and
 * size and disables the view, and refresh(boolean) toggles enabled. Both rebuild through
 * refresh(), which reads LocalBetInfo from BasicApplication again each time. Touches on an enabled
 * view switch the highlight and rebuild. A click on an enabled view sends a GetBetRequest for the
 * room and opens the bet activity.
 */
package com.veldaren.android.baseapp.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.data.LocalBetInfo;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.sale.GetBetRequest;

public class BetFrameView 
extends View
implements View.OnTouchListener, View.OnClickListener {
    /**
     * Size of the offscreen bitmap in pixels, set only by refresh(int, int, int, int); both must
     * be positive before refresh() runs, because Bitmap.createBitmap rejects zero sizes.
     */
    private int width, height;
    private int textSize;
    /**
     * Chooses between the normal and the disabled image sets, and gates both touch highlighting
     * and click handling; reset to false whenever the room or size is set.
     */
    private boolean enabled;
    /**
     * When true, refresh() paints a solid blue background behind the bar; set on touch down and
     * cleared on touch up.
     */
    private boolean highlight;
    private int roomId;
    /**
     * Last rendered frame; null until the first refresh, and in that case onDraw falls back to the
     * default View drawing.
     */
    private Bitmap bitmap;
    private Paint paint;

    public BetFrameView(Context context) {
        super(context);
        // The view listens to its own touch and click events, so every constructor registers
        // itself for both.
        setOnTouchListener(this);
        setOnClickListener(this);
    }

    public BetFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        setOnClickListener(this);
    }

    public BetFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnTouchListener(this);
        setOnClickListener(this);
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
    	this.width = width;
    	this.height = height;
    	this.textSize = textSize;
    	// Setting a new room or size always starts disabled, so call refresh(true) afterwards to
    	// allow clicks.
    	this.enabled = false;
    	refresh();
    }

    /**
     * refresh
     * 
     * @param enabled boolean
     */
    public void refresh(boolean enabled) {
        this.enabled = enabled;
        refresh();
    }

    public void refresh() {
        // A new Paint and a new bitmap are made on every rebuild; onDraw draws with this Paint, so
        // the field is replaced together with the bitmap.
        paint = new Paint();
        paint.setAntiAlias(true);

        // area
        int realWidth = (int) (width * 0.97);
        int realHeight = (int) (height * 0.618);
        int startX = (width - realWidth) / 2;
        int startY = (height - realHeight) / 2;

        // bitmap
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // canvas
        Canvas cv = new Canvas(bitmap);

        // background
        if (highlight) {
            paint.setColor(Color.BLUE);
            paint.setStyle(Paint.Style.FILL);
            cv.drawRect(new Rect(0, 0, width, height), paint);
        }

        // first & last
        float rate = 0.5f;
        // zero marks that there is nothing to compare, either because there is no bet info or
        // because both amounts are 0; the bar then stays split at the default 0.5 and both labels
        // read plain "0".
        boolean zero = false;
        LocalBetInfo betInfo = BasicApplication.getInstance().getBetInfo(roomId);
        if (betInfo != null) {
            long advCopper = betInfo.getAdvCopper();
            long backCopper = betInfo.getBackCopper();
            // If either amount is 0, the whole bar goes to the other image; otherwise rate is the
            // first amount's share of the total, e.g. amounts 1 and 3 give 0.25.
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
        // With realWidth 200 and rate 0.25, leftWidth is 50 and rightWidth is 150. rightWidth is
        // only tested against 0; the right image is drawn up to the bar's end, so truncation
        // leaves no gap between the two images.
        int rightWidth = (int) (realWidth * (1.0f - rate));
        // A share too small to reach one pixel gives leftWidth 0, and only the last image is drawn
        // across the whole bar; rightWidth 0 likewise draws only the first image.
        if (leftWidth == 0) {
            // total
            Rect dst = new Rect(startX, startY, startX + realWidth, startY
                    + realHeight);
            Bitmap betRateLast = null;
            if (enabled) {
                betRateLast = BasicApplication.getInstance().getBetRateLast();
            } else {
                betRateLast = BasicApplication.getInstance()
                        .getBetRateLastDisabled();
            }
            Rect src = new Rect(0, 0, betRateLast.getWidth(), betRateLast
                    .getHeight());
            cv.drawBitmap(betRateLast, src, dst, paint);
        } else if (rightWidth == 0) {
            // total
            Rect dst = new Rect(startX, startY, startX + realWidth, startY
                    + realHeight);
            Bitmap betRateFirst = null;
            if (enabled) {
                betRateFirst = BasicApplication.getInstance()
                        .getBetRateFirst();
            } else {
                betRateFirst = BasicApplication.getInstance()
                        .getBetRateFirstDisabled();
            }
            Rect src = new Rect(0, 0, betRateFirst.getWidth(), betRateFirst
                    .getHeight());
            cv.drawBitmap(betRateFirst, src, dst, paint);
        } else {
            // left
            Rect dst = new Rect(startX, startY, startX + leftWidth, startY
                    + realHeight);
            Bitmap betRateFirst = null;
            if (enabled) {
                betRateFirst = BasicApplication.getInstance()
                        .getBetRateFirst();
            } else {
                betRateFirst = BasicApplication.getInstance()
                        .getBetRateFirstDisabled();
            }
            Rect src = new Rect(0, 0, betRateFirst.getWidth(), betRateFirst
                    .getHeight());
            cv.drawBitmap(betRateFirst, src, dst, paint);

            // right
            dst = new Rect(startX + leftWidth, startY, startX + realWidth,
                    startY + realHeight);
            Bitmap betRateLast = null;
            if (enabled) {
                betRateLast = BasicApplication.getInstance().getBetRateLast();
            } else {
                betRateLast = BasicApplication.getInstance()
                        .getBetRateLastDisabled();
            }
            src = new Rect(0, 0, betRateLast.getWidth(), betRateLast
                    .getHeight());
            cv.drawBitmap(betRateLast, src, dst, paint);
        }

        // zw
        Bitmap betRateZw = null;
        if (enabled) {
            betRateZw = BasicApplication.getInstance().getBetRateZw();
        } else {
            betRateZw = BasicApplication.getInstance().getBetRateZwDisabled();
        }
        Rect src = new Rect(0, 0, betRateZw.getWidth(), betRateZw
                .getHeight());
        // The zw image is scaled to the full view height with its aspect ratio kept, centred
        // horizontally and drawn over the bar; e.g. a 50x100 source in a view 80 high is drawn 40
        // wide.
        int zwWidth = (int) ((float) src.width() * height / src.height());
        int offset = (width - zwWidth) / 2;
        Rect dst = new Rect(offset, 0, offset + zwWidth, height);
        cv.drawBitmap(betRateZw, src, dst, paint);

        // string
        String advRate = "0", backRate = "0";
        if (!zero) {
            // The first percentage is truncated and the second is 100 minus it, so the pair always
            // sums to 100; e.g. rate 0.3333 gives 33% and 67%.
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
        // The text size set above is textSize times the display density, so textSize is taken in
        // density-independent units.
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.LEFT);
        float ascent, descent, textHeight, textY, textWidth, textX;
        ascent = paint.ascent();
        descent = paint.descent();
        textHeight = descent - ascent;
        // Places the baseline so that the box from ascent to descent is centred vertically;
        // because ascent is negative, this equals the box top minus ascent.
        textY = (float) (height - textHeight) / 2 + textHeight - descent;

        // first
        textWidth = paint.measureText(advRate);
        // Each label is centred in the margin beside the zw image; e.g. width 300, zwWidth 100 and
        // a 40 px label give x 30 on the left and 230 on the right.
        textX = ((width - zwWidth) / 2 - textWidth) / 2;
        cv.drawText(advRate, textX, textY, paint);

        // last
        textWidth = paint.measureText(backRate);
        textX = width - textWidth - ((width - zwWidth) / 2 - textWidth) / 2;
        cv.drawText(backRate, textX, textY, paint);

        // Requests a redraw so that onDraw copies the new bitmap.
        invalidate();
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
     * While enabled, touch down turns the highlight on and touch up turns it off, each with a full
     * rebuild. Returning false leaves the event to the view's own handling, which is what still
     * delivers onClick.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (enabled) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                highlight = true;
                refresh();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                highlight = false;
                refresh();
            }
        }
        return false;
    }

    /**
     * When enabled, asks for the room's bet data through the main activity's sendMessage, then
     * starts the activity whose action is the package name plus ".BetActivity", passing roomId as
     * an extra.
     */
    @Override
    public void onClick(View v) {
        if (enabled) {
            // request
            GetBetRequest req = new GetBetRequest();
            req.setRoomId(roomId);
            Message msg = TransformUtil.createMessage(3102, 0,
                    req);
            BasicApplication.getInstance().getMainActivity().sendMessage(msg);

            String packageName = BasicApplication.getInstance().getPackageName();
            Intent intent = new Intent(packageName + ".BetActivity");
            intent.putExtra("roomId", roomId);
            getContext().startActivity(intent);
        }
    }
}
