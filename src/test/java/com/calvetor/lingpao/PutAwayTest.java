/*
 * Tests the put-away list and its task detail against a scripted server, reusing the list and
 * click helpers of ReceivingTest. Entering a box number lists its tasks. Tapping a task opens the
 * detail, which loads location choices by the task's TaskId, takes one from a popup and saves;
 * resuming the list queries the same box again. Submit-all sends every listed task's TtTaskId in
 * one request and clears the list. The user name stored before each test must come back on the
 * queries.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.enter;
import static com.calvetor.lingpao.ReceivingTest.menu;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.tapRow;
import static com.calvetor.lingpao.ReceivingTest.waitForAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.jgmom.ShelfStoDetaActivity;
import com.calvetor.lingpao.jgmom.ShelfStorageActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Put-away: the tasks of a scanned box list; a task's detail takes a location and submits; submit all. */
public class PutAwayTest extends WmsTest {

    /**
     * BOX1 has two tasks, and any other box gets the refusal 箱号无上架任务. T1's Qty 8 and WaitQty 5 are
     * what the detail shows and later sends as real_qty and hl_qty. The TtTaskId values tt1 and
     * tt2 are what submit-all sends.
     */
    private static final String TASKS = "\"GET /api/PdaPutAway/GetPutAwayInfo\":["
            + "{\"when\":{\"sheetNo\":\"BOX1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":["
            + "{\"TaskNo\":\"T1\",\"TaskId\":\"k1\",\"TtTaskId\":\"tt1\",\"PartNo\":\"P100\",\"PartName\":\"螺栓\",\"SupplName\":\"宏发\","
            + "\"SupplNo\":\"S9\",\"BatchNo\":\"B1\",\"Qty\":8,\"WaitQty\":5,\"StatusName\":\"待上架\"},"
            + "{\"TaskNo\":\"T2\",\"TaskId\":\"k2\",\"TtTaskId\":\"tt2\",\"PartNo\":\"P200\",\"PartName\":\"垫片\",\"Qty\":2,\"WaitQty\":2}]}},"
            + "{\"body\":{\"IsSuccess\":false,\"Message\":\"箱号无上架任务\"}}]";

    /**
     * Wraps the given location objects in a successful GetPutAwayStorage answer; an empty string
     * gives an empty Data list, the case of no locations.
     */
    private static String locations(String data) {
        return "\"GET /api/PdaPutAway/GetPutAwayStorage\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":[" + data + "]}}]";
    }

    /**
     * Runs before each test so the screens find a logged-in user, whose name "kim" the list query
     * is expected to send as userName.
     */
    @Before
    public void loggedIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /**
     * Takes the controller rather than building it, so the caller keeps it for a later pause and
     * resume.
     */
    private ShelfStorageActivity listed(ActivityController<ShelfStorageActivity> controller) {
        ShelfStorageActivity list = controller.setup().get();
        enter(list, "BOX1");
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 2);
        return list;
    }

    @Test
    public void taskOfAScannedBoxIsPutAwayAtTheChosenLocation() {
        server.answers("{" + TASKS + "," + locations("{\"Text\":\"A-01-01\",\"Id\":\"loc1\"},{\"Text\":\"A-01-02\",\"Id\":\"loc2\"}")
                + ",\"POST /api/PdaPutAway/SaveTaskPutAwayInfo\":[{\"body\":{\"IsSuccess\":true,\"Message\":\"上架成功\"}}]}");
        ActivityController<ShelfStorageActivity> controller = Robolectric.buildActivity(ShelfStorageActivity.class, menu("上架", "1"));
        ShelfStorageActivity list = listed(controller);
        assertEquals("上架入库", ((TextView) list.findViewById(R.id.tv_title_header)).getText().toString());
        // The left list shows TaskNo and the right list PartNo-PartName of the same task.
        assertEquals("T1", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("P100-螺栓", cell(list, R.id.contentListViewRight, 0, R.id.tv_item1));
        WmsServer.Request asked = server.requests("/api/PdaPutAway/GetPutAwayInfo").get(0);
        assertEquals("BOX1", asked.values.get("sheetNo"));
        assertEquals("kim", asked.values.get("userName"));

        // tapRow returns the intent the row click started, and the test builds the detail from it
        // by hand.
        Intent opened = tapRow(list, 0);
        assertEquals(ShelfStoDetaActivity.class.getName(), opened.getComponent().getClassName());
        ShelfStoDetaActivity detail = Robolectric.buildActivity(ShelfStoDetaActivity.class, opened).setup().get();
        waitForAnswer();
        // Locations are requested by the task's TaskId k1, not by its TtTaskId.
        assertEquals("k1", server.requests("/api/PdaPutAway/GetPutAwayStorage").get(0).values.get("taskId"));
        assertEquals("P100", ((TextView) detail.findViewById(R.id.ljbhao)).getText().toString());
        // ex_gysmc shows Qty 8 and ex_sjhlslsr shows WaitQty 5.
        assertEquals("8", ((TextView) detail.findViewById(R.id.ex_gysmc)).getText().toString());
        assertEquals("5", ((TextView) detail.findViewById(R.id.ex_sjhlslsr)).getText().toString());

        click(detail, R.id.kuqu);
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_user);
        assertEquals(2, choices.getAdapter().getCount());
        // The click passes the adapter's own row view with position and id 1. This chooses
        // A-01-02, whose Id loc2 is what the save sends.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertEquals("A-01-02", ((TextView) detail.findViewById(R.id.kuqu)).getText().toString());

        // The save carries taskId k1, the chosen locId and both quantities; its success closes the
        // detail.
        click(detail, R.id.bt_put);
        waitFor(detail::isFinishing);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        WmsServer.Request sent = server.requests("/api/PdaPutAway/SaveTaskPutAwayInfo").get(0);
        assertEquals("k1", sent.values.get("taskId"));
        assertEquals("loc2", sent.values.get("locId"));
        assertEquals("8", sent.values.get("real_qty"));
        assertEquals("5", sent.values.get("hl_qty"));

        // Pausing and resuming the list queries again with the box BOX1 it remembers, so returning
        // from a detail refreshes the tasks.
        controller.pause().resume();
        waitFor(() -> server.requests("/api/PdaPutAway/GetPutAwayInfo").size() == 2);
        assertEquals("BOX1", server.requests("/api/PdaPutAway/GetPutAwayInfo").get(1).values.get("sheetNo"));
    }

    @Test
    public void submitAllSendsEveryTaskOfTheBox() {
        // BHSJ answers with Success and Msg rather than IsSuccess and Message.
        server.answers("{" + TASKS + ",\"POST /api/PdaOutsidePull/BHSJ\":[{\"body\":{\"Success\":true,\"Msg\":\"上架成功\"}}]}");
        ShelfStorageActivity list = listed(Robolectric.buildActivity(ShelfStorageActivity.class, menu("上架", "1")));
        click(list, R.id.bt_qbtj);
        waitForToast("上架成功");

        WmsServer.Request sent = server.requests("/api/PdaOutsidePull/BHSJ").get(0);
        // taskIds is a JSON array string of the TtTaskId values in list order; after success the
        // list is emptied.
        assertEquals("[\"tt1\",\"tt2\"]", sent.values.get("taskIds"));
        assertEquals("kim", sent.values.get("userName"));
        assertEquals(0, rows(list, R.id.contentListViewLeft));
    }

    @Test
    public void emptyOrUnknownBoxListsNothing() {
        server.answers("{" + TASKS + "}");
        ShelfStorageActivity list = Robolectric.buildActivity(ShelfStorageActivity.class, menu("上架", "1")).setup().get();
        // An empty box number is refused before sending, and submit-all on an empty list reports
        // 没有数据. The empty request log shows that neither reached the server.
        enter(list, "");
        assertEquals("你好，请先输入箱号在查询", ShadowToast.getTextOfLatestToast());
        click(list, R.id.bt_qbtj);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        // BOX9 matches no when-value and gets the refusal, leaving the list empty.
        enter(list, "BOX9");
        waitForToast("箱号无上架任务");
        assertEquals(0, rows(list, R.id.contentListViewLeft));
    }

    @Test
    public void oneLocationIsTakenAsItIsAndNoneIsReported() {
        server.answers("{" + locations("{\"Text\":\"A-01-01\",\"Id\":\"loc1\"}")
                + ",\"POST /api/PdaPutAway/SaveTaskPutAwayInfo\":[{\"body\":{\"IsSuccess\":false,\"Message\":\"库位已满\"}}]}");
        // The detail is opened straight from a task intent without a list, carrying only TaskId,
        // PartNo, Qty and WaitQty.
        Intent task = ReceivingTest.detailIntent("1", "{\"TaskId\":\"k1\",\"PartNo\":\"P100\",\"Qty\":8,\"WaitQty\":5}");
        ShelfStoDetaActivity detail = Robolectric.buildActivity(ShelfStoDetaActivity.class, task).setup().get();
        waitForAnswer();
        // With exactly one location, the detail preselects it without a popup choice, so the save
        // sends loc1.
        assertEquals("A-01-01", ((TextView) detail.findViewById(R.id.kuqu)).getText().toString());
        click(detail, R.id.bt_put);
        // A refused save shows its message and keeps the detail open.
        waitForToast("库位已满");
        assertEquals("loc1", server.requests("/api/PdaPutAway/SaveTaskPutAwayInfo").get(0).values.get("locId"));
        assertFalse(detail.isFinishing());

        // A fresh detail built over an empty location list reports the missing locations when the
        // location field is clicked.
        server.answers("{" + locations("") + "}");
        ShelfStoDetaActivity none = Robolectric.buildActivity(ShelfStoDetaActivity.class, task).setup().get();
        waitForAnswer();
        click(none, R.id.kuqu);
        assertEquals("你好，未获取到库位", ShadowToast.getTextOfLatestToast());
    }
}
