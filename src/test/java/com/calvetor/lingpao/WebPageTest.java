/*
 * Exercises the web page screen opened from the home menu. open builds the home screen from the
 * MENUS list, lays out its RecyclerView so that view holders exist, taps an entry and builds the
 * page screen from the intent it starts. The loaded address joins the host without its port, a
 * path chosen by the entry, user values from preferences and the full server address as apiUrl.
 * fetch requests that address from the scripted server after putting the port back. Other tests
 * cover a host with no port separator and the page's file chooser backed by gallery and camera.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.calvetor.lingpao.entity.Logininfo;
import com.calvetor.lingpao.jgmom.WangYejzActivity;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import wms.WmsServer;

/** Web pages: a Webpage menu entry loads the server's page for the logged-in user in the web view. */
public class WebPageTest extends WmsTest {

    /**
     * Two web entries; positions 0 and 1 follow this order.
     */
    private static final String MENUS = "{\"menus\":[{\"resourceEn\":\"Webpage1\",\"resourceCn\":\"物料呼叫\"},"
            + "{\"resourceEn\":\"Webpage6\",\"resourceCn\":\"审批历史\"}]}";

    /** Taps the home menu's entry at position (menus as the login answer lists them) and starts the screen it opens. */
    private WangYejzActivity open(int position) {
        Bundle bundle = new Bundle();
        // The menus are copied into an ArrayList so they can go into the bundle as a serializable
        // under "data".
        bundle.putSerializable("data", new ArrayList<>(JsonUtils.toObject(MENUS, Logininfo.class).getMenus()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtras(bundle)).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        rv.measure(0, 0);
        // Robolectric does no layout by itself, and without this measure and layout
        // findViewHolderForAdapterPosition would find no holder.
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.hm_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(WangYejzActivity.class, next).setup().get();
    }

    private static String loaded(Activity page) {
        // The URL last given to the WebView, or null when nothing was loaded.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** Asks the stand-in for the loaded address, as the web view does (the page base keeps scheme and host only). */
    private String fetch(String address) throws Exception {
        // The page address keeps only scheme and host, so the scripted server's port is put back
        // before the request.
        HttpUrl url = HttpUrl.get(address).newBuilder().port(HttpUrl.get(server.url()).port()).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void menuEntryLoadsTheServerPageForTheUser() throws Exception {
        // userName is matched as full name with the user name in brackets (金[kim]), and userId as
        // the stored id 7.
        server.answers("{\"GET /agv/AGVService/MaterialCall_H5\":[{\"when\":{\"userName\":\"金[kim]\"},\"body\":\"<html>物料呼叫页</html>\"}],"
                + "\"GET /Device/DeviceWorkFlowN/MyApproveHistoryN\":[{\"when\":{\"userId\":\"7\"},\"body\":\"<html>审批历史页</html>\"}]}");
        SPUtils.put(RuntimeEnvironment.getApplication(), "full_name1", "金");
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_name1", "kim");
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "7");
        WangYejzActivity call = open(0);
        assertEquals("物料呼叫", ((TextView) call.findViewById(R.id.tv_title_header)).getText().toString());
        String base = "http://" + HttpUrl.get(server.url()).host();
        assertEquals(base + "/agv/AGVService/MaterialCall_H5?userName=金[kim]&apiUrl=" + server.url(), loaded(call));
        assertEquals("<html>物料呼叫页</html>", fetch(loaded(call)));

        WangYejzActivity history = open(1);
        assertEquals("审批历史", ((TextView) history.findViewById(R.id.tv_title_header)).getText().toString());
        assertEquals(base + "/Device/DeviceWorkFlowN/MyApproveHistoryN?userId=7&apiUrl=" + server.url(), loaded(history));
        assertEquals("<html>审批历史页</html>", fetch(loaded(history)));
        WmsServer.Request sent = server.requests("/Device/DeviceWorkFlowN/MyApproveHistoryN").get(0);
        // apiUrl carries the full server address, port included.
        assertEquals(server.url(), sent.values.get("apiUrl"));
    }

    @Test
    public void hostWithoutPortSeparatorLoadsNoPage() {
        // HOST is static and shared, so it is saved here and restored in finally.
        String host = HttpUtils.HOST;
        // A host without a colon yields no page address; the toast ends with the host, and nothing
        // is loaded.
        HttpUtils.HOST = "127.0.0.1";
        try {
            Intent start = new Intent().putExtra("Title", "物料呼叫").putExtra("name", "1");
            WangYejzActivity page = Robolectric.buildActivity(WangYejzActivity.class, start).setup().get();
            assertEquals("你好，网页地址错误，请联系管理员127.0.0.1", ShadowToast.getTextOfLatestToast());
            assertNull(loaded(page));
        } finally {
            HttpUtils.HOST = host;
        }
    }

    @Test
    public void fileAskedForByThePageComesFromGalleryOrCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Intent start = new Intent().putExtra("Title", "设备报修").putExtra("name", "8");
        WangYejzActivity page = Robolectric.buildActivity(WangYejzActivity.class, start).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // A one-element holder lets the callback lambda store the URIs it receives.
        final Uri[][] given = new Uri[1][];

        // the page asks for a file: the chooser offers the gallery and the camera
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> given[0] = uris, null);
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(1, chooser.requestCode);
        Intent gallery = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        Parcelable[] cameras = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals("com.android.camera", ((Intent) cameras[0]).getComponent().getPackageName());

        Uri picture = Uri.parse("content://media/external/images/media/12");
        // In the gallery case the chosen URI comes back in the result data and reaches the page.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertArrayEquals(new Uri[]{picture}, given[0]);

        // the camera writes to the file it was given and returns no data
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> given[0] = uris, null);
        chooser = shadowOf(page).getNextStartedActivityForResult();
        // The camera intent carries the output URI, and that same URI is delivered when the camera
        // returns no data.
        Uri shot = ((Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{shot}, given[0]);
    }
}
