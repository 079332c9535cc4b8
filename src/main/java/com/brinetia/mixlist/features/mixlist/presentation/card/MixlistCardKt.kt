/*
 * Renders a mixlist card and its header in Compose. MixlistCard supplies an 8 dp rounded shape and
 * a Koin-resolved MixlistViewModel when they are left out, then places MixlistCardContent inside a
 * MixlistSection titled by title. MixlistCardHeader lays out one row on a clipped gradient: the
 * item's label with an inline icon, a spacer, an image whose model is remembered per item, and a
 * chevron vector kept in q82.a. Both functions open a restart group, skip when no argument reports
 * a change, and on exit register a restart lambda holding their arguments.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.runtime.Updater
import com.brinetia.brinetia.R
import com.brinetia.mixlist.MixlistKoin
import com.brinetia.mixlist.features.mixlist.presentation.text.MixlistTextKt
import com.brinetia.ui.extension.ModifierExtensionsKt
import com.brinetia.ui.text.TextResolverKt
import com.brinetia.ui.view.text.IconTextKt
import com.brinetia.ui.view.text.InlineIconContentKt
import unnamed.InlineIcon
import unnamed.MixlistNavigationItem
import unnamed.MixlistTitle
import unnamed.MixlistViewModel
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Reflection
import androidx.compose.runtime.invalidApplier
import kotlin.jvm.functions.Function0
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.q82
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.RowScopeInstance
import org.koin.viewmodel.toExtras
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.runtime.Applier
import org.koin.viewmodel.resolveViewModel
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import org.koin.viewmodel.defaultExtras
import androidx.compose.ui.graphics.AndroidPath

/**
 * default holds one bit per omitted argument in parameter order: 1 item, 2 title, 4 size, 8 shape,
 * 16 view model; only shape and view model get real default values, while the other three bits
 * only set their change slots without asking the composer.
 */
