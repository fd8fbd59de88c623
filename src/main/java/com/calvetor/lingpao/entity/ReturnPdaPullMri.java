package com.calvetor.lingpao.entity;

/**
 * One pull (拉动) query row of the old API; a first row without partNo carries only a note.
 */
public class ReturnPdaPullMri {

    private String note;
    /**
     * Check partNo before treating a row as a part: a first row without it carries only note.
     */
    private String partNo;       //零件号
    private String partName;     //零件名称
    private String ulocNo;       //U型货架编号
    /**
     * reqQty, onthewayqty and onlineQty are strings and must be parsed before comparing.
     */
    private String reqQty;       //需求数量
    private String createTime;   //创建时间
    private String onthewayqty;  //在途数量
    private String onlineQty;    //线上数量

    public String getNote() {
        return note;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPartName() {
        return partName;
    }

    public String getUlocNo() {
        return ulocNo;
    }

    public String getReqQty() {
        return reqQty;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOnthewayqty() {
        return onthewayqty;
    }

    public String getOnlineQty() {
        return onlineQty;
    }
}
