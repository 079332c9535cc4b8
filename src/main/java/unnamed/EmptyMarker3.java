/*
 * Final class that implements Callback and adds nothing.
 */
package unnamed;

public final class EmptyMarker3 implements Callback {
}
