/*
 * Robolectric tests drive the stock-take screens through the old form API; each test builds its
 * answers from `old()` fragments joined inside braces. `listed()` feeds sheet PD001 through the F1
 * scan key, searches, and waits for two lines. Tapping a line twice opens a count dialog, which
 * first looks up the location and then submits the count. The add dialog looks up the box, part
 * and location on a first confirm and submits on a second. The twin screens take the same data
 * through intent extras and finish after a successful submit. Helpers `params()` read the first
 * request of an action, and `dialog()` returns the open dialog's view or null.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.view.CheckActivity;
import com.calvetor.lingpao.view.CheckAddActivity;
import com.calvetor.lingpao.view.CheckDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.lanletix.scan.ScanThread;
import wms.WmsServer;

/** Stock-take: a scanned count sheet lists its lines; a line's count is confirmed, a line is added; the twin screens by intent. */
public class StockTakeTest extends WmsTest {

    /**
     * Key prefix for answers, which includes the HTTP method; recorded requests are looked up by
     * the bare path instead, as `params()` does.
     */
    static final String OLD = "POST /pda/lookup/pda/json-lookup-";

    /**
     * One count line with sheet id pd1, line id pp1, box BX1, location A-01 and an expected
     * quantity of 5.
     */
    private static final String LINE = "{\"status\":true,\"note\":\"\",\"ttSheetPdId\":\"pd1\",\"ttSheetPdPartId\":\"pp1\",\"partNo\":\"P100\","
            + "\"partName\":\"螺栓\",\"packageNo\":\"BX1\",\"locNo\":\"A-01\",\"reqQty\":\"5\",\"ttSheetPdNo\":\"PD001\",\"storageNo\":\"W1\"}";

    /**
     * Sheet PD001 answers with two lines: the second copy has P100 changed to P200 and pp1 to pp2,
     * keeping the same box and location. Any other sheet gets the status-false note.
     */
    private static final String LIST = old("selCheckP", "PD001", LINE + "," + LINE.replace("P100", "P200").replace("pp1", "pp2"),
            null, "{\"status\":false,\"note\":\"盘点单不存在\"}");

