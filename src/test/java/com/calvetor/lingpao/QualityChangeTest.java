/*
 * Tests the quality-status change flow: scanning part P100 loads its stock rows, tapping a row
 * opens a change form (or the detail screen is started with a row's JSON), and submitting sends
 * the user, stock-detail id, quantity, status value and reason number. Each test sets the server's
 * answers through answers(), drives the screens with helpers from ReceivingTest, StockTest and
 * StockFreezeTest, waits for the asynchronous replies, then checks toasts and the recorded request
 * params. Static flags on the activity and fragment are reset before every test.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static com.calvetor.lingpao.StockFreezeTest.choose;
import static com.calvetor.lingpao.StockTest.PDA;
import static com.calvetor.lingpao.StockTest.post;
import static com.calvetor.lingpao.StockTest.scan;
import static com.calvetor.lingpao.StockTest.tap;
import static com.calvetor.lingpao.StockTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.calvetor.lingpao.fragment.QualityChangeFragment;
import com.calvetor.lingpao.view.QualityChangeActivity;
import com.calvetor.lingpao.view.QualityChangeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Quality-status change: the stock of a part by status; a row's dialog (or its activity twin) changes status, reason and quantity. */
public class QualityChangeTest extends WmsTest {

    /**
     * One stock record of P100 holding 10 pieces with qualityStatus 1; it serves both as the list
     * answer and as the "data" extra of the detail screen, so SD1 and 10 are what the form shows
     * and what the quantity check compares against.
     */
    private static final String ROW = "{\"status\":true,\"note\":\"\",\"stockDetailId\":\"SD1\",\"inboundLoc\":\"A01-1\","
            + "\"packageNo\":\"BOX1\",\"partNo\":\"P100\",\"partName\":\"螺栓\",\"posNo\":\"A01\",\"qty\":\"10\","
            + "\"qualityStatus\":\"1\",\"statusName\":\"合格\",\"supplNo\":\"S9\",\"supplName\":\"宏发\"}";

    /** Statuses 合格 (1), 待检 (2), 不合格 (3); each status its own reasons; the stock of P100; the submit answer. */
    private static String answers(String submit) {
        // The reason entry that has "when" answers only params "3"; the entry without it answers
        // every other status with Q0. The first reason in the spinner therefore tells which
        // status's reasons last arrived.
        return "{" + post("selQualityStatus", "{\"body\":[{\"name\":\"合格\",\"value\":\"1\"},{\"name\":\"待检\",\"value\":\"2\"},"
                        + "{\"name\":\"不合格\",\"value\":\"3\"}]}") + ","
                + post("selQualityChangeReason", "{\"when\":{\"params\":\"3\"},\"body\":[{\"reasonNo\":\"Q1\",\"reasonName\":\"来料不良\"},"
                        + "{\"reasonNo\":\"Q2\",\"reasonName\":\"过期\"}]},{\"body\":[{\"reasonNo\":\"Q0\",\"reasonName\":\"复检合格\"}]}") + ","
                + post("selQualityChange", "{\"when\":{\"params\":\"wmsadmin,P100,1\"},\"body\":[" + ROW + "]}") + ","
                + post("qualityChange", submit) + "}";
    }

    /**
     * Success answer; its note is the toast text the tests wait for.
     */
    private static final String DONE = "{\"body\":[{\"status\":true,\"note\":\"变更成功\"}]}";

    /**
     * Static fields keep their values from one test to the next, so each test starts from isDO
     * true and both is_click flags false; the refusal test asserts isDO is false afterwards, so
     * without this reset the outcome would depend on test order.
     */
    @Before
    public void noDialogOpen() {
        QualityChangeActivity.isDO = true;
        QualityChangeActivity.is_click = false;
        QualityChangeFragment.is_click = false;
    }

