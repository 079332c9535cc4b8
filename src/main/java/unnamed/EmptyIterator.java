package unnamed;

import java.util.function.Consumer;

import java.util.Iterator;

public final class EmptyIterator implements Iterator {

    /**
     * forEachRemaining uses the interface's default.
     */
    @Override
    public final void forEachRemaining(Consumer consumer) {
        Iterator.super.forEachRemaining(consumer);
    }

    // Throws NullPointerException; not meant to be called.
    @Override
    public final boolean hasNext() {
        throw null;
    }

    // Throws NullPointerException; not meant to be called.
    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        // Removal is never supported, whatever state the iterator is in.
        throw new UnsupportedOperationException();
    }
}
