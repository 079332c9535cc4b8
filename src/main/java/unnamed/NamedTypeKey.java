/*
 * Compares keys by name and treats them as equal only when both name and type match. Both values
 * come from getters that subclasses supply.
 */
package unnamed;

public abstract class NamedTypeKey implements Comparable {
    /**
     * Returns null here. compareTo, equals and hashCode dereference both getters, so a subclass
     * must override them for those methods to work.
     */
    public String getName() {
        return null;
    }

    public Class getType() {
        return null;
    }

    @Override
    public final int compareTo(Object otherObj) {
        final NamedTypeKey other = (NamedTypeKey) otherObj;
        // Ordering uses names only, so two keys with the same name but different types compare as
        // 0 yet are not equal.
        return getName().compareTo(other.getName());
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof NamedTypeKey) {
            final NamedTypeKey cast = (NamedTypeKey) other;
            return getName().equals(cast.getName()) && getType().equals(cast.getType());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = getName().hashCode();
        // The hash is the name hash plus the type hash, matching equals, which checks both.
        result = getType().hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        return getName() + " of " + getType();
    }
}
