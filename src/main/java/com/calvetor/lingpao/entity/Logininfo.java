/*
 * Carries the login response: a success flag, a message, the user's full name, login name and id,
 * and the menu entries. The id is kept as a String. No field has a setter, and getMenus returns
 * the stored list itself, which stays null if it was never set.
 */
package com.calvetor.lingpao.entity;

import java.io.Serializable;
import java.util.List;

//登录接口返回实体
public class Logininfo {

    /**
     * success : true
     * msg :
     * full_name : 管理员
     * user_name : admin
     * user_id : 1
     * menus : [{"resourceEn":"receipt","resourceCn":"收货"}]
     */

    private boolean success;
    private String msg;
    private String full_name;
    private String user_name;
    private String user_id;
    private List<MenusBean> menus;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    //菜单项，随Bundle传给首页
    public static class MenusBean implements Serializable {
        /**
         * resourceEn : receipt
         * resourceCn : 收货
         */

        private String resourceEn;
        private String resourceCn;

        public String getResourceEn() {
            return resourceEn;
        }

        public String getResourceCn() {
            return resourceCn;
        }
    }
}
