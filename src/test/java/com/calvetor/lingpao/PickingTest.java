/*
 * Drives four picking flows of the handheld app under Robolectric against a scripted WMS server:
 * pull-sheet picking, pull-card allocation, sign-off and picking confirm. Each flow loads an
 * answer script, starts the list screen with a menu intent, types a number, queries and waits for
 * rows. It then starts the detail from the intent the list recorded, because Robolectric records
 * started screens without launching them. Scan screens are also started by hand, and their result
 * is fed back to the detail with receiveResult. Tests then submit and check the toast together
 * with the values the server recorded, which must carry the user name stored before each test.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvetor.lingpao.jgmom.BatchSca1Activity;
import com.calvetor.lingpao.jgmom.BatchSca2Activity;
import com.calvetor.lingpao.jgmom.BatchScaActivity;
import com.calvetor.lingpao.jgmom.ShelfStorageTestActivity;
import com.calvetor.lingpao.jgmom.StockPickiDetaActivity;
import com.calvetor.lingpao.jgmom.StockPickiDetaNewActivity;
import com.calvetor.lingpao.jgmom.StockPickiDetaNewgdActivity;
import com.calvetor.lingpao.jgmom.StockPickingActivity;
import com.calvetor.lingpao.jgmom.StockPickingNewActivity;
import com.calvetor.lingpao.jgmom.StockPickingNewgdActivity;
import com.calvetor.lingpao.jgmom.StockPickingNewjhqrActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Picking: pull-sheet, pull-card, sign-off and confirm, each from its menu entry. */
public class PickingTest extends WmsTest {

    /**
     * Shared prefix of the internal-pull endpoints; script keys and server.requests lookups append
     * only the method name to it, so the trailing slash must stay.
     */
    private static final String PULL = "/api/PdaInsidePull/";

    /**
     * Runs before each test so every screen finds a logged-in user. The tests expect "kim" back,
     * either as a userName value on queries or as the query string "userName=kim" on saves.
     */
    @Before
    public void loggedIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /**
     * setup() runs create, start and resume and makes the screen visible, so a screen that queries
     * on start has already sent its request when this returns; the answer may still be pending.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Builds the intent a menu entry sends: Title becomes the header text the tests assert. mCode
     * is fixed at "1" here, whereas the pull-sheet list passes the typed card number on to its
     * detail as mCode.
     */
    private static Intent menu(String title) {
        return new Intent().putExtra("Title", title).putExtra("mCode", "1");
    }

    /** The text of view id in row of the list view list (as the list's adapter draws it). */
    private static String cell(Activity screen, int list, int row, int id) {
        ListView view = screen.findViewById(list);
        return ((TextView) view.getAdapter().getView(row, null, view).findViewById(id)).getText().toString();
    }

