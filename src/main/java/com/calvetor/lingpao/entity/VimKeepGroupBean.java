/*
 * Holds one response envelope: a success flag, Msg and Code texts, and a Data list of keeper-group
 * rows, each a DataBean of eleven String values. Values go in only through the setters and come
 * out through the getters. No method here validates, converts or derives anything, and only the
 * list reference passed to setData can be shared with other code.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

public class VimKeepGroupBean {

    /**
     * A primitive boolean, so it starts as false and can never be null; an envelope never given
     * setSuccess(true) reads as unsuccessful.
     */
    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Null until setData is called, so callers must check for null before iterating; a null list
     * and an empty list are distinct states here.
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

    /**
     * Hands back the stored list itself, so adding or removing rows through the result changes
     * this envelope's Data.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static, so a row is built with new VimKeepGroupBean.DataBean() and needs no outer instance.
     * The other envelopes in this package declare their own DataBean, so code that uses more than
     * one must qualify the name.
     */
    public static class DataBean {

        private String TM_KEEPER_GROUP_ID;
        private String TM_PLANT_ID;
        private String NO;
        private String NAME;
        private String NOTE;
        /**
         * Held as text rather than boolean. Nothing here defines which values mean enabled, so any
         * check is a string comparison made by the caller.
         */
        private String ENABLED;
        private String TM_PLANT;
        private String LOGISTICS_NAME;
        private String LOGISTICS_NAME_DESC;
        private String GROUPTYPE;
        private String GROUPTYPE_NAME;

        public String getTM_KEEPER_GROUP_ID() {
            return TM_KEEPER_GROUP_ID;
        }

        public void setTM_KEEPER_GROUP_ID(String TM_KEEPER_GROUP_ID) {
            this.TM_KEEPER_GROUP_ID = TM_KEEPER_GROUP_ID;
        }

        public String getTM_PLANT_ID() {
            return TM_PLANT_ID;
        }

        public void setTM_PLANT_ID(String TM_PLANT_ID) {
            this.TM_PLANT_ID = TM_PLANT_ID;
        }

        public String getNO() {
            return NO;
        }

        public void setNO(String NO) {
            this.NO = NO;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getNOTE() {
            return NOTE;
        }

        public void setNOTE(String NOTE) {
            this.NOTE = NOTE;
        }

        public String getENABLED() {
            return ENABLED;
        }

        public void setENABLED(String ENABLED) {
            this.ENABLED = ENABLED;
        }

        public String getTM_PLANT() {
            return TM_PLANT;
        }

        public void setTM_PLANT(String TM_PLANT) {
            this.TM_PLANT = TM_PLANT;
        }

        public String getLOGISTICS_NAME() {
            return LOGISTICS_NAME;
        }

        public void setLOGISTICS_NAME(String LOGISTICS_NAME) {
            this.LOGISTICS_NAME = LOGISTICS_NAME;
        }

        public String getLOGISTICS_NAME_DESC() {
            return LOGISTICS_NAME_DESC;
        }

        public void setLOGISTICS_NAME_DESC(String LOGISTICS_NAME_DESC) {
            this.LOGISTICS_NAME_DESC = LOGISTICS_NAME_DESC;
        }

        public String getGROUPTYPE() {
            return GROUPTYPE;
        }

        public void setGROUPTYPE(String GROUPTYPE) {
            this.GROUPTYPE = GROUPTYPE;
        }

        public String getGROUPTYPE_NAME() {
            return GROUPTYPE_NAME;
        }

        public void setGROUPTYPE_NAME(String GROUPTYPE_NAME) {
            this.GROUPTYPE_NAME = GROUPTYPE_NAME;
        }

        /**
         * Each value is quoted by hand, so a null field prints as 'null', exactly like the literal
         * text null. A newly added field stays out of this output until it is appended here too.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "TM_KEEPER_GROUP_ID='" + TM_KEEPER_GROUP_ID + '\'' +
                    ", TM_PLANT_ID='" + TM_PLANT_ID + '\'' +
                    ", NO='" + NO + '\'' +
                    ", NAME='" + NAME + '\'' +
                    ", NOTE='" + NOTE + '\'' +
                    ", ENABLED='" + ENABLED + '\'' +
                    ", TM_PLANT='" + TM_PLANT + '\'' +
                    ", LOGISTICS_NAME='" + LOGISTICS_NAME + '\'' +
                    ", LOGISTICS_NAME_DESC='" + LOGISTICS_NAME_DESC + '\'' +
                    ", GROUPTYPE='" + GROUPTYPE + '\'' +
                    ", GROUPTYPE_NAME='" + GROUPTYPE_NAME + '\'' +
                    '}';
        }
    }
}
