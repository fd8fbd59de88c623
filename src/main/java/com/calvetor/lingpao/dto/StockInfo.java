/*
 * Holds one stock record as ten String fields, each with a plain getter and setter. The quantity
 * fields curQty, preAllocateQty, qualityQty and holdQty are text, and nothing here combines or
 * checks them.
 */
package com.calvetor.lingpao.dto;

/**
 * 库存对象信息
 */
public class StockInfo {
    /**
     * Every field is null until its setter runs, and each setter accepts any string, including
     * null.
     */
    private String userName;
    private String partNo;
    private String posNo;
    private String curQty;
    private String preAllocateQty;
    private String qualityQty;
    private String holdQty;
    private String partName;
    private String tmWhmStockId;
    private String note;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    /**
     * The quantity getters return their strings unchanged, so an empty or non-numeric value
     * reaches the caller as it is.
     */
    public String getCurQty() {
        return curQty;
    }

    public void setCurQty(String curQty) {
        this.curQty = curQty;
    }

    public String getPreAllocateQty() {
        return preAllocateQty;
    }

    public void setPreAllocateQty(String preAllocateQty) {
        this.preAllocateQty = preAllocateQty;
    }

    public String getQualityQty() {
        return qualityQty;
    }

    public void setQualityQty(String qualityQty) {
        this.qualityQty = qualityQty;
    }

    public String getHoldQty() {
        return holdQty;
    }

    public void setHoldQty(String holdQty) {
        this.holdQty = holdQty;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    /**
     * Stored and returned as given; nothing here makes sure it is set or unique.
     */
    public String getTmWhmStockId() {
        return tmWhmStockId;
    }

    public void setTmWhmStockId(String tmWhmStockId) {
        this.tmWhmStockId = tmWhmStockId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
