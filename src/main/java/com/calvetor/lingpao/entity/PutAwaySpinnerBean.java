/*
 * Holds the storage locations offered for put-away: a success flag, a message and rows of Id and
 * Name. SpinnerPutAwayAdapter labels each row with its Name, leaving the Id for the caller.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

//上架可选库位（下拉框）
public class PutAwaySpinnerBean {

    private boolean Success;
    private String Msg;
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Id;   //库位ID
        private String Name; //库位名称

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
