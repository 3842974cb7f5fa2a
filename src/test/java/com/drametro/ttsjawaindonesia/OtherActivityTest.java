/*
 * Checks the about screen's listing buttons and the popup activity. It also provides two helpers
 * that MainActivityTest uses: store builds the expected listing address, and browserOnly removes
 * any store app so only https links resolve. Each listing test runs its loop twice, once with
 * default resolution and once after browserOnly.
 */
package com.drametro.ttsjawaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {

    /** No store app: market:// starts fail, only a browser takes https links. */
    static void browserOnly() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The default category is needed because an implicit activity start only matches filters
        // that list it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // From here on, a started intent that no registered activity resolves throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(app).checkActivities(true);
    }

    static String store(boolean web, String pkg) {
        // Both forms end in ?id= and the package name, so only the prefix differs between store
        // and web.
        return (web ? "https://play.google.com/store/apps/details" : "market://details") + "?id=" + pkg;
    }

    @Test
    public void eachButtonOpensItsAppListing() throws Exception {
        MainActivity main = (MainActivity) Start.launch();
        main.findViewById(R.id.about_button).performClick();
        // Builds OtherActivity from the intent the about button started, the same way a user would
        // reach it.
        Activity other = Robolectric.buildActivity(OtherActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        int[] ids = {R.id.other_0_button, R.id.other_0a_button, R.id.other_0b_button, R.id.other_0c_button,
                R.id.other_1_button, R.id.other_2_button, R.id.other_3_button};
        String[] pkgs = {"ttsasahotak", "ttsindonesia", "ttspintarterbaru", "ttsbahasajawa",
                "ttspintarindonesia", "minicrosswordpuzzle", "crosswordenglishchinese"};
        for (boolean web : new boolean[] {false, true}) {
            if (web) browserOnly();
            for (int i = 0; i < ids.length; i++) {
                other.findViewById(ids[i]).performClick();
                assertEquals(store(web, "com.drametro." + pkgs[i]),
                        shadowOf(other).getNextStartedActivity().getDataString());
            }
        }
        ((OtherActivity) other).onClick(other.findViewById(android.R.id.content));
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void popupActivityShowsThePopupLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Custom_Popup_Other.class);
        Activity popup = Robolectric.buildActivity(Custom_Popup_Other.class, intent).setup().get();
        // A non-null result shows the popup activity is declared in the manifest, not just
        // buildable.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        assertNotNull(popup.findViewById(R.id.btnclose));
        assertNotNull(popup.findViewById(R.id.link_playstore_6));
    }
}
