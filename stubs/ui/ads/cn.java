// Stand-in for the ad SDK's init callback, holding the settings manager.
package ui.ads;

import com.google.android.gms.internal.ads.d0_2;

public class cn {

    public final d0_2 a;

    public cn(d0_2 manager) {
        this.a = manager;
    }
}
