/*
 * Subclass of zbag that only keeps the TaskCompletionSource given at construction, in a public
 * final field.
 */
package auth.callbacks;

import com.google.android.gms.internal.auth_api.zbag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultCallback extends zbag {
    public final TaskCompletionSource taskSource;

    public PendingResultCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
