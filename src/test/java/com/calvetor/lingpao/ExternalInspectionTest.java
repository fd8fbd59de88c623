/*
 * Tests the external inspection screens for a JIT sheet and for a box. Each screen loads its
 * reasons on start, loads lines once a number is typed, and posts inspection verdicts. Whole-sheet
 * verdicts go through a confirmation dialog, with a reason spinner for the unqualified case. A
 * single line is split in a popup, whose qualified and unqualified quantities must add up to the
 * received quantity. The server is scripted from shared JSON fragments that each test joins into
 * one answer map, and each saved request's query and body are checked for quantities and reason
 * codes.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.JitReceiptTest.popup;
import static com.calvetor.lingpao.JitReceiptTest.tapRow;
import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.Extenal2Activity;
import com.calvetor.lingpao.view.ExtenalActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import wms.WmsServer;

/** External inspection of a JIT sheet and of a box: whole-sheet verdicts with their reasons, and a line split. */
public class ExternalInspectionTest extends WmsTest {

    private static final String API = "/api/PdaOutsidePull/";

    /**
     * Answers by the type parameter. Type "40" gives the two reasons the tests pick for
     * unqualified quantities, by index: 0 is R1 and 1 is R2.
     */
    private static final String REASONS = "\"GET /api/PdaCommon/GetReasionByTYpe\":["
            + "{\"when\":{\"type\":\"40\"},\"body\":{\"Success\":true,\"Data\":[{\"NO\":\"R1\",\"NAME\":\"尺寸超差\"},{\"NO\":\"R2\",\"NAME\":\"外观不良\"}]}},"
            + "{\"when\":{\"type\":\"30\"},\"body\":{\"Success\":true,\"Data\":[{\"NO\":\"C1\",\"NAME\":\"紧急放行\"}]}}]";

    /**
     * ReceiveQty is a number and ListReceiveQty a string; the box test replaces only the quoted
     * "10", so ListReceiveQty becomes "5" while ReceiveQty stays 10.
     */
    private static final String LINE = "\"SheetJitPartId\":\"J1\",\"TtReceiveListsId\":\"RL1\",\"PartNo\":\"P100\",\"PartName\":\"螺栓\","
            + "\"SupplNo\":\"S9\",\"SupplName\":\"宏发\",\"ReceiveQty\":10,\"ListReceiveQty\":\"10\",\"CurrentSuppl\":\"S9\"";

    /**
     * The first answer only matches sheetNo JIT1; the second, with no condition, answers any other
     * sheet number with a refusal.
     */
    private static final String SHEET = "\"GET " + API + "GetJitCheckinfo\":[{\"when\":{\"sheetNo\":\"JIT1\"},"
            + "\"body\":{\"Success\":true,\"Data\":[{" + LINE + "}]}},{\"body\":{\"Success\":false,\"Msg\":\"单号不存在\"}}]";

    private static String saved(String path, String body) {
        return "\"POST " + path + "\":[{\"body\":" + body + "}]";
    }

    @Before
    public void loggedIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /**
     * Waits for the first request to the path and returns it, so saves that run after a toast can
     * still be checked.
     */
    private WmsServer.Request sent(String path) {
        waitFor(() -> !server.requests(path).isEmpty());
        return server.requests(path).get(0);
    }

