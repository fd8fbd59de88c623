/*
 * Holds a result envelope whose Data is a single scan record, not a list. The record describes one
 * part with its supplier, package, required quantity and arrival time, along with a requesting
 * warehouse and a pulling warehouse. Accessors store and return values unchanged. PackageQty,
 * ReqQty and PackageNum are boxed Double, so they can be null and need a check before arithmetic.
 */
package com.calvetor.lingpao.entity;

//外物流扫描校验vmi实体数据bean对象
public class VMIScanTransfers {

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
     * Accessors for PackageNum and the six warehouse fields come first and assign without this.,
     * relying on lower-case parameter names. The remaining accessors use this. with parameters
     * named exactly like the fields.
     */
    public static class DataBean {

        private String ScanNo;
        /**
         * IsEmergent is a String, unlike the boolean Status fields in other beans here, so a
         * caller must compare it as text.
         */
        private String IsEmergent;
        private String PartId;
        private String PartNo;
        private String PartName;
        private String SupplId;
        private String SupplNo;
        private String SupplName;
        /**
         * PackageId is text while PackageQty is a Double, and the two are set separately.
         */
        private String PackageId;
        /**
         * PackageQty, ReqQty and PackageNum are Double objects, not primitives, so unset they are
         * null, and unboxing null, as in double q = getReqQty(), throws NullPointerException.
         * Also, getReqQty() == getPackageQty() compares references, so two equal values such as
         * 4.0 and 4.0 can compare false; equals or doubleValue compares the numbers.
         */
        private Double PackageQty;
        private Double ReqQty;
        /**
         * ReqArriveTime is a String; nothing here parses it as a date or checks its format.
         */
        private String ReqArriveTime;
        private String KeepGroupId;
        private String PlantId;
        /**
         * The requesting and pulling warehouses each have an Id, a No and a Name field, six in
         * all, each set independently. Nothing keeps an Id in step with its No or Name.
         */
        private String ReqWareHouseNo;
        private String ReqWareHouseName;
        private String PullWareHouseNo;
        private String PullWareHouseName;
        private String PullWareHouseId;
        private String ReqWareHouseId;
        private Double PackageNum;

        /**
         * Returns the boxed value as stored, which is null until setPackageNum has been called
         * with a non-null value.
         */
        public Double getPackageNum() {
            return PackageNum;
        }

        public void setPackageNum(Double packageNum) {
            PackageNum = packageNum;
        }

        public String getReqWareHouseId() {
            return ReqWareHouseId;
        }

        public void setReqWareHouseId(String reqWareHouseId) {
            ReqWareHouseId = reqWareHouseId;
        }

        public String getReqWareHouseNo() {
            return ReqWareHouseNo;
        }

        public void setReqWareHouseNo(String reqWareHouseNo) {
            ReqWareHouseNo = reqWareHouseNo;
        }

        public String getReqWareHouseName() {
            return ReqWareHouseName;
        }

        public void setReqWareHouseName(String reqWareHouseName) {
            ReqWareHouseName = reqWareHouseName;
        }

        public String getPullWareHouseId() {
            return PullWareHouseId;
        }

        public void setPullWareHouseId(String pullWareHouseId) {
            PullWareHouseId = pullWareHouseId;
        }

        public String getPullWareHouseNo() {
            return PullWareHouseNo;
        }

        public void setPullWareHouseNo(String pullWareHouseNo) {
            PullWareHouseNo = pullWareHouseNo;
        }

        public String getPullWareHouseName() {
            return PullWareHouseName;
        }

        public void setPullWareHouseName(String pullWareHouseName) {
            PullWareHouseName = pullWareHouseName;
        }

        public String getScanNo() {
            return ScanNo;
        }

        public void setScanNo(String ScanNo) {
            this.ScanNo = ScanNo;
        }

        public String getIsEmergent() {
            return IsEmergent;
        }

        public void setIsEmergent(String IsEmergent) {
            this.IsEmergent = IsEmergent;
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

        public String getPackageId() {
            return PackageId;
        }

        public void setPackageId(String PackageId) {
            this.PackageId = PackageId;
        }

        public Double getPackageQty() {
            return PackageQty;
        }

        public void setPackageQty(Double PackageQty) {
            this.PackageQty = PackageQty;
        }

        public Double getReqQty() {
            return ReqQty;
        }

        public void setReqQty(Double ReqQty) {
            this.ReqQty = ReqQty;
        }

        public String getReqArriveTime() {
            return ReqArriveTime;
        }

        public void setReqArriveTime(String ReqArriveTime) {
            this.ReqArriveTime = ReqArriveTime;
        }

        public String getKeepGroupId() {
            return KeepGroupId;
        }

        public void setKeepGroupId(String KeepGroupId) {
            this.KeepGroupId = KeepGroupId;
        }

        public String getPlantId() {
            return PlantId;
        }

        public void setPlantId(String PlantId) {
            this.PlantId = PlantId;
        }
    }
}
