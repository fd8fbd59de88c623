/*
 * Holds a server reply whose Data list carries part check lines as in the sample payload: ids,
 * part and supplier text, line and batch numbers, and quantities. Unlike the other reply classes,
 * it stores CanReceiveQty, ReqQty, ReceiveQty and CheckQty as float, although the sample shows
 * them as strings such as "50" and "10". ListReceiveQty stays text. It also has both Note and NOTE
 * fields, which Java treats as separate. Every member reads or writes a single field.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

public class JitCheckInfo {

    /**
     * Success : true
     * Msg :
     * Code :
     * Data : [{"SheetJitPartId":"","TtReceiveListsId":"","Status":false,"Note":"","PartNo":"143-123-456-A","PartName":"前杠隔温板","SupplNo":"","SupplName":"","CanReceiveQty":"50","ReqQty":"10","ReceiveQty":"","LineNo":"123","BatchNo":"001","CurrentSuppl":""}]
     */

    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Null until set, so check it before iterating.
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
     * One check line. No is in the field list but not in the sample Data array, so it stays null
     * when the reply omits it.
     */
    public static class DataBean {
        /**
         * SheetJitPartId :
         * TtReceiveListsId :
         * No:
         * Status : false
         * Note :
         * PartNo : 143-123-456-A
         * PartName : 前杠隔温板
         * SupplNo :
         * SupplName :
         * CanReceiveQty : 50
         * ReqQty : 10
         * ReceiveQty :
         * LineNo : 123
         * BatchNo : 001
         * CurrentSuppl :
         * ListReceiveQty 接收数量
         * CheckQty：抽检数量
         * NOTE
         */

        private String No;
        private String SheetJitPartId;
        private String TtReceiveListsId;
        /**
         * Separate from Note two lines below, because Java names are case-sensitive. getNOTE and
         * getNote return different fields, and setting one leaves the other as it was.
         */
        private String NOTE;
        private boolean Status;
        private String Note;
        private String PartNo;
        private String PartName;
        private String SupplNo;
        private String SupplName;
        private String CurrentSuppl;
        /**
         * Float quantities default to 0.0f, so an unset value reads the same as a real zero. A
         * float keeps about seven significant digits: 16777217 is stored as 16777216, and 0.1f is
         * not exact. Sums of many quantities can therefore drift, and equality tests should allow
         * a tolerance.
         */
        private float CanReceiveQty;
        private float ReqQty;
        private float ReceiveQty;
        private String LineNo;
        private String BatchNo;
        /**
         * Kept as String while the neighbouring quantities are float. It needs parsing before it
         * can be compared with ReceiveQty or CheckQty, and parsing "" throws
         * NumberFormatException.
         */
        private String ListReceiveQty;
        /**
         * A float like the other counts. In the sample CanReceiveQty is 50 while ReqQty is 10, so
         * these quantities follow no fixed order relative to each other.
         */
        private float CheckQty;

        public String getNOTE() {
            return NOTE;
        }

        public void setNOTE(String NOTE) {
            this.NOTE = NOTE;
        }

        public String getNo() {
            return No;
        }

        public void setNo(String no) {
            No = no;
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

        public float getCanReceiveQty() {
            return CanReceiveQty;
        }

        public void setCanReceiveQty(float CanReceiveQty) {
            this.CanReceiveQty = CanReceiveQty;
        }

        public float getReqQty() {
            return ReqQty;
        }

        public void setReqQty(float ReqQty) {
            this.ReqQty = ReqQty;
        }

        public float  getReceiveQty() {
            return ReceiveQty;
        }

        public void setReceiveQty(float  ReceiveQty) {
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

        public String  getListReceiveQty() {
            return ListReceiveQty;
        }

        public void setListReceiveQty(String  ListReceiveQty) {
            this.ListReceiveQty = ListReceiveQty;
        }

        public String getCurrentSuppl() {
            return CurrentSuppl;
        }

        public void setCurrentSuppl(String CurrentSuppl) {
            this.CurrentSuppl = CurrentSuppl;
        }

        public float  getCheckQty() {
            return CheckQty;
        }

        public void setCheckQty(float  checkQty) {
            CheckQty = checkQty;
        }
    }
}
