/*
 * Mutable response wrapper with a success flag, a message, a code and one nested DataBean. The
 * DataBean holds plant, part and supplier ids, codes and names, plus a numeric quantity, an
 * inbound location and a package number. Data is null until setData is called, so calling
 * getData().getQty() on an unset wrapper throws NullPointerException.
 */
package com.calvetor.lingpao.entity;

public class StorageInfo {

    /**
     * Field names begin with capitals while the accessors use the usual isSuccess/getMsg style;
     * the setters need this. because their parameter names match the fields exactly.
     */
    private boolean Success;
    private String Msg;
    private String Code;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * As a static nested class, a DataBean can be created without an outer StorageInfo instance
     * and attached later with setData.
     */
    public static class DataBean {

        private String PlantId;
        private String PlantNo;
        private String PlantName;
        private String PartId;
        private String PartNo;
        private String PartName;
        private String SupplId;
        private String SupplNo;
        private String SupplName;
        /**
         * Qty is a boxed Double, unlike the string quantities in the other holders. It is null
         * until set, so an unboxing read such as double q = getQty() throws NullPointerException,
         * while a set value such as 12.5 keeps its fraction.
         */
        private Double Qty;
        private String InboundLoc;
        private String PackageNo;

        public String getPlantId() {
            return PlantId;
        }

        public void setPlantId(String PlantId) {
            this.PlantId = PlantId;
        }

        public String getPlantNo() {
            return PlantNo;
        }

        public void setPlantNo(String PlantNo) {
            this.PlantNo = PlantNo;
        }

        public String getPlantName() {
            return PlantName;
        }

        public void setPlantName(String PlantName) {
            this.PlantName = PlantName;
        }

        public String getPartId() {
            return PartId;
        }

        public void setPartId(String PartId) {
            this.PartId = PartId;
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

        public String getSupplId() {
            return SupplId;
        }

        public void setSupplId(String SupplId) {
            this.SupplId = SupplId;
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

        public Double getQty() {
            return Qty;
        }

        public void setQty(Double Qty) {
            this.Qty = Qty;
        }

        public String getInboundLoc() {
            return InboundLoc;
        }

        public void setInboundLoc(String InboundLoc) {
            this.InboundLoc = InboundLoc;
        }

        public String getPackageNo() {
            return PackageNo;
        }

        public void setPackageNo(String PackageNo) {
            this.PackageNo = PackageNo;
        }
    }
}
