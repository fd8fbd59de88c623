/*
 * Mutable data holder for one stocktaking line: sheet id and number, the sheet part line id, part
 * number and name, package number, counted location, required quantity, target storage, a status
 * flag and a note. Each accessor reads or writes its field directly, with no checks.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaStocktakingInfo {

    /**
     * status is primitive, so it is false unless set.
     */
    private boolean status;            //状态
    private String note;                 //摘掉
    /**
     * ttSheetPdId, ttSheetPdPartId and ttSheetPdNo are separate fields. Setting the id does not
     * fill in the part line id or the number, so code that needs all three must set each one.
     */
    private String ttSheetPdId;         //盘点单号
    private String ttSheetPdPartId;     //输入设定条码号或移库单需掉用的方法参数

    private String partNo;             //零件代码
    private String partName;             //零件名称
    private String packageNo;             //箱包号
    private String locNo;               //盘点库位
    /**
     * reqQty is text, so counting logic must parse it; a null or non-numeric value reaches the
     * caller unchanged.
     */
    private String reqQty;              //货架数
    private String ttSheetPdNo;         //盘点领料的单号
    private String storageNo;         //领料的目标库房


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
}
