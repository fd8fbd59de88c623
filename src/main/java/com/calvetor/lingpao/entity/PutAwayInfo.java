/*
 * Wraps a put-away task response: a success flag, a message and a list of task rows. Each row
 * pairs ids with numbers and names for the task, part and supplier, and adds an urgency mark, a
 * package, a storage number and name, and a quantity.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

//上架任务
public class PutAwayInfo {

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
     * Every field, including Qty and IsEmergent, is text and has only a getter. Callers therefore
     * convert the quantity and interpret the urgency mark themselves, and a row cannot be altered
     * after parsing.
     */
    public static class DataBean {
        private String TtTaskId;
        private String TaskNo;
        private String PartId;
        private String PartNo;
        private String PartName;
        private String SupplId;
        private String SupplNo;
        private String SupplName;
        private String IsEmergent;
        private String PackageNo;
        private String StorageNo;
        private String StorageName;
        private String Qty;

        public String getTtTaskId() {
            return TtTaskId;
        }

        public String getTaskNo() {
            return TaskNo;
        }

        public String getPartId() {
            return PartId;
        }

        public String getPartNo() {
            return PartNo;
        }

        public String getPartName() {
            return PartName;
        }

        public String getSupplId() {
            return SupplId;
        }

        public String getSupplNo() {
            return SupplNo;
        }

        public String getSupplName() {
            return SupplName;
        }

        public String getIsEmergent() {
            return IsEmergent;
        }

        public String getPackageNo() {
            return PackageNo;
        }

        public String getStorageNo() {
            return StorageNo;
        }

        public String getStorageName() {
            return StorageName;
        }

        public String getQty() {
            return Qty;
        }
    }
}
