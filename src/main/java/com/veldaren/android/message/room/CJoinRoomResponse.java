/*
 * Carries the state sent back when a room is joined, as a bean of annotated fields with ids 1 to
 * 22 in declaration order and plain getter/setter pairs. Player identity comes in advance- and
 * back-prefixed groups of id, alias and level, plus owner, rival and host ids. A nested
 * ChessPlayConsultion and four lists hold the settings, the users and the play, research and tag
 * records.
 */
package com.veldaren.android.message.room;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(CJoinRoomResponse.class)
public class CJoinRoomResponse {
	@ANNInteger(id=1)
	private int roomId;
	
	@ANNInteger(id=2)
	private int status;
	
	/**
	 * None of the string fields here has an initializer, so each getter returns null until its
	 * setter runs, unlike the empty-string defaults in CJoinMatchRoomResponse.
	 */
	@ANNString(id=3)
	private String ownerId;
	
	@ANNString(id=4)
	private String rivalId;
	
	@ANNString(id=5)
	private String hostId;
	
	@ANNString(id=6)
	private String advanceId;
	
	@ANNString(id=7)
	private String advanceAlias;
	
	@ANNInteger(id=8)
	private int advanceLevel;
	
	@ANNString(id=9)
	private String backId;
		
	@ANNString(id=10)
	private String backAlias;
	
	@ANNInteger(id=11)
	private int backLevel;
	
	/**
	 * Defaults to false, so an unset value reads the same as an explicit false.
	 */
	@ANNBoolean(id=12)
	private boolean ownerAdvance;
	
	@ANNInteger(id=13)
	private int advanceTime;
	
	@ANNInteger(id=14)
	private int backTime;
	
	@ANNInteger(id=15)
	private int replayStatus;
	
	@ANNInteger(id=16)
	private int replayPos;
	
	@ANNString(id=17)
	private String playResult;
	
	/**
	 * A single nested object uses ANNSequence rather than ANNSequenceOf; it carries its own
	 * roomId, and nothing here keeps that value equal to this response's roomId.
	 */
	@ANNSequence(id=18)
	private ChessPlayConsultion playConsultion;
		
	@ANNSequenceOf(id=19, type=String.class)
	private List<String> users;
	
	/**
	 * playRecord and researchRecord share the element type CChessPosition but have separate ids,
	 * 20 and 21, so swapping their ids would swap which list each one reports.
	 */
	@ANNSequenceOf(id=20, type=CChessPosition.class)
	private List<CChessPosition> playRecord;
	
	@ANNSequenceOf(id=21, type=CChessPosition.class)
	private List<CChessPosition> researchRecord;
	
	/**
	 * The element type named here, TagPosition, differs from the two record lists above and must
	 * match the List's generic argument, because erasure hides that argument at runtime.
	 */
	@ANNSequenceOf(id=22, type=TagPosition.class)
	private List<TagPosition> tagRecord;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getRivalId() {
		return rivalId;
	}

	public void setRivalId(String rivalId) {
		this.rivalId = rivalId;
	}

	public String getHostId() {
		return hostId;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public String getAdvanceId() {
		return advanceId;
	}

	public void setAdvanceId(String advanceId) {
		this.advanceId = advanceId;
	}

	public String getAdvanceAlias() {
		return advanceAlias;
	}

	public void setAdvanceAlias(String advanceAlias) {
		this.advanceAlias = advanceAlias;
	}

	public int getAdvanceLevel() {
		return advanceLevel;
	}

	public void setAdvanceLevel(int advanceLevel) {
		this.advanceLevel = advanceLevel;
	}

	public String getBackId() {
		return backId;
	}

	public void setBackId(String backId) {
		this.backId = backId;
	}

	public String getBackAlias() {
		return backAlias;
	}

	public void setBackAlias(String backAlias) {
		this.backAlias = backAlias;
	}

	public int getBackLevel() {
		return backLevel;
	}

	public void setBackLevel(int backLevel) {
		this.backLevel = backLevel;
	}

	public boolean isOwnerAdvance() {
		return ownerAdvance;
	}

	public void setOwnerAdvance(boolean ownerAdvance) {
		this.ownerAdvance = ownerAdvance;
	}

	public int getAdvanceTime() {
		return advanceTime;
	}

	public void setAdvanceTime(int advanceTime) {
		this.advanceTime = advanceTime;
	}

	public int getBackTime() {
		return backTime;
	}

	public void setBackTime(int backTime) {
		this.backTime = backTime;
	}
	
	public int getReplayStatus() {
		return replayStatus;
	}

	public void setReplayStatus(int replayStatus) {
		this.replayStatus = replayStatus;
	}

	public int getReplayPos() {
		return replayPos;
	}

	public void setReplayPos(int replayPos) {
		this.replayPos = replayPos;
	}

	public String getPlayResult() {
		return playResult;
	}

	public void setPlayResult(String playResult) {
		this.playResult = playResult;
	}

	public ChessPlayConsultion getPlayConsultion() {
		return playConsultion;
	}

	/**
	 * Stores the given object by reference, null included, so later changes to it are visible
	 * through getPlayConsultion.
	 */
	public void setPlayConsultion(ChessPlayConsultion playConsultion) {
		this.playConsultion = playConsultion;
	}
	
	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}

	public List<CChessPosition> getPlayRecord() {
		return playRecord;
	}

	public void setPlayRecord(List<CChessPosition> playRecord) {
		this.playRecord = playRecord;
	}

	public List<CChessPosition> getResearchRecord() {
		return researchRecord;
	}

	public void setResearchRecord(List<CChessPosition> researchRecord) {
		this.researchRecord = researchRecord;
	}

	public List<TagPosition> getTagRecord() {
		return tagRecord;
	}

	/**
	 * Keeps the caller's list as given, without copying it.
	 */
	public void setTagRecord(List<TagPosition> tagRecord) {
		this.tagRecord = tagRecord;
	}
}
