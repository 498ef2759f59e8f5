/*
 * Holds the state of a two-sided match room as a message object. For a "first" and a "last"
 * participant it keeps user id, alias, level, score, termination flag, remaining time and
 * termination and draw counts, and it adds shared room status, timing settings and two string
 * lists. Each field carries an annotation with its own numeric id, running from 1 to 31 in
 * declaration order. The class adds no logic of its own: every method reads or replaces exactly
 * one field, with no validation and no derived values.
 */
package com.veldaren.android.message.room;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * The type annotation names this class itself, and the field annotations below supply the
 * per-field ids.
 */
@ANNType(DJoinMatchRoomResponse.class)
public class DJoinMatchRoomResponse {

	@ANNInteger(id = 1)
	private int roomId;

	/**
	 * itemAction and playAction have no initializer, so they stay null until set, unlike the user
	 * id, alias and score strings that start as "".
	 */
	@ANNString(id = 2)
	private String itemAction;

	@ANNString(id = 3)
	private String playAction;

	/**
	 * The user id and alias strings start as "", so their getters return empty text rather than
	 * null on an object whose values were never assigned.
	 */
	@ANNString(id = 4)
	private String firstUserId = "";

	@ANNString(id = 5)
	private String firstAlias = "";

	@ANNInteger(id = 6)
	private int firstLevel;

	@ANNInteger(id = 7)
	private int firstScore;

	@ANNString(id = 8)
	private String lastUserId = "";

	@ANNString(id = 9)
	private String lastAlias = "";

	@ANNInteger(id = 10)
	private int lastLevel;

	@ANNInteger(id = 11)
	private int lastScore;

	/**
	 * All three flags keep Java's default of false until a setter or the annotated mapping assigns
	 * them.
	 */
	@ANNBoolean(id = 12)
	private boolean firstPriority;

	@ANNBoolean(id = 13)
	private boolean firstTerminated;

	@ANNBoolean(id = 14)
	private boolean lastTerminated;

	@ANNInteger(id = 15)
	private int firstRemainTime;

	@ANNInteger(id = 16)
	private int lastRemainTime;

	@ANNInteger(id = 17)
	private int firstTerminationCount;

	@ANNInteger(id = 18)
	private int lastTerminationCount;

	@ANNInteger(id = 19)
	private int firstDrawCount;

	@ANNInteger(id = 20)
	private int lastDrawCount;

	@ANNInteger(id = 21)
	private int nextColor;

	@ANNInteger(id = 22)
	private int status;

	/**
	 * winner starts at -1 instead of the int default of 0, so an object where it was never
	 * assigned can be told apart from one explicitly holding 0.
	 */
	@ANNInteger(id = 23)
	private int winner = -1;

	/**
	 * score is carried as text, unlike the per-side firstScore and lastScore, which are ints.
	 */
	@ANNString(id = 24)
	private String score = "";

	@ANNBoolean(id = 25)
	private boolean extra;

	/**
	 * The four timing integers, baseTime, stepTime, secTime and secCount, start at 0 and are
	 * stored as given, with no unit conversion or range check.
	 */
	@ANNInteger(id = 26)
	private int baseTime;

	@ANNInteger(id = 27)
	private int stepTime;

	@ANNInteger(id = 28)
	private int secTime;

	@ANNInteger(id = 29)
	private int secCount;
	
	/**
	 * records and users have no initializer, so both getters return null on a freshly built object
	 * until a list is set.
	 */
	@ANNSequenceOf(id = 30, type = String.class)
	private List<String> records;
	
	@ANNSequenceOf(id = 31, type = String.class)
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getWinner() {
		return winner;
	}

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

	public List<String> getRecords() {
		return records;
	}

	/**
	 * The caller's list reference is stored without copying, so later changes the caller makes to
	 * that list show through getRecords, and the reverse.
	 */
	public void setRecords(List<String> records) {
		this.records = records;
	}

	public List<String> getUsers() {
		return users;
	}

	/**
	 * Like setRecords, this keeps the caller's list reference rather than a copy.
	 */
	public void setUsers(List<String> users) {
		this.users = users;
	}

}
