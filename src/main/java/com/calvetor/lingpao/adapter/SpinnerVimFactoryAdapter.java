/*
 * Spinner over VimReceiptBean.DataBean entries, labelled by their Name through Utils.isE.
 * Selection returns the bean through SpinnerBeanAdapter's getItem.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;

import com.calvetor.lingpao.entity.VimReceiptBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * VMI收货工厂下拉框：显示工厂名称
 */
public class SpinnerVimFactoryAdapter extends SpinnerBeanAdapter<VimReceiptBean.DataBean> {

    public SpinnerVimFactoryAdapter(List<VimReceiptBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String label(VimReceiptBean.DataBean bean) {
        return Utils.isE(bean.getName());
    }
}
