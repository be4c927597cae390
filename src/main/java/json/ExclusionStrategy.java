/*
 * Decides for each field, given as an i_2, and for each class whether it is skipped during JSON
 * conversion.
 */
package json;

import com.google.android.play.core.appupdate.i_2;

public interface ExclusionStrategy {
    boolean shouldSkipField(i_2 field);

    boolean shouldSkipClass(Class<?> clazz);
}
