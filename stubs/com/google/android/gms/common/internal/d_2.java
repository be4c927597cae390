// Stand-in for the ad SDK's argument check: throws when the value is null, else returns it.
package com.google.android.gms.common.internal;

public class d_2 {

    public static <T> T f(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
