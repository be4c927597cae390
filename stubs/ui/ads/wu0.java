// Stand-in for the ad SDK's init status, reported when initialization is skipped.
package ui.ads;

import com.google.android.gms.internal.ads.d0_2;

import adinit.InitStatus;

public class wu0 implements InitStatus {

    public final d0_2 a;

    public wu0(d0_2 manager) {
        this.a = manager;
    }
}
