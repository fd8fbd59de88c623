/*
 * Labels each UserWareHouse.DataBean spinner entry with its NAME, passed through Utils.isE. The
 * selected item stays the whole bean, since SpinnerBeanAdapter returns it from getItem.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;

import com.calvetor.lingpao.entity.UserWareHouse;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * HU收货仓库下拉框：显示仓库名称
 */
public class SpinnerHuSrmInfoAdapter extends SpinnerBeanAdapter<UserWareHouse.DataBean> {

    public SpinnerHuSrmInfoAdapter(List<UserWareHouse.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String label(UserWareHouse.DataBean bean) {
        return Utils.isE(bean.getNAME());
    }
}
