/*
 * Runnable that posts one empty Message to NmGmTimerHandler per run, only while room.timerActive
 * is true.
 */
package com.veldaren.android.gmwzq.room;

import android.os.Message;

/*
 * 定时器
 */
class NmGmTickRunner implements Runnable {

  final SWZQRmNmGm room;

  private NmGmTimerHandler mHandler;

  public NmGmTickRunner(SWZQRmNmGm rm) {
    this.room = rm;
    mHandler = new NmGmTimerHandler(room);
  }

  @Override
  public void run() {
    if (room.timerActive) {
      Message msg = new Message();
      mHandler.sendMessage(msg);
    }
  }
}
