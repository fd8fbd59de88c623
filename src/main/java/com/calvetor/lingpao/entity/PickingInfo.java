/*
 * Wraps a picking-task response: a success flag, a message and a list of task rows. Each row names
 * the task, part, supplier, pull target, location and container as text, and holds the required
 * and actual quantities as doubles.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

//拣货任务
public class PickingInfo {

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
     * RealQty is the only field with a setter, so the actual quantity can be written back into a
     * row while Qty stays as received.
     */
    public static class DataBean {
        private String TaskId;
        private String TaskNo;     //单号
        private String PartNo;     //零件号
        private String PartName;   //物品名称
        private String SupplNo;    //供应商编码
        private String SupplName;  //供应商
        private String LocNo;      //拉动目标
        private String InboundLoc; //需求目标/库位
        private String PackageNo;  //容器
        private double Qty;        //需求数量
        private double RealQty;    //实际数量

        public String getTaskId() {
            return TaskId;
        }

        public String getTaskNo() {
            return TaskNo;
        }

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

        public String getLocNo() {
            return LocNo;
        }

        public String getInboundLoc() {
            return InboundLoc;
        }

        public String getPackageNo() {
            return PackageNo;
        }

        public double getQty() {
            return Qty;
        }

        public double getRealQty() {
            return RealQty;
        }

        public void setRealQty(double realQty) {
            RealQty = realQty;
        }
    }
}
