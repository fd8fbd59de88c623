/*
 * Builds the home screen: a three-column grid of menu entries taken from the launching intent,
 * where tapping an entry opens the screen its getResourceEn key maps to. initView reads the
 * serialized menu list and installs a grid layout manager whose measuring step caps the list at
 * the summed height of its rows. It then wires an adapter and click listener before setting the
 * adapter. The click handler compares the tapped entry's key against a fixed chain of string
 * constants and starts the matching activity with getResourceCn as "Title", plus an "mCode" or
 * "name" extra on many routes. The activity also registers itself in the static
 * ActivityUtil.activityList.
 */
package com.calvetor.lingpao.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.MenuRvAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.Logininfo;
import com.calvetor.lingpao.jgmom.AllocationInActivity;
import com.calvetor.lingpao.jgmom.AllocationOutActivity;
import com.calvetor.lingpao.jgmom.ApplUnActivity;
import com.calvetor.lingpao.jgmom.CallAGC1Activity;
import com.calvetor.lingpao.jgmom.CallAGCActivity;
import com.calvetor.lingpao.jgmom.EbulletinBoardActivity;
import com.calvetor.lingpao.jgmom.EbulletinUnboActivity;
import com.calvetor.lingpao.jgmom.FiniPrloadingActivity;
import com.calvetor.lingpao.jgmom.FinisPrde1Activity;
import com.calvetor.lingpao.jgmom.FurnitureActivity;
import com.calvetor.lingpao.jgmom.InteSortingActivity;
import com.calvetor.lingpao.jgmom.InvenKccxActivity;
import com.calvetor.lingpao.jgmom.InvenToexActivity;
import com.calvetor.lingpao.jgmom.InvenToryActivity;
import com.calvetor.lingpao.jgmom.LineEndgseActivity;
import com.calvetor.lingpao.jgmom.MaintainActivity;
import com.calvetor.lingpao.jgmom.OnSiteIns1Activity;
import com.calvetor.lingpao.jgmom.OnSiteInsActivity;
import com.calvetor.lingpao.jgmom.Receiving1Activity;
import com.calvetor.lingpao.jgmom.ReceivingActivity;
import com.calvetor.lingpao.jgmom.ShelfStorageActivity;
import com.calvetor.lingpao.jgmom.Spotcheck1Activity;
import com.calvetor.lingpao.jgmom.SpotcheckActivity;
import com.calvetor.lingpao.jgmom.StockPickingActivity;
import com.calvetor.lingpao.jgmom.StockPickingNew1Activity;
import com.calvetor.lingpao.jgmom.StockPickingNew2Activity;
import com.calvetor.lingpao.jgmom.StockPickingNew4Activity;
import com.calvetor.lingpao.jgmom.StockPickingNewActivity;
import com.calvetor.lingpao.jgmom.StockPickingNewgdActivity;
import com.calvetor.lingpao.jgmom.StockPickingNewjhqrActivity;
import com.calvetor.lingpao.jgmom.WangYejzActivity;
import com.calvetor.lingpao.util.ActivityUtil;

import java.util.ArrayList;

/**
 * The annotated fields below are filled by MainActivity_ViewBinding, which looks up each id in a
 * source view; they are null until that binding runs and again after unbind.
 */
