/*
 * Drives the four detail forms under Robolectric against a canned server, checking what each form
 * shows from its line JSON and the exact comma-joined params string it posts. Each test loads the
 * server's answers, opens a form with a line and a sheet number, types into its fields, clicks a
 * button and idles the main looper. It then waits for the form to finish or for a toast to appear.
 * Inspection forms fetch their reason list as they open and post to json-lookup-check.html, while
 * receipt forms post to json-lookup-receive.html. Refusal tests assert the toast and that no post
 * reached the server.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.calvetor.lingpao.fragment.ExtenalWDetailFragment;
import com.calvetor.lingpao.view.ExtenalWActivity;
import com.calvetor.lingpao.view.ExtenalYActivity;
import com.calvetor.lingpao.view.ReceiptWDetailActivity;
import com.calvetor.lingpao.view.ReceiptYDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * External inspection (pending and done) and receipt detail (pending and received), old form API: each form is
 * started by an Intent with the line's JSON ("data") and the sheet number ("data1"), as its list screen would.
 */
public class InspectionReceiptFormTest extends WmsTest {

    /**
     * Each action name is appended to this prefix, and both the answer keys and server.requests
     * use the full path.
     */
    private static final String PDA = "/pda/lookup/pda/";

    /** An inspection line; ttReceiveListsId and listReceiveQty (pending inspection) are read by the done form. */
    private static final String CHECK_LINE = "{\"sheetJitPartId\":\"J1\",\"ttReceiveListsId\":\"T5\",\"partNo\":\"P100\","
            + "\"partName\":\"螺栓\",\"supplNo\":\"S9\",\"supplName\":\"宏发\",\"canReceiveQty\":\"10\",\"reqQty\":\"12\","
            + "\"receiveQty\":\"10\",\"listReceiveQty\":\"10\",\"note1\":\"DN8\",\"note2\":\"急件\",\"checkQty\":\"10\"}";

    /** A receipt line; ttCheckListsId, qty (inspected) and statusName are read by the received form. */
    private static final String RECEIPT_LINE = "{\"currentSuppl\":\"1\",\"sheetJitPartId\":\"J1\",\"ttCheckListsId\":\"C3\","
            + "\"partNo\":\"P100\",\"supplNo\":\"S9\",\"canReceiveQty\":\"10\",\"note1\":\"DN8\",\"note2\":\"急件\","
            + "\"partName\":\"螺栓\",\"supplName\":\"宏发\",\"reqQty\":\"12\",\"receiveQty\":\"2\",\"qty\":\"6\","
            + "\"statusName\":\"已检验\"}";

    /**
     * Two usable reasons, so the spinner opens on R1 and position 1 selects R2.
     */
    private static final String REASONS = "\"POST " + PDA + "json-lookup-checkReasonNo.html\":[{\"body\":["
            + "{\"status\":true,\"reasonNo\":\"R1\",\"reasonName\":\"破损\"},"
            + "{\"status\":true,\"reasonNo\":\"R2\",\"reasonName\":\"锈蚀\"}]}]";

    /**
     * Builds one answer entry keyed by method and full path, whose body is a single object
     * carrying the given status and note; the forms toast that note whether the status is true or
     * false.
     */
    private static String reply(String action, boolean status, String note) {
        return "\"POST " + PDA + action + "\":[{\"body\":[{\"status\":" + status + ",\"note\":\"" + note + "\"}]}]";
    }

