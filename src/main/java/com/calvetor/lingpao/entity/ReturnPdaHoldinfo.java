/*
 * Mutable bean holding a primitive boolean status, a note and thirteen further string fields,
 * three of them named as quantities. It is read and written through getters and setters, or filled
 * together through the fifteen-argument constructor. Nothing is computed from the fields, so any
 * relation between qty, holdQty and preAllocateQty is left to the code that fills them.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaHoldinfo {
    /**
     * This boolean is independent of the qualityStatus and statusName strings; setting one never
     * changes the others.
     */
    private boolean status;
    private String note;
    private String partNo;
    private String partName;
    private String storageNo;
    private String qualityStatus;
    private String statusName;
    /**
     * qty, holdQty and preAllocateQty are strings, so checking, for example, that holdQty does not
     * exceed qty requires parsing both first.
     */
    private String qty;
    private String supplNo;
    private String supplName;
    private String inboundLoc;
    private String packageNo;
    private String stockDetailId;
    private String holdQty;
    private String preAllocateQty;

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

    public String getQualityStatus() {
        return qualityStatus;
    }

    public void setQualityStatus(String qualityStatus) {
        this.qualityStatus = qualityStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSupplNo() {
        return supplNo;
    }

    public void setSupplNo(String supplNo) {
        this.supplNo = supplNo;
    }

    public String getSupplName() {
        return supplName;
    }

    public void setSupplName(String supplName) {
        this.supplName = supplName;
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

    public String getHoldQty() {
        return holdQty;
    }

    public void setHoldQty(String holdQty) {
        this.holdQty = holdQty;
    }

    public String getPreAllocateQty() {
        return preAllocateQty;
    }

    public void setPreAllocateQty(String preAllocateQty) {
        this.preAllocateQty = preAllocateQty;
    }

    /**
     * Takes the fields in declaration order. Apart from status every parameter is a String, so
     * arguments passed in the wrong slots compile and are stored without any check.
     */
    public ReturnPdaHoldinfo(boolean status, String note, String partNo, String partName, String storageNo, String qualityStatus, String statusName, String qty, String supplNo, String supplName, String inboundLoc, String packageNo, String stockDetailId, String holdQty, String preAllocateQty) {
        this.status = status;
        this.note = note;
        this.partNo = partNo;
        this.partName = partName;
        this.storageNo = storageNo;
        this.qualityStatus = qualityStatus;
        this.statusName = statusName;
        this.qty = qty;
        this.supplNo = supplNo;
        this.supplName = supplName;
        this.inboundLoc = inboundLoc;
        this.packageNo = packageNo;
        this.stockDetailId = stockDetailId;
        this.holdQty = holdQty;
        this.preAllocateQty = preAllocateQty;
    }

    /**
     * Leaves the strings null and status false, for filling through setters.
     */
    public ReturnPdaHoldinfo() {
    }
}
