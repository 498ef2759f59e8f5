/*
 * dsDlg_Avi stores the frame ids, shows frame 0 at once, may play the sound, and schedules a
 * fixed-rate ThreadUtil task every TM_FRAME ms. That task only posts tick to the main looper. tick
 * advances avi_idx and, past the last frame, hides the frame and calls FmGmPnlMethod.doFmMethod.
 * The future field doubles as the running flag: stopAvi nulls it, and tick returns early while it
 * is null.
 */
package com.veldaren.android.baseapp.frame;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.util.ThreadUtil;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Game-result animation: plays the frames in sBasicAviView with their sound, then hides and sends
 * DLGTP_AVIOVER (104).
 */
public class FmAviMngerSfc extends FmMngerSfc
{
	/**
	 * Each 75-frame table runs 75 x 60 = 4500 ms from the first frame to hiding; the 65 frames of
	 * AVI_HE take 3900 ms.
	 */
	public static final int TM_FRAME = 60; // 每帧毫秒
	// 黑胜、黑负、和棋
	private static final int[] AVI_BK_W = {
		R.drawable.avi_bk_w_s01, R.drawable.avi_bk_w_s02, R.drawable.avi_bk_w_s03, R.drawable.avi_bk_w_s04, R.drawable.avi_bk_w_s05,
		R.drawable.avi_bk_w_s06, R.drawable.avi_bk_w_s07, R.drawable.avi_bk_w_s08, R.drawable.avi_bk_w_s09, R.drawable.avi_bk_w_s10,
		R.drawable.avi_bk_w_s11, R.drawable.avi_bk_w_s12, R.drawable.avi_bk_w_s13, R.drawable.avi_bk_w_s14, R.drawable.avi_bk_w_s15,
		R.drawable.avi_bk_w_s16, R.drawable.avi_bk_w_s17, R.drawable.avi_bk_w_s18, R.drawable.avi_bk_w_s19, R.drawable.avi_bk_w_s20,
		R.drawable.avi_bk_w_s21, R.drawable.avi_bk_w_s22, R.drawable.avi_bk_w_s23, R.drawable.avi_bk_w_s24, R.drawable.avi_bk_w_s25,
		R.drawable.avi_bk_w_s26, R.drawable.avi_bk_w_s27, R.drawable.avi_bk_w_s28, R.drawable.avi_bk_w_s29, R.drawable.avi_bk_w_s30,
		R.drawable.avi_bk_w_s31, R.drawable.avi_bk_w_s32, R.drawable.avi_bk_w_s33, R.drawable.avi_bk_w_s34, R.drawable.avi_bk_w_s35,
		R.drawable.avi_bk_w_s36, R.drawable.avi_bk_w_s37, R.drawable.avi_bk_w_s38, R.drawable.avi_bk_w_s39, R.drawable.avi_bk_w_s40,
		R.drawable.avi_bk_w_s41, R.drawable.avi_bk_w_s42, R.drawable.avi_bk_w_s43, R.drawable.avi_bk_w_s44, R.drawable.avi_bk_w_s45,
		R.drawable.avi_bk_w_s46, R.drawable.avi_bk_w_s47, R.drawable.avi_bk_w_s48, R.drawable.avi_bk_w_s49, R.drawable.avi_bk_w_s50,
		R.drawable.avi_bk_w_s51, R.drawable.avi_bk_w_s52, R.drawable.avi_bk_w_s53, R.drawable.avi_bk_w_s54, R.drawable.avi_bk_w_s55,
		R.drawable.avi_bk_w_s56, R.drawable.avi_bk_w_s57, R.drawable.avi_bk_w_s58, R.drawable.avi_bk_w_s59, R.drawable.avi_bk_w_s60,
		R.drawable.avi_bk_w_s61, R.drawable.avi_bk_w_s62, R.drawable.avi_bk_w_s63, R.drawable.avi_bk_w_s64, R.drawable.avi_bk_w_s65,
		R.drawable.avi_bk_w_s66, R.drawable.avi_bk_w_s67, R.drawable.avi_bk_w_s68, R.drawable.avi_bk_w_s69, R.drawable.avi_bk_w_s70,
		R.drawable.avi_bk_w_s71, R.drawable.avi_bk_w_s72, R.drawable.avi_bk_w_s73, R.drawable.avi_bk_w_s74, R.drawable.avi_bk_w_s75
	};
	private static final int[] AVI_BK_F = {
		R.drawable.avi_bk_f_s01, R.drawable.avi_bk_f_s02, R.drawable.avi_bk_f_s03, R.drawable.avi_bk_f_s04, R.drawable.avi_bk_f_s05,
		R.drawable.avi_bk_f_s06, R.drawable.avi_bk_f_s07, R.drawable.avi_bk_f_s08, R.drawable.avi_bk_f_s09, R.drawable.avi_bk_f_s10,
		R.drawable.avi_bk_f_s11, R.drawable.avi_bk_f_s12, R.drawable.avi_bk_f_s13, R.drawable.avi_bk_f_s14, R.drawable.avi_bk_f_s15,
		R.drawable.avi_bk_f_s16, R.drawable.avi_bk_f_s17, R.drawable.avi_bk_f_s18, R.drawable.avi_bk_f_s19, R.drawable.avi_bk_f_s20,
		R.drawable.avi_bk_f_s21, R.drawable.avi_bk_f_s22, R.drawable.avi_bk_f_s23, R.drawable.avi_bk_f_s24, R.drawable.avi_bk_f_s25,
		R.drawable.avi_bk_f_s26, R.drawable.avi_bk_f_s27, R.drawable.avi_bk_f_s28, R.drawable.avi_bk_f_s29, R.drawable.avi_bk_f_s30,
		R.drawable.avi_bk_f_s31, R.drawable.avi_bk_f_s32, R.drawable.avi_bk_f_s33, R.drawable.avi_bk_f_s34, R.drawable.avi_bk_f_s35,
		R.drawable.avi_bk_f_s36, R.drawable.avi_bk_f_s37, R.drawable.avi_bk_f_s38, R.drawable.avi_bk_f_s39, R.drawable.avi_bk_f_s40,
		R.drawable.avi_bk_f_s41, R.drawable.avi_bk_f_s42, R.drawable.avi_bk_f_s43, R.drawable.avi_bk_f_s44, R.drawable.avi_bk_f_s45,
		R.drawable.avi_bk_f_s46, R.drawable.avi_bk_f_s47, R.drawable.avi_bk_f_s48, R.drawable.avi_bk_f_s49, R.drawable.avi_bk_f_s50,
		R.drawable.avi_bk_f_s51, R.drawable.avi_bk_f_s52, R.drawable.avi_bk_f_s53, R.drawable.avi_bk_f_s54, R.drawable.avi_bk_f_s55,
		R.drawable.avi_bk_f_s56, R.drawable.avi_bk_f_s57, R.drawable.avi_bk_f_s58, R.drawable.avi_bk_f_s59, R.drawable.avi_bk_f_s60,
		R.drawable.avi_bk_f_s61, R.drawable.avi_bk_f_s62, R.drawable.avi_bk_f_s63, R.drawable.avi_bk_f_s64, R.drawable.avi_bk_f_s65,
		R.drawable.avi_bk_f_s66, R.drawable.avi_bk_f_s67, R.drawable.avi_bk_f_s68, R.drawable.avi_bk_f_s69, R.drawable.avi_bk_f_s70,
		R.drawable.avi_bk_f_s71, R.drawable.avi_bk_f_s72, R.drawable.avi_bk_f_s73, R.drawable.avi_bk_f_s74, R.drawable.avi_bk_f_s75
	};
	private static final int[] AVI_HE = {
		R.drawable.avi_he_s01, R.drawable.avi_he_s02, R.drawable.avi_he_s03, R.drawable.avi_he_s04, R.drawable.avi_he_s05,
		R.drawable.avi_he_s06, R.drawable.avi_he_s07, R.drawable.avi_he_s08, R.drawable.avi_he_s09, R.drawable.avi_he_s10,
		R.drawable.avi_he_s11, R.drawable.avi_he_s12, R.drawable.avi_he_s13, R.drawable.avi_he_s14, R.drawable.avi_he_s15,
		R.drawable.avi_he_s16, R.drawable.avi_he_s17, R.drawable.avi_he_s18, R.drawable.avi_he_s19, R.drawable.avi_he_s20,
		R.drawable.avi_he_s21, R.drawable.avi_he_s22, R.drawable.avi_he_s23, R.drawable.avi_he_s24, R.drawable.avi_he_s25,
		R.drawable.avi_he_s26, R.drawable.avi_he_s27, R.drawable.avi_he_s28, R.drawable.avi_he_s29, R.drawable.avi_he_s30,
		R.drawable.avi_he_s31, R.drawable.avi_he_s32, R.drawable.avi_he_s33, R.drawable.avi_he_s34, R.drawable.avi_he_s35,
		R.drawable.avi_he_s36, R.drawable.avi_he_s37, R.drawable.avi_he_s38, R.drawable.avi_he_s39, R.drawable.avi_he_s40,
		R.drawable.avi_he_s41, R.drawable.avi_he_s42, R.drawable.avi_he_s43, R.drawable.avi_he_s44, R.drawable.avi_he_s45,
		R.drawable.avi_he_s46, R.drawable.avi_he_s47, R.drawable.avi_he_s48, R.drawable.avi_he_s49, R.drawable.avi_he_s50,
		R.drawable.avi_he_s51, R.drawable.avi_he_s52, R.drawable.avi_he_s53, R.drawable.avi_he_s54, R.drawable.avi_he_s55,
		R.drawable.avi_he_s56, R.drawable.avi_he_s57, R.drawable.avi_he_s58, R.drawable.avi_he_s59, R.drawable.avi_he_s60,
		R.drawable.avi_he_s61, R.drawable.avi_he_s62, R.drawable.avi_he_s63, R.drawable.avi_he_s64, R.drawable.avi_he_s65
	};

