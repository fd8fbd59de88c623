/*
 * Sets up a screen with a hidden title bar that shows a title passed in by the caller and reads
 * the stored user name when its views are initialised. A click on the tv_saom view opens
 * ShelfStorageTestActivity for a result under request code 1. The mBoolean flag is checked and
 * cleared on each resume, and here it only chooses which log line is written. Most of the other
 * fields are declared but are not read in this class.
 */
package com.calvetor.lingpao.jgmom;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MubanActivity extends BaseActivity {

    @BindView(R.id.tv_title_header)
    TextView tv_title_header;
    private int iippoo;





    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();


    private EditText et_vin;
    private Button bt_qr_ck;
    private Button bt_qx_ck;
    private String sheetNo;

    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;

    private String userName;

    private MyPopUtil myPopUtil;

    private String TAG = "ReplenisOffActivity";

    private boolean mBoolean;
    private String mBoosiun= "";

    private String mCodesi = "";
    private int popos = 0;


    private String mCode = "";
    

    
    private String plantId = "";
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    
    private Map<String, String> paramsaa = new HashMap<>();

    @Override
    protected int setLayoutResID() {
        // Hides the title bar before handing back the layout resource id for this screen.
        isHideTitleBar(true);
        return R.layout.activity_muban_coll;
    }



    @Override
    protected void initView() {
        // Adds this activity to the shared static ActivityUtil.activityList, so the list keeps a
        // reference to it.
        ActivityUtil.activityList.add(this);

        Intent intent = getIntent();
        // Both extras are read as Serializable and cast to String: a missing extra gives null,
        // while a value of another type would throw ClassCastException.
        String title = (String) intent.getSerializableExtra("Title");
       mCode = (String) intent.getSerializableExtra("mCode");
        tv_title_header.setText(title);
        // Falls back to an empty string when no user name has been stored under Constant.USERNAME.
        userName = SPUtils.get(mContext, Constant.USERNAME, "");


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_saom:
                Intent intent_qr = new Intent(this, ShelfStorageTestActivity.class);
                // Request code 1 tags the reply when the scanner screen finishes.
                startActivityForResult(intent_qr, 1);
                break;



            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mBoolean works as a one-shot flag: it is cleared as soon as it is seen, so only the
        // first resume after it is set takes the refresh branch.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");


        } else {
            Log.e(TAG, "onResume: false 不刷新数据");

        }


    }


}
