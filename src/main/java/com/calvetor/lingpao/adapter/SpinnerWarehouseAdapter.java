/*
 * Labels each VimWareHouseBean.DataBean spinner entry with its NAME through Utils.isE. List
 * storage, counting and views are inherited from SpinnerBeanAdapter.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;

import com.calvetor.lingpao.entity.VimWareHouseBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * VMI收货仓库下拉框：显示仓库名称
 */
public class SpinnerWarehouseAdapter extends SpinnerBeanAdapter<VimWareHouseBean.DataBean> {

    public SpinnerWarehouseAdapter(List<VimWareHouseBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String label(VimWareHouseBean.DataBean bean) {
        return Utils.isE(bean.getNAME());
    }
}
