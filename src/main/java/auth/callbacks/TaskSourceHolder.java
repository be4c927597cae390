/*
 * Subclass of zbaa with one public, mutable TaskCompletionSource field, initially null.
 */
package auth.callbacks;

import com.google.android.gms.internal.auth_api.zbaa;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSourceHolder extends zbaa {
    public TaskCompletionSource taskSource;
}
