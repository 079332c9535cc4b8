/*
 * Asks the provider for layers at the current size and fills the whole draw area with each layer's
 * brush in turn, using the layer's blend mode.
 */
package com.brinetia.ui.extension

import unnamed.gl7
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws every layer's brush; layers with a scale other than 1 are drawn
 * with a scale transform around the center.
 */
internal class LayeredDrawAction(private val layersProvider: (Size) -> List<gl7>) : (DrawScope) -> Unit {
    override fun invoke(dc: DrawScope) {
        val drawSize = dc.size

        val layers = layersProvider(drawSize)

        (kotlin.collections.CollectionsKt.T(layers) as List<gl7>).forEach { layer ->
            val brush: Brush = layer.b()

            val layerScaleX = layer.c()
            val layerScaleY = layer.d()

            // Only an exact 1f on both axes takes the plain path; a scale of 1.01f goes through
            // the transform.
            if (layerScaleX == 1f && layerScaleY == 1f)
                dc.drawRect(brush, blendMode = layer.a())
            else {
                val scaleX = layer.c()
                val scaleY = layer.d()
                val center = dc.center
                val canvas = dc.drawContext
                val size = canvas.size
                // Save and restore bracket the scale so it does not carry over to later layers;
                // for example, scale 0.5 on a 100 by 100 area centered at 50,50 fills only 25 to
                // 75 on each axis.
                canvas.canvas.save()
                canvas.transform
                    .scale(
                        scaleX,
                        scaleY,
                        center
                    )
                dc.drawRect(brush, blendMode = layer.a())
                canvas.canvas.restore()
                canvas.size = size
            }
        }
    }
}
