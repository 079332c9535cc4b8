/*
 * Marker implementation of Tagged with no members of its own.
 */
package unnamed;

public final class EmptyMarker5 implements Tagged {
}
