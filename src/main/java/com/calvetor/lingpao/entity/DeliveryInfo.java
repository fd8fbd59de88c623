/*
 * Holds a server reply for a delivery: a Success flag, Msg and Code texts, and a list of part
 * lines shaped like the sample payload in the class comment. Each DataBean carries one line's ids,
 * part and supplier, status and quantities, all through plain get/set with no checks, so whatever
 * fills the object decides what callers see. Quantities stay as text. isSave, which the sample
 * never sends, starts at 0 until a setter changes it.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

/**
 * Field names keep the exact capitalisation of the payload keys, such as Success and Data, rather
 * than Java style. If a mapper matches keys to field names, renaming a field would leave it
 * unfilled.
 */
public class DeliveryInfo {

    /**
     * Success : true
     * Msg :
     * Code :
     * Data : [{"No":"EDS1000060093","SheetJitPartId":"800181119","TtPartReceiveId":"",
     * "TtCheckListsId":"800003807","Status":false,"Note":"","PartNo":"AF42271",
     * "PartName":"INSULATION L","SupplNo":"A1K","SupplName":"",
     * "CanReceiveQty":"0","ReqQty":"4","ReceiveQty":"0","LineNo":"","BatchNo":"",
     * "StatusName":"未解析"},{"No":"EDS1000060093","SheetJitPartId":"800181120",
     * "TtPartReceiveId":"","TtCheckListsId":"800003808","Status":false,"Note":"","PartNo":"AF42272",
     * "PartName":"INSULATION","SupplNo":"A1K","SupplName":"",
     * "CanReceiveQty":"0","ReqQty":"4","ReceiveQty":"0","LineNo":"","BatchNo":"",
     * "StatusName":"未解析"},{"No":"EDS1000060093","SheetJitPartId":"800181121",
     * "TtPartReceiveId":"","TtCheckListsId":"800003809","Status":false,"Note":"",
     * "PartNo":"AF42273","PartName":"INSULATION R","SupplNo":"A1K",
     * "SupplName":"","CanReceiveQty":"0","ReqQty":"4","ReceiveQty":"0",
     * "LineNo":"","BatchNo":"","StatusName":"未解析"}]
     */

    private boolean Success;
    /**
     * Msg and Code are empty strings in the sample and nothing here inspects them, so a caller
     * decides success from Success or checks these itself.
     */
    private String Msg;
    private String Code;
    /**
     * Stays null if never set, so callers must check it before looping. A reply with no lines can
     * leave it either null or empty.
     */
    private List<DataBean> Data;

    /**
     * Returns false both for a failed reply and for an object whose Success was never set, because
     * false is the boolean default.
     */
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
     * One part line of the delivery. In the sample all three lines share No EDS1000060093 and
     * differ in SheetJitPartId, TtCheckListsId and PartNo, so No alone does not tell lines apart.
     */
    public static class DataBean {
        /**
         * No : EDS1000060093
         * SheetJitPartId : 800181119
         * TtPartReceiveId :
         * TtCheckListsId : 800003807
         * Status : false
         * Note :
         * PartNo : AF42271
         * PartName : INSULATION L
         * SupplNo : A1K
         * SupplName :
         * CanReceiveQty : 0
         * ReqQty : 4
         * ReceiveQty : 0
         * LineNo :
         * BatchNo :
         * StatusName : 未解析
         * CurrentSuppl
         * Qty 110；//数量
         */

        private String No;
        private String SheetJitPartId;
        private String TtPartReceiveId;
        private String TtCheckListsId;
        private boolean Status;
        private String Note;
        private String PartNo;
        private String PartName;
        private String SupplNo;
        private String SupplName;
        /**
         * Quantities are strings such as "0" and "4", so arithmetic needs parsing first.
         * Integer.parseInt("4") gives 4, but an empty string, which the sample shows the reply
         * sending for LineNo and BatchNo, throws NumberFormatException.
         */
        private String CanReceiveQty;
        private String ReqQty;
        private String ReceiveQty;
        private String LineNo;
        private String BatchNo;
        private String StatusName;
        /**
         * CurrentSuppl and Qty appear in the field list above but not in the sample Data array, so
         * they stay null unless the reply or a caller supplies them.
         */
        private String CurrentSuppl;
        private String Qty;//数量
        /**
         * Starts at 0 and is absent from the sample payload. As an int it lets the setter accept
         * any number, so callers must agree among themselves on which values they use.
         */
        private int isSave = 0;

        public int getIsSave() {
            return isSave;
        }

        public void setIsSave(int isSave) {
            this.isSave = isSave;
        }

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

        public String getTtPartReceiveId() {
            return TtPartReceiveId;
        }

        public void setTtPartReceiveId(String TtPartReceiveId) {
            this.TtPartReceiveId = TtPartReceiveId;
        }

        public String getTtCheckListsId() {
            return TtCheckListsId;
        }

        public void setTtCheckListsId(String TtCheckListsId) {
            this.TtCheckListsId = TtCheckListsId;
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

        public String getSupplNo() {
            return SupplNo;
        }

        public void setSupplNo(String SupplNo) {
            this.SupplNo = SupplNo;
        }

        public String getCanReceiveQty() {
            return CanReceiveQty;
        }

        public void setCanReceiveQty(String CanReceiveQty) {
            this.CanReceiveQty = CanReceiveQty;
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

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String PartName) {
            this.PartName = PartName;
        }

        public String getSupplName() {
            return SupplName;
        }

        public void setSupplName(String SupplName) {
            this.SupplName = SupplName;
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

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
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
    }
}
