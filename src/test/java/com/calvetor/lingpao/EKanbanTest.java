/*
 * Exercises the two e-kanban screens, each opened from its home-menu entry, against a server
 * scripted per test with JSON answers keyed by method and path. The bind screen must first query a
 * board by its number. Only then can an SN or an appliance code be bound: a whole part's SN goes
 * with quantity 1, a loose part's with a quantity from a popup, and a successful SN bind reloads
 * the board. The unbind screen lists a board's rows and can unbind them all in one request. It can
 * also open a per-row detail screen for a bound whole part, and it queries again on resume. Each
 * test checks both the requests the server recorded and what the screens show.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvetor.lingpao.entity.PutStorageList;
import com.calvetor.lingpao.jgmom.EbulletinBoardActivity;
import com.calvetor.lingpao.jgmom.EbulletinUnboActivity;
import com.calvetor.lingpao.jgmom.EbulletinUnboDeActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** E-kanban: bind an SN or an appliance to a board (menu kanbanscan), unbind boards (menu Ekanbjb). */
public class EKanbanTest extends WmsTest {

    /**
     * Keys for the server's answer map, written as method then path; requests are later looked up
     * by the path alone.
     */
    private static final String QUERY = "GET /api/APP_E_BOARD/GetByQuery";
    private static final String UNBIND_QUERY = "GET /api/APP_E_BOARD/GetByUnBindQuery";

    /** One board row: part M100, 10 to deliver, 7 bound; SORT_TYPE "1" is a whole part. */
    private static String row(String sortType, String status) {
        // The status argument becomes DETAIL_ORDER_STATUS. On the unbind screen, a whole part with
        // "0" may not open its detail screen, while "2" can and shows as fully bound.
        return "{\"S_INDEX\":\"1\",\"AS_SEQ\":\"A01\",\"TM_MATERIAL_ID\":\"55\",\"TM_MATERIAL_NO\":\"M100\","
                + "\"TM_MATERIAL_NAME\":\"门板\",\"NUM\":10,\"BIND_NUM\":7,\"BODY_NO\":\"B9\",\"NO\":\"EB001\","
                + "\"SN\":\"SN1\",\"SORT_TYPE\":\"" + sortType + "\",\"DETAIL_ORDER_STATUS\":\"" + status + "\"}";
    }

    /**
     * Data is left out when null, so ok("绑定成功", null) gives
     * {"body":{"Success":true,"Msg":"绑定成功"}}, the shape of a save that returns no rows.
     */
    private static String ok(String msg, String data) {
        return "{\"body\":{\"Success\":true,\"Msg\":\"" + msg + "\"" + (data == null ? "" : ",\"Data\":" + data) + "}}";
    }

    /**
     * A refusal with no Data; the screens show its Msg as a toast.
     */
    private static final String REFUSED = "{\"body\":{\"Success\":false,\"Msg\":\"看板不存在\"}}";

