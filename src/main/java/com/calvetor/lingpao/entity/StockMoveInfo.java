/*
 * Mutable data holder for a stock move request: position, quantity to move, a reason, a type, a
 * warehouse id and a user name, all strings with direct accessors.
 */
package com.calvetor.lingpao.entity;

public class StockMoveInfo {

    private String posNo;
    /**
     * moveQty is text, so a value such as "4" must be parsed by whoever performs the move; nothing
     * here rejects zero, negative or non-numeric input.
     */
    private String moveQty;    //移动的数量
    private String reason;     //0,I
    private String type;     //根据拣配任务还是移库任务

    private String whmId;

    private  String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWhmId() {
        return whmId;
    }

    public void setWhmId(String whmId) {
        this.whmId = whmId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getMoveQty() {
        return moveQty;
    }

    public void setMoveQty(String moveQty) {
        this.moveQty = moveQty;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
