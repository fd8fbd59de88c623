/*
 * Mutable bean with a nullable Boolean status and ten string fields. It is created through the
 * implicit no-argument constructor and filled through setters, so every field, status included, is
 * null until set.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaMoveStockDetail {
    /**
     * Fields are listed alphabetically, while the accessors appear in another order.
     */
    private String holdQty;
    private String inboundLoc;
    private String name;
    private String nameC;
    private String no;
    private String note;
    private String packageNo;
    private String preAllocateQty;
    /**
     * qty, preAllocateQty and holdQty are text and need parsing before they are compared or added.
     */
    private String qty;
    private Boolean status;
    private String tmWhmStockDetailId;

    /**
     * Returns the wrapper, so callers testing it in a condition must guard against null.
     */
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

    public String getInboundLoc() {
        return inboundLoc;
    }

    public void setInboundLoc(String inboundLoc) {
        this.inboundLoc = inboundLoc;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getNameC() {
        return nameC;
    }

    public void setNameC(String nameC) {
        this.nameC = nameC;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreAllocateQty() {
        return preAllocateQty;
    }

    public void setPreAllocateQty(String preAllocateQty) {
        this.preAllocateQty = preAllocateQty;
    }

    public String getHoldQty() {
        return holdQty;
    }

    public void setHoldQty(String holdQty) {
        this.holdQty = holdQty;
    }

    public String getTmWhmStockDetailId() {
        return tmWhmStockDetailId;
    }

    public void setTmWhmStockDetailId(String tmWhmStockDetailId) {
        this.tmWhmStockDetailId = tmWhmStockDetailId;
    }
}
