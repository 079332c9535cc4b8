/*
 * Restart block that holds every argument of an animated container and, when invoked, runs the
 * whole body itself. It works out per-parameter change flags and fills in defaults, then decides
 * whether to animate from the enabled and expanded flags and CountdownState.isFinished. When it
 * animates, an infinite transition swings a float between minus and plus the elevation value with
 * a linear tween of durationMillis that reverses each cycle; otherwise both ends are 0. The
 * animated state is wrapped in a remembered AlphaLayerLambda, applied through graphicsLayer to the
 * modifier, and that modifier is materialized onto a Box layout node whose content receives the
 * box scope. Finally it registers a new instance of itself, built from the resolved values, as the
 * group's restart block.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.brinetia.ui.time.CountdownState;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Alignment;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.TimeUtils;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewConfiguration;
final class AnimatedContainerLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean expanded;
    public final long paddingHorizontal;
    public final long paddingVertical;
    /**
     * Half-width of the animated range: the float moves between -elevation and +elevation. It is
     * 10 when defaulted.
     */
    public final float elevation;
    /**
     * Length in milliseconds of one leg of the reversing tween. It is 50 when defaulted.
     */
    public final int durationMillis;
    public final Function3 content;
    /**
     * Caller's change flags, three bits per parameter starting at bit 1, in constructor order:
     * modifier in bits 1-3 up to content in bits 22-24.
     */
    public final int changed;
    /**
     * One bit per parameter, bit 0 for modifier up to bit 7 for content. A set bit means the
     * caller left that parameter to its default.
     */
    public final int defaultBits;

    public AnimatedContainerLambda(Modifier modifier, boolean z, boolean z2, long j, long j2, float f, int i, Function3 content, int i2, int i3) {
        super(2);
        this.modifier = modifier;
        this.enabled = z;
        this.expanded = z2;
        this.paddingHorizontal = j;
        this.paddingVertical = j2;
        this.elevation = f;
        this.durationMillis = i;
        this.content = content;
        this.changed = i2;
        this.defaultBits = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        boolean z = this.enabled;
        boolean z2 = this.expanded;
        long j = this.paddingHorizontal;
        long j2 = this.paddingVertical;
        float f = this.elevation;
        int i = this.durationMillis;
        Function3 content = this.content;
        // Bit 0 is forced on. It steers the defaults step below and defeats the skip test.
        int i2 = this.changed | 1;
        int i3 = this.defaultBits;
        Intrinsics.checkNotNullParameter(content, "content");
        // Everything up to endRestartGroup forms one restart group, which the runtime re-enters
        // through the instance registered at the end.
        Composer composerImpl = composer.startRestartGroup(-444269529);
        // Changed-flags per parameter: defaulted, already known, or compared with the stored value
        int i4;
        // Modifier slot: 6 when defaulted. Otherwise, if the caller left the slot empty, it is 4
        // when the composer sees a change and 2 when it does not. A slot the caller already filled
        // is kept as given.
        if ((i3 & 1) != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 14) == 0) {
            i4 = (composerImpl.changed(modifier) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        if ((i3 & 2) != 0) {
            i4 |= 48;
        } else if ((i2 & 112) == 0) {
            i4 |= composerImpl.changed(z) ? 32 : 16;
        }
        if ((i3 & 4) != 0) {
            i4 |= 384;
        } else if ((i2 & 896) == 0) {
            i4 |= composerImpl.changed(z2) ? 256 : 128;
        }
        // The two long parameters differ from the others. A defaulted one is marked 1024, or 8192
        // for the second long, without asking the composer, and that slot is cleared to 0 in the
        // defaults step.
        if ((i2 & 7168) == 0) {
            i4 |= (i3 & 8) == 0 && composerImpl.changed(j) ? 2048 : 1024;
        }
        if ((i2 & 57344) == 0) {
            i4 |= (i3 & 16) == 0 && composerImpl.changed(j2) ? 16384 : 8192;
        }
        if ((i3 & 32) != 0) {
            i4 |= 196608;
        } else if ((458752 & i2) == 0) {
            i4 |= composerImpl.changed(f) ? 131072 : 65536;
        }
        if ((i3 & 64) != 0) {
            i4 |= 1572864;
        } else if ((3670016 & i2) == 0) {
            i4 |= composerImpl.changed(i) ? 1048576 : 524288;
        }
        if ((i3 & 128) != 0) {
            i4 |= 12582912;
        } else if ((29360128 & i2) == 0) {
            i4 |= composerImpl.changed(content) ? 8388608 : 4194304;
        }
        // The mask 0x16DB6DB tests bit 0 plus the low and high bit of each slot, and the target
        // 0x492492 wants bit 0 clear. Since i4 starts from i2, bit 0 is always set, so this test
        // fails on every call through this block and the body always runs.
        if ((23967451 & i4) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are resolved inside their own group, so skipToGroupEnd can pass over them
            // when they are still valid.
            composerImpl.startDefaults();
            // i2 always has bit 0 set, so defaults are recomputed only when the composer reports
            // them invalid. Otherwise the values held in this instance stand, and only the slots
            // of defaulted longs are cleared.
            if ((i2 & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((i3 & 8) != 0) {
                    // -7169 is ~7168. It clears bits 10-12, so the slot for paddingHorizontal
                    // reads 0; the next step does the same for bits 13-15.
                    i4 &= -7169;
                }
                if ((i3 & 16) != 0) {
                    i4 &= -57345;
                }
            } else {
                if ((i3 & 1) != 0) {
                    modifier = Modifier.Companion;
                }
                if ((i3 & 2) != 0) {
                    z = true;
                }
                if ((i3 & 4) != 0) {
                    z2 = true;
                }
                if ((i3 & 8) != 0) {
                    j = TimeUtils.of(1);
                    i4 &= -7169;
                }
                if ((i3 & 16) != 0) {
                    j2 = TimeUtils.of(3);
                    i4 &= -57345;
                }
                if ((i3 & 32) != 0) {
                    f = 10.0f;
                }
                if ((i3 & 64) != 0) {
                    i = 50;
                }
            }
            composerImpl.endDefaults();
            Function3 lambda = ComposerKt.a_5;
            boolean z3 = false;
            // This result only affects the outcome when expanded is true.
            boolean finished = CountdownState.isFinished(j, j2, composerImpl, 0);
            // Animate when enabled and either collapsed or finished. For example, enabled=true,
            // expanded=true and finished=false give false, while expanded=false gives true.
            if (z && (!z2 || finished)) {
                z3 = true;
            }
            androidx.compose.animation.core.InfiniteTransition transition = androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition(null, composerImpl, 0, 1);
            // With the defaults of 10 and 50, an active container moves linearly from -10 to 10 in
            // 50 ms and back in the next 50 ms, repeating. An inactive one animates from 0 to 0
            // and stays at 0.
            float f2 = z3 ? -f : 0.0f;
            float f3 = z3 ? f : 0.0f;
            androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState animatedOffset = (androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState) androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(transition, f2, f3,
                    AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.tween(i, 0, androidx.compose.animation.core.EasingKt.getLinearEasing()), RepeatMode.Reverse), null, composerImpl, 4104, 16);
            composerImpl.startReplaceableGroup(1157296644);
            boolean changedAnimation = composerImpl.changed(animatedOffset);
            Object alphaLayerModifier = composerImpl.rememberedValue();
            // The layer block is rebuilt only when the animation state object differs from the one
            // seen last time or nothing is stored yet. Otherwise the stored block is reused, so
            // graphicsLayer gets the same function instance.
            if (changedAnimation || alphaLayerModifier == Composer.Companion.getEmpty()) {
                alphaLayerModifier = new AlphaLayerLambda(animatedOffset);
                composerImpl.updateRememberedValue(alphaLayerModifier);
            }
            composerImpl.endReplaceableGroup();
            // The layer goes on top of the caller's modifier, so it covers the whole box, content
            // included.
            Modifier graphicsModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1) alphaLayerModifier);
            // Box layout node that hosts the content
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composerImpl.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materializer = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(graphicsModifier);
            // The node can only be emitted through an Applier. Otherwise invalidApplier is called
            // and the branch ends with a throw.
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // While inserting, a fresh node is created with the constructor. On recomposition the
            // existing node is reused instead.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            composerImpl.disableReusing();
            Updater.b(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composerImpl, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composerImpl, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composerImpl, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composerImpl.enableReusing();
            // The materializer applies the layered modifier to the node only after the node
            // exists.
            materializer.invoke(new SkippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            composerImpl.startReplaceableGroup(-2137368960);
            // Content's slot, bits 22-24, is shifted down by 18 into bits 4-6, its second slot,
            // and 6 marks the box-scope receiver as static. For example, a changed flag of 8388608
            // gives 32, then 38.
            content.invoke(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, composerImpl, ((i4 >> 18) & 112) | 6);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            // Groups close in reverse order of opening: first the node, then the outer replaceable
            // groups.
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The new instance captures the values after defaults were applied, i2 already
            // carrying bit 0, and the original defaultBits.
            scope.updateScope(new AnimatedContainerLambda(modifier, z, z2, j, j2, f, i, content, i2, i3));
        }
        return Unit.INSTANCE;
    }
}
