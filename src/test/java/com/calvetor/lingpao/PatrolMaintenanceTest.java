/*
 * Covers device patrol inspection, maintenance and the template screens against one text-block
 * answer script. Per test, its placeholders are filled with endpoint paths, the save and repair
 * replies, the spare-part list and the upload outcome. Device screens look a device up by typed or
 * scanned code, list its shifts or plans, ask the server whether the stored user may act, and open
 * a task screen. Task screens judge item values, offer repair requests for abnormal items and post
 * a JSON save whose body the tests parse. Helpers drive the scanner and image picker, feed their
 * results back, choose popup entries and lay out the item list.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvetor.lingpao.bean.SpotcheckBean;
import com.calvetor.lingpao.jgmom.MaintainActivity;
import com.calvetor.lingpao.jgmom.MaintainXqActivity;
import com.calvetor.lingpao.jgmom.Muban2Activity;
import com.calvetor.lingpao.jgmom.MubanActivity;
import com.calvetor.lingpao.jgmom.OnSiteIns1Activity;
import com.calvetor.lingpao.jgmom.OnSiteInsActivity;
import com.calvetor.lingpao.jgmom.OnSiteInsQx1Activity;
import com.calvetor.lingpao.jgmom.OnSiteInsQxActivity;
import com.calvetor.lingpao.jgmom.OnSiteInsXq1Activity;
import com.calvetor.lingpao.jgmom.OnSiteInsXqActivity;
import com.calvetor.lingpao.jgmom.ShelfStorageTestActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.HttpUtils;
import com.calvetor.lingpao.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import wms.WmsServer;

/** Patrol inspection (menus OnSiteInsActivity, OnSiteInsActivity1), maintenance (MaintainActivity) and the templates. */
public class PatrolMaintenanceTest extends WmsTest {

    /**
     * These paths fill the %s slots of ANSWERS in the order answers passes them, and are reused to
     * read the request log.
     */
    private static final String DEVICE = "/api/DeviceApi/FindDeviceByNo";
    private static final String SHIFTS = "/api/DeviceMaintainApi/FindMaintainByNo";
    private static final String JUDGE = "/api/DeviceMaintainApi/JudgeAct";
    private static final String ITEMS = "/api/DeviceMaintainApi/GetContentDetail";
    private static final String SAVE = "/api/DeviceMaintainApi/SaveConfig";
    private static final String REPAIR = "/api/DeviceRepair/AddList";

    private static final String PLANS = "/api/DeviceMaintainApi/GetBY_DetailByNo";
    private static final String UPLOAD = "/api/DeviceMaintainApi/UploadFileBY_PDA";
    /**
     * Default spare-part list: key is the id sent as TM_DEVICE_SPARE_PART_ID and value the name
     * shown, so position 1 is P2.
     */
    private static final String PARTS = "[{\"key\":\"P1\",\"value\":\"轴承\"},{\"key\":\"P2\",\"value\":\"皮带\"}]";

    /**
     * Device lookup answers only SB001 and returns an empty body for any other code, which the
     * screen reports as an empty result. The permission check answers a quoted 1 only for user U1,
     * otherwise 0. Item details depend on taskType: BY gets one maintenance content, any other
     * type gets the two inspection rows, the first ranged 10 to 20 and the second without a range.
     * Each reply goes inside a JSON string, so reply text must not contain a double quote.
     */
    private static final String ANSWERS = """
            {"GET %s":[{"when":{"strNo":"SB001"},"body":{"TM_DEVICE_ID":"D1","DEVICE_NO":"SB001","DEVICE_NAME":"冲压机",
                        "DeviceTypeName":"冲压","DeviceStatusName":"正常","WorkshopName":"一车间","LineName":"一线","UlocName":"工位1"}},
                       {"body":""}],
             "GET %s":[{"when":{"strNo":"SB001"},"body":[{"TT_DEVICE_MAINTAIN_ID":"M1","ShiftName":"白班","WORK_DATE":"2026-12-14"},
                                                        {"TT_DEVICE_MAINTAIN_ID":"M2","ShiftName":"夜班","WORK_DATE":"2026-12-14"}]}],
             "GET %s":[{"when":{"userId":"U1"},"body":"\\"1\\""},{"body":"\\"0\\""}],
             "GET %s":[{"when":{"taskType":"BY"},"body":[{"ContentName":"润滑","BENCH_MARK":"油量充足","METHOD":"加注",
                                                        "C_STEPS":"停机加油","C_TOOLS":"油枪","C_REPEAT":"每周"}]},
                       {"body":[{"ContentName":"油位","CheckTypeName":"静检","MIN_NUM":"10","MAX_NUM":"20","C_UNIT":"L"},
                                {"ContentName":"外观","CheckTypeName":"动检"}]}],
             "GET /api/DeviceType/GetTypeALL":[{"body":[{"TC_DEVICE_TYPE_ID":"T1","TYPE_NAME":"液压"},{"TC_DEVICE_TYPE_ID":"T2","TYPE_NAME":"电气"}]}],
             "GET /api/DeviceList/GetPageData":[{"when":{"parentId":"T1"},"body":{"rows":[{"TC_DEVICE_LIST_ID":"L1","LIST_NAME":"漏油","LIST_NO":"QX01"}]}},
                                                {"body":{"rows":[{"TC_DEVICE_LIST_ID":"L2","LIST_NAME":"短路","LIST_NO":"GZ01"}]}}],
             "GET /api/DeviceMaintainApi/FindUserByDevice":[{"body":[{"Id":"U2","Name":"张工"},{"Id":"U3","Name":"李工"}]}],
             "GET /api/DeviceRepair/GetReapirByMaintainId":[{"body":[]}],
             "GET %s":[{"when":{"strNo":"SB001"},"body":[
                          {"TT_DEVICE_MAINTAIN_ID":"B1","ContentName":"润滑","ShiftName":"白班","C_LEVEL":"一级保养"},
                          {"TT_DEVICE_MAINTAIN_ID":"B2","ContentName":"清洁","ShiftName":"夜班","C_LEVEL":"二级保养"}]},
                       {"body":[]}],
             "GET /api/DeviceSparePart/GetDropDown":[{"body":%s}],
             "GET /api/DeviceList/GetSelectByTypeAndGroup":[{"body":[{"LIST_NO":"U01","LIST_NAME":"更换"}]}],
             "POST %s":[{"body":{"IsSuccess":%s,"Message":"文件过大","data":"/upload/p1.jpg"}}],
             "POST %s":[{"body":"%s"}],
             "POST %s":[{"body":"%s"}]}""";

