package com.calvetor.lingpao.entity;

/**
 * One car inbound (车上填料) result row of the old API; status false means rejected, with the
 * reason in note.
 */
public class ReturnPdaCarInboundInfo {

    private boolean status;
    private String note;
    private String no;  //编号

    /**
     * The boolean uses a get prefix, not is; callers must call getStatus.
     */
    public boolean getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public String getNo() {
        return no;
    }
}
