/*
 * Mutable bean with a primitive boolean status and eleven string fields, set and read only through
 * its setters and getters. It declares no constructor, so the implicit no-argument one is the only
 * way to create it, leaving each string null and status false.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaCyProductinfo {
    /**
     * Fields are declared in alphabetical order while the accessors follow a different order, so
     * position in the class says nothing about grouping.
     */
    private String codeName;
    private String inboundLoc;
    private String note;
    private String packageNo;
    private String partName;
    private String partNo;
    /**
     * Held as text, so parse it before doing arithmetic on it.
     */
    private String qty;
    private String qualityStatus;

    private String result;

    private boolean status;

    private String stockDetailId;
    private String storageNo;

    /**
     * Named isStatus because the field is a primitive boolean, giving the bean property "status".
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getStorageNo() {
        return storageNo;
    }

    public void setStorageNo(String storageNo) {
        this.storageNo = storageNo;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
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

    public String getStockDetailId() {
        return stockDetailId;
    }

    public void setStockDetailId(String stockDetailId) {
        this.stockDetailId = stockDetailId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getQualityStatus() {
        return qualityStatus;
    }

    public void setQualityStatus(String qualityStatus) {
        this.qualityStatus = qualityStatus;
    }
}
