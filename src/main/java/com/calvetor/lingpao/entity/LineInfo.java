/*
 * Wraps one line-side receiving response: a success flag, a message and the part rows. Each row
 * carries part, supplier, shelf, package and location text, plus three quantities as doubles. Only
 * the received quantity has a setter, so it is the one value a caller can change after parsing.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

//线边收货 验货单零件
public class LineInfo {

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
     * Not Serializable, unlike the JIT receive row, so it cannot be passed as a Serializable extra
     * as it stands.
     */
    public static class DataBean {
        private String PartNo;       //零件号
        private String PartName;     //零件名
        private String SupplNo;      //供应商代码
        private String SupplName;    //供应商名
        private String ULocNo;       //U型货架编号
        private String PackageNo;    //包装编号
        private String InboundLoc;   //库位
        private double ReqQty;       //计划数量
        private double DeliveryQty;  //发货数量
        private double ReceiveQty;   //实际收货数量

        public String getPartNo() {
            return PartNo;
        }

        public String getPartName() {
            return PartName;
        }

        public String getSupplNo() {
            return SupplNo;
        }

        public String getSupplName() {
            return SupplName;
        }

        public String getULocNo() {
            return ULocNo;
        }

        public String getPackageNo() {
            return PackageNo;
        }

        public String getInboundLoc() {
            return InboundLoc;
        }

        public double getReqQty() {
            return ReqQty;
        }

        public double getDeliveryQty() {
            return DeliveryQty;
        }

        public double getReceiveQty() {
            return ReceiveQty;
        }

        public void setReceiveQty(double receiveQty) {
            ReceiveQty = receiveQty;
        }
    }
}
