/*
 * Builds outgoing game messages and hands each one to BasicAppUtil.dNetSendMessage through
 * TransformUtil.createMessage, which takes a numeric message code, a constant 0 and a payload. The
 * payload is either a bare int or a message object filled in from the arguments. There are two
 * code ranges, 500xx and 520xx. Most actions have a second method in the 520xx range, and some of
 * those use a different message type. The class keeps no state, so the methods can be called in
 * any order, and each call sends exactly one message.
 */
package com.veldaren.android.gmwzq.net;

import com.veldaren.android.baseapp.BasicAppUtil;
import com.veldaren.android.baseapp.BasicGmConsule;
import com.veldaren.android.def.util.TransformUtil;
import com.veldaren.android.message.common.CmDtIntBoolean;
import com.veldaren.android.message.common.CmDtIntInt;
import com.veldaren.android.message.common.CmDtIntString;
import com.veldaren.android.message.gmwzq.WZQCTGOSTONE;
import com.veldaren.android.message.gmwzq.WZQNMGOSTONE;
import com.veldaren.android.message.gmwzq.WZQNMReAsgUsTurn;
import com.veldaren.android.message.gmwzq.WZQNMStnDel52;
import com.veldaren.android.message.gmwzq.WZQStonePosition;

public class GmNetSender {

