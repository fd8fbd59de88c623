/*
 * Checks that clicking 升级 in the welcome screen's update dialog fetches the FILE_PATH given by the
 * version answer and saves it in the cache folder, and that a failure toast appears when that path
 * has no answer. Both tests share upgrade(), which builds the screen, waits for the dialog, clicks
 * and then waits for the first toast.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.calvetor.lingpao.view.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Welcome's update: 升级 in the update dialog downloads the APK from the default host and the file path. */
public class WelcomeUpdateTest extends WmsTest {

    /**
     * The canned version answer, keyed by method and path, which each test splices into the JSON
     * given to server.answers, with or without an answer for FILE_PATH.
     */
    private static final String VERSION = "\"GET /api/PdaCommon/GetDefaultVersion\":[{\"body\":{\"Success\":true,\"Msg\":\"\","
            + "\"Data\":{\"VERSION_NO\":\"2.5\",\"FILE_PATH\":\"/apk/lingpao.apk\"}}}]";

    /** Starts the welcome screen, waits for the update dialog and clicks 升级. */
    private WelcomeActivity upgrade() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The dialog only appears after the version answer has come back, so the looper runs until
        // it exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("升级", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first toast marks the end of the download, whether it worked or failed, and both
        // tests read it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return welcome;
    }

    @Test
    public void upgradeDownloadsTheApkFromTheStandIn() throws Exception {
        server.answers("{" + VERSION + ",\"GET /apk/lingpao.apk\":[{\"body\":\"APK-2.5\"}]}");
        WelcomeActivity welcome = upgrade();

        File apk = new File(welcome.getCacheDir(), "lingpao.apk");
        // The success toast names the absolute path of the file written under the activity's cache
        // folder.
        assertEquals("下载完成：" + apk.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertEquals("APK-2.5", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // Exactly one GET reached the APK path, so the click neither retries nor downloads twice.
        assertEquals(1, server.requests("/apk/lingpao.apk").size());
    }

    @Test
    public void missingApkShowsTheFailure() {
        // Only the version query is answered, so the APK path has no answer and the download
        // fails.
        server.answers("{" + VERSION + "}");
        upgrade();

        // Only the prefix of the failure toast is fixed; the rest of its text is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载失败："));
        // The download was still tried once, so the failure comes from its answer and not from a
        // call that never happened.
        assertEquals(1, server.requests("/apk/lingpao.apk").size());
    }
}
