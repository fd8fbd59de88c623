/*
 * Labels each VimSupplierBean.DataBean entry as its NO and NAME_C joined by a hyphen, both passed
 * through Utils.isE. List handling and views come from SpinnerBeanAdapter.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;

import com.calvetor.lingpao.entity.VimSupplierBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * VMI收货供应商下拉框：显示"供应商号-供应商名称"
 */
public class SpinnerSupplierAdapter extends SpinnerBeanAdapter<VimSupplierBean.DataBean> {

    public SpinnerSupplierAdapter(List<VimSupplierBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String label(VimSupplierBean.DataBean bean) {
        return Utils.isE(bean.getNO()) + "-" + Utils.isE(bean.getNAME_C());
    }
}
