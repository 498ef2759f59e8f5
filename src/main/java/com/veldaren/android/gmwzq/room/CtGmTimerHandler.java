/*
 * Android Handler that calls room.dGTm_TmCal once per message, as posted by CtGmTickRunner.
 */
package com.veldaren.android.gmwzq.room;

import android.os.Handler;
import android.os.Message;

class CtGmTimerHandler extends Handler {
  SWZQRmCtGm room;

  public CtGmTimerHandler(SWZQRmCtGm room) {
    super();
    this.room = room;
  }

  @Override
  public void handleMessage(final Message msg) {
    super.handleMessage(msg);
    if (room != null) room.dGTm_TmCal();
  }
}
