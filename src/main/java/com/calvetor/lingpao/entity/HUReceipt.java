/*
 * Holds a server reply whose Data is a list of HU records, each with plant, HU_NO, batch, package
 * quantity, supplier, part, SPH_NO and STATUS strings. The per-record fields match those of
 * HUHbBean and HUStock, but this DataBean is its own type and is not Serializable. Records cannot
 * be moved between these classes without copying field by field. Every member is a plain getter or
 * setter.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

public class HUReceipt {

    /**
     * Success : true
     * Msg :
     * Code :
     * Data : [{"TM_PLANT_NO":"","HU_NO":"","BATCH_NO":"","PACKAGE_QTY":"","TM_SUPPL_NAME":"","TM_SUPPL_NO":"","TM_PART_NO":"","TM_PART_NAME":"","SPH_NO":""}]
     */

    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Null until set, so check it before iterating. One reply can carry several HU records here,
     * whereas HUHbBean and HUStock hold only one.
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
     * Declared without Serializable, unlike HUHbBean.DataBean. Writing it to an ObjectOutputStream
     * throws NotSerializableException.
     */
    public static class DataBean {
        /**
         * TM_PLANT_NO :
         * HU_NO :
         * BATCH_NO :
         * PACKAGE_QTY :
         * TM_SUPPL_NAME :
         * TM_SUPPL_NO :
         * TM_PART_NO :
         * TM_PART_NAME :
         * SPH_NO :
         */

        private String TM_PLANT_NO;
        private String HU_NO;
        private String BATCH_NO;
        /**
         * Text, not a number, and empty in the sample. Parse it only after an empty check.
         */
        private String PACKAGE_QTY;
        private String TM_SUPPL_NAME;
        private String TM_SUPPL_NO;
        private String TM_PART_NO;
        private String TM_PART_NAME;
        private String SPH_NO;
        /**
         * Not in the sample payload above, so it stays null when the reply omits it. Check for
         * null before calling equals on it.
         */
        private String STATUS;
        public String getSPH_NO() {
            return SPH_NO;
        }

        public void setSPH_NO(String SPH_NO) {
            this.SPH_NO = SPH_NO;
        }

        public String getTM_PART_NO() {
            return TM_PART_NO;
        }

        public void setTM_PART_NO(String TM_PART_NO) {
            this.TM_PART_NO = TM_PART_NO;
        }

        public String getTM_PART_NAME() {
            return TM_PART_NAME;
        }

        public void setTM_PART_NAME(String TM_PART_NAME) {
            this.TM_PART_NAME = TM_PART_NAME;
        }

        public String getTM_SUPPL_NO() {
            return TM_SUPPL_NO;
        }

        public void setTM_SUPPL_NO(String TM_SUPPL_NO) {
            this.TM_SUPPL_NO = TM_SUPPL_NO;
        }

        public String getTM_SUPPL_NAME() {
            return TM_SUPPL_NAME;
        }

        public void setTM_SUPPL_NAME(String TM_SUPPL_NAME) {
            this.TM_SUPPL_NAME = TM_SUPPL_NAME;
        }

        public String getPACKAGE_QTY() {
            return PACKAGE_QTY;
        }

        public void setPACKAGE_QTY(String PACKAGE_QTY) {
            this.PACKAGE_QTY = PACKAGE_QTY;
        }

        public String getBATCH_NO() {
            return BATCH_NO;
        }

        public void setBATCH_NO(String BATCH_NO) {
            this.BATCH_NO = BATCH_NO;
        }

        public String getHU_NO() {
            return HU_NO;
        }

        public void setHU_NO(String HU_NO) {
            this.HU_NO = HU_NO;
        }

        public String getTM_PLANT_NO() {
            return TM_PLANT_NO;
        }

        public void setTM_PLANT_NO(String TM_PLANT_NO) {
            this.TM_PLANT_NO = TM_PLANT_NO;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }
    }
}
