/*
 * An annotation for classes that is kept in binary output, documented, and marked with
 * ExperimentalMarker.
 */
package unnamed

@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@ExperimentalMarker
public annotation class ExperimentalApi
