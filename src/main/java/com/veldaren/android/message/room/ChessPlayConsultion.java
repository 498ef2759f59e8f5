/*
 * Groups a roomId with a ChessTimeConsultion and a ChessBasicConsultion, and is embedded in both
 * the join-room and resume-room responses. The two nested objects are annotated ANNSequence with
 * ids 2 and 3, and both stay null until their setters run.
 */
package com.veldaren.android.message.room;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNType;

@ANNType(ChessPlayConsultion.class)
public class ChessPlayConsultion {
	@ANNInteger(id=1)
	private int roomId;
	
	/**
	 * A null here is stored as is, so code reading time values must first check that this object
	 * exists.
	 */
	@ANNSequence(id=2)
	private ChessTimeConsultion timeConsultion;
	
	@ANNSequence(id=3)
	private ChessBasicConsultion basicConsultion;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public ChessTimeConsultion getTimeConsultion() {
		return timeConsultion;
	}

	public void setTimeConsultion(ChessTimeConsultion timeConsultion) {
		this.timeConsultion = timeConsultion;
	}

	public ChessBasicConsultion getBasicConsultion() {
		return basicConsultion;
	}

	/**
	 * Keeps the passed object by reference, so changes to it after the call show up here.
	 */
	public void setBasicConsultion(ChessBasicConsultion basicConsultion) {
		this.basicConsultion = basicConsultion;
	}
}
