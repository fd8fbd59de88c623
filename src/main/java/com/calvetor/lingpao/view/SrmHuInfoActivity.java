/*
 * Screen for receiving directly supplied parts. It takes a list of receipt rows back from a second
 * screen and shows them in a two-part table whose left and right lists share one data list. The
 * user can edit each row's received quantity in a popup, and the whole table is posted to the
 * server in one request. Rows arrive only through onActivityResult, after the bt_hu button starts
 * HUSrmInfoActivity with request code 100. That same call creates both adapters, so the popup save
 * and a successful submit rely on it having run. zgHuinfos is the single list that both adapters
 * and the network callbacks read and clear.
 */
package com.calvetor.lingpao.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.adapter.SrmHuInfoLeftAdapter;
import com.calvetor.lingpao.adapter.SrmHuinfoRightAdapter;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.entity.WholeReBean;
import com.calvetor.lingpao.entity.ZgHuinfo;
import com.calvetor.lingpao.extra.MyListView;
import com.calvetor.lingpao.extra.MySyncHorizontalScrollView;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class SrmHuInfoActivity extends BaseActivity {

    /**
     * Login name read in initData, empty when none is stored; it goes into every WholeReBean and
     * into the submit query string.
     */
    private String userName;
    /**
     * Sheet number taken from reNo at submit time and put in the query string.
     */
    private String sheetNo;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    @BindView(R.id.re_no)
    EditText reNo;
    @BindView(R.id.re_button_whole)
    Button reButtonWhole;
    @BindView(R.id.re_button_whole_re)
    Button reButtonWholeRe;
    @BindView(R.id.rightTitleHorscrollView)
    MySyncHorizontalScrollView rightTitleHorscrollView;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    @BindView(R.id.contentListViewLeft)
    MyListView contentListViewLeft;
    @BindView(R.id.contentListViewRight)
    MyListView contentListViewRight;
    @BindView(R.id.rightContentHorscrollView)
    MySyncHorizontalScrollView rightContentHorscrollView;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentScrollView)
    ScrollView contentScrollView;
    @BindView(R.id.receipt)
    LinearLayout receipt;
    @BindView(R.id.bt_hu)
    Button bt_hu;

    /**
     * Both adapters are null until onActivityResult builds them around zgHuinfos; onError checks
     * them before notifying.
     */
    private SrmHuInfoLeftAdapter leftAdapter;
    private SrmHuinfoRightAdapter rightAdapter;

    /**
     * Shared backing list: both adapters are built on this same instance, so editing or clearing
     * it and calling notifyDataSetChanged updates both halves of the table.
     */
    private List<ZgHuinfo.DataBean> zgHuinfos =new ArrayList<>();

    @Override
    protected int setLayoutResID() {
        ActivityUtil.activityList.add(this);
        isHideTitleBar(true);
        return R.layout.activity_srm_hu;

    }

    @Override
    protected void initView() {

        tv_title_header.setText("直供件收货");

        // Each scroll view is registered with the other, in both directions, so the title row and
        // the content rows stay linked whichever one the user scrolls.
        rightTitleHorscrollView.setmSyncView(rightContentHorscrollView);
        rightContentHorscrollView.setmSyncView(rightTitleHorscrollView);

        // The watcher only logs positions; typing a sheet number changes nothing else until
        // wholeRe reads the field.
        reNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("SrmHuInfoActivity","onTextChanged s: " +" start:" + start + " before:" + before + " count:" + count);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    //收货信息
    private void shouReceiptInfo(final ZgHuinfo.DataBean dataBean){
        // Builds a popup for one row, with read-only fields from the bean and an editable received
        // quantity in item3; inflating with a null parent leaves sizing to the PopupWindow width
        // and height below.
        View contentView= LayoutInflater.from(mContext).inflate(R.layout.popup_receipt_info,null);
        TextView item1 = (TextView)contentView.findViewById(R.id.tv_item1);
        TextView item2 = (TextView)contentView.findViewById(R.id.tv_item2);
        final EditText item3 = (EditText)contentView.findViewById(R.id.et_item3);
        TextView item4 = (TextView)contentView.findViewById(R.id.tv_item4);
        TextView item5 = (TextView)contentView.findViewById(R.id.tv_item5);
        TextView item6 = (TextView)contentView.findViewById(R.id.tv_item6);
        TextView item7 = (TextView)contentView.findViewById(R.id.tv_item7);
        TextView item8 = (TextView)contentView.findViewById(R.id.tv_item8);
        Button bt_save = (Button)contentView.findViewById(R.id.bt_save);
        Button bt_cancel = (Button)contentView.findViewById(R.id.bt_cancel);
        item1.setText(dataBean.getPartNo());
        item2.setText(dataBean.getSupplNo());
        item3.setText(dataBean.getReceiveQty());
        // Puts the cursor after the existing quantity, so typing appends instead of inserting at
        // the start.
        item3.setSelection(dataBean.getReceiveQty().length());
        item4.setText(dataBean.getLineNo());
        item5.setText(dataBean.getBatchNo());
        item6.setText(dataBean.getPartName());
        item7.setText(dataBean.getSupplName());
        item8.setText(dataBean.getReqQty());

        Utils.setEditTextPoint(item3);

        final PopupWindow pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setFocusable(true) lets the popup take keyboard
        // input for item3 and be dismissed by a touch outside it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.popupwindow_admin);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //需要做个验证
                //1、输入不能大于需求数量

                String strReceiveQty = item3.getText().toString().trim();
                // Here receiveQty holds the required quantity (getReqQty) and serves as the upper
                // limit for the entry.
                Double receiveQty = Double.valueOf(dataBean.getReqQty());
                Double receiveQtyDou = Double.valueOf(0);
                // Clamps the entry into the range 0 to required: with a required quantity of 10,
                // empty input or -3 gives 0.0, 12 gives 10.0, and 7.5 stays 7.5.
                if ("".equals(strReceiveQty)){
                    receiveQtyDou = 0.0;
                }else {
                    receiveQtyDou = Double.valueOf(strReceiveQty);
                    if (receiveQtyDou <= 0 ){
                        receiveQtyDou = 0.0;
                    }else if (receiveQtyDou > receiveQty){
                        receiveQtyDou = receiveQty;
                    }
                }
                // Written back as text through Double concatenation, so an entry of 7 becomes
                // "7.0"; this string is what wholeRe later sends for the row.
                dataBean.setReceiveQty(receiveQtyDou+"");
                // Sets the row's save flag to 1 and redraws the right list, which reads the same
                // bean.
                dataBean.setIsSave(1);
                rightAdapter.notifyDataSetChanged();

                pop.dismiss();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the bean untouched; only Save writes back to it.
                pop.dismiss();
            }
        });

    }

    @Override
    protected void initData() {

        userName =(String)SPUtils.get(mContext, Constant.USERNAME,"");

    }


    @OnClick({R.id.re_button_whole,R.id.re_button_whole_re,R.id.bt_hu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This button has no action in this switch.
            case R.id.re_button_whole:

                break;
            case R.id.re_button_whole_re:

                wholeRe();

                break;
            case R.id.bt_hu:

                Intent intent = new Intent(SrmHuInfoActivity.this,HUSrmInfoActivity.class);
                // Request code 100 is matched in onActivityResult, together with result code 101,
                // to load rows.
                startActivityForResult(intent,100);

                break;
        }
    }


    /**
     * Submits the whole table in one POST, with one WholeReBean per row carrying the user, sheet
     * number, row id and current received quantity. The beans are serialized as a JSON array body,
     * and sheetNo and userName are also sent in the query string. The method stops with a toast
     * when the list is empty or the sheet field is blank.
     */
    private void wholeRe(){

        sheetNo = reNo.getText().toString().trim();

        if ((zgHuinfos == null || zgHuinfos.size() ==0) || "".equals(sheetNo)){
            Utils.showToast(mContext,"没有数据");
            return;
        }
        // The loading dialog is dismissed on both outcomes: in onError and in the finally block of
        // onResponse.
        loadingDialog.show("请稍后...");

        List<WholeReBean> list = new ArrayList<WholeReBean>();

        // Every row is sent, including rows never edited in the popup, each with whatever
        // receiveQty it currently holds.
        for (int i = 0;i < zgHuinfos.size();i++){

            WholeReBean wholeReBean = new WholeReBean();
            wholeReBean.setUserName(userName);
            wholeReBean.setSheetNo(sheetNo);
            wholeReBean.setTtSheetJitPartId(zgHuinfos.get(i).getSheetJitPartId());
            wholeReBean.setReceiveQty(zgHuinfos.get(i).getReceiveQty());

            list.add(wholeReBean);
        }

        Log.i("SrmHuInfoActivity","wholeRe url:" + HttpUtils.url_whole_re +"?sheetNo=" + sheetNo );
        Log.i("SrmHuInfoActivity","wholeRe 参数:" + JsonUtils.toStrings(list));

        OkHttpUtils.postString()
                .url(HttpUtils.url_whole_re + "?sheetNo="+sheetNo + "&userName="+userName)
                .content(JsonUtils.toStrings(list))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("SrmHuInfoActivity","onError:" + e.getMessage());
                        // On a network failure the sheet field and the table are both cleared, so
                        // the rows must be loaded again from the second screen.
                        loadingDialog.dismiss();
                        reNo.setText("");
                        // The guard covers the case where no result has arrived yet and the
                        // adapters are still null.
                        if(leftAdapter != null &&  rightAdapter!= null && zgHuinfos.size()>0){
                            zgHuinfos.clear();

                            leftAdapter.notifyDataSetChanged();
                            rightAdapter.notifyDataSetChanged();
                        }

                        Utils.showToast(mContext,mContext.getResources().getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.i("SrmHuInfoActivity","onResponse:" + s);
                        try {
                            // Expects a JSON object with a boolean Success and, on failure, a
                            // string Msg; a parse failure is only printed and leaves the table as
                            // it was.
                            JSONObject jsonObject = new JSONObject(s);
                            Boolean isSuccess =false;
                            isSuccess = jsonObject.getBoolean("Success");

                            if (isSuccess){
                                Utils.showToast(mContext,"收货成功");
                                //扫码信息清空
                                reNo.setText("");
                                // Clearing the shared list empties both halves once the two notify
                                // calls run.
                                zgHuinfos.clear();

                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();

                            }else {
                                String msg = jsonObject.getString("Msg");
                                Utils.showToast(mContext,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }finally {
                            // Runs for success, server refusal and parse errors alike.
                            loadingDialog.dismiss();
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("SrmHuInfoActivity","onActivityResult:" + requestCode);
        Log.i("SrmHuInfoActivity","onActivityResult:" + resultCode);
        // Only request 100 with result 101 loads rows; any other result is ignored.
        if (requestCode == 100 && resultCode == 101){

            if (data != null) {
                // Rows come back as a Serializable list under the key zgHuinfo.
                List<ZgHuinfo.DataBean> huinfo = (List<ZgHuinfo.DataBean>) data.getExtras().getSerializable("zgHuinfo");
                Log.i("SrmHuInfoActivity","onActivityResult:" +huinfo.toString());

                if (huinfo != null){

                    // Appended to any rows already present, so a second pick adds to the table
                    // instead of replacing it.
                    zgHuinfos.addAll(huinfo);

                    // The sheet field is filled from the first row's number, which wholeRe later
                    // reads as sheetNo.
                    reNo.setText(zgHuinfos.get(0).getNo());
                    // New adapters are built on each result, both over the same list instance.
                    leftAdapter = new SrmHuInfoLeftAdapter(mContext,0,zgHuinfos);
                    contentListViewLeft.setAdapter(leftAdapter);

                    rightAdapter = new SrmHuinfoRightAdapter(mContext,0,zgHuinfos);
                    contentListViewRight.setAdapter(rightAdapter);


                    // One listener serves both lists, so a tap in either half highlights the same
                    // index on both sides and opens the popup for that row.
                    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            leftAdapter.selectedPosition(i);
                            rightAdapter.selectedPosition(i);

                            //弹框，让用户填写该项目收货信息
                            shouReceiptInfo(zgHuinfos.get(i));

                        }
                    };

                    contentListViewLeft.setOnItemClickListener(itemClickListener);

                    contentListViewRight.setOnItemClickListener(itemClickListener);

                }
            }


        }

    }
}
