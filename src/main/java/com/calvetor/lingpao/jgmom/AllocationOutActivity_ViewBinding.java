/*
 * Connects an AllocationOutActivity to the views of its inflated layout. The constructor looks up
 * each required view by resource id under a root view, casts it to the declared class and stores
 * it in the activity's fields. unbind clears those same fields. Binding has to happen after the
 * layout exists, and unbind may run only once per instance. No click listeners are attached in
 * this class, so the activity handles its own input wiring.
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
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;

public class AllocationOutActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. A null value marks an instance that has already been unbound, and
     * unbind relies on that to refuse a second call.
     */
    private AllocationOutActivity target;

    /**
     * Searches from the window's decor view, which contains the whole content view, so this works
     * only after setContentView has placed the layout. Called earlier, the very first lookup
     * throws IllegalStateException naming 'tv_title_header'.
     */
    @UiThread
    public AllocationOutActivity_ViewBinding(AllocationOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root, so the same lookups can run over any view tree that holds
     * these ids. Each lookup throws IllegalStateException, with the quoted description in its
     * message, if the id is absent or the view has another class. A single missing or mistyped
     * view therefore aborts the binding and leaves the fields before it already set.
     */
    @UiThread
    public AllocationOutActivity_ViewBinding(AllocationOutActivity target, View source) {
        // The target is stored before any lookup so that unbind has it. If a lookup throws, no
        // instance is returned and nothing can unbind.
        this.target = target;

        target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
        target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
        target.exSweep = Utils.findRequiredViewAsType(source, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
        target.exQuery = Utils.findRequiredViewAsType(source, R.id.ex_query, "field 'exQuery'", ImageButton.class);
        // Lookups check only id and class. Two fields of the same class, such as the left and
        // right list views or the two synchronized scroll views, rely entirely on the ids being
        // the right ones, since swapping them would still pass the check.
        target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
        target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
        target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
        target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
        target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
        target.btPut = Utils.findRequiredViewAsType(source, R.id.bt_put, "field 'btPut'", Button.class);
        target.btOut = Utils.findRequiredViewAsType(source, R.id.bt_out, "field 'btOut'", Button.class);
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
        target.shul = Utils.findRequiredViewAsType(source, R.id.shul, "field 'shul'", TextView.class);
        target.bt_qbtj = Utils.findRequiredViewAsType(source, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
        target.tv_xjsl = Utils.findRequiredViewAsType(source, R.id.tv_xjsl, "field 'tv_xjsl'", TextView.class);
        target.tv_xjkuwei = Utils.findRequiredViewAsType(source, R.id.tv_xjkuwei, "field 'tv_xjkuwei'", TextView.class);
        target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
        target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
        target.tv_saom = Utils.findRequiredViewAsType(source, R.id.tv_saom, "field 'tv_saom'", TextView.class);
        target.tv_gongc = Utils.findRequiredViewAsType(source, R.id.tv_gongc, "field 'tv_gongc'", TextView.class);
        target.tv_cangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tv_cangku'", TextView.class);
        target.tv_bancil = Utils.findRequiredViewAsType(source, R.id.tv_bancil, "field 'tv_bancil'", TextView.class);
        target.tv_pdleix = Utils.findRequiredViewAsType(source, R.id.tv_pdleix, "field 'tv_pdleix'", TextView.class);
        target.tv_pdzht = Utils.findRequiredViewAsType(source, R.id.tv_pdzht, "field 'tv_pdzht'", TextView.class);
        target.tv_pandianriq = Utils.findRequiredViewAsType(source, R.id.tv_pandianriq, "field 'tv_pandianriq'", TextView.class);
        target.bt_qincdh = Utils.findRequiredViewAsType(source, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
        // This lookup has no class check, so any view at this id is accepted and the field simply
        // holds a View.
        target.vv_jdts = Utils.findRequiredView(source, R.id.vv_jdts, "field 'vv_jdts'");
        target.ll_lout5 = Utils.findRequiredViewAsType(source, R.id.ll_lout5, "field 'll_lout5'", LinearLayout.class);
        target.ll_pdztai = Utils.findRequiredViewAsType(source, R.id.ll_pdztai, "field 'll_pdztai'", LinearLayout.class);
        // The four radio buttons are bound one by one. Nothing here groups them or reads their
        // checked state.
        target.rb_qb1 = Utils.findRequiredViewAsType(source, R.id.rb_qb1, "field 'rb_qb1'", RadioButton.class);
        target.rb_qb2 = Utils.findRequiredViewAsType(source, R.id.rb_qb2, "field 'rb_qb2'", RadioButton.class);
        target.rb_qb3 = Utils.findRequiredViewAsType(source, R.id.rb_qb3, "field 'rb_qb3'", RadioButton.class);
        target.rb_qb4 = Utils.findRequiredViewAsType(source, R.id.rb_qb4, "field 'rb_qb4'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the member is nulled before clearing. A second call
        // then sees null and throws "Bindings already cleared." instead of clearing twice.
        AllocationOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree, so the views can be
        // collected once the window is gone. Any activity code that may run after unbind has to
        // tolerate these fields being null, or it gets a NullPointerException.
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
        target.shul = null;
        target.bt_qbtj = null;
        target.tv_xjsl = null;
        target.tv_xjkuwei = null;
        target.tv_item = null;
        target.tv_xuhao = null;
        target.tv_saom = null;
        target.tv_gongc = null;
        target.tv_cangku = null;
        target.tv_bancil = null;
        target.tv_pdleix = null;
        target.tv_pdzht = null;
        target.tv_pandianriq = null;
        target.bt_qincdh = null;
        target.vv_jdts = null;
        target.ll_lout5 = null;
        target.ll_pdztai = null;
        target.rb_qb1 = null;
        target.rb_qb2 = null;
        target.rb_qb3 = null;
        target.rb_qb4 = null;
    }
}
