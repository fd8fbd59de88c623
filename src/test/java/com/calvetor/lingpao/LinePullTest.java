/*
 * Runs the line-pull screens end to end under Robolectric against a canned server. Each test loads
 * answers, starts a screen, enters a sheet number or code, and waits for the paired left and right
 * lists to fill. It then edits a row through the popup its tap opens and submits. The newer pull
 * API answers GET lookups and receives JSON array posts, which the tests parse field by field; the
 * old form API posts a comma-joined params field. Most flows also check what a screen keeps when a
 * post goes unanswered or is refused, or when a lookup has nothing to show.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.calvetor.lingpao.fragment.LineDetailFragment;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.LineActivity;
import com.calvetor.lingpao.view.LineQueryActivity;
import com.calvetor.lingpao.view.LineScanActivity;
import com.calvetor.lingpao.view.LineScanQuantityModifyActivity;
import com.calvetor.lingpao.view.PickingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.lanletix.scan.ScanThread;
import wms.WmsServer;

/** Line pull: line receipt, line patrol scan with its quantity screen, pull handover picking, pull query, line task dialog. */
public class LinePullTest extends WmsTest {

    /**
     * Both the GET lookups and the JSON posts of the newer API hang off this base path.
     */
    private static final String PULL = "/api/PdaInsidePull/";

