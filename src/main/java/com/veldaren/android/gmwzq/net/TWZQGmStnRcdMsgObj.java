/*
 * Holds one board point and stone colour, with -1 in every field meaning unset. It is filled
 * either from explicit values or from a WZQStonePosition message.
 */
package com.veldaren.android.gmwzq.net;

import com.veldaren.android.message.gmwzq.WZQStonePosition;

/*
 * 棋盘坐标
 */
public class TWZQGmStnRcdMsgObj {

  public TWZQGmStnRcdMsgObj() {
  }

  public int pos_x = -1;

  public int pos_y = -1;

  public int stn_col = -1;

  public TWZQGmStnRcdMsgObj(int px, int py, int stn_col) {
    this.pos_x = px;
    this.pos_y = py;
    this.stn_col = stn_col;
  }

  public static TWZQGmStnRcdMsgObj crtStnRcdObjWithMsg(WZQStonePosition message) {
    TWZQGmStnRcdMsgObj stnRcdObj = new TWZQGmStnRcdMsgObj();
    // A null message yields an object with all three fields still at -1 rather than a null result.
    if (message != null) {
      stnRcdObj.pos_x = message.getPx();
      stnRcdObj.pos_y = message.getPy();
      stnRcdObj.stn_col = message.getCol();
    }
    return stnRcdObj;
  }
}
