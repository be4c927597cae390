/*
 * Immutable, serializable holder of two values that are compared by content. Equality checks both
 * components with a null-aware comparison, and the hash combines the two component hashes with 31
 * as the multiplier, treating null as 0.
 */
package app.functional;

import java.io.Serializable;

import ui.ads.NullChecks;

/** A {@code Pair} represents a data structure for a pair of two elements */


public final class Pair<A, B> implements Serializable {

    public final A first;
    public final B second;

    public Pair (A a, B b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) o;
        if (!NullChecks.areEqual(this.first, other.first)) {
            return false;
        }
        if (!NullChecks.areEqual(this.second, other.second)) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        A a = this.first;
        int result = a != null ? a.hashCode() : 0;
        result = result * 31;
        B b = this.second;
        // For example, a first hash of 2 and a second hash of 5 give 2*31+5 = 67.
        return result + (b != null ? b.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

}
