/*
 * Robolectric tests that drive three line-side receiving screens, a task detail screen and a
 * batch-scan screen against a scripted server. Each test loads canned answers built by answers(),
 * opens a screen carrying a Title and an mCode extra, and then scans, clicks or picks from popups.
 * It then checks list rows, view text, toasts and the requests the server recorded. Before each
 * test the stored user name is set to admin, so every request is expected to carry userName=admin.
 * Screens are opened separately, so a result from one screen reaches the screen that asked for it
 * only when a test hands it back.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.jgmom.BatchScaActivity;
import com.calvetor.lingpao.jgmom.LineEndgseActivity;
import com.calvetor.lingpao.jgmom.LineEndgseDetaActivity;
import com.calvetor.lingpao.jgmom.ShelfStorageTestActivity;
import com.calvetor.lingpao.jgmom.StockPiNew1DesActivity;
import com.calvetor.lingpao.jgmom.StockPickingNew1Activity;
import com.calvetor.lingpao.jgmom.StockPickingNew4Activity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import wms.WmsServer;

/** Line-side receiving: by pull sheet (menu line), one-click by plant and line (Linereceiving), by pull card (elinereceive). */
public class LineReceivingTest extends WmsTest {

    /**
     * Each path is both a key in the answer script and the lookup key for recorded requests, so it
     * must match exactly what the screen calls.
     */
    private static final String SHEET = "/api/PdaInsidePull/GetSheetPullReceiveTask";
    private static final String RECEIVE = "/api/PdaInsidePull/SaveReceiveTask";
    private static final String PULL_TASKS = "/api/PdaInsidePull/GetPullPickingTask";
    private static final String CARD_TASKS = "/api/PdaInsidePull/GetPullCardReceiveTaskList";
    private static final String CARD_TASK = "/api/PdaInsidePull/GetPullCardReceiveTask";
    private static final String CARD_RECEIVE = "/api/PdaInsidePull/ReceiveBySheetPullCard";

    /**
     * Every successful lookup returns this same pair, which is why the tests expect two rows. T1
     * and T2 differ in part, supplier and STATUS, and they share card KA01.
     */
    private static final String TASKS = """
            [{"TT_TASK_ID":"T1","TASK_NO":"RW001","MaterialNo":"P100","MaterialName":"支架","PartNo":"P100",
              "SupplNo":"S01","SUPPL_NO":"S01","SUPPL_NAME":"华力","QTY":10,"STATUS":"15","CARD_NO":"KA01","StatuName":"待收货"},
             {"TT_TASK_ID":"T2","TASK_NO":"RW002","MaterialNo":"P200","MaterialName":"螺栓","PartNo":"P200",
              "SupplNo":"S02","SUPPL_NO":"S02","SUPPL_NAME":"东升","QTY":20,"STATUS":"20","CARD_NO":"KA01","StatuName":"待收货"}]""";

    /**
     * Each "METHOD path" maps to a list of answers: an entry with "when" covers one query value,
     * and the entry without "when" covers every other value. For example, sheet LS404 gets
     * "单号不存在". receiveOk goes in raw as the JSON IsSuccess value, so it must be "true" or "false".
     * It also picks the message: answers("false", "") makes both receive posts fail with "任务已收货".
     * more is appended after the last key, so it must start with a comma; "" adds nothing.
     */
    private static String answers(String receiveOk, String more) {
        return """
                {"GET %1$s":[{"when":{"sheetNo":"LS001"},"body":{"IsSuccess":true,"Message":"","Data":%2$s}},
                             {"body":{"IsSuccess":false,"Message":"单号不存在"}}],
                 "GET %3$s":[{"when":{"no":"BOX1"},"body":{"IsSuccess":true,"Message":"","Data":%2$s}},
                             {"body":{"IsSuccess":false,"Message":"箱号不存在"}}],
                 "GET %4$s":[{"when":{"no":"KA01"},"body":{"IsSuccess":true,"Message":"","Data":%2$s}},
                             {"body":{"IsSuccess":false,"Message":"卡号不存在"}}],
                 "POST %5$s":[{"body":{"IsSuccess":true,"Message":"","Data":%2$s}}],
                 "POST %6$s":[{"body":{"IsSuccess":%7$s,"Message":"%8$s"}}],
                 "POST %9$s":[{"body":{"IsSuccess":%7$s,"Message":"%8$s"}}]%10$s}"""
                .formatted(SHEET, TASKS, CARD_TASKS, CARD_TASK, PULL_TASKS, RECEIVE, receiveOk,
                        receiveOk.equals("true") ? "收货成功" : "任务已收货", CARD_RECEIVE, more);
    }

