// Stand-in for the ad SDK's feature flags.
package ui.ads;

import android.content.Context;

public class ho {

    public static final do_<Boolean> i3 = new do_<>(Boolean.FALSE);

    public static void a(Context context) {
    }
}
