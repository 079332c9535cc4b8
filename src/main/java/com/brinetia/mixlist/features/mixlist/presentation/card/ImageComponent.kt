/*
 * Image plugin hook that receives an ImagePluginComponent and adds to it the value returned by
 * skg.a for the current composer, on each pass that is not skipped.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import unnamed.skg
import com.skydoves.landscapist.components.ImagePluginComponent
import androidx.compose.runtime.Composer
/**
 * Adds the image plugin to the card image component.
 * */
internal object ImageComponent : Lambda<Unit>(3), Function3<ImagePluginComponent, Composer, Int, Unit> {

    override fun invoke(builder: ImagePluginComponent, composer: Composer, changed: Int): Unit {
        // If the caller sent no state for the builder, the composer is asked: 4 marks a changed
        // builder, 2 an unchanged one.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(builder)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val plugin = skg.a(composer)
            builder.add(plugin)
        }
        return Unit
    }
}