  /**
   * The bare int is the payload. The other int-only methods differ only in the message code
   * they use.
   */
  public static void sendRegretApply (int msg_code) {
    // The int goes straight into createMessage with no wrapper object, unlike the reply methods
    // below, which box their values into CmDtIntInt or CmDtIntBoolean.
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50030, 0, msg_code));
  }

  public static void sendFirstHand(int int_val, String str_val) {
    // This has the same payload shape as sendBackForbiddenFail; only the code differs, 50015 here
    // and 28 there.
    CmDtIntString objToSend = new CmDtIntString();
    objToSend.setVal_int(int_val);
    objToSend.setVal_str(str_val);
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50015, 0, objToSend));
  }

  /** 发送棋子信息 */
  public static void sendStoneRemove(int roomid, String userid, int lefttime, int leftSct, int batchnum){
    // batchnum is stored through setStnidx, so the receiver reads it as the stone index field.
    WZQNMStnDel52 objToSend = new WZQNMStnDel52();
    objToSend.setRoomid(roomid);
    objToSend.setUserid(userid);
    objToSend.setLefttime(lefttime);
    objToSend.setLeftsct(leftSct);
    objToSend.setStnidx(batchnum);

    // sendStoneRemoveVariant builds the identical WZQNMStnDel52 and differs only by sending code
    // 52003 instead of 50022.
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50022, 0, objToSend));
  }
  /**
   * 发送棋子信息
   */
  public static void sendStonePlacement (int roomid, String userid, int lefttime, int leftSct, int ptx, int pty,
                                         int stncol) {
    WZQNMGOSTONE objToSend = new WZQNMGOSTONE();
    // The coordinates and colour are nested in a WZQStonePosition here, whereas
    // sendStonePlacementVariant sets px, py and col directly on a flat WZQCTGOSTONE sent with code
    // 52001.
    WZQStonePosition stonePosition = new WZQStonePosition();
    stonePosition.setPx(ptx);
    stonePosition.setPy(pty);
    stonePosition.setCol(stncol);
    objToSend.setRoomid(roomid);
    objToSend.setUserid(userid);
    objToSend.setLefttime(lefttime);
    objToSend.setLeftsct(leftSct);
    objToSend.setStnposition(stonePosition);

    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50020, 0, objToSend));
  }

  public static void sendTurnReassign(int roomid,String userid,String fstusid, String sctusid) {

    // sendTurnReassignVariant fills the same WZQNMReAsgUsTurn the same way and only swaps code
    // 50026 for 52005.
    WZQNMReAsgUsTurn objToSend = new WZQNMReAsgUsTurn();

    objToSend.setRoomid(roomid);
    objToSend.setUserid(userid);
    objToSend.setFstusid(fstusid);
    objToSend.setSctusid(sctusid);

    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50026, 0, objToSend));
  }

  public static void sendConsultReply (int msgCode, boolean isCreate) {
    CmDtIntInt objToSend = new CmDtIntInt();
    // The flag is encoded inversely as an int: isCreate true sends 0 and false sends 1, so
    // sendConsultReply(7, false) sends val_int_1=1, val_int_2=7 under code 50012.
    if (isCreate) {
      objToSend.setVal_int_1(0);
    } else {
      objToSend.setVal_int_1(1);
    }
    objToSend.setVal_int_2(msgCode);
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50012, 0, objToSend));
  }

  /**
   * 发送协商信息
   */
  public static void sendConsult (BasicGmConsule consult) {
    // A null consult sends nothing, and the caller gets no error or return value to detect that.
    if (consult != null) {
      // crtConsultMsgObj converts the game-side consult into the wire object before it is wrapped
      // with code 50010.
      BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50010, 0,
          BasicGmConsule.crtConsultMsgObj(consult)));
    }
  }

  public static void sendStandoffApply (int msg_code) {
    // sendStandOffApply, which differs only by a capital O, sends the same bare int under 52007
    // instead of 50034.
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50034, 0, msg_code));
  }

  public static void sendBackForbiddenFail(int int_val, String str_val) {
    CmDtIntString objToSend = new CmDtIntString();
    objToSend.setVal_int(int_val);
    objToSend.setVal_str(str_val);
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50028, 0, objToSend));
  }

  /** 发送棋子信息 */
  public static void sendStoneRemoveVariant(int roomid, String userid, int lefttime, int leftSct, int batchnum){
    WZQNMStnDel52 objToSend = new WZQNMStnDel52();
    objToSend.setRoomid(roomid);
    objToSend.setUserid(userid);
    objToSend.setLefttime(lefttime);
    objToSend.setLeftsct(leftSct);
    objToSend.setStnidx(batchnum);

    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52003, 0, objToSend));
  }
  /**
   * 发送棋子信息
   */
  public static void sendStonePlacementVariant (int roomid, String userid, int lefttime, int leftSct, int ptx, int pty,
                                         int stncol) {
    WZQCTGOSTONE objToSend = new WZQCTGOSTONE();
    objToSend.setRoomid(roomid);
    objToSend.setUserid(userid);
    objToSend.setLefttime(lefttime);
    objToSend.setLeftsct(leftSct);
    objToSend.setPx(ptx);
    objToSend.setPy(pty);
    objToSend.setCol(stncol);

    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52001, 0, objToSend));
  }

  public static void sendTurnReassignVariant(int roomid,String userid,String fstusid, String sctusid) {

    WZQNMReAsgUsTurn objToSend = new WZQNMReAsgUsTurn();

    objToSend.setRoomid(roomid);
    objToSend.setUserid(userid);
    objToSend.setFstusid(fstusid);
    objToSend.setSctusid(sctusid);

    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52005, 0, objToSend));
  }

  public static void sendRegretReply (int msgCode, boolean isCreate) {
    // Unlike sendConsultReply, the flag goes out as a plain boolean and is not inverted.
    CmDtIntBoolean objToSend = new CmDtIntBoolean();
    objToSend.setVal_int(msgCode);
    objToSend.setVal_bool(isCreate);
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50032, 0, objToSend));
  }

  public static void sendSurrender (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50040, 0, msg_code));
  }

  public static void sendStandoffReply (int int_val, boolean bl_val) {
    // The only difference from sendStandOffReply below is the code, 50036 here against 52009,
    // although the names differ only in letter case.
    CmDtIntBoolean objToSend = new CmDtIntBoolean();
    objToSend.setVal_int(int_val);
    objToSend.setVal_bool(bl_val);
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50036, 0, objToSend));
  }

  public static void sendTimeOver (int msg_code) {
    // sendTimeOverVariant sends the same int under 52012; likewise sendSurrender uses 50040 and
    // sendSurrenderVariant uses 52013.
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50041, 0, msg_code));
  }

  public static void sendStandOffReply (int int_val, boolean bl_val) {
    CmDtIntBoolean objToSend = new CmDtIntBoolean();
    objToSend.setVal_int(int_val);
    objToSend.setVal_bool(bl_val);
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52009, 0, objToSend));
  }

  public static void sendWinStep (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50042, 0, msg_code));
  }

  public static void sendForbiddenStep (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50043, 0, msg_code));
  }

  public static void sendBackForbidden (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50044, 0, msg_code));
  }

  public static void sendGameSettle (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(50045, 0, msg_code));
  }

  public static void sendStandOffApply (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52007, 0, msg_code));
  }

  public static void sendBackFightFail (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52011, 0, msg_code));
  }

  public static void sendTimeOverVariant (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52012, 0, msg_code));
  }

  public static void sendSurrenderVariant (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52013, 0, msg_code));
  }

  public static void sendStandOver (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52014, 0, msg_code));
  }

  public static void sendBackFight (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52015, 0, msg_code));
  }

  public static void sendWinOver (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52016, 0, msg_code));
  }

  public static void sendMoveOver (int msg_code) {
    BasicAppUtil.dNetSendMessage(TransformUtil.createMessage(52017, 0, msg_code));
  }
}
