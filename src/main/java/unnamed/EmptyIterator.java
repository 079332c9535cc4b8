package unnamed;

import java.util.Iterator$_CC;
import java.util.function.Consumer;
import java.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;

public final class EmptyIterator implements Iterator, java.util.Iterator {

    /**
     * Both forEachRemaining overloads use the shared default. The java.util overload converts its
     * consumer first.
     */
    @Override
    public final void forEachRemaining(Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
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
