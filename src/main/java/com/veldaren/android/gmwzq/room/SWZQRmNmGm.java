/*
 * Runs one room of a networked five-in-a-row game: it inflates the room layout, holds both
 * players' identities, clocks and rule settings, and turns server events (the dGm_* and dnRec_*
 * methods) and button taps into updates of a RenjuBoardController, the two seat panels, and
 * outgoing GmNetSender or SNMSendTrsBean messages. A game usually moves through pairing
 * (dGm_RecGmUsPair), rule consultation (showRuleConsultDlg, dlgRtn_GmConSult, dnRec_GmConSult), a
 * first-hand choice, dGm_Start, moves and clock ticks, and finally dGm_Over. The fields
 * prm_gm_status, timerActive and pendingDlgKind are shared by many handlers. Status picks the
 * panels and button states, timerActive gates the one-second ticker, and pendingDlgKind records
 * which paused state a closing notice has to resume.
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
import com.veldaren.android.baseapp.BasicGmConsule;
import com.veldaren.android.baseapp.BasicGmTmMnger;
import com.veldaren.android.baseapp.BasicGmUsRdyInfo;
import com.veldaren.android.baseapp.BasicStrUtil;
import com.veldaren.android.baseapp.frame.BetFrameView;
import com.veldaren.android.baseapp.frame.FmAviMngerSfc;
import com.veldaren.android.baseapp.frame.FmGmMsgIfShowMnger;
import com.veldaren.android.baseapp.frame.FmGmOpeMarkDef;
import com.veldaren.android.baseapp.frame.FmGmPnlMethod;
import com.veldaren.android.baseapp.frame.FmGmUsDisConnect;
import com.veldaren.android.baseapp.frame.GmRmUsIfPnlMnger;
import com.veldaren.android.baseapp.net.SNMSendTrsBean;
import com.veldaren.android.data.LocalUser;
import com.veldaren.android.data.LocalUserTip;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.gmwzq.R;
import com.veldaren.android.gmwzq.board.GmSettings;
import com.veldaren.android.gmwzq.board.GmState;
import com.veldaren.android.gmwzq.board.Stone;
import com.veldaren.android.gmwzq.board2.RenjuBoardController;
import com.veldaren.android.gmwzq.net.GmNetSender;
import com.veldaren.android.gmwzq.sview.SWZQBoardView;
import com.veldaren.android.gmwzq.util.ConsultDialogManager;
import com.veldaren.android.gmwzq.util.TSSWZQDrawUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The room is its own click listener, touch listener and FmGmPnlMethod target, so the dialog
 * managers built in initRmView hand their results back through doFmMethod, and every button routes
 * through onClick.
 */
public class SWZQRmNmGm extends BasicGameRmSfc implements View.OnClickListener, View.OnTouchListener, FmGmPnlMethod {

    /**
     * Headline of the last result, taken from index 2 of buildResultStrings. It is reset to an
     * empty string whenever a game starts or is restored, and is passed to the board controller's
     * loadGame.
     */
    private String gmResultText;
    /**
     * Stays null when initRmView finds no main activity, which is why rmuser_Add checks it for
     * null before use.
     */
    public RenjuBoardController mng_obj;
    public FmAviMngerSfc tpnl_avidlgs;
    public ConsultDialogManager tpnl_dlgs;
    public FmGmUsDisConnect tpnl_usdisnet;
    public GmRmUsIfPnlMnger tpnl_usif_bk;
    public GmRmUsIfPnlMnger tpnl_usif_wt;
    public FmGmMsgIfShowMnger tpnl_waitingif;
    public String if_gm;
    public String if_rm;
    public TextView txv_gmif;
    public TextView txv_rmif;
    /**
     * Number of failed back-forbidden claims made by the local player in this game. doBackFbtst
     * increments it, dGm_Start zeroes it, a reconnect restores it from the server, and
     * set_ButtonsEnb passes it to canBackForbidden.
     */
    public int prm_gm_bkfbtstct;
    /**
     * Disconnect counters for the first and second player. dGm_GmUsDisnet and dGm_Start increment
     * them, and dGm_Start zeroes both before counting.
     */
    public int prm_gm_dsntctfst;
    public int prm_gm_dsntctsct;
    /**
     * Working rule set for the room. Consultation, game start and restores all rewrite it, and
     * applyTo copies its time settings into both clocks.
     */
    public GmSettings prm_gm_ruleif;
    /**
     * Clocks of the first and second player, drawn on the black and white panels. tm_remall is the
     * running seconds count, tm_remscount the periods left, and tm_scnd the value tm_remall is
     * reset to each time a period is consumed.
     */
    public BasicGmTmMnger prm_gm_tmfst;
    public BasicGmTmMnger prm_gm_tmsct;
    /**
     * Regret requests still allowed. dGm_Start sets it from rule.regCount, and doAppRegret
     * decrements it when a request is sent.
     */
    public int prm_gm_regtct;
    /**
     * Draw (standoff) applications made in this game. doStandoffApply counts them, and both
     * doAppStandoff and set_ButtonsEnb stop further requests once it reaches 3.
     */
    public int prm_gm_stfapct;
    /**
     * Room phase. This class assigns 1 on plain entry and pairing, 3 in dGm_Start and
     * ini_RmInfo_BkToGm, and 4 in dGm_Over. ini_RmInfo copies the server's value and treats 4 and
     * 5 alike as a finished game.
     */
    public int prm_gm_status;
    /**
     * First and second player of the current game, shown on the black and white panels. Their ids
     * decide which clock a server move updates.
     */
    public LocalUserTip prm_gm_usfst;
    public LocalUserTip prm_gm_ussct;
    /**
     * Room owner and challenger ids from the server, independent of which colour each one plays.
     */
    public String prm_ownerid;
    public String prm_chgid;
    public Button btn_gm_pass;
    public Button btn_gm_bkfbtst;
    public Button btn_gm_callmng;
    public Button btn_gm_aprgt;
    public Button btn_gm_surrend;
    public Button btn_gm_apstf;
    public Button btn_gm_more;
    public Button btn_gostn;
    public Button btn_lk_dready;
    public Button btn_lk_dstudy;
    public Button btn_lk_dchgrm;
    public Button btn_lk_dsttrygo;
    public Button btn_lk_dstreturn;
    public Button btn_lk_dextrm;
    public Button btn_lk_mvfst;
    public Button btn_lk_mvprs;
    public Button btn_lk_mvnxt;
    public Button btn_lk_mvend;
    public View vpnl_gmusif;
    public View vpnl_lookon;
    public View vpnl_gmope;
    public View vpnl_gmtools;
    public View vpnl_lkstudy;
    public View view_gm = null;
    public View view_dlgs = null;
    public View view_waitif = null;
    public View view_avi = null;
    public View vpnl_rmiftitle;
    /**
     * Set just before each showQuery call. doFmMethod uses it to decide which handler receives the
     * yes/no answer, so a later query overwrites the routing of an earlier one.
     */
    public int querydlg_type = 0;
    /**
     * The single scheduled ticker. Each of the three places that schedule one cancels the previous
     * future first, and dGm_Over and exitRm_DoReleaseRes cancel it as well.
     */
    private ScheduledFuture<?> timerFuture;

    /**
     * Package-private gate checked by dGTm_TmCal. Clearing it pauses both clocks while the
     * scheduled ticker keeps firing, so a pause and a resume need no rescheduling.
     */
    boolean timerActive = false;
    /**
     * Resource text that showGmRoundMsg puts in front of the stone index. It stays null if
     * initRmView skipped the panel setup.
     */
    private String stoneIdxPrefix;
    /**
     * Set by dGm_Over only for a local player and consumed once by showReGameDlg, so the end of
     * the result animation and the fallback path cannot both open the rematch question.
     */
    private boolean pendingReGame = false;
    /**
     * 0 means no pending notice. 1 is set by dGm_Rec_GmUsReAsign, 2 by the del52 branch of
     * dGm_GoStn_Other, and 3 by its sixth-move branch. On OPE_MSGDLG, doFmMethod calls the
     * matching close handler, which resets this field to 0 and resumes the timers.
     * dGm_RecGmRwdInfo sets 0 so that closing the reward notice resumes nothing.
     */
    private int pendingDlgKind = 0;

    /**
     * Creates the clocks, rule object and player tips before anything else, so later server events
     * always find them non-null. It then builds the views, sets the room type and game kind, and
     * registers the local user.
     */
    public SWZQRmNmGm() {
        prm_gm_tmfst = new BasicGmTmMnger();
        prm_gm_tmsct = new BasicGmTmMnger();
        prm_gm_ruleif = new GmSettings();
        prm_gm_usfst = new LocalUserTip();
        prm_gm_ussct = new LocalUserTip();
        prm_gm_bkfbtstct = 0;

        initRmView();
        setRm_type(ROOM_GAME);
        setRm_gmtp(4);
        rmuser_Add_Self();
    }

    /*
     * 初始化视图
     */
    private void initRmView() {
        // All view wiring depends on the main activity. Without one, rmview, mng_obj and every
        // panel and button field stay null.
        BasicActivity acm = BasicApplication.getInstance().getMainActivity();
        if (acm != null) {
            Resources baseAppRes = acm.getResources();
            LayoutInflater gLI = (LayoutInflater) acm.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rmview = gLI.inflate(R.layout.gmrmnmgm, null);
            view_gm = rmview.findViewById(R.id.rmreal);
            view_dlgs = rmview.findViewById(R.id.rmfmdlgs);
            view_waitif = rmview.findViewById(R.id.rmfmmsgs);
            view_avi = rmview.findViewById(R.id.rmavdlgs);

            // The board view is wrapped by RenjuBoardController, which later receives game state
            // through loadGame and startGame and answers the turn and side queries used across
            // this class.
            SWZQBoardView cbbv = (SWZQBoardView) view_gm.findViewById(R.id.sWZQBoardView);
            mng_obj = new RenjuBoardController(this, cbbv);

            tpnl_dlgs = new ConsultDialogManager(view_dlgs, this);
            tpnl_waitingif = new FmGmMsgIfShowMnger(view_waitif);
            tpnl_avidlgs = new FmAviMngerSfc(view_avi, this);

            vpnl_rmiftitle = view_gm.findViewById(R.id.rmiftitlepnl);
            txv_rmif = (TextView) view_gm.findViewById(R.id.rmiftextview);
            txv_gmif = (TextView) view_gm.findViewById(R.id.gmiftextview);
            vpnl_gmtools = view_gm.findViewById(R.id.gmtoolspnl2);

            View gmc_pnl = view_gm.findViewById(R.id.gmusallifpnl);
            // The seat panels, all buttons and all listeners are created only when the combined
            // user-info panel exists. Otherwise those fields stay null.
            if (gmc_pnl != null) {
                View disc_pnl = gmc_pnl.findViewById(R.id.gmusdisconnectpnl);
                tpnl_usdisnet = new FmGmUsDisConnect(disc_pnl, this);
                tpnl_usdisnet.set_Visible(false);

                vpnl_gmusif = gmc_pnl.findViewById(R.id.gmusifshowpnl);
                View usif_bk = vpnl_gmusif.findViewById(R.id.usifpnlfst);
                // Each seat panel is built with its own stone image, so the black panel always
                // stands for the first player and the white one for the second.
                tpnl_usif_bk = new GmRmUsIfPnlMnger(usif_bk, TSSWZQDrawUtils.getWZQImg_UsIfStn_F());

                View usif_wt = vpnl_gmusif.findViewById(R.id.usifpnlsec);
                tpnl_usif_wt = new GmRmUsIfPnlMnger(usif_wt, TSSWZQDrawUtils.getWZQImg_UsIfStn_S());

                View sbtm = view_gm.findViewById(R.id.nmrmbtmallpnl);

                vpnl_gmope = sbtm.findViewById(R.id.gmpnl);
                vpnl_lookon = sbtm.findViewById(R.id.nmpnl);
                vpnl_lkstudy = sbtm.findViewById(R.id.lkstudypnl);

                // The ids btmbtn1 to btmbtn4 occur in both vpnl_gmope and vpnl_lookon. Looking
                // them up on different parents gives separate player buttons and spectator
                // buttons.
                btn_gostn = (Button) vpnl_gmusif.findViewById(R.id.gostnok);
                btn_gm_surrend = (Button) vpnl_gmope.findViewById(R.id.btmbtn1);
                btn_gm_pass = (Button) vpnl_gmope.findViewById(R.id.btmbtn2);
                btn_gm_apstf = (Button) vpnl_gmope.findViewById(R.id.btmbtn3);
                btn_gm_more = (Button) vpnl_gmope.findViewById(R.id.btmbtn4);
                btn_gm_aprgt = (Button) vpnl_gmtools.findViewById(R.id.gmms1);
                btn_gm_bkfbtst = (Button) vpnl_gmtools.findViewById(R.id.gmms2);
                btn_gm_callmng = (Button) vpnl_gmtools.findViewById(R.id.gmms3);

                btn_gm_surrend.setText(baseAppRes.getString(R.string.gm_apsud));
                btn_gm_pass.setText("PASS");
                btn_gm_apstf.setText(baseAppRes.getString(R.string.gm_apstf));
                btn_gm_more.setText(baseAppRes.getString(R.string.cap_gm_more));
                btn_gm_aprgt.setText(baseAppRes.getString(R.string.gm_apptoreg));
                btn_gm_bkfbtst.setText(baseAppRes.getString(R.string.WZQ_BKGOFBT));
                btn_gm_callmng.setText(baseAppRes.getString(R.string.gm_apcall_mnger));

                btn_lk_dready = (Button) vpnl_lookon.findViewById(R.id.btmbtn1);
                btn_lk_dstudy = (Button) vpnl_lookon.findViewById(R.id.btmbtn2);
                btn_lk_dchgrm = (Button) vpnl_lookon.findViewById(R.id.btmbtn3);
                btn_lk_dextrm = (Button) vpnl_lookon.findViewById(R.id.btmbtn4);

                btn_lk_dready.setText(baseAppRes.getString(R.string.gm_btn_ready));
                btn_lk_dstudy.setText(baseAppRes.getString(R.string.gm_btn_study));
                btn_lk_dchgrm.setText(baseAppRes.getString(R.string.gm_btn_chgrm));
                btn_lk_dextrm.setText(baseAppRes.getString(R.string.gm_btn_exittrm));

                // The exit button is hidden but still gets a listener, and set_ButtonsEnb keeps
                // enabling it.
                btn_lk_dextrm.setVisibility(View.GONE);

                btn_lk_mvfst = (Button) vpnl_lkstudy.findViewById(R.id.btnmvfst);
                btn_lk_mvprs = (Button) vpnl_lkstudy.findViewById(R.id.btnmvpres);
                btn_lk_mvnxt = (Button) vpnl_lkstudy.findViewById(R.id.btnmvnxt);
                btn_lk_mvend = (Button) vpnl_lkstudy.findViewById(R.id.btnmvend);
                btn_lk_dsttrygo = (Button) vpnl_lkstudy.findViewById(R.id.stbtn1);
                btn_lk_dstreturn = (Button) vpnl_lkstudy.findViewById(R.id.stbtn2);

                btn_lk_dsttrygo.setText(baseAppRes.getString(R.string.lkon_trystudy));
                btn_lk_dstreturn.setText(baseAppRes.getString(R.string.cap_gm_return));

                // Every button shares this listener, and onClick tells them apart by object
                // identity.
                btn_gostn.setOnClickListener(this);
                btn_gm_surrend.setOnClickListener(this);
                btn_gm_pass.setOnClickListener(this);
                btn_gm_apstf.setOnClickListener(this);
                btn_gm_more.setOnClickListener(this);
                btn_gm_aprgt.setOnClickListener(this);
                btn_gm_bkfbtst.setOnClickListener(this);
                btn_gm_callmng.setOnClickListener(this);

                btn_lk_dready.setOnClickListener(this);
                btn_lk_dstudy.setOnClickListener(this);
                btn_lk_dchgrm.setOnClickListener(this);
                btn_lk_dextrm.setOnClickListener(this);

                btn_lk_mvfst.setOnClickListener(this);
                btn_lk_mvprs.setOnClickListener(this);
                btn_lk_mvnxt.setOnClickListener(this);
                btn_lk_mvend.setOnClickListener(this);
                btn_lk_dsttrygo.setOnClickListener(this);
                btn_lk_dstreturn.setOnClickListener(this);

                // Any touch on the room view closes the tools panel through onTouch, which returns
                // false so the touch still reaches other handlers.
                view_gm.setOnTouchListener(this);

                stoneIdxPrefix = baseAppRes.getString(R.string.MSG_GMNT_STNIDX1);
                rm_bet_view = (BetFrameView) view_gm.findViewById(R.id.gmbetframe);
            }
        }//if(acm != null)
    }

