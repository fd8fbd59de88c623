/*
 * Spinner over PutAwaySpinnerBean.DataBean locations, each shown by its Name through Utils.isE.
 * getItem still returns the whole bean, so its Id stays reachable.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;

import com.calvetor.lingpao.entity.PutAwaySpinnerBean;
import com.calvetor.lingpao.util.Utils;

import java.util.List;

/**
 * 上架库位下拉框：显示库位名称
 */
public class SpinnerPutAwayAdapter extends SpinnerBeanAdapter<PutAwaySpinnerBean.DataBean> {

    public SpinnerPutAwayAdapter(List<PutAwaySpinnerBean.DataBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected String label(PutAwaySpinnerBean.DataBean bean) {
        return Utils.isE(bean.getName());
    }
}
