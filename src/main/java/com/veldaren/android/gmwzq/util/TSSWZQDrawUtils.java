/*
 * Builds and caches the bitmaps for a 15-by-15 Wu-Zi-Qi board. set_BoardWZQStUnit derives the cell
 * spacing STSZ_UNT and grid offset DW_STBGPT from a preferred width. createBdImg_WZQ paints a
 * background bitmap, and draw_bd_all then draws the frame, the grid and five star points using
 * those two shared statics. doSet_ActivityBmpRes fills a caller's list with the board at index 0
 * and nine decoded resource bitmaps at indices 1 to 9; the getWZQImg getters read the same slot
 * numbers from the list returned by BasicActivity.getBitmapRes(). set_BoardWZQStUnit_Real may
 * shrink the grid once to fit a maximum width and swap a rebuilt board into slot 0, while the
 * get_AviResId methods lazily build two cached 75-entry tables of drawable ids.
 */
package com.veldaren.android.gmwzq.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.drawutil.TSSYJDrawUtil;
import com.veldaren.android.gmwzq.R;

import java.util.ArrayList;

/**
 * All members are static, and STSZ_UNT, DW_STBGPT and boardRealSetDone are process-wide state, so
 * computing units for one width changes where every later board, line and star point is placed.
 */
public class TSSWZQDrawUtils {

	/**
	 * ARGB colours for the board: COL_BDLINE_RCT strokes the thick outer frame and COL_BDLINE the
	 * hairline grid in draw_bd_all.
	 */
	public final static int		COL_BDLINE 			= 0x80000000 ;
	public final static int		COL_BDLINE_RCT 		= 0x86000000 ;
	public final static int		COL_BDLINE_STAR 		= 0x96000000 ;
	
	public final static int		COL_STRECT_LINE 		= 0xffff6000 ;
	public final static float	STRECT_LINE_WIDTH 		= 3.0f ;
	public final static int		STRECT_MARIN 			= 4 ;
	public final static float	STRECT_RADIUS 			= 9.0f ;
	
	public final static int		COL_STMK_WT 		= 0xff0000ff ;
	public final static int		COL_STMK_BK 		= 0xffff0000 ;
	
	public final static int		MARIN_STBD_WZQ 	= 2 ;
	
	/**
	 * SCLD_MIN and SCMV_MIN are fractions of SCLD_SPX, so with SCLD_SPX at 1.0 they evaluate to
	 * 0.05 and 0.02, and changing SCLD_SPX rescales both.
	 */
	public final static float	SCLD_SPX 				= 1.0f ;
	public final static float	SCLD_MIN 				= 0.05f * TSSWZQDrawUtils.SCLD_SPX ;
	public final static float	SCMV_HOZ_RATE 		= 0.85f ;
	public final static float	SCMV_HOZ_PXRATE 		= 0.2f ;
	public final static float	SCMV_MIN 				= 0.02f * TSSWZQDrawUtils.SCLD_SPX ;
	public final static int		MDW_MOV_TMCK 			= 500 ;
	public final static int		MDW_EDG_SCN 			= 36 ;
	public final static int		MDW_EDG_SCN_RATE 		= 20 ;

	public final static int		ALPHA_BDLINE 			= 0x80 ;
	public final static int		ALPHA_BDLINE_RCT 		= 0x3A ;
	public final static int		ALPHA_VIRSTONE 		= 0x88 ;
	public final static int		ALPHA_VRSTN_MARK 		= 0x62 ;
	
	public final static int		SCSZ_MIN 				= 1 ;
	public final static float	SCSZ_MAX_15 			= 3.0f ;
	
	/**
	 * Unlike the constants above these are not final, so any code may reassign them;
	 * SZ_BDSTAR_RATE divides STSZ_UNT to size the star bitmap in draw_onestar_goall, e.g. a 33 px
	 * cell gives 33 / 3.6 = 9.16, truncated to 9 px.
	 */
	public static int		COL_VRST_MK_WT 		= 0xff0000ff ;
	public static int		COL_VRST_MK_BK 		= 0xffff0000 ;
	public static float	SZ_VRST_RD 			= 0.4f ;
	public static float	SZ_BDSTAR_RATE		 	= 3.6f ;
	
	public final static int		COL_STN52_DEL 			= 0xffff8000 ;
	
	/**
	 * Limits set_BoardWZQStUnit_Real to one attempt; doSet_ActivityBmpRes clears it whenever the
	 * resource list is rebuilt.
	 */
	private static boolean boardRealSetDone = false ;

	/**
	 * Pixel spacing between adjacent grid lines; it is 0 until set_BoardWZQStUnit or
	 * set_BoardWZQStUnit_Real assigns it, and createBdImg_WZQ treats any value below 1 as not yet
	 * computed.
	 */
	public static int STSZ_UNT = 0 ;
	
	public static int DW_STBGPT = 0 ;

