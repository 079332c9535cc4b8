package unnamed

/**
 * Kept in class files, not at runtime; the empty target list allows no use site.
 */
@Retention(AnnotationRetention.BINARY)
@Target()
annotation class Marker3
