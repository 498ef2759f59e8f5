/*
 * Holds the whole state of one room as 35 fields, read and written through plain getters and
 * setters with no checks. Most fields come in first/last pairs for the two seats. Shared fields
 * cover the next colour, status, winner, score text and time settings, and the room ends with a
 * list of WZQStonePosition and a list of strings. A few fields start with non-default values, so
 * an instance that was never filled reads as empty rather than null.
 */
package com.veldaren.android.message.room;

import com.veldaren.android.message.gmwzq.WZQStonePosition;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * Join reply for a gobang match room (op 5005), laid out like GJoinMatchRoomResponse: ids 1 to 35
 * follow the parameters of SWZQRmCtGm.ini_RmInfo in order. Ids 32 and 33 are gobang's own: the
 * local side's forbidden-claim count and whether the fifth-move deletion is done. status 3 is a
 * game in play, 4 and 5 a finished one; below 3 no game has started yet.
 */
@ANNType(JoinMatchRoomResponse.class)
public class JoinMatchRoomResponse {
	@ANNInteger(id = 1)
	private int roomId;
	@ANNString(id = 2)
	private String itemAction;
	@ANNString(id = 3)
	private String playAction;
	/**
	 * Starts as an empty string, like the other alias and user id fields and score, so their
	 * getters never return null on a new instance. itemAction and playAction have no initializer
	 * and start null.
	 */
	@ANNString(id = 4)
	private String firstUserId = "";
	@ANNString(id = 5)
	private String firstAlias = "";
	@ANNInteger(id = 6)
	private int firstLevel;
	@ANNInteger(id = 7)
	private int firstScore;
	/**
	 * Second-seat counterpart of ids 4 to 7: each first field at ids 4 to 7 is matched by a last
	 * field four ids later, so firstAlias at 5 pairs with lastAlias at 9.
	 */
	@ANNString(id = 8)
	private String lastUserId = "";
	@ANNString(id = 9)
	private String lastAlias = "";
	@ANNInteger(id = 10)
	private int lastLevel;
	@ANNInteger(id = 11)
	private int lastScore;
	/**
	 * A single flag for both seats, not a pair; it is false on a new instance.
	 */
	@ANNBoolean(id = 12)
	private boolean firstPriority;
	/**
	 * From id 13 the pairs sit next to each other, first at the odd id and last at the following
	 * even id, up to 21 and 22.
	 */
	@ANNBoolean(id = 13)
	private boolean firstTerminated;
	@ANNBoolean(id = 14)
	private boolean lastTerminated;
	/**
	 * The remaining-time and second-count pairs are kept apart from the shared settings at ids 28
	 * to 31; this class derives neither from the other.
	 */
	@ANNInteger(id = 15)
	private int firstRemainTime;
	@ANNInteger(id = 16)
	private int lastRemainTime;
	@ANNInteger(id = 17)
	private int firstSecCount;
	@ANNInteger(id = 18)
	private int lastSecCount;
	@ANNInteger(id = 19)
	private int firstTerminationCount;
	@ANNInteger(id = 20)
	private int lastTerminationCount;
	@ANNInteger(id = 21)
	private int firstDrawCount;
	@ANNInteger(id = 22)
	private int lastDrawCount;
	/**
	 * Raw int with no check; it is 0 on a new instance.
	 */
	@ANNInteger(id = 23)
	private int nextColor;
	@ANNInteger(id = 24)
	private int status;
	/**
	 * Initialised to -1 instead of 0, so an instance whose winner was never set can be told apart
	 * from one set to 0.
	 */
	@ANNInteger(id = 25)
	private int winner = -1;
	/**
	 * Text, unlike the int fields firstScore and lastScore; it starts empty.
	 */
	@ANNString(id = 26)
	private String score = "";
	/**
	 * Boolean, false on a new instance; nothing here ties it to status.
	 */
	@ANNBoolean(id = 27)
	private boolean extra;
	/**
	 * baseTime, stepTime, secTime and secCount at ids 28 to 31 are shared by both seats, unlike
	 * the per-seat remaining times and second counts at ids 15 to 18.
	 */
	@ANNInteger(id = 28)
	private int baseTime;
	@ANNInteger(id = 29)
	private int stepTime;
	@ANNInteger(id = 30)
	private int secTime;
	@ANNInteger(id = 31)
	private int secCount;
	@ANNInteger(id = 32)
	private int backFightCount;
	@ANNBoolean(id = 33)
	private boolean deleted;
	/**
	 * The annotation names the element class because the list's type argument is erased at run
	 * time. The list is null until set, and the getter returns the stored list itself.
	 */
	@ANNSequenceOf(id = 34, type = WZQStonePosition.class)
	private List<WZQStonePosition> records;
	/**
	 * A list of strings, null until set; its size is not tied to the two seats.
	 */
	@ANNSequenceOf(id = 35, type = String.class)
	private List<String> users;

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public String getItemAction() {
		return itemAction;
	}

	public void setItemAction(String itemAction) {
		this.itemAction = itemAction;
	}

