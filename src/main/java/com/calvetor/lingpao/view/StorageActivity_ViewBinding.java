/*
 * Wires StorageActivity to its layout: each annotated field is filled from the given root view,
 * and clicks on the save, cancel and join views go to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. Every lookup is required and fails if the id
 * is missing or the view has another type. unbind reverses all of this once; a second call throws.
 */
package com.calvetor.lingpao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvetor.lingpao.R;

public class StorageActivity_ViewBinding implements Unbinder {
	private StorageActivity target;

	/**
	 * Held so that unbind can remove the click listeners; the join view has no field in the
	 * activity, so this is its only reference here.
	 */
	private View view2131230820;
	private View view2131230787;
	private View view2131231313;

	@UiThread
	public StorageActivity_ViewBinding(StorageActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StorageActivity_ViewBinding(final StorageActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'tvTitleHeader'", TextView.class);
		target.st_re_no = Utils.findRequiredViewAsType(source, R.id.st_re_no, "field 'st_re_no'", EditText.class);
		target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
		target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
		target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
		target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tvItem4'", TextView.class);
		target.tvItem5 = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'tvItem5'", TextView.class);
		target.tvItem6 = Utils.findRequiredViewAsType(source, R.id.tv_item6, "field 'tvItem6'", TextView.class);
		target.tvItem7 = Utils.findRequiredViewAsType(source, R.id.tv_item7, "field 'tvItem7'", TextView.class);
		target.tvItem8 = Utils.findRequiredViewAsType(source, R.id.tv_item8, "field 'tvItem8'", TextView.class);
		target.tvItem9 = Utils.findRequiredViewAsType(source, R.id.tv_item9, "field 'tvItem9'", TextView.class);
		target.spItem11 = Utils.findRequiredViewAsType(source, R.id.sp_item11, "field 'spItem11'", Spinner.class);
		// Found as a plain view first, then cast for the field, so the same view object both fills
		// btSave and gets the listener.
		view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
		target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
		view2131230820 = view;
		// Clicks pass through DebouncingOnClickListener, which drops further clicks until its
		// reset runs on the main thread, so a double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
		target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
		view2131230787 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
		// Bound only for its click; the activity keeps no field for this view.
		view = Utils.findRequiredView(source, R.id.st_join, "method 'onViewClicked'");
		view2131231313 = view;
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
		StorageActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so any later unbind call fails the check above.
		this.target = null;

		target.tvTitleHeader = null;
		target.st_re_no = null;
		target.tvItem1 = null;
		target.tvItem2 = null;
		target.tvItem3 = null;
		target.tvItem4 = null;
		target.tvItem5 = null;
		target.tvItem6 = null;
		target.tvItem7 = null;
		target.tvItem8 = null;
		target.tvItem9 = null;
		target.spItem11 = null;
		target.btSave = null;
		target.btCancel = null;
		target.ll_info = null;

		// Removing the listeners stops these views from keeping the activity reachable through the
		// click callbacks after unbinding.
		view2131230820.setOnClickListener(null);
		view2131230820 = null;
		view2131230787.setOnClickListener(null);
		view2131230787 = null;
		view2131231313.setOnClickListener(null);
		view2131231313 = null;
	}
}
