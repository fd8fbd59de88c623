/*
 * Drives the count-review screens against the stub WMS server. The first test covers the sheet
 * list, opened with mode "2", which shows its own review title, hides the status filter and still
 * sends STATUS "2". The other two cover the review detail screen, whose approve and return buttons
 * post the sheet id and the stored user name. review() stores the user before starting the detail
 * screen and waits for the one line that DETAIL serves. Each test loads its canned answers first,
 * then clicks views and checks both the screen and the recorded requests.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.InventoryTest.cell;
import static com.calvetor.lingpao.InventoryTest.extras;
import static com.calvetor.lingpao.InventoryTest.line;
import static com.calvetor.lingpao.InventoryTest.pick;
import static com.calvetor.lingpao.InventoryTest.rows;
import static com.calvetor.lingpao.InventoryTest.start;
import static com.calvetor.lingpao.InventoryTest.tapRow;
import static com.calvetor.lingpao.InventoryTest.toastSaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calvetor.lingpao.jgmom.InvenToexActivity;
import com.calvetor.lingpao.jgmom.InvenToryXq1Activity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Count review (menu Review): the sheets to review, and a sheet's approval or return with a reason. */
public class InventoryReviewTest extends WmsTest {

    /**
     * The detail list is answered only for TM_PD_MOM_INFO_ID I1, the id review() puts in its
     * dataBean. Any other id gets no rows, and review() would wait in vain. The single line
     * carries CHECK_BY and REASON, which fill the review columns.
     */
    private static final String DETAIL = "\"GET /api/PdaPddMom/GetPddDetailedList\":[{\"when\":{\"TM_PD_MOM_INFO_ID\":\"I1\"},"
            + "\"body\":{\"Success\":true,\"Msg\":\"\",\"Data\":[{\"PART_NO\":\"M1\",\"PART_NAME\":\"螺栓\",\"NOTE2\":\"S1[甲供]\","
            + "\"PD_QTY\":5,\"CHECK_QTY\":4,\"PD_BY\":\"kim\",\"CHECK_BY\":\"lee\",\"REASON\":\"少一件\"}]}}]";

    private InvenToryXq1Activity review() {
        // Stored before the screen starts, because both posts below are expected to send USER_NAME
        // "kim".
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
        InvenToryXq1Activity review = start(InvenToryXq1Activity.class,
                extras(null, "2").putExtra("dataBean", line("I1", null, null)).putExtra("plantId4", "2"));
        // One row means the detail request has been answered, so later clicks act on a loaded
        // sheet.
        waitFor(() -> rows(review, R.id.contentListViewLeft) == 1);
        return review;
    }

    @Test
    public void reviewListShowsStartedSheetsAndOpensOne() {
        server.answers("{" + InventoryTest.FILTERS + "}");
        InvenToexActivity list = start(InvenToexActivity.class, extras("复盘", "2"));
        // The warehouse label falls back to its prompt once the filter loads land, and settle lets
        // the remaining callbacks finish before picking.
        waitFor(() -> "请选择".equals(text(list, R.id.tv_cangku)));
        settle();
        // The header reads "审核" even though the Title extra was "复盘", so the review list sets its
        // own title.
        assertEquals("审核", text(list, R.id.tv_title_header));
        assertEquals(View.GONE, list.findViewById(R.id.ll_pdztai).getVisibility());
        // Index 0 is W1, the only warehouse whose sheet query FILTERS answers with PD001.
        pick(list, R.id.tv_cangku, 0);
        pick(list, R.id.tv_pdleix, 0);
        list.findViewById(R.id.bt_qincdh).performClick();
        waitFor(() -> rows(list, R.id.contentListViewLeft) == 1);

        assertEquals("PD001", cell(list, R.id.contentListViewLeft, 0, R.id.tv_item));
        WmsServer.Request sent = server.requests("/api/PdaPddMom/GetFindPDDBy").get(0);
        // STATUS "2" is sent although no status was picked, because the status filter is hidden on
        // this screen.
        assertEquals("2", sent.values.get("STATUS"));
        assertEquals("M", sent.values.get("PD_TYPE"));
        // Tapping the row starts the review detail screen and forwards plantId4 "2" to it.
        tapRow(list, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InvenToryXq1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("plantId4"));
    }

    @Test
    public void approvingSendsSheetAndUser() {
        // The single success answer's Msg is what the toast is expected to show.
        server.answers("{" + DETAIL + ",\"POST /api/PdaPddMom/PdaSubjectData\":[{\"body\":{\"Success\":true,\"Msg\":\"审核通过\"}}]}");
        InvenToryXq1Activity review = review();
        assertEquals("审核单明细", text(review, R.id.tv_title_header));
        assertEquals("M1", cell(review, R.id.contentListViewLeft, 0, R.id.tv_item));
        // The right column shows CHECK_QTY 4, CHECK_BY and REASON here, not the count-side values.
        assertEquals("4", cell(review, R.id.contentListViewRight, 0, R.id.tv_xjkuwe));
        assertEquals("lee", cell(review, R.id.contentListViewRight, 0, R.id.tv_pici));
        assertEquals("少一件", cell(review, R.id.contentListViewRight, 0, R.id.tv_zhuangttis));
        // bt_pandks1 is the approve button on this screen.
        review.findViewById(R.id.bt_pandks1).performClick();
        toastSaid("审核通过");

        // A successful approval closes the screen.
        assertTrue(review.isFinishing());
        WmsServer.Request sent = server.requests("/api/PdaPddMom/PdaSubjectData").get(0);
        assertEquals("I1", sent.values.get("TM_PD_MOM_INFO_ID"));
        assertEquals("kim", sent.values.get("USER_NAME"));
    }

    @Test
    public void returningNeedsReasonAndSendsIt() {
        // Only REASON "重盘" matches the success answer; any other reason falls through to the
        // refusal.
        server.answers("{" + DETAIL + ",\"POST /api/PdaPddMom/PdaUnCheckReason\":["
                + "{\"when\":{\"REASON\":\"重盘\"},\"body\":{\"Success\":true,\"Msg\":\"已退回\"}},{\"body\":{\"Success\":false,\"Msg\":\"不能退回\"}}]}");
        InvenToryXq1Activity review = review();
        // bt_pandks2 opens the return popup, whose title is checked below.
        review.findViewById(R.id.bt_pandks2).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("退回备注", ((android.widget.TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        // An empty reason is refused with a local toast and sends nothing.
        popup.findViewById(R.id.bt_qr_ck).performClick();
        assertEquals("你好请输入退回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_vin)).setText("错");
        // "错" misses the when entry, so the server refuses and the screen stays open.
        popup.findViewById(R.id.bt_qr_ck).performClick();
        toastSaid("不能退回");
        assertFalse(review.isFinishing());
        ((EditText) popup.findViewById(R.id.et_vin)).setText("重盘");
        popup.findViewById(R.id.bt_qr_ck).performClick();
        toastSaid("已退回");

        assertTrue(review.isFinishing());
        // Index 1 is the second post: the empty attempt sent nothing, and the refused "错" post is
        // index 0.
        WmsServer.Request sent = server.requests("/api/PdaPddMom/PdaUnCheckReason").get(1);
        assertEquals("I1", sent.values.get("TM_PD_MOM_INFO_ID"));
        assertEquals("kim", sent.values.get("USER_NAME"));
    }
}