    /**
     * Counts 0 while the list has no adapter, which is the state before the first answer arrives,
     * so a wait on a row count does not fail on a null adapter.
     */
    private static int rows(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    /** The text of view id in row of a recycler view, laid out as the screen shows it. */
    private static String cell(RecyclerView recycler, int row, int id) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, 100000);
        return ((TextView) recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Clicks a view; idling lets ButterKnife's debouncer take the next click. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes a null view with position and id both equal to row, so the list's item-click listener
     * gets the row index but no row view.
     */
    private static void tapRow(Activity screen, int list, int row) {
        ListView view = screen.findViewById(list);
        view.performItemClick(null, row, row);
    }

    /**
     * Clearing the toast record first keeps a toast from an earlier step from satisfying the wait.
     * The returned text is the first toast the action produces, whether it comes straight from a
     * click or after a server answer.
     */
    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- pull-sheet picking (menu picking)

    private static final String SHEET = "{\"GET " + PULL + "GetPullPickingInfo\":[{\"when\":{\"sheetNo\":\"LD01\"},\"body\":"
            + "{\"IsSuccess\":true,\"Message\":\"\",\"Data\":["
            + "{\"SEQ_NO\":\"1\",\"PartNo\":\"P1\",\"PartName\":\"螺栓\",\"SupplNo\":\"S1\",\"SupplName\":\"甲厂\",\"MRI_STATUS\":\"1\","
            + "\"REQ_QTY\":10,\"PRE_ALLOCATE_QTY\":4,\"TT_SHEET_PULL_DETAIL_ID\":\"D1\",\"WAREHOUSE_ID\":\"W1\",\"TM_PART_ID\":\"M1\","
            + "\"TM_SUPPL_ID\":\"U1\",\"S_LOC_NAME\":\"一库\",\"S_LOC_NO\":\"K1\",\"MRI_STATUS_NAME\":\"未拣\"},"
            + "{\"SEQ_NO\":\"2\",\"PartNo\":\"P2\",\"PartName\":\"垫片\",\"MRI_STATUS\":\"2\"}]}},"
            + "{\"body\":{\"IsSuccess\":false,\"Message\":\"单号不存在\"}}],"
            + "\"GET " + PULL + "GetSupplBatchStock\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":["
            + "{\"INBOUND_LOC\":\"B1\",\"QTY\":30,\"PRE_ALLOCATE_QTY\":5}]}}],"
            + "\"GET " + PULL + "GetSheetPullTask\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":["
            + "{\"TASK_NO\":\"T1\",\"INBOUND_LOC\":\"B1\",\"QTY\":4,\"StatuName\":\"已分配\"}]}}],"
            + "\"GET /api/PdaCommon/GetScanHuCode\":["
            + "{\"when\":{\"huCode\":\"HU1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"P1\",\"SupplNo\":\"S1\",\"BatchNo\":\"B1\",\"Qty\":6}}},"
            + "{\"when\":{\"huCode\":\"HU2\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"P9\",\"SupplNo\":\"S1\",\"BatchNo\":\"B1\",\"Qty\":6}}}],"
            + "\"POST " + PULL + "SavePullPickingInfo\":[{\"when\":{\"REAL_QTY\":\"6\"},\"body\":{\"IsSuccess\":true,\"Message\":\"拣配成功\"}},"
            + "{\"body\":{\"IsSuccess\":false,\"Message\":\"超出需求\"}}]}";

    /**
     * Loads SHEET, in which GetPullPickingInfo answers sheet LD01 with two rows (P1 with
     * MRI_STATUS 1, P2 with MRI_STATUS 2) and refuses any other sheet. It types LD01 and card QJ7
     * and waits for both rows, so every caller starts from the same listed state with exactly one
     * query sent.
     */
    private StockPickingActivity sheetListed() {
        server.answers(SHEET);
        StockPickingActivity list = start(StockPickingActivity.class, menu("拣货"));
        type(list, R.id.ex_no, "LD01");
        type(list, R.id.ex_qijm, "QJ7");
        click(list, R.id.ex_query);
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 2);
        return list;
    }

    @Test
    public void pullSheetPickingListsTasksOpensDetailScansBatchAndSubmits() {
        StockPickingActivity list = sheetListed();
        assertEquals("拣货", text(list, R.id.tv_title_header));
        // The left list shows PartNo-PartName and the right list SupplName-SupplNo of the same
        // row.
        assertEquals("P1-螺栓", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("甲厂-S1", cell(list, R.id.contentListViewRight, 0, R.id.tv_item1));
        WmsServer.Request query = server.requests(PULL + "GetPullPickingInfo").get(0);
        // The card typed into ex_qijm is sent as appatatusNo, spelled as the screen sends it.
        assertEquals("QJ7", query.values.get("appatatusNo"));
        assertEquals("kim", query.values.get("userName"));

        // Tapping the first row only records the detail intent; the test starts the detail itself
        // from it.
        tapRow(list, R.id.contentListViewLeft, 0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("QJ7", opened.getStringExtra("mCode"));
        StockPickiDetaActivity detail = start(StockPickiDetaActivity.class, opened);
        // As it starts, the detail asks for tasks by the row's TT_SHEET_PULL_DETAIL_ID and for
        // supplier batch stock by its TM_PART_ID. Both answers must be in before the fields are
        // read.
        waitFor(() -> server.requests(PULL + "GetSheetPullTask").size() == 1 && server.requests(PULL + "GetSupplBatchStock").size() == 1);
        settle();
        // The expected 6 equals the row's REQ_QTY 10 minus its PRE_ALLOCATE_QTY 4, shown before
        // any scan.
        assertEquals("6", text(detail, R.id.ex_gysmc));
        // B1 comes from GetSupplBatchStock and T1 from GetSheetPullTask, each read through cell so
        // the recycler is laid out first.
        assertEquals("B1", cell((RecyclerView) detail.findViewById(R.id.id_recyclerview), 0, R.id.name));
        assertEquals("T1", cell((RecyclerView) detail.findViewById(R.id.id_recyclerview1), 0, R.id.name));
        assertEquals("D1", server.requests(PULL + "GetSheetPullTask").get(0).values.get("sheetPullDetailId"));
        assertEquals("M1", server.requests(PULL + "GetSupplBatchStock").get(0).values.get("partId"));

        // The scan button starts BatchScaActivity for a result. The recorded intent is reused both
        // to start it and to address the result back to the detail.
        click(detail, R.id.bt_smpic);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        BatchScaActivity scan = start(BatchScaActivity.class, asked.intent);
        type(scan, R.id.ex_no, "HU1");
        click(scan, R.id.ex_query);
        // HU1 answers part P1, supplier S1 and batch B1, matching the row, so it is listed as one
        // scanned label.
        waitFor(() -> rows(scan, R.id.contentListViewLeft) == 1);
        click(scan, R.id.bt_put);
        shadowOf(detail).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // After the scan result, the detail shows the scanned batch B1 in shul.
        assertEquals("B1", text(detail, R.id.shul));

        // SavePullPickingInfo succeeds only when REAL_QTY is "6", so this submit takes the success
        // answer and the detail closes with its message. CARD_NO carries the card QJ7 typed on the
        // list.
        click(detail, R.id.bt_put);
        waitFor(detail::isFinishing);
        assertEquals("拣配成功", ShadowToast.getTextOfLatestToast());
        WmsServer.Request saved = server.requests(PULL + "SavePullPickingInfo").get(0);
        assertEquals("userName=kim", saved.query);
        assertEquals("D1", saved.values.get("TT_SHEET_PULL_DETAIL_ID"));
        assertEquals("QJ7", saved.values.get("CARD_NO"));
        assertEquals("B1", saved.values.get("REAL_BATCH_NO"));
    }

    @Test
    public void pullSheetFiltersShowTheRowsOfTheirStatusWithoutAskingAgain() {
        server.answers(SHEET);
        // A screen with nothing queried refuses the status filter with a prompt instead of
        // filtering.
        StockPickingActivity empty = start(StockPickingActivity.class, menu("拣货"));
        assertEquals("您好,请先查询", toastAfter(() -> click(empty, R.id.rb_qb2)));

        StockPickingActivity list = sheetListed();
        // Filters work on the rows already loaded: rb_qb2 keeps the MRI_STATUS 1 row, rb_qb3 the
        // status 2 row, rb_qb4 matches neither and rb_qb1 restores both. The final count shows
        // that none of them sends a second query.
        click(list, R.id.rb_qb2);
        assertEquals(1, rows(list, R.id.contentListViewLeft));
        assertEquals("P1-螺栓", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        click(list, R.id.rb_qb3);
        assertEquals("P2-垫片", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        click(list, R.id.rb_qb4);
        assertEquals(0, rows(list, R.id.contentListViewLeft));
        click(list, R.id.rb_qb1);
        assertEquals(2, rows(list, R.id.contentListViewLeft));
        assertEquals(1, server.requests(PULL + "GetPullPickingInfo").size());
    }

    @Test
    public void pullSheetQueryNeedsTheSheetNumberAndShowsARefusal() {
        StockPickingActivity list = sheetListed();
        // With the sheet number cleared, both the typed query and the scan query refuse before
        // sending, so the count stays at the one query sent by sheetListed.
        type(list, R.id.ex_no, "");
        assertEquals("你好，请先输入单号在查询", toastAfter(() -> click(list, R.id.ex_query)));
        assertEquals("你好请先扫描单号", toastAfter(() -> click(list, R.id.ex_query1)));
        assertEquals(1, server.requests(PULL + "GetPullPickingInfo").size());

        // LD99 matches no when-value, so it gets the fallback refusal; its message is toasted and
        // the failure empties the earlier rows.
        type(list, R.id.ex_no, "LD99");
        assertEquals("单号不存在", toastAfter(() -> click(list, R.id.ex_query)));
        assertEquals(0, rows(list, R.id.contentListViewLeft));
    }

    @Test
    public void batchScanRefusesAnotherPartAndARefusedSubmitKeepsTheDetailOpen() {
        StockPickingActivity list = sheetListed();
        tapRow(list, R.id.contentListViewLeft, 0);
        StockPickiDetaActivity detail = start(StockPickiDetaActivity.class, shadowOf(list).getNextStartedActivity());
        click(detail, R.id.bt_smpic);
        BatchScaActivity scan = start(BatchScaActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        // HU2 belongs to part P9 while the row is P1, so the scan screen refuses it and lists
        // nothing.
        type(scan, R.id.ex_no, "HU2");
        assertEquals("物料号不一致不能添加", toastAfter(() -> click(scan, R.id.ex_query)));
        assertEquals(0, rows(scan, R.id.contentListViewLeft));

        // Typing 20 replaces the shown 6, and any REAL_QTY other than "6" gets the refusal. The
        // typed value is sent as is, and a refused save leaves the detail open.
        type(detail, R.id.ex_gysmc, "20");
        assertEquals("超出需求", toastAfter(() -> click(detail, R.id.bt_put)));
        assertEquals("20", server.requests(PULL + "SavePullPickingInfo").get(0).values.get("REAL_QTY"));
        assertFalse(detail.isFinishing());
    }

    // ---- pull-card picking (menu epicking)

    private static final String SUPPLIERS = "\"GET /api/PartStorage/GetSuppStorageList\":[{\"body\":["
            + "{\"TM_SUPPL_ID\":\"U1|W1\",\"SupplName\":\"甲厂\",\"SupplNo\":\"S1\"},"
            + "{\"TM_SUPPL_ID\":\"U2|W2\",\"SupplName\":\"乙厂\",\"SupplNo\":\"S2\"}]}],"
            + "\"GET /api/WhmStockDetail/GetStockBatch\":["
            + "{\"when\":{\"supplId\":\"U1\",\"warehoseId\":\"W1\"},\"body\":[{\"INBOUND_LOC\":\"B1\",\"QTY\":30},{\"INBOUND_LOC\":\"B2\",\"QTY\":8}]},"
            + "{\"when\":{\"supplId\":\"U2\",\"warehoseId\":\"W2\"},\"body\":[{\"INBOUND_LOC\":\"B5\",\"QTY\":9}]}],";

    /**
     * One pull-card task row reused by the card, sign-off and confirm scripts. REQ_QTY 10,
     * TASK_QTY 4 and REAL_QTY 1 give the quantities those screens show. TM_SUPPL_ID U1 with
     * WAREHOUSE_ID W1 ties it to the first supplier of SUPPLIERS, whose TM_SUPPL_ID joins supplier
     * and warehouse as U1|W1.
     */
    private static final String TASK = "{\"MATERIAL_NO\":\"P1\",\"MATERIAL_NAME\":\"螺栓\",\"SUPPL_NAME\":\"甲厂\",\"SUPPL_CODE\":\"S1\","
            + "\"TM_SUPPL_ID\":\"U1\",\"WAREHOUSE_ID\":\"W1\",\"TM_PLANT_ID\":\"F1\",\"TM_MATERIAL_ID\":\"M1\",\"BATCH_NO\":\"B2\","
            + "\"TT_PULL_CARD_DETAIL_ID\":\"C1\",\"REQ_QTY\":10,\"TASK_QTY\":4,\"REAL_QTY\":1,\"PICK_STATE_NAME\":\"未拣\"}";

    /**
     * The card list answers this task plus a bare P2 row only to the unfiltered query with an
     * empty pickState; any other pickState gets an empty list. HU1 carries supplier S1 and
     * quantity 5, and HU3 carries supplier S9. AlloctBatchPullCard succeeds only for TM_SUPPL_ID
     * U1 and refuses other suppliers with 库存不足.
     */
    private static final String CARDS = "{\"GET " + PULL + "GetPullCardPickingInfo\":["
            + "{\"when\":{\"pickState\":\"\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":[" + TASK + ",{\"MATERIAL_NO\":\"P2\"}]}},"
            + "{\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":[]}}],"
            + SUPPLIERS
            + "\"GET " + PULL + "GetPullCardDetailTask\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":["
            + "{\"TASK_NO\":\"T1\",\"INBOUND_LOC\":\"B2\",\"QTY\":4,\"StatuName\":\"已分配\",\"SUPPL_NO\":\"S1\"}]}}],"
            + "\"GET /api/PdaCommon/GetScanHuCode\":["
            + "{\"when\":{\"huCode\":\"HU1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"P1\",\"SupplNo\":\"S1\",\"BatchNo\":\"B2\",\"Qty\":5}}},"
            + "{\"when\":{\"huCode\":\"HU3\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"P1\",\"SupplNo\":\"S9\",\"BatchNo\":\"B2\",\"Qty\":6}}}],"
            + "\"POST " + PULL + "AlloctBatchPullCard\":[{\"when\":{\"TM_SUPPL_ID\":\"U1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"分配成功\"}},"
            + "{\"body\":{\"IsSuccess\":false,\"Message\":\"库存不足\"}}]}";

    /**
     * Queries card KB01, opens its first row and waits until the batch field shows B2 and the task
     * recycler holds its single row. Both the stock and task answers have then been applied before
     * any caller reads or clicks.
     */
    private StockPickiDetaNewActivity cardDetail() {
        server.answers(CARDS);
        StockPickingNewActivity list = start(StockPickingNewActivity.class, menu("新拣货"));
        type(list, R.id.ex_no, "KB01");
        click(list, R.id.ex_query);
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 2);
        assertEquals("P1-螺栓", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        tapRow(list, R.id.contentListViewLeft, 0);
        StockPickiDetaNewActivity detail = start(StockPickiDetaNewActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> "B2".equals(text(detail, R.id.tv_tuijpici))
                && ((RecyclerView) detail.findViewById(R.id.id_recyclerview1)).getAdapter().getItemCount() == 1);
        settle();
        return detail;
    }

    @Test
    public void pullCardPickingShowsSupplierBatchAndTasksThenAllocatesTheScannedQuantity() {
        StockPickiDetaNewActivity detail = cardDetail();
        WmsServer.Request query = server.requests(PULL + "GetPullCardPickingInfo").get(0);
        assertEquals("KB01", query.values.get("cardNo"));
        assertEquals("kim", query.values.get("userName"));
        // The supplier field shows SUPPL_NAME; the 6 equals REQ_QTY 10 minus TASK_QTY 4.
        assertEquals("甲厂", text(detail, R.id.xma));
        assertEquals("6", text(detail, R.id.ex_gysmc));
        assertEquals("B1", cell((RecyclerView) detail.findViewById(R.id.id_recyclerview), 0, R.id.name));
        assertEquals("T1", cell((RecyclerView) detail.findViewById(R.id.id_recyclerview1), 0, R.id.name));
        assertEquals("C1", server.requests(PULL + "GetPullCardDetailTask").get(0).values.get("pullCardDetailId"));
        // The stock batch query uses the task's TM_MATERIAL_ID M1 as partId.
        assertEquals("M1", server.requests("/api/WhmStockDetail/GetStockBatch").get(0).values.get("partId"));

        click(detail, R.id.bt_smpic);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        BatchSca1Activity scan = start(BatchSca1Activity.class, asked.intent);
        type(scan, R.id.ex_no, "HU1");
        click(scan, R.id.ex_query);
        // The scan screen fills tv_xuhaoddd with the label's batch once the HU1 answer is in;
        // waiting on it avoids reading before the answer.
        waitFor(() -> text(scan, R.id.tv_xuhaoddd).length() > 0);
        assertEquals("B2", text(scan, R.id.tv_xuhaoddd));
        click(scan, R.id.bt_put);
        shadowOf(detail).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The scanned quantity 5 from HU1 replaces the shown 6.
        assertEquals("5", text(detail, R.id.ex_gysmc));

        // Supplier U1 matches the success answer, so the detail closes. The saved values combine
        // the task's ids and warehouse with the scanned batch B2 and quantity 5.
        click(detail, R.id.bt_put);
        waitFor(detail::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        WmsServer.Request saved = server.requests(PULL + "AlloctBatchPullCard").get(0);
        assertEquals("userName=kim", saved.query);
        assertEquals("C1", saved.values.get("TT_PULL_CARD_DETAIL_ID"));
        assertEquals("W1", saved.values.get("WAREHOUSE_ID"));
        assertEquals("B2", saved.values.get("BATCH_NO"));
        assertEquals("5", saved.values.get("REAL_QTY"));
    }

    @Test
    public void pullCardStatusFilterAsksAgainWithItsPickState() {
        server.answers(CARDS);
        StockPickingNewActivity list = start(StockPickingNewActivity.class, menu("新拣货"));
        // Without a card number, the status filter is refused before any request.
        assertEquals("你好，请先输入箱号在查询", toastAfter(() -> click(list, R.id.rb_qb2)));
        type(list, R.id.ex_no, "KB01");
        // Unlike the pull-sheet list, this filter queries again, sending pickState "1" for rb_qb3.
        // That non-empty state gets the empty-list answer, so no rows appear.
        click(list, R.id.rb_qb3);
        waitFor(() -> server.requests(PULL + "GetPullCardPickingInfo").size() == 1);
        settle();
        assertEquals("1", server.requests(PULL + "GetPullCardPickingInfo").get(0).values.get("pickState"));
        assertEquals(0, rows(list, R.id.contentListViewLeft));
    }

    @Test
    public void pullCardChosenSupplierBringsItsBatchesAndIsAllocatedFrom() {
        StockPickiDetaNewActivity detail = cardDetail();
        // Row 1 of the supplier popup is 乙厂 with U2|W2. Choosing it queries stock batches with
        // supplId U2 and warehoseId W2, whose only batch B5 fills the batch field.
        chooseInPopup(detail, R.id.xma, 1);
        waitFor(() -> "B5".equals(text(detail, R.id.tv_tuijpici)));
        assertEquals("乙厂", text(detail, R.id.xma));
        chooseInPopup(detail, R.id.tv_tuijpici, 0);
        assertEquals("B5", text(detail, R.id.tv_tuijpici));

        // The allocation carries the chosen supplier U2 and batch B5 and gets the fallback
        // refusal, so the detail stays open.
        assertEquals("库存不足", toastAfter(() -> click(detail, R.id.bt_put)));
        WmsServer.Request saved = server.requests(PULL + "AlloctBatchPullCard").get(0);
        assertEquals("U2", saved.values.get("TM_SUPPL_ID"));
        assertEquals("B5", saved.values.get("BATCH_NO"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void pullCardBatchScanRefusesAnotherSupplierAndClearsTheQuantity() {
        StockPickiDetaNewActivity detail = cardDetail();
        click(detail, R.id.bt_smpic);
        BatchSca1Activity scan = start(BatchSca1Activity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        type(scan, R.id.ex_no, "HU1");
        click(scan, R.id.ex_query);
        // Waiting for the quantity field shows that HU1 was accepted before the mismatching label
        // is tried.
        waitFor(() -> text(scan, R.id.ex_gysmcsss).length() > 0);
        // HU3 carries supplier S9 against the task's S1, so it is refused and the quantity taken
        // from HU1 is cleared.
        type(scan, R.id.ex_no, "HU3");
        assertEquals("供应商编码不一致不能添加", toastAfter(() -> click(scan, R.id.ex_query)));
        assertEquals("", text(scan, R.id.ex_gysmcsss));
        // With no accepted label left, confirming returns RESULT_CANCELED rather than a result.
        click(scan, R.id.bt_put);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }

    /**
     * Opens the popup anchored on a field, takes the latest popup window the application recorded
     * and clicks a row of its lv_user list. The final idle lets work posted by the choice run
     * before the caller reads the field.
     */
    private static void chooseInPopup(Activity screen, int anchor, int row) {
        click(screen, anchor);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = popup.getContentView().findViewById(R.id.lv_user);
        choices.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- picking sign-off (menu epickingssij)

    private static final String SIGN_OFF = "{\"GET " + PULL + "GetPullPickingByTask\":[{\"when\":{\"sheetNo\":\"LD05\",\"type\":\"1\"},"
            + "\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":[" + TASK + "]}}],"
            + SUPPLIERS
            + "\"POST " + PULL + "SavePullPickingTask\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"签收成功\"}}]}";

    /**
     * SIGN_OFF answers GetPullPickingByTask only for sheet LD05 with type "1", reuses the
     * SUPPLIERS answers and accepts every save. The wait needs the stock batch query sent and both
     * batches of supplier U1|W1, B1 and B2, shown before the detail is used.
     */
    private StockPickiDetaNewgdActivity signOffDetail() {
        server.answers(SIGN_OFF);
        StockPickingNewgdActivity list = start(StockPickingNewgdActivity.class, menu("新拣货上线签收"));
        type(list, R.id.ex_no, "LD05");
        click(list, R.id.ex_query);
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 1);
        assertEquals("P1-螺栓", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        tapRow(list, R.id.contentListViewLeft, 0);
        StockPickiDetaNewgdActivity detail = start(StockPickiDetaNewgdActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> server.requests("/api/WhmStockDetail/GetStockBatch").size() == 1
                && ((RecyclerView) detail.findViewById(R.id.id_recyclerview)).getAdapter().getItemCount() == 2);
        settle();
        return detail;
    }

    /**
     * Opens the label scan screen for a result through the detail's scan button.
     */
    private BatchSca2Activity signOffScan(StockPickiDetaNewgdActivity detail) {
        click(detail, R.id.bt_smpic);
        return start(BatchSca2Activity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
    }

    @Test
    public void signOffShowsSupplierAndBatchTakesTheScannedLabelsAndSubmits() {
        StockPickiDetaNewgdActivity detail = signOffDetail();
        assertEquals("甲厂", text(detail, R.id.xma));
        assertEquals("B2", text(detail, R.id.tv_tuijpici));
        // The expected 3 equals TASK_QTY 4 minus REAL_QTY 1.
        assertEquals("3", text(detail, R.id.ex_gysmc));
        // The supplier list is requested by the task's TM_PLANT_ID F1.
        assertEquals("F1", server.requests("/api/PartStorage/GetSuppStorageList").get(0).values.get("plantId"));

        BatchSca2Activity scan = signOffScan(detail);
        // A label has four fields separated by '/': supplier S1, part P1, batch B2 and quantity
        // 10, matching the default supplier and batch.
        type(scan, R.id.ex_no, "S1/P1/B2/10");
        click(scan, R.id.ex_query);
        assertEquals("B2", cell(scan, R.id.contentListViewLeft, 0, R.id.tv_item));
        click(scan, R.id.bt_put);
        // Here the result is addressed with the scan screen's own intent, which is the intent it
        // was started with.
        shadowOf(detail).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The accepted label's supplier S1 appears as the first row of the detail's scanned-label
        // recycler.
        assertEquals("S1", cell((RecyclerView) detail.findViewById(R.id.id_recyclerview1), 0, R.id.name));

        click(detail, R.id.bt_put);
        waitFor(detail::isFinishing);
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        WmsServer.Request saved = server.requests(PULL + "SavePullPickingTask").get(0);
        // The save echoes the sheet LD05 and type "1" of the list query, and sends the task's
        // material M1 as partId.
        assertEquals("userName=kim", saved.query);
        assertEquals("LD05", saved.values.get("sheetNo"));
        assertEquals("1", saved.values.get("type"));
        assertEquals("M1", saved.values.get("partId"));
    }

    @Test
    public void signOffScanTakesOnlyLabelsOfTheChosenSupplierAndBatch() {
        StockPickiDetaNewgdActivity detail = signOffDetail();
        // Switching to supplier 乙厂 makes B5 the batch, so labels are checked against supplier S2
        // and batch B5.
        chooseInPopup(detail, R.id.xma, 1);
        waitFor(() -> "B5".equals(text(detail, R.id.tv_tuijpici)));
        BatchSca2Activity scan = signOffScan(detail);
        // Dash separators and a three-field label are malformed. S2/P1/B2/10 has the wrong batch
        // and S1/P1/B5/10 the wrong supplier, and each is refused with its own message.
        for (String[] label : new String[][]{{"S2-P1-B5-10", "条码不符合规范"}, {"S2/P1/B5", "条码不符合规范"},
                {"S2/P1/B2/10", "批次码不一致不能添加"}, {"S1/P1/B5/10", "供应商编码不一致不能添加"}}) {
            type(scan, R.id.ex_no, label[0]);
            // The label is the assertion message, so a failure names the rejected case.
            assertEquals(label[0], label[1], toastAfter(() -> click(scan, R.id.ex_query)));
        }
        // Only a label matching both supplier S2 and batch B5 is added, as one row whose tv_xuhao
        // shows the supplier.
        type(scan, R.id.ex_no, "S2/P1/B5/10");
        click(scan, R.id.ex_query);
        assertEquals(1, rows(scan, R.id.contentListViewLeft));
        assertEquals("S2", cell(scan, R.id.contentListViewLeft, 0, R.id.tv_xuhao));
    }

    // ---- picking confirm (menu PickingConfirm)

    private static final String CONFIRM = "{\"GET /api/PullCard/GetByNo\":["
            + "{\"when\":{\"no\":\"KB09\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":[" + TASK + "]}},"
            + "{\"when\":{\"no\":\"KB10\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":[" + TASK + "]}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"拉动卡不存在\"}}],"
            + "\"POST /api/PullCard/UnBindByNo\":[{\"body\":{\"Success\":true,\"Msg\":\"确认成功\"}}]}";

    /**
     * Takes the script as a parameter so a test can alter the CONFIRM answers, which use Success
     * and Msg rather than IsSuccess and Message. It queries the given card and waits for its one
     * row, so it works for KB09 and KB10, the two cards the script knows.
     */
    private StockPickingNewjhqrActivity cardShown(String answers, String card) {
        server.answers(answers);
        StockPickingNewjhqrActivity confirm = start(StockPickingNewjhqrActivity.class, menu("拣货确认"));
        type(confirm, R.id.ex_no, card);
        click(confirm, R.id.ex_query);
        waitFor(() -> rows(confirm, R.id.contentListViewLeft) == 1);
        return confirm;
    }

    @Test
    public void pickingConfirmShowsTheCardAndUnbindsIt() {
        server.answers(CONFIRM);
        StockPickingNewjhqrActivity confirm = start(StockPickingNewjhqrActivity.class, menu("拣货确认"));
        // tv_saom opens the camera screen for a result instead of reading ex_no.
        click(confirm, R.id.tv_saom);
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        ShelfStorageTestActivity camera = start(ShelfStorageTestActivity.class, asked.intent);
        // The code KB09 is handed to the capture fragment, and the camera screen finishes with it
        // as its result. The confirm screen puts that code into ex_no and queries it.
        CaptureFragment.putCode("KB09");
        waitFor(camera::isFinishing);
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        waitFor(() -> rows(confirm, R.id.contentListViewLeft) == 1);
        assertEquals("KB09", text(confirm, R.id.ex_no));
        assertEquals("拣货确认", text(confirm, R.id.tv_title_header));
        assertEquals("P1-螺栓", cell(confirm, R.id.contentListViewLeft, 0, R.id.tv_item));
        // GetByNo sends the user name as a value, while UnBindByNo sends it in the query string.
        assertEquals("kim", server.requests("/api/PullCard/GetByNo").get(0).values.get("userName"));

        // The unbind body is a JSON array holding the shown card number. Success clears both the
        // number and the list, so the next card starts from empty.
        assertEquals("确认成功", toastAfter(() -> click(confirm, R.id.bt_put)));
        WmsServer.Request sent = server.requests("/api/PullCard/UnBindByNo").get(0);
        assertEquals("userName=kim", sent.query);
        assertEquals("[\"KB09\"]", sent.body);
        assertEquals("", text(confirm, R.id.ex_no));
        assertEquals(0, rows(confirm, R.id.contentListViewLeft));
    }

    @Test
    public void pickingConfirmNeedsAShownCard() {
        server.answers(CONFIRM);
        StockPickingNewjhqrActivity confirm = start(StockPickingNewjhqrActivity.class, menu("拣货确认"));
        // An empty card number and an unqueried screen are both refused before any request.
        assertEquals("你好，请先输入卡号在查询", toastAfter(() -> click(confirm, R.id.ex_query)));
        assertEquals("你好，请先查询拉动卡", toastAfter(() -> click(confirm, R.id.bt_put)));

        // After KB09 is shown, querying the unknown KB11 gets the fallback refusal, which empties
        // the list. The confirm button then refuses as if nothing had been queried, and no unbind
        // is ever sent.
        StockPickingNewjhqrActivity shown = cardShown(CONFIRM, "KB09");
        type(shown, R.id.ex_no, "KB11");
        assertEquals("拉动卡不存在", toastAfter(() -> click(shown, R.id.ex_query)));
        assertEquals(0, rows(shown, R.id.contentListViewLeft));
        assertEquals("你好，请先查询拉动卡", toastAfter(() -> click(shown, R.id.bt_put)));
        assertTrue(server.requests("/api/PullCard/UnBindByNo").isEmpty());
    }

    @Test
    public void refusedUnbindKeepsTheCardShown() {
        // The replace turns only the unbind answer into a refusal with message 未拣完, since that
        // text occurs nowhere else in CONFIRM. A refused unbind must leave the card number and its
        // row in place.
        StockPickingNewjhqrActivity confirm = cardShown(CONFIRM.replace("true,\"Msg\":\"确认成功", "false,\"Msg\":\"未拣完"), "KB10");
        assertEquals("未拣完", toastAfter(() -> click(confirm, R.id.bt_put)));
        assertEquals(1, rows(confirm, R.id.contentListViewLeft));
        assertEquals("KB10", text(confirm, R.id.ex_no));
    }
}
