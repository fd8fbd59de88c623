/*
 * Drives the login screen against scripted server answers: each test fills the user and password
 * fields, taps login, then checks what was sent, what went into preferences, which toast appeared
 * or which screen opened next. The good-login test goes on to build the home screen from the
 * started intent and lays its menu list out so its rows exist.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.LoginActivity;
import com.calvetor.lingpao.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Login: the user's name and password go to the server, whose answer lists the home menu. */
public class LoginTest extends WmsTest {

    /**
     * The first answer applies only when the sent user and password match its when values; any
     * other login gets the second, refusing answer, which refusedLoginShowsServerMessage relies
     * on. Its menus list has two entries, the count the home menu must show.
     */
    private static final String LOGIN = "{\"POST /api/Account/Login\":["
            + "{\"when\":{\"userName\":\"kim\",\"passWord\":\"pw\"},\"body\":{\"success\":true,\"msg\":\"\","
            + "\"full_name\":\"金\",\"user_name\":\"kim\",\"user_id\":\"7\",\"menus\":["
            + "{\"resourceEn\":\"receipt\",\"resourceCn\":\"收货\"},{\"resourceEn\":\"Inventory\",\"resourceCn\":\"盘点\"}]}},"
            + "{\"body\":{\"success\":false,\"msg\":\"密码错误\"}}]}";

    /**
     * Builds a fresh login screen through its full lifecycle on each call, so the two calls in
     * emptyFieldsSendNothing use two separate activities. It returns right after the tap without
     * waiting, so callers wait for the reply themselves.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_edit_password)).setText(password);
        login.findViewById(R.id.login_btn_login).performClick();
        return login;
    }

    @Test
    public void goodLoginSavesUserAndOpensHomeMenu() {
        server.answers(LOGIN);
        LoginActivity login = login("kim", "pw");
        // The reply arrives asynchronously, so the preference and finishing checks below are only
        // valid once a next activity has been queued.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        WmsServer.Request sent = server.requests("/api/Account/Login").get(0);
        assertEquals("pw", sent.values.get("passWord"));
        assertEquals("kim", SPUtils.get(login, Constant.USERNAME, ""));
        assertEquals("7", SPUtils.get(login, "user_id", ""));
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition below returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(2, rv.getAdapter().getItemCount());
        TextView first = (TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hm_btn);
        assertEquals("收货", first.getText().toString());
        assertNotNull(first.getCompoundDrawables()[1]);
    }

    @Test
    public void refusedLoginShowsServerMessage() {
        server.answers(LOGIN);
        login("kim", "wrong");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsSendNothing() {
        server.answers(LOGIN);
        login("", "pw");
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        login("kim", "");
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any request is made, so the login path's request log stays
        // empty.
        assertTrue(server.requests("/api/Account/Login").isEmpty());
    }
}
