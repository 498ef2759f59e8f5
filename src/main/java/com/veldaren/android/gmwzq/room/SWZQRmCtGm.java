/*
 * Runs one two-player board-game room on the client. It inflates the room layout, sends button
 * clicks to the board controller mng_obj and outgoing actions to GmNetSender, and applies incoming
 * room events through the dGm_*, dnRec_* and ini_RmInfo* callbacks. Each seated slot has a clock
 * object (prm_gm_tmfst, prm_gm_tmsct) holding the seconds left in the current period and the
 * periods left. Each dGTm_TmCal call advances only the clock of the side to move, and only while
 * timerRunning is true; dGm_Start and ini_RmInfo schedule a CtGmTickRunner built with this room at
 * a one-second rate. orderNormal records whether the local first/second slots reverse the player
 * order of incoming data, and set_ButtonsEnb recomputes the enabled buttons after each state
 * change.
 */
package com.veldaren.android.gmwzq.room;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicDftTimeSet;
import com.veldaren.android.baseapp.BasicGameRmSfc;
import com.veldaren.android.baseapp.BasicGmTmMnger;
import com.veldaren.android.baseapp.BasicStrUtil;
import com.veldaren.android.baseapp.frame.FmAviMngerSfc;
import com.veldaren.android.baseapp.frame.FmGmMsgIfShowMnger;
import com.veldaren.android.baseapp.frame.FmGmOpeMarkDef;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.baseapp.frame.FmGmUsDisConnect;
import com.veldaren.android.baseapp.frame.GmRmUsIfPnlMnger;
import com.veldaren.android.baseapp.net.SNMSendTrsBean;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.gmwzq.R;
import com.veldaren.android.gmwzq.board.GmSettings;
import com.veldaren.android.gmwzq.board.GmState;
import com.veldaren.android.gmwzq.board.Stone;
import com.veldaren.android.gmwzq.board2.GomokuBoardController;
import com.veldaren.android.gmwzq.net.GmNetSender;
import com.veldaren.android.gmwzq.sview.SWZQBoardView;
import com.veldaren.android.gmwzq.util.GuestDialogManager;
import com.veldaren.android.gmwzq.util.TSSWZQDrawUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 五子棋游戏房间逻辑
 */
public class SWZQRmCtGm extends BasicGameRmSfc implements View.OnClickListener, View.OnTouchListener, FmGmPnlMethod {

	/* ===================== 视图组件 ===================== */
	public View view_gm = null, view_dlgs = null, view_waitif = null, view_avi = null;
	/**
	 * Buttons prefixed btn_gm_ belong to the seated player's game and tools panels, btn_lk_ to the
	 * look-on and study panels, and btn_gostn confirms a stone; set_ButtonsEnb decides which are
	 * enabled.
	 */
	public Button btn_gm_apstf, btn_gm_surrend, btn_gm_aprgt, btn_gm_pass, btn_gm_more, btn_gm_bkfbtst, btn_gm_callmng;
	public Button btn_lk_dready, btn_lk_dstudy, btn_lk_dchgrm, btn_lk_dextrm;
	public Button btn_lk_mvfst, btn_lk_mvprs, btn_lk_mvnxt, btn_lk_mvend, btn_lk_dsttrygo, btn_lk_dstreturn;
	public Button btn_gostn;
	public TextView txv_rmif, txv_gmif;
	public View vpnl_rmiftitle, vpnl_gmtools, vpnl_gmusif, vpnl_gmope, vpnl_lookon, vpnl_lkstudy;
	/* ===================== 管理器 ===================== */
	public GuestDialogManager tpnl_dlgs;
	/**
	 * Info panels: _bk shows the first slot and _wt the second; refreshTimeBar and refreshUsInfo
	 * write to them.
	 */
	public GmRmUsIfPnlMnger tpnl_usif_bk, tpnl_usif_wt;
	/**
	 * Board controller consulted for turn, move count and game phase; it is built in initViews
	 * with the board view.
	 */
	public GomokuBoardController mng_obj;
	public FmGmMsgIfShowMnger tpnl_waitingif;
	public FmGmUsDisConnect tpnl_usdisnet;
	public FmAviMngerSfc tpnl_avidlgs;
	/* ===================== 定时任务 ===================== */
	private ScheduledFuture tickFuture;
	/* ===================== 房间数据 ===================== */
	public String if_rm, if_gm;
	public String prm_ownerid, prm_chgid;
	/**
	 * Room phase as set here: 1 from ini_RmInfo_NoSt, 3 when a game starts, 4 after dGm_Over, or
	 * the value passed to ini_RmInfo. For onlookers, set_ButtonsEnb treats 3 as playing and 4 or 5
	 * as finished.
	 */
	public int prm_gm_status;
	/**
	 * Self's back-fight failures, which feed the 3 minus count tip, and self's stand-off
	 * applications, capped at 3 by onStandOffButton; dGm_Start resets both to zero.
	 */
	public int prm_gm_bkfbtstct, prm_gm_stfapct;
	/**
	 * Disconnect counts for the first and second slot, raised by dGm_GmUsDisnet and restored from
	 * room data.
	 */
	public int prm_gm_dsntctfst, prm_gm_dsntctsct;
	public LocalUserTip prm_gm_usfst = new LocalUserTip();
	public LocalUserTip prm_gm_ussct = new LocalUserTip();
	/**
	 * Rule settings: loadDefaultTimes, then tmAll, tmSec and tmSct written over the defaults,
	 * copied into both clocks with applyTo.
	 */
	public GmSettings prm_gm_ruleif = new GmSettings();
	/**
	 * tm_remall counts the seconds left in the current period and tm_remscount the periods left
	 * out of tm_scount; once tm_remscount differs from tm_scount, updates from moves and room data
	 * reset tm_remall to tm_scnd.
	 */
	public BasicGmTmMnger prm_gm_tmfst = new BasicGmTmMnger();
	public BasicGmTmMnger prm_gm_tmsct = new BasicGmTmMnger();
	/* ===================== 状态标志 ===================== */
	private String stoneIndexPrefix;
	/**
	 * Last value received in dnRec_GmSGuess, passed back by sendGuess; true until one arrives.
	 */
	private boolean guessFlag = true;
	/**
	 * Which question the shared query dialog is asking; it is set before showQueryDlg or
	 * showSwapDlg and read by doFmMethod when the answer arrives. It is not cleared afterwards.
	 */
	public int querydlg_type = 0;
	/**
	 * Open message dialog whose closing must resume the clock: 1 after a reassignment notice, 2
	 * after the count-4 notice, 3 after a pending removal, 0 for none.
	 */
	private int pendingAction = 0;
	/**
	 * False while the local slots hold the players in the reverse of the incoming order; it is
	 * toggled whenever the first player changes.
	 */
	private boolean orderNormal = true;
	/**
	 * Gate for dGTm_TmCal; it is cleared while clocks are rewritten and while a dialog waits for
	 * an answer.
	 */
	boolean timerRunning = false;
	/**
	 * Scoring kind from ini_RmInfo, tested by do_ShowCntGmOverNtNextInfo.
	 */
	private String scrKind = "";
	private String resultText;
	/**
	 * Result kind parsed from buildResultTexts index 0 at game over, -1 until then; it picks the
	 * animation and the score note.
	 */
	private int overResult = -1;

	public SWZQRmCtGm() {
		// initViews runs first so that rmview and the panels exist before the room is typed and
		// the local user is added to the room's user list.
		initViews();
		setRm_type(ROOM_YJGAME);
		setRm_gmtp(4);
		rmuser_Add_Self();
	}

