/*
 * Map sorted by Comparable keys that keeps the smallest keys, at most maxSize of them, in a list
 * of SortedMapEntry found by binary search, and the rest in a TreeMap overflow. When a smaller key
 * reaches a full list, putEntry evicts the largest list entry into the overflow. removeArrayEntry
 * refills the list from the smallest overflow key. So every list key precedes every overflow key,
 * and the overflow has entries only while the list is full. After makeImmutable, every mutating
 * path throws UnsupportedOperationException through checkMutable.
 */
package app.runtime;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class BoundedSortedMap extends AbstractMap {

    public static final int ZERO = 0;
    /**
     * Built lazily on the first entrySet call and returned on later calls.
     */
    public volatile EntrySetView entrySetCache;
    public final int maxSize;
    public List entries;
    public Map overflow;
    /**
     * Descending view of the same TreeMap as overflow; it is assigned together with overflow in
     * getOverflowMap.
     */
    public Map descendingOverflow;
    public boolean immutable;

    public BoundedSortedMap(int maxSize) {
        this.maxSize = maxSize;
        // The map starts with shared empty collections. The first insert replaces them with an
        // ArrayList and a TreeMap, so a map that is never filled allocates neither.
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    public void makeImmutable() {
        if (immutable) return;
        // The entry list itself is not wrapped; its mutators are guarded by checkMutable instead.
        overflow = overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflow);
        descendingOverflow = descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(descendingOverflow);
        immutable = true;
    }

    public final int arraySize() {
        return entries.size();
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparableKey = (Comparable) key;
        // Keys must be Comparable; any other type fails the cast with ClassCastException.
        return binarySearch(comparableKey) >= 0 || overflow.containsKey(comparableKey);
    }

    // Keeps at most maxSize entries in the sorted list; the rest go to the overflow map.
    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int idx = binarySearch(key);
        if (idx >= 0) {
            SortedMapEntry entry = (SortedMapEntry) entries.get(idx);
            // Updating an existing key changes the value in place, so the entry keeps its position
            // and the size is unchanged.
            entry.owner.checkMutable();
            Object old = entry.value;
            entry.value = value;
            return old;
        }
        checkMutable();
        // The initial empty list cannot grow, so the first insert swaps in an ArrayList with
        // capacity maxSize.
        if (entries.isEmpty() && !(entries instanceof ArrayList)) {
            entries = new ArrayList(maxSize);
        }
        int insertIdx = -idx - 1;
        // A key that sorts after all list entries of a full list goes straight to the overflow.
        // For example, with maxSize 2 and keys [1,3], key 5 gets insertion point 2 and lands in
        // the overflow.
        if (insertIdx >= maxSize) {
            return getOverflowMap().put(key, value);
        }
        // A full list first gives up its largest entry to the overflow, so after the insert the
        // list still holds exactly maxSize entries.
        if (entries.size() == maxSize) {
            SortedMapEntry last = (SortedMapEntry) entries.remove(maxSize - 1);
            getOverflowMap().put(last.key, last.value);
        }
        entries.add(insertIdx, new SortedMapEntry(this, key, value));
        return null;
    }

    public final Map.Entry getArrayEntry(int index) {
        return (Map.Entry) entries.get(index);
    }

    @Override
    public final Set entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySetView(this);
        }
        return entrySetCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundedSortedMap)) {
            return super.equals(obj);
        }
        BoundedSortedMap other = (BoundedSortedMap) obj;
        int total = size();
        if (total != other.size()) {
            return false;
        }
        // Different list sizes mean the entries are split differently, so the comparison falls
        // back to the whole entry sets.
        int arrSize = arraySize();
        if (arrSize != other.arraySize()) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < arrSize; i++) {
            if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
                return false;
            }
        }
        // With equal list sizes and matching list entries, only the overflow maps remain to
        // compare.
        if (arrSize != total) {
            return overflow.equals(other.overflow);
        }
        return true;
    }

    // Returns the index of the key, or -(insertion point + 1) if it is absent.
    public final int binarySearch(Comparable key) {
        // The last entry is checked first, so keys arriving in ascending order cost a single
        // comparison. For example, keys [1,3,5] with key 7 return -(2+2) = -4, which is insertion
        // point 3.
        int high = entries.size() - 1;
        if (high >= 0) {
            int cmp = key.compareTo(((SortedMapEntry) entries.get(high)).key);
            if (cmp > 0) {
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >> 1;
            int cmp = key.compareTo(((SortedMapEntry) entries.get(mid)).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        // Example: keys [1,3,5] with key 4 narrow to low 2 and return -3, which is insertion point
        // 2.
        return -(low + 1);
    }

    public final Object removeArrayEntry(int index) {
        checkMutable();
        Object oldValue = ((SortedMapEntry) entries.remove(index)).value;
        // The smallest overflow entry is appended at the end of the list. This keeps the list
        // sorted, because every overflow key is larger than every list key, and keeps the list
        // full.
        if (!overflow.isEmpty()) {
            Iterator iterator = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            entries.add(new SortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return oldValue;
    }

    @Override
    public final Object get(Object key) {
        Comparable comparableKey = (Comparable) key;
        int idx = binarySearch(comparableKey);
        if (idx >= 0) {
            return ((SortedMapEntry) entries.get(idx)).value;
        }
        return overflow.get(comparableKey);
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // Swaps the initial empty map for a TreeMap on first use. Because it calls checkMutable,
        // only mutating paths can go through it.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            overflow = treeMap;
            descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) overflow;
    }

    @Override
    public final int hashCode() {
        int total = 0;
        int arrSize = arraySize();
        for (int i = 0; i < arrSize; i++) {
            total += ((SortedMapEntry) entries.get(i)).hashCode();
        }
        if (overflow.size() > 0) {
            return total + overflow.hashCode();
        }
        return total;
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        Comparable comparableKey = (Comparable) key;
        int idx = binarySearch(comparableKey);
        if (idx >= 0) {
            return removeArrayEntry(idx);
        }
        // Returning early keeps a lookup miss from touching the overflow when it holds nothing.
        if (overflow.isEmpty()) {
            return null;
        }
        return overflow.remove(comparableKey);
    }

    @Override
    public final int size() {
        return entries.size() + overflow.size();
    }
}
