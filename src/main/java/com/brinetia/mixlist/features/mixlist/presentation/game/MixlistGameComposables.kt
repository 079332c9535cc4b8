/*
 * Renders a Mixlist game card in Jetpack Compose by driving the Composer directly, with explicit
 * groups, change bitmasks and restart scopes. GameCard resolves a MixlistGameViewModel from Koin
 * when none is supplied. It then shows GameInfoRow for a game with info, or ErrorIcon when info is
 * null. GameInfoRow lays out a row: an optional lightning image, a label, an optional
 * StrikethroughUnit of the original units, and a UnitIcons strip; StrikethroughUnit itself draws a
 * UnitIcons with strikethrough drawables beneath a measured line. LottieIcon stands apart: a
 * static image with a Lottie animation stacked on it while playing. Each method ends by
 * registering a restart scope that replays it with the caller's changed and default masks.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game

import androidx.compose.foundation.background
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import com.brinetia.brinetia.R
import com.brinetia.mixlist.MixlistKoin
import com.brinetia.ui.extension.ModifierExtensions
import com.brinetia.ui.text.TextResources
import com.brinetia.ui.time.TimeTicker
import com.brinetia.ui.view.text.TextComposables
import unnamed.BoostStatus
import unnamed.GameBoost
import unnamed.GameInfo
import unnamed.MixlistGame
import unnamed.MixlistGameViewModel
import unnamed.UnitCount
import unnamed.UnitIconsConfig
import kotlin.jvm.functions.Function2
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.runtime.MutableState
import unnamed.gma
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.onSizeChanged
import unnamed.iic
import kotlin.jvm.internal.Reflection
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.res.painterResource
import kotlin.jvm.functions.Function1
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import unnamed.r95
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import org.koin.viewmodel.toExtras
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Applier
import org.koin.viewmodel.resolveViewModel
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import org.koin.viewmodel.defaultExtras
import androidx.compose.ui.graphics.AndroidPath

object MixlistGameComposables {
    /**
     * Each parameter owns a three-bit slot in changed, starting at bit 1: 2 means unchanged, 4
     * changed and 6 static, and 0 leaves the comparison to this method. The default mask has one
     * bit per parameter that should take its default. Bit 4 selects Modifier, 8 Color.f, 0x10
     * false and 0x20 a Koin-resolved view model, so default 0x38 keeps only the caller's modifier.
     * GameCard has no skip check, so its body runs every time its group recomposes.
     */
    @JvmStatic
    fun GameCard(
        game: MixlistGame,
        boost: GameBoost?,
        modifier: Modifier?,
        color: Long,
        isBoosted: Boolean,
        viewModel: MixlistGameViewModel?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val groupComposer = composer.startRestartGroup(69983605)
        val actualModifier: Modifier? = if ((default and 4) != 0) Modifier else modifier
        var actualColor = color
        if ((default and 8) != 0) {
            actualColor = Color.f
        }
        var actualIsBoosted = isBoosted
        if ((default and 0x10) != 0) {
            actualIsBoosted = false
        }
        val changedFlags: Int
        val actualViewModel: MixlistGameViewModel?
        if ((default and 0x20) != 0) {
            // Resolves the view model from the Koin scope, using navigation arguments when available.
            val koinScope = MixlistKoin.scope()
            groupComposer.startReplaceableGroup(-101221098)
            val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(groupComposer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val defaultExtras = defaultExtras(owner)
            groupComposer.startReplaceableGroup(-1072256281)
            var navigationExtras: CreationExtras? = null
            // When the owner is an androidx.navigation.NavBackStackEntry with non-null arguments, those arguments become
            // the extras. Otherwise the owner's default extras are used.
            val backStackEntry = owner as? androidx.navigation.NavBackStackEntry
            if (backStackEntry != null) {
                val arguments: Bundle? = backStackEntry.arguments
                if (arguments != null) {
                    navigationExtras = arguments.toExtras(owner)
                }
            }
            // The class, the owner's store and the extras are the only inputs besides the Koin
            // scope, since key, qualifier and parameters are all null; the instance therefore
            // lives in that owner's ViewModelStore.
            val viewModelClass = Reflection.getOrCreateKotlinClass(MixlistGameViewModel::class.java)
            val viewModelStore = owner.viewModelStore
            val resolved = resolveViewModel(
                viewModelClass,
                viewModelStore,
                null,
                navigationExtras ?: defaultExtras,
                null,
                koinScope,
                null,
            )
            // Both replaceable groups close in reverse order of opening, before the cast; an early
            // exit between them would leave the slot table unbalanced.
            groupComposer.endReplaceableGroup()
            groupComposer.endReplaceableGroup()
            actualViewModel = resolved as MixlistGameViewModel
            // The view-model slot, bits 16 to 18, is reset to 0 (uncertain) because the caller's
            // flag described the argument it passed, not the resolved instance.
            changedFlags = changed and 0x70000.inv()
        } else {
            actualViewModel = viewModel
            changedFlags = changed
        }
        ComposerKt.a_5
        val info = game.info
        if (info != null) {
            // The two branches use different group keys, so a game that gains or loses its info
            // drops the other branch's remembered state instead of reusing it.
            groupComposer.startReplaceableGroup(1583775485)
            // GameCard orders its slots game, boost, modifier, colour, boost flag, view model, and
            // GameInfoRow orders them info, boost, colour, boost flag, view model, modifier.
            // Shifting right by 3 moves colour from 0x1c00 to 0x380, the boost flag from 0xe000 to
            // 0x1c00 and the view model from 0x70000 to 0xe000. The modifier shifts left by 9 from
            // 0x380 to 0x70000, boost keeps 0x70, and info's slot stays 0, so info is always
            // compared.
            val shifted = changedFlags shr 3
            GameInfoRow(
                info,
                boost,
                actualColor,
                actualIsBoosted,
                actualViewModel!!,
                actualModifier,
                groupComposer,
                (changedFlags and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                    (shifted and 0xe000) or ((changedFlags shl 9) and 0x70000),
                0,
            )
            groupComposer.endReplaceableGroup()
        } else {
            groupComposer.startReplaceableGroup(1583775753)
            // Shifting right by 6 moves the modifier slot from 0x380 to 0xe, the first slot of
            // ErrorIcon.
            ErrorIcon(actualModifier, groupComposer, (changedFlags shr 6) and 0xe, 0)
            groupComposer.endReplaceableGroup()
        }
        // The scope stores the resolved values together with the original default mask, so on
        // restart every defaulted argument is resolved again; in particular the view model is
        // looked up in Koin again rather than taken from the stored value.
        val scope = groupComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(GameCardRestartScope(
                game,
                boost,
                actualModifier,
                actualColor,
                actualIsBoosted,
                actualViewModel,
                changed,
                default,
            ))
        }
    }

    /**
     * Draws the filled error icon at size 24 using the theme colour from MaterialTheme.a(...).c().
     */
    @JvmStatic
    fun ErrorIcon(
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Only the modifier is tracked. A defaulted modifier is marked static (6); otherwise, when
        // the caller left the slot at 0, groupComposer.changed decides between 4 and 2. Masking
        // with 0xb keeps the force bit and the slot's outer bits, so 2 and 6 both give 2 and allow
        // a skip, while 4 gives 0 and runs the body.
        val groupComposer = composer.startRestartGroup(-1276850750)
        val modifierDefaulted = default and 1
        val changedFlags: Int
        var actualModifier = modifier
        if (modifierDefaulted != 0) {
            changedFlags = changed or 6
        } else if ((changed and 0xe) == 0) {
            changedFlags = (if (groupComposer.changed(modifier)) 4 else 2) or changed
        } else {
            changedFlags = changed
        }
        if ((changedFlags and 0xb) == 2 && groupComposer.skipping) {
            groupComposer.skipToGroupEnd()
        } else {
            if (modifierDefaulted != 0) {
                actualModifier = Modifier
            }
            ComposerKt.a_5
            // Builds the filled error vector once and caches it.
            var errorIcon = r95.a
            if (errorIcon == null) {
                val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Error")
                androidx.compose.ui.graphics.vector.DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = AndroidPath()
                path.f(12.0f, 2.0f)
                // The curve segments end at (2, 12), (12, 22), (22, 12) and (12, 2), each 10 units
                // from (12, 12). The relative reflective curves mirror the previous control point.
                path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                path.b()
                path.f(13.0f, 17.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(2.0f)
                path.b()
                path.f(13.0f, 13.0f)
                path.horizontalLineToRelative(-2.0f)
                path.d(11.0f, 7.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(6.0f)
                path.b()
                androidx.compose.ui.graphics.vector.ImageVector.Builder.c(builder, path.a, fill)
                errorIcon = builder.build()
                r95.a = errorIcon
            }
            // The tint is read from the theme on every pass, so a theme change recolours the
            // shared vector without rebuilding it.
            val tint = MaterialTheme.a(groupComposer).c()
            // The value 48 marks Icon's second slot, the null content description, as static (6
            // shifted left by 3).
            Icon(errorIcon, null, actualModifier.size(24f), tint, groupComposer, 48, 0)
        }
        val scope = groupComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ErrorIconRestartScope(actualModifier, changed, default))
        }
    }

    /**
     * Six slots are compared. The skip needs every slot to read 2 after masking with 0x5b6db;
     * 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, one 2 per slot. A set default bit marks its
     * slot static, but only the modifier is actually replaced by a default. The clock is read only
     * when this body runs, so whether a boost counts as active is fixed until the next
     * recomposition of this group.
     */
    @JvmStatic
    fun GameInfoRow(
        info: GameInfo,
        boost: GameBoost?,
        color: Long,
        isBoosted: Boolean,
        viewModel: MixlistGameViewModel,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val groupComposer = composer.startRestartGroup(-2069645828)
        var changedFlags: Int
        if ((default and 1) != 0) {
            changedFlags = changed or 6
        } else if ((changed and 0xe) == 0) {
            changedFlags = (if (groupComposer.changed(info)) 4 else 2) or changed
        } else {
            changedFlags = changed
        }
        if ((default and 2) != 0) {
            changedFlags = changedFlags or 0x30
        } else if ((changed and 0x70) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(boost)) 32 else 16)
        }
        if ((default and 4) != 0) {
            changedFlags = changedFlags or 0x180
        } else if ((changed and 0x380) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(color)) 256 else 128)
        }
        if ((default and 8) != 0) {
            changedFlags = changedFlags or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(isBoosted)) 2048 else 1024)
        }
        if ((default and 0x10) != 0) {
            changedFlags = changedFlags or 0x6000
        } else if ((0xe000 and changed) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(viewModel)) 16384 else 8192)
        }
        val modifierDefaulted = default and 0x20
        var actualModifier = modifier
        if (modifierDefaulted != 0) {
            changedFlags = changedFlags or 0x30000
        } else if ((0x70000 and changed) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(modifier)) 131072 else 65536)
        }
        if ((0x5b6db and changedFlags) == 74898 && groupComposer.skipping) {
            groupComposer.skipToGroupEnd()
        } else {
            if (modifierDefaulted != 0) {
                actualModifier = Modifier
            }
            ComposerKt.a_5
            // A null boost is inactive, and so is one whose expiresAt is not strictly later than
            // now: with expiresAt 1000, now 999 is active and now 1000 is not.
            val isBoostActive = boost != null && boost.expiresAt > viewModel.clock.now().timeInMillis
            val originalUnits = info.originalUnits
            groupComposer.startReplaceableGroup(1618982084)
            // The keys are exactly the three inputs the remembered expression reads, so the cached
            // flag cannot go stale while those inputs stay the same.
            val keysChanged = groupComposer.changed(originalUnits) or groupComposer.changed(isBoostActive) or
                groupComposer.changed(isBoosted)
            var rememberedShowStrikethrough: Any? = groupComposer.rememberedValue()
            if (keysChanged || rememberedShowStrikethrough === Composer.Empty) {
                rememberedShowStrikethrough = info.originalUnits != null && isBoostActive && isBoosted
                groupComposer.updateRememberedValue(rememberedShowStrikethrough)
            }
            groupComposer.endReplaceableGroup()
            val showStrikethrough = rememberedShowStrikethrough as Boolean
            val verticalAlignment = Alignment.a.b_4
            // The modifier slot, 0x70000 shifted right by 15, lands in 0xe as the row's first
            // slot, and 0x180 marks the row's third slot static.
            val rowChanged = ((changedFlags shr 15) and 0xe) or 0x180
            groupComposer.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a, verticalAlignment, groupComposer)
            groupComposer.startReplaceableGroup(-1323940314)
            val density = groupComposer.consume(LocalDensity) as Density
            val layoutDirection = groupComposer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = groupComposer.consume(LocalViewConfiguration) as ViewConfiguration
            val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val skippableUpdate = androidx.compose.ui.layout.materializerOf(actualModifier)
            // (rowChanged shl 3) and 0x70 is at most 0x70, and shifting that left by 9 gives at
            // most 0xe000, which shares no bits with 0x1c00. So contentChanged is always 6, the
            // value passed to skippableUpdate is 0, and neither skip check below ever passes; the
            // row content runs whenever this body runs.
            val contentChanged = ((((rowChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
            // The node can only be emitted into an Applier. Any other applier throws.
            if (groupComposer.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            groupComposer.startReusableNode()
            if (groupComposer.inserting) {
                groupComposer.createNode(nodeConstructor)
            } else {
                groupComposer.useNode()
            }
            groupComposer.d_4 = false
            // The measure policy, density and layout direction are written to the node on every
            // pass. Updater.b only applies a value that differs.
            Updater.b(groupComposer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater.b(groupComposer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            Updater.b(groupComposer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            skippableUpdate.invoke(
                unnamed.a0.h(groupComposer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, groupComposer),
                groupComposer,
                (contentChanged shr 3) and 0x70,
            )
            groupComposer.startReplaceableGroup(2058660585)
            groupComposer.startReplaceableGroup(-678309503)
            if ((((contentChanged shr 9) and 0xe) and 0xb) == 2 && groupComposer.skipping) {
                groupComposer.skipToGroupEnd()
            } else if (((((rowChanged shr 6) and 0x70) or 6) and 0x51) == 16 && groupComposer.skipping) {
                groupComposer.skipToGroupEnd()
            } else {
                groupComposer.startReplaceableGroup(-2119334419)
                // The lightning image depends only on the boost being active, not on isBoosted.
                if (isBoostActive) {
                    Image(
                        painterResource(R.drawable.mixlist_icon_lightning, groupComposer),
                        null,
                        ModifierExtensions.toModifier(MaterialTheme.c(groupComposer).j).padding(end = 2f),
                        null,
                        null,
                        0f,
                        null,
                        groupComposer,
                        56,
                        120,
                    )
                }
                groupComposer.endReplaceableGroup()
                // The label is chosen by isBoosted, while its colour is chosen by whether the
                // boost is active. An isBoosted card whose boost has expired therefore shows the
                // boosted label in the plain color.
                val label = TextResources.annotatedStringResource(
                    if (isBoosted) info.boostedLabel else info.label,
                    arrayOf<Any>(),
                    groupComposer,
                )
                val textColor = if (isBoostActive) MixlistGameColors.boostedText else color
                val companion = Modifier
                TextComposables.text(
                    label,
                    companion.padding(end = 6f),
                    textColor,
                    null,
                    0L,
                    0,
                    0,
                    null,
                    null,
                    groupComposer,
                    48,
                    504,
                )
                groupComposer.startReplaceableGroup(-2119333727)
                // showStrikethrough can only be true when originalUnits was non-null, which is
                // what the !! below relies on.
                if (showStrikethrough) {
                    StrikethroughUnit(
                        info.originalUnits!!,
                        companion.padding(end = 4f),
                        groupComposer,
                        48,
                        0,
                    )
                }
                groupComposer.endReplaceableGroup()
                // An active boost gives FULL even when info.hasThreshold is true; THRESHOLD
                // applies only without an active boost. The trailing 0 and 116 (4 + 16 + 32 + 64)
                // tell UnitIcons to use its default modifier and its three default drawables, so
                // the null and zero arguments here are never used. The highlighter wraps the view
                // model.
                UnitIcons(
                    info.units,
                    UnitIconsConfig(
                        if (isBoostActive) {
                            BoostStatus.FULL
                        } else if (info.hasThreshold) {
                            BoostStatus.THRESHOLD
                        } else {
                            BoostStatus.NONE
                        },
                        info.thresholdCount,
                    ),
                    null,
                    ViewModelUnitHighlighter(viewModel),
                    0,
                    0,
                    0,
                    groupComposer,
                    0,
                    116,
                )
            }
            unnamed.a0.y(groupComposer, false, false, true, false)
            groupComposer.endReplaceableGroup()
        }
        val scope = groupComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(GameInfoRowRestartScope(
                info,
                boost,
                color,
                isBoosted,
                viewModel,
                actualModifier,
                changed,
                default,
            ))
        }
    }

    /**
     * Draws filled, half and empty unit icons inside BoxWithConstraints, passing counts, drawables
     * and the highlighted set to UnitIconsContent. Seven slots must each read 2 after masking with
     * 0x2db6db (599186) for a skip. The three drawable slots are set in one step each: a defaulted
     * drawable counts as unchanged (2), and otherwise its value is compared.
     */
    @JvmStatic
    fun UnitIcons(
        units: UnitCount,
        config: UnitIconsConfig,
        modifier: Modifier?,
        onClick: Function2?,
        iconRes: Int,
        halfIconRes: Int,
        emptyIconRes: Int,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val groupComposer = composer.startRestartGroup(1475034976)
        var changedFlags: Int
        if ((default and 1) != 0) {
            changedFlags = changed or 6
        } else if ((changed and 0xe) == 0) {
            changedFlags = (if (groupComposer.changed(units)) 4 else 2) or changed
        } else {
            changedFlags = changed
        }
        if ((default and 2) != 0) {
            changedFlags = changedFlags or 0x30
        } else if ((changed and 0x70) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(config)) 32 else 16)
        }
        val modifierDefaulted = default and 4
        var actualModifier = modifier
        if (modifierDefaulted != 0) {
            changedFlags = changedFlags or 0x180
        } else if ((changed and 0x380) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(modifier)) 256 else 128)
        }
        val onClickDefaulted = default and 8
        var actualOnClick = onClick
        if (onClickDefaulted != 0) {
            changedFlags = changedFlags or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(onClick)) 2048 else 1024)
        }
        var actualIconRes = iconRes
        var actualHalfIconRes = halfIconRes
        var actualEmptyIconRes = emptyIconRes
        if ((0xe000 and changed) == 0) {
            val flag = if ((default and 0x10) == 0 && groupComposer.changed(iconRes)) 16384 else 8192
            changedFlags = changedFlags or flag
        }
        if ((0x70000 and changed) == 0) {
            val flag = if ((default and 0x20) == 0 && groupComposer.changed(halfIconRes)) 131072 else 65536
            changedFlags = changedFlags or flag
        }
        if ((0x380000 and changed) == 0) {
            val flag = if ((default and 0x40) == 0 && groupComposer.changed(emptyIconRes)) 1048576 else 524288
            changedFlags = changedFlags or flag
        }
        if ((0x2db6db and changedFlags) == 599186 && groupComposer.skipping) {
            groupComposer.skipToGroupEnd()
        } else {
            // Defaults are resolved inside a defaults group. When bit 0 of changed is set and the
            // Composer reports the defaults as valid, that group is skipped and the incoming
            // values are kept, but the slots of defaulted drawables are still cleared to 0.
            groupComposer.startDefaults()
            if ((changed and 1) != 0 && !groupComposer.defaultsInvalid) {
                groupComposer.skipToGroupEnd()
                if ((default and 0x10) != 0) {
                    changedFlags = changedFlags and 0xe000.inv()
                }
                if ((default and 0x20) != 0) {
                    changedFlags = changedFlags and 0x70000.inv()
                }
                if ((default and 0x40) != 0) {
                    changedFlags = changedFlags and 0x380000.inv()
                }
            } else {
                // On a normal pass each defaulted value is replaced. The onClick slot falls back
                // to DefaultUnitHighlighter, and each defaulted drawable takes its resource with
                // its slot cleared, so it is treated as uncertain from here on.
                if (modifierDefaulted != 0) {
                    actualModifier = Modifier
                }
                if (onClickDefaulted != 0) {
                    actualOnClick = DefaultUnitHighlighter
                }
                if ((default and 0x10) != 0) {
                    actualIconRes = R.drawable.mixlist_icon_unit
                    changedFlags = changedFlags and 0xe000.inv()
                }
                if ((default and 0x20) != 0) {
                    changedFlags = changedFlags and 0x70000.inv()
                    actualHalfIconRes = R.drawable.mixlist_icon_unit_half
                }
                if ((default and 0x40) != 0) {
                    changedFlags = changedFlags and 0x380000.inv()
                    actualEmptyIconRes = R.drawable.mixlist_icon_unit_empty
                }
            }
            groupComposer.endDefaults()
            ComposerKt.a_5
            // Number of filled icons: full units plus one for a half unit.
            groupComposer.startReplaceableGroup(1157296644)
            val unitsChanged = groupComposer.changed(units)
            var rememberedFilled: Any? = groupComposer.rememberedValue()
            if (unitsChanged || rememberedFilled === Composer.Empty) {
                // For fullUnits 2 with a half unit, filledCount is 3; with emptyUnits 2 the total
                // below is 5, and the last filled index is 2. With no full or half units, the last
                // filled index is -1.
                rememberedFilled = units.fullUnits + (if (units.hasHalfUnit) 1 else 0)
                groupComposer.updateRememberedValue(rememberedFilled)
            }
            groupComposer.endReplaceableGroup()
            val filledCount = (rememberedFilled as Number).toInt()
            val filledCountKey: Int? = filledCount
            groupComposer.startReplaceableGroup(511388516)
            val unitsKeyChanged = groupComposer.changed(units)
            val totalKeysChanged = groupComposer.changed(filledCountKey) or unitsKeyChanged
            var rememberedTotal: Any? = groupComposer.rememberedValue()
            if (totalKeysChanged || rememberedTotal === Composer.Empty) {
                // This is keyed on both units and filledCount, although filledCount is itself
                // derived from units.
                rememberedTotal = units.emptyUnits + filledCount
                groupComposer.updateRememberedValue(rememberedTotal)
            }
            groupComposer.endReplaceableGroup()
            val totalCount = (rememberedTotal as Number).toInt()
            val lastIndexKey: Int? = filledCount
            groupComposer.startReplaceableGroup(1157296644)
            val lastIndexKeyChanged = groupComposer.changed(lastIndexKey)
            var rememberedLastIndex: Any? = groupComposer.rememberedValue()
            if (lastIndexKeyChanged || rememberedLastIndex === Composer.Empty) {
                // This value is keyed only on filledCount, so a change of units that leaves the
                // filled count the same keeps the remembered index.
                rememberedLastIndex = filledCount - 1
                groupComposer.updateRememberedValue(rememberedLastIndex)
            }
            groupComposer.endReplaceableGroup()
            val lastFilledIndex = (rememberedLastIndex as Number).toInt()
            groupComposer.startReplaceableGroup(1532295073)
            // TimeTicker.tick is composed only for FULL status; under other statuses this group is
            // empty.
            if (config.status.isFull()) {
                TimeTicker.tick(iic.d(3), 0L, groupComposer, 6)
            }
            groupComposer.endReplaceableGroup()
            // The function received as onClick is called with config.count and filledCount, and
            // its result is cast to the highlighted set. A null function without default bit 8
            // throws at the !!, and a result that is not a Set throws ClassCastException.
            val highlightedUnits = actualOnClick!!.invoke(config.count, filledCount) as Set<*>
            androidx.compose.foundation.layout.BoxWithConstraints(
                actualModifier,
                null,
                false,
                composableLambda(
                    groupComposer,
                    -1955415094, true,
                    UnitIconsContent(
                        totalCount,
                        units,
                        actualHalfIconRes,
                        config,
                        highlightedUnits,
                        lastFilledIndex,
                        changedFlags,
                        actualIconRes,
                        actualEmptyIconRes,
                    ),
                ),
                groupComposer,
                ((changedFlags shr 6) and 0xe) or 0xc00,
                6,
            )
        }
        val scope = groupComposer.endRestartGroup()
        if (scope != null) {
            // The stored drawables and onClick are the resolved ones, but the default mask is
            // unchanged, so a restart resolves the same defaults again.
            scope.updateScope(UnitIconsRestartScope(
                units,
                config,
                actualModifier,
                actualOnClick,
                actualIconRes,
                actualHalfIconRes,
                actualEmptyIconRes,
                changed,
                default,
            ))
        }
    }

    /**
     * Wraps a UnitIcons strip, drawn with strikethrough drawables and NONE status, in a box, and
     * adds a 1 dp line whose width is read from a remembered MutableState. That state starts at
     * IntSize(0L), and onSizeChanged on the box's own modifier passes sizes to a
     * SizeChangedHandler that holds the state. Until a size reaches the state, the shift gives 0
     * and the line is 0 dp wide. Two slots must read 2 after masking with 0x5b (18) for a skip.
     */
    @JvmStatic
    fun StrikethroughUnit(
        units: UnitCount,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val groupComposer = composer.startRestartGroup(1630745524)
        var changedFlags: Int
        if ((default and 1) != 0) {
            changedFlags = changed or 6
        } else if ((changed and 0xe) == 0) {
            changedFlags = (if (groupComposer.changed(units)) 4 else 2) or changed
        } else {
            changedFlags = changed
        }
        val modifierDefaulted = default and 2
        var actualModifier = modifier
        if (modifierDefaulted != 0) {
            changedFlags = changedFlags or 0x30
        } else if ((changed and 0x70) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(modifier)) 32 else 16)
        }
        if ((changedFlags and 0x5b) == 18 && groupComposer.skipping) {
            groupComposer.skipToGroupEnd()
        } else {
            if (modifierDefaulted != 0) {
                actualModifier = Modifier
            }
            ComposerKt.a_5
            groupComposer.startReplaceableGroup(-492369756)
            var rememberedSize: Any? = groupComposer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedSize === empty) {
                rememberedSize = mutableStateOf(IntSize(0L))
                groupComposer.updateRememberedValue(rememberedSize)
            }
            groupComposer.endReplaceableGroup()
            val sizeState = rememberedSize as MutableState<*>
            groupComposer.startReplaceableGroup(1157296644)
            // The handler is keyed on the state object, so it is created once alongside the state
            // and replaced only if the state is.
            val sizeStateChanged = groupComposer.changed(sizeState)
            var rememberedSizeHandler: Any? = groupComposer.rememberedValue()
            if (sizeStateChanged || rememberedSizeHandler === empty) {
                rememberedSizeHandler = SizeChangedHandler(sizeState)
                groupComposer.updateRememberedValue(rememberedSizeHandler)
            }
            groupComposer.endReplaceableGroup()
            // The !! throws if modifier is null without default bit 2; a defaulted modifier has
            // already become Modifier here.
            val measuredModifier = actualModifier!!.onSizeChanged(rememberedSizeHandler as (IntSize) -> Unit)
            val measurePolicy = unnamed.a0.f(groupComposer, 733328855, Alignment.a.e, false, groupComposer, -1323940314)
            val localDensity = LocalDensity
            val density = groupComposer.consume(localDensity) as Density
            val layoutDirection = groupComposer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = groupComposer.consume(LocalViewConfiguration) as ViewConfiguration
            val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val skippableUpdate = androidx.compose.ui.layout.materializerOf(measuredModifier)
            if (groupComposer.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            groupComposer.startReusableNode()
            if (groupComposer.inserting) {
                groupComposer.createNode(nodeConstructor)
            } else {
                groupComposer.useNode()
            }
            groupComposer.d_4 = false
            Updater.b(groupComposer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater.b(groupComposer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            Updater.b(groupComposer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            skippableUpdate.invoke(
                unnamed.a0.h(groupComposer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, groupComposer),
                groupComposer,
                0,
            )
            groupComposer.startReplaceableGroup(2058660585)
            groupComposer.startReplaceableGroup(-2137368960)
            // NONE status means this inner strip never composes TimeTicker.tick.
            val config = UnitIconsConfig(BoostStatus.NONE)
            val companion = Modifier
            // Units keep their caller slot, the modifier slot is marked static (0x180), and
            // default 8 lets onClick fall back to DefaultUnitHighlighter. The three strikethrough
            // drawables are passed with their default bits clear, so they are used as given.
            UnitIcons(
                units,
                config,
                companion.padding(horizontal = 1.5f),
                null,
                R.drawable.mixlist_icon_unit_strikethrough,
                R.drawable.mixlist_icon_unit_strikethrough_half,
                R.drawable.mixlist_icon_unit_strikethrough_empty,
                groupComposer,
                (changedFlags and 0xe) or 0x180,
                8,
            )
            // Line drawn over the icons, as wide as the measured icon row.
            androidx.compose.foundation.layout.Box(
                companion.height(1f).width(with(groupComposer.consume(localDensity) as Density) { ((sizeState.value as IntSize).a shr 32).toInt().toDp() }).clip(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(4f)))
                    .background(MixlistGameColors.strikethrough),
                groupComposer,
                0,
            )
            // The content groups and the layout node close here, in reverse order of opening.
            groupComposer.endReplaceableGroup()
            groupComposer.endReplaceableGroup()
            groupComposer.endNode()
            groupComposer.endReplaceableGroup()
            groupComposer.endReplaceableGroup()
        }
        val scope = groupComposer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(StrikethroughUnitRestartScope(units, actualModifier, changed, default))
        }
    }

    /**
     * Four slots must each read 2 after masking with 0x16db (1170) for a skip. The scale value is
     * used directly as the size of both the static image and the animation, so both layers occupy
     * the same square. A defaulted animationRes becomes null and a defaulted isPlaying becomes
     * false, and either one leaves only the static image.
     */
    @JvmStatic
    fun LottieIcon(
        scale: Float,
        iconRes: Int,
        animationRes: Int?,
        isPlaying: Boolean,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val groupComposer = composer.startRestartGroup(1445069247)
        var changedFlags: Int
        if ((default and 1) != 0) {
            changedFlags = changed or 6
        } else if ((changed and 0xe) == 0) {
            changedFlags = (if (groupComposer.changed(scale)) 4 else 2) or changed
        } else {
            changedFlags = changed
        }
        if ((default and 2) != 0) {
            changedFlags = changedFlags or 0x30
        } else if ((changed and 0x70) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(iconRes)) 32 else 16)
        }
        val animationDefaulted = default and 4
        var actualAnimationRes = animationRes
        if (animationDefaulted != 0) {
            changedFlags = changedFlags or 0x180
        } else if ((changed and 0x380) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(animationRes)) 256 else 128)
        }
        val isPlayingDefaulted = default and 8
        var actualIsPlaying = isPlaying
        if (isPlayingDefaulted != 0) {
            changedFlags = changedFlags or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            changedFlags = changedFlags or (if (groupComposer.changed(isPlaying)) 2048 else 1024)
        }
        if ((changedFlags and 0x16db) == 1170 && groupComposer.skipping) {
            groupComposer.skipToGroupEnd()
        } else {
            if (animationDefaulted != 0) {
                actualAnimationRes = null
            }
            if (isPlayingDefaulted != 0) {
                actualIsPlaying = false
            }
            ComposerKt.a_5
            groupComposer.startReplaceableGroup(733328855)
            val companion = Modifier
            val measurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(Alignment.a.a, false, groupComposer)
            groupComposer.startReplaceableGroup(-1323940314)
            val density = groupComposer.consume(LocalDensity) as Density
            val layoutDirection = groupComposer.consume(LocalLayoutDirection) as LayoutDirection
            val viewConfiguration = groupComposer.consume(LocalViewConfiguration) as ViewConfiguration
            val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            val skippableUpdate = androidx.compose.ui.layout.materializerOf(companion)
            if (groupComposer.applier !is Applier) {
                invalidApplier()
                throw NullPointerException()
            }
            groupComposer.startReusableNode()
            if (groupComposer.inserting) {
                groupComposer.createNode(nodeConstructor)
            } else {
                groupComposer.useNode()
            }
            groupComposer.d_4 = false
            Updater.b(groupComposer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater.b(groupComposer, density, androidx.compose.ui.node.ComposeUiNode.SetDensity)
            Updater.b(groupComposer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetLayoutDirection)
            unnamed.a0.v(
                0,
                skippableUpdate,
                unnamed.a0.h(groupComposer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.SetViewConfiguration, groupComposer),
                groupComposer,
                2058660585,
                -2137368960,
            )
            // The static image is always drawn, so the icon stays visible when the animation is
            // off or has no resource.
            Image(painterResource(iconRes, groupComposer), null, companion.size(scale), null, null, 0f, null, groupComposer, 56, 120)
            // The animation is layered over the static icon only while playing.
            if (actualIsPlaying && actualAnimationRes != null) {
                com.airbnb.lottie.compose.q.b(
                    gma.a(actualAnimationRes, groupComposer),
                    companion.size(scale),
                    false,
                    false,
                    null,
                    0f,
                    Int.MAX_VALUE,
                    false,
                    false,
                    false,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    groupComposer,
                    1572872,
                    0,
                    65468,
                )
            }
            unnamed.a0.y(groupComposer, false, false, true, false)
            groupComposer.endReplaceableGroup()
        }
        val scope = groupComposer.endRestartGroup()
        if (scope != null) {
            // The resolved animation resource and playing flag are stored, but with the original
            // default mask, so defaulted values are reset to null and false on every restart.
            scope.updateScope(LottieIconRestartScope(scale, iconRes, actualAnimationRes, actualIsPlaying, changed, default))
        }
    }
}
