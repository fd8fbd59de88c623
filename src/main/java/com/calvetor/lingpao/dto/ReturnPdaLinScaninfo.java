package com.calvetor.lingpao.dto;

/**
 * Old API answer of a line scan: status and its note.
 */
public class ReturnPdaLinScaninfo {

    /**
     * status and note are written only through the setters below; the class has no getters.
     */
    private boolean status;
    private String note;

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
