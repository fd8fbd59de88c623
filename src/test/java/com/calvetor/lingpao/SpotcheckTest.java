/*
 * Robolectric tests drive the equipment and fixture spot-check screens against JSON answers queued
 * on the inherited server stub. They then check what the screens show, which toasts appear and
 * which requests were sent. Each test loads its answers through answer, built from the constant
 * fragments below, then starts a screen with start and works its rows, popups and dialogs through
 * the helpers. When one screen opens another, the test takes the recorded Intent from the shadow
 * and builds the next activity from it, and hands results back with receiveResult. The calls
 * therefore follow the screens' own order: query, check, optional repair request, save.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetor.lingpao.bean.SpotcheckBean;
import com.calvetor.lingpao.jgmom.FurnitureActivity;
import com.calvetor.lingpao.jgmom.FurnitureQx1Activity;
import com.calvetor.lingpao.jgmom.FurnitureXq1Activity;
import com.calvetor.lingpao.jgmom.ShelfStorageTestActivity;
import com.calvetor.lingpao.jgmom.Spotcheck1Activity;
import com.calvetor.lingpao.jgmom.SpotcheckActivity;
import com.calvetor.lingpao.jgmom.SpotcheckQx1Activity;
import com.calvetor.lingpao.jgmom.SpotcheckQxActivity;
import com.calvetor.lingpao.jgmom.SpotcheckXq1Activity;
import com.calvetor.lingpao.jgmom.SpotcheckXqActivity;
import com.calvetor.lingpao.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import wms.WmsServer;

/** Equipment and fixture spot-check: device or fixture, its check items, and the repair request of an anomaly. */
public class SpotcheckTest extends WmsTest {

    /**
     * Answers for device SB01 and its maintain task M1; each 'when' holds the parameters a request
     * must carry to receive that body, so the screen has to send strNo SB01 and taskType DJ. The
     * trailing comma lets fragments be concatenated; answer removes the last one.
     */
    private static final String DEVICE = "'GET /api/DeviceApi/FindDeviceByNo':[{'when':{'strNo':'SB01'},'body':"
            + "{'TM_DEVICE_ID':'D1','DEVICE_NO':'SB01','DEVICE_NAME':'冲床','WorkshopName':'冲压车间'}}],"
            + "'GET /api/DeviceMaintainApi/FindMaintainByNo':[{'when':{'strNo':'SB01','taskType':'DJ'},"
            + "'body':[{'TT_DEVICE_MAINTAIN_ID':'M1','ShiftName':'白班','WORK_DATE':'2026-12-14'}]}],";
    /**
     * Two check items for task M1: the first has the range 10 to 20 that the tests enter values
     * against (15 and 12 inside, 25 above), and the second has no range at all.
     */
    private static final String ITEMS = "'GET /api/DeviceMaintainApi/GetContentDetail':[{'when':{'ttDeviceMainTainId':'M1','taskType':'DJ'},"
            + "'body':[{'ContentName':'油压','MIN_NUM':'10','MAX_NUM':'20'},{'ContentName':'外观'}]}],";
    /**
     * Body '1' is the save success answer; itemRulesAndRefusedSave answers '0' and expects the
     * 提交失败 toast.
     */
    private static final String SAVED = "'POST /api/DeviceMaintainApi/SaveConfig':[{'body':'1'}]";

    /** The answers file, written with ' for " to keep it readable. */
    private void answer(String json) {
        // Every ' becomes " and one trailing comma is stripped by ",$", so a fragment that ends in
        // a comma, such as DEVICE or REPAIR, can come last. A value therefore cannot contain an
        // apostrophe.
        server.answers("{" + json.replace('\'', '"').replaceAll(",$", "") + "}");
    }

    /**
     * setup() takes the activity through create, start, resume and visible before it is returned,
     * so its views and first requests exist when the test continues.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The extras the screens read: a title and mCode, which is "1" for the device screens and "2"
     * for the fixture screen in these tests.
     */
    private static Intent menu(String title, String code) {
        return new Intent().putExtra("Title", title).putExtra("mCode", code);
    }

