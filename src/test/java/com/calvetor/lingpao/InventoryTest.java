/*
 * Drives the inventory count and spot-count screens against the stub WMS server, and supplies
 * static helpers that other test classes import. Each test joins JSON answer fragments (FILTERS,
 * DETAIL, SINGLE, MATERIAL) into one "{...}" object for server.answers. It then starts a screen
 * with start, using extras and line for its intent, and works it through pick, tapRow and clicks.
 * Results are read back through cell, rows and toastSaid, and the recorded requests are checked
 * field by field. mCode "1" selects the count flow and "2" the spot-count flow, which changes
 * titles, hidden filters, the fields that are editable and which screen a row opens.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.jgmom.InvenTory2Activity;
import com.calvetor.lingpao.jgmom.InvenToryActivity;
import com.calvetor.lingpao.jgmom.InvenToryXqActivity;
import com.calvetor.lingpao.jgmom.InvenTorywulXq1Activity;
import com.calvetor.lingpao.jgmom.InvenTorywulXqActivity;
import com.calvetor.lingpao.jgmom.InvenToryxinzXqActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Inventory count and spot count: filters, sheet list, sheet detail, line entry and added material. */
public class InventoryTest extends WmsTest {

    /**
     * Plant list: an entry with an empty Id comes first, then P1. Warehouses are answered only for
     * plantId P1. Each code-list type has a single entry, so picking index 0 gives D, M or 1. The
     * sheet query returns PD001 only for WAREHOUSE_ID W1, and every other request gets the refusal
     * Msg, so picking warehouse index 1 (W2) exercises the refusal.
     */
    static final String FILTERS = "\"GET /api/Plant/PlantSelect\":[{\"body\":[{\"Id\":\"\",\"Name\":\"全部\"},{\"Id\":\"P1\",\"Name\":\"一厂\"}]}],"
            + "\"GET /api/Storage/GetWareHousListAll2\":[{\"when\":{\"plantId\":\"P1\"},\"body\":[{\"TM_STORAGE_ID\":\"W1\",\"NAME\":\"原料库\"},{\"TM_STORAGE_ID\":\"W2\",\"NAME\":\"成品库\"}]}],"
            + "\"GET /api/CodeList/GetByTypeName\":[{\"when\":{\"type\":\"SHIFT_NO\"},\"body\":[{\"Name\":\"白班\",\"Value\":\"D\"}]},"
            + "{\"when\":{\"type\":\"PDD_MOM_TYPE\"},\"body\":[{\"Name\":\"月盘\",\"Value\":\"M\"}]},"
            + "{\"when\":{\"type\":\"PDD_MOM_STATUS\"},\"body\":[{\"Name\":\"已开始\",\"Value\":\"1\"}]}],"
            + "\"GET /api/PdaPddMom/GetFindPDDBy\":[{\"when\":{\"WAREHOUSE_ID\":\"W1\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":["
            + "{\"PD_NO\":\"PD001\",\"TM_PD_MOM_INFO_ID\":\"I1\",\"WAREHOUSE_NAME\":\"原料库\",\"PD_TYPE_NAME\":\"月盘\",\"STATUS_NAME\":\"已开始\"}]}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"无盘点单\"}}]";

    /**
     * Two lines with no when, so any sheet id is answered. M2 has PD_QTY 0, no CHECK_QTY and no
     * TM_SUPPL_ID, which exercises the "-" shown for a zero quantity.
     */
    static final String DETAIL = "\"GET /api/PdaPddMom/GetPddDetailedList\":[{\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":["
            + "{\"PART_NO\":\"M1\",\"PART_NAME\":\"螺栓\",\"NOTE2\":\"S1[甲供]\",\"PD_QTY\":5,\"CHECK_QTY\":4,\"TM_PD_MOM_INFO_ID\":\"I1\",\"TM_PD_MOM_DETAILED_ID\":\"D1\",\"TM_SUPPL_ID\":\"S1\"},"
            + "{\"PART_NO\":\"M2\",\"PART_NAME\":\"螺母\",\"NOTE2\":\"S2[乙供]\",\"PD_QTY\":0,\"TM_PD_MOM_INFO_ID\":\"I1\",\"TM_PD_MOM_DETAILED_ID\":\"D2\"}]}}]";

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so the screen's startup requests are already sent
        // when this returns. Their answers arrive later, which is why callers waitFor.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent extras(String title, String mCode) {
        // Title may be null for screens that set their own header.
        return new Intent().putExtra("Title", title).putExtra("mCode", mCode);
    }

    /**
     * Only the three ids are set; every other field keeps its default, so screens can rely on
     * these ids alone.
     */
    static PutStorageList.DataBean line(String info, String detail, String suppl) {
        PutStorageList.DataBean bean = new PutStorageList.DataBean();
        bean.TM_PD_MOM_INFO_ID = info;
        bean.TM_PD_MOM_DETAILED_ID = detail;
        bean.TM_SUPPL_ID = suppl;
        return bean;
    }

    /** Opens the popup of anchor and chooses its entry at position. */
    static void pick(Activity screen, int anchor, int position) {
        // The click opens the anchor's popup; the newest popup window is taken to be that one.
        screen.findViewById(anchor).performClick();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_user);
        // The row view is built by the adapter for the click, and the same number is passed as
        // both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The text of view id in row position of a list column. */
    static String cell(Activity screen, int list, int position, int id) {
        ListView column = screen.findViewById(list);
        // The row is built fresh from the adapter rather than read from the laid-out children, so
        // rows that are not on screen still work. The column must already have an adapter.
        return ((TextView) column.getAdapter().getView(position, null, column).findViewById(id)).getText().toString();
    }

    static int rows(Activity screen, int list) {
        ListView column = screen.findViewById(list);
        // A column with no adapter yet counts as 0 rows, so waitFor can poll before the first
        // answer arrives.
        return column.getAdapter() == null ? 0 : column.getAdapter().getCount();
    }

    static void tapRow(Activity screen, int position) {
        // Always taps the left column, which is where these screens handle row clicks.
        ListView column = screen.findViewById(R.id.contentListViewLeft);
        column.performItemClick(column.getAdapter().getView(position, null, column), position, position);
    }

    static void toastSaid(String text) {
        // The waitFor lets an async answer's toast appear. The assert then fails with the last
        // toast text if it never did.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countListsSheetsByChosenFiltersAndOpensSheet() {
        server.answers("{" + FILTERS + "}");
        InvenToryActivity list = start(InvenToryActivity.class, extras("盘点", "1"));
        // Three code-list requests (shift, type and status) are expected in count mode. The spot
        // test below expects only two.
        waitFor(() -> "请选择".equals(text(list, R.id.tv_cangku)) && server.requests("/api/CodeList/GetByTypeName").size() == 3);
        settle();
        assertEquals("盘点", text(list, R.id.tv_title_header));
        // The plant label shows P1's name rather than the empty-Id first entry, which is why
        // warehouses for P1 load.
        assertEquals("一厂", text(list, R.id.tv_gongc));
        // Index 0 in each popup yields W1, D, M and 1, the values checked in the request below.
        pick(list, R.id.tv_cangku, 0);
        pick(list, R.id.tv_bancil, 0);
        pick(list, R.id.tv_pdleix, 0);
        pick(list, R.id.tv_pdzht, 0);
        assertEquals("原料库", text(list, R.id.tv_cangku));
        list.findViewById(R.id.tv_pandianriq).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month index is zero-based, so 0 is the first month. The label below writes
        // month and day without zero padding.
        date.getDatePicker().updateDate(2026, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2026-1-5".equals(text(list, R.id.tv_pandianriq)));
        assertEquals("2026-1-5", text(list, R.id.tv_pandianriq));
        list.findViewById(R.id.bt_qincdh).performClick();
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 1);

        assertEquals("PD001", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        // The right column's tv_xhao holds STATUS_NAME.
        assertEquals("已开始", cell(list, R.id.contentListViewRight, 0, R.id.tv_xhao));
        WmsServer.Request sent = server.requests("/api/PdaPddMom/GetFindPDDBy").get(0);
        assertEquals("P1", sent.values.get("PlantId"));
        assertEquals("D", sent.values.get("SHIFT_NO"));
        assertEquals("M", sent.values.get("PD_TYPE"));
        assertEquals("1", sent.values.get("STATUS"));
        assertEquals("2026-1-5", sent.values.get("PD_DATE"));

        tapRow(list, 0);
        // Robolectric only records the started intent, so its target and extras are inspected
        // instead of a running screen.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InvenToryXqActivity.class.getName(), next.getComponent().getClassName());
        // The whole row bean travels as a Serializable extra, with its sheet id, and mCode is
        // forwarded unchanged.
        assertEquals("I1", ((PutStorageList.DataBean) next.getSerializableExtra("dataBean")).TM_PD_MOM_INFO_ID);
        assertEquals("1", next.getStringExtra("mCode"));
    }

    @Test
    public void spotCountFixesStatusAndAsksNoStatusList() {
        server.answers("{" + FILTERS + "}");
        // mCode "2" puts the same list screen in spot-count mode.
        InvenToryActivity list = start(InvenToryActivity.class, extras("抽盘", "2"));
        waitFor(() -> "请选择".equals(text(list, R.id.tv_cangku)));
        settle();
        assertEquals("抽盘", text(list, R.id.tv_title_header));
        // The status filter is hidden in spot-count mode.
        assertEquals(View.GONE, list.findViewById(R.id.ll_pdztai).getVisibility());
        pick(list, R.id.tv_cangku, 0);
        list.findViewById(R.id.bt_qincdh).performClick();
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 1);

        // STATUS "2" is sent without any status pick.
        assertEquals("2", server.requests("/api/PdaPddMom/GetFindPDDBy").get(0).values.get("STATUS"));
        // Only two code lists are asked for, because the status list is not loaded in this mode.
        assertEquals(2, server.requests("/api/CodeList/GetByTypeName").size());
        tapRow(list, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("mCode"));
        // plantId4 "2" is passed on to the detail screen in spot mode.
        assertEquals("2", next.getStringExtra("plantId4"));
    }

    @Test
    public void sheetQueryNeedsWarehouseAndShowsRefusal() {
        server.answers("{" + FILTERS + "}");
        InvenToryActivity list = start(InvenToryActivity.class, extras("盘点", "1"));
        waitFor(() -> "请选择".equals(text(list, R.id.tv_cangku)));
        settle();
        // With no warehouse chosen, the query is refused locally with a toast and no request is
        // sent.
        list.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,请选择仓库", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaPddMom/GetFindPDDBy").isEmpty());

