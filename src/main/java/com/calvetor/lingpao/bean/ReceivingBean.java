/*
 * Holds a service response as public fields: a success flag, a code, a message and one nested
 * DataBean record. Both ReceivingBean and DataBean are Serializable, so the whole object graph can
 * go through Java serialization. DataBean carries a point record with warehouse, location and
 * plant ids, layout row and column, counters and audit fields. Messagesss holds a fixed JSON
 * sample text that every instance receives. Nothing here validates or converts values; callers
 * write and read the fields directly.
 */
package com.calvetor.lingpao.bean;

import java.io.Serializable;

public class ReceivingBean implements Serializable {


    /**
     * Stays null unless assigned, so reading any DataBean field through it needs a null check
     * first.
     */
    public DataBean Data;
    /**
     * A primitive boolean defaults to false, so an object whose flag was never set reads as
     * unsuccessful.
     */
    public boolean IsSuccess;
    public String Code;
    public String Message;
    /**
     * Each new object gets this JSON text, which has a Data array of two stock records, IsSuccess
     * true and Code "0". Because the field is neither static nor transient, it is also written out
     * whenever the object is serialized.
     */
    public String Messagesss ="{\n" +
            "  \"Data\": [\n" +
            "    {\n" +
            "      \"WarehouseNo\": \"3600\",\n" +
            "      \"WarehouseName\": \"寄售物资库\",\n" +
            "      \"DlocNo\": \"3600-1\",\n" +
            "      \"DlocName\": \"寄售物资库焊装库区\",\n" +
            "      \"LocNo\": \"3600-1-1\",\n" +
            "      \"LocName\": \"寄售物资库焊装库位\",\n" +
            "      \"TM_PART_ID\": \"33cf894fd17c44559d5ef6ba7f394bfa\",\n" +
            "      \"PartName\": \"右油管支架\",\n" +
            "      \"PartNo\": \"2914188XGW02A\",\n" +
            "      \"TM_SUPPL_ID\": \"f7259dc0131e443596b0d9583eb054fa\",\n" +
            "      \"TR_PART_STORAGE_ID\": null,\n" +
            "      \"SupplNo\": \"BAUBI\",\n" +
            "      \"SupplName\": \"示例供应商\",\n" +
            "      \"QTY\": 20,\n" +
            "      \"AVAILABLE_QTY\": 20,\n" +
            "      \"PRE_ALLOCATE_QTY\": 0,\n" +
            "      \"TM_PLANT_ID\": \"beff3b1d86b345ebbd529acf516b561e\",\n" +
            "      \"WAREHOUSE_ID\": \"08783a192d03492f86f2bf8d65a75c28\",\n" +
            "      \"WAREHOUSE_IDS\": null,\n" +
            "      \"DLOC_ID\": null,\n" +
            "      \"DLOC_IDS\": null,\n" +
            "      \"LOC_ID\": null,\n" +
            "      \"LOC_IDS\": null,\n" +
            "      \"PlantName\": \"示例工厂\",\n" +
            "      \"PlantNo\": \"J361\",\n" +
            "      \"TM_WHM_STOCK_ID\": null,\n" +
            "      \"BatchNo\": \"20220226\",\n" +
            "      \"IS_SETTLE\": null,\n" +
            "      \"MIN_STORAGE\": null,\n" +
            "      \"MAX_STORAGE\": null,\n" +
            "      \"NOTE5\": null,\n" +
            "      \"HOLD_QTY\": 0\n" +
            "    },\n" +
            "    {\n" +
            "      \"WarehouseNo\": \"3600\",\n" +
            "      \"WarehouseName\": \"寄售物资库\",\n" +
            "      \"DlocNo\": \"3600-1\",\n" +
            "      \"DlocName\": \"寄售物资库焊装库区\",\n" +
            "      \"LocNo\": \"3600-1-1\",\n" +
            "      \"LocName\": \"寄售物资库焊装库位\",\n" +
            "      \"TM_PART_ID\": \"33cf894fd17c44559d5ef6ba7f394bfa\",\n" +
            "      \"PartName\": \"右油管支架\",\n" +
            "      \"PartNo\": \"2914188XGW02A\",\n" +
            "      \"TM_SUPPL_ID\": \"f7259dc0131e443596b0d9583eb054fa\",\n" +
            "      \"TR_PART_STORAGE_ID\": null,\n" +
            "      \"SupplNo\": \"BAUBI\",\n" +
            "      \"SupplName\": \"示例供应商\",\n" +
            "      \"QTY\": 53,\n" +
            "      \"AVAILABLE_QTY\": 53,\n" +
            "      \"PRE_ALLOCATE_QTY\": 0,\n" +
            "      \"TM_PLANT_ID\": \"beff3b1d86b345ebbd529acf516b561e\",\n" +
            "      \"WAREHOUSE_ID\": \"08783a192d03492f86f2bf8d65a75c28\",\n" +
            "      \"WAREHOUSE_IDS\": null,\n" +
            "      \"DLOC_ID\": null,\n" +
            "      \"DLOC_IDS\": null,\n" +
            "      \"LOC_ID\": null,\n" +
            "      \"LOC_IDS\": null,\n" +
            "      \"PlantName\": \"示例工厂\",\n" +
            "      \"PlantNo\": \"J361\",\n" +
            "      \"TM_WHM_STOCK_ID\": null,\n" +
            "      \"BatchNo\": \"20220125\",\n" +
            "      \"IS_SETTLE\": null,\n" +
            "      \"MIN_STORAGE\": null,\n" +
            "      \"MAX_STORAGE\": null,\n" +
            "      \"NOTE5\": null,\n" +
            "      \"HOLD_QTY\": 0\n" +
            "    }\n" +
            "  ],\n" +
            "  \"IsSuccess\": true,\n" +
            "  \"Code\": \"0\",\n" +
            "  \"Message\": \"查询成功\"\n" +
            "}\n";


