/*
 * Composable helpers that load a Lottie composition from a raw resource or from a URL.
 */
package com.brinetia.ui.image

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

object LottieUtils {
    @Composable
    fun getLottieComposition(@RawRes rawRes: Int): LottieComposition? {
        val spec = LottieCompositionSpec.RawRes(rawRes)
        // Loading is asynchronous, so this returns null until the composition is parsed, and it
        // stays null if loading fails.
        return rememberLottieComposition(spec).value
    }

    @Composable
    fun getLottieComposition(lottieUrl: String): LottieComposition? {
        val spec = LottieCompositionSpec.Url(lottieUrl)
        return rememberLottieComposition(spec).value
    }
}
