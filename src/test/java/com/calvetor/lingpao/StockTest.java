/*
 * Exercises the stock query screen and its detail screen against a scripted server. Each test
 * registers answers keyed by "POST path", and an answer with a "when" block is given only when the
 * request's values match it. The test then fills the location by scan or typing, presses the query
 * button and waits for rows before checking cells of the left and right columns and the params the
 * server received. The scan, tap and title helpers drive a screen and then idle Robolectric's main
 * looper so that posted work has run before the next assertion.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.view.StockActivity;
import com.calvetor.lingpao.view.StockDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.lanletix.scan.ScanThread;

/** Stock query (old form API): by location and part in the two columns; a row opens its detail. */
public class StockTest extends WmsTest {

    /**
     * Prefix of every lookup path, and post appends the action and ".html" to it.
     */
    static final String PDA = "/pda/lookup/pda/json-lookup-";

    /**
     * One stock row; its id S1 is what the detail request must carry, and its part number, name,
     * location and quantities feed the cells asserted below.
     */
    static final String STOCK = "{\"tmWhmStockId\":\"S1\",\"partNo\":\"P100\",\"partName\":\"螺栓\",\"posNo\":\"A01\","
            + "\"curQty\":\"20\",\"preAllocateQty\":\"3\",\"qualityQty\":\"1\",\"holdQty\":\"2\"}";

    /**
     * Builds one JSON member, not a whole object: post("stock", X) gives "POST
     * /pda/lookup/pda/json-lookup-stock.html":[X], and callers join members with commas inside
     * braces.
     */
    static String post(String action, String answers) {
        return "\"POST " + PDA + action + ".html\":[" + answers + "]";
    }

