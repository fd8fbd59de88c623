/*
 * Holds a server reply listing entries keyed by TM_CHECK_REASON_ID, each with TYPE, NO, NAME and
 * NOTE1 strings, shaped like the sample payload in the class comment. The envelope and the entries
 * are plain get/set holders. The only logic is DataBean.toString, which renders every field of one
 * entry as text.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

public class ExtenalTypeBean {


    /**
     * Success : true
     * Msg :
     * Code :
     * Data : [{"TM_CHECK_REASON_ID":"","TYPE":"","NO":"","NAME":"ut","NOTE1":"wertyuiop"}]
     */

    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Null until set, so check it before iterating. The sample carries one entry.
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

    public static class DataBean {
        /**
         * TM_CHECK_REASON_ID :
         * TYPE :
         * NO :
         * NAME : ut
         * NOTE1 : wertyuiop
         */

        private String TM_CHECK_REASON_ID;
        private String TYPE;
        private String NO;
        private String NAME;
        private String NOTE1;

        @Override
        public String toString() {
            // Concatenates every field in declaration order, each wrapped in single quotes. A null
            // field prints as null, because string concatenation turns a null reference into that
            // text. For the sample entry it yields DataBean{TM_CHECK_REASON_ID='', TYPE='', NO='',
            // NAME='ut', NOTE1='wertyuiop'}.
            return "DataBean{" +
                    "TM_CHECK_REASON_ID='" + TM_CHECK_REASON_ID + '\'' +
                    ", TYPE='" + TYPE + '\'' +
                    ", NO='" + NO + '\'' +
                    ", NAME='" + NAME + '\'' +
                    ", NOTE1='" + NOTE1 + '\'' +
                    '}';
        }

        public String getTM_CHECK_REASON_ID() {
            return TM_CHECK_REASON_ID;
        }

        public void setTM_CHECK_REASON_ID(String TM_CHECK_REASON_ID) {
            this.TM_CHECK_REASON_ID = TM_CHECK_REASON_ID;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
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

        public String getNOTE1() {
            return NOTE1;
        }

        public void setNOTE1(String NOTE1) {
            this.NOTE1 = NOTE1;
        }
    }
}
