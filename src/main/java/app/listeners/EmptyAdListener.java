/*
 * Overrides the parent's no-argument a() with an empty body, so that callback does nothing.
 */
package app.listeners;

import android.annotation.SuppressLint;

public final class EmptyAdListener extends com.google.android.gms.ads.c_2.a_2 {
    @Override // com.google.android.gms.ads.c_2.a_2
    @SuppressLint({"SetTextI18n"})
    public void a() {
    }
}