    /**
     * Static, so it can be created without an enclosing ReceivingBean. It must itself be
     * Serializable because a non-null Data is serialized along with its parent; otherwise
     * serialization fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * The int fields here (CHAIN_NUM, IMPORT_NUM, LAYOUT_COLUMN, LAYOUT_ROW, PICK_NUM, SEQ)
         * read 0 when never set, so an unset value cannot be told apart from a real zero.
         */
        public int CHAIN_NUM;
        /**
         * Object-typed fields accept any value. To be serialized with the record, that value must
         * itself be Serializable, and readers have to check its runtime type before casting.
         */
        public Object COLOR;
        public Object CREATE_BY;
        /**
         * Dates are kept as raw strings; no parsing or format check happens here.
         */
        public String CREATE_DATE;

        public String DLOC_ID;
        public Object DLOC_NAME;

        public Object DLOC_NO;
        public Object IMPORT_MESSAGE;
        public int IMPORT_NUM;
        public Object IMPORT_STATU;
        public int LAYOUT_COLUMN;
        public int LAYOUT_ROW;

        public String LOC_ID;
        public Object LOC_NAME;

        public Object LOC_NO;
        public int PICK_NUM;

        public Object PLANT_NAME;

        public Object PLANT_NO;
        public String POINT_NO;
        public String POINT_SHOT_NO;
        public String POINT_STATE;

        public Object POINT_STATES;

        public Object POINT_STATE_NAME;
        public String REMARK;
        public int SEQ;

        public Object TASK_NO;
        public String TM_PLANT_ID;
        public String TT_AGV_POINT_ID;
        public String UPDATE_BY;
        public String UPDATE_DATE;
        public String WAREHOUSE_ID;

        public Object WAREHOUSE_NAME;

        public Object WAREHOUSE_NO;
        public String APPATATUS_NO;
    }
}
