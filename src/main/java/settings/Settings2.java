/*
 * A key-value settings store whose typed reads all go through one generic get, which takes the
 * store itself as its first argument. The nested Defaults class offers static string and boolean
 * helpers that check their arguments and delegate to get. The store can also list every entry as
 * strings, test whether a key exists and report its name.
 */
package settings;

import java.util.Map;

import checks.Intrinsics;

public interface Settings2 {
    boolean getBoolean(String key, boolean defaultValue);

    <T> T get(Settings2 prefs, String key, T defaultValue);

    final class Defaults {
        public static String getString(Settings2 prefs, String key, String defaultValue) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(defaultValue, "default");
            return prefs.get(prefs, key, defaultValue);
        }
        public static boolean getBoolean(Settings2 prefs, String key, boolean defaultValue) {
            Intrinsics.checkNotNullParameter(key, "key");
            // The boolean default is boxed for get and the result is unboxed, so a null from get
            // would throw NullPointerException here.
            Boolean it = prefs.get(prefs, key, defaultValue);
            return it.booleanValue();
        }
    }

    Map<String, String> getAll();
    boolean contains(String key);
    String name();
}
