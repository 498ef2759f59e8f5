/*
 * Drives a Gomoku board view. It draws the board and stones into bitmap layers, turns touches into
 * board cells, and handles edge-strip zoom, panning and horizontal swipes. boardBitmap holds the
 * bare board and committedLayer adds every placed stone. previewLayer is a copy of committedLayer
 * plus overlays: translucent pending stones, last-move triangles, note dots and red dots. Cells
 * are cleaned by copying them back from the layer below. Placements go through GomokuRules, whose
 * result code and turn flag decide what gets redrawn. A separate GmState history with moveIndex
 * drives replay, and in mode 11 redoCount lets flushRedo take trial moves back. The layers are
 * created lazily by ensureBitmaps, so setViewSize (through redrawBoard) must run before any method
 * that draws straight onto a layer.
 */
package com.veldaren.android.gmwzq.board2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.gmwzq.R;
import com.veldaren.android.gmwzq.board.BoardUtil;
import com.veldaren.android.gmwzq.board.GmState;
import com.veldaren.android.gmwzq.board.GomokuRules;
import com.veldaren.android.gmwzq.board.Stone;
import com.veldaren.android.gmwzq.sview.SWZQBoardView;
import com.veldaren.android.gmwzq.util.TSSWZQDrawUtils;

import java.util.ArrayList;

/**
 * @desc {@code 棋盘操控器。}
 * @note 颜色识别：1标识“黑”，2标识“白”。<br>
 */
public class BoardController implements View.OnTouchListener, View.OnLongClickListener {
    //// 关联成员区

    /** 棋盘视图 */
    public SWZQBoardView boardView;
    /** 游戏界面管理器 */
    public BasicGameRmSfc game;

    //// 公共存储与刷新区

    /** 基本复用画笔 - 常规 */
    public Paint mks;
    /** 基本复用画笔 - 虚幻（半透明） */
    public Paint ghost;
    /** 棋盘缩放检测器 */
    public ScaleGestureDetector scDt;

    /** 主绘制过滤器 */
    protected PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    //// 对弈信息区

    /** 作为背景图的基本的棋盘绘制 */
    public Bitmap boardBitmap = null;
    /** 棋盘上所有已经落定的棋子的绘制 */
    public Bitmap committedLayer = null;
    /** 实际上绘制在棋盘上的最终的棋子绘制 */
    public Bitmap previewLayer = null;
    /** 黑子 */
    public Bitmap blackStone = null;
    /** 白子 */
    public Bitmap whiteStone = null;

    //// 棋盘视图换算区

    /** 视图宽度 */
    public int viewWidth;
    /** 视图高度 */
    public int viewHeight;
    /** 视图短边的 85% */
    public int panelSide;

    /** 棋盘边缘数据 */
    public Rect boardRect = new Rect(0, 0, 0, 0);
    /** 棋盘视图位置与大小 */
    public int boardLeft = 0;
    /**
     * setViewSize sets boardLeft, boardTop and boardSide. touchToBoard and onTouch use them to
     * decide whether a touch lies on the board square, and boardRect takes boardSide as the size
     * the board bitmap is drawn into.
     */
    public int boardTop = 0;
    public int boardSide = 0;

    /** 两侧缩放触摸区的宽度 */
    public int edgeWidth = 36;
    /** 右侧缩放触摸区的起始位置 */
    public int rightEdgeX;
    /**
     * zoom is the scale in use and targetZoom is the one the gestures ask for; applyZoom copies
     * targetZoom into zoom. Above 1, touches map through zoomedToBoard and dragging in the middle
     * pans.
     */
    public float zoom = 1.0f, targetZoom = 1.0f;

    /** 触摸按下的坐标 */
    public int downX = 0, downY = 0;
    /** 水平拖动的起始位 */
    public int dragStartX = -1;
    /** 缩放视图的焦点（中心）位置 */
    public int focusX = -1, focusY = -1;

    /** 视图是否已到达边缘 */
    public boolean atLeftEdge = false, atTopEdge = false;
    /**
     * getPanOrigin clears and recomputes all four edge flags on every call. panBoard reads them,
     * so they reflect the most recent origin calculation.
     */
    public boolean atRightEdge = false, atBottomEdge = false;

    /** 缩放时每单位滑动距离 */
    public int zoomStep = 6;
    /** 平移的最小触发量 */
    public int panThreshold = 6;

    /**
     * onTouch sets this to 1 while zooming from an edge strip, 2 while panning and 3 for a
     * horizontal swipe, and back to -1 on up or cancel.
     */
    public int touchMode = -1;

    /**
     * Holds the zoom at ACTION_DOWN. Edge zooming computes targetZoom from it plus the total
     * finger travel, so repeated move events do not compound the change.
     */
    private float baseScale;

    //// 对弈状态记录区

    /** 棋步记录 */
    public GmState moveHistory = new GmState();
    /** 棋盘状态 */
    public GomokuRules gameState = new GomokuRules();

    /**
     * Counts how many moveHistory entries are currently applied to gameState during replay;
     * redoOne, undoOne and the jump methods keep it in step.
     */
    public int moveIndex = 0;
    /**
     * Counts trial moves accepted while in mode 11. placeStone, tryPlaceStone and playPass raise
     * it, and flushRedo and flushRedoOnce take moves back by it.
     */
    public int redoCount = 0;
    public int turn = 0;
    /**
     * True when black moves next. It comes from the rules' result on live moves and is toggled or
     * recomputed from moveIndex during replay.
     */
    public boolean blackTurn = true;

    /**
     * Starts at -1 and takes 2, 4, 9, 10 or 11 through the setters below. isPlaying accepts 9 and
     * 10, and 11 is the trial mode that counts redoCount.
     */
    protected int mode = -1;

    /** 未决落子的位置 */
    public int pendingX = -1;
    /**
     * -1 means there is no pending cell. hasPending additionally needs a valid colour in
     * pendingType.
     */
    public int pendingY = -1;
    /** 未决落子的颜色 */
    public int pendingType = -1;

    /** 前两手的可选落子点 */
    public ArrayList<Point> markedPoints = new ArrayList<Point>();

    /** 前两手的可落子区域 */
    public Rect markRect = new Rect(-1, -1, -1, -1);

    /**
     * While the opening is not finished, placeStone records the cells of the fifth and sixth
     * stones here. drawPendingMarker uses them to repaint their red dots, and a result of 1 resets
     * both to (-1, -1).
     */
    public Point specialPoint1 = new Point(-1, -1);
    public Point specialPoint2 = new Point(-1, -1);

    /**
     * Result code of the last placement or pass. isRuleViolation tests it for -22 and -23.
     */
    public int lastResult = 0;

    /**
     * Binds itself to the view as touch and long-click listener and as its mng_obj, and prepares
     * the paints, the scale detector and the two stone bitmaps; the layers are created later by
     * setViewSize.
     */
    public BoardController(BasicGameRmSfc sourceGame, SWZQBoardView swzqBoardView) {
        this.game = sourceGame;
        this.boardView = swzqBoardView;
        swzqBoardView.mng_obj = this;
        this.boardView.setOnTouchListener(this);
        this.boardView.setOnLongClickListener(this);
        mks = new Paint();
        mks.setAntiAlias(true);
        mks.setFilterBitmap(true);
        mks.setDither(true);
        ghost = new Paint();
        ghost.setAntiAlias(true);
        ghost.setFilterBitmap(true);
        ghost.setDither(true);
        ghost.setAlpha(TSSWZQDrawUtils.ALPHA_VIRSTONE);
        // The stroke style, colour and width serve the round-rect outline drawn by
        // drawRectHighlight. The same paint also copies bitmaps between layers.
        mks.setStyle(Paint.Style.STROKE);
        mks.setColor(TSSWZQDrawUtils.COL_STRECT_LINE);
        mks.setStrokeWidth(TSSWZQDrawUtils.STRECT_LINE_WIDTH);
        // onTouch passes every multi-pointer event to this detector instead of handling it itself.
        scDt = new ScaleGestureDetector(this.boardView.getContext(), new ScaleListener(this));
        blackStone = TSSWZQDrawUtils.getWZQImg_Stone_B();
        whiteStone = TSSWZQDrawUtils.getWZQImg_Stone_W();
    }

