/*
 * Exercises material prep: the list screen loads plants, the lines of a plant and the shifts, then
 * queries pull-detail rows with the chosen filters, and a tapped row opens the picking screen with
 * that row. The picking screen loads suppliers for the row's part, batches per supplier, warehouse
 * and location, and posts an allocation. Answer fragments are joined into one JSON script per
 * test, and the static helpers read list cells and pick popup entries. Each test first stores a
 * user name because the requests carry it.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.jgmom.StockPickingNew2Activity;
import com.calvetor.lingpao.jgmom.StockPickingNew3Activity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Material prep: the pull-detail picking list by plant, line and shift; a row opens prep picking, which allocates a batch. */
public class MaterialPrepTest extends WmsTest {

    /**
     * Plant P2 gets its own line only through the second entry, whose when names just the plant.
     * Shift values differ from positions: choosing shift entry 1 sends shiftNo "2", not "1".
     */
    static final String FILTERS = "\"GET /api/Plant\":[{\"body\":[{\"Id\":\"P1\",\"Name\":\"一厂\"},{\"Id\":\"P2\",\"Name\":\"二厂\"}]}],"
            + "\"GET /api/Line/GetSelectByUser\":[{\"when\":{\"plantId\":\"P1\",\"userName\":\"kim\"},\"body\":[{\"Id\":\"L1\",\"Name\":\"总装一线\"}]},"
            + "{\"when\":{\"plantId\":\"P2\"},\"body\":[{\"Id\":\"L2\",\"Name\":\"二厂一线\"}]}],"
            + "\"GET /api/CodeList/GetByTypeName\":[{\"when\":{\"type\":\"SHIFT_NO\"},\"body\":[{\"Name\":\"白班\",\"Value\":\"0\"},{\"Name\":\"夜班\",\"Value\":\"2\"}]}]";
    /**
     * One pull-detail row as the server sends it. It is also parsed into the DataBean passed to
     * the picking screen. Both screens show 6, which is REQ_QTY minus PRE_ALLOCATE_QTY (10 - 4).
     */
    static final String ROW = "{\"SHEET_NO\":\"LD001\",\"LINE_NAME\":\"总装一线\",\"PartNo\":\"A100\",\"PartName\":\"支架\","
            + "\"REQ_QTY\":10,\"PRE_ALLOCATE_QTY\":4,\"PICK_STATE_NAME\":\"未拣配\",\"TT_SHEET_PULL_ID\":\"S1\","
            + "\"TT_SHEET_PULL_DETAIL_ID\":\"D1\",\"TM_PART_ID\":\"PT1\",\"TM_PLANT_ID\":\"P1\",\"DLOC_ID\":\"DL1\","
            + "\"S_WAREHOUSE_NO\":\"W01\",\"S_WAREHOUSE_NAME\":\"原料仓\",\"S_LOC_NO\":\"K01\",\"S_LOC_NAME\":\"A区\"}";
    /**
     * The supplier id and name each join supplier, warehouse and location with "|". The picking
     * screen shows only the first name part and sends the id parts as TM_SUPPL_ID, WAREHOUSE_ID
     * and LOC_ID, which is why the batch query's when expects SU1, W1 and LC1 as separate values.
     */
    static final String STORAGE = "\"GET /api/PartStorage/GetSuppStorageList2\":[{\"when\":{\"plantId\":\"P1\",\"partid\":\"PT1\",\"supplId\":\"\"},"
            + "\"body\":[{\"TM_SUPPL_ID\":\"SU1|W1|LC1\",\"SupplName\":\"甲供应商|一号仓|一库区\"}]}],"
            + "\"GET /api/WhmStockDetail/GetStockBatch\":[{\"when\":{\"plantId\":\"P1\",\"warehoseId\":\"W1\",\"locId\":\"LC1\","
            + "\"dlocId\":\"DL1\",\"partId\":\"PT1\",\"supplId\":\"SU1\"},\"body\":[{\"INBOUND_LOC\":\"B20261201\"},{\"INBOUND_LOC\":\"B20261205\"}]}]";
    /**
     * A second supplier whose batch answer matches only SU2 with W2 and LC2, so receiving its
     * batch proves all three parts of the new supplier were sent; allocation always succeeds here.
     */
    static final String TWO_SUPPLIERS = "\"GET /api/PartStorage/GetSuppStorageList2\":[{\"body\":["
            + "{\"TM_SUPPL_ID\":\"SU1|W1|LC1\",\"SupplName\":\"甲供应商|一号仓|一库区\"},{\"TM_SUPPL_ID\":\"SU2|W2|LC2\",\"SupplName\":\"乙供应商|二号仓|二库区\"}]}],"
            + "\"GET /api/WhmStockDetail/GetStockBatch\":[{\"when\":{\"supplId\":\"SU1\"},\"body\":[{\"INBOUND_LOC\":\"B20261201\"},{\"INBOUND_LOC\":\"B20261205\"}]},"
            + "{\"when\":{\"supplId\":\"SU2\",\"warehoseId\":\"W2\",\"locId\":\"LC2\"},\"body\":[{\"INBOUND_LOC\":\"C20261210\"}]}],"
            + "\"POST /api/PdaInsidePull/AlloctBatchSheetPull\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"分配成功\"}}]";
    /**
     * Allocation succeeds only when REAL_QTY is "6"; any other quantity, such as 9 in
     * pickingNeedsBatchAndQuantityAndStaysOnRefusal, gets the refusal.
     */
    private static final String ALLOCATE = "\"POST /api/PdaInsidePull/AlloctBatchSheetPull\":["
            + "{\"when\":{\"REAL_QTY\":\"6\"},\"body\":{\"IsSuccess\":true,\"Message\":\"分配成功\"}},"
            + "{\"body\":{\"IsSuccess\":false,\"Message\":\"库存不足\"}}]";

