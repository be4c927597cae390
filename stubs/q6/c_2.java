// Stand-in for the premium helper's rate dialog: reads the mode from the configuration and shows no rating UI.
package q6;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import e6.l_2;

public final class c_2 {
    /** The configuration App built. */
    public final PremiumHelperConfiguration a;
    /** The helper's own preferences, where "rate_intent" is kept. */
    public final SharedPreferences b;

    public c_2(Context context, PremiumHelperConfiguration configuration) {
        this.a = configuration;
        this.b = context.getSharedPreferences("premium_helper_prefs", Context.MODE_PRIVATE);
    }

    /** No rating UI exists here; the dialog counts as closed at once. */
    public void c(Activity activity, l_2 callback) {
        callback.a();
    }

    /** When the rate dialog is offered. */
    public enum b_2 {
        VALIDATE_INTENT,
        ALL,
        NONE
    }
}
