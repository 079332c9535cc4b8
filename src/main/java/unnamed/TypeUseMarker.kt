/*
 * Marks type uses; retained in compiled binaries but not visible through reflection.
 */
package unnamed

@AnnotationMarker
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.TYPE)
annotation class TypeUseMarker
