/*
 * Spinner over VimKeepGroupBean.DataBean entries, each labelled with its NAME run through
 * Utils.isE. Selection and row layout come from SpinnerBeanAdapter unchanged.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;

import com.calvetor.lingpao.entity.VimKeepGroupBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * VMI收货保管组下拉框：显示保管组名称
 */
public class SpinnerKeepGroupAdapter extends SpinnerBeanAdapter<VimKeepGroupBean.DataBean> {

    public SpinnerKeepGroupAdapter(List<VimKeepGroupBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String label(VimKeepGroupBean.DataBean bean) {
        return Utils.isE(bean.getNAME());
    }
}
