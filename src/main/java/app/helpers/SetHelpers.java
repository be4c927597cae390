/*
 * Static Set helpers and Base64 wrappers that share no state. hashCodeOf follows the Set hash
 * rule. removeAllElements hands off to removeAllFrom when it walks the other collection.
 * encodeBase64 and decodeBase64 map the urlSafe flag to the same two flag values, so each can read
 * what the other writes.
 */
package app.helpers;

import android.util.Base64;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import ui.ads.CountingCollection;
import ui.ads.InputSource;
import ui.ads.SampleReader;

/**
 * Helpers to perform {@link Set} operations and Base64 encoding.
 */
public class SetHelpers {
    /**
     * Adds up the element hash codes, with null counting as 0 and int overflow wrapping. For a set
     * of the Integers 3 and 5 the result is 8, which matches the Set.hashCode contract, so equal
     * sets give equal values.
     */
    public static int hashCodeOf(Set<?> set) {
        int xor = 0;
        for (Object o : set) {
            xor += o != null ? o.hashCode() : 0;
        }
        return xor;
    }
    /**
     * Forwards to reader.read with a fixed 0 as the last argument.
     */
    public static int readWithFlags(SampleReader reader, InputSource in, int mask, boolean around_zero) {
        return reader.read(in, mask, around_zero, 0);
    }
    // 2 is NO_WRAP, 11 is NO_WRAP | URL_SAFE | NO_PADDING
    public static String encodeBase64(byte[] bytesContainer, boolean urlSafe) {
        // A false urlSafe picks 2 and a true one picks 11.
        return Base64.encodeToString(bytesContainer, true != urlSafe ? 2 : 11);
    }
    public static boolean removeAllFrom(Set<?> set, Iterator<?> it) {
        boolean modified = false;
        while (it.hasNext()) {
            modified |= set.remove(it.next());
        }
        return modified;
    }
    public static byte[] decodeBase64(String str, boolean urlSafe) {
        // This must use the same flag choice as encodeBase64 so that strings made there decode
        // here. Base64.decode throws IllegalArgumentException by itself on malformed input.
        byte[] decoded = Base64.decode(str, true != urlSafe ? 2 : 11);
        // An empty result from non-empty input becomes an error. An empty string decodes to an
        // empty array without throwing.
        if (decoded.length == 0 && str.length() > 0) {
            throw new IllegalArgumentException(str.length() != 0 ? "Unable to decode ".concat(str) : new String("Unable to decode "));
        }
        return decoded;
    }
    /**
     * Removes from now every element found in before and reports whether now changed. A null
     * before throws NullPointerException.
     */
    public static boolean removeAllElements(Set<?> now, Collection<?> before) {
        Objects.requireNonNull(before);
        // A CountingCollection is reduced to its element set, so each distinct element is handled
        // once.
        if (before instanceof CountingCollection) {
            before = ((CountingCollection) before).elementSet();
        }
        // Walks the cheaper side. If before is not a Set, or has at most now's size, each of its
        // elements is removed from now; otherwise now is scanned with before.contains. For a now
        // of 3 elements and a Set before of 10, only 3 contains calls run.
        if (!(before instanceof Set) || before.size() <= now.size()) {
            return removeAllFrom(now, before.iterator());
        }
        Iterator<?> it = now.iterator();
        boolean modified = false;
        while (it.hasNext()) {
            if (before.contains(it.next())) {
                // Removing through the iterator keeps the scan of now valid, where now.remove here
                // could throw ConcurrentModificationException.
                it.remove();
                modified = true;
            }
        }
        return modified;
    }
}
