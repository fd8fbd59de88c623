/*
 * Checks the home menu's routing by starting the main screen with a menu list in its intent,
 * tapping rows and inspecting the intent each tap starts. The menus come from the first login
 * answer in the stubs answers file, so the tests follow whatever menu that file lists. The second
 * test also starts each routed screen to prove its layout inflates and binds.
 */
package com.calvetor.lingpao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calvetor.lingpao.entity.Logininfo;
import com.calvetor.lingpao.jgmom.InvenToryActivity;
import com.calvetor.lingpao.util.JsonUtils;
import com.calvetor.lingpao.view.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/** Home menu: each entry of the login answer opens the screen that MainActivity routes it to. */
public class MainMenuTest extends WmsTest {

    /**
     * Passes the menus under the "data" extra, as the login screen does. The exact width, tall
     * AT_MOST height and layout let every row be bound at once, so tap can reach any position.
     */
    private MainActivity main(ArrayList<Logininfo.MenusBean> menus) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", menus);
        Intent intent = new Intent().putExtras(bundle);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 100000);
        return main;
    }

    /**
     * Returns the intent the tap queued, or null when the entry starts nothing.
     * getNextStartedActivity also removes it from the queue, so each tap is read only once.
     */
    private Intent tap(MainActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.hm_btn).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Reads the answers file relative to the working directory and converts the body of the first
     * login answer with the app's own JsonUtils, so the menu beans match what login produces.
     */
    private static ArrayList<Logininfo.MenusBean> menusOfStartAnswers() throws Exception {
        String answers = new String(Files.readAllBytes(Paths.get("stubs/wms/answers.json")), "UTF-8");
        JsonObject login = JsonParser.parseString(answers).getAsJsonObject()
                .getAsJsonArray("POST /api/Account/Login").get(0).getAsJsonObject();
        Logininfo info = JsonUtils.toObject(login.get("body").toString(), Logininfo.class);
        return new ArrayList<>(info.getMenus());
    }

    @Test
    public void tappedEntryOpensItsScreenWithTitleAndCode() throws Exception {
        ArrayList<Logininfo.MenusBean> menus = menusOfStartAnswers();
        int inventory = 0;
        // Finds the row whose English resource name is Inventory; if the file lacks it, get throws
        // once the index runs past the list.
        while (!"Inventory".equals(menus.get(inventory).getResourceEn())) {
            inventory++;
        }
        Intent next = tap(main(menus), inventory);

        assertEquals(InvenToryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("盘点", next.getStringExtra("Title"));
        assertEquals("1", next.getStringExtra("mCode"));
    }

    @Test
    public void everyRoutedEntryOpensABoundScreen() throws Exception {
        ArrayList<Logininfo.MenusBean> menus = menusOfStartAnswers();
        MainActivity main = main(menus);
        for (int i = 0; i < menus.size(); i++) {
            Intent next = tap(main, i);
            assertNotNull(menus.get(i).getResourceEn() + " opens nothing", next);
            // Loads the target class by name and runs it through setup with the tapped intent, so
            // each screen receives the same extras the menu passed.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // ButterKnife.bind in setup() throws where a bound view is missing from the layout
            ViewGroup content = screen.findViewById(android.R.id.content);
            assertNotNull(menus.get(i).getResourceEn(), content.getChildAt(0));
        }
    }
}
