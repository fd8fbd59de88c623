/*
 * Serializable data holder for one sorting task row: task number and task id, part and supplier
 * details, quantity, inbound location, package number, a task status and its display name, and
 * ulocNo and storageNo codes, plus a status flag, a note and a danid value. It can be built in one
 * call through the fifteen-argument constructor or field by field through setters, and nothing is
 * validated.
 */
package com.calvetor.lingpao.entity;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, both serializable, so no field blocks Java object
 * serialization of an instance.
 */
public class ReturnPdaSortinginfo implements Serializable{

    /**
     * The fixed serialVersionUID must stay the same for data serialized by one build to be read by
     * another; changing it makes deserializing older data fail with InvalidClassException.
     */
    private static final long serialVersionUID=1L;

    /**
     * danid is not a constructor parameter, so it is filled only through setDanid and stays null
     * otherwise.
     */
    private String danid; //上一个页面传递过来的
    private boolean status ;            //状态
    private String note;                 //摘掉

    private String taskNo;              //任务号
    private String ttTaskId;             //扫任务用到的ttTaskId

    private String partNo;              //零件代码
    private String partName;            //零件名字
    private String supplNo;              //供应商代码
    private String supplName;            //供应商名字
    private String qty;                   //货架数
    private String inboundLoc;            //入库库位



    private String packageNo;               //箱包号
    /**
     * taskStatus and statusName are independent strings, and setting one does not change the
     * other.
     */
    private String taskStatus;              //枚举
    private String statusName;              //现在根据派拣单状态展示单号
    private String ulocNo;               //移库
    private String storageNo;           //目标库

    public String getDanid() {
        return danid;
    }

    public void setDanid(String danid) {
        this.danid = danid;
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

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getTtTaskId() {
        return ttTaskId;
    }

    public void setTtTaskId(String ttTaskId) {
        this.ttTaskId = ttTaskId;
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

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getInboundLoc() {
        return inboundLoc;
    }

    public void setInboundLoc(String inboundLoc) {
        this.inboundLoc = inboundLoc;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getUlocNo() {
        return ulocNo;
    }

    public void setUlocNo(String ulocNo) {
        this.ulocNo = ulocNo;
    }

    public String getStorageNo() {
        return storageNo;
    }

    public void setStorageNo(String storageNo) {
        this.storageNo = storageNo;
    }


    /**
     * Each argument goes to the field of the same name. Since most parameters are Strings, swapped
     * arguments still compile, so call sites must follow this order.
     */
    public  ReturnPdaSortinginfo(boolean status, String note, String taskNo, String ttTaskId, String partNo, String partName, String supplNo, String supplName, String qty, String inboundLoc, String packageNo, String taskStatus, String statusName, String ulocNo, String storageNo) {
        this.status = status;
        this.note = note;
        this.taskNo = taskNo;
        this.ttTaskId = ttTaskId;
        this.partNo = partNo;
        this.partName = partName;
        this.supplNo = supplNo;
        this.supplName = supplName;
        this.qty = qty;
        this.inboundLoc = inboundLoc;
        this.packageNo = packageNo;
        this.taskStatus = taskStatus;
        this.statusName = statusName;
        this.ulocNo = ulocNo;
        this.storageNo = storageNo;
    }

    /**
     * Leaves every String null and status false until the setters are called.
     */
    public ReturnPdaSortinginfo() {
    }


}
