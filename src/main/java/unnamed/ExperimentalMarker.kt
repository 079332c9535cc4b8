/*
 * Marker annotation with no members, allowed on classes, functions and constructors.
 */
package unnamed

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class ExperimentalMarker
