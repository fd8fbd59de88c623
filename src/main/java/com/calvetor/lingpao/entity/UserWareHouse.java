/*
 * Holds a result envelope whose Data is a list of location rows, each row a flat record of Strings
 * with one getter and one setter per field. The setters store the given reference without copying
 * or checks, so a list passed to setData stays shared with the caller, and later changes to it
 * show through getData. No field has a default beyond Java's: Success reads false and every
 * reference reads null until set.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

//成功登陆载体后获取对应仓库bean对象类
public class UserWareHouse {

    /**
     * Nothing here ties Success to Data, so a true Success does not by itself mean Data is
     * non-null, and a false one does not mean Data is empty.
     */
    private boolean Success;
    private String Msg;
    private String Code;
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
     * Returns the stored list itself, not a copy. A caller that iterates it without a null check
     * fails with NullPointerException when Data was never set.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Every field is a String, including those that read like flags or numbers, such as ENABLED,
     * DEPTH, SEQ, IS_COMMON_LOC, Status and HU_FLAG. Comparisons on them are therefore text
     * comparisons: "10" sorts before "9", and "1" does not equal "1.0".
     */
    public static class DataBean {

        /**
         * The first three accessor pairs below appear in a different order from these declarations
         * (TM_STORAGE_ID, then PARENT_ID, then TM_DOCK_ID). Accessor order carries no meaning;
         * each pair reads and writes only its own field.
         */
        private String TM_DOCK_ID;
        private String PARENT_ID;
        private String TM_STORAGE_ID;
        private String CONTACT;
        private String NO;
        private String TYPE;
        private String NAME;
        /**
         * ATTR4 and ATTR8 each have a matching _DES field that is held and set independently, so
         * setting one never touches the other.
         */
        private String ATTR1;
        private String ATTR2;
        private String ATTR3;
        private String ATTR4;
        private String ATTR4_DES;
        private String ATTR5;
        private String ATTR6;
        private String ATTR7;
        private String ATTR8;
        private String IS_COMMON_LOC;
        private String ATTR8_DES;
        private String ENABLED;
        private String DEPTH;
        /**
         * DEPTH and LINEAGE are stored exactly as given; nothing here parses them or checks them
         * against PARENT_ID.
         */
        private String LINEAGE;
        private String SEQ;
        private String TM_DUNIT_ID;
        /**
         * VIN is kept as just another String among the location fields and is not checked for
         * length or format here.
         */
        private String VIN;
        private String TM_PLANT_ID;
        /**
         * Each *_NAME field sits beside an id field but is set separately, so a row can carry an
         * id and a name that do not match; nothing here keeps them in step.
         */
        private String TM_DOCK_NAME;
        private String TM_PLANT_NAME;
        private String TM_PLANT;
        private String TM_DUNIT_NAME;
        /**
         * Status is a String here, unlike the primitive boolean Status in VMICheckInfo and
         * VMIPutAwayInfo, so it can be null and must be compared as text.
         */
        private String Status;
        private String HU_FLAG;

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

        public String getIS_COMMON_LOC() {
            return IS_COMMON_LOC;
        }

        public void setIS_COMMON_LOC(String IS_COMMON_LOC) {
            this.IS_COMMON_LOC = IS_COMMON_LOC;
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

        public String getDEPTH() {
            return DEPTH;
        }

        public void setDEPTH(String DEPTH) {
            this.DEPTH = DEPTH;
        }

        public String getLINEAGE() {
            return LINEAGE;
        }

        public void setLINEAGE(String LINEAGE) {
            this.LINEAGE = LINEAGE;
        }

        public String getSEQ() {
            return SEQ;
        }

        public void setSEQ(String SEQ) {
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
         * HU_FLAG is text, so a caller testing it must match the exact string stored, including
         * case.
         */
        public String getHU_FLAG() {
            return HU_FLAG;
        }

        public void setHU_FLAG(String HU_FLAG) {
            this.HU_FLAG = HU_FLAG;
        }
    }
}
