/*
 * Drives ApplUnActivity, opened from the ApplianceBinding menu entry, against the stub server and
 * checks the parts list of an appliance and each action on it. Every test starts from appliance,
 * which loads the answer map, queries appliance QT01 and waits for its single part row, so the
 * appliance code is always known before binding, moving, unbinding or transferring. Successful
 * actions reload the parts list, so the tests wait on the count of list requests. Local checks
 * such as an empty SN or the same appliance twice are refused with a toast before any request is
 * sent.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.jgmom.ApplUnActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import wms.WmsServer;

/** Appliance binding (menu ApplianceBinding): the parts on an appliance, bound by SN, reordered, unbound, moved. */
public class ApplianceBindingTest extends WmsTest {

    /**
     * Path of the parts-list query; each reload of the list adds one request here, which the tests
     * count to know when an action has finished.
     */
    private static final String LIST = "/api/PdaAppliance/GetPartApplianceList";

    /**
     * Returns one map entry without braces, so callers prepend a comma and pass it to appliance.
     * It answers every POST to the path with success and the given message.
     */
    private static String done(String path, String message) {
        return "\"POST " + path + "\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"" + message + "\"}}]";
    }

    @Before
    public void loggedIn() {
        // The screen reads this user name and sends it as userName with the query, bind and unbind
        // requests.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    private static TextView cell(Activity screen, int list, int row, int id) {
        // getChildAt counts only rows that are laid out, so row is a visible position and the list
        // must have been shown with data first.
        return ((ListView) screen.findViewById(list)).getChildAt(row).findViewById(id);
    }

