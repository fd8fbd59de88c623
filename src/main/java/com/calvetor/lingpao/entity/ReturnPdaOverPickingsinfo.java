/*
 * Mutable data holder with a boolean status, a note, and text fields describing a part, its
 * supplier, a source and a target storage, a package and a move task. Each field has a plain
 * getter and setter, and nothing is validated or derived. All values, including quantities and
 * ids, are kept as strings, so a caller doing arithmetic or lookups must parse them itself. Unset
 * fields stay null and status defaults to false.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaOverPickingsinfo {




    /**
     * status is a primitive boolean, so isStatus returns false rather than null when it was never
     * set.
     */
    private boolean status;
    private String note;
    private String partNo;
    private String partName;
    private String storageNo;
    /**
     * qty and packageNum hold numbers as text; a value like "12" must be parsed by the reader, and
     * a non-numeric or null value passes through unchecked.
     */
    private String qty;

    private String packageNo;
    private String packageNum;
    private String type;

    private String partId;     //零件号
    private String supplNo;    //供应商代码
    private String supplName;  //供应商名称
    private String storageNoD; //目标库房
    private String isEmergent;  //是否急发
    private String taskNo;  //移库单号

    private String taskStatusName;  //移库类型

    private String taskId;    //移库taskId

    /**
     * The field name starts with a lower-case d followed by a capital, which is why its accessors
     * are spelled getdWarehouseId and setdWarehouseId.
     */
    private String  dWarehouseId;  //目标库房的Id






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


    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }


    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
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

    public String getStorageNoD() {
        return storageNoD;
    }

    public void setStorageNoD(String storageNoD) {
        this.storageNoD = storageNoD;
    }


    public String getIsEmergent() {
        return isEmergent;
    }

    public void setIsEmergent(String isEmergent) {
        this.isEmergent = isEmergent;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getdWarehouseId() {
        return dWarehouseId;
    }

    public void setdWarehouseId(String dWarehouseId) {
        this.dWarehouseId = dWarehouseId;
    }



    public String getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(String packageNum) {
        this.packageNum = packageNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * storageId and storageName are declared at the bottom of the class, after their accessors;
     * Java resolves field references regardless of declaration order, so these accessors behave
     * like the others.
     */
    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    private String storageId;
    private String storageName;
}