    private ExtenalActivity sheetJit1() {
        ExtenalActivity screen = start(ExtenalActivity.class, new Intent());
        // The screen asks for both reason types on start, so the sheet is only typed once both
        // requests are out.
        waitFor(() -> server.requests("/api/PdaCommon/GetReasionByTYpe").size() == 2);
        settle();
        // Typing the number alone starts the query; no button is pressed.
        type(screen, R.id.ex_no, "JIT1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        return screen;
    }

    /** Chooses an entry of a spinner and lets its selection reach the listener. */
    static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        // A spinner's selection reaches its listener only through a layout pass, and the notice is
        // posted to the main looper, so the spinner is measured, laid out, and the looper drained.
        spinner.measure(0, 0);
        spinner.layout(0, 0, 400, 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(int reason) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A negative index skips the reason spinner, for a verdict whose dialog needs no reason.
        if (reason >= 0) {
            Spinner reasons = dialog.findViewById(R.id.sp1);
            assertEquals(View.VISIBLE, reasons.getVisibility());
            choose(reasons, reason);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void wholeSheetUnqualifiedSendsEachLineWithTheChosenReason() {
        server.answers("{" + REASONS + "," + SHEET + "," + saved(API + "SaveJitCheckinfo", "{\"Success\":true}") + "}");
        ExtenalActivity screen = sheetJit1();
        assertEquals("P100-螺栓", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("10", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item4));

        // ex_qu_a is the whole-sheet unqualified verdict, whose dialog asks for a reason.
        click(screen, R.id.ex_qu_a);
        assertEquals("请选择整单不合格原因：",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_case)).getText().toString());
        // Index 1 of the type-40 reasons is R2.
        confirm(1);
        waitForToast("检货成功");
        WmsServer.Request check = sent(API + "SaveJitCheckinfo");
        assertEquals("sheetNo=JIT1&userName=kim", check.query);
        // The whole unqualified verdict sends every received unit as unqualified: 0 accepted, 10
        // unaccepted. The reason goes as its code R2, not its name.
        assertTrue(check.body, check.body.contains("\"TtReceiveListsId\":\"RL1\"") && check.body.contains("\"AcceptsQty\":\"0\"")
                && check.body.contains("\"UnacceptsQty\":\"10\"") && check.body.contains("\"UnacceptsNote\":\"R2\""));
        // A successful save reloads the sheet, which makes a second GetJitCheckinfo.
        waitFor(() -> server.requests(API + "GetJitCheckinfo").size() == 2);
        assertEquals(2, server.requests(API + "GetJitCheckinfo").size());
    }

    @Test
    public void lineSplitMustAddUpToTheReceivedQuantity() {
        server.answers("{" + REASONS + "," + SHEET + "," + saved(API + "SaveJitCheckinfo", "{\"Success\":false,\"Msg\":\"已检验\"}") + "}");
        ExtenalActivity screen = sheetJit1();
        tapRow(screen, 0);
        View pop = popup();
        EditText qualified = pop.findViewById(R.id.et_item8);
        EditText unqualified = pop.findViewById(R.id.et_item9);
        assertEquals("10", qualified.getText().toString());
        // 12 is more than the 10 received, so the field is set back to 10.0.
        qualified.setText("12");
        assertEquals("10.0", qualified.getText().toString());

        qualified.setText("6");
        // 6 qualified plus 0 unqualified is not 10, so the save is refused and nothing is sent.
        pop.findViewById(R.id.bt_save).performClick();
        waitForToast("不允许分批检验，请重新操作");
        assertTrue(server.requests(API + "SaveJitCheckinfo").isEmpty());

        // 6 + 4 = 10 matches the received quantity, and index 0 picks reason R1.
        unqualified.setText("4");
        choose(pop.findViewById(R.id.sp_item9), 0);
        pop.findViewById(R.id.bt_save).performClick();
        // The scripted answer is a refusal, and its Msg is shown.
        waitForToast("已检验");
        WmsServer.Request check = sent(API + "SaveJitCheckinfo");
        assertTrue(check.body, check.body.contains("\"AcceptsQty\":\"6.0\"") && check.body.contains("\"UnacceptsQty\":\"4.0\"")
                && check.body.contains("\"UnacceptsNote\":\"R1\""));
    }

    @Test
    public void secondLineSaveSendsNoQuantityOfTheFirst() {
        server.answers("{" + REASONS + "," + SHEET + "," + saved(API + "SaveJitCheckinfo", "{\"Success\":false,\"Msg\":\"已检验\"}") + "}");
        ExtenalActivity screen = sheetJit1();
        tapRow(screen, 0);
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_item8)).setText("6");
        ((EditText) pop.findViewById(R.id.et_item9)).setText("4");
        pop.findViewById(R.id.bt_save).performClick();
        waitForToast("已检验");
        tapRow(screen, 0);
        // The reopened popup starts again from the received quantity, so this save sends 10.0 and
        // 0.0, not the 6 and 4 typed for the first save.
        popup().findViewById(R.id.bt_save).performClick();
        waitFor(() -> server.requests(API + "SaveJitCheckinfo").size() == 2);
        String body = server.requests(API + "SaveJitCheckinfo").get(1).body;
        assertTrue(body, body.contains("\"AcceptsQty\":\"10.0\"") && body.contains("\"UnacceptsQty\":\"0.0\""));
    }

    @Test
    public void noSheetNoVerdictAndUnknownSheet() {
        server.answers("{" + REASONS + "," + SHEET + "}");
        ExtenalActivity screen = start(ExtenalActivity.class, new Intent());
        // Querying with an empty number is refused with a parameter error.
        click(screen, R.id.ex_query);
        waitForToast("参数错误");
        // A whole-sheet verdict with no lines loaded is refused.
        click(screen, R.id.ex_qu);
        waitForToast("没有数据！");
        type(screen, R.id.ex_no, "JIT9");
        // JIT9 falls through to the unconditioned answer, so its message is shown and no line is
        // listed.
        waitForToast("单号不存在");
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
    }

    @Test
    public void boxWholeQualifiedSendsTheBoxQuantity() {
        server.answers("{" + REASONS + ",\"GET " + API + "GetJitPackgeCheckinfo\":[{\"when\":{\"sheetNo\":\"BOX1\"},"
                + "\"body\":{\"Success\":true,\"Data\":[{\"PackageNo\":\"BOX1\"," + LINE.replace("\"10\"", "\"5\"") + "}]}}],"
                + saved(API + "SavePdaPackingJitCheckinfo", "{\"Success\":true}") + "}");
        Extenal2Activity screen = start(Extenal2Activity.class, new Intent());
        assertEquals("箱码", ((TextView) screen.findViewById(R.id.tv_item)).getText().toString());
        type(screen, R.id.ex_no, "BOX1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        assertEquals("BOX1", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));

        click(screen, R.id.ex_qu);
        // The whole-box qualified verdict is confirmed without choosing a reason.
        confirm(-1);
        waitForToast("检货成功");
        WmsServer.Request check = sent(API + "SavePdaPackingJitCheckinfo");
        assertEquals("sheetNo=BOX1&userName=kim", check.query);
        // Accepted is "5", the string ListReceiveQty as it came, not the numeric ReceiveQty of 10,
        // and nothing is unaccepted.
        assertTrue(check.body, check.body.contains("\"AcceptsQty\":\"5\"") && check.body.contains("\"UnacceptsQty\":\"0\""));
    }
}
