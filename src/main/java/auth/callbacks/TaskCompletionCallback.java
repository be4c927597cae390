/*
 * Subclass of zbae that only keeps the TaskCompletionSource given at construction, in a public
 * final field.
 */
package auth.callbacks;

import com.google.android.gms.internal.auth_api.zbae;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionCallback extends zbae {
    public final TaskCompletionSource taskSource;

    public TaskCompletionCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
