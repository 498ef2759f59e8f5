/*
 * Plain message object describing a bet room's whole state: room and section counters, a status
 * and an op code, paired string details for the adv and back sides, and a list of
 * BetSectionResponse entries. Fields carry ANN annotation ids 1 to 13 in declaration order, and
 * each getter and setter only reads or writes its field.
 */
package com.veldaren.android.message.sale;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(value = GetBetResponse.class)
public class GetBetResponse {
    /**
     * Stored as a bare integer; this class gives it no meaning and never checks its range.
     */
    @ANNInteger(id = 1)
    private int op;

    @ANNInteger(id = 2)
    private int roomId;

    /**
     * Spelled totalSections here, while BetCreationResponse uses totalsections, so the getter
     * names differ between the two classes.
     */
    @ANNInteger(id = 3)
    private int totalSections;

    @ANNInteger(id = 4)
    private int currentSection;

    @ANNInteger(id = 5)
    private int status;

    /**
     * Held as an int while the two play-history fields below are Strings, so any link between the
     * count and those strings is up to the code that fills them.
     */
    @ANNInteger(id = 6)
    private int playHistCount;

    /**
     * The adv and back groups mirror each other field for field (alias, level, play history),
     * matching the adv and back user lists inside each BetSectionResponse.
     */
    @ANNString(id = 7)
    private String advAlias;

    /**
     * The level is carried as text here, not as an integer.
     */
    @ANNString(id = 8)
    private String advLevel;

    @ANNString(id = 9)
    private String advPlayHist;

    @ANNString(id = 10)
    private String backAlias;

    @ANNString(id = 11)
    private String backLevel;

    @ANNString(id = 12)
    private String backPlayHist;

    /**
     * Stays null until setSections runs; nothing ties the list size to totalSections or
     * currentSection.
     */
    @ANNSequenceOf(id = 13, type = BetSectionResponse.class)
    private List<BetSectionResponse> sections;

    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getTotalSections() {
        return totalSections;
    }

    public void setTotalSections(int totalSections) {
        this.totalSections = totalSections;
    }

    public int getCurrentSection() {
        return currentSection;
    }

    public void setCurrentSection(int currentSection) {
        this.currentSection = currentSection;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlayHistCount() {
        return playHistCount;
    }

    public void setPlayHistCount(int playHistCount) {
        this.playHistCount = playHistCount;
    }

    public String getAdvAlias() {
        return advAlias;
    }

    public void setAdvAlias(String advAlias) {
        this.advAlias = advAlias;
    }

    public String getAdvLevel() {
        return advLevel;
    }

    public void setAdvLevel(String advLevel) {
        this.advLevel = advLevel;
    }

    public String getAdvPlayHist() {
        return advPlayHist;
    }

    public void setAdvPlayHist(String advPlayHist) {
        this.advPlayHist = advPlayHist;
    }

    public String getBackAlias() {
        return backAlias;
    }

    public void setBackAlias(String backAlias) {
        this.backAlias = backAlias;
    }

    public String getBackLevel() {
        return backLevel;
    }

    public void setBackLevel(String backLevel) {
        this.backLevel = backLevel;
    }

    public String getBackPlayHist() {
        return backPlayHist;
    }

    public void setBackPlayHist(String backPlayHist) {
        this.backPlayHist = backPlayHist;
    }

    public List<BetSectionResponse> getSections() {
        return sections;
    }

    public void setSections(List<BetSectionResponse> sections) {
        this.sections = sections;
    }

}
