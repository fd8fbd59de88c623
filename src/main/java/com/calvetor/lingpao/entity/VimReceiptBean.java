/*
 * Holds one response envelope whose Data list carries rows of three String values, Id, Name and
 * No, next to a success flag, Msg and Code. The values are only stored and returned, never checked
 * or converted.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

public class VimReceiptBean {

    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Null until setData is called, so callers must guard for null before iterating.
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

        private String Id;
        private String Name;
        private String No;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        /**
         * Quotes each value by hand, so an Id set to null prints as Id='null', identical to the
         * output for the literal text null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "Id='" + Id + '\'' +
                    ", Name='" + Name + '\'' +
                    ", No='" + No + '\'' +
                    '}';
        }
    }
}
