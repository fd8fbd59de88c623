/*
 * Holds one response envelope whose Data list carries part rows, each a DataBean of thirty-one
 * String values, beside the same success flag, Msg and Code that the other envelopes in this
 * package carry. Rows are filled through the setters and read through the getters. No method
 * parses, validates or links anything, so every count, code and flag stays text and any
 * cross-checking between fields is left to callers.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

public class VimPartBean {

    /**
     * Defaults to false as a primitive, so a part envelope that never had setSuccess called cannot
     * be told apart from one that reports failure.
     */
    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Stays null until setData runs, so a for-each over getData() on a fresh envelope throws
     * NullPointerException; callers must guard for null as well as for an empty list.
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
     * No defensive copy is made in either direction: setData keeps the caller's list and this
     * returns that same list, so edits on either side are visible to both.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A static nested class, constructed without a VimPartBean instance. Its simple name DataBean
     * is also used by the other envelopes in this package, so code that handles several of them
     * together must write VimPartBean.DataBean.
     */
    public static class DataBean {

        private String TM_MATERIAL_ID;
        private String TM_MATERIAL_NO;
        private String TM_MATERIAL_NAME;
        /**
         * Stored as a String like every field here, so a caller that needs the count must parse it
         * itself. Integer.parseInt throws NumberFormatException for null or for non-numeric text
         * such as 12a.
         */
        private String PACK_NUM;
        /**
         * PACK_TYPE and PackTypeName are separate fields with separate setters. Nothing keeps the
         * name in step with the type, so changing one leaves the other as it was.
         */
        private String PACK_TYPE;
        private String PackTypeName;
        private String MODE_OUT_CODE;
        private String MODE_IN_CODE;
        private String TM_PULL_DETAIL_ID;
        private String TM_PULL_PARAMETER_ID;
        /**
         * A field with the same name and type is declared in VimKeepGroupBean.DataBean. Because
         * both are Strings, comparing the two needs equals, since == compares references.
         */
        private String TM_KEEPER_GROUP_ID;
        /**
         * The inside and outside pull settings each come as a value plus a separate _NAME field.
         * The four fields are independent, so a caller that changes a value must also set its
         * _NAME if the two are expected to agree.
         */
        private String PULL_INSIDETYPE;
        private String PULL_INSIDETYPE_NAME;
        private String PULL_OUTSIDETYPE;
        private String PULL_OUTSIDETYPE_NAME;
        /**
         * SPS_STATUS, SPS_NOTE, SPS_USETYPE and SPS_USETYPE_NAME are plain text with no check on
         * allowed values, so whatever the setter receives, null included, is kept as is.
         */
        private String SPS_STATUS;
        private String SPS_NOTE;
        private String SPS_USETYPE;
        private String SPS_USETYPE_NAME;
        /**
         * TM_BLOC_CODE and TM_FACTORY_CODE are stored side by side with no rule linking them, and
         * neither setter looks at the other.
         */
        private String TM_BLOC_CODE;
        private String TM_FACTORY_CODE;
        /**
         * The TM_ fields from here to TM_MEINH are kept exactly as received. No method other than
         * toString reads them together, so any arithmetic that combines them is done by callers
         * after parsing.
         */
        private String TM_MEINS;
        private String TM_UMREN;
        private String TM_UMREZ;
        private String TM_MATTP;
        private String TM_MFRGR;
        private String TM_DISPO;
        private String TM_MEINH;
        /**
         * TM_PACKAGE_ID and PackageName, like TM_KEEPER_GROUP_ID and TM_KEEPER_GROUP below, are an
         * id and a text that are set independently, and nothing checks that they agree.
         */
        private String TM_PACKAGE_ID;
        private String PackageName;
        private String TM_KEEPER_GROUP;

        public String getTM_MATERIAL_ID() {
            return TM_MATERIAL_ID;
        }

        public void setTM_MATERIAL_ID(String TM_MATERIAL_ID) {
            this.TM_MATERIAL_ID = TM_MATERIAL_ID;
        }

        public String getTM_MATERIAL_NO() {
            return TM_MATERIAL_NO;
        }

        public void setTM_MATERIAL_NO(String TM_MATERIAL_NO) {
            this.TM_MATERIAL_NO = TM_MATERIAL_NO;
        }

        public String getTM_MATERIAL_NAME() {
            return TM_MATERIAL_NAME;
        }

        public void setTM_MATERIAL_NAME(String TM_MATERIAL_NAME) {
            this.TM_MATERIAL_NAME = TM_MATERIAL_NAME;
        }

        public String getPACK_NUM() {
            return PACK_NUM;
        }

        public void setPACK_NUM(String PACK_NUM) {
            this.PACK_NUM = PACK_NUM;
        }

        public String getPACK_TYPE() {
            return PACK_TYPE;
        }

        public void setPACK_TYPE(String PACK_TYPE) {
            this.PACK_TYPE = PACK_TYPE;
        }

        /**
         * The accessor follows the mixed-case field name, so it is getPackTypeName, unlike the
         * underscored upper-case accessors around it; callers must use this exact spelling.
         */
        public String getPackTypeName() {
            return PackTypeName;
        }

        public void setPackTypeName(String PackTypeName) {
            this.PackTypeName = PackTypeName;
        }

        public String getMODE_OUT_CODE() {
            return MODE_OUT_CODE;
        }

        public void setMODE_OUT_CODE(String MODE_OUT_CODE) {
            this.MODE_OUT_CODE = MODE_OUT_CODE;
        }

        public String getMODE_IN_CODE() {
            return MODE_IN_CODE;
        }

        public void setMODE_IN_CODE(String MODE_IN_CODE) {
            this.MODE_IN_CODE = MODE_IN_CODE;
        }

        public String getTM_PULL_DETAIL_ID() {
            return TM_PULL_DETAIL_ID;
        }

        public void setTM_PULL_DETAIL_ID(String TM_PULL_DETAIL_ID) {
            this.TM_PULL_DETAIL_ID = TM_PULL_DETAIL_ID;
        }

        public String getTM_PULL_PARAMETER_ID() {
            return TM_PULL_PARAMETER_ID;
        }

        public void setTM_PULL_PARAMETER_ID(String TM_PULL_PARAMETER_ID) {
            this.TM_PULL_PARAMETER_ID = TM_PULL_PARAMETER_ID;
        }

        public String getTM_KEEPER_GROUP_ID() {
            return TM_KEEPER_GROUP_ID;
        }

        public void setTM_KEEPER_GROUP_ID(String TM_KEEPER_GROUP_ID) {
            this.TM_KEEPER_GROUP_ID = TM_KEEPER_GROUP_ID;
        }

        public String getPULL_INSIDETYPE() {
            return PULL_INSIDETYPE;
        }

        public void setPULL_INSIDETYPE(String PULL_INSIDETYPE) {
            this.PULL_INSIDETYPE = PULL_INSIDETYPE;
        }

        public String getPULL_INSIDETYPE_NAME() {
            return PULL_INSIDETYPE_NAME;
        }

        public void setPULL_INSIDETYPE_NAME(String PULL_INSIDETYPE_NAME) {
            this.PULL_INSIDETYPE_NAME = PULL_INSIDETYPE_NAME;
        }

        public String getPULL_OUTSIDETYPE() {
            return PULL_OUTSIDETYPE;
        }

        public void setPULL_OUTSIDETYPE(String PULL_OUTSIDETYPE) {
            this.PULL_OUTSIDETYPE = PULL_OUTSIDETYPE;
        }

        public String getPULL_OUTSIDETYPE_NAME() {
            return PULL_OUTSIDETYPE_NAME;
        }

        public void setPULL_OUTSIDETYPE_NAME(String PULL_OUTSIDETYPE_NAME) {
            this.PULL_OUTSIDETYPE_NAME = PULL_OUTSIDETYPE_NAME;
        }

        public String getSPS_STATUS() {
            return SPS_STATUS;
        }

        public void setSPS_STATUS(String SPS_STATUS) {
            this.SPS_STATUS = SPS_STATUS;
        }

        public String getSPS_NOTE() {
            return SPS_NOTE;
        }

        public void setSPS_NOTE(String SPS_NOTE) {
            this.SPS_NOTE = SPS_NOTE;
        }

        public String getSPS_USETYPE() {
            return SPS_USETYPE;
        }

        public void setSPS_USETYPE(String SPS_USETYPE) {
            this.SPS_USETYPE = SPS_USETYPE;
        }

        public String getSPS_USETYPE_NAME() {
            return SPS_USETYPE_NAME;
        }

        public void setSPS_USETYPE_NAME(String SPS_USETYPE_NAME) {
            this.SPS_USETYPE_NAME = SPS_USETYPE_NAME;
        }

        public String getTM_BLOC_CODE() {
            return TM_BLOC_CODE;
        }

        public void setTM_BLOC_CODE(String TM_BLOC_CODE) {
            this.TM_BLOC_CODE = TM_BLOC_CODE;
        }

        public String getTM_FACTORY_CODE() {
            return TM_FACTORY_CODE;
        }

        public void setTM_FACTORY_CODE(String TM_FACTORY_CODE) {
            this.TM_FACTORY_CODE = TM_FACTORY_CODE;
        }

        public String getTM_MEINS() {
            return TM_MEINS;
        }

        public void setTM_MEINS(String TM_MEINS) {
            this.TM_MEINS = TM_MEINS;
        }

        public String getTM_UMREN() {
            return TM_UMREN;
        }

        public void setTM_UMREN(String TM_UMREN) {
            this.TM_UMREN = TM_UMREN;
        }

        public String getTM_UMREZ() {
            return TM_UMREZ;
        }

        public void setTM_UMREZ(String TM_UMREZ) {
            this.TM_UMREZ = TM_UMREZ;
        }

        public String getTM_MATTP() {
            return TM_MATTP;
        }

        public void setTM_MATTP(String TM_MATTP) {
            this.TM_MATTP = TM_MATTP;
        }

        public String getTM_MFRGR() {
            return TM_MFRGR;
        }

        public void setTM_MFRGR(String TM_MFRGR) {
            this.TM_MFRGR = TM_MFRGR;
        }

        public String getTM_DISPO() {
            return TM_DISPO;
        }

        public void setTM_DISPO(String TM_DISPO) {
            this.TM_DISPO = TM_DISPO;
        }

        public String getTM_MEINH() {
            return TM_MEINH;
        }

        public void setTM_MEINH(String TM_MEINH) {
            this.TM_MEINH = TM_MEINH;
        }

        public String getTM_PACKAGE_ID() {
            return TM_PACKAGE_ID;
        }

        public void setTM_PACKAGE_ID(String TM_PACKAGE_ID) {
            this.TM_PACKAGE_ID = TM_PACKAGE_ID;
        }

        /**
         * Follows the same mixed-case pattern as getPackTypeName, so the accessor is
         * getPackageName.
         */
        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getTM_KEEPER_GROUP() {
            return TM_KEEPER_GROUP;
        }

        public void setTM_KEEPER_GROUP(String TM_KEEPER_GROUP) {
            this.TM_KEEPER_GROUP = TM_KEEPER_GROUP;
        }

        /**
         * Lists all thirty-one fields in declaration order, each quoted by hand, so a null value
         * prints as 'null' just like the text null. The labels are literals, so renaming or adding
         * a field needs a matching change here, or the output goes stale or leaves the field out.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "TM_MATERIAL_ID='" + TM_MATERIAL_ID + '\'' +
                    ", TM_MATERIAL_NO='" + TM_MATERIAL_NO + '\'' +
                    ", TM_MATERIAL_NAME='" + TM_MATERIAL_NAME + '\'' +
                    ", PACK_NUM='" + PACK_NUM + '\'' +
                    ", PACK_TYPE='" + PACK_TYPE + '\'' +
                    ", PackTypeName='" + PackTypeName + '\'' +
                    ", MODE_OUT_CODE='" + MODE_OUT_CODE + '\'' +
                    ", MODE_IN_CODE='" + MODE_IN_CODE + '\'' +
                    ", TM_PULL_DETAIL_ID='" + TM_PULL_DETAIL_ID + '\'' +
                    ", TM_PULL_PARAMETER_ID='" + TM_PULL_PARAMETER_ID + '\'' +
                    ", TM_KEEPER_GROUP_ID='" + TM_KEEPER_GROUP_ID + '\'' +
                    ", PULL_INSIDETYPE='" + PULL_INSIDETYPE + '\'' +
                    ", PULL_INSIDETYPE_NAME='" + PULL_INSIDETYPE_NAME + '\'' +
                    ", PULL_OUTSIDETYPE='" + PULL_OUTSIDETYPE + '\'' +
                    ", PULL_OUTSIDETYPE_NAME='" + PULL_OUTSIDETYPE_NAME + '\'' +
                    ", SPS_STATUS='" + SPS_STATUS + '\'' +
                    ", SPS_NOTE='" + SPS_NOTE + '\'' +
                    ", SPS_USETYPE='" + SPS_USETYPE + '\'' +
                    ", SPS_USETYPE_NAME='" + SPS_USETYPE_NAME + '\'' +
                    ", TM_BLOC_CODE='" + TM_BLOC_CODE + '\'' +
                    ", TM_FACTORY_CODE='" + TM_FACTORY_CODE + '\'' +
                    ", TM_MEINS='" + TM_MEINS + '\'' +
                    ", TM_UMREN='" + TM_UMREN + '\'' +
                    ", TM_UMREZ='" + TM_UMREZ + '\'' +
                    ", TM_MATTP='" + TM_MATTP + '\'' +
                    ", TM_MFRGR='" + TM_MFRGR + '\'' +
                    ", TM_DISPO='" + TM_DISPO + '\'' +
                    ", TM_MEINH='" + TM_MEINH + '\'' +
                    ", TM_PACKAGE_ID='" + TM_PACKAGE_ID + '\'' +
                    ", PackageName='" + PackageName + '\'' +
                    ", TM_KEEPER_GROUP='" + TM_KEEPER_GROUP + '\'' +
                    '}';
        }
    }
}
