/*
 * Shows one of several server web pages inside a WebView. The page is chosen from the "name"
 * extra, and the stored user identity and HttpUtils.HOST are passed to it as query parameters.
 * initView derives the server base from HttpUtils.HOST, builds the page URLs from it and installs
 * a chrome client that captures the page's file-chooser callbacks, then hands the chosen URL to
 * onSetUp, which configures and loads the WebView. A file request from the page stores its
 * callback, and take() opens a camera-or-gallery chooser. onActivityResult routes the outcome by
 * request code and SDK level to whichever callback is pending, then clears that callback.
 */
package com.calvetor.lingpao.jgmom;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.calvetor.lingpao.R;
import com.calvetor.lingpao.base.BaseActivity;
import com.calvetor.lingpao.bean.UsersAdapter;
import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.newadapter.PutStorageLeft5Adapter;
import com.calvetor.lingpao.newadapter.PutStorageRight13Adapter;
import com.calvetor.lingpao.util.ActivityUtil;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.MyPopUtil;
import com.calvetor.lingpao.util.SPUtils;
import com.shuhao.webchromeclient.FileChooserWebChromeClient;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WangYejzActivity extends BaseActivity {
    private String full_name1 = "";
    private String user_name1 = "";
    private String user_id;
    private List<PutStorageList.DataBean> jitCheckInfoData = new ArrayList<>();
    private List<Integer> intes = new ArrayList<>();
    private PopupWindow popwinPick;
    private PopupWindow popwinPick1;
    private PutStorageLeft5Adapter leftAdapter;
    private PutStorageRight13Adapter rightAdapter;
    private String TAG = "ReplenisOffActivity";
    private EditText et_vin;
    private Button bt_qr_ck;
    private MyPopUtil myPopUtil;
    private UsersAdapter mAdapter;
    private UsersAdapter mAdapter1;
    private String sheetNo;
    private String mBoosiun = "";
    private String mCodesi = "";
    private int iippoo;
    private int popos = 0;
    private String mCode = "";
    private Button bt_qx_ck;
    private String name = "";
    private String plantId1 = "";
    private String plantId2 = "";
    private String plantId3 = "";
    private String plantId4 = "";
    private Map<String, String> paramsaa = new HashMap<>();

    private WebView mWebView;
    /**
     * Scheme and host of HttpUtils.HOST with the port removed; it is the prefix of every mOuer
     * page URL.
     */
    private String mOuermubs = "";
    /**
     * Page URLs, filled in initView from mOuermubs and picked by the "name" extra.
     */
    private String mOuer1 = "";
    private String mOuer2 = "";
    private String mOuer3 = "";
    private String mOuer4 = "";
    private String mOuer5 = "";
    private String mOuer6 = "";
    private String mOuer7 = "";
    private String mOuer8 = "";
    private String mOuer9 = "";
    private String mOuer10 = "";
    private String mOuer11 = "";
    private String mOuer12 = "";
    private String mOuer13 = "";
    private String mOuer14 = "";
    /**
     * One-shot flag that onResume reads and resets.
     */
    private boolean mBoolean;
    @BindView(R.id.tv_title_header)
    TextView tv_title_header;

    /**
     * Single-Uri file callback stored by the openFileChooser variants; it is answered and set back
     * to null in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-Uri callback from onShowFileChooser; each delivery path sets it to null after
     * answering, so it is answered once per request.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Request code used by take(); the scan screen launched from onClick also returns under this
     * code.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private String userName;
    /**
     * File URI that take() gives camera apps as EXTRA_OUTPUT; it becomes the result when a camera
     * returns no data Uri.
     */
    private Uri imageUri;
    /**
     * Separate chooser client; results for its request code 10000 are passed back to it in
     * onActivityResult.
     */
    FileChooserWebChromeClient fileChooserWebChromeClient;
    /**
     * Request code whose results on API 21+ are parsed with FileChooserParams.parseResult.
     */
    public static final int REQUEST_SELECT_FILE = 100;




    @Override
    protected void initData() {

    }



    @Override
    protected int setLayoutResID() {
        // Hides the base class title bar; this screen writes its title into tv_title_header
        // instead.
        isHideTitleBar(true);
        return R.layout.activity_wangye_coll;
    }

    @Override
    protected void initView() {
        ActivityUtil.activityList.add(this);



        Intent intent = getIntent();
        String title = (String) intent.getSerializableExtra("Title");
        name = intent.getStringExtra("name");

        String mobus = HttpUtils.HOST;
        if (mobus.indexOf(":") != -1) {
            String host = HttpUtils.HOST;
            String[] split = host.split("\\:");
            Log.e(TAG, "initView: "+split[0]);
            Log.e(TAG, "initView: "+split[1]);
            Log.e(TAG, "initView: "+split[2]);
            mOuermubs = split[0] + ":" + split[1];
        }

        // Stops before any page URL is built when the derived base is all digits, and shows the
        // configured host in the toast.
        if (TextUtils.isDigitsOnly(mOuermubs)) {
            showToast("你好，网页地址错误，请联系管理员"+HttpUtils.HOST);
            return;
        }

        mOuer1 = mOuermubs + "/agv/AGVService/MaterialCall_H5";
        mOuer2 = mOuermubs + "/agv/AGVService/PointCall_H5";
        mOuer3 = mOuermubs + "/agv/AGVService/AreaCall_H5";
        mOuer4 = mOuermubs + "/agv/AGVService/AgvBind_H5";
        mOuer5 = mOuermubs + "/agv/AGVService/AgvUnbind_H5";
        mOuer6 = mOuermubs + "/Device/DeviceWorkFlowN/MyApproveHistoryN";
        mOuer7 = mOuermubs + "/Device/DeviceWorkFlowN/MyApprove";
        mOuer8 = mOuermubs + "/Device/DeviceWorkFlowN/DeviceRepair";
        mOuer9 = mOuermubs + "/AGV/AGVService/EkbBind_H5";
        mOuer10 = mOuermubs + "/Device/DeviceWorkFlowN/DeviceRepairSearch";
        mOuer11 = mOuermubs + "/AGV/AGVService/DeviceInOutRecord";
        mOuer12 = mOuermubs + "/agv/AGVService/PointCall2_H5";
        mOuer13 = mOuermubs + "/Material/TmLineStop/Index";
        mOuer14 = mOuermubs + "/Material/TmLineStop/lndex";

        //配置文件选择
        fileChooserWebChromeClient = FileChooserWebChromeClient.createBuild(new FileChooserWebChromeClient.ActivityCallBack() {
            @Override
            public void FileChooserBack(Intent intent) {
                // Starts the chooser under request code 10000, which onActivityResult forwards
                // back to this client.
                startActivityForResult(intent, 10000);
            }
        });

        // Reads the signed-in user from SPUtils; for example, a full_name1 of A and a user_name1
        // of b01 give a userName of A[b01].
        full_name1 = (String) SPUtils.get(mContext, "full_name1", "");
        user_name1 = (String) SPUtils.get(mContext, "user_name1", "");
        userName = full_name1 + "[" + user_name1 + "]";
        user_id = (String) SPUtils.get(mContext, "user_id", "");
        mWebView = findViewById(R.id.webview);

        // 网页中选择文件时打开拍照/相册选择
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Stores the callback and opens take(). Returning true tells the WebView that this
            // activity will answer the callback itself.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                uploadMessage = filePathCallback;
                take();
                Log.e(TAG, "onShowFileChooser1: ");
                return true;
            }

            // These overloads keep a single-Uri callback in mUploadMessage and open the same
            // chooser. They carry no @Override because they are not part of the public
            // WebChromeClient API.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                take();
                Log.e(TAG, "onShowFileChooser3: ");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                take();
                Log.e(TAG, "onShowFileChooser4: ");
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                take();
                Log.e(TAG, "onShowFileChooser2: ");
            }

        });


        // Names 6, 7, 8, 10 and 11 pass userId, and every other handled name passes userName; each
        // URL also adds apiUrl with the full HttpUtils.HOST. A missing or unmatched name loads
        // nothing and leaves the header text unchanged.
        if ("1".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer1 + "?userName=" + userName + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("2".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer2 + "?userName=" + userName + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("3".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer3 + "?userName=" + userName + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("4".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer4 + "?userName=" + userName + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("5".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer5 + "?userName=" + userName + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("6".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer6 + "?userId=" + user_id + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("7".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer7 + "?userId=" + user_id + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("8".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer8 + "?userId=" + user_id + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("9".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer9 + "?userName=" + userName + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("10".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer10 + "?userId=" + user_id + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("11".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer11 + "?userId=" + user_id + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("12".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer12 + "?userName=" + userName + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("13".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer13 + "?userName=" + userName + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        } else if ("14".equals(name)) {
            tv_title_header.setText(title);
            String s1 = mOuer13 + "?userName=" + userName + "&apiUrl=" + HttpUtils.HOST;
            Log.e(TAG, "initView: " + s1);
            onSetUp(s1);
        }
    }


    /**
     * Builds the camera-or-gallery chooser for a pending web file request. Each call makes a new
     * target IMG_<current millis>.jpg under Pictures/MyApp and replaces imageUri with it.
     */
    private void take() {
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        // Creates the folder on first use so that camera apps have a place to write the photo.
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        imageUri = Uri.fromFile(file);
        //可用的相机拍照 Intent
        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Adds one explicit capture intent per installed camera activity, each told to save into
        // imageUri. Because the camera writes to that file, it often returns no data Uri, which is
        // why the result handlers fall back to imageUri.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(i);
        }

        // The gallery pick is the chooser's main target and the camera intents are added as extra
        // entries, so a single dialog offers both.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));

        // Code 1 equals FILECHOOSER_RESULTCODE, the code onActivityResult routes to the file
        // callbacks.
        startActivityForResult(chooserIntent, 1);
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || uploadMessage == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == WangYejzActivity.this.RESULT_OK) {
            if (intent == null) {
                if (imageUri != null) {
                    results = new Uri[]{imageUri};
                }
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // The data string wins over ClipData: a single gallery pick that returns content
                // Uri X yields {X} even if ClipData held several items.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }

        }

        if (results != null) {
            uploadMessage.onReceiveValue(results);
            uploadMessage = null;
        } else {
            Uri[] uris = resultCode == RESULT_OK ? new Uri[]{imageUri} : null;
            uploadMessage.onReceiveValue(uris);
            uploadMessage = null;
        }
        return;
    }


    @Override
    public void onClick(View v) {
        // Only tv_saom is handled. The scan screen returns under request code 1, so its result
        // enters the file-chooser path in onActivityResult and is dropped when no file callback is
        // pending.
        switch (v.getId()) {
            case R.id.tv_saom:
                //扫描绑定
                Intent intent = new Intent(this, ShelfStorageTestActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resets the one-shot flag; both branches only log.
        if (mBoolean) {
            mBoolean = false;
            Log.e(TAG, "onResume: true 刷新数据");
        } else {
            Log.e(TAG, "onResume: false 不刷新数据");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 10000 goes to fileChooserWebChromeClient. On API 21+, code 100 is parsed and
        // answered, and other codes fall through. Below 21, code 1 is answered through
        // mUploadMessage and any other code shows a failure toast. The final block then handles
        // code 1 for whichever callback is still pending.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10000) {
            fileChooserWebChromeClient.getUploadMessage().onActivityResult(requestCode, resultCode, data);
            Log.e(TAG, "onActivityResult1: " + requestCode);
        }
//5.0+所使用的
        if (Build.VERSION.SDK_INT >= 21) {
            Log.e(TAG, "onActivityResult2: " + requestCode);
            if (requestCode == REQUEST_SELECT_FILE) {
                Log.e(TAG, "onActivityResult3: " + requestCode);
                if (uploadMessage == null) {
                    return;
                }
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage =null;

                return;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE){
            Log.e(TAG, "onActivityResult4: " + requestCode);
            if (null == mUploadMessage) {
                return;
            }

            // A cancel yields a null Uri, which the legacy callback accepts. A successful result
            // with no data Uri is a camera shot written to imageUri.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (result == null && resultCode == RESULT_OK) {
                result = imageUri;
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else {
            // Below API 21, every code other than 1 ends here, including 10000 after it has been
            // forwarded.
            Toast.makeText(getBaseContext(), "Failed to Upload Image",
                    Toast.LENGTH_LONG).show();
        }


        // On API 21+, request 1 is handled only by this block. A pending multi-Uri callback takes
        // priority and goes to onActivityResultAboveL.
        if (requestCode == FILECHOOSER_RESULTCODE || requestCode == FILECHOOSER_RESULTCODE) {
            Log.e(TAG, "onActivityResult5: " + requestCode);
            if (null == mUploadMessage && null == uploadMessage)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessage != null) {

                Log.e(TAG, "onActivityResult6: " + requestCode);
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                Log.e(TAG, "onActivityResult7: " + requestCode);
                Log.e("result", result + "");
                // Unlike the legacy branch above, a null result here, including a cancel, still
                // delivers imageUri.
                if (result == null) {
                    Log.e(TAG, "onActivityResult8: " + requestCode);
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                    Log.e("imageUri", imageUri + "");
                } else {
                    Log.e(TAG, "onActivityResult9: " + requestCode);
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }

    }


    //设置WebView
    @SuppressLint("SetJavaScriptEnabled")
    private void onSetUp(String url) {
        WebSettings webSettings = mWebView.getSettings();
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setSupportZoom(true);   //是否可以缩放，默认true
        webSettings.setBlockNetworkImage(false);//是否显示网络图像
        webSettings.setAllowFileAccess(true);//允许访问文件
        webSettings.setSupportMultipleWindows(false);//不支持多窗口
        webSettings.setSaveFormData(true);  //保存表单数据
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDatabaseEnabled(true);// 开启 Database storage API 功能
        webSettings.setGeolocationEnabled(true);// 开启定位
        webSettings.setDomStorageEnabled(true);//开启本地DOM存储
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //设置为true表示支持使用js打开新的窗口

        // Identifies the WebView to the server as desktop Firefox instead of its default mobile
        // user agent.
        String ua = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:54.0) Gecko/20100101 Firefox/54.0";
        webSettings.setUserAgentString(ua);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        webSettings.setPluginState(WebSettings.PluginState.ON);// 开启插件
        // Returning false makes the WebView follow every link itself, so navigation stays on this
        // screen rather than passing to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });


        try {
            // onPause and onResume are looked up and invoked by name. loadUrl is inside the same
            // try, so if either lookup or call throws, the error is only printed and the page is
            // never loaded.
            mWebView.getClass().getMethod("onPause")
                    .invoke(mWebView, (Object[]) null);
            mWebView.getClass().getMethod("onResume")
                    .invoke(mWebView, (Object[]) null);
            mWebView.loadUrl(url);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }


}