    /** The old API's answers to an action: pairs of params (any when null) and the JSON object sent in a list. */
    static String old(String action, String... pairs) {
        // Pairs are taken two at a time, so an odd count throws at `pairs[i + 1]`. For example,
        // `old("checkp", null, X)` gives `"POST
        // /pda/lookup/pda/json-lookup-checkp.html":[{"body":[X]}]`. The caller joins such
        // fragments with commas and wraps them in braces.
        StringBuilder answers = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            // Adds a comma before every entry but the first; a null params value leaves out the
            // "when", so that entry answers any request.
            answers.append(i == 0 ? "" : ",").append("{").append(pairs[i] == null ? "" : "\"when\":{\"params\":\"" + pairs[i] + "\"},")
                    .append("\"body\":[").append(pairs[i + 1]).append("]}");
        }
        return "\"" + OLD + action + ".html\":[" + answers + "]";
    }

    /** The params of the first request of the action, null when none was sent. */
    static String params(WmsServer server, String action) {
        List<WmsServer.Request> sent = server.requests("/pda/lookup/pda/json-lookup-" + action + ".html");
        // Only the first request counts, so a test that expects one submit sees the params of that
        // submit.
        return sent.isEmpty() ? null : sent.get(0).values.get("params");
    }

    private String params(String action) {
        return params(server, action);
    }

    /** Presses the PDA's F1 scan key with the code in front of the scanner. */
    static void scanKey(Activity screen, String code) {
        // The code must be queued before the key press, since the screen reads it while handling
        // F1.
        ScanThread.putCode(code);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CheckActivity listed() {
        // The scanned PD001 lands in the sheet field, and the search sends it as the selCheckP
        // params.
        CheckActivity list = start(CheckActivity.class, new Intent());
        scanKey(list, "PD001");
        click(list, R.id.check_button);
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 2);
        return list;
    }

    private static View dialog(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment shown = (DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog");
        // Idles first so a pending show or dismiss has committed; null means no dialog is open.
        return shown == null ? null : shown.getView();
    }

    private static void tapTwice(Activity screen, int position) {
        ListView view = screen.findViewById(R.id.contentListViewLeft);
        for (int i = 0; i < 2; i++) {
            // No idle between the two clicks. Each click passes a freshly drawn row, and the
            // second tap on the same line opens its count dialog.
            view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        }
    }

    @Test
    public void lineOfAScannedSheetIsCountedInItsDialog() {
        // Location A-02 resolves to id loc2; checkp answers success to any params.
        server.answers("{" + LIST + "," + old("selCheckConfirm", "wmsadmin,A-02", "{\"status\":true,\"tmPartId\":\"loc2\"}")
                + "," + old("checkp", null, "{\"status\":true,\"note\":\"盘点成功\"}") + "}");
        CheckActivity list = listed();
        assertEquals("PD001", ((TextView) list.findViewById(R.id.check_no)).getText().toString());
        assertEquals("PD001", params("selCheckP"));
        assertEquals("P100", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("螺栓", cell(list, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("A-01", cell(list, R.id.contentListViewRight, 0, R.id.tv_item3));
        assertEquals("5", cell(list, R.id.contentListViewRight, 0, R.id.tv_item4));

        tapTwice(list, 0);
        View detail = dialog(list);
        assertEquals("P100", text(detail, R.id.rr_11));
        assertEquals("BX1", text(detail, R.id.rr_13));
        assertEquals("5", text(detail, R.id.rr_32));
        assertEquals("A-01", text(detail, R.id.rr_42));
        // A new count of 4 and a new location A-02 are typed. Confirm first looks up A-02, then
        // sends checkp with user, sheet id pd1, line id pp1, part, the line's own location A-01,
        // looked-up id loc2, box and count, as asserted below.
        type(detail, R.id.rr_32, "4");
        type(detail, R.id.rr_42, "A-02");
        detail.findViewById(R.id.qcd_Button01).performClick();
        waitForToast("盘点成功");
        assertEquals("wmsadmin,A-02", params("selCheckConfirm"));
        assertEquals("wmsadmin,pd1,pp1,P100,A-01,loc2,BX1,4", params("checkp"));
        assertNull(dialog(list));
    }

    /**
     * Box BX9 resolves to part id part2 (P200), location B-01 resolves to loc5, and addCheck
     * answers success to any params.
     */
    private static final String ADD = old("PdPackageNo", "BX9", "{\"status\":true,\"tmPartId\":\"t2\",\"partId\":\"part2\",\"partNo\":\"P200\",\"partName\":\"垫片\"}")
            + "," + old("selCheckSelectS", "wmsadmin,B-01", "{\"status\":true,\"nameC\":\"B区一号\",\"tmPartId\":\"loc5\"}")
            + "," + old("addCheck", null, "{\"status\":true,\"note\":\"新增成功\"}");

    /**
     * Box, location and quantity typed; the first confirm has the box and location looked up, the second submits.
     * The submit reads the part id on its own thread while the second confirm looks the box up again, so that
     * lookup's answer is handled only once the submit has gone out.
     */
    private void addLine(View root, Runnable confirm) {
        type(root, R.id.rr_12, "BX9");
        type(root, R.id.rr_31, "B-01");
        type(root, R.id.rr_42, "3");
        confirm.run();
        // The first confirm only starts the lookups and toasts that fields are still missing.
        assertEquals("请先输入箱号,零件号,库位号,实盘数量", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(root, R.id.rr_32).equals("B区一号") && text(root, R.id.rr_211).equals("P200"));
        assertEquals("垫片", text(root, R.id.rr_22));
        // A known box fills the part itself, so the typed-part field is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.rr_21).getVisibility());
        confirm.run();
        long deadline = System.currentTimeMillis() + 5000;
        // This loop only yields and never runs the main looper, so the second box lookup's reply
        // stays queued until the addCheck request is recorded. After 5 s the loop gives up and the
        // toast wait that follows fails.
        while (params("addCheck") == null && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
        waitForToast("新增成功");
    }

    @Test
    public void lineIsAddedToTheListedSheet() {
        server.answers("{" + LIST + "," + ADD + "}");
        CheckActivity list = listed();
        click(list, R.id.check_add);
        View add = dialog(list);
        assertEquals("PD001", text(add, R.id.rr_11));
        // The add dialog starts with the sheet number and a first value of "0".
        assertEquals("0", text(add, R.id.rr_41));
        addLine(add, () -> add.findViewById(R.id.qcd_Button01).performClick());
        assertEquals("BX9", params("PdPackageNo"));
        // The add params are user, sheet id pd1, part id part2, location id loc5, box BX9 and
        // quantity 3.
        assertEquals("wmsadmin,pd1,part2,loc5,BX9,3", params("addCheck"));
        assertNull(dialog(list));
    }

    @Test
    public void addScreenRefusesADecimalCount() {
        // No answers are loaded. A decimal count is refused on the device, so not a single request
        // is recorded.
        CheckAddActivity add = start(CheckAddActivity.class, new Intent().putExtra("data1", "pd1").putExtra("data3", "PD001"));
        type(add, R.id.rr_42, "1.5");
        click(add, R.id.qcd_Button01);
        assertTrue(ShadowToast.showedToast("实盘数量必须为整数!"));
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void twinScreensCountAndAddALineByIntent() {
        // Here any location resolves to loc1 and checkp always succeeds.
        server.answers("{" + ADD + "," + old("selCheckConfirm", null, "{\"status\":true,\"tmPartId\":\"loc1\"}")
                + "," + old("checkp", null, "{\"status\":true,\"note\":\"盘点成功\"}") + "}");
        CheckDetailActivity detail = start(CheckDetailActivity.class, new Intent().putExtra("data", LINE));
        assertEquals("螺栓", ((TextView) detail.findViewById(R.id.rr_12)).getText().toString());
        // Nothing is typed, so the line's own count 5 and location A-01 are submitted, and the
        // screen finishes on success.
        click(detail, R.id.qcd_Button01);
        waitFor(detail::isFinishing);
        assertEquals("盘点成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wmsadmin,A-01", params("selCheckConfirm"));
        assertEquals("wmsadmin,pd1,pp1,P100,A-01,loc1,BX1,5", params("checkp"));

        // The extras are the sheet id, a JSON array of the sheet's lines, and the sheet number
        // shown in rr_11.
        Intent sheet = new Intent().putExtra("data1", "pd1").putExtra("data2", "[" + LINE + "]").putExtra("data3", "PD001");
        CheckAddActivity add = start(CheckAddActivity.class, sheet);
        View root = add.getWindow().getDecorView();
        assertEquals("PD001", text(root, R.id.rr_11));
        addLine(root, () -> add.findViewById(R.id.qcd_Button01).performClick());
        assertTrue(add.isFinishing());
        assertEquals("wmsadmin,pd1,part2,loc5,BX9,3", params("addCheck"));
    }

    @Test
    public void unknownSheetListsNothingAndNothingIsAddedBeforeAList() {
        server.answers("{" + LIST + "}");
        CheckActivity list = start(CheckActivity.class, new Intent());
        // Adding before a list is loaded is refused and opens no dialog.
        click(list, R.id.check_add);
        assertEquals("请先查询数据", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(list));
        ((EditText) list.findViewById(R.id.check_no)).setText("PD404");
        // PD404 matches no "when", so the status-false note is toasted and the list stays empty.
        click(list, R.id.check_button);
        waitForToast("盘点单不存在");
        assertEquals(0, rows(list, R.id.contentListViewLeft));
    }

    @Test
    public void countNeedsAQuantityOfZeroOrMoreAndAKnownLocation() {
        // Location A-01 resolves to loc1 and any other is refused; checkp is always refused, to
        // show that a refused submit keeps the dialog open.
        server.answers("{" + LIST + "," + old("selCheckConfirm", "wmsadmin,A-01", "{\"status\":true,\"tmPartId\":\"loc1\"}",
                null, "{\"status\":false,\"note\":\"库位不存在\"}")
                + "," + old("checkp", null, "{\"status\":false,\"note\":\"盘点单已关闭\"}") + "}");
        CheckActivity list = listed();
        tapTwice(list, 1);
        View detail = dialog(list);
        assertEquals("P200", text(detail, R.id.rr_11));
        View confirm = detail.findViewById(R.id.qcd_Button01);
        // The count checks run before any request: empty, then negative. A count of 0 is accepted
        // here, unlike in the add dialog.
        type(detail, R.id.rr_32, "");
        confirm.performClick();
        assertEquals("实盘数量必填!", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.rr_32, "-1");
        confirm.performClick();
        assertEquals("实盘数量必须大于等于0!", ShadowToast.getTextOfLatestToast());
        assertNull(params("selCheckConfirm"));

        type(detail, R.id.rr_32, "0");
        type(detail, R.id.rr_42, "Z-99");
        confirm.performClick();
        // An unknown location stops the count before checkp is sent.
        waitForToast("库位不存在");
        assertNull(params("checkp"));

        type(detail, R.id.rr_42, "A-01");
        confirm.performClick();
        waitForToast("盘点单已关闭");
        assertEquals("wmsadmin,pd1,pp2,P200,A-01,loc1,BX1,0", params("checkp"));
        assertTrue(dialog(list) != null);
    }

    @Test
    public void countRefusesADecimalQuantity() {
        server.answers("{" + LIST + "}");
        CheckActivity list = listed();
        tapTwice(list, 0);
        View detail = dialog(list);
        type(detail, R.id.rr_32, "1.5");
        detail.findViewById(R.id.qcd_Button01).performClick();
        assertEquals("实盘数量必须为整数!", ShadowToast.getTextOfLatestToast());
        assertNull(params("selCheckConfirm"));
    }

    @Test
    public void addedLineIsNotSubmittedOnceItsQuantityIsChangedToZero() {
        server.answers("{" + LIST + "," + ADD + "}");
        CheckActivity list = listed();
        click(list, R.id.check_add);
        View add = dialog(list);
        type(add, R.id.rr_12, "BX9");
        type(add, R.id.rr_31, "B-01");
        type(add, R.id.rr_42, "3");
        add.findViewById(R.id.qcd_Button01).performClick();
        waitFor(() -> text(add, R.id.rr_32).equals("B区一号") && text(add, R.id.rr_211).equals("P200"));
        type(add, R.id.rr_42, "0");
        add.findViewById(R.id.qcd_Button01).performClick();
        assertEquals("请先输入箱号,零件号,库位号,实盘数量", ShadowToast.getTextOfLatestToast());
        // The second confirm looks the location up again but never submits, as the missing
        // addCheck request shows.
        waitFor(() -> server.requests("/pda/lookup/pda/json-lookup-selCheckSelectS.html").size() == 2);
        assertNull(params("addCheck"));
    }

    @Test
    public void addedLineNeedsAQuantityAboveZeroAndTakesATypedPartForAnUnknownBox() {
        // Box lookup fails with an empty note, so the typed part P300 is looked up instead and
        // resolves to part3. Every location is refused.
        server.answers("{" + LIST + "," + old("PdPackageNo", null, "{\"status\":false,\"note\":\"\"}")
                + "," + old("selCheckSelect", "wmsadmin,P300", "{\"status\":true,\"nameC\":\"弹簧\",\"tmPartId\":\"part3\"}")
                + "," + old("selCheckSelectS", null, "{\"status\":false,\"note\":\"库位不存在\"}") + "}");
        CheckActivity list = listed();
        click(list, R.id.check_add);
        View add = dialog(list);
        View confirm = add.findViewById(R.id.qcd_Button01);
        type(add, R.id.rr_12, "BX0");
        type(add, R.id.rr_21, "P300");
        type(add, R.id.rr_31, "Z-99");
        type(add, R.id.rr_42, "0");
        confirm.performClick();
        // A count of 0 is refused, yet the part and location lookups still run, as the waits below
        // show.
        assertTrue(ShadowToast.showedToast("实盘数量必须大于0!"));
        waitFor(() -> text(add, R.id.rr_22).equals("弹簧"));
        waitForToast("库位不存在");
        // An unknown box keeps the typed-part field visible.
        assertEquals(View.VISIBLE, add.findViewById(R.id.rr_21).getVisibility());
        assertEquals("wmsadmin,P300", params("selCheckSelect"));

        type(add, R.id.rr_42, "2");
        confirm.performClick();
        // With the location unresolved, a valid count of 2 still gets the missing-fields toast,
        // and addCheck is never sent.
        assertEquals("请先输入箱号,零件号,库位号,实盘数量", ShadowToast.getTextOfLatestToast());
        waitForToast("库位不存在");
        assertNull(params("addCheck"));
    }
}
