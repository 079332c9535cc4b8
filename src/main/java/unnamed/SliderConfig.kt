/*
 * Singleton constants: defaultSpacing of 4f and valueRange, a SpringParams(1.0f, 50.0f, 0.001f).
 */
package unnamed

@Retained
object SliderConfig {
    const val defaultSpacing: Float = 4f

    @JvmField
    val valueRange = SpringParams(1.0f, 50.0f, 0.001f)
}
