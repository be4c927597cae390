// Stand-in for the premium helper's configuration: it keeps the app's key/value map and answers from it.
package com.zipoapps.premiumhelper.configuration.appconfig;

import java.util.HashMap;
import java.util.Map;

import g6.b_2;

import q6.c_2;

public final class PremiumHelperConfiguration {
    private final Map<String, String> values;

    /**
     * Only the map is kept; the other values are the builder's settings, which nothing here reads.
     */
    public PremiumHelperConfiguration(Class<?> mainActivityClass, Object j, Object k, Object c,
            int[] d, Object e, Object f, int[] g, int[] h, Object a, Object l, boolean m, Object n,
            Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    /** The rate dialog mode stored under key; NONE when absent. */
    public c_2.b_2 f(b_2 key) {
        String value = values.get(key.a);
        return value == null ? c_2.b_2.NONE : c_2.b_2.valueOf(value);
    }

    /** The flag stored under key; false when absent. */
    public Boolean g(b_2 key) {
        return Boolean.valueOf(values.get(key.a));
    }

    public static final class a_2 {
        public final Map<String, String> b = new HashMap<>();
        public Class<?> i;
        public int[] d = new int[0];
        public int[] g = new int[0];
        public int[] h = new int[0];
        public boolean m;
        // Not set by the app; passed on to the configuration as they are.
        public Object j;
        public Object k;
        public Object c;
        public Object e;
        public Object f;
        public Object a;
        public Object l;
        public Object n;

        public a_2(boolean unused) {
        }

        /** Stores value under key, written as text. */
        public void a(b_2 key, Object value) {
            b.put(key.a, String.valueOf(value));
        }
    }
}
