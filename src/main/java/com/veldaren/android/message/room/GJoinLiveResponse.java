/*
 * Describes a live room view with a virtual room id and a room id, text fields for the black and
 * white players, game name, time settings, komi and note, status, host details, mode and step. It
 * also holds lists of stone, research and tag positions, users and branch content, plus one nested
 * TimeInfo per colour. Every String field declares charset "utf-8" in its annotation and starts as
 * "", while the lists and the TimeInfo fields start null. The methods are plain getters and
 * setters with no checks.
 */
package com.veldaren.android.message.room;

import com.veldaren.android.message.gmgo.DtGoStnPosition;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(GJoinLiveResponse.class)
public class GJoinLiveResponse {

	@ANNInteger(id = 1)
	private int virtualRoomId;

	@ANNInteger(id = 2)
	private int roomId;

	@ANNString(id = 3, charset = "utf-8")
	private String blackName = "";

	@ANNString(id = 4, charset = "utf-8")
	private String blackImageId = "";

	/**
	 * blackLevel and whiteLevel are strings here, while hostLevel is an int.
	 */
	@ANNString(id = 5, charset = "utf-8")
	private String blackLevel = "";

	@ANNString(id = 6, charset = "utf-8")
	private String whiteName = "";

	@ANNString(id = 7, charset = "utf-8")
	private String whiteImageId = "";

	@ANNString(id = 8, charset = "utf-8")
	private String whiteLevel = "";

	@ANNString(id = 9, charset = "utf-8")
	private String gameName = "";

	@ANNInteger(id = 10)
	private int basicTime;

	/**
	 * The time settings are ints that start at 0 and are stored unchanged, with no unit
	 * conversion.
	 */
	@ANNInteger(id = 11)
	private int byoyomiTime;

	@ANNInteger(id = 12)
	private int byoyomiCount;

	/**
	 * komi is carried as text rather than as a number, so any parsing is left to the reader of
	 * this object.
	 */
	@ANNString(id = 13, charset = "utf-8")
	private String komi = "";

	@ANNString(id = 14, charset = "utf-8")
	private String note = "";

	@ANNInteger(id = 15)
	private int status;

	@ANNString(id = 16, charset = "utf-8")
	private String hostId = "";

	@ANNString(id = 17, charset = "utf-8")
	private String hostAlias = "";

	@ANNInteger(id = 18)
	private int hostLevel;

	@ANNInteger(id = 19)
	private int mode;

	@ANNInteger(id = 20)
	private int step;

	/**
	 * researchRecord and stoneRecord use the same DtGoStnPosition element type but sit under
	 * separate ids, 21 and 24.
	 */
	@ANNSequenceOf(id = 21, type = DtGoStnPosition.class)
	private List<DtGoStnPosition> researchRecord;

	@ANNSequenceOf(id = 22, type = TagPosition.class)
	private List<TagPosition> tagRecord;

	/**
	 * Of the lists, users is the only one that declares a charset, since its elements are plain
	 * strings.
	 */
	@ANNSequenceOf(id = 23, charset = "utf-8", type = String.class)
	private List<String> users;

	@ANNSequenceOf(id = 24, type = DtGoStnPosition.class)
	private List<DtGoStnPosition> stoneRecord;
	
	@ANNSequenceOf(id = 25, type = BranchContent.class)
	private List<BranchContent> messageRecord;

	/**
	 * blackTime and whiteTime are single nested objects, so their annotation gives no element
	 * type, and both stay null until set.
	 */
	@ANNSequence(id = 26)
	private TimeInfo blackTime;

	@ANNSequence(id = 27)
	private TimeInfo whiteTime;
	
    /**
     * result has the highest id, 28, and is declared last, even though its accessors come first in
     * the class.
     */
    @ANNString(id = 28, charset = "utf-8")
    private String result = "";

	/**
	 * The placement of these accessors has no bearing on the field ids, which come only from the
	 * annotations.
	 */
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public int getVirtualRoomId() {
		return virtualRoomId;
	}

	public void setVirtualRoomId(int virtualRoomId) {
		this.virtualRoomId = virtualRoomId;
	}

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public String getBlackName() {
		return blackName;
	}

	public void setBlackName(String blackName) {
		this.blackName = blackName;
	}

	public String getBlackImageId() {
		return blackImageId;
	}

	public void setBlackImageId(String blackImageId) {
		this.blackImageId = blackImageId;
	}

	public String getBlackLevel() {
		return blackLevel;
	}

	public void setBlackLevel(String blackLevel) {
		this.blackLevel = blackLevel;
	}

	public String getWhiteName() {
		return whiteName;
	}

	public void setWhiteName(String whiteName) {
		this.whiteName = whiteName;
	}

	public String getWhiteImageId() {
		return whiteImageId;
	}

	public void setWhiteImageId(String whiteImageId) {
		this.whiteImageId = whiteImageId;
	}

	public String getWhiteLevel() {
		return whiteLevel;
	}

	public void setWhiteLevel(String whiteLevel) {
		this.whiteLevel = whiteLevel;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public int getBasicTime() {
		return basicTime;
	}

	public void setBasicTime(int basicTime) {
		this.basicTime = basicTime;
	}

	public int getByoyomiTime() {
		return byoyomiTime;
	}

	public void setByoyomiTime(int byoyomiTime) {
		this.byoyomiTime = byoyomiTime;
	}

	public int getByoyomiCount() {
		return byoyomiCount;
	}

	public void setByoyomiCount(int byoyomiCount) {
		this.byoyomiCount = byoyomiCount;
	}

	public String getKomi() {
		return komi;
	}

	public void setKomi(String komi) {
		this.komi = komi;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getHostId() {
		return hostId;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public String getHostAlias() {
		return hostAlias;
	}

	public void setHostAlias(String hostAlias) {
		this.hostAlias = hostAlias;
	}

	public int getHostLevel() {
		return hostLevel;
	}

	public void setHostLevel(int hostLevel) {
		this.hostLevel = hostLevel;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public List<DtGoStnPosition> getResearchRecord() {
		return researchRecord;
	}

	public void setResearchRecord(List<DtGoStnPosition> researchRecord) {
		this.researchRecord = researchRecord;
	}

	public List<TagPosition> getTagRecord() {
		return tagRecord;
	}

	public void setTagRecord(List<TagPosition> tagRecord) {
		this.tagRecord = tagRecord;
	}

	public List<String> getUsers() {
		return users;
	}

	public void setUsers(List<String> users) {
		this.users = users;
	}

	public List<DtGoStnPosition> getStoneRecord() {
		return stoneRecord;
	}

	public void setStoneRecord(List<DtGoStnPosition> stoneRecord) {
		this.stoneRecord = stoneRecord;
	}

	public TimeInfo getBlackTime() {
		return blackTime;
	}

	public void setBlackTime(TimeInfo blackTime) {
		this.blackTime = blackTime;
	}

	public TimeInfo getWhiteTime() {
		return whiteTime;
	}

	public void setWhiteTime(TimeInfo whiteTime) {
		this.whiteTime = whiteTime;
	}

	public List<BranchContent> getMessageRecord() {
		return messageRecord;
	}

	/**
	 * The list reference is stored as given, so later changes to it show through getMessageRecord.
	 */
	public void setMessageRecord(List<BranchContent> messageRecord) {
		this.messageRecord = messageRecord;
	}
	
	
}
