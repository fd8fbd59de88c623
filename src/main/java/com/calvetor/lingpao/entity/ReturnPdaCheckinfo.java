/*
 * Mutable bean pairing a primitive boolean status and a note with fifteen other string fields,
 * several of them named as quantities. It is exposed through getters and setters and can be filled
 * in one call through the seventeen-argument constructor. Values are stored and returned
 * unchanged, and no field depends on another.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaCheckinfo {
    private String no;
    private String sheetJitPartId;
    private String ttReceiveListsId;
    /**
     * Primitive, so it defaults to false and cannot represent an unset value.
     */
    private boolean status;
    private String note;
    private String partNo;
    private String partName;
    private String supplNo;
    private String supplName;
    /**
     * The five fields named as quantities (canReceiveQty, reqQty, receiveQty, listReceiveQty,
     * checkQty) are kept as text. Relating them, for example checking receiveQty against
     * canReceiveQty, needs parsing first, because string comparison puts "100" before "20".
     */
    private String canReceiveQty;
    private String reqQty;
    private String receiveQty;
    /**
     * note1 and note2 are separate from note; each setter writes only its own field.
     */
    private String note1;
    private String note2;
    private String listReceiveQty;
    private String currentSuppl;
    private String checkQty;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getSheetJitPartId() {
        return sheetJitPartId;
    }

    public void setSheetJitPartId(String sheetJitPartId) {
        this.sheetJitPartId = sheetJitPartId;
    }

    public String getTtReceiveListsId() {
        return ttReceiveListsId;
    }

    public void setTtReceiveListsId(String ttReceiveListsId) {
        this.ttReceiveListsId = ttReceiveListsId;
    }

    /**
     * Uses the is prefix because status is a primitive boolean, so introspection sees the property
     * as "status".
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

    public String getCanReceiveQty() {
        return canReceiveQty;
    }

    public void setCanReceiveQty(String canReceiveQty) {
        this.canReceiveQty = canReceiveQty;
    }

    public String getReqQty() {
        return reqQty;
    }

    public void setReqQty(String reqQty) {
        this.reqQty = reqQty;
    }

    public String getReceiveQty() {
        return receiveQty;
    }

    public void setReceiveQty(String receiveQty) {
        this.receiveQty = receiveQty;
    }

    public String getNote1() {
        return note1;
    }

    public void setNote1(String note1) {
        this.note1 = note1;
    }

    public String getNote2() {
        return note2;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public String getListReceiveQty() {
        return listReceiveQty;
    }

    public void setListReceiveQty(String listReceiveQty) {
        this.listReceiveQty = listReceiveQty;
    }

    public String getCurrentSuppl() {
        return currentSuppl;
    }

    public void setCurrentSuppl(String currentSuppl) {
        this.currentSuppl = currentSuppl;
    }

    public String getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(String checkQty) {
        this.checkQty = checkQty;
    }

    /**
     * Parameter order matches field declaration order, with the boolean status fourth. The other
     * sixteen parameters are all String, so the compiler cannot catch two of them passed in
     * swapped positions.
     */
    public ReturnPdaCheckinfo(String no, String sheetJitPartId, String ttReceiveListsId, boolean status, String note, String partNo, String partName, String supplNo, String supplName, String canReceiveQty, String reqQty, String receiveQty, String note1, String note2, String listReceiveQty, String currentSuppl, String checkQty) {
        this.no = no;
        this.sheetJitPartId = sheetJitPartId;
        this.ttReceiveListsId = ttReceiveListsId;
        this.status = status;
        this.note = note;
        this.partNo = partNo;
        this.partName = partName;
        this.supplNo = supplNo;
        this.supplName = supplName;
        this.canReceiveQty = canReceiveQty;
        this.reqQty = reqQty;
        this.receiveQty = receiveQty;
        this.note1 = note1;
        this.note2 = note2;
        this.listReceiveQty = listReceiveQty;
        this.currentSuppl = currentSuppl;
        this.checkQty = checkQty;
    }

    /**
     * Leaves all String fields null and status false.
     */
    public ReturnPdaCheckinfo() {
    }
}