    /** The row's view of the task item list, laid out as the screen shows it. */
    private static View row(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.id_recyclerview);
        // Robolectric lays out no RecyclerView children by itself, so the list is measured at
        // exactly 1080 wide and up to 100000 tall and then laid out. That binds every row; for a
        // position that is still unbound findViewHolderForAdapterPosition returns null and the
        // itemView access throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String cell(Activity screen, int position, int id) {
        return ((TextView) row(screen, position).findViewById(id)).getText().toString();
    }

    /**
     * Reads the most recently shown popup window, so each call after a new popup opens sees the
     * new one and no longer the older one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types the value into the input popup of the row's actual-value cell and confirms it. */
    private static void enterValue(Activity screen, int position, String value) {
        // Clicking the actual-value cell opens the input popup; popup() is read again for each
        // step because the text is typed and confirmed in that same newest popup.
        row(screen, position).findViewById(R.id.sss11).performClick();
        ((EditText) popup().findViewById(R.id.et_vin)).setText(value);
        popup().findViewById(R.id.bt_qr_ck).performClick();
    }

    /** Chooses an entry of the drop-down list that the field opens. */
    private static void choose(Activity screen, int field, int position) {
        // The position is passed both as the item position and as its id, with no item view, which
        // is how the list's click listener receives the choice.
        screen.findViewById(field).performClick();
        ((ListView) popup().findViewById(R.id.lv_user)).performItemClick(null, position, position);
    }

    private static void click(Activity screen, int id) {
        // Idling the main looper first runs work already posted to it, such as a screen update
        // from the previous answer, so the click acts on the current state.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private static void clickDialog(int which) {
        // Takes the newest AlertDialog, presses the given button and idles the looper so the
        // effects the button's handler posted have run before the assertions.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject sentJson(String path) {
        List<WmsServer.Request> sent = server.requests(path);
        // Parses the body of the last request sent to the path; if none was sent, get(-1) throws
        // instead of returning null.
        return JsonParser.parseString(sent.get(sent.size() - 1).body).getAsJsonObject();
    }

    private Intent next(Activity screen) {
        // peek only looks, so the wait does not consume the start; getNextStartedActivity then
        // removes it, and a second call would return the following start.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private void waitForToastShown(String toast) {
        // showedToast checks every toast shown so far, not just the latest, so an answer that
        // arrives late is still found; the assert names the toast when the wait ends without it.
        waitFor(() -> ShadowToast.showedToast(toast));
        assertTrue(toast, ShadowToast.showedToast(toast));
    }

    /** Device spot-check: the device code typed and queried, its first shift chosen. */
    private SpotcheckActivity device() {
        // user_id is not set here; only the test that checks JudgeAct's userId stores "7"
        // beforehand.
        SpotcheckActivity screen = start(SpotcheckActivity.class, menu("抽检", "1"));
        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB01");
        click(screen, R.id.ex_query);
        settle();
        return screen;
    }

    /** The check task that the device spot-check opens once the user may run it. */
    private Intent deviceCheck() {
        SpotcheckActivity screen = device();
        // The check button calls JudgeAct; every caller answers it with "1", so the screen goes on
        // to start SpotcheckXqActivity with mCode M1.
        click(screen, R.id.bt_dianj);
        return next(screen);
    }

    @Test
    public void deviceCodeShowsDeviceAndShiftAndOpensItsCheck() {
        // Stores user 7 so that JudgeAct carries userId 7 and matches the 'when' of its answer.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "7");
        // After the quote swap the body is the JSON string "\"1\"", i.e. the text 1 still wrapped
        // in quotes, which is the form the screen is answered with here.
        answer(DEVICE + "'GET /api/DeviceMaintainApi/JudgeAct':[{'when':{'deivceId':'D1','userId':'7'},'body':'\\\"1\\\"'}]");
        SpotcheckActivity screen = device();
        assertEquals("白班", text(screen, R.id.tv_bancil));
        assertEquals("冲床", text(screen, R.id.tv_sbming));
        assertEquals("冲压车间", text(screen, R.id.tv_chejian));
        click(screen, R.id.bt_dianj);
        Intent check = next(screen);
        assertEquals(SpotcheckXqActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("M1", check.getStringExtra("mCode"));
        assertEquals("SB01", server.requests("/api/DeviceApi/FindDeviceByNo").get(0).values.get("strNo"));
        assertEquals("DJ", server.requests("/api/DeviceMaintainApi/JudgeAct").get(0).values.get("taskType"));
    }

    @Test
    public void deviceLookupRefusals() {
        // JudgeAct answers "0" to any request, the case in which the screen refuses to open the
        // check.
        answer(DEVICE + "'GET /api/DeviceMaintainApi/JudgeAct':[{'body':'\\\"0\\\"'}]");
        SpotcheckActivity screen = start(SpotcheckActivity.class, menu("抽检", "1"));
        // Querying with no code and checking with no shift chosen are both refused by the screen
        // itself, before any request goes out.
        click(screen, R.id.ex_query);
        assertEquals("你好，请先输入设备编码再查询", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.bt_dianj);
        assertEquals("你好,请先选择可检班次", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB01");
        click(screen, R.id.ex_query);
        settle();
        click(screen, R.id.bt_dianj);
        // With the device and shift loaded, the check button reaches JudgeAct; its "0" answer
        // gives the no-permission toast and starts nothing.
        waitForToastShown("你好,该用户没权限操作点检");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void itemsInRangeAreSavedAsGood() {
        answer(DEVICE + "'GET /api/DeviceMaintainApi/JudgeAct':[{'body':'\\\"1\\\"'}]," + ITEMS + SAVED);
        SpotcheckXqActivity check = start(SpotcheckXqActivity.class, deviceCheck());
        settle();
        assertEquals("油压", cell(check, 0, R.id.sss2));
        // 15 lies within 10 to 20, so the row's result cell turns to 良好.
        enterValue(check, 0, "15");
        assertEquals("15", cell(check, 0, R.id.sss11));
        assertEquals("良好", cell(check, 0, R.id.sss12));
        click(check, R.id.bt_dianj);
        waitFor(check::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = sentJson("/api/DeviceMaintainApi/SaveConfig");
        // taskResult encodes the outcome; these tests see 1 when all items are good, 2 when an
        // anomaly went through a repair request or continuous confirmation, and 3 when the
        // machine-off button was used. isLx is 1 only after the continuous-anomaly dialog.
        assertEquals("1", saved.get("taskResult").getAsString());
        assertEquals("0", saved.get("isLx").getAsString());
        assertEquals("15", saved.getAsJsonArray("childList").get(0).getAsJsonObject().get("ACT_NUM").getAsString());
    }

    @Test
    public void itemRulesAndRefusedSave() {
        answer(DEVICE + "'GET /api/DeviceMaintainApi/JudgeAct':[{'body':'\\\"1\\\"'}]," + ITEMS
                + "'POST /api/DeviceMaintainApi/SaveConfig':[{'body':'0'}]");
        SpotcheckXqActivity check = start(SpotcheckXqActivity.class, deviceCheck());
        settle();
        click(check, R.id.bt_dianj);
        // Submitting with the first row's actual value empty is refused, naming row 1.
        assertEquals("你好,第1行的实际值没填写", ShadowToast.getTextOfLatestToast());

        // with every item unchecked (machine off) a value outside the range is refused
        click(check, R.id.rb_qb3);
        // 25 is above the maximum of 20; in machine-off mode such a value is refused, the cell
        // stays empty and nothing is saved.
        enterValue(check, 0, "25");
        assertEquals("你好,选择不开机输入值必须在最大值最小值范围内", ShadowToast.getTextOfLatestToast());
        assertEquals("", cell(check, 0, R.id.sss11));
        assertTrue(server.requests("/api/DeviceMaintainApi/SaveConfig").isEmpty());

        // The refused input popup stays open, so its cancel button closes it before enterValue
        // opens a new one.
        popup().findViewById(R.id.bt_qx_ck).performClick();
        // 12 is inside the range, so the save goes out with taskResult 3 from machine-off mode;
        // the '0' answer gives the failure toast and the screen stays open.
        enterValue(check, 0, "12");
        click(check, R.id.bt_dianj);
        waitForToastShown("提交失败");
        assertEquals("3", sentJson("/api/DeviceMaintainApi/SaveConfig").get("taskResult").getAsString());
        assertFalse(check.isFinishing());
    }

    @Test
    public void aCorrectedItemIsSavedAfterTheRepairChoiceWasCancelled() {
        answer(DEVICE + "'GET /api/DeviceMaintainApi/JudgeAct':[{'body':'\\\"1\\\"'}]," + ITEMS + SAVED);
        SpotcheckXqActivity check = start(SpotcheckXqActivity.class, deviceCheck());
        settle();
        // 25 marks row 0 abnormal; submitting opens the repair choice popup, which bt_qx_ck2
        // cancels without starting a request.
        enterValue(check, 0, "25");
        click(check, R.id.bt_dianj);
        popup().findViewById(R.id.bt_qx_ck2).performClick();
        // After the value is corrected to 15 nothing is abnormal, so the next submit saves
        // directly with taskResult 1.
        enterValue(check, 0, "15");
        click(check, R.id.bt_dianj);
        waitFor(check::isFinishing);
        assertEquals("1", sentJson("/api/DeviceMaintainApi/SaveConfig").get("taskResult").getAsString());
    }

    /**
     * Repair-request answers: fault types of group GZ give T1, whose list rows are L1 and L7; the
     * repairers for D1 and GZ give U9; and the repair already recorded for task M1 names L7, the
     * second list row.
     */
    private static final String REPAIR = "'GET /api/DeviceType/GetTypeALL':[{'when':{'groupNo':'GZ'},'body':[{'TYPE_NAME':'电气','TC_DEVICE_TYPE_ID':'T1'}]}],"
            + "'GET /api/DeviceList/GetPageData':[{'when':{'parentId':'T1','limit':'1000','offset':'0'},'body':{'rows':["
            + "{'LIST_NAME':'跳闸','TC_DEVICE_LIST_ID':'L1'},{'LIST_NAME':'连续跳闸','TC_DEVICE_LIST_ID':'L7'}]}}],"
            + "'GET /api/DeviceMaintainApi/FindUserByDevice':[{'when':{'deviceId':'D1','taskType':'GZ'},'body':[{'Name':'王工','Id':'U9'}]}],"
            + "'GET /api/DeviceRepair/GetReapirByMaintainId':[{'when':{'maintainId':'M1'},'body':[{'TC_DEVICE_LIST_ID':'L7'}]}],"
            + "'POST /api/DeviceRepair/AddList':[{'body':'1'}],";

    @Test
    public void faultOpensRepairRequestThenTheTaskIsSavedAbnormal() {
        answer(DEVICE + "'GET /api/DeviceMaintainApi/JudgeAct':[{'body':'\\\"1\\\"'}]," + ITEMS + REPAIR + SAVED);
        SpotcheckXqActivity check = start(SpotcheckXqActivity.class, deviceCheck());
        settle();
        enterValue(check, 0, "25");
        assertEquals("异常", cell(check, 0, R.id.sss12));
        click(check, R.id.bt_dianj);
        // Choosing the second option in the choice popup and confirming starts the repair screen
        // for a result, with mCode1 set to 故障报修.
        popup().findViewById(R.id.rb_qxxz2).performClick();
        popup().findViewById(R.id.bt_qr_ck2).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(check).getNextStartedActivityForResult();
        assertEquals("故障报修", asked.intent.getStringExtra("mCode1"));

        // The repair screen is built from the started Intent itself, so it receives the device
        // bean and task the check screen passed.
        SpotcheckQxActivity repair = start(SpotcheckQxActivity.class, asked.intent);
        settle();
        assertEquals("冲床", text(repair, R.id.tv_sbming));
        assertEquals("电气", text(repair, R.id.tv_gzhnleix));
        // Index 0 of the phenomenon list is L1 and index 0 of the tv_bancil list is U9; these
        // reach the request as TC_DEVICE_LIST_ID and PLAN_REPAIR_BY.
        choose(repair, R.id.tv_guzxxan, 0);
        choose(repair, R.id.tv_bancil, 0);
        ((EditText) repair.findViewById(R.id.ex_no)).setText("电机过热");
        click(repair, R.id.bt_dianj);
        waitFor(repair::isFinishing);

        // AddList's body is a JSON array; the first element is the request the screen built.
        JsonObject sent = JsonParser.parseString(server.requests("/api/DeviceRepair/AddList").get(0).body)
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("L1", sent.get("TC_DEVICE_LIST_ID").getAsString());
        assertEquals("GZ", sent.get("REPAIR_MODE").getAsString());
        assertEquals("U9", sent.get("PLAN_REPAIR_BY").getAsString());
        assertEquals("电机过热", sent.get("CREATE_DES").getAsString());
        assertEquals("M1", sent.get("TT_DEVICE_MAINTAIN_ID").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(repair).getResultCode());

        // Delivering the repair screen's result back lets the next submit save, now with
        // taskResult 2 for an abnormal, reported item.
        shadowOf(check).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(repair).getResultIntent());
        click(check, R.id.bt_dianj);
        waitFor(check::isFinishing);
        JsonObject saved = sentJson("/api/DeviceMaintainApi/SaveConfig");
        assertEquals("2", saved.get("taskResult").getAsString());
        assertEquals("0", saved.get("isLx").getAsString());
    }

    @Test
    public void repairRequestNeedsAPhenomenonAndAContinuousOneIsReturnedUnsent() {
        answer(REPAIR);
        // The repair screen is started directly; the bean only needs TM_DEVICE_ID D1 so that
        // FindUserByDevice matches its 'when'.
        SpotcheckBean device = new SpotcheckBean();
        device.TM_DEVICE_ID = "D1";
        Intent intent = new Intent().putExtra("mCode1", "故障报修").putExtra("mCode", "M1").putExtra("mCode2", "1")
                .putExtra("mSpotcheckBean", device);
        SpotcheckQxActivity repair = start(SpotcheckQxActivity.class, intent);
        settle();
        // Submitting before a phenomenon is chosen is refused locally.
        click(repair, R.id.bt_dianj);
        assertEquals("你好,请选择缺陷现象", ShadowToast.getTextOfLatestToast());

        // Index 1 is L7, the list row GetReapirByMaintainId already returns for M1; confirming the
        // dialog finishes the screen with result_string "2" and sends no AddList.
        choose(repair, R.id.tv_guzxxan, 1);
        click(repair, R.id.bt_dianj);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(repair.isFinishing());
        assertEquals("2", shadowOf(repair).getResultIntent().getStringExtra("result_string"));
        assertTrue(server.requests("/api/DeviceRepair/AddList").isEmpty());
    }

    /**
     * User 7's DJ devices are SB02 and SB03. FindDeviceByNo returns D2 for any code, while
     * JudgeMaintainByNo succeeds with task M2 only for SB02 with an empty barCode and otherwise
     * falls to the refusal. Task M2's first item has only a minimum of 5 and its second no range.
     */
    private static final String BY_USER = "'GET /api/DeviceMaintainApi/FindDeviceByUser':[{'when':{'userId':'7','taskType':'DJ'},'body':["
            + "{'DEVICE_NO':'SB02','DEVICE_NAME':'车床','WorkshopName':'机加车间'},{'DEVICE_NO':'SB03','DEVICE_NAME':'铣床'}]}],"
            + "'GET /api/DeviceApi/FindDeviceByNo':[{'body':{'TM_DEVICE_ID':'D2','DEVICE_NO':'SB02','DEVICE_NAME':'车床'}}],"
            + "'GET /api/DeviceMaintainApi/JudgeMaintainByNo':[{'when':{'strNo':'SB02','taskType':'DJ','userId':'7','barCode':''},"
            + "'body':{'IsSuccess':true,'Message':'','Code':'M2'}},{'body':{'IsSuccess':false,'Message':'不在点检时间内','Code':''}}],"
            + "'GET /api/DeviceMaintainApi/GetContentDetail':[{'when':{'ttDeviceMainTainId':'M2','taskType':'DJ'},"
            + "'body':[{'ContentName':'主轴','MIN_NUM':'5'},{'ContentName':'润滑'}]}],";

    /** Device spot-check by user: the user's devices, then one of them by its code. */
    private Spotcheck1Activity userDevices() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "7");
        // The screen loads user 7's devices as it starts, so the list is filled after settle.
        Spotcheck1Activity screen = start(Spotcheck1Activity.class, menu("点检", "1"));
        settle();
        return screen;
    }

    /**
     * Typing SB02 and querying passes both the local list check and JudgeMaintainByNo, so the
     * screen starts the check with mCode M2.
     */
    private Intent userCheck() {
        Spotcheck1Activity screen = userDevices();
        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB02");
        click(screen, R.id.ex_query);
        return next(screen);
    }

    @Test
    public void userDeviceOpensItsCheckAndAllUncheckedIsSaved() {
        answer(BY_USER + SAVED);
        Spotcheck1Activity screen = userDevices();
        assertEquals("车床", cell(screen, 0, R.id.sss5));
        assertEquals("SB02", cell(screen, 0, R.id.sss6));
        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB02");
        click(screen, R.id.ex_query);
        Intent intent = next(screen);
        assertEquals(SpotcheckXq1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("M2", intent.getStringExtra("mCode"));

        SpotcheckXq1Activity check = start(SpotcheckXq1Activity.class, intent);
        settle();
        assertEquals("主轴", cell(check, 0, R.id.sss2));
        // The machine-off button marks every row 不开机; row 1 shows it, and the save carries 3 both
        // as taskResult and in the first child's RESULT_JUDGE.
        click(check, R.id.rb_qb3);
        assertEquals("不开机", cell(check, 1, R.id.sss12));
        click(check, R.id.bt_dianj);
        waitFor(check::isFinishing);
        JsonObject saved = sentJson("/api/DeviceMaintainApi/SaveConfig");
        assertEquals("3", saved.get("taskResult").getAsString());
        assertEquals("3", saved.getAsJsonArray("childList").get(0).getAsJsonObject().get("RESULT_JUDGE").getAsString());
    }

    @Test
    public void userDeviceRefusals() {
        answer(BY_USER + SAVED);
        Spotcheck1Activity screen = userDevices();
        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB09");
        click(screen, R.id.ex_query);
        assertEquals("你好，该设备编码SB09在下面列表未找到", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/DeviceApi/FindDeviceByNo").isEmpty());

        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB03");
        click(screen, R.id.ex_query);
        waitForToastShown("不在点检时间内");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void valueBelowMinimumOpensDefectRepairAndTheTaskIsSavedOnReturn() {
        // The extra answers serve a defect (QX) request: type T2, list row L2, an empty repairer
        // list for D2 and no earlier repairs for the task.
        answer(BY_USER + SAVED + ",'GET /api/DeviceType/GetTypeALL':[{'when':{'groupNo':'QX'},'body':[{'TYPE_NAME':'机械','TC_DEVICE_TYPE_ID':'T2'}]}],"
                + "'GET /api/DeviceList/GetPageData':[{'body':{'rows':[{'LIST_NAME':'磨损','TC_DEVICE_LIST_ID':'L2'}]}}],"
                + "'GET /api/DeviceMaintainApi/FindUserByDevice':[{'when':{'deviceId':'D2','taskType':'QX'},'body':[]}],"
                + "'GET /api/DeviceRepair/GetReapirByMaintainId':[{'body':[]}],"
                + "'POST /api/DeviceRepair/AddList':[{'body':'1'}]");
        SpotcheckXq1Activity check = start(SpotcheckXq1Activity.class, userCheck());
        settle();
        // 3 is below the minimum of 5, which marks the row abnormal although the item has no
        // maximum.
        enterValue(check, 0, "3");
        assertEquals("异常", cell(check, 0, R.id.sss12));
        // On this screen the submit opens the defect request for a result directly, without the
        // choice popup the other check screen shows.
        click(check, R.id.bt_dianj);
        ShadowActivity.IntentForResult asked = shadowOf(check).getNextStartedActivityForResult();
        assertEquals("缺陷报修", asked.intent.getStringExtra("mCode1"));

        SpotcheckQx1Activity repair = start(SpotcheckQx1Activity.class, asked.intent);
        settle();
        // The handling field starts on 自主; choosing index 1 makes REPAIR_TYPE "1" in the request.
        assertEquals("自主", text(repair, R.id.tv_chuzhifs));
        choose(repair, R.id.tv_chuzhifs, 1);
        choose(repair, R.id.tv_guzxxan, 0);
        click(repair, R.id.bt_dianj);
        waitFor(repair::isFinishing);
        JsonObject sent = JsonParser.parseString(server.requests("/api/DeviceRepair/AddList").get(0).body)
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("QX", sent.get("REPAIR_MODE").getAsString());
        assertEquals("1", sent.get("REPAIR_TYPE").getAsString());
        assertEquals("L2", sent.get("TC_DEVICE_LIST_ID").getAsString());
        assertEquals("D2", sent.get("TM_DEVICE_ID").getAsString());

        // the repair request's answer brings the check straight on to saving
        shadowOf(check).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(repair).getResultIntent());
        waitFor(check::isFinishing);
        JsonObject saved = sentJson("/api/DeviceMaintainApi/SaveConfig");
        assertEquals("2", saved.get("taskResult").getAsString());
        assertEquals("0", saved.get("isLx").getAsString());
    }

    @Test
    public void continuousAbnormalItemIsSavedAsContinuousWhenConfirmed() {
        // The replace gives the second item IsWxf 1 and WxfNum 30, so the row starts out showing
        // 30 and 异常 before anything is typed.
        answer(BY_USER.replace("{'ContentName':'润滑'}", "{'ContentName':'润滑','IsWxf':'1','WxfNum':'30'}") + SAVED);
        SpotcheckXq1Activity check = start(SpotcheckXq1Activity.class, userCheck());
        settle();
        assertEquals("30", cell(check, 1, R.id.sss11));
        assertEquals("异常", cell(check, 1, R.id.sss12));
        // 8 is above the minimum of 5, so the only anomaly is the continuous one, and submitting
        // asks for confirmation instead of opening a repair request.
        enterValue(check, 0, "8");
        click(check, R.id.bt_dianj);
        assertEquals("是否提交连续异常", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Confirming saves at once, with taskResult 2 and isLx 1.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(check::isFinishing);
        JsonObject saved = sentJson("/api/DeviceMaintainApi/SaveConfig");
        assertEquals("2", saved.get("taskResult").getAsString());
        assertEquals("1", saved.get("isLx").getAsString());
    }

    /**
     * Fixture answers for task type JJ_DJ: user 7 has fixture JJ01; FindByNo gives F1 for JJ01 and
     * F2 otherwise; JudgeMaintainByNo succeeds with task FM1 only for JJ01 and refuses every other
     * code; task FM1 has one item.
     */
    private static final String FIXTURE = "'GET /api/FixtureMaintainApi/FindDeviceByUser':[{'when':{'userId':'7','taskType':'JJ_DJ'},'body':["
            + "{'FIXTURE_NO':'JJ01','FIXTURE_NAME':'焊接夹具','WORKSHOP_NAME':'焊装车间','STATE_NAME':'正常'}]}],"
            + "'GET /api/Fixture/FindByNo':[{'when':{'strNo':'JJ01'},'body':{'TM_FIXTURE_ID':'F1','FIXTURE_NO':'JJ01','FIXTURE_NAME':'焊接夹具'}},"
            + "{'body':{'TM_FIXTURE_ID':'F2','FIXTURE_NO':'JJ02'}}],"
            + "'GET /api/FixtureMaintainApi/JudgeMaintainByNo':[{'when':{'strNo':'JJ01','taskType':'JJ_DJ','userId':'7'},"
            + "'body':{'IsSuccess':true,'Message':'','Code':'FM1'}},{'body':{'IsSuccess':false,'Message':'夹具不在点检计划','Code':''}}],"
            + "'GET /api/FixtureMaintainApi/GetContentDetail':[{'when':{'ttDeviceMainTainId':'FM1','taskType':'JJ_DJ'},"
            + "'body':[{'ContentName':'定位销'}]}],"
            + "'POST /api/FixtureMaintainApi/SaveConfig':[{'body':'1'}],";

    private FurnitureActivity fixtures() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "7");
        FurnitureActivity screen = start(FurnitureActivity.class, menu("夹具点检", "2"));
        settle();
        return screen;
    }

    @Test
    public void scannedFixtureCodeOpensItsCheck() {
        answer(FIXTURE);
        FurnitureActivity screen = fixtures();
        // The shared list layout is relabelled for fixtures: the code header and the type cell
        // read as fixture.
        assertEquals("夹具编码", text(screen, R.id.ab_0010));
        assertEquals("焊接夹具", cell(screen, 0, R.id.sss5));
        assertEquals("夹具", cell(screen, 0, R.id.sss5s));
        // The scan button starts ShelfStorageTestActivity for a result; that screen is built from
        // the Intent and given JJ01 through CaptureFragment.putCode.
        click(screen, R.id.tv_saom);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ShelfStorageTestActivity.class.getName(), asked.intent.getComponent().getClassName());
        ShelfStorageTestActivity camera = start(ShelfStorageTestActivity.class, asked.intent);
        CaptureFragment.putCode("JJ01");
        waitFor(camera::isFinishing);
        // The camera start is also in the plain started-activity list; consuming it here makes
        // next(screen) return the check Intent instead.
        shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        // The returned code goes through FindByNo and JudgeMaintainByNo, and the check opens with
        // task FM1.
        Intent check = next(screen);
        assertEquals(FurnitureXq1Activity.class.getName(), check.getComponent().getClassName());
        assertEquals("FM1", check.getStringExtra("mCode"));
        assertEquals("JJ01", server.requests("/api/Fixture/FindByNo").get(0).values.get("strNo"));
    }

    @Test
    public void fixtureAnomalyIsEnteredThenTheCheckIsSaved() {
        answer(FIXTURE + "'POST /api/FixtureRepair/Add':[{'body':'1'}],"
                + "'GET /api/DeviceType/GetTypeALL':[{'body':[{'TYPE_NAME':'机械故障','TC_DEVICE_TYPE_ID':'T1'}]}],"
                + "'GET /api/DeviceList/GetPageData':[{'body':{'rows':[{'LIST_NAME':'磨损','TC_DEVICE_LIST_ID':'L2'}]}}],"
                + "'GET /api/DeviceMaintainApi/FindUserByDevice':[{'body':[{'Name':'王工','Id':'U9'}]}]");
        FurnitureActivity screen = fixtures();
        ((EditText) screen.findViewById(R.id.ex_no)).setText("JJ01");
        click(screen, R.id.ex_query);
        FurnitureXq1Activity check = start(FurnitureXq1Activity.class, next(screen));
        settle();
        // Clicking the result cell opens a choice popup; its second option, confirmed, marks the
        // row 异常.
        row(check, 0).findViewById(R.id.sss12).performClick();
        popup().findViewById(R.id.rb_xz2).performClick();
        popup().findViewById(R.id.bt_qr_ck1).performClick();
        assertEquals("异常", cell(check, 0, R.id.sss12));
        // With an abnormal row the submit starts the anomaly entry screen for a result.
        click(check, R.id.bt_dianj);
        ShadowActivity.IntentForResult asked = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(FurnitureQx1Activity.class.getName(), asked.intent.getComponent().getClassName());

        FurnitureQx1Activity anomaly = start(FurnitureQx1Activity.class, asked.intent);
        assertEquals("异常信息录入", text(anomaly, R.id.tv_title_header));
        assertEquals("JJ01", text(anomaly, R.id.tv_sbbhao));
        // The fault type arrives after a request, so the test waits for T1's name before checking
        // that the list request used parentId T1.
        waitFor(() -> "机械故障".equals(text(anomaly, R.id.tv_gzhnleix)));
        settle();
        assertEquals("机械故障", text(anomaly, R.id.tv_gzhnleix));
        assertEquals("T1", server.requests("/api/DeviceList/GetPageData").get(0).values.get("parentId"));
        ((EditText) anomaly.findViewById(R.id.ex_no)).setText("定位销磨损");
        // Handling index 1, phenomenon index 0 (L2) and repairer index 0 (U9) become REPAIR_TYPE,
        // TC_DEVICE_LIST_ID and REPAIR_BY; this request's body is a single object, unlike
        // AddList's array.
        choose(anomaly, R.id.tv_chuzhifs, 1);
        choose(anomaly, R.id.tv_guzxxan, 0);
        choose(anomaly, R.id.tv_wxfzren, 0);
        click(anomaly, R.id.bt_dianj);
        waitFor(anomaly::isFinishing);
        JsonObject sent = sentJson("/api/FixtureRepair/Add");
        assertEquals("FM1", sent.get("TT_FIXTURE_MAINTAIN_ID").getAsString());
        assertEquals("F1", sent.get("TM_FIXTURE_ID").getAsString());
        assertEquals("JJ_DJ", sent.get("REPAIR_FROM").getAsString());
        assertEquals("定位销磨损", sent.get("CREATE_DES").getAsString());
        assertEquals("QX", sent.get("REPAIR_MODE").getAsString());
        assertEquals("1", sent.get("REPAIR_TYPE").getAsString());
        assertEquals("L2", sent.get("TC_DEVICE_LIST_ID").getAsString());
        assertEquals("U9", sent.get("REPAIR_BY").getAsString());

        // Once the anomaly result is back, the next submit saves the fixture check with taskResult
        // 2.
        shadowOf(check).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(anomaly).getResultIntent());
        click(check, R.id.bt_dianj);
        waitFor(check::isFinishing);
        JsonObject saved = sentJson("/api/FixtureMaintainApi/SaveConfig");
        assertEquals("2", saved.get("taskResult").getAsString());
        assertEquals("0", saved.get("isLx").getAsString());
    }

    @Test
    public void fixtureRefusals() {
        answer(FIXTURE + "'POST /api/FixtureRepair/Add':[{'body':'0'}]");
        FurnitureActivity screen = fixtures();
        // As on the device screen, querying with an empty code is refused before any request.
        click(screen, R.id.ex_query);
        assertEquals("你好，请先输入设备编码再查询", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.ex_no)).setText("JJ02");
        click(screen, R.id.ex_query);
        waitForToastShown("夹具不在点检计划");
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The anomaly screen is started directly with an empty bean; with FixtureRepair/Add
        // answering '0', submitting ends in the failure toast and the screen stays open.
        Intent intent = new Intent().putExtra("mCode1", "缺陷报修").putExtra("mCode", "FM1").putExtra("mCode2", "1")
                .putExtra("mSpotcheckBean", new SpotcheckBean());
        FurnitureQx1Activity anomaly = start(FurnitureQx1Activity.class, intent);
        click(anomaly, R.id.bt_dianj);
        waitForToastShown("提交失败");
        assertFalse(anomaly.isFinishing());
    }
}
