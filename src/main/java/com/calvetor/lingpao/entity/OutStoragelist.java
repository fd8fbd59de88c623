/*
 * Response shape: a success flag, a message and a list of rows. Each row has the text SN, the
 * double quantity NUM, and the texts NOTE3 and NOTE4. Nothing can be changed after parsing,
 * because there are no setters.
 */
package com.calvetor.lingpao.entity;

import java.util.List;

//出库（翻包）箱内条码列表
public class OutStoragelist {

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
        private String SN;
        private double NUM;
        private String NOTE3;
        private String NOTE4;

        public String getSN() {
            return SN;
        }

        public double getNUM() {
            return NUM;
        }

        public String getNOTE3() {
            return NOTE3;
        }

        public String getNOTE4() {
            return NOTE4;
        }
    }
}