	/**
	 * Frame table of the current run; avi_idx is the position of the frame now shown.
	 */
	private int[] avi_ids;
	private int avi_idx;
	/**
	 * Non-null exactly while a run is active.
	 */
	private ScheduledFuture<?> future;
	/**
	 * Bound to the main looper, so frame changes happen on the UI thread even though the timer
	 * runs on ThreadUtil's thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * May be null, in which case the end of a run notifies nobody.
	 */
	private FmGmPnlMethod m_fmprc;
	private ImageView img_avi;

	public FmAviMngerSfc(View fmvw, FmGmPnlMethod fmd)
	{
		super(fmvw);
		m_fmprc = fmd;
		// The frame view must contain sBasicAviView as an ImageView.
		img_avi = (ImageView) fmvw.findViewById(R.id.sBasicAviView);
	}

	/**
	 * Preset 1 black wins, 4 black loses, any other a draw.
	 */
	public void dsDlg_Avi(int avitp)
	{
		// Any value other than the two named picks the draw set, for example 0 or 2.
		if (avitp == 1)
			dsDlg_Avi(AVI_BK_W, R.raw.snd_avi_win);
		else if (avitp == 4)
			dsDlg_Avi(AVI_BK_F, R.raw.snd_avi_loss);
		else
			dsDlg_Avi(AVI_HE, R.raw.snd_avi_he);
	}

