/*
 * Drives the finished-goods shipment screens against the scripted WMS server: the transit-order
 * screen reached from the home menu, and a delivery-by-board screen started directly. Each test
 * scripts the server's answers as JSON keyed by method and path. An entry with a when clause
 * answers only requests carrying those values, and an entry without one serves as the fallback, as
 * the refusals for unknown orders show. The test then acts through typed text, Enter key events
 * and clicks, waits for the asynchronous reply to reach the screen, and checks both the screen and
 * the requests the server recorded.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.jgmom.FinisPrde1Activity;
import com.calvetor.lingpao.jgmom.FinisPrdeActivity;
import com.calvetor.lingpao.jgmom.ShelfStorageTestActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Finished-goods shipment: a transit order's rows each get a board scanned, then ship (menu Fiprdel); delivery by board. */
public class FinishedGoodsShippingTest extends WmsTest {

    /**
     * Order-query answer: TO1 yields two unscanned rows on shelves S1 and S2, the same shelves the
     * board answers below return for EB1 and EB2. Any other order number falls through to the
     * refusal entry, which the TO2 and TO404 cases rely on.
     */
    private static final String TRANSIT = "\"GET /api/PdaTransit/GetTransitInfo\":[{\"when\":{\"transitOrder\":\"TO1\"},"
            + "\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":["
            + "{\"MaterialCode\":\"P1\",\"MaterialName\":\"冰箱\",\"StatusName\":\"未扫描\",\"Status\":\"0\",\"Num\":2,"
            + "\"ProductDate\":\"2026-12-14\",\"Shelves\":\"S1\",\"ChainNo\":\"C1\"},"
            + "{\"MaterialCode\":\"P2\",\"MaterialName\":\"冰柜\",\"StatusName\":\"未扫描\",\"Status\":\"0\",\"Num\":1,"
            + "\"ProductDate\":\"2026-12-14\",\"Shelves\":\"S2\",\"ChainNo\":\"C2\"}]}},"
            + "{\"body\":{\"IsSuccess\":false,\"Message\":\"发运单不存在\"}}]";

    /**
     * One ScanBoard answer that applies only to the given board number and reports the given
     * shelf; callers join several of these with commas inside a JSON array. An empty shelf, as for
     * EB9, produces the empty-shelf refusal on screen.
     */
    private static String board(String eBoardNo, String shelves) {
        return "{\"when\":{\"eBoardNo\":\"" + eBoardNo + "\"},\"body\":{\"IsSuccess\":true,\"Message\":\"扫描成功\","
                + "\"Data\":{\"Shelves\":\"" + shelves + "\"}}}";
    }

    @Before
    public void loggedIn() {
        // Stored before each screen is built; the requests are checked for this name as userName
        // or CREATE_BY.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    private static void enter(Activity screen, int field) {
        // Only a key-down Enter is sent, the way a scanner ends its input; the tests rely on that
        // event alone to trigger the query or the scan.
        screen.findViewById(field).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String cell(Activity screen, int list, int row, int id) {
        // getChildAt indexes the views currently laid out, not adapter positions, so this reads
        // only rows already on screen; the short lists here fit.
        return ((TextView) ((ListView) screen.findViewById(list)).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int rows(Activity screen) {
        ListView list = screen.findViewById(R.id.contentListViewLeft);
        // The adapter may still be null before any query, so that case counts as zero rows instead
        // of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The intent of the home menu's entry (it opens the screen once). */
    private static Intent shipment() {
        // Fails early if the menu entry with this code and title no longer opens the transit-order
        // screen.
        Intent start = fromMenu("Fiprdel", "成品发货");
        assertEquals(FinisPrde1Activity.class.getName(), start.getComponent().getClassName());
        return start;
    }

    private FinisPrde1Activity transitOrder(String answers) {
        // TRANSIT has no trailing comma, so each caller's extra answers must start with one to
        // keep the JSON object valid.
        server.answers("{" + TRANSIT + answers + "}");
        FinisPrde1Activity screen = Robolectric.buildActivity(FinisPrde1Activity.class, shipment()).setup().get();
        type(screen, R.id.ex_no, "TO1");
        screen.findViewById(R.id.ex_query).performClick();
        // The query answer arrives asynchronously; both TO1 rows must be loaded before any board
        // can be scanned.
        waitFor(() -> rows(screen) == 2);
        return screen;
    }

    @Test
    public void eachRowGetsItsBoardScannedThenTheOrderShips() {
        FinisPrde1Activity screen = transitOrder(",\"POST /api/PdaTransit/ScanBoard\":[" + board("EB1", "S1") + "," + board("EB2", "S2") + "],"
                + "\"POST /api/PdaTransit/Delivery\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"发运成功\"}}]");
        assertEquals("成品发货", text(screen, R.id.tv_title_header));
        assertEquals("TO1", server.requests("/api/PdaTransit/GetTransitInfo").get(0).values.get("transitOrder"));
        assertEquals("P1", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("冰箱", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("未扫描", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item2));
        assertEquals("S1", cell(screen, R.id.contentListViewRight, 0, R.id.tv_xjkuwe));

        // the PDA scanner types the first board and sends Enter
        type(screen, R.id.ex_qijm, "EB1");
        // Row 0, the S1 row, turns scanned once the EB1 answer returns, and row 1 stays unscanned.
        enter(screen, R.id.ex_qijm);
        waitFor(() -> "已扫描".equals(cell(screen, R.id.contentListViewRight, 0, R.id.tv_item2)));
        WmsServer.Request scan = server.requests("/api/PdaTransit/ScanBoard").get(0);
        assertEquals("TO1", scan.values.get("transitOrder"));
        assertEquals("EB1", scan.values.get("eBoardNo"));
        assertEquals("kim", scan.values.get("userName"));
        assertEquals("已扫描", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item2));
        assertEquals("未扫描", cell(screen, R.id.contentListViewRight, 1, R.id.tv_item2));

        // the second board through the camera
        screen.findViewById(R.id.tv_saom1).performClick();
        // The camera button starts the capture screen for a result. The test builds that screen
        // from the same intent, feeds it a code, waits for it to finish, and carries its result
        // intent back to the shipment screen by hand.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ShelfStorageTestActivity camera = Robolectric.buildActivity(ShelfStorageTestActivity.class, asked.intent).setup().get();
        // Supplies the code the capture screen receives, so it finishes with EB2 as its result.
        CaptureFragment.putCode("EB2");
        waitFor(camera::isFinishing);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        // EB2's answer reports shelf S2, and row 1, the S2 row, is the one that turns scanned.
        waitFor(() -> "已扫描".equals(cell(screen, R.id.contentListViewRight, 1, R.id.tv_item2)));
        assertEquals("EB2", server.requests("/api/PdaTransit/ScanBoard").get(1).values.get("eBoardNo"));

        // With both rows scanned, shipping posts the delivery. On success the list is emptied and
        // the order field cleared for the next order.
        screen.findViewById(R.id.bt_fayun).performClick();
        waitFor(() -> "发运成功".equals(ShadowToast.getTextOfLatestToast()));
        WmsServer.Request ship = server.requests("/api/PdaTransit/Delivery").get(0);
        assertEquals("TO1", ship.values.get("transitOrder"));
        assertEquals("kim", ship.values.get("userName"));
        assertEquals(0, rows(screen));
        assertEquals("", text(screen, R.id.ex_no));
    }

    @Test
    public void shippingWaitsForEveryRowsBoard() {
        // Only EB2 can be scanned, so row 0 never gets a board. Shipping is refused both before
        // and after row 1 is scanned, the message names list entry 1 (row 0), and no delivery is
        // ever posted.
        FinisPrde1Activity screen = transitOrder(",\"POST /api/PdaTransit/ScanBoard\":[" + board("EB2", "S2") + "]");
        screen.findViewById(R.id.bt_fayun).performClick();
        assertEquals("你好,列表第1条未绑定,请先扫描绑定绑定", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.ex_qijm, "EB2");
        enter(screen, R.id.ex_qijm);
        waitFor(() -> "已扫描".equals(cell(screen, R.id.contentListViewRight, 1, R.id.tv_item2)));
        screen.findViewById(R.id.bt_fayun).performClick();
        assertEquals("你好,列表第1条未绑定,请先扫描绑定绑定", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaTransit/Delivery").isEmpty());
    }

    @Test
    public void boardsAndShipmentStayWithTheLoadedOrder() {
        FinisPrde1Activity screen = transitOrder(",\"POST /api/PdaTransit/ScanBoard\":[" + board("EB1", "S1") + "," + board("EB2", "S2") + "],"
                + "\"POST /api/PdaTransit/Delivery\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"发运成功\"}}]");
        // A second query for TO2 is refused, yet the TO1 rows stay. The scans and the delivery
        // that follow still carry TO1, so a refused query does not replace the loaded order.
        type(screen, R.id.ex_no, "TO2");
        screen.findViewById(R.id.ex_query).performClick();
        waitFor(() -> "发运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.ex_qijm, "EB1");
        enter(screen, R.id.ex_qijm);
        waitFor(() -> "已扫描".equals(cell(screen, R.id.contentListViewRight, 0, R.id.tv_item2)));
        type(screen, R.id.ex_qijm, "EB2");
        enter(screen, R.id.ex_qijm);
        waitFor(() -> "已扫描".equals(cell(screen, R.id.contentListViewRight, 1, R.id.tv_item2)));
        assertEquals("TO1", server.requests("/api/PdaTransit/ScanBoard").get(0).values.get("transitOrder"));

        screen.findViewById(R.id.bt_fayun).performClick();
        waitFor(() -> "发运成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("TO1", server.requests("/api/PdaTransit/Delivery").get(0).values.get("transitOrder"));
    }

    @Test
    public void boardsWaitForAnOrderAndRefusalsShowWhy() {
        // Only an EB9 board answer is scripted, and it returns an empty shelf.
        server.answers("{" + TRANSIT + ",\"POST /api/PdaTransit/ScanBoard\":[" + board("EB9", "") + "]}");
        FinisPrde1Activity screen = Robolectric.buildActivity(FinisPrde1Activity.class, shipment()).setup().get();
        // Enter on an empty order field is refused on screen, and so is a board scan before any
        // order is loaded; the server records no request for either.
        enter(screen, R.id.ex_no);
        assertEquals("你好，请先输入发运单在查询", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.ex_qijm, "EB9");
        enter(screen, R.id.ex_qijm);
        assertEquals("你好,请先扫描发运单", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        type(screen, R.id.ex_no, "TO404");
        enter(screen, R.id.ex_no);
        // An unknown order gets the fallback refusal and leaves the list empty.
        waitFor(() -> "发运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(screen));

        type(screen, R.id.ex_no, "TO1");
        enter(screen, R.id.ex_no);
        waitFor(() -> rows(screen) == 2);
        // Enter is pressed without retyping, so the board sent is the EB9 still in the field. Its
        // empty shelf is refused and row 0 stays unscanned.
        enter(screen, R.id.ex_qijm);
        waitFor(() -> "你好,查询返回的货架号为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未扫描", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item2));
    }

    private FinisPrdeActivity deliveryQuery(String deliveryAnswer) {
        // This screen's answers use Success/Msg rather than IsSuccess/Message. The board query has
        // no when clause, so any board number gets the one row, and each test supplies the
        // delivery answer.
        server.answers("{\"GET /api/APP_E_BOARD/GetByDeliveryQuery\":[{\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":["
                + "{\"TM_MATERIAL_NO\":\"M100\",\"TM_MATERIAL_NAME\":\"门板\",\"BIND_NUM\":10,\"ONLINE_TIME\":\"2026-12-14\","
                + "\"NO\":\"EB001\",\"APPATATUS_INFO_NO\":\"QJ01\",\"DETAIL_ORDER_STATUS\":\"2\"}]}}],"
                + "\"POST /api/APP_E_BOARD/Delivery\":[{\"body\":" + deliveryAnswer + "}]}");
        // Started directly with a Title extra, which the header shows, instead of through the home
        // menu.
        FinisPrdeActivity screen = Robolectric.buildActivity(FinisPrdeActivity.class,
                new Intent().putExtra("Title", "成品发货")).setup().get();
        type(screen, R.id.ex_no, "EB001");
        screen.findViewById(R.id.ex_query).performClick();
        waitFor(() -> rows(screen) == 1);
        return screen;
    }

    @Test
    public void queriedBoardIsDelivered() {
        FinisPrdeActivity screen = deliveryQuery("{\"Success\":true,\"Msg\":\"发货成功\"}");
        WmsServer.Request query = server.requests("/api/APP_E_BOARD/GetByDeliveryQuery").get(0);
        assertEquals("EB001", query.values.get("eBoardNo"));
        assertEquals("kim", query.values.get("userName"));
        assertEquals("成品发货", text(screen, R.id.tv_title_header));
        // The left column shows a status label rather than a row field, and the material code
        // appears in the right column.
        assertEquals("全部绑定", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("M100", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("10", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item3));
        assertEquals("QJ01", cell(screen, R.id.contentListViewRight, 0, R.id.tv_pici));
        assertEquals("发货", text(screen, R.id.bt_qincdh));

        screen.findViewById(R.id.bt_qincdh).performClick();
        waitFor(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        WmsServer.Request delivery = server.requests("/api/APP_E_BOARD/Delivery").get(0);
        // The delivery posts the board number as NO and the stored user as CREATE_BY, and a
        // success empties the list.
        assertEquals("EB001", delivery.values.get("NO"));
        assertEquals("kim", delivery.values.get("CREATE_BY"));
        assertEquals(0, rows(screen));
    }

    @Test
    public void deliveryNeedsAQueryAndARefusalKeepsTheRows() {
        FinisPrdeActivity screen = deliveryQuery("{\"Success\":false,\"Msg\":\"未全部绑定\"}");
        screen.findViewById(R.id.bt_qincdh).performClick();
        waitFor(() -> "未全部绑定".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delivery shows the server's message and keeps both the row and the typed board
        // number for a retry.
        assertEquals(1, rows(screen));
        assertEquals("EB001", text(screen, R.id.ex_no));

        // A fresh, unqueried screen refuses delivery on screen. The Delivery count stays at the
        // one request from the first screen because both screens share the server.
        FinisPrdeActivity fresh = Robolectric.buildActivity(FinisPrdeActivity.class,
                new Intent().putExtra("Title", "成品发货")).setup().get();
        fresh.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好，请先查询E看板码", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests("/api/APP_E_BOARD/Delivery").size());
    }
}
