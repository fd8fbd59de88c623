/*
 * Holds one storage-location query reply: a success flag, a message, a code and a list of location
 * rows (DataBean). The outer class is only an envelope; all location detail sits in the nested
 * DataBean, and each field is read and written by a plain getter and setter with no checks or
 * conversion. A caller checks isSuccess, then walks getData, reading each row's fields or printing
 * it with DataBean.toString.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

/**
 * 描述：VIM查询库位实体
 */
public class VimWareHouseBean {

    /**
     * A primitive boolean, so it reads false when it was never set; isSuccess cannot tell an unset
     * flag from an explicit failure.
     */
    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Has no initializer, so getData returns null until setData is called, and callers must check
     * for null before looping; getData returns the stored list itself, so a caller's changes to it
     * are seen by this object.
     */
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One location row. It is static, so rows can be created and used without an outer instance.
     * Every field is a String except DEPTH and SEQ, so flags such as ENABLED and Status, and any
     * numeric-looking values, must be compared as text.
     */
    public static class DataBean {

        private String TM_STORAGE_ID;
        private String PARENT_ID;
        private String TM_DOCK_ID;
        private String CONTACT;
        private String NO;
        private String TYPE;
        private String NAME;
        private String ATTR1;   //快速入库
        private String ATTR2;   //状态
        private String ATTR3;   //是否快速入库
        /**
         * ATTR4 and ATTR8 each have a separate _DES field; the pairs are set independently and
         * nothing here keeps them in step.
         */
        private String ATTR4;
        private String ATTR4_DES;
        private String ATTR5;
        private String ATTR6;
        private String ATTR7;
        private String ATTR8;
        private String ATTR8_DES;   //备注
        private String ENABLED;
        /**
         * DEPTH and SEQ are ints that default to 0 when never set, so a missing value and an
         * explicit zero look the same to callers.
         */
        private int DEPTH;
        private String LINEAGE;
        private int SEQ;
        private String TM_DUNIT_ID;
        private String VIN;
        private String TM_PLANT_ID;
        private String TM_DOCK_NAME;
        private String TM_PLANT_NAME;   //配送中心
        private String TM_PLANT;
        private String TM_DUNIT_NAME;
        /**
         * A String here, unlike the outer Success flag, which is a boolean; compare it by content
         * rather than treating it as true or false.
         */
        private String Status;


        public String getTM_STORAGE_ID() {
            return TM_STORAGE_ID;
        }

        public void setTM_STORAGE_ID(String TM_STORAGE_ID) {
            this.TM_STORAGE_ID = TM_STORAGE_ID;
        }