	/** 初始化视图 */
	private void initViews() {
		BasicActivity activity = BasicApplication.getInstance().getMainActivity();
		// Without a main activity nothing is inflated, and every view and manager field stays
		// null.
		if (activity == null) return;

		Resources res = activity.getResources();
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout has four layers (game view, dialogs, wait messages, animations), and each
		// manager below gets its own layer.
		rmview = inflater.inflate(R.layout.gmrmnmgm, null);

		view_gm = rmview.findViewById(R.id.rmreal);
		view_dlgs = rmview.findViewById(R.id.rmfmdlgs);
		view_waitif = rmview.findViewById(R.id.rmfmmsgs);
		view_avi = rmview.findViewById(R.id.rmavdlgs);

		SWZQBoardView boardView = view_gm.findViewById(R.id.sWZQBoardView);
		mng_obj = new GomokuBoardController(this, boardView);

		tpnl_dlgs = new GuestDialogManager(view_dlgs, this);
		tpnl_waitingif = new FmGmMsgIfShowMnger(view_waitif);
		tpnl_avidlgs = new FmAviMngerSfc(view_avi, this);

		vpnl_rmiftitle = view_gm.findViewById(R.id.rmiftitlepnl);
		txv_rmif = view_gm.findViewById(R.id.rmiftextview);
		txv_gmif = view_gm.findViewById(R.id.gmiftextview);
		vpnl_gmtools = view_gm.findViewById(R.id.gmtoolspnl2);

		View usInfoPnl = view_gm.findViewById(R.id.gmusallifpnl);
		// All remaining wiring, including every button and the touch listener, happens only when
		// this panel exists.
		if (usInfoPnl != null) {
			View disconnectPnl = usInfoPnl.findViewById(R.id.gmusdisconnectpnl);
			tpnl_usdisnet = new FmGmUsDisConnect(disconnectPnl, this);
			tpnl_usdisnet.set_Visible(false);

			vpnl_gmusif = usInfoPnl.findViewById(R.id.gmusifshowpnl);
			View fstPlayerPnl = vpnl_gmusif.findViewById(R.id.usifpnlfst);
			tpnl_usif_bk = new GmRmUsIfPnlMnger(fstPlayerPnl, TSSWZQDrawUtils.getWZQImg_UsIfStn_F());

			View sctPlayerPnl = vpnl_gmusif.findViewById(R.id.usifpnlsec);
			tpnl_usif_wt = new GmRmUsIfPnlMnger(sctPlayerPnl, TSSWZQDrawUtils.getWZQImg_UsIfStn_S());

			View bottomPnl = view_gm.findViewById(R.id.nmrmbtmallpnl);
			vpnl_gmope = bottomPnl.findViewById(R.id.gmpnl);
			vpnl_lookon = bottomPnl.findViewById(R.id.nmpnl);
			vpnl_lkstudy = bottomPnl.findViewById(R.id.lkstudypnl);

			btn_gostn = vpnl_gmusif.findViewById(R.id.gostnok);
			// The game and look-on panels reuse the ids btmbtn1 to btmbtn4, so each lookup is made
			// on its own panel.
			btn_gm_surrend = vpnl_gmope.findViewById(R.id.btmbtn1);
			btn_gm_pass = vpnl_gmope.findViewById(R.id.btmbtn2);
			btn_gm_apstf = vpnl_gmope.findViewById(R.id.btmbtn3);
			btn_gm_more = vpnl_gmope.findViewById(R.id.btmbtn4);

			btn_gm_aprgt = vpnl_gmtools.findViewById(R.id.gmms1);
			btn_gm_bkfbtst = vpnl_gmtools.findViewById(R.id.gmms2);
			btn_gm_callmng = vpnl_gmtools.findViewById(R.id.gmms3);

			// The register button and the onlookers' ready and exit buttons start hidden;
			// set_ButtonsEnb changes only their enabled state.
			btn_gm_aprgt.setVisibility(View.GONE);
			btn_gm_surrend.setText(res.getString(R.string.gm_apsud));
			btn_gm_pass.setText("PASS");
			btn_gm_apstf.setText(res.getString(R.string.gm_apstf));
			btn_gm_more.setText(res.getString(R.string.cap_gm_more));
			btn_gm_aprgt.setText(res.getString(R.string.gm_apptoreg));
			btn_gm_bkfbtst.setText(res.getString(R.string.WZQ_BKGOFBT));
			btn_gm_callmng.setText(res.getString(R.string.gm_apcall_mnger));

			btn_lk_dready = vpnl_lookon.findViewById(R.id.btmbtn1);
			btn_lk_dstudy = vpnl_lookon.findViewById(R.id.btmbtn2);
			btn_lk_dchgrm = vpnl_lookon.findViewById(R.id.btmbtn3);
			btn_lk_dextrm = vpnl_lookon.findViewById(R.id.btmbtn4);
			btn_lk_dready.setText(res.getString(R.string.gm_btn_ready));
			btn_lk_dstudy.setText(res.getString(R.string.gm_btn_study));
			btn_lk_dchgrm.setText(res.getString(R.string.gm_btn_chgrm));
			btn_lk_dextrm.setText(res.getString(R.string.gm_btn_exittrm));
			btn_lk_dready.setVisibility(View.GONE);
			btn_lk_dextrm.setVisibility(View.GONE);

			btn_lk_mvfst = vpnl_lkstudy.findViewById(R.id.btnmvfst);
			btn_lk_mvprs = vpnl_lkstudy.findViewById(R.id.btnmvpres);
			btn_lk_mvnxt = vpnl_lkstudy.findViewById(R.id.btnmvnxt);
			btn_lk_mvend = vpnl_lkstudy.findViewById(R.id.btnmvend);
			btn_lk_dsttrygo = vpnl_lkstudy.findViewById(R.id.stbtn1);
			btn_lk_dstreturn = vpnl_lkstudy.findViewById(R.id.stbtn2);
			btn_lk_dsttrygo.setText(res.getString(R.string.lkon_trystudy));
			btn_lk_dstreturn.setText(res.getString(R.string.cap_gm_return));

			btn_gostn.setOnClickListener(this);
			btn_gm_surrend.setOnClickListener(this);
			btn_gm_pass.setOnClickListener(this);
			btn_gm_apstf.setOnClickListener(this);
			btn_gm_more.setOnClickListener(this);
			btn_gm_bkfbtst.setOnClickListener(this);
			btn_gm_callmng.setOnClickListener(this);
			btn_lk_dstudy.setOnClickListener(this);
			btn_lk_dchgrm.setOnClickListener(this);
			btn_lk_dextrm.setOnClickListener(this);
			btn_lk_mvfst.setOnClickListener(this);
			btn_lk_mvprs.setOnClickListener(this);
			btn_lk_mvnxt.setOnClickListener(this);
			btn_lk_mvend.setOnClickListener(this);
			btn_lk_dsttrygo.setOnClickListener(this);
			btn_lk_dstreturn.setOnClickListener(this);

			view_gm.setOnTouchListener(this);
			// Prefix that showStoneIndex puts before the move count.
			stoneIndexPrefix = res.getString(R.string.MSG_GMNT_STNIDX1);
			rm_bet_view = view_gm.findViewById(R.id.gmbetframe);
		}
	}

	/** 播放比赛结果动画 */
	private void playResultAvi(int result) {
		// Kind 1 plays the loss animation for a self in the second slot and animation 1 for
		// everyone else. Kind 2 plays animation 4 for a self in the first slot and the
		// second-colour win animation for everyone else. Kind 3 plays animation 7, and any other
		// kind plays nothing.
		if (result == 1) {
			if (prm_gm_ussct != null && BasicAppUtil.is_UserSelf(prm_gm_ussct.getUserId())) {
				tpnl_avidlgs.dsDlg_Avi(TSSWZQDrawUtils.get_AviResId_WT_F(), R.raw.snd_avi_loss);
			} else {
				tpnl_avidlgs.dsDlg_Avi(1);
			}
		} else if (result == 2) {
			if (prm_gm_usfst != null && BasicAppUtil.is_UserSelf(prm_gm_usfst.getUserId())) {
				tpnl_avidlgs.dsDlg_Avi(4);
			} else {
				tpnl_avidlgs.dsDlg_Avi(TSSWZQDrawUtils.get_AviResId_WT_W(), R.raw.snd_avi_win);
			}
		} else if (result == 3) {
			tpnl_avidlgs.dsDlg_Avi(7);
		}
	}

