package com.veldaren.android.gmwzq.room;

import android.os.Message;

/*
 * 定时器
 */
class CtGmTickRunner  implements Runnable {

  final SWZQRmCtGm room;

  private CtGmTimerHandler mHandler;

  public CtGmTickRunner(SWZQRmCtGm rm) {
    this.room = rm;
    mHandler = new CtGmTimerHandler(room);
  }

  @Override
  public void run() {
    // While timerRunning is false the tick is dropped, and the handler receives no message.
    if (room.timerRunning) {
      Message msg = new Message();
      mHandler.sendMessage(msg);
    }
  }
}
