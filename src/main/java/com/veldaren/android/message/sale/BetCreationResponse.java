/*
 * Plain message object for a bet room, carrying integer counters for room, sections and status
 * plus three copper amounts held as strings. Each field carries an ANN annotation with a numeric
 * id, numbered 1 to 7 in declaration order. The getters and setters only read and write fields,
 * with no checks.
 */
package com.veldaren.android.message.sale;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(value = BetCreationResponse.class)
public class BetCreationResponse {
    @ANNInteger(id = 1)
    private int roomId;

    @ANNInteger(id = 2)
    private int totalsections;

    @ANNInteger(id = 3)
    private int currentSection;

    @ANNInteger(id = 4)
    private int status;

    @ANNString(id = 5)
    private String advCopper;

    @ANNString(id = 6)
    private String backCopper;

    /**
     * Starts as the string "0" instead of null, so getDrawCopper returns "0" until a setter runs,
     * while advCopper and backCopper stay null until set.
     */
    @ANNString(id = 7)
    private String drawCopper = "0";

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getTotalsections() {
        return totalsections;
    }

    public void setTotalsections(int totalsections) {
        this.totalsections = totalsections;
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

    public String getAdvCopper() {
        return advCopper;
    }

    public void setAdvCopper(String advCopper) {
        this.advCopper = advCopper;
    }

    public String getBackCopper() {
        return backCopper;
    }

    public void setBackCopper(String backCopper) {
        this.backCopper = backCopper;
    }

    public String getDrawCopper() {
        return drawCopper;
    }

    public void setDrawCopper(String drawCopper) {
        this.drawCopper = drawCopper;
    }
}
