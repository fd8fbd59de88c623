/*
 * Keeps a result payload in a plain mutable container: top-level status fields (Msg, Message, Code
 * and two separate success flags) plus four lists of the nested DataBean row type. No value is
 * computed. Every field is public, so code may use the fields directly or the few accessors, and
 * both routes reach the same storage. Lists are stored by reference, so later changes a caller
 * makes to a list it passed in show through here. Both the outer class and DataBean are
 * Serializable, but the lists serialize only when their runtime list implementations are
 * serializable too.
 */
package com.calvetor.lingpao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in DataBean, so Java serialization derives one from the
 * class shape. Adding, removing or retyping any field changes it and makes previously serialized
 * instances unreadable.
 */
public class PutStorageList implements Serializable {


    /**
     * Msg and Message are separate fields. getMsg and setMsg touch only Msg, and Message has no
     * accessor, so it is reachable only as a public field.
     */
    public String Msg;
    public String Message;
    public String Code;
    public String actFrom;//更改跳转
    public String taskResult;//判断是否提交是新增还是修改
    public String isLx;//测试类型  是大测还是大测稳定性
    /**
     * partList, childData and childList have setters but no getters, so reads go through the
     * public fields. Each stays null until it is assigned.
     */
    public  List<DataBean> partList;


    /**
     * Stores the caller's list reference itself, not a copy, and passing null clears the field.
     */
    public void setPartList(List<DataBean> partList) {
        this.partList = partList;
    }

    /**
     * IsSuccess and Success are independent booleans, both false by default. isSuccess and
     * setSuccess read and write only Success, so a value written to IsSuccess is never seen
     * through isSuccess.
     */
    public boolean IsSuccess;
    public boolean Success;

