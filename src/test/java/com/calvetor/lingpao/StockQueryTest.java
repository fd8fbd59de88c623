/*
 * Robolectric tests drive the stock-query screen through its chain of filters: plant, then
 * warehouse for that plant, then location for that warehouse. Each step loads the next list from
 * the REST-style answers. A box code scanned by camera or typed with Enter is resolved to a part
 * number, which replaces the code in the field. The query button then fetches the stock lines for
 * the part, sending the chosen ids in the body and the user name in the URL. `query()` stores the
 * user name, starts the screen and waits until the plant has loaded and the warehouse field shows
 * its placeholder.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.InventoryTest.cell;
import static com.calvetor.lingpao.InventoryTest.extras;
import static com.calvetor.lingpao.InventoryTest.pick;
import static com.calvetor.lingpao.InventoryTest.rows;
import static com.calvetor.lingpao.InventoryTest.start;
import static com.calvetor.lingpao.InventoryTest.toastSaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.calvetor.lingpao.jgmom.InvenKccxActivity;
import com.calvetor.lingpao.jgmom.ShelfStorageTestActivity;
import com.calvetor.lingpao.util.Constant;
import com.calvetor.lingpao.util.SPUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import wms.WmsServer;

/** Stock query (menu StockQu): plant, warehouse and location filters, the stock lines, and the HU scan. */
public class StockQueryTest extends WmsTest {

    /**
     * Chained answers: plant P1, warehouse W1 for plantId P1, location L1 for parentId W1. Box HU1
     * resolves to part M1 and any other box is refused. Stock for PartNo M1 is one line with
     * available 8 of 10; any other part gets a "no stock" refusal.
     */
    private static final String ANSWERS = "{\"GET /api/Plant\":[{\"body\":[{\"Id\":\"P1\",\"Name\":\"一厂\"}]}],"
            + "\"GET /api/Storage/GetWareHousListAllNQ\":[{\"when\":{\"plantId\":\"P1\"},\"body\":[{\"TM_STORAGE_ID\":\"W1\",\"NAME\":\"原料库\"}]}],"
            + "\"GET /api/Storage/GetDlocList\":[{\"when\":{\"parentId\":\"W1\"},\"body\":[{\"TM_STORAGE_ID\":\"L1\",\"NAME\":\"A区\"}]}],"
            + "\"GET /api/PdaCommon/GetScanHuCode\":[{\"when\":{\"huCode\":\"HU1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"\",\"Data\":{\"PartNo\":\"M1\"}}},"
            + "{\"body\":{\"IsSuccess\":false,\"Message\":\"箱号不存在\"}}],"
            + "\"POST /api/PadWhmStock/GetWhmStockDetail\":[{\"when\":{\"PartNo\":\"M1\"},\"body\":{\"IsSuccess\":true,\"Message\":\"查询成功\",\"Data\":["
            + "{\"PartNo\":\"M1\",\"PartName\":\"螺栓\",\"WarehouseName\":\"原料库\",\"DlocName\":\"A区\",\"AVAILABLE_QTY\":8,\"QTY\":10,"
            + "\"BatchNo\":\"B1\",\"SupplName\":\"甲供\",\"SupplNo\":\"S1\"}]}},{\"body\":{\"IsSuccess\":false,\"Message\":\"无库存\"}}]}";

    private InvenKccxActivity query() {
        server.answers(ANSWERS);
        // The name stored here is what the screen sends as userName on the box lookup and on the
        // stock query.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constant.USERNAME, "kim");
        InvenKccxActivity query = start(InvenKccxActivity.class, extras("库存", "1"));
        waitFor(() -> "请选择".equals(text(query, R.id.tv_cangku)));
        return query;
    }

