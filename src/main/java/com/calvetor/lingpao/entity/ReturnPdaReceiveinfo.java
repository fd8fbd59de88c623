/*
 * Mutable data holder for one receivable part row, filled either through the all-fields
 * constructor or through the no-argument constructor plus setters. Besides part and supplier codes
 * and names, it carries ids for the part line and a check list, several quantities kept as text,
 * display notes and a status flag. No method computes or checks anything, and each getter returns
 * the stored value as is.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaReceiveinfo {


    private String no;
    private String sheetJitPartId;          //零件ID
    private String  ttCheckListsId;         //质检ID
    /**
     * status is primitive, so it is false unless set.
     */
    private boolean status ;



       private String note;                 //复选框用的，不需要传输
       private String partNo;               //零件代码
       private String supplNo;              //供应商代码
       /**
        * canReceiveQty, reqQty, receiveQty and qty are all strings. Comparing them needs numeric
        * parsing: for receiveQty "5" against canReceiveQty "10", string comparison ranks "5" above
        * "10".
        */
       private String canReceiveQty;         //可接收数量

       private String note1;                 //态势
       /**
        * Note2 is capitalised unlike its neighbours; getNote2 and setNote2 map to it, and the
        * setter assigns without this. because the parameter name differs.
        */
       private String  Note2;                //显示的是否齐套
       private String partName;              //零件名字
       private String supplName;            //供应商名字
       private String reqQty;               //货量
       private String receiveQty;            //接收数量
       private String statusName;            //合格等级
       private String qty;                   //货架数
       private String currentSuppl;    //当前库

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

    public String getTtCheckListsId() {
        return ttCheckListsId;
    }

    public void setTtCheckListsId(String ttCheckListsId) {
        this.ttCheckListsId = ttCheckListsId;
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

    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getSupplNo() {
        return supplNo;
    }

    public void setSupplNo(String supplNo) {
        this.supplNo = supplNo;
    }

    public String getCanReceiveQty() {
        return canReceiveQty;
    }

    public void setCanReceiveQty(String canReceiveQty) {
        this.canReceiveQty = canReceiveQty;
    }

    public String getNote1() {
        return note1;
    }

    public void setNote1(String note1) {
        this.note1 = note1;
    }

    public String getNote2() {
        return Note2;
    }

    public void setNote2(String note2) {
        Note2 = note2;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSupplName() {
        return supplName;
    }

    public void setSupplName(String supplName) {
        this.supplName = supplName;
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

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getCurrentSuppl() {
        return currentSuppl;
    }

    public void setCurrentSuppl(String currentSuppl) {
        this.currentSuppl = currentSuppl;
    }


    /**
     * Each argument goes to the field of the same name, in the order no, sheetJitPartId,
     * ttCheckListsId, status, note, partNo, supplNo, canReceiveQty, note1, note2, partName,
     * supplName, reqQty, receiveQty, statusName, qty, currentSuppl. With seventeen mostly String
     * parameters, swapping two of them still compiles, so call sites must keep this order exactly.
     */
    public ReturnPdaReceiveinfo(String no, String sheetJitPartId, String ttCheckListsId, boolean status, String note, String partNo, String supplNo, String canReceiveQty, String note1, String note2, String partName, String supplName, String reqQty, String receiveQty, String statusName, String qty, String currentSuppl) {
       this.no=no;
        this.sheetJitPartId = sheetJitPartId;
        this.ttCheckListsId = ttCheckListsId;
        this.status = status;
        this.note = note;
        this.partNo = partNo;
        this.supplNo = supplNo;
        this.canReceiveQty = canReceiveQty;
        this.note1 = note1;
        Note2 = note2;
        this.partName = partName;
        this.supplName = supplName;
        this.reqQty = reqQty;
        this.receiveQty = receiveQty;
        this.statusName = statusName;
        this.qty = qty;
        this.currentSuppl = currentSuppl;
    }

    /**
     * The no-argument constructor leaves every String null and status false, so the fields a
     * caller needs must be set afterwards.
     */
    public ReturnPdaReceiveinfo() {
    }




}