    public boolean isSuccess() {
        return Success;
    }
    /**
     * Stores the reference just as setPartList does. childData and childList are distinct fields,
     * so setting one leaves the other untouched.
     */
    public void setChildData(List<DataBean> childData) {
        this.childData = childData;
    }
    public void setChildList(List<DataBean> childList) {
        this.childList = childList;
    }
    public void setSuccess(boolean success) {
        Success = success;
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



    /**
     * Data is the only list with both a getter and a setter. It is null until setData or a direct
     * write assigns it, so code iterating getData must handle null.
     */
    public List<DataBean> Data;
    public List<DataBean> childData;
    public List<DataBean> childList;


    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One flat row type shared by all four lists, so every row carries every field below. A field
     * that no one fills keeps the Java default: null for String, 0.0 for double, 0 for int and
     * false for boolean.
     */
    public  static class DataBean implements Serializable{
        public String ACT_NUM;
        public String APPATATUS_INFO_NO;
        public String APPLIANCES_NO;
        public String AS_SEQ;
        public double AVAILABLE_QTY;
        public String ArriveTime;
        public String BATCH_NO;
        public String BENCH_MARK;
        public double BIND_NUM; //绑定数量
        public String BODY_NO;
        public String BatchNo;
        public String CARD_NO;
        public String CHAIN_NUM;
        public String CHECK_BY;
        public double CHECK_QTY;
        public String CHECK_TYPE;
        public String COLOR;
        public String CREATE_BY;
        public String CREATE_DATE;
        public String CREATE_DES;
        /**
         * 测试内容/循环内容
         */
        public String C_LEVEL;
        public String C_POT;
//        判断上电下电循环 0 为正常项 1为循环项
        public String C_REPEAT;
        public String C_REPEAT_NUM;
        public String C_STEPS;
        public String C_TOOLS;
        public String C_UNIT;
        public String ChainNo;
        public String CheckTypeName;
        public String Code;
        public String ContentName;
        public String ContentNo;
        public String CycleName;
        /**
         * This is a boolean that defaults to false, whereas Receipt2Bean.DataBean keeps
         * DELETE_STATUS as a String, so copying between the two needs an explicit conversion.
         */
        public boolean DELETE_STATUS;
        public String DETAIL_ORDER_STATUS;
        public String DEVICE_NAME;
        public String DEVICE_NO;
        public String DLOC_ID;
        public String D_LOC_NAME;
        public String DeviceStatusName;
        public String DlocName;
        public String FILE_PATH;
        public String FIXTURE_NAME;
        public String FIXTURE_NO;
        public String FROM_ID;
        public String FROM_TYPE;
        public String INBOUND_LOC;
        public String IS_SHUT;
        public String I_INDEX;
        public String  Id;
        public String  InboundLoc; //料箱入库口
        /**
         * A primitive int, so a row whose Index was never set reads 0 through getIndex, which
         * looks the same as an explicit zero.
         */
        public int  Index;
        public String IsWxf;
        public String LAST_MAINTAIN_TIME;
        public String LAYOUT_COLUMN;
        public String LAYOUT_ROW;
        public String LINE_NAME;//线体名称
        public String LIST_NAME;
        public String LOC_ID;
        public String LineName;
        public String LineNo;
        public String MAINTAIN_CYCLE;
        public String MATERIAL_NAME;
        public String MATERIAL_NO;
        public String MAX_NUM;
        public String METHOD;
        public String MIN_NUM;
        public String MRI_STATUS;
        public String MRI_STATUS_NAME;
        public String MRI_STAUS;
        public String MaterialCode;
        public String MaterialName;
        public String MaterialNo;
        /**
         * NO and No are separate fields that differ only in case, as are NUM/Num, QTY/Qty,
         * STATUS/Status and TaskId/taskId. Writing one never updates the other.
         */
        public String NO;
        public String NOTE1;
        public String NOTE2;
        public String NOTE3;
        public String NOTE4;
        /**
         * getNUM and setNUM work on this double, not on Num. Receipt2Bean.DataBean.NUM is a
         * String, so the two row types do not share a NUM type.
         */
        public double NUM;//退库复核单表中
        public String NeedQty;
        public String No;
        public double Num;
        public String ONLINE_TIME;
        public String PACKAGE_NAME;
        public String PACKAGE_NO;
        public String PACKAGE_NUM;
        public double PACKAGE_QTY;
        public String PART_NAME;
        public String PART_NO;
        public String PART_USE;
        public String PD_BY;
        public String PD_DATE;
        public String PD_NO;
        public double PD_QTY;
        //实时盘点
        public String PD_TYPE_NAME;
        public String  PICK_NUM;
        public String PICK_STATE_NAME;//状态名称
        public String PLAN_REPAIR_BY;
        public String PLAN_TIME;
        public String POINT_NO;
        public String POINT_SHOT_NO;
        public String POINT_STATE;//点状态编号
        public String POINT_STATE_NAME;//点状态名称
        public double PRE_ALLOCATE_QTY;
        public String PRNo;
        public String PRODUCT_DATE;
        public String PackageNo;
        public String PackageNum;
        public String PartName;
        public String PartNo;
        public String ProductDate;
        /**
         * QTY and Qty are doubles, but several count-like fields such as NeedQty, ReqQty, PICK_NUM
         * and MAX_NUM are Strings. Arithmetic on those needs a parse, and Double.parseDouble
         * throws on a null or non-numeric value.
         */
        public double QTY;
        public String QUALITY_STATUS;
        public String QUALITY_STATUS_NAME;
        public double Qty;
        public double REAL_QTY;
        public String REASON;
        public double RECEIVE_QTY;
        public String RECEIVE_STATE_NAME;
        public String REPAIR_BY;
        public String REPAIR_FROM;
        public String REPAIR_MODE;
        public String REPAIR_STATE;
        public String REPAIR_TYPE;
        public String REPLACE_NUM;
        public String REPLACE_TIME;
        public String REQ_ARRIVE_TIME;
        public double REQ_QTY;
        public String RESULT_JUDGE;
        public String RESULT_JUDGESI;
        public String ReqQty;
        public String SC_BatchNO;
        public String SEQ;
        public String SEQ_NO;
        public String SHEET_NO;
        public String SHIFT_NO;
        public String SHIFT_NO_NAME;
        public String SN;
        public String SORT_TYPE;
        public String STATE_NAME;
        public String STATUS;
        public String STATUS_NAME;
        public String STORAGE_TIME;//退库复核单表中
        public String SUPPL_CODE;
        public String SUPPL_NAME;
        public String SUPPL_NO;
        public String S_DLOC_NAME;
        public String S_DLOC_NO;
        public String S_INDEX;
        public String S_LOC_NAM;
        public String S_LOC_NAME;
        public String S_LOC_NO;
        public String S_WAREHOUSE_NAME;
        public String S_WAREHOUSE_NO;
        public String SheetJitPartId;
        public String Shelves;
        public String StatuName;
        public String Status;
        public String StatusName;
        public String Statusssi;
        public String StorageId;
        public String StorageName;
        public String StorageNameS;
        public String StorageNoD;
        public String SupplName;
        public String SupplNo;
        public String TASK_NO;
        public double TASK_QTY;
        public String TASK_TYPE;
        public String TC_DEVICE_LIST_ID;
        public String TM_DEVICE_ID;
        public String TM_DEVICE_SPARE_PART_ID;
        public String TM_FIXTURE_ID;
        public String TM_MATERIAL_ID;
        public String TM_MATERIAL_NAME;
        public String TM_MATERIAL_NO;
        public String TM_PART_APPLIANCES_ID;
        public String TM_PART_CONTAINER_ID;
        public String TM_PART_ID;
        public String TM_PD_MOM_DETAILED_ID;
        public String TM_PD_MOM_INFO_ID;
        public String TM_PLANT_ID;
        public String TM_SUPPL_ID;
        public String TM_TOTAL_BOXING_DETAILED_ID;
        public String TM_TOTAL_BOXING_ID;
        public String TM_WHM_STOCK_HU_ID;
        public String TR_DEVICE_CONTENT_ID;
        public String TR_FIXTURE_CONTENT_ID;
        public String TT_AGV_POINT_ID;
        public String TT_DEVICE_MAINTAIN_DETAIL_ID;
        public String TT_DEVICE_MAINTAIN_ID;
        public String TT_FIXTURE_MAINTAIN_DETAIL_ID;
        public String TT_FIXTURE_MAINTAIN_ID;
        public String TT_PULL_CARD_DETAIL_ID;
        public String TT_SHEET_PULL_DETAIL_ID;
        public String TT_SHEET_PULL_ID;
        public String TT_TASK_ID;
        public String TaskId;
        public String TaskNo;
        public String Text;
        public String TtPartReceiveId;
        public String TtTaskId;
        public String TypeName;
        public String UPDATE_BY;
        public String UPDATE_DATE;
        public String UlocName;//库区名称
        public String WAREHOUSE_ID;
        public String WAREHOUSE_NAME;//仓库名称
        public String WORKSHOP_NAME;
        public double WaitQty;
        public String WarehouseName;
        public String WarehouseNameD;
        public String WorkshopName;
        public String WxfNum;
        public String taskId;
        public    String value;
        public String value1;
        public String value2;
        /**
         * The only field with a non-default initializer, so every new DataBean starts with "1"
         * here until some write replaces it.
         */
        public String iSxzzh="1";

        /**
         * Accessors exist for only a small subset of fields, and all others are used directly as
         * public fields. Both routes share the same storage.
         */
        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public String getTM_TOTAL_BOXING_DETAILED_ID() {
            return TM_TOTAL_BOXING_DETAILED_ID;
        }

        public void setTM_TOTAL_BOXING_DETAILED_ID(String TM_TOTAL_BOXING_DETAILED_ID) {
            this.TM_TOTAL_BOXING_DETAILED_ID = TM_TOTAL_BOXING_DETAILED_ID;
        }

        public String getTM_TOTAL_BOXING_ID() {
            return TM_TOTAL_BOXING_ID;
        }

        public void setTM_TOTAL_BOXING_ID(String TM_TOTAL_BOXING_ID) {
            this.TM_TOTAL_BOXING_ID = TM_TOTAL_BOXING_ID;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public double getNUM() {
            return NUM;
        }

        public void setNUM(double NUM) {
            this.NUM = NUM;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getD_LOC_NAME() {
            return D_LOC_NAME;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the
         * assignment needs no this qualifier and still writes the field D_LOC_NAME.
         */
        public void setD_LOC_NAME(String d_LOC_NAME) {
            D_LOC_NAME = d_LOC_NAME;
        }

        public String getSTORAGE_TIME() {
            return STORAGE_TIME;
        }

        public void setSTORAGE_TIME(String STORAGE_TIME) {
            this.STORAGE_TIME = STORAGE_TIME;
        }

        public String getNOTE1() {
            return NOTE1;
        }

        public void setNOTE1(String NOTE1) {
            this.NOTE1 = NOTE1;
        }

        public String getNOTE2() {
            return NOTE2;
        }

        public void setNOTE2(String NOTE2) {
            this.NOTE2 = NOTE2;
        }

        public String getNOTE3() {
            return NOTE3;
        }

        public void setNOTE3(String NOTE3) {
            this.NOTE3 = NOTE3;
        }

        public String getNOTE4() {
            return NOTE4;
        }

        public void setNOTE4(String NOTE4) {
            this.NOTE4 = NOTE4;
        }

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        public String getCREATE_BY() {
            return CREATE_BY;
        }

        public void setCREATE_BY(String CREATE_BY) {
            this.CREATE_BY = CREATE_BY;
        }

        public boolean isDELETE_STATUS() {
            return DELETE_STATUS;
        }

        public void setDELETE_STATUS(boolean DELETE_STATUS) {
            this.DELETE_STATUS = DELETE_STATUS;
        }
    }
}
