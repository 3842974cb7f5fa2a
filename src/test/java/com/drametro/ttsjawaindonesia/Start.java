/*
 * Gives the other tests launch and visibleTexts, and runs the launcher activity once to print its
 * screen. launch finds the activity from the package's launch intent, as the system would, and
 * loads its class by name. visibleTexts walks a view tree parent first and collects the non-empty
 * texts of shown views.
 */
package com.drametro.ttsjawaindonesia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the activity of the manifest's MAIN/LAUNCHER filter under Robolectric, as a
 * new user would, and prints the text of each visible view of its screen. Run it with
 * `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails with a NullPointerException if the manifest has no launcher entry. It throws
        // ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also requires every ancestor to be visible. Texts inside a hidden group are
        // therefore left out, even though the loop below still visits them.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getSimpleName() + ":");
        // The decor view covers the whole window, not only the content view that StartTest reads.
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
