/*
 * Mutable bean with a nullable Boolean status, note and result strings, and eight further string
 * fields, four of them named as quantities. Its only constructor takes all eleven values, so there
 * is no no-argument constructor. Every creation site must supply each field, after which setters
 * can change any of them.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaMoveStock {
    private Boolean status;
    private String note;
    private String result;
    private String tmWhmStockId;
    /**
     * The accessors for pNo and gNo are getpNo/setpNo and getgNo/setgNo, which JavaBeans
     * introspection maps back to the properties pNo and gNo.
     */
    private String pNo;
    private String gNo;
    /**
     * The four quantity fields from curQty to holdQty are strings, so any arithmetic between them
     * needs parsing first.
     */
    private String curQty;
    private String preAllocateQty;
    private String qualityQty;
    private String holdQty;
    private String nameC;

    /**
     * Parameters follow field order. status is a Boolean, so passing null is accepted, and later
     * unboxing it throws NullPointerException.
     */
    public ReturnPdaMoveStock(Boolean status, String note, String result, String tmWhmStockId, String pNo, String gNo, String curQty, String preAllocateQty, String qualityQty, String holdQty, String nameC) {
        this.status = status;
        this.note = note;
        this.result = result;
        this.tmWhmStockId = tmWhmStockId;
        this.pNo = pNo;
        this.gNo = gNo;
        this.curQty = curQty;
        this.preAllocateQty = preAllocateQty;
        this.qualityQty = qualityQty;
        this.holdQty = holdQty;
        this.nameC = nameC;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTmWhmStockId() {
        return tmWhmStockId;
    }

    public void setTmWhmStockId(String tmWhmStockId) {
        this.tmWhmStockId = tmWhmStockId;
    }

    public String getpNo() {
        return pNo;
    }

    public void setpNo(String pNo) {
        this.pNo = pNo;
    }

    public String getgNo() {
        return gNo;
    }

    public void setgNo(String gNo) {
        this.gNo = gNo;
    }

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

    public String getNameC() {
        return nameC;
    }

    public void setNameC(String nameC) {
        this.nameC = nameC;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
