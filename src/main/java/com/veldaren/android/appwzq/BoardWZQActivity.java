package com.veldaren.android.appwzq;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.def.util.ThreadUtil;
import com.veldaren.android.gmwzq.util.TSSWZQDrawUtils;
import com.veldaren.android.handler.ChannelHandler;
import com.veldaren.android.message.Message;
import com.veldaren.android.message.room.JoinMatchRoomResponse;

import java.util.ArrayList;

public class BoardWZQActivity extends BasicActivity {
	
	@Override
	public void sendMessage(final Message msg) {
		ThreadUtil.execute(new Runnable() {			
			@Override
			public void run() {
				final ChannelHandler handler = ChannelHandler.getPlatform();
				if (handler == null) {
					doExitOnError();
				}
				else {
					handler.write(msg);
				}
			}
		});
	}
	
	@Override
	public void createRoom(JoinMatchRoomResponse res) {
		
	}
	
	@Override
	protected void onExit() {
		ChannelHandler.close();
	}

	@Override
	protected void initResource() {
		ArrayList<Bitmap> gors = (ArrayList<Bitmap>)getBitmapRes();
		TSSWZQDrawUtils.doSet_ActivityBmpRes(gors, getScreenWidth());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.board);
	}

}
