package unnamed

/**
 * Binary retention keeps this in class files, but it is invisible to reflection.
 */
@DeclarationMarker
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@LevelMarker
@UsageMarker
@ApiSurface
public annotation class ApiMarker