	public void dsDlg_Avi(int[] frmids, int sndid)
	{
		// Cancels an earlier run first, so starting a new animation never leaves two timers
		// posting ticks.
		stopAvi();
		avi_ids = frmids;
		avi_idx = 0;
		// Frame 0 appears immediately; the first tick, 60 ms later, shows frame 1.
		img_avi.setImageResource(avi_ids[0]);
		do_ShowFrame();
		// The sound starts once, with the first frame, only when is_Snd_SdStnAft returns true, and
		// it is not tied to the frame timer.
		if (BasicAppUtil.is_Snd_SdStnAft())
			BasicActivity.playSoundAfct(sndid);
		// The initial delay and the period are both TM_FRAME; the scheduled task never touches
		// views and only posts tick.
		future = ThreadUtil.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run()
			{
				handler.post(tick);
			}
		}, TM_FRAME, TM_FRAME, TimeUnit.MILLISECONDS);
	}

	// 隐藏，不通知外部
	public void do_HideFmAll()
	{
		stopAvi();
		do_HideFrame();
	}

	private void stopAvi()
	{
		if (future != null)
		{
			// cancel(true) stops future runs, but a tick already posted to the handler may still
			// arrive.
			future.cancel(true);
			future = null;
		}
	}

	// 主线程中换帧，放完后隐藏并通知
	private Runnable tick = new Runnable() {
		@Override
		public void run()
		{
			// Without this check, a stale tick after do_HideFmAll would advance avi_idx and could
			// hide and notify a second time.
			if (future == null)
				return;
			avi_idx++;
			// For a 75-frame table, the tick that raises avi_idx to 75 is the one that ends the
			// run.
			if (avi_idx < avi_ids.length)
				img_avi.setImageResource(avi_ids[avi_idx]);
			else
			{
				// Hiding first also cancels the timer, so the notice below is sent once per run
				// even if more ticks are queued.
				do_HideFmAll();
				if (m_fmprc != null)
					m_fmprc.doFmMethod(FmGmOpeMarkDef.DLGTP_AVIOVER, null);
			}
		}
	};
}