    /** The stand-in's answers: saved and repaired are the replies to the save and the repair request, "1" when accepted. */
    private static String answers(String saved, String repaired) {
        // Uses the default parts list and a successful upload.
        return answers(saved, repaired, PARTS, true);
    }

    private static String answers(String saved, String repaired, String parts, boolean uploaded) {
        // formatted fills the twelve slots in order: the four device paths, the plans path, the
        // parts array, the upload path and its success flag, then the save path and reply, then
        // the repair path and reply.
        return ANSWERS.formatted(DEVICE, SHIFTS, JUDGE, ITEMS, PLANS, parts, UPLOAD, uploaded, SAVE, saved, REPAIR, repaired);
    }

    @Before
    public void loggedIn() {
        // U1 is the user the permission answer accepts; full_name1 and user_name1 form the
        // name[user] text that saves send as UPDATE_BY and CREATE_BY.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "admin");
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "U1");
        SPUtils.put(RuntimeEnvironment.getApplication(), "full_name1", "管理员");
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_name1", "admin");
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        // Settling after setup lets the screen's startup requests finish before any assertion.
        settle();
        return started;
    }

    private static <T extends Activity> T open(Class<T> screen, String title) {
        return start(screen, new Intent().putExtra("Title", title).putExtra("mCode", "1"));
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Fails unless the next started activity is of the expected class, then starts that class
        // with the same intent so it gets the extras.
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return start(screen, opened);
    }

    /** Taps the scan view and holds the code in front of the camera stand-in; the result goes back to the screen. */
    private static void scan(Activity screen, int scanView, String code) {
        screen.findViewById(scanView).performClick();
        // The scan tap starts the camera screen for a result; the same launch also sits in the
        // plain started queue and is drained, so later next calls see only newer starts.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        ShelfStorageTestActivity camera = Robolectric.buildActivity(ShelfStorageTestActivity.class, asked.intent).setup().get();
        // The code is handed over once the camera screen exists; its finishing means it has set
        // its result.
        CaptureFragment.putCode(code);
        waitFor(camera::isFinishing);
        // The result is delivered by hand through receiveResult, with the camera screen's own
        // result code and intent.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle();
    }

    private static void click(Activity screen, int view) {
        screen.findViewById(view).performClick();
        settle();
    }

    private static PopupWindow popup() {
        // Only the most recent popup is reachable, so choose and popupClick always act on the
        // popup opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks an entry of the drop-down list that the screen shows. */
    private static void choose(int position) {
        ListView items = popup().getContentView().findViewById(R.id.lv_user);
        // No view is passed; the list's item listener is expected to use the position alone.
        items.performItemClick(null, position, position);
        settle();
    }

    private static void popupClick(int id) {
        popup().getContentView().findViewById(id).performClick();
        settle();
    }

    /** The view of the given row of the screen's item list, laid out as the screen shows it. */
    private static TextView cell(Activity screen, int row, int id) {
        RecyclerView list = screen.findViewById(R.id.id_recyclerview);
        // Measuring at a fixed 480 by 2000 before each lookup rebinds the rows after any data
        // change, so holders exist for the tests' short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.id_recyclerview);
        // Counts adapter items, not laid-out rows.
        return list.getAdapter().getItemCount();
    }

    private List<WmsServer.Request> sent(String path) {
        return server.requests(path);
    }

    // ---- patrol inspection (menu OnSiteInsActivity) ----

    @Test
    public void inspectionDeviceShiftsAndPermissionOpenTheTask() {
        server.answers(answers("1", "1"));
        // The controller is kept so the screen can later be paused and resumed.
        ActivityController<OnSiteInsActivity> opened = Robolectric.buildActivity(OnSiteInsActivity.class,
                new Intent().putExtra("Title", "设备巡检").putExtra("mCode", "1")).setup();
        OnSiteInsActivity screen = opened.get();
        scan(screen, R.id.tv_saom, "SB001");

        assertEquals("设备巡检", text(screen, R.id.tv_title_header));
        assertEquals("冲压机", text(screen, R.id.tv_sbming));
        assertEquals("工位1", text(screen, R.id.tv_gongw));
        assertEquals("白班", text(screen, R.id.tv_bancil));
        // Patrol inspection asks for shifts with taskType XJ, and the first shift is preselected.
        assertEquals("XJ", sent(SHIFTS).get(0).values.get("taskType"));
        click(screen, R.id.tv_bancil);
        choose(1);
        assertEquals("夜班", text(screen, R.id.tv_bancil));

        // With U1 allowed, the tap checks permission for device D1 and then opens the task for the
        // chosen shift M2.
        click(screen, R.id.bt_dianj);
        WmsServer.Request judge = sent(JUDGE).get(0);
        assertEquals("D1", judge.values.get("deivceId"));
        assertEquals("U1", judge.values.get("userId"));
        OnSiteInsXqActivity task = next(screen, OnSiteInsXqActivity.class);
        // The task screen loads items for the shift id passed to it as mCode.
        assertEquals("M2", sent(ITEMS).get(0).values.get("ttDeviceMainTainId"));
        assertEquals("油位", cell(task, 0, R.id.sss2).getText().toString());
        // The second item has no range, so it already shows a judgement before any value is
        // entered.
        assertEquals("良好", cell(task, 1, R.id.sss12).getText().toString());

        // Resuming the device screen looks the device up again, so a second device request is
        // logged.
        opened.pause().resume();
        settle();
        assertEquals(2, sent(DEVICE).size());
    }

    private static SpotcheckBean device() {
        // Only the fields the task and repair screens read from the passed device; no shift is
        // set.
        SpotcheckBean device = new SpotcheckBean();
        device.TM_DEVICE_ID = "D1";
        device.DEVICE_NO = "SB001";
        device.DEVICE_NAME = "冲压机";
        device.LineName = "一线";
        return device;
    }

    /** A screen opened by a device screen: the chosen plan and the device, as OnSiteInsActivity and MaintainActivity pass them. */
    private static <T extends Activity> T task(Class<T> screen, String plan) {
        // plan goes in as mCode, the shift or plan id whose items are loaded.
        return start(screen, new Intent().putExtra("mCode", plan).putExtra("mSpotcheckBean", device()));
    }

    /** Taps the actual value of a row and enters the value in the popup. */
    private static void enterValue(Activity task, int row, String value) {
        // The actual-value cell opens an input popup; confirming it judges the row against its
        // range.
        cell(task, row, R.id.sss11).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.et_vin)).setText(value);
        popupClick(R.id.bt_qr_ck);
    }

    private static JsonObject json(String body) {
        JsonElement parsed = JsonParser.parseString(body);
        // Accepts a body that is either an object or an array whose first element is that object.
        return (parsed.isJsonArray() ? parsed.getAsJsonArray().get(0) : parsed).getAsJsonObject();
    }

    private static JsonObject child(String body, int index) {
        // The item rows of a save body sit under childList, in the screen's row order.
        return json(body).getAsJsonArray("childList").get(index).getAsJsonObject();
    }

    @Test
    public void inspectionItemsAreJudgedAndSaved() {
        server.answers(answers("1", "1"));
        OnSiteInsXqActivity task = task(OnSiteInsXqActivity.class, "M1");
        assertEquals("巡检任务", text(task, R.id.tv_title_header));
        assertEquals("XJ", sent(ITEMS).get(0).values.get("taskType"));
        // 15 lies inside 10 to 20, so row 0 is judged as within range.
        enterValue(task, 0, "15");
        assertEquals("15", cell(task, 0, R.id.sss11).getText().toString());
        assertEquals("良好", cell(task, 0, R.id.sss12).getText().toString());

        click(task, R.id.bt_dianj);
        waitForToast("提交成功");
        assertTrue(task.isFinishing());
        String body = sent(SAVE).get(0).body;
        // taskResult is 1 when no row is abnormal and isLx is 0 when no row is continuous
        // abnormal; row 1 carries the stored name and user as name[user].
        assertEquals("1", json(body).get("taskResult").getAsString());
        assertEquals("0", json(body).get("isLx").getAsString());
        assertEquals("APP", json(body).get("actFrom").getAsString());
        assertEquals("15", child(body, 0).get("ACT_NUM").getAsString());
        assertEquals("管理员[admin]", child(body, 1).get("UPDATE_BY").getAsString());
    }

    @Test
    public void abnormalItemAsksForARepairRequestBeforeSaving() {
        server.answers(answers("1", "1"));
        OnSiteInsXqActivity task = task(OnSiteInsXqActivity.class, "M1");
        // 25 exceeds the maximum 20, so row 0 turns abnormal and submitting asks how to report it
        // instead of saving.
        enterValue(task, 0, "25");
        assertEquals("异常", cell(task, 0, R.id.sss12).getText().toString());
        click(task, R.id.bt_dianj);
        assertEquals("你好.存在异常巡检项目记录，请选择报修方式.",
                ((TextView) popup().getContentView().findViewById(R.id.tv_biaoti)).getText().toString());
        // Confirming the popup starts the repair screen for a result; nothing is saved yet.
        popupClick(R.id.bt_qr_ck2);
        assertTrue(sent(SAVE).isEmpty());

        ShadowActivity.IntentForResult asked = shadowOf(task).getNextStartedActivityForResult();
        OnSiteInsQxActivity repair = start(OnSiteInsQxActivity.class, asked.intent);
        assertEquals("缺陷报修", text(repair, R.id.tv_title_header));
        assertEquals("冲压机", text(repair, R.id.tv_sbming));
        // The first fault type T1 is preselected and its faults are loaded with parentId T1; this
        // repair uses group QX.
        assertEquals("液压", text(repair, R.id.tv_gzhnleix));
        assertEquals("自主", text(repair, R.id.tv_chuzhifs));
        assertEquals("QX", sent("/api/DeviceType/GetTypeALL").get(0).values.get("groupNo"));
        assertEquals("T1", sent("/api/DeviceList/GetPageData").get(0).values.get("parentId"));
        click(repair, R.id.tv_guzxxan);
        // Fault position 0 is L1, person position 1 is U3, and the handling option at position 1
        // is chosen.
        choose(0);
        click(repair, R.id.tv_wxfzren);
        choose(1);
        click(repair, R.id.tv_chuzhifs);
        choose(1);
        ((EditText) repair.findViewById(R.id.ex_no)).setText("油管渗漏");
        assertEquals("漏油", text(repair, R.id.tv_guzxxan));
        assertEquals("李工", text(repair, R.id.tv_wxfzren));

        click(repair, R.id.bt_dianj);
        waitFor(repair::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject request = json(sent(REPAIR).get(0).body);
        // The maintain id M1 and device D1 come from the task's extras; REPAIR_BY is the chosen
        // person.
        assertEquals("M1", request.get("TT_DEVICE_MAINTAIN_ID").getAsString());
        assertEquals("D1", request.get("TM_DEVICE_ID").getAsString());
        assertEquals("L1", request.get("TC_DEVICE_LIST_ID").getAsString());
        assertEquals("1", request.get("REPAIR_TYPE").getAsString());
        assertEquals("QX", request.get("REPAIR_MODE").getAsString());
        assertEquals("U3", request.get("REPAIR_BY").getAsString());
        assertEquals("2", request.get("IS_SHUT").getAsString());
        assertEquals("油管渗漏", request.get("CREATE_DES").getAsString());
        assertEquals("管理员[admin]", request.get("CREATE_BY").getAsString());

        // Once the repair result is fed back, the next submit saves without asking again, with
        // taskResult 2 for the abnormal outcome.
        shadowOf(task).receiveResult(asked.intent, shadowOf(repair).getResultCode(), shadowOf(repair).getResultIntent());
        click(task, R.id.bt_dianj);
        assertTrue(task.isFinishing());
        assertEquals("2", json(sent(SAVE).get(0).body).get("taskResult").getAsString());
        assertEquals("0", json(sent(SAVE).get(0).body).get("isLx").getAsString());
    }

    @Test
    public void inspectionNeedsAKnownDeviceAShiftAndPermission() {
        server.answers(answers("1", "1"));
        // U9 makes the permission check answer 0.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "U9");
        OnSiteInsActivity screen = open(OnSiteInsActivity.class, "设备巡检");
        click(screen, R.id.ex_query);
        assertEquals("你好，请先输入设备编码再查询", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_bancil);
        assertEquals("你好，未获取到可点检任务", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.bt_dianj);
        assertEquals("你好,请先选择可检班次", ShadowToast.getTextOfLatestToast());
        // All three refusals happen locally; no request of any path is logged.
        assertTrue(server.requests().isEmpty());

        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB404");
        click(screen, R.id.ex_query);
        // An unknown code gets the empty device body, and no shift lookup follows.
        waitForToast("你好,查询结果为空");
        assertTrue(sent(SHIFTS).isEmpty());

        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB001");
        click(screen, R.id.ex_query);
        waitFor(() -> "白班".equals(text(screen, R.id.tv_bancil)));
        click(screen, R.id.bt_dianj);
        waitForToast("你好,该用户没权限操作巡检");
        assertEquals("U9", sent(JUDGE).get(0).values.get("userId"));
        // Without permission no task screen is started.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // The reset button clears device and shift, so the task can no longer be opened.
        click(screen, R.id.bt_qbtj);
        assertEquals("", text(screen, R.id.tv_sbming));
        assertEquals("", text(screen, R.id.tv_bancil));
        click(screen, R.id.bt_dianj);
        assertEquals("你好,请先选择可检班次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondDeviceWithoutShiftsKeepsNoShiftOfTheFirst() {
        // The catch-all device answer becomes a second device SB002, which has no shifts because
        // the shift answer matches only SB001.
        server.answers(answers("1", "1").replace("""
                {"body":""}],""", """
                {"body":{"TM_DEVICE_ID":"D2","DEVICE_NO":"SB002","DEVICE_NAME":"剪板机"}}],"""));
        OnSiteInsActivity screen = open(OnSiteInsActivity.class, "设备巡检");
        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB001");
        click(screen, R.id.ex_query);
        waitFor(() -> "白班".equals(text(screen, R.id.tv_bancil)));
        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB002");
        click(screen, R.id.ex_query);
        assertEquals("剪板机", text(screen, R.id.tv_sbming));
        // The shift of SB001 is cleared rather than kept for SB002, so the permission check is
        // never sent.
        assertEquals("", text(screen, R.id.tv_bancil));
        click(screen, R.id.bt_dianj);
        assertEquals("你好,请先选择可检班次", ShadowToast.getTextOfLatestToast());
        assertTrue(sent(JUDGE).isEmpty());
    }

    @Test
    public void aCorrectedRowIsSavedAfterTheRepairChoiceWasCancelled() {
        server.answers(answers("1", "1"));
        OnSiteInsXqActivity task = task(OnSiteInsXqActivity.class, "M1");
        enterValue(task, 0, "25");
        click(task, R.id.bt_dianj);
        // Cancelling the repair choice leaves the rows editable; once row 0 is corrected to 15,
        // the next submit saves with taskResult 1.
        popupClick(R.id.bt_qx_ck2);
        enterValue(task, 0, "15");
        click(task, R.id.bt_dianj);
        waitForToast("提交成功");
        assertEquals("1", json(sent(SAVE).get(0).body).get("taskResult").getAsString());
    }

    @Test
    public void inspectionValueRulesAndARefusedSave() {
        // The save reply is a failure text, which is shown as a toast and leaves the task open.
        server.answers(answers("保存失败", "1"));
        OnSiteInsXqActivity task = task(OnSiteInsXqActivity.class, "M1");
        click(task, R.id.bt_dianj);
        // The toast names the first row, the ranged one still without a value.
        assertEquals("你好,第1行的实际值没填写", ShadowToast.getTextOfLatestToast());
        cell(task, 1, R.id.sss12).performClick();
        // A row without a range takes a manual judgement: one option is hidden for it, and the
        // second option marks it abnormal.
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.rb_xz3).getVisibility());
        popup().getContentView().findViewById(R.id.rb_xz2).performClick();
        popupClick(R.id.bt_qr_ck1);
        assertEquals("异常", cell(task, 1, R.id.sss12).getText().toString());

        // The not-running button marks the rows as not running, yet an entered value must still
        // lie in range: 25 is refused and the popup stays open until 12 is entered.
        click(task, R.id.rb_qb3);
        assertEquals("不开机", cell(task, 1, R.id.sss12).getText().toString());
        enterValue(task, 0, "25");
        assertEquals("你好,选择不开机输入值必须在最大值最小值范围内", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.et_vin)).setText("12");
        popupClick(R.id.bt_qr_ck);
        assertEquals("良好", cell(task, 0, R.id.sss12).getText().toString());
        assertTrue(sent(SAVE).isEmpty());

        click(task, R.id.bt_dianj);
        waitForToast("保存失败");
        // In not-running mode the save sends taskResult 3, and row 1's RESULT_JUDGE is 3.
        assertEquals("3", json(sent(SAVE).get(0).body).get("taskResult").getAsString());
        assertEquals("3", child(sent(SAVE).get(0).body, 1).get("RESULT_JUDGE").getAsString());
        assertFalse(task.isFinishing());
    }

    @Test
    public void repairFeedbackRowsAreSavedAsContinuousAbnormal() {
        // Row 1 comes back as repair feedback with count 3, so it starts abnormal with 3 as its
        // value, and submitting asks to confirm a continuous abnormal instead of offering a
        // repair.
        server.answers(answers("1", "1").replace("""
                {"ContentName":"外观","CheckTypeName":"动检"}""", """
                {"ContentName":"外观","CheckTypeName":"动检","IsWxf":"1","WxfNum":"3"}"""));
        OnSiteInsXqActivity task = task(OnSiteInsXqActivity.class, "M1");
        assertEquals("异常", cell(task, 1, R.id.sss12).getText().toString());
        assertEquals("3", cell(task, 1, R.id.sss11).getText().toString());
        enterValue(task, 0, "15");
        click(task, R.id.bt_dianj);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否提交连续异常", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("提交成功");
        // Confirming saves with isLx 1 and taskResult 2.
        assertEquals("1", json(sent(SAVE).get(0).body).get("isLx").getAsString());
        assertEquals("2", json(sent(SAVE).get(0).body).get("taskResult").getAsString());
    }

    @Test
    public void faultRepairRequestRulesAndContinuousAbnormal() {
        // The repair reply is a refusal text, and the existing repair for M1 already names fault
        // L2.
        server.answers(answers("1", "无权限").replace("""
                GetReapirByMaintainId":[{"body":[]}]""", """
                GetReapirByMaintainId":[{"body":[{"TC_DEVICE_LIST_ID":"L2"}]}]"""));
        // Extras as a task screen passes them for a fault repair: the repair kind text, the
        // maintain id M1, a further code and the device.
        Intent fromTask = new Intent().putExtra("mCode1", "故障报修").putExtra("mCode", "M1").putExtra("mCode2", "2")
                .putExtra("mSpotcheckBean", device());
        OnSiteInsQxActivity repair = start(OnSiteInsQxActivity.class, fromTask);
        // For fault repairs the handling section is hidden, and the type and person lookups use
        // group GZ.
        assertEquals(View.GONE, repair.findViewById(R.id.ll_czfs).getVisibility());
        assertEquals("GZ", sent("/api/DeviceType/GetTypeALL").get(0).values.get("groupNo"));
        assertEquals("GZ", sent("/api/DeviceMaintainApi/FindUserByDevice").get(0).values.get("taskType"));
        assertEquals("M1", sent("/api/DeviceRepair/GetReapirByMaintainId").get(0).values.get("maintainId"));
        click(repair, R.id.bt_dianj);
        assertEquals("你好,请选择缺陷现象", ShadowToast.getTextOfLatestToast());

        click(repair, R.id.tv_guzxxan);
        choose(0);
        click(repair, R.id.tv_bancil);
        choose(0);
        // With fault L1 and the first shift entry chosen, the refused repair keeps the screen
        // open.
        click(repair, R.id.bt_dianj);
        waitForToast("无权限");
        JsonObject request = json(sent(REPAIR).get(0).body);
        assertEquals("GZ", request.get("REPAIR_MODE").getAsString());
        assertEquals("U2", request.get("PLAN_REPAIR_BY").getAsString());
        assertEquals("", request.get("REPAIR_TYPE").getAsString());
        assertEquals("1", request.get("IS_SHUT").getAsString());
        assertFalse(repair.isFinishing());

        // Switching the fault type to T2 reloads its faults and clears the chosen one. Choosing
        // L2, the fault already on record, then asks to confirm a continuous abnormal; confirming
        // returns result 2 without a second repair request.
        click(repair, R.id.tv_gzhnleix);
        choose(1);
        assertEquals("T2", sent("/api/DeviceList/GetPageData").get(1).values.get("parentId"));
        assertEquals("", text(repair, R.id.tv_guzxxan));
        click(repair, R.id.tv_guzxxan);
        choose(0);
        click(repair, R.id.bt_dianj);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否提交连续异常", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(repair::isFinishing);
        assertEquals("2", shadowOf(repair).getResultIntent().getStringExtra("result_string"));
        assertEquals(1, sent(REPAIR).size());
    }

    // ---- patrol inspection (menu OnSiteInsActivity1) ----

    @Test
    public void secondInspectionMenuOpensItsTask() {
        server.answers(answers("1", "1"));
        // The second patrol menu preselects the first shift M1 and opens its own task screen,
        // since U1 is allowed.
        OnSiteIns1Activity screen = open(OnSiteIns1Activity.class, "现场巡检");
        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB001");
        click(screen, R.id.ex_query);
        assertEquals("现场巡检", text(screen, R.id.tv_title_header));
        assertEquals("冲压机", text(screen, R.id.tv_sbming));
        assertEquals("白班", text(screen, R.id.tv_bancil));
        click(screen, R.id.bt_dianj);
        OnSiteInsXq1Activity task = next(screen, OnSiteInsXq1Activity.class);
        assertEquals("M1", sent(ITEMS).get(0).values.get("ttDeviceMainTainId"));
        assertEquals("外观", cell(task, 1, R.id.sss2).getText().toString());

        // The not-running mode gives taskResult 3 here too.
        click(task, R.id.rb_qb3);
        assertEquals("不开机", cell(task, 0, R.id.sss12).getText().toString());
        click(task, R.id.bt_dianj);
        waitForToast("提交成功");
        assertEquals("3", json(sent(SAVE).get(0).body).get("taskResult").getAsString());
    }

    @Test
    public void secondInspectionAbnormalItemGoesStraightToTheRepairRequest() {
        server.answers(answers("1", "1"));
        OnSiteInsXq1Activity task = task(OnSiteInsXq1Activity.class, "M1");
        // 8 is below the minimum 10, so row 0 turns abnormal and submitting opens the repair
        // screen directly, with no choice popup.
        enterValue(task, 0, "8");
        assertEquals("异常", cell(task, 0, R.id.sss12).getText().toString());
        click(task, R.id.bt_dianj);
        ShadowActivity.IntentForResult asked = shadowOf(task).getNextStartedActivityForResult();
        OnSiteInsQx1Activity repair = start(OnSiteInsQx1Activity.class, asked.intent);
        assertEquals("缺陷报修", text(repair, R.id.tv_title_header));
        click(repair, R.id.tv_guzxxan);
        choose(0);
        click(repair, R.id.bt_dianj);
        waitFor(repair::isFinishing);
        JsonObject request = json(sent(REPAIR).get(0).body);
        assertEquals("L1", request.get("TC_DEVICE_LIST_ID").getAsString());
        // This screen sends its repair with REPAIR_STATE -1 and REPAIR_TYPE 0.
        assertEquals("-1", request.get("REPAIR_STATE").getAsString());
        assertEquals("0", request.get("REPAIR_TYPE").getAsString());

        shadowOf(task).receiveResult(asked.intent, shadowOf(repair).getResultCode(), shadowOf(repair).getResultIntent());
        click(task, R.id.bt_dianj);
        assertTrue(task.isFinishing());
        assertEquals("2", json(sent(SAVE).get(0).body).get("taskResult").getAsString());
        // After the repair result, the save keeps row 0's value 8 and reports taskResult 2.
        assertEquals("8", child(sent(SAVE).get(0).body, 0).get("ACT_NUM").getAsString());
    }

    // ---- maintenance (menu MaintainActivity) ----

    @Test
    public void maintenanceDevicePlanAndLevelOpenTheTask() {
        server.answers(answers("1", "1"));
        MaintainActivity screen = open(MaintainActivity.class, "设备保养");
        scan(screen, R.id.tv_saom, "SB001");
        assertEquals("设备保养", text(screen, R.id.tv_title_header));
        // Plans are listed for user U1 and shown as content name with the shift in brackets; the
        // first plan B1 is preselected.
        assertEquals("保养", text(screen, R.id.bt_dianj));
        assertEquals("冲压机", text(screen, R.id.tv_sbming));
        assertEquals("润滑[白班]", text(screen, R.id.tv_bancil));
        assertEquals("U1", sent(PLANS).get(0).values.get("userId"));

        click(screen, R.id.bt_dianj);
        // The permission check sends BY1 for B1 and, below, BY2 for B2, following each plan's
        // C_LEVEL.
        assertEquals("BY1", sent(JUDGE).get(0).values.get("taskType"));
        // Reading this start consumes it, so the later next call sees only the B2 start.
        assertEquals("B1", shadowOf(screen).getNextStartedActivity().getStringExtra("mCode"));

        click(screen, R.id.tv_bancil);
        choose(1);
        assertEquals("清洁[夜班]", text(screen, R.id.tv_bancil));
        click(screen, R.id.bt_dianj);
        assertEquals("BY2", sent(JUDGE).get(1).values.get("taskType"));
        MaintainXqActivity task = next(screen, MaintainXqActivity.class);
        assertEquals("润滑", text(task, R.id.sss2));
        assertEquals("B2", sent(ITEMS).get(0).values.get("ttDeviceMainTainId"));
    }

    @Test
    public void maintenanceNeedsAPlanAndPermission() {
        // every code is a known device here; only SB001 has maintenance plans
        server.answers(answers("1", "1").replace("\"when\":{\"strNo\":\"SB001\"},\"body\":{", "\"body\":{"));
        // U9 is refused by the permission check.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_id", "U9");
        MaintainActivity screen = open(MaintainActivity.class, "设备保养");
        // Before any lookup no plan is chosen.
        click(screen, R.id.bt_dianj);
        assertEquals("你好,请先选择保养项目", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB002");
        click(screen, R.id.ex_query);
        click(screen, R.id.tv_bancil);
        // SB002 is a known device, but plans answer only SB001, so its plan list is empty.
        assertEquals("你好，未获取到保养项目", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.bt_dianj);
        assertEquals("你好,请先选择保养项目", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB001");
        click(screen, R.id.ex_query);
        click(screen, R.id.bt_dianj);
        waitForToast("你好,该用户没权限操作保养");
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    /** Takes a picture with the camera of the image picker stand-in; the result goes back to the screen. */
    private static void takePhoto(Activity screen) throws IOException {
        // A decodable PNG is written so the picked picture can be processed and uploaded like a
        // real photo.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is handed to the image picker before it starts.
        ImageGridActivity.putPicture(picture.getPath());
        click(screen, R.id.sss13);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        // The photo cell asks the picker to take a picture rather than browse.
        assertTrue(asked.intent.getBooleanExtra("TAKE", false));
        ImageGridActivity camera = Robolectric.buildActivity(ImageGridActivity.class, asked.intent).setup().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void maintenanceTaskRegistersPartsAndAPhotoAndSaves() throws Exception {
        server.answers(answers("1", "1"));
        MaintainXqActivity task = task(MaintainXqActivity.class, "B1");
        assertEquals("保养任务", text(task, R.id.tv_title_header));
        assertEquals("油量充足", text(task, R.id.sss3));
        assertEquals("PART_USE", sent("/api/DeviceList/GetSelectByTypeAndGroup").get(0).values.get("typeNo"));
        // Spare part position 1 is P2; it joins quantity 3 and the single part-use entry U01 in
        // the added row.
        click(task, R.id.sss9);
        choose(1);
        ((EditText) task.findViewById(R.id.sss10)).setText("3");
        // The add button appends a row built from the chosen part, the quantity and the part use.
        click(task, R.id.bt_qbtj1);
        assertEquals("皮带", cell(task, 0, R.id.sss2).getText().toString());
        assertEquals("3", cell(task, 0, R.id.sss3).getText().toString());
        assertEquals("更换", cell(task, 0, R.id.sss5).getText().toString());

        takePhoto(task);
        waitFor(() -> sent(UPLOAD).size() == 1);
        settle();
        // The upload is a multipart request with the file under the picfile field.
        assertTrue(sent(UPLOAD).get(0).body.contains("name=\"picfile\"; filename=\"luban_"));

        click(task, R.id.sss14);
        Intent preview = shadowOf(task).getNextStartedActivity();
        List<ImageItem> shown = (List<ImageItem>) preview.getSerializableExtra("extra_image_items");
        // The preview shows the uploaded path prefixed with the app's host.
        assertEquals(HttpUtils.HOST + "/upload/p1.jpg", shown.get(0).path);
        ImagePreviewDelActivity viewer = Robolectric.buildActivity(ImagePreviewDelActivity.class, preview).setup().get();
        ImageView picture = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(picture.getDrawable() != null);

        ((EditText) task.findViewById(R.id.sss8)).setText("2");
        click(task, R.id.bt_dianj);
        waitForToast("提交成功");
        assertTrue(task.isFinishing());
        String body = sent(SAVE).get(0).body;
        // Row 0 saves the repeat count 2 and the uploaded path; the part row records plan B1 as
        // FROM_ID and device D1.
        assertEquals("2", child(body, 0).get("C_REPEAT_NUM").getAsString());
        assertEquals("/upload/p1.jpg", child(body, 0).get("FILE_PATH").getAsString());
        JsonObject part = json(body).getAsJsonArray("partList").get(0).getAsJsonObject();
        assertEquals("P2", part.get("TM_DEVICE_SPARE_PART_ID").getAsString());
        assertEquals("3", part.get("REPLACE_NUM").getAsString());
        assertEquals("U01", part.get("PART_USE").getAsString());
        assertEquals("B1", part.get("FROM_ID").getAsString());
        assertEquals("D1", part.get("TM_DEVICE_ID").getAsString());
    }

    @Test
    public void maintenanceTaskRulesAndRefusals() throws Exception {
        // Uses an empty parts list and a failed upload.
        server.answers(answers("保存失败", "1", "[]", false));
        MaintainXqActivity task = task(MaintainXqActivity.class, "B1");
        click(task, R.id.sss9);
        assertEquals("你好，未获取到备件", ShadowToast.getTextOfLatestToast());
        click(task, R.id.sss14);
        assertEquals("你好，暂无图片查看", ShadowToast.getTextOfLatestToast());
        // Rows can be added without a part; a row without quantity shows 0, and tapping a row's
        // first cell removes it.
        click(task, R.id.bt_qbtj1);
        click(task, R.id.bt_qbtj1);
        assertEquals(2, rows(task));
        assertEquals("0", cell(task, 1, R.id.sss3).getText().toString());
        cell(task, 0, R.id.sss1).performClick();
        assertEquals(1, rows(task));

        takePhoto(task);
        // A failed upload shows the server message and keeps no path, so there is still nothing to
        // preview.
        waitForToast("文件过大");
        click(task, R.id.sss14);
        assertEquals("你好，暂无图片查看", ShadowToast.getTextOfLatestToast());
        click(task, R.id.bt_dianj);
        waitForToast("保存失败");
        // An unfilled repeat count is sent as 0.
        assertEquals("0", child(sent(SAVE).get(0).body, 0).get("C_REPEAT_NUM").getAsString());
        assertFalse(task.isFinishing());
    }

    // ---- templates (started by an Intent) ----

    @Test
    public void templatesShowTheirTitleAndTheSecondLooksUpADevice() {
        server.answers(answers("1", "1"));
        MubanActivity muban = open(MubanActivity.class, "模板");
        assertEquals("模板", text(muban, R.id.tv_title_header));

        Muban2Activity screen = open(Muban2Activity.class, "点检模板");
        // The second template starts with an empty code, looks devices up with taskType DJ and
        // shows each shift as WORK_DATE followed by the shift name in brackets.
        assertEquals("", text(screen, R.id.ex_no));
        ((EditText) screen.findViewById(R.id.ex_no)).setText("SB001");
        click(screen, R.id.ex_query);
        assertEquals("冲压机", text(screen, R.id.tv_sbming));
        assertEquals("2026-12-14[白班]", text(screen, R.id.tv_bancil));
        assertEquals("DJ", sent(SHIFTS).get(0).values.get("taskType"));
        // Its action and reset buttons only show toasts.
        click(screen, R.id.bt_dianj);
        assertEquals("点检", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.bt_qbtj);
        assertEquals("重置", ShadowToast.getTextOfLatestToast());
    }
}
