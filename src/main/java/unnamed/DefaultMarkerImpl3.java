/*
 * Final class implementing Marker with no fields or methods of its own.
 */
package unnamed;

public final class DefaultMarkerImpl3 implements Marker {
}
