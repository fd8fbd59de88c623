/*
 * Finds the widgets of a ReceivingDetaActivity layout, stores them in the activity's fields, and
 * sends clicks from six of them to the activity's single onViewClicked method. The constructors do
 * all the work at once. Each required view is found under a root view, cast to its declared type
 * and assigned. Each clickable view also gets a debouncing listener and is kept in a private field
 * here. unbind reverses this by clearing the activity's fields and the listeners, and it may run
 * only once per instance, because it drops its reference to the activity and a second call throws.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class ReceivingDetaActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private ReceivingDetaActivity target;

    /**
     * These six fields each keep one clickable view so that unbind can remove its listener. They
     * are needed because unbind clears the activity's own fields first, and the button wired last
     * has no field on the activity at all.
     */
    private View view2131230950;
    private View view2131230944;
    private View view2131230805;
    private View view2131230800;
    private View view2131230822;
    private View view2131230807;

    /**
     * Binds against the window's decor view, so every view in the activity's content can be found.
     * The layout must already be set on the activity, or the first required lookup fails.
     */
    @UiThread
    public ReceivingDetaActivity_ViewBinding(ReceivingDetaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view passed in. Every lookup is required, so a missing id, or a view
     * of another type, makes the constructor throw partway and leaves the fields assigned before
     * that point in place.
     */
    @UiThread
    public ReceivingDetaActivity_ViewBinding(final ReceivingDetaActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for each view that needs both a field and a listener, so
        // the same found instance is cast, stored and given its listener.
        View view;
        target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
        target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
        // The description string appears only in the error message for a missing id, where it
        // names both the field and the method this view feeds.
        view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
        target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
        view2131230950 = view;
        // Every listener here forwards to the same onViewClicked, so the activity must tell the
        // sources apart from the view argument. The debouncing base class ignores further clicks
        // until the main thread has processed the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed on unchanged, so onViewClicked receives the same
                // instance that is stored in the matching field.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
        target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
        view2131230944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These are plain lookups with no listener: the found view is checked against the named
        // class, cast and assigned straight to the activity in one step.
        target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
        target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
        target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
        target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
        target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
        target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
        view2131230805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
        target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
        view2131230800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.LL_zjsl = Utils.findRequiredViewAsType(source, R.id.LL_zjsl, "field 'LL_zjsl'", LinearLayout.class);
        target.ll_qbtjiao = Utils.findRequiredViewAsType(source, R.id.ll_qbtjiao, "field 'll_qbtjiao'", LinearLayout.class);
        target.ll_qxtjio = Utils.findRequiredViewAsType(source, R.id.ll_qxtjio, "field 'll_qxtjio'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.xma = Utils.findRequiredViewAsType(source, R.id.xma, "field 'xma'", TextView.class);
        target.ljbhao = Utils.findRequiredViewAsType(source, R.id.ljbhao, "field 'ljbhao'", TextView.class);
        target.ljmingc = Utils.findRequiredViewAsType(source, R.id.ljmingc, "field 'ljmingc'", TextView.class);
        target.gysbm = Utils.findRequiredViewAsType(source, R.id.gysbm, "field 'gysbm'", TextView.class);
        target.gysmc = Utils.findRequiredViewAsType(source, R.id.gysmc, "field 'gysmc'", TextView.class);
        target.kuqu = Utils.findRequiredViewAsType(source, R.id.kuqu, "field 'kuqu'", TextView.class);
        target.kuwei = Utils.findRequiredViewAsType(source, R.id.kuwei, "field 'kuwei'", TextView.class);
        target.kuwei1 = Utils.findRequiredViewAsType(source, R.id.kuwei1, "field 'kuwei1'", TextView.class);
        target.shul = Utils.findRequiredViewAsType(source, R.id.shul, "field 'shul'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
        target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
        view2131230807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
        target.tv_xjkuwe = Utils.findRequiredViewAsType(source, R.id.tv_xjkuwe, "field 'tv_xjkuwe'", TextView.class);
        target.tv_xjsl = Utils.findRequiredViewAsType(source, R.id.tv_xjsl, "field 'tv_xjsl'", TextView.class);
        target.tv_xjkuwei = Utils.findRequiredViewAsType(source, R.id.tv_xjkuwei, "field 'tv_xjkuwei'", TextView.class);
        target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
        target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
        target.tv_item5 = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'tv_item5'", TextView.class);
        target.tv_xhao = Utils.findRequiredViewAsType(source, R.id.tv_xhao, "field 'tv_xhao'", TextView.class);
        target.tv_pici = Utils.findRequiredViewAsType(source, R.id.tv_pici, "field 'tv_pici'", TextView.class);
        target.tv_smpich = Utils.findRequiredViewAsType(source, R.id.tv_smpich, "field 'tv_smpich'", TextView.class);
        target.tv_sliang = Utils.findRequiredViewAsType(source, R.id.tv_sliang, "field 'tv_sliang'", TextView.class);
        target.tv_sydhliang = Utils.findRequiredViewAsType(source, R.id.tv_sydhliang, "field 'tv_sydhliang'", TextView.class);
        target.tv_cgoudh = Utils.findRequiredViewAsType(source, R.id.tv_cgoudh, "field 'tv_cgoudh'", TextView.class);
        target.tv_yqdhsj = Utils.findRequiredViewAsType(source, R.id.tv_yqdhsj, "field 'tv_yqdhsj'", TextView.class);
        target.ex_gysmc = Utils.findRequiredViewAsType(source, R.id.ex_gysmc, "field 'ex_gysmc'", EditText.class);
        // This button gets only a click listener and is never stored on the activity, so this
        // private field is its only reference here and the only way unbind can reach it.
        view = Utils.findRequiredView(source, R.id.bt_smpic, "method 'onViewClicked'");
        view2131230822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run on the main thread like the constructors, and CallSuper requires any subclass
     * override to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReceivingDetaActivity target = this.target;
        // Checking and clearing the target before any other work makes a second call fail with a
        // clear message. Without it, the call would reach setOnClickListener on the already nulled
        // view fields and throw a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view references means the old view hierarchy is no longer
        // reachable through these fields.
        target.tv_title_header = null;
        target.exNo = null;
        target.exSweep = null;
        target.exQuery = null;
        target.contentListViewLeft = null;
        target.contentListViewRight = null;
        target.rightContentHorscrollView = null;
        target.contentScrollView = null;
        target.rightTitleHorscrollView = null;
        target.contentLayout = null;
        target.liLayout = null;
        target.extenal = null;
        target.btPut = null;
        target.btOut = null;
        target.LL_zjsl = null;
        target.ll_qbtjiao = null;
        target.ll_qxtjio = null;
        target.titleLayout = null;
        target.xma = null;
        target.ljbhao = null;
        target.ljmingc = null;
        target.gysbm = null;
        target.gysmc = null;
        target.kuqu = null;
        target.kuwei = null;
        target.kuwei1 = null;
        target.shul = null;
        target.bt_qbtj = null;
        target.tv_item2 = null;
        target.tv_xjkuwe = null;
        target.tv_xjsl = null;
        target.tv_xjkuwei = null;
        target.tv_item = null;
        target.tv_item1 = null;
        target.tv_item5 = null;
        target.tv_xhao = null;
        target.tv_pici = null;
        target.tv_smpich = null;
        target.tv_sliang = null;
        target.tv_sydhliang = null;
        target.tv_cgoudh = null;
        target.tv_yqdhsj = null;
        target.ex_gysmc = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener holds, and then the field is cleared. The order of the six pairs does
        // not matter.
        view2131230950.setOnClickListener(null);
        view2131230950 = null;
        view2131230944.setOnClickListener(null);
        view2131230944 = null;
        view2131230805.setOnClickListener(null);
        view2131230805 = null;
        view2131230800.setOnClickListener(null);
        view2131230800 = null;
        view2131230807.setOnClickListener(null);
        view2131230807 = null;
        view2131230822.setOnClickListener(null);
        view2131230822 = null;
    }
}
