/*
 * Class-level annotation kept in class files but hidden from reflection, tagged UsageMarker.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@UsageMarker
public annotation class ApiMarker
