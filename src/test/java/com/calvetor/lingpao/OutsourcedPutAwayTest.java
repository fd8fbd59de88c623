/*
 * Tests outsourced put-away. Typing a sheet number lists its tasks, tapping a task opens a popup
 * that loads candidate locations, and saving posts task, location, quantity and user, after which
 * the sheet is listed again. Helpers shared with other receiving tests start screens, read cells,
 * tap rows and choose spinner entries. A location code typed into the popup replaces the chosen
 * location when the server knows it, and is cleared when it does not.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ExternalInspectionTest.choose;
import static com.calvetor.lingpao.JitReceiptTest.popup;
import static com.calvetor.lingpao.JitReceiptTest.tapRow;
import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.PutAwayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import wms.WmsServer;

/** Outsourced put-away: a sheet's tasks, a task put away on an offered or a scanned location. */
public class OutsourcedPutAwayTest extends WmsTest {

    /**
     * Every endpoint here shares this prefix; requests are looked up by the full path.
     */
    private static final String API = "/api/PdaOutsidePull/";

    /**
     * The listing answers only sheet T1 and refuses any other number. The first location lookup
     * answers only task TK1, and the code lookup knows only LOC-B-07.
     */
    private static final String ANSWERS = "{\"GET " + API + "GetPutAwayinfo\":[{\"when\":{\"sheetNo\":\"T1\"},\"body\":{\"Success\":true,"
            + "\"Data\":[{\"TtTaskId\":\"TK1\",\"TaskNo\":\"T1-01\",\"PartId\":\"PA1\",\"PartNo\":\"P100\",\"PartName\":\"螺栓\",\"SupplId\":\"SU1\","
            + "\"SupplNo\":\"S9\",\"SupplName\":\"宏发\",\"IsEmergent\":\"1\",\"PackageNo\":\"BOX1\",\"StorageNo\":\"A01\",\"StorageName\":\"A区\","
            + "\"Qty\":\"8\"}]}},{\"body\":{\"Success\":false,\"Msg\":\"任务不存在\"}}],"
            + "\"GET " + API + "GetPutAwayStorage1\":[{\"when\":{\"TtTaskId\":\"TK1\"},\"body\":{\"Success\":true,"
            + "\"Data\":[{\"Id\":\"L1\",\"Name\":\"A-01-01\"},{\"Id\":\"L2\",\"Name\":\"A-01-02\"}]}}],"
            + "\"GET " + API + "GetPutAwayStorage2\":[{\"when\":{\"locNO\":\"LOC-B-07\"},\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":[{\"Id\":\"L9\"}]}},"
            + "{\"body\":{\"Success\":false,\"Msg\":\"库位不存在\"}}],"
            + "\"POST " + API + "SaveTaskPutAwayInfo\":[{\"body\":{\"Success\":true}}]}";

    @Before
    public void loggedIn() {
        // The save sends this stored name as userName.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /** Lists sheet T1 and taps its task; returns the popup once its locations have arrived. */
    private View task(PutAwayActivity screen) {
        // Typing alone triggers the listing; no query button is pressed.
        type(screen, R.id.pa_editText1, "T1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        tapRow(screen, 0);
        View pop = popup();
        // Locations arrive after the popup opens; two spinner entries mean both offered locations
        // are in.
        waitFor(() -> ((Spinner) pop.findViewById(R.id.sp_item11)).getCount() == 2);
        return pop;
    }

    private WmsServer.Request saved() {
        // The save is asynchronous, so the request log is polled before its first save is read.
        waitFor(() -> !server.requests(API + "SaveTaskPutAwayInfo").isEmpty());
        return server.requests(API + "SaveTaskPutAwayInfo").get(0);
    }

    @Test
    public void taskIsPutAwayOnTheChosenLocationAndTheSheetReloads() {
        server.answers(ANSWERS);
        PutAwayActivity screen = start(PutAwayActivity.class, new Intent());
        View pop = task(screen);
        assertEquals("T1-01", cell(screen, R.id.contentListViewLeft, 0, R.id.pa_tv_item));
        assertEquals("A区", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item4));
        // IsEmergent "1" shows as the popup's emergent flag text, and the quantity field is
        // prefilled with the task's Qty of 8.
        assertEquals("是", ((TextView) pop.findViewById(R.id.tv_item5)).getText().toString());
        assertEquals("8", ((EditText) pop.findViewById(R.id.tv_item12)).getText().toString());
        WmsServer.Request locations = server.requests(API + "GetPutAwayStorage1").get(0);
        assertEquals("PA1", locations.values.get("partId"));
        assertEquals("SU1", locations.values.get("supplId"));

        // Position 1 is A-01-02, so the save must carry L2 as locId; 5 stays within the task's 8.
        choose(pop.findViewById(R.id.sp_item11), 1);
        ((EditText) pop.findViewById(R.id.tv_item12)).setText("5");
        pop.findViewById(R.id.bt_save).performClick();
        waitForToast("上架成功");
        WmsServer.Request save = saved();
        assertEquals("TK1", save.values.get("taskId"));
        assertEquals("L2", save.values.get("locId"));
        assertEquals("5", save.values.get("real_qty"));
        assertEquals("kim", save.values.get("userName"));
        // A second listing request shows that the sheet was reloaded after the save.
        waitFor(() -> server.requests(API + "GetPutAwayinfo").size() == 2);
        assertEquals(2, server.requests(API + "GetPutAwayinfo").size());
    }

    @Test
    public void scannedLocationTakesThePlaceOfTheChosenOneAndAnUnknownOneIsCleared() {
        server.answers(ANSWERS);
        PutAwayActivity screen = start(PutAwayActivity.class, new Intent());
        View pop = task(screen);
        EditText location = pop.findViewById(R.id.tv_item13);
        // Typing a code looks it up without a button; an unknown code is cleared so no stale code
        // remains.
        location.setText("LOC-X-99");
        waitForToast("库位不存在");
        assertEquals("", location.getText().toString());

        location.setText("LOC-B-07");
        waitFor(() -> server.requests(API + "GetPutAwayStorage2").size() == 2);
        ReceivingTest.waitForAnswer();
        pop.findViewById(R.id.bt_save).performClick();
        // The looked-up location's id L9 is sent instead of the spinner's current choice.
        assertEquals("L9", saved().values.get("locId"));
    }

    @Test
    public void quantityMustBeGivenAndNoMoreThanTheTasks() {
        server.answers(ANSWERS);
        PutAwayActivity screen = start(PutAwayActivity.class, new Intent());
        View pop = task(screen);
        EditText quantity = pop.findViewById(R.id.tv_item12);
        // An empty quantity is refused, and 9 exceeds the task's 8; neither reaches the server.
        quantity.setText("");
        pop.findViewById(R.id.bt_save).performClick();
        waitForToast("你好，请输入上架数量！");
        quantity.setText("9");
        pop.findViewById(R.id.bt_save).performClick();
        waitForToast("你好，上架数量不能大于本来数量！");
        assertTrue(server.requests(API + "SaveTaskPutAwayInfo").isEmpty());
    }

    @Test
    public void noSheetUnknownSheetAndNoLocations() {
        // Renaming the when of the first location lookup leaves TK1 without offered locations, so
        // there is nothing to save onto.
        server.answers(ANSWERS.replace("\"when\":{\"TtTaskId\":\"TK1\"}", "\"when\":{\"TtTaskId\":\"none\"}"));
        PutAwayActivity screen = start(PutAwayActivity.class, new Intent());
        // Querying with no sheet number is refused with its own message.
        click(screen, R.id.pa_query);
        waitForToast("参数错误");
        type(screen, R.id.pa_editText1, "T9");
        waitForToast("任务不存在");

        type(screen, R.id.pa_editText1, "T1");
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        tapRow(screen, 0);
        waitFor(() -> !server.requests(API + "GetPutAwayStorage1").isEmpty());
        settle();
        // With no location the save is refused locally.
        popup().findViewById(R.id.bt_save).performClick();
        waitForToast("参数为空！");
        assertTrue(server.requests(API + "SaveTaskPutAwayInfo").isEmpty());
    }
}
