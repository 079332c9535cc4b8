/*
 * Its empty target list means it cannot be applied to any element.
 */
package unnamed

@Target()
@Retention(
    AnnotationRetention.BINARY
)
internal annotation class NoTargetMarker
