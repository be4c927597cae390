/*
 * Overrides a() with an empty body, so that call does nothing here.
 */
package app.listeners;

import android.annotation.SuppressLint;

public final class SilentAdListener extends com.google.android.gms.ads.c_2.a_2 {

    @SuppressLint("SetTextI18n")
    @Override
    public void a() {
    }
}
