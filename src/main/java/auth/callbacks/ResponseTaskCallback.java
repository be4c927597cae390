/*
 * Subclass of zbx that only keeps the TaskCompletionSource given at construction, in a public
 * final field.
 */
package auth.callbacks;

import com.google.android.gms.internal.auth_api.zbx;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResponseTaskCallback extends zbx {
    public final TaskCompletionSource taskSource;

    public ResponseTaskCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
