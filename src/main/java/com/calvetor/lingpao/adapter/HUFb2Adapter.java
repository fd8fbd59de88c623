/*
 * Subclass that reuses HUFbAdapter's row binding unchanged, taking its rows as an ArrayList of HU
 * entries.
 */
package com.calvetor.lingpao.adapter;

import android.content.Context;

import com.calvetor.lingpao.entity.HUHbBean;

import java.util.ArrayList;

/**
 * HU翻包列表：与HU合包列表同样的行
 */
public class HUFb2Adapter extends HUFbAdapter {

    public HUFb2Adapter(Context context, ArrayList<HUHbBean.DataBean> list) {
        super(context, list);
    }
}
