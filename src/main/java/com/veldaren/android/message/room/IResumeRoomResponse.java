/*
 * Holds the state returned on resuming a room: a room id, two left times, owner and rival strings,
 * an ownerBack flag, withdraw and draw counts, one nested ChessPlayConsultion object and two
 * lists. Fields are private, and the getters and setters store and return values without checks.
 * Each field carries an annotation with an id from 1 to 11, each used once. The strings, the
 * nested object and the lists start null.
 */
package com.veldaren.android.message.room;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * The class annotation names this same class; a copy of this file used for another message must
 * change it.
 */
@ANNType(IResumeRoomResponse.class)
public class IResumeRoomResponse {
	@ANNInteger(id = 1)
	private int roomId;
	/**
	 * The left times are per side, advance and back, while owner and rival are named separately;
	 * ownerBack is a plain flag that nothing here ties to either pair.
	 */
	@ANNInteger(id = 2)
	private int advanceLeftTime;
	@ANNInteger(id = 3)
	private int backLeftTime;
	@ANNString(id = 4)
	private String owner;
	@ANNString(id = 5)
	private String rival;
	@ANNBoolean(id = 6)
	private boolean ownerBack;
	@ANNInteger(id = 7)
	private int withdrawCount;
	@ANNInteger(id = 8)
	private int drawCount;
	/**
	 * ANNSequence marks a single nested object, so unlike the lists below it gives no element
	 * type.
	 */
	@ANNSequence(id = 9)
	private ChessPlayConsultion playConsultion;

	/**
	 * Both lists start null, and their setters store the caller's reference with no copy.
	 */
	@ANNSequenceOf(id = 10, type = IChessPosition.class)
	private List<IChessPosition> playRecord;
	@ANNSequenceOf(id = 11, type = String.class)
	private List<String> users;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public int getAdvanceLeftTime() {
		return advanceLeftTime;
	}

	public void setAdvanceLeftTime(int advanceLeftTime) {
		this.advanceLeftTime = advanceLeftTime;
	}

	public int getBackLeftTime() {
		return backLeftTime;
	}

	public void setBackLeftTime(int backLeftTime) {
		this.backLeftTime = backLeftTime;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getRival() {
		return rival;
	}

	public void setRival(String rival) {
		this.rival = rival;
	}

	public boolean isOwnerBack() {
		return ownerBack;
	}

	public void setOwnerBack(boolean ownerBack) {
		this.ownerBack = ownerBack;
	}

	public int getWithdrawCount() {
		return withdrawCount;
	}

	public void setWithdrawCount(int withdrawCount) {
		this.withdrawCount = withdrawCount;
	}

	public int getDrawCount() {
		return drawCount;
	}

	public void setDrawCount(int drawCount) {
		this.drawCount = drawCount;
	}

	public ChessPlayConsultion getPlayConsultion() {
		return playConsultion;
	}

	public void setPlayConsultion(ChessPlayConsultion playConsultion) {
		this.playConsultion = playConsultion;
	}

	public List<IChessPosition> getPlayRecord() {
		return playRecord;
	}

	public void setPlayRecord(List<IChessPosition> playRecord) {
		this.playRecord = playRecord;
	}

	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}
}
