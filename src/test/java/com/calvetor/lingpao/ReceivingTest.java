/*
 * Tests the receipt and forced-receipt screens: a number typed or scanned into the screen queries
 * GetPdaReceiveInfo, the lines fill a two-column list, and whole-sheet or per-line actions call
 * the save endpoints; forced saves run a check call first and then ask for a reason in a popup.
 * Each test sets the server's answers as JSON keyed by method and path, each entry with an
 * optional "when" parameter match plus a fallback, then asserts on toasts, list rows and recorded
 * request values. The static helpers here are also imported by QualityChangeTest.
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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.jgmom.BatchScaActivity;
import com.calvetor.lingpao.jgmom.Receiving1Activity;
import com.calvetor.lingpao.jgmom.ReceivingActivity;
import com.calvetor.lingpao.jgmom.ReceivingDeta1Activity;
import com.calvetor.lingpao.jgmom.ReceivingDetaActivity;
import com.calvetor.lingpao.jgmom.ShelfStorageTestActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Receipt and forced receipt: a box or ASN number lists its lines; whole-sheet and per-line receipt; batch code scan. */
public class ReceivingTest extends WmsTest {

    /**
     * The JSON object is left unclosed so a test can append fields such as QUALITY_STATUS before
     * adding the closing brace; NeedQty 10 is what the detail screen shows as the remaining
     * quantity, and SheetJitPartId L7 is sent back by per-line saves and checks.
     */
    static final String LINE = "{\"No\":\"ASN1\",\"PartNo\":\"P100\",\"PartName\":\"螺栓\",\"SupplNo\":\"S9\",\"SupplName\":\"宏发\","
            + "\"BatchNo\":\"B1\",\"Qty\":20,\"ReqQty\":\"30\",\"NeedQty\":\"10\",\"PackageNum\":\"5\",\"StatusName\":\"待收货\","
            + "\"SheetJitPartId\":\"L7\"";

    /**
     * Success answer whose Message becomes the toast.
     */
    private static final String DONE = "{\"IsSuccess\":true,\"Message\":\"收货成功\"}";