    @Before
    public void logIn() {
        // Stored before each screen starts, because requests send this name as userName and the
        // line answer for P1 matches on it.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /** The text that row position of a list column shows in the view with the given id. */
    static String cell(Activity screen, int list, int position, int id) {
        ListView column = screen.findViewById(list);
        // Asks the adapter for a fresh row view without a recycled one, so the text reflects the
        // adapter's current data even though the list itself is never laid out.
        View row = column.getAdapter().getView(position, null, column);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int rows(Activity screen) {
        ListView left = screen.findViewById(R.id.contentListViewLeft);
        // A list that never received data has no adapter yet; that counts as zero rows instead of
        // failing.
        return left.getAdapter() == null ? 0 : left.getAdapter().getCount();
    }

    /** Taps the entry at position of the popup list that the tapped field opened: the field then shows that entry. */
    static void choose(Activity screen, int field, int position) {
        // The tap opens a popup window, and the latest one recorded by the application shadow is
        // taken to be this field's list.
        screen.findViewById(field).performClick();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_user);
        // A detached row view is built for position and passed as the clicked view, so the click
        // does not depend on the popup list having laid out its children.
        View entry = list.getAdapter().getView(position, null, list);
        list.performItemClick(entry, position, position);
        // Checking that the field now shows the entry's name makes every choose call also assert
        // that the selection took effect.
        assertEquals(((TextView) entry.findViewById(R.id.name)).getText().toString(), text(screen, field));
    }

    /**
     * Every list test shares FILTERS, so plants, lines and shifts are answered alongside the
     * test's own pull-detail answer; settle lets the startup loads finish before fields are read.
     */
    private StockPickingNew2Activity prepList(String answers) {
        server.answers("{" + FILTERS + "," + answers + "}");
        // Title and mCode are the extras the home menu passes for this entry; the header shows
        // Title.
        Intent start = new Intent().putExtra("Title", "备料拣配").putExtra("mCode", "1");
        StockPickingNew2Activity list = Robolectric.buildActivity(StockPickingNew2Activity.class, start).setup().get();
        settle();
        return list;
    }

    private StockPickingNew3Activity picking(String answers) {
        server.answers("{" + answers + "}");
        // The row travels as a serializable DataBean parsed from ROW, together with plant P1,
        // which the supplier and batch queries send as plantId.
        Intent start = new Intent().putExtra("dataBean", JsonUtils.toObject(ROW, PutStorageList.DataBean.class))
                .putExtra("mCode", "1").putExtra("plantId", "P1");
        StockPickingNew3Activity picking = Robolectric.buildActivity(StockPickingNew3Activity.class, start).setup().get();
        settle();
        return picking;
    }

    @Test
    public void listByPlantLineAndShiftOpensPickingOfTappedRow() {
        StockPickingNew2Activity list = prepList("\"POST /api/PdaInsidePull/GetPullDetailPickingInfo\":[{\"body\":"
                + "{\"IsSuccess\":true,\"Message\":\"\",\"Data\":[" + ROW + "]}}]");
        // The first plant is preselected on load, which is why only line and shift are chosen
        // here.
        assertEquals("一厂", text(list, R.id.tv_gongc));
        choose(list, R.id.tv_cangku, 0);
        choose(list, R.id.tv_bancil, 1);
        ((EditText) list.findViewById(R.id.ex_no)).setText("LD001");
        list.findViewById(R.id.bt_qincdh).performClick();
        // The query answer is asynchronous; one row in the left list means the table has been
        // filled.
        waitFor(() -> rows(list) == 1);

        assertEquals("备料拣配", text(list, R.id.tv_title_header));
        assertEquals("总装一线", text(list, R.id.tv_cangku));
        assertEquals("夜班", text(list, R.id.tv_bancil));
        assertEquals("LD001", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        // The right cell joins part number and part name with a hyphen.
        assertEquals("A100-支架", cell(list, R.id.contentListViewRight, 0, R.id.tv_item2));
        assertEquals("6", cell(list, R.id.contentListViewRight, 0, R.id.tv_item7));
        assertEquals("未拣配", cell(list, R.id.contentListViewRight, 0, R.id.tv_item9));
        WmsServer.Request sent = server.requests("/api/PdaInsidePull/GetPullDetailPickingInfo").get(0);
        // The user name travels in the query string and the filters in the body values; status
        // stays empty until a status button is pressed.
        assertEquals("userName=kim", sent.query);
        assertEquals("LD001", sent.values.get("sheetNo"));
        assertEquals("P1", sent.values.get("plantId"));
        assertEquals("L1", sent.values.get("lineId"));
        assertEquals("2", sent.values.get("shiftNo"));
        assertEquals("", sent.values.get("status"));

        ListView left = list.findViewById(R.id.contentListViewLeft);
        // No view is passed; the expected start shows the item click needs only the position to
        // pick the row.
        left.performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(StockPickingNew3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1", ((PutStorageList.DataBean) next.getSerializableExtra("dataBean")).TT_SHEET_PULL_DETAIL_ID);
    }

    @Test
    public void statusButtonAndNewPlantRequeryWithTheirValues() {
        StockPickingNew2Activity list = prepList("\"POST /api/PdaInsidePull/GetPullDetailPickingInfo\":[{\"body\":"
                + "{\"IsSuccess\":true,\"Message\":\"\",\"Data\":[]}}]");
        choose(list, R.id.tv_cangku, 0);
        // Changing the plant reloads its lines and resets the line field to the prompt text, so
        // the line has to be chosen again; the P2 entry then yields L2.
        choose(list, R.id.tv_gongc, 1);
        settle();
        assertEquals("请选择", text(list, R.id.tv_cangku));
        choose(list, R.id.tv_cangku, 0);

        // A status button requeries at once with status "1", without the query button, so the
        // first recorded request is that one.
        list.findViewById(R.id.rb_qb3).performClick();
        settle();
        WmsServer.Request sent = server.requests("/api/PdaInsidePull/GetPullDetailPickingInfo").get(0);
        assertEquals("P2", sent.values.get("plantId"));
        assertEquals("L2", sent.values.get("lineId"));
        assertEquals("1", sent.values.get("status"));
    }

    @Test
    public void refusedListShowsMessageAndClearsRows() {
        // The listing answer applies only while the sheet number is empty; typing X9 makes the
        // second query fall through to the refusal.
        StockPickingNew2Activity list = prepList("\"POST /api/PdaInsidePull/GetPullDetailPickingInfo\":["
                + "{\"when\":{\"sheetNo\":\"\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":[" + ROW + "]}},"
                + "{\"body\":{\"IsSuccess\":false,\"Message\":\"单号不存在\"}}]");
        list.findViewById(R.id.bt_qincdh).performClick();
        waitFor(() -> rows(list) == 1);
        ((EditText) list.findViewById(R.id.ex_no)).setText("X9");
        list.findViewById(R.id.bt_qincdh).performClick();
        // A refusal empties the table instead of keeping the earlier row.
        waitFor(() -> rows(list) == 0);

        assertEquals(0, rows(list));
        assertEquals("单号不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPlantsNothingIsQueried() {
        // With an empty plant list no plant is preselected, so both the plant field and the query
        // button refuse with toasts and no listing is sent.
        server.answers("{\"GET /api/Plant\":[{\"body\":[]}]}");
        StockPickingNew2Activity list = Robolectric.buildActivity(StockPickingNew2Activity.class,
                new Intent().putExtra("Title", "备料拣配").putExtra("mCode", "1")).setup().get();
        settle();
        list.findViewById(R.id.tv_gongc).performClick();
        assertEquals("你好，未获取到工厂", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,请选择工厂", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaInsidePull/GetPullDetailPickingInfo").isEmpty());
    }

    @Test
    public void pickingAllocatesChosenBatchOfFirstSupplier() {
        StockPickingNew3Activity picking = picking(STORAGE + "," + ALLOCATE);
        assertEquals("备料拣配", text(picking, R.id.tv_title_header));
        assertEquals("A100-支架", text(picking, R.id.tv_wuliao));
        assertEquals("甲供应商", text(picking, R.id.tv_gongc));
        assertEquals("6", text(picking, R.id.ex_no));
        // Batch position 1 is the second batch of SU1, which the allocation must send as BATCH_NO.
        choose(picking, R.id.tv_cangku, 1);
        picking.findViewById(R.id.bt_qincdh).performClick();
        // A successful allocation finishes the picking screen and shows the server's message as a
        // toast.
        waitFor(picking::isFinishing);

        assertTrue(picking.isFinishing());
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        WmsServer.Request sent = server.requests("/api/PdaInsidePull/AlloctBatchSheetPull").get(0);
        assertEquals("userName=kim", sent.query);
        assertEquals("D1", sent.values.get("TT_SHEET_PULL_DETAIL_ID"));
        assertEquals("S1", sent.values.get("TT_SHEET_PULL_ID"));
        assertEquals("PT1", sent.values.get("TM_PART_ID"));
        assertEquals("SU1", sent.values.get("TM_SUPPL_ID"));
        assertEquals("W1", sent.values.get("WAREHOUSE_ID"));
        assertEquals("LC1", sent.values.get("LOC_ID"));
        assertEquals("B20261205", sent.values.get("BATCH_NO"));
        assertEquals("6", sent.values.get("REAL_QTY"));
    }

    @Test
    public void anotherSupplierOffersItsOwnBatches() {
        StockPickingNew3Activity picking = picking(TWO_SUPPLIERS);
        // A batch is chosen first, then the supplier is switched: batches reload for SU2 and the
        // batch field resets, so a batch of the first supplier cannot be sent with the second.
        choose(picking, R.id.tv_cangku, 1);
        choose(picking, R.id.tv_gongc, 1);
        settle();
        assertEquals("请选择", text(picking, R.id.tv_cangku));
        choose(picking, R.id.tv_cangku, 0);
        picking.findViewById(R.id.bt_qincdh).performClick();
        settle();

        WmsServer.Request sent = server.requests("/api/PdaInsidePull/AlloctBatchSheetPull").get(0);
        assertEquals("SU2", sent.values.get("TM_SUPPL_ID"));
        assertEquals("W2", sent.values.get("WAREHOUSE_ID"));
        assertEquals("LC2", sent.values.get("LOC_ID"));
        assertEquals("C20261210", sent.values.get("BATCH_NO"));
    }

    @Test
    public void pickingNeedsBatchAndQuantityAndStaysOnRefusal() {
        StockPickingNew3Activity picking = picking(STORAGE + "," + ALLOCATE);
        // Validation runs batch first, then quantity; a quantity of a single space counts as
        // missing, and neither refusal sends a request.
        picking.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,请选择批次", ShadowToast.getTextOfLatestToast());
        choose(picking, R.id.tv_cangku, 0);
        ((EditText) picking.findViewById(R.id.ex_no)).setText(" ");
        picking.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,请输入数量", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaInsidePull/AlloctBatchSheetPull").isEmpty());

        ((EditText) picking.findViewById(R.id.ex_no)).setText("9");
        picking.findViewById(R.id.bt_qincdh).performClick();
        settle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // On refusal the screen stays open, so the quantity can be changed and sent again.
        assertFalse(picking.isFinishing());
    }

    @Test
    public void pickingWithoutSupplierSendsNothing() {
        server.answers("{\"GET /api/PartStorage/GetSuppStorageList2\":[{\"body\":[]}]}");
        // The supplier answer is empty, so no supplier is selected and batches are never
        // requested; no plantId or mCode extras are given.
        StockPickingNew3Activity picking = Robolectric.buildActivity(StockPickingNew3Activity.class, new Intent()
                .putExtra("dataBean", JsonUtils.toObject(ROW, PutStorageList.DataBean.class))).setup().get();
        settle();
        picking.findViewById(R.id.tv_gongc).performClick();
        assertEquals("你好，未获取到供应商", ShadowToast.getTextOfLatestToast());
        picking.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,请选择供应商", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/WhmStockDetail/GetStockBatch").isEmpty());
        assertTrue(server.requests("/api/PdaInsidePull/AlloctBatchSheetPull").isEmpty());
    }
}
