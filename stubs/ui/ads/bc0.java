// Stand-in for the ad SDK's one-time setup object: setup does nothing.
package ui.ads;

import android.content.Context;

public class bc0 {

    public static bc0 i;

    public void e(Context context, String name) {
    }
}