    /** The lines of ASN1 (line is LINE closed, with or without more fields); any other number is refused. */
    private static String lines(String line) {
        // The first entry matches only no=ASN1; the second has no "when", so every other number
        // gets the 单号不存在 refusal, which the ASN9 case relies on.
        return "\"GET /api/PdaPartReceive/GetPdaReceiveInfo\":["
                + "{\"when\":{\"no\":\"ASN1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":[" + line + "]}},"
                + "{\"body\":{\"IsSuccess\":false,\"Message\":\"单号不存在\"}}]";
    }

    @Before
    public void loggedIn() {
        // The stored user name comes back as userName in the recorded requests.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // and any start-up requests have been sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent menu(String title, String code) {
        // Receipt screens are opened with mCode 1 and forced receipt with mCode 2; the title is
        // what the header shows.
        return new Intent().putExtra("Title", title).putExtra("mCode", code);
    }

    /** Types a number into ex_no and presses Enter, as the PDA's keyboard scanner does. */
    static void enter(Activity screen, String no) {
        EditText field = screen.findViewById(R.id.ex_no);
        field.setText(no);
        // Only the key-down event is dispatched, and the screens start the lookup on it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Taps the camera button, puts the code in front of the camera and hands its answer back. */
    static void scan(Activity screen, int button, String code) {
        click(screen, button);
        // The button must start the camera for a result; that same intent starts the camera
        // activity, and its result code and intent are fed back to the calling screen.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ShelfStorageTestActivity camera = start(ShelfStorageTestActivity.class, asked.intent);
        // The code is handed over only after the camera activity is running, and the helper then
        // waits until that activity finishes.
        CaptureFragment.putCode(code);
        waitFor(camera::isFinishing);
        shadowOf(screen).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Clicks a button; the looper runs after it so that ButterKnife takes the next click too. */
    static void click(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Idling the main looper runs the tasks the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String cell(Activity screen, int list, int position, int id) {
        ListView view = screen.findViewById(list);
        // Builds a fresh row view from the adapter with no recycled view, so the current data is
        // read even though the ListView was never laid out.
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(id)).getText().toString();
    }

    static int rows(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        // A list with no adapter yet, before any answer has arrived, counts as 0 rows.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    /** Taps a row of the left column and returns the screen that it opens. */
    static Intent tapRow(Activity screen, int position) {
        ListView view = screen.findViewById(R.id.contentListViewLeft);
        // The row position is passed as both the position and the id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Runs the looper until the loading dialog is gone, i.e. the stand-in's answer has been handled. */
    static void waitForAnswer() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private ReceivingActivity listed(String line) {
        // Both the line lookup and whole-sheet save answers are set, so a test can list and then
        // receive.
        server.answers("{" + lines(line) + ",\"GET /api/PdaPartReceive/SaveReceive\":[{\"body\":" + DONE + "}]}");
        ReceivingActivity receipt = start(ReceivingActivity.class, menu("收货", "1"));
        enter(receipt, "ASN1");
        waitFor(() -> rows(receipt, R.id.contentListViewLeft) == 1);
        return receipt;
    }

    @Test
    public void receiptListsTheLinesOfAnAsnAndReceivesTheWholeSheet() {
        ReceivingActivity receipt = listed(LINE + "}");

        assertEquals("收货", ((TextView) receipt.findViewById(R.id.tv_title_header)).getText().toString());
        assertEquals("整单收货", ((TextView) receipt.findViewById(R.id.bt_qbtj)).getText().toString());
        assertEquals("P100", cell(receipt, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("宏发", cell(receipt, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("B1", cell(receipt, R.id.contentListViewRight, 0, R.id.tv_item2));
        // The lookup carries the typed number and the stored user name.
        WmsServer.Request asked = server.requests("/api/PdaPartReceive/GetPdaReceiveInfo").get(0);
        assertEquals("ASN1", asked.values.get("no"));
        assertEquals("kim", asked.values.get("userName"));

        // On success the save is sent with the sheet number, the list is emptied and the submit
        // bar ll_qbtjiao is hidden.
        click(receipt, R.id.bt_qbtj);
        waitForToast("收货成功");
        assertEquals("ASN1", server.requests("/api/PdaPartReceive/SaveReceive").get(0).values.get("no"));
        assertEquals(0, rows(receipt, R.id.contentListViewLeft));
        assertEquals(View.GONE, receipt.findViewById(R.id.ll_qbtjiao).getVisibility());
    }

    @Test
    public void scannedBoxNumberIsLookedUp() {
        server.answers("{" + lines(LINE + "}") + "}");
        ReceivingActivity receipt = start(ReceivingActivity.class, menu("收货", "1"));
        // Scanning with the camera button leads to the same lookup as typing the number.
        scan(receipt, R.id.tv_saom, "ASN1");
        waitFor(() -> rows(receipt, R.id.contentListViewLeft) == 1);

        assertEquals("P100", cell(receipt, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("ASN1", server.requests("/api/PdaPartReceive/GetPdaReceiveInfo").get(0).values.get("no"));
    }

    @Test
    public void concessionLineIsReceivedOnlyAfterConfirming() {
        // A line carrying QUALITY_STATUS "20" makes whole-sheet receipt ask for confirmation
        // first.
        ReceivingActivity receipt = listed(LINE + ",\"QUALITY_STATUS\":\"20\"}");
        click(receipt, R.id.bt_qbtj);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(" 该单据存在让步接收物料，请确认", shadowOf(dialog).getTitle().toString());
        // The negative button sends nothing; the count of 1 below shows that only the confirmed
        // attempt reached the server.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A second click opens the dialog again, and confirming it sends the save.
        click(receipt, R.id.bt_qbtj);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("收货成功");
        assertEquals(1, server.requests("/api/PdaPartReceive/SaveReceive").size());
        assertEquals("ASN1", server.requests("/api/PdaPartReceive/SaveReceive").get(0).values.get("no"));
    }

    @Test
    public void emptyOrUnknownNumberListsNothing() {
        server.answers("{" + lines(LINE + "}") + "}");
        ReceivingActivity receipt = start(ReceivingActivity.class, menu("收货", "1"));
        // A blank number is refused on the screen before any request is made.
        enter(receipt, " ");
        assertEquals("你好，请先输入箱号在查询", ShadowToast.getTextOfLatestToast());
        // Whole-sheet receipt with an empty list is refused with 没有数据.
        click(receipt, R.id.bt_qbtj);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        // ASN9 falls through to the fallback refusal, and the list stays empty.
        enter(receipt, "ASN9");
        waitForToast("单号不存在");
        assertEquals(0, rows(receipt, R.id.contentListViewLeft));
    }

    @Test
    public void lineDetailScansBatchCodesAndReceivesThePackage() {
        // HU1 and HU2 are both batch B1 with quantities 4 and 6; HU3 is batch B2 with quantity 1.
        server.answers("{" + lines(LINE + "}")
                + ",\"GET /api/PdaCommon/GetScanHuCode\":["
                + "{\"when\":{\"huCode\":\"HU1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"P100\",\"SupplNo\":\"S9\",\"BatchNo\":\"B1\",\"Qty\":4}}},"
                + "{\"when\":{\"huCode\":\"HU2\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"P100\",\"SupplNo\":\"S9\",\"BatchNo\":\"B1\",\"Qty\":6}}},"
                + "{\"when\":{\"huCode\":\"HU3\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"P100\",\"SupplNo\":\"S9\",\"BatchNo\":\"B2\",\"Qty\":1}}}],"
                + "\"POST /api/PdaPartReceive/SaveReceiveDetail\":[{\"body\":" + DONE + "}]}");
        ReceivingActivity receipt = start(ReceivingActivity.class, menu("收货", "1"));
        enter(receipt, "ASN1");
        waitFor(() -> rows(receipt, R.id.contentListViewLeft) == 1);
        Intent opened = tapRow(receipt, 0);
        assertEquals(ReceivingDetaActivity.class.getName(), opened.getComponent().getClassName());

        ReceivingDetaActivity detail = start(ReceivingDetaActivity.class, opened);
        assertEquals("收货明细信息", ((TextView) detail.findViewById(R.id.tv_title_header)).getText().toString());
        assertEquals("P100", ((TextView) detail.findViewById(R.id.ljbhao)).getText().toString());
        assertEquals("10", ((TextView) detail.findViewById(R.id.tv_sydhliang)).getText().toString());

        click(detail, R.id.bt_smpic);
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        BatchScaActivity batch = start(BatchScaActivity.class, asked.intent);
        enter(batch, "HU1");
        waitFor(() -> rows(batch, R.id.contentListViewLeft) == 1);
        enter(batch, "HU2");
        // A second code of the same batch merges into the existing row, and its quantity becomes
        // 10.0 (4 + 6, shown as a decimal).
        waitFor(() -> "10.0".equals(cell(batch, R.id.contentListViewLeft, 0, R.id.tv_item)));
        enter(batch, "HU3");
        // HU3's different batch adds a second row instead of merging.
        waitFor(() -> rows(batch, R.id.contentListViewLeft) == 2);
        assertEquals("B1", cell(batch, R.id.contentListViewLeft, 0, R.id.tv_xuhao));
        assertEquals("10.0", cell(batch, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("kim", server.requests("/api/PdaCommon/GetScanHuCode").get(0).values.get("userName"));
        // Confirming finishes the batch screen with its result, which is then fed back to the
        // detail screen.
        click(batch, R.id.bt_put);
        assertTrue(batch.isFinishing());
        shadowOf(detail).receiveResult(asked.intent, shadowOf(batch).getResultCode(), shadowOf(batch).getResultIntent());
        // The batch numbers come back joined by commas, in scan order.
        assertEquals("B1,B2", ((TextView) detail.findViewById(R.id.tv_smpich)).getText().toString());

        ((EditText) detail.findViewById(R.id.ex_gysmc)).setText("11");
        click(detail, R.id.bt_put);
        waitFor(detail::isFinishing);
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        // The save carries the typed quantity, the joined batches as RealBatchNo, the line's
        // SheetJitPartId and the user.
        WmsServer.Request sent = server.requests("/api/PdaPartReceive/SaveReceiveDetail").get(0);
        assertEquals("11", sent.values.get("Qty"));
        assertEquals("B1,B2", sent.values.get("RealBatchNo"));
        assertEquals("L7", sent.values.get("SheetJitPartId"));
        assertEquals("kim", sent.values.get("userName"));
    }

    @Test
    public void batchCodeOfAnotherPartOrSupplierIsRefused() {
        // X1 has part P200 where the line has P100, X2 has supplier S8 where the line has S9, and
        // any other code is refused by the server.
        server.answers("{\"GET /api/PdaCommon/GetScanHuCode\":["
                + "{\"when\":{\"huCode\":\"X1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"P200\",\"SupplNo\":\"S9\",\"BatchNo\":\"B1\",\"Qty\":4}}},"
                + "{\"when\":{\"huCode\":\"X2\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"P100\",\"SupplNo\":\"S8\",\"BatchNo\":\"B1\",\"Qty\":4}}},"
                + "{\"body\":{\"IsSuccess\":false,\"Message\":\"条码不存在\"}}]}");
        // The detail screen is started straight from a line built by detailIntent, with no list
        // lookup.
        ReceivingDetaActivity detail = start(ReceivingDetaActivity.class, detailIntent("1", LINE + "}"));
        click(detail, R.id.bt_smpic);
        BatchScaActivity batch = start(BatchScaActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);

        enter(batch, "X1");
        waitForToast("物料号不一致不能添加");
        enter(batch, "X2");
        waitForToast("供应商编码不一致不能添加");
        enter(batch, "X3");
        waitForToast("条码不存在");
        // None of the three codes was added to the list.
        assertEquals(0, rows(batch, R.id.contentListViewLeft));
    }

    @Test
    public void packageReceiptNeedsAQuantityAndShowsARefusal() {
        server.answers("{\"POST /api/PdaPartReceive/SaveReceiveDetail\":[{\"body\":{\"IsSuccess\":false,\"Message\":\"超出待收数量\"}}]}");
        ReceivingDetaActivity detail = start(ReceivingDetaActivity.class, detailIntent("1", LINE + "}"));
        // With no quantity typed, the save is refused on the screen with 没有数据 and no request is
        // sent.
        click(detail, R.id.bt_put);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        ((EditText) detail.findViewById(R.id.ex_gysmc)).setText("99");
        click(detail, R.id.bt_put);
        waitForToast("超出待收数量");
        assertFalse(detail.isFinishing());
    }

    static Intent detailIntent(String code, String line) {
        // The line's JSON is turned into a PutStorageList.DataBean and passed as the "dataBean"
        // extra, together with the mCode that the screen is opened with.
        return new Intent().putExtra("mCode", code)
                .putExtra("dataBean", JsonUtils.toObject(line, PutStorageList.DataBean.class));
    }

    /** The reason popup that the forced checks open. */
    private static PopupWindow reasonPopup() {
        // Returns the last popup window the application showed, or null when none was shown, as
        // the last test asserts.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void giveReason(String reason) {
        View popup = reasonPopup().getContentView();
        ((EditText) popup.findViewById(R.id.et_vin)).setText(reason);
        // The reason is typed into et_vin and then bt_qr_ck is clicked to confirm it.
        popup.findViewById(R.id.bt_qr_ck).performClick();
    }

    @Test
    public void forcedReceiptChecksTheSheetThenSavesItWithAReason() {
        // The whole-sheet check matches only sheetNo ASN1, and the forced save answers success.
        server.answers("{" + lines(LINE + "}")
                + ",\"GET /api/PdaPartReceive/ForcedWholeReceiptCheck\":[{\"when\":{\"sheetNo\":\"ASN1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\"}}]"
                + ",\"GET /api/PdaPartReceive/SaveReceiveForced\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"强制收货成功\"}}]}");
        Receiving1Activity forced = start(Receiving1Activity.class, menu("强制收货", "2"));
        // With mCode 2 the whole-sheet button reads 强制整单收货.
        assertEquals("强制整单收货", ((TextView) forced.findViewById(R.id.bt_qbtj)).getText().toString());
        enter(forced, "ASN1");
        waitFor(() -> rows(forced, R.id.contentListViewLeft) == 1);
        assertEquals("P100", cell(forced, R.id.contentListViewLeft, 0, R.id.tv_item));

        // The click runs the whole-sheet check first; the reason popup only opens after the check
        // succeeds.
        click(forced, R.id.bt_qbtj);
        waitFor(() -> reasonPopup() != null && reasonPopup().isShowing());
        assertEquals("输入原因", ((TextView) reasonPopup().getContentView().findViewById(R.id.tv_title)).getText().toString());
        // An empty reason is refused on the screen, and no forced save is sent.
        giveReason("");
        assertEquals("你好,必须输入强制收货原因", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaPartReceive/SaveReceiveForced").isEmpty());

        // Once a reason is given, the forced save carries the sheet number, the reason as
        // CompulsoryReason and the user; it then empties the list and closes the popup.
        giveReason("急用");
        waitForToast("强制收货成功");
        WmsServer.Request sent = server.requests("/api/PdaPartReceive/SaveReceiveForced").get(0);
        assertEquals("ASN1", sent.values.get("no"));
        assertEquals("急用", sent.values.get("CompulsoryReason"));
        assertEquals("kim", sent.values.get("userName"));
        assertEquals(0, rows(forced, R.id.contentListViewLeft));
        assertFalse(reasonPopup().isShowing());
    }

    @Test
    public void forcedLineReceiptChecksTheLineThenSavesItWithAReason() {
        // The single-line check matches only sheetJitPartId L7, and the forced per-line save
        // answers success.
        server.answers("{" + lines(LINE + "}")
                + ",\"GET /api/PdaPartReceive/ForcedSingleReceiptCheck\":["
                + "{\"when\":{\"sheetJitPartId\":\"L7\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\"}}]"
                + ",\"POST /api/PdaPartReceive/SaveReceiveDetailForced\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"强制收货成功\"}}]}");
        Receiving1Activity forced = start(Receiving1Activity.class, menu("强制收货", "2"));
        enter(forced, "ASN1");
        waitFor(() -> rows(forced, R.id.contentListViewLeft) == 1);
        // In forced receipt a row opens ReceivingDeta1Activity instead of ReceivingDetaActivity.
        Intent opened = tapRow(forced, 0);
        assertEquals(ReceivingDeta1Activity.class.getName(), opened.getComponent().getClassName());

        ReceivingDeta1Activity detail = start(ReceivingDeta1Activity.class, opened);
        assertEquals("强制收货明细信息", ((TextView) detail.findViewById(R.id.tv_title_header)).getText().toString());
        ((EditText) detail.findViewById(R.id.ex_gysmc)).setText("3");
        // With a quantity typed, the confirm button runs the line check, which opens the reason
        // popup.
        click(detail, R.id.bt_put);
        waitFor(() -> reasonPopup() != null && reasonPopup().isShowing());
        giveReason("来料急用");
        // A successful forced line save finishes the detail screen.
        waitFor(detail::isFinishing);

        assertEquals("强制收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("L7", server.requests("/api/PdaPartReceive/ForcedSingleReceiptCheck").get(0).values.get("sheetJitPartId"));
        WmsServer.Request sent = server.requests("/api/PdaPartReceive/SaveReceiveDetailForced").get(0);
        assertEquals("3", sent.values.get("Qty"));
        assertEquals("L7", sent.values.get("SheetJitPartId"));
        assertEquals("来料急用", sent.values.get("CompulsoryReason"));
    }

    @Test
    public void refusedForcedCheckOpensNoReasonPopup() {
        // Both forced checks answer with a refusal.
        server.answers("{" + lines(LINE + "}")
                + ",\"GET /api/PdaPartReceive/ForcedWholeReceiptCheck\":[{\"body\":{\"IsSuccess\":false,\"Message\":\"单据已关闭\"}}]"
                + ",\"GET /api/PdaPartReceive/ForcedSingleReceiptCheck\":[{\"body\":{\"IsSuccess\":false,\"Message\":\"零件已收完\"}}]}");
        Receiving1Activity forced = start(Receiving1Activity.class, menu("强制收货", "2"));
        enter(forced, "ASN1");
        waitFor(() -> rows(forced, R.id.contentListViewLeft) == 1);
        click(forced, R.id.bt_qbtj);
        // The whole-sheet refusal is shown as a toast and stops there.
        waitForToast("单据已关闭");

        ReceivingDeta1Activity detail = start(ReceivingDeta1Activity.class, detailIntent("2", LINE + "}"));
        // Without a quantity the detail screen refuses with 没有数据 before any check call.
        click(detail, R.id.bt_put);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.ex_gysmc)).setText("3");
        click(detail, R.id.bt_put);
        waitForToast("零件已收完");
        // No popup was ever created, because neither refused check reached the reason step, and
        // neither forced save was sent.
        assertTrue(reasonPopup() == null);
        assertTrue(server.requests("/api/PdaPartReceive/SaveReceiveForced").isEmpty());
        assertTrue(server.requests("/api/PdaPartReceive/SaveReceiveDetailForced").isEmpty());
    }
}