	public String getPlayAction() {
		return playAction;
	}

	public void setPlayAction(String playAction) {
		this.playAction = playAction;
	}

	public String getFirstUserId() {
		return firstUserId;
	}

	/**
	 * Accepts null, which replaces the empty-string default.
	 */
	public void setFirstUserId(String firstUserId) {
		this.firstUserId = firstUserId;
	}

	public String getFirstAlias() {
		return firstAlias;
	}

	public void setFirstAlias(String firstAlias) {
		this.firstAlias = firstAlias;
	}

	public int getFirstLevel() {
		return firstLevel;
	}

	public void setFirstLevel(int firstLevel) {
		this.firstLevel = firstLevel;
	}

	public int getFirstScore() {
		return firstScore;
	}

	public void setFirstScore(int firstScore) {
		this.firstScore = firstScore;
	}

	public String getLastUserId() {
		return lastUserId;
	}

	public void setLastUserId(String lastUserId) {
		this.lastUserId = lastUserId;
	}

	public String getLastAlias() {
		return lastAlias;
	}

	public void setLastAlias(String lastAlias) {
		this.lastAlias = lastAlias;
	}

	public int getLastLevel() {
		return lastLevel;
	}

	public void setLastLevel(int lastLevel) {
		this.lastLevel = lastLevel;
	}

	public int getLastScore() {
		return lastScore;
	}

	public void setLastScore(int lastScore) {
		this.lastScore = lastScore;
	}

	public boolean isFirstPriority() {
		return firstPriority;
	}

	public void setFirstPriority(boolean firstPriority) {
		this.firstPriority = firstPriority;
	}

	public boolean isFirstTerminated() {
		return firstTerminated;
	}

	public void setFirstTerminated(boolean firstTerminated) {
		this.firstTerminated = firstTerminated;
	}

	public boolean isLastTerminated() {
		return lastTerminated;
	}

	public void setLastTerminated(boolean lastTerminated) {
		this.lastTerminated = lastTerminated;
	}

	public int getFirstRemainTime() {
		return firstRemainTime;
	}

	public void setFirstRemainTime(int firstRemainTime) {
		this.firstRemainTime = firstRemainTime;
	}

	public int getLastRemainTime() {
		return lastRemainTime;
	}

	public void setLastRemainTime(int lastRemainTime) {
		this.lastRemainTime = lastRemainTime;
	}

	public int getFirstSecCount() {
		return firstSecCount;
	}

	public void setFirstSecCount(int firstSecCount) {
		this.firstSecCount = firstSecCount;
	}

	public int getLastSecCount() {
		return lastSecCount;
	}

	public void setLastSecCount(int lastSecCount) {
		this.lastSecCount = lastSecCount;
	}

	public int getFirstTerminationCount() {
		return firstTerminationCount;
	}

	public void setFirstTerminationCount(int firstTerminationCount) {
		this.firstTerminationCount = firstTerminationCount;
	}

	public int getLastTerminationCount() {
		return lastTerminationCount;
	}

	public void setLastTerminationCount(int lastTerminationCount) {
		this.lastTerminationCount = lastTerminationCount;
	}

	public int getFirstDrawCount() {
		return firstDrawCount;
	}

	public void setFirstDrawCount(int firstDrawCount) {
		this.firstDrawCount = firstDrawCount;
	}

	public int getLastDrawCount() {
		return lastDrawCount;
	}

	public void setLastDrawCount(int lastDrawCount) {
		this.lastDrawCount = lastDrawCount;
	}

	public int getNextColor() {
		return nextColor;
	}

	public void setNextColor(int nextColor) {
		this.nextColor = nextColor;
	}

	/**
	 * Returns the int unchanged. Under the class comment's ranges, a value of 2 falls below 3, so
	 * no game has started yet.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getWinner() {
		return winner;
	}

	/**
	 * Any int, including -1, is stored as given.
	 */
	public void setWinner(int winner) {
		this.winner = winner;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public boolean isExtra() {
		return extra;
	}

	public void setExtra(boolean extra) {
		this.extra = extra;
	}

	public int getBaseTime() {
		return baseTime;
	}

	public void setBaseTime(int baseTime) {
		this.baseTime = baseTime;
	}

	public int getStepTime() {
		return stepTime;
	}

	public void setStepTime(int stepTime) {
		this.stepTime = stepTime;
	}

	public int getSecTime() {
		return secTime;
	}

	public void setSecTime(int secTime) {
		this.secTime = secTime;
	}

	public int getSecCount() {
		return secCount;
	}

	public void setSecCount(int secCount) {
		this.secCount = secCount;
	}

	public int getBackFightCount() {
		return backFightCount;
	}

	public void setBackFightCount(int backFightCount) {
		this.backFightCount = backFightCount;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * Returns the same list object that is stored, so a caller that modifies it changes this
	 * response.
	 */
	public List<WZQStonePosition> getRecords() {
		return records;
	}

	public void setRecords(List<WZQStonePosition> records) {
		this.records = records;
	}

	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}
}
