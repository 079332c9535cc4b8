package unnamed

import java.lang.annotation.Documented

@AnnotationMarker
@Documented
@Retention(AnnotationRetention.RUNTIME)
@Target()
@EmptyTargetMarker
annotation class NoTargetMarker2
