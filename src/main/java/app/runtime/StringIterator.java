/*
 * Read-only iterator over the collection in a zzms's field c. hasNext and next delegate to that
 * collection's iterator, and each element is cast to String, so a non-string fails with
 * ClassCastException. remove always throws UnsupportedOperationException.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.zzms;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final Iterator delegate;

    public StringIterator(zzms list) {
        delegate = list.c.iterator();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (String) delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
