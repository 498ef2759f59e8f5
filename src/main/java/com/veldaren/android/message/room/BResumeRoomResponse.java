/*
 * Carries a room's state with fewer fields than the join bean, annotated with kinds and ids 1
 * through 15 with no gaps. It adds withdrawCount and drawCount and leaves out status, host, the
 * aliases and levels, step, result and researchRecords. Accessors only read or assign; unset ints
 * are 0, booleans false, and object or list fields null.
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

@ANNType(BResumeRoomResponse.class)
public class BResumeRoomResponse {
  /**
   * roomId keeps id 1 as in the join bean, but the other shared fields are renumbered, for example
   * owner is 6 here and 3 there, and records is 14 here and 21 there.
   */
  @ANNInteger(id = 1)
  private int roomId;

  @ANNInteger(id = 2)
  private int advTime;

  @ANNInteger(id = 3)
  private int backTime;

  @ANNInteger(id = 4)
  private int advSecCount;

  @ANNInteger(id = 5)
  private int backSecCount;

  @ANNString(id = 6)
  private String owner;

  @ANNString(id = 7)
  private String rival;

  @ANNBoolean(id = 8)
  private boolean ownerAdvanced;

  /**
   * withdrawCount and drawCount exist only in this bean. As plain ints they cannot tell a zero
   * count from a value that was never set.
   */
  @ANNInteger(id = 9)
  private int withdrawCount;

  @ANNInteger(id = 10)
  private int drawCount;

  @ANNInteger(id = 11)
  private int reportCount;

  @ANNBoolean(id = 12)
  private boolean deleted;

  /**
   * This holds the same CGmConsultion type as playConsultion in the join bean, but under a
   * different field name and id, 13 versus 19, so accessor names differ between the two beans.
   */
  @ANNSequence(id = 13)
  private CGmConsultion consultion;

  @ANNSequenceOf(id = 14, type = WZQStonePosition.class)
  private List<WZQStonePosition> records;

  @ANNSequenceOf(id = 15, type = String.class)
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

  public List<WZQStonePosition> getRecords() {
    return records;
  }

  /**
   * Stores the caller's list reference as is, with no copy or null check, so passing null clears
   * the records.
   */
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
