/*
 * Mutable bean carrying a selection flag, a nullable Boolean status, note and result strings, and
 * fifteen further string fields, among them several named as quantities. The eighteen-argument
 * constructor fills everything except the selection flag, which changes only through setIsselect.
 * The no-argument constructor leaves every field but that flag null. No accessor validates,
 * converts or derives anything.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaAssembleQty {
    /**
     * Initialised to false, so every new instance, from either constructor, starts unselected. As
     * a Boolean wrapper it can still be set to null, and unboxing a null here throws
     * NullPointerException.
     */
    private Boolean isselect = false;//是否选中

    /**
     * A wrapper rather than a primitive, so it is null after the no-argument constructor. Code
     * that tests it in an if must handle null, or it will throw on unboxing.
     */
    private Boolean status;
    private String note;
    private String result;
    private String tmWhmStockDetailId;
    private String plantNo;
    private String wareHouseNo;
    private String locNo;
    private String locName;
    private String partNo;
    private String partName;
    private String supplyNo;
    private String qualityStatus;
    private String qualityStatusName;
    /**
     * allocatQty, qty and minCapacity are all strings, so any sum or comparison between them needs
     * parsing first. An empty or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String allocatQty;
    private String qty;
    private String minCapacity;
    private String packageNo;
    private String inlound;

    public ReturnPdaAssembleQty() {
    }


    /**
     * Does not take the selection flag, so objects built here keep isselect at false. Arguments
     * follow field declaration order from status onward. All but the first are Strings, so the
     * compiler does not catch a swapped pair.
     */
    public ReturnPdaAssembleQty(Boolean status, String note, String result, String tmWhmStockDetailId, String plantNo, String wareHouseNo, String locNo, String locName, String partNo, String partName, String supplyNo, String qualityStatus, String qualityStatusName, String allocatQty, String qty, String minCapacity, String packageNo, String inlound) {
        this.status = status;
        this.note = note;
        this.result = result;
        this.tmWhmStockDetailId = tmWhmStockDetailId;
        this.plantNo = plantNo;
        this.wareHouseNo = wareHouseNo;
        this.locNo = locNo;
        this.locName = locName;
        this.partNo = partNo;
        this.partName = partName;
        this.supplyNo = supplyNo;
        this.qualityStatus = qualityStatus;
        this.qualityStatusName = qualityStatusName;
        this.allocatQty = allocatQty;
        this.qty = qty;
        this.minCapacity = minCapacity;
        this.packageNo = packageNo;
        this.inlound = inlound;
    }

    /**
     * Uses get rather than is because the type is the Boolean wrapper; a null passed to the setter
     * is returned unchanged.
     */
    public Boolean getIsselect() {
        return isselect;
    }

    public void setIsselect(Boolean isselect) {
        this.isselect = isselect;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTmWhmStockDetailId() {
        return tmWhmStockDetailId;
    }

    public void setTmWhmStockDetailId(String tmWhmStockDetailId) {
        this.tmWhmStockDetailId = tmWhmStockDetailId;
    }

    public String getPlantNo() {
        return plantNo;
    }

    public void setPlantNo(String plantNo) {
        this.plantNo = plantNo;
    }

    public String getWareHouseNo() {
        return wareHouseNo;
    }

    public void setWareHouseNo(String wareHouseNo) {
        this.wareHouseNo = wareHouseNo;
    }

    public String getLocNo() {
        return locNo;
    }

    public void setLocNo(String locNo) {
        this.locNo = locNo;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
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

    public String getSupplyNo() {
        return supplyNo;
    }

    public void setSupplyNo(String supplyNo) {
        this.supplyNo = supplyNo;
    }

    public String getQualityStatus() {
        return qualityStatus;
    }

    public void setQualityStatus(String qualityStatus) {
        this.qualityStatus = qualityStatus;
    }

    public String getQualityStatusName() {
        return qualityStatusName;
    }

    public void setQualityStatusName(String qualityStatusName) {
        this.qualityStatusName = qualityStatusName;
    }

    public String getAllocatQty() {
        return allocatQty;
    }

    public void setAllocatQty(String allocatQty) {
        this.allocatQty = allocatQty;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getMinCapacity() {
        return minCapacity;
    }

    public void setMinCapacity(String minCapacity) {
        this.minCapacity = minCapacity;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getInlound() {
        return inlound;
    }

    public void setInlound(String inlound) {
        this.inlound = inlound;
    }
}
