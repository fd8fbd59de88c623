/*
 * Drives a round trip through a code scan. The picking screen's scan button starts the capture
 * screen for a result, and a code is handed to the capture fragment. The capture screen must then
 * finish with RESULT_OK carrying that code, and the picking screen puts it in its number field.
 * The intent the picking screen started is used both to build the capture screen and to send the
 * result back, so the request and the answer stay matched.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calvetor.lingpao.jgmom.ShelfStorageTestActivity;
import com.calvetor.lingpao.jgmom.StockPickingNew2Activity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Camera code scan: the code in front of the camera goes back to the screen that asked for it. */
public class CameraScanTest extends WmsTest {

    @Test
    public void scannedCodeComesBackToTheCallerAndShowsInItsField() {
        // The picking screen is opened with a title and mCode "1", as its caller would start it.
        Intent start = new Intent().putExtra("Title", "料箱上架").putExtra("mCode", "1");
        StockPickingNew2Activity caller = Robolectric.buildActivity(StockPickingNew2Activity.class, start).setup().get();
        caller.findViewById(R.id.tv_saom).performClick();
        // Robolectric records the start instead of launching anything, so the capture screen is
        // built by hand from this recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(ShelfStorageTestActivity.class.getName(), asked.intent.getComponent().getClassName());

        ShelfStorageTestActivity camera = Robolectric.buildActivity(ShelfStorageTestActivity.class, asked.intent).setup().get();
        // Hands the capture fragment a code as though the camera had read it; the screen then
        // finishes on its own, which the wait below relies on.
        CaptureFragment.putCode("LD20261214");
        waitFor(camera::isFinishing);

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        // result_type 1 marks the result as a read code; the 0 default would show that the extra
        // is missing.
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("LD20261214", result.getStringExtra("result_string"));

        // Delivers the capture result to the caller the way the system would, under the intent it
        // asked with.
        shadowOf(caller).receiveResult(asked.intent, Activity.RESULT_OK, result);
        assertEquals("LD20261214", ((EditText) caller.findViewById(R.id.ex_no)).getText().toString());
    }
}