        // Index 1 is W2, which misses the when entry, so the refusal Msg is toasted and the list
        // stays empty.
        pick(list, R.id.tv_cangku, 1);
        list.findViewById(R.id.bt_qincdh).performClick();
        toastSaid("无盘点单");
        assertEquals(0, rows(list, R.id.contentListViewLeft));
    }

    @Test
    public void sheetDetailStartsEndsClosesAndDeletesLines() {
        // Start, end and delete succeed, while close is refused, so both the success and refusal
        // toasts are covered on one screen.
        server.answers("{" + DETAIL + ",\"POST /api/PdaPddMom/KSPD\":[{\"body\":{\"Success\":true,\"Msg\":\"盘点已开始\"}}],"
                + "\"POST /api/PdaPddMom/JSPD\":[{\"body\":{\"Success\":true,\"Msg\":\"盘点已结束\"}}],"
                + "\"POST /api/PdaPddMom/CLOSEPD\":[{\"body\":{\"Success\":false,\"Msg\":\"未结束不能关闭\"}}],"
                + "\"POST /api/PdaPddMom/DeletePd\":[{\"body\":{\"Success\":true,\"Msg\":\"删除成功\"}}]}");
        Intent open = extras(null, "1").putExtra("dataBean", line("I1", null, null)).putExtra("plantId4", "1");
        InvenToryXqActivity detail = start(InvenToryXqActivity.class, open);
        // Two rows means both DETAIL lines have been loaded before any button is pressed.
        waitFor(() -> rows(detail, R.id.contentListViewLeft) == 2);
        assertEquals("盘点单明细", text(detail, R.id.tv_title_header));
        assertEquals("M1", cell(detail, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("螺栓", cell(detail, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("5", cell(detail, R.id.contentListViewRight, 0, R.id.tv_item3));
        // The second line's PD_QTY of 0 is shown as "-" rather than "0".
        assertEquals("-", cell(detail, R.id.contentListViewRight, 1, R.id.tv_item3));
        assertEquals("I1", server.requests("/api/PdaPddMom/GetPddDetailedList").get(0).values.get("TM_PD_MOM_INFO_ID"));

        // bt_pandks, bt_pandks1 and bt_pandks2 are start, end and close in that order. Each toasts
        // the server's Msg.
        detail.findViewById(R.id.bt_pandks).performClick();
        toastSaid("盘点已开始");
        detail.findViewById(R.id.bt_pandks1).performClick();
        toastSaid("盘点已结束");
        detail.findViewById(R.id.bt_pandks2).performClick();
        toastSaid("未结束不能关闭");
        assertEquals("I1", server.requests("/api/PdaPddMom/CLOSEPD").get(0).values.get("TM_PD_MOM_INFO_ID"));

        ListView right = detail.findViewById(R.id.contentListViewRight);
        // In count mode the right row's tv_xjkuwe acts as the delete control for that line. Row 1
        // is M2, so D2 is sent.
        right.getAdapter().getView(1, null, right).findViewById(R.id.tv_xjkuwe).performClick();
        toastSaid("删除成功");
        // A successful delete reloads the detail list, which makes two list requests in total.
        waitFor(() -> server.requests("/api/PdaPddMom/GetPddDetailedList").size() == 2);
        WmsServer.Request deleted = server.requests("/api/PdaPddMom/DeletePd").get(0);
        assertEquals("D2", deleted.values.get("TM_PD_MOM_DETAILED_ID"));
        assertEquals(2, server.requests("/api/PdaPddMom/GetPddDetailedList").size());
    }

    @Test
    public void sheetDetailFiltersACodeEndingInASlashByItsPart() {
        server.answers("{" + DETAIL + "}");
        InvenToryXqActivity count = start(InvenToryXqActivity.class,
                extras(null, "1").putExtra("dataBean", line("I1", null, null)).putExtra("plantId4", "1"));
        waitFor(() -> rows(count, R.id.contentListViewLeft) == 2);
        ((EditText) count.findViewById(R.id.ex_no)).setText("M2/");
        // "M2/" is split at the slash and the empty supplier part does not filter anything out, so
        // only part M2 remains.
        count.findViewById(R.id.ex_query).performClick();
        assertEquals(1, rows(count, R.id.contentListViewLeft));
        assertEquals("M2", cell(count, R.id.contentListViewLeft, 0, R.id.tv_item));
    }

    @Test
    public void sheetDetailFiltersByPartAndOpensLineAndAddScreens() {
        server.answers("{" + DETAIL + "}");
        InvenToryXqActivity count = start(InvenToryXqActivity.class,
                extras(null, "1").putExtra("dataBean", line("I1", null, null)).putExtra("plantId4", "1"));
        waitFor(() -> rows(count, R.id.contentListViewLeft) == 2);
        ((EditText) count.findViewById(R.id.ex_no)).setText("M2");
        // A plain part code keeps just the lines with that part.
        count.findViewById(R.id.ex_query).performClick();
        assertEquals(1, rows(count, R.id.contentListViewLeft));
        assertEquals("M2", cell(count, R.id.contentListViewLeft, 0, R.id.tv_item));
        ((EditText) count.findViewById(R.id.ex_no)).setText("M1/甲供");
        // With "M1/甲供", the text after the slash is matched against NOTE2 ("S1[甲供]"), which leaves
        // M1 first.
        count.findViewById(R.id.ex_query).performClick();
        assertEquals("M1", cell(count, R.id.contentListViewLeft, 0, R.id.tv_item));
        // In count mode a row opens the line-entry screen, and the line's detail id D1 goes with
        // it.
        tapRow(count, 0);
        Intent next = shadowOf(count).getNextStartedActivity();
        assertEquals(InvenTorywulXq1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1", ((PutStorageList.DataBean) next.getSerializableExtra("dataBean")).TM_PD_MOM_DETAILED_ID);
        // bt_pandks3 opens the add-material screen.
        count.findViewById(R.id.bt_pandks3).performClick();
        assertEquals(InvenToryxinzXqActivity.class.getName(), shadowOf(count).getNextStartedActivity().getComponent().getClassName());

        InvenToryXqActivity spot = start(InvenToryXqActivity.class,
                extras(null, "2").putExtra("dataBean", line("I1", null, null)).putExtra("plantId4", "2"));
        waitFor(() -> rows(spot, R.id.contentListViewLeft) == 2);
        assertEquals("抽盘单明细", text(spot, R.id.tv_title_header));
        // In spot mode the same tv_xjkuwe shows CHECK_QTY 4 instead of acting as delete.
        assertEquals("4", cell(spot, R.id.contentListViewRight, 0, R.id.tv_xjkuwe));
        tapRow(spot, 0);
        // In spot mode a row opens the spot-count line screen rather than the count one.
        assertEquals(InvenTorywulXqActivity.class.getName(), shadowOf(spot).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Answered only when both D1 and S1 are sent, the two ids that line("I1", "D1", "S1")
     * supplies.
     */
    static final String SINGLE = "\"GET /api/PdaPddMom/GetPddDetailedSingle\":[{\"when\":{\"TM_PD_MOM_DETAILED_ID\":\"D1\",\"TM_SUPPL_ID\":\"S1\"},"
            + "\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":[{\"PART_NO\":\"M1\",\"PART_NAME\":\"螺栓\",\"NOTE2\":\"S1[甲供]\","
            + "\"WAREHOUSE_NAME\":\"原料库\",\"NOTE1\":\"A区\",\"PD_QTY\":5,\"CHECK_QTY\":4}]}}]";

    @Test
    public void countLineShowsItsPartAndSavesCountedQuantity() {
        server.answers("{" + SINGLE + ",\"POST /api/PdaPddMom/SavePd\":[{\"body\":{\"Success\":true,\"Msg\":\"保存成功\"}}]}");
        // The stored user name is sent as PD_BY.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
        InvenTorywulXq1Activity entry = start(InvenTorywulXq1Activity.class,
                extras(null, "1").putExtra("dataBean", line("I1", "D1", "S1")));
        waitFor(() -> "M1".equals(text(entry, R.id.tv_wulbma)));
        assertEquals("物料明细", text(entry, R.id.tv_title_header));
        assertEquals("螺栓", text(entry, R.id.tv_wulmic));
        assertEquals("原料库", text(entry, R.id.tv_cangkuss));
        // ex_pdsl is prefilled with PD_QTY 5, and tv_chpan shows CHECK_QTY 4 read-only.
        assertEquals("5", text(entry, R.id.ex_pdsl));
        assertEquals("4", text(entry, R.id.tv_chpan));
        type(entry, R.id.ex_pdsl, "7");
        type(entry, R.id.ex_pdbiqa, "L-01");
        // Index 1 of the usability popup shows "不可用" and is sent as ENABLE_TYPE "1". Index 0 maps
        // to "0", as the last test shows.
        pick(entry, R.id.tv_sfkyo, 1);
        assertEquals("不可用", text(entry, R.id.tv_sfkyo));
        entry.findViewById(R.id.bt_pandks).performClick();
        toastSaid("保存成功");

        assertTrue(entry.isFinishing());
        WmsServer.Request sent = server.requests("/api/PdaPddMom/SavePd").get(0);
        assertEquals("D1", sent.values.get("TM_PD_MOM_DETAILED_ID"));
        assertEquals("7", sent.values.get("PD_QTY"));
        assertEquals("kim", sent.values.get("PD_BY"));
        // NOTE1 comes from the loaded line, not from anything typed on the screen.
        assertEquals("A区", sent.values.get("NOTE1"));
        assertEquals("L-01", sent.values.get("PD_LABEL"));
        assertEquals("1", sent.values.get("ENABLE_TYPE"));
    }

    @Test
    public void spotCountLineSavesCheckedQuantity() {
        server.answers("{" + SINGLE + ",\"POST /api/PdaPddMom/SaveCheck\":[{\"body\":{\"Success\":true,\"Msg\":\"抽盘已保存\"}}]}");
        InvenTorywulXqActivity entry = start(InvenTorywulXqActivity.class,
                extras(null, "2").putExtra("dataBean", line("I1", "D1", "S1")));
        waitFor(() -> "M1".equals(text(entry, R.id.tv_wulbma)));
        assertEquals("抽盘物料明细", text(entry, R.id.tv_title_header));
        // In spot mode the roles swap: PD_QTY 5 is shown read-only and CHECK_QTY 4 is the editable
        // field.
        assertEquals("5", text(entry, R.id.tv_chpan1));
        assertEquals("4", text(entry, R.id.ex_pdsl1));
        type(entry, R.id.ex_pdsl1, "6");
        entry.findViewById(R.id.bt_pandks).performClick();
        toastSaid("抽盘已保存");

        assertTrue(entry.isFinishing());
        WmsServer.Request sent = server.requests("/api/PdaPddMom/SaveCheck").get(0);
        assertEquals("6", sent.values.get("CHECK_QTY"));
        assertEquals("I1", sent.values.get("TM_PD_MOM_INFO_ID"));
        // Only CHECK_QTY is posted, so a spot save never changes the counted quantity.
        assertNull(sent.values.get("PD_QTY"));
    }

    @Test
    public void lineEntryRefusesEmptyOrNegativeQuantityAndStaysOnRefusal() {
        server.answers("{" + SINGLE + ",\"POST /api/PdaPddMom/SavePd\":[{\"body\":{\"Success\":false,\"Msg\":\"盘点已关闭\"}}]}");
        InvenTorywulXq1Activity entry = start(InvenTorywulXq1Activity.class,
                extras(null, "1").putExtra("dataBean", line("I1", "D1", "S1")));
        waitFor(() -> "M1".equals(text(entry, R.id.tv_wulbma)));
        // An empty quantity is refused locally.
        type(entry, R.id.ex_pdsl, "");
        entry.findViewById(R.id.bt_pandks).performClick();
        assertEquals("你好,请输入盘点数量", ShadowToast.getTextOfLatestToast());
        // A negative quantity gets its own toast, and neither refusal reaches the server.
        type(entry, R.id.ex_pdsl, "-1");
        entry.findViewById(R.id.bt_pandks).performClick();
        assertEquals("你好,盘点数量必须大于0", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaPddMom/SavePd").isEmpty());

        // 3 passes the local checks, the server refuses it, and the screen stays open.
        type(entry, R.id.ex_pdsl, "3");
        entry.findViewById(R.id.bt_pandks).performClick();
        toastSaid("盘点已关闭");
        assertTrue(!entry.isFinishing());
    }

    /**
     * Answered only for PART_NO M3 with SUPPL_NO S3. The answer has two rows for the same material
     * T3, one per supplier, and these feed the supplier popup. Every other code gets the refusal.
     */
    static final String MATERIAL = "\"GET /api/PdaPddMom/GetMaterialPddMom\":[{\"when\":{\"PART_NO\":\"M3\",\"SUPPL_NO\":\"S3\"},"
            + "\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":["
            + "{\"TM_MATERIAL_ID\":\"T3\",\"TM_MATERIAL_NO\":\"M3\",\"TM_MATERIAL_NAME\":\"垫片\",\"SUPPL_NO\":\"S3\",\"SUPPL_NAME\":\"丙供\",\"TM_SUPPL_ID\":\"U3\",\"PD_QTY\":0},"
            + "{\"TM_MATERIAL_ID\":\"T3\",\"TM_MATERIAL_NO\":\"M3\",\"TM_MATERIAL_NAME\":\"垫片\",\"SUPPL_NO\":\"S4\",\"SUPPL_NAME\":\"丁供\",\"TM_SUPPL_ID\":\"U4\",\"PD_QTY\":0}]}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"物料不存在\"}}]";

    @Test
    public void addMaterialFindsPartChoosesSupplierAndSaves() {
        server.answers("{" + MATERIAL + ",\"POST /api/PdaPddMom/Addpart\":[{\"body\":{\"Success\":true,\"Msg\":\"添加成功\"}}]}");
        // No mCode is passed; this screen needs only the sheet id from dataBean.
        InvenToryxinzXqActivity add = start(InvenToryxinzXqActivity.class, new Intent().putExtra("dataBean", line("I1", null, null)));
        assertEquals("添加物料", text(add, R.id.tv_title_header));
        // "M3/S3" is split into PART_NO and SUPPL_NO for the lookup.
        type(add, R.id.ex_no, "M3/S3");
        add.findViewById(R.id.ex_query).performClick();
        waitFor(() -> "M3".equals(text(add, R.id.tv_wulbm)));
        assertEquals("垫片", text(add, R.id.tv_wulmctt));
        // The supplier label is SUPPL_NO followed by SUPPL_NAME in brackets, taken from the first
        // row.
        assertEquals("S3[丙供]", text(add, R.id.tv_wulgysh));
        assertEquals("I1", server.requests("/api/PdaPddMom/GetMaterialPddMom").get(0).values.get("TM_PD_MOM_INFO_ID"));
        // Picking index 1 switches to the second row, whose U4 and S4 are what Addpart sends.
        pick(add, R.id.tv_wulgysh, 1);
        assertEquals("S4[丁供]", text(add, R.id.tv_wulgysh));
        type(add, R.id.ex_pdsl, "12");
        add.findViewById(R.id.bt_pandks).performClick();
        toastSaid("添加成功");

        assertTrue(add.isFinishing());
        WmsServer.Request sent = server.requests("/api/PdaPddMom/Addpart").get(0);
        // TM_PART_ID is taken from TM_MATERIAL_ID.
        assertEquals("T3", sent.values.get("TM_PART_ID"));
        assertEquals("U4", sent.values.get("TM_SUPPL_ID"));
        assertEquals("S4", sent.values.get("SUPPL_NO"));
        assertEquals("12", sent.values.get("PD_QTY"));
    }

    @Test
    public void addMaterialNeedsAFoundPartAndAPositiveQuantity() {
        server.answers("{" + MATERIAL + "}");
        InvenToryxinzXqActivity add = start(InvenToryxinzXqActivity.class, new Intent().putExtra("dataBean", line("I1", null, null)));
        // An empty code is refused locally, before any lookup.
        add.findViewById(R.id.ex_query).performClick();
        assertEquals("你好，请先输入物料码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.ex_no, "X9");
        add.findViewById(R.id.ex_query).performClick();
        // X9 has no slash part and misses the when entry, so the refusal Msg is shown.
        toastSaid("物料不存在");
        // Saving is refused until a lookup has found a part.
        add.findViewById(R.id.bt_pandks).performClick();
        assertEquals("你好,请先输入物料查询", ShadowToast.getTextOfLatestToast());

        type(add, R.id.ex_no, "M3/S3");
        add.findViewById(R.id.ex_query).performClick();
        waitFor(() -> "M3".equals(text(add, R.id.tv_wulbm)));
        // 0 is refused here as well, and nothing reaches Addpart.
        type(add, R.id.ex_pdsl, "0");
        add.findViewById(R.id.bt_pandks).performClick();
        assertEquals("你好,盘点数量必须大于0", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaPddMom/Addpart").isEmpty());
    }

    @Test
    public void codesEndingInASlashAreSearchedWithAnEmptySecondPart() {
        server.answers("{" + SINGLE + "," + MATERIAL + "}");
        InvenTorywulXqActivity entry = start(InvenTorywulXqActivity.class,
                extras(null, "2").putExtra("dataBean", line("I1", "D1", "S1")));
        waitFor(() -> "M1".equals(text(entry, R.id.tv_wulbma)));
        // On the spot line screen a code ending in a slash leaves the left list with no rows.
        type(entry, R.id.ex_no, "M1/");
        entry.findViewById(R.id.ex_query).performClick();
        assertEquals(0, rows(entry, R.id.contentListViewLeft));

        InvenToryxinzXqActivity add = start(InvenToryxinzXqActivity.class, new Intent().putExtra("dataBean", line("I1", null, null)));
        // "M3/" sends an empty SUPPL_NO, misses the when entry for S3, and gets the refusal.
        type(add, R.id.ex_no, "M3/");
        add.findViewById(R.id.ex_query).performClick();
        toastSaid("物料不存在");
        // get(0) holds M3, so the line screen's query above sent nothing to this path.
        WmsServer.Request asked = server.requests("/api/PdaPddMom/GetMaterialPddMom").get(0);
        assertEquals("M3", asked.values.get("PART_NO"));
        assertEquals("", asked.values.get("SUPPL_NO"));
    }

    @Test
    public void listByUsabilitySendsLabelAndUsableFilter() {
        server.answers("{" + FILTERS + "}");
        // This list screen adds a usability filter and a label field to the sheet query.
        InvenTory2Activity list = start(InvenTory2Activity.class, extras("盘点", "1"));
        waitFor(() -> "请选择".equals(text(list, R.id.tv_cangku)));
        settle();
        pick(list, R.id.tv_cangku, 0);
        // Index 0 is "可用", sent as ENABLE_TYPE "0".
        pick(list, R.id.tv_sfkyo, 0);
        assertEquals("可用", text(list, R.id.tv_sfkyo));
        type(list, R.id.ex_no, "L-01");
        list.findViewById(R.id.bt_qincdh).performClick();
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 1);

        assertEquals("PD001", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        WmsServer.Request sent = server.requests("/api/PdaPddMom/GetFindPDDBy").get(0);
        assertEquals("0", sent.values.get("ENABLE_TYPE"));
        assertEquals("L-01", sent.values.get("PD_LABEL"));
        tapRow(list, 0);
        // A row here opens the same count detail screen as the plain list.
        assertEquals(InvenToryXqActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