    /** Presses the PDA's scan key with the code in front of the scanner. */
    static void scan(Activity screen, String code) {
        // The code is queued before the F1 key event so that the screen finds it while handling
        // the key.
        ScanThread.putCode(code);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the left column (the first tap selects it, the second opens it). */
    static void tap(Activity screen, int position) {
        ListView view = screen.findViewById(R.id.contentListViewLeft);
        // The adapter's own view for the position is passed as the clicked view, so the click
        // listener gets a real row.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(Activity screen) {
        // The title lives in the action bar's custom view, not in the activity layout.
        return ((TextView) screen.getActionBar().getCustomView().findViewById(R.id.actionbar_title)).getText().toString();
    }

    @Test
    public void locationAndPartListTheStockAndARowOpensItsDetail() {
        // Params join user, location and part with commas, so only "wmsadmin,A01,P100" matches;
        // the detail answer matches only S1, the id taken from the stock row.
        server.answers("{" + post("stock", "{\"when\":{\"params\":\"wmsadmin,A01,P100\"},\"body\":[" + STOCK + "]}") + ","
                + post("stockdetail", "{\"when\":{\"params\":\"S1\"},\"body\":[{\"stockDetailId\":\"D1\",\"supplNo\":\"S9\","
                        + "\"supplName\":\"宏发\",\"packageNo\":\"BOX7\",\"inboundLoc\":\"A01-1\",\"qty\":\"20\"}]}") + "}");
        StockActivity stock = start(StockActivity.class, new Intent());
        assertEquals("库存查询", title(stock));
        // Focus decides which field the scanned code lands in, and the location field is then
        // asserted to hold A01.
        stock.findViewById(R.id.stock_posNo).requestFocus();
        scan(stock, "A01");
        ((EditText) stock.findViewById(R.id.stock_partNo)).setText("P100");
        stock.findViewById(R.id.stock_Button01).performClick();
        // The query finishes off the main thread, so waitFor polls until the single row appears.
        waitFor(() -> rows(stock, R.id.contentListViewLeft) == 1);

        assertEquals("A01", text(stock, R.id.stock_posNo));
        // The left column joins part number and name with a hyphen.
        assertEquals("P100-螺栓", cell(stock, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("20", cell(stock, R.id.contentListViewRight, 0, R.id.tv_item8));
        assertEquals("2", cell(stock, R.id.contentListViewRight, 0, R.id.tv_item4));
        assertEquals("A01", cell(stock, R.id.contentListViewRight, 0, R.id.tv_item6));
        assertEquals("wmsadmin,A01,P100", server.requests(PDA + "stock.html").get(0).values.get("params"));

        // The first tap only selects the row and starts nothing; the second tap on the same row
        // opens the detail.
        tap(stock, 0);
        assertNull(shadowOf(stock).getNextStartedActivity());
        tap(stock, 0);
        Intent opened = shadowOf(stock).getNextStartedActivity();
        assertEquals(StockDetailActivity.class.getName(), opened.getComponent().getClassName());

        // Robolectric records the intent without starting it, so the detail screen is built from
        // the captured intent.
        StockDetailActivity detail = start(StockDetailActivity.class, opened);
        waitFor(() -> rows(detail, R.id.contentListViewLeft) == 1);
        assertEquals("库存查询明细", title(detail));
        assertEquals("S9-宏发", cell(detail, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("A01-1", cell(detail, R.id.contentListViewRight, 0, R.id.tv_item8));
        assertEquals("BOX7", cell(detail, R.id.contentListViewRight, 0, R.id.tv_item2));
        assertEquals("S1", server.requests(PDA + "stockdetail.html").get(0).values.get("params"));
    }

    @Test
    public void queryWhileOneIsUnderwayIsRefusedAndNoStockClearsTheList() {
        // An empty part leaves a trailing comma in the params; the second answer has no "when" and
        // so serves any other query with a null id and a note.
        server.answers("{" + post("stock", "{\"when\":{\"params\":\"wmsadmin,A01,\"},\"body\":[" + STOCK + "]},"
                + "{\"body\":[{\"tmWhmStockId\":null,\"note\":\"没有库存\"}]}") + "}");
        StockActivity stock = start(StockActivity.class, new Intent());
        ((EditText) stock.findViewById(R.id.stock_posNo)).setText("A01");
        stock.findViewById(R.id.stock_Button01).performClick();
        // A second press while the first query is still running is refused with a toast, and the
        // server sees one request.
        stock.findViewById(R.id.stock_Button01).performClick();
        assertEquals("操作频繁!请稍后重试!", ShadowToast.getTextOfLatestToast());
        waitFor(() -> rows(stock, R.id.contentListViewLeft) == 1);
        assertEquals(1, server.requests(PDA + "stock.html").size());

        ((EditText) stock.findViewById(R.id.stock_posNo)).setText("B02");
        // B02 falls through to the catch-all answer, whose note is shown while the list is
        // emptied.
        stock.findViewById(R.id.stock_Button01).performClick();
        waitForToast("没有库存");
        assertEquals(0, rows(stock, R.id.contentListViewLeft));
    }

    @Test
    public void serverErrorAndEmptyDetailShowTheirNotes() {
        StockActivity stock = start(StockActivity.class, new Intent());
        // No answers are registered here, and the query ends in the generic error toast; with both
        // fields empty the params are "wmsadmin,,".
        stock.findViewById(R.id.stock_Button01).performClick();
        waitForToast("未知错误!请联系开发人员!");
        assertEquals("wmsadmin,,", server.requests(PDA + "stock.html").get(0).values.get("params"));

        // The detail id is the string "null", and only its note is shown with no rows; the screen
        // is started directly with the stock id under "data".
        server.answers("{" + post("stockdetail", "{\"body\":[{\"stockDetailId\":\"null\",\"note\":\"没有明细\"}]}") + "}");
        StockDetailActivity detail = start(StockDetailActivity.class, new Intent().putExtra("data", "S1"));
        waitForToast("没有明细");
        assertEquals(0, rows(detail, R.id.contentListViewLeft));
    }
}
