/*
 * Checks the finished-vehicle inbound screen against a scripted server. A VIN arrives either by
 * the hardware scan key or typed and sent by button; it is upper-cased and posted with a user
 * name. The answer's status decides the outcome: the VIN is listed with a success mark, or the
 * list stays empty and the server's note shows as a toast. An empty field sends nothing, and an
 * HTTP 500 gives a generic error toast.
 */
package com.calvetor.lingpao;

import static com.calvetor.lingpao.ReceivingTest.cell;
import static com.calvetor.lingpao.ReceivingTest.click;
import static com.calvetor.lingpao.ReceivingTest.rows;
import static com.calvetor.lingpao.ReceivingTest.start;
import static com.calvetor.lingpao.StampingTest.old;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetor.lingpao.view.CarInboundActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.lanletix.scan.ScanThread;

/** Finished-vehicle inbound: a scanned VIN is sent and its result listed. */
public class CarInboundTest extends WmsTest {

    /**
     * Every case posts to this one page; the request is found by this path in the server's record.
     */
    private static final String PATH = StampingTest.PDA + "carInbound.html";

    @Test
    public void scannedVinIsTakenIn() {
        // The answer comes wrapped by StampingTest.old under the carInbound name, with one
        // successful result whose no is the upper-cased VIN.
        server.answers("{" + old("carInbound", "[{\"status\":true,\"note\":\"入库成功\",\"no\":\"LSVAB123\"}]") + "}");
        CarInboundActivity screen = start(CarInboundActivity.class, new Intent());
        assertEquals("入库结果", ((TextView) screen.findViewById(R.id.tv_item2)).getText().toString());
        EditText vin = screen.findViewById(R.id.carinbound_sacnNo);
        vin.requestFocus();
        // The code waits in the scan thread until the function-key broadcast below releases it.
        ScanThread.putCode("lsvab123");
        // A FUN_KEY broadcast with keycode F2 and keydown true stands for the device's scan key
        // being pressed.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.FUN_KEY")
                .putExtra("keycode", KeyEvent.KEYCODE_F2).putExtra("keydown", true));
        waitFor(() -> rows(screen, R.id.contentListViewLeft) == 1);
        // The scanned "lsvab123" is sent upper-cased, after "wmsadmin" and a comma, as the single
        // params value.
        assertEquals("wmsadmin,LSVAB123", server.requests(PATH).get(0).values.get("params"));
        assertEquals("LSVAB123", cell(screen, R.id.contentListViewLeft, 0, R.id.tv_item));
        assertEquals("成功", cell(screen, R.id.contentListViewRight, 0, R.id.tv_item2));
        // A successful inbound empties the VIN field, ready for the next scan.
        assertEquals("", vin.getText().toString());
    }

    @Test
    public void emptyVinIsRefusedAndARejectionEmptiesTheList() {
        server.answers("{" + old("carInbound", "[{\"status\":false,\"note\":\"VIN不存在\",\"no\":\"X1\"}]") + "}");
        CarInboundActivity screen = start(CarInboundActivity.class, new Intent());
        click(screen, R.id.ch_query);
        assertEquals("请扫描看板或手动输入信息", ShadowToast.getTextOfLatestToast());
        // The empty-field check runs before any network call, so nothing reaches the server.
        assertTrue(server.requests().isEmpty());

        ((EditText) screen.findViewById(R.id.carinbound_sacnNo)).setText("x1");
        click(screen, R.id.ch_query);
        waitForToast("VIN不存在");
        assertEquals("wmsadmin,X1", server.requests(PATH).get(0).values.get("params"));
        // A result with status false lists nothing; only its note is shown.
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
    }

    @Test
    public void serverFailureIsShown() {
        // An HTTP 500 with an empty body answers the POST, so there is no JSON to read.
        server.answers("{\"POST " + PATH + "\":[{\"status\":500,\"body\":\"\"}]}");
        CarInboundActivity screen = start(CarInboundActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.carinbound_sacnNo)).setText("LSVAB123");
        click(screen, R.id.ch_query);
        waitForToast("未知错误!请联系开发人员!");
        assertEquals(0, rows(screen, R.id.contentListViewLeft));
    }
}
