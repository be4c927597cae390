/*
 * Subclass of zbac that only keeps the TaskCompletionSource given at construction, in a public
 * final field.
 */
package auth.callbacks;

import com.google.android.gms.internal.auth_api.zbac;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AuthTaskCallback extends zbac {
    public final TaskCompletionSource taskSource;

    public AuthTaskCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
