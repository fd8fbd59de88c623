package com.calvetor.lingpao.bean;

import java.io.Serializable;

/**
 * Serializable envelope with IsSuccess, Code and two String fields that start out holding fixed
 * JSON text. The JSON is kept as raw text and nothing in this class parses it. Every new instance
 * begins with the same two texts until they are assigned.
 */
public class Receiving3Bean implements Serializable {

    /**
     * A primitive boolean, so it reads false until set.
     */
    public boolean IsSuccess;
    public String Code;
    /**
     * Message2 holds a JSON object with keys IsSuccess, Code and Message and a Data array with one
     * record. That record has the keys Seq, Status, StatusName, MaterialCode, MaterialName, Num,
     * ProductDate, Shelves and ChainNo, all as quoted strings.
     */
    public String Message2 ="{\n" +
            "    \"IsSuccess\": true,\n" +
            "    \"Code\": \"0\",\n" +
            "    \"Message\": \"\",\n" +
            "    \"Data\": [\n" +
            "        {\n" +
            "\n" +
            "            \"Seq\": \"1\",\n" +
            "            \"Status\": \"1\",\n" +
            "            \"StatusName\": \"未扫描\",\n" +
            "            \"MaterialCode\": \"2302PS010003A\",\n" +
            "            \"MaterialName\": \"前减速器分装总成\",\n" +
            "            \"Num\": \"1\",\n" +
            "            \"ProductDate\": \"2022-04-10 08:35:16\",\n" +
            "            \"Shelves\": \"BD5102022032100000003645\",\n" +
            "            \"ChainNo\": \"1\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Message holds a JSON object whose Data array has one pull card detail record: card,
     * material, supplier, warehouse and line ids, batch and package fields, and pick and receive
     * state codes with their names. REQ_QTY, TASK_QTY, RECEIVE_QTY, ACTUAL_QTY, PACKAGE_QTY and
     * PACKAGE_NUM are JSON numbers, unlike Num in Message2. Several keys are null, so a parser
     * must accept missing values.
     */
    public String Message ="{\n" +
            "  \"Data\": [\n" +
            "    {\n" +
            "      \"TT_PULL_CARD_DETAIL_ID\": \"4341c016b5584a84939ff9d137a04dcb\",\n" +
            "      \"TT_PULL_CARD_ID\": \"3f8de4ce164d42c8b260656dd43817a7\",\n" +
            "      \"CARD_NO\": \"CBDY012203300003\",\n" +
            "      \"TT_SHEET_PULL_ID\": null,\n" +
            "      \"ONLINE_TIME_Q\": \"2022-03-26 21:15:28\",\n" +
            "      \"ONLINE_TIME_Z\": \"2022-03-26 21:15:28\",\n" +
            "      \"TM_MATERIAL_ID\": \"d8fad3ad732048f0b388ccc1b9f12d6d\",\n" +
            "      \"MATERIAL_NO\": \"2904605XGW04A-H\",\n" +
            "      \"MATERIAL_NAME\": \"前悬架左下控制臂焊接总成\",\n" +
            "      \"TM_SUPPL_ID\": \"324a3d2085474f98a8858732c942bc5g\",\n" +
            "      \"SUPPL_CODE\": \"CBQPY\",\n" +
            "      \"SUPPL_NAME\": \"示例供应商\",\n" +
            "      \"WAREHOUSE_ID\": \"bbad2a4b100540dda47adf28ad373854\",\n" +
            "      \"WAREHOUSE_NAME\": \"前悬架下控制臂焊接线半成品库库区\",\n" +
            "      \"BATCH_NO\": \"202203300001\",\n" +
            "      \"REQ_QTY\": 1,\n" +
            "      \"TASK_QTY\": 1,\n" +
            "      \"RECEIVE_QTY\": 0,\n" +
            "      \"UNIT\": \"EA\",\n" +
            "      \"CREATE_BY\": null,\n" +
            "      \"CREATE_DATE\": \"2022-03-30 14:58:12\",\n" +
            "      \"UPDATE_BY\": null,\n" +
            "      \"UPDATE_DATE\": \"2022-03-30 14:58:12\",\n" +
            "      \"PACKAGE_NO\": \"JMDP-BB-20\",\n" +
            "      \"PACKAGE_NAME\": \"摆臂电泳小筐\",\n" +
            "      \"ACTUAL_QTY\": 1,\n" +
            "      \"PACKAGE_QTY\": 20,\n" +
            "      \"TM_PLANT_ID\": \"0289d5f1d04348b793345f7fc15e0b7f\",\n" +
            "      \"PICK_STATE\": \"2\",\n" +
            "      \"PICK_STATE_NAME\": \"全部完成\",\n" +
            "      \"RECEIVE_STATE\": \"0\",\n" +
            "      \"RECEIVE_STATE_NAME\": \"未完成\",\n" +
            "      \"REQ_ARRIVE_TIME\": \"2022-03-26 21:15:28\",\n" +
            "      \"REQ_PRODUCT_TIME\": \"0001-01-01 00:00:00\",\n" +
            "      \"SHEET_NO\": null,\n" +
            "      \"TM_LINE_ID\": \"6a7a3e1863a04443a96d3bd8f58b5530\",\n" +
            "      \"LINE_NO\": null,\n" +
            "      \"LINE_NAME\": null,\n" +
            "      \"TT_SHEET_PULL_DETAIL_ID\": null,\n" +
            "      \"CHAIN_NUM\": null,\n" +
            "      \"PACKAGE_NUM\": 1\n" +
            "    }\n" +
            "  ],\n" +
            "  \"IsSuccess\": true,\n" +
            "  \"Code\": \"0\",\n" +
            "  \"Message\": \"\"\n" +
            "}";

}