    /** Puts code in front of the camera that the screen's scan button opens and hands the result back. */
    private static void scan(Activity screen, String code) {
        screen.findViewById(R.id.tv_saom).performClick();
        // The scan button starts the camera screen for a result; the recorded intent is checked
        // and then used to build that screen.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ShelfStorageTestActivity.class.getName(), asked.intent.getComponent().getClassName());
        ShelfStorageTestActivity camera = Robolectric.buildActivity(ShelfStorageTestActivity.class, asked.intent).setup().get();
        // The code is handed to the capture fragment, which finishes the camera screen with it as
        // the result.
        CaptureFragment.putCode(code);
        waitFor(camera::isFinishing);
        // Robolectric does not route results between hand-built activities, so the camera's result
        // code and intent are delivered to the query screen explicitly.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void scannedHuFillsPartAndStockOfChosenLocationShows() {
        InvenKccxActivity query = query();
        assertEquals("库存查询", text(query, R.id.tv_title_header));
        assertEquals("一厂", text(query, R.id.tv_gongc));
        // Choosing warehouse W1 starts the location load; its field resetting to the placeholder
        // marks that the locations arrived.
        pick(query, R.id.tv_cangku, 0);
        waitFor(() -> "请选择".equals(text(query, R.id.tv_bancil)));
        pick(query, R.id.tv_bancil, 0);
        assertEquals("A区", text(query, R.id.tv_bancil));
        scan(query, "HU1");
        // A resolved box replaces the typed code with its part number, M1.
        waitFor(() -> "M1".equals(text(query, R.id.ex_no)));
        assertEquals("kim", server.requests("/api/PdaCommon/GetScanHuCode").get(0).values.get("userName"));
        query.findViewById(R.id.bt_qincdh).performClick();
        waitFor(() -> rows(query, R.id.contentListViewLeft) == 1);

        assertEquals("M1-螺栓", cell(query, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("8", cell(query, R.id.contentListViewRight, 0, R.id.tv_item3));
        assertEquals("10", cell(query, R.id.contentListViewRight, 0, R.id.tv_xjkuwe));
        assertEquals("B1", cell(query, R.id.contentListViewRight, 0, R.id.tv_xhao));
        WmsServer.Request sent = server.requests("/api/PadWhmStock/GetWhmStockDetail").get(0);
        // The user name travels in the URL query, while the plant, warehouse and location ids P1,
        // W1 and L1 travel in the body values.
        assertEquals("userName=kim", sent.query);
        assertEquals("P1", sent.values.get("TM_PLANT_ID"));
        assertEquals("W1", sent.values.get("WAREHOUSE_ID"));
        assertEquals("L1", sent.values.get("DLOC_ID"));
    }

    @Test
    public void huTypedWithEnterIsLookedUpAsTheCameraScanIs() {
        InvenKccxActivity query = query();
        type(query, R.id.ex_no, "HU1");
        // Only an Enter key-down is dispatched; it starts the same lookup the camera result does.
        query.findViewById(R.id.ex_no).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "M1".equals(text(query, R.id.ex_no)));
        assertEquals("M1", text(query, R.id.ex_no));
        assertEquals("kim", server.requests("/api/PdaCommon/GetScanHuCode").get(0).values.get("userName"));
    }

    @Test
    public void queryNeedsWarehouseAndLocationAndShowsRefusals() {
        InvenKccxActivity query = query();
        // The checks run in order: warehouse first, then location. Neither refusal sends a stock
        // request, as the assertion after them confirms.
        query.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,请选择仓库", ShadowToast.getTextOfLatestToast());
        pick(query, R.id.tv_cangku, 0);
        waitFor(() -> "请选择".equals(text(query, R.id.tv_bancil)));
        query.findViewById(R.id.bt_qincdh).performClick();
        assertEquals("你好,请选择库区", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("/api/PadWhmStock/GetWhmStockDetail").isEmpty());

        pick(query, R.id.tv_bancil, 0);
        query.findViewById(R.id.bt_qincdh).performClick();
        // No part was filled in, so PartNo does not match M1 and the fallback refusal is toasted.
        toastSaid("无库存");
        scan(query, "HU9");
        toastSaid("箱号不存在");
        // A refused box leaves the typed code in the field.
        assertEquals("HU9", text(query, R.id.ex_no));
    }
}
