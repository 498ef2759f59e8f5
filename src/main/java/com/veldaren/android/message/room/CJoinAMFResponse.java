/*
 * Holds room data as a mutable bean whose fields are annotated with their kind and ids 1 through
 * 15. Only hostId and result start as empty strings; the other strings and both lists are null
 * until set, and ints are 0. Accessors read or assign without checks, and the two lists hold
 * String and CChessPosition elements.
 */
package com.veldaren.android.message.room;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(CJoinAMFResponse.class)
public class CJoinAMFResponse {
  @ANNInteger(id = 1)
  private int roomId;

  /**
   * Initialised to an empty string, so a get before any set returns "" rather than null;
   * setHostId(null) still stores null.
   */
  @ANNString(id = 2)
  private String hostId = "";

  @ANNString(id = 3)
  private String advanceName;

  @ANNString(id = 4)
  private String advanceTeam;

  @ANNString(id = 5)
  private String backName;

  @ANNString(id = 6)
  private String backTeam;

  @ANNString(id = 7)
  private String matchName;

  /**
   * baseTime and stepTime are plain ints with no unit stated in this class, and a new instance
   * reports 0 for both.
   */
  @ANNInteger(id = 8)
  private int baseTime;

  @ANNInteger(id = 9)
  private int stepTime;

  @ANNInteger(id = 10)
  private int status;

  /**
   * createTime is kept as a String, so no date parsing or format check happens here.
   */
  @ANNString(id = 11)
  private String createTime;

  @ANNString(id = 12)
  private String location;

  /**
   * Like hostId, result starts as "" so it can be read before anything is set.
   */
  @ANNString(id = 13)
  private String result = "";

  @ANNSequenceOf(id = 14, type = String.class)
  private List<String> users;

  @ANNSequenceOf(id = 15, type = CChessPosition.class)
  private List<CChessPosition> records;

  public int getRoomId() {
    return roomId;
  }

  public void setRoomId(int roomId) {
    this.roomId = roomId;
  }

  public String getHostId() {
    return hostId;
  }

  public void setHostId(String hostId) {
    this.hostId = hostId;
  }

  public String getAdvanceName() {
    return advanceName;
  }

  public void setAdvanceName(String advanceName) {
    this.advanceName = advanceName;
  }

  public String getAdvanceTeam() {
    return advanceTeam;
  }

  public void setAdvanceTeam(String advanceTeam) {
    this.advanceTeam = advanceTeam;
  }

  public String getBackName() {
    return backName;
  }

  public void setBackName(String backName) {
    this.backName = backName;
  }

  public String getBackTeam() {
    return backTeam;
  }

  public void setBackTeam(String backTeam) {
    this.backTeam = backTeam;
  }

  public String getMatchName() {
    return matchName;
  }

  public void setMatchName(String matchName) {
    this.matchName = matchName;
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

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public List<String> getUsers() {
    return users;
  }

  public void setUsers(List<String> users) {
    this.users = users;
  }

  /**
   * Returns the stored list itself, null if setRecords was never called, so edits through the
   * returned list change this bean.
   */
  public List<CChessPosition> getRecords() {
    return records;
  }

  public void setRecords(List<CChessPosition> records) {
    this.records = records;
  }
}
