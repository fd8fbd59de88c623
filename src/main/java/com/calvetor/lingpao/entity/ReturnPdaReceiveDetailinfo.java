/*
 * Mutable data holder for one received-stock line: a status flag, a note, part number and name,
 * inbound quantity and time as text, and a storage code, with getters and setters only.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaReceiveDetailinfo {





    /**
     * Status and Note start with capitals while their setter parameters are lower case, so the
     * setters can assign without this. because the names differ.
     */
    private boolean Status;
    private String Note;

    private String partNo;
    private String partName;


    /**
     * Quantity and time are plain strings, and no format is enforced here.
     */
    private String inboundQty;         //入库的数量
    private String inboundTime;        //入库的时间
    private String storageNo;         //库房代码



    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean status) {
        Status = status;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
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

    public String getInboundQty() {
        return inboundQty;
    }

    public void setInboundQty(String inboundQty) {
        this.inboundQty = inboundQty;
    }

    public String getInboundTime() {
        return inboundTime;
    }

    public void setInboundTime(String inboundTime) {
        this.inboundTime = inboundTime;
    }

    public String getStorageNo() {
        return storageNo;
    }

    public void setStorageNo(String storageNo) {
        this.storageNo = storageNo;
    }
}