    /**
     * The stored user name is what the screens send as userName or CREATE_BY, so every request
     * check expects "kim".
     */
    @Before
    public void loggedIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /** The screen as the home menu's entry opens it. */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String entry, String title) {
        Intent start = fromMenu(entry, title);
        // Fails the test if the menu entry leads to a different screen than the one about to be
        // built.
        assertEquals(screen.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(screen, start).setup();
    }

    /** The text of a view in a shown row of a list. */
    private static String cell(Activity screen, int list, int row, int id) {
        // getChildAt counts laid-out children, not adapter positions, so a row that is not on
        // screen gives a NullPointerException here.
        return ((TextView) ((ListView) screen.findViewById(list)).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static int rows(Activity screen) {
        ListView list = screen.findViewById(R.id.contentListViewLeft);
        // The list has no adapter until the first answer fills it, and that counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private EbulletinBoardActivity queriedBoard(String rowJson) {
        // Only the first GetByQuery answer is scripted; the reload after a bind still needs an
        // answer, so the map's handling of a used-up list decides what the reload sees.
        server.answers("{\"" + QUERY + "\":[" + ok("", "[" + rowJson + "]") + "],"
                + "\"POST /api/APP_E_BOARD/BindData\":[" + ok("绑定成功", null) + "],"
                + "\"POST /api/APP_E_BOARD/AppliancesBindData\":[" + ok("器具绑定成功", null) + "]}");
        EbulletinBoardActivity board = open(EbulletinBoardActivity.class, "kanbanscan", "看板").get();
        type(board, R.id.ex_no, "EB001");
        board.findViewById(R.id.ex_query).performClick();
        // Both conditions are needed: the request is recorded before its answer fills the list, so
        // waiting on the request alone could see the list still empty.
        waitFor(() -> server.requests("/api/APP_E_BOARD/GetByQuery").size() == 1 && rows(board) == 1);
        return board;
    }

    @Test
    public void boardQueryThenScannedSnIsBoundAndBoardReloaded() {
        EbulletinBoardActivity board = queriedBoard(row("1", "1"));

        assertEquals("看板", text(board, R.id.tv_title_header));
        assertEquals("M100", cell(board, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("门板", cell(board, R.id.contentListViewRight, 0, R.id.tv_item1));
        assertEquals("10", cell(board, R.id.contentListViewRight, 0, R.id.tv_item3));
        // BIND_NUM 7 appears in its own column, separate from the 10 to deliver.
        assertEquals("7", cell(board, R.id.contentListViewRight, 0, R.id.tv_xjkuwe));
        WmsServer.Request query = server.requests("/api/APP_E_BOARD/GetByQuery").get(0);
        assertEquals("EB001", query.values.get("eBoardNo"));
        assertEquals("kim", query.values.get("userName"));

        // the PDA scanner types the SN and sends Enter
        type(board, R.id.ex_snmsh, "SN123");
        // Enter on the SN field starts the bind, as the scanner's suffix would; no button is
        // pressed.
        board.findViewById(R.id.ex_snmsh).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A second GetByQuery is the reload that follows a successful bind.
        waitFor(() -> server.requests("/api/APP_E_BOARD/GetByQuery").size() == 2 && rows(board) == 1);

        WmsServer.Request bind = server.requests("/api/APP_E_BOARD/BindData").get(0);
        assertEquals("EB001", bind.values.get("NO"));
        assertEquals("SN123", bind.values.get("SN"));
        // With SORT_TYPE "1" the quantity is fixed at "1" and no popup asks for it.
        assertEquals("1", bind.values.get("NUM"));
        assertEquals("kim", bind.values.get("CREATE_BY"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The SN field is emptied after a successful bind, ready for the next SN.
        assertEquals("", text(board, R.id.ex_snmsh));
        assertEquals("EB001", server.requests("/api/APP_E_BOARD/GetByQuery").get(1).values.get("eBoardNo"));
    }

    @Test
    public void loosePartAsksForAQuantityThatMayNotPassTheDeliveredOne() {
        EbulletinBoardActivity board = queriedBoard(row("2", "1"));
        type(board, R.id.ex_snmsh, "SN123");
        // With SORT_TYPE "2" the bind button opens a quantity popup instead of sending at once.
        board.findViewById(R.id.ex_query2).performClick();

        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        EditText quantity = pop.getContentView().findViewById(R.id.et_vin);
        // The popup starts at what is left to bind: 10 to deliver minus 7 bound is 3.0.
        assertEquals("3.0", quantity.getText().toString());

        quantity.setText("4");
        pop.getContentView().findViewById(R.id.bt_qr_ck).performClick();
        // 4 + 7 = 11 is more than 10, so the bind is refused with the sum spelt out and the popup
        // stays open.
        assertEquals("输入数量4.0绑定数量7.0相加=11.0不能大于交付数量10.0", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());

        // 3 + 7 = 10 equals the delivered quantity, which is still allowed.
        quantity.setText("3");
        pop.getContentView().findViewById(R.id.bt_qr_ck).performClick();
        waitFor(() -> !server.requests("/api/APP_E_BOARD/BindData").isEmpty() && "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        WmsServer.Request bind = server.requests("/api/APP_E_BOARD/BindData").get(0);
        // A loose part's quantity is sent in its float form, "3.0", and with the row's material
        // id.
        assertEquals("3.0", bind.values.get("NUM"));
        assertEquals("55", bind.values.get("TM_MATERIAL_ID"));
        assertTrue(!pop.isShowing());
    }

    @Test
    public void applianceIsBoundToTheQueriedBoard() {
        EbulletinBoardActivity board = queriedBoard(row("1", "1"));
        type(board, R.id.ex_qijm, "QJ01");
        board.findViewById(R.id.ex_query1).performClick();
        waitFor(() -> "器具绑定成功".equals(ShadowToast.getTextOfLatestToast()));

        WmsServer.Request bind = server.requests("/api/APP_E_BOARD/AppliancesBindData").get(0);
        assertEquals("EB001", bind.values.get("NO"));
        assertEquals("QJ01", bind.values.get("APPATATUS_INFO_NO"));
        assertEquals("kim", bind.values.get("userName"));
        // The appliance field is emptied once the bind succeeds.
        assertEquals("", text(board, R.id.ex_qijm));
    }

    @Test
    public void bindsWaitForABoardAndARefusedQueryShowsWhy() {
        server.answers("{\"" + QUERY + "\":[" + REFUSED + "]}");
        EbulletinBoardActivity board = open(EbulletinBoardActivity.class, "kanbanscan", "看板").get();
        board.findViewById(R.id.ex_query).performClick();
        // An empty board number is refused before any request.
        assertEquals("你好，请先输入号码在查询", ShadowToast.getTextOfLatestToast());

        type(board, R.id.ex_snmsh, "SN123");
        board.findViewById(R.id.ex_query2).performClick();
        // Until a board has been queried, both the SN bind and the appliance bind only show this
        // toast.
        assertEquals("你好，请先查询E看板码", ShadowToast.getTextOfLatestToast());
        type(board, R.id.ex_qijm, "QJ01");
        board.findViewById(R.id.ex_query1).performClick();
        assertEquals("你好，请先查询E看板码", ShadowToast.getTextOfLatestToast());
        // None of the three refused actions reached the server.
        assertTrue(server.requests().isEmpty());

        type(board, R.id.ex_no, "EB404");
        board.findViewById(R.id.ex_query).performClick();
        waitFor(() -> "看板不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("看板不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(board));
    }

    @Test
    public void refusedBindKeepsTheSnForAnotherTry() {
        EbulletinBoardActivity board = queriedBoard(row("1", "1"));
        // Scripting new answers also drops the recorded requests. That is why the board's earlier
        // query is not counted when the no-reload check runs below.
        server.answers("{\"POST /api/APP_E_BOARD/BindData\":[{\"body\":{\"Success\":false,\"Msg\":\"SN已绑定\"}}]}");
        type(board, R.id.ex_snmsh, "SN123");
        board.findViewById(R.id.ex_query2).performClick();
        waitFor(() -> "SN已绑定".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("SN已绑定", ShadowToast.getTextOfLatestToast());
        // A refused bind keeps the SN in its field for another try.
        assertEquals("SN123", text(board, R.id.ex_snmsh));
        assertEquals(1, rows(board));
        // Only a successful bind reloads the board.
        assertTrue(server.requests("/api/APP_E_BOARD/GetByQuery").isEmpty());
    }

    private EbulletinUnboActivity unbindList(String... rowJson) {
        server.answers("{\"" + UNBIND_QUERY + "\":[" + ok("", "[" + String.join(",", rowJson) + "]") + "],"
                + "\"POST /api/APP_E_BOARD/UnBindData\":[" + ok("解绑成功", null) + "]}");
        EbulletinUnboActivity list = open(EbulletinUnboActivity.class, "Ekanbjb", "看板解绑").get();
        type(list, R.id.ex_no, "EB001");
        // Enter on the board number field runs the unbind query, as a scanner would.
        list.findViewById(R.id.ex_no).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Waits until the list shows as many rows as were scripted.
        waitFor(() -> rows(list) == rowJson.length);
        return list;
    }

    @Test
    public void unbindListIsUnboundAllAtOnce() {
        EbulletinUnboActivity list = unbindList(row("1", "2"), row("2", "1"));

        assertEquals("看板解绑", text(list, R.id.tv_title_header));
        assertEquals("全部解绑", text(list, R.id.bt_qincdh));
        // Index 1 is the second row, the loose part, which reads back the same material number.
        assertEquals("M100", cell(list, R.id.contentListViewLeft, 1, R.id.tv_item));
        assertEquals("EB001", server.requests("/api/APP_E_BOARD/GetByUnBindQuery").get(0).values.get("eBoardNo"));

        list.findViewById(R.id.bt_qincdh).performClick();
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // The unbind request carries the rows themselves as a JSON array in its body.
        PutStorageList.DataBean[] sent = new com.google.gson.Gson().fromJson(
                server.requests("/api/APP_E_BOARD/UnBindData").get(0).body, PutStorageList.DataBean[].class);
        // Both rows are sent, whatever their sort type or status.
        assertEquals(2, sent.length);
        assertEquals("2", sent[1].SORT_TYPE);
        // After a successful unbind, the list and the board number are both cleared.
        assertEquals(0, rows(list));
        assertEquals("", text(list, R.id.ex_no));
    }

    @Test
    public void boundRowOpensItsUnbindScreenAndTheListReloadsOnReturn() {
        // An empty answer map is in place while the screen opens; the answers scripted next also
        // clear whatever was recorded until then.
        server.answers("{}");
        ActivityController<EbulletinUnboActivity> controller = open(EbulletinUnboActivity.class, "Ekanbjb", "看板解绑");
        EbulletinUnboActivity list = controller.get();
        server.answers("{\"" + UNBIND_QUERY + "\":[" + ok("", "[" + row("1", "2") + "]") + "],"
                + "\"POST /api/APP_E_BOARD/UnBindData\":[" + ok("解绑成功", null) + "]}");
        type(list, R.id.ex_no, "EB001");
        list.findViewById(R.id.ex_query).performClick();
        waitFor(() -> rows(list) == 1);

        ListView left = list.findViewById(R.id.contentListViewLeft);
        // A row tap is simulated on the left list at position 0.
        left.performItemClick(left.getChildAt(0), 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(EbulletinUnboDeActivity.class.getName(), detail.getComponent().getClassName());

        EbulletinUnboDeActivity item = Robolectric.buildActivity(EbulletinUnboDeActivity.class, detail).setup().get();
        assertEquals("明细解绑", text(item, R.id.tv_title_header));
        assertEquals("SN1", cell(item, R.id.contentListViewLeft, 0, R.id.tv_item));
        // Status "2" is shown on the detail screen with the fully-bound label.
        assertEquals("全部绑定", cell(item, R.id.contentListViewRight, 0, R.id.tv_item3));
        assertEquals("解绑", text(item, R.id.bt_put));
        item.findViewById(R.id.bt_put).performClick();
        // A successful unbind on the detail screen finishes it.
        waitFor(item::isFinishing);

        PutStorageList.DataBean[] sent = new com.google.gson.Gson().fromJson(
                server.requests("/api/APP_E_BOARD/UnBindData").get(0).body, PutStorageList.DataBean[].class);
        // Only the row that was opened is sent, identified by its SN.
        assertEquals(1, sent.length);
        assertEquals("SN1", sent[0].SN);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list screen, as when returning from the detail, triggers a
        // fresh query, which makes the count two.
        controller.pause().resume();
        waitFor(() -> server.requests("/api/APP_E_BOARD/GetByUnBindQuery").size() == 2);
        assertEquals(2, server.requests("/api/APP_E_BOARD/GetByUnBindQuery").size());
    }

    @Test
    public void unbindNeedsRowsAndOnlyBoundWholePartsOpenTheirScreen() {
        // Status "0" on a whole part means the board is not bound yet.
        EbulletinUnboActivity list = unbindList(row("1", "0"));
        ListView left = list.findViewById(R.id.contentListViewLeft);
        left.performItemClick(left.getChildAt(0), 0, 0);
        assertEquals("你好，该看板还未绑定，不可进入明细解绑", ShadowToast.getTextOfLatestToast());
        // The refused tap starts no activity.
        assertNull(shadowOf(list).getNextStartedActivity());

        server.answers("{\"" + UNBIND_QUERY + "\":[" + REFUSED + "]}");
        type(list, R.id.ex_no, "EB404");
        list.findViewById(R.id.ex_query).performClick();
        waitFor(() -> "看板不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(list));
        // A refused query clears both the list and the board number field.
        assertEquals("", text(list, R.id.ex_no));

        list.findViewById(R.id.bt_qincdh).performClick();
        // Unbind-all on an empty list is refused before any request.
        assertEquals("你好，没有数据不可解绑", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/APP_E_BOARD/UnBindData").isEmpty());
    }
}
