/*
 * One flat Serializable record whose public fields cover many different responses and screens:
 * contacts, warehouses, device types, maintenance, tasks, stock moves, shifts, pallets and
 * locations. A given response fills only the fields whose names it carries, so most fields stay
 * null or 0. Field names mix cases and styles (Name, NAME, Name1, Name2; value, Value, VALUE), and
 * Java treats each spelling as a separate field.
 */
package com.calvetor.lingpao.bean;

import java.io.Serializable;

public class OuitLibrayBean implements Serializable {

    public String Id;
    /**
     * key and value are lower case and distinct from Value just below and VALUE further down. Each
     * keeps its own content.
     */
    public String key;
    public String value;
    public String ContentName;
    public String Name;
    public String Value;
    public String locId;
    public String CONTACT;
    public String WAREHOUSE_ID;
    public String ADDR_C1;
    public String NAME_C;
    public String POSTCODE;
    public String TEL_NO;
    public String C_LEVEL;
    public String NAME_E;
    public String TC_DEVICE_TYPE_ID;
    public String TYPE_NO;
    public String No;
    public String Name1;
    public String NameNO;
    public String taskId;
    public String userName;
    public String TT_DEVICE_MAINTAIN_ID;
    public String tsSysTenantId;
    public String sheetNo;
    /**
     * isSend, sheetLine and taskQty are primitive ints, so they read 0 when not filled, which
     * cannot be told apart from a real 0.
     */
    public int isSend;
    public String taskNo;
    public int sheetLine;
    public int taskQty;
    public String ttMmTaskId;
    public String taskType;
    public String taskStatus;
    public String lot;
    public String tmBasPlantId;
    public String tmBasLineId;
    public String tmBasEquipmentId;
    public String whsheetType;
    public String WORK_DATE;
    public String whsheetTypeD;
    public int version;
    public String qualityStatus;
    public String part;
    public String tmBasPartId;
    public String SupplName;
    public String Name2;
    public String tmBasWorkshopId;
    /**
     * Declared Object, so the runtime type depends on what was assigned; check it before casting.
     */
    public Object originalNo;
    public String TYPE_NAME;
    public String ttMmLotlocidWhId;
    public String ttMmPartStockId;
    public String TM_PD_MOM_INFO_ID;
    public String TM_STORAGE_ID;
    public String TM_SUPPL_ID;
    public String DLOC_ID;
    public String SHIFT_NO;
    public String INBOUND_LOC;
    /**
     * VALUE is a third field next to value and Value, and is not linked to either.
     */
    public String VALUE;
    public String ADDR_E1;
    public String equipmentNo;
    public String requestBy;
    public String requestTime;
    /**
     * The quantity, time and user fields in this block are Object rather than numbers or text, so
     * callers must check their type before use.
     */
    public Object inboundQty;
    public Object outboundQty;
    public Object pickQty;
    public Object closeNotes;
    public Object cancelNotes;
    public Object inboundTime;
    public Object outboundTime;
    public Object inspectTime;
    public Object closeTime;
    public Object cancelTime;
    public Object inboundBy;
    public Object outboundBy;
    public Object inspectBy;
    public Object closeBy;
    public Object cancelBy;
    public Object responseBy;
    public Object responseTime;
    public Object ttMmTaskIds;
    public Object keyword;
    public Object sortName;
    public Object sortOrder;
    /**
     * sumqty is an int while hl_qty and real_qty below are Strings, so those two need parsing
     * before any arithmetic.
     */
    public int sumqty;
    public String RealBatchNo;
    public String createBy;
    public String createDate;
    public Object updateBy;
    public Object updateDate;
    public Object isUserMsg;
    public Object ttMmSheettranDId;
    public String ttMmOrderDWhId;
    public Object ttMmReceiptDWhId;
    public String hl_qty;
    public String real_qty;
    public String sBasLocationWhId;
    public String sBasZoneWhId;
    public String sBasFacilitystatusEpId;
    public Object dMmLotlocidWhId;
    public Object dBasLocationWhId;
    public Object dBasZoneWhId;
    public Object dBasFacilitystatusEpId;
    public String outType;
    public String lpnId;
    public String ShiftName;

    /**
     * USER_NAME and userName are separate fields.
     */
    public String USER_NAME;
    public String REASON;


    public String SheetJitPartId;
    public String palletNo;

    public String NAME_C_S;
    public String NAME_E_S;
    /**
     * isUrgent is an int flag that reads 0 when not filled.
     */
    public int isUrgent;
    public String LIST_NAME;
    public String LIST_NO;
    public String TC_DEVICE_LIST_ID;

    public String LOC_ID;
    /**
     * NAME is distinct from Name and from NAME_C and NAME_E above.
     */
    public String NAME;
    public String PartNo;
    /**
     * Qty is text, unlike the int quantities above.
     */
    public String Qty;
    public String TEXT;
    public String TM_PLANT_ID;
    /**
     * lineNo is an int and reads 0 when absent.
     */
    public int lineNo;
    public Object parentTask;
    public Object tmBasUsergroupId;
    /**
     * type is plain text; nothing here limits it to a set of values.
     */
    public String type;
}
