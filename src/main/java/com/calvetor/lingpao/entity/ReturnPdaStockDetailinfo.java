/*
 * Mutable data holder for one stock detail line: quantity, package number, inbound location,
 * detail record id, supplier code and name, held and pre-allocated quantities, the picking user, a
 * code name and a note. Each field has a plain getter and setter, and no value is derived from
 * another.
 */
package com.calvetor.lingpao.entity;

public class ReturnPdaStockDetailinfo {

    private String note;


    /**
     * qty, holdQty and preAllocateQty are stored separately as text. A figure combining them, such
     * as qty "10" minus holdQty "3" giving 7, must be parsed and computed by the caller.
     */
    private String qty;

    private String packageNo;          //拣配单箱包号
    private String inboundLoc;             //入库库位

    private String stockDetailId;             //详情的id


    private String supplNo;   //供应商代码
    private String supplName; //供应商名称

    private String holdQty;         //占用的库存
    private String preAllocateQty; //预配

    /**
     * userName is filled only by setUserName, because the class has no constructor besides the
     * implicit default one.
     */
    private String userName;      //拣配人

    private String codeName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPreAllocateQty() {
        return preAllocateQty;
    }

    public void setPreAllocateQty(String preAllocateQty) {
        this.preAllocateQty = preAllocateQty;
    }

    public String getHoldQty() {
        return holdQty;
    }

    public void setHoldQty(String holdQty) {
        this.holdQty = holdQty;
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


    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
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

    public String  getStockDetailId() {
        return stockDetailId;
    }

    public void  setStockDetailId(String stockDetailId) {
        this.stockDetailId = stockDetailId;
    }


    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }
}
