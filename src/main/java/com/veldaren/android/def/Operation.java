/*
 * Defines the integer operation codes that tag each message the client and server exchange,
 * grouped by feature and by game family; the class runs no code, and its only effect is the values
 * themselves. Each field is a public static final int set from a literal, so it is a compile-time
 * constant that the Java compiler copies into every class reading it; after changing a value,
 * every caller must be recompiled to see it. Codes are kept apart by number range: the platform,
 * gate, match, shop, room and Go codes all sit below 6000, while the CC/CCHESS, IC/ICHESS,
 * PD/DRAUGHTS and WZQ/GOBANG codes each stay inside their own block of 20000s, 30000s, 40000s and
 * 50000s. Nothing enforces uniqueness, and a few R_/S_ pairs share one value, which matters
 * wherever code dispatches on these numbers.
 */
package com.veldaren.android.def;

/**
 * Only static constants; there is no state and nothing to call, so reading a field never depends
 * on the order of other calls.
 */
public class Operation {
	
	/**
	 * The only negative value in the class, since every other constant is positive, so -1 can
	 * never equal a real operation code.
	 */
	public static final int S_ERROR    		  		  				  		= -1;
	
	/*
	 * 平台操作响应命令
	 */
	public static final int R_PLATFORM_LOGIN   						        = 7;
	/**
	 * An R_ code and its S_ partner are not derived from one another: R_PLATFORM_LOGIN is 7 while
	 * S_PLATFORM_LOGIN is 1, but the guest pair below is the adjacent 9 and 10, so each value has
	 * to be looked up rather than computed from its partner.
	 */
	public static final int S_PLATFORM_LOGIN     					        = 1;
	/**
	 * Each _FINAL code follows its own group: 8 comes right after the platform login's 7, and 11
	 * after the guest pair 9 and 10.
	 */
	public static final int R_PLATFORM_LOGIN_FINAL          		        = 8;
	public static final int R_GUEST_LOGIN     						        = 9;
	public static final int S_GUEST_LOGIN         					        = 10;
	public static final int R_GUEST_LOGIN_FINAL         			        = 11;
	/**
	 * Only the R_ form is defined here; 2 sits in the gap between S_PLATFORM_LOGIN 1 and
	 * R_PLATFORM_LOGIN 7.
	 */
	public static final int R_LOGOUT     							        = 2;
	public static final int R_UPDATE_USER                                   = 53;
	public static final int S_UPDATE_USER                                   = 54;
	public static final int R_QUEUE_GRADE                                   = 20;
	public static final int S_QUEUE_GRADE                                   = 21;
	/**
	 * By value, 115 falls among the 101–119 room and user codes at the end of the class, not among
	 * the login codes it is declared with, so new codes in that range must skip it.
	 */
	public static final int S_LOGIN_FINISHED                                = 115;
	
	
	
	
	/*
	 * 网关响应命令
	 */
	public static final int R_GATE_REGISTER     							= 301;
	/**
	 * Gate codes run without gaps from 301 to 306, with each R_ value odd and its S_ partner one
	 * above it, e.g. R_GATE_CKECK_ID 303 and S_GATE_CKECK_ID 304.
	 */
	public static final int S_GATE_REGISTER          				        = 302;
	public static final int R_GATE_CKECK_ID     							= 303;
	public static final int S_GATE_CKECK_ID          				        = 304;
	public static final int R_GATE_CKECK_ALIAS      						= 305;
	public static final int S_GATE_CKECK_ALIAS   					        = 306;
	
	
	/*
	 * 游戏基础动作
	 */
	public static final int R_FAST_COUPLE             				        = 88;
	public static final int S_FAST_COUPLE         					        = 89;
	public static final int R_COM_RMGMPAIROK      						    = 85;
	public static final int S_COM_RMGMREADY             				    = 82;
	public static final int R_COM_RMGMREADY     						    = 83;
	public static final int R_COM_RMRDYUSLIST     						    = 87;
	/**
	 * In the 2006–2009 run S_ takes the even value and R_ is one above it, e.g. S_COM_GMCALLSMNGER
	 * 2008 and R_COM_GMCALLSMNGER 2009.
	 */
	public static final int S_COM_GMSMNGJDGRST      						= 2006;
	public static final int R_COM_GMSMNGJDGRST							    = 2007;
	public static final int S_COM_GMCALLSMNGER     							= 2008;
	public static final int R_COM_GMCALLSMNGER								= 2009;
	/**
	 * Each R_GO_..._LKON code is 20 above its plain S_GO_ partner: 732 = S_GO_TMOVERFLOW 712 + 20,
	 * and the same offset links the other _LKON codes in this class.
	 */
	public static final int R_GO_TMOVERFLOW_LKON         					= 732;
	/**
	 * 824 = S_GO_CALCOVER 804 + 20; the 80x codes and their 82x counterparts keep the same +20
	 * offset as the 70x and 72x codes.
	 */
	public static final int R_GO_CALCOVER_LKON         				        = 824;
	public static final int R_GO_CALCRSTAGREE_LKON         			        = 826;
	public static final int R_GO_GMCONTINUE_LKON         			        = 827;
	/**
	 * Personal score codes run 3551–3554 with R_ odd and S_ one above it; S_MATCH_STAGE_INFO 3556
	 * further down sits in the same 355x run.
	 */
	public static final int R_REGISTER_PERSONAL_SCORE                       = 3551;
	public static final int S_REGISTER_PERSONAL_SCORE                       = 3552;
	public static final int R_CANCEL_PERSONAL_SCORE                         = 3553;
	public static final int S_CANCEL_PERSONAL_SCORE                         = 3554;
	/**
	 * 4551 is exactly 1000 above R_REGISTER_PERSONAL_SCORE 3551, unlike E_MATCH_REGISTER, which is
	 * just one above its S_ partner.
	 */
	public static final int E_REGISTER_PERSONAL_SCORE                       = 4551;
	
	
	
