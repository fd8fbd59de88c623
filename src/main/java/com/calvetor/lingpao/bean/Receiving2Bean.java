/*
 * Serializable flat record for pull card detail data. It combines response status fields with
 * card, material, supplier, batch, warehouse, quantity and user fields, all held as Strings.
 */
package com.calvetor.lingpao.bean;

import java.io.Serializable;

public class Receiving2Bean implements Serializable {

    /**
     * IsSuccess is a String here, not a boolean as in Receiving1Bean, so it is compared as text.
     */
    public String IsSuccess;
    public String Code;
    public String Message;
    public String TT_SHEET_PULL_DETAIL_ID;
    public String CARD_NO;
    public String TM_MATERIAL_ID;
    public String SUPPL_NAME;
    public String TM_PART_ID;
    public String TM_SUPPL_ID;
    public String REAL_BATCH_NO;
    public String BATCH_NO;
    public String SUPPL_NO;
    public String TM_PD_MOM_INFO_ID;

    public String TM_PD_MOM_DETAILED_ID;
    public String CHECK_QTY;
    public String NOTE1;
    public String WAREHOUSE_ID;
    public String PD_QTY;
    public String taskId;
    public String appatatusNo;
    /**
     * real_qty and REAL_QTY are separate fields in Java, and each keeps whatever was assigned to
     * it.
     */
    public String real_qty;
    public String hl_qty;
    public String locId;
    public String TT_PULL_CARD_DETAIL_ID;
    public String CHECK_BY;
    public String PD_BY;
    public String PD_LABEL;
    public String userName;
    public String type;
    public String no;
    public String sheetPullDetailId;
    public String ENABLE_TYPE;
    public String REAL_QTY;
}
