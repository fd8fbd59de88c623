/*
 * Robolectric tests drive the stock-move screens against canned server answers and check both what
 * the screens show and the exact `params` string each request carries. `listed()` searches part
 * P100 and waits for two stock rows. The whole-move tests pick one of those rows and open the move
 * dialog. `detailOpened()` goes one level deeper, opening a row's detail screen and its part-move
 * dialog. The last two tests start the single-form screens directly with a row's JSON in the
 * intent. The static helpers idle the main looper after each UI action, so posted work and dialog
 * transactions have run before any assertion.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.calvetor.lingpao.view.StockMoveActivity;
import com.calvetor.lingpao.view.StockMoveDetailActivity;
import com.calvetor.lingpao.view.StockMoveDetailDoneActivity;
import com.calvetor.lingpao.view.StockMoveWholeDoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Stock move (old form API): list, whole move, detail list with part move, and the two twin screens. */
public class StockMoveTest extends WmsTest {

    /**
     * Request path prefix; appending an action and ".html" gives the path under which
     * `server.requests` records calls, e.g. `PDA + "stockMove.html"`.
     */
    static final String PDA = "/pda/lookup/pda/json-lookup-";

    /**
     * One stock row. It is the first item of the selStockMove answer and also the "data" extra of
     * the whole-move screen, so S1, P100, A-01 and the quantity 30 asserted later all come from
     * here.
     */
    private static final String STOCK_ROW = """
            {"status":true,"note":"","tmWhmStockId":"S1","pNo":"P100","gNo":"A-01","curQty":"30",
             "preAllocateQty":"0","qualityQty":"30","holdQty":"0","nameC":"一号库"}""";
    /**
     * One detail row. It is the selStockMoveDetail answer for S1 and the "data" extra of the
     * part-move screen; its qty 20 bounds the part-move quantity, and D1 is the id sent with a
     * part move.
     */
    private static final String DETAIL_ROW = """
            {"status":true,"note":"","inboundLoc":"A-01","packageNo":"TP1","qty":"20","no":"W1","nameC":"一号库",
             "name":"螺栓","preAllocateQty":"0","holdQty":"0","tmWhmStockDetailId":"D1"}""";

