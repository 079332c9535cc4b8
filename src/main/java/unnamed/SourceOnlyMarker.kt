/*
 * Documented annotation kept only in source, declared with an empty target list.
 */
package unnamed

import java.lang.annotation.Documented

@Documented
@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class SourceOnlyMarker