    /**
     * @note 将棋盘格矩形换算为画布上的圆角矩形区域<br>
     */
    private RectF rectToRectF(Rect rect) {
        // Returns null unless both corners are on the board, so the (-1, -1, -1, -1) "no area"
        // rect draws nothing. Each corner is moved from its cell's top-left to the cell centre and
        // then pulled inward by STRECT_MARIN, so the outline runs between the centres of the
        // corner cells.
        RectF rectF = null;
        if (rect != null) {
            int left = rect.left;
            int top = rect.top;
            int right = rect.right;
            int bottom = rect.bottom;
            if (BoardUtil.isOnBoard(left, top) && BoardUtil.isOnBoard(right, bottom)) {
                Point lt = boardToScreen(left, top);
                Point rb = boardToScreen(right, bottom);
                int halfB = TSSWZQDrawUtils.STSZ_UNT / 2;
                lt.x = lt.x + halfB + TSSWZQDrawUtils.STRECT_MARIN;
                lt.y = lt.y + halfB + TSSWZQDrawUtils.STRECT_MARIN;
                rb.x = rb.x + halfB - TSSWZQDrawUtils.STRECT_MARIN;
                rb.y = halfB + rb.y - TSSWZQDrawUtils.STRECT_MARIN;
                rectF = new RectF(lt.x, lt.y, rb.x, rb.y);
            }
        }
        return rectF;
    }

    /**
     * @note 画布坐标 转 棋盘格坐标<br>
     * @return 目标棋盘格坐标
     */
    private Point screenToBoard(int quadX, int quadY) {
        // Uses integer division by the cell size after removing the board's origin offset. With a
        // cell of 40 and an offset of 10, pixel x = 95 gives (95 - 10) / 40 = 2. Results are
        // clamped to 0..size-1, so a touch in the outer margin selects the nearest edge cell
        // rather than none.
        Point pt = new Point(-1, -1); // 待返回
        int stu = TSSWZQDrawUtils.STSZ_UNT;
        pt.x = (quadX - TSSWZQDrawUtils.DW_STBGPT) / stu;
        pt.y = (quadY - TSSWZQDrawUtils.DW_STBGPT) / stu;
        // 防止过界
        if (pt.x < 0) {
            pt.x = 0;
        } else if (pt.x >= this.gameState.size) {
            pt.x = this.gameState.size - 1;
        }
        if (pt.y < 0) {
            pt.y = 0;
        } else if (pt.y >= this.gameState.size) {
            pt.y = this.gameState.size - 1;
        }
        return pt;
    }

    /**
     * @note 将缩放视图内的坐标转换为棋盘格坐标<br>
     * @param x 缩放视图内的坐标x
     * @param y 缩放视图内的坐标y
     * @return 目标棋盘格坐标
     * @see {@link #screenToBoard}
     */
    private Point zoomedToBoard(int x, int y) {
        // The touch is in view pixels relative to the board's top-left. Dividing by zoom and
        // adding the visible origin gives bitmap pixels: with zoom 2 and origin (100, 100), a
        // touch at (60, 80) becomes (130, 140) before it is mapped to a cell.
        Point org = getPanOrigin();
        org.x += (int)(x / zoom);
        org.y += (int)(y / zoom);
        Point pt = screenToBoard(org.x, org.y);

        // 防止过界
        if (pt.x < 0) {
            pt.x = 0;
        } else if (pt.x >= this.gameState.size) {
            pt.x = this.gameState.size - 1;
        }
        if (pt.y < 0) {
            pt.y = 0;
        } else if (pt.y >= this.gameState.size) {
            pt.y = this.gameState.size - 1;
        }
        return pt;
    }

    /**
     * @note 更新并获取当前视图板块相对于原始板块的偏移与边缘标记<br>
     * @return (offsetX, offsetY)
     */
    public Point getPanOrigin() {
        // The visible part is a square of side bitmapWidth / zoom centred on the focus point,
        // shifted back inside the bitmap when it would cross an edge. With a 600-pixel bitmap,
        // zoom 2 and focus (100, 500), the side is 300 and l = -50 becomes 0 (left edge). t = 350
        // would overrun, so it becomes 300 (bottom edge). The focus defaults to the view centre
        // the first time.
        Point org = new Point(0, 0);
        if (boardBitmap != null) {
            // 锁定焦点（中心）点
            if (focusX < 0 || focusY < 0) {
                focusX = boardView.getWidth() / 2;
                focusY = boardView.getHeight() / 2;
            }
            if (focusX < 0 || focusY < 0) {
                focusX = 0;
                focusY = 0;
            }
            int bSide = boardBitmap.getWidth();
            int vSide = (int)(bSide / zoom);

            // 计算得到相对偏移
            int l = focusX - vSide / 2;
            int t = focusY - vSide / 2;

            // 检测接触边缘情况
            atLeftEdge = false;
            atTopEdge = false;
            atRightEdge = false;
            atBottomEdge = false;
            if (l < 0) {
                l = 0;
                atLeftEdge = true;
            } else if (l + vSide > bSide) {
                l = bSide - vSide;
                atRightEdge = true;
            }
            if (t < 0) {
                t = 0;
                atTopEdge = true;
            } else if (t + vSide > bSide) {
                t = bSide - vSide;
                atBottomEdge = true;
            }
            org.x = l;
            org.y = t;
        }
        return org;
    }

    /**
     * @note 获取当前视图板块相对于原始板块的 矩形范围<br>
     */
    public Rect getVisibleRect() {
        // The visible square in board-bitmap pixels, sharing its origin with zoomedToBoard. It is
        // empty while no board bitmap is loaded.
        if (boardBitmap == null) {
            return new Rect(0, 0, 0, 0);
        } else {
            Point org = getPanOrigin();
            int view = (int)(boardBitmap.getWidth() / zoom);
            return new Rect(org.x, org.y, org.x + view, org.y + view);
        }
    }

    /**
     * @note 应用目标缩放值<br>
     */
    public void applyZoom() {
        // Above 1, changes smaller than 0.05 are held back, so the view redraws in steps. At or
        // below 1 any change applies at once. For example, at zoom 1.20 a target of 1.23 waits and
        // a target of 1.26 is applied.
        if (zoom != targetZoom) {
            float dif = Math.abs(zoom - targetZoom);
            if (targetZoom <= 1 || dif >= 0.05f) {
                zoom = targetZoom;
                boardView.invalidate();
            }
        }
    }

    /**
     * @note 重画棋盘<br>
     */
    public void redrawBoard() {
        // Rebuilds committedLayer from scratch: the board background first, then every cell of
        // gameState holding a valid stone. It then copies that into previewLayer and adds the
        // last-move triangle. Pending ghosts and red dots on the old preview are lost, so this
        // suits bulk changes such as replay jumps, where per-cell patches would not be enough.
        drawBaseLayer();
        Canvas c = new Canvas(committedLayer);
        c.setDrawFilter(drawFilter);
        for (int x = 0; x < gameState.size; x++) {
            for (int y = 0; y < gameState.size; y++) {
                Stone stn = this.gameState.getCell(x, y);
                if (stn != null && !stn.hasInvalidColor()) {
                    drawStoneMarked(c, stn.color, x, y);
                }
            }
        }
        drawPreviewLayer();
        drawLastMoveOverlay();
        onStateChanged();
        boardView.invalidate();
    }

