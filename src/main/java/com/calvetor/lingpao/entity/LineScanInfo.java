/*
 * Wraps the response for one scanned barcode: a success flag, a message and a single data object
 * rather than a list. The data holds the code, part number, shelf number and a double quantity;
 * setQty lets a caller correct the quantity after parsing.
 */
package com.calvetor.lingpao.entity;

//线边扫描 单个条码
public class LineScanInfo {

    private boolean Success;
    private String Msg;
    private DataBean Data;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String ScanNo;  //条码
        private String PartNo;  //零件号
        private String UlocNo;  //U型货架编号
        private double Qty;     //数量

        public String getScanNo() {
            return ScanNo;
        }

        public String getPartNo() {
            return PartNo;
        }

        public String getUlocNo() {
            return UlocNo;
        }

        public double getQty() {
            return Qty;
        }

        public void setQty(double qty) {
            Qty = qty;
        }
    }
}
