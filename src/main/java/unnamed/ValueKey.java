/*
 * Equality requires a ValueKey that also passes the superclass equals, and the hash is the
 * superclass hash, so equal keys hash alike.
 */
package unnamed;

public class ValueKey extends RequestOptionsBase<ValueKey> {
    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof ValueKey && super.equals(obj) == true) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
