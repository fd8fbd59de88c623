/*
 * Holds a result envelope whose Data is a list of part rows, each pairing part and supplier
 * details with several quantities and a boolean Status. Access goes only through getters and
 * setters that store and return values as given.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

//vmi详细物料对应bean对象类
public class VMICheckInfo {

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * CanReceiveQty, ReqQty, ReceiveQty, ListReceiveQty and CheckQty are all Strings, so any
     * arithmetic between them needs parsing first. For example, Double.parseDouble("5") gives 5.0,
     * while a null value throws NullPointerException and a blank one throws NumberFormatException.
     */
    public static class DataBean {

        private String No;
        /**
         * SheetJitPartId and TtReceiveListsId hold ids as text, stored and returned unchanged.
         */
        private String SheetJitPartId;
        private String TtReceiveListsId;
        /**
         * Status is a primitive boolean, so a row whose Status was never set reads false rather
         * than unknown; its getter is isStatus, not getStatus.
         */
        private boolean Status;
        private String Note;
        private String PartNo;
        private String PartName;
        private String SupplNo;
        private String SupplName;
        private String CanReceiveQty;
        private String ReqQty;
        private String ReceiveQty;
        private String LineNo;
        private String BatchNo;
        private String ListReceiveQty;
        private String CurrentSuppl;
        private String CheckQty;

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getSheetJitPartId() {
            return SheetJitPartId;
        }

        public void setSheetJitPartId(String SheetJitPartId) {
            this.SheetJitPartId = SheetJitPartId;
        }

        public String getTtReceiveListsId() {
            return TtReceiveListsId;
        }

        public void setTtReceiveListsId(String TtReceiveListsId) {
            this.TtReceiveListsId = TtReceiveListsId;
        }

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean Status) {
            this.Status = Status;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getPartNo() {
            return PartNo;
        }

        public void setPartNo(String PartNo) {
            this.PartNo = PartNo;
        }

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String PartName) {
            this.PartName = PartName;
        }

        public String getSupplNo() {
            return SupplNo;
        }

        public void setSupplNo(String SupplNo) {
            this.SupplNo = SupplNo;
        }

        public String getSupplName() {
            return SupplName;
        }

        public void setSupplName(String SupplName) {
            this.SupplName = SupplName;
        }

        public String getCanReceiveQty() {
            return CanReceiveQty;
        }

        public void setCanReceiveQty(String CanReceiveQty) {
            this.CanReceiveQty = CanReceiveQty;
        }

        public String getReqQty() {
            return ReqQty;
        }

        public void setReqQty(String ReqQty) {
            this.ReqQty = ReqQty;
        }

        public String getReceiveQty() {
            return ReceiveQty;
        }

        public void setReceiveQty(String ReceiveQty) {
            this.ReceiveQty = ReceiveQty;
        }

        public String getLineNo() {
            return LineNo;
        }

        public void setLineNo(String LineNo) {
            this.LineNo = LineNo;
        }

        public String getBatchNo() {
            return BatchNo;
        }

        public void setBatchNo(String BatchNo) {
            this.BatchNo = BatchNo;
        }

        public String getListReceiveQty() {
            return ListReceiveQty;
        }

        public void setListReceiveQty(String ListReceiveQty) {
            this.ListReceiveQty = ListReceiveQty;
        }

        public String getCurrentSuppl() {
            return CurrentSuppl;
        }

        /**
         * The parameter is lower-case currentSuppl, so the bare assignment targets the field
         * CurrentSuppl. Renaming the parameter to CurrentSuppl would shadow the field and leave it
         * unchanged unless this. were added.
         */
        public void setCurrentSuppl(String currentSuppl) {
            CurrentSuppl = currentSuppl;
        }

        public String getCheckQty() {
            return CheckQty;
        }

        /**
         * As in setCurrentSuppl, only the case difference between checkQty and CheckQty lets the
         * bare assignment reach the field.
         */
        public void setCheckQty(String checkQty) {
            CheckQty = checkQty;
        }
    }

}
