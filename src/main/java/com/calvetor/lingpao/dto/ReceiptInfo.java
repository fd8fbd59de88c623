/*
 * Holds a single receipt number string with a plain getter and setter.
 */
package com.calvetor.lingpao.dto;

/**
 * 收货单对象信息
 */
public class ReceiptInfo {
    private String receiptNo;

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }
}
