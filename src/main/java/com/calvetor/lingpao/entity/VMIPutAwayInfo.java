/*
 * Holds a result envelope whose Data is a list of put-away rows. Each row combines part, supplier,
 * package, storage and task details as Strings, plus a boolean Status. Accessors store and return
 * values unchanged, and the row's toString prints every field in a fixed order.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

//获取vmi详情对应bean类
public class VMIPutAwayInfo {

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

    public static class DataBean {

        /**
         * Status is a primitive boolean and reads false until set; every other field here is a
         * String that reads null until set, including Qty and IsEmergent.
         */
        private boolean Status;
        private String Note;
        private String PartNo;
        private String PartName;
        private String SupplNo;
        private String SupplName;
        private String PackageNo;
        /**
         * StorageNo and StorageNoD are separate fields with separate accessors, so setting one
         * leaves the other as it was.
         */
        private String StorageNo;
        private String StorageNoD;
        private String StorageId;
        private String StorageName;
        private String IsEmergent;
        private String TaskNo;
        private String CodeListName;
        private String PartId;
        /**
         * Qty is a String, so summing rows means parsing each value, and a null Qty cannot be
         * parsed.
         */
        private String Qty;
        private String SupplId;

        /**
         * The SupplId accessors come before the other accessors and assign without this. They rely
         * on the parameter supplId differing in case from the field SupplId.
         */
        public String getSupplId() {
            return SupplId;
        }

        public void setSupplId(String supplId) {
            SupplId = supplId;
        }

        /**
         * TtTaskId is declared between methods rather than with the other fields. Java does not
         * care where it sits, but the field block above does not show the full list.
         */
        private String TtTaskId;

        public String getTtTaskId() {
            return TtTaskId;
        }

        /**
         * The assignment reaches the field only because the parameter ttTaskId differs in case
         * from the field TtTaskId.
         */
        public void setTtTaskId(String ttTaskId) {
            TtTaskId = ttTaskId;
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

        public String getPackageNo() {
            return PackageNo;
        }

        public void setPackageNo(String PackageNo) {
            this.PackageNo = PackageNo;
        }

        public String getStorageNo() {
            return StorageNo;
        }

        public void setStorageNo(String StorageNo) {
            this.StorageNo = StorageNo;
        }

        public String getStorageNoD() {
            return StorageNoD;
        }

        public void setStorageNoD(String StorageNoD) {
            this.StorageNoD = StorageNoD;
        }

        public String getStorageId() {
            return StorageId;
        }

        public void setStorageId(String StorageId) {
            this.StorageId = StorageId;
        }

        public String getStorageName() {
            return StorageName;
        }

        public void setStorageName(String StorageName) {
            this.StorageName = StorageName;
        }

        public String getIsEmergent() {
            return IsEmergent;
        }

        public void setIsEmergent(String IsEmergent) {
            this.IsEmergent = IsEmergent;
        }

        public String getTaskNo() {
            return TaskNo;
        }

        public void setTaskNo(String TaskNo) {
            this.TaskNo = TaskNo;
        }

        public String getCodeListName() {
            return CodeListName;
        }

        public void setCodeListName(String CodeListName) {
            this.CodeListName = CodeListName;
        }

        public String getPartId() {
            return PartId;
        }

        public void setPartId(String PartId) {
            this.PartId = PartId;
        }

        public String getQty() {
            return Qty;
        }

        public void setQty(String Qty) {
            this.Qty = Qty;
        }

        /**
         * Builds the text by concatenating all 18 fields, with TtTaskId first and SupplId placed
         * before SupplNo. String fields are wrapped in single quotes and Status is not. A null
         * field prints as 'null', so a row with only PartNo "A1" and Status true starts
         * DataBean{TtTaskId='null', Status=true, Note='null', PartNo='A1'. A new field is not
         * printed unless it is added here.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "TtTaskId='" + TtTaskId + '\'' +
                    ", Status=" + Status +
                    ", Note='" + Note + '\'' +
                    ", PartNo='" + PartNo + '\'' +
                    ", PartName='" + PartName + '\'' +
                    ", SupplId='" + SupplId + '\'' +
                    ", SupplNo='" + SupplNo + '\'' +
                    ", SupplName='" + SupplName + '\'' +
                    ", PackageNo='" + PackageNo + '\'' +
                    ", StorageNo='" + StorageNo + '\'' +
                    ", StorageNoD='" + StorageNoD + '\'' +
                    ", StorageId='" + StorageId + '\'' +
                    ", StorageName='" + StorageName + '\'' +
                    ", IsEmergent='" + IsEmergent + '\'' +
                    ", TaskNo='" + TaskNo + '\'' +
                    ", CodeListName='" + CodeListName + '\'' +
                    ", PartId='" + PartId + '\'' +
                    ", Qty='" + Qty + '\'' +
                    '}';
        }
    }

}
