/*
 * Covers HU repack, where units of one part are scanned and a second screen works out and sends
 * the new packing, and HU merge, where the scanned units are posted together. Answers are built
 * with helpers shared with VmiTest, and the unit lookup matches on huNo with a refusal for any
 * other number. After each typeAndSettle, the reply has already been applied when the checks run.
 * The repack tests build the second screen from the intent the first one started.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.VmiTest.answer;
import static com.calvetor.lingpao.VmiTest.cell;
import static com.calvetor.lingpao.VmiTest.click;
import static com.calvetor.lingpao.VmiTest.ok;
import static com.calvetor.lingpao.VmiTest.refused;
import static com.calvetor.lingpao.VmiTest.rows;
import static com.calvetor.lingpao.VmiTest.start;
import static com.calvetor.lingpao.VmiTest.toast;
import static com.calvetor.lingpao.VmiTest.typeAndSettle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.calvetor.lingpao.view.HUFbActivity;
import com.calvetor.lingpao.view.HUFbNextActivity;
import com.calvetor.lingpao.view.HUHbActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import wms.WmsServer;

/** HU repack (scan the units, then the new packing) and HU merge (REST); both screens are started by an Intent. */
public class HuPackTest extends WmsTest {

    private static final String STOCK = "/api/PdaWhmStock/";

    @Before
    public void loggedIn() {
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
    }

    /**
     * One unit-lookup answer matched on huNo; every unit built here shares supplier S9 and batch
     * B1 and differs only in number, part and package quantity.
     */
    private static String hu(String no, String part, String qty) {
        return "{\"when\":{\"huNo\":\"" + no + "\"},\"body\":" + ok("{\"HU_NO\":\"" + no + "\",\"TM_PART_NO\":\"" + part
                + "\",\"TM_PART_NAME\":\"螺栓\",\"TM_SUPPL_NO\":\"S9\",\"TM_SUPPL_NAME\":\"宏发\",\"BATCH_NO\":\"B1\","
                + "\"PACKAGE_QTY\":\"" + qty + "\",\"SPH_NO\":\"SP1\"}") + "}";
    }

    /**
     * HU1 and HU2 are part P100 with 20 and 15 pieces; HU3 is part P300 with 5 and exercises the
     * one-part rule.
     */
    private static final String UNITS = "\"GET " + STOCK + "GetStockHuinfo\":[" + hu("HU1", "P100", "20") + "," + hu("HU2", "P100", "15")
            + "," + hu("HU3", "P300", "5") + ",{\"body\":" + refused("HU不存在") + "}]";

    @Test
    public void repackTakesUnitsOfOnePartThenSendsTheNewPacking() {
        server.answers("{" + UNITS + "," + answer("GET", STOCK + "GetFBBZ", "{\"NO\":\"PK1\",\"QTY\":\"10\"}") + ","
                + answer("POST", STOCK + "FB", "{\"Success\":true,\"Msg\":\"翻包成功\"}") + "}");
        HUFbActivity units = start(HUFbActivity.class);
        assertEquals("HU翻包", text(units, R.id.tv_title_header));
        typeAndSettle(units, R.id.re_no, "HU1");
        typeAndSettle(units, R.id.re_no, "HU2");
        assertEquals("kim", server.requests(STOCK + "GetStockHuinfo").get(0).values.get("userName"));
        assertEquals(2, rows(units, R.id.lv));
        // The detail fields show the unit scanned last, HU2 with 15 pieces.
        assertEquals("HU2", text(units, R.id.tv_1));
        assertEquals("15", text(units, R.id.tv_7));
        // bt_hide collapses the detail view and relabels itself for expanding it again.
        click(units, R.id.bt_hide);
        assertEquals(View.GONE, units.findViewById(R.id.sv).getVisibility());
        assertEquals("展开", text(units, R.id.bt_hide));

        click(units, R.id.bt_fb);
        // The packing screen is started by a plain intent, so the test builds it from that intent
        // and settles to let its packing lookup answer.
        Intent next = shadowOf(units).getNextStartedActivity();
        assertEquals(HUFbNextActivity.class.getName(), next.getComponent().getClassName());
        HUFbNextActivity packing = Robolectric.buildActivity(HUFbNextActivity.class, next).setup().get();
        settle();
        assertEquals("P100", server.requests(STOCK + "GetFBBZ").get(0).values.get("partNo"));
        assertEquals("S9", text(packing, R.id.tv_1));
        // 2 units give 20 + 15 = 35 pieces. At the looked-up 10 per package that is 3 packages, 35
        // / 10 rounded up.
        assertEquals("2", text(packing, R.id.tv_5));
        assertEquals("35", text(packing, R.id.tv_6));
        assertEquals("PK1", text(packing, R.id.tv_7));
        assertEquals("10", text(packing, R.id.et_8));
        assertEquals("3", text(packing, R.id.et_9));

        click(packing, R.id.bt_fb);
        assertEquals("翻包成功", toast());
        assertTrue(packing.isFinishing());
        // The post carries the packing number, the quantities and the user as values, and the
        // scanned units as JSON in the body.
        WmsServer.Request sent = server.requests(STOCK + "FB").get(0);
        assertEquals("PK1", sent.values.get("packageNo"));
        assertEquals("kim", sent.values.get("userName"));
        assertEquals("10", sent.values.get("newQty"));
        assertEquals("3", sent.values.get("newNum"));
        assertTrue(sent.body, sent.body.contains("\"HU_NO\":\"HU1\""));
        assertTrue(sent.body, sent.body.contains("\"HU_NO\":\"HU2\""));
    }