	/** 发送弃权落子 */
	private void sendForfeitMove(int result, int stoneColor) {
		// Sends a placement with -1, -1 as the point and stoneColor as the last value. If that ends
		// the game, sendMoveOver follows; otherwise the clock resumes and the move count is shown.
		boolean isFst;
		int time, step;
		timerRunning = false;

		// Own clock read: once count periods have begun the sent time is a full period; e.g.
		// tm_scnd 30, tm_scount 3, tm_remscount 2 and tm_remall 12 send time 30 and step 2.
		if (mng_obj.isSelfFirst()) {
			if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
				prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
			}
			time = prm_gm_tmfst.tm_remall;
			step = prm_gm_tmfst.tm_remscount;
			isFst = true;
		} else {
			if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
				prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
			}
			time = prm_gm_tmsct.tm_remall;
			step = prm_gm_tmsct.tm_remscount;
			isFst = false;
		}

		// Unlike sendMoveAction, the times are always saved here, which moves the panel focus to
		// the other player.
		saveTimes(isFst, time, step);
		set_ButtonsEnb();
		GmNetSender.sendStonePlacementVariant(getRm_num(),
				BasicAppUtil.get_Self_UserId(), time, step, -1, -1, stoneColor);

		if (mng_obj.isOverResult(result)) {
			pauseTurnClock();
			GmNetSender.sendMoveOver(getRm_num());
		} else {
			timerRunning = true;
			showStoneIndex();
		}
	}

	/** 发送落子动作 */
	private void sendMoveAction(int result, int colNum, int rowNum, int stoneColor, int moveIndex) {
		boolean isFst;
		int time, step;
		timerRunning = false;

		// Same own-clock read as sendForfeitMove: time and step come from the self slot, with time
		// forced to tm_scnd once count periods have begun.
		if (mng_obj.isSelfFirst()) {
			if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
				prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
			}
			time = prm_gm_tmfst.tm_remall;
			step = prm_gm_tmfst.tm_remscount;
			isFst = true;
		} else {
			if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
				prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
			}
			time = prm_gm_tmsct.tm_remall;
			step = prm_gm_tmsct.tm_remscount;
			isFst = false;
		}

		// A move that keeps the turn (turnActive) leaves the stored times and the panel focus
		// unchanged.
		if (!mng_obj.turnActive) {
			saveTimes(isFst, time, step);
		}
		set_ButtonsEnb();

		// result 1 sends a removal with moveIndex. Any other value sends a placement with
		// colNum, rowNum and stoneColor. After a finishing placement, -21 also sends sendStandOver
		// and 20 sends sendWinOver, and sendMoveOver follows in every finishing case.
		if (result == 1) {
			GmNetSender.sendStoneRemoveVariant(getRm_num(),
					BasicAppUtil.get_Self_UserId(), time, step, moveIndex);
			// A removal has no end-of-game check; the clock simply restarts.
			timerRunning = true;
		} else {
			GmNetSender.sendStonePlacementVariant(getRm_num(),
					BasicAppUtil.get_Self_UserId(), time, step, colNum, rowNum, stoneColor);
			if (mng_obj.isOverResult(result)) {
				pauseTurnClock();
				if (result == -21) {
					GmNetSender.sendStandOver(getRm_num());
				}
				if (result == 20) {
					GmNetSender.sendWinOver(getRm_num());
				}
				GmNetSender.sendMoveOver(getRm_num());
			} else {
				timerRunning = true;
				showStoneIndex();
			}
		}
	}

	/** 设置房间信息 */
	private void setRmInfo(String info) {
		setRmInfo(info, false);
	}

	/** 修改先行玩家 */
	private void changeFirstPlayer(String userId, String aliasStr) {
		// If userId already holds the first slot, only the controller's player order is reapplied.
		// Otherwise both slots and both clocks are swapped through copies, the controller gets the
		// new first id, and the panels are redrawn before the order is applied. Callers in this
		// class pass the other player's user id as aliasStr.
		if (userId.equals(prm_gm_usfst.getUserId())) {
			mng_obj.applyPlayerOrder();
		} else {
			LocalUserTip tempUser = new LocalUserTip(prm_gm_usfst);
			prm_gm_usfst.setUsTipInfo(prm_gm_ussct);
			prm_gm_ussct.setUsTipInfo(tempUser);

			BasicGmTmMnger tempTime = new BasicGmTmMnger(prm_gm_tmfst);
			prm_gm_tmfst.set_GmVal(prm_gm_tmsct);
			prm_gm_tmsct.set_GmVal(tempTime);

			mng_obj.setPlayers(userId, aliasStr);
			refreshTimedUsInfo();
			mng_obj.applyPlayerOrder();
		}
	}

	/** 设置房间信息（带高亮效果） */
	private void setRmInfo(String info, boolean isHot) {
		// Null or empty text hides the room line instead of showing an empty bar.
		if (info == null || info.length() < 1) {
			txv_rmif.setVisibility(View.GONE);
		} else {
			txv_rmif.setVisibility(View.VISIBLE);
			txv_rmif.setText(info);
			if (isHot) {
				txv_rmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfHot);
			} else {
				txv_rmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfNm);
			}
		}
	}

	/** 刷新玩家信息 */
	private void refreshUsInfo(boolean showTime) {
		tpnl_usif_bk.setUsNameStr(BasicAppUtil.get_UserNkLv_Show(4, prm_gm_usfst));
		tpnl_usif_wt.setUsNameStr(BasicAppUtil.get_UserNkLv_Show(4, prm_gm_ussct));

		tpnl_usif_bk.setUs_UsId(prm_gm_usfst.getUserId());
		tpnl_usif_wt.setUs_UsId(prm_gm_ussct.getUserId());

		// With showTime both panels show tm_remall and the configured tm_scount; without it they
		// show the rule values tmAll and tmSct.
		if (showTime) {
			tpnl_usif_bk.setUsNowTmStr(prm_gm_tmfst.tm_remall);
			tpnl_usif_bk.setUsSctCtStr(prm_gm_tmfst.tm_scount);
			tpnl_usif_wt.setUsNowTmStr(prm_gm_tmsct.tm_remall);
			tpnl_usif_wt.setUsSctCtStr(prm_gm_tmsct.tm_scount);
		} else {
			tpnl_usif_bk.setUsNowTmStr(prm_gm_ruleif.tmAll);
			tpnl_usif_bk.setUsSctCtStr(prm_gm_ruleif.tmSct);
			tpnl_usif_wt.setUsNowTmStr(prm_gm_ruleif.tmAll);
			tpnl_usif_wt.setUsSctCtStr(prm_gm_ruleif.tmSct);
		}

		tpnl_usif_bk.set_UsImgStone();
		tpnl_usif_wt.set_UsImgStone();
	}

	/** 保存倒计时时间 */
	private void saveTimes(boolean isFst, int time, int step) {
		// Stores the mover's time and step, then unfocuses the mover's panel and focuses the other
		// one; with isFst true this is refreshTimeBar(true, false) and refreshTimeBar(false,
		// true).
		if (isFst) {
			prm_gm_tmfst.tm_remall = time;
			prm_gm_tmfst.tm_remscount = step;
		} else {
			prm_gm_tmsct.tm_remall = time;
			prm_gm_tmsct.tm_remscount = step;
		}

		refreshTimeBar(true, !isFst);
		refreshTimeBar(false, isFst);
	}

	/** 刷新时间条 */
	private void refreshTimeBar(boolean isFst, boolean isFocus) {
		// Zero or negative values show as 0, so the -1 that a tick reaches before a new count
		// period begins never appears.
		if (isFst) {
			if (prm_gm_tmfst.tm_remall > 0) {
				tpnl_usif_bk.setUsNowTmStr(prm_gm_tmfst.tm_remall);
			} else {
				tpnl_usif_bk.setUsNowTmStr("0");
			}
			if (prm_gm_tmfst.tm_remscount > 0) {
				tpnl_usif_bk.setUsSctCtStr(prm_gm_tmfst.tm_remscount);
			} else {
				tpnl_usif_bk.setUsSctCtStr("0");
			}
			tpnl_usif_bk.setPnlFocus(isFocus);
		} else {
			if (prm_gm_tmsct.tm_remall > 0) {
				tpnl_usif_wt.setUsNowTmStr(prm_gm_tmsct.tm_remall);
			} else {
				tpnl_usif_wt.setUsNowTmStr("0");
			}
			if (prm_gm_tmsct.tm_remscount > 0) {
				tpnl_usif_wt.setUsSctCtStr(prm_gm_tmsct.tm_remscount);
			} else {
				tpnl_usif_wt.setUsSctCtStr("0");
			}
			tpnl_usif_wt.setPnlFocus(isFocus);
		}
	}

	/** 构建结果信息字符串数组 */
	private String[] buildResultTexts(int result, String extra) {
		// Returns kind, rule message and headline. The kind always comes from
		// GmState.ruleKind(extra); result only selects the early return for -1 (kind only) and the
		// invalid-game headline for 4.
		String[] results = {"", "", ""};
		String resType = Integer.toString(GmState.ruleKind(extra));
		results[0] = resType;

		if (result == -1) {
			return results;
		}

		if (result == 4) {
			results[2] = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_GAMINGNOTVLD);
		} else {
			// Kind 3 is a stand-off: the headline is fixed, and the rule message is dropped when
			// extra is ST in any case. Kind 1 names the first slot as winner and any other kind
			// the second, using the user id when the alias is empty. With neither, the headline
			// stays empty.
			String exteu = extra.toUpperCase(Locale.getDefault());
			results[1] = GmState.ruleMessage(extra);

			if (Integer.parseInt(resType) == 3) {
				results[2] = "\u3010 " + BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_GAMESTANDOFF) + " \u3011";
				if (exteu.equals("ST")) {
					results[1] = "";
				}
			} else {
				String nameWinner = "";
				if (Integer.parseInt(resType) == 1) {
					nameWinner = prm_gm_usfst.getAlias();
					if (nameWinner.length() < 1) {
						nameWinner = prm_gm_usfst.getUserId();
					}
				} else {
					nameWinner = prm_gm_ussct.getAlias();
					if (nameWinner.length() < 1) {
						nameWinner = prm_gm_ussct.getUserId();
					}
				}
				if (nameWinner.length() >= 1) {
					results[2] = "\u3010" + nameWinner + "\u3011" + BasicAppUtil.get_StringFromAppRes(R.string.cap_gm_win);
				}
			}
		}
		return results;
	}

	/** 显示棋局面板 */
	private void showGmPanel() {
		// Exactly one of the three bottom panels is visible at a time; showLookOnPanel and
		// showStudyPanel set the same three views.
		vpnl_gmope.setVisibility(View.VISIBLE);
		vpnl_lookon.setVisibility(View.INVISIBLE);
		vpnl_lkstudy.setVisibility(View.INVISIBLE);
	}

	/** 设置游戏信息 */
	private void setGmInfo(String info) {
		setGmInfo(info, false);
	}

	/** 重新分配先行回合 */
	private void reassignTurn(String userId, String aliasStr) {
		// orderNormal is toggled before changeFirstPlayer swaps the slots, because the test
		// compares userId with the current first slot. After the swap is sent, the clock resumes
		// and a highlighted note tells self whether it now moves first.
		if (!userId.equals(prm_gm_usfst.getUserId())) {
			orderNormal = !orderNormal;
		}
		changeFirstPlayer(userId, aliasStr);
		GmNetSender.sendTurnReassignVariant(getRm_num(),
				BasicAppUtil.get_Self_UserId(), userId, aliasStr);
		resumeTurnClock();

		if (mng_obj.isSelfFirst()) {
			setGmInfo(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_USFSASG_SNTF), true);
		} else {
			setGmInfo(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_USFSASG_SNTS), true);
		}
	}

	/** 设置游戏信息（带高亮效果） */
	private void setGmInfo(String info, boolean isHot) {
		if (info == null || info.length() < 1) {
			txv_gmif.setVisibility(View.GONE);
		} else {
			txv_gmif.setVisibility(View.VISIBLE);
			txv_gmif.setText(info);
			if (isHot) {
				txv_gmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfHot);
			} else {
				txv_gmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfNm);
			}
		}
	}

	/** 发送猜先消息 */
	private void sendGuess(boolean isBlack) {
		SNMSendTrsBean.dS_Ct_GuessFst(getRm_num(), isBlack, guessFlag);
	}

	/** 显示观战面板 */
	private void showLookOnPanel() {
		vpnl_gmope.setVisibility(View.INVISIBLE);
		vpnl_lookon.setVisibility(View.VISIBLE);
		vpnl_lkstudy.setVisibility(View.INVISIBLE);
	}

	/** 设置游戏信息（高亮） */
	private void setGmInfoHot(String info) {
		setGmInfo(info, true);
	}

	/** 处理发起和棋的确认结果 */
	private void handleStandOff(boolean isAgree) {
		// Answer to the confirmation opened by onStandOffButton. Cancelling resumes the clock and
		// leaves the button off. Confirming counts the application, sends it and shows the wait
		// panel, and the clock stays paused until dGm_RecStdOffRsp.
		if (mng_obj.isSelfPlayer()) {
			if (!isAgree) {
				resumeTurnClock();
				btn_gm_apstf.setEnabled(false);
			} else {
				prm_gm_stfapct++;
				GmNetSender.sendStandOffApply(getRm_num());
				tpnl_waitingif.doShow_WaitPnl();
			}
		}
	}

	/** 显示复盘面板 */
	private void showStudyPanel() {
		vpnl_gmope.setVisibility(View.INVISIBLE);
		vpnl_lookon.setVisibility(View.INVISIBLE);
		vpnl_lkstudy.setVisibility(View.VISIBLE);
	}

	/** 回复对方的和棋请求 */
	private void handleStandOffReply(boolean isAgree) {
		// Answer to an opponent's stand-off request; only a refusal restarts the clock here.
		if (mng_obj.isSelfPlayer()) {
			GmNetSender.sendStandOffReply(getRm_num(), isAgree);
			if (!isAgree) {
				resumeTurnClock();
			}
		}
	}

	/** 显示落子索引 */
	private void showStoneIndex() {
		// The value from getModeCode, which dGm_GoStn_Other also compares with 3 and 4, follows
		// the prefix.
		int moveCount = mng_obj.getModeCode();
		setGmInfo(stoneIndexPrefix + Integer.toString(moveCount));
	}

	/** 处理认输请求回复 */
	private void handleSurrenderReply(boolean isAgree) {
		// Confirming sends the surrender, and the clock stays paused from onSurrenderButton;
		// declining restarts it.
		if (mng_obj.isSelfPlayer()) {
			if (!isAgree) {
				resumeTurnClock();
			} else {
				GmNetSender.sendSurrenderVariant(getRm_num());
			}
		}
	}

	/** 刷新规则信息 */
	private void refreshRuleText() {
		// Each rule time is mapped to an option index and its label, giving label : total ,
		// seconds , count. The panels then show the rule values instead of the live clocks.
		if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_yjcnt_nt);

		int idxSel = BasicDftTimeSet.get_TmAllSelIdx(prm_gm_ruleif.tmAll);
		if_rm = if_rm + " : " + BasicDftTimeSet.csmtm_all_str[idxSel];

		int idxSeconds = BasicDftTimeSet.get_SndSelIdx(prm_gm_ruleif.tmSec);
		if_rm = if_rm + " , " + BasicDftTimeSet.csmtm_snd_str[idxSeconds];

		int idxCount = BasicDftTimeSet.get_SctSelIdx(prm_gm_ruleif.tmSct);
		if_rm = if_rm + " , " + BasicDftTimeSet.csmtm_sct_str[idxCount];

		setRmInfo(if_rm);
		refreshUsInfo(false);
	}

	/** 处理交换先行回复 */
	private void handleSwapReply(boolean isAgree) {
		// Which slot becomes first depends on the answer and on self's slot. Self first and
		// agreeing, or self second and declining, keeps the current first player. The other two
		// cases move the second player into the first slot.
		if (mng_obj.isSelfFirst()) {
			if (isAgree) {
				reassignTurn(prm_gm_usfst.getUserId(), prm_gm_ussct.getUserId());
			} else {
				reassignTurn(prm_gm_ussct.getUserId(), prm_gm_usfst.getUserId());
			}
		} else {
			if (isAgree) {
				reassignTurn(prm_gm_ussct.getUserId(), prm_gm_usfst.getUserId());
			} else {
				reassignTurn(prm_gm_usfst.getUserId(), prm_gm_ussct.getUserId());
			}
		}
	}

	/** 刷新计时玩家信息 */
	private void refreshTimedUsInfo() {
		refreshUsInfo(true);
	}

	/** 重置请求状态并恢复回合计时 */
	private void resetAfterSwap() {
		// Runs when the pendingAction 1 message closes; clearing pendingAction stops a later
		// dismissal from restarting the clock again. resetAfterRemove and resetAfterDelete do the
		// same for 2 and 3.
		pendingAction = 0;
		resumeTurnClock();
	}

	/** 重置请求状态并复原回合计时 */
	private void resetAfterRemove() {
		pendingAction = 0;
		resumeTurnClock();
	}

	/** 重置请求状态并继续计时 */
	private void resetAfterDelete() {
		pendingAction = 0;
		resumeTurnClock();
	}

	/**
	 * One tick of the first clock. While tm_remall is at least 0 it drops by 1, and self hears a
	 * per-second sound once count periods have begun. The tick after tm_remall reaches -1 opens
	 * the next period: tm_remscount drops by 1 and tm_remall refills to tm_scnd. Example:
	 * tm_scount 3, tm_remscount 3, tm_remall 0 takes two ticks, first -1, then tm_remscount 2.
	 * With no periods left, ticking stops and the timeout goes to dGm_TmOverFlow if self is first,
	 * or dGTm_OtherTmOut_Start if self is second.
	 */
	private void tickFirstClock() {
		boolean isDsc = false;

		if (prm_gm_tmfst.tm_remall >= 0) {
			prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_remall - 1;
			refreshTimeBar(true, true);

			if (mng_obj.isSelfFirst()) {
				if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
					sound_Play_Second(prm_gm_tmfst.tm_remall);
				}
			}
		} else {
			if (prm_gm_tmfst.tm_remscount > 0) {
				// Entering the first count period as the clock's owner plays the start sound.
				// Later periods use countdown sounds chosen by the periods left after the
				// decrement, 0 to 3; other values play nothing.
				if (prm_gm_tmfst.tm_remscount == prm_gm_tmfst.tm_scount && mng_obj.isSelfFirst()) {
					isDsc = false;
					sound_PlayAftWithResId(R.raw.snd_gm_dmstart);
				} else {
					isDsc = true;
				}

				prm_gm_tmfst.tm_remscount = prm_gm_tmfst.tm_remscount - 1;
				if (isDsc && mng_obj.isSelfFirst()) {
					if (prm_gm_tmfst.tm_remscount == 0) {
						sound_PlayAftWithResId(R.raw.snd_gm_dm1);
					} else if (prm_gm_tmfst.tm_remscount == 1) {
						sound_PlayAftWithResId(R.raw.snd_gm_dm2);
					} else if (prm_gm_tmfst.tm_remscount == 2) {
						sound_PlayAftWithResId(R.raw.snd_gm_dm3);
					} else if (prm_gm_tmfst.tm_remscount == 3) {
						sound_PlayAftWithResId(R.raw.snd_gm_dm4);
					}
				}

				prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
				refreshTimeBar(true, true);
			} else {
				timerRunning = false;
				if (mng_obj.isSelfFirst()) {
					dGm_TmOverFlow();
				} else {
					if (mng_obj.isSelfSecond()) {
						dGTm_OtherTmOut_Start();
					}
				}
			}
		}
	}

	/**
	 * Mirror of tickFirstClock for the second player's clock (prm_gm_tmsct), with isSelfSecond in
	 * place of isSelfFirst.
	 */
	private void tickSecondClock() {
		boolean isDsc = false;
		if (prm_gm_tmsct.tm_remall >= 0) {
			prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_remall - 1;
			refreshTimeBar(false, true);

			if (mng_obj.isSelfSecond()) {
				if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
					sound_Play_Second(prm_gm_tmsct.tm_remall);
				}
			}
		} else {
			if (prm_gm_tmsct.tm_remscount > 0) {
				if (prm_gm_tmsct.tm_remscount == prm_gm_tmsct.tm_scount && mng_obj.isSelfSecond()) {
					isDsc = false;
					sound_PlayAftWithResId(R.raw.snd_gm_dmstart);
				} else {
					isDsc = true;
				}

				prm_gm_tmsct.tm_remscount = prm_gm_tmsct.tm_remscount - 1;
				if (isDsc && mng_obj.isSelfSecond()) {
					if (prm_gm_tmsct.tm_remscount == 0) {
						sound_PlayAftWithResId(R.raw.snd_gm_dm1);
					} else if (prm_gm_tmsct.tm_remscount == 1) {
						sound_PlayAftWithResId(R.raw.snd_gm_dm2);
					} else if (prm_gm_tmsct.tm_remscount == 2) {
						sound_PlayAftWithResId(R.raw.snd_gm_dm3);
					} else if (prm_gm_tmsct.tm_remscount == 3) {
						sound_PlayAftWithResId(R.raw.snd_gm_dm4);
					}
				}

				prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
				refreshTimeBar(false, true);
			} else {
				timerRunning = false;
				if (mng_obj.isSelfSecond()) {
					dGm_TmOverFlow();
				} else {
					if (mng_obj.isSelfFirst()) {
						dGTm_OtherTmOut_Start();
					}
				}
			}
		}
	}

	/**
	 * pauseTurnClock and resumeTurnClock differ only in the controller call and in timerRunning;
	 * both stop the other-timeout timer and refresh the buttons.
	 */
	private void pauseTurnClock() {
		mng_obj.pauseTurn();
		timerRunning = false;
		dGTm_OtherTmOut_Stop();
		set_ButtonsEnb();
	}

	private void resumeTurnClock() {
		mng_obj.resumeTurn();
		timerRunning = true;
		dGTm_OtherTmOut_Stop();
		set_ButtonsEnb();
	}

	/**
	 * A slot counts as gone when its id has no entry in the user list; only the first such slot is
	 * reported.
	 */
	private void checkDisconnect() {
		if (mng_obj.isGmRunning()) {
			if (BasicAppUtil.get_UserInfo(prm_gm_usfst.getUserId()) == null) {
				dGm_GmUsDisnet(prm_gm_usfst.getUserId(), prm_gm_usfst.getAlias());
				return;
			}
			if (BasicAppUtil.get_UserInfo(prm_gm_ussct.getUserId()) == null) {
				dGm_GmUsDisnet(prm_gm_ussct.getUserId(), prm_gm_ussct.getAlias());
				return;
			}
		}
	}

	/**
	 * The button is disabled at once. When going back is allowed, the clock pauses and the request
	 * is sent. Otherwise the failure is counted and a tip shows the tries left as 3 minus the
	 * count (count 1 shows 2), and a second text is shown from count 3 on.
	 */
	private void onBackFightButton() {
		btn_gm_bkfbtst.setEnabled(false);
		if (mng_obj.canActNow()) {
			if (mng_obj.canGoBack()) {
				pauseTurnClock();
				GmNetSender.sendBackFight(getRm_num());
			} else {
				prm_gm_bkfbtstct++;
				int leftCount = 3 - prm_gm_bkfbtstct;
				String tips = leftCount > 0
						? BasicAppUtil.get_StringFromAppRes(R.string.WZQ_BKGOFBT_ERRNT, new Object[]{Integer.toString(leftCount)})
						: BasicAppUtil.get_StringFromAppRes(R.string.WZQ_BKGOFBT_ERRNT2);
				setGmInfoHot(tips);
				GmNetSender.sendBackFightFail(getRm_num());
			}
		}
	}

	private void onPassButton() {
		// If canActNow is false the pass is ignored, and the button stays off until set_ButtonsEnb
		// runs.
		btn_gm_pass.setEnabled(false);
		if (mng_obj.canActNow()) {
			mng_obj.doPass();
		}
	}

	private void onStandOffButton() {
		// After three confirmed applications the button only turns off. Otherwise the clock pauses
		// while the query dialog shows the applications left; the count rises only when
		// handleStandOff gets a confirmation.
		btn_gm_apstf.setEnabled(false);
		if (prm_gm_stfapct < 3) {
			pauseTurnClock();
			querydlg_type = FmGmOpeMarkDef.QRY_STDOFFAPP;
			tpnl_dlgs.queryDlg.setSkin_AppStdOff(3, 3 - prm_gm_stfapct);
			tpnl_dlgs.showQueryDlg();
		}
	}

	private void onSurrenderButton() {
		// Opens the surrender query with the clock paused; doFmMethod sends the answer to
		// handleSurrenderReply.
		btn_gm_surrend.setEnabled(false);
		pauseTurnClock();
		querydlg_type = FmGmOpeMarkDef.QRY_SURREND;
		tpnl_dlgs.queryDlg.setSkin_Surrend();
		tpnl_dlgs.showQueryDlg();
	}

	public void dBtn_Gm_ChangeRoom() {
		// Guests are asked to register instead. Others see the wait panel while the change request
		// is sent, and the room is left without a message.
		if (BasicAppUtil.is_Self_Guest()) {
			BasicApplication.getInstance().getMainActivity().askRegister();
		} else {
			tpnl_waitingif.doShow_WaitPnl();
			SNMSendTrsBean.dSend_GmRmDoChangeRoom(getRm_num());
			exitRm_NoMsg();
		}
	}

	public void dBtn_QP_ToReturnLkOn() {
		mng_obj.returnToLookOn();
		showLookOnPanel();
		set_ButtonsEnb();
	}

	public void dBtn_QP_ToStudy() {
		btn_lk_dsttrygo.setText(BasicAppUtil.get_StringFromAppRes(R.string.lkon_trystudy));
		showStudyPanel();
	}

	public void dBtn_QP_TrsPlayOrStop() {
		// Toggles try-study. Starting needs the controller in mode ten or nine, and the label
		// changes only when startTryStudy returns true.
		if (!mng_obj.canTryStudy()) {
			btn_lk_dsttrygo.setEnabled(false);
			return;
		}
		if (mng_obj.isStudying()) {
			mng_obj.stopStudy();
			btn_lk_dsttrygo.setText(BasicAppUtil.get_StringFromAppRes(R.string.lkon_trystudy));
		} else {
			if (mng_obj.isModeTen() || mng_obj.isModeNine()) {
				if (mng_obj.startTryStudy()) {
					btn_lk_dsttrygo.setText(BasicAppUtil.get_StringFromAppRes(R.string.lkon_tryovstdy));
				}
			}
		}
	}

	public void dGTm_TmCal() {
		if (!timerRunning) return;
		// blackToMove picks the clock that runs. True ticks the first player's clock
		// (prm_gm_tmfst), false ticks the second's. Nothing ticks while timerRunning is false.
		// Every network handler clears it before touching the clocks, so the per-second task
		// cannot decrement a value halfway through an update.
		if (mng_obj.blackToMove) {
			tickFirstClock();
		} else {
			tickSecondClock();
		}
	}

	@Override
	public void dGm_DoSurrend() {
		// Surrenders without asking, and only as a seated player of a running game.
		if (is_InGmPlaying()) {
			pauseTurnClock();
			handleSurrenderReply(true);
		}
	}

	@Override
	public void dGm_GmUsDisnet(String userId, String aliasStr) {
		// Only a running game reacts. The user is removed from the room list and the slot's
		// disconnect count rises; an id matching neither slot counts against the second. Ticking
		// stops for everyone, and a seated self also marks the controller resigned and pauses the
		// turn until dGm_RecGmUsCmBack.
		if (!mng_obj.isGmRunning()) return;

		rmuser_Del(userId);
		if (userId.equals(prm_gm_usfst.getUserId())) {
			prm_gm_dsntctfst++;
		} else {
			prm_gm_dsntctsct++;
		}

		// The alias goes in brackets, or the user id when the alias is empty.
		String name = aliasStr.length() > 0 ? "\u3010" + aliasStr + "\u3011" : "\u3010" + userId + "\u3011";
		String str_show = BasicAppUtil.get_StringFromAppRes(R.string.gm_nt_usdisnet, new Object[]{name});
		tpnl_usdisnet.doShow(str_show);

		timerRunning = false;
		if (mng_obj.isSelfPlayer()) {
			mng_obj.resigned = true;
			pauseTurnClock();
		}
	}

	/**
	 * Opponent removed a stone. Their clock takes the sent step, and the sent time is used only
	 * before count periods begin; otherwise the period restarts at tm_scnd. Example: tm_scount 3,
	 * step 3, time 95 keeps 95, while step 2 gives tm_scnd.
	 */
	public void dGm_GoDel52_Other(String userId, int time, int step, int moveIndex) {
		if (!BasicAppUtil.is_UserSelf(userId)) {
			timerRunning = false;
			dGTm_OtherTmOut_Stop();

			if (userId.equals(prm_gm_usfst.getUserId())) {
				prm_gm_tmfst.tm_remscount = step;
				if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
					prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
				} else {
					prm_gm_tmfst.tm_remall = time;
				}
			} else {
				prm_gm_tmsct.tm_remscount = step;
				if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
					prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
				} else {
					prm_gm_tmsct.tm_remall = time;
				}
			}

			mng_obj.removeStone(moveIndex);
			set_ButtonsEnb();
			timerRunning = true;
			showStoneIndex();
		}
	}

	public void dGm_GoStn_Other(String userId, int time, int step, int colNum, int rowNum, int actType) {
		// Placements by self are ignored here, since sendMoveAction handles the own side.
		if (BasicAppUtil.is_UserSelf(userId)) return;

		// The side to move is recorded before the stone is placed. Only a placement that flips it
		// saves the times and moves the focus, so a stone that keeps the turn leaves the panels as
		// they are.
		boolean isTurnBlack = mng_obj.blackToMove;
		int remall;
		boolean isFst;
		timerRunning = false;
		dGTm_OtherTmOut_Stop();

		if (userId.equals(prm_gm_usfst.getUserId())) {
			prm_gm_tmfst.tm_remscount = step;
			if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
				prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
			} else {
				prm_gm_tmfst.tm_remall = time;
			}
			remall = prm_gm_tmfst.tm_remall;
			isFst = true;
		} else {
			prm_gm_tmsct.tm_remscount = step;
			if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
				prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
			} else {
				prm_gm_tmsct.tm_remall = time;
			}
			remall = prm_gm_tmsct.tm_remall;
			isFst = false;
		}

		int placeResult = mng_obj.placeOtherStone(colNum, rowNum, actType);
		if (mng_obj.blackToMove != isTurnBlack) {
			saveTimes(isFst, remall, step);
		}

		// For a seated self, some counts stop the clock and wait on a dialog instead of resuming.
		// Count 3 asks self in the second slot whether to swap, count 4 shows self in the first
		// slot a notice with pendingAction 2, a pending removal sets pendingAction 3, and a
		// finishing placement just pauses. Each case returns before timerRunning is set again.
		if (mng_obj.isSelfPlayer()) {
			int stoneCount = mng_obj.getModeCode();
			if (stoneCount == 3 && mng_obj.isSelfSecond()) {
				pauseTurnClock();
				dRmSk_ActPageNow();

				querydlg_type = FmGmOpeMarkDef.QRY_WZQ_REASGUS;
				tpnl_dlgs.showSwapDlg();
				return;
			}

			if (stoneCount == 4 && mng_obj.isSelfFirst()) {
				dRmSk_ActPageNow();
				Resources res = BasicAppUtil.get_AppResources();
				if (res != null) {
					pauseTurnClock();
					setGmInfo(BasicAppUtil.get_StringFromAppRes(res, R.string.WZQ_GMDEL52NT_F3));
					this.pendingAction = 2;
					String str_show = BasicAppUtil.get_StringFromAppRes(res, R.string.WZQ_GMDEL52NT_F2)
							+ BasicAppUtil.get_StringFromAppRes(res, R.string.WZQ_GMSTIMG_EQL);
					tpnl_dlgs.showMsg(str_show);
				}
				return;
			}

			if (mng_obj.isDelPending(stoneCount)) {
				dRmSk_ActPageNow();
				pauseTurnClock();
				this.pendingAction = 3;
				tpnl_dlgs.showMsg(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMDEL52NT_S));
				return;
			}

			if (mng_obj.isOverResult(placeResult)) {
				pauseTurnClock();
				return;
			}
		}

		set_ButtonsEnb();
		timerRunning = true;
		showStoneIndex();
	}

	public void dGm_Over(int gmResult, String antInfo) {
		tpnl_waitingif.do_HideFmAll();
		tpnl_dlgs.hideAll();
		tpnl_avidlgs.do_HideFmAll();

		// isSelfPlayer is read before endGame runs, and that value decides the later switch to the
		// look-on panel.
		boolean wasPlayer = mng_obj.isSelfPlayer();
		timerRunning = false;
		dGTm_OtherTmOut_Stop();
		mng_obj.endGame();

		// With the task cancelled, nothing ticks until dGm_Start or ini_RmInfo schedules a new
		// one.
		if (tickFuture != null) {
			tickFuture.cancel(true);
			tickFuture = null;
		}
		timerRunning = false;

		// With swapped slots, results 1 and 2 are exchanged; buildResultTexts tests the value only
		// for -1 and 4 and takes the kind from antInfo.
		if (!orderNormal) {
			if (gmResult == 1) {
				gmResult = 2;
			} else if (gmResult == 2) {
				gmResult = 1;
			}
		}

		String[] results = buildResultTexts(gmResult, antInfo);
		tpnl_usdisnet.set_Visible(false);
		prm_gm_status = 4;
		resultText = results[2];

		if (results[1].length() > 0) {
			setRmInfo(results[1]);
		}
		setGmInfo(resultText, true);

		// The kind string is parsed back for playResultAvi and the score note. When no animation
		// can play, the note shows at once; otherwise doFmMethod shows it on DLGTP_AVIOVER.
		this.overResult = Integer.parseInt(results[0]);
		if (avi_IsCanPlayAvi()) {
			playResultAvi(overResult);
		} else {
			do_ShowCntGmOverNtNextInfo();
		}

		if (wasPlayer) {
			showLookOnPanel();
		}

		tpnl_usif_bk.setPnlFocus(false);
		tpnl_usif_wt.setPnlFocus(false);
		set_ButtonsEnb();
	}

	@Override
	public void dGm_RecGmRwdInfo(int gmrst, int copct, int dmdct) {
		tpnl_dlgs.showMsg(BasicAppUtil.get_GmReWardShowStr(gmrst, copct, dmdct));
	}

	public void dGm_RecGmUsCmBack(String userId, boolean isDcFst, boolean isDcSct, int tmFst, int tmSct, int countFst, int countSct, int dcCountFst, int dcCountSct) {
		// Returning opponent: they are added back to the room list only when the user list knows
		// them, and a note names them by alias or id.
		if (BasicAppUtil.is_UserSelf(userId)) return;

		LocalUserTip usinfo = BasicAppUtil.get_UserInfo(userId);
		String name = usinfo != null
				? "\u3010" + usinfo.getAlias() + "\u3011"
				: "\u3010" + userId + "\u3011";

		if (usinfo != null) {
			rmuser_Add(userId);
		}

		setGmInfo(BasicAppUtil.get_StringFromAppRes(R.string.gm_nt_uscmback, new Object[]{name}), false);

		// Times and period counts arrive in incoming order and are swapped into the local slots
		// when orderNormal is false, and a clock in count periods restarts at tm_scnd. The
		// disconnect counts are stored as received in both branches.
		if (orderNormal) {
			prm_gm_tmfst.tm_remall = tmFst;
			prm_gm_tmsct.tm_remall = tmSct;
			prm_gm_tmfst.tm_remscount = countFst;
			prm_gm_tmsct.tm_remscount = countSct;

			if (prm_gm_tmfst.tm_scount != countFst) {
				prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
			}
			if (prm_gm_tmsct.tm_scount != countSct) {
				prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
			}

			this.prm_gm_dsntctfst = dcCountFst;
			this.prm_gm_dsntctsct = dcCountSct;
		} else {
			prm_gm_tmfst.tm_remall = tmSct;
			prm_gm_tmsct.tm_remall = tmFst;
			prm_gm_tmfst.tm_remscount = countSct;
			prm_gm_tmsct.tm_remscount = countFst;

			if (prm_gm_tmfst.tm_scount != countSct) {
				prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
			}
			if (prm_gm_tmsct.tm_scount != countFst) {
				prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
			}

			this.prm_gm_dsntctfst = dcCountFst;
			this.prm_gm_dsntctsct = dcCountSct;
		}

		refreshTimeBar(true, false);
		refreshTimeBar(false, false);

		// If either player is still flagged disconnected, dGm_GmUsDisnet handles that player's
		// local slot. Otherwise the notice closes, ticking restarts, and a seated self clears
		// resigned and resumes the turn.
		if (isDcFst) {
			if (orderNormal) {
				dGm_GmUsDisnet(prm_gm_usfst.getUserId(), prm_gm_usfst.getAlias());
			} else {
				dGm_GmUsDisnet(prm_gm_ussct.getUserId(), prm_gm_ussct.getAlias());
			}
		} else {
			if (isDcSct) {
				if (orderNormal) {
					dGm_GmUsDisnet(prm_gm_ussct.getUserId(), prm_gm_ussct.getAlias());
				} else {
					dGm_GmUsDisnet(prm_gm_usfst.getUserId(), prm_gm_usfst.getAlias());
				}
			} else {
				tpnl_usdisnet.set_Visible(false);
				timerRunning = true;
				if (mng_obj.isSelfPlayer()) {
					dRmSk_ActPageNow();
					mng_obj.resigned = false;
					resumeTurnClock();
					mng_obj.restoreTurn();
					dGTm_OtherTmOut_Stop();
				}
			}
		}
	}

	/**
	 * Opponent asks for a stand-off. A seated self gets the reply query with the clock paused.
	 * Onlookers get a note naming the asker in brackets, or an empty name when the id matches
	 * neither slot.
	 */
	public void dGm_RecStdOff(String userId) {
		if (BasicAppUtil.is_UserSelf(userId)) return;

		if (mng_obj.isSelfPlayer()) {
			pauseTurnClock();
			dRmSk_ActPageNow();
			querydlg_type = FmGmOpeMarkDef.QRY_STDOFFRSP;
			tpnl_dlgs.queryDlg.setSkin_RspStdOff();
			tpnl_dlgs.showQueryDlg();
		} else {
			String name = "";
			if (prm_gm_usfst != null && userId.equals(prm_gm_usfst.getUserId())) {
				name = "\u3010" + prm_gm_usfst.getAlias() + "\u3011";
			} else {
				if (prm_gm_ussct != null && userId.equals(prm_gm_ussct.getUserId())) {
					name = "\u3010" + prm_gm_ussct.getAlias() + "\u3011";
				}
			}

			if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_APPSTDOFFUS, new Object[]{name});
			setGmInfo(if_gm);
		}
	}

	/**
	 * The wait panel from handleStandOff closes in every case. A refusal informs a seated self and
	 * resumes the clock, and the stand-off button stays off either way; onlookers see a note only
	 * on refusal.
	 */
	public void dGm_RecStdOffRsp(String userId, boolean isAgree) {
		if (BasicAppUtil.is_UserSelf(userId)) return;

		tpnl_waitingif.do_HideFmAll();
		if (mng_obj.isSelfPlayer()) {
			if (!isAgree) {
				dRmSk_ActPageNow();
				if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_STDOFFNO);
				setGmInfo(if_gm);
				resumeTurnClock();
			}
			btn_gm_apstf.setEnabled(false);
		} else {
			if (!isAgree) {
				String who = "";
				if (prm_gm_usfst != null && userId.equals(prm_gm_usfst.getUserId())) {
					who = "\u3010" + prm_gm_usfst.getAlias() + "\u3011";
				} else {
					if (prm_gm_ussct != null && userId.equals(prm_gm_ussct.getUserId())) {
						who = "\u3010" + prm_gm_ussct.getAlias() + "\u3011";
					}
				}

				if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_RSPSTDOFFUSNO, new Object[]{who});
				setGmInfo(if_gm, false);
			}
		}
	}

	/**
	 * Opponent's reassignment. orderNormal is toggled and the old first id is saved before
	 * changeFirstPlayer swaps the slots; the old id then picks the text, N3 when the first player
	 * stayed and N2 when it changed.
	 */
	public void dGm_Rec_GmUsReAsign(String userId, String fstUserId, String sctUserId) {
		if (BasicAppUtil.is_UserSelf(userId)) return;

		if (mng_obj.isSelfPlayer()) {
			dRmSk_ActPageNow();
		}

		if (!fstUserId.equals(prm_gm_usfst.getUserId())) {
			orderNormal = !orderNormal;
		}

		String oldFstUserId = prm_gm_usfst.getUserId();
		timerRunning = false;
		dGTm_OtherTmOut_Stop();
		changeFirstPlayer(fstUserId, sctUserId);

		String usName = "";
		// The alias comes from whichever slot userId holds after the swap; an id in neither slot
		// takes the second slot's alias.
		if (userId.equals(prm_gm_usfst.getUserId())) {
			usName = prm_gm_usfst.getAlias();
		} else {
			usName = prm_gm_ussct.getAlias();
		}

		String gaistr = "";
		if (oldFstUserId.equals(prm_gm_usfst.getUserId())) {
			gaistr = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMREGUS_N3, new Object[]{usName});
		} else {
			gaistr = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMREGUS_N2, new Object[]{usName});
		}

		// Onlookers and self in the first slot restart ticking at once. Self in the second slot
		// stays paused with notice N1 until that message closes and pendingAction 1 resumes the
		// clock.
		if (!mng_obj.isSelfPlayer()) {
			timerRunning = true;
			setGmInfo(gaistr);
		} else {
			if (mng_obj.isSelfFirst()) {
				String extra = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GOSTN_WAIT);
				gaistr = gaistr + "," + extra;
				timerRunning = true;
				setGmInfo(gaistr);
			} else {
				pauseTurnClock();
				String str_show = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMREGUS_N1);
				setGmInfo(str_show);
				pendingAction = 1;
				tpnl_dlgs.showMsg(str_show);
			}
		}
	}

	/**
	 * Starts a new game from the incoming start data. An old tick task is cancelled first, so only
	 * one runs. When fstUserId is not already first the slots are swapped, which also sets
	 * orderNormal, and both slots are then refreshed from the user list. Rules are the defaults
	 * with tmAll, secFst and secSct written over them, both clocks copy the rules, and the
	 * per-game counters reset.
	 */
	@Override
	public void dGm_Start(String tmAllStr, String fstUserId, boolean tmAvdFst, int tmAll, int countLimit, int secFst, int secSct, boolean msg_enb, int minMoveToTalk, int minTimeToTalk) {
		if (rm_bet_view != null) {
			rm_bet_view.refresh(false);
		}

		if (tickFuture != null) {
			tickFuture.cancel(true);
			tickFuture = null;
		}

		String selfId = BasicAppUtil.get_Self_UserId();
		// A seated self's ready state is cancelled.
		if (selfId.equals(prm_gm_usfst.getUserId()) || selfId.equals(prm_gm_ussct.getUserId())) {
			BasicAppUtil.doCnlReady_SrcCtGm();
		}

		tpnl_waitingif.do_HideFmAll();
		tpnl_dlgs.hideAll();
		tpnl_avidlgs.do_HideFmAll();

		timerRunning = false;
		dGTm_OtherTmOut_Stop();

		String sctUserId = "";
		if (fstUserId.equals(prm_gm_usfst.getUserId())) {
			orderNormal = true;
			sctUserId = prm_gm_ussct.getUserId();
		} else {
			orderNormal = false;
			sctUserId = prm_gm_usfst.getUserId();
			LocalUserTip tmp = new LocalUserTip(prm_gm_usfst);
			prm_gm_usfst.setUsTipInfo(prm_gm_ussct);
			prm_gm_ussct.setUsTipInfo(tmp);
		}

		LocalUserTip tips1 = BasicAppUtil.get_UserInfo(fstUserId);
		LocalUserTip tips2 = BasicAppUtil.get_UserInfo(sctUserId);
		if (tips1 != null) {
			prm_gm_usfst.setUsTipInfo(tips1);
		}
		if (tips2 != null) {
			prm_gm_ussct.setUsTipInfo(tips2);
		}

		GmSettings.loadDefaultTimes(prm_gm_ruleif);
		prm_gm_ruleif.tmAll = tmAll;
		prm_gm_ruleif.tmSec = secFst;
		prm_gm_ruleif.tmSct = secSct;

		// stoneCol is 2 when self moves first and 1 when self is second; onlookers keep the
		// previous value and get the look-on panel.
		if (BasicAppUtil.is_UserSelf(fstUserId)) {
			prm_gm_ruleif.stoneCol = 2;
			showGmPanel();
			dRmSk_ActPageNow();
		} else if (BasicAppUtil.is_UserSelf(sctUserId)) {
			prm_gm_ruleif.stoneCol = 1;
			showGmPanel();
			dRmSk_ActPageNow();
		} else {
			showLookOnPanel();
		}

		prm_gm_ruleif.applyTo(prm_gm_tmfst);
		prm_gm_ruleif.applyTo(prm_gm_tmsct);

		prm_gm_status = 3;
		prm_gm_stfapct = 0;
		prm_gm_dsntctfst = 0;
		prm_gm_dsntctsct = 0;
		prm_gm_bkfbtstct = 0;
		resultText = "";

		mng_obj.startNewGame(prm_gm_ruleif, fstUserId, sctUserId);
		refreshRuleText();

		// First tick after one second, then one per second; the task runs until dGm_Over, a later
		// start or room release cancels it.
		tickFuture = ThreadUtil.scheduleAtFixedRate(new CtGmTickRunner(this), 1L, 1L, TimeUnit.SECONDS);

		// A player missing from the user list counts as disconnected. On this path timerRunning
		// stays false, so the clocks wait until the player comes back.
		if (tips1 == null) {
			prm_gm_dsntctfst++;
			checkDisconnect();
		} else if (tips2 == null) {
			prm_gm_dsntctsct++;
			checkDisconnect();
		} else {
			if (mng_obj.isSelfFirst()) {
				String str_stone = BasicAppUtil.get_StringFromAppRes(R.string.gm_stcol_w);
				if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_GMSTRNT_F, new Object[]{str_stone});
				setGmInfo(if_gm, true);
			} else {
				if (mng_obj.isSelfSecond()) {
					String str_stone = BasicAppUtil.get_StringFromAppRes(R.string.gm_stcol_b);
					if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_GMSTRNT_S, new Object[]{str_stone});
					setGmInfo(if_gm, true);
				}
			}

			timerRunning = true;
			set_ButtonsEnb();
			sound_Play_GmStart();
		}
	}

	public void dGm_TmOverFlow() {
		// Own clock ran out: ticking stops, a sound plays, and the timeout is reported.
		timerRunning = false;
		sound_Play_TmOverFlow();
		GmNetSender.sendTimeOverVariant(getRm_num());
	}

	@Override
	public void dnRec_GmRdy(int stt, boolean ifSelf) {
		// A positive ready state shows the ready dialog and the game panel; zero or less does
		// nothing.
		if (stt > 0) {
			tpnl_dlgs.showReady(stt);
			showGmPanel();
			set_ButtonsEnb();
		}
	}

	@Override
	public void dnRec_GmSGuess(boolean fsttobk) {
		guessFlag = fsttobk;
		dRmSk_ActPageNow();
		tpnl_dlgs.showGuess(fsttobk);
		showGmPanel();
	}

	@Override
	public void doFmMethod(int fmCmdId, String[] prmStrs) {
		// Callback from the dialog layers: DLGTP_AVIOVER follows the result animation, OPE_MSGDLG
		// a closed message dialog, OPE_STNGUESS a guess choice and OPE_QRYDLG a query answer.
		if (fmCmdId == FmGmOpeMarkDef.DLGTP_AVIOVER) {
			do_ShowCntGmOverNtNextInfo();
		} else {
			if (fmCmdId == FmGmOpeMarkDef.OPE_MSGDLG) {
				// Only a message opened with a pendingAction restarts the clock; with 0, closing
				// it has no effect.
				if (pendingAction == 1) {
					resetAfterSwap();
				} else if (pendingAction == 2) {
					resetAfterRemove();
				} else if (pendingAction == 3) {
					resetAfterDelete();
				}
			} else {
				if (fmCmdId == FmGmOpeMarkDef.OPE_STNGUESS) {
					// Any selection other than 2 sends isBlack true.
					sendGuess(tpnl_dlgs.guestDlg.p_sttpsel != 2);
				}

				if (fmCmdId == FmGmOpeMarkDef.OPE_QRYDLG) {
					boolean iAgree = true;
					try {
						// A first parameter of 0 means the user declined; querydlg_type, set when
						// the dialog opened, picks the handler.
						if (prmStrs[0].equals("0")) {
							iAgree = false;
						}
					} catch (Exception ex) {
						// 参数缺失时按同意处理
					}

					if (querydlg_type == FmGmOpeMarkDef.QRY_STDOFFAPP) {
						handleStandOff(iAgree);
					} else if (querydlg_type == FmGmOpeMarkDef.QRY_STDOFFRSP) {
						handleStandOffReply(iAgree);
					} else if (querydlg_type == FmGmOpeMarkDef.QRY_SURREND) {
						handleSurrenderReply(iAgree);
					} else if (querydlg_type == FmGmOpeMarkDef.QRY_WZQ_REASGUS) {
						handleSwapReply(iAgree);
					}
				}
			}
		}
	}

	public void do_ClsGmToolsPnl() {
		vpnl_gmtools.setVisibility(View.INVISIBLE);
		// After hiding, isShown is false, so the more button is enabled again.
		btn_gm_more.setEnabled(!vpnl_gmtools.isShown());
	}

	public void do_ShowCntGmOverNtNextInfo() {
		// Only seated players in rounds whose scrKind passes is_YJPsScrGm_PreRnd get a score note.
		// Kind 1 shows UPDNT to the first slot and DWDDNT to the second, kind 2 the reverse, and
		// other kinds show nothing.
		if (BasicAppUtil.is_UserSelf(prm_gm_ussct.getUserId()) || BasicAppUtil.is_UserSelf(prm_gm_usfst.getUserId())) {
			if (BasicStrUtil.is_YJPsScrGm_PreRnd(scrKind)) {
				String sinfo = "";
				if (BasicAppUtil.is_UserSelf(prm_gm_usfst.getUserId())) {
					if (overResult == 1) {
						sinfo = BasicAppUtil.get_StringFromAppRes(R.string.MSG_PSCNT_UPDNT);
					} else if (overResult == 2) {
						sinfo = BasicAppUtil.get_StringFromAppRes(R.string.MSG_PSCNT_DWDDNT);
					}
				} else if (BasicAppUtil.is_UserSelf(prm_gm_ussct.getUserId())) {
					if (overResult == 1) {
						sinfo = BasicAppUtil.get_StringFromAppRes(R.string.MSG_PSCNT_DWDDNT);
					} else if (overResult == 2) {
						sinfo = BasicAppUtil.get_StringFromAppRes(R.string.MSG_PSCNT_UPDNT);
					}
				}

				if (sinfo.length() >= 1) {
					tpnl_dlgs.showMsg(sinfo);
				}
			}
		}
	}

	public void do_ShowGmToolsPnl() {
		vpnl_gmtools.setVisibility(View.VISIBLE);
		btn_gm_more.setEnabled(false);
	}

	@Override
	public boolean is_InGmPlaying() {
		// True only for a seated self in a running game; it splits the buttons in onClick and
		// decides the surrender on exit.
		return mng_obj.isGmRunning() && mng_obj.isSelfPlayer();
	}

	@Override
	public void onClick(View v) {
		// Clicks are dropped while a dialog or the wait panel is open, and every accepted click
		// first closes the tools panel. The confirm button works in any state; the rest split by
		// is_InGmPlaying into game buttons and look-on or study buttons, so a button of the other
		// group does nothing.
		if (tpnl_dlgs.is_Showing() || tpnl_waitingif.is_Showing()) {
			return;
		}

		do_ClsGmToolsPnl();

		if (v == btn_gostn) {
			// Disabled at once so a second tap cannot confirm twice; set_ButtonsEnb enables it
			// again from canConfirmStone.
			btn_gostn.setEnabled(false);
			mng_obj.confirmStone();
		} else {
			if (is_InGmPlaying()) {
				if (v == btn_gm_surrend) {
					onSurrenderButton();
				} else {
					if (v == btn_gm_pass) {
						onPassButton();
					} else {
						if (v == btn_gm_apstf) {
							onStandOffButton();
						} else {
							if (v == btn_gm_more) {
								do_ShowGmToolsPnl();
							} else {
								if (v == btn_gm_bkfbtst) {
									onBackFightButton();
								} else {
									if (v == btn_gm_callmng) {
										SNMSendTrsBean.dSend_GmRmReqSysMngerJdg(getRm_num());
									}
								}
							}
						}
					}
				}
			} else {
				if (v == btn_lk_dstudy) {
					dBtn_QP_ToStudy();
				} else {
					if (v == btn_lk_dchgrm) {
						dBtn_Gm_ChangeRoom();
					} else {
						if (v == btn_lk_dsttrygo) {
							dBtn_QP_TrsPlayOrStop();
						} else {
							if (v == btn_lk_dstreturn) {
								dBtn_QP_ToReturnLkOn();
							} else {
								if (v == btn_lk_mvfst) {
									mng_obj.moveFirst();
								} else {
									if (v == btn_lk_mvprs) {
										mng_obj.movePrev();
									} else {
										if (v == btn_lk_mvnxt) {
											mng_obj.moveNext();
										} else {
											if (v == btn_lk_mvend) {
												mng_obj.moveEnd();
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		do_ClsGmToolsPnl();
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}

	@Override
	public void rmDoAction(int act, String[] param) {
		do_ClsGmToolsPnl();

		// act 10 enables confirmation, 3 is a forfeit (result, stoneColor), and 2 is a move
		// with five values. Values go through Integer.parseInt, so a non-numeric value throws
		// NumberFormatException out of this method.
		if (act == RMACT_GOSTN_Vir) {
			btn_gostn.setEnabled(true);
		} else if (act == RMACT_GSTPASS) {
			// A forfeit needs two values; with fewer, the action is dropped after the tools panel
			// closes.
			if (param == null || param.length < 2) return;
			sendForfeitMove(Integer.parseInt(param[0]), Integer.parseInt(param[1]));
		} else if (act == RMACT_GOSTN && param != null && param.length >= 5) {
			sendMoveAction(Integer.parseInt(param[0]), Integer.parseInt(param[1]),
					Integer.parseInt(param[2]), Integer.parseInt(param[3]),
					Integer.parseInt(param[4]));
		}
	}

	public void set_ButtonsEnb() {
		// Recomputes every button from controller and room state; the look-on controls for
		// changing room, exiting and returning are always enabled.
		btn_gostn.setEnabled(mng_obj.canConfirmStone());
		btn_lk_dchgrm.setEnabled(true);
		btn_lk_dextrm.setEnabled(true);
		btn_lk_dstreturn.setEnabled(true);

		// A seated self can always surrender and call a manager. Stand-off, pass and back-fight
		// need self's turn, plus fewer than 3 applications, canActNow, and canBackFight with the
		// failure count respectively.
		if (mng_obj.isSelfPlayer()) {
			boolean selfTurn = mng_obj.isSelfTurn();
			btn_gm_surrend.setEnabled(true);
			btn_gm_callmng.setEnabled(true);
			btn_gm_more.setEnabled(!vpnl_gmtools.isShown());
			btn_gm_aprgt.setEnabled(false);

			if (selfTurn) {
				btn_gm_apstf.setEnabled(prm_gm_stfapct >= 3 ? false : true);
			} else {
				btn_gm_apstf.setEnabled(false);
			}

			if (selfTurn) {
				btn_gm_pass.setEnabled(mng_obj.canActNow());
			} else {
				btn_gm_pass.setEnabled(false);
			}

			if (selfTurn) {
				btn_gm_bkfbtst.setEnabled(mng_obj.canBackFight(prm_gm_bkfbtstct));
			} else {
				btn_gm_bkfbtst.setEnabled(false);
			}
		} else {
			btn_gm_surrend.setEnabled(false);
			btn_gm_aprgt.setEnabled(false);
			btn_gm_apstf.setEnabled(false);
			btn_gm_callmng.setEnabled(false);
			btn_gm_more.setEnabled(false);
			btn_gm_pass.setEnabled(false);
			btn_gm_bkfbtst.setEnabled(false);
			do_ClsGmToolsPnl();

			// Onlookers: during play (status 3) study and replay navigation are on and ready is
			// off. After a game (4 or 5) ready is on unless self is already ready; in any other
			// phase only ready can be on.
			if (prm_gm_status == 3) {
				btn_lk_dready.setEnabled(false);
				btn_lk_dstudy.setEnabled(true);
				btn_lk_mvfst.setEnabled(true);
				btn_lk_mvprs.setEnabled(true);
				btn_lk_mvnxt.setEnabled(true);
				btn_lk_mvend.setEnabled(true);
				btn_lk_dsttrygo.setEnabled(mng_obj.canTryStudy());
			} else {
				if (prm_gm_status == 4 || prm_gm_status == 5) {
					btn_lk_dready.setEnabled(rmuser_IsRdy() ? false : true);
					btn_lk_dstudy.setEnabled(true);
					btn_lk_mvfst.setEnabled(true);
					btn_lk_mvprs.setEnabled(true);
					btn_lk_mvnxt.setEnabled(true);
					btn_lk_mvend.setEnabled(true);
					btn_lk_dsttrygo.setEnabled(mng_obj.canTryStudy());
				} else {
					btn_lk_dready.setEnabled(rmuser_IsRdy() ? false : true);
					btn_lk_dstudy.setEnabled(false);
					btn_lk_mvfst.setEnabled(false);
					btn_lk_mvprs.setEnabled(false);
					btn_lk_mvnxt.setEnabled(false);
					btn_lk_mvend.setEnabled(false);
					btn_lk_dsttrygo.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Rebuilds a room joined while a game runs or after it ended. Overlays close and ticking stops
	 * first. set_ButtonsEnb in finally runs on every exit path, and any exception is logged,
	 * leaving the room as far as it got.
	 */
	public void ini_RmInfo(int rmNum, String ownerId, String scrKind, String usFstId, String usFstAl, int usFstLev, int usFstScore, String usSctId, String usSctAl, int usSctLev, int usSctScore, boolean ifnaisq, boolean dsntctfst, boolean dsntctsct, int tmFst, int tmSct, int tmScFst, int tmScSct, int dsntctfst2, int dsntctsct2, int prmfstct, int prmsctct, int tmAll, int st, int mode, String extra, boolean tmAvd, int tmAll1, int countLimit, int secFst, int secSct, int prmbkct, boolean if_ba_b, ArrayList moveRecords, List rmUsers) {
		this.scrKind = scrKind;
		tpnl_dlgs.hideAll();
		tpnl_waitingif.do_HideFmAll();
		tpnl_avidlgs.do_HideFmAll();
		tpnl_usdisnet.set_Visible(false);

		setRm_num(rmNum);
		rmuser_Add(rmUsers);
		prm_gm_status = st;
		timerRunning = false;

		try {
			GmSettings.loadDefaultTimes(prm_gm_ruleif);
			prm_gm_ruleif.tmAll = tmAll1;
			prm_gm_ruleif.tmSec = secFst;
			prm_gm_ruleif.tmSct = secSct;
			prm_gm_ruleif.applyTo(prm_gm_tmfst);
			prm_gm_ruleif.applyTo(prm_gm_tmsct);

			// ifnaisq says whether the incoming first player is the local first slot. When it is
			// false, result modes 1 and 2 are exchanged and every per-player value goes to the
			// opposite slot; a player known to the user list takes that entry, otherwise the
			// fields passed in.
			orderNormal = ifnaisq;
			LocalUserTip tempUser1 = BasicAppUtil.get_UserInfo(usFstId);
			LocalUserTip tempUser2 = BasicAppUtil.get_UserInfo(usSctId);

			if (orderNormal) {
				if (tempUser1 == null) {
					prm_gm_usfst.setUserId(usFstId);
					prm_gm_usfst.setAlias(usFstAl);
					prm_gm_usfst.setLevel(usFstLev);
				} else {
					prm_gm_usfst.setUsTipInfo(tempUser1);
				}

				if (tempUser2 == null) {
					prm_gm_ussct.setUserId(usSctId);
					prm_gm_ussct.setAlias(usSctAl);
					prm_gm_ussct.setLevel(usSctLev);
				} else {
					prm_gm_ussct.setUsTipInfo(tempUser2);
				}

				tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(
						4, usFstAl, usFstLev));
				tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(
						4, usSctAl, usSctLev));

				prm_gm_tmfst.tm_remall = tmFst;
				prm_gm_tmfst.tm_remscount = tmScFst;
				prm_gm_tmsct.tm_remall = tmSct;
				prm_gm_tmsct.tm_remscount = tmScSct;
				this.prm_gm_dsntctfst = dsntctfst2;
				this.prm_gm_dsntctsct = dsntctsct2;
			} else {
				if (mode == 1) {
					mode = 2;
				} else if (mode == 2) {
					mode = 1;
				}

				if (tempUser2 == null) {
					prm_gm_usfst.setUserId(usSctId);
					prm_gm_usfst.setAlias(usSctAl);
					prm_gm_usfst.setLevel(usSctLev);
				} else {
					prm_gm_usfst.setUsTipInfo(tempUser2);
				}

				if (tempUser1 == null) {
					prm_gm_ussct.setUserId(usFstId);
					prm_gm_ussct.setAlias(usFstAl);
					prm_gm_ussct.setLevel(usFstLev);
				} else {
					prm_gm_ussct.setUsTipInfo(tempUser1);
				}

				tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(
						4, usSctAl, usSctLev));
				tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(
						4, usFstAl, usFstLev));

				prm_gm_tmfst.tm_remall = tmSct;
				prm_gm_tmfst.tm_remscount = tmScSct;
				prm_gm_tmsct.tm_remall = tmFst;
				prm_gm_tmsct.tm_remscount = tmScFst;
				this.prm_gm_dsntctfst = dsntctsct2;
				this.prm_gm_dsntctsct = dsntctfst2;
			}

			// A clock in count periods restarts its period at tm_scnd; the sent time is kept only
			// before count periods.
			if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
				prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
			}
			if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
				prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
			}

			boolean isLookOn = false;
			resultText = "";
			refreshRuleText();

			// Any status other than 3 is treated as a finished game: the result texts are shown
			// and the board opens in look-on mode.
			if (prm_gm_status != 3) {
				isLookOn = true;

				String[] results = buildResultTexts(mode, extra);
				resultText = results[2];
				if (results[1].length() > 0) {
					setRmInfo(results[1]);
				}
				setGmInfo(resultText, true);
			}

			// The controller rebuilds the board from the move records in local slot order.
			mng_obj.resumeGame(prm_gm_ruleif, prm_gm_usfst.getUserId(),
					prm_gm_ussct.getUserId(), if_ba_b, isLookOn, resultText,
					Stone.fromRecords(moveRecords));

			refreshTimeBar(true, false);
			refreshTimeBar(false, false);

			if (isLookOn) {
				showLookOnPanel();
				return;
			}

			// A seated self gets back its own stand-off count, chosen by the incoming id, and the
			// back-fight count; onlookers keep zero.
			this.prm_gm_stfapct = 0;
			this.prm_gm_bkfbtstct = 0;
			if (mng_obj.isSelfPlayer()) {
				showGmPanel();
				if (BasicAppUtil.is_UserSelf(usFstId)) {
					this.prm_gm_stfapct = prmfstct;
				} else {
					if (BasicAppUtil.is_UserSelf(usSctId)) {
						this.prm_gm_stfapct = prmsctct;
					}
				}
				this.prm_gm_bkfbtstct = prmbkct;
			} else {
				showLookOnPanel();
			}

			// A disconnected player is reported, and the method returns before the per-second task
			// below is scheduled.
			if (dsntctfst) {
				dGm_GmUsDisnet(usFstId, usFstAl);
				return;
			}
			if (dsntctsct) {
				dGm_GmUsDisnet(usSctId, usSctAl);
				return;
			}

			// The old task is cancelled before a new one starts so only one ticks.
			if (tickFuture != null) {
				tickFuture.cancel(true);
				tickFuture = null;
			}

			timerRunning = true;
			tickFuture = ThreadUtil.scheduleAtFixedRate(new CtGmTickRunner(this), 1L, 1L, TimeUnit.SECONDS);
		} catch (Exception ex) {
			Log.e("wzq-52000", ex.toString());
			return;
		} finally {
			set_ButtonsEnb();
		}
	}

	/**
	 * Room without a running game: status 1, slots filled from the user list or from the fields
	 * passed in, a room line of label : first VS second, and a waiting note, with both panels
	 * showing their clocks.
	 */
	public void ini_RmInfo_NoSt(int rmNum, String ownerId, String scrKind, String usFstId,
			String usFstAl, int usFstLev, int usFstScore, String usSctId, String usSctAl,
			int usSctLev, int usSctScore, int st, List rmUsers) {
		this.scrKind = scrKind;
		tpnl_dlgs.hideAll();
		tpnl_waitingif.do_HideFmAll();
		tpnl_avidlgs.do_HideFmAll();
		tpnl_usdisnet.set_Visible(false);
		setRm_num(rmNum);
		prm_gm_status = 1;

		rmuser_Add(rmUsers);
		LocalUserTip tempUser = BasicAppUtil.get_UserInfo(usFstId);
		if (tempUser != null) {
			prm_gm_usfst.setUsTipInfo(tempUser);
		} else {
			prm_gm_usfst.setUserId(usFstId);
			prm_gm_usfst.setAlias(usFstAl);
			prm_gm_usfst.setLevel(usFstLev);
		}

		tempUser = BasicAppUtil.get_UserInfo(usSctId);
		if (tempUser != null) {
			prm_gm_ussct.setUsTipInfo(tempUser);
		} else {
			prm_gm_ussct.setUserId(usSctId);
			prm_gm_ussct.setAlias(usSctAl);
			prm_gm_ussct.setLevel(usSctLev);
		}

		if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_yjcnt);
		String usInfoStr = BasicAppUtil.get_UserNkLv_Show(
				4, prm_gm_usfst);
		tpnl_usif_bk.setQPView(usInfoStr);
		if_rm = if_rm + " : " + usInfoStr + " VS ";

		usInfoStr = BasicAppUtil.get_UserNkLv_Show(
				4, prm_gm_ussct);
		tpnl_usif_wt.setQPView(usInfoStr);
		if_rm = if_rm + usInfoStr;

		setRmInfo(if_rm);
		if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_GASTNOBG);
		setGmInfo(if_gm, true);
		refreshTimedUsInfo();

		// A positive ready state opens the ready dialog on the game panel; otherwise the look-on
		// panel shows.
		if (st > 0) {
			dnRec_GmRdy(st, false);
		} else {
			showLookOnPanel();
			set_ButtonsEnb();
		}
	}

	@Override
	public void exitRm_AllMsg() {
		// A seated player of a running game surrenders before the base class leaves the room.
		if (is_InGmPlaying()) {
			GmNetSender.sendSurrenderVariant(getRm_num());
		}
		super.exitRm_AllMsg();
	}

	@Override
	public void exitRm_DoReleaseRes() {
		// Cancels the tick task and closes the overlays; any exception is swallowed, so release
		// never throws.
		try {
			if (tickFuture != null) {
				tickFuture.cancel(true);
				tickFuture = null;
			}
			tpnl_waitingif.do_HideFmAll();
			tpnl_dlgs.hideAll();
			tpnl_avidlgs.do_HideFmAll();
		} catch (Exception e) {
		}
	}

	@Override
	public String getGmUserId_Fst() {
		// A null slot gives an empty id.
		return prm_gm_usfst == null ? "" : prm_gm_usfst.getUserId();
	}

	@Override
	public String getGmUserId_Sct() {
		return prm_gm_ussct == null ? "" : prm_gm_ussct.getUserId();
	}
}
