/*
 * Serializable flat record of public fields describing a device or fixture entry: ids, numbers and
 * names, departments, workshop and line, usage and warranty dates, prices, Is/IS_ string flags and
 * create, update and delete audit columns. It has no methods. Every value is read and written
 * directly, and date and flag fields are strings that nothing here checks.
 */
package com.calvetor.lingpao.bean;

import java.io.Serializable;

public class SpotcheckBean  implements Serializable {

    public String APPATATUS_NO;

                public  String UlocName;
                public  String UlocNo;

    public String  TM_DEVICE_ID;
    public String TM_FIXTURE_ID;
    public String DEVICE_NO;
    public String DEVICE_NAME;
    public String TM_DEVICE_ULOC_ID;
    public String PERSON_BY;
    public String DEVICE_MODEL;
    /**
     * USE_DATE and the other date-like fields, including the *_DATE audit columns, are plain
     * strings, so nothing here parses, compares or orders them.
     */
    public String USE_DATE;
    public String DEVICE_DEPT;
    public String DeviceDeptName;
    public String STATE_NAME;
    public String REPAIR_DEPT;
    public String RepairDeptName;
    public String LEAVE_DATE;
    public String PERSON_TEL;
    public String IsYb;
    public String IsBy;
    public String IsDj;
    public String IsXj;
    public String SBMJLX;
    /**
     * One of only two double fields. If never assigned it reads 0.0 rather than null, so a missing
     * value looks the same as zero.
     */
    public double YJSYQX;
    public String TOOL_NO;
    public String WORKSHOP_NAME;
    public String TAG_NAME;
    public String BELONG_DEPT;
    public String BelongDeptName;
    public String DeviceCurrencyName;
    public String QUOTE_STRATEGY;
    public String EDGL;
    public String EDDY;
    public String EDDL;
    public String DeviceClassName;
    public String DEVICE_TYPE;

    public String DEVICE_FROM;
    public String DeviceStatusName;
    public String WorkshopNo;
    public String WorkshopName;
    public String LineNo;
    public String LineName;
    public String RUN_TIME;
    public String ZGRQ;
    public String LEAVE_NO;
    public String ABC_ID;
    public String GYCS;
    public String GDZCBM;
    public String IS_XJ;
    public String IS_ZQJJ;
    public String DEVICE_VENDER;

    public String SJSYQX;
    public String IS_TZ;
    /**
     * A primitive double that defaults to 0.0 when never assigned, like YJSYQX.
     */
    public double DEVICE_PRICE;

    public String CARD_NO;
    public String DeviceTypeName;
    public String DEVICE_CURRENCY;
    public String IS_SHJ;

    public String DEVICE_WEIGHT;
    public String IS_HB;
    public String GYS;
    public String DEVICE_CLASS;
    public String DEVICE_SIZE;
    public String DEVICE_STATE;
    public String YBRQ;
    public String SFYB;
    public String SbmjlxName;
    public String UseStartDate;

    public String UseEndDate;
    public String IS_BY;
    public String IS_DJ;

    public String REMARK;
    public String ZBKSRQ;
    public String ZBJSRQ;

    public String IMPORT_MESSAGE;
    public String IMPORT_STATU;

    /** 清点分区 */
    public String CHECK_AREA;
    /** 夹具编码 */
    public String FIXTURE_NO;
    /** 夹具名称 */
    public String FIXTURE_NAME;

    public String DES1;
    public String DES2;

    public String OLD_START_DATE;
    public String OLD_END_DATE;



    public String LINE_NAME;


    public String IS_JSX;


    /**
     * The only boolean field; it reads false when never set.
     */
    public boolean DELETE_STATUS;
    public String CREATE_BY;
    public String UPDATE_BY;
    public String DELETE_BY;
    public String DELETE_DATE;
    public String CREATE_DATE;
    public String UPDATE_DATE;
    public String ARRIVAL_STATUS_NAME;
    public String ARRIVE_DATE;
    public String ACCEPT_DATE;


}
