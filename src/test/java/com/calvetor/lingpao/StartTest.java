/*
 * Checks the version check at start. Each test loads a GetDefaultVersion answer with a chosen
 * VERSION_NO, starts the login or welcome screen and watches the toast, the update dialog or the
 * next activity. The app shows its own version as 1.0, so 0.9 and 1.0 give the no-new-version
 * toast, while 2.5 brings up a dialog naming 2.5.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.calvetor.lingpao.view.LoginActivity;
import com.calvetor.lingpao.view.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Start and update check: the launcher and the welcome screen ask the server for its version. */
public class StartTest extends WmsTest {

    /**
     * Answers the version request with Success true, the given VERSION_NO and a fixed FILE_PATH.
     */
    private void serverVersion(String version) {
        server.answers("{\"GET /api/PdaCommon/GetDefaultVersion\":[{\"body\":{\"Success\":true,\"Msg\":\"\","
                + "\"Data\":{\"VERSION_NO\":\"" + version + "\",\"FILE_PATH\":\"/apk/lingpao.apk\"}}}]}");
    }

    @Test
    public void launcherShowsVersionAndFindsNoNewerOne() {
        serverVersion("1.0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals("当前版本号：:1.0", ((TextView) login.findViewById(R.id.login_btn_login1)).getText().toString());
        // The check's toast is awaited rather than read straight after setup.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());
        // When the server's version equals the app's, exactly one version request is made and no
        // dialog appears.
        assertEquals(1, server.requests("/api/PdaCommon/GetDefaultVersion").size());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionBringsUpTheUpdateDialog() {
        serverVersion("2.5");
        Robolectric.buildActivity(LoginActivity.class).setup();

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否升级到2.5版本？", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void welcomeGoesOnToLoginWhenNoNewerVersionIsFound() {
        serverVersion("1.0");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // With the server at 1.0, welcome finishes and the next activity it starts is
        // LoginActivity.
        waitFor(welcome::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeShowsVersionAndServer() {
        serverVersion("0.9");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals("当前版本：1.0", ((TextView) welcome.findViewById(R.id.tv_version)).getText().toString());
        // The server line shows the test server's own url.
        assertEquals("本机环境：" + server.url(), ((TextView) welcome.findViewById(R.id.tv_ip)).getText().toString());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有新版本", ShadowToast.getTextOfLatestToast());
    }
}
