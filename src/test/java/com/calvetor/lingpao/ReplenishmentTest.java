/*
 * Drives the replenishment screens in Robolectric against the stubbed WmsServer from WmsTest,
 * checking both the requests they send and what they show. The REST half opens put-away from the
 * main menu, or take-down directly, and queries a box. It then submits one tapped task, after
 * which the box is queried again, or all tasks, after which the screen is cleared. The old form
 * half looks tasks up through the lookup actions and routes a chosen record to the in or out form
 * or dialog. It checks the comma-joined params of each submit. Every test sets its answers before
 * building a screen, and logIn resets the shared static flags first.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.MaterialPrepTest.cell;
import static com.calvetor.lingpao.MaterialPrepTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calvetor.lingpao.entity.Logininfo;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.MainActivity;
import com.calvetor.lingpao.view.ReplenisOffActivity;
import com.calvetor.lingpao.view.ReplenisOnActivity;
import com.calvetor.lingpao.view.TranActivity;
import com.calvetor.lingpao.view.TranIActivity;
import com.calvetor.lingpao.view.TranInActivity;
import com.calvetor.lingpao.view.TranOActivity;
import com.calvetor.lingpao.view.TranOutActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.lanletix.scan.ScanThread;
import wms.WmsServer;

/** Replenishment: put-away and take-down of a box (REST), and the old form screens of replenishment tasks. */
public class ReplenishmentTest extends WmsTest {