	/*
	 * 网关通知命令
	 */
	public static final int R_HEART_BEAT_1     						        = 2102;
	public static final int R_HEART_BEAT_2     						        = 2103;
	
	/**
	 * 823 = S_GO_MKDEAD 803 + 20, the same offset as the _LKON codes in the Go group below, though
	 * it is declared apart from them.
	 */
	public static final int R_GO_MKDEAD_LKON         						= 823;
	
	/*
	 * 围棋响应命令
	 */
	public static final int R_GO_STDOFFREQ_LKON     						= 728;
	public static final int R_GO_STDOFFRSP_LKON     						= 729;
	public static final int R_GO_PASS_LKON         							= 724;
	public static final int R_GO_SURREND_LKON         						= 726;
	public static final int R_GO_REGETREQ_LKON         						= 722;
	public static final int R_GO_REGETRSP_LKON         						= 723;
	public static final int R_GO_GMGSTN_LKON         						= 721;
	/**
	 * 1202 does not follow the +20 rule; it falls inside the 1200–1205 run with
	 * S_GO_JOIN_ROOM_TERMINATED 1201 and the disconnect codes near the end.
	 */
	public static final int R_GO_GMREBACK_LKON         						= 1202;
	public static final int R_GO_MKDBLIVE_LKON         						= 828;
	/**
	 * The 640–643 run has S_ even and R_ one above it: S_GO_CONSULTION 640/R_GO_CONSULTION 641,
	 * then S_GO_CONSULTIONRSP 642/R_GO_CONSULTIONRSP 643.
	 */
	public static final int S_GO_CONSULTION         						= 640;
	public static final int R_GO_CONSULTION         						= 641;
	public static final int S_GO_CONSULTIONRSP         						= 642;
	public static final int R_GO_CONSULTIONRSP         						= 643;
	public static final int R_GO_GMSTARTLKON         						= 607;
	/**
	 * In 3300–3307, R_ is even and S_ one above it; the DAOJU codes later in the class continue
	 * this run from 3302.
	 */
	public static final int R_PAY_CHANNEL         						    = 3300;
	public static final int S_PAY_CHANNEL         						    = 3301;
	/**
	 * Plain S_GO_ codes fill 701–712; adding 20 to any of them gives its R_GO_..._LKON
	 * counterpart, e.g. 704 → 724.
	 */
	public static final int S_GO_PASS         								= 704;
	public static final int S_GO_STDOFFREQ         							= 708;
	public static final int S_GO_STDOFFRSP         							= 709;
	public static final int S_GO_SURREND         							= 706;
	public static final int S_GO_TMOVERFLOW         						= 712;
	public static final int S_GO_GMGSTN        					            = 701;
	public static final int S_GO_REGETREQ        							= 702;

	public static final int S_GO_REGETRSP        							= 703;
	
	/**
	 * 803–808 form a closed run once S_GO_CALCRESULT 805, declared at the end of this group, fills
	 * the gap between 804 and 806.
	 */
	public static final int S_GO_MKDEAD         					        = 803;
	public static final int S_GO_CALCOVER         					        = 804;
	public static final int S_GO_CALCRSTAGREE         					    = 806;
	public static final int S_GO_GMCONTINUE         					    = 807;
	public static final int S_GO_MKDBLIVE         					        = 808;
	/**
	 * 840–847 pair up with S_ even and R_ one above it, four pairs in all, none of which follow
	 * the +20 _LKON offset.
	 */
	public static final int S_GO_ORIBTPC                                    = 840;
	public static final int R_GO_ORIBTPC                                    = 841;
	public static final int S_GO_ORIBT                                      = 842;
	public static final int R_GO_ORIBT                                      = 843;
	public static final int S_GO_CALC                                       = 844;
	public static final int R_GO_CALC                                       = 845;
	public static final int S_GO_CALCRSP                                    = 846;
	public static final int R_GO_CALCRSP                                    = 847;
	/**
	 * 805 fills the hole in the 803–808 run above.
	 */
	public static final int S_GO_CALCRESULT                                 = 805;
	
	
	/*
	 * 下注
	 */
	public static final int S_BET_CREATION                                  = 3100;
	public static final int S_BET_CAPTURE                                   = 3101;
	public static final int S_GET_BET_INFO                                  = 3103;
	public static final int S_SET_BET                                       = 3105;
	
	/**
	 * Each R_ here is one below its S_ partner, e.g. R_GET_BET_INFO 3102 and S_GET_BET_INFO 3103.
	 */
	public static final int R_GET_BET_INFO                                  = 3102;
	public static final int R_SET_BET                                       = 3104;
	
	/*比赛系统*/
	public static final int S_MATCH_STAGE                   				= 3811;

