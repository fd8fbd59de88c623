/*
 * Holds six String values for one inbound record: user name, type, wmsId, location id, package
 * number and quantity, each with a plain getter and setter and no checks.
 */
package com.calvetor.lingpao.entity;

/**
 * 返回入库状态信息
 */
public class CyInboundInfo {
    private String userName;
    private String type;
    private String wmsId;
    private String locId;
    private String packageNo;
    /**
     * qty is text, so a caller must parse it before doing arithmetic, and an unset qty reads as
     * null.
     */
    private String qty;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * Returned as stored; nothing here checks that it matches locId or packageNo.
     */
    public String getWmsId() {
        return wmsId;
    }

    public void setWmsId(String wmsId) {
        this.wmsId = wmsId;
    }
}
