/*
 * Models a list response made of a numeric Code, a Msg text, a Success flag and a Data list of
 * DataBean rows. Each DataBean holds thirty-eight values for one row, mostly Strings plus three
 * double quantities, with a plain getter and setter for each. Nothing here validates, converts or
 * links the values; the object only stores what its setters receive and returns it through its
 * getters.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

public class ChangeList {

    /**
     * Before any setter runs, Code is 0, Msg is null, Success is false and Data is null, so a
     * caller needs a null check on getData before iterating it.
     */
    private int Code;
    private String Msg;
    private boolean Success;
    /**
     * The list is held by reference: setData keeps the caller's list and getData returns that same
     * object, so adding or removing rows through either side changes what this response holds.
     */
    private List<DataBean> Data;

    /**
     * The boolean getter uses the is prefix of JavaBean naming, while every other getter here uses
     * get.
     */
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

    /**
     * Code is a plain int; this class attaches no meaning to any of its values and does not tie it
     * to Success.
     */
    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Being a static nested class, a DataBean can be created without an enclosing ChangeList, for
     * example to build rows one at a time before calling setData.
     */
    public static class DataBean {

        private String TT_PART_CHECK_ID;
        private String TT_SHEET_JIT_PART_ID;
        /**
         * QTY, RECEIVE_QTY and SAMPLING_QTY are doubles that default to 0.0, while the String
         * fields default to null, so an unset quantity reads as 0.0 and cannot be told apart from
         * a real zero.
         */
        private double QTY;
        private double RECEIVE_QTY;
        /**
         * GPSL, SL and DES2 are kept as opaque strings; nothing in this class reads or derives
         * them.
         */
        private String GPSL;
        private String SL;
        private String DES2;
        /**
         * QUALITY_STATUS and QUALITY_STATUS_NO are stored independently, and setting one never
         * updates the other.
         */
        private String QUALITY_STATUS;
        private String QUALITY_STATUS_NO;
        private String STATUS;
        private String NAME;
        private String NOTE1;
        private String NOTE2;
        private String NOTE3;
        /**
         * NOTE3 and ReasonName have counterparts OLD_NOTE3 and OLD_ReasonName; this class keeps
         * each of the four separately and never copies one into another.
         */
        private String ReasonName;
        private String OLD_NOTE3;
        private String OLD_ReasonName;
        private String TYPE;
        private String TT_SHEET_PR_PART_ID;
        private double SAMPLING_QTY;
        private String ENABLED;
        private String CREATE_BY;
        /**
         * CREATE_DATE, UPDATE_DATE and UPDATE_DATE_Reason are plain strings, so this class neither
         * parses nor enforces any date format.
         */
        private String CREATE_DATE;
        private String UPDATE_BY;
        private String UPDATE_DATE;
        /**
         * Field names mix upper case with underscores and camel case, and each getter and setter
         * repeats its field name exactly, as in getSupplName or getUPDATE_BY_Reason.
         */
        private String SupplName;
        private String PartName;
        private String PartNo;
        private String SheetJitNo;
        private String PartUnit;
        private String UPDATE_BY_Reason;
        private String PLANT_NO;
        private String SHEET_NO;
        private String BATCH_NO;
        private String SHEET_LINE_NO;
        private String RETURN_STATUS;
        private String UPDATE_DATE_Reason;
        private String DES;

        public String getTT_PART_CHECK_ID() {
            return TT_PART_CHECK_ID;
        }

        public void setTT_PART_CHECK_ID(String TT_PART_CHECK_ID) {
            this.TT_PART_CHECK_ID = TT_PART_CHECK_ID;
        }

        public String getTT_SHEET_JIT_PART_ID() {
            return TT_SHEET_JIT_PART_ID;
        }

        public void setTT_SHEET_JIT_PART_ID(String TT_SHEET_JIT_PART_ID) {
            this.TT_SHEET_JIT_PART_ID = TT_SHEET_JIT_PART_ID;
        }

        /**
         * Returns the primitive, so an unset QTY yields 0.0 and never null.
         */
        public double getQTY() {
            return QTY;
        }

        public void setQTY(double QTY) {
            this.QTY = QTY;
        }

        /**
         * RECEIVE_QTY is independent of QTY; nothing caps or compares them, so storing 12.0
         * against a QTY of 10.0 is kept as it is.
         */
        public double getRECEIVE_QTY() {
            return RECEIVE_QTY;
        }

        public void setRECEIVE_QTY(double RECEIVE_QTY) {
            this.RECEIVE_QTY = RECEIVE_QTY;
        }

        public String getGPSL() {
            return GPSL;
        }

        public void setGPSL(String GPSL) {
            this.GPSL = GPSL;
        }

        public String getSL() {
            return SL;
        }

        public void setSL(String SL) {
            this.SL = SL;
        }

        public String getDES2() {
            return DES2;
        }

        public void setDES2(String DES2) {
            this.DES2 = DES2;
        }

        public String getQUALITY_STATUS() {
            return QUALITY_STATUS;
        }

        public void setQUALITY_STATUS(String QUALITY_STATUS) {
            this.QUALITY_STATUS = QUALITY_STATUS;
        }

        public String getQUALITY_STATUS_NO() {
            return QUALITY_STATUS_NO;
        }

        public void setQUALITY_STATUS_NO(String QUALITY_STATUS_NO) {
            this.QUALITY_STATUS_NO = QUALITY_STATUS_NO;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getNOTE1() {
            return NOTE1;
        }

        public void setNOTE1(String NOTE1) {
            this.NOTE1 = NOTE1;
        }

        public String getNOTE2() {
            return NOTE2;
        }

        public void setNOTE2(String NOTE2) {
            this.NOTE2 = NOTE2;
        }

        public String getNOTE3() {
            return NOTE3;
        }

        public void setNOTE3(String NOTE3) {
            this.NOTE3 = NOTE3;
        }

        public String getReasonName() {
            return ReasonName;
        }

        public void setReasonName(String ReasonName) {
            this.ReasonName = ReasonName;
        }

        public String getOLD_NOTE3() {
            return OLD_NOTE3;
        }

        public void setOLD_NOTE3(String OLD_NOTE3) {
            this.OLD_NOTE3 = OLD_NOTE3;
        }

        public String getOLD_ReasonName() {
            return OLD_ReasonName;
        }

        public void setOLD_ReasonName(String OLD_ReasonName) {
            this.OLD_ReasonName = OLD_ReasonName;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getTT_SHEET_PR_PART_ID() {
            return TT_SHEET_PR_PART_ID;
        }

        public void setTT_SHEET_PR_PART_ID(String TT_SHEET_PR_PART_ID) {
            this.TT_SHEET_PR_PART_ID = TT_SHEET_PR_PART_ID;
        }

        /**
         * A fractional value such as 2.5 is kept exactly, because nothing here rounds SAMPLING_QTY
         * to whole units.
         */
        public double getSAMPLING_QTY() {
            return SAMPLING_QTY;
        }

        public void setSAMPLING_QTY(double SAMPLING_QTY) {
            this.SAMPLING_QTY = SAMPLING_QTY;
        }

        public String getENABLED() {
            return ENABLED;
        }

        public void setENABLED(String ENABLED) {
            this.ENABLED = ENABLED;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getUPDATE_BY() {
            return UPDATE_BY;
        }

        public void setUPDATE_BY(String UPDATE_BY) {
            this.UPDATE_BY = UPDATE_BY;
        }

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.UPDATE_DATE = UPDATE_DATE;
        }

        public String getSupplName() {
            return SupplName;
        }

        public void setSupplName(String SupplName) {
            this.SupplName = SupplName;
        }

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String PartName) {
            this.PartName = PartName;
        }

        public String getPartNo() {
            return PartNo;
        }

        public void setPartNo(String PartNo) {
            this.PartNo = PartNo;
        }

        public String getSheetJitNo() {
            return SheetJitNo;
        }

        public void setSheetJitNo(String SheetJitNo) {
            this.SheetJitNo = SheetJitNo;
        }

        public String getPartUnit() {
            return PartUnit;
        }

        public void setPartUnit(String PartUnit) {
            this.PartUnit = PartUnit;
        }

        public String getUPDATE_BY_Reason() {
            return UPDATE_BY_Reason;
        }

        public void setUPDATE_BY_Reason(String UPDATE_BY_Reason) {
            this.UPDATE_BY_Reason = UPDATE_BY_Reason;
        }

        public String getPLANT_NO() {
            return PLANT_NO;
        }

        public void setPLANT_NO(String PLANT_NO) {
            this.PLANT_NO = PLANT_NO;
        }

        /**
         * SHEET_NO, SheetJitNo and SHEET_LINE_NO are separate fields; this class never builds one
         * from another.
         */
        public String getSHEET_NO() {
            return SHEET_NO;
        }

        public void setSHEET_NO(String SHEET_NO) {
            this.SHEET_NO = SHEET_NO;
        }

        public String getBATCH_NO() {
            return BATCH_NO;
        }

        public void setBATCH_NO(String BATCH_NO) {
            this.BATCH_NO = BATCH_NO;
        }

        public String getSHEET_LINE_NO() {
            return SHEET_LINE_NO;
        }

        public void setSHEET_LINE_NO(String SHEET_LINE_NO) {
            this.SHEET_LINE_NO = SHEET_LINE_NO;
        }

        public String getRETURN_STATUS() {
            return RETURN_STATUS;
        }

        public void setRETURN_STATUS(String RETURN_STATUS) {
            this.RETURN_STATUS = RETURN_STATUS;
        }

        public String getUPDATE_DATE_Reason() {
            return UPDATE_DATE_Reason;
        }

        public void setUPDATE_DATE_Reason(String UPDATE_DATE_Reason) {
            this.UPDATE_DATE_Reason = UPDATE_DATE_Reason;
        }

        /**
         * DES and DES2 are distinct fields, and neither getter falls back on the other when its
         * own value is null.
         */
        public String getDES() {
            return DES;
        }

        public void setDES(String DES) {
            this.DES = DES;
        }
    }
}