	/**
	 * R_, S_ and E_ forms take three consecutive values, 3816 to 3818.
	 */
	public static final int R_MATCH_REGISTER           					    = 3816;
	public static final int S_MATCH_REGISTER           					    = 3817;
	public static final int E_MATCH_REGISTER           					    = 3818;
	
	/**
	 * 3582 lies outside the 38xx match range, between the 355x score codes and 3801.
	 */
	public static final int S_MATCH_LIST               					    = 3582;
	
	/**
	 * 3863, 3864, 3866 and 3867 are in use and 3865 is not, so a new code may take 3865 only if
	 * nothing else already expects it.
	 */
	public static final int R_MATCH_ENTER_QUEUE                 			= 3863;
	public static final int S_MATCH_PLAYER_STATUS                 			= 3867;
	public static final int S_MATCH_ENTER_QUEUE                 			= 3864;	
	
	public static final int S_MATCH_APPLY                       			= 3801;	//报名
	public static final int S_MATCH_CANCEL                      			= 3851;	//取消
	public static final int S_MATCH_OVER                        			= 3845;	//比赛结束
	public static final int S_MATCH_NEXT_TURNS                  			= 3856; //新的一轮比赛开始
	public static final int S_MATCH_UNREGISTER                  			= 3814; // 退赛
	public static final int S_MATCH_REGISTER_BY_MANAGER         			= 3859;
	public static final int S_MATCH_QUEUE_ACTIVE                  			= 3866;
	/**
	 * Declared with the match codes, but its value 3556 sits beside the personal score codes
	 * 3551–3554.
	 */
	public static final int S_MATCH_STAGE_INFO                  			= 3556;	//分阶段积分数据

	public static final int S_MATCH_DESTROY            					    = 3854;
	
	
	
	/*
	 * 房间请求响应
	 */
	public static final int R_GO_GMFIRSTUSER         						= 606;
	public static final int R_GO_CREATE_ROOM         						= 903;
	public static final int S_GO_CREATE_ROOM        						= 913;
	public static final int S_GO_GMFIRSTUSER         						= 605;
	public static final int R_JOIN_ROOM         				        	= 904;
	public static final int S_GO_JOIN_ROOM         				        	= 909;
	/**
	 * 252 and 253 pair S_ with R_ one above it.
	 */
	public static final int S_GO_PLAY_APPLY        						    = 252;
	public static final int R_GO_PLAY_APPLY_RESULT        				    = 253;
	
	/*
	 * 房间通知命令
	 */
	public static final int S_GO_ROOM_TIP           						= 107;
	/**
	 * The other families' counterparts keep the same last digits with a family offset:
	 * S_CC_EXTRMBKLKON is 21160 (+20000) and S_IC_EXTRMBKLKON is 31160 (+30000).
	 */
	public static final int S_GO_EXTRMBKLKON        						= 1160;
	/**
	 * Each family's terminated code lies in its own block: 1201 for Go, 50060, 40060, 20215 and
	 * 30215 for the others, so a handler must match all five values to cover every family.
	 */
	public static final int S_GO_JOIN_ROOM_TERMINATED   					= 1201;
	public static final int S_GO_JOIN_LIVE_ROOM   							= 1158;
	public static final int S_GOBANG_JOIN_ROOM_TERMINATED   				= 50060;
	public static final int S_DRAUGHTS_JOIN_ROOM_TERMINATED   				= 40060;
	public static final int S_CCHESS_JOIN_ROOM_TERMINATED   				= 20215;
	public static final int S_ICHESS_JOIN_ROOM_TERMINATED   				= 30215;
	
	/*
	 * 参棋操作响应命令
	 */
	public static final int R_COM_CT_READY               				        = 5001;
	public static final int S_COM_CT_DOGUESS               				        = 5003;
	public static final int R_COM_CT_DOGUESS               				        = 5002;
	public static final int S_COM_CT_JOIN_ROOM                                  = 5005;
	/**
	 * 2100 sits just below the heartbeat codes 2102 and 2103.
	 */
	public static final int S_COM_HEARTBT_GMRM                                  = 2100;
	/**
	 * The two timeout codes differ by family of game type, 5011 in the 50xx block and 2015 in the
	 * 20xx block, so they are not related by a fixed offset.
	 */
	public static final int S_COM_GMTIMEOUTOTHER_CTGM                           = 5011;
	public static final int S_COM_GMTIMEOUTOTHER_NMGM                           = 2015;
	
	/*
	 *    围棋操作命令
	 */
	public static final int S_GO_CT_JOIN_ROOM         					        = 5100;
	public static final int R_GO_CT_GOSTONE              				        = 5102;
	public static final int S_GO_CT_GOSTONE              				        = 5101;
	public static final int S_GO_CT_MKDEAD               				        = 5107;
	public static final int R_GO_CT_MKDEAD               				        = 5108;
	public static final int S_GO_CT_MKDBLIVE                                    = 5109;
	public static final int R_GO_CT_MKDBLIVE                                    = 5110;
	public static final int R_GO_CT_CALCOVER                                    = 5112;
	public static final int S_GO_CT_CALCRESULT                                  = 5113;
	public static final int R_GO_CT_CALCRESULT                                  = 5114;
	public static final int S_GO_CT_CALCRESULTAGREE                             = 5115;
	public static final int R_GO_CT_GMOVER                                      = 5121;
	/**
	 * From 5130 on the parity flips, S_ even and R_ one above, as in 5130/5131 and 5132/5133,
	 * matching S_GO_CT_CONTINUE 5116 and R_GO_CT_CONTINUE 5117.
	 */
	public static final int S_GO_CT_CALCREQ                                     = 5130;
	public static final int R_GO_CT_CALCREQ                                     = 5131;
	public static final int S_GO_CT_CALCRSP                                     = 5132;
	public static final int R_GO_CT_CALCRSP                                     = 5133;
	/**
	 * 5122 follows R_GO_CT_GMOVER 5121 directly; 5123–5129 are unused here.
	 */
	public static final int R_GO_CT_USCOMEBACK                                  = 5122;

