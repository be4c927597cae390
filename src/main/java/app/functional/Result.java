/*
 * Holds a static helper and a nested Failure wrapper for a throwable. exceptionOrNull returns the
 * wrapped throwable when it is given a Failure, and null for any other object, including null.
 */
package app.functional;

import java.io.Serializable;

import ui.ads.NullChecks;

public final class Result<T> implements Serializable {

    public static final Throwable exceptionOrNull(Object obj) {
        Failure c;
        if (obj instanceof Failure) {
            c = (Failure) obj;
        } else {
            c = null;
        }
        return c != null ? c.exception : null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable th) {
            this.exception = th;
        }

        @Override
        public boolean equals(Object obj) {
            // Two failures are equal when their exceptions are equal or both are null.
            return obj instanceof Failure && NullChecks.areEqual(this.exception, ((Failure) obj).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }
}
