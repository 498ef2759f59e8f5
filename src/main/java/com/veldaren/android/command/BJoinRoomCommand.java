/*
 * Handles the server's reply to joining a room by building a new gobang room, filling it from the
 * reply and handing it to the main activity. execute casts the message and creates the room. Only
 * when a main activity exists does it call beforeCreateRoom with the room's view, then ini_RmInfo
 * with the reply's fields, then afterCreateRoom with the room. createRecordList turns the main and
 * research stone position lists into move records.
 */
package com.veldaren.android.command;

import android.view.View;

import com.veldaren.android.baseapp.BasicActivity;
import com.veldaren.android.baseapp.BasicApplication;
import com.veldaren.android.baseapp.BasicGmConsule;
import com.veldaren.android.gmwzq.net.TWZQGmStnRcdMsgObj;
import com.veldaren.android.gmwzq.room.SWZQRmNmGm;
import com.veldaren.android.message.gmwzq.WZQStonePosition;
import com.veldaren.android.message.room.BJoinRoomResponse;

import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNCommand;

/**
 * 加入房间请求回复的Command。
 */
public class BJoinRoomCommand implements Command
{
	/**
	 * 根据服务器返回的下子位置信息构造走法记录。
	 */
	private ArrayList<TWZQGmStnRcdMsgObj> createRecordList(List<WZQStonePosition> positions)
	{
		// Builds one record per position, in the server's order; a null list throws when the loop
		// starts.
		ArrayList<TWZQGmStnRcdMsgObj> ret = new ArrayList<TWZQGmStnRcdMsgObj>();
		for(WZQStonePosition position:positions)
		{
			TWZQGmStnRcdMsgObj record = TWZQGmStnRcdMsgObj.crtStnRcdObjWithMsg(position);
			ret.add(record);
		}
		return ret;
	}
	
	@Override
	@ANNCommand(BJoinRoomResponse.class)
	public void execute(Object message) 
	{
		BJoinRoomResponse res = (BJoinRoomResponse)message;
        // The room and its view are created before the activity check, so with no main activity
        // the room is built and dropped without being shown.
        SWZQRmNmGm rm = new SWZQRmNmGm();
        View roomView = rm.getRoomView(); 
        BasicActivity act = BasicApplication.getInstance().getMainActivity();
        if(act != null)
        {
            // beforeCreateRoom gets the bare view before ini_RmInfo fills the room, and
            // afterCreateRoom gets the filled room last; the other room commands here keep the
            // same order.
            act.beforeCreateRoom(roomView);
            BasicGmConsule rule = BasicGmConsule.getGmRuleIfByNetData(res.getPlayConsultion());
            String ownerId = res.getOwner();
            // Null identity, alias and result strings are replaced with "", so ini_RmInfo never
            // receives null for them; numbers, flags and the user list go through unchanged.
            if(ownerId == null)
            {
            	ownerId = "";
            }
            String rivalId = res.getRival();
            if(rivalId == null)
            {
            	rivalId = "";
            }
            String hostId = res.getHost();
            if(hostId == null)
            {
            	hostId = "";
            }
            String advanceAlias = res.getAdvAlias();
            if(advanceAlias == null)
            {
            	advanceAlias = "";
            }
            String backAlias = res.getBackAlias();
            if(backAlias == null)
            {
            	backAlias = "";
            }
            String winner = res.getResult();
            if(winner == null)
            {
            	winner = "";
            }
            // Both lists go through createRecordList, so the reply must supply non-null lists for
            // each.
            ArrayList<TWZQGmStnRcdMsgObj> records = createRecordList(res.getRecords());
            ArrayList<TWZQGmStnRcdMsgObj> researchRecords = createRecordList(res.getResearchRecords());
            rm.ini_RmInfo(res.getRoomId(), res.getStatus(), 
        			ownerId, rivalId, hostId,
        			advanceAlias, res.getAdvLevel(), 
        			backAlias, res.getBackLevel(),
        			res.isOwnerAdvanced(), 
        			res.getAdvTime(), res.getBackTime(),
        			res.getAdvSecCount(), res.getBackSecCount(), 
        			res.getReportCount(), 
        			res.getStep(), 
        			res.isDeleted(),
        			winner,
        			rule,
        			res.getUsers(),
        			records,
        			researchRecords
        			);
            act.afterCreateRoom(rm);
        }
	}

}