	/**
	 * 5118, 5119 and 5120 are taken by SURREND, TMOVERFLOW and GOEATWIN, in that numeric order,
	 * though declared out of order.
	 */
	public static final int S_GO_CT_TMOVERFLOW         						    = 5119;

	public static final int S_GO_CT_CALCOVER                                    = 5111;
	public static final int S_GO_CT_CONTINUE                                    = 5116;
	public static final int R_GO_CT_CONTINUE                                    = 5117;
	public static final int S_GO_CT_GOEATWIN                                    = 5120;
	public static final int S_GO_CT_SURREND                                     = 5118;
	
	
	
	/* 
	 *  中国象棋操作命令
	 */
    public static final int S_CCHESS_JOIN_ROOM         					        = 20208;
    public static final int R_CC_CT_GOSTONE              				        = 22002;
	public static final int S_CC_CT_GOSTONE              				        = 22001;
	public static final int R_CC_CT_GAMEOVER                                    = 22012;
	public static final int R_CC_CT_GMREBACK_LKON                               = 22013;
	/**
	 * 21160 is the Go value 1160 plus 20000.
	 */
	public static final int S_CC_EXTRMBKLKON        						    = 21160;

	
	/**
	 * S_CC_NM_GMGSTN and R_CC_NM_GMGSTN are both 20101, as are the REGETREQ, REGETRSP, STDOFFREQ
	 * and STDOFFRSP pairs below, so the two names compare equal, code cannot tell them apart by
	 * value, and a switch may list only one name of each pair as a case label or it will not
	 * compile.
	 */
	public static final int S_CC_NM_GMGSTN              				        = 20101;
	public static final int R_CC_NM_GMGSTN              				        = 20101;
	public static final int R_CC_NM_REGETREQ              				        = 20102;
	public static final int S_CC_NM_REGETREQ              				        = 20102;
	public static final int R_CC_NM_REGETRSP              				        = 20103;
	public static final int S_CC_NM_REGETRSP              				        = 20103;
	public static final int R_CC_NM_STDOFFREQ              				        = 20108;
	public static final int S_CC_NM_STDOFFREQ              				        = 20108;
	public static final int R_CC_NM_STDOFFRSP              				        = 20109;
	public static final int S_CC_NM_STDOFFRSP              				        = 20109;
	/**
	 * The single-direction CC NM codes use 20106, 20112, 20114, 20115, 20116, 20118 and 20130,
	 * each 10000 below its IC NM counterpart.
	 */
	public static final int S_CC_NM_SURREND              				        = 20106;
	public static final int S_CC_NM_TMOVERFLOW              				    = 20112;
	public static final int S_CC_NM_RUBIHE              				        = 20115;
	public static final int S_CC_NM_RUKWIN              				        = 20114;
	public static final int S_CC_NM_RULOSS              				        = 20118;
	public static final int R_CC_NM_GAMEOVER              				        = 20116;
	public static final int S_CC_NM_RUSTDOFF              				        = 20130;
	/**
	 * 20216 is one above S_CCHESS_JOIN_ROOM_TERMINATED 20215; the IC pair repeats this at
	 * 30215/30216.
	 */
	public static final int R_CC_NM_GMREBACK_LKON              				    = 20216;
	
	/**
	 * Only the first consultation pair differs, 20051 against 20052; the RSP and UPD pairs share
	 * 20053 and 20054, with the same switch limit as the shared NM codes above.
	 */
	public static final int S_CC_NM_CONSULTION                                  = 20051;
	public static final int R_CC_NM_CONSULTION                                  = 20052;
	public static final int S_CC_NM_CONSULTIONRSP                               = 20053;
	public static final int R_CC_NM_CONSULTIONRSP                               = 20053;
	public static final int S_CC_NM_CONSULTIONUPD                               = 20054;
	public static final int R_CC_NM_CONSULTIONUPD                               = 20054;
	