    private QualityChangeActivity listed() {
        QualityChangeActivity list = start(QualityChangeActivity.class, new Intent());
        // The scan waits until qc_state is shown, because the stock answer matches only the params
        // wmsadmin,P100,1, so the query must already carry status value 1.
        waitFor(() -> list.findViewById(R.id.qc_state).getVisibility() == View.VISIBLE);
        scan(list, "P100");
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 1);
        return list;
    }

    /**
     * Chooses 不合格 once the reasons of the first status (asked for at the start and again when the
     * statuses came) are in, then waits for the reasons of 不合格.
     */
    private void chooseUnqualified(View form) {
        Spinner reasons = form.findViewById(R.id.qcd_reason);
        waitFor(() -> reasonAsks() == 2);
        reasonsIn(reasons, "复检合格");
        // Position 2 is 不合格 (value 3) in the status order 合格, 待检, 不合格.
        choose(form, R.id.qcd_state, 2);
        // 来料不良 is the first reason of status 3, so after this the reason spinner holds Q1 and Q2.
        reasonsIn(reasons, "来料不良");
    }

    /**
     * Waits until the spinner's first reason is the given one and no reason was asked for in the last
     * 300 ms (the old API answers on threads of its own, and a spinner reports a selection late).
     */
    private void reasonsIn(Spinner reasons, String first) {
        // Index 0 is the time the request count last changed and index 1 is that count; an array
        // is used because the lambda can only capture effectively final locals. For example, if a
        // new request is seen at t=1000 ms, the wait cannot end before t=1300.
        long[] quietSince = {System.currentTimeMillis(), reasonAsks()};
        waitFor(() -> {
            if (reasonAsks() != quietSince[1]) {
                quietSince[0] = System.currentTimeMillis();
                quietSince[1] = reasonAsks();
            }
            return System.currentTimeMillis() - quietSince[0] > 300 && reasons.getCount() > 0
                    && first.equals(reasons.getItemAtPosition(0));
        });
    }

    private int reasonAsks() {
        // Counts every reason request recorded so far, from both the screen start and each status
        // change.
        return server.requests(PDA + "selQualityChangeReason.html").size();
    }

    /**
     * The quantity field is prefilled with the row's qty and is overwritten before the confirm
     * button is clicked.
     */
    private static void submit(View form, String qty) {
        ((EditText) form.findViewById(R.id.qcd_TextView30)).setText(qty);
        form.findViewById(R.id.qcd_Button01).performClick();
    }

    private String sent() {
        // Reads the first change request only; each test has at most one submit that passes the
        // form checks, and rejected submits send nothing.
        return server.requests(PDA + "qualityChange.html").get(0).values.get("params");
    }

    private View dialog(QualityChangeActivity list) {
        tap(list, 0);
        tap(list, 0);
        // Returns the view of the fragment tagged "dialog" that the row taps open.
        return ((DialogFragment) list.getFragmentManager().findFragmentByTag("dialog")).getView();
    }

    @Test
    public void scannedPartListsItsStockAndARowChangesStatus() {
        server.answers(answers(DONE));
        QualityChangeActivity list = listed();
        assertEquals("质量状态变更", title(list));
        assertEquals("A01-1", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("P100螺栓", cell(list, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("合格", cell(list, R.id.contentListViewRight, 0, R.id.tv_item3));
        // The stock query joins user, scanned part and status value with commas.
        assertEquals("wmsadmin,P100,1", server.requests(PDA + "selQualityChange.html").get(0).values.get("params"));

        View form = dialog(list);
        assertEquals("SD1", text(form, R.id.qcd_TextView00));
        assertEquals("10", text(form, R.id.qcd_TextView30));
        chooseUnqualified(form);
        // Position 1 of status 3's reasons is Q2 (过期).
        choose(form, R.id.qcd_reason, 1);
        submit(form, "4");
        waitForToast("变更成功");
        // Params order is user, stockDetailId, quantity, new status value and reason number.
        assertEquals("wmsadmin,SD1,4,3,Q2", sent());
        assertTrue(QualityChangeActivity.isDO);
        // After a successful change the dialog fragment is removed.
        assertNull(list.getFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void changeChecksQuantityAndStatusAndShowsARefusal() {
        server.answers(answers("{\"body\":[{\"status\":false,\"note\":\"库存已冻结\"}]}"));
        View form = dialog(listed());
        // Waiting for all three statuses leaves the row's own status 合格 selected, so the first
        // submit hits the same-status check.
        waitFor(() -> ((Spinner) form.findViewById(R.id.qcd_state)).getCount() == 3);
        submit(form, "4");
        assertEquals("变更状态不能与原质量状态相同!", ShadowToast.getTextOfLatestToast());
        chooseUnqualified(form);
        // An empty quantity gets the same message as 0 does in the detail-screen test.
        submit(form, "");
        assertEquals("变更数量必须大于0", ShadowToast.getTextOfLatestToast());
        // 11 is more than the row's quantity of 10.
        submit(form, "11");
        assertEquals("变更数量必须小于等于界面中的数量", ShadowToast.getTextOfLatestToast());
        // None of the three rejected submits reached the server.
        assertTrue(server.requests(PDA + "qualityChange.html").isEmpty());

        // 10 equals the row's quantity and passes; the server's refusal note is then shown as a
        // toast and isDO ends false.
        submit(form, "10");
        waitForToast("库存已冻结");
        assertEquals("wmsadmin,SD1,10,3,Q1", sent());
        assertFalse(QualityChangeActivity.isDO);
    }

    @Test
    public void changeScreenStartedWithARecordSubmitsIt() {
        server.answers(answers(DONE));
        // The detail screen is filled from the "data" extra alone, without a stock query.
        QualityChangeDetailActivity screen = start(QualityChangeDetailActivity.class, new Intent().putExtra("data", ROW));
        View form = screen.getWindow().getDecorView();
        assertEquals("BOX1", text(form, R.id.qcd_TextView01));
        assertEquals("质量状态变更详情", shadowOf(screen).getOptionsMenu().getItem(0).getTitle().toString());
        chooseUnqualified(form);
        submit(form, "0");
        assertEquals("变更数量必须大于0", ShadowToast.getTextOfLatestToast());
        submit(form, "6");
        waitForToast("变更成功");
        assertEquals("wmsadmin,SD1,6,3,Q1", sent());
        // A successful change finishes this screen, where the list flow only closes its dialog.
        assertTrue(screen.isFinishing());
    }
}