    /**
     * @note 刷新棋盘视图<br>
     */
    public void refreshView() {
        // Keeps committedLayer as it is and replaces every overlay on previewLayer with a fresh
        // copy plus the last-move triangle.
        drawPreviewLayer();
        drawLastMoveOverlay();
        onStateChanged();
        boardView.invalidate();
    }

    /**
     * @note 只取消未决状态，不改动标记<br>
     */
    public void cancelPending() {
        // clearPending copies the cell back from committedLayer and draws nothing while the
        // pending cell is (-1, -1).
        clearPending(pendingX, pendingY);
        pendingX = -1;
        pendingY = -1;
        pendingType = -1;
    }

    /**
     * @note 在预览图层上重画标记<br>
     */
    public void redrawPreview() {
        // Draws over the current preview without clearing it first, so earlier marks stay unless
        // the preview was rebuilt before this call.
        Canvas c = new Canvas(previewLayer);
        c.setDrawFilter(drawFilter);
        drawMarks(c);
    }

    public void playGoSound() {
        if (this.game != null) {
            this.game.sound_PlayAftWithResId(R.raw.snd_stn_go);
        }
    }

    public void playPassSound() {
        if (this.game != null) {
            this.game.sound_PlayAftWithResId(R.raw.snd_stn_pass);
        }
    }

    public boolean hasPending() {
        // Needs both an on-board pending cell and a valid colour; an off-board cell with a colour
        // still counts as no pending stone.
        return BoardUtil.isOnBoard(pendingX, pendingY) && BoardUtil.isValidColor(pendingType);
    }

    /**
     * @note 撤回一对棋子<br>
     * @return 是否成功
     */
    public boolean undoTwoMoves() {
        // The pending cell is cleared before the rules undo so that no ghost stone survives the
        // change.
        if (BoardUtil.isOnBoard(pendingX, pendingY)) {
            clearPending(pendingX, pendingY);
        }
        pendingX = -1;
        pendingY = -1;
        pendingType = -1;
        boolean done = false;
        ArrayList<Point> capture = new ArrayList<Point>();
        int count = this.gameState.undoTwoMoves(capture);
        // Only a count of 4 from the rules is treated as success. Each on-board cell reported in
        // capture is then restored to bare board on both layers, and the last-move triangle is
        // drawn last.
        if (count == 4) {
            done = true;
            Canvas c = new Canvas(committedLayer);
            c.setDrawFilter(drawFilter);
            Canvas vc = new Canvas(previewLayer);
            vc.setDrawFilter(drawFilter);
            for (Point point : capture) {
                if (BoardUtil.isOnBoard(point)) {
                    drawBoardCell(c, point.x, point.y);
                    drawBoardCell(vc, point.x, point.y);
                }
            }
            drawLastMove(vc);    //最后才刷新显示
            boardView.invalidate();
        }
        return done;
    }

    /**
     * @note 悔子一枚<br>
     * @return 是否成功
     */
    public boolean undoMove() {
        // 未决重置
        if (BoardUtil.isOnBoard(pendingX, pendingY)) {
            clearPending(pendingX, pendingY);
        }
        pendingX = -1;
        pendingY = -1;
        pendingType = -1;
        boolean done = false;
        Point removed = new Point(-1, -1);
        // obj[0] of -1 means nothing was undone, and obj[1] carries the side to move next. When
        // the removed entry was not on the board, such as a pass, only the last-move triangle is
        // redrawn.
        Object obj[] = this.gameState.undoMove(removed);
        if ((Integer)obj[0] != -1) {
            done = true;
            this.blackTurn = (Boolean)obj[1];

            Canvas vc = new Canvas(previewLayer);
            vc.setDrawFilter(drawFilter);
            // 在已决棋盘上消去该棋子
            if (BoardUtil.isOnBoard(removed)) {
                Canvas c = new Canvas(committedLayer);
                c.setDrawFilter(drawFilter);
                drawBoardCell(c, removed.x, removed.y);
                drawBoardCell(vc, removed.x, removed.y);
            }
            drawLastMove(vc);
            boardView.invalidate();
        }
        return done;
    }

    public boolean isRuleViolation() {
        // Looks only at lastResult, so it describes the most recent placement or pass.
        return this.lastResult == -22 || this.lastResult == -23;
    }

    public void drawPendingMarks() {
        Canvas c = new Canvas(previewLayer);
        c.setDrawFilter(drawFilter);
        // Draws straight onto previewLayer; see drawPendingMarker for what it restores and
        // re-marks.
        drawPendingMarker(c);
    }

    /**
     * @note 取得棋子之数量<br>
     */
    public int getStoneCount() {
        // Counts every entry in the rules' move list. getLastMove shows that entries which are not
        // placed stones are stored there too, so those are counted as well.
        return this.gameState.moves.stones.size();
    }

    public void setModeFour() {
        mode = 4;
    }

    public void setModeReady() {
        mode = 2;
    }

    public boolean isModeReady() {
        return mode == 2;
    }

    public boolean isModeTen() {
        return mode == 10;
    }

    /**
     * @note 待悔棋模式<br>
     */
    public boolean isModeEleven() {
        return mode == 11;
    }

    public boolean isModeNine() {
        return mode == 9;
    }

    /**
     * Sets the same value as setModeReady, so isModeReady and isConfirmMode become true
     * afterwards.
     */
    public void resetMode() {
        mode = 2;
    }

    protected void setModeNine() {
        mode = 9;
    }

    protected void setModeTen() {
        mode = 10;
    }

    /**
     * @Title 清空历史记录<br>
     */
    public void clearHistory() {
        // Clears only the replay record and its counters; gameState and the drawn layers are left
        // as they are.
        moveHistory.clear();
        this.moveIndex = 0;
        this.redoCount = 0;
    }

    /**
     * @Title 从头重放全部记录<br>
     */
    public boolean replayAll() {
        // Resets the replay position without clearing gameState. replayToEnd therefore applies
        // every recorded move on top of whatever gameState currently holds, and the method always
        // reports true.
        blackTurn = true;
        this.moveIndex = 0;
        replayToEnd();
        return true;
    }

    /**
     * @note 设置视图尺寸并重新计算棋盘布局<br>
     */
    public void setViewSize(int width, int height) {
        // Cell metrics are set from the view size before the board bitmap is fetched, and every
        // later coordinate conversion reads them.
        this.viewWidth = width;
        this.viewHeight = height;
        TSSWZQDrawUtils.set_BoardWZQStUnit_Real(width, height);
        // Each edge strip is a twentieth of the width, for example 36 pixels on a 720-pixel view.
        edgeWidth = this.viewWidth / 20;
        rightEdgeX = width - edgeWidth;
        boardBitmap = TSSWZQDrawUtils.getWZQImg_Board();
        // In portrait the board spans the width less 2 pixels per side and is centred vertically:
        // 720 × 1280 gives boardSide 716 and boardTop 282. In landscape it keeps the bitmap's own
        // width and is centred horizontally.
        if (height >= width) {
            panelSide = (int)(this.viewWidth * 0.85F);
            boardLeft = 2;
            boardSide = width - boardLeft * 2;
            boardTop = (height - boardSide) / 2;
        } else {
            panelSide = (int)(height * 0.85F);
            boardSide = boardBitmap.getWidth();
            boardLeft = (width - boardSide) / 2;
            boardTop = 0;
        }
        boardRect.set(0, 0, boardSide, boardSide);
        // Both values scale with the bitmap: a 600-pixel board gives a zoom step of 10 pixels and
        // a pan threshold of 4 pixels.
        zoomStep = (int)(boardBitmap.getWidth() * 1.0F / 60.0F);
        panThreshold = (int)(boardBitmap.getWidth() * 1.0F / 150.0F);
        // Dropping the old layers makes ensureBitmaps copy fresh ones from the newly sized board
        // bitmap during redrawBoard.
        if (committedLayer != null || previewLayer != null) {
            committedLayer = null;
            previewLayer = null;
            System.gc();
        }
        redrawBoard();
    }

