package com.brinetia.mixlist.features.mixlist.presentation.card

import kotlin.jvm.functions.Function3 as c37
import kotlin.jvm.internal.Lambda as ci9
import kotlin.Unit as sfj
import unnamed.skg
import com.skydoves.landscapist.components.ImagePluginComponent as tf8
import androidx.compose.runtime.Composer as xs2
/**
 * Adds the image plugin to the card image component.
 * */
internal object ImageComponent : ci9<sfj>(3), c37<tf8, xs2, Int, sfj> {

    override fun invoke(builder: tf8, composer: xs2, changed: Int): sfj {
        // When the caller gave no change info for builder, it is compared here to decide skipping.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(builder)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val plugin = skg.a(composer)
            // Runs on every non-skipped composition, so each run appends another plugin to the
            // builder's list.
            builder.add(plugin)
        }
        return sfj
    }
}
