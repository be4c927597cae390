/*
 * Freezes a list field and merges one message's list field into another's, choosing a path by the
 * list's runtime type. zzkt lists, JDK unmodifiable wrappers, zzms lists, lists that are both
 * PrimitiveList and zzkl, and plain lists each get their own handling. Both methods get the list
 * from c0_2.j at the given offset and hand any replacement list to c0_2.c.z.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.zzkl;
import com.google.android.gms.internal.measurement.zzks;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArrayListFieldSchema extends FieldSchema {
    /**
     * Runtime class of the JDK unmodifiable wrapper, captured once from an empty list.
     * isAssignableFrom can then detect lists that are already wrapped, including ones wrapped by
     * makeImmutable, and avoid wrapping them again.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeImmutable(Object message, long offset) {
        List currentList = (List) c0_2.j(message, offset);

        List immutableList;
        if (currentList instanceof zzkt) {
            // zzkt lists supply their own replacement through k(), which is stored instead of a
            // JDK wrapper.
            immutableList = ((zzkt) currentList).k();
        } else {
            Class listClass = currentList.getClass();
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(listClass)) {
                // An already-wrapped list is left in the field unchanged, so repeated calls stay
                // cheap.
                return;
            }
            if (currentList instanceof PrimitiveList && currentList instanceof zzkl) {
                zzkl zzklList = (zzkl) currentList;
                if (zzklList.zzc()) {
                    zzklList.F();
                }
                // Lists that are both PrimitiveList and zzkl are handled in place and never
                // replaced by a wrapper.
                return;
            }
            immutableList = Collections.unmodifiableList(currentList);
        }

        c0_2.c.z(message, offset, immutableList);
    }

    @Override
    public final void mergeFrom(Object message, Object other, long offset) {
        List otherList = (List) c0_2.j(other, offset);
        int otherSize = otherList.size();

        List currentList = (List) c0_2.j(message, offset);
        // An empty target is replaced by a fresh list of the same family, sized for the other
        // list's element count.
        if (currentList.isEmpty()) {
            if (currentList instanceof zzkt) {
                currentList = new zzks(otherSize);
            } else if (currentList instanceof PrimitiveList && currentList instanceof zzkl) {
                currentList = ((zzkl) currentList).j(otherSize);
            } else {
                currentList = new ArrayList(otherSize);
            }
            c0_2.c.z(message, offset, currentList);
        } else {
            // A JDK unmodifiable wrapper would throw on addAll, so its elements are copied into an
            // ArrayList sized for both lists. For example, 1 current plus 2 other elements gives
            // capacity 3, and the copy replaces the field.
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(currentList.getClass())) {
                ArrayList newList = new ArrayList(currentList.size() + otherSize);
                newList.addAll(currentList);
                c0_2.c.z(message, offset, newList);
                currentList = newList;
            } else if (currentList instanceof zzms) {
                zzks newList = new zzks(currentList.size() + otherSize);
                zzms zzmsList = (zzms) currentList;
                newList.addAll(newList.size(), zzmsList);
                c0_2.c.z(message, offset, newList);
                currentList = newList;
            } else if (currentList instanceof PrimitiveList && currentList instanceof zzkl) {
                zzkl zzklList = (zzkl) currentList;
                if (!zzklList.zzc()) {
                    currentList = zzklList.j(currentList.size() + otherSize);
                    c0_2.c.z(message, offset, currentList);
                }
            }
        }

        int mergedSize = currentList.size();
        int otherListSize = otherList.size();
        // Elements are appended only when both lists have elements; an empty source leaves the
        // target as it is.
        if (mergedSize > 0 && otherListSize > 0) {
            currentList.addAll(otherList);
        }

        // When the target had no elements, the field ends up holding the other message's list
        // object itself, not a copy of it.
        if (mergedSize <= 0) {
            currentList = otherList;
        }
        c0_2.c.z(message, offset, currentList);
    }
}