    /**
     * @Title 落子动作<br>
     * @return 落子结果值
     */
    public int placeStone(int x, int y, int color) {
        // Failure codes (-1, -10, -11) drop the pending stone and return without drawing. A result
        // of 1 wipes the cell on both layers instead of drawing a stone. Any other accepted code
        // draws the stone and moves the last-move mark.
        Object objs[] = this.gameState.tryPlace(x, y, color);
        int result = (Integer)objs[0];
        lastResult = result;
        boolean isSucc = isValidResult(result);
        if (!isSucc) {
            clearPending(pendingX, pendingY);
            pendingX = -1;
            pendingY = -1;
            pendingType = -1;
            boardView.invalidate();
            return result;
        }
        // In trial mode each accepted placement is counted so flushRedo can take it back.
        if (isModeEleven()) {
            this.redoCount++;
        }

        // Any accepted move ends the first-moves area and its candidate points.
        markRect.set(-1, -1, -1, -1);
        markedPoints.clear();

        blackTurn = (Boolean)objs[1];
        if (result == 1) {
            // 擦除该位置
            Canvas c = new Canvas(committedLayer);
            c.setDrawFilter(drawFilter);
            drawBoardCell(c, x, y);
            Canvas vc = new Canvas(previewLayer);
            vc.setDrawFilter(drawFilter);
            drawBoardCell(vc, x, y);

            specialPoint1.set(-1, -1);
            specialPoint2.set(-1, -1);

            //未决重置
            pendingX = -1;
            pendingY = -1;
            pendingType = -1;
            //最后一手标记
            Stone lstMv = this.getLastMove();
            if (lstMv != null && lstMv.isPlacedStone()) {
                drawCommittedStone(vc, lstMv.x, lstMv.y);
                drawTriangleMark(vc, lstMv.color, lstMv.x, lstMv.y);
            }
            boardView.invalidate();
        } else {
            // This count already includes the move just accepted, so 1 means the first stone.
            int turnNo = this.gameState.moves.stones.size();

            // 在已决棋盘上绘制当前棋子
            Canvas c = new Canvas(committedLayer);
            c.setDrawFilter(drawFilter);
            drawStoneMarked(c, color, x, y);

            // For the first three moves the whole preview is rebuilt from committedLayer, which
            // wipes the area outline and candidate dots cleared just above.
            if (turnNo <= 3) {
                drawPreviewLayer();
            }

            Canvas vc = new Canvas(previewLayer);
            vc.setDrawFilter(drawFilter);
            if (turnNo > 3) {
                // Restores the old pending cell before pendingX and pendingY are reset below,
                // otherwise its translucent stone would stay on the preview.
                drawCommittedStone(vc, pendingX, pendingY);
            }
            // 未决重置
            pendingX = -1;
            pendingY = -1;
            pendingType = -1;

            if (turnNo > 3) {
                drawStoneMarked(vc, color, x, y);
                // Index turnNo - 2 is the move before the one just added. Restoring its cell from
                // committedLayer removes its triangle or red dot.
                Stone prevMv = (Stone)this.gameState.moves.stones.get(turnNo - 2);
                if (prevMv != null) {
                    if (prevMv.isPlacedStone()) {
                        clearPending(prevMv.x, prevMv.y); // 去掉上一手的标记
                    }
                }
            }

            // While the opening is unfinished, the fifth and sixth stones get red dots. At the
            // sixth, the fifth's dot has just been wiped by the restore above, so it is redrawn
            // from specialPoint1.
            if (turnNo > 4 && !this.gameState.openingDone) {
                if (turnNo == 5) {
                    specialPoint1.set(x, y);
                } else if (turnNo == 6) {
                    if (BoardUtil.isOnBoard(specialPoint1)) {
                        drawRedMarker(vc, specialPoint1.x, specialPoint1.y);
                    }
                    specialPoint2.set(x, y);
                }
                drawRedMarker(vc, x, y);
            } else {
                drawTriangleMark(vc, color, x, y);
            }
            playGoSound();
            boardView.invalidate();
        }
        return result;
    }

    /**
     * @note 按预设落子（用于复盘与外部指定落子）<br>
     * @param color 1：黑子；2：白子
     * @return 添加结果值，颜色无效时为 -1
     */
    public int tryPlaceStone(int x, int y, int color) {
        // Used by replay and preset moves. The next side is taken from the colour placed: after
        // white (2) black moves, after black white moves.
        if (!BoardUtil.isValidColor(color)) {
            return -1;
        }

        int result = this.gameState.placePreset(x, y, color);
        this.lastResult = result;
        clearPending(pendingX, pendingY);
        this.pendingX = -1;
        this.pendingY = -1;
        this.pendingType = -1;

        if (!isValidResult(result)) {
            boardView.invalidate();
        } else {
            if (isModeEleven()) {
                this.redoCount++;
            }
            blackTurn = (color == 2);
            int turnNo = this.gameState.moves.stones.size();
            // Once there are at least two entries, the previous move's cell is restored from
            // committedLayer to drop its last-move triangle.
            if (turnNo > 1) { // 去掉上一手的标记
                Stone prvStn = (Stone)this.gameState.moves.stones.get(turnNo - 2);
                if (prvStn != null) {
                    if (prvStn.isPlacedStone()) {
                        clearPending(prvStn.x, prvStn.y);
                    }
                }
            }
            // 不在棋盘上，视为停一手
            if (!BoardUtil.isOnBoard(x, y)) {
                playPassSound();
                boardView.invalidate();
                return result;
            }

            // 在已决棋盘上绘制当前棋子
            Canvas c = new Canvas(committedLayer);
            c.setDrawFilter(drawFilter);
            drawStoneMarked(c, color, x, y);

            Canvas vc = new Canvas(previewLayer);
            vc.setDrawFilter(drawFilter);
            drawStoneMarked(vc, color, x, y);
            drawTriangleMark(vc, color, x, y);
            playGoSound();
            boardView.invalidate();
        }
        return result;
    }

    /**
     * @Title 落子预备动作（非待悔棋模式）<br>
     * @param color 1：黑子；2：白子
     * @Return 是否在可落子区域内<br>
     */
    private boolean previewMove(int x, int y, int color) {
        // canPlaceInArea checks the cell against markRect, which limits where the first moves may
        // go. On success the old pending cell is restored before the new one is stored.
        if (this.gameState.canPlaceInArea(x, y, this.markRect)) {
            boolean redLock = false;

            // 预览图层
            Canvas vc = new Canvas(previewLayer);
            vc.setDrawFilter(drawFilter);

            // 去掉原未决点
            drawPendingMarker(vc);

            // At the sixth move, before the opening is done, the pending cell shows the StnPsd_Del
            // bitmap instead of a translucent stone.
            if (this.gameState.moves.stones.size() == 6 && !this.gameState.openingDone) {
                redLock = true;
            }

            pendingX = x;
            pendingY = y;
            pendingType = color;

            if (redLock) {
                drawBitmapAt(vc, mks, x, y, TSSWZQDrawUtils.getWZQImg_StnPsd_Del());
            } else { // 虚幻棋子
                drawStoneAt(vc, color, x, y);
            }
            boardView.invalidate();
            return true;
        }
        return false;
    }

    /**
     * @Title 落子预备动作（待悔棋模式）<br>
     * @Return 是否成功<br>
     */
    private boolean placePreview(int x, int y, int color) {
        // In mode 11, only free cells can become pending.
        if (this.gameState.isEmptyCell(x, y)) {
            Canvas c = new Canvas(previewLayer);
            // 去掉未决点
            drawCommittedStone(c, pendingX, pendingY);

            pendingX = x;
            pendingY = y;
            pendingType = color;

            drawStoneAt(c, color, pendingX, pendingY);
            boardView.invalidate();
            return true;
        }
        return false;
    }

