/*
 * Drives three JIT receiving flows against the stub WMS server. The first is receipt by sheet,
 * with its HU scan screen that returns result code 101 so the sheet reloads. The second is receipt
 * by box for an ASN, and the third is direct supply, whose pallet screen posts the scanned HUs and
 * hands the generated sheet back for receipt. Sub-screens are started by hand from the intent the
 * parent recorded, and their result is fed back with receiveResult. The @Before stores user "kim",
 * which is expected in the userName parameters, and sent() waits for the first request on a path.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.HUReceiptActivity;
import com.calvetor.lingpao.view.HUSrmInfoActivity;
import com.calvetor.lingpao.view.Receipt2Activity;
import com.calvetor.lingpao.view.ReceiptActivity;
import com.calvetor.lingpao.view.SrmHuInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import wms.WmsServer;

/** JIT receipt by sheet with its HU scan, receipt by box, and the direct-supply receipt with its pallet sign. */
public class JitReceiptTest extends WmsTest {

    /**
     * Path prefix shared by the JIT sheet, HU and pallet endpoints.
     */
    private static final String API = "/api/PdaOutsidePull/";

    /**
     * JIT1 returns one part line, J1, with ReqQty and ReceiveQty both 10. Any other sheet number
     * gets the refusal.
     */
    private static final String SHEET = "\"GET " + API + "GetJitReceiveinfo\":["
            + "{\"when\":{\"sheetNo\":\"JIT1\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":[{\"SheetJitPartId\":\"J1\","
            + "\"PartNo\":\"P100\",\"PartName\":\"螺栓\",\"SupplNo\":\"S9\",\"SupplName\":\"宏发\",\"LineNo\":\"L1\","
            + "\"BatchNo\":\"B1\",\"ReqQty\":\"10\",\"ReceiveQty\":\"10\"}]}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"单号不存在\"}}]";

    /**
     * Both HUs belong to JIT1 and have STATUS "0".
     */
    private static final String HUS = "\"GET " + API + "GetJitHuinfo\":[{\"when\":{\"sheetNo\":\"JIT1\"},"
            + "\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":["
            + "{\"HU_NO\":\"HU1\",\"TM_PART_NO\":\"P100\",\"TM_PART_NAME\":\"螺栓\",\"PACKAGE_QTY\":\"5\",\"STATUS\":\"0\"},"
            + "{\"HU_NO\":\"HU2\",\"TM_PART_NO\":\"P100\",\"TM_PART_NAME\":\"螺栓\",\"PACKAGE_QTY\":\"5\",\"STATUS\":\"0\"}]}}]";

    @Before
    public void loggedIn() {
        // Runs before each test, so every screen finds a logged-in user.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /** Types (or the keyboard scanner sends) a whole code into a field at once, which starts its query. */

    static View popup() {
        // The newest popup window is taken to be the one the last tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void tapRow(Activity screen, int position) {
        // Tapping a left-column row opens that line's edit popup on these screens.
        ListView view = screen.findViewById(R.id.contentListViewLeft);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    private WmsServer.Request sent(String path) {
        // Waits for the first request on path and returns it; later requests to the same path are
        // ignored.
        waitFor(() -> !server.requests(path).isEmpty());
        return server.requests(path).get(0);
    }

    private ReceiptActivity sheetJit1() {
        ReceiptActivity screen = start(ReceiptActivity.class, new Intent());
        // Typing the whole code starts the query without a button press.
        type(screen, R.id.re_no, "JIT1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        return screen;
    }

    @Test
    public void sheetListsItsPartsAndReceivesTheEditedQuantity() {
        server.answers("{" + SHEET + ",\"POST " + API + "SaveJitReceiveinfo\":[{\"body\":{\"Success\":true,\"Msg\":\"\"}}]}");
        ReceiptActivity screen = sheetJit1();
        // The sheet query also sends the stored user name.
        assertEquals("kim", sent(API + "GetJitReceiveinfo").values.get("userName"));
        // Left cells join PartNo and PartName with "-", and right cells join SupplNo and SupplName
        // the same way.
        assertEquals("P100-螺栓", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("S9-宏发", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item1));

        tapRow(screen, 0);
        View pop = popup();
        assertEquals("10", ((TextView) pop.findViewById(R.id.tv_item8)).getText().toString());
        ((EditText) pop.findViewById(R.id.et_item3)).setText("12");
        ((EditText) pop.findViewById(R.id.et_remark)).setText("外箱破损");
        // The 12 typed in comes back as "10.0", so the popup does not keep more than the 10 on
        // this line, and it stores the amount as a decimal string.
        pop.findViewById(R.id.bt_save).performClick();
        assertEquals("10.0", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item3));

        click(screen, R.id.re_button_whole_re);
        waitForToast("收货成功");
        WmsServer.Request save = sent(API + "SaveJitReceiveinfo");
        // sheetNo and userName travel in the query string, while the lines go in the body.
        assertEquals("sheetNo=JIT1&userName=kim", save.query);
        // The body maps SheetJitPartId to TtSheetJitPartId, carries the edited quantity and sends
        // the remark as NOTE.
        assertTrue(save.body, save.body.contains("\"TtSheetJitPartId\":\"J1\"") && save.body.contains("\"ReceiveQty\":\"10.0\"")
                && save.body.contains("\"NOTE\":\"外箱破损\""));
        // A successful receipt clears the list.
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
    }

    @Test
    public void popupKeepsTheReceivedQuantityAtZeroOrMore() {
        server.answers("{" + SHEET + "}");
        ReceiptActivity screen = sheetJit1();
        tapRow(screen, 0);
        ((EditText) popup().findViewById(R.id.et_item3)).setText("");
        // An empty quantity is saved as "0.0" rather than rejected.
        popup().findViewById(R.id.bt_save).performClick();
        assertEquals("0.0", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item3));
    }

    @Test
    public void emptyOrUnknownSheetAndRefusedSave() {
        server.answers("{" + SHEET + ",\"POST " + API + "SaveJitReceiveinfo\":[{\"body\":{\"Success\":false,\"Msg\":\"已收货\"}}]}");
        ReceiptActivity screen = start(ReceiptActivity.class, new Intent());
        // Querying with an empty sheet number is refused locally.
        click(screen, R.id.re_query);
        waitForToast("参数错误");
        click(screen, R.id.bt_hu);
        waitForToast("没有单号！");
        click(screen, R.id.re_button_whole_re);
        waitForToast("没有数据");
        // None of the three empty actions reached the server.
        assertTrue(server.requests().isEmpty());

        // JIT9 misses the when entry and gets the refusal Msg.
        type(screen, R.id.re_no, "JIT9");
        waitForToast("单号不存在");
        type(screen, R.id.re_no, "JIT1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        click(screen, R.id.re_button_whole_re);
        // A refused receipt leaves the line in the list.
        waitForToast("已收货");
        assertEquals(1, rows(screen, R.id.contentListViewLeft));
    }

    @Test
    public void huScanMarksTheScannedHuAndSavesItThenTheSheetReloads() {
        server.answers("{" + SHEET + "," + HUS + ",\"POST " + API + "SaveJitHuinfo\":[{\"body\":{\"Success\":true,\"Msg\":\"保存成功\"}}]}");
        ReceiptActivity sheet = sheetJit1();
        click(sheet, R.id.bt_hu);
        // The HU screen is started for a result, with the sheet number as an extra.
        ShadowActivity.IntentForResult asked = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals("JIT1", asked.intent.getStringExtra("sheetNo"));

        // Robolectric only records that start, so the HU screen is built here from the same
        // intent.
        HUReceiptActivity hu = start(HUReceiptActivity.class, asked.intent);
        waitFor(() -> hu.<ListView>findViewById(R.id.lv).getCount() == 2);
        // The default list asks for receiveType "0".
        assertEquals("0", sent(API + "GetJitHuinfo").values.get("receiveType"));
        // A scanned HU fills tv_hu_no and clears the input, ready for the next scan.
        type(hu, R.id.re_no, "HU2");
        assertEquals("HU2", ((TextView) hu.findViewById(R.id.tv_hu_no)).getText().toString());
        assertEquals("", ((EditText) hu.findViewById(R.id.re_no)).getText().toString());

        click(hu, R.id.bt_save);
        waitFor(hu::isFinishing);
        WmsServer.Request save = sent(API + "SaveJitHuinfo");
        // Only the scanned HU2 is posted, not every HU in the list.
        assertTrue(save.body, save.body.contains("\"HU_NO\":\"HU2\"") && !save.body.contains("HU1"));
        assertEquals(101, shadowOf(hu).getResultCode());

        // Feeding result 101 back makes the sheet screen query its lines again.
        shadowOf(sheet).receiveResult(asked.intent, 101, null);
        waitFor(() -> server.requests(API + "GetJitReceiveinfo").size() == 2);
        assertEquals(2, server.requests(API + "GetJitReceiveinfo").size());
    }

    @Test
    public void huUnknownCodeAlreadyReceivedListAndRefusedSave() {
        server.answers("{" + HUS + ",\"POST " + API + "SaveJitHuinfo\":[{\"body\":{\"Success\":false,\"Msg\":\"HU已收货\"}}]}");
        HUReceiptActivity hu = start(HUReceiptActivity.class, new Intent().putExtra("sheetNo", "JIT1"));
        waitFor(() -> hu.<ListView>findViewById(R.id.lv).getCount() == 2);
        // HU9 is not among the two loaded HUs, so a toast is shown.
        type(hu, R.id.re_no, "HU9");
        waitForToast("没有数据！");

        // The already-received option makes the query send receiveType "1".
        hu.findViewById(R.id.rd_already).performClick();
        click(hu, R.id.re_query);
        waitFor(() -> server.requests(API + "GetJitHuinfo").size() == 2);
        settle();
        assertEquals("1", server.requests(API + "GetJitHuinfo").get(1).values.get("receiveType"));

        click(hu, R.id.bt_save);
        // The refused save leaves the HU screen open.
        waitForToast("HU已收货");
        assertFalse(hu.isFinishing());
    }

    @Test
    public void boxListsItsPackagesAndReceivesWhatIsLeft() {
        // The box has PACKAGE_QUANTITY 20, SH_NUM 5 and NUM 15, and the 15 equals 20 minus 5.
        server.answers("{\"GET /api/TtPartReceive/GetPbaPacking\":[{\"when\":{\"asnNo\":\"ASN1\"},\"body\":{\"Success\":true,"
                + "\"Data\":[{\"TM_SRM_PACKAGE_LIST_ID\":\"K1\",\"TT_SHEET_JIT_PART_ID\":\"J1\",\"PACKAGE_NO\":\"BOX1\",\"ASN_NO\":\"ASN1\","
                + "\"LINE_NO\":\"1\",\"PART_NO\":\"P100\",\"PART_NAME\":\"螺栓\",\"PACKAGE_QUANTITY\":\"20\",\"SH_NUM\":\"5\",\"NUM\":\"15\"}]}}],"
                + "\"POST /api/TtPartReceive/PdaSavePackingReceives\":[{\"body\":{\"Success\":true,\"Msg\":\"\"}}]}");
        Receipt2Activity screen = start(Receipt2Activity.class, new Intent());
        // The first column is labelled as box codes on this screen.
        assertEquals("箱码", ((TextView) screen.findViewById(R.id.tv_item)).getText().toString());
        type(screen, R.id.re_no, "ASN1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        assertEquals("BOX1", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));

        tapRow(screen, 0);
        ((EditText) popup().findViewById(R.id.et_item7)).setText("16");
        popup().findViewById(R.id.bt_save).performClick();
        // 16 is over NUM 15, so it is refused and the toast names 15 as the maximum.
        waitForToast("最大可收货数量为：15");
        ((EditText) popup().findViewById(R.id.et_item7)).setText("12");
        popup().findViewById(R.id.bt_save).performClick();

        // On this screen bt_hu submits the receipt.
        click(screen, R.id.bt_hu);
        waitForToast("收货成功");
        WmsServer.Request save = sent("/api/TtPartReceive/PdaSavePackingReceives");
        // Only userName goes in the query string; the lines go in the body.
        assertEquals("userName=kim", save.query);
        assertTrue(save.body, save.body.contains("\"NUM\":\"12\"") && save.body.contains("\"PACKAGE_NO\":\"BOX1\""));
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
    }

    @Test
    public void directSupplyPalletSignFillsTheSheetThatIsReceived() {
        // Two warehouses are served, the HU lookup answers only HU1, and the pallet post returns
        // the generated sheet ZG1 with its line. That line is what the parent screen then
        // receives.
        server.answers("{\"GET " + API + "GetUserWareHouse\":[{\"body\":{\"Success\":true,\"Data\":["
                + "{\"TM_STORAGE_ID\":\"W1\",\"NAME\":\"一号库\"},{\"TM_STORAGE_ID\":\"W2\",\"NAME\":\"二号库\"}]}}],"
                + "\"GET " + API + "GetSrmHuinfo\":[{\"when\":{\"huNo\":\"HU1\"},\"body\":{\"Success\":true,\"Msg\":\"\","
                + "\"Data\":{\"HU_NO\":\"HU1\",\"TM_PART_NO\":\"P100\",\"PACKAGE_QTY\":\"5\"}}},{\"body\":{\"Success\":false,\"Msg\":\"HU不存在\"}}],"
                + "\"POST " + API + "SaveZgHuinfo\":[{\"body\":{\"Success\":true,\"Data\":[{\"No\":\"ZG1\",\"SheetJitPartId\":\"J5\","
                + "\"PartNo\":\"P100\",\"PartName\":\"螺栓\",\"ReqQty\":\"5\",\"ReceiveQty\":\"5\"}]}}],"
                + "\"POST " + API + "SaveJitReceiveinfo\":[{\"body\":{\"Success\":true,\"Msg\":\"\"}}]}");
        SrmHuInfoActivity sheet = start(SrmHuInfoActivity.class, new Intent());
        click(sheet, R.id.bt_hu);
        ShadowActivity.IntentForResult asked = shadowOf(sheet).getNextStartedActivityForResult();

        HUSrmInfoActivity hu = start(HUSrmInfoActivity.class, asked.intent);
        Spinner houses = hu.findViewById(R.id.sp1);
        // The spinner is filled from GetUserWareHouse.
        waitFor(() -> houses.getCount() == 2);
        // Index 1 is W2, which the pallet post sends as wareHouseId.
        houses.setSelection(1);
        type(hu, R.id.re_no, "HU9");
        waitForToast("HU不存在");
        type(hu, R.id.re_no, "HU1");
        waitFor(() -> hu.<ListView>findViewById(R.id.lv).getCount() == 1);
        assertEquals("P100", ((TextView) hu.findViewById(R.id.tv_hu_part_no)).getText().toString());
        // Scanning HU1 a second time is refused as already added.
        type(hu, R.id.re_no, "HU1");
        waitForToast("已添加！");

        click(hu, R.id.bt_save);
        waitFor(hu::isFinishing);
        WmsServer.Request sign = sent(API + "SaveZgHuinfo");
        assertEquals("W2", sign.values.get("wareHouseId"));
        assertTrue(sign.body, sign.body.contains("\"HU_NO\":\"HU1\""));

        // Both the result code and the result intent are passed back, and the parent reads the
        // sheet number and its lines from them.
        shadowOf(sheet).receiveResult(asked.intent, shadowOf(hu).getResultCode(), shadowOf(hu).getResultIntent());
        assertEquals("ZG1", ((EditText) sheet.findViewById(R.id.re_no)).getText().toString());
        assertEquals("P100-螺栓", cell(sheet, R.id.contentListViewLeft, 0, R.id.tv_item));
        click(sheet, R.id.re_button_whole_re);
        waitForToast("收货成功");
        // The receipt uses the generated ZG1 as sheetNo.
        assertEquals("sheetNo=ZG1&userName=kim", sent(API + "SaveJitReceiveinfo").query);
    }

    @Test
    public void palletSignWithNothingScannedOrRefusedStaysOpen() {
        // The HU lookup has no when, so any code returns HU1, while the pallet post is always
        // refused.
        server.answers("{\"GET " + API + "GetSrmHuinfo\":[{\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":{\"HU_NO\":\"HU1\"}}}],"
                + "\"POST " + API + "SaveZgHuinfo\":[{\"body\":{\"Success\":false,\"Msg\":\"HU已组托\"}}]}");
        HUSrmInfoActivity hu = start(HUSrmInfoActivity.class, new Intent());
        // Saving with no HU scanned is refused locally, so no post is made.
        click(hu, R.id.bt_save);
        waitForToast("没有数据，无法提交！");
        assertTrue(server.requests(API + "SaveZgHuinfo").isEmpty());

        type(hu, R.id.re_no, "HU1");
        waitFor(() -> hu.<ListView>findViewById(R.id.lv).getCount() == 1);
        click(hu, R.id.bt_save);
        // The post is waited for and then its answer, so the check below sees the screen after the
        // refusal.
        sent(API + "SaveZgHuinfo");
        ReceivingTest.waitForAnswer();
        assertFalse(hu.isFinishing());
    }
}
