/*
 * Holds one pairing record: an action string, a round number, four identity fields for each of two
 * sides (user id, alias, country id, org id), a priority flag, a status, a result code, a result
 * text and a note. Each field is private and read or written only through a plain getter and
 * setter, which store and return values with no checks, so nulls, negatives and repeated values
 * pass through unchanged. Field annotations give distinct ids 1 to 15 in declaration order, and
 * each String field names utf-8 as its charset.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(value = CustomMatchPlayerPair.class)
public class CustomMatchPlayerPair {
    /**
     * String//匹赛行为
     */
    @ANNString(id = 1, charset = "utf-8")
    private String playAction;
    /**
     * int//轮次ID
     */
    @ANNInteger(id = 2)
    private int turns;
    /**
     * String//先手用户编号
     */
    @ANNString(id = 3, charset = "utf-8")
    private String firstUserId;
    /**
     * String//先手用户昵称
     */
    @ANNString(id = 4, charset = "utf-8")
    private String firstAlias;
    /**
     * int//先手头像国家ID
     */
    @ANNInteger(id = 5)
    private int firstCountryId;
    /**
     * int//先手组织机构ID
     */
    @ANNInteger(id = 6)
    private int firstOrgId;
    /**
     * String//后手用户编号
     */
    @ANNString(id = 7, charset = "utf-8")
    private String lastUserId;
    /**
     * String//后手用户昵称
     */
    @ANNString(id = 8, charset = "utf-8")
    private String lastAlias;
    /**
     * int//后手头像国家ID
     */
    @ANNInteger(id = 9)
    private int lastCountryId;
    /**
     * int//后手组织机构ID
     */
    @ANNInteger(id = 10)
    private int lastOrgId;
    /**
     * boolean//先手标记（优先为先手）
     */
    @ANNBoolean(id = 11)
    private boolean firstPriority;
    /**
     * int //阶段轮次状态
     */
    @ANNInteger(id = 12)
    private int status;
    /**
     * int//玩家动作对阵结果
     */
    @ANNInteger(id = 13)
    private int result = -1;
    /**
     * String//比分
     */
    @ANNString(id = 14, charset = "utf-8")
    private String resultValue = "";
    /**
     * String//备注
     */
    @ANNString(id = 15, charset = "utf-8")
    private String description = "";


    public String getPlayAction() {
        return playAction;
    }

    public void setPlayAction(String playAction) {
        this.playAction = playAction;
    }

    public int getTurns() {
        return turns;
    }

    public void setTurns(int turns) {
        this.turns = turns;
    }

    /**
     * The first-side fields (ids 3 to 6) and the last-side fields (ids 7 to 10) follow the same
     * order, so each first-side accessor has a matching last-side one further down.
     */
    public String getFirstUserId() {
        return firstUserId;
    }

    /**
     * Accepts null or an id equal to lastUserId; nothing here stops one user from filling both
     * sides.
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

    public int getFirstCountryId() {
        return firstCountryId;
    }

    public void setFirstCountryId(int firstCountryId) {
        this.firstCountryId = firstCountryId;
    }

    public int getFirstOrgId() {
        return firstOrgId;
    }

    public void setFirstOrgId(int firstOrgId) {
        this.firstOrgId = firstOrgId;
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

    public int getLastCountryId() {
        return lastCountryId;
    }

    public void setLastCountryId(int lastCountryId) {
        this.lastCountryId = lastCountryId;
    }

    public int getLastOrgId() {
        return lastOrgId;
    }

    public void setLastOrgId(int lastOrgId) {
        this.lastOrgId = lastOrgId;
    }

    /**
     * A new instance returns false until set, since the field has no initializer.
     */
    public boolean isFirstPriority() {
        return firstPriority;
    }

    public void setFirstPriority(boolean firstPriority) {
        this.firstPriority = firstPriority;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A new instance returns -1 until setResult is called, while every other int field here starts
     * at 0, so -1 is the only default that differs from a set 0.
     */
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }


    /**
     * Starts as an empty string rather than null, as does description, while the String fields at
     * ids 1, 3, 4, 7 and 8 start as null.
     */
    public String getResultValue() {
        return resultValue;
    }

    /**
     * Passing null replaces the empty-string default, so code reading this value after a set
     * cannot rely on it being non-null.
     */
    public void setResultValue(String resultValue) {
        this.resultValue = resultValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
