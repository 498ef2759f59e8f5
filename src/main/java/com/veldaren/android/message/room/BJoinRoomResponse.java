/*
 * Holds a room's state as a plain mutable bean. Each field carries an annotation that gives its
 * kind and an id, numbered 1 through 22 with no gaps or repeats. The kinds are integer, string,
 * boolean, a single nested sequence, or a list of a stated element type. Every accessor only reads
 * or assigns its field, with no checks or conversion. Fields that are never set keep Java
 * defaults: 0 for ints, false for booleans, and null for strings, the nested object and the three
 * lists.
 */
package com.veldaren.android.message.room;

import com.veldaren.android.message.common.CGmConsultion;
import com.veldaren.android.message.gmwzq.WZQStonePosition;

import java.util.List;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequence;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(BJoinRoomResponse.class)
public class BJoinRoomResponse {
  /**
   * Ids belong to this class alone. Same-named fields in the resume bean use other ids, for
   * example advTime is 11 here and 2 there, so ids cannot be copied across classes by field name.
   */
  @ANNInteger(id = 1)
  private int roomId;

  @ANNInteger(id = 2)
  private int status;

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
   * The accessor is isOwnerAdvanced rather than a get-prefixed name, following Java bean naming
   * for booleans, and deleted does the same; both read false until set.
   */
  @ANNBoolean(id = 10)
  private boolean ownerAdvanced;

  @ANNInteger(id = 11)
  private int advTime;

  @ANNInteger(id = 12)
  private int backTime;

  @ANNInteger(id = 13)
  private int advSecCount;

  @ANNInteger(id = 14)
  private int backSecCount;

  @ANNInteger(id = 15)
  private int reportCount;

  @ANNInteger(id = 16)
  private int step;

  @ANNBoolean(id = 17)
  private boolean deleted;

  @ANNString(id = 18)
  private String result;

  /**
   * Id 19 is a single nested object with no type attribute. Ids 20 to 22 are lists whose
   * annotation repeats the element type, and in each case that type equals the List type argument.
   */
  @ANNSequence(id = 19)
  private CGmConsultion playConsultion;

  @ANNSequenceOf(id = 20, type = String.class)
  private List<String> users;

  /**
   * records and researchRecords share one element type under ids 21 and 22. The setters store the
   * given list reference itself, so later changes made through the caller's list also show up
   * through these getters.
   */
  @ANNSequenceOf(id = 21, type = WZQStonePosition.class)
  private List<WZQStonePosition> records;

  @ANNSequenceOf(id = 22, type = WZQStonePosition.class)
  private List<WZQStonePosition> researchRecords;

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

  /**
   * step has no setter guard, so negative or any other int value is stored as given.
   */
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

  public void setPlayConsultion(CGmConsultion playConsultion) {
    this.playConsultion = playConsultion;
  }

  public List<String> getUsers() {
    return users;
  }

  public void setUsers(List<String> users) {
    this.users = users;
  }

  public int getAdvSecCount() {
    return advSecCount;
  }

  public void setAdvSecCount(int advSecCount) {
    this.advSecCount = advSecCount;
  }

  public int getBackSecCount() {
    return backSecCount;
  }

  public void setBackSecCount(int backSecCount) {
    this.backSecCount = backSecCount;
  }

  public int getReportCount() {
    return reportCount;
  }

  public void setReportCount(int reportCount) {
    this.reportCount = reportCount;
  }

  public boolean isDeleted() {
    return deleted;
  }

  public void setDeleted(boolean deleted) {
    this.deleted = deleted;
  }

  /**
   * Returns the stored reference, which is null if setRecords was never called, so callers that
   * iterate need a null check.
   */
  public List<WZQStonePosition> getRecords() {
    return records;
  }

  public void setRecords(List<WZQStonePosition> records) {
    this.records = records;
  }

  public List<WZQStonePosition> getResearchRecords() {
    return researchRecords;
  }

  public void setResearchRecords(List<WZQStonePosition> researchRecords) {
    this.researchRecords = researchRecords;
  }
}