    /**
     * The two `%s` slots are filled by STOCK_ROW and DETAIL_ROW in that order. An entry with a
     * "when" answers only matching params; the entry without one answers everything else, which
     * gives the refusal notes the tests expect for P999 and Z-99. A move's params are
     * comma-joined: user, 0 with a stock id or 1 with a detail id, quantity, target, remark. For
     * example, "wmsadmin,0,S1,30,B-09,调整" is the whole of S1's 30 moved to B-09 with a remark.
     */
    private static final String ANSWERS = """
            {"POST /pda/lookup/pda/json-lookup-selStockMove.html":[
               {"when":{"params":"wmsadmin,,P100"},"body":[%s,
                 {"status":true,"tmWhmStockId":"S2","pNo":"P100","gNo":"A-02","curQty":"12","preAllocateQty":"2",
                  "qualityQty":"12","holdQty":"0","nameC":"一号库"}]},
               {"body":[{"status":false,"note":"无库存"}]}],
             "POST /pda/lookup/pda/json-lookup-selStockMoveDetail.html":[{"when":{"params":"S1"},"body":[%s]}],
             "POST /pda/lookup/pda/json-lookup-stockMove.html":[
               {"when":{"params":"wmsadmin,0,S1,30,B-09,调整"},"body":[{"status":true,"note":"移库成功"}]},
               {"when":{"params":"wmsadmin,1,D1,5,B-09,"},"body":[{"status":true,"note":"移库成功"}]},
               {"when":{"params":"wmsadmin,0,S1,30,B-09,"},"body":[{"status":true,"note":"移库成功"}]},
               {"body":[{"status":false,"note":"目标库位不存在"}]}]}""".formatted(STOCK_ROW, DETAIL_ROW);

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // `setup()` takes the activity through create, start and resume, so views and any load
        // started there exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs the handlers, toasts and fragment transactions that the
        // click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(Activity screen, int list) {
        // Counts adapter items rather than laid-out children, so the answer does not depend on
        // layout having run.
        return ((ListView) screen.findViewById(list)).getAdapter().getCount();
    }

    /** The text of view id in row of the list (as its adapter draws it). */
    static String cell(Activity screen, int list, int row, int id) {
        ListView view = screen.findViewById(list);
        // Passing `null` as the convert view makes the adapter build a fresh row, which reflects
        // the current data and selection.
        return text(view.getAdapter().getView(row, null, view), id);
    }

    /** Taps a row of the list as it is drawn now (the screens read the row's highlight tag). */
    static void tapRow(Activity screen, int list, int row) {
        ListView view = screen.findViewById(list);
        // Because the row is drawn fresh on each call, a second tap on the same row sees the state
        // left by the first; this is what `detailOpened` relies on. Position and id are both
        // `row`.
        view.performItemClick(view.getAdapter().getView(row, null, view), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs action and returns the toast that it leads to. */
    static String toastAfter(Runnable action) {
        // Clears earlier toasts so the wait below can only be satisfied by one this action causes;
        // the wait is needed because the answer arrives off the main thread.
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static DialogFragment dialog(Activity screen) {
        // Idles first so a pending show or dismiss has committed; the result is null when no
        // fragment has the tag "dialog", which is how the tests check a dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog");
    }

    /** The title that the screen puts in its action bar. */
    static String title(Activity screen) {
        return text(screen.getActionBar().getCustomView(), R.id.actionbar_title);
    }

    private StockMoveActivity listed() {
        // Answers are loaded before the screen starts. The part number P100 makes the search
        // params "wmsadmin,,P100", matching the first selStockMove entry, which returns rows S1
        // and S2.
        server.answers(ANSWERS);
        StockMoveActivity list = start(StockMoveActivity.class, new Intent());
        type(list.getWindow().getDecorView(), R.id.sm_partNo, "P100");
        click(list.getWindow().getDecorView(), R.id.sm_button);
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 2);
        return list;
    }

    @Test
    public void wholeMoveListsStockByPartAndMovesTheChosenRow() {
        StockMoveActivity list = listed();
        assertEquals("库存移动", title(list));
        assertEquals("wmsadmin,,P100", server.requests(PDA + "selStockMove.html").get(0).values.get("params"));
        // Row 1 is S2. The left list shows the part number and the right list the other columns,
        // each with its own adapter over the same rows.
        assertEquals("P100", cell(list, R.id.contentListViewLeft, 1, R.id.tv_item));
        assertEquals("A-02", cell(list, R.id.contentListViewRight, 1, R.id.tv_item1));
        assertEquals("12", cell(list, R.id.contentListViewRight, 1, R.id.tv_item2));

        // Tapping right-list row 0 selects S1; the move button then opens a dialog prefilled from
        // that row.
        tapRow(list, R.id.contentListViewRight, 0);
        click(list.getWindow().getDecorView(), R.id.sm_button_c);
        View form = dialog(list).getView();
        assertEquals("S1", text(form, R.id.qcd_TextView00));
        assertEquals("A-01", text(form, R.id.qcd_TextView02));
        assertEquals("30", text(form, R.id.qcd_TextView10));
        assertEquals("一号库", text(form, R.id.qcd_TextView21));
        type(form, R.id.qcd_TextView41, "B-09");
        type(form, R.id.qcd_TextView50, "调整");
        assertEquals("移库成功", toastAfter(() -> click(form, R.id.qcd_Button01)));
        // Whole stock of S1: flag 0, quantity 30 taken from curQty, typed target and remark.
        assertEquals("wmsadmin,0,S1,30,B-09,调整", server.requests(PDA + "stockMove.html").get(0).values.get("params"));
        assertNull(dialog(list));
    }

    @Test
    public void wholeMoveNeedsARowAndATargetAndKeepsTheDialogWhenRefused() {
        StockMoveActivity list = listed();
        View screen = list.getWindow().getDecorView();
        // Without a selected row the move button only toasts and opens no dialog.
        assertEquals("请先选择记录!", toastAfter(() -> click(screen, R.id.sm_button_c)));
        assertNull(dialog(list));

        // A selection made from the left list works as well; row 1 is S2.
        tapRow(list, R.id.contentListViewLeft, 1);
        click(screen, R.id.sm_button_c);
        View form = dialog(list).getView();
        // An empty target is refused on the device, so no stockMove request goes out (checked
        // next).
        assertEquals("请输入目标库位!", toastAfter(() -> click(form, R.id.qcd_Button01)));
        assertTrue(server.requests(PDA + "stockMove.html").isEmpty());
        type(form, R.id.qcd_TextView41, "Z-99");
        // Z-99 matches no "when", so the fallback refusal answers. The params show S2's quantity
        // 12 and an empty remark as a trailing comma.
        assertEquals("目标库位不存在", toastAfter(() -> click(form, R.id.qcd_Button01)));
        assertEquals("wmsadmin,0,S2,12,Z-99,", server.requests(PDA + "stockMove.html").get(0).values.get("params"));
        // A refused move leaves the dialog open; Button02 dismisses it.
        assertNotNull(dialog(list));
        click(form, R.id.qcd_Button02);
        assertNull(dialog(list));

        type(screen, R.id.sm_partNo, "P999");
        // P999 matches no selStockMove "when", so the status-false entry answers and its note is
        // toasted.
        assertEquals("无库存", toastAfter(() -> click(screen, R.id.sm_button)));
    }

    private StockMoveDetailActivity detailOpened() {
        StockMoveActivity list = listed();
        // Two taps on the same left row: the first selects it, the second starts the detail
        // screen.
        tapRow(list, R.id.contentListViewLeft, 0);
        tapRow(list, R.id.contentListViewLeft, 0);
        // Robolectric records the started intent instead of launching it, so the detail screen is
        // built by hand from that intent.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(StockMoveDetailActivity.class.getName(), opened.getComponent().getClassName());
        StockMoveDetailActivity detail = start(StockMoveDetailActivity.class, opened);
        waitFor(() -> rows(detail, R.id.contentListViewLeft) == 1);
        // The same two-tap pattern on the detail row opens the part-move dialog that the tests
        // then use.
        tapRow(detail, R.id.contentListViewRight, 0);
        tapRow(detail, R.id.contentListViewRight, 0);
        return detail;
    }

    @Test
    public void aSecondTapOnARowOpensItsDetailWhoseDialogMovesPartToATarget() {
        StockMoveDetailActivity detail = detailOpened();
        assertEquals("库存移动明细", title(detail));
        assertEquals("S1", server.requests(PDA + "selStockMoveDetail.html").get(0).values.get("params"));
        assertEquals("A-01", cell(detail, R.id.contentListViewLeft, 0, R.id.tv_item));
        // This cell joins the row's no and nameC with no separator: "W1" + "一号库".
        assertEquals("W1一号库", cell(detail, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("20", cell(detail, R.id.contentListViewRight, 0, R.id.tv_item4));

        View form = dialog(detail).getView();
        assertEquals("20", text(form, R.id.qcd_TextView02));
        assertEquals("D1", text(form, R.id.qcd_TextView22));
        type(form, R.id.qcd_TextView40, "5");
        type(form, R.id.qcd_TextView41, "B-09");
        assertEquals("移库成功", toastAfter(() -> click(form, R.id.qcd_Button01)));
        // Part move: flag 1, detail id D1, the typed 5, target B-09, empty remark.
        assertEquals("wmsadmin,1,D1,5,B-09,", server.requests(PDA + "stockMove.html").get(0).values.get("params"));
        assertNull(dialog(detail));
        assertTrue(StockMoveDetailActivity.isDo);
    }

    @Test
    public void partMoveChecksQuantityAndTargetAndKeepsTheDialogWhenRefused() {
        StockMoveDetailActivity detail = detailOpened();
        View form = dialog(detail).getView();
        // The checks run in order: empty quantity, quantity not above 0, quantity above the row's
        // 20, then empty target. 21 is refused, but 20 passes, so moving the full quantity is
        // allowed and the next refusal is the missing target.
        assertEquals("请输入移库数量", toastAfter(() -> click(form, R.id.qcd_Button01)));
        type(form, R.id.qcd_TextView40, "-1");
        assertEquals("移库数量必须大于0", toastAfter(() -> click(form, R.id.qcd_Button01)));
        type(form, R.id.qcd_TextView40, "21");
        assertEquals("移库数量必须小于原数量", toastAfter(() -> click(form, R.id.qcd_Button01)));
        type(form, R.id.qcd_TextView40, "20");
        assertEquals("请输入目标库位!", toastAfter(() -> click(form, R.id.qcd_Button01)));
        assertTrue(server.requests(PDA + "stockMove.html").isEmpty());

        type(form, R.id.qcd_TextView41, "Z-99");
        assertEquals("目标库位不存在", toastAfter(() -> click(form, R.id.qcd_Button01)));
        assertNotNull(dialog(detail));
        click(form, R.id.qcd_Button02);
        assertNull(dialog(detail));
        assertTrue(StockMoveDetailActivity.isDo);
    }

    @Test
    public void wholeMoveScreenStartedByIntentMovesTheWholeStockAndCloses() {
        server.answers(ANSWERS);
        // The "data" extra carries STOCK_ROW as JSON; the screen fills its form from it without a
        // list request.
        StockMoveWholeDoneActivity screen = start(StockMoveWholeDoneActivity.class, new Intent().putExtra("data", STOCK_ROW));
        View form = screen.getWindow().getDecorView();
        assertEquals("P100", text(form, R.id.qcd_TextView01));
        assertEquals("30", text(form, R.id.qcd_TextView10));
        assertEquals("请输入目标库位!", toastAfter(() -> click(form, R.id.qcd_Button01)));
        type(form, R.id.qcd_TextView41, "B-09");
        assertEquals("移库成功", toastAfter(() -> click(form, R.id.qcd_Button01)));
        // No remark was typed, so the params end with an empty field.
        assertEquals("wmsadmin,0,S1,30,B-09,", server.requests(PDA + "stockMove.html").get(0).values.get("params"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void partMoveScreenStartedByIntentRefusesZeroAndMovesThePart() {
        server.answers(ANSWERS);
        // "data" is DETAIL_ROW and "data1" is passed alongside it. A quantity of 0 is refused
        // before any request, then 5 is sent and the screen finishes.
        Intent start = new Intent().putExtra("data", DETAIL_ROW).putExtra("data1", "A-01");
        StockMoveDetailDoneActivity screen = start(StockMoveDetailDoneActivity.class, start);
        View form = screen.getWindow().getDecorView();
        assertEquals("TP1", text(form, R.id.qcd_TextView01));
        assertEquals("D1", text(form, R.id.qcd_TextView22));
        type(form, R.id.qcd_TextView40, "0");
        type(form, R.id.qcd_TextView41, "B-09");
        assertEquals("移库数量必须大于0", toastAfter(() -> click(form, R.id.qcd_Button01)));
        type(form, R.id.qcd_TextView40, "5");
        assertEquals("移库成功", toastAfter(() -> click(form, R.id.qcd_Button01)));
        assertEquals("wmsadmin,1,D1,5,B-09,", server.requests(PDA + "stockMove.html").get(0).values.get("params"));
        assertTrue(screen.isFinishing());
    }
}
