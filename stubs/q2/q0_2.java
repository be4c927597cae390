// Stand-in for the ad SDK's logger: writes to android.util.Log.
package q2;

import android.util.Log;

public class q0_2 {

    private static final String TAG = "Ads";

    public static void f(String message) {
        Log.i(TAG, message);
    }

    public static void g(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