    /**
     * Runs before each test, so assertions on userName can expect "admin".
     */
    @Before
    public void loggedIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "admin");
    }

    /**
     * setup() takes the screen through create, start and resume before the test touches it. The
     * Title extra is what the tests later read back from tv_title_header.
     */
    private static <T extends Activity> T open(Class<T> screen, String title) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("Title", title).putExtra("mCode", "1")).setup().get();
    }

    /** Taps the scan view and holds the code in front of the camera stand-in; the result goes back to the screen. */
    private static void scan(Activity screen, int scanView, String code) {
        screen.findViewById(scanView).performClick();
        // The tap must have started a screen for result; reading it here consumes it, so the next
        // scan finds only its own request.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The camera screen is built from the exact intent that the tapped screen asked for.
        ShelfStorageTestActivity camera = Robolectric.buildActivity(ShelfStorageTestActivity.class, asked.intent).setup().get();
        CaptureFragment.putCode(code);
        // The camera screen finishes itself once it has taken the code; until then it has no
        // result to hand back.
        waitFor(camera::isFinishing);
        // Handing back the same intent lets the screen match the result to its request code.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private static void click(Activity screen, int view) {
        screen.findViewById(view).performClick();
        // The condition already holds, so this returns at waitFor's first check. Tests that expect
        // a network reply wait for it separately.
        waitFor(() -> true);
    }

    private static ListView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static int rows(Activity screen) {
        ListView left = list(screen, R.id.contentListViewLeft);
        // A screen that has never queried has no adapter, and that counts as zero rows.
        return left.getAdapter() == null ? 0 : left.getAdapter().getCount();
    }

    /** The text that the row of the given list shows in the given view, drawn by the screen's own adapter. */
    private static String cell(Activity screen, int listId, int row, int viewId) {
        ListView list = list(screen, listId);
        // A null convertView makes the adapter build a fresh row, so the read does not depend on
        // the ListView having laid out children.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(viewId)).getText().toString();
    }

    /**
     * Requests come back in arrival order, so index 0 is the first call to that path.
     */
    private List<WmsServer.Request> sent(String path) {
        return server.requests(path);
    }

    // ---- line-side receipt by pull sheet (menu line) ----

    @Test
    public void sheetTasksAreReceivedAll() {
        server.answers(answers("true", ""));
        LineEndgseActivity screen = open(LineEndgseActivity.class, "线边收货");
        // Scanning sheet LS001 queries SHEET with sheetNo=LS001 and fills two rows from TASKS.
        scan(screen, R.id.tv_saom, "LS001");
        waitFor(() -> rows(screen) == 2);
        // The apparatus scan queries the same sheet again with appatatusNo added, so the test
        // waits for a second SHEET request.
        scan(screen, R.id.tv_saom1, "QJ01");
        waitFor(() -> sent(SHEET).size() == 2);

        assertEquals("线边收货", text(screen, R.id.tv_title_header));
        // The left list shows the task number and part-name, and the right list shows supplier
        // name then code, e.g. "华力-S01" for T1.
        assertEquals("RW001", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_xuhao));
        assertEquals("P200-螺栓", cell(screen, R.id.contentListViewLeft, 1, R.id.tv_item));
        assertEquals("华力-S01", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item1));
        WmsServer.Request query = sent(SHEET).get(1);
        assertEquals("LS001", query.values.get("sheetNo"));
        assertEquals("QJ01", query.values.get("appatatusNo"));
        assertEquals("admin", query.values.get("userName"));

        // bt_qbtj submits every listed task in one request, and success empties both the list and
        // the sheet field.
        click(screen, R.id.bt_qbtj);
        waitForToast("收货成功");
        // The body is a JSON array of TT_TASK_ID values in row order.
        assertEquals("[\"T1\",\"T2\"]", sent(RECEIVE).get(0).body);
        assertEquals("admin", sent(RECEIVE).get(0).values.get("userName"));
        assertEquals(0, rows(screen));
        assertEquals("", text(screen, R.id.ex_no));
    }

    @Test
    public void taskDetailConfirmsReceiptWithScannedBatch() {
        // Every box code returns part P100, supplier S01, batch B1214 and quantity 5.
        server.answers(answers("true", """
                ,"GET /api/PdaCommon/GetScanHuCode":[{"body":{"IsSuccess":true,"Message":"","Data":
                  {"PartNo":"P100","SupplNo":"S01","BatchNo":"B1214","Qty":5}}}]"""));
        // The controller is kept so the list screen can be paused and resumed after the detail
        // closes.
        ActivityController<LineEndgseActivity> tasks = Robolectric.buildActivity(LineEndgseActivity.class,
                new Intent().putExtra("Title", "线边收货").putExtra("mCode", "1")).setup();
        ((EditText) tasks.get().findViewById(R.id.ex_no)).setText("LS001");
        // Typing the sheet and pressing query takes the place of scanning.
        click(tasks.get(), R.id.ex_query);
        waitFor(() -> rows(tasks.get()) == 2);
        ListView left = list(tasks.get(), R.id.contentListViewLeft);
        // Tapping row 0 opens the detail screen for T1.
        left.performItemClick(null, 0, 0);

        Intent opened = shadowOf(tasks.get()).getNextStartedActivity();
        assertEquals(LineEndgseDetaActivity.class.getName(), opened.getComponent().getClassName());
        LineEndgseDetaActivity detail = Robolectric.buildActivity(LineEndgseDetaActivity.class, opened).setup().get();
        // The detail shows T1's part in ljbhao and its task number in shul.
        assertEquals("P100", text(detail, R.id.ljbhao));
        assertEquals("RW001", text(detail, R.id.shul));

        // bt_smpic asks BatchScaActivity for a result, which is handed back by hand.
        click(detail, R.id.bt_smpic);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(BatchScaActivity.class.getName(), asked.intent.getComponent().getClassName());
        BatchScaActivity batch = Robolectric.buildActivity(BatchScaActivity.class, asked.intent).setup().get();
        // The scanned box HU1 is sent as huCode, and its batch B1214 becomes the batch screen's
        // first row.
        scan(batch, R.id.tv_saom, "HU1");
        waitFor(() -> rows(batch) == 1);
        assertEquals("B1214", cell(batch, R.id.contentListViewLeft, 0, R.id.tv_xuhao));
        assertEquals("HU1", sent("/api/PdaCommon/GetScanHuCode").get(0).values.get("huCode"));
        // bt_put closes the batch screen at once, with no request, and its result carries the
        // batch back.
        click(batch, R.id.bt_put);
        assertTrue(batch.isFinishing());
        shadowOf(detail).receiveResult(asked.intent, shadowOf(batch).getResultCode(), shadowOf(batch).getResultIntent());
        assertEquals("B1214", text(detail, R.id.tv_smpich));

        // The detail posts only its own task id; on success it shows "收货成功" and finishes.
        click(detail, R.id.bt_put);
        waitFor(detail::isFinishing);
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"T1\"]", sent(RECEIVE).get(0).body);

        // Resuming the list screen queries the last sheet again, so a second SHEET request with
        // LS001 appears.
        tasks.pause().resume();
        waitFor(() -> sent(SHEET).size() == 2);
        assertEquals("LS001", sent(SHEET).get(1).values.get("sheetNo"));
    }

    @Test
    public void sheetQueryNeedsAKnownSheetAndReceiptNeedsTasks() {
        // Every check here is made before any valid sheet is set, so none of them may reach the
        // server.
        server.answers(answers("true", ""));
        LineEndgseActivity screen = open(LineEndgseActivity.class, "线边收货");
        click(screen, R.id.ex_query);
        assertEquals("你好，请先输入单号在查询", ShadowToast.getTextOfLatestToast());
        // An apparatus scan before a sheet is refused and leaves ex_qijm empty.
        scan(screen, R.id.tv_saom1, "QJ01");
        assertEquals("你好请先扫描单号", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.ex_qijm));
        click(screen, R.id.bt_qbtj);
        assertEquals("没有数据 请查询", ShadowToast.getTextOfLatestToast());
        // The empty query, the early apparatus scan and the submit with no rows are all refused on
        // the device.
        assertTrue(server.requests().isEmpty());

        ((EditText) screen.findViewById(R.id.ex_no)).setText("LS404");
        // LS404 misses the "when" entry and gets the failure body, so no rows appear.
        click(screen, R.id.ex_query);
        waitForToast("单号不存在");
        assertEquals(0, rows(screen));
    }

    @Test
    public void refusedReceiptKeepsTasksAndDetailOpen() {
        // Both receive endpoints now reject with "任务已收货".
        server.answers(answers("false", ""));
        LineEndgseActivity screen = open(LineEndgseActivity.class, "线边收货");
        ((EditText) screen.findViewById(R.id.ex_no)).setText("LS001");
        click(screen, R.id.ex_query);
        waitFor(() -> rows(screen) == 2);
        click(screen, R.id.bt_qbtj);
        waitForToast("任务已收货");
        // On this screen a refused submission keeps both rows.
        assertEquals(2, rows(screen));

        // Row 1 opens the detail for T2.
        list(screen, R.id.contentListViewLeft).performItemClick(null, 1, 1);
        LineEndgseDetaActivity detail = Robolectric.buildActivity(LineEndgseDetaActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The earlier toast with the same text is cleared, so the next check can only be met by
        // the detail's own submission.
        ShadowToast.reset();
        click(detail, R.id.bt_put);
        waitForToast("任务已收货");
        // This is the second RECEIVE request; the first came from the list screen.
        assertEquals("[\"T2\"]", sent(RECEIVE).get(1).body);
        // A refused receipt leaves the detail open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void batchScanAddsOnlyTheTasksPartAndSumsOneBatch() {
        // HU9 answers with part P999, and every other box answers with P100, batch B1214 and
        // quantity 5.
        server.answers(answers("true", """
                ,"GET /api/PdaCommon/GetScanHuCode":[
                  {"when":{"huCode":"HU9"},"body":{"IsSuccess":true,"Message":"","Data":{"PartNo":"P999","SupplNo":"S01","BatchNo":"B9","Qty":5}}},
                  {"body":{"IsSuccess":true,"Message":"","Data":{"PartNo":"P100","SupplNo":"S01","BatchNo":"B1214","Qty":5}}}]"""));
        // The task is built directly instead of coming from a detail screen. Its PartNo and
        // SupplNo are what the scanned boxes are compared against.
        PutStorageList.DataBean task = new PutStorageList.DataBean();
        task.PartNo = "P100";
        task.SupplNo = "S01";
        Intent fromDetail = new Intent().putExtra("dataBean", task).putExtra("mCode", "1");
        BatchScaActivity batch = Robolectric.buildActivity(BatchScaActivity.class, fromDetail).setup().get();
        click(batch, R.id.ex_query);
        assertEquals("你好，请先输入箱号在查询", ShadowToast.getTextOfLatestToast());

        // P999 does not match the task's P100, so the box is refused and no row is added.
        scan(batch, R.id.tv_saom, "HU9");
        waitForToast("物料号不一致不能添加");
        assertEquals(0, rows(batch));
        scan(batch, R.id.tv_saom, "HU1");
        waitFor(() -> rows(batch) == 1);
        // HU2 has the same batch as HU1, so its 5 is added to the existing row (5 + 5 = "10.0")
        // and no second row appears.
        scan(batch, R.id.tv_saom, "HU2");
        waitFor(() -> sent("/api/PdaCommon/GetScanHuCode").size() == 3);
        // The request count is reached before the reply is applied, so the summed text is awaited
        // on its own.
        waitFor(() -> "10.0".equals(cell(batch, R.id.contentListViewLeft, 0, R.id.tv_item)));
        assertEquals(1, rows(batch));
        assertEquals("10.0", cell(batch, R.id.contentListViewLeft, 0, R.id.tv_item));
    }

    // ---- one-click line receiving (menu Linereceiving) ----

    private static final String PLANTS = """
            ,"GET /api/Plant":[{"body":[{"Id":"PL1","Name":"一厂"},{"Id":"PL2","Name":"二厂"}]}],
             "GET /api/Line/GetSelectByUser":[{"when":{"plantId":"PL2"},"body":[{"Id":"L21","Name":"二厂总装线"}]},
                                              {"body":[{"Id":"L11","Name":"一厂总装线"}]}]""";

    /**
     * Acts on the most recent popup, so the click that opens it must come right before this call.
     */
    private static void choose(int position) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.lv_user);
        items.performItemClick(null, position, position);
    }

    /**
     * Checks the latest dialog's title before pressing its positive button, so a different dialog
     * fails the test.
     */
    private static void confirm(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void plantAndLineTasksAreReceivedOneClick() {
        // Two plants are loaded; plant PL2 has line L21, and any other plant gets L11.
        server.answers(answers("true", PLANTS));
        StockPickingNew4Activity screen = open(StockPickingNew4Activity.class, "一键领料");
        // On opening, the screen loads plants and then the lines of the first plant, PL1.
        waitFor(() -> sent("/api/Line/GetSelectByUser").size() == 1);
        settle();
        assertEquals("一厂", text(screen, R.id.tv_gongc));
        assertEquals("PL1", sent("/api/Line/GetSelectByUser").get(0).values.get("plantId"));

        click(screen, R.id.tv_gongc);
        // Picking index 1 chooses PL2 and loads its lines.
        choose(1);
        waitFor(() -> sent("/api/Line/GetSelectByUser").size() == 2);
        assertEquals("PL2", sent("/api/Line/GetSelectByUser").get(1).values.get("plantId"));
        settle();
        // A plant change resets the line choice to "请选择".
        assertEquals("请选择", text(screen, R.id.tv_cangku));
        click(screen, R.id.tv_cangku);
        choose(0);
        assertEquals("二厂总装线", text(screen, R.id.tv_cangku));

        // The query sends the chosen plant and line ids, not their names.
        click(screen, R.id.bt_qincdh);
        waitFor(() -> rows(screen) == 2);
        WmsServer.Request query = sent(PULL_TASKS).get(0);
        assertEquals("PL2", query.values.get("TM_PLANT_ID"));
        assertEquals("L21", query.values.get("TM_LINE_ID"));
        assertEquals("admin", query.values.get("userName"));
        // On this screen tv_item in the left list shows the task number.
        assertEquals("RW002", cell(screen, R.id.contentListViewLeft, 1, R.id.tv_item));

        // Only the tapped row is selected, so only T2 is posted after confirming.
        list(screen, R.id.contentListViewLeft).performItemClick(null, 1, 1);
        click(screen, R.id.bt_qincdh1);
        confirm("是否确认收货？");
        waitForToast("收货成功");
        assertEquals("[\"T2\"]", sent(RECEIVE).get(0).body);
        // A successful receipt queries the task list again.
        waitFor(() -> sent(PULL_TASKS).size() == 2);
        assertEquals(2, sent(PULL_TASKS).size());
    }

    @Test
    public void linePopupShowsTheLinesOfTheNewlyChosenPlant() {
        // A line is picked for PL1 before the plant is switched, so the popup must not keep
        // showing PL1's lines.
        server.answers(answers("true", PLANTS));
        StockPickingNew4Activity screen = open(StockPickingNew4Activity.class, "一键领料");
        waitFor(() -> sent("/api/Line/GetSelectByUser").size() == 1);
        settle();
        click(screen, R.id.tv_cangku);
        choose(0);
        click(screen, R.id.tv_gongc);
        choose(1);
        waitFor(() -> sent("/api/Line/GetSelectByUser").size() == 2);
        settle();
        click(screen, R.id.tv_cangku);
        ListView items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_user);
        assertEquals("二厂总装线", ((TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void oneClickNeedsAPlantAndASelection() {
        // The plant list is empty, so nothing can be chosen.
        server.answers(answers("true", ",\"GET /api/Plant\":[{\"body\":[]}]"));
        StockPickingNew4Activity screen = open(StockPickingNew4Activity.class, "一键领料");
        waitFor(() -> sent("/api/Plant").size() == 1);
        settle();
        // The refusals below come from checks on the device, and no task query is sent.
        click(screen, R.id.tv_gongc);
        assertEquals("你好，未获取到工厂", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.bt_qincdh);
        assertEquals("你好,请选择工厂", ShadowToast.getTextOfLatestToast());
        // iv_tuxz selects all rows, and before any query it is refused.
        click(screen, R.id.iv_tuxz);
        assertEquals("你好,请先查询列表", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.bt_qincdh1);
        assertEquals("你好,请先选择要收货的条目", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(PULL_TASKS).isEmpty());
    }

    @Test
    public void selectAllSendsEveryTaskAndARefusalClearsTheList() {
        // Receipts are rejected here, and the plants and lines are available.
        server.answers(answers("false", PLANTS));
        StockPickingNew4Activity screen = open(StockPickingNew4Activity.class, "一键领料");
        waitFor(() -> sent("/api/Line/GetSelectByUser").size() == 1);
        settle();
        click(screen, R.id.bt_qincdh);
        waitFor(() -> rows(screen) == 2);
        // Querying with no line chosen sends the default plant and an empty TM_LINE_ID.
        assertEquals("", sent(PULL_TASKS).get(0).values.get("TM_LINE_ID"));
        // Selecting all puts both tasks into one submission.
        click(screen, R.id.iv_tuxz);
        click(screen, R.id.bt_qincdh1);
        confirm("是否确认收货？");
        waitForToast("任务已收货");
        assertEquals("[\"T1\",\"T2\"]", sent(RECEIVE).get(0).body);
        // Unlike the sheet screen, a refusal here empties the list.
        assertEquals(0, rows(screen));
    }

    // ---- pull-card line receive (menu elinereceive) and its detail ----

    @Test
    public void boxTasksAreReceivedOneByOne() {
        server.answers(answers("true", ""));
        StockPickingNew1Activity screen = open(StockPickingNew1Activity.class, "新拣货上线领料");
        // Scanning BOX1 queries CARD_TASKS with no=BOX1 and type 1.
        scan(screen, R.id.tv_saom, "BOX1");
        waitFor(() -> rows(screen) == 2);
        // The apparatus scan sends nothing, which is why only one request has been recorded.
        scan(screen, R.id.tv_saom1, "QJ01");

        assertEquals("新拣货上线领料", text(screen, R.id.tv_title_header));
        assertEquals("P100-支架", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        WmsServer.Request query = sent(CARD_TASKS).get(0);
        assertEquals("1", query.values.get("type"));
        assertEquals("admin", query.values.get("userName"));
        assertEquals(1, server.requests().size());

        // bt_tijiaoqb posts each task in its own request, in row order, and success clears the
        // list and the box field.
        click(screen, R.id.bt_tijiaoqb);
        waitForToast("收货成功");
        assertEquals("[\"T1\"]", sent(RECEIVE).get(0).body);
        assertEquals("[\"T2\"]", sent(RECEIVE).get(1).body);
        assertEquals(0, rows(screen));
        assertEquals("", text(screen, R.id.ex_no));
    }

    @Test
    public void statusRadiosQueryAgainOrFilterTheTasks() {
        server.answers(answers("true", ""));
        StockPickingNew1Activity screen = open(StockPickingNew1Activity.class, "新拣货上线领料");
        // rb_qb5 before any query is refused.
        click(screen, R.id.rb_qb5);
        assertEquals("您好,请先查询", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.ex_no)).setText("BOX1");
        // rb_qb2 queries the typed box with type 2, yet only the P100 row is shown out of the two
        // returned.
        click(screen, R.id.rb_qb2);
        waitFor(() -> rows(screen) == 1);
        assertEquals("2", sent(CARD_TASKS).get(0).values.get("type"));
        assertEquals("P100-支架", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));

        // rb_qb6 narrows the loaded tasks to P200 without a new request.
        click(screen, R.id.rb_qb6);
        assertEquals(1, rows(screen));
        assertEquals("P200-螺栓", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        // rb_qb1 queries again with type 1 and still shows one row.
        click(screen, R.id.rb_qb1);
        waitFor(() -> sent(CARD_TASKS).size() == 2);
        assertEquals("1", sent(CARD_TASKS).get(1).values.get("type"));
        assertEquals(1, rows(screen));
        click(screen, R.id.rb_qb5);
        assertEquals("P100-支架", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        // rb_qb3 and rb_qb4 send no query, so the request count stays at two.
        click(screen, R.id.rb_qb3);
        click(screen, R.id.rb_qb4);
        assertEquals(2, sent(CARD_TASKS).size());
    }

    @Test
    public void boxQueryAndSubmissionRefusals() {
        // Receipts are rejected, so each submission gets "任务已收货".
        server.answers(answers("false", ""));
        StockPickingNew1Activity screen = open(StockPickingNew1Activity.class, "新拣货上线领料");
        click(screen, R.id.ex_query);
        assertEquals("你好，请先输入单号在查询", ShadowToast.getTextOfLatestToast());
        // Submitting with nothing loaded is refused before any request.
        click(screen, R.id.bt_tijiaoqb);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.ex_no)).setText("BOX9");
        click(screen, R.id.ex_query);
        waitForToast("箱号不存在");

        ((EditText) screen.findViewById(R.id.ex_no)).setText("BOX1");
        click(screen, R.id.ex_query);
        waitFor(() -> rows(screen) == 2);
        click(screen, R.id.bt_tijiaoqb);
        waitForToast("任务已收货");
        // Submission stops after the first refused task, so T2 is never posted, yet the list is
        // still cleared.
        assertEquals(1, sent(RECEIVE).size());
        assertEquals(0, rows(screen));
    }

    @Test
    public void cardDetailTasksAreReceivedBySheetPullCard() {
        server.answers(answers("true", ""));
        // No extras are passed; the title still reads "工单接收详情".
        StockPiNew1DesActivity detail = Robolectric.buildActivity(StockPiNew1DesActivity.class).setup().get();
        ((EditText) detail.findViewById(R.id.ex_no)).setText("KA01");
        // The card lookup sends no=KA01 with type 1 to CARD_TASK.
        click(detail, R.id.ex_query);
        waitFor(() -> rows(detail) == 2);

        assertEquals("工单接收详情", text(detail, R.id.tv_title_header));
        assertEquals("P200-螺栓", cell(detail, R.id.contentListViewLeft, 1, R.id.tv_item));
        assertEquals("1", sent(CARD_TASK).get(0).values.get("type"));
        // All ids go in one CARD_RECEIVE request with userName, and success empties the list.
        click(detail, R.id.bt_tijiaoqb);
        waitForToast("收货成功");
        assertEquals("[\"T1\",\"T2\"]", sent(CARD_RECEIVE).get(0).body);
        assertEquals("admin", sent(CARD_RECEIVE).get(0).values.get("userName"));
        assertEquals(0, rows(detail));
    }

    @Test
    public void cardDetailRefusals() {
        // Receipts are rejected here, so the final submission must fail.
        server.answers(answers("false", ""));
        StockPiNew1DesActivity detail = Robolectric.buildActivity(StockPiNew1DesActivity.class).setup().get();
        click(detail, R.id.ex_query);
        assertEquals("你好，请先输入卡号在查询", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.bt_tijiaoqb);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.ex_no)).setText("KA09");
        click(detail, R.id.ex_query);
        waitForToast("卡号不存在");

        ((EditText) detail.findViewById(R.id.ex_no)).setText("KA01");
        click(detail, R.id.ex_query);
        waitFor(() -> rows(detail) == 2);
        click(detail, R.id.bt_tijiaoqb);
        waitForToast("任务已收货");
        // Unlike the box screen, a refused card receipt keeps both rows.
        assertEquals(2, rows(detail));
    }
}
