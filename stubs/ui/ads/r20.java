// Stand-in for the ad SDK's main-thread handler holder.
package ui.ads;

import android.os.Handler;
import android.os.Looper;

public class r20 {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
