package com.calvetor.lingpao.entity;

/**
 * One transfer (调拨) task row of the old API. TranOActivity turns the selected row back into
 * JSON with Gson and reads the keys by field name, as TranFragment does, so fields without
 * accessors still carry data.
 */
public class ReturnPdaTransfersinfo {

    /**
     * taskId, taskNo, taskStatus, type, isEmergent, note4, note5 and dTime have no getters but are
     * still read as JSON keys. Renaming any field changes its key and breaks those reads.
     */
    private String taskId;      //移库taskId
    private String taskNo;      //移库单号
    private String taskStatus;  //任务状态
    private String type;        //类型
    private String partNo;      //零件号
    private String partName;    //零件名称
    private String supplNo;     //供应商代码
    private String supplName;   //供应商名称
    private String storageNo;   //源库位
    private String storageNoD;  //目标库位
    private String packageNo;   //包装号
    private String qty;         //数量
    private String isEmergent;  //是否急发
    private String note4;
    private String note5;
    private String dTime;       //时间

    public String getPartNo() {
        return partNo;
    }

    public String getPartName() {
        return partName;
    }

    public String getSupplNo() {
        return supplNo;
    }

    public String getSupplName() {
        return supplName;
    }

    public String getStorageNo() {
        return storageNo;
    }

    public String getStorageNoD() {
        return storageNoD;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getQty() {
        return qty;
    }
}
