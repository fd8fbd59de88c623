/*
 * Mutable data holder with four strings, namely a task number, a task id, a type value and a user
 * name, each read and written by its own getter and setter with no checks.
 */
package com.calvetor.lingpao.entity;

public class SortingInfo {

    private String taskNo;
    private String ttTaskId;
    /**
     * type is free text, and no set of allowed values is enforced here.
     */
    private String type;         //枚举

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getTtTaskId() {
        return ttTaskId;
    }

    public void setTtTaskId(String ttTaskId) {
        this.ttTaskId = ttTaskId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
