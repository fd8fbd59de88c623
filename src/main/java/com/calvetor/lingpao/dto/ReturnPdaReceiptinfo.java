/*
 * Carries one row of a receipt list as fourteen String fields, each with a plain getter and setter
 * and no validation. The quantities reListQty, reListCanRecQty, reListRecQty, reListPckQty and
 * reListCheckQty are kept as text too. Any arithmetic on them needs the caller to parse them
 * first, and a field that was never set reads back as null.
 */
package com.calvetor.lingpao.dto;

/**
 * No constructor is declared, so the default one creates an object with every field null, and each
 * field is then filled through its setter.
 */
public class ReturnPdaReceiptinfo {

    /**
     * 收货清单-零件编码
     */
    private String reListPartNo;

    /**
     * 收货清单-供应商
     */
    private String reListSupp;

    /**
     * 收货清单-可收货数量
     */
    private String reListCanRecQty;

    /**
     * 收货清单-收货行号
     */
    private String reListRowNo;

    /**
     * 收货清单-包装箱号，查询条件中的包装箱号
     */
    private String reListPckNo;

    /**
     * 收货清单-零件编码的索引供应商缩写
     */
    private String reListShortName;

    /**
     * 收货清单-零件编码的索引供应商名称
     */
    private String reListSuppName;

    /**
     * 收货清单-收货数量
     */
    private String reListQty;

    /**
     * 收货清单-收货序号
     */
    private String reListSeqNo;

    /**
     * 收货清单-已收货数量
     */
    private String reListRecQty;

    /**
     * 收货清单-包装箱流水号
     */
    private String reListMesNo;

    /**
     * 收货清单-包装箱内数量
     */
    private String reListPckQty;

    /**
     * 收货清单-已完成检查数量
     */
    private String reListCheckQty;

    /**
     * 收货清单-零批状态
     */
    private String reListMassStatus;

    /**
     * Getters return the stored String itself; because String is immutable, a caller cannot change
     * the field through it.
     */
    public String getReListPartNo() {
        return reListPartNo;
    }

    public void setReListPartNo(String reListPartNo) {
        this.reListPartNo = reListPartNo;
    }

    public String getReListSupp() {
        return reListSupp;
    }

    public void setReListSupp(String reListSupp) {
        this.reListSupp = reListSupp;
    }

    /**
     * Returned exactly as stored; nothing here compares it with reListRecQty or reListQty.
     */
    public String getReListCanRecQty() {
        return reListCanRecQty;
    }

    public void setReListCanRecQty(String reListCanRecQty) {
        this.reListCanRecQty = reListCanRecQty;
    }

    public String getReListRowNo() {
        return reListRowNo;
    }

    public void setReListRowNo(String reListRowNo) {
        this.reListRowNo = reListRowNo;
    }

    public String getReListPckNo() {
        return reListPckNo;
    }

    public void setReListPckNo(String reListPckNo) {
        this.reListPckNo = reListPckNo;
    }

    public String getReListShortName() {
        return reListShortName;
    }

    public void setReListShortName(String reListShortName) {
        this.reListShortName = reListShortName;
    }

    public String getReListSuppName() {
        return reListSuppName;
    }

    public void setReListSuppName(String reListSuppName) {
        this.reListSuppName = reListSuppName;
    }

    /**
     * Kept apart from reListRecQty and reListCheckQty; this class never relates the three counts
     * to one another.
     */
    public String getReListQty() {
        return reListQty;
    }

    public void setReListQty(String reListQty) {
        this.reListQty = reListQty;
    }

    public String getReListSeqNo() {
        return reListSeqNo;
    }

    public void setReListSeqNo(String reListSeqNo) {
        this.reListSeqNo = reListSeqNo;
    }

    public String getReListRecQty() {
        return reListRecQty;
    }

    public void setReListRecQty(String reListRecQty) {
        this.reListRecQty = reListRecQty;
    }

    public String getReListMesNo() {
        return reListMesNo;
    }

    public void setReListMesNo(String reListMesNo) {
        this.reListMesNo = reListMesNo;
    }

    public String getReListPckQty() {
        return reListPckQty;
    }

    public void setReListPckQty(String reListPckQty) {
        this.reListPckQty = reListPckQty;
    }

    public String getReListCheckQty() {
        return reListCheckQty;
    }

    public void setReListCheckQty(String reListCheckQty) {
        this.reListCheckQty = reListCheckQty;
    }

    public String getReListMassStatus() {
        return reListMassStatus;
    }

    /**
     * Like every setter here, it replaces the value without checks, so passing null clears the
     * field.
     */
    public void setReListMassStatus(String reListMassStatus) {
        this.reListMassStatus = reListMassStatus;
    }
}
