/*
 * Declares a memberless interface annotated with MarkerAnnotation and nothing else.
 */
package unnamed

@MarkerAnnotation
interface AnnotatedMarkerA {
}
