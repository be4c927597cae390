/*
 * Saves one boolean under key with apply, which returns before the disk write finishes.
 */
package app.listeners;

import android.content.SharedPreferences;

public final class PreferenceHelper {
    public static void saveBoolean(SharedPreferences sharedPreferences, String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
