/*
 * Covers the three box-level finished-goods screens (inbound, outbound and repack), each started
 * bare and driven against scripted answers for its lookup and save calls. A lookup follows the
 * typing of a box number, with no query click. The tests check the rows or fields shown and the
 * exact query string sent on save. They also check that a success clears the screen and that local
 * checks stop empty input before any request. Starting, clicking, row reading and toast capture
 * come from helpers shared with LinePullTest.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.LinePullTest.cell;
import static com.calvetor.lingpao.LinePullTest.click;
import static com.calvetor.lingpao.LinePullTest.rows;
import static com.calvetor.lingpao.LinePullTest.start;
import static com.calvetor.lingpao.LinePullTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.OutStorageActivity;
import com.calvetor.lingpao.view.PutStorageActivity;
import com.calvetor.lingpao.view.TurntheBagActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Finished goods by box: inbound, outbound, and repack of a box's stock into bags. */
public class FinishedGoodsStorageTest extends WmsTest {

    /**
     * Path prefixes: ZZJ for inbound and outbound, PdaInsidePull for repack.
     */
    private static final String ZZJ = "/api/ZZJ/";
    private static final String PULL = "/api/PdaInsidePull/";

    @Before
    public void loggedIn() {
        // Several answers below match only when userName is kim, so the name must be stored before
        // each screen starts.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    // ---- inbound (GetAppWarehousingDataByNo, SaveAppWarehousing)

    private static final String INBOUND = "{\"GET " + ZZJ + "GetAppWarehousingDataByNo\":["
            + "{\"when\":{\"BoxCode\":\"BOX1\",\"userName\":\"kim\"},\"body\":{\"Success\":true,\"Data\":["
            + "{\"SN\":\"SN1\",\"NOTE1\":\"A型\",\"NOTE2\":\"P1\",\"NOTE3\":\"座椅\",\"NOTE4\":\"BOX1\",\"NUM\":1},"
            + "{\"SN\":\"SN2\",\"NOTE1\":\"A型\",\"NOTE2\":\"P1\",\"NOTE3\":\"座椅\",\"NOTE4\":\"BOX1\",\"NUM\":1}]}},"
            + "{\"when\":{\"BoxCode\":\"BOX5\"},\"body\":{\"Success\":true,\"Data\":[{\"SN\":\"SN3\",\"NOTE4\":\"BOX5\"},"
            + "{\"SN\":\"SN4\",\"NOTE4\":\"BOX5\"},{\"SN\":\"SN5\",\"NOTE4\":\"BOX5\"}]}},"
            + "{\"when\":{\"BoxCode\":\"BOX0\"},\"body\":{\"Success\":true,\"Data\":[]}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"箱码不存在\"}}],"
            + "\"GET " + ZZJ + "SaveAppWarehousing\":[{\"when\":{\"BoxCode\":\"BOX1\",\"userName\":\"kim\"},"
            + "\"body\":{\"Success\":true,\"Msg\":\"入库成功\"}}]}";

    @Test
    public void inboundLoadsTheBoxAndStoresIt() {
        // BOX1 yields two rows only for user kim, BOX5 three rows, BOX0 an empty list, and any
        // other box the refusal; saving is scripted only for BOX1 with kim.
        server.answers(INBOUND);
        PutStorageActivity screen = start(PutStorageActivity.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("成品入库", text(root, R.id.tv_title_header));
        type(root, R.id.ex_no, "BOX1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 2);
        // Sequence numbers count down from the row count: BOX1's two rows show 2 first, and BOX5's
        // three show 3 at the top and 1 at the bottom.
        assertEquals("2", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_xuhao));
        // The left cell joins NOTE2 and NOTE3 with a hyphen, so P1 and 座椅 give P1-座椅; the right
        // cells show SN and NOTE1.
        assertEquals("P1-座椅", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("SN2", cell(screen, R.id.contentListViewRight, 1, R.id.tv_item1));
        assertEquals("A型", cell(screen, R.id.contentListViewRight, 1, R.id.tv_item2));

        assertEquals("入库成功", toastAfter(() -> click(root, R.id.bt_put)));
        // The query string is compared whole, so the order of BoxCode before userName is part of
        // what is checked.
        assertEquals("BoxCode=BOX1&userName=kim", server.requests(ZZJ + "SaveAppWarehousing").get(0).query);
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
        assertEquals("", text(root, R.id.ex_no));

        type(root, R.id.ex_no, "BOX5");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 3);
        assertEquals("3", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_xuhao));
        assertEquals("1", cell(screen, R.id.contentListViewLeft, 2, R.id.tv_xuhao));
    }

    @Test
    public void inboundNeedsABoxWithRowsAndShowsTheServersRefusal() {
        server.answers(INBOUND);
        PutStorageActivity screen = start(PutStorageActivity.class);
        View root = screen.getWindow().getDecorView();
        // An empty query and a save with no rows are both refused on screen, and neither reaches
        // the server.
        assertEquals("参数错误", toastAfter(() -> click(root, R.id.ex_query)));
        assertEquals("没有数据", toastAfter(() -> click(root, R.id.bt_put)));
        assertTrue(server.requests().isEmpty());
        // BOX9 falls through to the refusal entry, whose Msg is shown. BOX0's successful but empty
        // answer gives the same message as saving with no rows.
        assertEquals("箱码不存在", toastAfter(() -> type(root, R.id.ex_no, "BOX9")));
        assertEquals("没有数据", toastAfter(() -> type(root, R.id.ex_no, "BOX0")));
        click(root, R.id.bt_out);
        assertTrue(screen.isFinishing());
    }

    // ---- outbound (GetAppZZJOutBoxInfoCode, SaveZZJAppOut)

    private static final String OUTBOUND = "{\"GET " + ZZJ + "GetAppZZJOutBoxInfoCode\":["
            + "{\"when\":{\"BoxCode\":\"BOX2\"},\"body\":{\"Success\":true,\"Data\":["
            + "{\"SN\":\"SN7\",\"NUM\":1,\"NOTE3\":\"座椅\",\"NOTE4\":\"BOX2\"}]}},"
            + "{\"when\":{\"BoxCode\":\"BOX3\"},\"body\":{\"Success\":true,\"Data\":["
            + "{\"SN\":\"SN8\",\"NUM\":1,\"NOTE3\":\"座椅\",\"NOTE4\":\"BOX3\"}]}},"
            + "{\"when\":{\"BoxCode\":\"BOX6\"},\"body\":{\"Success\":true,\"Data\":[{\"SN\":\"SN5\",\"NOTE4\":\"BOX6\"},"
            + "{\"SN\":\"SN6\",\"NOTE4\":\"BOX6\"}]}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"箱码未入库\"}}],"
            + "\"GET " + ZZJ + "SaveZZJAppOut\":[{\"when\":{\"BoxCode\":\"BOX3\",\"userName\":\"kim\"},"
            + "\"body\":{\"Success\":false,\"Msg\":\"箱已出库\"}},{\"body\":{\"Success\":true,\"Msg\":\"出库成功\"}}]}";

    @Test
    public void outboundLoadsTheBoxAndShipsIt() {
        // The outbound lookup matches on BoxCode alone and sends no user name. Saving is refused
        // for BOX3 by kim and succeeds for any other box.
        server.answers(OUTBOUND);
        OutStorageActivity screen = start(OutStorageActivity.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("成品出库", text(root, R.id.tv_title_header));
        type(root, R.id.ex_no, "BOX2");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        assertEquals("BoxCode=BOX2", server.requests(ZZJ + "GetAppZZJOutBoxInfoCode").get(0).query);
        assertEquals("1", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_xuhao));
        // Outbound shows NOTE3 alone in the left cell, unlike inbound's joined part and name.
        assertEquals("座椅", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("SN7", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item1));

        assertEquals("出库成功", toastAfter(() -> click(root, R.id.bt_put)));
        assertEquals("BoxCode=BOX2&userName=kim", server.requests(ZZJ + "SaveZZJAppOut").get(0).query);
        assertEquals(0, rows(screen, R.id.contentListViewLeft));

        type(root, R.id.ex_no, "BOX6");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 2);
        // BOX6's two rows count down as inbound does: 2, then 1.
        assertEquals("2", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_xuhao));
        assertEquals("1", cell(screen, R.id.contentListViewLeft, 1, R.id.tv_xuhao));
    }

    @Test
    public void outboundKeepsARefusedBoxAndRefusesAnEmptyOne() {
        server.answers(OUTBOUND);
        OutStorageActivity screen = start(OutStorageActivity.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("没有数据", toastAfter(() -> click(root, R.id.bt_put)));
        assertEquals("箱码未入库", toastAfter(() -> type(root, R.id.ex_no, "BOX8")));
        type(root, R.id.ex_no, "BOX3");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        // A refused outbound keeps the row, so the same box can be retried.
        assertEquals("箱已出库", toastAfter(() -> click(root, R.id.bt_put)));
        assertEquals(1, rows(screen, R.id.contentListViewLeft));
        // bt_cancel closes the outbound screen, as bt_out does on the inbound screen.
        click(root, R.id.bt_cancel);
        assertTrue(screen.isFinishing());
    }

    // ---- repack (GetPackageInfo, TurnPackage)

    private static final String REPACK = "{\"GET " + PULL + "GetPackageInfo\":["
            + "{\"when\":{\"packageNo\":\"BX9\",\"userName\":\"kim\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":[{\"PartNo\":\"P1\","
            + "\"PartName\":\"螺栓\",\"SupplNo\":\"S01\",\"SupplName\":\"一号厂\",\"DlocName\":\"成品区\",\"LocName\":\"A-01\","
            + "\"QTY\":\"25\",\"TM_WHM_STOCK_DETAIL_ID\":\"D5\"}]}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"箱号不存在\"}}],"
            + "\"GET " + PULL + "TurnPackage\":[{\"when\":{\"detailid\":\"D5\",\"newQty\":\"10\",\"userName\":\"kim\"},"
            + "\"body\":{\"Success\":true,\"Msg\":\"\"}},{\"body\":{\"Success\":false,\"Msg\":\"数量超出库存\"}}]}";

    /** The repack screen with box BX9 looked up; returns its root view. */
    private View lookedUp() {
        // BX9 looked up by kim returns one stock detail, D5, holding 25 pieces. TurnPackage
        // succeeds only for D5 at a new quantity of 10 by kim and otherwise refuses with the
        // stock-exceeded message.
        server.answers(REPACK);
        View root = start(TurntheBagActivity.class).getWindow().getDecorView();
        type(root, R.id.ex_no, "BX9");
        // The quantity field showing 25 marks that the lookup answer has been applied.
        waitFor(() -> "25".equals(text(root, R.id.shul)));
        return root;
    }

    @Test
    public void repackShowsTheBoxCountsTheBagsAndSaves() {
        View root = lookedUp();
        assertEquals("翻包", text(root, R.id.tv_title_header));
        assertEquals("packageNo=BX9&userName=kim", server.requests(PULL + "GetPackageInfo").get(0).query);
        assertEquals("BX9", text(root, R.id.xma));
        assertEquals("螺栓", text(root, R.id.ljmingc));
        assertEquals("成品区", text(root, R.id.kuqu));
        assertEquals(View.VISIBLE, root.findViewById(R.id.LL_zjsl).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_fanb1).getVisibility());

        // bt_put opens the bag-count panel and hides the box-number row until the save or cancel
        // restores it.
        click(root, R.id.bt_put);
        assertEquals(View.VISIBLE, root.findViewById(R.id.LL_zjsl2).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_xianghao).getVisibility());
        type(root, R.id.ex_dbsl, "10");
        // 25 pieces at 10 per bag need 3 bags (two full and one holding 5), so the count rounds
        // up.
        assertEquals("3", text(root, R.id.baoshu));
        // TurnPackage's answer carries an empty Msg, so this success text comes from the screen
        // itself.
        assertEquals("保存成功", toastAfter(() -> click(root, R.id.bt_put1)));
        assertEquals("detailid=D5&newQty=10&userName=kim", server.requests(PULL + "TurnPackage").get(0).query);
        // A successful save clears the box, hides the detail panel and shows the box-number row
        // again.
        assertEquals("", text(root, R.id.xma));
        assertEquals(View.GONE, root.findViewById(R.id.LL_zjsl).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_xianghao).getVisibility());
    }

    @Test
    public void repackRefusesAnEmptyBoxOrQuantityAndShowsTheServersRefusals() {
        View root = lookedUp();
        assertEquals("箱号不存在", toastAfter(() -> type(root, R.id.ex_no, "BX0")));
        click(root, R.id.bt_put);
        assertEquals("你好，请先输入数量在保存", toastAfter(() -> click(root, R.id.bt_put1)));
        // A quantity of 0 leaves the bag count blank and is refused on save.
        type(root, R.id.ex_dbsl, "0");
        assertEquals("", text(root, R.id.baoshu));
        assertEquals("你好，数量不能为0", toastAfter(() -> click(root, R.id.bt_put1)));
        type(root, R.id.ex_dbsl, "30");
        // 30 passes the on-screen checks and reaches TurnPackage, whose fallback entry refuses it.
        assertEquals("数量超出库存", toastAfter(() -> click(root, R.id.bt_put1)));
        // bt_cancel1 closes only the bag-count panel; bt_cancel then resets the whole screen,
        // leaving the box field empty.
        click(root, R.id.bt_cancel1);
        assertEquals(View.GONE, root.findViewById(R.id.LL_zjsl2).getVisibility());
        click(root, R.id.bt_cancel);
        assertEquals("", text(root, R.id.ex_no));
        assertEquals(View.GONE, root.findViewById(R.id.LL_zjsl).getVisibility());
        assertEquals("你好，请先输入箱号在查询", toastAfter(() -> click(root, R.id.ex_query)));
    }
}
