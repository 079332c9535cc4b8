/*
 * Composed-modifier factory that drives an endless 0 to 360 float animation and feeds the
 * resulting State into a remembered graphics layer block.
 */
package com.brinetia.ui.extension

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Animates a value from 0 to 360 and applies it through a graphics layer block.
 */
internal class SpinningModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        index: Int
    ): Modifier {
        unnamed.a0.A(index, modifier, "\$this\$composed", composer, 82170053)
        val infiniteSpin = rememberInfiniteTransition()
        // Because the key is constant, changed(0) is false after the first composition, so the
        // keyframe config is created once and then reused.
        val specKey = 0
        composer.startReplaceableGroup(1157296644)
        val specKeyChanged = composer.changed(specKey)
        var spinConfig = composer.rememberedValue()
        if (specKeyChanged || spinConfig === Composer.Empty) {
            spinConfig = SpinAnimationConfig()
            composer.updateRememberedValue(spinConfig)
        }
        composer.endReplaceableGroup()
        // Repeats the keyframes built from spinConfig forever, restarting at 0 after each pass to
        // 360.
        val rotation = infiniteSpin.animateFloat(
            0f,
            360f,
            infiniteRepeatable(keyframes(spinConfig as Function1<*, *>)),
        )
        val size = DpOffset(0L)
        composer.startReplaceableGroup(511388516)
        val rotationChanged = composer.changed(rotation)
        // Both changed calls run on every composition in the same order, so the composer's stored
        // keys stay aligned; the block is rebuilt only when the rotation State or the fixed offset
        // differs.
        val blockChanged = composer.changed(size) or rotationChanged
        var layerBlock = composer.rememberedValue()
        if (blockChanged || layerBlock === Composer.Empty) {
            layerBlock = SpinRotationLayer(rotation)
            composer.updateRememberedValue(layerBlock)
        }
        composer.endReplaceableGroup()
        val result = modifier.graphicsLayer(
            layerBlock as Function1<*, *>
        )
        composer.endReplaceableGroup()
        return result
    }
}
