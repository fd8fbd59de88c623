/*
 * Holds a server reply whose Data list carries part receiving lines with required, receivable,
 * received and checked quantities, following the sample payload in the class comment. The outer
 * object is a plain envelope of Success, Msg, Code and Data with no logic. DataBean adds fields
 * the sample never sends: ACCEPTS_QTY, UNACCEPTS_QTY, ENACCEPTS_QTY, No, isSave, PackageNo and
 * TtSheetJitPartId. These stay null or 0 until set. Every quantity is held as text.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

/**
 * Has the same envelope fields as DeliveryInfo, but its DataBean is a separate type. A line from
 * one class cannot be placed in the other's Data list without copying field by field.
 */
public class Extenal2Bean {

    /**
     * Success : true
     * Msg :
     * Code :
     * Data : [{"SheetJitPartId":"","TtReceiveListsId":"","Status":false,"Note":"","PartNo":"测试","PartName":"","SupplNo":"","SupplName":"","CanReceiveQty":"9.00","ReqQty":"10.00","ReceiveQty":"","LineNo":"202","BatchNo":"3333","ListReceiveQty":"","CurrentSuppl":"2","CheckQty":""},{"SheetJitPartId":"","TtReceiveListsId":"","Status":false,"Note":"","PartNo":"sagasf","PartName":"","SupplNo":"","SupplName":"","CanReceiveQty":"100.00","ReqQty":"100.00","ReceiveQty":"","LineNo":"23","BatchNo":"23","ListReceiveQty":"","CurrentSuppl":"","CheckQty":""},{"SheetJitPartId":"","TtReceiveListsId":"","Status":false,"Note":"EEEE","PartNo":"1234","PartName":"","SupplNo":"","SupplName":"","CanReceiveQty":"10.00","ReqQty":"12.00","ReceiveQty":"","LineNo":"456","BatchNo":"7894561","ListReceiveQty":"","CurrentSuppl":"","CheckQty":""}]
     */

    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Null until set, so check it before iterating. Each element is one receiving line.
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
     * One receiving line. In the sample, SheetJitPartId and TtReceiveListsId are empty strings on
     * every line, so they cannot tell lines apart there. Only PartNo, LineNo and BatchNo differ
     * from line to line.
     */
    public static class DataBean {
        /**
         * SheetJitPartId :
         * TtReceiveListsId :
         * Status : false
         * Note :
         * PartNo : 测试
         * PartName :
         * SupplNo :
         * SupplName :
         * CanReceiveQty : 9.00
         * ReqQty : 10.00
         * ReceiveQty :
         * LineNo : 202
         * BatchNo : 3333
         * ListReceiveQty :
         * CurrentSuppl : 2
         * CheckQty :
         */

        private String SheetJitPartId;
        private String TtReceiveListsId;
        private boolean Status;
        private String Note;
        private String PartNo;
        private String PartName;
        private String SupplNo;
        private String SupplName;
        /**
         * Quantities arrive as decimal text such as "9.00" and "10.00". Integer.parseInt throws on
         * them, while Double.parseDouble("9.00") or new BigDecimal("9.00") gives 9. In the first
         * sample line the receivable 9.00 is below the required 10.00, so the two need not match.
         */
        private String CanReceiveQty;
        private String ReqQty;
        /**
         * Empty on every sample line. Parsing "" throws NumberFormatException, so an empty check
         * must come first. The same holds for ListReceiveQty and CheckQty.
         */
        private String ReceiveQty;
        private String LineNo;
        private String BatchNo;
        private String ListReceiveQty;
        private String CurrentSuppl;
        private String CheckQty;
        /**
         * This field and the next two are missing from the sample payload, so they start null.
         * Like the other quantities they are strings and need parsing before any arithmetic.
         */
        private String ACCEPTS_QTY;//通过
        private String UNACCEPTS_QTY;//拒收
        private String ENACCEPTS_QTY;//待验证
        /**
         * Absent from this sample payload, so it stays null unless set. In DeliveryInfo's sample
         * the same key is shared by every line of one reply.
         */
        private String No;
        /**
         * Starts at 0 and has no key in the sample. Being an int, any value passes through the
         * setter unchecked.
         */
        private int isSave = 0;
        private String PackageNo;//包装号
        /**
         * Distinct from SheetJitPartId above, with its own getter and setter. Setting one leaves
         * the other unchanged, so a caller must pick the one the receiving code reads.
         */
        private String TtSheetJitPartId;
        public String getTtSheetJitPartId() {
            return TtSheetJitPartId;
        }

        public void setTtSheetJitPartId(String ttSheetJitPartId) {
            TtSheetJitPartId = ttSheetJitPartId;
        }



        public int getIsSave() {
            return isSave;
        }

        public void setIsSave(int isSave) {
            this.isSave = isSave;
        }
        public String getACCEPTS_QTY() {
            return ACCEPTS_QTY;
        }

        public void setACCEPTS_QTY(String ACCEPTS_QTY) {
            this.ACCEPTS_QTY = ACCEPTS_QTY;
        }

        public String getUNACCEPTS_QTY() {
            return UNACCEPTS_QTY;
        }

        public void setUNACCEPTS_QTY(String UNACCEPTS_QTY) {
            this.UNACCEPTS_QTY = UNACCEPTS_QTY;
        }

        public String getENACCEPTS_QTY() {
            return ENACCEPTS_QTY;
        }

        public void setENACCEPTS_QTY(String ENACCEPTS_QTY) {
            this.ENACCEPTS_QTY = ENACCEPTS_QTY;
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

        public void setCurrentSuppl(String CurrentSuppl) {
            this.CurrentSuppl = CurrentSuppl;
        }

        public String getCheckQty() {
            return CheckQty;
        }

        public void setCheckQty(String CheckQty) {
            this.CheckQty = CheckQty;
        }

        public String getPackageNo() {
            return PackageNo;
        }

        public void setPackageNo(String packageNo) {
            PackageNo = packageNo;
        }
    }
}
