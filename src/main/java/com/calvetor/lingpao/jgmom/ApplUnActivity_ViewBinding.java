/*
 * Connects an ApplUnActivity to its layout views and routes its clicks. The constructor finds each
 * required view by id under a root view and stores most of them in the activity's fields. On
 * thirteen views it installs a debounced click listener that passes the clicked view to the
 * activity's single onViewClicked method. The binding keeps those thirteen views in its own fields
 * so that unbind can remove the listeners after nulling the activity's fields. Binding has to
 * follow setContentView, and unbind may be called only once.
 */
package com.calvetor.lingpao.jgmom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class ApplUnActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. A null value marks an instance that has already been unbound.
     */
    private ApplUnActivity target;

    /**
     * Views that received a click listener are kept here apart from the activity fields for two
     * reasons. Four of them (ex_query1, tv_saom, tv_saom1, tv_saom2) have no activity field at
     * all. Also, unbind must still reach every one of them after the activity's references are
     * nulled.
     */
    private View exSweepView;
    private View exQueryView;
    private View btPutView;
    private View btOutView;
    private View btQbtjView;
    private View btQincdhView;
    private View btTijiaoqbView;
    private View btQingcqjView;
    private View btQingcqj1View;
    private View exQuery1View;
    private View tvSaomView;
    private View tvSaom1View;
    private View tvSaom2View;

    /**
     * Searches from the window's decor view, so the layout must already be set. Otherwise the
     * first lookup, for 'tv_title_header', throws IllegalStateException.
     */
    @UiThread
    public ApplUnActivity_ViewBinding(ApplUnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because the anonymous listeners capture it. They call the activity
     * directly rather than through this.target, so a listener left attached would still reach the
     * activity after this.target is cleared; that is why unbind detaches every listener.
     */
    @UiThread
    public ApplUnActivity_ViewBinding(final ApplUnActivity target, View source) {
        this.target = target;

        // Holds the view just found for ids that need both a field and a listener, so the same
        // uncast instance can be kept and given the listener.
        View view;
        target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
        target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
        // This is the two-step pattern for views that are both fields and click sources.
        // findRequiredView checks presence, with a message naming both the field and the method.
        // castView then checks the class. Finally the view is remembered and gets its listener.
        view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
        target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
        exSweepView = view;
        // ButterKnife's DebouncingOnClickListener clears an enabled flag shared by all such
        // listeners, posts its re-enabling to the main thread, and then calls doClick. A second
        // tap on any debounced view before that post runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same onViewClicked with the clicked view, so the
                // activity has to tell the sources apart from that view, for example by its id. A
                // new clickable view therefore needs a case there as well as a block here.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
        target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
        exQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the LinearLayout and TextView group, the views are plain fields with no
        // listener. Their lookups fail only on a missing id or a wrong class.
        target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
        target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
        target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
        target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
        target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
        // bt_put and bt_out follow the same field-plus-listener pattern. Their taps reach
        // onViewClicked with the Button itself as p0.
        view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
        target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
        btPutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
        target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
        btOutView = view;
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
        target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
        target.gysbm = Utils.findRequiredViewAsType(source, R.id.gysbm, "field 'gysbm'", TextView.class);
        target.gysmc = Utils.findRequiredViewAsType(source, R.id.gysmc, "field 'gysmc'", TextView.class);
        target.kuqu = Utils.findRequiredViewAsType(source, R.id.kuqu, "field 'kuqu'", TextView.class);
        target.kuwei = Utils.findRequiredViewAsType(source, R.id.kuwei, "field 'kuwei'", TextView.class);
        target.shul = Utils.findRequiredViewAsType(source, R.id.shul, "field 'shul'", TextView.class);
        // bt_qbtj gets a listener while the LinearLayouts around it (ll_qbtjiao, ll_qxtjio) are
        // bound only as fields. Only the button reacts to taps through this binding.
        view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
        target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
        btQbtjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
        target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
        // ex_qijm and ex_qijm1 are bound as EditText fields without listeners. Reading their text
        // is left to the activity.
        target.ex_qijm = Utils.findRequiredViewAsType(source, R.id.ex_qijm, "field 'ex_qijm'", EditText.class);
        target.ex_qijm1 = Utils.findRequiredViewAsType(source, R.id.ex_qijm1, "field 'ex_qijm1'", EditText.class);
        // The next four buttons, through bt_qingcqj1, repeat the find, cast, remember and listen
        // sequence. Each has its own View field so that unbind can detach it individually.
        view = Utils.findRequiredView(source, R.id.bt_qincdh, "field 'bt_qincdh' and method 'onViewClicked'");
        target.bt_qincdh = Utils.castView(view, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
        btQincdhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb' and method 'onViewClicked'");
        target.bt_tijiaoqb = Utils.castView(view, R.id.bt_tijiaoqb, "field 'bt_tijiaoqb'", Button.class);
        btTijiaoqbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_qingcqj, "field 'bt_qingcqj' and method 'onViewClicked'");
        target.bt_qingcqj = Utils.castView(view, R.id.bt_qingcqj, "field 'bt_qingcqj'", Button.class);
        btQingcqjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_qingcqj1, "field 'bt_qingcqj1' and method 'onViewClicked'");
        target.bt_qingcqj1 = Utils.castView(view, R.id.bt_qingcqj1, "field 'bt_qingcqj1'", Button.class);
        btQingcqj1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four radio buttons are bound only as fields. Nothing here listens to or groups them.
        target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
        target.rb_qb2 = Utils.findRequiredViewAsType(source, R.id.rb_qb2, "field 'rb_qb2'", RadioButton.class);
        target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
        target.rb_qb4 = Utils.findRequiredViewAsType(source, R.id.rb_qb4, "field 'rb_qb4'", RadioButton.class);
        // This lookup has no class check, so the vv_jdts field holds a plain View.
        target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
        // From here on the ids are bound only for clicks. The description mentions just the
        // method, no cast is made, and the activity has no field for them, so the binding's own
        // field is the only reference to each view.
        view = Utils.findRequiredView(source, R.id.ex_query1, "method 'onViewClicked'");
        exQuery1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_saom and its two variants are found as plain View. setOnClickListener works on any
        // view, so no class check is needed for them.
        view = Utils.findRequiredView(source, R.id.tv_saom, "method 'onViewClicked'");
        tvSaomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_saom1, "method 'onViewClicked'");
        tvSaom1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_saom2, "method 'onViewClicked'");
        tvSaom2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The member is nulled first, so a repeated call throws "Bindings already cleared." before
        // touching any view.
        ApplUnActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are cleared in this block. The views themselves keep
        // their listeners until the block below runs.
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
        target.tv_xuhao = null;
        target.gysbm = null;
        target.gysmc = null;
        target.kuqu = null;
        target.kuwei = null;
        target.shul = null;
        target.bt_qbtj = null;
        target.tv_item2 = null;
        target.tv_item = null;
        target.ex_qijm = null;
        target.ex_qijm1 = null;
        target.bt_qincdh = null;
        target.bt_tijiaoqb = null;
        target.bt_qingcqj = null;
        target.bt_qingcqj1 = null;
        target.rb_qb1 = null;
        target.rb_qb2 = null;
        target.rb_qb3 = null;
        target.rb_qb4 = null;
        target.vv_jdts = null;

        // Each listener is detached before its reference is dropped, because the listener captures
        // the activity and could still call onViewClicked on a view that outlives unbind. No null
        // check is needed: the constructor either set all thirteen views or threw, and a
        // constructor that threw yields no instance to unbind.
        exSweepView.setOnClickListener(null);
        exSweepView = null;
        exQueryView.setOnClickListener(null);
        exQueryView = null;
        btPutView.setOnClickListener(null);
        btPutView = null;
        btOutView.setOnClickListener(null);
        btOutView = null;
        btQbtjView.setOnClickListener(null);
        btQbtjView = null;
        btQincdhView.setOnClickListener(null);
        btQincdhView = null;
        btTijiaoqbView.setOnClickListener(null);
        btTijiaoqbView = null;
        btQingcqjView.setOnClickListener(null);
        btQingcqjView = null;
        btQingcqj1View.setOnClickListener(null);
        btQingcqj1View = null;
        exQuery1View.setOnClickListener(null);
        exQuery1View = null;
        tvSaomView.setOnClickListener(null);
        tvSaomView = null;
        tvSaom1View.setOnClickListener(null);
        tvSaom1View = null;
        tvSaom2View.setOnClickListener(null);
        tvSaom2View = null;
    }
}
