/*
 * Holds one player's tally: an action string, a user id, win, loss, draw and escape counts, a
 * score, a position, a round id, a round limit and a status code. Annotations give ids 1 to 11 in
 * declaration order, and String fields name utf-8. Each field is set and read independently
 * through plain accessors, with no checks.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(value=PlayerStatusMessage.class)
public class PlayerStatusMessage {
    /**
     * String//玩家排名行为
     */
    @ANNString(id=1,charset="utf-8")
    private String itemAction;
    /**
     * String//用户编号
     */
    @ANNString(id=2,charset="utf-8")
    private String userId;
    /**
     * int//获胜场次
     */
    @ANNInteger(id=3)
    private int winnCount;
    /**
     * int//负场场次
     */
    @ANNInteger(id=4)
    private int lossCount;
    /**
     * int//平手次数
     */
    @ANNInteger(id=5)
    private int drawCount;
    /**
     * int//逃跑次数
     */
    @ANNInteger(id=6)
    private int escapeCount;
    /**
     * int//总分
     */
    @ANNInteger(id=7)
    private int score;
    /**
     * int//排名
     */
    @ANNInteger(id=8)
    private int position;
    /**
     * int//轮次ID
     */
    @ANNInteger(id=9)
    private int turnsId;
    /**
     * int//最大轮次
     */
    @ANNInteger(id=10)
    private int maxTurns;
    /**
     * int//玩家状态
     */
    @ANNInteger(id=11)
    private int status;

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The win, loss, draw and escape counts are stored separately; no total is kept, and nothing
     * checks that they add up to anything.
     */
    public int getWinnCount() {
        return winnCount;
    }

    public void setWinnCount(int winnCount) {
        this.winnCount = winnCount;
    }

    public int getLossCount() {
        return lossCount;
    }

    public void setLossCount(int lossCount) {
        this.lossCount = lossCount;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public void setDrawCount(int drawCount) {
        this.drawCount = drawCount;
    }

    public int getEscapeCount() {
        return escapeCount;
    }

    public void setEscapeCount(int escapeCount) {
        this.escapeCount = escapeCount;
    }

    /**
     * The score is set directly and is not derived from the four counts above.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Any int is accepted, and nothing checks it against other players' values.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTurnsId() {
        return turnsId;
    }

    public void setTurnsId(int turnsId) {
        this.turnsId = turnsId;
    }

    /**
     * No check keeps turnsId at or below maxTurns; both setters take any int.
     */
    public int getMaxTurns() {
        return maxTurns;
    }

    public void setMaxTurns(int maxTurns) {
        this.maxTurns = maxTurns;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The code stores the status code as given and defines none of its values.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
