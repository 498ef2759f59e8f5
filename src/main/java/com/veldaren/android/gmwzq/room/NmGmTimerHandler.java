/*
 * Bound by Handler() to the constructing thread's Looper, so each posted tick calls
 * room.dGTm_TmCal there.
 */
package com.veldaren.android.gmwzq.room;

import android.os.Handler;
import android.os.Message;

class NmGmTimerHandler extends Handler {
  SWZQRmNmGm room;

  public NmGmTimerHandler(SWZQRmNmGm room) {
    super();
    this.room = room;
  }

  @Override
  public void handleMessage(final Message msg) {
    super.handleMessage(msg);
    if (room != null) room.dGTm_TmCal();
  }
}
