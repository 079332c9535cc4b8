/*
 * An internal annotation kept at runtime, so reflection can read it.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
internal annotation class GenericObjectWrapper
