/*
 * Declares a class-only annotation that is kept in binary output but is invisible to reflection.
 */
package unnamed

@AnnotationMarker
@Retention(AnnotationRetention.BINARY)
@TypeMarker
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker4
