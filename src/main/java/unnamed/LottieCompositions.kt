package unnamed

import androidx.compose.runtime.Composable

/** Loads Lottie compositions. */
object LottieCompositions {
    /**
     * Loads a composition from a raw resource.
     *
     * @param id The raw resource id.
     */
    @Composable
    fun rememberLottieComposition(
        id: Int
    ): com.airbnb.lottie.c? {
        val spec = LottieSpec.RawResource(id)
        val result = com.airbnb.lottie.compose.h0.d(spec)
        // The current value is cast and returned as is, so callers must handle null.
        return result.a_4.value as com.airbnb.lottie.c?
    }
}
