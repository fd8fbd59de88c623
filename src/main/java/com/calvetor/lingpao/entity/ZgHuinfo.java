/*
 * Holds one reply for the pending-receipt list: a success flag, message, code and a list of part
 * rows (DataBean). Each row carries part, supplier, sheet and quantity details plus local flags
 * such as isSave and Editable. Every member is a plain getter and setter with no checks, so all
 * validation and quantity arithmetic happen in the calling code.
 */
package com.calvetor.lingpao.entity;

import java.io.Serializable;
import java.util.List;

//待收货
//VIM接口返回实体
public class ZgHuinfo {

    /**
     * Defaults to false when unset, so an unset flag reads as failure.
     */
    private boolean Success;
    private String Msg;
    private String Code;
    /**
     * Null until setData is called; callers must guard against null before iterating, and getData
     * returns the same list object that is stored.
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
     * Only the row class implements Serializable; the outer ZgHuinfo does not, so Java
     * serialization works on individual rows, not on the whole reply.
     */
    public static class DataBean implements Serializable{
        /**
         * An int flag starting at 0, not a boolean, so any test against it must use the int values
         * the callers set; it is also left out of toString.
         */
        private int isSave=0;  //是否保存过
        private String No;  //编号
        private String SheetJitPartId;//送货单零件ID 交货单零件id
        private String TtPartReceiveId;//收货零件ID
        private String TtCheckListsId;//检查单ID
        /**
         * Status is a boolean and StatusName a separate string. They are set independently, so
         * nothing here keeps the flag and its text consistent.
         */
        private boolean Status;
        private String Note;//备注
        private String PartNo; //零件号
        private String SupplNo;//供应商代码
        /**
         * CanReceiveQty, ReqQty, ReceiveQty and Qty are all strings. Comparing or adding them
         * needs parsing by the caller; null or empty text gets no special handling here.
         */
        private String CanReceiveQty;//可接收数量
        private String LineNo;//流水线号
        private String BatchNo;//批次
        private String PartName;//零件名称
        private String SupplName; //供应商名称
        private String ReqQty;//需求数量
        private String ReceiveQty;//接收数量
        private String StatusName;//状态
        private String Qty; //数量
        private String CurrentSuppl;//当前供应商
        /**
         * A primitive boolean, so a row never given a value reads as not editable.
         */
        private boolean Editable;//是否可编辑

        public int getIsSave() {
            return isSave;
        }

        public void setIsSave(int isSave) {
            this.isSave = isSave;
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

        public void setSheetJitPartId(String sheetJitPartId) {
            SheetJitPartId = sheetJitPartId;
        }

        public String getTtPartReceiveId() {
            return TtPartReceiveId;
        }

        public void setTtPartReceiveId(String ttPartReceiveId) {
            TtPartReceiveId = ttPartReceiveId;
        }

        public String getTtCheckListsId() {
            return TtCheckListsId;
        }

        public void setTtCheckListsId(String ttCheckListsId) {
            TtCheckListsId = ttCheckListsId;
        }

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean status) {
            Status = status;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public String getPartNo() {
            return PartNo;
        }

        public void setPartNo(String partNo) {
            PartNo = partNo;
        }

        public String getSupplNo() {
            return SupplNo;
        }

        public void setSupplNo(String supplNo) {
            SupplNo = supplNo;
        }

        public String getCanReceiveQty() {
            return CanReceiveQty;
        }

        public void setCanReceiveQty(String canReceiveQty) {
            CanReceiveQty = canReceiveQty;
        }

        public String getLineNo() {
            return LineNo;
        }

        public void setLineNo(String lineNo) {
            LineNo = lineNo;
        }

        public String getBatchNo() {
            return BatchNo;
        }

        public void setBatchNo(String batchNo) {
            BatchNo = batchNo;
        }

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String partName) {
            PartName = partName;
        }

        public String getSupplName() {
            return SupplName;
        }

        public void setSupplName(String supplName) {
            SupplName = supplName;
        }

        public String getReqQty() {
            return ReqQty;
        }

        public void setReqQty(String reqQty) {
            ReqQty = reqQty;
        }

        public String getReceiveQty() {
            return ReceiveQty;
        }

        public void setReceiveQty(String receiveQty) {
            ReceiveQty = receiveQty;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            StatusName = statusName;
        }

        public String getQty() {
            return Qty;
        }

        public void setQty(String qty) {
            Qty = qty;
        }

        public String getCurrentSuppl() {
            return CurrentSuppl;
        }

        public void setCurrentSuppl(String currentSuppl) {
            CurrentSuppl = currentSuppl;
        }

        public boolean isEditable() {
            return Editable;
        }

        public void setEditable(boolean editable) {
            Editable = editable;
        }

        /**
         * Lists every field except isSave in declaration order. TtPartReceiveId, TtCheckListsId,
         * BatchNo and the two booleans print without quotes, and the other strings are wrapped in
         * single quotes. For example, an unset Note prints as Note='null' while an unset BatchNo
         * prints as BatchNo=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "No='" + No + '\'' +
                    ", SheetJitPartId='" + SheetJitPartId + '\'' +
                    ", TtPartReceiveId=" + TtPartReceiveId +
                    ", TtCheckListsId=" + TtCheckListsId +
                    ", Status=" + Status +
                    ", Note='" + Note + '\'' +
                    ", PartNo='" + PartNo + '\'' +
                    ", SupplNo='" + SupplNo + '\'' +
                    ", CanReceiveQty='" + CanReceiveQty + '\'' +
                    ", LineNo='" + LineNo + '\'' +
                    ", BatchNo=" + BatchNo +
                    ", PartName='" + PartName + '\'' +
                    ", SupplName='" + SupplName + '\'' +
                    ", ReqQty='" + ReqQty + '\'' +
                    ", ReceiveQty='" + ReceiveQty + '\'' +
                    ", StatusName='" + StatusName + '\'' +
                    ", Qty='" + Qty + '\'' +
                    ", CurrentSuppl='" + CurrentSuppl + '\'' +
                    ", Editable=" + Editable +
                    '}';
        }
    }
}
