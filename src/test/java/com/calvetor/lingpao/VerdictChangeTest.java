/*
 * Exercises the verdict change screen. Typing a sheet number loads its checked lines from FIND,
 * and tapping a row opens a popup holding the line's quantities and a verdict spinner. Saving
 * posts to EDIT with the user as CREATE_BY, and on success the sheet is loaded again. answers
 * builds the script with a fixed sheet and a per-test EDIT answer, and sheetCk1 loads CK1 and
 * waits for its one row.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ExternalInspectionTest.choose;
import static com.calvetor.lingpao.JitReceiptTest.popup;
import static com.calvetor.lingpao.JitReceiptTest.tapRow;
import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.ChangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import wms.WmsServer;

/** Verdict change: an inspection sheet lists its checked lines; a line's verdict and quantity are changed. */
public class VerdictChangeTest extends WmsTest {

    private static final String FIND = "/api/PartCheck/GetAppCheckFindByNo";
    private static final String EDIT = "/api/PartCheck/AppGPEdit";

    /**
     * Only sheetNo CK1 yields the single line PC1 (QTY 10, GPSL "3"); any other sheet gets Success
     * false with its Msg, and every edit gets the given body.
     */
    private static String answers(String edit) {
        return "{\"GET " + FIND + "\":[{\"when\":{\"sheetNo\":\"CK1\"},\"body\":{\"Success\":true,\"Data\":[{\"TT_PART_CHECK_ID\":\"PC1\","
                + "\"PartName\":\"螺栓\",\"SupplName\":\"宏发\",\"QTY\":10,\"GPSL\":\"3\",\"ReasonName\":\"外观不良\",\"SHEET_LINE_NO\":\"1\"}]}},"
                + "{\"body\":{\"Success\":false,\"Msg\":\"单号不存在\"}}],\"POST " + EDIT + "\":[{\"body\":" + edit + "}]}";
    }

    @Before
    public void loggedIn() {
        // Stored user name, sent back as CREATE_BY.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    private ChangeActivity sheetCk1() {
        ChangeActivity screen = start(ChangeActivity.class, new Intent());
        type(screen, R.id.ex_no, "CK1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        return screen;
    }

    @Test
    public void lineGetsTheChosenVerdictAndQuantityAndTheSheetReloads() {
        server.answers(answers("{\"Success\":true}"));
        ChangeActivity screen = sheetCk1();
        assertEquals("螺栓", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("外观不良", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item3));

        tapRow(screen, 0);
        View pop = popup();
        // Quantities appear as doubles, and the editable one starts at 7.0, which is 10 minus 3.
        assertEquals("10.0", text(pop, R.id.tv_item5));
        assertEquals("3.0", text(pop, R.id.tv_item6));
        assertEquals("7.0", text(pop, R.id.et_item7));
        // Spinner index 1 sends 让步接收 with status number 30.
        choose(pop.findViewById(R.id.sp_8), 1);
        ((EditText) pop.findViewById(R.id.et_item7)).setText("12");
        ((EditText) pop.findViewById(R.id.et_item9)).setText("复检可用");
        pop.findViewById(R.id.bt_save).performClick();

        waitForToast("改判成功");
        WmsServer.Request edit = server.requests(EDIT).get(0);
        assertEquals("PC1", edit.values.get("TT_PART_CHECK_ID"));
        assertEquals("10.0", edit.values.get("SL"));
        assertEquals("3.0", edit.values.get("GPSL"));
        assertEquals("让步接收", edit.values.get("QUALITY_STATUS"));
        assertEquals("30", edit.values.get("QUALITY_STATUS_NO"));
        assertEquals("复检可用", edit.values.get("DES2"));
        assertEquals("kim", edit.values.get("CREATE_BY"));
        // A successful edit loads the sheet again, so FIND is requested twice.
        waitFor(() -> server.requests(FIND).size() == 2);
        assertEquals(2, server.requests(FIND).size());
    }

    @Test
    public void untouchedVerdictIsQualifiedAndAnEmptyQuantityIsZero() {
        server.answers(answers("{\"Success\":false,\"Msg\":\"已过账\"}"));
        ChangeActivity screen = sheetCk1();
        tapRow(screen, 0);
        ((EditText) popup().findViewById(R.id.et_item7)).setText("");
        popup().findViewById(R.id.bt_save).performClick();
        waitForToast("已过账");
        WmsServer.Request edit = server.requests(EDIT).get(0);
        // An emptied quantity is sent as 0.0.
        assertEquals("0.0", edit.values.get("SL"));
        // With the spinner untouched the verdict is 合格 with number 20, and the refused edit shows
        // its Msg.
        assertEquals("合格", edit.values.get("QUALITY_STATUS"));
        assertEquals("20", edit.values.get("QUALITY_STATUS_NO"));
    }

    @Test
    public void emptyOrUnknownSheet() {
        server.answers(answers("{\"Success\":true}"));
        ChangeActivity screen = start(ChangeActivity.class, new Intent());
        // An empty number is refused before any request is made.
        click(screen, R.id.ex_query);
        waitForToast("参数错误");
        assertTrue(server.requests().isEmpty());
        // CK9 falls to the catch-all answer, and no rows are listed.
        type(screen, R.id.ex_no, "CK9");
        waitForToast("单号不存在");
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
    }
}
