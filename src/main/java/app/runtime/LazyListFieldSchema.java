/*
 * Freezes and merges list fields that are always zzkl lists. A merge appends the other message's
 * elements only when both lists have some. Otherwise the field keeps the current list if it had
 * elements, or else takes the other message's list object.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.zzkl;

public final class LazyListFieldSchema extends FieldSchema {
    @Override
    public final void makeImmutable(Object message, long offset) {
        Object oldList = c0_2.j(message, offset);
        ((zzkl) oldList).F();
    }

    @Override
    public final void mergeFrom(Object message, Object other, long offset) {
        zzkl currentList = (zzkl) c0_2.j(message, offset);
        zzkl otherList = (zzkl) c0_2.j(other, offset);

        int currentSize = currentList.size();
        int otherSize = otherList.size();

        if (currentSize > 0 && otherSize > 0) {
            // When zzc() is false, the list is first replaced by what j returns for the combined
            // size, and that new list is appended to and stored.
            if (!currentList.zzc()) {
                currentList = (zzkl) currentList.j(currentSize + otherSize);
            }
            currentList.addAll(otherList);
        }

        zzkl mergedList;
        if (currentSize > 0) {
            mergedList = currentList;
        } else {
            mergedList = otherList;
        }

        c0_2.c.z(message, offset, mergedList);
    }
}
