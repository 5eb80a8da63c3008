package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

/** Stand-in for AndroidX AppCompat, which is not served here: a plain Activity. */
public class AppCompatActivity extends Activity {
    /**
     * Returns the platform ActionBar; AppCompat returns its own ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
