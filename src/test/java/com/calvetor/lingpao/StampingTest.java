/*
 * Drives the stamping screens under Robolectric against the test server. Each test loads canned
 * answers keyed by method and path, then starts a screen or dialog and works its views. It then
 * checks toasts, list cells and the exact values the app sent. Old-API answers are built by old()
 * and read back by sent(), which returns the single comma-separated params string those screens
 * post. Receipt uses the /api endpoints, whose request values are read by name. The production and
 * other inbound details share the cyInbound submit and differ in the type digit and record id they
 * send.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ExternalInspectionTest.choose;
import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.fragment.StroragePDetailFragment;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.CyProductActivity;
import com.calvetor.lingpao.view.StorageActivity;
import com.calvetor.lingpao.view.StorageODetailActivity;
import com.calvetor.lingpao.view.StoragePDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.lanletix.BaseScanActivity;
import cn.lanletix.scan.ScanThread;
import wms.WmsServer;

/** Stamping: finished-goods outbound by apparatus number, receipt by code, inbound details (production, other). */
public class StampingTest extends WmsTest {

    /**
     * Prefix of every old-API path; a full path is PDA, the lookup name and ".html", as old() and
     * sent() both build it.
     */
    static final String PDA = "/pda/lookup/pda/json-lookup-";

    /** An old-API answer for path (e.g. "cyProduct"): the body is a JSON array. */
    static String old(String path, String body) {
        // Returns one "POST path":[...] entry rather than a whole object, so callers wrap entries
        // in braces and join them with commas to form the map given to server.answers. Unlike
        // CODE, its single answer has no when condition.
        return "\"POST " + PDA + path + ".html\":[{\"body\":" + body + "}]";
    }

    /** The one form value "params" that the app sent to path. */
    String sent(String path, int index) {
        // Reads the index-th recorded request to path and keeps only params; old-API screens pack
        // all their arguments into that one string, for example wmsadmin,sd1,5 for user,
        // stockDetailId and quantity.
        return server.requests(PDA + path + ".html").get(index).values.get("params");
    }

    /** Puts a code in front of the scanner and presses the scan key F1. */
    static void scan(BaseScanActivity screen, String code) {
        // The code is queued before the F1 key-down is delivered through onKeyDown, so it is
        // already waiting when the screen reacts to the key.
        ScanThread.putCode(code);
        screen.onKeyDown(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
    }

    /**
     * Row fields up to an open qualityStatus key; each test appends the status and the closing
     * brace, so ROW + "\"20\"}" is a row outbound accepts and ROW + "\"10\"}" one it refuses.
     */
    private static final String ROW = "{\"status\":true,\"partNo\":\"P1\",\"partName\":\"侧围\",\"storageNo\":\"CY-01\",\"codeName\":\"合格\","
            + "\"qty\":\"5\",\"inboundLoc\":\"L1\",\"packageNo\":\"QJ1\",\"stockDetailId\":\"sd1\",\"qualityStatus\":";

    @Test
    public void scannedApparatusIsShippedOut() {
        server.answers("{" + old("selCyProduct", "[" + ROW + "\"20\"}]") + "," + old("cyProduct", "[{\"status\":true,\"note\":\"出库成功\"}]") + "}");
        CyProductActivity screen = start(CyProductActivity.class, new Intent());
        scan(screen, "QJ1");
        // Waits for the scan lookup to fill the left list; its params are the user followed by the
        // scanned apparatus number QJ1.
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        assertEquals("wmsadmin,QJ1", sent("selCyProduct", 0));
        // The left list joins partNo and partName with a dash, P1 and 侧围 giving P1-侧围, while the
        // right list shows the same row's storageNo and qty.
        assertEquals("P1-侧围", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("CY-01", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item2));
        assertEquals("5", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item4));

        // button3 ships the listed row out, sending user, stockDetailId sd1 and qty 5 from ROW; on
        // success the list empties and the apparatus field is cleared for the next scan.
        click(screen, R.id.button3);
        waitForToast("出库成功");
        assertEquals("wmsadmin,sd1,5", sent("cyProduct", 0));
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
        assertEquals("", ((EditText) screen.findViewById(R.id.stock_partNo)).getText().toString());
    }

