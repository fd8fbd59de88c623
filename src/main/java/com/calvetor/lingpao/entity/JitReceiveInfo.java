/*
 * Wraps one JIT-receive response: a success flag, a message and a list of part rows. The outer
 * three fields have no setters, so they are filled only by reflection-based mapping or keep their
 * defaults. Inside each row, only the save mark, the note and the received quantity can be changed
 * after parsing.
 */
package com.calvetor.lingpao.entity;

import java.io.Serializable;
import java.util.List;

//JIT收货 待收货零件
public class JitReceiveInfo {

    private boolean Success;
    private String Msg;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Serializable, so a part row can travel in an Intent or a Bundle.
     */
    public static class DataBean implements Serializable {
        /**
         * Starts at 0 for every row; only setIsSave changes it.
         */
        private int isSave = 0;  //是否保存过
        private String SheetJitPartId;//送货单零件ID
        private String Note;//备注
        private String PartNo; //零件号
        private String SupplNo;//供应商代码
        private String LineNo;//流水线号
        private String BatchNo;//批次
        private String PartName;//零件名称
        private String SupplName; //供应商名称
        /**
         * Both quantities are held as text, so any numeric check or arithmetic falls to the
         * caller.
         */
        private String ReqQty;//需求数量
        private String ReceiveQty;//接收数量

        public int getIsSave() {
            return isSave;
        }

        public void setIsSave(int isSave) {
            this.isSave = isSave;
        }

        public String getSheetJitPartId() {
            return SheetJitPartId;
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

        public String getSupplNo() {
            return SupplNo;
        }

        public String getLineNo() {
            return LineNo;
        }

        public String getBatchNo() {
            return BatchNo;
        }

        public String getPartName() {
            return PartName;
        }

        public String getSupplName() {
            return SupplName;
        }

        public String getReqQty() {
            return ReqQty;
        }

        public String getReceiveQty() {
            return ReceiveQty;
        }

        public void setReceiveQty(String receiveQty) {
            ReceiveQty = receiveQty;
        }
    }
}
