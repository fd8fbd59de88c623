/*
 * Carries one receiving submission as nine private String fields with plain getters and setters
 * and no logic, so every value, the quantity included, stays text and is null until its setter
 * runs.
 */
package com.calvetor.lingpao.entity;

public class ReceiveInfo {


    /**
     * sheetNo : PRNO220322071132994
     * ttSheetJitPartId : 9d7d243eb3e34ec58e9a6557c334b249
     * ttCheckListsId :
     * ReceiveType1 : 1
     * ReceiveType2 : 1
     * ReceiveQty : 1
     * PackageNo : 12345678
     * Note :
     */

    private String sheetNo;
    private String ttSheetJitPartId;
    private String ttCheckListsId;
    private String ReceiveType1;
    private String ReceiveType2;
    private String ReceiveQty;
    private String PackageNo;
    private String Note;

    /**
     * Not part of the sample shape in the comment above. It is set on its own through setUserName
     * and stays null if no one sets it.
     */
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSheetNo() {
        return sheetNo;
    }

    public void setSheetNo(String sheetNo) {
        this.sheetNo = sheetNo;
    }

    public String getTtSheetJitPartId() {
        return ttSheetJitPartId;
    }

    public void setTtSheetJitPartId(String ttSheetJitPartId) {
        this.ttSheetJitPartId = ttSheetJitPartId;
    }

    public String getTtCheckListsId() {
        return ttCheckListsId;
    }

    public void setTtCheckListsId(String ttCheckListsId) {
        this.ttCheckListsId = ttCheckListsId;
    }

    public String getReceiveType1() {
        return ReceiveType1;
    }

    public void setReceiveType1(String ReceiveType1) {
        this.ReceiveType1 = ReceiveType1;
    }

    public String getReceiveType2() {
        return ReceiveType2;
    }

    public void setReceiveType2(String ReceiveType2) {
        this.ReceiveType2 = ReceiveType2;
    }

    /**
     * Returns the text exactly as stored. Code that needs a number must parse it and handle a null
     * or empty value first.
     */
    public String getReceiveQty() {
        return ReceiveQty;
    }

    public void setReceiveQty(String ReceiveQty) {
        this.ReceiveQty = ReceiveQty;
    }

    public String getPackageNo() {
        return PackageNo;
    }

    public void setPackageNo(String PackageNo) {
        this.PackageNo = PackageNo;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }
}
