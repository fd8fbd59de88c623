/*
 * Serializable response envelope holding a success flag, Code, Message and one Data object. Data
 * describes a single point with its warehouse, location, plant, layout grid position, state,
 * counts and the part, supplier, batch and shelves found there.
 */
package com.calvetor.lingpao.bean;

import java.io.Serializable;

public class Receiving1Bean implements Serializable {

    /**
     * IsSuccess is a boolean here and reads false when not filled.
     */
    public boolean IsSuccess;
    public String Code;
    public String Message;
    public DataBean Data;

    /**
     * A single object rather than a list, so the response carries at most one record.
     */
    public static class DataBean implements Serializable {

        public Object WAREHOUSE_NO;
        public Object WAREHOUSE_NAME;
        public Object LOC_NO;
        public Object LOC_NAME;
        public Object PLANT_NO;
        public Object PLANT_NAME;
        public String DLOC_ID;
        public String APPATATUS_NO;
        public Object DLOC_NO;
        public Object DLOC_NAME;
        /**
         * PICK_NUM and IMPORT_NUM are ints, while CHAIN_NUM is text and must be parsed before
         * arithmetic.
         */
        public int PICK_NUM;
        public String CHAIN_NUM;
        public int IMPORT_NUM;
        public Object IMPORT_STATU;
        public Object IMPORT_MESSAGE;
        public Object POINT_STATE_NAME;
        public String WAREHOUSE_ID;
        public String LOC_ID;
        public Object POINT_STATES;
        /**
         * SEQ, LAYOUT_ROW and LAYOUT_COLUMN are ints that read 0 when missing, the same as a real
         * first position.
         */
        public int SEQ;
        public String POINT_SHOT_NO;
        public String POINT_NO;
        public String POINT_STATE;
        public String TT_AGV_POINT_ID;
        public Object TASK_NO;
        public String TM_PLANT_ID;
        public int LAYOUT_ROW;
        public int LAYOUT_COLUMN;
        public String REMARK;
        public Object CREATE_BY;
        public String CREATE_DATE;
        public String UPDATE_BY;
        public String UPDATE_DATE;
        public String Shelves;
        public String PartNo;
        /**
         * Qty is an int here, unlike the String quantities in Receiving2Bean.
         */
        public int Qty;
        public String SupplNo;
        public Object COLOR;
        public String BatchNo;
    }
}
