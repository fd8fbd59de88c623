/*
 * Robolectric tests drive the VMI screens for receipt, inspection, put-away, shipping with its HU
 * stock, and scan pull. Each screen is built from an empty Intent, except the HU stock screen,
 * which is built from the Intent shipping starts. Answers are JSON given to the inherited server
 * stub, assembled from ok, refused and answer, which produce the Success/Msg/Data envelope and the
 * "METHOD path" keys, joined by commas inside one pair of braces. The interaction helpers click,
 * type, choose and tap rows, calling settle after each step. The tests then check list rows, popup
 * fields, toasts and the recorded request values or bodies.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.HUStockActivity;
import com.calvetor.lingpao.view.SacnTransfersActivity;
import com.calvetor.lingpao.view.VIMPutAwayActivity;
import com.calvetor.lingpao.view.VIMReceiptActivity;
import com.calvetor.lingpao.view.VMICheckActivity;
import com.calvetor.lingpao.view.VMIDeliveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/**
 * VMI receipt, inspection, put-away, shipping with its HU stock, and scan pull (REST). No screen of the
 * first commit opens these screens (only shipping opens its HU stock), so each starts by an Intent.
 */
public class VmiTest extends WmsTest {

    /**
     * Prefix shared by the VMI endpoints; the lookup lists live under /api/PdaCommon/ instead.
     */
    private static final String API = "/api/PdaVmi/";

