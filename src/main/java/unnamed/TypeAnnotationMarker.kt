/*
 * Annotation kept in compiled class files but not visible to reflection, declared with an empty
 * target list.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target()
annotation class TypeAnnotationMarker
