/*
 * Carries a result envelope (a success flag, a message and a code) plus a list of stock detail
 * rows. All of it is held in public fields with no accessors, so callers read and write them
 * directly. Both classes are Serializable, so an instance can pass whole through Java
 * serialization, provided the List held in Data is itself serializable, as ArrayList is.
 */
package com.calvetor.lingpao.entity;

import java.io.Serializable;
import java.util.List;

//vmi转包局部座位bean类
public class TurntheBagBean implements Serializable{

    public boolean Success;
    public String Msg;
    public String Code;
    public List<DataBean> Data;

    /**
     * Rows must be Serializable too, or serializing an outer object with a non-empty Data throws
     * NotSerializableException. Neither class declares serialVersionUID, so Java derives one from
     * the field layout, and any field change alters it.
     */
    public static class DataBean implements Serializable{

        public String BEFORE_SIGN;
        public String CREATE_BY;
        public String CREATE_DATE;
        public String ENABLED;
        public String Id;
        public String INBOUND_LOC;
        public String INVALID_DATE;
        public String MaterialName;
        public String MaterialNo;
        public String NOTE1;
        public String NOTE2;
        public String NOTE3;
        public String NOTE4;
        public String NOTE5;
        public String NOTE6;
        public String NOTE7;
        public String NOTE8;
        public String PACKAGE_NO;
        /**
         * PRE_ALLOCATE_QTY and HOLD_QTY are primitive doubles and read 0.0 when never set, while
         * QTY is a String that stays null.
         */
        public double PRE_ALLOCATE_QTY;
        public String QTY;
        public String QUALITY_STATUS;
        public String RETURN_NOTE;
        public String STOCK_STATUS;
        public String TM_MODEL_ID;
        public String TM_SUPPL_ID;
        public String TM_WHM_STOCK_DETAIL_ID;
        public String TM_WHM_STOCK_ID;
        public String TT_TASK_ID;
        public String UPDATE_BY;
        public String UPDATE_DATE;
        public String PartNo;
        public String PartName;
        public String PartUnit;
        public String SupplNo;
        public String SupplName;
        public double HOLD_QTY;
        public String QualityStatuName;
        public String StockStatuName;
        public String LocName;
        public String PlantNo;
        public String PlantName;
        public String WarehouseName;
        public String DlocName;
        public String CARBODY_NO;
    }
}
