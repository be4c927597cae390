// Stand-in for the ad SDK's task that tells an init listener the current status.
package q2;

import com.google.android.gms.internal.ads.d0_2;

import adinit.InitCompleteListener;

public class g_2 implements Runnable {

    public final d0_2 a;
    public final InitCompleteListener b;

    public g_2(d0_2 manager, InitCompleteListener listener) {
        this.a = manager;
        this.b = listener;
    }

    @Override
    public void run() {
        b.onComplete(a.c());
    }
}
