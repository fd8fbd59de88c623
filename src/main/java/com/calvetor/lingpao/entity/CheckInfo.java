/*
 * Holds one count record as Strings with plain getters and setters: user and sheet identifiers,
 * two part-related ids, two check types, accepted, unaccepted and enaccepted quantities with their
 * notes, a sampling quantity, a model id and a NOTE. toString renders the fields in a
 * CheckInfo{...} form.
 */
package com.calvetor.lingpao.entity;

/**
 * 清点信息对象
 */
public class CheckInfo {

    /**
     * Every field is null until set; quantities are text and are never parsed here.
     */
    private String UserName;
    private String SheetNo;
    private String TtSheetJitPartId;
    private String TtReceiveListsId;
    /**
     * CheckType1 and CheckType2 are independent values, and neither setter touches the other.
     */
    private String CheckType1;
    private String CheckType2;
    /**
     * AcceptsQty, UnacceptsQty and EnacceptsQty are stored separately; this class neither adds
     * them up nor checks them against SamplingQty.
     */
    private String AcceptsQty;
    private String UnacceptsQty;
    private String EnacceptsQty;
    private String UnacceptsNote;
    private String EnacceptsNote;
    private String SamplingQty;
    private String TmModelId;

    /**
     * Lists the fields in declaration order, each wrapped in single quotes, so an unset field
     * prints as UserName='null'. NOTE is not part of the string, so two objects that differ only
     * in NOTE print the same.
     */
    @Override
    public String toString() {
        return "CheckInfo{" +
                "UserName='" + UserName + '\'' +
                ", SheetNo='" + SheetNo + '\'' +
                ", TtSheetJitPartId='" + TtSheetJitPartId + '\'' +
                ", TtReceiveListsId='" + TtReceiveListsId + '\'' +
                ", CheckType1='" + CheckType1 + '\'' +
                ", CheckType2='" + CheckType2 + '\'' +
                ", AcceptsQty='" + AcceptsQty + '\'' +
                ", UnacceptsQty='" + UnacceptsQty + '\'' +
                ", EnacceptsQty='" + EnacceptsQty + '\'' +
                ", UnacceptsNote='" + UnacceptsNote + '\'' +
                ", EnacceptsNote='" + EnacceptsNote + '\'' +
                ", SamplingQty='" + SamplingQty + '\'' +
                ", TmModelId='" + TmModelId + '\'' +
                '}';
    }

    /**
     * Its accessors are named getNOTE and setNOTE, matching the upper-case field, unlike the
     * mixed-case names of the other accessors.
     */
    private String NOTE;

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String value) {
        this.NOTE = value;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getSheetNo() {
        return SheetNo;
    }

    public void setSheetNo(String SheetNo) {
        this.SheetNo = SheetNo;
    }

    public String getTtSheetJitPartId() {
        return TtSheetJitPartId;
    }

    public void setTtSheetJitPartId(String TtSheetJitPartId) {
        this.TtSheetJitPartId = TtSheetJitPartId;
    }

    public String getTtReceiveListsId() {
        return TtReceiveListsId;
    }

    public void setTtReceiveListsId(String TtReceiveListsId) {
        this.TtReceiveListsId = TtReceiveListsId;
    }

    public String getCheckType1() {
        return CheckType1;
    }

    public void setCheckType1(String CheckType1) {
        this.CheckType1 = CheckType1;
    }

    public String getCheckType2() {
        return CheckType2;
    }

    public void setCheckType2(String CheckType2) {
        this.CheckType2 = CheckType2;
    }

    public String getAcceptsQty() {
        return AcceptsQty;
    }

    public void setAcceptsQty(String AcceptsQty) {
        this.AcceptsQty = AcceptsQty;
    }

    public String getUnacceptsQty() {
        return UnacceptsQty;
    }

    public void setUnacceptsQty(String UnacceptsQty) {
        this.UnacceptsQty = UnacceptsQty;
    }

    public String getEnacceptsQty() {
        return EnacceptsQty;
    }

    public void setEnacceptsQty(String EnacceptsQty) {
        this.EnacceptsQty = EnacceptsQty;
    }

    public String getUnacceptsNote() {
        return UnacceptsNote;
    }

    public void setUnacceptsNote(String UnacceptsNote) {
        this.UnacceptsNote = UnacceptsNote;
    }

    public String getEnacceptsNote() {
        return EnacceptsNote;
    }

    public void setEnacceptsNote(String EnacceptsNote) {
        this.EnacceptsNote = EnacceptsNote;
    }

    public String getSamplingQty() {
        return SamplingQty;
    }

    public void setSamplingQty(String SamplingQty) {
        this.SamplingQty = SamplingQty;
    }

    public String getTmModelId() {
        return TmModelId;
    }

    public void setTmModelId(String TmModelId) {
        this.TmModelId = TmModelId;
    }
}
