/*
 * Declares a memberless interface, annotated with TypeMarker, extending DataClassMarkerInterface.
 */
package unnamed

@TypeMarker
interface AnnotatedMarkerB : DataClassMarkerInterface {
}
