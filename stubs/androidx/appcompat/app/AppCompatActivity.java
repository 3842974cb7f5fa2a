package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for the app-compat library's activity: a plain framework Activity, which the
 * framework theme in the manifest dresses with its action bar.
 */
public class AppCompatActivity extends Activity {
}
