/*
 * Declares a documented, runtime-retained annotation meta-marked with AnnotationMarker and given
 * an empty Target list.
 */
package unnamed

import java.lang.annotation.Documented

@AnnotationMarker
@Documented
@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class NoTargetMarker2
