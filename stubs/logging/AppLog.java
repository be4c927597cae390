// Stand-in for the logging library's facade: messages go to android.util.Log.
package logging;

import android.util.Log;

public final class AppLog {
    public static final AppLog logger = new AppLog();

    public void log(String message, Object... args) {
        Log.d("AppLog", args.length == 0 ? message : String.format(message, args));
    }
}
