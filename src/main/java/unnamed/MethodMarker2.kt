package unnamed

/**
 * BINARY retention keeps this in class files, but reflection cannot see it at run time. It applies
 * to functions only.
 */
@MethodMarker
@MarkerAnnotation2
@MustBeDocumented
@AccessMarker
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker2
