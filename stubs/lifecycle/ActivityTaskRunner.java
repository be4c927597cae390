// Stand-in for the library's runner of a task tied to an activity: it runs the task at once.
package lifecycle;

import android.app.Activity;

public final class ActivityTaskRunner {
    public static void run(Activity activity, Runnable task) {
        task.run();
    }
}
