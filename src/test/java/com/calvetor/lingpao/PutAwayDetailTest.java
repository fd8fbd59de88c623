/*
 * Checks the basic put-away detail screen, which starts from a task passed as JSON in the "data"
 * extra and sends two lookups on start: the location setting and the storage choices for the
 * task's part. The setting decides the layout. With status true the scan field p_editText61 stays
 * and the suggested-location text p_textView61 is removed; with false it is the reverse. Tests
 * then scan a location, which must match the chosen storage before the check and the put-away are
 * sent, and read the request parameters back through StockTakeTest.params.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.start;
import static com.calvetor.lingpao.StockTakeTest.old;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.calvetor.lingpao.view.PutAwayDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Basic put-away detail: the location setting, the part's storage choices, the check and the put-away. */
public class PutAwayDetailTest extends WmsTest {

    /**
     * isEmergent "0" is shown as 否. storageNoD A-02 is the storage preselected among the choices,
     * or shown as the suggestion when there is no structure.
     */
    private static final String TASK = "{\"ttTaskId\":\"tt1\",\"taskNo\":\"T1\",\"codeListName\":\"入库上架\",\"supplNo\":\"S9\","
            + "\"supplName\":\"宏发\",\"isEmergent\":\"0\",\"storageId\":\"W1\",\"storageName\":\"一号库\",\"packageNo\":\"BX1\","
            + "\"partId\":\"part1\",\"partName\":\"螺栓\",\"partNo\":\"P100\",\"storageNo\":\"A-01\",\"storageNoD\":\"A-02\",\"qty\":\"8\"}";

    /**
     * Two storage choices for part part1; the spinner labels each as storageNoD-storageName, such
     * as A-02-二区.
     */
    private static final String STORAGES = old("putAwaySelStoragePartId", "part1",
            "{\"status\":true,\"storageId\":\"s1\",\"storageNoD\":\"A-01\",\"storageName\":\"一区\"},"
                    + "{\"status\":true,\"storageId\":\"s2\",\"storageNoD\":\"A-02\",\"storageName\":\"二区\"}");

    private static String setting(boolean structured) {
        return old("putAwayInTsSetting", null, "{\"status\":" + structured + "}");
    }

    /**
     * Waits until the setting has removed one of the two location views and both start-up lookups
     * have been sent. It then idles the main looper so their answers are applied before the test
     * reads the screen.
     */
    private PutAwayDetailActivity detail(String answers) {
        server.answers("{" + answers + "}");
        PutAwayDetailActivity detail = start(PutAwayDetailActivity.class, new Intent().putExtra("data", TASK));
        waitFor(() -> (detail.findViewById(R.id.p_textView61) == null || detail.findViewById(R.id.p_editText61) == null)
                && server.requests().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    private static void scan(PutAwayDetailActivity screen, String location) {
        ((EditText) screen.findViewById(R.id.p_editText61)).setText(location);
        click(screen, R.id.p_Button01);
    }

    @Test
    public void taskIsPutAwayAtTheChosenAndScannedLocation() {
        PutAwayDetailActivity detail = detail(setting(true) + "," + STORAGES
                + "," + old("putAwayCheck", "tt1", "{\"status\":true}")
                + "," + old("putAway", null, "{\"status\":true,\"note\":\"上架成功\"}"));
        assertEquals("T1", text(detail, R.id.p_textView12));
        assertEquals("否", text(detail, R.id.p_textView23));
        assertEquals("P100", text(detail, R.id.p_textView43));
        Spinner choice = detail.findViewById(R.id.pad_state);
        waitFor(() -> choice.getAdapter() != null);
        assertEquals(2, choice.getCount());
        assertEquals("A-02-二区", choice.getSelectedItem());
        assertNull(detail.findViewById(R.id.p_textView61));

        // Choosing A-01 makes the scanned A-01 match, so the check for tt1 is sent and then the
        // put-away. The put-away sends the user, task id and location joined by commas.
        choice.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        scan(detail, "A-01");
        waitFor(detail::isFinishing);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("tt1", StockTakeTest.params(server, "putAwayCheck"));
        assertEquals("wmsadmin,tt1,A-01", StockTakeTest.params(server, "putAway"));
    }

    @Test
    public void scanMustMatchTheChoiceAndARefusedCheckStopsThePutAway() {
        PutAwayDetailActivity detail = detail(setting(true) + "," + STORAGES
                + "," + old("putAwayCheck", null, "{\"status\":false,\"note\":\"任务已上架\"}"));
        waitFor(() -> ((Spinner) detail.findViewById(R.id.pad_state)).getAdapter() != null);
        // A-01 does not match the preselected A-02, so the screen refuses locally and sends no
        // check.
        scan(detail, "A-01");
        assertEquals("目标库位不正确，请重新扫描!", ShadowToast.getTextOfLatestToast());
        assertNull(StockTakeTest.params(server, "putAwayCheck"));

        // A matching scan sends the check; its refusal stops the put-away and keeps the screen
        // open.
        scan(detail, "A-02");
        waitForToast("任务已上架");
        assertEquals("tt1", StockTakeTest.params(server, "putAwayCheck"));
        assertNull(StockTakeTest.params(server, "putAway"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void withoutStructureTheSuggestedLocationShowsAndNoStorageChoiceStopsThePutAway() {
        // With status false, the storage lookup is refused, so the spinner gets no choices while
        // the suggestion A-02 still shows. The button then asks for a target and sends no check.
        PutAwayDetailActivity detail = detail(setting(false) + "," + old("putAwaySelStoragePartId", null,
                "{\"status\":false,\"note\":\"无可用库位\"}"));
        waitForToast("无可用库位");
        assertNull(detail.findViewById(R.id.p_editText61));
        assertEquals("A-02", text(detail, R.id.p_textView61));
        click(detail, R.id.p_Button01);
        assertEquals("请选择目标库位!", ShadowToast.getTextOfLatestToast());
        assertNull(StockTakeTest.params(server, "putAwayCheck"));
    }
}
