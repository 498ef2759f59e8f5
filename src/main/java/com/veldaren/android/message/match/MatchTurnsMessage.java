/*
 * Groups an action string with a list of CustomMatchPlayerPair records. The list field's
 * annotation, id 2, names that class as the element type, and the string field uses id 1 with a
 * utf-8 charset.
 */
package com.veldaren.android.message.match;

import java.util.List;

import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(value=MatchTurnsMessage.class)
public class MatchTurnsMessage {
    /**
     * String//赛事轮次行为
     */
    @ANNString(id=1,charset="utf-8")
    private String itemAction;
    /**
     * 配对玩家数组
     */
    @ANNSequenceOf(id=2,type=CustomMatchPlayerPair.class)
    private List<CustomMatchPlayerPair> playerPairs;

    public String getItemAction() {
        return itemAction;
    }

    public void setItemAction(String itemAction) {
        this.itemAction = itemAction;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up here; the
     * value is null until setPlayerPairs is called.
     */
    public List<CustomMatchPlayerPair> getPlayerPairs() {
        return playerPairs;
    }

    public void setPlayerPairs(List<CustomMatchPlayerPair> playerPairs) {
        this.playerPairs = playerPairs;
    }
}
