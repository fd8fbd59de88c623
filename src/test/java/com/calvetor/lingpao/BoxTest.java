/*
 * Tests the box merge and split of BoxActivity through the old form API, where each request sends
 * one comma-joined params value. A query by part number fills two linked lists of stock rows; rows
 * picked with tapRow then feed either a merge dialog (box_dialog) or a split form (box_out), which
 * replace the main panel box_main. The server map answers each part with fixed rows, each split
 * check with a minimum capacity, and each split only for exact params. Local checks on picks,
 * quantities and notes refuse with a toast before anything is sent, and success requeries the part
 * and returns to box_main.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ExternalInspectionTest.choose;
import static com.calvetor.lingpao.StockMoveTest.PDA;
import static com.calvetor.lingpao.StockMoveTest.cell;
import static com.calvetor.lingpao.StockMoveTest.click;
import static com.calvetor.lingpao.StockMoveTest.rows;
import static com.calvetor.lingpao.StockMoveTest.start;
import static com.calvetor.lingpao.StockMoveTest.tapRow;
import static com.calvetor.lingpao.StockMoveTest.title;
import static com.calvetor.lingpao.StockMoveTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.calvetor.lingpao.view.BoxActivity;

import org.junit.Test;

/** Box merge and split (old form API), as BoxActivity runs them. */
public class BoxTest extends WmsTest {

    /** A stock detail row as the query answers it (its number gives the day of its inbound date). */
    private static String row(String id, String part, String loc, String pack, String supplier, String allocated, String qty) {
        // Fills one stock row; the location name is the location prefixed with a fixed word, and
        // the inbound date ends in 0 followed by the id without its letter, so D3 gets day 03.
        return """
                {"status":true,"tmWhmStockDetailId":"%s","plantNo":"PL1","wareHouseNo":"W1","locNo":"%s","locName":"库位%s",
                 "partNo":"%s","partName":"螺栓","supplyNo":"%s","qualityStatus":"10","qualityStatusName":"合格",
                 "allocatQty":"%s","qty":"%s","packageNo":"%s","inlound":"2026-12-0%s"}"""
                .formatted(id, loc, loc, part, supplier, allocated, qty, pack, id.substring(1));
    }

    /**
     * P100 has three boxes of supplier S1 with nothing allocated (D1 holds 25, D2 5, D3 8); P200
     * mixes suppliers S1 and S9; P300's D7 has 2 allocated; P400 has D8 and D9. Unknown parts,
     * split checks other than D1 (capacity 10) and D3 (capacity 4), and splits whose params differ
     * from the two listed get the refusing fallback.
     */
    private static final String ANSWERS = """
            {"POST /pda/lookup/pda/json-lookup-assembleStock.html":[
               {"when":{"params":"wmsadmin,P100,"},"body":[%s,%s,%s]},
               {"when":{"params":"wmsadmin,P200,"},"body":[%s,%s]},
               {"when":{"params":"wmsadmin,P300,"},"body":[%s,%s]},
               {"when":{"params":"wmsadmin,P400,"},"body":[%s,%s]},
               {"body":[{"status":false,"note":"无库存明细"}]}],
             "POST /pda/lookup/pda/json-lookup-assembleStockSure.html":[{"body":[{"status":true,"note":"合箱成功"}]}],
             "POST /pda/lookup/pda/json-lookup-devannStockCheck.html":[
               {"when":{"params":"wmsadmin,D1"},"body":[{"status":true,"minCapacity":"10.0"}]},
               {"when":{"params":"wmsadmin,D3"},"body":[{"status":true,"minCapacity":"4.0"}]},
               {"body":[{"status":false,"note":"该箱不能拆箱"}]}],
             "POST /pda/lookup/pda/json-lookup-devannStockSure.html":[
               {"when":{"params":"wmsadmin,D1,10,2,拆分"},"body":[{"status":true,"note":"拆箱成功"}]},
               {"when":{"params":"wmsadmin,D3,4,2,"},"body":[{"status":true,"note":"拆箱成功"}]},
               {"body":[{"status":false,"note":"拆箱失败"}]}]}""".formatted(
            row("D1", "P100", "A1", "TP1", "S1", "0.0", "25.0"), row("D2", "P100", "A2", "TP2", "S1", "0", "5.0"),
            row("D3", "P100", "A3", "TP3", "S1", "0.0", "8.0"),
            row("D4", "P200", "A1", "TP4", "S1", "0.0", "5.0"), row("D5", "P200", "A1", "TP5", "S9", "0.0", "5.0"),
            row("D6", "P300", "A1", "TP6", "S1", "0.0", "5.0"), row("D7", "P300", "A1", "TP7", "S1", "2.0", "5.0"),
            row("D8", "P400", "A1", "TP8", "S1", "0.0", "5.0"), row("D9", "P400", "A1", "TP9", "S1", "0.0", "5.0"));

