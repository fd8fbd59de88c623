/*
 * Wires the views of LineEndgseActivity's layout into that activity's fields and sends the clicks
 * of ten of those views to the activity's one onViewClicked method. The constructor looks up each
 * view by resource id under a root view and checks its type before storing it on the activity. For
 * each clickable view it also keeps the view in a private field here and attaches a debouncing
 * listener. unbind undoes all of this: it clears every activity field, detaches each listener and
 * drops the kept views. The binding must be built after the activity's layout is in place, and
 * unbind may run only once.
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

/**
 * Implements the Unbinder contract, so the activity can hold this object and call unbind when its
 * views must be released.
 */
public class LineEndgseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, and a null here is how a
     * second unbind call is detected.
     */
    private LineEndgseActivity target;

    /**
     * Views are kept here only if they got a click listener, so unbind can detach those listeners
     * later; exQuery1View has no matching activity field, so this is the only reference to that
     * view.
     */
    private View exSweepView;
    private View exQueryView;
    private View btPutView;
    private View btOutView;
    private View btQbtjView;
    private View tvSaomView;
    private View tvSaom1View;
    private View btQincdhView;
    private View btQingcqjView;
    private View exQuery1View;

    @UiThread
    public LineEndgseActivity_ViewBinding(LineEndgseActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found under it; if this runs before the layout is set, the first required
        // lookup fails and throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener below captures it; source may be any
     * view that contains all the ids looked up here.
     */
    @UiThread
    public LineEndgseActivity_ViewBinding(final LineEndgseActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it holds the untyped view long enough
        // to cast it into the activity field and also keep it for its listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given class; the quoted text names the field in that error
        // message.
        target.tv_title_header = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tv_title_header'", TextView.class);
        target.exNo = Utils.findRequiredViewAsType(source, R.id.ex_no, "field 'exNo'", EditText.class);
        // Clickable views take two steps, an untyped find and then a cast, so one lookup gives
        // both the typed field value and the raw view used for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.ex_sweep, "field 'exSweep' and method 'onViewClicked'");
        target.exSweep = Utils.castView(view, R.id.ex_sweep, "field 'exSweep'", ImageButton.class);
        exSweepView = view;
        // DebouncingOnClickListener drops a further click that arrives before its pending
        // re-enable runs on the main thread, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call this same method with the clicked view, so the activity
                // has to tell the sources apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ex_query, "field 'exQuery' and method 'onViewClicked'");
        target.exQuery = Utils.castView(view, R.id.ex_query, "field 'exQuery'", ImageButton.class);
        exQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.contentListViewLeft = Utils.findRequiredViewAsType(source, R.id.contentListViewLeft, "field 'contentListViewLeft'", MyListView.class);
        target.contentListViewRight = Utils.findRequiredViewAsType(source, R.id.contentListViewRight, "field 'contentListViewRight'", MyListView.class);
        // The declared class is checked at runtime; if the layout used a plain horizontal scroll
        // view for this id, the cast check throws instead of binding it.
        target.rightContentHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightContentHorscrollView, "field 'rightContentHorscrollView'", MySyncHorizontalScrollView.class);
        target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ScrollView.class);
        target.rightTitleHorscrollView = Utils.findRequiredViewAsType(source, R.id.rightTitleHorscrollView, "field 'rightTitleHorscrollView'", MySyncHorizontalScrollView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
        target.liLayout = Utils.findRequiredViewAsType(source, R.id.li_layout, "field 'liLayout'", LinearLayout.class);
        target.extenal = Utils.findRequiredViewAsType(source, R.id.extenal, "field 'extenal'", LinearLayout.class);
        // Same pattern as exSweep: the view is found, cast to Button for the field, kept for
        // unbind and given a listener that calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_put, "field 'btPut' and method 'onViewClicked'");
        target.btPut = Utils.castView(view, R.id.bt_put, "field 'btPut'", Button.class);
        btPutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
        target.btOut = Utils.castView(view, R.id.bt_out, "field 'btOut'", Button.class);
        btOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to shul the views are only stored on the activity; no listener is attached, so
        // taps on them never reach onViewClicked.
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
        view = Utils.findRequiredView(source, R.id.bt_qbtj, "field 'bt_qbtj' and method 'onViewClicked'");
        target.bt_qbtj = Utils.castView(view, R.id.bt_qbtj, "field 'bt_qbtj'", Button.class);
        btQbtjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
        // A TextView can also be a click source: setting a listener makes the view clickable, and
        // its taps go to onViewClicked like the buttons' taps.
        view = Utils.findRequiredView(source, R.id.tv_saom, "field 'tv_saom' and method 'onViewClicked'");
        target.tv_saom = Utils.castView(view, R.id.tv_saom, "field 'tv_saom'", TextView.class);
        tvSaomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_saom1, "field 'tv_saom1' and method 'onViewClicked'");
        target.tv_saom1 = Utils.castView(view, R.id.tv_saom1, "field 'tv_saom1'", TextView.class);
        tvSaom1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This EditText is only bound for reading and writing text; it gets no click listener.
        target.ex_qijm = Utils.findRequiredViewAsType(source, R.id.ex_qijm, "field 'ex_qijm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_qincdh, "field 'bt_qincdh' and method 'onViewClicked'");
        target.bt_qincdh = Utils.castView(view, R.id.bt_qincdh, "field 'bt_qincdh'", Button.class);
        btQincdhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_qingcqj, "field 'bt_qingcqj' and method 'onViewClicked'");
        target.bt_qingcqj = Utils.castView(view, R.id.bt_qingcqj, "field 'bt_qingcqj'", Button.class);
        btQingcqjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ex_query1 is bound only for clicks: no activity field gets it and no type is checked, so
        // the activity sees it only as v inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.ex_query1, "method 'onViewClicked'");
        exQuery1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call super, so the fields and listeners bound here are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local so the field can be cleared at once, while the local is still
        // used for the resets below.
        LineEndgseActivity target = this.target;
        // Guards against a second call; reaching this means unbind has already run and nothing is
        // left to clear.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so even if a later step throws, any further call fails at
        // the guard above and does not repeat a partial unbind.
        this.target = null;

        // After these resets, activity code that touches any bound field gets a
        // NullPointerException, so such code must not run after unbind.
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
        target.tv_item2 = null;
        target.tv_xjkuwe = null;
        target.tv_xjsl = null;
        target.tv_xjkuwei = null;
        target.tv_item = null;
        target.tv_item1 = null;
        target.tv_item5 = null;
        target.tv_xhao = null;
        target.tv_pici = null;
        target.tv_xuhao = null;
        target.tv_saom = null;
        target.tv_saom1 = null;
        target.ex_qijm = null;
        target.bt_qincdh = null;
        target.bt_qingcqj = null;

        // Each listener's anonymous class holds target, so detaching it stops a view that lives
        // longer than the activity from keeping the activity reachable.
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
        tvSaomView.setOnClickListener(null);
        tvSaomView = null;
        tvSaom1View.setOnClickListener(null);
        tvSaom1View = null;
        btQincdhView.setOnClickListener(null);
        btQincdhView = null;
        btQingcqjView.setOnClickListener(null);
        btQingcqjView = null;
        // This is the last reference to the ex_query1 view, so clearing it finishes the release of
        // every view this binding kept.
        exQuery1View.setOnClickListener(null);
        exQuery1View = null;
    }
}
