/*
 * Holds the state returned on joining a match room, as a flat bean: a room id, two action strings,
 * two parallel groups of per-player fields (first... and last...), shared clock settings, result
 * fields and two lists. Every field is private, and its getter and setter store and return the
 * value with no checks. Each field carries an annotation with a numeric id; ids run 1 to 36 with
 * each used once. The two lists also give an element type.
 */
package com.veldaren.android.message.room;

import com.veldaren.android.message.gmgo.DtGoStnPosition;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

/**
 * The class annotation names this same class, so a copy of this file used for another message must
 * change this argument, or the annotation still points at GJoinMatchRoomResponse.
 */
@ANNType(GJoinMatchRoomResponse.class)
public class GJoinMatchRoomResponse {
	/**
	 * The id is stated separately on each field, so moving a field in the source does not change
	 * its id; a new field needs an id not already used here.
	 */
	@ANNInteger(id = 1)
	private int roomId;
	/**
	 * itemAction and playAction have no initializer and start as null, unlike the user id and
	 * alias strings below, which start as empty strings.
	 */
	@ANNString(id = 2)
	private String itemAction;
	@ANNString(id = 3)
	private String playAction;
	/**
	 * Ids 4 to 7 (first...) and ids 8 to 11 (last...) form two player groups of the same shape:
	 * user id, alias, level and score.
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
	@ANNBoolean(id = 12)
	private boolean firstPriority;
	/**
	 * From here to id 22, each first... field is followed directly by its last... counterpart:
	 * terminated flags, remaining times, sec counts, termination counts and draw counts.
	 */
	@ANNBoolean(id = 13)
	private boolean firstTerminated;
	@ANNBoolean(id = 14)
	private boolean lastTerminated;
	@ANNInteger(id = 15)
	private int firstRemainTime;
	@ANNInteger(id = 16)
	private int lastRemainTime;
	/**
	 * IJoinMatchRoomResponse has no sec count fields, so every id after 16 there is two lower than
	 * here; for example firstTerminationCount is 19 here and 17 there.
	 */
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
	@ANNInteger(id = 23)
	private int nextColor;
	@ANNInteger(id = 24)
	private int status;
	/**
	 * winner starts at -1 rather than the int default of 0, so an instance that never had
	 * setWinner called reports -1; IJoinMatchRoomResponse's winner has no initializer and starts
	 * at 0.
	 */
	@ANNInteger(id = 25)
	private int winner = -1;
	/**
	 * score is a string that starts empty, separate from the int fields firstScore and lastScore.
	 */
	@ANNString(id = 26)
	private String score = "";
	@ANNBoolean(id = 27)
	private boolean extra;
	/**
	 * baseTime, stepTime, secTime and secCount are single shared values with no first/last split,
	 * unlike the per-player remaining times and sec counts above.
	 */
	@ANNInteger(id = 28)
	private int baseTime;
	@ANNInteger(id = 29)
	private int stepTime;
	@ANNInteger(id = 30)
	private int secTime;
	@ANNInteger(id = 31)
	private int secCount;
	/**
	 * calculable, goroad and goeatwin (ids 32, 33 and 36) have no counterpart in
	 * IJoinMatchRoomResponse, whose ids stop at 31.
	 */
	@ANNBoolean(id = 32)
	private boolean calculable;
	@ANNInteger(id = 33)
	private int goroad;
	/**
	 * Both lists start null and nothing here creates them, so getStoneRecord and getUsers return
	 * null until their setters are called.
	 */
	@ANNSequenceOf(id = 34, type = DtGoStnPosition.class)
	private List<DtGoStnPosition> stoneRecord;
	@ANNSequenceOf(id = 35, type = String.class)
	private List<String> users;
	@ANNInteger(id = 36)
	private int goeatwin;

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

	public boolean isCalculable() {
		return calculable;
	}

	public void setCalculable(boolean calculable) {
		this.calculable = calculable;
	}

	/**
	 * Returns the stored list itself, and the setter keeps the caller's reference, so a change
	 * made through either reference shows up in this object.
	 */
	public List<DtGoStnPosition> getStoneRecord() {
		return stoneRecord;
	}

	public void setStoneRecord(List<DtGoStnPosition> stoneRecord) {
		this.stoneRecord = stoneRecord;
	}

	public List<String> getUsers() {
		return users;
	}

	/**
	 * Accepts null and stores it as given, with no copy.
	 */
	public void setUsers(List<String> users) {
		this.users = users;
	}

	public int getGoroad() {
		return goroad;
	}

	public void setGoroad(int goroad) {
		this.goroad = goroad;
	}

	/**
	 * goeatwin has id 36, the highest id in this class, though its accessors come after those of
	 * lower ids.
	 */
	public int getGoeatwin() {
		return goeatwin;
	}

	public void setGoeatwin(int goeatwin) {
		this.goeatwin = goeatwin;
	}
}
