/*
 * Runs one activity lifecycle callback as a task on the zzcc held in holder.owner.h. The activity
 * is wrapped in an ObjectWrapper and passed along with the inherited d. The constructor hands
 * holder.owner and true to the b_2 superclass before storing its own fields.
 */
package app.runtime;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.zzcc;

import java.util.Objects;

public final class ActivityResumeDestroyTask extends b_2 {
    public final int mode;
    public final ActivityCallbackHost holder;
    public final Activity activity;

    public ActivityResumeDestroyTask(ActivityCallbackHost holder, Activity activity, int mode) {
        super(holder.owner, true);
        this.mode = mode;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void a() throws RemoteException {
        // Mode 0 selects onActivityResumed; every nonzero value, not only 1, selects
        // onActivityDestroyed. If holder.owner.h is unset, requireNonNull throws a
        // NullPointerException with the message "null reference" before any callback runs.
        if (mode != 0) {
            ((zzcc) Objects.requireNonNull(holder.owner.h, "null reference")).onActivityDestroyed(new ObjectWrapper(activity), d);
        } else {
            ((zzcc) Objects.requireNonNull(holder.owner.h, "null reference")).onActivityResumed(new ObjectWrapper(activity), d);
        }
    }
}