    @Test
    public void outboundNeedsAQueryAndAGoodQualityStatus() {
        server.answers("{" + old("selCyProduct", "[" + ROW + "\"10\"}]") + "," + old("cyProductDelStoDetail", "[{\"status\":true,\"note\":\"删除成功\"}]") + "}");
        CyProductActivity screen = start(CyProductActivity.class, new Intent());
        // With nothing typed and nothing queried, each button only toasts, and no request of any
        // kind reaches the server.
        click(screen, R.id.button2);
        assertEquals("请输入器具号!", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.button3);
        assertEquals("请先查询数据!", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.button4);
        assertEquals("请先查询数据!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        ((EditText) screen.findViewById(R.id.stock_partNo)).setText("QJ1");
        // Setting the field's text alone, without pressing button2, is enough to start the lookup.
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        // Quality status 10 makes the screen refuse outbound with a toast naming the apparatus
        // number.
        click(screen, R.id.button3);
        assertEquals("器具号：QJ1质量状态不正确，不允行出库", ShadowToast.getTextOfLatestToast());

        // button4 deletes the queried row; its params are just the stockDetailId, and the row
        // leaves the list.
        click(screen, R.id.button4);
        waitForToast("删除成功");
        assertEquals("sd1", sent("cyProductDelStoDetail", 0));
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
        // The refused outbound was stopped on the device and never reached cyProduct.
        assertTrue(server.requests(PDA + "cyProduct.html").isEmpty());
    }

    @Test
    public void unknownApparatusListsNothing() {
        // An empty array is the lookup's answer for an apparatus number it does not know.
        server.answers("{" + old("selCyProduct", "[]") + "}");
        CyProductActivity screen = start(CyProductActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.stock_partNo)).setText("QJ9");
        waitForToast("异常");
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
        // With no row loaded, outbound is refused exactly as if nothing had been queried.
        click(screen, R.id.button3);
        assertEquals("请先查询数据!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Two answers for ValidateERCode. The first applies only when erCode is ER1 and carries plant,
     * part, supplier, quantity, location and apparatus fields. The second has no when and refuses
     * other codes, which is how ER9 gets the invalid-code message.
     */
    private static final String CODE = "\"GET /api/PdaCyProduct/ValidateERCode\":[{\"when\":{\"erCode\":\"ER1\"},\"body\":{\"Success\":true,\"Data\":"
            + "{\"PlantId\":\"pl1\",\"PlantNo\":\"F1\",\"PlantName\":\"一厂\",\"PartId\":\"p1\",\"PartNo\":\"P1\",\"PartName\":\"侧围\","
            + "\"SupplId\":\"s1\",\"SupplNo\":\"S9\",\"SupplName\":\"冲压车间\",\"Qty\":5,\"InboundLoc\":\"L1\",\"PackageNo\":\"QJ1\"}}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"二维码无效\"}}]";

    /**
     * Builds the location answer around data, a comma-joined run of Id/Name objects; an empty
     * string gives an empty Data array.
     */
    private static String locations(String data) {
        return "\"GET /api/PdaOutsidePull/GetPutAwayStorage\":[{\"body\":{\"Success\":true,\"Data\":[" + data + "]}}]";
    }

    /**
     * The receipt-save answer with the given Success flag and Msg, the Msg being what the tests
     * wait to see toasted.
     */
    private static String saved(boolean success, String msg) {
        return "\"POST /api/PdaCyProduct/SaveCyReceiveinfo\":[{\"body\":{\"Success\":" + success + ",\"Msg\":\"" + msg + "\"}}]";
    }

    /**
     * Stores kim as the user name before the screen starts, so it can be read back from the
     * requests. It then enters ER1 and waits until the location lookup, which follows the code
     * validation, has been requested once.
     */
    private StorageActivity looked(String answers) {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
        server.answers(answers);
        StorageActivity screen = start(StorageActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.st_re_no)).setText("ER1");
        waitFor(() -> server.requests("/api/PdaOutsidePull/GetPutAwayStorage").size() == 1);
        return screen;
    }

    @Test
    public void scannedCodeIsReceivedAtTheChosenLocation() {
        StorageActivity screen = looked("{" + CODE + "," + locations("{\"Id\":\"loc1\",\"Name\":\"A-01\"},{\"Id\":\"loc2\",\"Name\":\"A-02\"}")
                + "," + saved(true, "收货成功") + "}");
        assertEquals("冲压收货", ((TextView) screen.findViewById(R.id.tv_title_header)).getText().toString());
        // The stored user name goes with the validation, and the location lookup asks for p1, the
        // PartId from the validation answer.
        assertEquals("kim", server.requests("/api/PdaCyProduct/ValidateERCode").get(0).values.get("userName"));
        assertEquals("p1", server.requests("/api/PdaOutsidePull/GetPutAwayStorage").get(0).values.get("partId"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_info).getVisibility());
        assertEquals("一厂", ((TextView) screen.findViewById(R.id.tv_item2)).getText().toString());
        // The JSON number Qty 5 shows as 5.0, and the code field is emptied once its details are
        // on screen.
        assertEquals("5.0", ((TextView) screen.findViewById(R.id.tv_item7)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.st_re_no)).getText().toString());

        Spinner location = screen.findViewById(R.id.sp_item11);
        // Waits for the location answer to give the spinner an adapter before picking entry 1,
        // A-02, whose Id loc2 is what the save sends as LocId.
        waitFor(() -> location.getAdapter() != null);
        location.setSelection(1);
        click(screen, R.id.bt_save);
        waitForToast("收货成功");
        // A successful save hides the details panel; the request combines the validation answer's
        // plant, quantity and apparatus with the chosen location.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_info).getVisibility());
        WmsServer.Request sent = server.requests("/api/PdaCyProduct/SaveCyReceiveinfo").get(0);
        assertEquals("kim", sent.values.get("userName"));
        assertEquals("loc2", sent.values.get("LocId"));
        assertEquals("pl1", sent.values.get("PlantId"));
        assertEquals("5.0", sent.values.get("Qty"));
        assertEquals("QJ1", sent.values.get("PackageNo"));
    }