    /**
     * Two REST tasks with one supplier: t1 has Qty 8 and t2 has Qty 5. A single submit of row 1
     * must send only t2, and submit-all must send t1 then t2 in list order.
     */
    private static final String TASKS = "[{\"TtTaskId\":\"t1\",\"TaskNo\":\"BH001\",\"PartNo\":\"P100\",\"PartName\":\"螺栓\",\"Qty\":8,"
            + "\"StorageNoD\":\"A-01-01\",\"StorageNameS\":\"一号库\",\"PackageNo\":\"PK1\",\"InboundLoc\":\"R1\",\"SupplName\":\"宏发\"},"
            + "{\"TtTaskId\":\"t2\",\"TaskNo\":\"BH002\",\"PartNo\":\"P200\",\"PartName\":\"垫片\",\"Qty\":5,"
            + "\"StorageNoD\":\"A-01-02\",\"StorageNameS\":\"二号库\",\"PackageNo\":\"PK2\",\"InboundLoc\":\"R2\",\"SupplName\":\"宏发\"}]";
    /**
     * Put-away stub: the first GetPdaReceiveInfo entry answers only sheetNo BOX1 with TASKS. The
     * entry without a when answers every other box with Success false, which the BOX9 case relies
     * on. BHSJ has one unconditional success answer.
     */
    private static final String ON = "\"GET /api/PdaPartReceive/GetPdaReceiveInfo\":["
            + "{\"when\":{\"sheetNo\":\"BOX1\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":" + TASKS + "}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"箱号无补货任务\"}}],"
            + "\"POST /api/PdaOutsidePull/BHSJ\":[{\"body\":{\"Success\":true,\"Msg\":\"上架成功\"}}]";
    /**
     * Same shape for take-down: BOX2 gets TASKS from GetBHXJ, any other box gets the failure
     * message, and BHXJ has one unconditional success.
     */
    private static final String OFF = "\"GET /api/PdaOutsidePull/GetBHXJ\":["
            + "{\"when\":{\"sheetNo\":\"BOX2\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":" + TASKS + "}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"箱号无下架任务\"}}],"
            + "\"POST /api/PdaOutsidePull/BHXJ\":[{\"body\":{\"Success\":true,\"Msg\":\"下架成功\"}}]";

    /**
     * Path prefix shared by the old lookup actions; params() and the request-count checks filter
     * requests by PDA plus the action name.
     */
    private static final String PDA = "/pda/lookup/pda/";
    /** A put-away task (target location set, status 45) and a take-down task (source set, status 10). */
    private static final String ROW_IN = "{\"status\":true,\"taskId\":\"11\",\"taskNo\":\"BH11\",\"taskStatus\":\"45\",\"statusName\":\"待上架\","
            + "\"type\":\"20\",\"partNo\":\"P100\",\"partName\":\"螺栓\",\"supplNo\":\"S1\",\"supplName\":\"宏发\",\"storageNo\":\"A-01\","
            + "\"storageNoD\":\"B-02\",\"packageNo\":\"PK1\",\"qty\":\"6\",\"isEmergent\":\"0\",\"note4\":\"\",\"note5\":\"\",\"dTime\":\"08:00\"}";
    /**
     * Derived from ROW_IN by replacement: taskId 11 becomes 12, BH11 becomes BH12, status 45
     * becomes 10 with its name, storageNoD B-02 becomes empty and qty 6 becomes 4. The quoted 11
     * pattern hits only the taskId value, since BH11 has no quote before its digits.
     */
    private static final String ROW_OUT = ROW_IN.replace("\"11\"", "\"12\"").replace("BH11", "BH12").replace("\"45\"", "\"10\"")
            .replace("待上架", "待下架").replace("\"B-02\"", "\"\"").replace("\"6\"", "\"4\"");
    /**
     * Location choices for part P100: S11 is A-01 and S22 is B-02. So a put-away to B-02 submits
     * S22, and a take-down from A-01 submits S11.
     */
    private static final String STORAGES = "\"POST " + PDA + "json-lookup-transfersSelStorage.html\":["
            + "{\"when\":{\"params\":\"P100\"},\"body\":[{\"status\":true,\"storageId\":\"S11\",\"storageNo\":\"A-01\"},"
            + "{\"status\":true,\"storageId\":\"S22\",\"storageNo\":\"B-02\"}]}]";
    /**
     * Transfer answers keyed on the full params: user, then 1 in put-away expectations or 0 in
     * take-down ones, then task id, location and quantity. Task 11 to S22 succeeds, task 11 to S11
     * is refused, and anything else, such as a take-down, gets the fallback success.
     */
    private static final String SUBMIT = "\"POST " + PDA + "json-lookup-transfers.html\":["
            + "{\"when\":{\"params\":\"wmsadmin,1,11,S22,6\"},\"body\":[{\"status\":true,\"note\":\"上架成功\"}]},"
            + "{\"when\":{\"params\":\"wmsadmin,1,11,S11,6\"},\"body\":[{\"status\":false,\"note\":\"库位已满\"}]},"
            + "{\"body\":[{\"status\":true,\"note\":\"下架成功\"}]}]";
    /**
     * Task lookups keyed on params. Part P100 alone gives ROW_IN and ROW_OUT for the record query.
     * SH01 with status 45 gives ROW_IN plus a type 35 copy without a target. P100 with status 10
     * gives ROW_IN, ROW_OUT and task 13, a type 35 take-down targeting C-03. Every other query
     * gets the refusal note.
     */
    private static final String OLD = "\"POST " + PDA + "json-lookup-selTransfers.html\":["
            + "{\"when\":{\"params\":\"P100\"},\"body\":[" + ROW_IN + "," + ROW_OUT + "]},"
            + "{\"when\":{\"params\":\"wmsadmin,SH01,45\"},\"body\":[" + ROW_IN + "," + ROW_IN.replace("\"20\"", "\"35\"").replace("\"B-02\"", "\"\"") + "]},"
            + "{\"when\":{\"params\":\"wmsadmin,P100,10\"},\"body\":[" + ROW_IN + "," + ROW_OUT + ","
            + ROW_OUT.replace("\"12\"", "\"13\"").replace("\"20\"", "\"35\"").replace("\"storageNoD\":\"\"", "\"storageNoD\":\"C-03\"") + "]},"
            + "{\"body\":[{\"status\":false,\"note\":\"无补货任务\"}]}]," + STORAGES + "," + SUBMIT;

    @Before
    public void logIn() {
        // Stores the user name that the REST requests carry as userName and that the BHSJ and BHXJ
        // bodies must contain. Static fields keep their values across tests in the same JVM, so
        // without the resets below one test's flags would carry into the next.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
        // the old screens' static flags start as in a fresh process
        TranIActivity.is_click = false;
        TranIActivity.isDo = true;
        TranOActivity.is_click = false;
        TranOActivity.isDo = true;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks the view, then runs everything queued on the main looper, so handlers and UI updates
     * posted by the click have run before the test asserts.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps row position of a list column, as a finger does: on the row view that the adapter draws. */
    private static void tapRow(Activity screen, int list, int position) {
        ListView column = screen.findViewById(list);
        // Passing a freshly drawn row view lets item listeners that read the clicked view work as
        // with a real tap; position doubles as the id argument.
        column.performItemClick(column.getAdapter().getView(position, null, column), position, position);
    }

    /** The PDA's scan key: the scanner stand-in reads the code put in front of it. */
    private static void scan(Activity screen, String code) {
        // Queues the code for the scanner, then sends the function-key broadcast with F1 pressed;
        // idling the looper delivers it to the screen's receiver.
        ScanThread.putCode(code);
        screen.sendBroadcast(new Intent("android.intent.action.FUN_KEY")
                .putExtra("keycode", KeyEvent.KEYCODE_F1).putExtra("keydown", true));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String params(String action, int index) {
        // Returns the params form value of the index-th request sent to that old lookup action, in
        // send order. List.get throws IndexOutOfBoundsException if fewer requests were made.
        return server.requests(PDA + action).get(index).values.get("params");
    }

    // ---------------------------------------------------------------- REST: put-away and take-down

    private ReplenisOnActivity putAwayFromMenu() {
        // Builds a login-style menu list with a single put-away entry and hands it to MainActivity
        // under the key data.
        ArrayList<Logininfo.MenusBean> menus = new ArrayList<>(JsonUtils.toObject(
                "{\"menus\":[{\"resourceEn\":\"Replenishment_on\",\"resourceCn\":\"现场存补\"}]}", Logininfo.class).getMenus());
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", menus);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtras(bundle)).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        // RecyclerView creates view holders only during layout, so it is measured and laid out at
        // 1080 by up to 2000 pixels before holder 0 can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hm_btn).performClick();
        // Under Robolectric the menu click only records the next intent, so the put-away screen is
        // built from that same intent to keep its Title extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReplenisOnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("现场存补", next.getStringExtra("Title"));
        return Robolectric.buildActivity(ReplenisOnActivity.class, next).setup().get();
    }

    @Test
    public void putAwayFromTheMenuListsAScannedBoxAndSubmitsTheTappedTask() {
        server.answers("{" + ON + "}");
        ReplenisOnActivity on = putAwayFromMenu();
        assertEquals("补货上架", text(on, R.id.tv_title_header));
        assertEquals("上架数量", text(on, R.id.tv_item2));
        // the scanner types the whole box code at once, which queries
        ((EditText) on.findViewById(R.id.ex_no)).setText("BOX1");
        settle();

        // The query is a GET whose values carry the typed box and the stored user name.
        WmsServer.Request query = server.requests("/api/PdaPartReceive/GetPdaReceiveInfo").get(0);
        assertEquals("BOX1", query.values.get("sheetNo"));
        assertEquals("kim", query.values.get("userName"));
        // Both BOX1 tasks appear, split over a left and a right list column; row 1 is t2.
        assertEquals(2, rows(on));
        assertEquals("P200", cell(on, R.id.contentListViewLeft, 1, R.id.tv_item));
        assertEquals("宏发", cell(on, R.id.contentListViewRight, 1, R.id.tv_item1));
        assertEquals(View.VISIBLE, on.findViewById(R.id.ll_qbtjiao).getVisibility());

        // Tapping a row swaps the list for the detail panel of that task, filled from row 1,
        // BH002.
        tapRow(on, R.id.contentListViewLeft, 1);
        assertEquals(View.VISIBLE, on.findViewById(R.id.LL_zjsl).getVisibility());
        assertEquals(View.GONE, on.findViewById(R.id.contentLayout).getVisibility());
        assertEquals("BH002", text(on, R.id.xma));
        assertEquals("垫片", text(on, R.id.ljmingc));
        assertEquals("A-01-02", text(on, R.id.gysmc));
        tap(on, R.id.bt_put);
        settle();

        // A single submit sends only the tapped task id.
        assertEquals("{\"userName\":\"kim\",\"taskIds\":[\"t2\"]}", server.requests("/api/PdaOutsidePull/BHSJ").get(0).body);
        assertEquals("上架成功", toast());
        // the box is asked for again and the list comes back
        assertEquals(2, server.requests("/api/PdaPartReceive/GetPdaReceiveInfo").size());
        assertEquals(View.VISIBLE, on.findViewById(R.id.contentLayout).getVisibility());
    }

    @Test
    public void putAwaySubmitsAllTasksOfTheBoxAndClearsTheScreen() {
        server.answers("{" + ON + "}");
        ReplenisOnActivity on = putAwayFromMenu();
        ((EditText) on.findViewById(R.id.ex_no)).setText("BOX1");
        settle();
        // Submit-all needs no row to be tapped.
        tap(on, R.id.bt_qbtj);
        settle();

        assertEquals("{\"userName\":\"kim\",\"taskIds\":[\"t1\",\"t2\"]}", server.requests("/api/PdaOutsidePull/BHSJ").get(0).body);
        assertEquals("上架成功", toast());
        assertEquals("", text(on, R.id.ex_no));
        assertEquals(0, rows(on));
        assertEquals(View.GONE, on.findViewById(R.id.ll_qbtjiao).getVisibility());
        // Unlike a single submit, submit-all does not query the box again, so exactly one query is
        // recorded.
        assertEquals(1, server.requests("/api/PdaPartReceive/GetPdaReceiveInfo").size());
    }

    @Test
    public void putAwayNeedsABoxWithTasksAndShowsRefusals() {
        server.answers("{" + ON + "}");
        ReplenisOnActivity on = putAwayFromMenu();
        // With no box typed and no rows, all three buttons refuse locally with a toast, and
        // nothing reaches the server.
        tap(on, R.id.ex_query);
        assertEquals("你好，请先输入箱号在查询", toast());
        tap(on, R.id.bt_qbtj);
        assertEquals("没有数据", toast());
        tap(on, R.id.bt_put);
        assertEquals("没有数据", toast());
        assertTrue(server.requests().isEmpty());

        // a box without tasks: the server's word, the screen empty
        ((EditText) on.findViewById(R.id.ex_no)).setText("BOX9");
        // Setting the whole code queries at once; BOX9 matches no when and gets the failure
        // message, which also clears the field.
        settle();
        assertEquals("箱号无补货任务", toast());
        assertEquals("", text(on, R.id.ex_no));
        assertEquals(0, rows(on));

        // a refused submit keeps the list and asks for nothing more
        server.answers("{" + ON.replace("\"Success\":true,\"Msg\":\"上架成功\"", "\"Success\":false,\"Msg\":\"任务已上架\"") + "}");
        ((EditText) on.findViewById(R.id.ex_no)).setText("BOX1");
        settle();
        tap(on, R.id.bt_qbtj);
        settle();
        assertEquals("任务已上架", toast());
        assertEquals(2, rows(on));
        // Only one query is counted although BOX9 was queried earlier, so server.answers starts a
        // fresh request log. The refused submit therefore added no re-query.
        assertEquals(1, server.requests("/api/PdaPartReceive/GetPdaReceiveInfo").size());
    }

    @Test
    public void takeDownListsATypedBoxAndSubmitsOneAndAll() {
        server.answers("{" + OFF + "}");
        // The take-down screen is built directly, with no menu or Title extra.
        ReplenisOffActivity off = Robolectric.buildActivity(ReplenisOffActivity.class, new Intent()).setup().get();
        assertEquals("补货下架", text(off, R.id.tv_title_header));
        tap(off, R.id.ex_query);
        assertEquals("你好，请先输入箱号在查询", toast());
        EditText no = off.findViewById(R.id.ex_no);
        // Typing the code in pieces, unlike setting it whole, starts no query, so the query button
        // is needed.
        no.append("B");
        no.append("OX2");
        assertTrue(server.requests().isEmpty());
        tap(off, R.id.ex_query);
        settle();

        assertEquals("BOX2", server.requests("/api/PdaOutsidePull/GetBHXJ").get(0).values.get("sheetNo"));
        assertEquals(2, rows(off));
        tapRow(off, R.id.contentListViewLeft, 0);
        assertEquals("BH001", text(off, R.id.xma));
        assertEquals("一号库", text(off, R.id.gysmc));
        // The JSON number 8 is shown as 8.0, so the screen formats the quantity as a floating
        // point value.
        assertEquals("8.0", text(off, R.id.gysbm));
        tap(off, R.id.bt_put);
        settle();
        assertEquals("{\"userName\":\"kim\",\"taskIds\":[\"t1\"]}", server.requests("/api/PdaOutsidePull/BHXJ").get(0).body);
        assertEquals("下架成功", toast());
        // A single submit re-queries the box, giving a second GetBHXJ request.
        assertEquals(2, server.requests("/api/PdaOutsidePull/GetBHXJ").size());

        tap(off, R.id.bt_qbtj);
        settle();
        // Submit-all is the second BHXJ request and sends both ids, then empties the list and the
        // box field.
        assertEquals("{\"userName\":\"kim\",\"taskIds\":[\"t1\",\"t2\"]}", server.requests("/api/PdaOutsidePull/BHXJ").get(1).body);
        assertEquals(0, rows(off));
        assertEquals("", text(off, R.id.ex_no));

        // a box without tasks
        no.setText("BOX9");
        settle();
        assertEquals("箱号无下架任务", toast());
        assertEquals(0, rows(off));
    }

    // ---------------------------------------------------------------- old form API

    private TranActivity recordQuery() {
        // The lookup reply may arrive after the click returns, so the helper waits until the table
        // holds both P100 rows.
        server.answers("{" + OLD + "}");
        TranActivity tran = Robolectric.buildActivity(TranActivity.class, new Intent()).setup().get();
        ((EditText) tran.findViewById(R.id.abc_00)).setText("P100");
        tap(tran, R.id.stoc_Button01);
        TableLayout table = tran.findViewById(R.id.stock_tablelayout);
        waitFor(() -> table.getChildCount() == 2);
        return tran;
    }

    /**
     * Rows are direct children of the table layout in answer order: 0 is ROW_IN and 1 is ROW_OUT.
     */
    private static TableRow tableRow(Activity screen, int index) {
        return (TableRow) ((TableLayout) screen.findViewById(R.id.stock_tablelayout)).getChildAt(index);
    }

    @Test
    public void recordQueryByPartRoutesRecordsToTheInAndOutForms() throws Exception {
        TranActivity tran = recordQuery();
        // The record query sends the typed part number alone as params.
        assertEquals("P100", params("json-lookup-selTransfers.html", 0));
        TableRow first = tableRow(tran, 0);
        assertEquals("S1-宏发", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("B-02", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals("P100-螺栓", ((TextView) first.getChildAt(3)).getText().toString());
        assertEquals("6", ((TextView) first.getChildAt(4)).getText().toString());

        // Clicking a table row selects it; the in button then opens the put-away form with the
        // whole row JSON as the data extra.
        first.performClick();
        tap(tran, R.id.stoc_Button02);
        Intent in = shadowOf(tran).getNextStartedActivity();
        assertEquals(TranInActivity.class.getName(), in.getComponent().getClassName());
        assertEquals("11", new JSONObject(in.getStringExtra("data")).getString("taskId"));

        // Selecting row 1 moves the choice to ROW_OUT, which the out button routes to the
        // take-down form.
        tableRow(tran, 1).performClick();
        tap(tran, R.id.stoc_Button03);
        Intent out = shadowOf(tran).getNextStartedActivity();
        assertEquals(TranOutActivity.class.getName(), out.getComponent().getClassName());
        assertEquals("12", new JSONObject(out.getStringExtra("data")).getString("taskId"));
    }

    @Test
    public void recordQueryRefusesWhatATaskDoesNotAllow() {
        TranActivity tran = recordQuery();
        // Without a selected row the in button refuses. Then ROW_IN is refused by the out button
        // and ROW_OUT by the in button, and no form starts.
        tap(tran, R.id.stoc_Button02);
        assertEquals("请选择记录!", toast());
        tableRow(tran, 0).performClick();
        tap(tran, R.id.stoc_Button03);
        assertEquals("不允许做出库操作", toast());
        tableRow(tran, 1).performClick();
        tap(tran, R.id.stoc_Button02);
        assertEquals("不允许做入库操作", toast());
        assertNull(shadowOf(tran).getNextStartedActivity());

        ((EditText) tran.findViewById(R.id.abc_00)).setText("P999");
        tap(tran, R.id.stoc_Button01);
        waitFor(() -> "无补货任务".equals(toast()));
        assertEquals("无补货任务", toast());
        assertEquals(0, ((TableLayout) tran.findViewById(R.id.stock_tablelayout)).getChildCount());
    }

    /**
     * Starts a form with a task row as the data extra. Put-away forms hold the location spinner in
     * rr_23 and take-down forms in rr_31, and the spinner's adapter being set marks the location
     * lookup as answered.
     */
    private <T extends Activity> T form(Class<T> type, String row) {
        server.answers("{" + OLD + "}");
        T form = Robolectric.buildActivity(type, new Intent().putExtra("data", row)).setup().get();
        Spinner storages = form.findViewById(R.id.rr_23) instanceof Spinner ? form.findViewById(R.id.rr_23) : form.findViewById(R.id.rr_31);
        waitFor(() -> storages.getAdapter() != null);
        return form;
    }

    @Test
    public void putAwayFormSubmitsTheTaskToTheChosenLocation() {
        TranInActivity in = form(TranInActivity.class, ROW_IN);
        assertEquals("BH11", text(in, R.id.rr_12));
        assertEquals("P100", text(in, R.id.rr_33));
        assertEquals("否", text(in, R.id.rr_52));
        assertEquals("6", text(in, R.id.rr_61));
        // The location lookup is sent with the part number as params.
        assertEquals("P100", params("json-lookup-transfersSelStorage.html", 0));
        Spinner storages = in.findViewById(R.id.rr_23);
        // The spinner preselects the task's target, B-02.
        assertEquals("B-02", storages.getSelectedItem());

        tap(in, R.id.qcd_Button01);
        waitFor(in::isFinishing);
        // B-02 maps to S22, so the submit carries 1, task 11, S22 and quantity 6, and the success
        // closes the form.
        assertEquals("wmsadmin,1,11,S22,6", params("json-lookup-transfers.html", 0));
        assertEquals("上架成功", toast());
    }

    @Test
    public void putAwayFormShowsARefusalAndAFixedTargetOfType35() {
        TranInActivity in = form(TranInActivity.class, ROW_IN);
        Spinner storages = in.findViewById(R.id.rr_23);
        // Position 0 is A-01, S11, which the stub refuses; the form stays open after the refusal.
        storages.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(in, R.id.qcd_Button01);
        waitFor(() -> "库位已满".equals(toast()));
        assertEquals("wmsadmin,1,11,S11,6", params("json-lookup-transfers.html", 0));
        assertFalse(in.isFinishing());

        // Type 35 hides the spinner and shows the target as fixed text instead.
        TranInActivity fixed = form(TranInActivity.class, ROW_IN.replace("\"20\"", "\"35\""));
        assertEquals(View.GONE, fixed.findViewById(R.id.rr_23).getVisibility());
        assertEquals("B-02", text(fixed, R.id.rrr_23));
    }

    @Test
    public void putAwayFormOfType35SendsNoOtherLocationThanItsTarget() {
        // C-09 is absent from STORAGES; confirming is refused with a toast, and no transfer
        // request is made.
        TranInActivity fixed = form(TranInActivity.class, ROW_IN.replace("\"20\"", "\"35\"").replace("\"B-02\"", "\"C-09\""));
        assertEquals("C-09", text(fixed, R.id.rrr_23));
        tap(fixed, R.id.qcd_Button01);
        assertEquals("库位未就绪", toast());
        assertTrue(server.requests(PDA + "json-lookup-transfers.html").isEmpty());
    }

    @Test
    public void takeDownFormSubmitsTheTypedQuantityFromTheTaskLocation() {
        // The take-down form prefills the task quantity 4 and preselects the source A-01.
        TranOutActivity out = form(TranOutActivity.class, ROW_OUT);
        assertEquals("BH12", text(out, R.id.rr_12));
        assertEquals("4", text(out, R.id.in_num));
        assertEquals("A-01", ((Spinner) out.findViewById(R.id.rr_31)).getSelectedItem());

        EditText qty = out.findViewById(R.id.in_num);
        // 5 exceeds the task's 4, and an empty field holds no number; both get the same toast
        // before any request.
        qty.setText("5");
        tap(out, R.id.qcd_Button01);
        assertEquals("请重新输入移动数量", toast());
        qty.setText("");
        tap(out, R.id.qcd_Button01);
        assertEquals("请重新输入移动数量", toast());
        assertTrue(server.requests(PDA + "json-lookup-transfers.html").isEmpty());

        qty.setText("3");
        tap(out, R.id.qcd_Button01);
        waitFor(out::isFinishing);
        // Sends 0, task 12, source S11 and the typed 3; the fallback answer succeeds and the form
        // finishes.
        assertEquals("wmsadmin,0,12,S11,3", params("json-lookup-transfers.html", 0));
        assertEquals("下架成功", toast());
    }

    /**
     * The old list screens use a custom action bar view whose title sits in actionbar_title.
     */
    private static String actionBarTitle(Activity screen) {
        return ((TextView) screen.getActionBar().getCustomView().findViewById(R.id.actionbar_title)).getText().toString();
    }

    /**
     * Forms opened from the list screens are dialog fragments added under the tag dialog; null
     * means none is showing.
     */
    private static DialogFragment dialog(Activity screen) {
        return (DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void putAwayListOfAScannedSheetSubmitsATaskInItsDialog() {
        server.answers("{" + OLD + "}");
        TranIActivity list = Robolectric.buildActivity(TranIActivity.class, new Intent()).setup().get();
        assertEquals("补货上架", actionBarTitle(list));
        // Scanning fills the sheet field and queries by itself with user, sheet and status 45.
        scan(list, "SH01");
        waitFor(() -> rows(list) == 2);
        assertEquals("SH01", text(list, R.id.abc_00));
        assertEquals("wmsadmin,SH01,45", params("json-lookup-selTransfers.html", 0));
        assertEquals("S1-宏发", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("PK1螺栓", cell(list, R.id.contentListViewRight, 0, R.id.tv_item3));

        tap(list, R.id.stoc_Button02);
        assertEquals("请选择记录!", toast());
        // Row 1 is the type 35 copy without a target; tapping it in the right column selects it as
        // well, and it is refused for put-away.
        tapRow(list, R.id.contentListViewRight, 1);
        tap(list, R.id.stoc_Button02);
        assertEquals("不允许做入库操作", toast());

        tapRow(list, R.id.contentListViewLeft, 0);
        tap(list, R.id.stoc_Button02);
        // The put-away dialog shows the same fields as TranInActivity and submits the same params;
        // a successful submit dismisses it.
        View form = dialog(list).getView();
        Spinner storages = form.findViewById(R.id.rr_23);
        waitFor(() -> storages.getAdapter() != null);
        assertEquals("BH11", ((TextView) form.findViewById(R.id.rr_12)).getText().toString());
        assertEquals("B-02", storages.getSelectedItem());
        form.findViewById(R.id.qcd_Button01).performClick();
        waitFor(() -> dialog(list) == null);
        assertEquals("wmsadmin,1,11,S22,6", params("json-lookup-transfers.html", 0));
        assertEquals("上架成功", toast());
    }

    @Test
    public void putAwayDialogSubmitsOnceWhenConfirmIsTappedTwice() {
        server.answers("{" + OLD + "}");
        TranIActivity list = Robolectric.buildActivity(TranIActivity.class, new Intent()).setup().get();
        scan(list, "SH01");
        waitFor(() -> rows(list) == 2);
        tapRow(list, R.id.contentListViewLeft, 0);
        tap(list, R.id.stoc_Button02);
        View form = dialog(list).getView();
        waitFor(() -> ((Spinner) form.findViewById(R.id.rr_23)).getAdapter() != null);
        // Confirm is clicked twice in a row, and exactly one transfer request is expected.
        form.findViewById(R.id.qcd_Button01).performClick();
        form.findViewById(R.id.qcd_Button01).performClick();
        waitFor(() -> dialog(list) == null);
        assertEquals(1, server.requests(PDA + "json-lookup-transfers.html").size());
    }

    @Test
    public void putAwayListShowsARefusedSheetAndClearsIt() {
        server.answers("{" + OLD + "}");
        TranIActivity list = Robolectric.buildActivity(TranIActivity.class, new Intent()).setup().get();
        ((EditText) list.findViewById(R.id.abc_00)).setText("SH99");
        tap(list, R.id.stoc_Button01);
        waitFor(() -> "无补货任务".equals(toast()));
        assertEquals("wmsadmin,SH99,45", params("json-lookup-selTransfers.html", 0));
        assertEquals("", text(list, R.id.abc_00));
        assertEquals(0, rows(list));
    }

    private TranOActivity takeDownList() {
        server.answers("{" + OLD + "}");
        TranOActivity list = Robolectric.buildActivity(TranOActivity.class, new Intent()).setup().get();
        // Scanning a part on the take-down list sends nothing; the query button then sends user,
        // part and status 10, giving three rows.
        scan(list, "P100");
        assertTrue(server.requests().isEmpty());
        tap(list, R.id.stoc_Button01);
        waitFor(() -> rows(list) == 3);
        return list;
    }

    @Test
    public void takeDownListOfAScannedPartSubmitsTheTypedQuantityInItsDialog() {
        TranOActivity list = takeDownList();
        assertEquals("补货下架", actionBarTitle(list));
        assertEquals("wmsadmin,P100,10", params("json-lookup-selTransfers.html", 0));

        // Row 0 is ROW_IN and is refused for take-down; row 1, ROW_OUT, opens the dialog with
        // source A-01 preselected.
        tapRow(list, R.id.contentListViewLeft, 0);
        tap(list, R.id.stoc_Button03);
        assertEquals("不允许做出库操作", toast());
        tapRow(list, R.id.contentListViewLeft, 1);
        tap(list, R.id.stoc_Button03);
        View form = dialog(list).getView();
        Spinner storages = form.findViewById(R.id.rr_31);
        waitFor(() -> storages.getAdapter() != null);
        assertEquals("BH12", ((TextView) form.findViewById(R.id.rr_12)).getText().toString());
        assertEquals("A-01", storages.getSelectedItem());

        EditText qty = form.findViewById(R.id.in_num);
        // 9 exceeds the task quantity 4 and is refused; 3 is then sent from S11.
        qty.setText("9");
        form.findViewById(R.id.qcd_Button01).performClick();
        assertEquals("请重新输入移动数量", toast());
        qty.setText("3");
        form.findViewById(R.id.qcd_Button01).performClick();
        waitFor(() -> dialog(list) == null);
        assertEquals("wmsadmin,0,12,S11,3", params("json-lookup-transfers.html", 0));
        assertEquals("下架成功", toast());
    }

    @Test
    public void takeDownDialogRefusesAnEmptyQuantityAndSubmitsOnce() {
        TranOActivity list = takeDownList();
        tapRow(list, R.id.contentListViewLeft, 1);
        tap(list, R.id.stoc_Button03);
        View form = dialog(list).getView();
        Spinner storages = form.findViewById(R.id.rr_31);
        waitFor(() -> storages.getAdapter() != null);
        EditText qty = form.findViewById(R.id.in_num);
        // An empty quantity is refused, then a double confirm still sends one transfer.
        qty.setText("");
        form.findViewById(R.id.qcd_Button01).performClick();
        assertEquals("请重新输入移动数量", toast());
        qty.setText("3");
        form.findViewById(R.id.qcd_Button01).performClick();
        form.findViewById(R.id.qcd_Button01).performClick();
        waitFor(() -> dialog(list) == null);
        assertEquals(1, server.requests(PDA + "json-lookup-transfers.html").size());
    }

    @Test
    public void takeDownOfType35IsSubmittedFromTheListToItsTarget() {
        TranOActivity list = takeDownList();
        // Row 2 is task 13, of type 35. The out button submits it straight from the list, with no
        // dialog, sending target C-03 as the location and quantity 4, then re-queries the list as
        // the second selTransfers request.
        tapRow(list, R.id.contentListViewLeft, 2);
        tap(list, R.id.stoc_Button03);
        waitFor(() -> server.requests(PDA + "json-lookup-selTransfers.html").size() == 2);
        assertNull(dialog(list));
        assertEquals("wmsadmin,0,13,C-03,4", params("json-lookup-transfers.html", 0));
        assertEquals("下架成功", toast());
    }
}
