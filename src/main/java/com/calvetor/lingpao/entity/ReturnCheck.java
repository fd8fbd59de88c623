/*
 * Holds one check row in private fields reached through getters and setters. An instance is built
 * either all at once by the eleven-argument constructor, or empty and then filled field by field.
 * No value is validated or derived, and each accessor reads or writes exactly one field.
 */
package com.calvetor.lingpao.entity;

public class ReturnCheck {
    /**
     * A primitive boolean, so an instance from the no-argument constructor reports false from
     * isStatus until setStatus changes it. Every String field starts as null.
     */
    private boolean status ;
    private String note;
    private String ttSheetPdId;//pdno ID

    private String ttSheetPdPartId;//保管账Id

    private String partNo;
    private String partName;
    private String packageNo;

    private String locNo;

    /**
     * Stored as text, so callers must parse it before any arithmetic and handle null.
     */
    private String reqQty;
    private String ttSheetPdNo;


    private String storageNo;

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
     * Arguments are positional, and ten of the eleven are String. Passing two of them in swapped
     * order still compiles and silently stores values in the wrong fields. The parameter order
     * matches the field declaration order above.
     */
    public ReturnCheck(boolean status,
                       String note,
                       String ttSheetPdId,
                       String ttSheetPdPartId,
                       String partNo,
                       String partName,
                       String packageNo,
                       String locNo,
                       String reqQty,
                       String ttSheetPdNo,
                       String storageNo) {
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
     * Declared explicitly because writing the full constructor removes Java's implicit no-argument
     * one. Without it, new ReturnCheck() would not compile.
     */
    public ReturnCheck() {
    }
}
