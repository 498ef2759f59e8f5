/*
 * Carries a room snapshot made of room id and status, owner, rival and host strings, an alias,
 * level and time for an "adv" side and a "back" side, a step count, a result string, one nested
 * CGmConsultion and three string lists. Fields carry annotation ids 1 to 18 in declaration order.
 * Every method only reads or replaces a single field, so whatever values the object holds come
 * from whoever set or filled it.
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

@ANNType(DJoinRoomResponse.class)
public class DJoinRoomResponse {

	@ANNInteger(id = 1)
	private int roomId;

	@ANNInteger(id = 2)
	private int status;

	/**
	 * None of the strings here has an initializer, so each stays null until set, unlike the ""
	 * defaults used in DJoinMatchRoomResponse.
	 */
	@ANNString(id = 3)
	private String owner;

	@ANNString(id = 4)
	private String rival;

	@ANNString(id = 5)
	private String host;

	@ANNString(id = 6)
	private String advAlias;

	@ANNInteger(id = 7)
	private int advLevel;

	@ANNString(id = 8)
	private String backAlias;

	@ANNInteger(id = 9)
	private int backLevel;

	/**
	 * ownerAdvanced defaults to false, and advTime, backTime and step default to 0.
	 */
	@ANNBoolean(id = 10)
	private boolean ownerAdvanced;

	@ANNInteger(id = 11)
	private int advTime;

	@ANNInteger(id = 12)
	private int backTime;

	@ANNInteger(id = 13)
	private int step;

	@ANNString(id = 14)
	private String result;

	/**
	 * This field holds a single nested object, so its annotation needs no element type, while the
	 * ANNSequenceOf lists below name String explicitly because a List's element type is erased at
	 * runtime.
	 */
	@ANNSequence(id = 15)
	private CGmConsultion playConsultion;

	@ANNSequenceOf(id = 16, type = String.class)
	private List<String> users;

	@ANNSequenceOf(id = 17, type = String.class)
	private List<String> records;

	@ANNSequenceOf(id = 18, type = String.class)
	private List<String> researchRecords;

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

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getAdvAlias() {
		return advAlias;
	}

	public void setAdvAlias(String advAlias) {
		this.advAlias = advAlias;
	}

	public int getAdvLevel() {
		return advLevel;
	}

	public void setAdvLevel(int advLevel) {
		this.advLevel = advLevel;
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

	public boolean isOwnerAdvanced() {
		return ownerAdvanced;
	}

	public void setOwnerAdvanced(boolean ownerAdvanced) {
		this.ownerAdvanced = ownerAdvanced;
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

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public CGmConsultion getPlayConsultion() {
		return playConsultion;
	}

	/**
	 * The given object is stored by reference, so changes made to it afterwards are visible
	 * through getPlayConsultion.
	 */
	public void setPlayConsultion(CGmConsultion playConsultion) {
		this.playConsultion = playConsultion;
	}

	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}

	public List<String> getRecords() {
		return records;
	}

	public void setRecords(List<String> records) {
		this.records = records;
	}

	public List<String> getResearchRecords() {
		return researchRecords;
	}

	/**
	 * The list is kept by reference and not copied, and passing null leaves getResearchRecords
	 * returning null.
	 */
	public void setResearchRecords(List<String> researchRecords) {
		this.researchRecords = researchRecords;
	}

}
