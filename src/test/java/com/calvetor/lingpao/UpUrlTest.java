/*
 * Exercises the server-address screen, which is reached from login with user and password "s".
 * openFromLogin drives the login, captures the intent it starts and builds UpUrlActivity from it.
 * A valid save stores the address history as a JSON array under HOST and then asks for
 * System.exit. NoExit intercepts that exit, and it is installed only around the save and removed
 * after each test.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.LoginActivity;
import com.calvetor.lingpao.view.UpUrlActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** Server address: user s with password s opens the address screen, which saves the new address first. */
public class UpUrlTest extends WmsTest {

    /** Keeps UpUrlActivity's System.exit from ending the test JVM and tells that it was asked for. */
    private static class NoExit extends SecurityManager {
        /**
         * Volatile so that the polling loop in the test sees the flag set from another thread.
         */
        volatile boolean exitAsked;

        @Override
        public void checkExit(int status) {
            exitAsked = true;
            // Throwing is what stops the exit and keeps the JVM running.
            throw new SecurityException("exit kept from the test JVM");
        }

        /**
         * Left empty so that every other permission check passes while the manager is installed.
         */
        @Override
        public void checkPermission(Permission permission) {
        }
    }

    private final NoExit noExit = new NoExit();

    @After
    public void allowExit() {
        // Runs after each test, so no later test runs with exit blocked.
        System.setSecurityManager(null);
    }

    private UpUrlActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_user)).setText("s");
        ((EditText) login.findViewById(R.id.login_edit_password)).setText("s");
        login.findViewById(R.id.login_btn_login).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UpUrlActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UpUrlActivity.class, next).setup().get();
    }

    private void save(UpUrlActivity screen, String address) {
        ((EditText) screen.findViewById(R.id.et_ip)).setText(address);
        screen.findViewById(R.id.bt_save).performClick();
    }

    @Test
    public void newAddressIsSavedFirstOfFive() throws Exception {
        // Five stored addresses with the scripted server first, which the screen shows as current.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.HOST,
                "[\"" + server.url() + "\",\"http://a:1\",\"http://b:2\",\"http://c:3\",\"http://d:4\"]");
        UpUrlActivity screen = openFromLogin();
        assertEquals(server.url(), ((TextView) screen.findViewById(R.id.tv_curr_ip)).getText().toString());

        System.setSecurityManager(noExit);
        Spinner prefix = screen.findViewById(R.id.sp);
        // The spinner supplies the scheme, and it is joined to the typed address.
        assertEquals("http://", prefix.getSelectedItem());
        save(screen, "127.0.0.1:8082");

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"http://127.0.0.1:8082\",\"" + server.url() + "\",\"http://a:1\",\"http://b:2\",\"http://c:3\"]",
                SPUtils.get(screen, Constant.HOST, ""));
        // The exit comes after the toast rather than during the click, so the flag is polled every
        // 50 ms for up to five seconds.
        long deadline = System.currentTimeMillis() + 5000;
        while (!noExit.exitAsked && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(noExit.exitAsked);
    }

    @Test
    public void addressWithHttpOrEmptyIsRefused() {
        UpUrlActivity screen = openFromLogin();
        String saved = SPUtils.get(screen, Constant.HOST, "");

        // An address typed with its scheme is refused, since the spinner already adds one.
        save(screen, "http://127.0.0.1:8082");
        assertEquals("无需重复填写http，直接填写ip即可！", ShadowToast.getTextOfLatestToast());
        // Runs pending main-looper work between the two refused saves.
        shadowOf(Looper.getMainLooper()).idle();
        save(screen, "");
        assertEquals("请输入ip地址！", ShadowToast.getTextOfLatestToast());
        // Neither refused save changes the stored list.
        assertEquals(saved, SPUtils.get(screen, Constant.HOST, ""));
    }

}
