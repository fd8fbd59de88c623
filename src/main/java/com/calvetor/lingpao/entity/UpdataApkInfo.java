/*
 * Holds a result envelope whose Data is a single version record rather than a list. Every field is
 * private and reached through a plain getter and setter pair that stores or returns the value
 * unchanged, with no checks.
 */
package com.calvetor.lingpao.entity;

//检测应用新版本
public class UpdataApkInfo {

    /**
     * Success is a primitive boolean, so it reads false until set; Msg, Code and Data are
     * references and read null until set.
     */
    private boolean Success;
    private String Msg;
    private String Code;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * One version entry whose every field, including the number, file name, path and IS_DEFAULT,
     * is a String. Any numeric or flag meaning is left to whoever reads them; each setter only
     * stores the given value.
     */
    public static class DataBean {

        private String TR_SYS_VERSION_ID;
        private String VERSION_TYPE;
        /**
         * VERSION_NO is text, so ordering two versions needs the caller to parse it. Comparing the
         * raw strings puts "10" before "9".
         */
        private String VERSION_NO;
        private String FILE_NAME;
        private String FILE_PATH;
        private String DES;
        private String IS_DEFAULT;
        private String CREATE_BY;
        private String CREATE_DATE;

        public String getTR_SYS_VERSION_ID() {
            return TR_SYS_VERSION_ID;
        }

        public void setTR_SYS_VERSION_ID(String TR_SYS_VERSION_ID) {
            this.TR_SYS_VERSION_ID = TR_SYS_VERSION_ID;
        }

        public String getVERSION_TYPE() {
            return VERSION_TYPE;
        }

        public void setVERSION_TYPE(String VERSION_TYPE) {
            this.VERSION_TYPE = VERSION_TYPE;
        }

        public String getVERSION_NO() {
            return VERSION_NO;
        }

        public void setVERSION_NO(String VERSION_NO) {
            this.VERSION_NO = VERSION_NO;
        }

        public String getFILE_NAME() {
            return FILE_NAME;
        }

        public void setFILE_NAME(String FILE_NAME) {
            this.FILE_NAME = FILE_NAME;
        }

        public String getFILE_PATH() {
            return FILE_PATH;
        }

        public void setFILE_PATH(String FILE_PATH) {
            this.FILE_PATH = FILE_PATH;
        }

        public String getDES() {
            return DES;
        }

        public void setDES(String DES) {
            this.DES = DES;
        }

        public String getIS_DEFAULT() {
            return IS_DEFAULT;
        }

        public void setIS_DEFAULT(String IS_DEFAULT) {
            this.IS_DEFAULT = IS_DEFAULT;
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
    }
}