    private static int rows(Activity screen) {
        // The left list's adapter is set only once a query has answered, so a missing adapter
        // means no rows.
        ListView list = screen.findViewById(R.id.contentListViewLeft);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Appliance QT01 queried, the server holding one part on it and answering the given others. */
    private ApplUnActivity appliance(String answers) {
        // The first answer is guarded to QT01 and returns part M1 with id 11; the unguarded second
        // answer refuses any other appliance number, which the refusal test relies on.
        server.answers("{\"GET " + LIST + "\":[{\"when\":{\"appliancesNo\":\"QT01\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\","
                + "\"Data\":[{\"MATERIAL_NO\":\"M1\",\"MATERIAL_NAME\":\"压缩机\",\"SN\":\"SN1\",\"TM_PART_APPLIANCES_ID\":\"11\","
                + "\"APPLIANCES_NO\":\"QT01\"}]}},{\"body\":{\"IsSuccess\":false,\"Message\":\"器具台不存在\"}}]"
                + answers + "}");
        Intent start = fromMenu("ApplianceBinding", "机器绑定");
        // Checks that the menu entry resolves to this screen before the screen is built from it.
        assertEquals(ApplUnActivity.class.getName(), start.getComponent().getClassName());
        ApplUnActivity screen = Robolectric.buildActivity(ApplUnActivity.class, start).setup().get();
        type(screen, R.id.ex_no, "QT01");
        screen.findViewById(R.id.ex_query).performClick();
        // One row on the left proves the query answered and both lists were filled.
        waitFor(() -> rows(screen) == 1);
        return screen;
    }

    @Test
    public void partsOnTheApplianceShowAndAScannedSnIsBound() {
        ApplUnActivity screen = appliance("," + done("/api/PdaAppliance/Bind", "绑定成功"));
        assertEquals("机器绑定", text(screen, R.id.tv_title_header));
        assertEquals("绑定", text(screen, R.id.bt_qingcqj));
        assertEquals("M1", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item).getText().toString());
        assertEquals("压缩机", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item1).getText().toString());
        assertEquals("SN1", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item2).getText().toString());
        WmsServer.Request query = server.requests(LIST).get(0);
        // The parts-list query is a GET, so the appliance and the user travel as values.
        assertEquals("QT01", query.values.get("appliancesNo"));
        assertEquals("kim", query.values.get("userName"));

        // the PDA scanner types the SN and sends Enter
        type(screen, R.id.ex_qijm, "SN2");
        screen.findViewById(R.id.ex_qijm).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A bind ends in a list reload and a cleared SN field, and both must hold before the
        // request and toast are checked.
        waitFor(() -> server.requests(LIST).size() == 2 && "".equals(text(screen, R.id.ex_qijm)));

        WmsServer.Request bind = server.requests("/api/PdaAppliance/Bind").get(0);
        assertEquals("POST", bind.method);
        assertEquals("SN2", bind.values.get("sn"));
        assertEquals("QT01", bind.values.get("appliancesNo"));
        assertEquals("kim", bind.values.get("userName"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.ex_qijm));
    }

    @Test
    public void aPartIsMovedUpOrDownOrUnboundAndTheListReloads() {
        ApplUnActivity screen = appliance("," + done("/api/PdaAppliance/AdjustSeq", "调整成功")
                + "," + done("/api/PdaAppliance/UnBind", "解绑成功"));
        // tv_item3 reads as the move-up action; tv_xjkuwe, tapped next, sends the move-down flag.
        assertEquals("上移", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item3).getText().toString());
        cell(screen, R.id.contentListViewRight, 0, R.id.tv_item3).performClick();
        // Every move or unbind reloads the list, so the list count goes 2, 3, 4 across the three
        // taps.
        waitFor(() -> server.requests(LIST).size() == 2);
        // settle lets the reload finish redrawing the row before the next cell is looked up, since
        // cell reads the laid-out child.
        settle();
        cell(screen, R.id.contentListViewRight, 0, R.id.tv_xjkuwe).performClick();
        waitFor(() -> server.requests(LIST).size() == 3);
        settle();
        cell(screen, R.id.contentListViewRight, 0, R.id.tv_jieb).performClick();
        waitFor(() -> server.requests(LIST).size() == 4);
        settle();

        List<WmsServer.Request> moves = server.requests("/api/PdaAppliance/AdjustSeq");
        // The move-up action sends flag 1 and the move-down action sends flag 2, each with the
        // part's TM_PART_APPLIANCES_ID as Id.
        assertEquals("1", moves.get(0).values.get("flag"));
        assertEquals("11", moves.get(0).values.get("Id"));
        assertEquals("2", moves.get(1).values.get("flag"));
        WmsServer.Request unbind = server.requests("/api/PdaAppliance/UnBind").get(0);
        assertEquals("QT01", unbind.values.get("appliancesNo"));
        // The unbind request names the part as id in lower case, unlike Id in the moves.
        assertEquals("11", unbind.values.get("id"));
        assertEquals("kim", unbind.values.get("userName"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // The stub answers the same single part after each reload, so the list still holds one
        // row.
        assertEquals(1, rows(screen));
    }

    @Test
    public void allPartsAreUnboundOnlyOnceConfirmed() {
        ApplUnActivity screen = appliance("," + done("/api/PdaAppliance/UnBindAll", "全部解绑成功"));
        screen.findViewById(R.id.bt_qincdh).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the confirmation must send nothing.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(server.requests("/api/PdaAppliance/UnBindAll").isEmpty());

        waitFor(() -> true);
        screen.findViewById(R.id.bt_qincdh).performClick();
        ask = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button of this dialog sends the unbind-all request.
        assertEquals("是否全部解绑", org.robolectric.Shadows.shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "全部解绑成功".equals(ShadowToast.getTextOfLatestToast()));

        WmsServer.Request all = server.requests("/api/PdaAppliance/UnBindAll").get(0);
        assertEquals("QT01", all.values.get("appliancesNo"));
        assertEquals("kim", all.values.get("userName"));
    }

    @Test
    public void partsMoveToAnotherAppliance() {
        // Transfer is a GET to a separate controller path; its answer carries no data, only a
        // message.
        ApplUnActivity screen = appliance(",\"GET /api/PartAppliances/TurnNo\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"转移成功\"}}]");
        type(screen, R.id.ex_qijm1, "QT02");
        screen.findViewById(R.id.bt_qingcqj1).performClick();
        waitFor(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast()));

        WmsServer.Request move = server.requests("/api/PartAppliances/TurnNo").get(0);
        // curNo is the appliance queried at the start and turnNo the one typed as the transfer
        // target.
        assertEquals("QT01", move.values.get("curNo"));
        assertEquals("QT02", move.values.get("turnNo"));
        // A successful transfer empties the parts list and clears both appliance fields.
        assertEquals(0, rows(screen));
        assertEquals("", text(screen, R.id.ex_no));
        assertEquals("", text(screen, R.id.ex_qijm1));
    }

    @Test
    public void entriesAreCheckedAndRefusalsShowWhy() {
        ApplUnActivity screen = appliance(",\"POST /api/PdaAppliance/Bind\":[{\"body\":{\"IsSuccess\":false,\"Message\":\"SN已绑定\"}}]");
        type(screen, R.id.ex_qijm1, "QT01");
        screen.findViewById(R.id.bt_qingcqj1).performClick();
        // Transferring to the appliance already shown is refused locally, and the target field is
        // cleared.
        assertEquals("你好，器具台账编码跟转移器具台账编码不能是同一个", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.ex_qijm1));
        waitFor(() -> true);
        screen.findViewById(R.id.bt_qingcqj).performClick();
        // Binding needs an SN before anything is sent.
        assertEquals("你好，请先输入SN", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PdaAppliance/Bind").isEmpty());
        assertTrue(server.requests("/api/PartAppliances/TurnNo").isEmpty());

        waitFor(() -> true);
        type(screen, R.id.ex_qijm, "SN1");
        screen.findViewById(R.id.bt_qingcqj).performClick();
        waitFor(() -> "SN已绑定".equals(ShadowToast.getTextOfLatestToast()));
        // A refused bind does not reload the list and keeps the SN for correction, so the list
        // count stays at one.
        assertEquals(1, server.requests(LIST).size());
        assertEquals("SN1", text(screen, R.id.ex_qijm));

        type(screen, R.id.ex_no, "QT404");
        screen.findViewById(R.id.ex_query).performClick();
        // QT404 misses the QT01 guard and gets the fallback refusal, after which the appliance
        // field is cleared.
        waitFor(() -> "器具台不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.ex_no));
        waitFor(() -> true);
        screen.findViewById(R.id.ex_query).performClick();
        assertEquals("你好，请先器具台编码在查询", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        type(screen, R.id.ex_qijm, "SN1");
        screen.findViewById(R.id.bt_qingcqj).performClick();
        // With the appliance field now empty, a bind is refused for the missing appliance even
        // though an SN is typed.
        assertEquals("你好，请先输入器具台编码", ShadowToast.getTextOfLatestToast());
    }
}
