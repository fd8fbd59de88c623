/*
 * A screen with part-number and number input fields and a query button whose click calls query().
 * The options menu adds one "排序" action-bar item.
 */
package com.calvetor.lingpao.view;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.util.ActivityUtil;

/**
 * 排序查询
 *
 */
public class SortQueryActivity extends Activity {
	
	private EditText partNo, pNo;
	private Button query;
	private Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sortquery);
		ActivityUtil.activityList.add(this);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		mContext = this;
		// Must follow setContentView, since the lookups in initCompont need the inflated layout,
		// and must precede init, which sets a listener on query.
		initCompont();
		init();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
		// Group 0, item id 0, order 0; shown in the action bar when there is room, else in the
		// overflow menu.
		menu.add(0, 0, 0, "排序").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
	
	/**
	 * 初始化控件
	 */
	private void initCompont(){
		partNo = (EditText) findViewById(R.id.sq_partNo);
		pNo = (EditText) findViewById(R.id.sq_no);
		query = (Button) findViewById(R.id.sq_query);
	}
	
	/**
	 * 设置监听
	 */
	private void init(){
		query.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				query();
			}
		});
	}
	
	private void query(){
		
	}

}
