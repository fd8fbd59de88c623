/*
 * Drives the AGV call, picking-board bind and recall, finished-goods loading grid and internal
 * sorting screens under Robolectric against the stub server from WmsTest, then checks what each
 * screen shows and which requests it sent. Each test first loads a JSON answer map into the
 * server, keyed by method and path, where an entry may carry a when guard on request values. It
 * then starts a screen with Title and mCode extras and feeds it typed text, Enter keys, camera
 * scans or taps. Answers arrive asynchronously, so the tests wait for a toast, a filled view or a
 * request count before asserting.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.calvetor.lingpao.jgmom.CallAGC1Activity;
import com.calvetor.lingpao.jgmom.CallAGCActivity;
import com.calvetor.lingpao.jgmom.FiniPrloadingActivity;
import com.calvetor.lingpao.jgmom.InteSortingActivity;
import com.calvetor.lingpao.jgmom.ShelfStorageTestActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import wms.WmsServer;

/** AGV call, picking boards, finished-goods loading and sorting: the AGV screens send their codes to the server. */
public class AgvTest extends WmsTest {

    /**
     * Runs before every test so that the screens find a logged-in user name; the tests then expect
     * that name as userName in the query string of POSTs and among the values of GETs.
     */
    @Before
    public void loggedIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /**
     * The mCode extra picks the screen's mode: CallAGC1Activity with "1" binds a board and with
     * "2" recalls one, hiding ll_cestw2. setup() takes the activity through create, start and
     * resume, so the returned screen is ready for input.
     */
    private static <T extends Activity> T start(Class<T> screen, String title, String mCode) {
        Intent start = new Intent().putExtra("Title", title).putExtra("mCode", mCode);
        return Robolectric.buildActivity(screen, start).setup().get();
    }

