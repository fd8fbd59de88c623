/*
 * Mutable bean of thirteen string fields plus a primitive boolean status and a note string,
 * accessed only through getters and setters. With no declared constructor it is built by the
 * implicit no-argument one, so every string starts null and status starts false.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaLineStockinfo {
    private String sheetPullNo;
    /**
     * Because the second letter is upper case, the accessors are getuLocNo and setuLocNo.
     * JavaBeans introspection maps these to the property uLocNo, whereas getULocNo would map to
     * ULocNo.
     */
    private String uLocNo;
    private String partNo;
    /**
     * receiveQty and deliveryQty are text, so compare them numerically only after parsing.
     */
    private String receiveQty;
    private String deliveryQty;
    private String unit;

    private String lineNo;
    /**
     * uLocNo and locNo are separate fields, and nothing here keeps them in step.
     */
    private String locNo;//库位号
    private String taskId;
    private String partName;
    private String plantName;
    private String workshopName;
    private String warehouseName;

    /**
     * Primitive, so false by default and never null.
     */
    private boolean status;
    private String note;

    public String getSheetPullNo() {
        return sheetPullNo;
    }

    public void setSheetPullNo(String sheetPullNo) {
        this.sheetPullNo = sheetPullNo;
    }

    public String getuLocNo() {
        return uLocNo;
    }

    public void setuLocNo(String uLocNo) {
        this.uLocNo = uLocNo;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getReceiveQty() {
        return receiveQty;
    }

    public void setReceiveQty(String receiveQty) {
        this.receiveQty = receiveQty;
    }

    public String getDeliveryQty() {
        return deliveryQty;
    }

    public void setDeliveryQty(String deliveryQty) {
        this.deliveryQty = deliveryQty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getLocNo() {
        return locNo;
    }

    public void setLocNo(String locNo) {
        this.locNo = locNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getWorkshopName() {
        return workshopName;
    }

    public void setWorkshopName(String workshopName) {
        this.workshopName = workshopName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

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
}