    /**
     * Entry with no game in progress. It clears every overlay, sets status 1, puts the local user
     * on the black panel and clears the white one.
     */
    public void ini_RmInfo(int rmid) {
        tpnl_dlgs.hideAll();
        tpnl_waitingif.do_HideFmAll();
        tpnl_avidlgs.do_HideFmAll();
        tpnl_usdisnet.set_Visible(false);

        setRm_num(rmid);
        prm_gm_status = 1;

        LocalUser pglu = BasicAppUtil.get_User_Self();
        if (pglu != null) {
            prm_ownerid = pglu.getUserId();
            tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
            tpnl_usif_bk.setUs_UsId(prm_ownerid);
        }

        // The white seat is blanked with empty strings, which rmuser_Add and rmuser_Del later read
        // as an empty seat.
        tpnl_usif_wt.setQPView("");
        tpnl_usif_wt.setUs_UsId("");

        showLookOnPanel();
        set_ButtonsEnb();
        rmInfoText(BasicAppUtil.get_StringFromAppRes(R.string.msg_gmrdy_ntmsg));
    }

    public void ini_RmInfo(
            int rmid,
            int tgmstatus,
            String owid,
            String chgid,
            String gmtitle,
            String fstname,
            int fstlv,
            String sctname,
            int sctlv,
            boolean ismeabk,
            int tmfstall,
            int tmsctall,
            int tmfstao,
            int tmsctao,
            int tmfstroc,
            int tmsctroc,
            boolean rocinbk,
            String pastlegstr,
            BasicGmConsule gmrule,
            List glist,
            ArrayList rankrL,
            ArrayList pplL) {
        // The finally block runs on every exit, including the early returns below and any caught
        // exception, so the local user is always re-added and the look-on panel and button states
        // are refreshed.
        try {
            LocalUser pglu = BasicAppUtil.get_User_Self();
            if (pglu == null) {
                return;
            }

            // Guests are never placed on a seat by this method.
            boolean issaf = BasicAppUtil.is_Self_Guest();
            //关闭全部对话框
            tpnl_dlgs.hideAll();
            tpnl_waitingif.do_HideFmAll();
            tpnl_avidlgs.do_HideFmAll();
            tpnl_usdisnet.set_Visible(false);

            setRm_num(rmid);

            prm_gm_status = tgmstatus;
            prm_ownerid = owid;
            prm_chgid = chgid;
            // The ticker stays gated off until the status 3 branch decides whether both players
            // are present.
            timerActive = false;

            boolean meOnBk = false;
            // For any status other than 3, 4 or 5, only the seats and the user list are filled. No
            // rules, clocks or board are loaded.
            if (prm_gm_status != 3 && prm_gm_status != 4 && prm_gm_status != 5) {
                rmInfoText(BasicAppUtil.get_StringFromAppRes(R.string.msg_gmrdy_ntmsg));

                LocalUserTip pglt = BasicAppUtil.get_UserInfo(prm_ownerid);
                // With no owner info, a non-guest local user is shown on the black seat. meOnBk
                // then keeps the local user off the white seat as well.
                if (pglt == null) {
                    if (!issaf) {
                        tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                        tpnl_usif_bk.setUs_UsId(pglu.getUserId());
                        meOnBk = true;
                    }
                } else {
                    tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
                    tpnl_usif_bk.setUs_UsId(owid);
                }

                LocalUserTip pglt2 = BasicAppUtil.get_UserInfo(prm_chgid);
                if (pglt2 == null && !meOnBk) {
                    if (!issaf) {
                        tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                        tpnl_usif_wt.setUs_UsId(pglu.getUserId());
                    }
                } else if (pglt2 != null) {
                    tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt2));
                    tpnl_usif_wt.setUs_UsId(prm_chgid);
                }

                if (glist != null) {
                    rmuser_Add(glist);
                }
                return;
            }

            if (glist != null) {
                rmuser_Add(glist);
            }

            // Clearing inRdSct stops a leftover rematch flag from sending the next pairing down
            // the consult-on-pair path in dGm_RecGmUsPair.
            prm_gm_ruleif.loadFrom(gmrule);
            prm_gm_ruleif.inRdSct = false;
            prm_gm_ruleif.applyTo(prm_gm_tmfst);
            prm_gm_ruleif.applyTo(prm_gm_tmsct);

            // Server totals override the defaults from applyTo. Once a period has been used, the
            // period length wins: with tm_scount 3, a reported remscount of 2 and tm_scnd 30,
            // tm_remall becomes 30 whatever tmfstall was. A reported remscount of 3 keeps
            // tmfstall.
            prm_gm_tmfst.tm_remall = tmfstall;
            prm_gm_tmfst.tm_remscount = tmfstao;
            prm_gm_tmsct.tm_remall = tmsctall;
            prm_gm_tmsct.tm_remscount = tmsctao;

