/*
 * Lets the user pick or type a server host and saves it as the first entry of a JSON string list
 * kept through SPUtils under Constant.HOST. initData loads that list, shows its head as the
 * current host, and fills sp2 with the saved entries behind a placeholder; choosing one copies its
 * part after "//" into etIp. Spinner sp supplies a prefix that save joins to the typed text.
 * Saving puts the new entry first, caps the list at five, persists it, then after a 1.5 s pause
 * calls ActivityUtil.finishAll and exits the process.
 */
package com.calvetor.lingpao.view;

import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.util.Tools;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UpUrlActivity extends BaseActivity {
    @BindView(R.id.tv_curr_ip)
    TextView tvCurrIp;
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.sp2)
    Spinner sp2;
    @BindView(R.id.sp)
    Spinner sp;
    /**
     * Prefix taken from sp's selected item; the saved entry is this string followed directly by
     * the typed address.
     */
    private String ip;

    /**
     * Saved hosts, newest first; initData replaces this with the stored list when one exists, and
     * save keeps it to at most five entries.
     */
    private ArrayList<String> urls =new ArrayList<>();

    @Override
    protected void initView() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);//设置返回键可用
            actionBar.setTitle("修改IP");
        }

    }

    @Override
    protected void initData() {
        // The stored value is a JSON array of strings; the empty default means nothing has been
        // saved yet.
        String urlString = SPUtils.get(mContext, Constant.HOST, "");
        if (!Tools.isNullAndEmpty(urlString)){
            urls = JsonUtils.gson.fromJson(urlString, new TypeToken<List<String>>() {
            }.getType());
            // Index 0 is the newest host, because save always inserts at the front.
            tvCurrIp.setText(urls.get(0));

            final ArrayList<String> urls2 = new ArrayList<>();
            // Position 0 holds a placeholder that the sp2 listener ignores, so the spinner's
            // initial selection does not overwrite etIp.
            urls2.add("请选择");
            urls2.addAll(urls);

            CommonAdapter<String> commonAdapter =
                    new CommonAdapter<String>(mContext, R.layout.spinner_item, urls2) {
                        @Override
                        protected void convert(ViewHolder holder, String item, int position) {
                            holder.setText(R.id.tv_text1, item);
                        }
                    };

            sp2.setAdapter(commonAdapter);

        }else {
            tvCurrIp.setText(HttpUtils.CURR_HOST);
        }

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ip = (String) sp.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = (String) sp2.getItemAtPosition(position);
                if (!s.equals("请选择")){
                    etIp.setText(s.split("//")[1]);
                    etIp.setSelection(s.split("//")[1].length());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }




    @OnClick(R.id.bt_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Shadows the field: the local is the typed text, while this.ip below is the
                // prefix from sp.
                String ip = etIp.getText().toString();
                if (!TextUtils.isEmpty(ip)) {
                    // Rejects input containing "http", since the scheme is expected to come from
                    // sp's prefix.
                    if (ip.contains("http")){
                        showToast("无需重复填写http，直接填写ip即可！");
                        return;
                    }
                    // Newest entry goes first; if the list now holds six, index 5 (the oldest) is
                    // dropped, keeping the five-entry cap. Entries are not checked for duplicates,
                    // so resaving a host adds it again.
                    urls.add(0,this.ip+ip);
                    if (urls.size()>5){
                        urls.remove(5);
                    }
                    // 保存ip
                    SPUtils.put(mContext, Constant.HOST, JsonUtils.toStrings(urls));
                    showToast("保存成功");
                    // Sleeps 1.5 s on a background thread so the UI thread stays free to show the
                    // toast, then finishes activities through ActivityUtil and ends the process.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            ActivityUtil.finishAll();
                            System.exit(0);
                        }
                    }).start();
                } else {
                    showToast("请输入ip地址！");
                }
                break;
        }
    }

    /**
     * 设置ToolBar的返回键的逻辑
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initView closes only this screen.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 设置布局
     */
    @Override
    protected int setLayoutResID() {
        return R.layout.activity_updata_passwd;
    }
}
