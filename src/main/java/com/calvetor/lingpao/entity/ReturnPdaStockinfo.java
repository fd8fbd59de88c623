/*
 * Mutable data holder for one stock row at a storage position: part number and name, total,
 * pre-allocated, pending-inspection and held quantities as text, a stock record id, a note and a
 * status flag, with getters and setters only.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaStockinfo {


    private String partNo;    //零件代码
    private String posNo;    //库位

    /**
     * The four quantities are independent strings and nothing here relates curQty to the other
     * three, so a total of "20" with holdQty "5" stays exactly as given.
     */
    private String curQty;        //总数
    private String preAllocateQty;  //预配
    private String qualityQty;     //待检
    private String holdQty;         //占用的库存
    private String partName;      //零件名字

    private String tmWhmStockId;

    private String note;


    /**
     * status is a boxed Boolean that is null until set, and unboxing it while null throws
     * NullPointerException.
     */
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getCurQty() {
        return curQty;
    }

    public void setCurQty(String curQty) {
        this.curQty = curQty;
    }

    public String getPreAllocateQty() {
        return preAllocateQty;
    }

    public void setPreAllocateQty(String preAllocateQty) {
        this.preAllocateQty = preAllocateQty;
    }

    public String getQualityQty() {
        return qualityQty;
    }

    public void setQualityQty(String qualityQty) {
        this.qualityQty = qualityQty;
    }

    public String getHoldQty() {
        return holdQty;
    }

    public void setHoldQty(String holdQty) {
        this.holdQty = holdQty;
    }
    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }


    public String getTmWhmStockId() {
        return tmWhmStockId;
    }

    public void setTmWhmStockId(String tmWhmStockId) {
        this.tmWhmStockId = tmWhmStockId;
    }


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
