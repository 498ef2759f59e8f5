/*
 * Describes a live room as a mutable bean with 28 annotated fields, ids 1 through 28 with no gaps,
 * mixing ints, strings, five lists and two nested TimeInfo objects. Every string field and the
 * users list carry charset "utf-8" in their annotations. Every string field starts as an empty
 * string, so its getter returns "" rather than null until a setter stores something else. Ints
 * default to 0, and the lists and the TimeInfo fields default to null. Accessors only read or
 * assign.
 */
package com.veldaren.android.message.room;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(CJoinLiveResponse.class)
public class CJoinLiveResponse {
  /**
   * virtualRoomId and roomId are separate ints with ids 1 and 2, and nothing in this class ties
   * one to the other.
   */
  @ANNInteger(id = 1)
  private int virtualRoomId;

  @ANNInteger(id = 2)
  private int roomId;

  @ANNString(charset = "utf-8", id = 3)
  private String advanceName = "";

  @ANNString(charset = "utf-8", id = 4)
  private String advanceImageId = "";

  /**
   * advanceLevel and backLevel are strings, while hostLevel at id 18 is an int, so level values
   * need conversion to move between these fields.
   */
  @ANNString(charset = "utf-8", id = 5)
  private String advanceLevel = "";

  @ANNString(charset = "utf-8", id = 6)
  private String backName = "";

  @ANNString(charset = "utf-8", id = 7)
  private String backImageId = "";

  @ANNString(charset = "utf-8", id = 8)
  private String backLevel = "";

  @ANNString(charset = "utf-8", id = 9)
  private String gameName = "";

  @ANNInteger(id = 10)
  private int basicTime;

  @ANNInteger(id = 11)
  private int stepTime;

  /**
   * secTime and secCount sit beside basicTime and stepTime as four independent ints. This bean
   * holds one secCount, not one per side as the adv and back fields of the room beans do.
   */
  @ANNInteger(id = 12)
  private int secTime;

  @ANNInteger(id = 13)
  private int secCount;

  @ANNString(charset = "utf-8", id = 14)
  private String note = "";

  @ANNInteger(id = 15)
  private int status;

  @ANNString(charset = "utf-8", id = 16)
  private String hostId = "";

  @ANNString(charset = "utf-8", id = 17)
  private String hostAlias = "";

  @ANNInteger(id = 18)
  private int hostLevel;

  /**
   * mode and status are bare ints with no range check, so any value a setter receives is kept.
   */
  @ANNInteger(id = 19)
  private int mode;

  @ANNInteger(id = 20)
  private int step;

  /**
   * Of the five lists, researchRecord at id 21 and record at id 24 both hold CChessPosition,
   * tagRecord holds TagPosition and messageRecord holds BranchContent. Only users carries a
   * charset.
   */
  @ANNSequenceOf(id = 21, type = CChessPosition.class)
  private List<CChessPosition> researchRecord;

  @ANNSequenceOf(id = 22, type = TagPosition.class)
  private List<TagPosition> tagRecord;

  @ANNSequenceOf(charset = "utf-8", id = 23, type = String.class)
  private List<String> users;

  @ANNSequenceOf(id = 24, type = CChessPosition.class)
  private List<CChessPosition> record;

  @ANNSequenceOf(id = 25, type = BranchContent.class)
  private List<BranchContent> messageRecord;

  /**
   * advanceTime and backTime are single nested TimeInfo objects with no type attribute, not lists.
   * Unlike the string fields, they stay null until set.
   */
  @ANNSequence(id = 26)
  private TimeInfo advanceTime;

  @ANNSequence(id = 27)
  private TimeInfo backTime;

  /**
   * result has the highest id, 28, placed after the nested time objects, and starts as an empty
   * string like the other strings.
   */
  @ANNString(charset = "utf-8", id = 28)
  private String result = "";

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

  public String getAdvanceName() {
    return advanceName;
  }

  public void setAdvanceName(String advanceName) {
    this.advanceName = advanceName;
  }

  public String getAdvanceImageId() {
    return advanceImageId;
  }

  public void setAdvanceImageId(String advanceImageId) {
    this.advanceImageId = advanceImageId;
  }

  public String getAdvanceLevel() {
    return advanceLevel;
  }

  public void setAdvanceLevel(String advanceLevel) {
    this.advanceLevel = advanceLevel;
  }

  public String getBackName() {
    return backName;
  }

  public void setBackName(String backName) {
    this.backName = backName;
  }

  public String getBackImageId() {
    return backImageId;
  }

  public void setBackImageId(String backImageId) {
    this.backImageId = backImageId;
  }

  public String getBackLevel() {
    return backLevel;
  }

  public void setBackLevel(String backLevel) {
    this.backLevel = backLevel;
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

  public List<CChessPosition> getResearchRecord() {
    return researchRecord;
  }

  /**
   * Assigns the caller's list reference without copying, so the caller and this bean share one
   * list afterwards.
   */
  public void setResearchRecord(List<CChessPosition> researchRecord) {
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

  /**
   * Hands back the stored list itself, so edits through the returned list change this bean's
   * record.
   */
  public List<CChessPosition> getRecord() {
    return record;
  }

  public void setRecord(List<CChessPosition> record) {
    this.record = record;
  }

  public List<BranchContent> getMessageRecord() {
    return messageRecord;
  }

  public void setMessageRecord(List<BranchContent> messageRecord) {
    this.messageRecord = messageRecord;
  }

  public TimeInfo getAdvanceTime() {
    return advanceTime;
  }

  public void setAdvanceTime(TimeInfo advanceTime) {
    this.advanceTime = advanceTime;
  }

  public TimeInfo getBackTime() {
    return backTime;
  }

  public void setBackTime(TimeInfo backTime) {
    this.backTime = backTime;
  }

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }
}
