package app.listeners;

import android.annotation.SuppressLint;

/**
 * Ad callback that ignores the event.
 */
public final class SilentAdCallback extends com.google.android.gms.ads.c_2.a_2 {

    /**
     * Empty override, so this event has no effect.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void a() {
    }
}
