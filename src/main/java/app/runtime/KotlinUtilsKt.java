/*
 * Static helpers used across the app: float geometry, read-only collection factories that pick the
 * smallest fitting form, and result and Outcome handling that runs a callback or rethrows a
 * wrapped throwable. It also covers byte escaping, null and argument checks, hash mixing, UTF-8
 * byte tests, billing-result and ad-activity checks, and fixed US-locale date formats. Apart from
 * failureResult pairing with throwOnFailure, and the factories calling mapCapacity and singleSet,
 * the methods do not depend on each other.
 */
package app.runtime;

import android.app.Activity;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.internal.measurement.zzjd;
import com.google.android.gms.measurement.internal.zzab;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class KotlinUtilsKt {

    public static zzab appMeasurementInstance;


    public static float distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance; for example (0,0) to (3,4) gives 5.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * f 0 gives a and f 1 gives b. lerp(10, 20, 0.25) = 0.25*20 + 0.75*10 = 12.5, and f outside
     * 0..1 extrapolates.
     */
    public static float lerp(float a, float b, float f) {
        float t = f;
        return t * b + (1.0F - t) * a;
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> list = Collections.singletonList(element);
        r7.j0_2.g(list, "singletonList(element)");
        return list;
    }

    public static final <T> List<T> listOfElements(T... elements) {
        r7.j0_2.h(elements, "elements");
        // Empty input returns y6.p_2.c instead of allocating a new list.
        return elements.length > 0 ? y6.g_2.F(elements) : y6.p_2.c;
    }

    public static final <T> List<T> mutableListOf(T... elements) {
        r7.j0_2.h(elements, "elements");
        // new ArrayList copies the elements, so later writes to the array do not reach the
        // returned list.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new y6.e_2(elements, true));
    }

    public static final <K, V> Map<K, V> singletonMapOf(x6.e_2<? extends K, ? extends V> pair) {
        r7.j0_2.h(pair, "pair");
        Map<K, V> map = Collections.singletonMap(pair.c, pair.d);
        r7.j0_2.g(map, "singletonMap(pair.first, pair.second)");
        return map;
    }

    public static final <T> Set<T> setOfElements(T... elements) {
        Set<T> set;
        // Zero elements give y6.r_2.c and one element gives an immutable singleton. Two or more go
        // into a LinkedHashSet sized by mapCapacity through y6.g_2.W.
        if (elements.length > 0) {
            int length = elements.length;
            if (length == 0) {
                set = y6.r_2.c;
            } else if (length != 1) {
                set = new LinkedHashSet<>(mapCapacity(elements.length));
                y6.g_2.W(elements, set);
            } else {
                set = singleSet(elements[0]);
            }
        } else {
            set = y6.r_2.c;
        }
        return set;
    }

    public static final void throwOnFailure(Object result) {
        if (result instanceof x6.f_2.a_2) {
            // The throwable stored in c is rethrown unchanged, whether checked or not; any other
            // value returns normally.
            throw rethrowUnchecked(((x6.f_2.a_2) result).c);
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        r7.j0_2.h(throwable, "<this>");
        r7.j0_2.h(exception, "exception");
        // A throwable is never attached to itself; the same-object check skips that case.
        if (throwable != exception) {
            d7.b_2.a.a(throwable, exception);
        }
    }

    public static final int getActivityCode(Activity activity) {
        r7.j0_2.h(activity, "<this>");
        // Activities that do not implement ActivityCodeProvider report -1.
        return activity instanceof app.common.ActivityCodeProvider
                ? ((app.common.ActivityCodeProvider) activity).getCode() : -1;
    }

    public static final <T> app.common.Outcome<T> onFailure(app.common.Outcome<? extends T> outcome, h7.l_2<? super app.common.Outcome.Failure, x6.k_2> action) {
        r7.j0_2.h(action, "action");
        // Success passes through untouched, and Failure runs the action first. Any other subtype,
        // including null, throws NoMatchingCaseException(4). The same outcome object is returned
        // so calls can be chained.
        if (!(outcome instanceof app.common.Outcome.Success)) {
            if (outcome instanceof app.common.Outcome.Failure) {
                action.invoke((app.common.Outcome.Failure) outcome);
            } else {
                throw new app.errors.NoMatchingCaseException(4);
            }
        }
        return (app.common.Outcome<T>) outcome;
    }

    public static final <T> app.common.Outcome<T> onSuccess(app.common.Outcome<? extends T> outcome, h7.l_2<? super T, x6.k_2> action) {
        r7.j0_2.h(outcome, "<this>");
        // Only Success runs the action, with its value, and Failure returns unchanged. Any other
        // subtype throws NoMatchingCaseException(4).
        if (outcome instanceof app.common.Outcome.Success) {
            action.invoke((T) ((app.common.Outcome.Success) outcome).value);
        } else if (!(outcome instanceof app.common.Outcome.Failure)) {
            throw new app.errors.NoMatchingCaseException(4);
        }
        return (app.common.Outcome<T>) outcome;
    }

    public static final <T> boolean isSuccess(app.common.Outcome<? extends T> outcome) {
        r7.j0_2.h(outcome, "<this>");
        return outcome instanceof app.common.Outcome.Success;
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        r7.j0_2.h(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
        int size = list.size();
        if (size != 0) {
            // Size 1 is copied into a singleton list; larger lists are returned as the same
            // object, not copied. Size 0 gives y6.p_2.c.
            return size != 1 ? (List<T>) list : singletonListOf(list.get(0));
        }
        return y6.p_2.c;
    }

    public static final <T> Set<T> optimizeReadOnlySet(Set<? extends T> set) {
        int size = set.size();
        if (size != 0) {
            // Same rule as for lists: one element becomes a singleton set and larger sets are
            // returned as they are.
            return size != 1 ? (Set<T>) set : singleSet(set.iterator().next());
        }
        return y6.r_2.c;
    }

    public static final <T> Set<T> singleSet(T element) {
        Set<T> singleton = Collections.singleton(element);
        r7.j0_2.g(singleton, "singleton(element)");
        return singleton;
    }

    // Capacity for a hash container that holds the given number of elements at load factor 0.75.
    public static final int mapCapacity(int i) {
        float f;
        if (i >= 0) {
            // Counts below 3 get one extra slot (0 gives 1, 2 gives 3). From 3 up, the count is
            // divided by 0.75 plus one, so 3 gives 5 and 12 gives 17. From 2^30 up the result is
            // Integer.MAX_VALUE, and negative input is returned unchanged.
            if (i < 3) {
                i++;
            } else if (i < 1073741824) {
                float f2 = (float) i;
                f = f2 / 0.75f;
                i = (int) (f + 1.0f);
            } else {
                i = Integer.MAX_VALUE;
            }
        }
        return i;
    }

    public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> map) {
        // Only the first entry is used. An empty map makes next() throw NoSuchElementException, so
        // callers must pass a non-empty map.
        Map.Entry<? extends K, ? extends V> next = (Map.Entry) map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        r7.j0_2.g(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    public static final Object failureResult(Throwable exception) {
        r7.j0_2.h(exception, "exception");
        return new x6.f_2.a_2(exception);
    }

    // Escapes the bytes as a quoted string literal, using octal escapes for non-printable bytes.
    public static String escapeBytes(zzjd bytes) {
        StringBuilder sb = new StringBuilder(bytes.f());
        for (int i = 0; i < bytes.f(); i++) {
            byte charAt = bytes.d(i);
            // Double quote, apostrophe and backslash get a backslash prefix, and bytes 7 to 13 use
            // their letter escapes.
            if (charAt != 34) {
                if (charAt != 39) {
                    if (charAt != 92) {
                        switch (charAt) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Other bytes outside printable ASCII 32..126, including every
                                // negative byte, become three octal digits. The masks drop the
                                // sign extension, so byte -56 (0xC8, 200) becomes \310.
                                if (charAt < 32 || charAt > 126) {
                                    sb.append('\\');
                                    sb.append((char) (((charAt >>> 6) & 3) + 48));
                                    sb.append((char) (((charAt >>> 3) & 7) + 48));
                                    sb.append((char) ((charAt & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) charAt);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            // No message is attached; callers only learn that the condition was false.
            throw new IllegalArgumentException();
        }
    }

    public static void checkEntryNonNull(Object key, Object value) {
        if (key == null) {
            // The key is checked first, so an entry with both key and value null is reported as a
            // null key.
            Objects.toString(value);
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int mixHash(int i) {
        // Multiplies, rotates left by 15 bits and multiplies again, so input bits spread across
        // the whole int. Overflow wraps silently.
        return (int) (Integer.rotateLeft((int) (i * -862048943), 15) * 461845907);
    }

    public static boolean isUtf8Lead(byte b) {
        // Signed bytes -128 to -65 are 0x80 to 0xBF, the UTF-8 continuation bytes, so any larger
        // value starts a character.
        return b > -65;
    }

    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    public static final boolean hasNonEmptyResult(com.android.billingclient.api.t_2 result) {
        boolean z;
        r7.j0_2.h(result, "<this>");
        // True only when result.a.a is 0 and result.b is a non-null, non-empty collection.
        if (result.a.a != 0) {
            return false;
        }
        Collection b = result.b;
        if (b == null || b.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        return !z;
    }

    public static final boolean isBillingResultOk(com.android.billingclient.api.l_2 result) {
        r7.j0_2.h(result, "<this>");
        // True only when result.a equals 0.
        return result.a == 0;
    }

    public static final boolean isAdActivity(Activity activity) {
        r7.j0_2.h(activity, "<this>");
        // True for AdActivity, AppLovinFullscreenActivity and AudienceNetworkActivity, the
        // full-screen activities of the three ad libraries.
        return !(activity instanceof AdActivity ? true : activity instanceof AppLovinFullscreenActivity) ? activity instanceof AudienceNetworkActivity : true;
    }

    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        String str;
        StringBuilder sb = new StringBuilder();
        // Date styles follow the DateFormat constants 0 FULL, 1 LONG, 2 MEDIUM and 3 SHORT. For
        // example (2, 3) gives "MMM d, yyyy h:mm a", and any other style throws
        // IllegalArgumentException.
        if (dateStyle == 0) {
            str = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == 1) {
            str = "MMMM d, yyyy";
        } else if (dateStyle == 2) {
            str = "MMM d, yyyy";
        } else if (dateStyle == 3) {
            str = "M/d/yy";
        } else {
            throw new IllegalArgumentException(android.support.v4.media.c_2.a("Unknown DateFormat style: ", dateStyle));
        }
        sb.append(str).append(" ");
        // Time styles 0 and 1 share one pattern that includes the zone. Locale.US pins month and
        // day names to English whatever the device language.
        if (timeStyle == 0 || timeStyle == 1) {
            str = "h:mm:ss a z";
        } else if (timeStyle == 2) {
            str = "h:mm:ss a";
        } else if (timeStyle == 3) {
            str = "h:mm a";
        } else {
            throw new IllegalArgumentException(android.support.v4.media.c_2.a("Unknown DateFormat style: ", timeStyle));
        }
        return new SimpleDateFormat(sb.append(str).toString(), Locale.US);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op, so a checked throwable escapes without a
        // throws clause. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }

}
