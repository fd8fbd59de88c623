/*
 * Checks the pick detail screen and its dialog form against the stubbed old lookup API, where a
 * putAwayInTsSetting answer decides whether the target location must be scanned. With value 1 the
 * typed location must equal the task's storageNo before the sorting request goes out. With value 0
 * the location is only shown and the pick is sent at once. A successful pick finishes the screen
 * or tells the host activity, and a refusal shows the server note and leaves the screen open. The
 * sort query screen is checked to send no request.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.start;
import static com.calvetor.lingpao.StockTakeTest.old;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.entity.ReturnPdaSortinginfo;
import com.calvetor.lingpao.fragment.PickingDetailFragment;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.view.PickingDetailActivity;
import com.calvetor.lingpao.view.SortQueryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Sorting pick detail (screen and dialog): the location-scan setting, the scanned target location and the sorting submit; the sort query screen. */
public class SortingTest extends WmsTest {

    /**
     * The task passed as data: storageNo C-03 is the target a scan must match, and taskNo T9 with
     * ttTaskId 55 make up the sorting params.
     */
    private static final String TASK = "{\"taskNo\":\"T9\",\"ttTaskId\":\"55\",\"partNo\":\"P100\",\"partName\":\"螺栓\",\"supplNo\":\"S9\","
            + "\"supplName\":\"宏发\",\"qty\":\"6\",\"inboundLoc\":\"IN-1\",\"packageNo\":\"BX1\",\"taskStatus\":\"10\","
            + "\"statusName\":\"待拣货\",\"ulocNo\":\"U-1\",\"storageNo\":\"C-03\"}";

    /**
     * Builds the stub answer for the setting lookup carrying value; the tests use 1 to require a
     * location scan and 0 to skip it.
     */
    private static String setting(String value) {
        return old("putAwayInTsSetting", null, "{\"status\":true,\"value\":\"" + value + "\"}");
    }

    /**
     * Sorting answer for the params user, T9, task id 55 and 1.
     */
    private static final String PICKED = old("sorting", "wmsadmin,T9,55,1", "{\"status\":true,\"note\":\"拣货成功\"}");

    private PickingDetailActivity detail(String answers) {
        server.answers("{" + answers + "}");
        PickingDetailActivity detail = start(PickingDetailActivity.class, new Intent().putExtra("data", TASK));
        // the setting's answer removes the scan field or the location text
        waitFor(() -> detail.findViewById(R.id.p_textView61) == null || detail.findViewById(R.id.p_editText61) == null);
        return detail;
    }

    @Test
    public void taskIsPickedAtTheScannedTargetLocation() {
        // With setting 1 the location text is removed and the scan field kept.
        PickingDetailActivity detail = detail(setting("1") + "," + PICKED);
        assertEquals("T9", text(detail, R.id.p_textView11));
        assertEquals("螺栓", text(detail, R.id.p_textView22));
        assertEquals("C-03", text(detail, R.id.p_textView52));
        assertEquals("拣货", text(detail, R.id.p_Button01));
        assertNull(detail.findViewById(R.id.p_textView61));

        ((EditText) detail.findViewById(R.id.p_editText61)).setText("C-03");
        // The typed C-03 equals storageNo, so the pick is sent and its success finishes the
        // screen.
        click(detail, R.id.p_Button01);
        waitFor(detail::isFinishing);
        assertEquals("拣货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wmsadmin,T9,55,1", StockTakeTest.params(server, "sorting"));
    }

    @Test
    public void wrongLocationIsRefusedAndWithoutTheSettingNoScanIsAsked() {
        PickingDetailActivity scanned = detail(setting("1"));
        ((EditText) scanned.findViewById(R.id.p_editText61)).setText("C-04");
        // C-04 differs from C-03, so the pick is refused locally and the setting lookup stays the
        // only request.
        click(scanned, R.id.p_Button01);
        assertEquals("目标库位不正确，请重新扫描!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().size());

        // Setting 0 removes the scan field and shows the location as text; the pick goes straight
        // out, and the server refusal keeps the screen open.
        PickingDetailActivity shown = detail(setting("0") + "," + old("sorting", null, "{\"status\":false,\"note\":\"任务已完成\"}"));
        assertNull(shown.findViewById(R.id.p_editText61));
        assertEquals("C-03", text(shown, R.id.p_textView61));
        click(shown, R.id.p_Button01);
        waitForToast("任务已完成");
        assertFalse(shown.isFinishing());
    }

    /** The activity that shows the pick dialog (none in the app shows it yet). */
    public static class Host extends Activity implements PickingDetailFragment.DialogListener {
        /**
         * Set by the dialog's positive callback; the dialog test waits on it to know the pick
         * succeeded.
         */
        boolean picked;

        @Override
        public void onDialogPositiveClick() {
            picked = true;
        }

        @Override
        public void onDialogNegativeClick(DialogFragment dialog) {
            dialog.dismiss();
        }
    }

    @Test
    public void dialogPicksTheTaskAtItsPrefilledLocation() {
        server.answers("{" + setting("1") + "," + PICKED + "}");
        // The dialog reports back through its listener, so it is shown from Host with the task as
        // a serialized ReturnPdaSortinginfo.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PickingDetailFragment dialog = new PickingDetailFragment();
        Bundle data = new Bundle();
        data.putSerializable("data", JsonUtils.toObject(TASK, ReturnPdaSortinginfo.class));
        dialog.setArguments(data);
        dialog.show(host.getFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        // In the dialog the scan field comes prefilled with storageNo, so confirming without
        // typing matches the target.
        waitFor(() -> root.findViewById(R.id.p_textView61) == null);
        assertEquals("C-03", ((TextView) root.findViewById(R.id.p_editText61)).getText().toString());
        assertEquals("P100", ((TextView) root.findViewById(R.id.p_textView21)).getText().toString());

        root.findViewById(R.id.p_Button01).performClick();
        waitFor(() -> host.picked);
        assertEquals("拣货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wmsadmin,T9,55,1", StockTakeTest.params(server, "sorting"));
    }

    @Test
    public void sortQueryShowsItsFieldsAndAsksNothing() {
        // The query screen offers a sort menu item, and its query button sends no request.
        SortQueryActivity query = start(SortQueryActivity.class, new Intent());
        assertEquals("排序", shadowOf(query).getOptionsMenu().getItem(0).getTitle().toString());
        ((EditText) query.findViewById(R.id.sq_partNo)).setText("P100");
        ((EditText) query.findViewById(R.id.sq_no)).setText("1");
        click(query, R.id.sq_query);
        assertTrue(server.requests().isEmpty());
    }
}