    @Before
    public void loggedIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /**
     * The screens are started with an empty Intent, and setup takes them through create, start and
     * resume.
     */
    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        // Returns 0 while the list has no adapter, so it can be polled before a lookup has
        // answered.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    static String cell(Activity screen, int list, int row, int id) {
        ListView view = screen.findViewById(list);
        // Builds the row's view straight from the adapter, with no view to recycle, and reads one
        // text field from it.
        return text(view.getAdapter().getView(row, null, view), id);
    }

    /** Taps a row of the list and returns the popup that it opens. */
    static View tapRow(Activity screen, int list, int row) {
        ListView view = screen.findViewById(list);
        view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is found as the application's latest PopupWindow, after idling, so it is the
        // one this tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String toastAfter(Runnable action) {
        // Clearing the toast record first keeps a toast left by earlier steps from satisfying the
        // wait; the method returns the first text that appears after the action.
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static JsonArray sentList(WmsServer.Request request) {
        // The JSON posts carry an array of rows as their body.
        return JsonParser.parseString(request.body).getAsJsonArray();
    }

    // ---- line receipt (GetPullLineScanInfo, SavePullLineScanInfo)

    private static final String LINE = "{\"GET " + PULL + "GetPullLineScanInfo\":["
            + "{\"when\":{\"sheetNo\":\"LS01\",\"userName\":\"kim\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":["
            + "{\"PartNo\":\"P1\",\"PartName\":\"螺栓\",\"SupplNo\":\"S01\",\"SupplName\":\"一号厂\",\"ULocNo\":\"U3\","
            + "\"PackageNo\":\"BX1\",\"InboundLoc\":\"L-01\",\"ReqQty\":10,\"DeliveryQty\":10,\"ReceiveQty\":10},"
            + "{\"PartNo\":\"P2\",\"SupplNo\":\"S02\",\"ReqQty\":4,\"DeliveryQty\":4,\"ReceiveQty\":4}]}},"
            + "{\"when\":{\"sheetNo\":\"LS00\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":null}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"单号不存在\"}}],"
            + "\"POST " + PULL + "SavePullLineScanInfo\":[{\"when\":{\"userName\":\"kim\"},\"body\":{\"Success\":true,\"Msg\":\"\"}}]}";

    @Test
    public void lineReceiptLoadsTheSheetEditsAQuantityAndReceivesAll() {
        server.answers(LINE);
        LineActivity screen = start(LineActivity.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("线边收货", text(root, R.id.tv_title_header));
        // Typing the sheet number alone triggers the lookup; no button is pressed.
        type(root, R.id.cno, "LS01");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 2);
        // Both lists show the same rows side by side: row 0 on the left is P1, and row 1 on the
        // right has supplier S02.
        assertEquals("P1", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("S02", cell(screen, R.id.contentListViewRight, 1, R.id.tv_item1));
        // Quantities arrive as JSON numbers and are shown as doubles, so 10 reads 10.0.
        assertEquals("10.0", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item6));

        View popup = tapRow(screen, R.id.contentListViewRight, 0);
        assertEquals("螺栓", text(popup, R.id.tv_item1));
        assertEquals("U3", text(popup, R.id.tv_item3));
        assertEquals("L-01", text(popup, R.id.tv_item5));
        assertEquals("10.0", text(popup, R.id.et_item8));
        type(popup, R.id.et_item8, "8");
        // Saving writes the edit back into the row, and the right list then shows 8.0.
        click(popup, R.id.bt_save);
        assertEquals("8.0", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item6));

        assertEquals("收货成功", toastAfter(() -> click(root, R.id.re_button_whole_re)));
        JsonArray sent = sentList(server.requests(PULL + "SavePullLineScanInfo").get(0));
        // Both rows are posted, and the edited P1 carries ReceiveQty 8.0.
        assertEquals(2, sent.size());
        assertEquals("P1", sent.get(0).getAsJsonObject().get("PartNo").getAsString());
        assertEquals(8.0, sent.get(0).getAsJsonObject().get("ReceiveQty").getAsDouble(), 0);
        // A successful receipt clears the list and the sheet field, ready for the next sheet.
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
        assertEquals("", text(root, R.id.cno));
    }

    @Test
    public void lineReceiptKeepsTheEditedLinesWhenTheReceiptCannotBeSent() {
        // Renaming the save path leaves the post without any canned answer, which the screen
        // reports with net_error.
        server.answers(LINE.replace("SavePullLineScanInfo", "NotServed"));
        LineActivity screen = start(LineActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.cno, "LS01");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 2);
        View popup = tapRow(screen, R.id.contentListViewRight, 0);
        type(popup, R.id.et_item8, "8");
        click(popup, R.id.bt_save);
        assertEquals(screen.getString(R.string.net_error), toastAfter(() -> click(root, R.id.re_button_whole_re)));
        // The failed post keeps both rows and the edited 8.0, so the receipt can be sent again.
        assertEquals(2, rows(screen, R.id.contentListViewLeft));
        assertEquals("8.0", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item6));
    }

    @Test
    public void lineReceiptRefusesAnEmptySheetAndShowsTheServersNoOrEmptyAnswer() {
        server.answers(LINE);
        LineActivity screen = start(LineActivity.class);
        View root = screen.getWindow().getDecorView();
        // With the sheet field empty, querying gives a parameter error and no request is made.
        assertEquals("参数错误", toastAfter(() -> click(root, R.id.ch_query)));
        assertTrue(server.requests().isEmpty());
        // LS99 matches neither when filter and gets the last answer's refusal. LS00 answers
        // success with null Data, which shows no data.
        assertEquals("单号不存在", toastAfter(() -> type(root, R.id.cno, "LS99")));
        assertEquals("没有数据", toastAfter(() -> type(root, R.id.cno, "LS00")));
    }

    // ---- line patrol scan (CheckLineScanInfo, SaveLineScanInfo) and its quantity screen

    private static final String SCAN = "{\"GET " + PULL + "CheckLineScanInfo\":["
            + "{\"when\":{\"scanStr\":\"C1\",\"userName\":\"kim\"},\"body\":{\"Success\":true,\"Data\":"
            + "{\"ScanNo\":\"C1\",\"PartNo\":\"P1\",\"UlocNo\":\"U3\",\"Qty\":2}}},"
            + "{\"when\":{\"scanStr\":\"C2\"},\"body\":{\"Success\":true,\"Data\":{\"ScanNo\":\"C2\",\"PartNo\":\"P2\",\"UlocNo\":\"U4\",\"Qty\":1}}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"条码无效\"}}],"
            + "\"POST " + PULL + "SaveLineScanInfo\":[{\"when\":{\"userName\":\"kim\"},\"body\":{\"Success\":true}}]}";

    @Test
    public void lineScanAddsUpRepeatedCodesEditsDeletesAndSubmits() {
        server.answers(SCAN);
        LineScanActivity screen = start(LineScanActivity.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("巡线扫描", text(root, R.id.tv_title_header));
        // Typing a code into editText1 looks it up.
        type(root, R.id.editText1, "C1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        type(root, R.id.editText1, "C1");
        // Waiting for two requests and a cleared field ensures the repeated code's answer has been
        // applied.
        waitFor(() -> server.requests().size() == 2 && "".equals(text(root, R.id.editText1)));
        assertEquals(1, rows(screen, R.id.contentListViewLeft));
        // A repeated code adds to its existing row instead of adding one: 2 plus 2 shows 4.0.
        assertEquals("4.0", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item3));
        type(root, R.id.editText1, "C2");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 2);
        // A new code goes to the top, so row 0 is now P2.
        assertEquals("P2", cell(screen, R.id.contentListViewLeft, 0, R.id.pa_tv_item));
        assertEquals("条码无效", toastAfter(() -> type(root, R.id.editText1, "C9")));

        // Row 1 is now the C1 row, and its popup sets the quantity to 3.
        View popup = tapRow(screen, R.id.contentListViewLeft, 1);
        assertEquals("P1", text(popup, R.id.tv_item1));
        assertEquals("U3", text(popup, R.id.tv_item2));
        type(popup, R.id.et_item3, "3");
        click(popup, R.id.bt_save);
        assertEquals("3.0", cell(screen, R.id.contentListViewRight, 1, R.id.tv_item3));
        // Deleting row 0 removes C2 and leaves only C1.
        click(tapRow(screen, R.id.contentListViewLeft, 0), R.id.bt_delete);
        assertEquals(1, rows(screen, R.id.contentListViewLeft));

        assertEquals("组单成功", toastAfter(() -> click(root, R.id.button3)));
        // The posted row is C1 with the edited 3.0, not the scanned total of 4.
        JsonObject sent = sentList(server.requests(PULL + "SaveLineScanInfo").get(0)).get(0).getAsJsonObject();
        assertEquals("C1", sent.get("ScanNo").getAsString());
        assertEquals(3.0, sent.get("Qty").getAsDouble(), 0);
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
    }

    @Test
    public void lineScanKeepsItsRowsWhenALookupCannotBeSent() {
        // The fallback answer becomes a 500 with an empty body, so the unknown code C9 gets no
        // usable answer.
        server.answers(SCAN.replace("{\"body\":{\"Success\":false,\"Msg\":\"条码无效\"}}", "{\"status\":500,\"body\":\"\"}"));
        LineScanActivity screen = start(LineScanActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.editText1, "C1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        assertEquals(screen.getString(R.string.net_error), toastAfter(() -> type(root, R.id.editText1, "C9")));
        // The failed lookup leaves the existing C1 row in place.
        assertEquals(1, rows(screen, R.id.contentListViewLeft));
    }

    @Test
    public void lineScanSubmitBeforeAnyScanDoesNotCrash() {
        server.answers(SCAN);
        LineScanActivity screen = start(LineScanActivity.class);
        // With no rows scanned, submitting still posts once and reports success.
        assertEquals("组单成功", toastAfter(() -> click(screen.getWindow().getDecorView(), R.id.button3)));
        assertEquals(1, server.requests(PULL + "SaveLineScanInfo").size());
    }

    @Test
    public void quantityScreenReturnsTheEntryAndRefusesAnEmptyOne() {
        LineScanQuantityModifyActivity screen = start(LineScanQuantityModifyActivity.class);
        View root = screen.getWindow().getDecorView();
        ShadowActivity shadow = shadowOf(screen);
        // An empty entry is refused and the screen stays open.
        assertEquals("请先输入数据!", toastAfter(() -> click(root, R.id.button3)));
        assertTrue(!screen.isFinishing());
        type(root, R.id.editText1, "5");
        click(root, R.id.button3);
        // A filled entry returns result code 0 and the text under the extra key quntitys.
        assertEquals(0, shadow.getResultCode());
        assertEquals("5", shadow.getResultIntent().getStringExtra("quntitys"));

        LineScanQuantityModifyActivity cancelled = start(LineScanQuantityModifyActivity.class);
        // ex_qu closes the screen with result code 2.
        click(cancelled.getWindow().getDecorView(), R.id.ex_qu);
        assertEquals(2, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }

    // ---- pull handover picking (GetPullTaskPickingInfo, SavePullTaskPickingInfo)

    private static final String PICK = "{\"GET " + PULL + "GetPullTaskPickingInfo\":["
            + "{\"when\":{\"sheetNo\":\"PK01\",\"userName\":\"kim\"},\"body\":{\"Success\":true,\"Data\":["
            + "{\"TaskId\":\"T1\",\"TaskNo\":\"PK01\",\"PartNo\":\"P1\",\"PartName\":\"螺栓\",\"SupplNo\":\"S01\",\"SupplName\":\"一号厂\","
            + "\"LocNo\":\"X1\",\"InboundLoc\":\"L-01\",\"PackageNo\":\"BX1\",\"Qty\":6,\"RealQty\":6}]}},"
            + "{\"when\":{\"sheetNo\":\"PK00\"},\"body\":{\"Success\":true,\"Data\":[]}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"任务不存在\"}}],"
            + "\"POST " + PULL + "SavePullTaskPickingInfo\":[{\"when\":{\"userName\":\"kim\"},\"body\":{\"Success\":true}}]}";

    @Test
    public void pickingLoadsTheTasksEditsTheRealQuantityAndPicksTheWholeSheet() {
        server.answers(PICK);
        PickingActivity screen = start(PickingActivity.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("拣货", text(root, R.id.tv_title_header));
        // Typing into pi_partno loads the sheet without a button press.
        type(root, R.id.pi_partno, "PK01");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        assertEquals("P1", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("X1", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item4));

        View popup = tapRow(screen, R.id.contentListViewRight, 0);
        assertEquals("PK01", text(popup, R.id.tv_item1));
        assertEquals("一号厂", text(popup, R.id.tv_item5));
        // The popup shows Qty 6 as 6.0; et_item9 edits the quantity shown in tv_item8.
        assertEquals("6.0", text(popup, R.id.tv_item8));
        type(popup, R.id.et_item9, "5");
        click(popup, R.id.bt_save);
        assertEquals("5.0", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item8));

        assertEquals("拣货成功", toastAfter(() -> click(root, R.id.whole)));
        JsonObject sent = sentList(server.requests(PULL + "SavePullTaskPickingInfo").get(0)).get(0).getAsJsonObject();
        // The pick post uses lower camel case keys, sends receiveQty as the string 5.0, and
        // includes the logged-in user kim.
        assertEquals("T1", sent.get("taskId").getAsString());
        assertEquals("5.0", sent.get("receiveQty").getAsString());
        assertEquals("kim", sent.get("userName").getAsString());
        // A successful pick clears the list.
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
    }

    @Test
    public void pickingKeepsTheEditedTasksWhenThePickCannotBeSent() {
        // The renamed path again leaves the pick post unanswered.
        server.answers(PICK.replace("SavePullTaskPickingInfo", "NotServed"));
        PickingActivity screen = start(PickingActivity.class);
        View root = screen.getWindow().getDecorView();
        type(root, R.id.pi_partno, "PK01");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        View popup = tapRow(screen, R.id.contentListViewRight, 0);
        type(popup, R.id.et_item9, "5");
        click(popup, R.id.bt_save);
        assertEquals(screen.getString(R.string.net_error), toastAfter(() -> click(root, R.id.whole)));
        // The failed pick keeps the edited 5.0 on its row.
        assertEquals("5.0", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item8));
    }

    @Test
    public void pickingShowsNoDataForAnEmptySheetAndTheServersRefusal() {
        server.answers(PICK);
        PickingActivity screen = start(PickingActivity.class);
        View root = screen.getWindow().getDecorView();
        // Querying with an empty field gives a parameter error.
        assertEquals("参数错误", toastAfter(() -> click(root, R.id.pi_query)));
        // An empty Data array shows no data; PK99 falls through to the refusal answer.
        assertEquals("没有数据", toastAfter(() -> type(root, R.id.pi_partno, "PK00")));
        assertEquals("任务不存在", toastAfter(() -> type(root, R.id.pi_partno, "PK99")));
    }

    // ---- pull query (old form API: pullMri)

    private static final String PDA = "/pda/lookup/pda/json-lookup-";

    /**
     * The first answer matches the params that scanning a1|x$b2$1 must produce. The second carries
     * a null partNo with a note, which the screen shows as its no-data message.
     */
    private static final String PULL_MRI = "{\"POST " + PDA + "pullMri.html\":["
            + "{\"when\":{\"params\":\"A1＿X,B2,wmsadmin\"},\"body\":[{\"partNo\":\"A1|X\",\"partName\":\"卡扣\",\"ulocNo\":\"B2\","
            + "\"reqQty\":\"12\",\"createTime\":\"2026-12-14 08:00\",\"onthewayqty\":\"4\",\"onlineQty\":\"8\"}]},"
            + "{\"when\":{\"params\":\"A9,B9,wmsadmin\"},\"body\":[{\"partNo\":null,\"note\":\"无拉动数据\"}]}]}";

    /** Puts a code in front of the scanner and presses the scan key F1. */
    static void scan(Activity screen, String code) {
        // The scan thread holds the code, and the F1 key-down makes the screen read it, as the
        // scanner's key would.
        ScanThread.putCode(code);
        screen.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullQueryScansPartAndStationAndListsThePulls() {
        server.answers(PULL_MRI);
        LineQueryActivity screen = start(LineQueryActivity.class);
        View root = screen.getWindow().getDecorView();
        // The title sits in the action bar's custom view rather than in the layout.
        assertEquals("拉动查询", text(screen.getActionBar().getCustomView(), R.id.actionbar_title));
        assertEquals("边线收货数量", text(root, R.id.tv_item7));
        // Traced: a1|x$b2$1 is uppercased and split on $, and its third part is not sent. The | in
        // the part becomes the full-width low line, and wmsadmin is appended, giving
        // A1＿X,B2,wmsadmin.
        scan(screen, "a1|x$b2$1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        assertEquals("A1＿X,B2,wmsadmin", server.requests(PDA + "pullMri.html").get(0).values.get("params"));
        // The list shows partNo as returned, with | kept, joined to partName with a hyphen.
        assertEquals("A1|X-卡扣", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("B2", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item3));
        assertEquals("4", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item6));
        // The scan field is cleared after a successful query.
        assertEquals("", text(root, R.id.linequery_sacnNo));
    }

    @Test
    public void pullQueryRefusesAMalformedScanAndShowsTheNoteOfNoDataOrAFailure() {
        server.answers(PULL_MRI);
        LineQueryActivity screen = start(LineQueryActivity.class);
        View root = screen.getWindow().getDecorView();
        // Only two $-separated parts, so the scan is refused before any request.
        assertEquals("扫描号格式不正确，请确认！", toastAfter(() -> scan(screen, "A1$B2")));
        assertTrue(server.requests().isEmpty());
        scan(screen, "a1|x$b2$1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        // Typing into the scan field also queries. A9$B9$1 gets the null-partNo answer, whose note
        // is toasted while the list empties.
        assertEquals("无拉动数据", toastAfter(() -> type(root, R.id.linequery_sacnNo, "A9$B9$1")));
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 0);
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
        // C1$C2$1 matches no answer, and this screen reports that with its own unknown-error
        // message rather than net_error.
        assertEquals("未知错误!请联系开发人员!", toastAfter(() -> type(root, R.id.linequery_sacnNo, "C1$C2$1")));
    }

    // ---- line task confirm dialog (old form API: lineStockReceive)

    /** The host that the dialog needs: no screen of the app shows it or implements its listener. */
    public static class LineTaskHost extends Activity implements LineDetailFragment.DialogListener {
        /**
         * Stays -1 until a positive click records the index the dialog hands back.
         */
        int confirmed = -1;

        @Override
        public void onDialogPositiveClick(int index, DialogFragment dialog) {
            confirmed = index;
            dialog.dismiss();
        }

        @Override
        public void onDialogNegativeClick(DialogFragment dialog) {
        }
    }

    /**
     * A complete task: the dialog shows the sheet, part name, workshop and deliveryQty from it.
     */
    private static final String TASK = "{\"taskId\":\"T7\",\"sheetPullNo\":\"LP01\",\"uLocNo\":\"U3\",\"partNo\":\"P1\","
            + "\"receiveQty\":\"0\",\"deliveryQty\":\"6\",\"unit\":\"个\",\"lineNo\":\"L1\",\"locNo\":\"A-01\",\"partName\":\"卡扣\","
            + "\"plantName\":\"一厂\",\"workshopName\":\"总装\",\"warehouseName\":\"线边库\"}";

    /**
     * The dialog reads the task JSON from "data1" and gets index 3, which it passes back on
     * confirmation. Idling commits the show before getView is read.
     */
    private static View showTask(LineTaskHost host, String task) {
        LineDetailFragment dialog = new LineDetailFragment();
        Bundle args = new Bundle();
        args.putString("data1", task);
        args.putInt("index", 3);
        dialog.setArguments(args);
        dialog.show(host.getFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    @Test
    public void lineTaskDialogShowsTheTaskAndReceivesIt() {
        // The answer only matches params wmsadmin,T7, so the post must carry the user and the
        // taskId in that order.
        server.answers("{\"POST " + PDA + "lineStockReceive.html\":[{\"when\":{\"params\":\"wmsadmin,T7\"},"
                + "\"body\":[{\"status\":true,\"note\":\"收货成功\"}]}]}");
        LineTaskHost host = Robolectric.buildActivity(LineTaskHost.class).setup().get();
        View form = showTask(host, TASK);
        assertEquals("LP01", text(form, R.id.ye_01));
        assertEquals("卡扣", text(form, R.id.ye_23));
        assertEquals("总装", text(form, R.id.ye_04));
        assertEquals("6", text(form, R.id.ye_08));
        assertEquals("收货成功", toastAfter(() -> click(form, R.id.qcd_Button01)));
        // Success toasts the note and reports the dialog's index 3 to the host.
        assertEquals(3, host.confirmed);
    }

    @Test
    public void lineTaskDialogKeepsARefusedTaskRefusesASecondTapInFlightAndAnIncompleteTask() {
        server.answers("{\"POST " + PDA + "lineStockReceive.html\":[{\"body\":[{\"status\":false,\"note\":\"任务已收货\"}]}]}");
        LineTaskHost host = Robolectric.buildActivity(LineTaskHost.class).setup().get();
        View form = showTask(host, TASK);
        ShadowToast.reset();
        // Both taps come before any idling: the second arrives while the first post is in flight
        // and is refused with the busy toast.
        form.findViewById(R.id.qcd_Button01).performClick();
        form.findViewById(R.id.qcd_Button01).performClick();
        assertEquals("操作频繁!请稍后重试!", ShadowToast.getTextOfLatestToast());
        // The static is_click flag drops to false once the first post is answered, and the
        // refusal's note is then toasted.
        assertEquals("任务已收货", toastAfter(() -> waitFor(() -> !LineDetailFragment.is_click)));
        assertEquals(-1, host.confirmed);
        // A refused receive reports nothing to the host, and the second tap sent nothing.
        assertEquals(1, server.requests().size());
        // A task holding only taskId makes the dialog toast android异常 as it is shown.
        assertEquals("android异常", toastAfter(() -> showTask(host, "{\"taskId\":\"T8\"}")));
    }
}
