/*
 * Mutable holder for one row: a primitive boolean status, a note and nine other string fields. It
 * is read and written through plain getters and setters, or filled at once through the
 * eleven-argument constructor. Nothing is validated or derived, so every value comes out exactly
 * as it went in.
 */
package com.calvetor.lingpao.entity;

public class ReturnLine {
    /**
     * This is a primitive, so a bean made with the no-argument constructor reports false until
     * setStatus is called, and there is no unset state.
     */
    private boolean status;
    private String note;
    private String ttSheetPdId;
    private String ttSheetPdPartId;
    private String partNo;
    private String partName;
    private String packageNo;
    private String locNo;
    /**
     * Kept as text, so callers must parse it before any arithmetic; comparing two values as
     * strings orders "10" before "9".
     */
    private String reqQty;
    private String ttSheetPdNo;
    private String storageNo;

    /**
     * The accessor uses the is prefix because the field is a primitive boolean, which gives the
     * bean property "status" under JavaBeans rules.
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

    public String getTtSheetPdId() {
        return ttSheetPdId;
    }

    public void setTtSheetPdId(String ttSheetPdId) {
        this.ttSheetPdId = ttSheetPdId;
    }

    public String getTtSheetPdPartId() {
        return ttSheetPdPartId;
    }

    public void setTtSheetPdPartId(String ttSheetPdPartId) {
        this.ttSheetPdPartId = ttSheetPdPartId;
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

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getLocNo() {
        return locNo;
    }

    public void setLocNo(String locNo) {
        this.locNo = locNo;
    }

    public String getReqQty() {
        return reqQty;
    }

    public void setReqQty(String reqQty) {
        this.reqQty = reqQty;
    }

    public String getTtSheetPdNo() {
        return ttSheetPdNo;
    }

    public void setTtSheetPdNo(String ttSheetPdNo) {
        this.ttSheetPdNo = ttSheetPdNo;
    }

    public String getStorageNo() {
        return storageNo;
    }

    public void setStorageNo(String storageNo) {
        this.storageNo = storageNo;
    }

    /**
     * Arguments follow the order in which the fields are declared. Ten of them are String, so
     * swapping two still compiles and silently stores the values in the wrong fields.
     */
    public ReturnLine(boolean status, String note, String ttSheetPdId, String ttSheetPdPartId, String partNo, String partName, String packageNo, String locNo, String reqQty, String ttSheetPdNo, String storageNo) {
        this.status = status;
        this.note = note;
        this.ttSheetPdId = ttSheetPdId;
        this.ttSheetPdPartId = ttSheetPdPartId;
        this.partNo = partNo;
        this.partName = partName;
        this.packageNo = packageNo;
        this.locNo = locNo;
        this.reqQty = reqQty;
        this.ttSheetPdNo = ttSheetPdNo;
        this.storageNo = storageNo;
    }

    /**
     * Leaves every String field null and status false, for code that fills the bean through
     * setters.
     */
    public ReturnLine() {
    }
}
