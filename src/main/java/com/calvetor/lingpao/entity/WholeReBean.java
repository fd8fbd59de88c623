/*
 * Carries one receiving entry: user, delivery sheet, sheet part, checklist, two receive types,
 * planned quantity, package number and note. All of these are plain text held through getters and
 * setters, with no checks.
 */
package com.calvetor.lingpao.entity;

public class WholeReBean {
    /**
     * Every field starts as an empty string, so getters return "" rather than null until a setter
     * stores something else; a setter passed null stores null as it is.
     */
    private String UserName = "";   //用户账号
    private String SheetNo = "";   //交货单号
    private String TtSheetJitPartId = ""; //交货单零件id
    private String TtCheckListsId = "";//检查清单id
    private String ReceiveType1 = "";//收货类型1
    private String ReceiveType2 = "";//收货类型2
    /**
     * Holds the quantity as text; whoever fills or reads it must parse it, and nothing here
     * rejects non-numeric or empty values.
     */
    private String ReceiveQty = "";//计划收货数量
    private String PackageNo = "";//包装箱号
    private String NOTE = "";//备注信息

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }
    public String getUserName() {
        return UserName;
    }

    /**
     * The parameter names differ from the capitalized fields only in case, so the assignment needs
     * no this prefix. A field and parameter with the same name would leave the field unset.
     */
    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public String getTtSheetJitPartId() {
        return TtSheetJitPartId;
    }

    public void setTtSheetJitPartId(String ttSheetJitPartId) {
        TtSheetJitPartId = ttSheetJitPartId;
    }

    public String getTtCheckListsId() {
        return TtCheckListsId;
    }

    public void setTtCheckListsId(String ttCheckListsId) {
        TtCheckListsId = ttCheckListsId;
    }

    public String getReceiveType1() {
        return ReceiveType1;
    }

    public void setReceiveType1(String receiveType1) {
        ReceiveType1 = receiveType1;
    }

    public String getReceiveType2() {
        return ReceiveType2;
    }

    public void setReceiveType2(String receiveType2) {
        ReceiveType2 = receiveType2;
    }

    public String getReceiveQty() {
        return ReceiveQty;
    }

    public void setReceiveQty(String receiveQty) {
        ReceiveQty = receiveQty;
    }

    public String getPackageNo() {
        return PackageNo;
    }

    public void setPackageNo(String packageNo) {
        PackageNo = packageNo;
    }
}