	/**
	 * 20056–20058 follow the consultation run, with 20055 unused.
	 */
	public static final int S_CC_NM_FIRSTUSER                                   = 20056;
	public static final int R_CC_NM_FIRSTUSER                                   = 20057;
	public static final int R_CC_NM_STARTLKON                                   = 20058;
	
	
	/**
	 * Each CC _LKON code is 20 above its NM partner, e.g. R_CC_NM_REGETREQ_LKON 20122 = 20102 +
	 * 20, the same offset Go uses.
	 */
	public static final int R_CC_NM_REGETREQ_LKON              				    = 20122;
	public static final int R_CC_NM_REGETRSP_LKON              				    = 20123;
	public static final int R_CC_NM_STDOFFREQ_LKON              			    = 20128;
	public static final int R_CC_NM_STDOFFRSP_LKON              			    = 20129;
	
	
	/*
	 * 跳棋操作命令
	 */
	public static final int S_DRAUGHTS_JOIN_ROOM         					    = 40102;
	/**
	 * PD CT pairs have S_ odd and R_ one above, 42001/42002, 42003/42004 and 42005/42006, with
	 * 42000 the join code.
	 */
	public static final int R_PD_CT_GOSTONE              				        = 42002;
	public static final int S_PD_CT_GOSTONE              				        = 42001;
	public static final int S_PD_CT_JOIN_ROOM              				        = 42000;
	
	/**
	 * 42013 matches the CC and IC GMREBACK codes 22013 and 32013 in its last digits, while the
	 * gobang equivalent is 52019.
	 */
	public static final int R_PD_CT_GMREBACK_LKON                               = 42013;
	/**
	 * 40003 is one above S_DRAUGHTS_PLAY_APPLY 40002, as R_GOBANG_PLAY_APPLY_RESULT 50003 is above
	 * 50002.
	 */
	public static final int R_DRAUGHTS_PLAY_APPLY_RESULT                        = 40003;
	public static final int R_PD_CT_GAMEOVER                                    = 42012;
	public static final int R_PD_CT_STDOFFREQ                                   = 42004;
	public static final int S_PD_CT_STDOFFREQ                                   = 42003;
	public static final int R_PD_CT_STDOFFRSP                                   = 42006;
	public static final int S_PD_CT_STDOFFRSP                                   = 42005;
	/**
	 * 42007–42011 are single S_ codes, each with a CC CT counterpart that has different last
	 * digits, so no offset maps them across.
	 */
	public static final int S_PD_CT_TMOVERFLOW                                  = 42007;
	public static final int S_PD_CT_SURREND                                     = 42008;
	public static final int S_PD_CT_RULOSS                                      = 42009;
	public static final int S_PD_CT_RUKWIN                                      = 42010;
	public static final int S_PD_CT_RUSTDOFF                                    = 42011;
	
	/**
	 * Unlike the CC NM codes, every PD NM pair has distinct values, S_ first and R_ one above,
	 * e.g. 40020/40021.
	 */
	public static final int S_PD_NM_GMGSTN              				        = 40020;
	public static final int R_PD_NM_GMGSTN              				        = 40021;
	public static final int R_PD_NM_REGETREQ              				        = 40026;
	public static final int S_PD_NM_REGETREQ              				        = 40025;
	public static final int R_PD_NM_REGETRSP              				        = 40028;
	public static final int S_PD_NM_REGETRSP              				        = 40027;
	
	/**
	 * 40030–40033 pair S_ even with R_ one above, continuing the pattern of 40025–40028.
	 */
	public static final int R_PD_NM_STDOFFREQ              				        = 40031;
	public static final int S_PD_NM_STDOFFREQ              				        = 40030;
	public static final int R_PD_NM_STDOFFRSP              				        = 40033;
	public static final int S_PD_NM_STDOFFRSP              				        = 40032;
	/**
	 * 40040–40045 run without gaps, ending at R_PD_NM_GAMEOVER 40045.
	 */
	public static final int S_PD_NM_SURREND              				        = 40040;
	public static final int S_PD_NM_TMOVERFLOW              				    = 40041;
	public static final int S_PD_NM_RUKWIN              				        = 40042;
	public static final int S_PD_NM_RULOSS              				        = 40043;
	public static final int S_PD_NM_RUSTDOFF              				        = 40044;
	public static final int R_PD_NM_GAMEOVER              				        = 40045;
	/**
	 * 40061 is one above S_DRAUGHTS_JOIN_ROOM_TERMINATED 40060, mirroring 50060/50061 for gobang.
	 */
	public static final int R_PD_NM_GMREBACK_LKON                               = 40061;
	
	/**
	 * 40010–40016 run S_ even, R_ one above, with the gobang codes 50010–50016 exactly 10000
	 * higher.
	 */
	public static final int R_PD_NM_CONSULTION                                  = 40011;
	public static final int S_PD_NM_CONSULTION                                  = 40010;
	public static final int R_PD_NM_CONSULTIONRSP                               = 40013;
	public static final int S_PD_NM_CONSULTIONRSP                               = 40012;
	public static final int R_PD_NM_GMSTART                                     = 40016;
	public static final int S_PD_NM_FIRSTUSER                                   = 40015;
	
	/*
	 * 五子棋操作命令
	 */
	public static final int S_GOBANG_JOIN_ROOM         					        = 50102;
	/**
	 * WZQ CT pairs from 52001 to 52010 put S_ on the odd value and R_ one above it, e.g.
	 * S_WZQ_CT_STDOFFREQ 52007 and R_WZQ_CT_STDOFFREQ 52008.
	 */
	public static final int R_WZQ_CT_GMGSTN              				        = 52002;
	public static final int S_WZQ_CT_GMGSTN              				        = 52001;
	
