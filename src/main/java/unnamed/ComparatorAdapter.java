/*
 * Serializable comparator whose mode picks one of two composite orderings, each computed by a
 * java9 Comparators helper.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

import java9.util.Comparators;
import java.util.function.Function;

public final class ComparatorAdapter implements Comparator, Serializable {
    public final int mode;
    public final Comparator keyComparator;
    public final Object delegate;

    public ComparatorAdapter(Comparator comparator, Object o, int i) {
        this.mode = i;
        this.keyComparator = comparator;
        this.delegate = o;
    }

    @Override
    public final int compare(Object o, Object o1) {
        // Mode 0 treats delegate as a key-extracting Function and passes it to Comparators.a. Any
        // other mode treats it as a second Comparator for Comparators.c. A delegate of the wrong
        // type throws ClassCastException on the first compare.
        switch (mode) {
            case 0:
                Function keyExtractor = (Function) delegate;
                return Comparators.a(keyComparator, keyExtractor, o, o1);
            default:
                Comparator secondaryComparator = (Comparator) delegate;
                return Comparators.c(keyComparator, secondaryComparator, o, o1);
        }
    }
}