	/**
	 * To create a board image for Wu-Zi-Qi game.
	 * 
	 * @param srcBitmap
	 *            The background bitmap of the board.
	 * @param givenWidth
	 *            The preferred width used to compute the board image size.
	 * @return result - The Bitmap object created.
	 */
	public static Bitmap createBdImg_WZQ(Bitmap srcBitmap, int givenWidth) {
		Bitmap result = null ;

		// Units are derived from givenWidth only while one of them is unset, so once set,
		// including by set_BoardWZQStUnit_Real, later calls keep the existing spacing even when
		// givenWidth differs.
		if (TSSWZQDrawUtils.STSZ_UNT < 1 || TSSWZQDrawUtils.DW_STBGPT < 1) {
			TSSWZQDrawUtils.set_BoardWZQStUnit(givenWidth) ;
		}

		// The bitmap is square, and its side comes from the same get_BoardBmpWidth call that
		// set_BoardWZQStUnit starts from, so the computed grid fits inside it.
		int theWidth = TSSYJDrawUtil.get_BoardBmpWidth(givenWidth) ;
		int theHeight = theWidth ;
		
		result = TSSYJDrawUtil.createBdImg_BkImg(srcBitmap, theWidth, theHeight) ;
		
		// Lines and stars are painted straight into the new bitmap, so the returned object already
		// carries them.
		TSSWZQDrawUtils.draw_bd_all(result) ;

		return result ;
	}

	/**
	 * Rebuilds resList from scratch. A null list is left untouched, and a null Resources leaves it
	 * empty. If the background decode returns null nothing is added, and an exception part-way
	 * through is swallowed, keeping only the entries added before it, so callers cannot rely on
	 * ten elements.
	 */
	public static void doSet_ActivityBmpRes(ArrayList resList,
			int givenWidth) {
		if (resList == null) {
			return ;
		}
		
		resList.clear() ;

		Resources resources = BasicAppUtil.get_AppResources() ;
		if (resources == null) {
			return ;
		}

		Bitmap bitmap1 = null ;
		
		// Resetting the flag lets set_BoardWZQStUnit_Real adjust the freshly built board again.
		TSSWZQDrawUtils.boardRealSetDone = false ;
		
		try {
			bitmap1 = BitmapFactory
					.decodeResource(resources, R.drawable.bd_bkall) ;
			if (bitmap1 != null) {
				// Slot order is what the getters below index by: 0 board, 1 to 3 ctgus_go f, s and
				// r, 4 and 5 usif_stn f and s, 6 stn_mrct, 7 stn_del, 8 st_b, 9 st_w.
				resList.add(TSSWZQDrawUtils
						.createBdImg_WZQ(bitmap1, givenWidth)) ;		// ---- index 0
				resList.add(BitmapFactory.decodeResource(resources,
						R.drawable.ctgus_go_f)) ;						// ---- index 1
				resList.add(BitmapFactory.decodeResource(resources,
						R.drawable.ctgus_go_s)) ;						// ---- index 2
				resList.add(BitmapFactory.decodeResource(resources,
						R.drawable.ctgus_go_r)) ;						// ---- index 3
				resList.add(BitmapFactory.decodeResource(resources,
						R.drawable.usif_stn_f)) ;						// ---- index 4
				resList.add(BitmapFactory.decodeResource(resources,
						R.drawable.usif_stn_s)) ;						// ---- index 5
				resList.add(BitmapFactory.decodeResource(resources,
						R.drawable.stn_mrct)) ;						// ---- index 6
				resList.add(BitmapFactory.decodeResource(resources,
						R.drawable.stn_del)) ;						// ---- index 7
				resList.add(BitmapFactory.decodeResource(resources,
						R.drawable.st_b)) ;							// ---- index 8
				resList.add(BitmapFactory.decodeResource(resources,
						R.drawable.st_w)) ;							// ---- index 9
			}
		} catch (Exception e) {
			// Bitmap create error
		}
	}

