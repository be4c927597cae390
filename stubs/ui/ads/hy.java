// Stand-in for the ad SDK's native-ad-loaded listener; no ad loads, so it is never called.
package ui.ads;

import callbacks.CallbackWrapper;

public class hy {

    public final CallbackWrapper a;

    public hy(CallbackWrapper callback) {
        this.a = callback;
    }
}