public class MainActivity extends BaseActivity {
    /**
     * The menu grid: initView gives it its layout manager, then its adapter, and its own measured
     * size feeds the custom onMeasure.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Log tag used both for the incoming menu dump and for each tapped key.
     */
    private String TAG = "MainActivity";
    @BindView(R.id.main1)
    LinearLayout main1;
    /**
     * Header text view, set to a fixed title in initView while setLayoutResID asks for the
     * standard title bar to be hidden.
     */
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @Override
    protected void initView() {
        // Adds this instance to the shared static list in ActivityUtil; nothing in this class
        // removes it, so any pruning of that list happens elsewhere.
        ActivityUtil.activityList.add(this);
        tv_title_header.setText("首页");
        // The launching intent must carry extras holding an ArrayList of Logininfo.MenusBean under
        // the key "data"; if the extras or that entry are absent, bundle or mData is null and the
        // calls below throw NullPointerException.
        Bundle bundle = getIntent().getExtras();
        ArrayList<Logininfo.MenusBean> mData = (ArrayList<Logininfo.MenusBean>) bundle.getSerializable("data");
        // ArrayList.toString calls each entry's toString, so every menu entry goes to the log on
        // each start.
        Log.i(TAG, "initView:" + mData.toString());

        // Three spans per row, so item i sits in row i / 3 and column i % 3; the onMeasure
        // override relies on that layout to pick one item per row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // The standard measure runs first so that rv's measured width and height are
                // available; the width is kept as is and the height becomes the ceiling for the
                // sum below.
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                int width = rv.getMeasuredWidth();
                int height = rv.getMeasuredHeight();
                // Sum the heights of the first item in each row, capped at the measured height
                int hei = 0;
                // Visits every adapter position but measures only the first item of each row (i %
                // 3 == 0) while the running total is still below the ceiling. Example: 7 items,
                // each 100 px tall with 5 px top and bottom margins, ceiling 1000: rows at 0, 3
                // and 6 add 110 each, so hei = 330 and the final height is 330. With a ceiling of
                // 200: after positions 0 and 3, hei = 220, position 6 is skipped and min gives
                // 200. With no items hei stays 0 and the list measures zero tall.
                for (int i = 0, count = state.getItemCount(); i < count; i++) {
                    // Each position is bound through the adapter here, including those that are
                    // not measured.
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        // The check comes before the addition, so the total can overshoot the
                        // ceiling by one row; Math.min at the end trims that overshoot.
                        if (hei < height && i % 3 == 0) {
                            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                            // Measures the child against the RecyclerView's whole width and height
                            // specs minus padding, using the child's own layout params rather than
                            // a single column's width. The row's height is taken from this one
                            // item only, so taller items in the other columns of that row are not
                            // counted.
                            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                                    ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height));
                            hei += (view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin);
                        }
                        // Every fetched view goes back to the recycler, measured or not, so it can
                        // be reused when the grid lays out.
                        recycler.recycleView(view);
                    }
                }
                // Keeps the full measured width and reports the smaller of the measured height and
                // the summed row heights. A short menu therefore shrinks to its rows, while a long
                // one stops at the available space.
                setMeasuredDimension(width, Math.min(height, hei));


            }
        });
        // Builds the adapter over the menu list from the intent. The click callback hands back the
        // tapped entry itself, and only its getResourceEn and getResourceCn values are used for
        // routing.
        MenuRvAdapter mMenuRvAdapter = new MenuRvAdapter(mData, mContext);
        // Routes a tap by exact, case-sensitive equals on getResourceEn against each constant in
        // turn. The first equal key wins, and a key matching none starts nothing. A null key
        // throws at the first equals call. Every route passes getResourceCn as "Title"; the extras
        // after that differ per target.
        mMenuRvAdapter.setOnItemClickLitener(new MenuRvAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Logininfo.MenusBean menusBean) {
                // Logs at error level on every tap, whether or not a branch matches.
                Log.e(TAG, "onItemClick: " + menusBean.getResourceEn());
                // From here through Replenishment_on, each branch adds an "mCode" string next to
                // "Title", except the Webpage keys. Most routes send "1"; the value differs only
                // on the branches noted below.
                if (menusBean.getResourceEn().equals("receipt")) {
                    Intent intent = new Intent(MainActivity.this, ReceivingActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("externalexamination")) {
                    Intent intent = new Intent(MainActivity.this, Receiving1Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "2");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("added")) {
                    Intent intent = new Intent(MainActivity.this, ShelfStorageActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("picking")) {
                    Intent intent = new Intent(MainActivity.this, StockPickingActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("line")) {
                    Intent intent = new Intent(MainActivity.this, LineEndgseActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("kanbanscan")) {//看板
                    Intent intent = new Intent(MainActivity.this, EbulletinBoardActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("Ekanbjb")) {//看板绑定
                    Intent intent = new Intent(MainActivity.this, EbulletinUnboActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("Fiprdel")) {//成品发货
                    Intent intent = new Intent(MainActivity.this, FinisPrde1Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("epicking")) {//新拣货
                    Intent intent = new Intent(MainActivity.this, StockPickingNewActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("epickingssij")) {//新拣货上线签收
                    Intent intent = new Intent(MainActivity.this, StockPickingNewgdActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("elinereceive")) {//新拣货上线领料
                    Intent intent = new Intent(MainActivity.this, StockPickingNew1Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("Inventory")) {//盘点
                    Intent intent = new Intent(MainActivity.this, InvenToryActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("Drawing")) {//提货
                    Intent intent = new Intent(MainActivity.this, InvenToryActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "2");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("Review")) {//复盘
                    Intent intent = new Intent(MainActivity.this, InvenToexActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "2");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("StockQu")) {//库存
                    Intent intent = new Intent(MainActivity.this, InvenKccxActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("Matpreppic")) {//料箱上架
                    Intent intent = new Intent(MainActivity.this, StockPickingNew2Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("allocationuot")) {
                    Intent intent = new Intent(MainActivity.this, AllocationOutActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("allocationin")) {
                    Intent intent = new Intent(MainActivity.this, AllocationInActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("Linereceiving")) {//一键领料
                    Intent intent = new Intent(MainActivity.this, StockPickingNew4Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("ApplianceBinding")) {//机器绑定
                    Intent intent = new Intent(MainActivity.this, ApplUnActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("CallAGV")) {
                    Intent intent = new Intent(MainActivity.this, CallAGCActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("PickingBoardBd")) {//礼品板绑定
                    Intent intent = new Intent(MainActivity.this, CallAGC1Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("PickingBoardDh")) {//礼品板调回
                    Intent intent = new Intent(MainActivity.this, CallAGC1Activity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "2");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("PickingConfirm")) {
                    Intent intent = new Intent(MainActivity.this, StockPickingNewjhqrActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("InteSorting")) {//内部分拣确认
                    Intent intent = new Intent(MainActivity.this, InteSortingActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("FiniPrloading")) {//成品装车
                    Intent intent = new Intent(MainActivity.this, FiniPrloadingActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("OnFurnitureActivity")) {//现场备齐上线
                    Intent intent = new Intent(MainActivity.this, FurnitureActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "2");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("SpotcheckActivity1")) {//半成品退料过账
                    Intent intent = new Intent(MainActivity.this, Spotcheck1Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("SpotcheckActivity")) {//抽检
                    Intent intent = new Intent(MainActivity.this, SpotcheckActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("OnSiteInsActivity1")) {//现场入库
                    Intent intent = new Intent(MainActivity.this, OnSiteIns1Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("OnSiteInsActivity")) {
                    Intent intent = new Intent(MainActivity.this, OnSiteInsActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("MaintainActivity")) {//保养
                    Intent intent = new Intent(MainActivity.this, MaintainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("FaultRepairActivity")) {//故障维修
                    // Second of the three keys that reuse StockPickingNew2Activity with mCode "1".
                    Intent intent = new Intent(MainActivity.this, StockPickingNew2Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("DefectRepairActivity")) {//不良返修
                    // Third key that builds the identical StockPickingNew2Activity intent.
                    Intent intent = new Intent(MainActivity.this, StockPickingNew2Activity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("Webpage1")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("Webpage2")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "2");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage3")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "3");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage4")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "4");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage5")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "5");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage6")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "6");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage7")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "7");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage8")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "8");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage9")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "9");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage10")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "10");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage11")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "11");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage12")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "12");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage13")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "13");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Webpage14")) {
                    Intent intent = new Intent(MainActivity.this, WangYejzActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("name", "14");
                    startActivity(intent);
                }else if (menusBean.getResourceEn().equals("Replenishment_on")) {//现场存补
                    // This is the last route that sends mCode; from stock onward each branch
                    // passes Title only. ReplenisOnActivity and the targets below are not
                    // imported, so the compiler resolves them in this class's own package.
                    Intent intent = new Intent(MainActivity.this, ReplenisOnActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("Title", menusBean.getResourceCn());
                    intent.putExtra("mCode", "1");
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("stock")) {
                    Intent intent = new Intent(MainActivity.this, StockActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("stockfreeze")) {
                    Intent intent = new Intent(MainActivity.this, StockFreezeActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("stockunfreeze")) {
                    Intent intent = new Intent(MainActivity.this, StockUnFreezeActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("qualitystatuschange")) {
                    Intent intent = new Intent(MainActivity.this, QualityChangeActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("stockmovement")) {
                    Intent intent = new Intent(MainActivity.this, StockMoveActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("cyproduct")) {
                    Intent intent = new Intent(MainActivity.this, CyProductActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("asnwholeinwhole")) {
                    Intent intent = new Intent(MainActivity.this, WholeActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("stampingfinishedproductstorage")) {
                    Intent intent = new Intent(MainActivity.this, StorageActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("tranforin")) {
                    Intent intent = new Intent(MainActivity.this, TranIActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("tranforout")) {
                    Intent intent = new Intent(MainActivity.this, TranOActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("box")) {
                    Intent intent = new Intent(MainActivity.this, BoxActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("check")) {
                    Intent intent = new Intent(MainActivity.this, CheckActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("linequery")) {
                    Intent intent = new Intent(MainActivity.this, LineQueryActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("carinbound")) {
                    Intent intent = new Intent(MainActivity.this, CarInboundActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("VMI_RECEIVE")) {
                    Intent intent = new Intent(MainActivity.this, VIMReceiptActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("VMI_CHECK")) {
                    Intent intent = new Intent(MainActivity.this, VMICheckActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("VMI_UPSTORAGE")) {
                    Intent intent = new Intent(MainActivity.this, VIMPutAwayActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("VMI_STORAGE_SEND")) {
                    Intent intent = new Intent(MainActivity.this, VMIDeliveryActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("VMI_SCAN_PULL")) {
                    Intent intent = new Intent(MainActivity.this, SacnTransfersActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("WHM_STOCK_FB")) {
                    Intent intent = new Intent(MainActivity.this, HUFbActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("WHM_STOCK_HB")) {
                    Intent intent = new Intent(MainActivity.this, HUHbActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("externalexamination1")) {
                    Intent intent = new Intent(MainActivity.this, ExtenalActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("receipt1")) {
                    Intent intent = new Intent(MainActivity.this, ReceiptActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                } else if (menusBean.getResourceEn().equals("line1")) {
                    Intent intent = new Intent(MainActivity.this, LineActivity.class);
                    intent.putExtra("Title", menusBean.getResourceCn());
                    startActivity(intent);
                }
            }
        });
        // The adapter is attached last, after the layout manager and listener, so the first layout
        // already uses the capped-height measuring and taps are routed from the start.
        rv.setAdapter(mMenuRvAdapter);
    }

    /**
     * Nothing to load here; all setup in this class happens in initView from the intent data.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResID() {
        // Flags the base activity to hide its title bar before the layout id is returned; this
        // screen's own tv_title_header carries the title instead.
        isHideTitleBar(true);
        return R.layout.activity_main;
    }
}