fun MixlistCard(
    item: MixlistNavigationItem,
    title: MixlistTitle?,
    size: Long,
    shape: Shape?,
    viewModel: MixlistViewModel?,
    composer: Composer,
    changed: Int,
    default: Int
) {
    // The key identifies this group; every group opened below must be closed before
    // endRestartGroup.
    val restartComposer = composer.startRestartGroup(-1469980872)
    // Change flags for each parameter
    var dirty = if ((default and 1) != 0) {
        // An omitted item skips composer.changed and gets 6; otherwise, if the caller left this
        // slot at 0, the composer is asked and 4 (changed) or 2 (same) is added.
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (restartComposer.changed(item)) 4 else 2) or changed
    } else {
        changed
    }
    // Later arguments use the same scheme, three bits higher each: title in 0x70, size in 0x380,
    // shape in 0x1c00, view model in 0xe000.
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.changed(title)) 32 else 16
    }
    if ((default and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.changed(size)) 256 else 128
    }
    var currentShape = shape
    if ((changed and 0x1c00) == 0) {
        // An omitted shape is reported as unchanged (1024) here because its default is only built
        // after the skip check.
        dirty = dirty or if ((default and 8) == 0 && restartComposer.changed(shape)) 2048 else 1024
    }
    var currentViewModel = viewModel
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if ((default and 0x10) == 0 && restartComposer.changed(viewModel)) 16384 else 8192
    }
    // 9362 is 2+16+128+1024+8192, the unchanged value of every slot, so one changed argument or
    // bit 0 of changed forces recomposition; a defaulted item (6) still passes the mask.
    if ((dirty and 0xb6db) == 9362 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        // With bit 0 of changed set and valid defaults, shape and view model are kept as passed in
        // rather than rebuilt; the restart lambda at the end passes the resolved ones back.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((default and 8) != 0) {
                // Clearing the slot leaves 0 there, so the dirty value handed to
                // MixlistCardContent carries no change state for a defaulted shape.
                dirty = dirty and 0x1c00.inv()
            }
            if ((default and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if ((default and 8) != 0) {
                currentShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(8f))
                dirty = dirty and 0x1c00.inv()
            }
            if ((default and 0x10) != 0) {
                // Resolves the default view model from the Koin scope
                val scope = MixlistKoin.scope()
                // These two replaceable groups surround the view-model lookup and are both closed
                // once resolveViewModel returns.
                restartComposer.startReplaceableGroup(-101221098)
                val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(restartComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val defaultExtras = defaultExtras(owner)
                restartComposer.startReplaceableGroup(-1072256281)
                var stateExtras: CreationExtras? = null
                // When the owner is a NavBackStackEntry with non-null arguments, those arguments
                // become the creation extras; in every other case defaultExtras(owner) is used.
                val entry = owner as? androidx.navigation.NavBackStackEntry
                if (entry != null) {
                    val arguments = entry.arguments
                    if (arguments != null) {
                        stateExtras = arguments.toExtras(owner)
                    }
                }
                val modelClass = Reflection.getOrCreateKotlinClass(MixlistViewModel::class.java)
                val viewModelStore = owner.viewModelStore
                // Koin looks up or creates the view model in the owner's viewModelStore, using the
                // chosen extras and the scope from MixlistKoin.
                val resolved = resolveViewModel(
                    modelClass,
                    viewModelStore,
                    null,
                    stateExtras ?: defaultExtras,
                    null,
                    scope,
                    null
                )
                restartComposer.endReplaceableGroup()
                restartComposer.endReplaceableGroup()
                currentViewModel = resolved as MixlistViewModel
                dirty = dirty and 0xe000.inv()
            }
        }
        restartComposer.endDefaults()
        // The flags shift title's slot (bits 4 to 6) down to bits 1 to 3, MixlistSection's first
        // slot: a changed title, 32, becomes 4 there; the other bits are constant.
        MixlistTextKt.MixlistSection(
            title,
            Modifier.padding(top = 4f, bottom = 8f),
            null,
            null,
            composableLambda(restartComposer, 770228101, true, MixlistCardContent(currentShape, currentViewModel, item, size, dirty)),
            restartComposer,
            ((dirty shr 3) and 0xe) or 0x6030,
            12
        )
    }
    // endRestartGroup returns a scope only when this group can be recomposed alone; the restart
    // lambda then holds the original changed and default but the already resolved shape and view
    // model.
    val scopeUpdate = restartComposer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(MixlistCardRestart(item, title, size, currentShape, currentViewModel, changed, default))
    }
}

/**
 * size is a packed DpSize used for both the background and the image, and shape clips the whole
 * row, including the image and chevron.
 */