	/**
	 * 52019 is the highest WZQ CT code, one above R_WZQ_CT_GAMEOVER 52018.
	 */
	public static final int R_WZQ_CT_GMREBACK_LKON                              = 52019;
	public static final int R_GOBANG_PLAY_APPLY_RESULT                          = 50003;
	public static final int R_WZQ_CT_GAMEOVER                                   = 52018;
	public static final int R_WZQ_CT_STDOFFREQ                                  = 52008;
	public static final int S_WZQ_CT_STDOFFREQ                                  = 52007;
	public static final int R_WZQ_CT_STDOFFRSP                                  = 52010;
	public static final int S_WZQ_CT_STDOFFRSP                                  = 52009;
	public static final int S_WZQ_CT_SURREND                                    = 52013;
	public static final int S_WZQ_CT_TMOVERFLOW                                 = 52012;
	/**
	 * 52011–52017 are single S_ codes with no R_ partner.
	 */
	public static final int S_WZQ_CT_BKFBTERR                                   = 52011;
	public static final int S_WZQ_CT_RUSTDOFF                                   = 52017;
	public static final int S_WZQ_CT_RUKWIN5                                    = 52016;
	public static final int S_WZQ_CT_RULOSS                                     = 52014;
	public static final int S_WZQ_CT_RULOSSOTHER                                = 52015;
	public static final int S_WZQ_CT_GMGSTNDEL                                  = 52003;
	public static final int R_WZQ_CT_GMGSTNDEL                                  = 52004;
	public static final int S_WZQ_CT_REASGGUS                                   = 52005;
	public static final int R_WZQ_CT_REASGGUS                                   = 52006;
	
	
	/**
	 * Only 50020/50021, the room codes and 50010–50016 equal the PD codes plus 10000; the REGETREQ
	 * pair is 50030/50031 here against 40025/40026 there, so no offset converts one block into the
	 * other.
	 */
	public static final int S_WZQ_NM_GMGSTN              				        = 50020;
	public static final int R_WZQ_NM_GMGSTN              				        = 50021;
	public static final int R_WZQ_NM_REGETREQ              				        = 50031;
	public static final int S_WZQ_NM_REGETREQ              				        = 50030;
	public static final int R_WZQ_NM_REGETRSP              				        = 50033;
	public static final int S_WZQ_NM_REGETRSP              				        = 50032;
	public static final int R_WZQ_NM_STDOFFREQ              				    = 50035;
	public static final int S_WZQ_NM_STDOFFREQ              				    = 50034;
	public static final int R_WZQ_NM_STDOFFRSP              				    = 50037;
	public static final int S_WZQ_NM_STDOFFRSP              				    = 50036;
	public static final int S_WZQ_NM_SURREND              				        = 50040;
	public static final int S_WZQ_NM_TMOVERFLOW              				    = 50041;
	public static final int S_WZQ_NM_RULOSSOTHER              				    = 50044;
	public static final int S_WZQ_NM_RUSTDOFF              				        = 50045;
	/**
	 * 50040–50046 run without gaps, like PD's 40040–40045 plus one extra code.
	 */
	public static final int S_WZQ_NM_RUKWIN5              				        = 50042;
	public static final int S_WZQ_NM_RULOSS              				        = 50043;
	public static final int R_WZQ_NM_GAMEOVER              				        = 50046;
	/**
	 * 50016/50015 equal the PD values 40016/40015 plus 10000.
	 */
	public static final int R_WZQ_NM_GMSTART              				        = 50016;
	public static final int S_WZQ_NM_FIRSTUSER              				    = 50015;
	
	/**
	 * 50022–50028 hold GMGSTNDEL, REASGGUS and BKFBTERR, declared after the codes above them.
	 */
	public static final int S_WZQ_NM_BKFBTERR              				        = 50028;
	public static final int S_WZQ_NM_REASGGUS              				        = 50026;
	public static final int R_WZQ_NM_REASGGUS              				        = 50027;
	public static final int S_WZQ_NM_GMGSTNDEL              				    = 50022;
	public static final int R_WZQ_NM_GMGSTNDEL              				    = 50023;

	/**
	 * 50061 is one above S_GOBANG_JOIN_ROOM_TERMINATED 50060.
	 */
	public static final int R_WZQ_NM_GMREBACK_LKON                              = 50061;
	
	/**
	 * 50010–50013 pair S_ even with R_ one above.
	 */
	public static final int R_WZQ_NM_CONSULTION                                  = 50011;
	public static final int S_WZQ_NM_CONSULTION                                  = 50010;
	public static final int R_WZQ_NM_CONSULTIONRSP                               = 50013;
	public static final int S_WZQ_NM_CONSULTIONRSP                               = 50012;
	
	
	// 粮草
	public static final int S_CURRENCY_INFO                         = 3001;
	
	//道具购买
	public static final int S_DAOJU_INFO                         = 3303;
	/**
	 * DAOJU pairs keep R_ even and S_ one above: 3302/3303, 3304/3305, 3306/3307.
	 */
	public static final int R_DAOJU_INFO                         = 3302;
	
	public static final int S_DAOJU_OWNED                         = 3305;
	public static final int R_DAOJU_OWNED                         = 3304;
	
	public static final int S_DAOJU_ORDER                         = 3307;
	public static final int R_DAOJU_ORDER                         = 3306;
	
	/**
	 * 3217 lies outside the 3302–3307 DAOJU run.
	 */
	public static final int S_DAOJU_CHANGE						 = 3217;
	
