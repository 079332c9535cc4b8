/*
 * Holds an optional non-null value. The one-argument constructor rejects null, the no-argument
 * constructor creates the empty case, and getValue throws NoSuchElementException when empty.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Optional2<T> {

    public final Object value;

    public Optional2(Object value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }

        this.value = value;
    }

    public Optional2() {
        this.value = null;
    }

    public final Object getValue() {
        if (this.value == null)
            throw new NoSuchElementException("No value present");
        return this.value;
    }

    public final boolean isPresent() {
        return this.value != null;
    }

}
