/*
 * Plain message object for one bet section: an index plus three annotated lists of BetUserResponse
 * entries, with ids 1 to 4 in declaration order. Accessors pass the lists through by reference.
 */
package com.veldaren.android.message.sale;

import java.util.ArrayList;
import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNType;

@ANNType(value = BetSectionResponse.class)
public class BetSectionResponse {
    @ANNInteger(id = 1)
    private int sectionIndex;

    /**
     * Stays null until setAdvUsers is called, because the constructor creates only the draw list.
     */
    @ANNSequenceOf(id = 2, type = BetUserResponse.class)
    private List<BetUserResponse> advUsers;

    /**
     * Like advUsers, stays null until its setter runs.
     */
    @ANNSequenceOf(id = 3, type = BetUserResponse.class)
    private List<BetUserResponse> backUsers;

    @ANNSequenceOf(id = 4, type = BetUserResponse.class)
    private List<BetUserResponse> drawUsers;

    /**
     * Only drawUsers gets an empty list, so callers can add to it at once, but advUsers and
     * backUsers must be null-checked or set first.
     */
    public BetSectionResponse() {
        drawUsers = new ArrayList<BetUserResponse>();
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public List<BetUserResponse> getAdvUsers() {
        return advUsers;
    }

    public void setAdvUsers(List<BetUserResponse> advUsers) {
        this.advUsers = advUsers;
    }

    public List<BetUserResponse> getBackUsers() {
        return backUsers;
    }

    public void setBackUsers(List<BetUserResponse> backUsers) {
        this.backUsers = backUsers;
    }

    public List<BetUserResponse> getDrawUsers() {
        return drawUsers;
    }

    public void setDrawUsers(List<BetUserResponse> drawUsers) {
        this.drawUsers = drawUsers;
    }

}
