/*
 * Plain message object describing one purchasable item: its integer id, three integer prices, two
 * annotated lists of DaojuCard attachments, a price held as text and a chess type. Ids run 1 to 8
 * in declaration order, and every accessor only reads or writes its field.
 */
package com.veldaren.android.message.sale;

import java.util.List;

import org.ralreren.common.annotation.ANNInteger;
import org.ralreren.common.annotation.ANNSequenceOf;
import org.ralreren.common.annotation.ANNString;
import org.ralreren.common.annotation.ANNType;

@ANNType(value = DaojuInfo.class)
public class DaojuInfo {
    @ANNInteger(id = 1)
    private int id;

    /**
     * The three integer prices default to 0 when no value is assigned, so a zero cannot be told
     * apart from an unset price here.
     */
    @ANNInteger(id = 2)
    private int goldPrice;

    @ANNInteger(id = 3)
    private int diamondPrice;

    @ANNInteger(id = 4)
    private int copperPrice;
    
    /**
     * Both attachment lists stay null until their setters run, since no constructor creates them.
     */
    @ANNSequenceOf(id=5, type=DaojuCard.class)
    private List<DaojuCard> goldAttach; 
    
    @ANNSequenceOf(id=6, type=DaojuCard.class)
    private List<DaojuCard> diamondAttach;

    /**
     * Unlike the three integer prices, this price is held as a String, so any numeric use needs
     * parsing by the caller.
     */
    @ANNString(id=7)
    private String realPrice;
    
    @ANNInteger(id=8)
    private int chessType;
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getDiamondPrice() {
        return diamondPrice;
    }

    public void setDiamondPrice(int diamondPrice) {
        this.diamondPrice = diamondPrice;
    }

    public int getCopperPrice() {
        return copperPrice;
    }

    public void setCopperPrice(int copperPrice) {
        this.copperPrice = copperPrice;
    }

    public List<DaojuCard> getGoldAttach() {
        return goldAttach;
    }

    public void setGoldAttach(List<DaojuCard> goldAttach) {
        this.goldAttach = goldAttach;
    }

    public List<DaojuCard> getDiamondAttach() {
        return diamondAttach;
    }

    public void setDiamondAttach(List<DaojuCard> diamondAttach) {
        this.diamondAttach = diamondAttach;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public int getChessType() {
        return chessType;
    }

    public void setChessType(int chessType) {
        this.chessType = chessType;
    }

}
