/*
 * Static helpers that each build one outgoing network message and send it at once. The body is
 * either a bare int or a small bean filled from the arguments. TransformUtil.createMessage wraps
 * it with a fixed message number (or a head given by the caller) and 0 as the second argument, and
 * BasicAppUtil.dNetSendMessage sends the result. The helpers hold no state apart from jdg_req_tm,
 * a static timestamp that throttles the system-manager request across all callers.
 */
package com.veldaren.android.baseapp.net;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.R;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.common.CGmCallSMnger;
import com.veldaren.android.message.common.CGmHeartBeat;
import com.veldaren.android.message.common.CmCtGuessSD;
import com.veldaren.android.message.common.CmDtIntBoolean;
import com.veldaren.android.message.common.CmDtIntInt;
import com.veldaren.android.message.common.CmDtIntString;

/**
 * transform child net protocol structure bean 
 *      发送网络协议的子结构数据转换类
 */

public class SNMSendTrsBean {


	//发送系统管理员请求的预定时间
	public static final int REQTIME_SYSMNG_SEC = 30;     // 单位:秒
	/**
	 * Minimum gap between two sent system-manager requests, compared against differences of
	 * System.currentTimeMillis().
	 */
	private static final int REQTIME_SYSMNG_MIN_TMMILLE = REQTIME_SYSMNG_SEC * 1000;   // 单位:毫秒
	
	/**
	 * Time of the last accepted system-manager request; 0 means none has been accepted, so the
	 * first call is never throttled.
	 */
	private static long jdg_req_tm = 0;
	
	/**
	 * (MSG:1203)
	 * 连接超大发送自定义网络消息
	 * (Custom)
	 * @param rmnum
	 */
	public static void dSend_GmDisNetTimeOverFlow(int rmnum){
		Message msg = TransformUtil.createMessage(1203,0,rmnum);
		BasicAppUtil.dNetSendMessage(msg);
	}
	
	/**
	 * (MSG:2015)
	 * 由于对方玩家超时给node发送超大信息
	 * (Custom)
	 * @param rmnum
	 */
	public static void dSend_GmTimeOutOther_NMGm(int rmnum){
		Message msg = TransformUtil.createMessage(2015,0,rmnum);
		BasicAppUtil.dNetSendMessage(msg);
	}
	
	/**
	 * (MSG:5011)
	 * 由于对方玩家超时给consoleTimer发送超大信息
	 * (Custom)
	 * @param rmnum
	 */
	public static void dSend_GmTimeOutOther_CTGm(int rmnum){
		Message msg = TransformUtil.createMessage(5011,0,rmnum);
		BasicAppUtil.dNetSendMessage(msg);
	}
	
	/**
	 * (MSG:990)
	 * 离开匹配房间
	 * @param rmnum
	 */
	public static void dSend_ExitRoom(int rmnum){
		CmDtIntString msgbdy = new CmDtIntString();
		msgbdy.setVal_int(rmnum);
		// The room number is sent together with the user's own id, read from BasicAppUtil at send
		// time.
		msgbdy.setVal_str(BasicAppUtil.get_Self_UserId());
		Message msg = TransformUtil.createMessage(990,0,msgbdy);
		BasicAppUtil.dNetSendMessage(msg);
	}
	
	/**
	 * Unlike the other helpers, the message number comes from the caller; the body carries
	 * virrmnum first and rmnum second.
	 */
	public static void dSend_ExitRoom_BocLkOn(int head, int virrmnum, int rmnum){
		CmDtIntInt msgbdy = new CmDtIntInt();
		msgbdy.setVal_int_1(virrmnum);
		msgbdy.setVal_int_2(rmnum);
		Message msg = TransformUtil.createMessage(head,0,msgbdy);
		BasicAppUtil.dNetSendMessage(msg);
	}
	
	/**
	 * (MSG:2100)
	 * send heart beat information (对弈房间内心跳消息发送)
	 * @param rmid
	 * @param usid
	 * @param rmtmall：当前房间内座席的总耗时
	 * @param rmsct:当前房间内座席的分耗时
	 */
	public static void dSend_GmPlayHeartBeat(int rmid, String usid,int rmtmall,int rmsct){
		CGmHeartBeat msgbdy = new CGmHeartBeat();
		msgbdy.setRoomid(rmid);
		msgbdy.setUserid(usid);
		msgbdy.setTimeall(rmtmall);
		msgbdy.setTimesct(rmsct);
		Message msg = TransformUtil.createMessage(2100,0,msgbdy);
		BasicAppUtil.dNetSendMessage(msg);
	}
	
	/**
	 * (MSG:82)
	 * send Message of dReady or Cancel(部署游戏玩家准备/取消消息)
	 * @param rmnum
	 * @param isdrdy
	 */
	public static void dSend_GmRmDoReadyOrCancel(int rmnum,boolean isdrdy){
		CmDtIntBoolean msgbdy = new CmDtIntBoolean();
		msgbdy.setVal_int(rmnum);
		msgbdy.setVal_bool(isdrdy);
		Message msg = TransformUtil.createMessage(82,0,msgbdy);
		BasicAppUtil.dNetSendMessage(msg);
	}
	
	/**
	 * (MSG:230)
	 * send Message of claim for changing other room(部署游戏玩家要求转桌消息)
	 * @param rmnum
	 */
	public static void dSend_GmRmDoChangeRoom(int rmnum){
		Message msg = TransformUtil.createMessage(230,0,rmnum);
		BasicAppUtil.dNetSendMessage(msg);
	}
	/**
	 * (MSG:2008)
	 * 请求系统管理员注意
	 * @param rmid
	 */
	public static void dSend_GmRmReqSysMngerJdg(int rmid){
		long curtm = System.currentTimeMillis();
		// Example: a request at t and another at t + 10000 ms gives 10000 < 30000, so an alert is
		// shown and nothing is sent. The stamp is not updated, so the window still runs from t,
		// and a call at t + 30000 goes through.
		if(jdg_req_tm > 0 && (curtm - jdg_req_tm) < REQTIME_SYSMNG_MIN_TMMILLE){
			BasicApplication.getInstance().alert(BasicAppUtil.get_StringFromAppRes(R.string.MSG_CALLSYSMNG_NOTE, Integer.toString(REQTIME_SYSMNG_SEC)));
			return;
		}else{
			// The time is recorded before the message is built, so an exception later in this
			// method still starts a new 30-second window.
			jdg_req_tm = curtm;
		}
		CGmCallSMnger msgbdy = new CGmCallSMnger();
		msgbdy.setRoomid(rmid);
		msgbdy.setUserid(BasicAppUtil.get_Self_UserId());
		msgbdy.setCalltype(1);
		msgbdy.setCalldsc(BasicAppUtil.get_StringFromAppRes(R.string.msg_callmnger_mobdsc));
		Message msg = TransformUtil.createMessage(2008,0,msgbdy);
		BasicAppUtil.dNetSendMessage(msg);
	}
	
	/**
	 * (MSG:5003) 
	 * function routine note OF SEND for console timer of sure first(围棋、国际跳棋、国际象棋 下先的确认按钮消息)
	 * @param rmid 
	 * @param issingle 
	 * @param isfst 
	 */
	public static void dS_Ct_GuessFst(int rmid, boolean issingle, boolean isfst){
		CmCtGuessSD msgbdy = new CmCtGuessSD();
		msgbdy.setRoomid(rmid);
		msgbdy.setBlsingle(issingle);
		msgbdy.setBlquest(isfst);
		Message msg = TransformUtil.createMessage(5003,0,msgbdy);
		BasicAppUtil.dNetSendMessage(msg);
	}
}
