/*
 * Holds one response envelope whose Data list carries supplier rows, each a DataBean of
 * thirty-three String values, beside a success flag, Msg and Code shaped like those of the other
 * envelopes in this package. Rows are filled through setters and read through getters. Nothing in
 * the class validates, converts or relates the values, so flags, distances, times and contact
 * numbers all stay text until a caller interprets them.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

public class VimSupplierBean {

    /**
     * A primitive, so it is false until setSuccess(true) is called and is never null.
     */
    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Null on a new envelope, so a for-each over getData() before setData runs throws
     * NullPointerException.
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
     * Returns the very list given to setData, so a caller that edits it edits this envelope's
     * rows.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * A static nested class, created without a VimSupplierBean instance. The other envelopes in
     * this package each declare a DataBean too, so code that uses several must qualify it as
     * VimSupplierBean.DataBean.
     */
    public static class DataBean {

        private String TM_SUPPL_ID;
        private String NO;
        private String DUNS_CODE;
        /**
         * NAME_C, NAME_E, NAME_C_S and NAME_E_S are four independent fields, and none is filled
         * from another. A caller that sets only one leaves the rest null, and toString then shows
         * them as 'null'.
         */
        private String NAME_C;
        private String NAME_E;
        private String NAME_C_S;
        private String NAME_E_S;
        /**
         * MAIL_ADDR, ADDR_C and ADDR_E are separate strings with no format check; the setters
         * store whatever they receive, null included.
         */
        private String MAIL_ADDR;
        private String ADDR_C;
        private String ADDR_E;
        /**
         * Contacts are held as three numbered groups of four fields, CONTACT, TEL_NO, FAX_NO and
         * MOBILE_NO with the suffix 1, 2 or 3, rather than as a list. A fourth contact would need
         * four new fields, eight accessors and four toString entries, and an unused group simply
         * stays null.
         */
        private String CONTACT1;
        private String TEL_NO1;
        private String FAX_NO1;
        private String MOBILE_NO1;
        private String CONTACT2;
        private String TEL_NO2;
        private String FAX_NO2;
        private String MOBILE_NO2;
        private String CONTACT3;
        private String TEL_NO3;
        private String FAX_NO3;
        private String MOBILE_NO3;
        /**
         * IS_JIS, IS_JIT, IS_NONJIT and IS_DELIVERY_SUPPL are Strings, not booleans. The class
         * defines no true or false values for them and does not stop two of them being set at
         * once, so callers decide how to read them.
         */
        private String IS_JIS;
        private String IS_JIT;
        private String IS_NONJIT;
        private String IS_DELIVERY_SUPPL;
        /**
         * Set independently of IS_DELIVERY_SUPPL, so nothing requires this to be present when that
         * flag is set, or absent when it is not.
         */
        private String DELIVERY_SUPPL_ID;
        private String NOTES;
        /**
         * DELIEVERY_DISTANCE and RESPONSE_TIME are text with no unit recorded here. A caller that
         * needs numbers must parse them and handle null or non-numeric values itself.
         */
        private String DELIEVERY_DISTANCE;
        private String RESPONSE_TIME;
        private String PLANT_NO;
        /**
         * ENABLED and Status are two separate fields with separate setters, and nothing here ties
         * one to the other, so both must be set if both are read.
         */
        private String ENABLED;
        private String Status;

        public String getTM_SUPPL_ID() {
            return TM_SUPPL_ID;
        }

        public void setTM_SUPPL_ID(String TM_SUPPL_ID) {
            this.TM_SUPPL_ID = TM_SUPPL_ID;
        }

        public String getNO() {
            return NO;
        }

        public void setNO(String NO) {
            this.NO = NO;
        }

        public String getDUNS_CODE() {
            return DUNS_CODE;
        }

        public void setDUNS_CODE(String DUNS_CODE) {
            this.DUNS_CODE = DUNS_CODE;
        }

        public String getNAME_C() {
            return NAME_C;
        }

        public void setNAME_C(String NAME_C) {
            this.NAME_C = NAME_C;
        }

        public String getNAME_E() {
            return NAME_E;
        }

        public void setNAME_E(String NAME_E) {
            this.NAME_E = NAME_E;
        }

        public String getNAME_C_S() {
            return NAME_C_S;
        }

        public void setNAME_C_S(String NAME_C_S) {
            this.NAME_C_S = NAME_C_S;
        }

        public String getNAME_E_S() {
            return NAME_E_S;
        }

        public void setNAME_E_S(String NAME_E_S) {
            this.NAME_E_S = NAME_E_S;
        }

        public String getMAIL_ADDR() {
            return MAIL_ADDR;
        }

        public void setMAIL_ADDR(String MAIL_ADDR) {
            this.MAIL_ADDR = MAIL_ADDR;
        }

        public String getADDR_C() {
            return ADDR_C;
        }

        public void setADDR_C(String ADDR_C) {
            this.ADDR_C = ADDR_C;
        }

        public String getADDR_E() {
            return ADDR_E;
        }

        public void setADDR_E(String ADDR_E) {
            this.ADDR_E = ADDR_E;
        }

        public String getCONTACT1() {
            return CONTACT1;
        }

        public void setCONTACT1(String CONTACT1) {
            this.CONTACT1 = CONTACT1;
        }

        public String getTEL_NO1() {
            return TEL_NO1;
        }

        public void setTEL_NO1(String TEL_NO1) {
            this.TEL_NO1 = TEL_NO1;
        }

        public String getFAX_NO1() {
            return FAX_NO1;
        }

        public void setFAX_NO1(String FAX_NO1) {
            this.FAX_NO1 = FAX_NO1;
        }

        public String getMOBILE_NO1() {
            return MOBILE_NO1;
        }

        public void setMOBILE_NO1(String MOBILE_NO1) {
            this.MOBILE_NO1 = MOBILE_NO1;
        }

        public String getCONTACT2() {
            return CONTACT2;
        }

        public void setCONTACT2(String CONTACT2) {
            this.CONTACT2 = CONTACT2;
        }

        public String getTEL_NO2() {
            return TEL_NO2;
        }

        public void setTEL_NO2(String TEL_NO2) {
            this.TEL_NO2 = TEL_NO2;
        }

        public String getFAX_NO2() {
            return FAX_NO2;
        }

        public void setFAX_NO2(String FAX_NO2) {
            this.FAX_NO2 = FAX_NO2;
        }

        public String getMOBILE_NO2() {
            return MOBILE_NO2;
        }

        public void setMOBILE_NO2(String MOBILE_NO2) {
            this.MOBILE_NO2 = MOBILE_NO2;
        }

        public String getCONTACT3() {
            return CONTACT3;
        }

        public void setCONTACT3(String CONTACT3) {
            this.CONTACT3 = CONTACT3;
        }

        public String getTEL_NO3() {
            return TEL_NO3;
        }

        public void setTEL_NO3(String TEL_NO3) {
            this.TEL_NO3 = TEL_NO3;
        }

        public String getFAX_NO3() {
            return FAX_NO3;
        }

        public void setFAX_NO3(String FAX_NO3) {
            this.FAX_NO3 = FAX_NO3;
        }

        public String getMOBILE_NO3() {
            return MOBILE_NO3;
        }

        public void setMOBILE_NO3(String MOBILE_NO3) {
            this.MOBILE_NO3 = MOBILE_NO3;
        }

        public String getIS_JIS() {
            return IS_JIS;
        }

        public void setIS_JIS(String IS_JIS) {
            this.IS_JIS = IS_JIS;
        }

        public String getIS_JIT() {
            return IS_JIT;
        }

        public void setIS_JIT(String IS_JIT) {
            this.IS_JIT = IS_JIT;
        }

        public String getIS_NONJIT() {
            return IS_NONJIT;
        }

        public void setIS_NONJIT(String IS_NONJIT) {
            this.IS_NONJIT = IS_NONJIT;
        }

        public String getIS_DELIVERY_SUPPL() {
            return IS_DELIVERY_SUPPL;
        }

        public void setIS_DELIVERY_SUPPL(String IS_DELIVERY_SUPPL) {
            this.IS_DELIVERY_SUPPL = IS_DELIVERY_SUPPL;
        }

        public String getDELIVERY_SUPPL_ID() {
            return DELIVERY_SUPPL_ID;
        }

        public void setDELIVERY_SUPPL_ID(String DELIVERY_SUPPL_ID) {
            this.DELIVERY_SUPPL_ID = DELIVERY_SUPPL_ID;
        }

        public String getNOTES() {
            return NOTES;
        }

        public void setNOTES(String NOTES) {
            this.NOTES = NOTES;
        }

        public String getDELIEVERY_DISTANCE() {
            return DELIEVERY_DISTANCE;
        }

        public void setDELIEVERY_DISTANCE(String DELIEVERY_DISTANCE) {
            this.DELIEVERY_DISTANCE = DELIEVERY_DISTANCE;
        }

        public String getRESPONSE_TIME() {
            return RESPONSE_TIME;
        }

        public void setRESPONSE_TIME(String RESPONSE_TIME) {
            this.RESPONSE_TIME = RESPONSE_TIME;
        }

        public String getPLANT_NO() {
            return PLANT_NO;
        }

        public void setPLANT_NO(String PLANT_NO) {
            this.PLANT_NO = PLANT_NO;
        }

        public String getENABLED() {
            return ENABLED;
        }

        public void setENABLED(String ENABLED) {
            this.ENABLED = ENABLED;
        }

        /**
         * Status is the only mixed-case field in this row, so its accessors are getStatus and
         * setStatus rather than an upper-case form.
         */
        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        /**
         * Prints all thirty-three fields in declaration order with hand-written labels and quotes,
         * so a null prints as 'null', the same as the literal text. Any field that is added or
         * renamed needs a matching edit here, or it is left out or mislabelled.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "TM_SUPPL_ID='" + TM_SUPPL_ID + '\'' +
                    ", NO='" + NO + '\'' +
                    ", DUNS_CODE='" + DUNS_CODE + '\'' +
                    ", NAME_C='" + NAME_C + '\'' +
                    ", NAME_E='" + NAME_E + '\'' +
                    ", NAME_C_S='" + NAME_C_S + '\'' +
                    ", NAME_E_S='" + NAME_E_S + '\'' +
                    ", MAIL_ADDR='" + MAIL_ADDR + '\'' +
                    ", ADDR_C='" + ADDR_C + '\'' +
                    ", ADDR_E='" + ADDR_E + '\'' +
                    ", CONTACT1='" + CONTACT1 + '\'' +
                    ", TEL_NO1='" + TEL_NO1 + '\'' +
                    ", FAX_NO1='" + FAX_NO1 + '\'' +
                    ", MOBILE_NO1='" + MOBILE_NO1 + '\'' +
                    ", CONTACT2='" + CONTACT2 + '\'' +
                    ", TEL_NO2='" + TEL_NO2 + '\'' +
                    ", FAX_NO2='" + FAX_NO2 + '\'' +
                    ", MOBILE_NO2='" + MOBILE_NO2 + '\'' +
                    ", CONTACT3='" + CONTACT3 + '\'' +
                    ", TEL_NO3='" + TEL_NO3 + '\'' +
                    ", FAX_NO3='" + FAX_NO3 + '\'' +
                    ", MOBILE_NO3='" + MOBILE_NO3 + '\'' +
                    ", IS_JIS='" + IS_JIS + '\'' +
                    ", IS_JIT='" + IS_JIT + '\'' +
                    ", IS_NONJIT='" + IS_NONJIT + '\'' +
                    ", IS_DELIVERY_SUPPL='" + IS_DELIVERY_SUPPL + '\'' +
                    ", DELIVERY_SUPPL_ID='" + DELIVERY_SUPPL_ID + '\'' +
                    ", NOTES='" + NOTES + '\'' +
                    ", DELIEVERY_DISTANCE='" + DELIEVERY_DISTANCE + '\'' +
                    ", RESPONSE_TIME='" + RESPONSE_TIME + '\'' +
                    ", PLANT_NO='" + PLANT_NO + '\'' +
                    ", ENABLED='" + ENABLED + '\'' +
                    ", Status='" + Status + '\'' +
                    '}';
        }
    }
}