            if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
                prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
            }

            if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
                prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
            }

            LocalUserTip pglt = BasicAppUtil.get_UserInfo(prm_ownerid);
            LocalUserTip pglt2 = BasicAppUtil.get_UserInfo(prm_chgid);

            String fname, sname;
            // When ismeabk is true, the owner is the first player on the black panel and the
            // challenger the second. Otherwise the two are reversed. fname and sname carry this
            // order into loadGame.
            if (ismeabk) {
                fname = prm_ownerid;
                sname = prm_chgid;

                prm_gm_usfst.setUsTipInfo(pglt);
                prm_gm_ussct.setUsTipInfo(pglt2);
                prm_gm_usfst.setUserId(prm_ownerid);
                prm_gm_ussct.setUserId(prm_chgid);
            } else {
                fname = prm_chgid;
                sname = prm_ownerid;

                prm_gm_usfst.setUsTipInfo(pglt2);
                prm_gm_ussct.setUsTipInfo(pglt);
                prm_gm_usfst.setUserId(prm_chgid);
                prm_gm_ussct.setUserId(prm_ownerid);
            }

            prm_gm_usfst.setAlias(fstname);
            prm_gm_usfst.setLevel(fstlv);
            prm_gm_ussct.setAlias(sctname);
            prm_gm_ussct.setLevel(sctlv);

            // Panel labels come from the names and levels in the snapshot, not from cached user
            // info.
            String bknc = BasicAppUtil.get_UserNkLv_Show(4, fstname, fstlv);
            String wtnc = BasicAppUtil.get_UserNkLv_Show(4, sctname, sctlv);
            tpnl_usif_bk.setQPView(bknc);
            tpnl_usif_bk.setUs_UsId(fname);
            tpnl_usif_wt.setQPView(wtnc);
            tpnl_usif_wt.setUs_UsId(sname);

            boolean concludedLoad = false;
            gmResultText = "";
            // Status 4 or 5 means a finished game. Its result strings come from pastlegstr, and
            // concludedLoad tells loadGame the game is over.
            if (prm_gm_status == 4 || prm_gm_status == 5) {
                concludedLoad = true;
                String[] rsd = buildResultStrings(pastlegstr);

                gmResultText = rsd[2];
                if (rsd[1].length() > 0) {
                    rmInfoText(rsd[1]);
                }
                showGmInfoText(gmResultText, true);
                // The versus line is built only when both labels are non-empty. gmType 1 picks one
                // heading string and any other value the other.
                if (bknc.length() > 0 && wtnc.length() > 0) {
                    if (prm_gm_ruleif.gmType == 1) {
                        if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_grdtp_nt);
                    } else {
                        if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_frdtp_nt);
                    }
                    if_rm += " : ";
                    if_rm += bknc;
                    if_rm += " " + "VS" + " ";
                    if_rm += wtnc;
                    rmInfoText(if_rm);
                }
            } else {
                updateRuleInfoText();
            }

            // The board is rebuilt from the move records in rankrL, with the side order fixed
            // above.
            mng_obj.loadGame(
                    prm_gm_ruleif,
                    fname,
                    sname,
                    rocinbk,
                    concludedLoad,
                    gmResultText,
                    Stone.fromRecords(rankrL));

            // Only status 3 gets the round message, unfocused clocks and a new ticker. For other
            // statuses the game-info line is hidden by passing an empty string.
            if (prm_gm_status != 3) {
                showGmInfoText("", false);
            } else {
                showGmRoundMsg();
                refreshTimePanel(true, false);
                refreshTimePanel(false, false);

                if (timerFuture != null) {
                    timerFuture.cancel(true);
                    timerFuture = null;
                }

                // Only the first absent player is reported, and the name is chosen by ismeabk to
                // match the seat. In these two branches no ticker is scheduled and timerActive
                // stays false.
                if (rmuser_Info(owid) == null) {
                    dGm_GmUsDisnet(owid, (ismeabk) ? (fstname) : (sctname));
                } else if (rmuser_Info(chgid) == null) {
                    dGm_GmUsDisnet(chgid, (ismeabk) ? (sctname) : (fstname));
                } else {
                    timerActive = true;
                    timerFuture = ThreadUtil.scheduleAtFixedRate(new NmGmTickRunner(this), 1L, 1L, TimeUnit.SECONDS);
                }
            }//if != 3
        }
        catch(Exception ew)
        {
            // The exception is logged and swallowed, and the finally block still runs.
            Log.e("WZQ-50102", ew.toString());
        }
        finally {
            rmuser_Add_Self();
            showLookOnPanel();
            set_ButtonsEnb();
        }//try for finally
    }

    /**
     * Entry for a freshly paired room. Both users are added to the list and marked unready, and
     * status returns to 1.
     */
    public void ini_RmInfo(int rmid, boolean inwt, String owid, String chgid) {
        String pgid = BasicAppUtil.get_Self_UserId();
        if (pgid.equals(owid) || pgid.equals(chgid)) {
            BasicAppUtil.doCnlReady_NmGm();
        }

        BasicAppUtil.doCnlReady_NmGm();

        //关闭全部对话框
        tpnl_dlgs.hideAll();
        tpnl_waitingif.do_HideFmAll();
        tpnl_avidlgs.do_HideFmAll();
        tpnl_usdisnet.set_Visible(false);

        setRm_num(rmid);

        prm_gm_status = 1;
        prm_ownerid = owid;
        prm_chgid = chgid;

        rmuser_Add(owid);
        rmuser_Add(chgid);
        rmuser_DoRdy(owid, false);
        rmuser_DoRdy(chgid, false);

        String trs = "";
        tpnl_usif_bk.setUs_UsId(owid);
        tpnl_usif_wt.setUs_UsId(chgid);

        // If the local user is the owner, the white panel shows the challenger and inwt decides
        // between closing the current dialog and opening a type 2 consultation. Otherwise the
        // black panel shows the owner and the local user sits on white.
        if (BasicAppUtil.is_UserSelf(owid)) {
            LocalUserTip pglt = BasicAppUtil.get_UserInfo(chgid);
            tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));

            tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, BasicAppUtil.get_User_Self()));
            if (pglt != null){
                trs += "VS" + " " + BasicAppUtil.get_UserIfShow(4, pglt);
            }

            if (inwt) {
                hideCurDialog();
            } else {
                showRuleConsultDlg(2);
            }
        } else {
            LocalUserTip pglt = BasicAppUtil.get_UserInfo(owid);

            tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));

            tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, BasicAppUtil.get_User_Self()));
            if (pglt != null){
                trs += "VS" + " " + BasicAppUtil.get_UserIfShow(4, pglt);
            }
        }

        // When the opponent's info is missing, trs stays empty and do_ShowRmInfo hides the room
        // line.
        rmInfoText(trs);

        showLookOnPanel();
        set_ButtonsEnb();
        // This comes after set_ButtonsEnb because, for status 1, set_ButtonsEnb would enable the
        // ready button whenever the local user is not ready.
        btn_lk_dready.setEnabled(false);
    }

    /*
     * 回到进行中的游戏
     */
    public void ini_RmInfo_BkToGm(
            int rmid,
            int tmfstall,
            int tmsctall,
            int tmfstao,
            int tmsctao,
            String owid,
            String chgid,
            boolean inwt,
            int regtct,
            int stfct,
            int bkfct,
            boolean inbksd,
            BasicGmConsule gmrule,
            ArrayList tL,
            List nmItemL) {

        //关闭全部对话框
        tpnl_dlgs.hideAll();
        // Rejoins a game already in progress after the local user reconnects. It rebuilds players,
        // clocks, counters and the board from the server's values, restarts the ticker and shows a
        // prompt for the current stone index.
        tpnl_waitingif.do_HideFmAll();
        tpnl_avidlgs.do_HideFmAll();
        tpnl_usdisnet.set_Visible(false);

        setRm_num(rmid);

        prm_ownerid = owid;
        prm_chgid = chgid;

        if (nmItemL != null ) {
            rmuser_Add(nmItemL);
        }

        String fname, sname;
        // Trace: with inwt true, fname is chgid and sname is owid. prm_gm_usfst then gets sname
        // (the owner) and prm_gm_ussct gets the challenger, and loadGame receives sname before
        // fname.
        if (inwt) {
            fname = chgid;
            sname = owid;
        } else {
            fname = owid;
            sname = chgid;
        }


        //同步玩家ID和玩家信息
        LocalUserTip pglt = BasicAppUtil.get_UserInfo(sname);
        LocalUserTip pglt2 = BasicAppUtil.get_UserInfo(fname);
        prm_gm_usfst.setUsTipInfo(pglt);
        prm_gm_ussct.setUsTipInfo(pglt2);
        prm_gm_usfst.setUserId(sname);
        prm_gm_ussct.setUserId(fname);

        timerActive = false;

        prm_gm_ruleif.loadFrom(gmrule);
        prm_gm_ruleif.inRdSct = false;
        prm_gm_ruleif.applyTo(prm_gm_tmfst);
        prm_gm_ruleif.applyTo(prm_gm_tmsct);

        // The same clock rule as in ini_RmInfo: a used period forces tm_remall to tm_scnd,
        // otherwise the reported total is kept.
        prm_gm_tmfst.tm_remscount = tmfstao;
        prm_gm_tmsct.tm_remscount = tmsctao;

        if (prm_gm_tmfst.tm_scount != tmfstao) {
            prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
        } else {
            prm_gm_tmfst.tm_remall = tmfstall;
        }

        if (prm_gm_tmsct.tm_scount != tmsctao) {
            prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
        } else {
            prm_gm_tmsct.tm_remall = tmsctall;
        }

        // Status and counters are restored before loadGame so that set_ButtonsEnb and the round
        // message see the resumed game.
        prm_gm_status = 3;
        prm_gm_stfapct = stfct;
        prm_gm_regtct = regtct;
        gmResultText = "";
        prm_gm_bkfbtstct = bkfct;

        mng_obj.loadGame(prm_gm_ruleif, sname, fname, inbksd, false, gmResultText, Stone.fromRecords(tL));

        updateRuleInfoText();
        refreshTimePanel(true, false);
        refreshTimePanel(false, false);
        showGmInfo("");
        showGmOpePanel();

        // The old future is cancelled before a new one is scheduled (1 second delay, 1 second
        // period), so two tickers never run at once.
        if (timerFuture != null) {
            timerFuture.cancel(true);
            timerFuture = null;
        }

        timerActive = true;
        timerFuture = ThreadUtil.scheduleAtFixedRate(new NmGmTickRunner(this), 1L, 1L, TimeUnit.SECONDS);

        set_ButtonsEnb();
        showGmRoundMsg();

        // A prompt appears only when it is the local player's active turn in confirm mode. Stone
        // index values 1, 2, 4 or 5, and 6 each select a string, and other values show none.
        if (mng_obj.isSelfPlayer()) {
            if (mng_obj.turnActive && mng_obj.isConfirmMode()) {
                int rstp = mng_obj.getStoneIndex();
                if (rstp == 1) {
                    showGmInfoText(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMSTART_NT_F), true);
                } else if (rstp == 2){
                    showGmInfoText(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMSTART_NT_F2), true);
                } else if (rstp == 4 || rstp == 5) {
                    showGmInfoText(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMDEL52NT_F3), true);
                } else if (rstp == 6) {
                    showGmInfoText(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMDEL52NT_S), true);
                }
            }
        }
    }

    /**
     * Guests are asked to register. Others see the wait panel, the change-room request is sent,
     * and the room is left without exit messages.
     */
    public void dBtn_Gm_ChangeRoom() {
        if (BasicAppUtil.is_Self_Guest()) {
            BasicApplication.getInstance().getMainActivity().askRegister();
        } else {
            tpnl_waitingif.doShow_WaitPnl();
            SNMSendTrsBean.dSend_GmRmDoChangeRoom(getRm_num());
            exitRm_NoMsg();
        }
    }

    /**
     * The ready button is disabled at once. The request is sent only outside a game and when the
     * local user is not already ready, so a second tap sends nothing.
     */
    public void dBtn_Gm_DoRdy() {
        if (BasicAppUtil.is_Self_Guest()) {
            BasicApplication.getInstance().getMainActivity().askRegister();
        } else {
            btn_lk_dready.setEnabled(false);
            if (!mng_obj.isGaming() && !rmuser_IsRdy()) {
                SNMSendTrsBean.dSend_GmRmDoReadyOrCancel(getRm_num(), true);
            }
        }
    }

    /**
     * Hands the board back to look-on mode, then restores the look-on panel and its button states.
     */
    public void dBtn_QP_ToReturnLkOn() {
        mng_obj.returnToLookOn();
        showLookOnPanel();
        set_ButtonsEnb();
    }

    /**
     * Resets the try button label, so the study panel always opens in the not-trying state.
     */
    public void dBtn_QP_ToStudy() {
        btn_lk_dsttrygo.setText(BasicAppUtil.get_StringFromAppRes(R.string.lkon_trystudy));
        showStudyPanel();
    }

    /**
     * A three-way toggle. With forbidden checking off the try button is just disabled. While
     * trying, it stops and restores the label. Otherwise a try starts only at the start or end of
     * the study and only if startTryPlay succeeds.
     */
    public void dBtn_QP_TrsPlayOrStop() {
        if (!mng_obj.isForbiddenEnabled()) {
            btn_lk_dsttrygo.setEnabled(false);
        } else if (mng_obj.isTrying()) {
            mng_obj.stopTry();
            btn_lk_dsttrygo.setText(BasicAppUtil.get_StringFromAppRes(R.string.lkon_trystudy));
        } else if ((mng_obj.isStudyAtStart() || mng_obj.isStudyAtEnd()) && mng_obj.startTryPlay()) {
            btn_lk_dsttrygo.setText(BasicAppUtil.get_StringFromAppRes(R.string.lkon_tryovstdy));
        }
    }

    /**
     * No-op while timerActive is false. blackToMove picks which clock to run, so only the side to
     * move loses time.
     */
    public void dGTm_TmCal() {
        if (timerActive) {
            if (mng_obj.blackToMove) {
                tickFirstTimer();
            } else {
                tickSecondTimer();
            }
        }
    }

    /**
     * Acts only while the local user is playing. Timers are paused before the surrender is sent
     * through doSurrenderAnswer.
     */
    @Override
    public void dGm_DoSurrend() {
        if (is_InGmPlaying()) {
            suspendGmTimers();
            doSurrenderAnswer(true);
        }
    }

    /*
     * 玩家在房间内掉线
     */
    @Override
    public void dGm_GmUsDisnet(String us_id, String us_name) {
        // Has effect only during a game. The user is removed from the room list, the clocks stop,
        // and a local player's board is marked resigned and paused until dGm_RecGmUsCmBack clears
        // the flag.
        if (mng_obj.isGaming()) {
            rmuser_Del(us_id);

            // Any id that does not match the first player counts against the second.
            if (us_id.equals(prm_gm_usfst.getUserId())) {
                prm_gm_dsntctfst++;
            } else {
                prm_gm_dsntctsct++;
            }

            String usalias;
            // The alias falls back to the id when the name is empty, so the notice always names
            // someone.
            if (us_name.length() > 0) {
                usalias = "【" + us_name + "】";
            } else {
                usalias = "【" + us_id + "】";
            }

            String trs = BasicAppUtil.get_StringFromAppRes(R.string.gm_nt_usdisnet, new Object[]{usalias});
            tpnl_usdisnet.doShow(trs);

            //停掉计时器
            timerActive = false;

            if (mng_obj.isSelfPlayer()) {
                mng_obj.resigned = true;
                suspendGmTimers();
            }
        }//if
    }

    /*
     * @param us_id String
     * @param tm_remall int,对方剩余总时间
     * @param tm_remscount int,对方剩余读秒
     */
    public void dGm_GoDel52_Other(String us_id, int tm_remall, int tm_remscount, int stnidx) {
        // The server echo of the local user's own move is ignored. Only the other side's message
        // updates a clock.
        if (!BasicAppUtil.is_UserSelf(us_id)) {
            timerActive = false;
            dGTm_OtherTmOut_Stop();

            // The sender's clock is written with the same period rule used elsewhere: once a
            // period is used, tm_remall equals tm_scnd.
            if (us_id.equals(prm_gm_usfst.getUserId())) {
                prm_gm_tmfst.tm_remscount = tm_remscount;
                if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
                    prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
                } else {
                    prm_gm_tmfst.tm_remall = tm_remall;
                }
            } else {
                prm_gm_tmsct.tm_remscount = tm_remscount;
                if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
                    prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
                } else {
                    prm_gm_tmsct.tm_remall = tm_remall;
                }
            }

            // The board applies the stone index, then the clock gate is reopened and the round
            // message refreshed.
            mng_obj.applyDel52(stnidx);
            set_ButtonsEnb();

            timerActive = true;
            showGmRoundMsg();
        }//if is not self
    }

    //收到对方下子
    public void dGm_GoStn_Other(String us_id, int tm_remall, int tm_remscount, int tx, int ty, int taoLv) {
        // Handles the opponent's stone. The sender's clock is synced, the stone is placed, the
        // clock focus is handed over when the turn changed, and then the checks below may pause
        // the game for a dialog.
        if (!BasicAppUtil.is_UserSelf(us_id)) {
            // Taken before placeOtherStone, so the clock display is handed over only if the move
            // really passed the turn.
            boolean isTurnBlack = mng_obj.blackToMove;

            timerActive = false;
            dGTm_OtherTmOut_Stop();

            int showtm;
            boolean isFst = false;
            // Example: with tm_scount 3 and a reported tm_remscount of 3, tm_remall takes the
            // reported value. With 2, it becomes tm_scnd.
            if (us_id.equals(prm_gm_usfst.getUserId())) {
                prm_gm_tmfst.tm_remscount = tm_remscount;
                if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
                    prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
                } else {
                    prm_gm_tmfst.tm_remall = tm_remall;
                }

                showtm = prm_gm_tmfst.tm_remall;
                isFst = true;
            } else {
                prm_gm_tmsct.tm_remscount = tm_remscount;
                if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
                    prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
                } else {
                    prm_gm_tmsct.tm_remall = tm_remall;
                }

                showtm = prm_gm_tmsct.tm_remall;
            }//if Find

            int gmstp = mng_obj.placeOtherStone(tx, ty, taoLv);
            if (mng_obj.blackToMove != isTurnBlack) {
                // setTimeAndRefresh gives focus to the side that did not just move.
                setTimeAndRefresh(isFst, showtm, tm_remscount);
            }

            // For a local player these checks run in order, and each returns early with
            // timerActive still false. A dialog's close handler, or a later dGm_Over for a settle,
            // decides what happens next.
            if (mng_obj.isSelfPlayer()) {
                int rstp = mng_obj.getStoneIndex();
                // Stone index 3 while the local user is the second player opens the swap question,
                // whose answer reaches doConfirmPlayerSwap through doFmMethod.
                if (rstp == 3 && mng_obj.isSecondPlayer()) {
                    suspendGmTimers();
                    dRmSk_ActPageNow();
                    querydlg_type = FmGmOpeMarkDef.QRY_WZQ_REASGUS;
                    tpnl_dlgs.showSwapQuery();
                    return;
                }

                // Stone index 4 with the local user on black shows a notice. pendingDlgKind 2
                // makes its close resume the timers through onDel52DlgClosed.
                if (rstp == 4 && mng_obj.isBlackSide()) {
                    dRmSk_ActPageNow();
                    Resources acmres = BasicAppUtil.get_AppResources();
                    if (acmres != null) {
                        suspendGmTimers();
                        showGmInfo(BasicAppUtil.get_StringFromAppRes(acmres, R.string.WZQ_GMDEL52NT_F3));

                        pendingDlgKind = 2;
                        String trs = BasicAppUtil.get_StringFromAppRes(acmres, R.string.WZQ_GMDEL52NT_F2);
                        trs += BasicAppUtil.get_StringFromAppRes(acmres, R.string.WZQ_GMSTIMG_EQL);
                        tpnl_dlgs.showNotice(trs);
                    }
                    return;
                }

                // Whether the stone index allows a sixth move is decided by the board. The notice
                // uses pendingDlgKind 3, which resumes through onWaitDlgClosed.
                if (mng_obj.isSixthMoveAllowed(rstp)) {
                    dRmSk_ActPageNow();
                    suspendGmTimers();
                    pendingDlgKind = 3;
                    tpnl_dlgs.showNotice(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMDEL52NT_S));
                    return;
                }

                // A move that needs settling leaves the timers suspended. Nothing here restarts
                // them.
                if (mng_obj.needsSettle(gmstp)) {
                    suspendGmTimers();
                    return;
                }
            }

            // Normal path: button states are refreshed and the ticker gate reopens for the next
            // turn.
            set_ButtonsEnb();
            timerActive = true;
            showGmRoundMsg();
        }//is not self
    }

    /*
     * 游戏结束
     *
     * @param gmrst:"ST"(和),"WT+","WT-","SJT"(裁决),"REVOKE"
     */
    public void dGm_Over(String gmrst) {
        // The ticker is cancelled before anything else, so no tick runs while the result is being
        // shown.
        if (timerFuture != null) {
            timerFuture.cancel(true);
            timerFuture = null;
        }

        dGTm_OtherTmOut_Stop();

        // Status 4 is already a finished game, so a repeated over event only hides the wait panel.
        if(prm_gm_status == 4){
            tpnl_waitingif.do_HideFmAll();
            return;
        }

        // Result strings: index 0 is the result kind, 1 the room message and 2 the headline.
        String[] rsd = buildResultStrings(gmrst);

        rmuser_CnlRdyAll();
        tpnl_waitingif.do_HideFmAll();
        tpnl_dlgs.hideAll();
        tpnl_avidlgs.do_HideFmAll();

        // Only players switch to the look-on panel and get a pending rematch question.
        if (mng_obj.isSelfPlayer()) {
            showLookOnPanel();
            pendingReGame = true;
        } else {
            pendingReGame = false;
        }

        //停掉计时器
        timerActive = false;
        mng_obj.stopGame();
        tpnl_usdisnet.set_Visible(false);
        prm_gm_status = 4;
        gmResultText = rsd[2];

        rmInfoText(rsd[1]);
        showGmInfoText(gmResultText, true);

        tpnl_usif_bk.setPnlFocus(false);
        tpnl_usif_wt.setPnlFocus(false);

        set_ButtonsEnb();

        // rsd[0] always comes from Integer.toString, so parseInt cannot fail here. Without an
        // animation the rematch dialog opens directly.
        if(avi_IsCanPlayAvi()) {
            showGameResultAvi(Integer.parseInt(rsd[0]));
        } else if (pendingReGame) {
            showReGameDlg();
        }
    }

    @Override
    public void dGm_RecDbDisnet() {
        // A database disconnect ends the game with "REVOKE", which buildResultStrings turns into
        // the result text.
        dGm_Over("REVOKE");
    }

    /*
     * 收到的为已断线玩家超时
     *
     * @param us_id String,已掉线玩家ID
     * @param us_name String,已掉线玩家昵称
     */
    @Override
    public void dGm_RecDisnetOvTm(String us_id, String us_name) {
        // The result string depends on whether the timed-out user is the first player: "WT+" for
        // the first player, "WT-" for anyone else.
        if (us_id.equals(prm_gm_usfst.getUserId())) {
            dGm_Over("WT+");
        } else {
            dGm_Over("WT-");
        }
    }

    /*
     * 收到悔棋请求
     */
    public void dGm_RecGmRegt(String us_id) {
        // A local player gets a paused game and a yes/no query routed to doRegretAnswer. A
        // spectator just sees a line naming the requester.
        if (!BasicAppUtil.is_UserSelf(us_id)) {
            if (mng_obj.isSelfPlayer()) {
                //本方询问对话框
                dRmSk_ActPageNow();
                suspendGmTimers();
                querydlg_type = FmGmOpeMarkDef.QRY_REGRETRSP;
                tpnl_dlgs.queryDlg.setSkin_RspRegret();
                tpnl_dlgs.showQuery();
            } else {
                String trs = "";

                // If the id matches neither player, trs stays empty and the message is formatted
                // with an empty name.
                if (prm_gm_usfst != null && us_id.equals(prm_gm_usfst.getUserId())) {
                    trs = "【" + prm_gm_usfst.getAlias() + "】";
                } else if (prm_gm_ussct != null && us_id.equals(prm_gm_ussct.getUserId())) {
                    trs = "【" + prm_gm_ussct.getAlias() + "】";
                }

                if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_APPGMREGTUS, new Object[]{trs});
                showGmInfoText(if_gm, false);
            }//if on game
        }//is not self
    }

    /*
     * 收到的悔棋请求响应
     */
    public void dGm_RecGmRegtRsp(String us_id, boolean agreeit) {
        // Handles the opponent's answer to the local user's regret request, or shows it to
        // spectators.
        if (!BasicAppUtil.is_UserSelf(us_id)) {
            tpnl_waitingif.do_HideFmAll();
            boolean isPlayer = false;
            String userAlias;
            if (mng_obj.isSelfPlayer()) {
                dRmSk_ActPageNow();
                // For a local player, the alias is looked up with the second player's id in place
                // of us_id.
                us_id = prm_gm_ussct.getUserId();
                isPlayer = true;
            }

            if (prm_gm_usfst != null && us_id.equals(prm_gm_usfst.getUserId())) {
                userAlias = "【" + prm_gm_usfst.getAlias() + "】";
            } else if (prm_gm_ussct != null && us_id.equals(prm_gm_ussct.getUserId())) {
                userAlias = "【" + prm_gm_ussct.getAlias() + "】";
            } else {
                userAlias = "";
            }

            // On acceptance, the notice shows the remaining allowance from regCount and
            // prm_gm_regtct, and the board takes two moves back. On refusal, the regret button is
            // disabled.
            if (isPlayer) {
                if (!agreeit) {
                    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_RSPGMREGTNO, new Object[]{userAlias});
                    btn_gm_aprgt.setEnabled(false);
                } else {
                    // Shows regCount against the remaining allowance, then takes two moves back.
                    String shwnt = BasicStrUtil.getStr_CtRemNote(prm_gm_ruleif.regCount, prm_gm_regtct);
                    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.msg_withdraw_nt) + shwnt;
                    mng_obj.undoPairOfMoves();
                }
                // Timers resume whether or not the request was accepted, since doAppRegret paused
                // them when sending.
                resumeGmTimers();

                if (!agreeit) {
                    btn_gm_aprgt.setEnabled(false);
                }
            } else {
                if (!agreeit) {
                    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_RSPGMREGTNO, new Object[]{userAlias});
                } else {
                    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_RSPGMREGTOK, new Object[]{userAlias});
                    mng_obj.undoPairOfMoves();
                }
            }

            showGmInfoText(if_gm, false);
        }//is not self
    }

    /*
     * @param gmrst int, the game result (1 is a win)
     * @param copct int, copper won
     * @param dmdct int, diamonds won
     */
    @Override
    public void dGm_RecGmRwdInfo(int gmrst, int copct,int dmdct) {
        // pendingDlgKind is cleared first, so closing this notice resumes no paused state.
        String tpstr = BasicAppUtil.get_GmReWardShowStr(gmrst, copct, dmdct);
        pendingDlgKind = 0;
        tpnl_dlgs.showNotice(tpstr);
    }

    /*
     * 掉线玩家回来
     */
    public void dGm_RecGmUsCmBack(String usid, boolean bkreal
                    , boolean wtreal, int tmfstall
                    , int tmsctall, int tmfstao
                    , int tmsctao, int flv
                    , int slv, int fxi
                    , int fyi, boolean inbksd) {
        // Another user returning. It hides the disconnect panel, resyncs both clocks from the
        // server, and lets a local player's board continue.
        if (!BasicAppUtil.is_UserSelf(usid)) {
            String usalias;
            LocalUserTip pglt = BasicAppUtil.get_UserInfo(usid);
            // The user is re-added to the room list only when their info is known. Otherwise the
            // notice shows the raw id.
            if (pglt != null) {
                usalias = "【" + pglt.getAlias() + "】";
                rmuser_Add(usid);
            } else {
                usalias = "【" + usid + "】";
            }

            String trs = BasicAppUtil.get_StringFromAppRes(R.string.gm_nt_uscmback, new Object[]{usalias});
            tpnl_usdisnet.set_Visible(false);
            showGmInfoText(trs, false);

            // Both clocks use the period rule: when tm_scount differs from the reported period
            // count, tm_remall becomes tm_scnd.
            prm_gm_tmfst.tm_remscount = tmfstao;
            prm_gm_tmsct.tm_remscount = tmsctao;

            if (prm_gm_tmfst.tm_scount != tmfstao) {
                prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
            } else {
                prm_gm_tmfst.tm_remall = tmfstall;
            }

            if (prm_gm_tmsct.tm_scount != tmsctao) {
                prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
            } else {
                prm_gm_tmsct.tm_remall = tmsctall;
            }

            //同步时间
            refreshTimePanel(true, false);
            refreshTimePanel(false, false);

            // The ticker gate reopens for everyone. A local player also clears the resigned flag
            // set by dGm_GmUsDisnet and gets the board back.
            timerActive = true;
            if (mng_obj.isSelfPlayer()) {
                dRmSk_ActPageNow();
                mng_obj.resigned = false;
                resumeGmTimers();
                mng_obj.restoreBoard();
                dGTm_OtherTmOut_Stop();
            }
        }
    }

    /*
     * @param ownid String
     * @param chgid String
     * @param pending boolean
     */
    @Override
    public void dGm_RecGmUsPair(String ownid, String chgid, boolean pending) {
        //关闭准备状态.
        rmuser_DoRdy(ownid, false);
        rmuser_DoRdy(chgid, false);
        // Both users were just marked unready above. The seats are then filled only for users
        // whose info is known.
        prm_ownerid = ownid;
        prm_chgid = chgid;

        LocalUserTip pglt = BasicAppUtil.get_UserInfo(prm_ownerid);
        if (pglt != null) {
            tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
            tpnl_usif_bk.setUs_UsId(prm_ownerid);
            tpnl_usif_bk.set_UsImgStone();
        }

        LocalUserTip pglt2 = BasicAppUtil.get_UserInfo(chgid);
        if (pglt2 != null) {
            tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt2));
            tpnl_usif_wt.setUs_UsId(chgid);
            tpnl_usif_wt.set_UsImgStone();
        }

        // Only the owner drives rule consultation. The challenger just has the ready button
        // disabled.
        LocalUser pglu = BasicAppUtil.get_User_Self();
        if (pglu != null) {
            String userId = pglu.getUserId();
            if (userId.equals(ownid) || userId.equals(chgid)) {
                btn_lk_dready.setEnabled(false);
                if (userId.equals(ownid)) {
                    // inRdSct is set by sendReadyOrCancel(true) after a game, so a rematch reuses
                    // the current rules in showRuleConsultOnPair. gmType 1 becomes 2 when the
                    // pairing is not pending.
                    if (prm_gm_ruleif.inRdSct) {
                        if (prm_gm_ruleif.gmType == 1 && !pending) {
                            prm_gm_ruleif.gmType = 2;
                        }
                        showRuleConsultOnPair();
                    } else {
                        dRmSk_ActPageNow();
                        // Outside a rematch, a pending pairing closes the current dialog.
                        // Otherwise a fresh type 2 consultation with default rules opens.
                        if (pending) {
                            hideCurDialog();
                        } else {
                            showRuleConsultDlg(2);
                        }
                    }//if inRdSct
                }
            }
        }//if pglu != null
    }

    /*
     * 收到求和.
     */
    public void dGm_RecStdOff(String usid) {
        // A local player is paused and gets a query routed to doStandoffAnswer. Spectators see a
        // line naming the requester, which is empty if the id matches neither player.
        if (!BasicAppUtil.is_UserSelf(usid)) {
            if (mng_obj.isSelfPlayer()) {
                //本方询问对话框
                suspendGmTimers();
                dRmSk_ActPageNow();
                querydlg_type = FmGmOpeMarkDef.QRY_STDOFFRSP;
                tpnl_dlgs.queryDlg.setSkin_RspStdOff();
                tpnl_dlgs.showQuery();
            } else {
                String trs = "";
                if (prm_gm_usfst != null && usid.equals(prm_gm_usfst.getUserId())) {
                    trs = "【" + prm_gm_usfst.getAlias() + "】";
                } else if (prm_gm_ussct != null && usid.equals(prm_gm_ussct.getUserId())) {
                    trs = "【" + prm_gm_ussct.getAlias() + "】";
                }

                if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_APPSTDOFFUS, new Object[]{trs});
                showGmInfoText(if_gm, false);
            }//if on game
        }//is not self
    }

    /*
     * 收到求和响应
     */
    public void dGm_RecStdOffRsp(String us_id, boolean agreeit) {
        // Handles the answer to a draw request made by the local user.
        if (!BasicAppUtil.is_UserSelf(us_id)) {
            tpnl_waitingif.do_HideFmAll();

            // Refusal resumes the timers paused in doAppStandoff. In every case the draw button is
            // disabled for a local player. Spectators hear only refusals, and acceptance shows
            // nothing here.
            if (mng_obj.isSelfPlayer()) {
                if (!agreeit) {
                    //不同意,恢复计时器
                    dRmSk_ActPageNow();
                    if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_STDOFFNO);
                    showGmInfoText(if_gm, false);

                    resumeGmTimers();
                }
                btn_gm_apstf.setEnabled(false);
            } else if (!agreeit) {
                String tupna = "";
                if (prm_gm_usfst != null && us_id.equals(prm_gm_usfst.getUserId())) {
                    tupna = "【" + prm_gm_usfst.getAlias() + "】";
                } else if (prm_gm_ussct != null && us_id.equals(prm_gm_ussct.getUserId())) {
                    tupna = "【" + prm_gm_ussct.getAlias() + "】";
                }
                if_gm = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMNT_RSPSTDOFFUSNO, new Object[]{tupna});
                showGmInfoText(if_gm, false);
            }
        }//if is not self
    }

    /*
     * 收到准备信息
     *
     * @param userid String
     * @param isReady boolean
     */
    @Override
    public void dGm_RecUsReadyOrCancel(String userid, boolean isReady) {

        // The base class updates the ready list first, so the rmuser_Info lookups below see the
        // new state.
        super.dGm_RecUsReadyOrCancel(userid, isReady);

        String wtid = tpnl_usif_wt.getUs_UsId();
        String bkid = tpnl_usif_bk.getUs_UsId();

        // A seated user turning ready only changes that panel's image and ends the method. A
        // cancel updates the image and then goes on to re-seat.
        if (isReady) {
            if (bkid.equals(userid)) {
                tpnl_usif_bk.set_UsImgHand();
                return;
            } else if (wtid.equals(userid)) {
                tpnl_usif_wt.set_UsImgHand();
                return;
            }
        } else {
            if (wtid.equals(userid)) {
                tpnl_usif_wt.set_UsImgStone();
            } else if (bkid.equals(userid)) {
                tpnl_usif_bk.set_UsImgStone();
            }
        }

        LocalUser pglu = BasicAppUtil.get_User_Self();
        if (pglu == null) {
            return;
        }

        String pgid = pglu.getUserId();
        // The local user changed state. If seated, only the image changes. If not seated, they
        // take white when black is ready or held by the owner and white is neither ready nor the
        // owner's, otherwise they take black.
        if (pgid.equals(userid)) { //本用户准备/取消

            if (bkid.equals(pgid)) {
                if (isReady) {
                    tpnl_usif_bk.set_UsImgHand();
                } else {
                    tpnl_usif_bk.set_UsImgStone();
                }
            } else if (wtid.equals(pgid)) {
                if (isReady) {
                    tpnl_usif_wt.set_UsImgHand();
                } else {
                    tpnl_usif_wt.set_UsImgStone();
                }
            } else {
                BasicGmUsRdyInfo cn_bk = rmuser_Info(bkid);
                if ((cn_bk != null && cn_bk.us_isrdy) || bkid.equals(prm_ownerid)) {
                    BasicGmUsRdyInfo cn_wt = rmuser_Info(wtid);
                    if ((cn_wt == null || !cn_wt.us_isrdy) && !wtid.equals(prm_ownerid)) {
                        tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                        tpnl_usif_wt.setUs_UsId(pgid);
                        tpnl_usif_wt.set_UsImgHand();
                    }
                } else {
                    tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                    tpnl_usif_bk.setUs_UsId(pgid);
                    tpnl_usif_bk.set_UsImgHand();
                }
            }
        } else if (isReady) {
            if (!bkid.equals(pgid) && !bkid.equals(prm_ownerid)) {
                BasicGmUsRdyInfo cn_bk = rmuser_Info(bkid);
                if (cn_bk == null || !cn_bk.us_isrdy) {
                    LocalUserTip pglt = BasicAppUtil.get_UserInfo(userid);
                    if (pglt != null && !pglt.getUserId().equals(wtid)) {
                        tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
                        tpnl_usif_bk.setUs_UsId(pglt.getUserId());
                        tpnl_usif_bk.set_UsImgHand();
                    }
                }
            } else if (!wtid.equals(pgid) && !wtid.equals(prm_ownerid)) {
                BasicGmUsRdyInfo cn_wt = rmuser_Info(wtid);
                if (cn_wt == null || !cn_wt.us_isrdy) {
                    LocalUserTip pglt = BasicAppUtil.get_UserInfo(userid);
                    if (pglt != null && !pglt.getUserId().equals(wtid)) {
                        tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
                        tpnl_usif_wt.setUs_UsId(pglt.getUserId());
                        tpnl_usif_wt.set_UsImgHand();
                    }
                }
            }
        } else if (!pglu.isGuest()) {
            if (bkid.equals(prm_ownerid)) { //房主为BK
                if (!wtid.equals(pgid)) {
                    BasicGmUsRdyInfo cg = rmuser_Info(wtid);
                    if (cg == null || !cg.us_isrdy) {
                        if (bkid.equals(pgid)) {
                            BasicGmUsRdyInfo cn = rmuser_Info_Next(pgid);
                            if (cn != null && cn.us_isrdy) {
                                LocalUserTip pglt = BasicAppUtil.get_UserInfo(cn.us_id);
                                if (pglt != null) {
                                    tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
                                    tpnl_usif_wt.setUs_UsId(cn.us_id);
                                    tpnl_usif_wt.set_UsImgHand();
                                }
                            }
                        } else {
                            BasicGmUsRdyInfo cn = rmuser_Info_Next(prm_ownerid);
                            if (cn != null && cn.us_isrdy) {
                                LocalUserTip pglt = BasicAppUtil.get_UserInfo(cn.us_id);
                                if (pglt != null) {
                                    tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
                                    tpnl_usif_wt.setUs_UsId(cn.us_id);
                                    tpnl_usif_wt.set_UsImgHand();
                                }
                            } else {
                                BasicGmUsRdyInfo cme = rmuser_Info(pgid);
                                tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                                tpnl_usif_wt.setUs_UsId(pgid);
                                if (cme != null && cme.us_isrdy) {
                                    tpnl_usif_wt.set_UsImgHand();
                                } else {
                                    tpnl_usif_wt.set_UsImgStone();
                                }
                            }
                        }
                    }
                }
            } else if (wtid.equals(prm_ownerid) && !bkid.equals(pgid)) { //房主为WT
                BasicGmUsRdyInfo cg = rmuser_Info(bkid);
                if (cg == null || !cg.us_isrdy) {
                    if (wtid.equals(pgid)) {
                        BasicGmUsRdyInfo cn = rmuser_Info_Next(pgid);
                        if (cn != null && cn.us_isrdy) {
                            LocalUserTip pglt = BasicAppUtil.get_UserInfo(cn.us_id);
                            if (pglt != null) {
                                tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
                                tpnl_usif_bk.setUs_UsId(cn.us_id);
                                tpnl_usif_bk.set_UsImgHand();
                            }
                        }
                    } else {
                        BasicGmUsRdyInfo cn = rmuser_Info_Next(prm_ownerid);
                        if (cn != null && cn.us_isrdy) {
                            LocalUserTip pglt = BasicAppUtil.get_UserInfo(cn.us_id);
                            if (pglt != null) {
                                tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
                                tpnl_usif_bk.setUs_UsId(cn.us_id);
                                tpnl_usif_bk.set_UsImgHand();
                            }
                        } else {
                            BasicGmUsRdyInfo cme = rmuser_Info(pgid);
                            tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                            tpnl_usif_bk.setUs_UsId(pgid);
                            if (cme != null && cme.us_isrdy) {
                                tpnl_usif_bk.set_UsImgHand();
                            } else {
                                tpnl_usif_bk.set_UsImgStone();
                            }
                        }
                    }
                }
            }
        }//if isself
    }

    /*
     * 服务器命令用户更换先后手
     */
    public void dGm_Rec_GmUsReAsign(String us_id, String owid, String chid) {
        // The server reassigned colours after a swap decision. The clocks stop and the players and
        // clocks swap if needed, then each side resumes or waits as below.
        if (!BasicAppUtil.is_UserSelf(us_id)) {
            if (mng_obj.isSelfPlayer()) {
                dRmSk_ActPageNow();
            }
            // The previous first player's id is read before swapPlayers, so the message can tell
            // whether the order changed: N3 if the first player stayed, N2 if it flipped.
            String lastOwid = prm_gm_usfst.getUserId();

            //关闭计时器
            timerActive = false;
            dGTm_OtherTmOut_Stop();
            swapPlayers(owid, chid);

            String trs;
            String enname;
            if (us_id.equals(prm_gm_usfst.getUserId())) {
                enname = prm_gm_usfst.getAlias();
            } else {
                enname = prm_gm_ussct.getAlias();
            }

            if (lastOwid.equals(prm_gm_usfst.getUserId())) {
                trs = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMREGUS_N3, new Object[]{enname});
            } else {
                trs = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMREGUS_N2, new Object[]{enname});
            }

            // Spectators and a local black player resume at once. A local white player stays
            // paused behind a notice, and pendingDlgKind 1 resumes through onReassignDlgClosed
            // when it closes.
            if (!mng_obj.isSelfPlayer()) {
                timerActive = true;
                showGmInfo(trs);
            } else {
                if (mng_obj.isBlackSide()) {
                    String trs2 = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GOSTN_WAIT);
                    trs += "," + trs2;
                    timerActive = true;
                    showGmInfo(trs);
                } else {
                    suspendGmTimers();
                    String trs2 = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMREGUS_N1);
                    showGmInfo(trs2);
                    pendingDlgKind = 1;
                    tpnl_dlgs.showNotice(trs2);
                }
            }
        }//is not self
    }

    /*
     * 返回系统裁判结果
     */
    @Override
    public void dGm_Rec_SysMngerJdg(int rstp) {
        // Judgement results 1 and 2 map to "WJ-" and "WJ+", and any other value to "SJT". Outside
        // a game the judgement is ignored.
        if (mng_obj.isGaming()) {
            String gmr = "SJT";
            if (rstp == 1) {
                gmr = "WJ-";
            } else if (rstp == 2) {
                gmr = "WJ+";
            }
            dGm_Over(gmr);
        }//is in gm
    }

    /*
     * 游戏开始事件.
     */
    public void dGm_Start(String bkan, String wtan, GmSettings rule) {
        // Starts a new game for players and spectators. It cancels the old ticker and all ready
        // states, resets players, clocks and counters, and starts the board.
        if (rm_bet_view != null) {
            rm_bet_view.refresh(false);
        }

        if (timerFuture != null) {
            timerFuture.cancel(true);
            timerFuture = null;
        }

        // Only the two players cancel their own ready state. The loop over all room users follows.
        String pgid = BasicAppUtil.get_Self_UserId();
        if (pgid.equals(bkan) || pgid.equals(wtan)) {
            BasicAppUtil.doCnlReady_NmGm();
        }

        //关闭房间内当前所有玩家准备状态.
        rmuser_CnlRdyAll();

        tpnl_waitingif.do_HideFmAll();
        tpnl_dlgs.hideAll();
        tpnl_avidlgs.do_HideFmAll();

        timerActive = false;
        dGTm_OtherTmOut_Stop();

        //如果有本方,则沿用原来的规则
        if (!BasicAppUtil.is_UserSelf(bkan) && !BasicAppUtil.is_UserSelf(wtan)) {
            prm_gm_ruleif.copyFrom(rule);
        }
        // Cleared so a rematch flag set by sendReadyOrCancel does not reach the next pairing.
        prm_gm_ruleif.inRdSct = false;

        LocalUserTip pglt = BasicAppUtil.get_UserInfo(bkan);
        LocalUserTip pglt2 = BasicAppUtil.get_UserInfo(wtan);

        prm_gm_usfst.setUsTipInfo(pglt);
        prm_gm_ussct.setUsTipInfo(pglt2);
        prm_gm_usfst.setUserId(bkan);
        prm_gm_ussct.setUserId(wtan);

        prm_gm_ruleif.applyTo(prm_gm_tmfst);
        prm_gm_ruleif.applyTo(prm_gm_tmsct);

        prm_gm_status = 3;
        // The regret allowance is read from the rule argument, and the standoff, disconnect and
        // back-forbidden counters go back to zero.
        prm_gm_regtct = rule.regCount;
        prm_gm_stfapct = 0;
        prm_gm_dsntctfst = 0;
        prm_gm_dsntctsct = 0;
        prm_gm_bkfbtstct = 0;
        gmResultText = "";

        mng_obj.startGame(prm_gm_ruleif, bkan, wtan);
        updateRuleInfoText();
        showGmInfo("");
        // Players get the operation panel, spectators the look-on panel.
        if (mng_obj.isSelfPlayer()) {
            showGmOpePanel();
            dRmSk_ActPageNow();
        } else {
            showLookOnPanel();
        }

        timerFuture = ThreadUtil.scheduleAtFixedRate(new NmGmTickRunner(this), 1L, 1L, TimeUnit.SECONDS);

        // A missing player is counted as disconnected. In that case the ticker stays idle until the
        // player comes back, and no start sound plays.
        if (pglt == null) {
            prm_gm_dsntctfst++;
            checkDisnetUsers();
        } else if (pglt2 == null) {
            prm_gm_dsntctsct++;
            checkDisnetUsers();
        } else {
            // The start message depends on whether the local user is on black or is the second
            // player. Spectators get none.
            if (mng_obj.isBlackSide()) {
                if_gm = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMSTART_NT_F);
                showGmInfoText(if_gm, true);
            } else if (mng_obj.isSecondPlayer()) {
                if_gm = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_GMSTART_NT_S);
                showGmInfoText(if_gm, true);
            }

            timerActive = true;

            set_ButtonsEnb();
            sound_Play_GmStart();
        }
    }

    /*
     * 规则协商对话框返回结果
     */
    public void dlgRtn_GmConSult(boolean Yes) {
        // Result of the local consult dialog. A refusal is sent to the server and the ready button
        // comes back.
        if (!Yes) {
            GmNetSender.sendConsultReply(getRm_num(), false);
            btn_lk_dready.setEnabled(true);
        } else {

            // In consult mode the dialog's settings replace the rules, but gmType is saved and
            // restored around copyFrom, so the game type cannot change here.
            if (tpnl_dlgs.consultPnl.inConsultMode) {
                int gtp = prm_gm_ruleif.gmType;

                prm_gm_ruleif.copyFrom(tpnl_dlgs.consultPnl.readSettings(null));
                prm_gm_ruleif.gmType = gtp;

                BasicGmConsule bcs = prm_gm_ruleif.toConsule();
                bcs.rmid = getRm_num();

                GmNetSender.sendConsult(bcs);
                return;
            }

            // If the dialog's settings equal the current rules the proposal is accepted and, for
            // the owner, the first hand is chosen. Otherwise the changed rules are sent back as a
            // counter-proposal.
            GmSettings np = tpnl_dlgs.consultPnl.readSettings(prm_gm_ruleif);
            if (np.sameAs(prm_gm_ruleif)) {
                GmNetSender.sendConsultReply(getRm_num(), true);
                if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
                    //在开始前,应该设定先手由谁取
                    if (prm_gm_ruleif.stoneCol == 0) {
                        // stoneCol 0 leaves the choice open, so a random value of 1 or 2 is
                        // chosen. 1 gives the owner the first hand, anything else the challenger.
                        prm_gm_ruleif.stoneCol = BasicAppUtil.get_RandomVal_Bool() ? 1 : 2;
                    }

                    if (prm_gm_ruleif.stoneCol == 1) {
                        GmNetSender.sendFirstHand(getRm_num(), prm_ownerid);
                    } else {
                        GmNetSender.sendFirstHand(getRm_num(), prm_chgid);
                    }
                }
            } else {
                prm_gm_ruleif.copyFrom(np);
                BasicGmConsule bcs = prm_gm_ruleif.toConsule();
                bcs.rmid = getRm_num();
                GmNetSender.sendConsult(bcs);
                return;
            }
        }
    }

    /*
     * 收到规则协商提议
     */
    public void dnRec_GmConSult(BasicGmConsule byre) {
        // A proposal from the other side is loaded and its stone colour choice flipped with
        // toggleStoneColor before being shown.
        tpnl_waitingif.do_HideFmAll();
        prm_gm_ruleif.loadFrom(byre);
        prm_gm_ruleif.toggleStoneColor();

        boolean allowchg = true;
        // For gmtype 1 the colour is selectable only at equal levels. A missing user counts as 0
        // here, so owner level 3 and challenger level 3 give 0 (selectable), while owner 3 and a
        // missing challenger give 3 (fixed).
        if (byre.gmtype == 1) {
            LocalUserTip tpp = BasicAppUtil.get_UserInfo(prm_ownerid);
            LocalUserTip tpp2 = BasicAppUtil.get_UserInfo(prm_chgid);

            int lvsc = 0;
            if (tpp != null) {
                lvsc += tpp.getLevel();
            }

            if (tpp2 != null) {
                lvsc -= tpp2.getLevel();
            }
            if (lvsc != 0) {
                allowchg = false;
            }
        }
        dRmSk_ActPageNow();

        tpnl_dlgs.consultPnl.setColorSelectable(allowchg);
        tpnl_dlgs.showConsult(prm_gm_ruleif, false);
    }

    /*
     * 收到规则协商结果
     */
    public void dnRec_GmConSultRst(boolean agree) {
        // Outcome of a proposal the local user sent. Refusal names the other side and re-enables
        // ready. Acceptance lets the owner pick the first hand with the same random fallback as
        // dlgRtn_GmConSult.
        dRmSk_ActPageNow();
        tpnl_waitingif.do_HideFmAll();
        if (!agree) {
            LocalUserTip pglt = null;
            if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
                pglt = BasicAppUtil.get_UserInfo(prm_chgid);
            } else {
                pglt = BasicAppUtil.get_UserInfo(prm_ownerid);
            }

            String trs = "";
            if (pglt != null) {
                trs = "【 " + pglt.getAlias() + " 】";
            }
            trs += BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_RJTTOGM);

            showGmInfoText(trs, true);

            btn_lk_dready.setEnabled(true);
        } else {
            if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
                //在开始前,应该设定先手由谁取
                if (prm_gm_ruleif.stoneCol == 0) {
                    prm_gm_ruleif.stoneCol = BasicAppUtil.get_RandomVal_Bool() ? 1 : 2;
                }

                if (prm_gm_ruleif.stoneCol == 1) {
                    GmNetSender.sendFirstHand(getRm_num(), prm_ownerid);
                } else {
                    GmNetSender.sendFirstHand(getRm_num(), prm_chgid);
                }
            }//if sig owner
        }//if agree
    }

    /*
     * 收到游戏开始事件.
     */
    public void dnRec_GmStart(String bkan, String wtan, BasicGmConsule rule) {
        // The rule is loaded into prm_gm_ruleif first, so dGm_Start receives the room's own
        // settings object as its rule argument.
        prm_gm_ruleif.loadFrom(rule);

        dGm_Start(bkan, wtan, prm_gm_ruleif);
    }

    @Override
    public void doFmMethod(int fm_type, String[] sresult) {
        // Central callback for the dialog managers. fm_type selects the dialog, and for query
        // dialogs querydlg_type picks the handler.
        if (fm_type == FmGmOpeMarkDef.OPE_MSGDLG) {

            // A closed message dialog resumes the state recorded in pendingDlgKind. With 0,
            // closing it does nothing.
            if (pendingDlgKind == 1) { onReassignDlgClosed(); }
            else if (pendingDlgKind == 2) { onDel52DlgClosed(); }
            else if (pendingDlgKind == 3) { onWaitDlgClosed(); }

        } else if (fm_type == FmGmOpeMarkDef.OPE_TPSEL) {
            showRuleConsultDlg(tpnl_dlgs.tpselPanel.p_gmtp);
        } else if (fm_type == 101) {
            // Type 101 carries the consult dialog's answer to dlgRtn_GmConSult.
            boolean boyes = true;
            try {
                // Only "0" means no. A null or empty sresult throws inside the try, and the answer
                // stays yes.
                if (sresult[0].equals("0")) {
                    boyes = false;
                }
            } catch (Exception er) {
            }
            dlgRtn_GmConSult(boyes);
        } else if (fm_type == FmGmOpeMarkDef.DLGTP_AVIOVER) {
            showReGameDlg();
        } else if (fm_type == FmGmOpeMarkDef.OPE_DISNTTMOVF) {
            sendDisnetTimeOver();
        } else if (fm_type == FmGmOpeMarkDef.OPE_QRYDLG) {

            boolean boyes = true;
            try {
                if (sresult[0].equals("0")) {
                    boyes = false;
                }
            } catch (Exception er) {
            }

            // The answer goes to the handler named by querydlg_type. An unknown type is ignored.
            if (querydlg_type == FmGmOpeMarkDef.QRY_REGAME) {
                sendReadyOrCancel(boyes);
            } else if (querydlg_type == FmGmOpeMarkDef.QRY_STDOFFAPP) {
                //申请和棋
                doStandoffApply(boyes);
            } else if (querydlg_type == FmGmOpeMarkDef.QRY_STDOFFRSP) {
                //回复和棋
                doStandoffAnswer(boyes);
            } else if (querydlg_type == FmGmOpeMarkDef.QRY_REGRETRSP) {
                //回复悔棋
                doRegretAnswer(boyes);
            } else if (querydlg_type == FmGmOpeMarkDef.QRY_SURREND) {
                //认输
                doSurrenderAnswer(boyes);
            } else if (querydlg_type == FmGmOpeMarkDef.QRY_SURRENDEXITRM) {
                exitOnAnswer(boyes);
            } else if (querydlg_type == FmGmOpeMarkDef.QRY_WZQ_REASGUS) {
                doConfirmPlayerSwap(boyes);
            }
        }
    }

    //收起工具集面板
    public void do_ClsGmToolsPnl() {
        // After INVISIBLE, isShown is false, so the More button becomes enabled again.
        vpnl_gmtools.setVisibility(View.INVISIBLE);
        btn_gm_more.setEnabled(!vpnl_gmtools.isShown());
    }

    //显示工具集面板
    public void do_ShowGmToolsPnl() {
        vpnl_gmtools.setVisibility(View.VISIBLE);
        btn_gm_more.setEnabled(false);
    }

    public void do_ShowRmInfo(String ifstr, boolean reStyle) {
        // A null or empty string hides the room line instead of showing blank text.
        if (ifstr == null || ifstr.length() < 1) {
            txv_rmif.setVisibility(View.GONE);
            return;
        }
        txv_rmif.setVisibility(View.VISIBLE);
        txv_rmif.setText(ifstr);
        if (reStyle) {
            txv_rmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfHot);
        } else {
            txv_rmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfNm);
        }
    }

    @Override
    public void exitRm_AllMsg() {
        // A local player leaving mid-game sends a surrender before the base class sends the exit
        // messages.
        if (is_InGmPlaying()) {
            GmNetSender.sendSurrender(getRm_num());
        }

        super.exitRm_AllMsg();
    }

    /**
     * 释放房间资源
     */
    @Override
    public void exitRm_DoReleaseRes() {
        // Cancels the ticker and hides every overlay. Any exception here is swallowed so release
        // can finish.
        try {
            if (timerFuture != null) {
                timerFuture.cancel(true);
                timerFuture = null;
            }

            tpnl_waitingif.do_HideFmAll();
            tpnl_dlgs.hideAll();
            tpnl_avidlgs.do_HideFmAll();
        } catch (Exception er) {
        }
    }

    @Override
    public String getGmUserId_Fst() {
        // Each getter returns an empty string when the tip is null, so callers can compare ids
        // without a null check.
        return prm_gm_usfst == null ? "" : prm_gm_usfst.getUserId();
    }

    @Override
    public String getGmUserId_Sct() {
        return prm_gm_ussct == null ? "" : prm_gm_ussct.getUserId();
    }

    @Override
    public boolean is_InGmPlaying() {
        // True only while a game runs and the local user is one of its players. Surrender on exit
        // and the split in onClick depend on this.
        return (mng_obj.isGaming() && mng_obj.isSelfPlayer());
    }

    @Override
    public void onClick(View v) {
        //对话框显示时不响应
        if (tpnl_dlgs.is_Showing()) {
            return;
        }
        if (tpnl_waitingif.is_Showing()) {
            return;
        }

        // Any accepted tap first closes the tools panel.
        do_ClsGmToolsPnl();

        // The stone confirm button works in every mode. It is disabled before confirmStone so a
        // double tap cannot confirm twice.
        if (v == btn_gostn) {
            btn_gostn.setEnabled(false);
            mng_obj.confirmStone();
            return;
        }

        // Player buttons respond only during the local user's game, and look-on and study buttons
        // only outside it.
        if (is_InGmPlaying()) {

            if (v == btn_gm_surrend) {
                doSurrender();
            } else if (v == btn_gm_pass) {
                doPassClick();
            } else if (v == btn_gm_apstf) {
                doAppStandoff();
            } else if (v == btn_gm_more) {
                do_ShowGmToolsPnl();
            } else if (v == btn_gm_aprgt) {
                doAppRegret();
            } else if (v == btn_gm_bkfbtst) {
                doBackFbtst();
            } else if (v == btn_gm_callmng) {
                SNMSendTrsBean.dSend_GmRmReqSysMngerJdg(getRm_num());
            }
        } else {
            if (v == btn_lk_dready) {
                dBtn_Gm_DoRdy();
            } else if (v == btn_lk_dstudy) {
                dBtn_QP_ToStudy();
            } else if (v == btn_lk_dchgrm) {
                dBtn_Gm_ChangeRoom();
            } else if (v == btn_lk_dsttrygo) {
                dBtn_QP_TrsPlayOrStop();
            } else if (v == btn_lk_dstreturn) {
                dBtn_QP_ToReturnLkOn();
            } else if (v == btn_lk_mvfst) {
                mng_obj.moveFirst();
            } else if (v == btn_lk_mvprs) {
                mng_obj.movePrev();
            } else if (v == btn_lk_mvnxt) {
                mng_obj.moveNext();
            } else if (v == btn_lk_mvend) {
                mng_obj.moveEnd();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Touches only close the tools panel. Returning false leaves the event to the other
        // handlers.
        do_ClsGmToolsPnl();
        return false;
    }

    @Override
    public void rmDoAction(int type, String[] sresult) {
        do_ClsGmToolsPnl();
        // Callback from the board controller. A virtual stone only re-enables the confirm button.
        if (type == RMACT_GOSTN_Vir) {
            btn_gostn.setEnabled(true);
            return;
        }

        if (type == RMACT_GSTPASS) {
            // A pass needs at least two entries (step and timeout level). Fewer entries are
            // ignored, and a non-numeric entry makes parseInt throw NumberFormatException, which
            // is not caught here.
            if (sresult == null || sresult.length < 2) {
                return;
            }

            int gmstp = Integer.parseInt(sresult[0]);
            int taol = Integer.parseInt(sresult[1]);
            sendTimeoutMove(gmstp, taol);
        }

        if (type == RMACT_GOSTN) {
            // A placed stone needs at least five entries: step, x, y, timeout level and removal
            // level. They go to sendStoneMove in that order.
            if (sresult == null || sresult.length < 5) {
                return;
            }
            int gmstp = Integer.parseInt(sresult[0]);
            int tx = Integer.parseInt(sresult[1]);
            int ty = Integer.parseInt(sresult[2]);
            int taol = Integer.parseInt(sresult[3]);
            int rmlv = Integer.parseInt(sresult[4]);
            sendStoneMove(gmstp, tx, ty, taol, rmlv);
        }//if type == 2 over
    }

    @Override
    public void rmuser_Add(String us_id) {
        // The base list is updated first. Seats are then rearranged only outside a game.
        super.rmuser_Add(us_id);

        //必须是未在游戏中的情况
        if (mng_obj == null || mng_obj.isGaming()) {
            return;
        }

        LocalUser pglu = BasicAppUtil.get_User_Self();
        if (pglu == null) {
            return;
        }

        String wtid = tpnl_usif_wt.getUs_UsId();
        String bkid = tpnl_usif_bk.getUs_UsId();

        // A guest fills an empty seat with the next queued user after the other seat's holder,
        // skipping the guest. If no info is found the seat is blanked, and the hand or stone image
        // follows the ready flag.
        if (pglu.isGuest()) {
            LocalUserTip pgltip = null;
            if (bkid.equals("")) {
                //寻找队列中存在的玩家
                BasicGmUsRdyInfo cg = rmuser_Info_Next(wtid, pglu.getUserId());
                if (cg != null) {
                    pgltip = BasicAppUtil.get_UserInfo(cg.us_id);
                }
                if (pgltip == null) {
                    tpnl_usif_bk.setQPView("");
                    tpnl_usif_bk.set_UsImgStone();
                    tpnl_usif_bk.setUs_UsId("");
                } else {
                    tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pgltip));
                    tpnl_usif_bk.setUs_UsId(cg.us_id);
                    if (cg.us_isrdy) {
                        tpnl_usif_bk.set_UsImgHand();
                    } else {
                        tpnl_usif_bk.set_UsImgStone();
                    }
                }
            } else if (wtid.equals("")) {
                //寻找队列中存在的玩家
                BasicGmUsRdyInfo cg = rmuser_Info_Next(bkid, pglu.getUserId());
                if (cg != null) {
                    pgltip = BasicAppUtil.get_UserInfo(cg.us_id);
                }
                if (pgltip == null) {
                    tpnl_usif_wt.setQPView("");
                    tpnl_usif_wt.set_UsImgStone();
                    tpnl_usif_wt.setUs_UsId("");
                } else {
                    tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pgltip));
                    tpnl_usif_wt.setUs_UsId(cg.us_id);
                    if (cg.us_isrdy) {
                        tpnl_usif_wt.set_UsImgHand();
                    } else {
                        tpnl_usif_wt.set_UsImgStone();
                    }
                }
            }
        } else {
            // A non-guest room puts the new user on the first empty seat, black before white, but
            // only if their info is known.
            if (bkid.length() < 1) {
                LocalUserTip pgltip = BasicAppUtil.get_UserInfo(us_id);
                if (pgltip != null) {
                    tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pgltip));
                    tpnl_usif_bk.setUs_UsId(us_id);
                    tpnl_usif_bk.set_UsImgStone();
                }
            } else if (wtid.length() < 1) {
                LocalUserTip pgltip = BasicAppUtil.get_UserInfo(us_id);
                if (pgltip != null) {
                    tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pgltip));
                    tpnl_usif_wt.setUs_UsId(us_id);
                    tpnl_usif_wt.set_UsImgStone();
                }
            }
        }
    }

    @Override
    public void rmuser_Del(String us_id) {
        // Outside a game, a departing user's seat is refilled. During a game nothing but the base
        // list changes.
        super.rmuser_Del(us_id);

        if (mng_obj.isGaming()) {
            return;
        }

        LocalUser pglu = BasicAppUtil.get_User_Self();
        if (pglu == null) {
            return;
        }

        // The guest path mirrors rmuser_Add: the vacated seat gets the next queued user after the
        // other seat's holder, or is blanked.
        if (pglu.isGuest()) {
            String bkid = tpnl_usif_bk.getUs_UsId();
            String wtid = tpnl_usif_wt.getUs_UsId();
            if (bkid.equals(us_id)) {
                //寻找队列中存在的玩家
                LocalUserTip pgltip = null;
                BasicGmUsRdyInfo cg = rmuser_Info_Next(wtid, pglu.getUserId());
                if (cg != null) {
                    pgltip = BasicAppUtil.get_UserInfo(cg.us_id);
                }
                if (pgltip == null) {
                    tpnl_usif_bk.setQPView("");
                    tpnl_usif_bk.set_UsImgStone();
                    tpnl_usif_bk.setUs_UsId("");
                } else {
                    tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pgltip));
                    tpnl_usif_bk.setUs_UsId(cg.us_id);
                    if (cg.us_isrdy) {
                        tpnl_usif_bk.set_UsImgHand();
                    } else {
                        tpnl_usif_bk.set_UsImgStone();
                    }
                }
            } else if (wtid.equals(us_id)) {
                LocalUserTip pgltip = null;
                BasicGmUsRdyInfo cg = rmuser_Info_Next(bkid, pglu.getUserId());
                if (cg != null) {
                    pgltip = BasicAppUtil.get_UserInfo(cg.us_id);
                }
                if (pgltip == null) {
                    tpnl_usif_wt.setQPView("");
                    tpnl_usif_wt.set_UsImgStone();
                    tpnl_usif_wt.setUs_UsId("");
                } else {
                    tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pgltip));
                    tpnl_usif_wt.setUs_UsId(cg.us_id);
                    if (cg.us_isrdy) {
                        tpnl_usif_wt.set_UsImgHand();
                    } else {
                        tpnl_usif_wt.set_UsImgStone();
                    }
                }
            }
            return;
        }//if user self is guest.

        String pgid = pglu.getUserId();
        // If the local user is the owner or challenger and one of that pair left, the wait panel
        // closes and ready is re-enabled unless the local user is already ready.
        if (pgid.equals(prm_ownerid) || pgid.equals(prm_chgid)) {
            if (us_id.equals(prm_ownerid) || us_id.equals(prm_chgid)) {
                tpnl_waitingif.do_HideFmAll();
                btn_lk_dready.setEnabled(!rmuser_IsRdy());
            }
        }

        String bkid = tpnl_usif_bk.getUs_UsId();
        String wtid = tpnl_usif_wt.getUs_UsId();

        // When black empties and the local user is on white, black gets the next user after the
        // local user. Otherwise the local user takes black, and the ready button is enabled
        // exactly when they are not yet ready.
        if (us_id.equals(bkid)) {
            if (wtid.equals(pgid)) {
                //寻找队列中存在的玩家
                BasicGmUsRdyInfo cg = rmuser_Info_Next(pgid);
                LocalUserTip pgltip = null;
                if (cg != null) {
                    pgltip = BasicAppUtil.get_UserInfo(cg.us_id);
                }
                if (cg == null || pgltip == null) {
                    tpnl_usif_bk.setQPView("");
                    tpnl_usif_bk.set_UsImgStone();
                    tpnl_usif_bk.setUs_UsId("");
                } else {
                    tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pgltip));
                    tpnl_usif_bk.setUs_UsId(cg.us_id);
                    if (cg.us_isrdy) {
                        tpnl_usif_bk.set_UsImgHand();
                    } else {
                        tpnl_usif_bk.set_UsImgStone();
                    }
                }
            } else {
                BasicGmUsRdyInfo cg = rmuser_Info(pgid);
                tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                tpnl_usif_bk.setUs_UsId(pgid);
                if (cg != null && cg.us_isrdy) {
                    tpnl_usif_bk.set_UsImgHand();
                    btn_lk_dready.setEnabled(false);
                } else {
                    tpnl_usif_bk.set_UsImgStone();
                    btn_lk_dready.setEnabled(true);
                }
            }
        } else if (us_id.equals(wtid)) {
            // Mirror of the black case for a vacated white seat.
            if (bkid.equals(pgid)) {
                //寻找队列中存在的玩家
                BasicGmUsRdyInfo cg = rmuser_Info_Next(pgid);
                LocalUserTip pgltip = null;
                if (cg != null) {
                    pgltip = BasicAppUtil.get_UserInfo(cg.us_id);
                }
                if (cg == null || pgltip == null) {
                    tpnl_usif_wt.setQPView("");
                    tpnl_usif_wt.set_UsImgStone();
                    tpnl_usif_wt.setUs_UsId("");
                } else {
                    tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pgltip));
                    tpnl_usif_wt.setUs_UsId(cg.us_id);
                    if (cg.us_isrdy) {
                        tpnl_usif_wt.set_UsImgHand();
                    } else {
                        tpnl_usif_wt.set_UsImgStone();
                    }
                }
            } else {
                BasicGmUsRdyInfo cg = rmuser_Info(pgid);
                tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                tpnl_usif_wt.setUs_UsId(pgid);
                if (cg != null && cg.us_isrdy) {
                    tpnl_usif_wt.set_UsImgHand();
                    btn_lk_dready.setEnabled(false);
                } else {
                    tpnl_usif_wt.set_UsImgStone();
                    btn_lk_dready.setEnabled(true);
                }
            }
        }
    }

    /**
     * rmuser_UsRdyList
     *
     * @param idList List
     */
    @Override
    public void rmuser_UsRdyList(List idList) {

        // The base class stores the ready list first. A null or empty list then changes no seat.
        super.rmuser_UsRdyList(idList);

        if (idList == null) {
            return;
        }
        if (idList.size() < 1) {
            return;
        }

        boolean wtRdy = false;
        boolean bkRdy = false;
        String wtid = tpnl_usif_wt.getUs_UsId();
        String bkid = tpnl_usif_bk.getUs_UsId();

        // A seated user on the list gets the hand image, and nothing changes when both seats are
        // ready.
        wtRdy = rmuser_IsRdy(wtid);
        bkRdy = rmuser_IsRdy(bkid);

        if (wtRdy) {
            tpnl_usif_wt.set_UsImgHand();
        }
        if (bkRdy) {
            tpnl_usif_bk.set_UsImgHand();
        }

        if (!wtRdy || !bkRdy) {
            LocalUser pglu = BasicAppUtil.get_User_Self();
            if (pglu == null) {
                return;
            }

            // Guest path: if black is filled and ready, a missing or unready white is refilled
            // from the queue after black. Otherwise black is refilled from the queue after white,
            // excluding the guest in both cases.
            if (pglu.isGuest()) {
                LocalUserTip pglt = null;
                if (bkid.length() >= 1 && bkRdy) {
                    if (wtid.length() < 1 || !wtRdy) {
                        //寻找队列中存在的玩家
                        BasicGmUsRdyInfo cg = rmuser_Info_Next(bkid, pglu.getUserId());
                        if (cg != null) {
                            pglt = BasicAppUtil.get_UserInfo(cg.us_id);
                        }
                        if (pglt == null) {
                            tpnl_usif_wt.setQPView("");
                            tpnl_usif_wt.set_UsImgStone();
                            tpnl_usif_wt.setUs_UsId("");
                        } else {
                            tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
                            tpnl_usif_wt.setUs_UsId(cg.us_id);
                            if (cg.us_isrdy) {
                                tpnl_usif_wt.set_UsImgHand();
                            } else {
                                tpnl_usif_wt.set_UsImgStone();
                            }
                        }
                    }
                } else {
                    //寻找队列中存在的玩家
                    BasicGmUsRdyInfo cg = rmuser_Info_Next(wtid, pglu.getUserId());
                    if (cg != null) {
                        pglt = BasicAppUtil.get_UserInfo(cg.us_id);
                    }
                    if (pglt == null) {
                        tpnl_usif_bk.setQPView("");
                        tpnl_usif_bk.set_UsImgStone();
                        tpnl_usif_bk.setUs_UsId("");
                    } else {
                        tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglt));
                        tpnl_usif_bk.setUs_UsId(cg.us_id);
                        if (cg.us_isrdy) {
                            tpnl_usif_bk.set_UsImgHand();
                        } else {
                            tpnl_usif_bk.set_UsImgStone();
                        }
                    }
                }
                return;
            }

            // Non-guest path: an unseated local user takes the first unready seat, black before
            // white. The seat across from them then shows the first ready id that is not the local
            // user.
            String pgid = pglu.getUserId();
            boolean meOnWt = pgid.equals(wtid);
            boolean meOnBk = pgid.equals(bkid);
            boolean selfOnWt = true;

            if (!bkRdy && !meOnWt && !meOnBk) {
                tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                if (rmuser_IsRdy(pgid)) {
                    tpnl_usif_bk.set_UsImgHand();
                } else {
                    tpnl_usif_bk.set_UsImgStone();
                }
                meOnBk = true;
            }

            // selfOnWt starts true and keeps that value only when the local user was just placed
            // on white. Otherwise it takes meOnWt.
            if (!wtRdy && !meOnWt && !meOnBk) {
                tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglu));
                if (rmuser_IsRdy(pgid)) {
                    tpnl_usif_wt.set_UsImgHand();
                } else {
                    tpnl_usif_wt.set_UsImgStone();
                }
            } else {
                selfOnWt = meOnWt;
            }

            if (selfOnWt) {
                if (!bkRdy) {
                    //寻找第一个不是本用户的ID
                    String tp = "";
                    // The list is not empty here, but it may hold only the local user. Then tp
                    // stays empty and no seat changes.
                    Iterator itr = idList.iterator();
                    while (itr.hasNext()) {
                        String nx = (String) itr.next();
                        if (!nx.equals(pgid)) {
                            tp = nx;
                            break;
                        }
                    }

                    if (!tp.equals("")) {
                        LocalUserTip pglx = BasicAppUtil.get_UserInfo(tp);
                        if (pglx != null) {
                            tpnl_usif_bk.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglx));
                            tpnl_usif_bk.set_UsImgHand();
                        }
                    }
                }
            } else if (meOnBk && !wtRdy) {
                //寻找第一个不是本用户的ID
                String tp = "";
                Iterator itr = idList.iterator();
                while (itr.hasNext()) {
                    String nx = (String) itr.next();
                    if (!nx.equals(pgid)) {
                        tp = nx;
                        break;
                    }
                }

                if (!tp.equals("")) {
                    LocalUserTip pglx = BasicAppUtil.get_UserInfo(tp);
                    if (pglx != null) {
                        tpnl_usif_wt.setQPView(BasicAppUtil.get_UserNkLv_Show(4, pglx));
                        tpnl_usif_wt.set_UsImgHand();
                    }
                }
            }
        }//if rst
    }

    /**
     * Recomputes every button from the board state, status and counters. Handlers call it after
     * any state change, and it always leaves the change-room, exit and study-return buttons
     * enabled.
     */
    public void set_ButtonsEnb() {
        btn_gostn.setEnabled(mng_obj.canConfirmStone());

        btn_lk_dchgrm.setEnabled(true);
        btn_lk_dextrm.setEnabled(true);
        btn_lk_dstreturn.setEnabled(true);

        if (mng_obj.isSelfPlayer()) {
            boolean trp = mng_obj.isSelfTurn();

            btn_gm_surrend.setEnabled(true);
            btn_gm_callmng.setEnabled(true);

            btn_gm_more.setEnabled(!vpnl_gmtools.isShown());
            // Regret needs both a remaining allowance and the board's consent.
            if (prm_gm_regtct > 0) {
                btn_gm_aprgt.setEnabled(mng_obj.canRegret());
            } else {
                btn_gm_aprgt.setEnabled(false);
            }

            // The draw button is enabled only on the local player's turn and while fewer than 3
            // draws have been asked: 2 asked leaves it enabled, 3 disables it.
            if (trp) {
                btn_gm_apstf.setEnabled((prm_gm_stfapct >= 3) ? false : true);
            } else {
                btn_gm_apstf.setEnabled(false);
            }

            if (trp) {
                btn_gm_pass.setEnabled(mng_obj.isPassAllowed());
            } else {
                btn_gm_pass.setEnabled(false);
            }

            if (trp) {
                btn_gm_bkfbtst.setEnabled(mng_obj.canBackForbidden(prm_gm_bkfbtstct));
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

            // Spectators: status 3 enables replay and study but not ready. Status 4 or 5 also
            // allows ready when not yet ready. Any other status allows ready only.
            if (prm_gm_status == 3) {
                btn_lk_dready.setEnabled(false);

                btn_lk_dstudy.setEnabled(true);
                btn_lk_mvfst.setEnabled(true);
                btn_lk_mvprs.setEnabled(true);
                btn_lk_mvnxt.setEnabled(true);
                btn_lk_mvend.setEnabled(true);
                btn_lk_dsttrygo.setEnabled(mng_obj.isForbiddenEnabled());
            } else if (prm_gm_status == 4 || prm_gm_status == 5) {
                btn_lk_dready.setEnabled(rmuser_IsRdy() ? false : true);

                btn_lk_dstudy.setEnabled(true);
                btn_lk_mvfst.setEnabled(true);
                btn_lk_mvprs.setEnabled(true);
                btn_lk_mvnxt.setEnabled(true);
                btn_lk_mvend.setEnabled(true);
                btn_lk_dsttrygo.setEnabled(mng_obj.isForbiddenEnabled());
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

    /*
     * 询问是否再来一局
     */
    private void showReGameDlg() {
        // One-shot: the flag is cleared before the query opens, so later calls from the animation
        // end or showGameResultAvi do nothing.
        if (pendingReGame) {
            pendingReGame = false;
            dRmSk_ActPageNow();
            querydlg_type = FmGmOpeMarkDef.QRY_REGAME;
            tpnl_dlgs.queryDlg.setSkin_ReGame();
            tpnl_dlgs.showQuery();
        }
    }

    /*
     * 显示游戏信息
     */
    private void showGmInfo(String tpstr) {
        showGmInfoText(tpstr, false);
    }

    private void showGmInfoText(String tpstr, boolean reStyle) {
        // Null or empty text hides the game line. reStyle chooses the highlighted style over the
        // normal one.
        if (tpstr == null || tpstr.length() < 1) {
            txv_gmif.setVisibility(View.GONE);
            return;
        }
        txv_gmif.setVisibility(View.VISIBLE);
        txv_gmif.setText(tpstr);
        if (reStyle) {
            txv_gmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfHot);
        } else {
            txv_gmif.setTextAppearance(view_gm.getContext(), R.style.TxtRmIfNm);
        }
    }

    /**
     * Closing the sixth-move notice clears the pending kind and restarts the paused timers.
     */
    private void onWaitDlgClosed() {
        pendingDlgKind = 0;
        resumeGmTimers();
    }

    private void rmInfoText(String tips) {
        do_ShowRmInfo(tips, false);
    }

    /*
     * 按新的先手方交换双方信息
     */
    private void swapPlayers(String bkid, String wtid) {
        // If the new black id is already the first player, only the board sides are refreshed.
        // Otherwise player info and clocks are swapped and the panels redrawn with current clock
        // values.
        if (bkid.equals(prm_gm_usfst.getUserId())) {
            mng_obj.refreshSides();
        } else {
            // The first player's tip and clock are copied before being overwritten, so the old
            // values can still go to the second player.
            LocalUserTip bell = new LocalUserTip(prm_gm_usfst);

            //交换双方用户信息
            prm_gm_usfst.setUsTipInfo(prm_gm_ussct);
            prm_gm_ussct.setUsTipInfo(bell);
            //交换双方时间设定
            BasicGmTmMnger tpQ = new BasicGmTmMnger(prm_gm_tmfst);
            prm_gm_tmfst.set_GmVal(prm_gm_tmsct);
            prm_gm_tmsct.set_GmVal(tpQ);

            mng_obj.swapSides(bkid, wtid);

            refreshUsInfoPanels(true);

            mng_obj.refreshSides();
        }
    }

    private void showGmInfoAlert(String tpstr) {
        showGmInfoText(tpstr, true);
    }

    /**
     * Answer to the local user's own draw query. No resumes the timers paused in doAppStandoff and
     * disables the button. Yes counts the request, sends it and shows the wait panel until the
     * reply arrives.
     */
    private void doStandoffApply(boolean bAgreeIt) {
        if (mng_obj.isSelfPlayer()) {
            if (!bAgreeIt) {
                resumeGmTimers();
                btn_gm_apstf.setEnabled(false);
            } else {
                prm_gm_stfapct++;
                GmNetSender.sendStandoffApply(getRm_num());
                tpnl_waitingif.doShow_WaitPnl();
            }
        }
    }

    //显示对局UI
    private void showGmOpePanel() {
        // Exactly one of the three bottom panels is visible at a time. INVISIBLE keeps each
        // panel's layout space.
        vpnl_gmope.setVisibility(View.VISIBLE);
        vpnl_lookon.setVisibility(View.INVISIBLE);
        vpnl_lkstudy.setVisibility(View.INVISIBLE);
    }

    //显示旁观UI
    private void showLookOnPanel() {
        vpnl_gmope.setVisibility(View.INVISIBLE);
        vpnl_lookon.setVisibility(View.VISIBLE);
        vpnl_lkstudy.setVisibility(View.INVISIBLE);
    }

    //显示学习UI
    private void showStudyPanel() {
        vpnl_gmope.setVisibility(View.INVISIBLE);
        vpnl_lookon.setVisibility(View.INVISIBLE);
        vpnl_lkstudy.setVisibility(View.VISIBLE);
    }

    /**
     * With playing true the panels show each clock's current values. Otherwise they show the
     * rule's defaults. Both images reset to the stone.
     */
    private void refreshUsInfoPanels(boolean playing) {
        tpnl_usif_bk.setUsNameStr(BasicAppUtil.get_UserNkLv_Show(4, prm_gm_usfst));
        tpnl_usif_wt.setUsNameStr(BasicAppUtil.get_UserNkLv_Show(4, prm_gm_ussct));
        tpnl_usif_bk.setUs_UsId(prm_gm_usfst.getUserId());
        tpnl_usif_wt.setUs_UsId(prm_gm_ussct.getUserId());
        if (playing) {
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

    /**
     * Stores the mover's time and redraws both panels.
     */
    private void setTimeAndRefresh(boolean firstPlayer, int remainTime, int leftoverCount) {
        if (firstPlayer) {
            prm_gm_tmfst.tm_remall = remainTime;
            prm_gm_tmfst.tm_remscount = leftoverCount;
        } else {
            prm_gm_tmsct.tm_remall = remainTime;
            prm_gm_tmsct.tm_remscount = leftoverCount;
        }

        // Focus goes to the side that did not just move: firstPlayer true unfocuses black and
        // focuses white.
        refreshTimePanel(true, !firstPlayer);
        refreshTimePanel(false, firstPlayer);
    }

    /**
     * Non-positive values show as "0", so a clock at -1 during the period change still reads 0.
     */
    private void refreshTimePanel(boolean firstPlayer, boolean focused) {
        if (firstPlayer) {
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
            tpnl_usif_bk.setPnlFocus(focused);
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
            tpnl_usif_wt.setPnlFocus(focused);
        }
    }

    /**
     * No resumes the paused timers. Yes sends the surrender and leaves them paused until the
     * server ends the game.
     */
    private void doSurrenderAnswer(boolean Yes) {
        if (mng_obj.isSelfPlayer()) {
            if (!Yes) {
                resumeGmTimers();
            } else {
                GmNetSender.sendSurrender(getRm_num());
            }
        }
    }

    /**
     * Leaves the room, with exit messages, only on yes.
     */
    private void exitOnAnswer(boolean Yes) {
        if (Yes) {
            exitRm_AllMsg();
        }
    }

    /**
     * Kind 1 and 2 pick a loss or win animation depending on which side the local user played, and
     * kind 3 has its own. Any other kind goes straight to the rematch query.
     */
    private void showGameResultAvi(int wnbk) {
        if (wnbk == 1) {
            if (prm_gm_ussct != null && BasicAppUtil.is_UserSelf(prm_gm_ussct.getUserId())) {
                tpnl_avidlgs.dsDlg_Avi(TSSWZQDrawUtils.get_AviResId_WT_F(), R.raw.snd_avi_loss);
            } else {
                tpnl_avidlgs.dsDlg_Avi(1);
            }
        } else if (wnbk == 2) {
            if (prm_gm_usfst != null && BasicAppUtil.is_UserSelf(prm_gm_usfst.getUserId())) {
                tpnl_avidlgs.dsDlg_Avi(4);
            } else {
                tpnl_avidlgs.dsDlg_Avi(TSSWZQDrawUtils.get_AviResId_WT_W(), R.raw.snd_avi_win);
            }
        } else if (wnbk == 3) {
            tpnl_avidlgs.dsDlg_Avi(7);
        } else {
            showReGameDlg();
        }
    }

    /*
     * 本方落子或提子,写入剩余时间并提交给服务器
     */
    private void sendStoneMove(int gmstp, int tx, int ty, int taoLv, int removeLv) {
        // Submits the local player's own move. The clock gate is closed while the remaining time
        // is computed.
        boolean firstMe = false;
        timerActive = false;
        int showtm;
        int showct;
        if (mng_obj.isBlackSide()) {
            // Period rule before sending: with tm_scount 3 and tm_remscount 2, tm_remall is reset
            // to tm_scnd (for example 30) so the server gets a full period.
            if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
                prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
            }
            showtm = prm_gm_tmfst.tm_remall;
            showct = prm_gm_tmfst.tm_remscount;
            firstMe = true;
        } else {
            if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
                prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
            }
            showtm = prm_gm_tmsct.tm_remall;
            showct = prm_gm_tmsct.tm_remscount;
        }
        // The panels are redrawn only when the board no longer has an active turn.
        if (!mng_obj.turnActive) {
            setTimeAndRefresh(firstMe, showtm, showct);
        }
        set_ButtonsEnb();

        // Step 1 sends a stone removal and restarts the clock gate at once.
        if (gmstp == 1) {
            GmNetSender.sendStoneRemove(getRm_num(), BasicAppUtil.get_Self_UserId(), showtm,
                    showct, removeLv);

            timerActive = true;
        } else {

            //提交给服务器
            GmNetSender.sendStonePlacement(getRm_num(), BasicAppUtil.get_Self_UserId(),
                    showtm, showct, tx, ty, taoLv);

            // A move that needs settling pauses the timers. Step -21 additionally sends
            // sendForbiddenStep and step 20 sendWinStep, both before sendGameSettle.
            if (mng_obj.needsSettle(gmstp)) {
                suspendGmTimers();
                if (gmstp == -21) {
                    GmNetSender.sendForbiddenStep(getRm_num());
                }
                if (gmstp == 20) {
                    GmNetSender.sendWinStep(getRm_num());
                }
                GmNetSender.sendGameSettle(getRm_num());
            } else {
                timerActive = true;
                showGmRoundMsg();
            }
        }
    }

    /**
     * Builds "type : total , seconds , periods" from the rule, mapping each value to a display
     * string through its index in BasicDftTimeSet.
     */
    private void updateRuleInfoText() {
        if (prm_gm_ruleif.gmType == 1) {
            if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_grdtp_nt);
        } else {
            if_rm = BasicAppUtil.get_StringFromAppRes(R.string.gm_frdtp_nt);
        }

        int tpidx = BasicDftTimeSet.get_TmAllSelIdx(prm_gm_ruleif.tmAll);
        if_rm += " : ";
        if_rm += BasicDftTimeSet.csmtm_all_str[tpidx];

        tpidx = BasicDftTimeSet.get_SndSelIdx(prm_gm_ruleif.tmSec);
        if_rm += " , ";
        if_rm += BasicDftTimeSet.csmtm_snd_str[tpidx];

        tpidx = BasicDftTimeSet.get_SctSelIdx(prm_gm_ruleif.tmSct);
        if_rm += " , ";
        if_rm += BasicDftTimeSet.csmtm_sct_str[tpidx];

        rmInfoText(if_rm);
        // Redraws the seat panels with the rule defaults, not the running clocks.
        refreshUsInfoPanels(false);
    }

    /**
     * Only a local player reports the disconnect timeout.
     */
    private void sendDisnetTimeOver() {
        if (mng_obj.isSelfPlayer()) {
            SNMSendTrsBean.dSend_GmDisNetTimeOverFlow(getRm_num());
        }
    }

    /**
     * The reply is always sent. Only a refusal resumes the timers, since an accepted draw ends the
     * game.
     */
    private void doStandoffAnswer(boolean Yes) {
        if (mng_obj.isSelfPlayer()) {
            GmNetSender.sendStandoffReply(getRm_num(), Yes);
            if (!Yes) {
                resumeGmTimers();
            }
        }
    }

    /**
     * Timers resume and the regret button is disabled whatever the answer. Yes also undoes two
     * moves on the local board.
     */
    private void doRegretAnswer(boolean Yes) {
        if (mng_obj.isSelfPlayer()) {
            GmNetSender.sendRegretReply(getRm_num(), Yes);
            resumeGmTimers();
            btn_gm_aprgt.setEnabled(false);
            if (Yes) { //同意后退子
                mng_obj.undoPairOfMoves();
            }
        }
    }

    /**
     * Returns three entries: [0] the result kind as decimal text, [1] the room message and [2] the
     * headline. Kind 0 fills only the headline with the invalid-game text.
     */
    private String[] buildResultStrings(String gmrst0) {
        String[] outRst = new String[]{"", "", ""};
        int rulekind = GmState.ruleKind(gmrst0);
        outRst[0] = Integer.toString(rulekind);

        if (rulekind == 0) {
            outRst[2] = BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_GAMINGNOTVLD);
        } else {
            outRst[1] = GmState.ruleMessage(gmrst0);
            String rapone = gmrst0.toUpperCase(Locale.getDefault());
            // Kind 3 uses the draw headline, and a plain "ST" (compared in upper case) leaves the
            // room message empty.
            if (rulekind == 3) {
                outRst[2] = "【 " + BasicAppUtil.get_StringFromAppRes(R.string.MSG_GMRST_GAMESTANDOFF) + " 】";
                if (rapone.equals("ST")) {
                    outRst[1] = "";
                }
            } else {
                String trsalias = "";
                // Kind 1 credits the first player and any other non-zero kind the second, using
                // the alias or, if that is empty, the id. With both empty, the headline stays
                // empty.
                if (rulekind == 1) {
                    trsalias = prm_gm_usfst.getAlias();
                    if (trsalias.length() < 1) {
                        trsalias = prm_gm_usfst.getUserId();
                    }
                } else {
                    trsalias = prm_gm_ussct.getAlias();
                    if (trsalias.length() < 1) {
                        trsalias = prm_gm_ussct.getUserId();
                    }
                }

                if (trsalias.length() >= 1) {
                    outRst[2] = "【" + trsalias + "】" + BasicAppUtil.get_StringFromAppRes(R.string.cap_gm_win);
                }
            }
        }
        return outRst;
    }

    private void showGmRoundMsg() {
        // Shows the stone index after the resource prefix, for example index 5 with the prefix
        // gives prefix plus "5".
        int rstp = mng_obj.getStoneIndex();
        showGmInfoText(stoneIdxPrefix + Integer.toString(rstp), false);
    }

    /**
     * restore board timer
     */
    private void resumeGmTimers() {
        // Counterpart of suspendGmTimers. The board resumes, the clock gate reopens and the
        // buttons are refreshed.
        mng_obj.resumeBoard();
        timerActive = true;
        dGTm_OtherTmOut_Stop();
        set_ButtonsEnb();
    }

    /**
     * Pauses the board and both clocks and stops the opponent timeout. Dialogs call this before
     * asking, and their answers call resumeGmTimers.
     */
    private void suspendGmTimers() {
        mng_obj.pauseBoard();
        timerActive = false;
        dGTm_OtherTmOut_Stop();
        set_ButtonsEnb();
    }

    /**
     * Local timeout: the game pauses, a sound plays and the server is told. Ending the game is
     * left to the server's reply.
     */
    private void onTmOverFlow() {
        suspendGmTimers();
        sound_Play_TmOverFlow();
        GmNetSender.sendTimeOver(getRm_num());
    }

    /*
     * 检测双方是否在线
     */
    private void checkDisnetUsers() {
        // Checked only while a game runs. The first player is checked first, and at most one
        // disconnect is reported.
        if (mng_obj.isGaming()) {
            if (BasicAppUtil.get_UserInfo(prm_gm_usfst.getUserId()) == null) {
                dGm_GmUsDisnet(prm_gm_usfst.getUserId(), prm_gm_usfst.getAlias());
            } else if (BasicAppUtil.get_UserInfo(prm_gm_ussct.getUserId()) == null) {
                dGm_GmUsDisnet(prm_gm_ussct.getUserId(), prm_gm_ussct.getAlias());
            }
        }
    }

    /**
     * Closing the del52 notice clears the pending kind and restarts the paused timers.
     */
    private void onDel52DlgClosed() {
        pendingDlgKind = 0;
        resumeGmTimers();
    }

    /**
     * Each tick lowers tm_remall until it passes below zero, then uses up a period. Trace with
     * tm_scnd 30: tm_remall 0 becomes -1 and shows "0"; on the next tick a period is taken and
     * tm_remall goes back to 30.
     */
    private void tickFirstTimer() {
        boolean bonesct = false;

        // The sound for each second plays only for the local black player, and only after the
        // first period has started.
        if (prm_gm_tmfst.tm_remall >= 0) {
            prm_gm_tmfst.tm_remall -= 1;
            refreshTimePanel(true, true);
            if (mng_obj.isBlackSide() && prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
                sound_Play_Second(prm_gm_tmfst.tm_remall);
            }
        } else if (prm_gm_tmfst.tm_remscount > 0) {
            //BK有读秒
            if (prm_gm_tmfst.tm_remscount == prm_gm_tmfst.tm_scount
                    && mng_obj.isBlackSide()) {
                //刚开始读秒
                sound_PlayAftWithResId(R.raw.snd_gm_dmstart);
            } else {
                // Entering the periods for the first time (tm_remscount still equals tm_scount)
                // plays the start sound. Later periods set bonesct for the countdown sounds.
                bonesct = true;
            }

            prm_gm_tmfst.tm_remscount -= 1;
            // After the decrement, counts 0, 1, 2 and 3 pick sounds dm1 to dm4. Example: going
            // from 3 to 2 plays dm3.
            if (bonesct && mng_obj.isBlackSide()) {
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

            //重置倒计时
            prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
            refreshTimePanel(true, true);
        } else {
            // No time and no periods left. The gate closes, the local black player reports the
            // timeout, and the local second player starts the opponent-timeout watch. For
            // spectators the clock just stops.
            timerActive = false;

            //BK方超时
            if (mng_obj.isBlackSide()) {
                onTmOverFlow();
            } else if (mng_obj.isSecondPlayer()) {
                dGTm_OtherTmOut_Start();
            }
        }
    }

    /**
     * Same logic as tickFirstTimer, applied to the second player's clock and sounds.
     */
    private void tickSecondTimer() {
        boolean bonesct = false;

        if (prm_gm_tmsct.tm_remall >= 0) {
            prm_gm_tmsct.tm_remall -= 1;
            refreshTimePanel(false, true);
            if (mng_obj.isSecondPlayer() && prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
                sound_Play_Second(prm_gm_tmsct.tm_remall);
            }
        } else if (prm_gm_tmsct.tm_remscount > 0) {
            if (prm_gm_tmsct.tm_remscount == prm_gm_tmsct.tm_scount
                    && mng_obj.isSecondPlayer()) {
                //刚开始读秒
                sound_PlayAftWithResId(R.raw.snd_gm_dmstart);
            } else {
                bonesct = true;
            }

            prm_gm_tmsct.tm_remscount -= 1;
            if (bonesct && mng_obj.isSecondPlayer()) {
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

            //重置倒计时
            prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
            refreshTimePanel(false, true);
        } else {
            timerActive = false;

            //WT方超时
            if (mng_obj.isSecondPlayer()) {
                onTmOverFlow();
            } else if (mng_obj.isBlackSide()) {
                dGTm_OtherTmOut_Start();
            }
        }
    }

    /*
     * 和棋请求
     */
    private void doAppStandoff() {
        // The button is disabled first. At 3 requests nothing more happens.
        btn_gm_apstf.setEnabled(false);

        if (prm_gm_stfapct >= 3) {
            return;
        }
        suspendGmTimers();
        querydlg_type = FmGmOpeMarkDef.QRY_STDOFFAPP;

        // The query shows the cap of 3 and what is left. With 1 request used, it passes 3 and 2.
        tpnl_dlgs.queryDlg.setSkin_AppStdOff(3, 3 - prm_gm_stfapct);
        tpnl_dlgs.showQuery();
    }

    /*
     * 悔棋请求
     */
    private void doAppRegret() {
        // Needs a remaining allowance and the board's consent. Otherwise the tap just leaves the
        // button disabled.
        btn_gm_aprgt.setEnabled(false);

        if (prm_gm_regtct < 1) {
            return;
        }

        if (!mng_obj.canRegret()) {
            return;
        }

        // The allowance is spent when the request is sent, not when it is accepted.
        prm_gm_regtct--;
        suspendGmTimers();

        GmNetSender.sendRegretApply(getRm_num());
        tpnl_waitingif.doShow_WaitPnl();
    }

    /*
     * 认输请求
     */
    private void doSurrender() {
        // Timers pause while the confirm query is open. doSurrenderAnswer resumes them or sends
        // the surrender.
        btn_gm_surrend.setEnabled(false);
        suspendGmTimers();
        querydlg_type = FmGmOpeMarkDef.QRY_SURREND;

        tpnl_dlgs.queryDlg.setSkin_Surrend();
        tpnl_dlgs.showQuery();
    }

    /**
     * A confirmed forbidden move pauses the game and reports it. A wrong claim is counted and
     * reported instead.
     */
    private void doBackFbtst() {
        btn_gm_bkfbtst.setEnabled(false);
        if (mng_obj.isPassAllowed()) {

            if (mng_obj.checkForbiddenMove()) {
                suspendGmTimers();
                GmNetSender.sendBackForbidden(getRm_num());
            } else {

                prm_gm_bkfbtstct++;

                // The message shows the attempts left out of 3: after the first wrong claim rexv
                // is 2. From the third on, the second message is used.
                int rexv = 3 - prm_gm_bkfbtstct;
                String trs = "";
                if (rexv > 0) {
                    trs = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_BKGOFBT_ERRNT,
                            new Object[]{Integer.toString(rexv)});
                } else {
                    trs = BasicAppUtil.get_StringFromAppRes(R.string.WZQ_BKGOFBT_ERRNT2);
                }
                showGmInfoAlert(trs);

                GmNetSender.sendBackForbiddenFail(getRm_num(), BasicAppUtil.get_Self_UserId());
            }
        }//if can
    }

    /*
     * pass事件.
     */
    private void doPassClick() {
        // The pass button is disabled at once, and the board passes only if it still allows it.
        btn_gm_pass.setEnabled(false);
        if (mng_obj.isPassAllowed()) {
            mng_obj.doPass();
        }//if can
    }

    /*
     * 发送重新准备或取消的信息
     */
    private void sendReadyOrCancel(boolean IsReady) {
        if(IsReady)
        {
            // Yes marks the rules for reuse. dGm_RecGmUsPair reads inRdSct to reopen consultation
            // with the current rules. The local player's panel gets the hand image.
            prm_gm_ruleif.inRdSct = true;

            if (null != prm_gm_usfst &&  BasicAppUtil.is_UserSelf(prm_gm_usfst.getUserId())) {
                tpnl_usif_bk.set_UsImgHand();
            } else if (null != prm_gm_ussct && BasicAppUtil.is_UserSelf(prm_gm_ussct.getUserId())) {
                tpnl_usif_wt.set_UsImgHand();
            }
        }

        SNMSendTrsBean.dSend_GmRmDoReadyOrCancel(getRm_num(), IsReady);
    }

    /*
     * 以默认规则显示规则协商对话框
     */
    private void showRuleConsultDlg(int gmtp_wt) {
        // Resets the rules to defaults with the given game type, then fixes the colours by level
        // for type 1.
        GmSettings.setDefaults(prm_gm_ruleif);
        prm_gm_ruleif.gmType = gmtp_wt;

        //等级不同时先后手固定,不能更改
        boolean allowchg = false;
        if (gmtp_wt == 1) {
            LocalUserTip tpp = BasicAppUtil.get_UserInfo(prm_ownerid);
            LocalUserTip tpp2 = BasicAppUtil.get_UserInfo(prm_chgid);

            // A missing user counts as level 1. Example: owner 5 and challenger 3 give 2, so an
            // owner gets stoneCol 2 and a challenger 1. With equal levels the colour stays
            // selectable.
            int lvsc = (tpp != null ? tpp.getLevel() : 1) - (tpp2 != null ? tpp2.getLevel() : 1);

            if (lvsc > 0) {
                if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
                    prm_gm_ruleif.stoneCol = 2;
                } else {
                    prm_gm_ruleif.stoneCol = 1;
                }
            } else if (lvsc < 0) {
                if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
                    prm_gm_ruleif.stoneCol = 1;
                } else {
                    prm_gm_ruleif.stoneCol = 2;
                }
            } else {
                //双方等级相同可以改变
                allowchg = true;
            }
        } else {
            allowchg = true;
        }

        dRmSk_ActPageNow();

        tpnl_dlgs.showConsult(prm_gm_ruleif, true);
        tpnl_dlgs.consultPnl.setColorSelectable(allowchg);
    }

    private void onReassignDlgClosed() {
        pendingDlgKind = 0;
        resumeGmTimers();
    }

    private void hideCurDialog() {
        tpnl_dlgs.closeCurrent();
    }

    /**
     * playNow while on black keeps the current order, while on white it swaps. No does the
     * reverse. The chosen black id comes first in onSideAssigned.
     */
    private void doConfirmPlayerSwap(boolean playNow) {
        if (mng_obj.isBlackSide()) {
            if (playNow) {
                onSideAssigned(prm_gm_usfst.getUserId(), prm_gm_ussct.getUserId());
            } else {
                onSideAssigned(prm_gm_ussct.getUserId(), prm_gm_usfst.getUserId());
            }
        } else {
            if (playNow) {
                onSideAssigned(prm_gm_ussct.getUserId(), prm_gm_usfst.getUserId());
            } else {
                onSideAssigned(prm_gm_usfst.getUserId(), prm_gm_ussct.getUserId());
            }
        }
    }

    /*
     * 以当前规则显示规则协商对话框
     */
    private void showRuleConsultOnPair() {
        // Keeps the current rules and, for type 1, fixes colours by level the same way as
        // showRuleConsultDlg, with a missing user at level 1.
        boolean allowchg = false;

        if (prm_gm_ruleif.gmType == 1) {
            LocalUserTip tpp = BasicAppUtil.get_UserInfo(prm_ownerid);
            LocalUserTip tpp2 = BasicAppUtil.get_UserInfo(prm_chgid);

            int lvsc = (tpp != null ? tpp.getLevel() : 1) - (tpp2 != null ? tpp2.getLevel() : 1);

            if (lvsc > 0) {
                if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
                    prm_gm_ruleif.stoneCol = 2;
                } else {
                    prm_gm_ruleif.stoneCol = 1;
                }
            } else if (lvsc < 0) {
                if (BasicAppUtil.is_UserSelf(prm_ownerid)) {
                    prm_gm_ruleif.stoneCol = 1;
                } else {
                    prm_gm_ruleif.stoneCol = 2;
                }
            } else {
                //双方等级相同可以改变
                allowchg = true;
            }
        } else {
            allowchg = true;
        }//if gmType

        dRmSk_ActPageNow();

        tpnl_dlgs.showConsult(prm_gm_ruleif, true);
        tpnl_dlgs.consultPnl.setColorSelectable(allowchg);
    }

    /*
     * 本方超时处理,写入剩余时间并提交给服务器
     */
    private void sendTimeoutMove(int gmstp, int taoLv) {
        // Submits a timed-out turn as a placement at -1,-1. Unlike sendStoneMove, the panels are
        // always redrawn.
        boolean firstMe = false;
        timerActive = false;
        int showtm;
        int showct;
        if (mng_obj.isBlackSide()) {
            if (prm_gm_tmfst.tm_remscount != prm_gm_tmfst.tm_scount) {
                prm_gm_tmfst.tm_remall = prm_gm_tmfst.tm_scnd;
            }
            showtm = prm_gm_tmfst.tm_remall;
            showct = prm_gm_tmfst.tm_remscount;
            firstMe = true;
        } else {
            if (prm_gm_tmsct.tm_remscount != prm_gm_tmsct.tm_scount) {
                prm_gm_tmsct.tm_remall = prm_gm_tmsct.tm_scnd;
            }
            showtm = prm_gm_tmsct.tm_remall;
            showct = prm_gm_tmsct.tm_remscount;
        }

        setTimeAndRefresh(firstMe, showtm, showct);
        set_ButtonsEnb();

        GmNetSender.sendStonePlacement(getRm_num(), BasicAppUtil.get_Self_UserId(),
                showtm, showct, -1, -1, taoLv);

        // A settle pauses the timers and asks the server to settle. Otherwise the clock gate
        // reopens for the next turn.
        if (mng_obj.needsSettle(gmstp)) {
            suspendGmTimers();
            GmNetSender.sendGameSettle(getRm_num());
        } else {
            timerActive = true;
            showGmRoundMsg();
        }
    }

    /**
     * Applies the chosen order locally, tells the server, resumes the timers, and then shows a
     * message for the side the local user now holds.
     */
    private void onSideAssigned(String bkid, String wtid) {
        swapPlayers(bkid, wtid);

        GmNetSender.sendTurnReassign(getRm_num(), BasicAppUtil.get_Self_UserId(), bkid, wtid);

        resumeGmTimers();

        if (mng_obj.isBlackSide()) {
            showGmInfoText(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_USFSASG_SNTF), true);
        } else {
            showGmInfoText(BasicAppUtil.get_StringFromAppRes(R.string.WZQ_USFSASG_SNTS), true);
        }
    }

}
