/*
 * Serializable holder for a response made of rows, each row being a device list entry with its own
 * id, name, number, audit fields and a nested TC_DEVICE_TYPE object describing the device type.
 * Field names are upper case with underscores, matching the keys they are filled from. Fields
 * whose values carry no fixed type are declared Object.
 */
package com.calvetor.lingpao.bean;

import java.io.Serializable;
import java.util.List;

public class OuitLibray1Bean implements Serializable {

    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public TCDEVICETYPEBean TC_DEVICE_TYPE;
        public String TC_DEVICE_LIST_ID;
        public String LIST_NAME;
        public String LIST_NO;
        /**
         * Typed as Object, so a reader must check the runtime type before using LIST_SEQ as a
         * number or text.
         */
        public Object LIST_SEQ;
        public String TC_DEVICE_TYPE_ID;
        public Object CREATE_BY;
        public String CREATE_DATE;
        public Object DELETE_BY;
        public Object DELETE_DATE;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        public boolean DELETE_STATUS;
        public Object DES;
        public Object NOTE_1;
        public Object NOTE_2;
        public Object UPDATE_BY;
        public String UPDATE_DATE;

        /**
         * Nested device type record. Its TC_DEVICE_TYPE_ID can be compared with the row's own
         * TC_DEVICE_TYPE_ID field.
         */
        public static class TCDEVICETYPEBean implements Serializable {

            public String CREATE_BY;
            public String CREATE_DATE;
            public Object DELETE_BY;
            public Object DELETE_DATE;
            public boolean DELETE_STATUS;
            public Object DESCRIPTION;
            public Object NOTE_1;
            public Object NOTE_2;
            public String TC_DEVICE_TYPE_ID;
            public String TYPE_GROUP;
            public String TYPE_NAME;
            public String TYPE_NO;
            public Object TYPE_SEQ;
            public Object UPDATE_BY;
            public String UPDATE_DATE;
        }
    }
}
