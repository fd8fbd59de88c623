/*
 * Tests freezing and unfreezing stock against canned old-API answers. A list screen loads reasons
 * into a spinner and queries rows by part and location. It then either opens a row's dialog to
 * submit one quantity or submits every listed row at once. The detail activities take a row in the
 * data extra and submit the same way. Every submit goes to hold. Its params read user,
 * stockDetailId, 0 to freeze or 1 to unfreeze, 1 for one row or 0 for the whole list, then
 * quantity and reason number, with whole-list entries joined by semicolons.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static com.calvetor.lingpao.StockTest.PDA;
import static com.calvetor.lingpao.StockTest.post;
import static com.calvetor.lingpao.StockTest.tap;
import static com.calvetor.lingpao.StockTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.calvetor.lingpao.fragment.StockFreezeDetailFragment;
import com.calvetor.lingpao.fragment.StockUnFreezeDetailFragment;
import com.calvetor.lingpao.view.StockFreezeActivity;
import com.calvetor.lingpao.view.StockFreezeDetailActivity;
import com.calvetor.lingpao.view.StockUnFreezeActivity;
import com.calvetor.lingpao.view.StockUnFreezeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Stock freeze and unfreeze: the stock list, a row's dialog (or its activity twin) and the whole-list submit. */
public class StockFreezeTest extends WmsTest {

    /**
     * One stock row with the given id and box; qty 10, holdQty 2 and preAllocateQty 3 are the
     * values the quantity checks are tested against.
     */
    static String row(String id, String box) {
        return "{\"status\":true,\"note\":\"\",\"stockDetailId\":\"" + id + "\",\"inboundLoc\":\"A01-1\",\"packageNo\":\"" + box + "\","
                + "\"partNo\":\"P100\",\"partName\":\"螺栓\",\"qty\":\"10\",\"holdQty\":\"2\",\"preAllocateQty\":\"3\","
                + "\"qualityStatus\":\"合格\",\"statusName\":\"在库\",\"storageNo\":\"RK1\",\"supplNo\":\"S9\",\"supplName\":\"宏发\"}";
    }

    /**
     * Two reasons; spinner position 0 is R1 and position 1 is R2, the number that ends each
     * submit.
     */
    private static final String REASONS = "{\"body\":[{\"status\":true,\"reasonNo\":\"R1\",\"reasonName\":\"质量问题\"},"
            + "{\"status\":true,\"reasonNo\":\"R2\",\"reasonName\":\"盘点差异\"}]}";

    /** The reasons, the stock of P100 at A01 (two boxes; anything else is refused) and the submit answer. */
    private static String answers(String reasons, String list, String submit) {
        // The list answer returns both rows only when params are exactly P100,A01; any other query
        // gets status false with a note, which the screens toast.
        return "{" + post(reasons, REASONS) + ","
                + post(list, "{\"when\":{\"params\":\"P100,A01\"},\"body\":[" + row("SD1", "BOX1") + "," + row("SD2", "BOX2") + "]},"
                        + "{\"body\":[{\"status\":false,\"note\":\"没有冻结库存\"}]}") + ","
                + post("hold", submit) + "}";
    }

    private static final String DONE = "{\"body\":[{\"status\":true,\"note\":\"提交成功\"}]}";

    @Before
    public void noDialogOpen() {
        // The flags are static, so without this a value left by one test would carry into the
        // next.
        StockFreezeActivity.is_click = false;
        StockUnFreezeActivity.is_click = false;
        StockFreezeDetailFragment.is_click = false;
        StockUnFreezeDetailFragment.is_click = false;
    }

    private static <T extends Activity> T listed(Class<T> screen, String part, String location) {
        // Clearing old toasts first keeps the wait below from stopping at a toast shown by an
        // earlier screen.
        ShadowToast.reset();
        T list = start(screen, new Intent());
        // Both reasons must be loaded before the query is made.
        waitFor(() -> ((Spinner) list.findViewById(R.id.sfdd_state)).getCount() == 2);
        ((EditText) list.findViewById(R.id.sf_partNo)).setText(part);
        ((EditText) list.findViewById(R.id.sf_posNo)).setText(location);
        list.findViewById(R.id.sf_button).performClick();
        // Stops at the first rows or at any toast, so callers can also check a refused query.
        waitFor(() -> rows(list, R.id.contentListViewLeft) > 0 || ShadowToast.getTextOfLatestToast() != null);
        return list;
    }

