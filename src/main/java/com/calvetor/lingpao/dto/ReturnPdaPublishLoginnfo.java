/*
 * Holds one entry's user name, status flag, and Chinese and English resource names. All four
 * fields are private and written only through setters, and status stays false until it is set.
 */
package com.calvetor.lingpao.dto;

/**
 * 发布记录登录信息：one menu entry of the old API's login answer.
 */
public class ReturnPdaPublishLoginnfo {

    private String userName;
    private boolean status;
    private String resourceCn;
    private String resourceEn;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setResourceCn(String resourceCn) {
        this.resourceCn = resourceCn;
    }

    public void setResourceEn(String resourceEn) {
        this.resourceEn = resourceEn;
    }
}
