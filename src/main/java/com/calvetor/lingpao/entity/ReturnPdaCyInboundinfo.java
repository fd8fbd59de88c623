/*
 * Holds one inbound row: three unlabelled note fields, part number and name, the offline user, a
 * status name and a quantity. All eight fields are text with getters only, so the quantity arrives
 * unparsed and nothing can be changed after mapping.
 */
package com.calvetor.lingpao.entity;

/**
 * One stamping inbound (冲压入库) row of the old API.
 */
public class ReturnPdaCyInboundinfo {

    private String note1;
    private String note2;
    private String note3;
    private String partNo;           //零件号
    private String partName;         //零件名称
    private String offlineUsername;  //下线人
    private String statusName;       //状态
    private String qty;              //数量

    public String getNote1() {
        return note1;
    }

    public String getNote2() {
        return note2;
    }

    public String getNote3() {
        return note3;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPartName() {
        return partName;
    }

    public String getOfflineUsername() {
        return offlineUsername;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getQty() {
        return qty;
    }
}