	 /*
	 * 房间命令
	 */
	public static final int R_DRAUGHTS_CREATE_ROOM         									= 40100;
	public static final int S_DRAUGHTS_CREATE_ROOM         									= 40101;
	
	/**
	 * 40006 and 40002 match the gobang codes 50006 and 50002 minus 10000.
	 */
	public static final int S_DRAUGHTS_ROOM_TIP           						        = 40006;
	public static final int S_DRAUGHTS_PLAY_APPLY        						        = 40002;
	
	
	public static final int R_GOBANG_CREATE_ROOM         									= 50100;
	public static final int S_GOBANG_CREATE_ROOM         									= 50101;
	

	public static final int S_GOBANG_ROOM_TIP           						        = 50006;
	public static final int S_GOBANG_PLAY_APPLY        						            = 50002;
	
	//中国象棋
	public static final int R_CCHESS_CREATE_ROOM         									= 20200;
	public static final int S_CCHESS_CREATE_ROOM         									= 20201;
	public static final int S_CCHESS_ROOM_TIP           						            = 20007;
	public static final int S_CCHESS_PLAY_APPLY        						            = 20004;
	public static final int R_CCHESS_PLAY_APPLY_RESULT        						    = 20005;
	/**
	 * These S_CC_CT_ codes 22003–22030 match S_IC_CT_ 32003–32030 at +10000.
	 */
	public static final int S_CC_CT_RUSTDOFF                           				    = 22030;
	public static final int S_CC_CT_SURREND                                      		= 22008;
	public static final int S_CC_CT_TMOVERFLOW          						        = 22007;
	public static final int S_CC_CT_RULOSS                              			    = 22009;
	public static final int S_CC_CT_RUBIHE                              			    = 22011;
	public static final int S_CC_CT_RUKWIN                               		    	= 22010;
	/**
	 * STDOFF pairs put S_ on the odd value, R_ one above: 22003/22004 and 22005/22006.
	 */
	public static final int R_CC_CT_STDOFFREQ            						        = 22004;
	public static final int S_CC_CT_STDOFFREQ           						        = 22003;
	public static final int R_CC_CT_STDOFFRSP           					            = 22006;
	public static final int S_CC_CT_STDOFFRSP            						        = 22005;
	public static final int S_CC_CT_JOIN_ROOM                                      = 22000;
	
	//国际象棋
	public static final int R_ICHESS_CREATE_ROOM         									= 30200;
	public static final int S_ICHESS_CREATE_ROOM         									= 30201;
	public static final int S_ICHESS_JOIN_ROOM         									    = 30208;
	public static final int S_ICHESS_ROOM_TIP           						            = 30007;
	public static final int S_ICHESS_PLAY_APPLY        						            = 30004;
	public static final int R_ICHESS_PLAY_APPLY_RESULT        						    = 30005;
	public static final int S_IC_CT_RUSTDOFF                           				    = 32030;
	public static final int S_IC_CT_SURREND                                      		= 32008;
	public static final int S_IC_CT_TMOVERFLOW          						        = 32007;
	public static final int S_IC_CT_RULOSS                              			    = 32009;
	public static final int S_IC_CT_RUBIHE                              			    = 32011;
	public static final int S_IC_CT_RUKWIN                               			    = 32010;
	public static final int R_IC_CT_STDOFFREQ            						        = 32004;
	public static final int S_IC_CT_STDOFFREQ           						        = 32003;
	public static final int R_IC_CT_STDOFFRSP           					            = 32006;
	public static final int S_IC_CT_STDOFFRSP            						        = 32005;
	public static final int S_IC_CT_JOIN_ROOM                                       = 32000;
	public static final int R_IC_CT_GOSTONE                                         = 32002;
	public static final int S_IC_CT_GOSTONE                                         = 32001;
	public static final int R_IC_CT_GAMEOVER                                        = 32012;
	public static final int R_IC_CT_GMREBACK_LKON                                   = 32013;
	/**
	 * 31160 = the Go value 1160 + 30000.
	 */
	public static final int S_IC_EXTRMBKLKON                                        = 31160;
	
	/**
	 * As in the CC NM block, the GMGSTN, REGETREQ, REGETRSP, STDOFFREQ and STDOFFRSP pairs each
	 * share one value, e.g. 30101, so a switch can list only one name of each.
	 */
	public static final int S_IC_NM_GMGSTN                                          = 30101;
	public static final int R_IC_NM_GMGSTN                                          = 30101;
	public static final int R_IC_NM_REGETREQ                                        = 30102;
	public static final int S_IC_NM_REGETREQ                                        = 30102;
	public static final int R_IC_NM_REGETRSP                                        = 30103;
	public static final int S_IC_NM_REGETRSP                                        = 30103;
	public static final int R_IC_NM_STDOFFREQ                                       = 30108;
	public static final int S_IC_NM_STDOFFREQ                                       = 30108;
	public static final int R_IC_NM_STDOFFRSP                                       = 30109;
	public static final int S_IC_NM_STDOFFRSP                                       = 30109;
	public static final int S_IC_NM_SURREND                                         = 30106;
	public static final int S_IC_NM_TMOVERFLOW                                      = 30112;
	public static final int S_IC_NM_RUBIHE                                          = 30115;
	public static final int S_IC_NM_RUKWIN                                          = 30114;
	public static final int S_IC_NM_RULOSS                                          = 30118;
	public static final int R_IC_NM_GAMEOVER                                        = 30116;
	public static final int S_IC_NM_RUSTDOFF                                        = 30130;
	public static final int R_IC_NM_GMREBACK_LKON                                   = 30216;
	
