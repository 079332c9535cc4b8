package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.runtime.Updater as h4
import androidx.compose.runtime.SkippableUpdater
import kotlin.jvm.functions.Function3 as c37
import kotlin.jvm.internal.Lambda as ci9
import androidx.compose.foundation.layout.ColumnScopeInstance as cm2
import androidx.compose.ui.layout.ContentScale as g33
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.text.style.TextAlign as kei
import androidx.compose.ui.unit.LayoutDirection as kl9
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier as rhb
import androidx.compose.ui.unit.Density as rx3
import kotlin.Unit as sfj
import unnamed.stg
import androidx.compose.ui.platform.ViewConfiguration as txj
import androidx.compose.runtime.Applier as u50
import androidx.compose.ui.Alignment as xo
import androidx.compose.runtime.Composer as xs2
/**
 * Shows the image and title of one signup carousel item in a column.
 */
internal class SignupItemLambda : ci9<sfj>(3), c37<stg, xs2, Int, sfj> {
    override fun invoke(state: stg, composer: xs2, changed: Int): sfj {
        // The low bits of changed say whether state is known to be unchanged; when they are zero
        // the composer compares state itself and sets 4 for changed or 2 for same.
        val changed1 = if (changed and 0xe == 0) changed or (if (composer.changed(state)) 4 else 2) else changed
        // Skips the whole body only when state is marked unchanged and the composer allows
        // skipping; any other bit pattern under 0x5b forces a redraw.
        if ((changed1 and 0x5b == 0x12) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.runtime.ComposerKt.a_5
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.a_7
            val horizontalAlignment = xo.a.b_6
            composer.startReplaceableGroup(-483455358)

            val modifier = rhb
            val colModifier = modifier
            val colMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
                verticalArrangement, horizontalAlignment, composer
            )
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read here so they can be stored
            // on the new layout node below.
            val colDensity = composer.consume(androidx.compose.ui.platform.LocalDensity) as rx3
            val colLayoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as kl9
            val colViewConfiguration = composer.consume(androidx.compose.ui.platform.LocalViewConfiguration) as txj
            val colFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            val colModifiedNode = androidx.compose.ui.layout.materializerOf(colModifier)
            // The column can only emit into an applier of this type; anything else ends in an
            // exception.
            if (!(composer.applier is u50)) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(colFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            h4<androidx.compose.ui.node.ComposeUiNode>(composer).set(colMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            h4<androidx.compose.ui.node.ComposeUiNode>(composer).set(colDensity, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            h4<androidx.compose.ui.node.ComposeUiNode>(composer).set(colLayoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            h4<androidx.compose.ui.node.ComposeUiNode>(composer).set(colViewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            colModifiedNode.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)

            // The empty string is passed as the content description, so the image carries no
            // accessible label.
            Image(
                painterResource(state.getImageId(), composer),
                "",
                cm2.b(
                    modifier,
                    true
                ).fillMaxWidth(),
                null,
                g33.a.a_4,
                0.0f,
                null,
                composer,
                24632,
                104
            )
            val alignedModifier = modifier
            // 28 horizontally and 12 vertically.
            val padding12Modifier = alignedModifier.padding(horizontal = 28.dp, vertical = 12.dp)
            com.brinetia.ui.view.text.r0.e(
                com.brinetia.ui.text.a.a(state.getTitleId(), arrayOf<Any>(), composer),
                padding12Modifier,
                0L,
                kei.Center,
                0,
                composer,
                48,
                20
            )
            // Closes the groups opened for the column above; without it the composer's group stack
            // stays unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
        return sfj
    }

    companion object {
        @JvmField
        val INSTANCE = SignupItemLambda()
    }
}
