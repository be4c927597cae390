/*
 * Adapts a zzgz to the zzch type. w0 passes the event name, type, bundle and timestamp unchanged
 * to the zzgz's a method. e returns the zzgz instance's identity hash, so two forwarders around
 * the same instance report the same value.
 */
package app.runtime;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzch;
import com.google.android.gms.measurement.internal.zzgz;

public final class EventBundleForwarder extends zzch {
    public final zzgz appMeasurement;

    public EventBundleForwarder(zzgz appMeasurement) {
        super();
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final int e() {
        return System.identityHashCode(appMeasurement);
    }

    @Override
    public final void w0(String eventName, String eventType, Bundle bundle, long timestamp) {
        appMeasurement.a(eventName, eventType, bundle, timestamp);
    }
}
