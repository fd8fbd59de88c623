/*
 * Holds preference key names and login values as public, non-final statics that any code can read
 * or reassign.
 */
package com.calvetor.lingpao.util;

public class Constant {
    public static String HOST = "host";
    public static String USERNAME = "username";
    public static String USERPWD = "userpwd";
    public static String userName = "wmsadmin";
    public static String password = "YOUR_PASSWORD";

    public static String ISPWD = "ispwd";


}
