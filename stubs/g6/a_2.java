// Stand-in for the premium helper's preference reader.
package g6;

import android.content.SharedPreferences;

public final class a_2 {
    public static final class a_3 {
        public static String a(SharedPreferences prefs, String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }
    }
}