        public String getPARENT_ID() {
            return PARENT_ID;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public String getTM_DOCK_ID() {
            return TM_DOCK_ID;
        }

        public void setTM_DOCK_ID(String TM_DOCK_ID) {
            this.TM_DOCK_ID = TM_DOCK_ID;
        }

        public String getCONTACT() {
            return CONTACT;
        }

        public void setCONTACT(String CONTACT) {
            this.CONTACT = CONTACT;
        }

        public String getNO() {
            return NO;
        }

        public void setNO(String NO) {
            this.NO = NO;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getATTR1() {
            return ATTR1;
        }

        public void setATTR1(String ATTR1) {
            this.ATTR1 = ATTR1;
        }

        public String getATTR2() {
            return ATTR2;
        }

        public void setATTR2(String ATTR2) {
            this.ATTR2 = ATTR2;
        }

        public String getATTR3() {
            return ATTR3;
        }

        public void setATTR3(String ATTR3) {
            this.ATTR3 = ATTR3;
        }

        public String getATTR4() {
            return ATTR4;
        }

        public void setATTR4(String ATTR4) {
            this.ATTR4 = ATTR4;
        }

        public String getATTR4_DES() {
            return ATTR4_DES;
        }

        public void setATTR4_DES(String ATTR4_DES) {
            this.ATTR4_DES = ATTR4_DES;
        }

        public String getATTR5() {
            return ATTR5;
        }

        public void setATTR5(String ATTR5) {
            this.ATTR5 = ATTR5;
        }

        public String getATTR6() {
            return ATTR6;
        }

        public void setATTR6(String ATTR6) {
            this.ATTR6 = ATTR6;
        }

        public String getATTR7() {
            return ATTR7;
        }

        public void setATTR7(String ATTR7) {
            this.ATTR7 = ATTR7;
        }

        public String getATTR8() {
            return ATTR8;
        }

        public void setATTR8(String ATTR8) {
            this.ATTR8 = ATTR8;
        }

        public String getATTR8_DES() {
            return ATTR8_DES;
        }

        public void setATTR8_DES(String ATTR8_DES) {
            this.ATTR8_DES = ATTR8_DES;
        }

        public String getENABLED() {
            return ENABLED;
        }

        public void setENABLED(String ENABLED) {
            this.ENABLED = ENABLED;
        }

        public int getDEPTH() {
            return DEPTH;
        }

        public void setDEPTH(int DEPTH) {
            this.DEPTH = DEPTH;
        }

        public String getLINEAGE() {
            return LINEAGE;
        }

        public void setLINEAGE(String LINEAGE) {
            this.LINEAGE = LINEAGE;
        }

        public int getSEQ() {
            return SEQ;
        }

        public void setSEQ(int SEQ) {
            this.SEQ = SEQ;
        }

        public String getTM_DUNIT_ID() {
            return TM_DUNIT_ID;
        }

        public void setTM_DUNIT_ID(String TM_DUNIT_ID) {
            this.TM_DUNIT_ID = TM_DUNIT_ID;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getTM_PLANT_ID() {
            return TM_PLANT_ID;
        }

        public void setTM_PLANT_ID(String TM_PLANT_ID) {
            this.TM_PLANT_ID = TM_PLANT_ID;
        }

        public String getTM_DOCK_NAME() {
            return TM_DOCK_NAME;
        }

        public void setTM_DOCK_NAME(String TM_DOCK_NAME) {
            this.TM_DOCK_NAME = TM_DOCK_NAME;
        }

        public String getTM_PLANT_NAME() {
            return TM_PLANT_NAME;
        }

        public void setTM_PLANT_NAME(String TM_PLANT_NAME) {
            this.TM_PLANT_NAME = TM_PLANT_NAME;
        }

        public String getTM_PLANT() {
            return TM_PLANT;
        }

        public void setTM_PLANT(String TM_PLANT) {
            this.TM_PLANT = TM_PLANT;
        }

        public String getTM_DUNIT_NAME() {
            return TM_DUNIT_NAME;
        }

        public void setTM_DUNIT_NAME(String TM_DUNIT_NAME) {
            this.TM_DUNIT_NAME = TM_DUNIT_NAME;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        /**
         * Prints all 29 fields in declaration order, with string values in single quotes and the
         * two ints bare. A string field that was never set prints as the text null inside the
         * quotes, for example NAME='null'. The outer class has no toString of its own, so to log
         * rows, print each DataBean rather than the envelope.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "TM_STORAGE_ID='" + TM_STORAGE_ID + '\'' +
                    ", PARENT_ID='" + PARENT_ID + '\'' +
                    ", TM_DOCK_ID='" + TM_DOCK_ID + '\'' +
                    ", CONTACT='" + CONTACT + '\'' +
                    ", NO='" + NO + '\'' +
                    ", TYPE='" + TYPE + '\'' +
                    ", NAME='" + NAME + '\'' +
                    ", ATTR1='" + ATTR1 + '\'' +
                    ", ATTR2='" + ATTR2 + '\'' +
                    ", ATTR3='" + ATTR3 + '\'' +
                    ", ATTR4='" + ATTR4 + '\'' +
                    ", ATTR4_DES='" + ATTR4_DES + '\'' +
                    ", ATTR5='" + ATTR5 + '\'' +
                    ", ATTR6='" + ATTR6 + '\'' +
                    ", ATTR7='" + ATTR7 + '\'' +
                    ", ATTR8='" + ATTR8 + '\'' +
                    ", ATTR8_DES='" + ATTR8_DES + '\'' +
                    ", ENABLED='" + ENABLED + '\'' +
                    ", DEPTH=" + DEPTH +
                    ", LINEAGE='" + LINEAGE + '\'' +
                    ", SEQ=" + SEQ +
                    ", TM_DUNIT_ID='" + TM_DUNIT_ID + '\'' +
                    ", VIN='" + VIN + '\'' +
                    ", TM_PLANT_ID='" + TM_PLANT_ID + '\'' +
                    ", TM_DOCK_NAME='" + TM_DOCK_NAME + '\'' +
                    ", TM_PLANT_NAME='" + TM_PLANT_NAME + '\'' +
                    ", TM_PLANT='" + TM_PLANT + '\'' +
                    ", TM_DUNIT_NAME='" + TM_DUNIT_NAME + '\'' +
                    ", Status='" + Status + '\'' +
                    '}';
        }
    }
}
