/*
 * Bundles a room id, an adv time and a back time, owner and rival strings, an ownerAdvanced flag,
 * withdraw and draw counts, one nested CGmConsultion and two string lists under annotation ids 1
 * to 11. The class holds no logic: each getter returns its field and each setter overwrites it.
 */
package com.veldaren.android.message.room;

import com.veldaren.android.message.common.CGmConsultion;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(DResumeRoomResponse.class)
public class DResumeRoomResponse {

	@ANNInteger(id = 1)
	private int roomId;

	@ANNInteger(id = 2)
	private int advTime;

	@ANNInteger(id = 3)
	private int backTime;

	/**
	 * owner and rival have no initializer, so they are null until set, and the int fields start at
	 * 0.
	 */
	@ANNString(id = 4)
	private String owner;

	@ANNString(id = 5)
	private String rival;

	@ANNBoolean(id = 6)
	private boolean ownerAdvanced;

	@ANNInteger(id = 7)
	private int withdrawCount;

	@ANNInteger(id = 8)
	private int drawCount;

	/**
	 * consultion stays null until set, and its setter keeps the caller's reference.
	 */
	@ANNSequence(id = 9)
	private CGmConsultion consultion;

	/**
	 * Here records takes id 10 and users takes 11, the reverse of the order in DJoinRoomResponse,
	 * because ids are assigned per class and not shared across message types.
	 */
	@ANNSequenceOf(id = 10, type = String.class)
	private List<String> records;

	@ANNSequenceOf(id = 11, type = String.class)
	private List<String> users;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public int getAdvTime() {
		return advTime;
	}

	public void setAdvTime(int advTime) {
		this.advTime = advTime;
	}

	public int getBackTime() {
		return backTime;
	}

	public void setBackTime(int backTime) {
		this.backTime = backTime;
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

	public boolean isOwnerAdvanced() {
		return ownerAdvanced;
	}

	public void setOwnerAdvanced(boolean ownerAdvanced) {
		this.ownerAdvanced = ownerAdvanced;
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

	public CGmConsultion getConsultion() {
		return consultion;
	}

	public void setConsultion(CGmConsultion consultion) {
		this.consultion = consultion;
	}

	public List<String> getRecords() {
		return records;
	}

	public void setRecords(List<String> records) {
		this.records = records;
	}

	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		// The list reference is stored as given and not copied.
		this.users = users;
	}

}
