/*
 * Labels each VimPartBean.DataBean entry by joining its material number and material name with a
 * hyphen, each first passed through Utils.isE. Everything else comes from SpinnerBeanAdapter.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;

import com.calvetor.lingpao.entity.VimPartBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * VMI收货零件下拉框：显示"零件号-零件名称"
 */
public class SpinnerPartAdapter extends SpinnerBeanAdapter<VimPartBean.DataBean> {

    public SpinnerPartAdapter(List<VimPartBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String label(VimPartBean.DataBean bean) {
        return Utils.isE(bean.getTM_MATERIAL_NO()) + "-" + Utils.isE(bean.getTM_MATERIAL_NAME());
    }
}