    /**
     * Sends only the ACTION_DOWN half of an Enter key, which is what the screens' key listeners
     * react to, the same way a PDA scanner ends its input.
     */
    private static void enter(Activity screen, int id) {
        screen.findViewById(id).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Taps the scan button, puts the code in front of the camera and hands its result back. */
    private static void cameraScan(Activity screen, int button, String code) {
        // The click must start the camera screen for a result; the next line fails with a null
        // pointer if the button started nothing.
        screen.findViewById(button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The camera activity is built from the very intent the screen asked with, so the request
        // code it returns matches.
        ShelfStorageTestActivity camera = Robolectric.buildActivity(ShelfStorageTestActivity.class, asked.intent).setup().get();
        CaptureFragment.putCode(code);
        // The camera finishes on its own once it has read the code, which happens asynchronously,
        // so the result is only taken after isFinishing turns true.
        waitFor(camera::isFinishing);
        // Hands the camera's result code and data back to the waiting screen, which is how the
        // scanned code reaches its field.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /**
     * Builds a successful answer body. data is spliced in raw, so callers pass JSON: ok("x",
     * "null") gives {"body":{"IsSuccess":true,"Message":"x","Data":null}}, and a string needs its
     * own quotes, as in "\"任务T8\"".
     */
    private static String ok(String message, String data) {
        return "{\"body\":{\"IsSuccess\":true,\"Message\":\"" + message + "\",\"Data\":" + data + "}}";
    }

    @Test
    public void callAgvSendsApparatusAndScannedStartPoint() {
        // The Data string of this answer is what the screen later shows in fhxinx.
        server.answers("{\"POST /api/PdaAgv/CallAgv\":[" + ok("呼叫成功", "\"任务T8\"") + "]}");
        CallAGCActivity call = start(CallAGCActivity.class, "呼叫AGV", "1");
        type(call, R.id.ex_no, "QJ01");
        cameraScan(call, R.id.tv_saom1, "DB05");
        assertEquals("DB05", text(call, R.id.ex_qijm));
        call.findViewById(R.id.bt_hujiao).performClick();
        waitForToast("呼叫成功");

        assertEquals("任务T8", text(call, R.id.fhxinx));
        WmsServer.Request sent = server.requests("/api/PdaAgv/CallAgv").get(0);
        // POSTs carry the user only in the query string, while the codes travel as form values
        // under the server's field names.
        assertEquals("userName=kim", sent.query);
        assertEquals("QJ01", sent.values.get("APPATATUS_NO"));
        assertEquals("DB05", sent.values.get("S_POINT_NO"));
    }

    @Test
    public void callAgvNeedsBothCodesAndShowsARefusal() {
        server.answers("{\"POST /api/PdaAgv/CallAgv\":[{\"body\":{\"IsSuccess\":false,\"Message\":\"器具不存在\",\"Data\":null}}]}");
        CallAGCActivity call = start(CallAGCActivity.class, "呼叫AGV", "1");
        // Enter with an empty appliance field is refused locally with a toast before any request
        // is built.
        enter(call, R.id.ex_no);
        assertEquals("你好，请先输入器具编码在查询", ShadowToast.getTextOfLatestToast());
        type(call, R.id.ex_no, "QJ01");
        enter(call, R.id.ex_no);
        assertEquals("你好，请先输入地标在查询", ShadowToast.getTextOfLatestToast());
        // Both refusals above came from the screen itself, so the server must have seen nothing
        // yet.
        assertTrue(server.requests().isEmpty());

        type(call, R.id.ex_qijm, "DB05");
        enter(call, R.id.ex_qijm);
        waitForToast("器具不存在");
        // A refusal only raises a toast; the result field keeps its empty text.
        assertEquals("", text(call, R.id.fhxinx));
    }

    @Test
    public void boardBindSendsCardAndShelf() {
        server.answers("{\"POST /api/PdaInsidePull/BindAppatatusNo\":[" + ok("绑定成功", "null") + "]}");
        CallAGC1Activity bind = start(CallAGC1Activity.class, "拣货板绑定", "1");
        assertEquals("拣货板绑定", text(bind, R.id.tv_title_header));
        bind.findViewById(R.id.bt_hujiao).performClick();
        // The call button checks the card field first, so with both fields empty it asks for the
        // card number.
        assertEquals("你好，请先输入看板号在查询", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.ex_no, "K001");
        enter(bind, R.id.ex_no);
        assertEquals("你好，请先输入货架号在查询", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        type(bind, R.id.ex_qijm, "HJ09");
        enter(bind, R.id.ex_qijm);
        waitForToast("绑定成功");
        assertEquals("绑定成功", text(bind, R.id.fhxinx));
        // After a successful bind both input fields are cleared for the next card, and the server
        // message is kept in fhxinx.
        assertEquals("", text(bind, R.id.ex_no));
        assertEquals("", text(bind, R.id.ex_qijm));
        WmsServer.Request sent = server.requests("/api/PdaInsidePull/BindAppatatusNo").get(0);
        assertEquals("userName=kim", sent.query);
        assertEquals("K001", sent.values.get("CARD_NO"));
        assertEquals("HJ09", sent.values.get("APPATATUS_NO"));
    }

    @Test
    public void boardRecallSendsTheScannedCard() {
        // The when guard makes the server answer only a request whose no value is the scanned
        // card, so a wrong or missing parameter gets no success toast.
        server.answers("{\"GET /api/PdaInsidePull/PullCardArrive\":[{\"when\":{\"no\":\"K001\"},\"body\":"
                + "{\"IsSuccess\":true,\"Message\":\"调回成功\"}}]}");
        CallAGC1Activity recall = start(CallAGC1Activity.class, "拣货板调回", "2");
        assertEquals(View.GONE, recall.findViewById(R.id.ll_cestw2).getVisibility());
        cameraScan(recall, R.id.tv_saom, "K001");
        waitForToast("调回成功");

        assertEquals("调回成功", text(recall, R.id.fhxinx));
        assertEquals("", text(recall, R.id.ex_no));
        // This recall is a GET, so the user name travels among the values, not in a query string
        // as with the POSTs.
        assertEquals("kim", server.requests("/api/PdaInsidePull/PullCardArrive").get(0).values.get("userName"));
    }

    @Test
    public void boardRecallButtonSendsTheTypedCard() {
        server.answers("{\"GET /api/PdaInsidePull/PullCardArrive\":[{\"when\":{\"no\":\"KB-3304\"},\"body\":"
                + "{\"IsSuccess\":true,\"Message\":\"调回成功\"}}]}");
        // Opens the recall screen the way the menu entry PickingBoardDh does, rather than through
        // start, so the menu's extras are the ones being tested.
        CallAGC1Activity recall = Robolectric.buildActivity(CallAGC1Activity.class, fromMenu("PickingBoardDh", "拣货板调回")).setup().get();
        type(recall, R.id.ex_no, "KB-3304");
        recall.findViewById(R.id.bt_hujiao).performClick();
        waitForToast("调回成功");
        assertEquals("kim", server.requests("/api/PdaInsidePull/PullCardArrive").get(0).values.get("userName"));
    }

    /**
     * Two points answered only for the logged-in user: P11 at row 1, column 1, free (state 0), and
     * P39 at row 3, column 9, taken (state 1). The map is left open on purpose; loading appends
     * further entries and the closing brace.
     */
    private static final String POINTS = "{\"GET /api/PdaAgv/GetAgvPointList\":[{\"when\":{\"userName\":\"kim\"},\"body\":"
            + "{\"IsSuccess\":true,\"Message\":\"查询成功\",\"Data\":["
            + "{\"TT_AGV_POINT_ID\":\"P11\",\"SEQ\":\"1\",\"POINT_STATE\":\"0\",\"POINT_STATE_NAME\":\"空\",\"COLOR\":\"green\",\"LAYOUT_ROW\":\"1\",\"LAYOUT_COLUMN\":\"1\"},"
            + "{\"TT_AGV_POINT_ID\":\"P39\",\"SEQ\":\"20\",\"POINT_STATE\":\"1\",\"POINT_STATE_NAME\":\"占用\",\"COLOR\":\"yellow\",\"LAYOUT_ROW\":\"3\",\"LAYOUT_COLUMN\":\"9\"}]}}]";

    /**
     * answers must be empty or start with a comma, since it is pasted between POINTS and the
     * closing brace. Waiting for tv_3_9 to fill proves the point list was fetched and applied to
     * the grid, whose cells are named tv_<row>_<column>.
     */
    private FiniPrloadingActivity loading(String answers) {
        server.answers(POINTS + answers + "}");
        FiniPrloadingActivity loading = start(FiniPrloadingActivity.class, "成品装车", "1");
        waitFor(() -> text(loading, R.id.tv_3_9).length() > 0);
        return loading;
    }

    @Test
    public void loadingGridShowsPointsAndRefreshesEveryTwentySeconds() {
        FiniPrloadingActivity loading = loading("");
        // A cell's text is built from SEQ and POINT_STATE_NAME of the point laid out there.
        assertEquals("顺序号:1\n状态:空", text(loading, R.id.tv_1_1));
        assertEquals("顺序号:20\n状态:占用", text(loading, R.id.tv_3_9));
        assertEquals("", text(loading, R.id.tv_2_1));
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        loading.findViewById(R.id.tv_2_1).performClick();
        // A cell without a point opens no dialog, so the latest dialog is still the same object as
        // before the click.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, server.requests("/api/PdaAgv/GetAgvPointList").size());

        // Advancing the main looper by twenty seconds fires the timed refresh, which fetches the
        // list a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> server.requests("/api/PdaAgv/GetAgvPointList").size() == 2);
        assertEquals(2, server.requests("/api/PdaAgv/GetAgvPointList").size());
    }

    /** Taps the cell, checks the dialog's question and answers 是. */
    private static void confirm(Activity screen, int cell, String question) {
        // The cell's tap must open a confirmation dialog; the title asserted below tells a bind
        // question from an unbind one.
        screen.findViewById(cell).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void freeCellBindsAndTakenCellUnbinds() {
        FiniPrloadingActivity loading = loading(",\"POST /api/PdaAgv/Bind\":[" + ok("绑定成功", "null") + "],"
                + "\"POST /api/PdaAgv/UnBind\":[" + ok("解绑成功", "null") + "]");
        // P11 is free, so its cell asks whether to bind an appliance.
        confirm(loading, R.id.tv_1_1, "你好,是否绑定器具");
        // Each confirmed bind or unbind makes the screen fetch the point list again, so a growing
        // list count marks that the action has finished.
        waitFor(() -> server.requests("/api/PdaAgv/GetAgvPointList").size() == 2);
        settle();
        WmsServer.Request bind = server.requests("/api/PdaAgv/Bind").get(0);
        assertEquals("userName=kim", bind.query);
        assertEquals("P11", bind.values.get("TT_AGV_POINT_ID"));

        // P39 is taken, so its cell asks about unbinding instead.
        confirm(loading, R.id.tv_3_9, "你好,是否解绑器具");
        waitFor(() -> server.requests("/api/PdaAgv/GetAgvPointList").size() == 3);
        assertEquals("P39", server.requests("/api/PdaAgv/UnBind").get(0).values.get("TT_AGV_POINT_ID"));
    }

    @Test
    public void sortingFindsThePointAndSavesTripAndCarryOrder() {
        // The lookup is answered only for appliance QJ01 and the logged-in user; its Data fills
        // the device number, the carry order (PICK_NUM 3) and the trip (CHAIN_NUM "2").
        server.answers("{\"GET /api/PdaAgv/GetAgvPointSort\":[{\"when\":{\"appatatusNo\":\"QJ01\",\"userName\":\"kim\"},\"body\":"
                + "{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"TT_AGV_POINT_ID\":\"P9\",\"POINT_SHOT_NO\":\"SB02\",\"PICK_NUM\":3,\"CHAIN_NUM\":\"2\"}}}],"
                + "\"POST /api/PdaAgv/SaveAgvPointSort\":[" + ok("保存成功", "null") + "]}");
        InteSortingActivity sorting = start(InteSortingActivity.class, "内部分拣确认", "1");
        cameraScan(sorting, R.id.tv_saom, "QJ01");
        sorting.findViewById(R.id.bt_qbtj).performClick();
        waitFor(() -> text(sorting, R.id.tv_sbbhao).length() > 0);
        assertEquals("SB02", text(sorting, R.id.tv_sbbhao));
        assertEquals("3", text(sorting, R.id.tv_gongw));
        // The trip arrives as the number 2 and is shown as its name in the trip list.
        assertEquals("第二趟次", text(sorting, R.id.tv_bancil));

        sorting.findViewById(R.id.tv_bancil).performClick();
        ListView trips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_user);
        // Position 2 of the trip list is the third trip; the save below sends CHAIN_NUM "3", so a
        // list position p goes out as p + 1.
        trips.performItemClick(null, 2, 2);
        assertEquals("第三趟次", text(sorting, R.id.tv_bancil));
        // The typed carry order replaces the looked-up 3, and the save sends this value as
        // PICK_NUM.
        type(sorting, R.id.tv_gongw, "4");
        sorting.findViewById(R.id.bt_bcun).performClick();
        waitForToast("保存成功");

        WmsServer.Request saved = server.requests("/api/PdaAgv/SaveAgvPointSort").get(0);
        assertEquals("userName=kim", saved.query);
        assertEquals("P9", saved.values.get("TT_AGV_POINT_ID"));
        assertEquals("3", saved.values.get("CHAIN_NUM"));
        assertEquals("4", saved.values.get("PICK_NUM"));
        assertEquals("", text(sorting, R.id.ex_no));
        // A successful save clears the appliance and trip fields so the next appliance can be
        // scanned.
        assertEquals("", text(sorting, R.id.tv_bancil));
    }

    @Test
    public void sortingNeedsApparatusTripAndCarryOrder() {
        InteSortingActivity sorting = start(InteSortingActivity.class, "内部分拣确认", "1");
        sorting.findViewById(R.id.bt_qbtj).performClick();
        // The find button refuses first, before any lookup, while no appliance code has been
        // scanned.
        assertEquals("你好，请先器具台编码在查询", ShadowToast.getTextOfLatestToast());
        // Runs the queued main-thread work so that the next toast is the latest one and not this
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        type(sorting, R.id.tv_gongw, "4");
        sorting.findViewById(R.id.bt_bcun).performClick();
        // With a carry order but no trip chosen, the save asks for the trip first.
        assertEquals("你好，请选择趟次", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        sorting.findViewById(R.id.tv_bancil).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_user)).performItemClick(null, 0, 0);
        // With the trip chosen at position 0, only the carry order is empty, so that is what the
        // save asks for next.
        type(sorting, R.id.tv_gongw, "");
        sorting.findViewById(R.id.bt_bcun).performClick();
        assertEquals("你好，请输入搬运顺序", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }
}
