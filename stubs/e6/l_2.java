// Stand-in for the premium helper's rate-dialog callback: when the dialog is done, the activity closes as back would.
package e6;

import android.app.Activity;

public final class l_2 {
    public final Activity activity;

    public l_2(Activity activity, g_2 helper) {
        this.activity = activity;
    }

    /** Called when the rate dialog is closed. */
    public void a() {
        activity.finish();
    }
}