    /**
     * The "data1" extra becomes the second field of every posted params string, which is why
     * expected strings start with wmsadmin,D01 or wmsadmin,F1. setup() takes the activity through
     * create, start and resume, so its views are filled before the test reads them.
     */
    private <T extends Activity> T open(Class<T> form, String line, String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), form)
                .putExtra("data", line).putExtra("data1", number);
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    /** Opens an inspection form and waits for its reasons (or the toast of their refusal). */
    private <T extends Activity> T openInspection(Class<T> form, String line) {
        T screen = open(form, line, "D01");
        Spinner reasons = screen.findViewById(R.id.de_52);
        // The reason list loads asynchronously as the form opens. A refused lookup leaves the
        // spinner without an adapter, so the toast is the other sign that the lookup has finished.
        waitFor(() -> reasons.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs the handlers, text watchers and toasts posted by the click before the caller
        // asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The params field of each form post to this action, oldest first. */
    private String sent(String action, int index) {
        // Picks the request at the given index among all recorded posts to that path and returns
        // only its params field.
        return server.requests(PDA + action).get(index).values.get("params");
    }

    @Test
    public void pendingInspectionSubmitsAllUnqualifiedWithChosenReason() {
        server.answers("{" + REASONS + "," + reply("json-lookup-check.html", true, "检验成功") + "}");
        ExtenalWActivity screen = openInspection(ExtenalWActivity.class, CHECK_LINE);
        // The reason lookup is posted with an empty params field.
        assertEquals("", sent("json-lookup-checkReasonNo.html", 0));
        assertEquals("J1", text(screen, R.id.de_11));
        assertEquals("P100", text(screen, R.id.de_12));
        assertEquals("10", text(screen, R.id.de_14));
        assertEquals("DN8", text(screen, R.id.de_33));
        assertEquals("10", text(screen, R.id.de_42));
        View reasonRow = screen.findViewById(R.id.uqty_layout);
        // With the line's default counts (10 qualified, none unqualified) the reason row stays
        // INVISIBLE; typing an unqualified count makes it VISIBLE.
        assertEquals(View.INVISIBLE, reasonRow.getVisibility());

        type(screen, R.id.de_42, "0");
        type(screen, R.id.de_51, "10");
        assertEquals(View.VISIBLE, reasonRow.getVisibility());
        Spinner reasons = screen.findViewById(R.id.de_52);
        // The first reason is selected by default. Selecting position 1 picks R2, and the idle
        // lets the spinner's selection reach the form.
        assertEquals("破损", reasons.getSelectedItem());
        reasons.setSelection(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        click(screen, R.id.qcd_Button01);
        // A successful check finishes the form, so waiting on isFinishing also waits for the
        // answer.
        waitFor(screen::isFinishing);

        // Traced: user wmsadmin, sheet D01, sheetJitPartId J1, an empty field that the done form
        // fills with ttReceiveListsId, then 1 and 4, qualified 0, unqualified 10, and the chosen
        // reason R2.
        assertEquals("wmsadmin,D01,J1,,1,4,0,10,R2", sent("json-lookup-check.html", 0));
        assertEquals("检验成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** A screen that shows the pending-inspection dialog, as a list screen would. */
    public static class Host extends Activity implements ExtenalWDetailFragment.DialogListener {
        @Override
        public void onDialogPositiveClick() {
        }

        @Override
        public void onDialogNegativeClick(DialogFragment dialog) {
            dialog.dismiss();
        }
    }

    @Test
    public void pendingInspectionDialogSendsAnEmptyReceiveListId() {
        server.answers("{" + REASONS + "," + reply("json-lookup-check.html", true, "检验成功") + "}");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ExtenalWDetailFragment dialog = new ExtenalWDetailFragment();
        Bundle args = new Bundle();
        args.putString("data", CHECK_LINE);
        args.putString("data1", "D01");
        dialog.setArguments(args);
        dialog.show(host.getFragmentManager(), "dialog");
        // Idling commits the fragment transaction, so getView returns the dialog's inflated
        // layout.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View view = dialog.getView();
        Spinner reasons = view.findViewById(R.id.de_52);
        waitFor(() -> reasons.getAdapter() != null);
        ((EditText) view.findViewById(R.id.de_51)).setText("0");
        view.findViewById(R.id.qcd_Button01).performClick();
        // The dialog has no finish to wait on, so the wait is for the post itself to be recorded.
        waitFor(() -> !server.requests(PDA + "json-lookup-check.html").isEmpty());
        // Unlike the activity, the dialog sends 2 in the fifth field. It also sends the default
        // reason R1 even though no count is unqualified.
        assertEquals("wmsadmin,D01,J1,,2,4,10,0,R1", sent("json-lookup-check.html", 0));
    }

    @Test
    public void pendingInspectionRefusesMissingOrSplitCounts() {
        // Only reasons are answered; the final assertion shows that no check post is ever made.
        server.answers("{" + REASONS + "}");
        ExtenalWActivity screen = openInspection(ExtenalWActivity.class, CHECK_LINE);

        // Clicking before an unqualified count is typed is refused as a missing count.
        click(screen, R.id.qcd_Button01);
        assertEquals("合格数量和不合格数量必填!", ShadowToast.getTextOfLatestToast());
        // Six qualified plus four unqualified is a split, which the pending form refuses: counts
        // must be all qualified or all unqualified.
        type(screen, R.id.de_42, "6");
        type(screen, R.id.de_51, "4");
        click(screen, R.id.qcd_Button01);
        assertEquals("要么全部合格，要么全部不合格!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(PDA + "json-lookup-check.html").isEmpty());
    }

    @Test
    public void refusedReasonListBlocksUnqualifiedAndRefusedSubmitKeepsFormOpen() {
        // Both lookups are refused. The reason refusal's note becomes the first toast and leaves
        // the spinner empty.
        server.answers("{\"POST " + PDA + "json-lookup-checkReasonNo.html\":[{\"body\":[{\"status\":false,\"note\":\"无不合格原因\"}]}],"
                + reply("json-lookup-check.html", false, "已检验过") + "}");
        ExtenalWActivity screen = openInspection(ExtenalWActivity.class, CHECK_LINE);
        assertEquals("无不合格原因", ShadowToast.getTextOfLatestToast());

        // With no reason to choose, an unqualified count of 10 is refused before any post.
        type(screen, R.id.de_42, "0");
        type(screen, R.id.de_51, "10");
        click(screen, R.id.qcd_Button01);
        assertEquals("不合格原因必填!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(PDA + "json-lookup-check.html").isEmpty());

        // All 10 qualified needs no reason, so this post goes out. The server's refusal note is
        // toasted and the form stays open.
        type(screen, R.id.de_42, "10");
        type(screen, R.id.de_51, "0");
        click(screen, R.id.qcd_Button01);
        // Earlier toasts stay the latest until the answer arrives, so the wait is on the refusal's
        // own text.
        waitFor(() -> "已检验过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已检验过", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests(PDA + "json-lookup-check.html").size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void doneInspectionSplitsPendingQuantity() {
        server.answers("{" + REASONS + "," + reply("json-lookup-check.html", true, "检验成功") + "}");
        ExtenalYActivity screen = openInspection(ExtenalYActivity.class, CHECK_LINE);
        assertEquals("10", text(screen, R.id.de_15));
        assertEquals("宏发", text(screen, R.id.de_22));

        // The done form accepts a split: 7 plus 3 equals the pending 10.
        type(screen, R.id.de_42, "7");
        type(screen, R.id.de_51, "3");
        click(screen, R.id.qcd_Button01);
        waitFor(screen::isFinishing);

        // The done form fills the fourth field with ttReceiveListsId T5 and sends 2. The
        // unqualified 3 goes with the default reason R1.
        assertEquals("wmsadmin,D01,J1,T5,2,4,7,3,R1", sent("json-lookup-check.html", 0));
        assertEquals("检验成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneInspectionSumMustEqualPendingAndNotExceedRequired() {
        server.answers("{" + REASONS + "}");
        ExtenalYActivity screen = openInspection(ExtenalYActivity.class, CHECK_LINE);
        // 7 plus 2 is 9, not the pending 10, so it is refused.
        type(screen, R.id.de_42, "7");
        type(screen, R.id.de_51, "2");
        click(screen, R.id.qcd_Button01);
        assertEquals("合格数量和不合格数量之和必须等于待验数量!", ShadowToast.getTextOfLatestToast());

        // Same line with reqQty lowered to 8: 10 plus 0 matches the pending 10 but exceeds 8,
        // which brings the second refusal.
        ExtenalYActivity small = openInspection(ExtenalYActivity.class, CHECK_LINE.replace("\"reqQty\":\"12\"", "\"reqQty\":\"8\""));
        type(small, R.id.de_42, "10");
        type(small, R.id.de_51, "0");
        click(small, R.id.qcd_Button01);
        assertEquals("合格数量和不合格数量之和应该小于待检数量!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(PDA + "json-lookup-check.html").isEmpty());
    }

    @Test
    public void pendingReceiptSubmitsReceivedQuantity() {
        server.answers("{" + reply("json-lookup-receive.html", true, "收货成功") + "}");
        ReceiptWDetailActivity screen = open(ReceiptWDetailActivity.class, RECEIPT_LINE, "F1");
        assertEquals("P100", text(screen, R.id.ye_11));
        assertEquals("10", text(screen, R.id.ye_13));
        assertEquals("螺栓", text(screen, R.id.ye_23));
        assertEquals("2", text(screen, R.id.ye_33));
        // The extra button is VISIBLE because currentSuppl is "1"; with "0" it is GONE.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qcd_Button01_high).getVisibility());

        // ye_13 starts at canReceiveQty 10, and 8 lies within the accepted range.
        type(screen, R.id.ye_13, "8");
        type(screen, R.id.ye_41, "备1,急");
        click(screen, R.id.qcd_Button01);
        waitFor(screen::isFinishing);

        // The note's ASCII comma comes back full-width, so free text cannot add fields to the
        // comma-joined params. The fourth field stays empty on the pending form, where the
        // received form sends ttCheckListsId.
        assertEquals("wmsadmin,F1,J1,,1,4,8,备1，急,", sent("json-lookup-receive.html", 0));
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingReceiptQuantityMustBeWithinReceivable() {
        ReceiptWDetailActivity screen = open(ReceiptWDetailActivity.class, RECEIPT_LINE.replace("\"currentSuppl\":\"1\"", "\"currentSuppl\":\"0\""), "F1");
        assertEquals(View.GONE, screen.findViewById(R.id.qcd_Button01_high).getVisibility());

        // A lone space counts as empty and gets the required-field toast.
        type(screen, R.id.ye_13, " ");
        click(screen, R.id.qcd_Button01);
        assertEquals("可收货数量必填!", ShadowToast.getTextOfLatestToast());
        // 0 is at or below zero and 11 exceeds the receivable 10, so both are refused. Resetting
        // first makes each assertion see a fresh toast rather than the previous identical one.
        for (String quantity : new String[] {"0", "11"}) {
            ShadowToast.reset();
            type(screen, R.id.ye_13, quantity);
            click(screen, R.id.qcd_Button01);
            assertEquals("可收货数量必须大于零，小于等于原数量!", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(server.requests(PDA + "json-lookup-receive.html").isEmpty());
    }

    @Test
    public void receiptRefusedLetsSubmitAgainButNotWhileSending() {
        server.answers("{" + reply("json-lookup-receive.html", false, "超收") + "}");
        ReceiptWDetailActivity screen = open(ReceiptWDetailActivity.class, RECEIPT_LINE, "F1");

        // The extra button posts first. The second click comes while that post is in flight and is
        // refused with the busy toast, sending nothing.
        screen.findViewById(R.id.qcd_Button01_high).performClick();
        screen.findViewById(R.id.qcd_Button01).performClick();
        assertEquals("操作频繁!请稍后重试!", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "超收".equals(ShadowToast.getTextOfLatestToast()));
        // The extra button sends 3 in the sixth field where qcd_Button01 sends 4. With nothing
        // typed, the quantity is the default 10 and both note fields are empty.
        assertEquals("wmsadmin,F1,J1,,1,3,10,,", sent("json-lookup-receive.html", 0));
        assertFalse(screen.isFinishing());

        // After a refusal the form accepts a new click, so the in-flight guard has been released.
        click(screen, R.id.qcd_Button01);
        waitFor(() -> server.requests(PDA + "json-lookup-receive.html").size() == 2);
        assertEquals("wmsadmin,F1,J1,,1,4,10,,", sent("json-lookup-receive.html", 1));
    }

    @Test
    public void receivedReceiptSubmitsInspectedQuantity() {
        server.answers("{" + reply("json-lookup-receive.html", true, "收货成功") + "}");
        ReceiptYDetailActivity screen = open(ReceiptYDetailActivity.class, RECEIPT_LINE, "F1");
        // On the received form ye_13 starts at the inspected qty 6 rather than canReceiveQty 10,
        // and ye_51 repeats it.
        assertEquals("6", text(screen, R.id.ye_13));
        assertEquals("6", text(screen, R.id.ye_51));
        assertEquals("已检验", text(screen, R.id.ye_52));

        type(screen, R.id.ye_41, "备1");
        type(screen, R.id.ye_42, "破,损");
        click(screen, R.id.qcd_Button01);
        waitFor(screen::isFinishing);

        // The received form sends ttCheckListsId C3 and 2, and widens the commas of both notes.
        assertEquals("wmsadmin,F1,J1,C3,2,4,6,备1,破，损", sent("json-lookup-receive.html", 0));
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivedReceiptConfirmTakesInspectedAndHighTakesReceivable() {
        server.answers("{" + reply("json-lookup-receive.html", true, "收货成功") + "}");
        ReceiptYDetailActivity screen = open(ReceiptYDetailActivity.class, RECEIPT_LINE, "F1");
        // qcd_Button01 requires the quantity to equal the inspected 6, so 5 is refused.
        type(screen, R.id.ye_13, "5");
        click(screen, R.id.qcd_Button01);
        assertEquals("可收货数量必须等于外检数量!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.ye_13, "6");
        // The extra button instead requires canReceiveQty 10, so 6 is refused there.
        click(screen, R.id.qcd_Button01_high);
        assertEquals("可收货数量必须等于原数量!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests(PDA + "json-lookup-receive.html").isEmpty());

        type(screen, R.id.ye_13, "10");
        click(screen, R.id.qcd_Button01_high);
        waitFor(screen::isFinishing);
        // With 10, the extra button posts 3 in the sixth field and the quantity 10.
        assertEquals("wmsadmin,F1,J1,C3,2,3,10,,", sent("json-lookup-receive.html", 0));
    }
}
