/*
 * Custom View that draws the board bitmap from a BoardController into a square rectangle and
 * outlines it with a stroked frame. The rectangle is derived once, from the screen width and the
 * view height, on the first draw after the controller has been assigned. When the controller's
 * zoom exceeds 1, only the controller's visible sub-rectangle of the bitmap is stretched into that
 * square; otherwise the whole bitmap is drawn.
 */
package com.veldaren.android.gmwzq.sview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.gmwzq.board2.BoardController;
import com.veldaren.android.gmwzq.util.TSSWZQDrawUtils;

/**
 * 五子棋棋盘视图
 *
 */
public class SWZQBoardView extends View {
  public BoardController mng_obj;

  private boolean initialized = false;

  /**
   * Applied to the canvas in onDraw so that scaled bitmap drawing uses anti-aliasing and bitmap
   * filtering.
   */
  private PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
      | Paint.FILTER_BITMAP_FLAG);
  private Rect boardRect = new Rect(0, 0, 0, 0);
  public Paint m_Paint = new Paint();// 画框框画笔
  public Paint bmp_paint;

  public SWZQBoardView(Context context, AttributeSet attrs) { // 构造类：参数为上下文，属性集
    super(context, attrs);
    m_Paint.setAntiAlias(false);
    m_Paint.setColor(TSSWZQDrawUtils.COL_BDLINE_RCT);
    m_Paint.setStyle(Paint.Style.STROKE);
    m_Paint.setStrokeWidth(2.0f);

    bmp_paint = new Paint();
    bmp_paint.setAntiAlias(true);
    bmp_paint.setFilterBitmap(true);
    bmp_paint.setDither(true);
  }

  // 棋盘区域只在首次绘制时计算一次
  private void updateBoardRect() {
    // If mng_obj is still null on the first draw, initialized stays false and the rectangle is
    // computed on a later draw; after that, size changes no longer update it.
    if (!initialized && mng_obj != null) {
      mng_obj.setBoardSize(BasicActivity.getScreenWidth(), this.getHeight());
      boardRect.set(mng_obj.boardLeft, mng_obj.boardTop, mng_obj.boardLeft + mng_obj.boardSide,
          mng_obj.boardTop + mng_obj.boardSide);
      initialized = true;
    }
  }

  public void draw_NmBoard(Canvas canvas) {
    // previewLayer is created lazily; this method assumes mng_obj is non-null, which onDraw checks
    // before calling it.
    if (mng_obj.previewLayer == null) {
      mng_obj.ensureBitmaps();
    }
    canvas.drawBitmap(mng_obj.previewLayer, null, boardRect, bmp_paint);
    canvas.drawRect(boardRect, m_Paint); // draw rectangle frame
  }

  public void draw_ScaleBoard(Canvas canvas) {
    if (mng_obj.previewLayer == null) {
      mng_obj.ensureBitmaps();
    }
    Rect vis_frm = mng_obj.getVisibleRect();

    // Stretching the source rectangle vis_frm over the full boardRect produces the zoomed view; a
    // smaller vis_frm gives a larger magnification.
    canvas.drawBitmap(mng_obj.previewLayer, vis_frm, boardRect, bmp_paint);
    canvas.drawRect(boardRect, m_Paint); // draw rectangle frame
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    updateBoardRect();
    if (mng_obj != null) {
      canvas.setDrawFilter(drawFilter);
      // A zoom of exactly 1, or less, takes the unscaled path.
      if (mng_obj.zoom > 1) {
        this.draw_ScaleBoard(canvas);
      }
      else {
        this.draw_NmBoard(canvas);
      }
    }
  }
}
