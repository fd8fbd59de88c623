package com.calvetor.lingpao;

import android.Manifest;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.function.BooleanSupplier;

import wms.WmsServer;

/** Base of the tests: the app points at the server stand-in, which starts with no answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class WmsTest {

    protected WmsServer server;

    @Before
    public void pointAppAtServer() throws Exception {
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
        long deadline = System.currentTimeMillis() + 5000;
        looper.idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            looper.poll(50);
            looper.idle();
        }
    }
}