    @Test
    public void receiptRefusalsAndMissingEntries() {
        // With an empty location list, a save is stopped on the device with a toast, and no save
        // request is sent.
        StorageActivity screen = looked("{" + CODE + "," + locations("") + "," + saved(false, "库位已满") + "}");
        waitForToast("库位没有数据");

        click(screen, R.id.bt_save);
        waitForToast("没有数据！");
        assertTrue(server.requests("/api/PdaCyProduct/SaveCyReceiveinfo").isEmpty());

        // st_join with the field already cleared toasts the same message and triggers no second
        // validation.
        click(screen, R.id.st_join);
        assertEquals("没有数据！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests("/api/PdaCyProduct/ValidateERCode").size());
        // Clears the recorded toasts so the wait below can only be met by a toast shown for ER9.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.st_re_no)).setText("ER9");
        waitForToast("二维码无效");
    }

    @Test
    public void refusedReceiptKeepsTheCodeForAnotherSave() {
        // One location and a refused save: the details stay visible, so the same code can be saved
        // again, and each press sends its own request.
        StorageActivity screen = looked("{" + CODE + "," + locations("{\"Id\":\"loc1\",\"Name\":\"A-01\"}") + "," + saved(false, "库位已满") + "}");
        Spinner location = screen.findViewById(R.id.sp_item11);
        waitFor(() -> location.getAdapter() != null);
        click(screen, R.id.bt_save);
        waitForToast("库位已满");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_info).getVisibility());
        // Without this reset the second wait would be met at once by the first refusal's toast.
        ShadowToast.reset();
        click(screen, R.id.bt_save);
        waitForToast("库位已满");
        assertEquals(2, server.requests("/api/PdaCyProduct/SaveCyReceiveinfo").size());
    }

    @Test
    public void typedCodeIsLookedUpAndReceivedByItsButton() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
        server.answers("{" + CODE + "," + locations("{\"Id\":\"loc1\",\"Name\":\"A-01\"}") + "," + saved(true, "收货成功") + "}");
        StorageActivity screen = start(StorageActivity.class, new Intent());
        EditText code = screen.findViewById(R.id.st_re_no);
        // The code is typed one character at a time; after st_join the receipt completes without
        // any location being chosen, and the only entry, loc1, is sent.
        for (char key : "ER1".toCharArray()) {
            code.append(String.valueOf(key));
        }
        click(screen, R.id.st_join);
        waitForToast("收货成功");
        WmsServer.Request sent = server.requests("/api/PdaCyProduct/SaveCyReceiveinfo").get(0);
        assertEquals("p1", sent.values.get("PartId"));
        assertEquals("loc1", sent.values.get("LocId"));
    }

    /**
     * A production record as the data extra carries it: note3 A-02, qty 8, cyProductId 90 and
     * partId p1 are the values the detail screens show and send.
     */
    static final String PRODUCED = "{\"note1\":\"N1\",\"note2\":\"N2\",\"note3\":\"A-02\",\"partNo\":\"P1\",\"partName\":\"侧围\","
            + "\"offlineUsername\":\"李\",\"orderNo\":\"O1\",\"statusName\":\"待入库\",\"statusNo\":\"10\",\"qty\":\"8\",\"eName\":\"冲压线\","
            + "\"cyProductId\":\"90\",\"partId\":\"p1\"}";

    /**
     * Two locations; both detail screens start on entry 1, A-02.
     */
    private static final String LOCATIONS = "[{\"status\":true,\"storageId\":\"s1\",\"storageNo\":\"A-01\"},"
            + "{\"status\":true,\"storageId\":\"s2\",\"storageNo\":\"A-02\"}]";

    static Intent record(String json, String apparatus) {
        // data holds the record's JSON and data1 the apparatus number; an empty data1 makes the
        // screens show an edit field for the number.
        return new Intent().putExtra("data", json).putExtra("data1", apparatus);
    }

    @Test
    public void productionInboundDetailSubmitsTheCountedQuantity() {
        server.answers("{" + old("cyInboundSelSto", LOCATIONS) + "," + old("cyInbound", "[{\"status\":true,\"note\":\"入库成功\"}]") + "}");
        // The location lookup is asked with the record's partId, and the spinner starts on entry
        // 1, the same A-02 that note3 holds.
        StoragePDetailActivity detail = start(StoragePDetailActivity.class, record(PRODUCED, "Q5"));
        Spinner location = detail.findViewById(R.id.xc_13);
        waitFor(() -> location.getAdapter() != null);
        assertEquals("p1", sent("cyInboundSelSto", 0));
        assertEquals(1, location.getSelectedItemPosition());
        assertEquals("P1", ((TextView) detail.findViewById(R.id.xc_21)).getText().toString());
        assertEquals("O1", ((TextView) detail.findViewById(R.id.xc_31)).getText().toString());
        assertEquals("p1", ((TextView) detail.findViewById(R.id.xc_51)).getText().toString());
        assertEquals("Q5", ((TextView) detail.findViewById(R.id.xc_52_view)).getText().toString());
        // Given an apparatus number, the screen shows it read-only and hides the edit field.
        assertEquals(View.GONE, detail.findViewById(R.id.xc_52_edit).getVisibility());
        assertEquals("8", ((EditText) detail.findViewById(R.id.xc_41)).getText().toString());

        ((EditText) detail.findViewById(R.id.xc_41)).setText("4");
        // Params read user, 1, location name, apparatus, quantity and cyProductId; the typed 4
        // replaces the record's 8, and the screen finishes after the success toast.
        click(detail, R.id.qcd_Button01);
        waitFor(detail::isFinishing);
        assertEquals("入库成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wmsadmin,1,A-02,Q5,4,90", sent("cyInbound", 0));
    }

    @Test
    public void productionInboundDetailSubmitsATypedApparatus() {
        server.answers("{" + old("cyInboundSelSto", LOCATIONS) + "," + old("cyInbound", "[{\"status\":true,\"note\":\"入库成功\"}]") + "}");
        // With data1 empty, the typed QJ-60 fills the apparatus place in the submit, and the
        // record's 8 is sent unchanged.
        StoragePDetailActivity detail = start(StoragePDetailActivity.class, record(PRODUCED, ""));
        Spinner location = detail.findViewById(R.id.xc_13);
        waitFor(() -> location.getAdapter() != null);
        ((EditText) detail.findViewById(R.id.xc_52_edit)).setText("QJ-60");
        click(detail, R.id.qcd_Button01);
        waitFor(detail::isFinishing);
        assertEquals("wmsadmin,1,A-02,QJ-60,8,90", sent("cyInbound", 0));
    }

    /**
     * Other-inbound record: against its qty 5, a typed 6 is refused and 3 accepted, storageNoD
     * A-02 matches the spinner's starting entry, and taskId 77 ends the submit.
     */
    private static final String OTHER = "{\"inboundLoc\":\"L1\",\"storageNo\":\"A-01\",\"storageId\":\"s1\",\"createBy\":\"李\",\"packageNo\":\"QJ1\","
            + "\"taskNo\":\"T1\",\"storageNoD\":\"A-02\",\"taskId\":\"77\",\"partNo\":\"P1\",\"partName\":\"侧围\",\"statusName\":\"待入库\","
            + "\"statusNo\":\"10\",\"qty\":\"5\",\"partId\":\"p1\"}";

    @Test
    public void productionInboundDetailSubmitsTheChosenLocation() {
        server.answers("{" + old("cyInboundSelSto", LOCATIONS) + "," + old("cyInbound", "[{\"status\":true,\"note\":\"入库成功\"}]") + "}");
        StoragePDetailActivity detail = start(StoragePDetailActivity.class, record(PRODUCED, "Q5"));
        Spinner location = detail.findViewById(R.id.xc_13);
        waitFor(() -> location.getAdapter() != null);
        // Choosing entry 0 changes the sent location from A-02 to A-01.
        choose(location, 0);
        click(detail, R.id.qcd_Button01);
        waitFor(detail::isFinishing);
        assertEquals("wmsadmin,1,A-01,Q5,8,90", sent("cyInbound", 0));
    }

    @Test
    public void otherInboundDetailSubmitsTheChosenLocationAndTheTypedApparatus() {
        server.answers("{" + old("cyInboundSelSto", LOCATIONS) + "," + old("cyInbound", "[{\"status\":true,\"note\":\"入库成功\"}]") + "}");
        // The other-inbound detail reads the OTHER shape, and its submit sends 2 where production
        // sends 1, with taskId 77 in the last place.
        StorageODetailActivity detail = start(StorageODetailActivity.class, record(OTHER, ""));
        Spinner location = detail.findViewById(R.id.xd_31);
        waitFor(() -> location.getAdapter() != null);
        choose(location, 0);
        ((EditText) detail.findViewById(R.id.xd_53_edit)).setText("QJ-60");
        ((EditText) detail.findViewById(R.id.xd_51)).setText("4");
        click(detail, R.id.sfd_Button01);
        waitFor(detail::isFinishing);
        assertEquals("wmsadmin,2,A-01,QJ-60,4,77", sent("cyInbound", 0));
    }

    @Test
    public void otherInboundDetailChecksTheQuantityAndShowsARefusal() {
        server.answers("{" + old("cyInboundSelSto", LOCATIONS) + "," + old("cyInbound", "[{\"status\":false,\"note\":\"库位已锁定\"}]") + "}");
        StorageODetailActivity detail = start(StorageODetailActivity.class, record(OTHER, ""));
        Spinner location = detail.findViewById(R.id.xd_31);
        waitFor(() -> location.getAdapter() != null);
        // This screen also starts on A-02 but asks for locations with an empty body, where the
        // production screen sends p1.
        assertEquals(1, location.getSelectedItemPosition());
        assertEquals("", server.requests(PDA + "cyInboundSelSto.html").get(0).body);
        assertEquals("77", ((TextView) detail.findViewById(R.id.xd_32)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.xd_53_edit).getVisibility());

        EditText qty = detail.findViewById(R.id.xd_51);
        qty.setText("");
        // A blank quantity and 6, above the record's 5, are both refused on the device without any
        // submit.
        click(detail, R.id.sfd_Button01);
        assertEquals("请输入数量!", ShadowToast.getTextOfLatestToast());
        qty.setText("6");
        click(detail, R.id.sfd_Button01);
        assertEquals("数量必须大于零,小于等于原数量.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(PDA + "cyInbound.html").isEmpty());

        qty.setText("3");
        click(detail, R.id.sfd_Button01);
        waitForToast("库位已锁定");
        // With no apparatus typed, the fourth field is empty; the refusal note is toasted and the
        // screen stays open.
        assertEquals("wmsadmin,2,A-02,,3,77", sent("cyInbound", 0));
        assertFalse(detail.isFinishing());
    }

    /** A screen that shows the production-inbound dialog, as its list screen would. */
    public static class Host extends Activity implements StroragePDetailFragment.DialogListener {
        /**
         * The positive callback does nothing here, so the test sees only the dialog's own effects.
         */
        @Override
        public void onDialogPositiveClick() {
        }

        @Override
        public void onDialogNegativeClick(DialogFragment dialog) {
            dialog.dismiss();
        }
    }

    /** The production-inbound dialog over PRODUCED with the given apparatus, once its location list was refused. */
    private StroragePDetailFragment productionDialog(String apparatus) {
        // The location list is refused with status false, yet the submits below still send A-02,
        // the record's note3.
        server.answers("{" + old("cyInboundSelSto", "[{\"status\":false,\"note\":\"无可用库位\"}]")
                + "," + old("cyInbound", "[{\"status\":true,\"note\":\"入库成功\"}]") + "}");
        // A bare host activity implementing the listener shows the dialog under the tag dialog,
        // with the same data and data1 values the detail screens get as extras.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        StroragePDetailFragment dialog = new StroragePDetailFragment();
        Bundle args = new Bundle();
        args.putString("data", PRODUCED);
        args.putString("data1", apparatus);
        dialog.setArguments(args);
        dialog.show(host.getFragmentManager(), "dialog");
        // Returns only once the location refusal has been toasted, so the tests start after that
        // answer was handled.
        waitForToast("无可用库位");
        return dialog;
    }

    @Test
    public void productionInboundDialogSubmitsLikeItsScreen() {
        StroragePDetailFragment dialog = productionDialog("Q5");
        View view = dialog.getView();
        // xc_22 shows the record's partName.
        assertEquals("侧围", ((TextView) view.findViewById(R.id.xc_22)).getText().toString());

        ((EditText) view.findViewById(R.id.xc_41)).setText("9");
        // 9 exceeds the record's 8 and is refused, while 8 itself passes, so the bound includes
        // the original quantity.
        view.findViewById(R.id.qcd_Button01).performClick();
        assertEquals("数量必须大于零,小于等于原数量.", ShadowToast.getTextOfLatestToast());
        ((EditText) view.findViewById(R.id.xc_41)).setText("8");
        view.findViewById(R.id.qcd_Button01).performClick();
        waitForToast("入库成功");
        assertEquals("wmsadmin,1,A-02,Q5,8,90", sent("cyInbound", 0));
        // After the success the dialog is no longer added, so it has dismissed itself.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void productionInboundDialogSendsATypedApparatusNumber() {
        StroragePDetailFragment dialog = productionDialog("");
        View view = dialog.getView();
        ((EditText) view.findViewById(R.id.xc_52_edit)).setText("Q7");
        view.findViewById(R.id.qcd_Button01).performClick();
        waitForToast("入库成功");
        assertEquals("wmsadmin,1,A-02,Q7,8,90", sent("cyInbound", 0));
    }
}
