/*
 * Keeps a status envelope (Msg, Code, Success) and a Data list of rows, all in private fields
 * reached only through getters and setters. Nothing is computed: each setter overwrites one field
 * and each getter returns it, so a read gives back exactly what was last stored, or the Java
 * default if nothing was. Unlike PutStorageList, neither this class nor its DataBean is
 * Serializable. Every DataBean value except isSave is a String, so quantities such as NUM and
 * PACKAGE_QUANTITY need parsing before any arithmetic.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

public class Receipt2Bean {

    private String Msg;
    private String Code;
    /**
     * Success stays false until setSuccess runs, while Msg and Code stay null.
     */
    private boolean Success;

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

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Declared after its accessors, which has no effect in Java. It is null until setData assigns
     * it, and the stored list is the caller's own reference, not a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static and nested, so rows can be created without an outer Receipt2Bean instance. Its fields
     * are private, so every read and write goes through the accessors below.
     */
    public static class DataBean {

        private String TM_SRM_PACKAGE_LIST_ID;
        public String getPART_NAME() {
            return PART_NAME;
        }

        public void setPART_NAME(String PART_NAME) {
            this.PART_NAME = PART_NAME;
        }

        private String PART_NAME;
        /**
         * 是否流经
         */
        private int isSave=0;

        public int getIsSave() {
            return isSave;
        }

        public void setIsSave(int isSave) {
            this.isSave = isSave;
        }

        public String getTM_SRM_PACKAGE_LIST_ID() {
            return TM_SRM_PACKAGE_LIST_ID;
        }

        public void setTM_SRM_PACKAGE_LIST_ID(String TM_SRM_PACKAGE_LIST_ID) {
            this.TM_SRM_PACKAGE_LIST_ID = TM_SRM_PACKAGE_LIST_ID;
        }

        public String getPACKAGE_NO() {
            return PACKAGE_NO;
        }

        public void setPACKAGE_NO(String PACKAGE_NO) {
            this.PACKAGE_NO = PACKAGE_NO;
        }

        private String PACKAGE_NO;

        public String getASN_NO() {
            return ASN_NO;
        }

        public void setASN_NO(String ASN_NO) {
            this.ASN_NO = ASN_NO;
        }

        private String ASN_NO;

        public String getLINE_NO() {
            return LINE_NO;
        }

        public void setLINE_NO(String LINE_NO) {
            this.LINE_NO = LINE_NO;
        }

        private String LINE_NO;

        public String getSUPPLIER_NO() {
            return SUPPLIER_NO;
        }

        public void setSUPPLIER_NO(String SUPPLIER_NO) {
            this.SUPPLIER_NO = SUPPLIER_NO;
        }

        private String SUPPLIER_NO;

        public String getSUPPLIER_NAME() {
            return SUPPLIER_NAME;
        }

        public void setSUPPLIER_NAME(String SUPPLIER_NAME) {
            this.SUPPLIER_NAME = SUPPLIER_NAME;
        }

        private String SUPPLIER_NAME;

        public String getPARENT_NO() {
            return PARENT_NO;
        }

        public void setPARENT_NO(String PARENT_NO) {
            this.PARENT_NO = PARENT_NO;
        }

        private String PARENT_NO;

        public String getPACKAGE_TYPE_NO() {
            return PACKAGE_TYPE_NO;
        }

        public void setPACKAGE_TYPE_NO(String PACKAGE_TYPE_NO) {
            this.PACKAGE_TYPE_NO = PACKAGE_TYPE_NO;
        }

        private String PACKAGE_TYPE_NO;
        private String DEPTH;

        public String getDEPTH() {
            return DEPTH;
        }

        public void setDEPTH(String DEPTH) {
            this.DEPTH = DEPTH;
        }

        public String getPART_NO() {
            return PART_NO;
        }

        public void setPART_NO(String PART_NO) {
            this.PART_NO = PART_NO;
        }

        private String PART_NO;

        /**
         * Kept as a String, like SH_NUM and NUM. Code that compares or sums quantities must parse
         * these and decide how to treat null or empty values.
         */
        public String getPACKAGE_QUANTITY() {
            return PACKAGE_QUANTITY;
        }

        public void setPACKAGE_QUANTITY(String PACKAGE_QUANTITY) {
            this.PACKAGE_QUANTITY = PACKAGE_QUANTITY;
        }

        private String PACKAGE_QUANTITY;

        public String getUNIT() {
            return UNIT;
        }

        public void setUNIT(String UNIT) {
            this.UNIT = UNIT;
        }

        private String UNIT;

        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        private String REMARKS;

        public String getCREATE_MAN() {
            return CREATE_MAN;
        }

        public void setCREATE_MAN(String CREATE_MAN) {
            this.CREATE_MAN = CREATE_MAN;
        }

        private String CREATE_MAN;

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        private String STATUS;

        public String getSH_NUM() {
            return SH_NUM;
        }

        public void setSH_NUM(String SH_NUM) {
            this.SH_NUM = SH_NUM;
        }

        private String SH_NUM;

        /**
         * Returns a String, while PutStorageList.DataBean.getNUM returns a double, so code moving
         * rows between the two types must convert explicitly.
         */
        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }

        private String NUM;

        public String getTT_SHEET_JIT_PART_ID() {
            return TT_SHEET_JIT_PART_ID;
        }

        public void setTT_SHEET_JIT_PART_ID(String TT_SHEET_JIT_PART_ID) {
            this.TT_SHEET_JIT_PART_ID = TT_SHEET_JIT_PART_ID;
        }

        private String TT_SHEET_JIT_PART_ID;

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        private String CREATE_BY;

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        private String CREATE_DATE;

        public String getUPDATE_BY() {
            return UPDATE_BY;
        }

        public void setUPDATE_BY(String UPDATE_BY) {
            this.UPDATE_BY = UPDATE_BY;
        }

        private String UPDATE_BY;

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.UPDATE_DATE = UPDATE_DATE;
        }

        private String UPDATE_DATE;

        public String getDELETE_DATE() {
            return DELETE_DATE;
        }

        public void setDELETE_DATE(String DELETE_DATE) {
            this.DELETE_DATE = DELETE_DATE;
        }

        private String DELETE_DATE;

        public String getDELETE_BY() {
            return DELETE_BY;
        }

        public void setDELETE_BY(String DELETE_BY) {
            this.DELETE_BY = DELETE_BY;
        }

        private String DELETE_BY;

        public String getDELETE_STATUS() {
            return DELETE_STATUS;
        }

        public void setDELETE_STATUS(String DELETE_STATUS) {
            this.DELETE_STATUS = DELETE_STATUS;
        }

        /**
         * A String here, so a row that was never set reads null rather than false, unlike the
         * boolean DELETE_STATUS in PutStorageList.DataBean.
         */
        private String DELETE_STATUS;

    }
}