	/**
	 * Draw the lines and stars on the valid drawable zone of the board for Wu-Zi-Qi game.
	 * 
	 * @param bdImg_WZQ
	 *            - The board bitmap to draw on. (Uses STSZ_UNT and DW_STBGPT.)
	 */
	public static void draw_bd_all(Bitmap bdImg_WZQ) {
		// The filter turns on anti-aliasing and bitmap filtering for every draw made through this
		// canvas, including the star drawing that follows.
		Canvas canvas = new Canvas(bdImg_WZQ) ;
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG)) ;

		
		
		Paint bdPaint = new Paint() ;
		bdPaint.setAntiAlias(false) ;

		// drawing frame and lines:

		bdPaint.setStyle(Paint.Style.STROKE) ;
		bdPaint.setColor(COL_BDLINE_RCT) ;
		
		int sx = TSSWZQDrawUtils.DW_STBGPT + TSSWZQDrawUtils.STSZ_UNT / 2;
		int lgth = TSSWZQDrawUtils.STSZ_UNT * 14  ;
		bdPaint.setStrokeWidth(3.0f) ;
		// The 3 px frame sits 8 px outside the grid on the top and left and 9 px on the bottom and
		// right; with the example above it spans 11 to 490.
		Rect tmpRect = new Rect(sx-8,sx-8,sx+lgth+9,sx+lgth+9) ;
		canvas.drawRect(tmpRect, bdPaint) ;
		
		bdPaint.setColor(TSSWZQDrawUtils.COL_BDLINE) ;
		// A stroke width of 0 draws hairlines, one pixel wide regardless of canvas scale.
		bdPaint.setStrokeWidth(0.0f) ;
		
		tmpRect.set(sx, sx,sx+lgth,sx+lgth) ;
		canvas.drawRect(tmpRect, bdPaint) ;
		
		for (int i = 1;i < 14;i++){
			int tmp_i = sx+TSSWZQDrawUtils.STSZ_UNT* i;
			// Each line is extended one pixel past sx + lgth at its far end.
			canvas.drawLine(sx, tmp_i, sx+lgth + 1, tmp_i, bdPaint);
			canvas.drawLine(tmp_i, sx, tmp_i, sx+lgth + 1, bdPaint);
		}
		
		// drawing star:
		
		bdPaint.setStyle(Paint.Style.FILL_AND_STROKE) ;
		
		// The star bitmap is preferred; the return skips the drawn-shape fallback so the stars are
		// not painted twice, and a null Resources or a failed decode falls through to it.
		Resources resources = BasicAppUtil.get_AppResources() ;
		if (resources != null) {
			Bitmap starBmp = BitmapFactory.decodeResource(resources,R.drawable.yjbd_wzqstar) ;
			if(starBmp != null){
				TSSWZQDrawUtils.draw_onestar_goall(canvas, bdPaint, starBmp) ;
				return ;
			}
		}

		// fall back to drawn star shapes when the star bitmap is not available
		TSSWZQDrawUtils.draw_onestar_go(canvas, bdPaint, 3, 3) ;
		TSSWZQDrawUtils.draw_onestar_go(canvas, bdPaint, 11, 3) ;
		TSSWZQDrawUtils.draw_onestar_go(canvas, bdPaint, 7, 7) ;
		TSSWZQDrawUtils.draw_onestar_go(canvas, bdPaint, 3, 11) ;
		TSSWZQDrawUtils.draw_onestar_go(canvas, bdPaint, 11, 11) ;

	}

	/**
	 * Draw the star.
	 * 
	 * @param gBD
	 *            - the Canvas object
	 * @param thePaint
	 *            - the Paint object
	 * @param col
	 *            - the column of the star, indexing begins with 0, needed to be [0,14]
	 * @param row
	 *            - the row of the star, indexing begins with 0, needed to be [0,14]
	 */
	public static void draw_onestar_go(Canvas gBD, Paint thePaint, int col, int row) {
		// The centre (px, py) is the crossing of grid lines col and row, found as sx is in
		// draw_bd_all; e.g. col 3 with STSZ_UNT 33 and DW_STBGPT 3 gives px = 3 + 16 + 99 = 118.
		Path thePath = new Path() ;
		
		int px = TSSWZQDrawUtils.DW_STBGPT + TSSWZQDrawUtils.STSZ_UNT / 2 + TSSWZQDrawUtils.STSZ_UNT * col;
		int py = TSSWZQDrawUtils.DW_STBGPT + TSSWZQDrawUtils.STSZ_UNT / 2 + TSSWZQDrawUtils.STSZ_UNT * row;
		// With l = 3 the path joins top (px, py-3), left (px-3, py+1), bottom (px, py+4) and right
		// (px+4, py+1), and it is filled because draw_bd_all switched the paint to
		// FILL_AND_STROKE.
		int l = 3 ;
		
		thePath.moveTo(px, py-l);
		thePath.lineTo(px-l, py+l-2);
		thePath.lineTo(px, py+l+1);
		thePath.lineTo(px+l+1, py+l-2);
		thePath.lineTo(px, py-l);
		thePath.close();
		
		gBD.drawPath(thePath, thePaint);
	}

	
	/**
	 * Scales the whole of gBmp (null source rect) into an indW-square box whose left and top edges
	 * lie lh pixels before the centre; when indW equals 2 * lh + 1 the box is centred on the pixel
	 * (cx, cy).
	 */
	public static void draw_onestar_go_new(Bitmap gBmp,
			int indW ,
			int lh ,
			 Canvas gBD, Paint thePaint, int key_stband_cx, int key_stband_cy){

		Rect rect = new Rect(key_stband_cx-lh,key_stband_cy-lh,key_stband_cx-lh+indW,key_stband_cy-lh+indW) ;
        gBD.drawBitmap(gBmp, null, rect, thePaint);
        
	}
	
	
	/**
	 * Draw the stars with the star bitmap.
	 * 
	 * @param gBD
	 *            , the Canvas object "gBD".
	 */
	public static void draw_onestar_goall(Canvas gBD, Paint thePaint,
			Bitmap starBmp) {
		
		// Repeats the canvas filter from draw_bd_all so this method also works on a canvas that
		// lacks it; the paint flags below request smooth scaling of the star bitmap.
		gBD.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));
		thePaint.setAntiAlias(true) ;

        thePaint.setFilterBitmap(true);  
        thePaint.setDither(true);  
        // An opaque paint colour makes the bitmap draw at full alpha instead of taking the alpha
        // of the grid colour left on the shared paint.
        thePaint.setColor(0xFFFFFFFF);  
		
		
		
		
		// The star size is a fraction of the cell, and lh is taken before indW is rounded up to
		// odd so the box stays centred: a 36 px cell gives indW 10 and lh 5, then indW 11,
		// covering c-5 to c+5; a 33 px cell gives 9 and 4.
		int indW = (int) (STSZ_UNT/SZ_BDSTAR_RATE);
		
		int lh = indW/2 ;
		
		if (indW%2==0) {
			indW+=1;
		}
		
		// Centre of crossing (3,3); the next calls offset it by 8 cells to reach (11,3), (11,11)
		// and (3,11), and the last recomputes the centre crossing (7,7).
		int key_stband_cx = DW_STBGPT + STSZ_UNT / 2 + STSZ_UNT * 3 ;
		int key_stband_cy = DW_STBGPT + STSZ_UNT / 2 + STSZ_UNT * 3; 
        
        draw_onestar_go_new( starBmp, indW, lh, gBD,thePaint, key_stband_cx, key_stband_cy);
       
        int key_stband_cx_new = key_stband_cx+STSZ_UNT*8 ;
        int key_stband_cy_new = key_stband_cy ; 
        draw_onestar_go_new( starBmp, indW, lh, gBD,thePaint, key_stband_cx_new, key_stband_cy_new);
        
        key_stband_cx_new = key_stband_cx+STSZ_UNT*8 ;
        key_stband_cy_new = key_stband_cy+STSZ_UNT*8 ; 
        draw_onestar_go_new( starBmp, indW, lh, gBD,thePaint, key_stband_cx_new, key_stband_cy_new);
        
        
        key_stband_cx_new = DW_STBGPT + STSZ_UNT / 2 + STSZ_UNT * 3 ;
        key_stband_cy_new = key_stband_cy+STSZ_UNT*8;
        draw_onestar_go_new( starBmp, indW, lh, gBD,thePaint, key_stband_cx_new, key_stband_cy_new);
        
        key_stband_cx_new = DW_STBGPT + STSZ_UNT / 2 + STSZ_UNT * 7;
        key_stband_cy_new = DW_STBGPT + STSZ_UNT / 2 + STSZ_UNT * 7;
        draw_onestar_go_new( starBmp, indW, lh, gBD,thePaint, key_stband_cx_new, key_stband_cy_new);
        

	}

	/**
	 * Returns null only when the shared list is null; an empty or short list makes get throw
	 * IndexOutOfBoundsException, and a non-Bitmap element throws ClassCastException. Slot 0 is the
	 * board placed by doSet_ActivityBmpRes or swapped in by set_BoardWZQStUnit_Real.
	 */
	public static Bitmap getWZQImg_Board() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(0) ;
	}

	/**
	 * Slot 1, the ctgus_go_f bitmap in doSet_ActivityBmpRes order; the same null and index rules
	 * as getWZQImg_Board apply to every getter here.
	 */
	public static Bitmap getWZQImg_Guess_F() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(1) ;
	}

	/**
	 * Slot 3, the ctgus_go_r bitmap; note that the getter order in this class differs from the
	 * slot order, with R at 3 and S at 2.
	 */
	public static Bitmap getWZQImg_Guess_R() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(3) ;
	}

	public static Bitmap getWZQImg_Guess_S() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(2) ;
	}

	/**
	 * Slot 7, the stn_del bitmap.
	 */
	public static Bitmap getWZQImg_StnPsd_Del() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(7) ;
	}

	/**
	 * Slot 6, the stn_mrct bitmap.
	 */
	public static Bitmap getWZQImg_StnPsd_Nt() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(6) ;
	}

	/**
	 * Slot 8 holds st_b and slot 9 holds st_w.
	 */
	public static Bitmap getWZQImg_Stone_B() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(8) ;
	}

	public static Bitmap getWZQImg_Stone_W() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(9) ;
	}

	/**
	 * Slots 4 and 5 hold usif_stn_f and usif_stn_s.
	 */
	public static Bitmap getWZQImg_UsIfStn_F() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(4) ;
	}

	public static Bitmap getWZQImg_UsIfStn_S() {
		ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;

		if (objAl == null) {
			return null ;
		}

		return (Bitmap) objAl.get(5) ;
	}

	private static int[] aviResIdsWtW = null ;
	private static int[] aviResIdsWtF = null ;

	/**
	 * Builds the table on the first call and caches it in the static field: entry i holds frame
	 * avi_wt_f_s(i+1), so index 0 is s01 and index 74 is s75. The same array instance is returned
	 * to every caller, so writing into it changes what later callers get.
	 */
	public static int[] get_AviResId_WT_F() {
		if (TSSWZQDrawUtils.aviResIdsWtF != null) {
			return TSSWZQDrawUtils.aviResIdsWtF ;
		}
		TSSWZQDrawUtils.aviResIdsWtF = new int[75];
		TSSWZQDrawUtils.aviResIdsWtF[0] = R.drawable.avi_wt_f_s01 ;
		TSSWZQDrawUtils.aviResIdsWtF[1] = R.drawable.avi_wt_f_s02 ;
		TSSWZQDrawUtils.aviResIdsWtF[2] = R.drawable.avi_wt_f_s03 ;
		TSSWZQDrawUtils.aviResIdsWtF[3] = R.drawable.avi_wt_f_s04 ;
		TSSWZQDrawUtils.aviResIdsWtF[4] = R.drawable.avi_wt_f_s05 ;
		TSSWZQDrawUtils.aviResIdsWtF[5] = R.drawable.avi_wt_f_s06 ;
		TSSWZQDrawUtils.aviResIdsWtF[6] = R.drawable.avi_wt_f_s07 ;
		TSSWZQDrawUtils.aviResIdsWtF[7] = R.drawable.avi_wt_f_s08 ;
		TSSWZQDrawUtils.aviResIdsWtF[8] = R.drawable.avi_wt_f_s09 ;
		TSSWZQDrawUtils.aviResIdsWtF[9] = R.drawable.avi_wt_f_s10 ;
		TSSWZQDrawUtils.aviResIdsWtF[10] = R.drawable.avi_wt_f_s11 ;
		TSSWZQDrawUtils.aviResIdsWtF[11] = R.drawable.avi_wt_f_s12 ;
		TSSWZQDrawUtils.aviResIdsWtF[12] = R.drawable.avi_wt_f_s13 ;
		TSSWZQDrawUtils.aviResIdsWtF[13] = R.drawable.avi_wt_f_s14 ;
		TSSWZQDrawUtils.aviResIdsWtF[14] = R.drawable.avi_wt_f_s15 ;
		TSSWZQDrawUtils.aviResIdsWtF[15] = R.drawable.avi_wt_f_s16 ;
		TSSWZQDrawUtils.aviResIdsWtF[16] = R.drawable.avi_wt_f_s17 ;
		TSSWZQDrawUtils.aviResIdsWtF[17] = R.drawable.avi_wt_f_s18 ;
		TSSWZQDrawUtils.aviResIdsWtF[18] = R.drawable.avi_wt_f_s19 ;
		TSSWZQDrawUtils.aviResIdsWtF[19] = R.drawable.avi_wt_f_s20 ;
		TSSWZQDrawUtils.aviResIdsWtF[20] = R.drawable.avi_wt_f_s21 ;
		TSSWZQDrawUtils.aviResIdsWtF[21] = R.drawable.avi_wt_f_s22 ;
		TSSWZQDrawUtils.aviResIdsWtF[22] = R.drawable.avi_wt_f_s23 ;
		TSSWZQDrawUtils.aviResIdsWtF[23] = R.drawable.avi_wt_f_s24 ;
		TSSWZQDrawUtils.aviResIdsWtF[24] = R.drawable.avi_wt_f_s25 ;
		TSSWZQDrawUtils.aviResIdsWtF[25] = R.drawable.avi_wt_f_s26 ;
		TSSWZQDrawUtils.aviResIdsWtF[26] = R.drawable.avi_wt_f_s27 ;
		TSSWZQDrawUtils.aviResIdsWtF[27] = R.drawable.avi_wt_f_s28 ;
		TSSWZQDrawUtils.aviResIdsWtF[28] = R.drawable.avi_wt_f_s29 ;
		TSSWZQDrawUtils.aviResIdsWtF[29] = R.drawable.avi_wt_f_s30 ;
		TSSWZQDrawUtils.aviResIdsWtF[30] = R.drawable.avi_wt_f_s31 ;
		TSSWZQDrawUtils.aviResIdsWtF[31] = R.drawable.avi_wt_f_s32 ;
		TSSWZQDrawUtils.aviResIdsWtF[32] = R.drawable.avi_wt_f_s33 ;
		TSSWZQDrawUtils.aviResIdsWtF[33] = R.drawable.avi_wt_f_s34 ;
		TSSWZQDrawUtils.aviResIdsWtF[34] = R.drawable.avi_wt_f_s35 ;
		TSSWZQDrawUtils.aviResIdsWtF[35] = R.drawable.avi_wt_f_s36 ;
		TSSWZQDrawUtils.aviResIdsWtF[36] = R.drawable.avi_wt_f_s37 ;
		TSSWZQDrawUtils.aviResIdsWtF[37] = R.drawable.avi_wt_f_s38 ;
		TSSWZQDrawUtils.aviResIdsWtF[38] = R.drawable.avi_wt_f_s39 ;
		TSSWZQDrawUtils.aviResIdsWtF[39] = R.drawable.avi_wt_f_s40 ;
		TSSWZQDrawUtils.aviResIdsWtF[40] = R.drawable.avi_wt_f_s41 ;
		TSSWZQDrawUtils.aviResIdsWtF[41] = R.drawable.avi_wt_f_s42 ;
		TSSWZQDrawUtils.aviResIdsWtF[42] = R.drawable.avi_wt_f_s43 ;
		TSSWZQDrawUtils.aviResIdsWtF[43] = R.drawable.avi_wt_f_s44 ;
		TSSWZQDrawUtils.aviResIdsWtF[44] = R.drawable.avi_wt_f_s45 ;
		TSSWZQDrawUtils.aviResIdsWtF[45] = R.drawable.avi_wt_f_s46 ;
		TSSWZQDrawUtils.aviResIdsWtF[46] = R.drawable.avi_wt_f_s47 ;
		TSSWZQDrawUtils.aviResIdsWtF[47] = R.drawable.avi_wt_f_s48 ;
		TSSWZQDrawUtils.aviResIdsWtF[48] = R.drawable.avi_wt_f_s49 ;
		TSSWZQDrawUtils.aviResIdsWtF[49] = R.drawable.avi_wt_f_s50 ;
		TSSWZQDrawUtils.aviResIdsWtF[50] = R.drawable.avi_wt_f_s51 ;
		TSSWZQDrawUtils.aviResIdsWtF[51] = R.drawable.avi_wt_f_s52 ;
		TSSWZQDrawUtils.aviResIdsWtF[52] = R.drawable.avi_wt_f_s53 ;
		TSSWZQDrawUtils.aviResIdsWtF[53] = R.drawable.avi_wt_f_s54 ;
		TSSWZQDrawUtils.aviResIdsWtF[54] = R.drawable.avi_wt_f_s55 ;
		TSSWZQDrawUtils.aviResIdsWtF[55] = R.drawable.avi_wt_f_s56 ;
		TSSWZQDrawUtils.aviResIdsWtF[56] = R.drawable.avi_wt_f_s57 ;
		TSSWZQDrawUtils.aviResIdsWtF[57] = R.drawable.avi_wt_f_s58 ;
		TSSWZQDrawUtils.aviResIdsWtF[58] = R.drawable.avi_wt_f_s59 ;
		TSSWZQDrawUtils.aviResIdsWtF[59] = R.drawable.avi_wt_f_s60 ;
		TSSWZQDrawUtils.aviResIdsWtF[60] = R.drawable.avi_wt_f_s61 ;
		TSSWZQDrawUtils.aviResIdsWtF[61] = R.drawable.avi_wt_f_s62 ;
		TSSWZQDrawUtils.aviResIdsWtF[62] = R.drawable.avi_wt_f_s63 ;
		TSSWZQDrawUtils.aviResIdsWtF[63] = R.drawable.avi_wt_f_s64 ;
		TSSWZQDrawUtils.aviResIdsWtF[64] = R.drawable.avi_wt_f_s65 ;
		TSSWZQDrawUtils.aviResIdsWtF[65] = R.drawable.avi_wt_f_s66 ;
		TSSWZQDrawUtils.aviResIdsWtF[66] = R.drawable.avi_wt_f_s67 ;
		TSSWZQDrawUtils.aviResIdsWtF[67] = R.drawable.avi_wt_f_s68 ;
		TSSWZQDrawUtils.aviResIdsWtF[68] = R.drawable.avi_wt_f_s69 ;
		TSSWZQDrawUtils.aviResIdsWtF[69] = R.drawable.avi_wt_f_s70 ;
		TSSWZQDrawUtils.aviResIdsWtF[70] = R.drawable.avi_wt_f_s71 ;
		TSSWZQDrawUtils.aviResIdsWtF[71] = R.drawable.avi_wt_f_s72 ;
		TSSWZQDrawUtils.aviResIdsWtF[72] = R.drawable.avi_wt_f_s73 ;
		TSSWZQDrawUtils.aviResIdsWtF[73] = R.drawable.avi_wt_f_s74 ;
		TSSWZQDrawUtils.aviResIdsWtF[74] = R.drawable.avi_wt_f_s75 ;
		return TSSWZQDrawUtils.aviResIdsWtF ;
	}
	
	
	/**
	 * Same lazy pattern as get_AviResId_WT_F, with the avi_wt_w frames in the same 0-to-74 order.
	 */
	public static int[] get_AviResId_WT_W() {
		if (TSSWZQDrawUtils.aviResIdsWtW != null) {
			return TSSWZQDrawUtils.aviResIdsWtW ;
		}
		TSSWZQDrawUtils.aviResIdsWtW = new int[75];
		TSSWZQDrawUtils.aviResIdsWtW[0] = R.drawable.avi_wt_w_s01 ;
		TSSWZQDrawUtils.aviResIdsWtW[1] = R.drawable.avi_wt_w_s02 ;
		TSSWZQDrawUtils.aviResIdsWtW[2] = R.drawable.avi_wt_w_s03 ;
		TSSWZQDrawUtils.aviResIdsWtW[3] = R.drawable.avi_wt_w_s04 ;
		TSSWZQDrawUtils.aviResIdsWtW[4] = R.drawable.avi_wt_w_s05 ;
		TSSWZQDrawUtils.aviResIdsWtW[5] = R.drawable.avi_wt_w_s06 ;
		TSSWZQDrawUtils.aviResIdsWtW[6] = R.drawable.avi_wt_w_s07 ;
		TSSWZQDrawUtils.aviResIdsWtW[7] = R.drawable.avi_wt_w_s08 ;
		TSSWZQDrawUtils.aviResIdsWtW[8] = R.drawable.avi_wt_w_s09 ;
		TSSWZQDrawUtils.aviResIdsWtW[9] = R.drawable.avi_wt_w_s10 ;
		TSSWZQDrawUtils.aviResIdsWtW[10] = R.drawable.avi_wt_w_s11 ;
		TSSWZQDrawUtils.aviResIdsWtW[11] = R.drawable.avi_wt_w_s12 ;
		TSSWZQDrawUtils.aviResIdsWtW[12] = R.drawable.avi_wt_w_s13 ;
		TSSWZQDrawUtils.aviResIdsWtW[13] = R.drawable.avi_wt_w_s14 ;
		TSSWZQDrawUtils.aviResIdsWtW[14] = R.drawable.avi_wt_w_s15 ;
		TSSWZQDrawUtils.aviResIdsWtW[15] = R.drawable.avi_wt_w_s16 ;
		TSSWZQDrawUtils.aviResIdsWtW[16] = R.drawable.avi_wt_w_s17 ;
		TSSWZQDrawUtils.aviResIdsWtW[17] = R.drawable.avi_wt_w_s18 ;
		TSSWZQDrawUtils.aviResIdsWtW[18] = R.drawable.avi_wt_w_s19 ;
		TSSWZQDrawUtils.aviResIdsWtW[19] = R.drawable.avi_wt_w_s20 ;
		TSSWZQDrawUtils.aviResIdsWtW[20] = R.drawable.avi_wt_w_s21 ;
		TSSWZQDrawUtils.aviResIdsWtW[21] = R.drawable.avi_wt_w_s22 ;
		TSSWZQDrawUtils.aviResIdsWtW[22] = R.drawable.avi_wt_w_s23 ;
		TSSWZQDrawUtils.aviResIdsWtW[23] = R.drawable.avi_wt_w_s24 ;
		TSSWZQDrawUtils.aviResIdsWtW[24] = R.drawable.avi_wt_w_s25 ;
		TSSWZQDrawUtils.aviResIdsWtW[25] = R.drawable.avi_wt_w_s26 ;
		TSSWZQDrawUtils.aviResIdsWtW[26] = R.drawable.avi_wt_w_s27 ;
		TSSWZQDrawUtils.aviResIdsWtW[27] = R.drawable.avi_wt_w_s28 ;
		TSSWZQDrawUtils.aviResIdsWtW[28] = R.drawable.avi_wt_w_s29 ;
		TSSWZQDrawUtils.aviResIdsWtW[29] = R.drawable.avi_wt_w_s30 ;
		TSSWZQDrawUtils.aviResIdsWtW[30] = R.drawable.avi_wt_w_s31 ;
		TSSWZQDrawUtils.aviResIdsWtW[31] = R.drawable.avi_wt_w_s32 ;
		TSSWZQDrawUtils.aviResIdsWtW[32] = R.drawable.avi_wt_w_s33 ;
		TSSWZQDrawUtils.aviResIdsWtW[33] = R.drawable.avi_wt_w_s34 ;
		TSSWZQDrawUtils.aviResIdsWtW[34] = R.drawable.avi_wt_w_s35 ;
		TSSWZQDrawUtils.aviResIdsWtW[35] = R.drawable.avi_wt_w_s36 ;
		TSSWZQDrawUtils.aviResIdsWtW[36] = R.drawable.avi_wt_w_s37 ;
		TSSWZQDrawUtils.aviResIdsWtW[37] = R.drawable.avi_wt_w_s38 ;
		TSSWZQDrawUtils.aviResIdsWtW[38] = R.drawable.avi_wt_w_s39 ;
		TSSWZQDrawUtils.aviResIdsWtW[39] = R.drawable.avi_wt_w_s40 ;
		TSSWZQDrawUtils.aviResIdsWtW[40] = R.drawable.avi_wt_w_s41 ;
		TSSWZQDrawUtils.aviResIdsWtW[41] = R.drawable.avi_wt_w_s42 ;
		TSSWZQDrawUtils.aviResIdsWtW[42] = R.drawable.avi_wt_w_s43 ;
		TSSWZQDrawUtils.aviResIdsWtW[43] = R.drawable.avi_wt_w_s44 ;
		TSSWZQDrawUtils.aviResIdsWtW[44] = R.drawable.avi_wt_w_s45 ;
		TSSWZQDrawUtils.aviResIdsWtW[45] = R.drawable.avi_wt_w_s46 ;
		TSSWZQDrawUtils.aviResIdsWtW[46] = R.drawable.avi_wt_w_s47 ;
		TSSWZQDrawUtils.aviResIdsWtW[47] = R.drawable.avi_wt_w_s48 ;
		TSSWZQDrawUtils.aviResIdsWtW[48] = R.drawable.avi_wt_w_s49 ;
		TSSWZQDrawUtils.aviResIdsWtW[49] = R.drawable.avi_wt_w_s50 ;
		TSSWZQDrawUtils.aviResIdsWtW[50] = R.drawable.avi_wt_w_s51 ;
		TSSWZQDrawUtils.aviResIdsWtW[51] = R.drawable.avi_wt_w_s52 ;
		TSSWZQDrawUtils.aviResIdsWtW[52] = R.drawable.avi_wt_w_s53 ;
		TSSWZQDrawUtils.aviResIdsWtW[53] = R.drawable.avi_wt_w_s54 ;
		TSSWZQDrawUtils.aviResIdsWtW[54] = R.drawable.avi_wt_w_s55 ;
		TSSWZQDrawUtils.aviResIdsWtW[55] = R.drawable.avi_wt_w_s56 ;
		TSSWZQDrawUtils.aviResIdsWtW[56] = R.drawable.avi_wt_w_s57 ;
		TSSWZQDrawUtils.aviResIdsWtW[57] = R.drawable.avi_wt_w_s58 ;
		TSSWZQDrawUtils.aviResIdsWtW[58] = R.drawable.avi_wt_w_s59 ;
		TSSWZQDrawUtils.aviResIdsWtW[59] = R.drawable.avi_wt_w_s60 ;
		TSSWZQDrawUtils.aviResIdsWtW[60] = R.drawable.avi_wt_w_s61 ;
		TSSWZQDrawUtils.aviResIdsWtW[61] = R.drawable.avi_wt_w_s62 ;
		TSSWZQDrawUtils.aviResIdsWtW[62] = R.drawable.avi_wt_w_s63 ;
		TSSWZQDrawUtils.aviResIdsWtW[63] = R.drawable.avi_wt_w_s64 ;
		TSSWZQDrawUtils.aviResIdsWtW[64] = R.drawable.avi_wt_w_s65 ;
		TSSWZQDrawUtils.aviResIdsWtW[65] = R.drawable.avi_wt_w_s66 ;
		TSSWZQDrawUtils.aviResIdsWtW[66] = R.drawable.avi_wt_w_s67 ;
		TSSWZQDrawUtils.aviResIdsWtW[67] = R.drawable.avi_wt_w_s68 ;
		TSSWZQDrawUtils.aviResIdsWtW[68] = R.drawable.avi_wt_w_s69 ;
		TSSWZQDrawUtils.aviResIdsWtW[69] = R.drawable.avi_wt_w_s70 ;
		TSSWZQDrawUtils.aviResIdsWtW[70] = R.drawable.avi_wt_w_s71 ;
		TSSWZQDrawUtils.aviResIdsWtW[71] = R.drawable.avi_wt_w_s72 ;
		TSSWZQDrawUtils.aviResIdsWtW[72] = R.drawable.avi_wt_w_s73 ;
		TSSWZQDrawUtils.aviResIdsWtW[73] = R.drawable.avi_wt_w_s74 ;
		TSSWZQDrawUtils.aviResIdsWtW[74] = R.drawable.avi_wt_w_s75 ;
		return TSSWZQDrawUtils.aviResIdsWtW ;
	}

	/**
	 * Splits the board width into 15 equal cells after a 2 px margin on each side, centring the
	 * leftover pixels; e.g. width 500 leaves 496, STSZ_UNT = 33, remainder 1, so DW_STBGPT = 0 + 2
	 * + 1 = 3, and an odd remainder puts its extra pixel before the grid.
	 */
	public static void set_BoardWZQStUnit(int prefWidth) {
		
		int width = TSSYJDrawUtil.get_BoardBmpWidth(prefWidth) ;

		width -= 2 * 2 ;
		TSSWZQDrawUtils.STSZ_UNT = width / 15 ;

		int tmp = width - TSSWZQDrawUtils.STSZ_UNT * 15 ;
		
		TSSWZQDrawUtils.DW_STBGPT = tmp / 2 + 2 ;
		if (tmp % 2 != 0) {
			TSSWZQDrawUtils.DW_STBGPT += 1 ;
		}
	}

	/**
	 * 
	 * @param prefWidth
	 * @param maxWidth
	 * @return isSetDone - true if it was already done or the board image has been rebuilt with maxWidth;
	 *         false if the board width does not exceed maxWidth or the rebuild failed.
	 */
	public static boolean set_BoardWZQStUnit_Real(int prefWidth, int maxWidth) {
		
		Boolean isSets = false ;
		
		// Once the flag is set, every later call returns true without changing anything until
		// doSet_ActivityBmpRes clears it.
		if (TSSWZQDrawUtils.boardRealSetDone) {
			return true ;
		}
		
		// The flag is set before any check, so even an early false return uses up the single
		// attempt.
		TSSWZQDrawUtils.boardRealSetDone = true ;
		
		int theWidth = TSSYJDrawUtil.get_BoardBmpWidth(prefWidth) ;
		// When the normal board already fits, nothing changes and the units stay as
		// set_BoardWZQStUnit left them.
		if (theWidth <= maxWidth) {
			return false ;
		}

		// Same arithmetic as set_BoardWZQStUnit, but it starts from maxWidth itself rather than
		// get_BoardBmpWidth; e.g. maxWidth 400 gives 396, STSZ_UNT 26, remainder 6, DW_STBGPT 5.
		// The units stay changed even if a later step returns false.
		int width = maxWidth - 2 * 2 ;
		TSSWZQDrawUtils.STSZ_UNT = width / 15 ;

		int tmp = width - TSSWZQDrawUtils.STSZ_UNT * 15 ;
		TSSWZQDrawUtils.DW_STBGPT = tmp / 2 + 2 ;
		if (tmp % 2 != 0) {
			TSSWZQDrawUtils.DW_STBGPT += 1 ;
		}
		
		try {
			
			ArrayList<Object> objAl = (ArrayList<Object>) BasicActivity.getBitmapRes() ;
			if (objAl == null) {
				return false;
			}
			
			Bitmap bmpObj1 ;
			Resources resources = BasicAppUtil.get_AppResources();
			if (resources == null) {
				return false;
			}
			
			bmpObj1 = BitmapFactory.decodeResource(resources, R.drawable.bd_bkall);
			if (bmpObj1 == null) {
				return false;
			}
			
			// Because the units are now set, createBdImg_WZQ keeps them instead of recomputing,
			// unless STSZ_UNT came out below 1; the bitmap side still comes from
			// get_BoardBmpWidth(maxWidth).
			Bitmap bdBmp = TSSWZQDrawUtils.createBdImg_WZQ(bmpObj1, maxWidth) ;
			// Replacing slot 0 in place keeps every other slot at its index; an empty list makes
			// remove throw, which the catch turns into false.
			objAl.remove(0) ;
			objAl.add(0, bdBmp) ;
			
			isSets = true ;
		} catch (Exception e) {
			isSets = false ;
		}
		
		return isSets ;
	}


}
