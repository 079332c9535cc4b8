/*
 * Declares a parameterless marker annotation for functions and property getters or setters.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class MethodMarker8