    /**
     * @note 将视图上的触摸坐标换算为棋盘格坐标<br>
     * @return 棋盘格坐标，在棋盘外时为 (-1, -1)
     */
    public Point touchToBoard(int x, int y) {
        // The bounds are inclusive, so x = boardLeft + boardSide still maps to a cell and is
        // clamped to the last column. A touch outside the square returns (-1, -1), which isOnBoard
        // rejects.
        if (y >= boardTop && y <= boardTop + boardSide && x >= boardLeft && x <= boardLeft + boardSide) {
            return zoom <= 1.0F ? screenToBoard(x - boardLeft, y - boardTop) : zoomedToBoard(x - boardLeft, y - boardTop);
        }
        return new Point(-1, -1);
    }

    /**
     * @note 棋盘格坐标 转 画布坐标<br>
     * @return 该格左上角的画布坐标
     */
    public Point boardToScreen(int x, int y) {
        // With a cell of 40 and an offset of 10, cell (2, 3) starts at (90, 130). This is the
        // inverse of screenToBoard for each cell's top-left corner.
        Point pt = new Point(-1, -1); // 待返回
        int stu = TSSWZQDrawUtils.STSZ_UNT;
        pt.x = x * stu + TSSWZQDrawUtils.DW_STBGPT;
        pt.y = y * stu + TSSWZQDrawUtils.DW_STBGPT;
        return pt;
    }

    /**
     * @note 清除指定位置的未决棋子<br>
     * @param x 该点的棋盘横坐标
     * @param y 该点的棋盘竖坐标
     */
    public void clearPending(int x, int y) {
        // Nothing is drawn for an off-board position, so callers may pass (-1, -1) freely.
        Canvas c = new Canvas(previewLayer);
        drawCommittedStone(c, x, y); // 还原为已决图层上的内容
    }

    public boolean isValidResult(int r) {
        // Only -1, -10 and -11 are failures. Every other code, including -22 and -23 checked by
        // isRuleViolation, counts as accepted.
        return r != -1 && r != -10 && r != -11;
    }

    public boolean isSpecialResult(int result) {
        return result >= 10 || result == -21;
    }

    /**
     * @Title 指定颜色落子（不落在棋盘上）<br>
     * @param color 1：黑子；2：白子
     * @return 添加结果值，颜色无效时为 -1
     */
    public int playPass(int color) {
        // A pass is handled like a placement without a stone: the result is stored, pending is
        // cleared, and redoCount and the turn are updated.
        if (!BoardUtil.isValidColor(color)) {
            return -1;
        }
        Object objs[] = this.gameState.applyPass(color);
        int result = (Integer)objs[0];
        lastResult = result;
        clearPending(pendingX, pendingY);
        pendingX = -1;
        pendingY = -1;
        pendingType = -1;
        if (!isValidResult(result)) {
            boardView.invalidate();
            return result;
        }
        if (isModeEleven()) {
            this.redoCount++;
        }

        blackTurn = (Boolean)objs[1];
        int turnNo = this.gameState.moves.stones.size();
        // The previous entry's cell is restored only when it was a stone on the board, removing
        // its last-move triangle.
        if (turnNo > 2) { // 去掉上一手的标记
            Stone prvStn = (Stone)this.gameState.moves.stones.get(turnNo - 2);
            if (prvStn != null) {
                if (prvStn.isPlacedStone()) {
                    clearPending(prvStn.x, prvStn.y);
                }
            }
        }

        playPassSound();
        boardView.invalidate();
        return result;
    }

    //// 公共复用动作区

    /**
     * @note 状态变更事件通知<br>
     */
    public void onStateChanged() {
    }

    /**
     * @note 前两手时更新可落子区域与可选点<br>
     * @param turnNo 当前手数
     */
    public void updateMarks(int turnNo) {
        // Only the first two moves have an area. The rect and candidates are filled only when they
        // are unset or empty, so repeated calls keep the current values. turnNo 1 uses the centre
        // rect and turnNo 2 the outer rect, while 0 changes nothing.
        if (turnNo <= 2) {
            if (!BoardUtil.rectOnBoard(this.markRect) || this.markedPoints.size() <= 0) {
                if (turnNo == 1) {
                    Rect rect = this.gameState.getCenterRect();
                    this.gameState.fillCenterCandidates(this.markedPoints);
                    this.markRect.set(rect);
                } else if (turnNo == 2) {
                    Rect rect = this.gameState.getOuterRect();
                    this.gameState.fillSecondMoveCandidates(this.markedPoints);
                    this.markRect.set(rect);
                }
            }
        }
    }

    /**
     * @note 位置平移设置<br>
     * @note 视图已到达对应边缘时，该方向不移动<br>
     * @param offsetDX x方向移动量
     * @param offsetDY y方向移动量
     */
    public void panBoard(int offsetDX, int offsetDY) {
        // Offsets below panThreshold are ignored. A direction is blocked when the view already
        // sits on that edge, using the flags from the last getPanOrigin call.
        if (Math.abs(offsetDX) < panThreshold) {
            offsetDX = 0;
        }
        if (Math.abs(offsetDY) < panThreshold) {
            offsetDY = 0;
        }

        boolean panH = true;
        if (offsetDX > 0 && this.atLeftEdge) {
            panH = false;
        } else if (offsetDX < 0 && this.atRightEdge) {
            panH = false;
        }
        if (offsetDX == 0) {
            panH = false;
        }
        boolean panV = true;
        if (offsetDY > 0 && this.atTopEdge) {
            panV = false;
        } else if (offsetDY < 0 && this.atBottomEdge) {
            panV = false;
        }
        if (offsetDY == 0) {
            panV = false;
        }

        // The focus moves against the finger, so dragging right shows more of the left side. With
        // focusX 300 and dx 20 the focus becomes 280. Only the lower bound 0 is applied here;
        // getPanOrigin clamps the upper side.
        if (panH || panV) {
            int midX = focusX - offsetDX;
            focusX = midX < 0 ? 0 : midX;
            midX = focusY - offsetDY;
            focusY = midX < 0 ? 0 : midX;
            boardView.invalidate();
        }
    }

