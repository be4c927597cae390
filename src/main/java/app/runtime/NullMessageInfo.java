/*
 * MessageInfoProvider whose every method throws NullPointerException through throw null, so any
 * call fails at once.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.zzll;

public final class NullMessageInfo implements MessageInfoProvider {
    @Override
    public final boolean F() {
        throw null;
    }

    @Override
    public final zzll zza() {
        throw null;
    }

    @Override
    public final int zzc() {
        throw null;
    }
}
