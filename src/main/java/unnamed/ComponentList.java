/*
 * Iterable over Firebase Component objects that declares only iterator and toString overrides.
 */
package unnamed;

import java.util.Iterator;

public class ComponentList implements Iterable<com.google.firebase.components.Component<?>> {

    @Override
    public final Iterator iterator() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