    @Test
    public void repackRefusesAnotherPartTheSameUnitTwiceAndTooManyBoxes() {
        server.answers("{" + UNITS + "," + answer("GET", STOCK + "GetFBBZ", "{\"NO\":\"PK1\",\"QTY\":\"10\"}") + "}");
        HUFbActivity units = start(HUFbActivity.class);
        click(units, R.id.bt_fb);
        // Moving on with no scanned units is refused before any lookup.
        assertEquals("没有数据！", toast());
        typeAndSettle(units, R.id.re_no, "HU9");
        assertEquals("HU不存在", toast());
        typeAndSettle(units, R.id.re_no, "HU1");
        // Scanning HU1 a second time is refused, so the list keeps one copy.
        typeAndSettle(units, R.id.re_no, "HU1");
        assertEquals("已存在！", toast());
        typeAndSettle(units, R.id.re_no, "HU3");
        // HU3 belongs to part P300 while HU1 is P100, so it is refused and only HU1 remains.
        assertEquals("HU信息不符!", toast());
        assertEquals(1, rows(units, R.id.lv));

        click(units, R.id.bt_fb);
        HUFbNextActivity packing = Robolectric.buildActivity(HUFbNextActivity.class, shadowOf(units).getNextStartedActivity()).setup().get();
        settle();
        // HU1's 20 pieces at 10 per package give exactly 2 packages.
        assertEquals("2", text(packing, R.id.et_9));
        ((EditText) packing.findViewById(R.id.et_9)).setText("3");
        // A package count of 3 does not fit 20 pieces of 10, so saving is refused on screen,
        // nothing is posted and the screen stays open.
        click(packing, R.id.bt_fb);
        assertEquals("包装数量和箱数错误！", toast());
        assertTrue(server.requests(STOCK + "FB").isEmpty());
        assertFalse(packing.isFinishing());
    }

    @Test
    public void mergeSendsTheScannedUnits() {
        server.answers("{" + UNITS + "," + answer("POST", STOCK + "HB", "{\"Success\":true,\"Msg\":\"合包成功\"}") + "}");
        HUHbActivity merge = start(HUHbActivity.class);
        assertEquals("HU合包", text(merge, R.id.tv_title_header));
        typeAndSettle(merge, R.id.re_no, "HU1");
        typeAndSettle(merge, R.id.re_no, "HU2");
        assertEquals(2, rows(merge, R.id.lv));
        // Merge lists the units in scan order, so HU2 is the second row.
        assertEquals("HU2", cell(merge, R.id.lv, 1, R.id.tv_item1));
        click(merge, R.id.bt_save);
        assertEquals("合包成功", toast());
        // A successful merge empties the list.
        assertEquals(0, rows(merge, R.id.lv));
        WmsServer.Request sent = server.requests(STOCK + "HB").get(0);
        assertEquals("kim", sent.values.get("userName"));
        assertTrue(sent.body, sent.body.contains("\"HU_NO\":\"HU1\""));
        assertTrue(sent.body, sent.body.contains("\"HU_NO\":\"HU2\""));
    }

    @Test
    public void mergeNeedsUnitsAndShowsARefusal() {
        server.answers("{" + UNITS + "," + answer("POST", STOCK + "HB", refused("批次不同不能合包")) + "}");
        HUHbActivity merge = start(HUHbActivity.class);
        click(merge, R.id.bt_save);
        assertEquals("没有数据！", toast());
        // A query with an empty unit field is refused on screen.
        click(merge, R.id.re_query);
        assertEquals("参数错误", toast());
        typeAndSettle(merge, R.id.re_no, "HU9");
        assertEquals("HU不存在", toast());
        // Neither the empty save nor the unknown unit led to a merge post.
        assertTrue(server.requests(STOCK + "HB").isEmpty());
        typeAndSettle(merge, R.id.re_no, "HU1");
        click(merge, R.id.bt_save);
        // The server's refusal is shown and the scanned unit is kept.
        assertEquals("批次不同不能合包", toast());
        assertEquals(1, rows(merge, R.id.lv));
    }
}
