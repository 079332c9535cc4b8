/*
 * A composable body that animates a progress value and shows it through two ProgressIndicatorKt.a
 * calls inside one layout node. The layout node uses a top-start box measure policy. The first
 * call gets a fixed 1.0 and a static track colour; the second gets the animated value and the
 * theme accent colour. Both use the caller's modifier and stroke width. Bits of $$default decide
 * whether the modifier and stroke width fall back to Modifier.Companion and 5. After drawing, the
 * returned restart scope gets a new wrapper built from the resolved values.
 */
package com.brinetia.ui.view.progress;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.State;
import androidx.compose.material.ProgressIndicatorDefaults;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ThemeColors;
import unnamed.TriFunction;
import kotlin.Unit;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
final class AnimatedProgressWrapper extends Lambda implements Function2 {
    /**
     * The target handed to animateFloatAsState; the second indicator call reads the animated state
     * rather than this field.
     */
    public final float progress;
    public final Modifier modifier;
    public final float strokeWidth;
    /**
     * Change flags use three bits per parameter above bit 0: progress in mask 14, modifier in 112
     * and strokeWidth in 896.
     */
    public final int $$changed;
    /**
     * Default bits: value 1 marks progress, which only affects the flags. Value 2 replaces
     * modifier with Modifier.Companion, and value 4 replaces strokeWidth with 5.
     */
    public final int $$default;

    public AnimatedProgressWrapper(float f, Modifier modifier, float f2, int i, int i2) {
        super(2);
        this.progress = f;
        this.modifier = modifier;
        this.strokeWidth = f2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        float f = this.progress;
        Modifier modifier = this.modifier;
        float strokeWidth = this.strokeWidth;
        int i = this.$$changed | 1;
        int i2 = this.$$default;
        Composer composer2 = composer.startRestartGroup(1920968067);
        // Build the changed bitmask per parameter, taking defaulted parameters into account.
        int i3;
        // A defaulted progress slot becomes 6. If the caller left the slot at 0, the composer is
        // asked, and the slot becomes 4 when the value changed or 2 when it did not; any other
        // caller value is kept.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (composer2.changed(f) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // The modifier slot follows the same scheme shifted left by 3: 48 when defaulted, 32 when
        // changed and 16 when unchanged.
        int modifierDefault = i2 & 2;
        if (modifierDefault != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composer2.changed(modifier) ? 32 : 16;
        }
        // The strokeWidth slot shifts by 6: 384 when defaulted, 256 when changed and 128 when
        // unchanged.
        int strokeWidthDefault = i2 & 4;
        if (strokeWidthDefault != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composer2.changed(strokeWidth) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, every slot unchanged. Mask 731 also covers bit 0, which i always
        // carries here, so a restart never matches and the body runs.
        if ((i3 & 731) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Defaults are applied only after the flags are built, so the flags still describe
            // what the caller passed; for example, default word 6 gives Modifier.Companion and
            // stroke width 5.
            modifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            strokeWidth = strokeWidthDefault != 0 ? 5 : strokeWidth;
            TriFunction compositionMarker = ComposerKt.a_5;
            // Only the progress slot, i3 & 14, is forwarded with the call, and the animation spec
            // comes from ProgressIndicatorDefaults.
            State animatedProgress = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(f, ProgressIndicatorDefaults.INSTANCE.getProgressAnimationSpec(), 0.0f, null, null, composer2, i3 & 14, 28);
            // Each group opened from here is closed in reverse order at the end of this branch.
            // Adding a start call without its matching end breaks the composer's group structure.
            composer2.startReplaceableGroup(733328855);
            Modifier.Companion companion = Modifier.Companion;
            // The node measures children with a top-start alignment and false for propagating
            // minimum constraints.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            // These three composition locals are written into the node below, so the node follows
            // the surrounding density, direction and view configuration.
            Density density = (Density) composer2.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer2.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer2.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Node modifiers are materialized from the bare Modifier.Companion; the caller's
            // modifier goes only to the two indicator calls.
            androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
            // Emitting a layout node needs an Applier; otherwise invalidApplier is called and the
            // throw follows.
            if (!(composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // A new node is created from ComposeUiNode's constructor only while inserting; on
            // later passes the existing node is reused.
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            // The four values are handed to Updater.b with ComposeUiNode's matching setters
            // between disableReusing and enableReusing.
            composer2.disableReusing();
            Updater.b(composer2, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer2, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer2, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer2, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer2.enableReusing();
            content.invoke(new SkippableUpdater(composer2), composer2, 0);
            composer2.startReplaceableGroup(2058660585);
            composer2.startReplaceableGroup(-2137368960);
            long trackColor = TrackColors.trackColor;
            // Of the outer flags, only the modifier slot (mask 112) is passed on to the indicator
            // calls.
            int modifierFlags = i3 & 112;
            // Shifting left by 3 moves the strokeWidth bits (896) into the slot that ProgressIndicatorKt.a expects
            // (7168).
            int strokeWidthFlags = i3 << 3 & 7168;
            // The full track call comes first and the animated call second; they are emitted into
            // the node in that order, and only the first adds 390 to its flags.
            ProgressIndicatorKt.a(1.0f, strokeWidth, modifierFlags | 390 | strokeWidthFlags, 0, trackColor, composer2, modifier);
            ProgressIndicatorKt.a(((Number) animatedProgress.getValue()).floatValue(), strokeWidth, modifierFlags | strokeWidthFlags, 0, ThemeColors.current(composer2).accent(), composer2, modifier);
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            // endNode closes the node begun by startReusableNode; it sits between the inner two
            // and outer two group ends so the nesting mirrors the starts.
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The copy gets the already resolved modifier and stroke width with the original flag
            // words, and i already has bit 0 set.
            scope.updateScope(new AnimatedProgressWrapper(f, modifier, strokeWidth, i, i2));
        }
        return Unit.INSTANCE;
    }
}