    /**
     * Set by listed or by a test before any helper below is used.
     */
    private BoxActivity screen;

    private View view() {
        // The shared helpers type and click take a View, so they get the window's root to find ids
        // in.
        return screen.getWindow().getDecorView();
    }

    private void query(String part) {
        // Counts earlier queries so that a requery of the same part is seen as a new request.
        int before = server.requests(PDA + "assembleStock.html").size();
        type(view(), R.id.abc_00, part);
        click(view(), R.id.stoc_Button01);
        // The query counts as done once its request has arrived and the progress bar is hidden
        // again.
        waitFor(() -> server.requests(PDA + "assembleStock.html").size() > before && !screen.findViewById(R.id.st_progressBar).isShown());
    }

    private void listed(String part) {
        server.answers(ANSWERS);
        screen = start(BoxActivity.class, new Intent());
        query(part);
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void mergeQueriesByPartMergesTheChosenBoxesIntoTheFirstPackage() {
        listed("P100");
        assertEquals("合箱拆箱", title(screen));
        assertEquals("wmsadmin,P100,", server.requests(PDA + "assembleStock.html").get(0).values.get("params"));
        // Each box of the part is one row, shared by the left and right lists.
        assertEquals(3, rows(screen, R.id.contentListViewLeft));
        assertEquals("W1", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("S1", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("25.0", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item6));

        // Left row 0 and right row 1 pick D1 and D2, so a pick in either list selects the same
        // row.
        tapRow(screen, R.id.contentListViewLeft, 0);
        tapRow(screen, R.id.contentListViewRight, 1);
        click(view(), R.id.stoc_Button02);
        assertTrue(shown(R.id.box_dialog));
        assertEquals("库位A1", ((Spinner) screen.findViewById(R.id.cb_1)).getSelectedItem());
        assertEquals("TP1", ((Spinner) screen.findViewById(R.id.cb_2)).getSelectedItem());
        // The merge dialog defaults to the location, package and inbound date of the first picked
        // row.
        assertEquals("2026-12-01", text(view(), R.id.cb_3));
        type(view(), R.id.reason, "合并");
        assertEquals("合箱成功", toastAfter(() -> click(view(), R.id.ex_sub)));
        // The target box with its inbound date, two empty fields and the reason comes first, then
        // one ";wmsadmin,<id>" per other picked box.
        assertEquals("wmsadmin,D1,2026-12-01,,,合并;wmsadmin,D2",
                server.requests(PDA + "assembleStockSure.html").get(0).values.get("params"));
        // A successful merge requeries the part and shows box_main again.
        waitFor(() -> server.requests(PDA + "assembleStock.html").size() == 2);
        assertTrue(shown(R.id.box_main));
        assertEquals(2, server.requests(PDA + "assembleStock.html").size());
    }

    @Test
    public void mergeOfRowsBelowTheTopComparesAndSendsThoseRows() {
        listed("P100");
        tapRow(screen, R.id.contentListViewLeft, 1);
        tapRow(screen, R.id.contentListViewRight, 2);
        click(view(), R.id.stoc_Button02);
        assertEquals("TP2", ((Spinner) screen.findViewById(R.id.cb_2)).getSelectedItem());
        assertEquals("合箱成功", toastAfter(() -> click(view(), R.id.ex_sub)));
        // With rows 1 and 2 picked, D2 becomes the target with its own date and D3 is the box
        // merged into it.
        assertEquals("wmsadmin,D2,2026-12-02,,,;wmsadmin,D3",
                server.requests(PDA + "assembleStockSure.html").get(0).values.get("params"));
    }

    @Test
    public void mergeIntoAChosenPackageSendsTheOtherPickedBoxes() {
        listed("P400");
        tapRow(screen, R.id.contentListViewLeft, 0);
        tapRow(screen, R.id.contentListViewLeft, 1);
        click(view(), R.id.stoc_Button02);
        // Picking package TP9 switches the target to D9, its date to day 09, and leaves D8 as the
        // box sent.
        choose(screen.findViewById(R.id.cb_2), 1);
        assertEquals("2026-12-09", text(view(), R.id.cb_3));
        assertEquals("合箱成功", toastAfter(() -> click(view(), R.id.ex_sub)));
        assertEquals("wmsadmin,D9,2026-12-09,,,;wmsadmin,D8",
                server.requests(PDA + "assembleStockSure.html").get(0).values.get("params"));
    }

    @Test
    public void mergeIntoAnotherLocationSendsItsPackage() {
        listed("P100");
        tapRow(screen, R.id.contentListViewLeft, 0);
        tapRow(screen, R.id.contentListViewLeft, 1);
        click(view(), R.id.stoc_Button02);
        // Choosing the second location, A2, makes D2 the target.
        choose(screen.findViewById(R.id.cb_1), 1);
        assertEquals("2026-12-02", text(view(), R.id.cb_3));
        assertEquals("合箱成功", toastAfter(() -> click(view(), R.id.ex_sub)));
        assertEquals("wmsadmin,D2,2026-12-02,,,;wmsadmin,D1",
                server.requests(PDA + "assembleStockSure.html").get(0).values.get("params"));
    }

    @Test
    public void deselectingARowLeavesTheQueryUsable() {
        listed("P100");
        tapRow(screen, R.id.contentListViewLeft, 0);
        // A second tap on the same row deselects it, and the query must still run afterwards.
        tapRow(screen, R.id.contentListViewLeft, 0);
        query("P100");
        assertEquals(2, server.requests(PDA + "assembleStock.html").size());
    }

    @Test
    public void queryNeedsAPartAndShowsARefusal() {
        server.answers(ANSWERS);
        screen = start(BoxActivity.class, new Intent());
        // An empty part number is refused before any request.
        assertEquals("零件号必填!", toastAfter(() -> click(view(), R.id.stoc_Button01)));
        assertTrue(server.requests().isEmpty());
        type(view(), R.id.abc_00, "P999");
        // P999 has no guard, so the fallback refusal is toasted and the lists stay empty.
        assertEquals("无库存明细", toastAfter(() -> click(view(), R.id.stoc_Button01)));
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
    }

    @Test
    public void mergeNeedsTwoBoxesOfOneSupplierWithNothingAllocated() {
        listed("P200");
        tapRow(screen, R.id.contentListViewLeft, 0);
        // One picked box is not enough to merge.
        assertEquals("请选择合箱数据!", toastAfter(() -> click(view(), R.id.stoc_Button02)));
        tapRow(screen, R.id.contentListViewLeft, 1);
        // D4 and D5 come from suppliers S1 and S9.
        assertEquals("必须是来源同一个供应商的库存明细才能进行合箱操作！", toastAfter(() -> click(view(), R.id.stoc_Button02)));

        query("P300");
        tapRow(screen, R.id.contentListViewLeft, 0);
        tapRow(screen, R.id.contentListViewLeft, 1);
        // D7 of P300 has 2 allocated, which blocks the merge before the dialog opens.
        assertEquals("明细列不能存在已分配的零件！", toastAfter(() -> click(view(), R.id.stoc_Button02)));
        assertTrue(shown(R.id.box_main));
        assertTrue(server.requests(PDA + "assembleStockSure.html").isEmpty());
    }

    @Test
    public void splitChecksTheBoxThenSplitsItIntoBoxesOfTheMinimumCapacity() {
        listed("P100");
        tapRow(screen, R.id.contentListViewLeft, 0);
        click(view(), R.id.stoc_Button03);
        // The split form opens only after the server check for the picked box answers.
        waitFor(() -> shown(R.id.box_out));
        assertEquals("wmsadmin,D1", server.requests(PDA + "devannStockCheck.html").get(0).values.get("params"));
        assertEquals("25", text(view(), R.id.cc_1));
        assertEquals("10", text(view(), R.id.cc_2));
        // Free quantity 25 over minimum capacity 10 proposes 2 boxes.
        assertEquals("2", text(view(), R.id.cc_3));
        type(view(), R.id.cc_reason, "拆分");
        assertEquals("拆箱成功", toastAfter(() -> click(view(), R.id.cc_sub)));
        // The split sends box, capacity, box count and note, which matches D1's guarded answer.
        assertEquals("wmsadmin,D1,10,2,拆分", server.requests(PDA + "devannStockSure.html").get(0).values.get("params"));
        waitFor(() -> server.requests(PDA + "assembleStock.html").size() == 2);
        assertTrue(shown(R.id.box_main));
    }

    @Test
    public void splitOfALowerRowChecksAndSplitsThatBox() {
        listed("P100");
        tapRow(screen, R.id.contentListViewLeft, 2);
        click(view(), R.id.stoc_Button03);
        waitFor(() -> shown(R.id.box_out));
        assertEquals("wmsadmin,D3", server.requests(PDA + "devannStockCheck.html").get(0).values.get("params"));
        assertEquals("拆箱成功", toastAfter(() -> click(view(), R.id.cc_sub)));
        // D3 holds 8 with capacity 4, so 2 boxes of 4 are sent with an empty note.
        assertEquals("wmsadmin,D3,4,2,", server.requests(PDA + "devannStockSure.html").get(0).values.get("params"));
    }

    @Test
    public void splitNeedsOneBoxEnoughFreeQuantityAndANoteWithoutCommas() {
        listed("P100");
        tapRow(screen, R.id.contentListViewLeft, 0);
        tapRow(screen, R.id.contentListViewLeft, 1);
        // A split takes exactly one picked row.
        assertEquals("只能选择一条数据进行拆箱!", toastAfter(() -> click(view(), R.id.stoc_Button03)));

        query("P100");
        tapRow(screen, R.id.contentListViewLeft, 0);
        click(view(), R.id.stoc_Button03);
        waitFor(() -> shown(R.id.box_out));
        type(view(), R.id.cc_3, "0");
        assertEquals("箱数必须大于0!", toastAfter(() -> click(view(), R.id.cc_sub)));
        type(view(), R.id.cc_3, "3");
        // Three boxes of 10 need 30, more than the 25 free in D1.
        assertEquals("(当前数量 - 已分配数量)必须大于或者等于手动输入的包装容量和箱数的乘积", toastAfter(() -> click(view(), R.id.cc_sub)));
        type(view(), R.id.cc_3, "2");
        type(view(), R.id.cc_reason, "a,b");
        assertEquals("备注中不能含有,", toastAfter(() -> click(view(), R.id.cc_sub)));
        assertTrue(server.requests(PDA + "devannStockSure.html").isEmpty());
        type(view(), R.id.cc_reason, "");
        // With an empty note the params end in a bare comma, miss D1's guarded answer and get the
        // failing fallback, so the form stays open.
        assertEquals("拆箱失败", toastAfter(() -> click(view(), R.id.cc_sub)));
        assertTrue(shown(R.id.box_out));
    }

    @Test
    public void splitWithAnEmptyBoxCountAsksForANumber() {
        listed("P100");
        tapRow(screen, R.id.contentListViewLeft, 0);
        click(view(), R.id.stoc_Button03);
        waitFor(() -> shown(R.id.box_out));
        type(view(), R.id.cc_3, "");
        // An empty box count is refused as not a number before any request.
        assertEquals("请输入正确的数字!", toastAfter(() -> click(view(), R.id.cc_sub)));
        assertTrue(server.requests(PDA + "devannStockSure.html").isEmpty());
    }

    @Test
    public void splitIsRefusedWhenTheServerCheckFails() {
        listed("P300");
        tapRow(screen, R.id.contentListViewLeft, 0);
        // D6 has no split-check answer, so the fallback refusal is toasted and the main panel
        // stays.
        assertEquals("该箱不能拆箱", toastAfter(() -> click(view(), R.id.stoc_Button03)));
        assertTrue(shown(R.id.box_main));
    }
}
