/*
 * Interface whose only member is a nested Marker class annotated with TypeMarker.
 */
package unnamed

interface MarkerHolder {
    @TypeMarker
    class Marker
}
