/*
 * Final class whose only member is an empty static nested class named Inner.
 */
package unnamed;

public final class NestedHolder {

    public static final class Inner {
    }
}
