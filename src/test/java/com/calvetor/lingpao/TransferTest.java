/*
 * Exercises the transfer-in and transfer-out screens against scripted server answers, with user
 * kim stored before each test and sent as userName=kim. Transfer-in loads the plant, queries a
 * sheet's tasks when Enter is pressed, and on confirmation posts the ids of the checked tasks and
 * reloads the list. Transfer-out lists the lines of a sheet for the plant and line chosen in its
 * filters, and a tapped line is handed on as a serializable "dataBean" to the allocation screen.
 * That screen loads supplier storage and batches and posts the chosen batch and quantity. Row and
 * answer fixtures are shared from MaterialPrepTest.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.MaterialPrepTest.cell;
import static com.calvetor.lingpao.MaterialPrepTest.choose;
import static com.calvetor.lingpao.MaterialPrepTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.jgmom.AllocationInActivity;
import com.calvetor.lingpao.jgmom.AllocationOut1Activity;
import com.calvetor.lingpao.jgmom.AllocationOutActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Transfers: transfer-in tasks of a sheet are received; a transfer-out line gets a supplier's batch allocated. */
public class TransferTest extends WmsTest {

    /**
     * Only sheet DB001 in plant P1 yields two tasks; any other sheet gets the catch-all refusal
     * with its message, and every receive is answered with success.
     */
    private static final String TASKS = "\"POST /api/PdaInsidePull/GetAdjustPickingTask\":["
            + "{\"when\":{\"SHEET_NO\":\"DB001\",\"TM_PLANT_ID\":\"P1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":["
            + "{\"TASK_NO\":\"T1\",\"TT_TASK_ID\":\"TK1\",\"MaterialNo\":\"A100\",\"MaterialName\":\"支架\",\"QTY\":5,\"StatuName\":\"待收货\"},"
            + "{\"TASK_NO\":\"T2\",\"TT_TASK_ID\":\"TK2\",\"MaterialNo\":\"A200\",\"MaterialName\":\"螺栓\",\"QTY\":8,\"StatuName\":\"待收货\"}]}},"
            + "{\"body\":{\"IsSuccess\":false,\"Message\":\"调拨单不存在\"}}],"
            + "\"POST /api/PdaInsidePull/SaveReceiveTask\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"收货成功\"}}]";
    /**
     * A single plant P1, which the screen picks up so that the sheet query carries TM_PLANT_ID P1.
     */
    private static final String PLANTS = "\"GET /api/Plant\":[{\"body\":[{\"Id\":\"P1\",\"Name\":\"一厂\"}]}]";

    @Before
    public void logIn() {
        // The screens read the user name from preferences and send it as the userName query
        // parameter.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    private AllocationInActivity transferIn(String answers, String sheet) {
        server.answers("{" + answers + "}");
        Intent start = new Intent().putExtra("Title", "调拨入库").putExtra("mCode", "1");
        AllocationInActivity in = Robolectric.buildActivity(AllocationInActivity.class, start).setup().get();
        // Lets the plant load finish before the sheet number is entered; otherwise the query would
        // be refused for lacking a plant.
        settle();
        EditText no = in.findViewById(R.id.ex_no);
        no.setText(sheet);
        // Enter in the sheet field starts the query, and settle waits for its answer.
        no.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        return in;
    }

    private void receive(AllocationInActivity in) {
        in.findViewById(R.id.bt_qincdh1).performClick();
        // The receive button only opens a confirmation dialog, and nothing is posted until its
        // positive button is clicked.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认收货？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both the post and the list reload that follows it.
        settle();
    }

    @Test
    public void transferInReceivesAllTasksOfTheSheet() {
        AllocationInActivity in = transferIn(PLANTS + "," + TASKS, "DB001");
        assertEquals("调拨入库", text(in, R.id.tv_title_header));
        assertEquals("一厂", text(in, R.id.tv_gongc));
        assertEquals(2, rows(in));
        assertEquals("T2", cell(in, R.id.contentListViewLeft, 1, R.id.tv_item));
        // The right column joins material number and name with a hyphen; index 1 is the second
        // task, T2.
        assertEquals("A200-螺栓", cell(in, R.id.contentListViewRight, 1, R.id.tv_item1));
        assertEquals("8", cell(in, R.id.contentListViewRight, 1, R.id.tv_item7));
        assertEquals("待收货", cell(in, R.id.contentListViewRight, 1, R.id.tv_item9));
        WmsServer.Request query = server.requests("/api/PdaInsidePull/GetAdjustPickingTask").get(0);
        assertEquals("userName=kim", query.query);
        // The line id is sent as an empty value rather than left out.
        assertEquals("", query.values.get("TM_LINE_ID"));

        // The select-all toggle checks both tasks, so the posted body lists TK1 and TK2 in list
        // order.
        in.findViewById(R.id.iv_tuxz).performClick();
        receive(in);

        WmsServer.Request sent = server.requests("/api/PdaInsidePull/SaveReceiveTask").get(0);
        assertEquals("userName=kim", sent.query);
        assertEquals("[\"TK1\",\"TK2\"]", sent.body);
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        // A successful receive queries the sheet again, giving two task queries in all.
        assertEquals(2, server.requests("/api/PdaInsidePull/GetAdjustPickingTask").size());
    }

    @Test
    public void onlyCheckedTasksAreReceived() {
        AllocationInActivity in = transferIn(PLANTS + "," + TASKS, "DB001");
        in.findViewById(R.id.iv_tuxz).performClick();
        // Two presses check and then uncheck every row, so the receive below is refused without a
        // dialog.
        in.findViewById(R.id.iv_tuxz).performClick();
        in.findViewById(R.id.bt_qincdh1).performClick();
        assertEquals("你好,请先选择要收货的条目", ShadowToast.getTextOfLatestToast());

        in.findViewById(R.id.iv_tuxz).performClick();
        ListView left = in.findViewById(R.id.contentListViewLeft);
        // After select-all, tapping row 0 unchecks it, which leaves only TK2 to be posted.
        left.performItemClick(null, 0, 0);
        receive(in);
        assertEquals("[\"TK2\"]", server.requests("/api/PdaInsidePull/SaveReceiveTask").get(0).body);
    }

    @Test
    public void sheetQueryNeedsANumberAndShowsRefusal() {
        // An empty number sent by Enter and by the query button gives two different refusals, and
        // neither reaches the server.
        AllocationInActivity in = transferIn(PLANTS + "," + TASKS, "");
        assertEquals("你好，请先输入箱号在查询", ShadowToast.getTextOfLatestToast());
        in.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,必须输入单号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaInsidePull/GetAdjustPickingTask").isEmpty());

        ((EditText) in.findViewById(R.id.ex_no)).setText("DB999");
        // DB999 falls to the catch-all refusal, whose message is shown while the list stays empty.
        in.findViewById(R.id.bt_qincdh).performClick();
        settle();
        assertEquals("调拨单不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(in));
    }

    @Test
    public void transferInWithoutPlantSendsNothing() {
        // An empty plant list leaves no plant chosen, so the sheet query is refused and select-all
        // complains that nothing has been listed.
        AllocationInActivity in = transferIn("\"GET /api/Plant\":[{\"body\":[]}]", "DB001");
        assertEquals("你好,请选择工厂", ShadowToast.getTextOfLatestToast());
        in.findViewById(R.id.iv_tuxz).performClick();
        assertEquals("你好,请先查询列表", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaInsidePull/GetAdjustPickingTask").isEmpty());
    }

    /**
     * Only sheet LD001 yields the shared row; any other sheet gets the refusal message.
     */
    private static final String OUT_LIST = "\"POST /api/PdaInsidePull/GetAdjustDetailPickingInfo\":["
            + "{\"when\":{\"sheetNo\":\"LD001\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":[" + MaterialPrepTest.ROW + "]}},"
            + "{\"body\":{\"IsSuccess\":false,\"Message\":\"无调拨明细\"}}]";

    @Test
    public void transferOutListOpensAllocationOfTappedLine() {
        // FILTERS supplies the plant, warehouse and line choices, and the request below carries P1
        // and L1 from them.
        server.answers("{" + MaterialPrepTest.FILTERS + "," + OUT_LIST + "}");
        Intent start = new Intent().putExtra("Title", "调拨出库").putExtra("mCode", "1");
        ActivityController<AllocationOutActivity> controller = Robolectric.buildActivity(AllocationOutActivity.class, start).setup();
        AllocationOutActivity out = controller.get();
        settle();
        // Picks the first warehouse before querying.
        choose(out, R.id.tv_cangku, 0);
        ((EditText) out.findViewById(R.id.ex_no)).setText("LD001");
        out.findViewById(R.id.bt_qincdh).performClick();
        settle();

        assertEquals("调拨出库", text(out, R.id.tv_title_header));
        assertEquals("LD001", cell(out, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("A100-支架", cell(out, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("W01-原料仓", cell(out, R.id.contentListViewRight, 0, R.id.tv_item2));
        assertEquals("10", cell(out, R.id.contentListViewRight, 0, R.id.tv_item5));
        WmsServer.Request sent = server.requests("/api/PdaInsidePull/GetAdjustDetailPickingInfo").get(0);
        assertEquals("userName=kim", sent.query);
        assertEquals("P1", sent.values.get("plantId"));
        assertEquals("L1", sent.values.get("lineId"));

        ListView left = out.findViewById(R.id.contentListViewLeft);
        // The tapped line travels as the "dataBean" extra, and D1 is its detail id.
        left.performItemClick(null, 0, 0);
        Intent next = shadowOf(out).getNextStartedActivity();
        assertEquals(AllocationOut1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1", ((PutStorageList.DataBean) next.getSerializableExtra("dataBean")).TT_SHEET_PULL_DETAIL_ID);
        // Pausing and resuming reloads the list, which makes a second request.
        controller.pause().resume();
        settle();
        assertEquals(2, server.requests("/api/PdaInsidePull/GetAdjustDetailPickingInfo").size());

        ((EditText) out.findViewById(R.id.ex_no)).setText("X9");
        out.findViewById(R.id.bt_qincdh).performClick();
        settle();
        assertEquals("无调拨明细", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(out));
    }

    /**
     * An allocation answer that refuses with a message.
     */
    private static final String REFUSED = "\"POST /api/PdaInsidePull/AlloctBatchSheetPull\":[{\"body\":{\"IsSuccess\":false,\"Message\":\"库存不足\"}}]";

    private AllocationOut1Activity allocation(String answers) {
        server.answers("{" + answers + "}");
        // Passes the shared row as "dataBean", as the list screen does when a line is tapped.
        Intent start = new Intent().putExtra("dataBean", JsonUtils.toObject(MaterialPrepTest.ROW, PutStorageList.DataBean.class));
        AllocationOut1Activity allocation = Robolectric.buildActivity(AllocationOut1Activity.class, start).setup().get();
        // Waits for the supplier storage and batch lists to load.
        settle();
        return allocation;
    }

    @Test
    public void transferOutAllocatesChosenBatchFromSupplierStorage() {
        AllocationOut1Activity allocation = allocation(MaterialPrepTest.STORAGE
                + ",\"POST /api/PdaInsidePull/AlloctBatchSheetPull\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"调拨成功\"}}]");
        assertEquals("调拨出库", text(allocation, R.id.tv_title_header));
        assertEquals("甲供应商", text(allocation, R.id.tv_gongc));
        assertEquals("一号仓", text(allocation, R.id.tv_ycangku));
        assertEquals("一库区", text(allocation, R.id.tv_ycangku1));
        assertEquals("B20261201", text(allocation, R.id.tv_cangku));
        assertEquals("6", text(allocation, R.id.ex_no));
        // Batch index 1 becomes BATCH_NO B20261205, and the typed 5 becomes REAL_QTY; a successful
        // answer finishes the screen.
        choose(allocation, R.id.tv_cangku, 1);
        ((EditText) allocation.findViewById(R.id.ex_no)).setText("5");
        allocation.findViewById(R.id.bt_qincdh).performClick();
        settle();

        assertTrue(allocation.isFinishing());
        assertEquals("调拨成功", ShadowToast.getTextOfLatestToast());
        WmsServer.Request sent = server.requests("/api/PdaInsidePull/AlloctBatchSheetPull").get(0);
        assertEquals("userName=kim", sent.query);
        assertEquals("D1", sent.values.get("TT_SHEET_PULL_DETAIL_ID"));
        // Supplier, warehouse and location ids are sent as three separate values, taken from the
        // chosen supplier entry.
        assertEquals("SU1", sent.values.get("TM_SUPPL_ID"));
        assertEquals("W1", sent.values.get("WAREHOUSE_ID"));
        assertEquals("LC1", sent.values.get("LOC_ID"));
        assertEquals("B20261205", sent.values.get("BATCH_NO"));
        assertEquals("5", sent.values.get("REAL_QTY"));
    }

    @Test
    public void transferOutOffersBatchesOfChosenSupplier() {
        AllocationOut1Activity allocation = allocation(MaterialPrepTest.TWO_SUPPLIERS);
        // The batch is chosen first and the supplier afterwards; switching supplier reloads the
        // batches, so the warehouse and batch follow the second supplier.
        choose(allocation, R.id.tv_cangku, 1);
        choose(allocation, R.id.tv_gongc, 1);
        settle();
        assertEquals("二号仓", text(allocation, R.id.tv_ycangku));
        assertEquals("C20261210", text(allocation, R.id.tv_cangku));
        // Picks C20261210, the first batch of the second supplier, which is the value then sent.
        choose(allocation, R.id.tv_cangku, 0);
        allocation.findViewById(R.id.bt_qincdh).performClick();
        settle();

        WmsServer.Request sent = server.requests("/api/PdaInsidePull/AlloctBatchSheetPull").get(0);
        assertEquals("SU2", sent.values.get("TM_SUPPL_ID"));
        assertEquals("W2", sent.values.get("WAREHOUSE_ID"));
        assertEquals("C20261210", sent.values.get("BATCH_NO"));
    }

    @Test
    public void supplierWithoutBatchesKeepsNoBatchOfTheFormerSupplier() {
        // The second supplier gets an empty batch list, and switching to it must not keep
        // B20261201, so saving is refused.
        AllocationOut1Activity allocation = allocation(MaterialPrepTest.TWO_SUPPLIERS.replace("[{\"INBOUND_LOC\":\"C20261210\"}]", "[]"));
        assertEquals("B20261201", text(allocation, R.id.tv_cangku));
        choose(allocation, R.id.tv_gongc, 1);
        settle();
        allocation.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,请选择批次", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaInsidePull/AlloctBatchSheetPull").isEmpty());
    }

    @Test
    public void transferOutNeedsABatchAndStaysOnRefusal() {
        // The supplier id and name are each three values joined by "|" (supplier, warehouse,
        // location), and an empty batch list makes the batch field toast when it is tapped.
        AllocationOut1Activity none = allocation("\"GET /api/PartStorage/GetSuppStorageList2\":[{\"body\":"
                + "[{\"TM_SUPPL_ID\":\"SU1|W1|LC1\",\"SupplName\":\"甲供应商|一号仓|一库区\"}]}],\"GET /api/WhmStockDetail/GetStockBatch\":[{\"body\":[]}]");
        none.findViewById(R.id.tv_cangku).performClick();
        assertEquals("你好，未获取到批次", ShadowToast.getTextOfLatestToast());
        none.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,请选择批次", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaInsidePull/AlloctBatchSheetPull").isEmpty());

        // A refused allocation shows the server's message and leaves the screen open.
        AllocationOut1Activity allocation = allocation(MaterialPrepTest.STORAGE + "," + REFUSED);
        allocation.findViewById(R.id.bt_qincdh).performClick();
        settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertFalse(allocation.isFinishing());
    }
}
