/*
 * Runtime-visible class annotation that may be applied more than once, with repeated uses gathered
 * into the nested Container's value array.
 */
package unnamed

import java.lang.annotation.Repeatable

@Repeatable(RepeatableMarker.Container::class)
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RepeatableMarker {

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS)
    @ProguardKeepMarker
    annotation class Container(val value: Array<RepeatableMarker>)
}
