/*
 * A documented annotation, kept in binaries, for marking functions and constructors; it is itself
 * marked with ApiMarker.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@ApiMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
public annotation class CallableMarker