    /**
     * 触摸事件：两侧竖向滑动缩放，放大时中间拖动平移，其余为水平滑动<br>
     */
    @Override
    public boolean onTouch(View v, MotionEvent event_Base) {
        // With more than one pointer, the event goes only to the scale detector. A single pointer
        // follows the down, move and up/cancel branches below.
        int action = event_Base.getAction();
        boolean handled = false;
        if (event_Base.getPointerCount() > 1) {
            scDt.onTouchEvent(event_Base);
            handled = true;
        } else {
            if (action == MotionEvent.ACTION_DOWN) {
                this.downX = (int)event_Base.getX();
                this.downY = (int)event_Base.getY();
                // Remembering the zoom at touch-down lets an edge drag measure its change from the
                // start of the gesture.
                this.baseScale = this.zoom;
                if (this.dragStartX < 0) {
                    this.dragStartX = this.downX;
                }
                onPressStart();
            } else if (action == MotionEvent.ACTION_MOVE) {
                int x = (int)event_Base.getX();
                int y = (int)event_Base.getY();
                // 位置未变，不处理
                if (y == this.downY && x == this.downX) {
                    // A move event with no change in position is ignored and reports not handled.
                    return handled;
                }

                // 两侧竖向滑动缩放
                if ((this.downX <= this.edgeWidth && x <= this.edgeWidth)
                        || (this.downX >= rightEdgeX && x >= rightEdgeX)) {
                    // 向上滑动放大，向下滑动缩小
                    boolean zoomIn = y <= this.downY;
                    // Both operands are ints, so this counts whole steps before scaling. With
                    // zoomStep 10, a 95-pixel drag gives 9 steps, then 0.45, added to or taken
                    // from baseScale and clamped to SCSZ_MIN..SCSZ_MAX_15.
                    float scaleRate = Math.abs(y - this.downY) / zoomStep;
                    scaleRate *= 0.05f;
                    if (zoomIn) {
                        targetZoom = this.baseScale + scaleRate;
                    } else {
                        targetZoom = this.baseScale - scaleRate;
                    }
                    if (targetZoom < TSSWZQDrawUtils.SCSZ_MIN) {
                        targetZoom = TSSWZQDrawUtils.SCSZ_MIN;
                    } else if (targetZoom > TSSWZQDrawUtils.SCSZ_MAX_15) {
                        targetZoom = TSSWZQDrawUtils.SCSZ_MAX_15;
                    }
                    applyZoom();
                    handled = true;
                    touchMode = 1;
                }
                // 中间平移
                else if (zoom > 1 && this.downY >= boardTop && this.downY <= boardTop + boardSide
                        && this.downX >= boardLeft && this.downX <= boardLeft + boardSide) {
                    int dx = x - this.downX;
                    int dy = y - this.downY;
                    // downX and downY follow the finger, so each event pans by the distance moved
                    // since the previous event, not since touch-down.
                    this.downX += dx;
                    this.downY += dy;
                    panBoard(dx, dy);
                    handled = true;
                    touchMode = 2;
                }
                // 水平滑动
                else if (this.dragStartX < 1) {
                    dragStartX = downX;
                    handled = onHorizontalScroll(x - dragStartX);
                    touchMode = 3;
                } else {
                    int offsetX = x - dragStartX;
                    // The pixel offset is scaled by SCMV_HOZ_PXRATE. Only when the scaled size
                    // reaches 1 does the start point advance and the signed step count go to
                    // onHorizontalSwipe; smaller moves keep adding up from the same start.
                    float dragged = TSSWZQDrawUtils.SCMV_HOZ_PXRATE * Math.abs(offsetX);
                    if (!(dragged < 1)) {
                        dragStartX += offsetX;
                        if (offsetX < 0) {
                            handled = onHorizontalSwipe((int)(-1 * dragged));
                        } else {
                            handled = onHorizontalSwipe((int)dragged);
                        }
                        touchMode = 3;
                    }
                }
            }
            else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                // Resetting dragStartX to -1 makes the next touch-down record a fresh swipe start.
                this.dragStartX = -1;
                this.downX = -1;
                this.downY = -1;
                touchMode = -1;
            }
        }
        return handled;
    }

    @Override
    public boolean onLongClick(View arg0) {
        // Returning false leaves the long click unconsumed.
        return false;
    }

    /**
     * @note 跳转至指定手数，用于复盘<br>
     * @param target 跳转目标值
     */
    public void jumpToMove(int target) {
        // A target of 0 or less goes to the start and a target at or past the end replays
        // everything. Anything else steps with the non-drawing redoOne or undoOne and redraws once
        // at the end, with the move sound only when going forward.
        if (target <= 0) {
            resetToStart();
            return;
        }
        int stackSize = this.moveHistory.stones.size();
        if (stackSize < 1) {
            return;
        }
        if (target >= stackSize) {
            replayToEnd();
        } else if (this.moveIndex != target) {
            if (this.moveIndex < target) {
                while (this.moveIndex < target) {
                    redoOne();
                }
                redrawBoard();
                playGoSound();
            } else {
                while (this.moveIndex > target) {
                    undoOne();
                }
                redrawBoard();
            }
        }
    }

    /**
     * @Title 复盘前进一手（不绘制）<br>
     */
    protected void redoOne() {
        // Applies the next history entry directly to gameState and toggles blackTurn instead of
        // reading the turn from the rules.
        int stackSize = moveHistory.stones.size();
        if (stackSize < 1 || moveIndex >= stackSize) {
            return;
        }
        Stone move = (Stone)moveHistory.stones.get(moveIndex);
        moveIndex++;
        blackTurn = !blackTurn;
        lastResult = this.gameState.placePresetStone(move);
    }

    /**
     * @Title 复盘后退一手（不绘制）<br>
     */
    protected void undoOne() {
        // Takes the last move off gameState through its own undo and steps the replay position
        // back by one.
        int stackSize = moveHistory.stones.size();
        if (stackSize < 1 || moveIndex <= 0) {
            return;
        }

        this.gameState.undo();
        moveIndex--;
        blackTurn = !blackTurn;
    }

    /**
     * @Title 用于复盘前进一手<br>
     */
    public void replayForward() {
        // Unlike redoOne, this draws the move incrementally through tryPlaceStone.
        replayOne(true);
    }

    /**
     * @Title 复盘回退一手<br>
     */
    public void stepBack() {
        // moveIndex drops first, then undoMove removes the stone from the layers and takes
        // blackTurn from the rules.
        if (this.moveIndex > 0) {
            this.moveIndex--;
            undoMove();
        }
    }

    /**
     * @Title 复盘直接前进到最后一手<br>
     */
    public void replayToEnd() {
        int stackSize = moveHistory.stones.size();
        if (stackSize < 1) {
            return;
        } else if (moveIndex >= stackSize) {
            updateTurnFromMoves();
            return;
        }

        // All remaining entries are applied without drawing, then one full redraw follows. The
        // sound plays only if at least one move was applied.
        boolean moved = false;
        while (moveIndex < stackSize) {
            redoOne();
            moved = true;
        }
        redrawBoard();
        if (moved) {
            playGoSound();
        }
        updateTurnFromMoves();
    }

    /**
     * @Title 复盘回到开头<br>
     */
    public void resetToStart() {
        // Does nothing when moveIndex is already 0, even if gameState holds stones placed outside
        // replay.
        if (this.moveIndex <= 0) {
            return;
        }
        // The game is cleared by setting its size again. moveHistory is kept, so replay can move
        // forward again; openingDone is kept too, as stepping back keeps it.
        this.moveIndex = 0;
        boolean done = this.gameState.openingDone;
        this.gameState.setBoardSize(this.gameState.size);
        this.gameState.openingDone = done;
        redrawBoard();
    }

    /**
     * @Title: 在待悔棋模式下撤回全部试下的棋子<br>
     */
    public void flushRedo() {
        // Takes back trial moves newest first until redoCount is 0. The count drops on every pass
        // whether or not undoMove succeeds, so the loop always ends.
        while (this.redoCount > 0) {
            undoMove();
            this.redoCount--;
            this.blackTurn = !this.blackTurn;
        }
    }

    /**
     * @Title: 在待悔棋模式下撤回一枚试下的棋子<br>
     */
    public void flushRedoOnce() {
        if (this.redoCount > 0) {
            undoMove();
            this.redoCount--;
            this.blackTurn = !this.blackTurn;
        }
    }

    /**
     * @note 按当前手数更新轮到哪方<br>
     */
    public void updateTurnFromMoves() {
        // An even number of applied moves means black to move: index 0 or 4 gives black, and 3
        // gives white.
        this.blackTurn = true;
        if (moveIndex > 0) {
            this.blackTurn = moveIndex % 2 == 0;
        }
    }

    /**
     * @note 按当前手数更新轮到哪方，未交换且第五手时为黑方<br>
     */
    public void updateTurnAfterSwap() {
        // Before the opening is finished, the position after five moves gives the turn to black.
        updateTurnFromMoves();
        if (!this.gameState.openingDone && moveIndex == 5) {
            this.blackTurn = true;
        }
    }

    /**
     * Trial mode can only be entered from modes 9 or 10, and it starts with no trial moves
     * counted.
     */
    public boolean enterModeEleven() {
        if (!isPlaying()) {
            return false;
        }
        mode = 11;
        redoCount = 0;
        updateTurnFromMoves();
        return true;
    }

    /**
     * Swipes forward the signed step count computed in onTouch.
     */
    public boolean onHorizontalSwipe(int v) {
        return seekBySteps(v);
    }

    public boolean onHorizontalScroll(int v) {
        return seekByDistance(v);
    }

    /**
     * As written, both return false, so onTouch reports horizontal swipes and scrolls as not
     * handled.
     */
    public boolean seekBySteps(int steps) { return false; }
    public boolean seekByDistance(int distance) { return false; }

    public boolean isPlaying() {
        return isModeTen() || isModeNine();
    }

    /**
     * Try-study is allowed while browsing (modes 9, 10) and stays on in trial mode 11.
     */
    public boolean canInteract() { return isPlaying() || isModeEleven(); }
    /**
     * setBoardSize and screenToPoint forward to setViewSize and touchToBoard, and isConfirmMode
     * reports mode 2.
     */
    public void setBoardSize(int width, int height) { setViewSize(width, height); }
    public Point screenToPoint(int x, int y) { return touchToBoard(x, y); }
    public boolean isConfirmMode() { return isModeReady(); }

    /**
     * Trial moves are taken back before the mode changes. refreshView then rebuilds the preview
     * overlays and cancelPending drops any pending stone.
     */
    public boolean settleModeEleven() {
        if (!isModeEleven()) {
            return false;
        }
        // 退出待悔棋模式：撤回试下的棋子
        flushRedo();
        setModeTen();
        refreshView();
        cancelPending();
        return true;
    }

    /**
     * Reports whether the controller ended in mode 10; that is false when it was not in mode 11
     * and was not already in mode 10.
     */
    public boolean settleAndCheckTen() {
        settleModeEleven();
        return isModeTen();
    }

    /**
     * @Title 取得上次下手之棋子，利于显示<br>
     * @return 最后一手落在棋盘上的棋子，无则为空
     */
    public Stone getLastMove() {
        // Needs at least two entries, so a lone first stone never gets a triangle. Passes and
        // other non-placed entries return null.
        int stackCount = this.gameState.moves.stones.size();
        Stone stone = stackCount < 2 ? null : (Stone)this.gameState.moves.stones.get(stackCount - 1);
        if (stone == null) {
            return null;
        }
        return stone.isPlacedStone() ? stone : null;
    }

    public boolean canBackForbidden(int pType) {
        // Needs the rules to report the opening as over and pType below 3.
        return this.gameState.isPastOpening() && pType < 3;
    }

    /**
     * @note 落子预备动作：待悔棋模式与其他模式分别处理<br>
     */
    public boolean handleMove(int x, int y, int color) {
        // Mode 11 may put a pending stone on any empty cell. Other modes go through previewMove
        // and its area check.
        return isModeEleven() ? placePreview(x, y, color) : previewMove(x, y, color);
    }

    /**
     * @note 绘制可落子区域与可选点标记<br>
     */
    public void drawMarks(Canvas cv) {
        // drawRectHighlight skips an unset area, and each candidate gets a translucent note dot.
        drawRectHighlight(cv, markRect);
        if (markedPoints.size() >= 1) {
            for (Point point : markedPoints) {
                drawNoteMark(cv, point.x, point.y);
            }
        }
    }

    /**
     * @note 系统状态重设<br>
     * @param renewCenterPt 是否在中央放置首子
     */
    public void reset(boolean renewCenterPt) {
        // Clears the history and rebuilds an empty rules board of the same size, then drops
        // pending state, marks and special points. Without renewCenterPt nothing is redrawn here,
        // so the layers keep their old contents until a later redraw.
        clearHistory();
        this.gameState.setBoardSize(this.gameState.size);

        this.pendingX = -1;
        this.pendingY = -1;
        this.pendingType = -1;

        this.markedPoints.clear();
        this.specialPoint1.set(-1, -1);
        this.specialPoint2.set(-1, -1);
        this.markRect.set(-1, -1, -1, -1);

        this.lastResult = 0;
        // The centre stone is both recorded as the first history entry and applied to gameState,
        // so replay starts after it, with white to move.
        if (renewCenterPt) {
            Stone stone = Stone.centerStone();
            this.moveHistory.stones.add(stone);
            this.moveIndex = 1;
            this.gameState.placePresetStone(stone);
            this.blackTurn = false;
            drawBaseLayer();

            Canvas c = new Canvas(committedLayer);
            c.setDrawFilter(drawFilter);
            drawStoneMarked(c, stone.color, stone.x, stone.y);

            drawPreviewLayer();
            onStateChanged();
            boardView.invalidate();
        }
    }

    /**
     * moveIndex advances even for a null entry, so such entries are skipped. Non-null entries are
     * placed and drawn through tryPlaceStone.
     */
    public void replayOne(boolean o) {
        int stackSize = moveHistory.stones.size();
        if (stackSize >= 1 && moveIndex < stackSize) {
            Stone move = (Stone)moveHistory.stones.get(moveIndex);
            moveIndex++;
            if (move != null) {
                tryPlaceStone(move.x, move.y, move.color);
            }
        }
    }

    /**
     * Restores the pending cell from committedLayer, which holds no overlays, then re-adds
     * whatever mark belongs there. That is the note dot during the first two moves, or the red dot
     * when the cell is one of the opening's special points.
     */
    public void drawPendingMarker(Canvas cv) {
        if (!BoardUtil.isOnBoard(pendingX, pendingY)) {
            return;
        }
        drawCommittedStone(cv, pendingX, pendingY);
        int turnNo = this.gameState.moves.stones.size();
        if (turnNo < 3) {
            updateMarks(turnNo);
            drawNoteMark(cv, pendingX, pendingY);
        } else if (turnNo > 4 && !this.gameState.openingDone) {
            if (pendingX == specialPoint1.x && pendingY == specialPoint1.y) {
                drawRedMarker(cv, pendingX, pendingY);
            } else if (pendingX == specialPoint2.x && pendingY == specialPoint2.y) {
                drawRedMarker(cv, pendingX, pendingY);
            }
        }
    }

    /**
     * @note 点位置增加提示点标记<br>
     * @param cv 绘制缓冲图画布
     * @param canvasX 棋盘横坐标索引
     * @param canvasY 棋盘竖坐标索引
     */
    public void drawNoteMark(Canvas cv, int canvasX, int canvasY) {
        // Uses the translucent paint, so the note bitmap blends over the cell.
        drawBitmapAt(cv, ghost, canvasX, canvasY, TSSWZQDrawUtils.getWZQImg_StnPsd_Nt());
    }

    /**
     * @note 点位置增加三角标记（黑子红色，白子蓝色）<br>
     * @param cv 绘制缓冲图画布
     * @param type 棋子颜色
     * @param canvasX 棋盘横坐标索引
     * @param canvasY 棋盘竖坐标索引
     */
    public void drawTriangleMark(Canvas cv, int type, int canvasX, int canvasY) {
        // Only colours 1 and 2 are marked. The triangle's right angle sits at the cell centre,
        // with legs running right and down at 90% of half a cell: a 40-pixel cell gives legs of
        // 18.
        int pColor;
        if (type == 1) {
            pColor = TSSWZQDrawUtils.COL_STMK_BK;
        } else if (type == 2) {
            pColor = TSSWZQDrawUtils.COL_STMK_WT;
        } else {
            return;
        }
        if (BoardUtil.isOnBoard(canvasX, canvasY)) {
            Paint mkTmgPaint = new Paint();
            mkTmgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mkTmgPaint.setAntiAlias(false);
            mkTmgPaint.setStrokeWidth(0);
            mkTmgPaint.setColor(pColor);
            Point pt = boardToScreen(canvasX, canvasY);
            int halfB = TSSWZQDrawUtils.STSZ_UNT / 2;
            pt.x += halfB;
            pt.y += halfB;
            int trEdge = (int)(halfB * 0.9);
            Path trPath = new Path();
            trPath.moveTo(pt.x, pt.y);
            trPath.lineTo(pt.x + trEdge, pt.y);
            trPath.lineTo(pt.x, pt.y + trEdge);
            trPath.close();
            cv.drawPath(trPath, mkTmgPaint);
        }
    }

    /**
     * @note 点位置增加『要点』圆点标记<br>
     * @param cv 绘制缓冲图画布
     * @param canvasX 棋盘横坐标索引
     * @param canvasY 棋盘竖坐标索引
     */
    public void drawRedMarker(Canvas cv, int canvasX, int canvasY) {
        // A new filled paint is built on each call and the dot is drawn through drawDotAt.
        Paint paintUnit = new Paint();
        paintUnit.setAntiAlias(true);
        paintUnit.setFilterBitmap(true);
        paintUnit.setDither(true);
        paintUnit.setStyle(Paint.Style.FILL);
        paintUnit.setStrokeWidth(1);
        paintUnit.setColor(TSSWZQDrawUtils.COL_STN52_DEL);

        drawDotAt(cv, paintUnit, canvasX, canvasY);
    }

    /**
     * @note 在指定格内绘制位图<br>
     */
    public void drawBitmapAt(Canvas cv, Paint p, int x, int y, Bitmap b) {
        // Scales the bitmap to exactly one cell. Off-board cells and a null bitmap are skipped, so
        // an unknown stone colour draws nothing.
        if (BoardUtil.isOnBoard(x, y) && null != b) {
            int STZ = TSSWZQDrawUtils.STSZ_UNT;
            Point pt = boardToScreen(x, y);
            cv.drawBitmap(b, null, new Rect(pt.x, pt.y, pt.x + STZ, pt.y + STZ), p);
        }
    }

    /**
     * @note 点位置增加圆点标记 <br>
     * @param cv 画布对象
     * @param gomokuX 棋盘坐标X
     * @param gomokuY 棋盘坐标Y
     */
    public void drawDotAt(Canvas cv, Paint p, int gomokuX, int gomokuY) {
        // The dot is centred in the cell with a radius of a third of the cell, for example 13
        // pixels for a 40-pixel cell.
        if (BoardUtil.isOnBoard(gomokuX, gomokuY)) {
            Point pt = boardToScreen(gomokuX, gomokuY);
            int wzqAroundDotRds = TSSWZQDrawUtils.STSZ_UNT / 3;
            int halfB = TSSWZQDrawUtils.STSZ_UNT / 2;
            pt.x += halfB;
            pt.y += halfB;
            cv.drawCircle(pt.x, pt.y, wzqAroundDotRds, p);
        }
    }

    /**
     * @Title 在已决图层上画棋盘底板<br>
     */
    protected void drawBaseLayer() {
        // The board is drawn over the whole layer, scaled into boardRect, which erases every stone
        // on it.
        if (committedLayer == null || previewLayer == null) {
            ensureBitmaps();
        }
        new Canvas(committedLayer).drawBitmap(boardBitmap, null, this.boardRect, mks);
    }

    /**
     * Overwrites the preview with committedLayer, discarding all overlays.
     */
    protected void drawPreviewLayer() {
        if (committedLayer == null || previewLayer == null) {
            ensureBitmaps();
        }
        new Canvas(previewLayer).drawBitmap(committedLayer, null, this.boardRect, mks);
    }

    /**
     * @Title 在预览图层上标出最后一手<br>
     */
    public void drawLastMoveOverlay() {
        drawLastMove(new Canvas(previewLayer));
    }

    /**
     * @note 标出最后一手<br>
     */
    public void drawLastMove(Canvas canvas) {
        // Nothing is drawn when getLastMove returns null, such as after a pass or with fewer than
        // two entries.
        Stone lstMv = getLastMove();
        if (lstMv != null) {
            drawTriangleMark(canvas, lstMv.color, lstMv.x, lstMv.y);
        }
    }

    /**
     * @Title 从已决图层复制指定格的内容<br>
     */
    public void drawCommittedStone(Canvas c, int x, int y) {
        // Source and destination use the same rectangle, since both layers are copies of the board
        // bitmap with the same pixel layout.
        if (BoardUtil.isOnBoard(x, y)) {
            int stu = TSSWZQDrawUtils.STSZ_UNT;
            Point pt = boardToScreen(x, y);
            Rect rect = new Rect(pt.x, pt.y, pt.x + stu, pt.y + stu);
            c.drawBitmap(committedLayer, rect, rect, mks);
        }
    }

    public void drawStoneMarked(Canvas c, int color, int x, int y) {
        drawStoneWithPaint(c, mks, color, x, y);
    }

    /**
     * @note 按颜色绘制棋子<br>
     * @param c 绘制缓冲图画布
     * @param color 1：黑；2：白
     * @param x 棋盘横坐标
     * @param y 棋盘竖坐标
     */
    public void drawStoneWithPaint(Canvas c, Paint paint, int color, int x, int y) {
        // The stone bitmap is chosen by colour and passed to drawBitmapAt with the given paint.
        drawBitmapAt(c, paint, x, y, getStoneBitmap(color));
    }

    /**
     * @note 绘制可落子区域的圆角框<br>
     * @param cv 绘制缓冲图画布
     * @param r 区域（棋盘格坐标）
     */
    public void drawRectHighlight(Canvas cv, Rect r) {
        RectF rectf = rectToRectF(r);
        if (null != rectf) {
            cv.drawRoundRect(rectf, TSSWZQDrawUtils.STRECT_RADIUS, TSSWZQDrawUtils.STRECT_RADIUS, mks);
        }
    }

    /**
     * @note 用棋盘底图还原指定格<br>
     * @param cv 绘制缓冲图画布
     * @param gomokuX 棋盘横坐标
     * @param gomokuY 棋盘竖坐标
     */
    public void drawBoardCell(Canvas cv, int gomokuX, int gomokuY) {
        // Copies the cell from the bare board bitmap, erasing any stone or mark there.
        if (BoardUtil.isOnBoard(gomokuX, gomokuY)) {
            int stu = TSSWZQDrawUtils.STSZ_UNT;
            Point pt = boardToScreen(gomokuX, gomokuY);
            Rect rect = new Rect(pt.x, pt.y, pt.x + stu, pt.y + stu);
            cv.drawBitmap(boardBitmap, rect, rect, mks);
        }
    }

    /**
     * @note 绘制半透明的未决棋子<br>
     * @param c 绘制缓冲图画布
     * @param color 1：黑；2：白
     * @param pendingX 棋盘横坐标
     * @param pendingY 棋盘竖坐标
     */
    public void drawStoneAt(Canvas c, int color, int pendingX, int pendingY) {
        // Uses the translucent paint, which shows the stone as pending.
        drawStoneWithPaint(c, ghost, color, pendingX, pendingY);
    }

    /**
     * Each layer is a mutable ARGB_8888 copy of the board bitmap, which a Canvas needs in order to
     * draw on it. Only missing layers are created, so existing ones keep their contents.
     */
    public void ensureBitmaps() {
        if (boardBitmap == null) {
            boardBitmap = TSSWZQDrawUtils.getWZQImg_Board();
        }
        if (committedLayer == null) {
            committedLayer = boardBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (previewLayer == null) {
            previewLayer = boardBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    /**
     * Colour 1 gives black and 2 gives white; any other value gives null.
     */
    public Bitmap getStoneBitmap(int color) {
        if (color == 1) {
            return this.blackStone;
        } else if (color == 2) {
            return this.whiteStone;
        }
        return null;
    }

    /**
     * Empty hook that onTouch calls on every single-pointer ACTION_DOWN.
     */
    public void onPressStart() { }

}
