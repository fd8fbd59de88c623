/*
 * Tests the ASN whole-in/whole-out screens through the old form API, whose requests carry a single
 * comma-joined params value. WholeActivity lists the tasks of a typed ASN number; tapping a row
 * twice opens a dialog that fetches the part's package size and shows a box count, and its submit
 * sends user, task, package size and boxes. WholeDetailActivity shows the same fields for one task
 * passed as JSON in the data extra. Refusals from either lookup surface as the server's note in a
 * toast.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static com.calvetor.lingpao.StampingTest.old;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.view.WholeActivity;
import com.calvetor.lingpao.view.WholeDetailActivity;

import org.junit.Test;

/** ASN whole-in/whole-out: the task list of a number, a task's dialog and detail screen with package size and box count. */
public class AsnWholeTest extends WmsTest {

    /**
     * One task of 25 pieces with part p1 in warehouse w1; the tests expect the package-size lookup
     * to send these two ids.
     */
    private static final String TASK = "{\"status\":true,\"taskId\":\"t1\",\"taskNo\":\"YK1\",\"taskStatusName\":\"整入\",\"supplNo\":\"S9\","
            + "\"supplName\":\"宏发\",\"storageNoD\":\"B-01\",\"storageNo\":\"A-01\",\"qty\":\"25\",\"partId\":\"p1\",\"partNo\":\"P1\","
            + "\"partName\":\"螺栓\",\"packageNo\":\"QJ1\",\"isEmergent\":\"0\",\"dWarehouseId\":\"w1\"}";

    /**
     * Package size 10 for any part, so the 25 pieces of TASK show as 2 boxes.
     */
    private static final String SIZE = old("overPickingsSelPackageQty", "[{\"status\":true,\"packageNum\":\"10\"}]");

    private String sent(String path) {
        // Returns the comma-joined params of the first request to that old form path.
        return server.requests(StampingTest.PDA + path + ".html").get(0).values.get("params");
    }

    private static void tap(WholeActivity screen) {
        ListView list = screen.findViewById(R.id.contentListViewRight);
        // Clicks the first row of the right list, building its row view on the spot so the click
        // has a view to pass.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void taskOfTheListIsMovedWholeFromItsDialog() {
        server.answers("{" + old("selOverPickings", "[" + TASK + "]") + "," + SIZE + ","
                + old("overPickings", "[{\"status\":true,\"note\":\"整入整出成功\"}]") + "}");
        WholeActivity screen = start(WholeActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.whole_no)).setText("ASN1");
        click(screen, R.id.w_Button01);
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        assertEquals("ASN1", sent("selOverPickings"));
        // The left list joins taskNo and taskStatusName with a dash; the right list joins supplier
        // number and name the same way.
        assertEquals("YK1-整入", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("S9-宏发", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item3));

        tap(screen);
        // A single tap opens no dialog; the dialog only appears on the second tap of the row.
        assertNull(screen.getFragmentManager().findFragmentByTag("dialog"));
        tap(screen);
        // Runs the pending fragment transaction so that the dialog can be found by its tag.
        screen.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog");
        View view = dialog.getView();
        // The box count is filled only after the package-size answer, so the asserts wait for it.
        waitFor(() -> text(view, R.id.aw_53).length() > 0);
        assertEquals("p1,w1", sent("overPickingsSelPackageQty"));
        assertEquals("YK1", text(view, R.id.aw_12));
        // isEmergent "0" is shown as the word for no.
        assertEquals("否", text(view, R.id.aw_51));
        assertEquals("10", text(view, R.id.aw_52));
        // 25 pieces over a package size of 10 show as 2 boxes, not 3.
        assertEquals("2", text(view, R.id.aw_53));

        view.findViewById(R.id.qcd_Button01).performClick();
        waitForToast("整入整出成功");
        // The submit sends the fixed user wmsadmin, the task id, the package size and the box
        // count, in that order.
        assertEquals("wmsadmin,t1,10,2", sent("overPickings"));
        assertFalse(dialog.isAdded());
        // After a successful submit the dialog is dismissed and the static is_click flag is back
        // to false.
        assertFalse(WholeActivity.is_click);
    }

    @Test
    public void dialogWithAZeroPackageSizeSubmitsNothing() {
        server.answers("{" + old("selOverPickings", "[" + TASK + "]") + ","
                + old("overPickingsSelPackageQty", "[{\"status\":true,\"packageNum\":\"0\"}]") + "}");
        WholeActivity screen = start(WholeActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.whole_no)).setText("ASN1");
        click(screen, R.id.w_Button01);
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        tap(screen);
        tap(screen);
        screen.getFragmentManager().executePendingTransactions();
        View view = ((DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog")).getView();
        // A package size of 0 ends in the generic error toast, after which submit must send
        // nothing.
        waitForToast("android异常");
        view.findViewById(R.id.qcd_Button01).performClick();
        assertTrue(server.requests(StampingTest.PDA + "overPickings.html").isEmpty());
    }

    @Test
    public void taskDetailScreenSubmitsTheBoxCount() {
        server.answers("{" + SIZE + "," + old("overPickings", "[{\"status\":false,\"note\":\"任务已完成\"}]") + "}");
        // The detail screen parses its task from the JSON string passed in the data extra.
        WholeDetailActivity detail = start(WholeDetailActivity.class, new Intent().putExtra("data", TASK));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.aw_53).length() > 0);
        assertEquals("p1,w1", sent("overPickingsSelPackageQty"));
        assertEquals("25", ((TextView) detail.findViewById(R.id.aw_33)).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.aw_53)).getText().toString());

        click(detail, R.id.qcd_Button01);
        waitForToast("任务已完成");
        assertEquals("wmsadmin,t1,10,2", sent("overPickings"));
        // A refused submit leaves the detail screen open; only qcd_Button02 closes it.
        assertFalse(detail.isFinishing());
        click(detail, R.id.qcd_Button02);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refusedListAndRefusedSizeAreShown() {
        server.answers("{" + old("selOverPickings", "[{\"status\":false,\"note\":\"无整入整出任务\"}]") + ","
                + old("overPickingsSelPackageQty", "[{\"status\":false,\"note\":\"未维护包装数\"}]") + "}");
        WholeActivity screen = start(WholeActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.whole_no)).setText("ASN9");
        click(screen, R.id.w_Button01);
        waitForToast("无整入整出任务");
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
        // The progress bar is hidden again after a refusal, so the screen is ready for another
        // query.
        assertEquals(View.GONE, screen.findViewById(R.id.w_progressBar).getVisibility());

        WholeDetailActivity detail = start(WholeDetailActivity.class, new Intent().putExtra("data", TASK));
        waitForToast("未维护包装数");
        // With the size refused, the box count stays empty.
        assertEquals("", ((TextView) detail.findViewById(R.id.aw_53)).getText().toString());
    }
}
