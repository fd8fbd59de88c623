/*
 * Lists ExtenalTypeBean.DataBean entries, labelling each by its NAME through Utils.isE. getItem
 * returns the bean itself through SpinnerBeanAdapter.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;

import com.calvetor.lingpao.entity.ExtenalTypeBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * 原因下拉框：显示原因名称
 */
public class SpinnerStringAdapter extends SpinnerBeanAdapter<ExtenalTypeBean.DataBean> {

    public SpinnerStringAdapter(List<ExtenalTypeBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String label(ExtenalTypeBean.DataBean bean) {
        return Utils.isE(bean.getNAME());
    }
}