    /** Chooses a spinner entry as a user would and lets its listener run. */
    static void choose(View root, int spinner, int position) {
        ((Spinner) root.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row twice and returns the dialog's view once its reasons have loaded. */
    private static View dialog(Activity list, int position) {
        tap(list, position);
        tap(list, position);
        // After the second tap a dialog fragment tagged dialog must exist, and its reason spinner
        // must hold both reasons before the form is used.
        DialogFragment dialog = (DialogFragment) list.getFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        waitFor(() -> ((Spinner) dialog.getView().findViewById(R.id.sfd_state)).getCount() == 2);
        return dialog.getView();
    }

    private static void submit(View form, String qty) {
        ((EditText) form.findViewById(R.id.sfd_TextView42)).setText(qty);
        form.findViewById(R.id.sfd_Button01).performClick();
    }

    private String sent() {
        // Params of the first hold request, the only one a test expects to reach the server.
        return server.requests(PDA + "hold.html").get(0).values.get("params");
    }

    @Test
    public void aRowIsFrozenWithTheChosenReasonFromItsDialog() {
        server.answers(answers("selHoldReaon", "holdSelStockDetail", DONE));
        StockFreezeActivity list = listed(StockFreezeActivity.class, "P100", "A01");
        assertEquals("库存冻结", title(list));
        assertEquals("A01-1", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("BOX2", cell(list, R.id.contentListViewRight, 1, R.id.tv_item2));
        assertEquals("RK1", cell(list, R.id.contentListViewRight, 0, R.id.tv_item4));
        assertEquals("P100,A01", server.requests(PDA + "holdSelStockDetail.html").get(0).values.get("params"));

        // Row 1 is SD2 in BOX2; choosing position 1 makes R2 the reason, so freezing 5 sends
        // wmsadmin,SD2,0,1,5,R2, and the list finishes.
        View form = dialog(list, 1);
        assertEquals("BOX2", text(form, R.id.sfd_TextView01));
        assertEquals("SD2", text(form, R.id.sfd_TextView30));
        choose(form, R.id.sfd_state, 1);
        submit(form, "5");
        waitForToast("提交成功");
        assertEquals("wmsadmin,SD2,0,1,5,R2", sent());
        assertTrue(list.isFinishing());
    }

    @Test
    public void theWholeListIsFrozenWhenLocationAndPartWereGiven() {
        server.answers(answers("selHoldReaon", "holdSelStockDetail", DONE));
        StockFreezeActivity list = listed(StockFreezeActivity.class, "P100", "A01");
        // The whole-list area is shown after a query with both part and location; its submit
        // covers both rows with no quantity and uses R2 from the list's own spinner.
        assertEquals(View.VISIBLE, list.findViewById(R.id.li_layout).getVisibility());
        choose(list.getWindow().getDecorView(), R.id.sfdd_state, 1);
        list.findViewById(R.id.sf_button_z).performClick();
        waitForToast("提交成功");
        assertEquals("wmsadmin,SD1,0,0,,R2;wmsadmin,SD2,0,0,,R2", sent());
        assertTrue(list.isFinishing());
    }

    @Test
    public void freezeChecksTheListTheQuantityAndShowsRefusals() {
        server.answers(answers("selHoldReaon", "holdSelStockDetail", "{\"body\":[{\"status\":false,\"note\":\"库存已锁定\"}]}"));
        StockFreezeActivity list = start(StockFreezeActivity.class, new Intent());
        // A whole-list submit before any query is refused on the device.
        list.findViewById(R.id.sf_button_z).performClick();
        assertEquals("请先查询数据", ShadowToast.getTextOfLatestToast());

        list = listed(StockFreezeActivity.class, "P200", "");
        // A query without a location hides the whole-list area and, not matching P100,A01, is
        // refused with the note.
        assertEquals(View.GONE, list.findViewById(R.id.li_layout).getVisibility());
        waitForToast("没有冻结库存");

        list = listed(StockFreezeActivity.class, "P100", "A01");
        View form = dialog(list, 0);
        submit(form, "");
        assertEquals("请输入冻结数量", ShadowToast.getTextOfLatestToast());
        // With qty 10, holdQty 2 and preAllocateQty 3, 6 is refused and 5 goes through, to meet
        // the refusal answer; nothing is sent before that.
        submit(form, "6");
        assertEquals("冻结数量必须大于零,小于可用数量!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(PDA + "hold.html").isEmpty());
        submit(form, "5");
        waitForToast("库存已锁定");
        assertFalse(list.isFinishing());
    }

    @Test
    public void freezeScreenStartedWithARecordSubmitsIt() {
        server.answers(answers("selHoldReaon", "holdSelStockDetail", DONE));
        // The detail activity takes the row as its data extra and submits with single-row flag 1
        // and the default reason R1.
        StockFreezeDetailActivity screen = start(StockFreezeDetailActivity.class, new Intent().putExtra("data", row("SD1", "BOX1")));
        waitFor(() -> ((Spinner) screen.findViewById(R.id.sfd_state)).getCount() == 2);
        assertEquals("BOX1", text(screen, R.id.sfd_TextView01));
        assertEquals("库存冻结明细", shadowOf(screen).getOptionsMenu().getItem(0).getTitle().toString());
        View form = screen.getWindow().getDecorView();
        submit(form, "6");
        assertEquals("冻结数量必须大于零,小于可用数量!", ShadowToast.getTextOfLatestToast());
        submit(form, "4");
        waitForToast("提交成功");
        assertEquals("wmsadmin,SD1,0,1,4,R1", sent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void freezeScreenWithoutReasonsSendsNothing() {
        // With the reasons refused, a submit stops at the missing reason and sends nothing.
        server.answers("{" + post("selHoldReaon", "{\"body\":[{\"status\":false,\"note\":\"没有冻结原因\"}]}") + "," + post("hold", DONE) + "}");
        StockFreezeDetailActivity screen = start(StockFreezeDetailActivity.class, new Intent().putExtra("data", row("SD1", "BOX1")));
        waitForToast("没有冻结原因");
        submit(screen.getWindow().getDecorView(), "4");
        assertEquals("请选择冻结原因", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(PDA + "hold.html").isEmpty());
    }

    @Test
    public void aRowIsUnfrozenFromItsDialogAndTheWholeListAtOnce() {
        // Unfreeze uses the T-suffixed reason and list lookups but the same hold submit.
        server.answers(answers("selHoldReaonT", "holdSelStockDetailT", DONE));
        StockUnFreezeActivity list = listed(StockUnFreezeActivity.class, "P100", "A01");
        assertEquals("库存解冻", title(list));
        assertEquals("BOX1", cell(list, R.id.contentListViewRight, 0, R.id.tv_item1));
        // The unfreeze list joins partNo and partName with no separator.
        assertEquals("P100螺栓", cell(list, R.id.contentListViewRight, 0, R.id.tv_item2));
        assertEquals("P100,A01", server.requests(PDA + "holdSelStockDetailT.html").get(0).values.get("params"));

        View form = dialog(list, 0);
        // Against holdQty 2, 3 is refused and a blank is refused, while 2 passes with reason R2
        // and unfreeze flag 1.
        submit(form, "3");
        assertEquals("解冻数量必须大于零,小于冻结数量!", ShadowToast.getTextOfLatestToast());
        submit(form, "");
        assertEquals("请输入解冻数量", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.sfd_state, 1);
        submit(form, "2");
        waitForToast("提交成功");
        assertEquals("wmsadmin,SD1,1,1,2,R2", sent());
        assertTrue(list.isFinishing());

        // A fresh answer set and list screen for the whole-list unfreeze, which chooses no reason
        // and so sends R1.
        server.answers(answers("selHoldReaonT", "holdSelStockDetailT", DONE));
        StockUnFreezeActivity whole = listed(StockUnFreezeActivity.class, "P100", "A01");
        whole.findViewById(R.id.sf_button_z).performClick();
        waitFor(whole::isFinishing);
        assertEquals("wmsadmin,SD1,1,0,,R1;wmsadmin,SD2,1,0,,R1", sent());
    }

    @Test
    public void aDecimalQuantityIsRefusedInTheFreezeAndUnfreezeDialogs() {
        server.answers(answers("selHoldReaon", "holdSelStockDetail", DONE));
        // 1.5 is refused in both dialogs before any submit, each dialog with its own message.
        submit(dialog(listed(StockFreezeActivity.class, "P100", "A01"), 0), "1.5");
        assertEquals("请输入有效的冻结数量", ShadowToast.getTextOfLatestToast());
        server.answers(answers("selHoldReaonT", "holdSelStockDetailT", DONE));
        submit(dialog(listed(StockUnFreezeActivity.class, "P100", "A01"), 0), "1.5");
        assertEquals("解冻数量无效!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(PDA + "hold.html").isEmpty());
    }

    @Test
    public void unfreezeRefusesAWholeListWithoutRowsOrAFieldAndShowsRefusals() {
        server.answers(answers("selHoldReaonT", "holdSelStockDetailT", "{\"body\":[{\"status\":false,\"note\":\"未冻结\"}]}"));
        // P100 without a location matches no rows, so the query is refused and the whole-list area
        // hidden.
        StockUnFreezeActivity list = listed(StockUnFreezeActivity.class, "P100", "");
        waitForToast("没有冻结库存");
        assertEquals(View.GONE, list.findViewById(R.id.li_layout).getVisibility());
        list.findViewById(R.id.sf_button_z).performClick();
        assertEquals("请先查询数据", ShadowToast.getTextOfLatestToast());

        StockUnFreezeDetailActivity screen = start(StockUnFreezeDetailActivity.class, new Intent().putExtra("data", row("SD1", "BOX1")));
        waitFor(() -> ((Spinner) screen.findViewById(R.id.sfd_state)).getCount() == 2);
        assertEquals("库存解冻明细", shadowOf(screen).getOptionsMenu().getItem(0).getTitle().toString());
        View form = screen.getWindow().getDecorView();
        submit(form, "3");
        assertEquals("解冻数量必须大于零,小于冻结数量!", ShadowToast.getTextOfLatestToast());
        // 1 is within holdQty 2, so it is sent; the refusal note is toasted and the detail stays
        // open.
        submit(form, "1");
        waitForToast("未冻结");
        assertEquals("wmsadmin,SD1,1,1,1,R1", sent());
        assertFalse(screen.isFinishing());
    }
}
