package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.entity.Logininfo;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.view.MainActivity;
import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import wms.WmsServer;

/** Base of the tests: the app points at the server stand-in, which starts with no answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class WmsTest {

    protected WmsServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        // Each test starts from an empty answer map and sets only the answers it needs.
        server = WmsServer.get();
        server.pointAppAt(RuntimeEnvironment.getApplication());
        server.answers("{}");
        // the storage permission that every screen asks for at its start is granted
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Lets ButterKnife's click debouncer re-enable clicks before the looper is reset for the next test. */
    @After
    public void idleMainLooper() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (OkHttp answers on its own thread), 5 s at most. */
    protected static void waitFor(BooleanSupplier done) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        // Returns quietly at the deadline, so the caller's own assertion has to catch a condition
        // that never held.
        long deadline = System.currentTimeMillis() + 5000;
        // Idling first runs work already posted, even when done holds at once.
        looper.idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Blocks for up to 50 ms waiting for a message posted from another thread; the idle
            // after it runs that message.
            looper.poll(50);
            looper.idle();
        }
    }

    /** The one intent that the home menu starts when its only entry, resourceEn, is tapped. */
    protected static Intent fromMenu(String resourceEn, String resourceCn) {
        ArrayList<Logininfo.MenusBean> menus = new ArrayList<>();
        // Both names are pasted into the JSON unescaped, so they must hold no quote or backslash.
        menus.add(JsonUtils.toObject("{\"resourceEn\":\"" + resourceEn + "\",\"resourceCn\":\"" + resourceCn + "\"}",
                Logininfo.MenusBean.class));
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", menus);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtras(bundle)).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        // Without a measure and a layout the RecyclerView binds no holders, and position 0 would
        // give null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hm_btn).performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertNull("started twice", Shadows.shadowOf(main).getNextStartedActivity());
        return started;
    }

    /**
     * Runs the main looper until no call of either HTTP client is under way and every answer has been
     * handled (an answer may start further calls, and two answers may come back in either order).
     */
    protected static void settle() {
        // Calls made through either client count, so both dispatchers are watched.
        Dispatcher okGo = OkGo.getOkHttpClient().dispatcher();
        Dispatcher okHttpUtils = OkHttpUtils.getOkHttpClient().dispatcher();
        BooleanSupplier quiet = () -> okGo.runningCallsCount() + okGo.queuedCallsCount()
                + okHttpUtils.runningCallsCount() + okHttpUtils.queuedCallsCount() == 0;
        do {
            waitFor(quiet);
            // A single idle runs the callbacks that were posted back just before the counts
            // dropped to zero. Those callbacks may start new calls, hence the loop.
            waitFor(() -> true);
        } while (!quiet.getAsBoolean());
    }

    /** The text of the TextView with that id. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int field, String text) {
        ((EditText) root.findViewById(field)).setText(text);
    }

    protected static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Waits until the latest toast is the given text, and asserts it. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // waitFor gives up silently after 5 s; this assertion turns a wrong or missing toast into
        // a failure that shows the latest one.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