fun MixlistCardHeader(
    item: MixlistNavigationItem,
    size: Long,
    shape: Shape?,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1761263625)
    var dirty = if ((changed and 0xe) == 0) {
        (if (restartComposer.changed(item)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.changed(size)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.changed(shape)) 256 else 128
    }
    // 146 is 2+16+128, the unchanged value for item, size and shape, so any changed argument
    // recomposes the row.
    if ((dirty and 0x2db) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val modifierCompanion = Modifier
        // The chain is size, then clip to shape, then gradientBackground, so what the gradient
        // adds comes after the clip; its colours are item.startColor and item.endColor, with 270f
        // as the last argument.
        val background = ModifierExtensionsKt.gradientBackground(
            // size is a packed DpSize: width in the high 32 bits, height in the low 32 bits.
            modifierCompanion.size(DpSize(Dp(Float.fromBits((size shr 32).toInt())), Dp(Float.fromBits(size.toInt())))).clip(shape),
            listOf<Color>(item.startColor, item.endColor),
            270.0f
        )
        // 24 is reused as start padding, spacer width and chevron size, so changing it moves all
        // three.
        val spacing = 24f
        val rowModifier = background.padding(start = spacing, end = 12f)
        val verticalAlignment = Alignment.a.b_4
        // The groups and the layout node opened from here are closed in reverse order after the
        // chevron Icon.
        restartComposer.startReplaceableGroup(693286680)
        val measurePolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a, verticalAlignment, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val density = restartComposer.consume(androidx.compose.ui.platform.LocalDensity) as Density
        val layoutDirection = restartComposer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection
        val viewConfiguration = restartComposer.consume(androidx.compose.ui.platform.LocalViewConfiguration) as ViewConfiguration
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        val content = androidx.compose.ui.layout.materializerOf(rowModifier)
        // Row layout needs an Applier; any other applier ends composition with an exception.
        if (restartComposer.applier !is Applier) {
            invalidApplier()
            throw NullPointerException()
        }
        restartComposer.startReusableNode()
        // On first composition a node is created with ComposeUiNode.Constructor; on later passes
        // the existing node is reused and only its measure policy and locals are updated.
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        restartComposer.disableReusing()
        Updater.b(restartComposer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater.b(restartComposer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
        Updater.b(restartComposer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
        Updater.b(restartComposer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration)
        restartComposer.enableReusing()
        (content as kotlin.jvm.functions.Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Int, Unit>).invoke(SkippableUpdater(restartComposer), restartComposer, 0)
        restartComposer.startReplaceableGroup(2058660585)
        restartComposer.startReplaceableGroup(-678309503)
        val rowScope = RowScopeInstance
        val text = TextResolverKt.resolveText(
            TextResolverKt.textResource(item.label),
            arrayOf<Any>(),
            restartComposer
        )
        val tint = Color.f
        // weight(1f, true) gives the text all width left after the spacer, image and chevron,
        // pushing those to the row's end; tint is shared with the chevron, and the inline icon
        // uses R.drawable.mixlist_icon_unit with an empty description.
        IconTextKt.IconText(
            text,
            with(rowScope) { modifierCompanion.weight(1.0f, true) },
            tint,
            null,
            0L,
            0,
            0,
            InlineIconContentKt.rememberInlineIconContent(
                InlineIcon(painterResource(R.drawable.mixlist_icon_unit, restartComposer), ""),
                restartComposer
            ),
            null,
            restartComposer,
            16777600,
            376
        )
        Spacer(modifierCompanion.width(spacing), restartComposer, 6)
        val imageOptions = com.skydoves.landscapist.k(ContentScale.a.a_4, 59)
        val imageModifier = modifierCompanion.padding(end = 4f).size(DpSize.a(size))
        // The image model is rebuilt only when changed(item) is true or nothing is stored yet
        // (Composer.Empty), so recompositions with the same item keep it.
        restartComposer.startReplaceableGroup(1157296644)
        val itemChanged = restartComposer.changed(item)
        var imageModel = restartComposer.rememberedValue()
        if (itemChanged || imageModel == Composer.Empty) {
            imageModel = MixlistCardImageModel(item)
            restartComposer.updateRememberedValue(imageModel)
        }
        restartComposer.endReplaceableGroup()
        com.skydoves.landscapist.coil.a.a(
            imageModel as Function0,
            imageModifier,
            null,
            null,
            null,
            imageOptions,
            null,
            0,
            null,
            null,
            null,
            restartComposer,
            0,
            0,
            2012
        )
        // Builds the chevron icon once and caches it
        var chevron = q82.a
        if (chevron == null) {
            // The path coordinates are fixed and filled with a black SolidColor; the Icon call
            // below draws it with the shared tint.
            val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Rounded.ChevronRight")
            val fill = SolidColor(Color.Black)
            val path = AndroidPath()
            path.f(9.29f, 6.71f)
            path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            path.d(13.17f, 12.0f)
            path.e(-3.88f, 3.88f)
            path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            path.e(4.59f, -4.59f)
            path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            path.d(10.7f, 6.7f)
            path.c(-0.38f, -0.38f, -1.02f, -0.38f, -1.41f, 0.01f)
            path.b()
            androidx.compose.ui.graphics.vector.ImageVector.Builder.c(builder, path.a, fill)
            chevron = builder.build()
            q82.a = chevron
        }
        Icon(chevron, null, modifierCompanion.size(spacing), tint, restartComposer, 3504, 0)
        // Closes the two content groups, the node, then the row's two outer groups, in reverse of
        // how they were opened.
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
    }
    // The header's restart lambda reuses item, size, shape and the original changed value.
    val scopeUpdate = restartComposer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope(MixlistCardHeaderRestart(item, size, shape, changed))
    }
}
