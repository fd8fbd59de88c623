/*
 * Mutable data holder for one stock-detail row: part, storage position, quality status, quantity,
 * supplier, inbound location, package and the detail record id, plus a status flag and a note.
 * Every field has a direct getter and setter with no checks.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaQualityChangeinfo {

    /**
     * status is a boxed Boolean and stays null until set, so code that unboxes getStatus(), for
     * example in an if condition, throws NullPointerException for an unset value.
     */
    private Boolean status;
    private String note;

    private String partNo;
    private String  partName;
    private String posNo;
    private String qualityStatus;
    /**
     * The quantity is text; parsing is left to the caller.
     */
    private String qty;
    private String supplNo;
    private String supplName;


    private String inboundLoc;
    private String packageNo;



    private String stockDetailId;  //详情的id
    /**
     * statusName is kept apart from qualityStatus, and nothing here links them, so setting one
     * does not update the other.
     */
    private String statusName;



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

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getQualityStatus() {
        return qualityStatus;
    }

    public void setQualityStatus(String qualityStatus) {
        this.qualityStatus = qualityStatus;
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


    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
