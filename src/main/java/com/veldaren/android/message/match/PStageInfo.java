/*
 * Holds one player's stage data: an action string, a progress count, two flags, a position, a
 * currency type, a reward text, three coin amounts held as strings, and a medal code. Field
 * annotations give ids 1 to 11 in declaration order, and String fields name utf-8. Each field is
 * reached through an unchecked getter and setter.
 */
package com.veldaren.android.message.match;

import org.ralreren.common.annotation.ANNBoolean;
import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(value=PStageInfo.class)
public class PStageInfo {
    /**
     * String//模板比赛行为项目
     */
    @ANNString(id=1,charset="utf-8")
    private String itemAction;
    /**
     * int//玩家进度
     */
    @ANNInteger(id=2)
    private int turns;
    /**
     * boolean//是否进程中的最后一轮次
     */
    @ANNBoolean(id=3)
    private boolean lastTurns;
    /**
     * boolean//是否内圈
     */
    @ANNBoolean(id=4)
    private boolean inside;
    /**
     * int//用户位置
     */
    @ANNInteger(id=5)
    private int position;
    /**
     * int//货币种类
     */
    @ANNInteger(id=6)
    private int currencyType;
    /**
     * String//货币奖励
     */
    @ANNString(id=7,charset="utf-8")
    private String reward;
    /**
     * String//金币数值
     */
    @ANNString(id=8,charset="utf-8")
    private String gold;
    /**
     * String//银币数值
     */
    @ANNString(id=9,charset="utf-8")
    private String silver = "0";
    /**
     * String//铜币数值
     */
    @ANNString(id=10,charset="utf-8")
    private String copper;
    /**
     * int//勋章种类
     */
    @ANNInteger(id=11)
    private int medals;

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    /**
     * Takes any int, including zero or negative values.
     */
    public int getTurns() {
        return turns;
    }

    public void setTurns(int turns) {
        this.turns = turns;
    }

    /**
     * False on a new instance, as is inside.
     */
    public boolean isLastTurns() {
        return lastTurns;
    }

    public void setLastTurns(boolean lastTurns) {
        this.lastTurns = lastTurns;
    }

    public boolean isInside() {
        return inside;
    }

    public void setInside(boolean inside) {
        this.inside = inside;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * Stored as text, separately from the gold, silver and copper fields; the code does not
     * compute one from the others.
     */
    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    /**
     * Null on a new instance, unlike silver, which starts as the text "0".
     */
    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    /**
     * Starts as "0", while gold and copper start null, so readers of a fresh instance see
     * different defaults across the three amounts.
     */
    public String getSilver() {
        return silver;
    }

    public void setSilver(String silver) {
        this.silver = silver;
    }

    public String getCopper() {
        return copper;
    }

    /**
     * Any string is accepted, and no check confirms that it holds a number.
     */
    public void setCopper(String copper) {
        this.copper = copper;
    }

    public int getMedals() {
        return medals;
    }

    public void setMedals(int medals) {
        this.medals = medals;
    }
}