	/**
	 * 30053 and 30054 are each shared by the S_ and R_ names; only 30051/30052 differ.
	 */
	public static final int S_IC_NM_CONSULTION                                      = 30051;
	public static final int R_IC_NM_CONSULTION                                      = 30052;
	public static final int S_IC_NM_CONSULTIONRSP                                   = 30053;
	public static final int R_IC_NM_CONSULTIONRSP                                   = 30053;
	public static final int S_IC_NM_CONSULTIONUPD                                   = 30054;
	public static final int R_IC_NM_CONSULTIONUPD                                   = 30054;
	
	public static final int S_IC_NM_FIRSTUSER                                       = 30056;
	public static final int R_IC_NM_FIRSTUSER                                       = 30057;
	public static final int R_IC_NM_STARTLKON                                       = 30058;
	
	/**
	 * Each value is 20 above its NM partner, e.g. 30122 = 30102 + 20.
	 */
	public static final int R_IC_NM_REGETREQ_LKON                                   = 30122;
	public static final int R_IC_NM_REGETRSP_LKON                                   = 30123;
	public static final int R_IC_NM_STDOFFREQ_LKON                                  = 30128;
	public static final int R_IC_NM_STDOFFRSP_LKON                                  = 30129;
	
	/**
	 * 21500 begins a small run that the QPN codes 21501–21507 continue.
	 */
	public static final int S_CCHESS_JOIN_AMF_ROOM                                  = 21500;
	public static final int S_CCHESS_JOIN_LIVE_ROOM                                 = 21158;
	/**
	 * Every CC BOC code is its Go BOC code plus 20000: 1122/21122, 1123/21123, 1124/21124,
	 * 1125/21125 and 1152/21152.
	 */
	public static final int R_CC_BOC_INFOUPD                                        = 21122;
	public static final int R_GO_BOC_INFOUPD                                        = 1122;
	public static final int R_CC_BOC_START                                          = 21123;
	public static final int R_GO_BOC_START                                          = 1123;
	public static final int R_CC_BOC_GOSTONE                                        = 21124;
	public static final int R_GO_BOC_GOSTONE                                        = 1124;
	public static final int R_CC_BOC_GOREGRET                                       = 21125;
	public static final int R_GO_BOC_GOREGRET                                       = 1125;
	public static final int R_CC_BOC_OVER                                           = 21152;
	public static final int R_GO_BOC_OVER                                           = 1152;
	/**
	 * 1126 has no CC counterpart at 21126.
	 */
	public static final int R_GO_BOC_GOPASS                                         = 1126;
	
	/**
	 * QPN codes use 21501, 21502, 21505 and 21507, leaving 21503, 21504 and 21506 unused.
	 */
	public static final int R_CC_BOC_GOSTONE_QPN                                    = 21501;
	public static final int R_CC_BOC_GOREGRET_QPN                                   = 21502;
	public static final int R_CC_BOC_INFOUPD_QPN                                    = 21505;
	public static final int R_CC_BOC_ALLINFOUPD_QPN                                 = 21507;
	
	/**
	 * 1200–1205 are taken by this group together with S_GO_JOIN_ROOM_TERMINATED 1201 and
	 * R_GO_GMREBACK_LKON 1202.
	 */
	public static final int R_COM_GMUSDISNET                                        = 1200;
	public static final int R_COM_DISNETTMOVFLOW                                    = 1204;
	public static final int S_COM_DISNETTMOVFLOW                                    = 1203;
	/**
	 * 830 sits just above the 823–828 _LKON run.
	 */
	public static final int R_COM_GMOVINVALID                                       = 830;
	/**
	 * 907 lies among the room codes 903–913.
	 */
	public static final int R_COM_ROOMUSERIN                                        = 907;
	
	/**
	 * 40 is a low code, well below the 40000s of the draughts block.
	 */
	public static final int R_COM_GMOVRWDIF                                         = 40;
	/**
	 * 990 and S_ROOM_DESTROYED 991 are adjacent.
	 */
	public static final int R_COM_LEAVEROOM                                         = 990;
	public static final int R_COM_GMDBDISNET                                        = 1205;
	public static final int S_ROOM_DESTROYED                                        = 991;
	public static final int R_COM_MOB_CHGROOM                                       = 230;
	
	/**
	 * 5004 fills the gap between R_COM_CT_DOGUESS 5002/S_COM_CT_DOGUESS 5003 and
	 * S_COM_CT_JOIN_ROOM 5005.
	 */
	public static final int R_COM_CT_START                                          = 5004;
	
	
	
	
	
	/**
	 * 房间与用户信息
	 */
	public static final int S_ROOM_LIST = 102;
	public static final int S_ROOM_SUMMARY = 108;
	public static final int S_ROOM_PROP = 119;
	public static final int S_USER_LIST = 101;
	public static final int S_USER_PROP = 118;
	public static final int S_USER_INFO = 105;
	public static final int S_USER_LOGOUT = 106;
	
	
	/**
	 * 204 stands alone; no other code in the class uses the 200s below 230.
	 */
	public static final int R_USER_SETTING = 204;
	
}