    @Before
    public void loggedIn() {
        // Requests carry this name as userName;
        // receiptStopsWithoutAUserAtAnUnknownPartAndOnARefusal blanks it to test the case without
        // a user.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    static <T extends Activity> T start(Class<T> screen) {
        // The empty Intent means none of these screens gets extras from this helper;
        // HUStockActivity needs the shipping Intent and is built separately.
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    /** Puts text into a field at once, as the PDA's scanner does (a multi-character change starts the query). */
    static void typeAndSettle(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // settle runs after the text change, so the query it starts has finished before the test
        // reads the screen.
        settle();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    static void click(View view) {
        view.performClick();
        settle();
    }

    static void choose(Spinner spinner, int position) {
        // Selecting an entry fires the spinner's listener, which in the receipt screen starts the
        // next lookup, such as warehouses after a supplier.
        spinner.setSelection(position);
        settle();
    }

    /** The text that a row of a list shows in the view with the given id. */
    static String cell(Activity screen, int list, int position, int id) {
        ListView column = screen.findViewById(list);
        // A fresh row view is built from the adapter with no convertView, so a row can be read
        // whether or not the list has laid it out.
        return text(column.getAdapter().getView(position, null, column), id);
    }

    static int rows(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        // A list that has not been filled yet has no adapter, which counts as 0 rows.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    static void tapRow(Activity screen, int position) {
        ListView view = screen.findViewById(R.id.contentListViewLeft);
        // Only the left column is tapped; the built row view is passed with the position also used
        // as the id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        settle();
    }

    static PopupWindow popup() {
        // Returns the window rather than its content, so tests can also check isShowing after
        // saving or cancelling.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String ok(String data) {
        // Data is inserted as raw JSON text; ok("[]") gives {"Success":true,"Msg":"","Data":[]}.
        return "{\"Success\":true,\"Msg\":\"\",\"Data\":" + data + "}";
    }

    static String refused(String msg) {
        // The message is placed between quotes as given and Data is null; refused("库位已满") is the
        // refusal that put-away shows as its toast.
        return "{\"Success\":false,\"Msg\":\"" + msg + "\",\"Data\":null}";
    }

    static String answer(String method, String path, String body) {
        // Without a 'when' the single answer serves every request to that path; answer("GET",
        // "/a", "1") gives "GET /a":[{"body":1}].
        return "\"" + method + " " + path + "\":[{\"body\":" + body + "}]";
    }

    /**
     * Receipt lookups: one plant PL1; part P100 is material M1 and any other part number gets an
     * empty list; two suppliers, SU1 and SU2; one keeper group K1; one warehouse W1.
     */
    private static final String CASCADE = answer("GET", "/api/PdaCommon/GetPlantList", ok("[{\"Id\":\"PL1\",\"Name\":\"一厂\",\"No\":\"1000\"}]"))
            + ",\"GET /api/PdaCommon/GetPartList\":[{\"when\":{\"partNo\":\"P100\"},\"body\":"
            + ok("[{\"TM_MATERIAL_ID\":\"M1\",\"TM_MATERIAL_NO\":\"P100\",\"TM_MATERIAL_NAME\":\"螺栓\"}]") + "},"
            + "{\"body\":" + ok("[]") + "}],"
            + answer("GET", "/api/PdaCommon/GetSupplList", ok("[{\"TM_SUPPL_ID\":\"SU1\",\"NO\":\"S9\",\"NAME_C\":\"宏发\"},"
            + "{\"TM_SUPPL_ID\":\"SU2\",\"NO\":\"S7\",\"NAME_C\":\"联华\"}]")) + ","
            + answer("GET", "/api/PdaCommon/GetKeepGroupList", ok("[{\"TM_KEEPER_GROUP_ID\":\"K1\",\"NAME\":\"一组\"}]")) + ","
            + answer("GET", "/api/PdaCommon/GetWareHouseList", ok("[{\"TM_STORAGE_ID\":\"W1\",\"NAME\":\"VMI库\"}]"));

    @Test
    public void receiptSavesThePlantPartSupplierWarehouseAndGroupChosen() {
        server.answers("{" + CASCADE + "," + answer("POST", API + "SavePartReceive", "{\"Success\":true,\"Msg\":\"收货成功\"}") + "}");
        VIMReceiptActivity receipt = start(VIMReceiptActivity.class);
        settle();
        assertEquals("VMI收货", text(receipt, R.id.tv_title_header));
        // The plant list is requested as the screen starts, and its first entry is selected.
        assertEquals("kim", server.requests("/api/PdaCommon/GetPlantList").get(0).values.get("userName"));
        assertEquals("一厂", ((TextView) ((Spinner) receipt.findViewById(R.id.sp1)).getSelectedView()).getText().toString());

        // The part query sends the selected plant with the typed number, and the part spinner
        // shows number and name joined by "-".
        typeAndSettle(receipt, R.id.et_part, "P100");
        click(receipt, R.id.re_query);
        WmsServer.Request parts = server.requests("/api/PdaCommon/GetPartList").get(0);
        assertEquals("PL1", parts.values.get("plantId"));
        assertEquals("P100", parts.values.get("partNo"));
        Spinner suppliers = receipt.findViewById(R.id.sp3);
        assertEquals("P100-螺栓", ((TextView) ((Spinner) receipt.findViewById(R.id.sp2)).getSelectedView()).getText().toString());
        // The found material M1 drives the supplier and keeper group lookups.
        assertEquals("M1", server.requests("/api/PdaCommon/GetSupplList").get(0).values.get("partId"));
        assertEquals("M1", server.requests("/api/PdaCommon/GetKeepGroupList").get(0).values.get("partId"));
        // Choosing the second supplier, SU2, starts the warehouse lookup with both plant and
        // material.
        choose(suppliers, 1);
        assertEquals("S7-联华", ((TextView) suppliers.getSelectedView()).getText().toString());
        WmsServer.Request warehouses = server.requests("/api/PdaCommon/GetWareHouseList").get(0);
        assertEquals("PL1", warehouses.values.get("plantId"));
        assertEquals("M1", warehouses.values.get("partId"));

        // The quantity typed into et1 is copied to et2, and both go out, as QTY and RECEIVE_QTY.
        typeAndSettle(receipt, R.id.et1, "12");
        assertEquals("12", text(receipt, R.id.et2));
        typeAndSettle(receipt, R.id.et3, "A-01");
        typeAndSettle(receipt, R.id.et4, "BX1");
        typeAndSettle(receipt, R.id.et5, "DN8");
        typeAndSettle(receipt, R.id.et6, "10");
        // A successful save shows the answer's Msg and closes the screen; each chosen id and typed
        // field appears in the request values.
        click(receipt, R.id.bt_save);
        assertEquals("收货成功", toast());
        assertTrue(receipt.isFinishing());
        WmsServer.Request saved = server.requests(API + "SavePartReceive").get(0);
        assertEquals("kim", saved.values.get("userName"));
        assertEquals("PL1", saved.values.get("TM_PLANT_ID"));
        assertEquals("M1", saved.values.get("TM_PART_ID"));
        assertEquals("SU2", saved.values.get("TM_SUPPL_ID"));
        assertEquals("W1", saved.values.get("WAREHOUSE_ID"));
        assertEquals("K1", saved.values.get("TM_KEEPER_GROUP_ID"));
        assertEquals("12", saved.values.get("QTY"));
        assertEquals("12", saved.values.get("RECEIVE_QTY"));
        assertEquals("A-01", saved.values.get("INBOUND_LOC"));
        assertEquals("BX1", saved.values.get("PACKAGE_NO"));
        assertEquals("DN8", saved.values.get("SHEET_NO"));
        assertEquals("10", saved.values.get("SHEET_LINE_NO"));
    }
    @Test
    public void receiptStopsWithoutAUserAtAnUnknownPartAndOnARefusal() {
        // With no user name stored, the screen shows its own error and sends nothing.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "");
        VIMReceiptActivity noUser = start(VIMReceiptActivity.class);
        settle();
        assertEquals("查询工厂参数错误！", toast());
        assertTrue(server.requests().isEmpty());

        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
        // A refused plant list shows the refusal's Msg.
        server.answers("{" + answer("GET", "/api/PdaCommon/GetPlantList", refused("无工厂权限")) + "}");
        start(VIMReceiptActivity.class);
        settle();
        assertEquals("无工厂权限", toast());

        server.answers("{" + CASCADE + "," + answer("POST", API + "SavePartReceive", "{\"Success\":false,\"Msg\":\"零件未维护VMI\"}") + "}");
        VIMReceiptActivity receipt = start(VIMReceiptActivity.class);
        settle();
        // P9 gets the empty-list answer, so the screen reports no part and the supplier lookup
        // never runs.
        typeAndSettle(receipt, R.id.et_part, "P9");
        click(receipt, R.id.re_query);
        assertEquals("没有零件信息！", toast());
        assertTrue(server.requests("/api/PdaCommon/GetSupplList").isEmpty());

        typeAndSettle(receipt, R.id.et_part, "P100");
        click(receipt, R.id.re_query);
        // A refused save shows its Msg and leaves the screen open.
        click(receipt, R.id.bt_save);
        assertEquals("零件未维护VMI", toast());
        assertFalse(receipt.isFinishing());
    }

    /**
     * Reason lists by type: type 30 returns one reason, R30, which the whole-sheet concession
     * sends; type 40 returns R41 and R42, used for unqualified goods.
     */
    private static final String REASONS = "\"GET /api/PdaCommon/GetReasionByTYpe\":["
            + "{\"when\":{\"type\":\"30\"},\"body\":" + ok("[{\"NO\":\"R30\",\"NAME\":\"让步\"}]") + "},"
            + "{\"when\":{\"type\":\"40\"},\"body\":" + ok("[{\"NO\":\"R41\",\"NAME\":\"破损\"},{\"NO\":\"R42\",\"NAME\":\"锈蚀\"}]") + "}]";

    /**
     * Sheet VS1 has lines J1 (10 received) and J2 (4 received); every other sheet gets an ok empty
     * list.
     */
    private static final String CHECK_LINES = "\"GET " + API + "GetPartReceiveList\":[{\"when\":{\"sheetNo\":\"VS1\"},\"body\":" + ok("["
            + "{\"SheetJitPartId\":\"J1\",\"TtReceiveListsId\":\"T1\",\"PartNo\":\"P100\",\"PartName\":\"螺栓\",\"SupplNo\":\"S9\","
            + "\"SupplName\":\"宏发\",\"ReceiveQty\":\"10\",\"ListReceiveQty\":\"10\",\"CurrentSuppl\":\"S9\"},"
            + "{\"SheetJitPartId\":\"J2\",\"TtReceiveListsId\":\"T2\",\"PartNo\":\"P200\",\"PartName\":\"垫片\",\"SupplNo\":\"S9\","
            + "\"SupplName\":\"宏发\",\"ReceiveQty\":\"4\",\"ListReceiveQty\":\"4\",\"CurrentSuppl\":\"S9\"}]") + "},"
            + "{\"body\":" + ok("[]") + "}]";

    /**
     * Loads the answers with the given save answer, starts the screen and types VS1, so the
     * returned screen already shows both lines.
     */
    private VMICheckActivity inspection(String save) {
        server.answers("{" + REASONS + "," + CHECK_LINES + "," + answer("POST", API + "SavePartCheckList", save) + "}");
        VMICheckActivity check = start(VMICheckActivity.class);
        settle();
        typeAndSettle(check, R.id.ex_no, "VS1");
        return check;
    }

    @Test
    public void inspectionSavesALineWithItsUnqualifiedCountAndReason() {
        VMICheckActivity check = inspection("{\"Success\":true,\"Msg\":\"\"}");
        assertEquals("VMI外检", text(check, R.id.tv_title_header));
        // Both reason types are requested as the screen starts.
        assertEquals(2, server.requests("/api/PdaCommon/GetReasionByTYpe").stream()
                .filter(r -> "30".equals(r.values.get("type")) || "40".equals(r.values.get("type"))).count());
        WmsServer.Request asked = server.requests(API + "GetPartReceiveList").get(0);
        assertEquals("VS1", asked.values.get("sheetNo"));
        assertEquals("kim", asked.values.get("userName"));
        // Each line has a row in both columns: part number and name on the left, supplier on the
        // right.
        assertEquals(2, rows(check, R.id.contentListViewLeft));
        assertEquals("P100-螺栓", cell(check, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("S9-宏发", cell(check, R.id.contentListViewRight, 0, R.id.tv_item1));

        // Tapping line J1 opens a popup whose accepted quantity starts at the received 10.
        tapRow(check, 0);
        View info = popup().getContentView();
        assertEquals("P100", text(info, R.id.tv_item1));
        assertEquals("10", text(info, R.id.et_item8));
        EditText unqualified = info.findViewById(R.id.et_item9);
        unqualified.requestFocus();
        unqualified.setText("3");
        // Typing 3 unqualified recomputes accepted as 10 - 3, shown as the double 7.0.
        assertEquals("7.0", text(info, R.id.et_item8));
        // Index 1 of the unqualified reasons is R42, sent as UnacceptsNote.
        choose(info.findViewById(R.id.sp_item9), 1);
        click(info.findViewById(R.id.bt_save));
        // The save answer has an empty Msg, so this success text comes from the screen, and the
        // popup closes.
        assertEquals("检货成功", toast());
        assertFalse(popup().isShowing());

        WmsServer.Request saved = server.requests(API + "SavePartCheckList").get(0);
        assertEquals("kim", saved.values.get("userName"));
        assertTrue(saved.body, saved.body.contains("\"TtSheetJitPartId\":\"J1\""));
        // The quantities go out as doubles, with 0.0 for the concession count.
        assertTrue(saved.body, saved.body.contains("\"AcceptsQty\":\"7.0\",\"UnacceptsQty\":\"3.0\",\"EnacceptsQty\":\"0.0\""));
        assertTrue(saved.body, saved.body.contains("\"UnacceptsNote\":\"R42\""));
        // A second line request shows the sheet is reloaded after the save.
        assertEquals(2, server.requests(API + "GetPartReceiveList").size());
    }

    @Test
    public void wholeSheetUnqualifiedSendsEveryLineAndARefusalIsShown() {
        VMICheckActivity check = inspection("{\"Success\":false,\"Msg\":\"单据已检验\"}");
        // The whole-sheet unqualified dialog offers the type 40 reasons; index 0 is R41.
        click(check, R.id.ex_qu_a);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择整单不合格原因：", text(dialog.getWindow().getDecorView(), R.id.tv_case));
        choose(dialog.findViewById(R.id.sp1), 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("单据已检验", toast());
        String sent = server.requests(API + "SavePartCheckList").get(0).body;
        // Every line is sent as all unqualified: accepted 0 and unqualified equal to its received
        // quantity (10 for J1, 4 for J2), written as plain integers, unlike the single-line save.
        assertTrue(sent, sent.contains("\"TtSheetJitPartId\":\"J1\",\"TtReceiveListsId\":\"T1\",\"CheckType1\":\"\",\"CheckType2\":\"\","
                + "\"AcceptsQty\":\"0\",\"UnacceptsQty\":\"10\",\"EnacceptsQty\":\"0\",\"UnacceptsNote\":\"R41\""));
        assertTrue(sent, sent.contains("\"TtSheetJitPartId\":\"J2\",\"TtReceiveListsId\":\"T2\",\"CheckType1\":\"\",\"CheckType2\":\"\","
                + "\"AcceptsQty\":\"0\",\"UnacceptsQty\":\"4\""));
        // The refusal's Msg is shown, and the lines are still requested again.
        assertEquals(2, server.requests(API + "GetPartReceiveList").size());
    }

    @Test
    public void wholeSheetConcessionSendsAConcessionReason() {
        VMICheckActivity check = inspection("{\"Success\":true,\"Msg\":\"检货成功\"}");
        click(check, R.id.ex_qu_a_r);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The concession dialog's second spinner holds the type 30 reasons, so R30 goes out as
        // EnacceptsNote.
        choose(dialog.findViewById(R.id.sp2), 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        String sent = server.requests(API + "SavePartCheckList").get(0).body;
        assertTrue(sent, sent.contains("\"EnacceptsNote\":\"R30\""));
    }

    @Test
    public void inspectionNeedsASheetAndItsLines() {
        server.answers("{" + REASONS + "," + CHECK_LINES + "}");
        VMICheckActivity check = start(VMICheckActivity.class);
        settle();
        // Querying with no sheet number and pressing ex_qu before any lines exist are both refused
        // without a line request.
        click(check, R.id.ex_query);
        assertEquals("参数错误", toast());
        click(check, R.id.ex_qu);
        assertEquals("没有数据！", toast());
        // VS9 gets the empty list; this toast has no "！", unlike the one for missing lines, and
        // exactly one line request was made.
        typeAndSettle(check, R.id.ex_no, "VS9");
        assertEquals("没有数据", toast());
        assertEquals(1, server.requests(API + "GetPartReceiveList").size());
        // The concession button with no lines is refused before any dialog, so nothing is saved.
        click(check, R.id.ex_qu_a_r);
        assertEquals("没有数据！", toast());
        assertTrue(server.requests(API + "SavePartCheckList").isEmpty());
    }
    /**
     * Sheet VS1 has one task, tt1, marked urgent with 1; any other sheet is refused with 单据无上架任务.
     */
    private static final String TASKS = "\"GET " + API + "GetPartTaskListSj\":[{\"when\":{\"sheetNo\":\"VS1\"},\"body\":" + ok("["
            + "{\"TtTaskId\":\"tt1\",\"TaskNo\":\"T1\",\"PartNo\":\"P100\",\"PartName\":\"螺栓\",\"SupplNo\":\"S9\",\"SupplName\":\"宏发\","
            + "\"IsEmergent\":\"1\",\"PackageNo\":\"BX1\",\"StorageNo\":\"A-01\",\"Qty\":\"8\"}]") + "},"
            + "{\"body\":" + refused("单据无上架任务") + "}]";

    /**
     * Wraps location objects into an ok list; an empty string gives an empty list.
     */
    private static String locations(String data) {
        return answer("GET", API + "GetPutAwayStorage", ok("[" + data + "]"));
    }

    private VIMPutAwayActivity putAway(String answers) {
        server.answers("{" + TASKS + "," + answers + "}");
        VIMPutAwayActivity tasks = start(VIMPutAwayActivity.class);
        // Typing the sheet number loads its tasks.
        typeAndSettle(tasks, R.id.pa_editText1, "VS1");
        return tasks;
    }

    @Test
    public void putAwayStoresATaskAtTheChosenLocation() {
        VIMPutAwayActivity tasks = putAway(locations("{\"Id\":\"L1\",\"Name\":\"A-01-01\"},{\"Id\":\"L2\",\"Name\":\"A-01-02\"}")
                + "," + answer("POST", API + "SavePartTaskSJ", "{\"Success\":true,\"Msg\":\"\"}"));
        assertEquals("VMI上架", text(tasks, R.id.tv_title_header));
        assertEquals("kim", server.requests(API + "GetPartTaskListSj").get(0).values.get("userName"));
        assertEquals("T1", cell(tasks, R.id.contentListViewLeft, 0, R.id.pa_tv_item));

        // Tapping the task asks for locations with taskId tt1 and opens a popup showing urgent as
        // 是, the package and the quantity.
        tapRow(tasks, 0);
        View info = popup().getContentView();
        assertEquals("tt1", server.requests(API + "GetPutAwayStorage").get(0).values.get("taskId"));
        assertEquals("是", text(info, R.id.tv_item5));
        assertEquals("BX1", text(info, R.id.tv_item6));
        assertEquals("8", text(info, R.id.tv_item10));
        Spinner locations = info.findViewById(R.id.sp_item11);
        // Choosing index 1 selects L2; the save sends it as locId, shows the success toast, closes
        // the popup and reloads the tasks.
        choose(locations, 1);
        assertEquals("A-01-02", ((TextView) locations.getSelectedView()).getText().toString());
        click(info.findViewById(R.id.bt_save));
        assertEquals("上架成功", toast());
        assertFalse(popup().isShowing());
        WmsServer.Request saved = server.requests(API + "SavePartTaskSJ").get(0);
        assertEquals("tt1", saved.values.get("taskId"));
        assertEquals("L2", saved.values.get("locId"));
        assertEquals("kim", saved.values.get("userName"));
        assertEquals(2, server.requests(API + "GetPartTaskListSj").size());
    }

    @Test
    public void putAwayNeedsALocationAndShowsARefusal() {
        // With no locations the screen says so, and saving without a location is refused before
        // any request.
        VIMPutAwayActivity tasks = putAway(locations("") + "," + answer("POST", API + "SavePartTaskSJ", refused("库位已满")));
        tapRow(tasks, 0);
        assertEquals("库位没有数据", toast());
        click(popup().getContentView().findViewById(R.id.bt_save));
        assertEquals("参数为空！", toast());
        assertTrue(server.requests(API + "SavePartTaskSJ").isEmpty());

        // New answers replace the old ones: one location, and a refused save.
        server.answers("{" + TASKS + "," + locations("{\"Id\":\"L1\",\"Name\":\"A-01-01\"}") + ","
                + answer("POST", API + "SavePartTaskSJ", refused("库位已满")) + "}");
        tapRow(tasks, 0);
        click(popup().getContentView().findViewById(R.id.bt_save));
        // A refusal shows its Msg and keeps the popup open; the only location, L1, was selected
        // without a choice.
        assertEquals("库位已满", toast());
        assertTrue(popup().isShowing());
        assertEquals("L1", server.requests(API + "SavePartTaskSJ").get(0).values.get("locId"));

        // A refused task lookup empties the list.
        typeAndSettle(tasks, R.id.pa_editText1, "VS9");
        assertEquals("单据无上架任务", toast());
        assertEquals(0, rows(tasks, R.id.contentListViewLeft));
    }

    /**
     * Sheet JS1 has lines J1 (required 12, received 10) and J2 (4 and 4); any other sheet is
     * refused with 单据不存在.
     */
    private static final String SHIP_LINES = "\"GET " + API + "GetSheetJitPartList\":[{\"when\":{\"sheetNo\":\"JS1\"},\"body\":" + ok("["
            + "{\"SheetJitPartId\":\"J1\",\"PartNo\":\"P100\",\"PartName\":\"螺栓\",\"SupplNo\":\"S9\",\"SupplName\":\"宏发\","
            + "\"ReqQty\":\"12\",\"ReceiveQty\":\"10\",\"LineNo\":\"L01\",\"BatchNo\":\"B1\"},"
            + "{\"SheetJitPartId\":\"J2\",\"PartNo\":\"P200\",\"PartName\":\"垫片\",\"ReqQty\":\"4\",\"ReceiveQty\":\"4\"}]") + "},"
            + "{\"body\":" + refused("单据不存在") + "}]";

    @Test
    public void shippingSendsTheWholeSheet() {
        server.answers("{" + SHIP_LINES + "," + answer("POST", API + "SheetJitSendAll", "{\"Success\":true,\"Msg\":\"\"}") + "}");
        VMIDeliveryActivity shipping = start(VMIDeliveryActivity.class);
        assertEquals("VMI移库发货", text(shipping, R.id.tv_title_header));
        typeAndSettle(shipping, R.id.re_no, "JS1");
        assertEquals("kim", server.requests(API + "GetSheetJitPartList").get(0).values.get("userName"));
        assertEquals(2, rows(shipping, R.id.contentListViewLeft));
        assertEquals("P100-螺栓", cell(shipping, R.id.contentListViewLeft, 0, R.id.tv_item));
        // The line popup shows the received 10 and batch B1; cancel closes it without a request.
        tapRow(shipping, 0);
        View info = popup().getContentView();
        assertEquals("10", text(info, R.id.et_item3));
        assertEquals("B1", text(info, R.id.tv_item5));
        click(info.findViewById(R.id.bt_cancel));
        assertFalse(popup().isShowing());
        ((EditText) shipping.findViewById(R.id.re_no)).append("2");
        click(shipping, R.id.bt_hu_info);
        assertEquals("JS12", shadowOf(shipping).getNextStartedActivityForResult().intent.getStringExtra("sheetNo"));

        // Sending the whole sheet shows the screen's success text and clears both the list and the
        // sheet field.
        click(shipping, R.id.re_button_whole_re);
        assertEquals("收货成功", toast());
        assertEquals(0, rows(shipping, R.id.contentListViewLeft));
        assertEquals("", text(shipping, R.id.re_no));
        WmsServer.Request sent = server.requests(API + "SheetJitSendAll").get(0);
        assertEquals("JS1", sent.values.get("sheetNo"));
        assertEquals("kim", sent.values.get("userName"));
        // The body is an array with one entry per line, beginning with user and sheet; J2's
        // missing fields go out as empty strings and its received 4 as ReceiveQty.
        assertTrue(sent.body, sent.body.startsWith("[{\"UserName\":\"kim\",\"SheetNo\":\"JS1\",\"TtSheetJitPartId\":\"J1\""));
        assertTrue(sent.body, sent.body.contains("\"TtSheetJitPartId\":\"J2\",\"TtCheckListsId\":\"\",\"ReceiveType1\":\"\","
                + "\"ReceiveType2\":\"\",\"ReceiveQty\":\"4\""));
    }

    @Test
    public void shippingNeedsItsSheetAndShowsARefusal() {
        server.answers("{" + SHIP_LINES + "," + answer("POST", API + "SheetJitSendAll", refused("库存不足")) + "}");
        VMIDeliveryActivity shipping = start(VMIDeliveryActivity.class);
        // Before a sheet is loaded, whole send, HU info and query are each refused by the screen,
        // and no request is made.
        click(shipping, R.id.re_button_whole_re);
        assertEquals("没有数据", toast());
        click(shipping, R.id.bt_hu_info);
        assertEquals("没有单号！", toast());
        click(shipping, R.id.re_query);
        assertEquals("参数错误", toast());
        assertTrue(server.requests().isEmpty());

        // A refused lookup shows its Msg; JS1 then loads, and the refused send keeps both rows.
        typeAndSettle(shipping, R.id.re_no, "JS9");
        assertEquals("单据不存在", toast());
        typeAndSettle(shipping, R.id.re_no, "JS1");
        click(shipping, R.id.re_button_whole_re);
        assertEquals("库存不足", toast());
        assertEquals(2, rows(shipping, R.id.contentListViewLeft));
        // The refused JS9 lookup leaves the JS1 rows in place, so row 1 still shows J2's 4, unlike
        // put-away, which empties its list.
        typeAndSettle(shipping, R.id.re_no, "JS9");
        tapRow(shipping, 1);
        assertEquals("4", text(popup().getContentView(), R.id.et_item3));
    }

    /**
     * Builds one HU record with package quantity 20 and plant 1000; only the HU, part and supplier
     * numbers vary.
     */
    private static String hu(String no, String part, String supplier) {
        return "{\"HU_NO\":\"" + no + "\",\"TM_PART_NO\":\"" + part + "\",\"TM_PART_NAME\":\"螺栓\",\"TM_SUPPL_NO\":\"" + supplier
                + "\",\"TM_SUPPL_NAME\":\"宏发\",\"BATCH_NO\":\"B1\",\"PACKAGE_QTY\":\"20\",\"SPH_NO\":\"SP1\",\"TM_PLANT_NO\":\"1000\"}";
    }

    @Test
    public void huStockOfAShippingSheetSendsTheScannedUnits() {
        // HU1 is found and every other HU is refused; the HU send succeeds with the message 发货成功.
        server.answers("{" + SHIP_LINES + ",\"GET " + API + "GetStockHuinfo\":[{\"when\":{\"huNo\":\"HU1\"},\"body\":" + ok(hu("HU1", "P100", "S9"))
                + "},{\"body\":" + refused("HU不存在") + "}]," + answer("POST", API + "SendSheetJitHu", "{\"Success\":true,\"Msg\":\"发货成功\"}") + "}");
        VMIDeliveryActivity shipping = start(VMIDeliveryActivity.class);
        typeAndSettle(shipping, R.id.re_no, "JS1");
        click(shipping, R.id.bt_hu_info);
        ShadowActivity.IntentForResult asked = shadowOf(shipping).getNextStartedActivityForResult();
        assertEquals(HUStockActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The HU screen is started for a result with request code 100.
        assertEquals(100, asked.requestCode);

        // Built from the shipping Intent, not through start, so the screen receives sheetNo JS1.
        HUStockActivity stock = Robolectric.buildActivity(HUStockActivity.class, asked.intent).setup().get();
        assertEquals("HU扫码", text(stock, R.id.tv_title_header));
        // A found HU adds a row and clears the field for the next scan.
        typeAndSettle(stock, R.id.re_no, "HU1");
        assertEquals("kim", server.requests(API + "GetStockHuinfo").get(0).values.get("userName"));
        assertEquals(1, rows(stock, R.id.lv));
        assertEquals("HU1", cell(stock, R.id.lv, 0, R.id.tv_item1));
        assertEquals("", text(stock, R.id.re_no));
        // HU9 is refused, yet the toast is the screen's own no-data text, and the list keeps its
        // one row.
        typeAndSettle(stock, R.id.re_no, "HU9");
        assertEquals("没有数据！", toast());
        assertEquals(1, rows(stock, R.id.lv));

        // bt_open shows the sv view and hides ll_info; bt_close shows ll_info again.
        click(stock, R.id.bt_open);
        assertEquals(View.VISIBLE, stock.findViewById(R.id.sv).getVisibility());
        assertEquals(View.GONE, stock.findViewById(R.id.ll_info).getVisibility());
        click(stock, R.id.bt_close);
        assertEquals(View.VISIBLE, stock.findViewById(R.id.ll_info).getVisibility());

        // Saving sends the scanned HUs with the sheet, shows the answer's Msg, and finishes with
        // result code 101.
        click(stock, R.id.bt_save);
        assertEquals("发货成功", toast());
        assertTrue(stock.isFinishing());
        assertEquals(101, shadowOf(stock).getResultCode());
        WmsServer.Request sent = server.requests(API + "SendSheetJitHu").get(0);
        assertEquals("kim", sent.values.get("userName"));
        assertEquals("JS1", sent.values.get("sheetNo"));
        assertTrue(sent.body, sent.body.startsWith("[{\"TM_PLANT_NO\":\"1000\",\"HU_NO\":\"HU1\""));
    }
    /**
     * One answer per scan code; the double is concatenated into the JSON, so pull("SC1", "P100",
     * 5) sends ReqQty 5.0 with PackageNum 1.
     */
    private static String pull(String scan, String part, double qty) {
        return "{\"when\":{\"scanStr\":\"" + scan + "\"},\"body\":" + ok("{\"ScanNo\":\"" + scan + "\",\"PartNo\":\"" + part
                + "\",\"PartName\":\"螺栓\",\"SupplName\":\"宏发\",\"ReqQty\":" + qty + ",\"PackageNum\":1,"
                + "\"ReqWareHouseName\":\"线边库\",\"PullWareHouseName\":\"VMI库\"}") + "}";
    }

    /**
     * SC1 asks 5.0 of P100 and SC2 asks 2.0 of P200; every other code gets the 条码无效 refusal.
     */
    private static final String PULLS = "\"GET " + API + "CheckStorageScanInfo\":[" + pull("SC1", "P100", 5) + "," + pull("SC2", "P200", 2)
            + ",{\"body\":" + refused("条码无效") + "}]";

    @Test
    public void scanPullGathersScansAndSendsThem() {
        server.answers("{" + PULLS + "," + answer("POST", API + "SaveStorageScanInfo", "{\"Success\":true,\"Msg\":\"\"}") + "}");
        SacnTransfersActivity pull = start(SacnTransfersActivity.class);
        assertEquals("VMI扫码拉动", text(pull, R.id.tv_title_header));
        // An accepted scan clears the field for the next one.
        typeAndSettle(pull, R.id.editText1, "SC1");
        assertEquals("kim", server.requests(API + "CheckStorageScanInfo").get(0).values.get("userName"));
        assertEquals("", text(pull, R.id.editText1));
        // Scanning SC1 again adds to its row instead of adding a row: 5.0 + 5.0 = 10.0. SC2 is
        // listed first, so the older SC1 row is now at position 1.
        typeAndSettle(pull, R.id.editText1, "SC1");
        typeAndSettle(pull, R.id.editText1, "SC2");
        assertEquals(2, rows(pull, R.id.contentListViewLeft));
        assertEquals("P200", cell(pull, R.id.contentListViewLeft, 0, R.id.pa_tv_item));
        assertEquals("10.0", cell(pull, R.id.contentListViewRight, 1, R.id.tv_item3));

        // The popup edits row 1's quantity and arrival time; saving writes 12.0 back to the row.
        tapRow(pull, 1);
        View info = popup().getContentView();
        assertEquals("P100", text(info, R.id.tv_item1));
        assertEquals("10.0", text(info, R.id.et_item5));
        ((EditText) info.findViewById(R.id.et_item5)).setText("12");
        ((TextView) info.findViewById(R.id.et_item6)).setText("2026-12-20");
        click(info.findViewById(R.id.bt_save));
        assertEquals("12.0", cell(pull, R.id.contentListViewRight, 1, R.id.tv_item3));
        // Deleting row 0 removes SC2, leaving SC1 alone.
        tapRow(pull, 0);
        click(popup().getContentView().findViewById(R.id.bt_delete));
        assertEquals(1, rows(pull, R.id.contentListViewLeft));

        // Sending shows the screen's text, clears the list and sends only SC1, with the edited
        // quantity and arrival time.
        click(pull, R.id.button3);
        assertEquals("组单成功", toast());
        assertEquals(0, rows(pull, R.id.contentListViewLeft));
        WmsServer.Request sent = server.requests(API + "SaveStorageScanInfo").get(0);
        assertEquals("kim", sent.values.get("userName"));
        assertTrue(sent.body, sent.body.startsWith("[{\"ScanNo\":\"SC1\",\"PartNo\":\"P100\""));
        assertTrue(sent.body, sent.body.contains("\"ReqQty\":12.0,\"ReqArriveTime\":\"2026-12-20\""));
        assertFalse(sent.body, sent.body.contains("SC2"));
    }

    @Test
    public void scanPullShowsARefusedCodeAndAFailedSend() {
        server.answers("{" + PULLS + "," + answer("POST", API + "SaveStorageScanInfo", refused("无拉动关系")) + "}");
        SacnTransfersActivity pull = start(SacnTransfersActivity.class);
        // button2 with an empty field is refused locally.
        click(pull, R.id.button2);
        assertEquals("参数错误", toast());
        // A refused code shows its Msg and adds no row.
        typeAndSettle(pull, R.id.editText1, "XX");
        assertEquals("条码无效", toast());
        assertEquals(0, rows(pull, R.id.contentListViewLeft));
        typeAndSettle(pull, R.id.editText1, "SC1");
        // A refused send shows its Msg and keeps the scanned row.
        click(pull, R.id.button3);
        assertEquals("无拉动关系", toast());
        assertEquals(1, rows(pull, R.id.contentListViewLeft));
    }

    @Test
    public void scanPullKeepsItsScansWhenTheSendCannotBeMade() {
        // With no answer for SaveStorageScanInfo the send ends in the app's net_error text, and
        // the row is kept.
        server.answers("{" + PULLS + "}");
        SacnTransfersActivity pull = start(SacnTransfersActivity.class);
        typeAndSettle(pull, R.id.editText1, "SC1");
        click(pull, R.id.button3);
        waitFor(() -> pull.getString(R.string.net_error).equals(toast()));
        assertEquals(1, rows(pull, R.id.contentListViewLeft));
    }

    @Test
    public void scanPullPopupRefusesABlankQuantityAndKeepsTheRow() {
        server.answers("{" + PULLS + "}");
        SacnTransfersActivity pull = start(SacnTransfersActivity.class);
        typeAndSettle(pull, R.id.editText1, "SC1");
        tapRow(pull, 0);
        View info = popup().getContentView();
        ((EditText) info.findViewById(R.id.et_item5)).setText("");
        click(info.findViewById(R.id.bt_save));
        assertEquals("参数错误", toast());
        assertEquals("5.0", cell(pull, R.id.contentListViewRight, 0, R.id.tv_item3));
    }
}
