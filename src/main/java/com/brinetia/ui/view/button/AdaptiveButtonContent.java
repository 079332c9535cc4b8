/*
 * Content of a BoxWithConstraints that lays out a two-part button whose top corners change with a
 * progress value. From the scope's size it derives a usable width and a corner percentage. It then
 * inlines a Box: it builds or reuses a layout node, sets the node's measure policy, density,
 * layout direction and view configuration, and places ButtonLayoutKt.RowButton and
 * ButtonLayoutKt.ColumnButton inside. Both children read the same progress and loading states and
 * share pressedState through remembered setter callbacks. The enclosing composable's packed change
 * words are re-sliced into each child's flag layout.
 */
package com.brinetia.ui.view.button;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import unnamed.BuilderFactory;
import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.IntrinsicSize;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import unnamed.PressableButtonColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.unit.LayoutDirection;
import unnamed.TextStyle;
import unnamed.TriFunction;
import kotlin.Unit;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.ViewConfiguration;
final class AdaptiveButtonContent extends Lambda<Unit> implements TriFunction<BoxWithConstraintsScope, Composer, Integer, Unit> {
    /**
     * Subtracted from the scope's c() value to give the width that both children receive.
     */
    public final float horizontalInset;
    /**
     * Corner size in percent. It is used as-is for the bottom corners and as the starting value
     * for the top corners.
     */
    public final int radius;
    /**
     * When true, the width is IntrinsicSize.Max; otherwise SizeKt.w is applied with the scope's
     * b() value.
     */
    public final boolean fillWidth;
    /**
     * Holds a Dp. Its value drives the top-corner shrink and is also passed to ColumnButton.
     */
    public final MutableState progressState;
    public final boolean enabled;
    public final PressableButtonColors colors;
    /**
     * Shared by both children through the setters remembered below.
     */
    public final MutableState pressedState;
    public final Function0 onClick;
    /**
     * changed and changed2 are the enclosing composable's packed change words. Here they are only
     * sliced and shifted, never tested.
     */
    public final int changed;
    public final ButtonElevation elevation;
    public final TextStyle labelStyle;
    public final TriFunction content;
    public final int changed2;
    /**
     * Holds a Boolean; unboxing a null value throws NullPointerException.
     */
    public final MutableState loadingState;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // The scope's slot (0xe) is filled with 4 or 2 when empty. The body is skipped only when
        // the word masked by 0x5b equals 18 (2 + 16) and the composer is skipping.
        if ((((changed & 0xe) == 0 ? changed | (composer.changed(boxWithConstraintsScope) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // If the inset equals c(), the width is 0. The division below then gives Infinity for
            // positive progress, so i is clamped to 0; for progress 0 it gives NaN, which casts to
            // 0 and leaves i at radius.
            float width = boxWithConstraintsScope.c() - this.horizontalInset;
            Modifier modifier = SizeKt.k(Modifier.Companion, boxWithConstraintsScope.c());
            float progress = ((Dp) this.progressState.getValue()).getValue();
            int radius = this.radius;
            // The top-corner percentage falls linearly from radius to 0 as progress grows to half
            // the width. Example: radius 50, width 200, progress 50 gives 50 / 100 * 50 = 25, so i
            // = 25. Progress of 100 or more gives 0 or less.
            int i = radius - (int) (progress / (width / 2) * radius);
            // Both top corners get the same value, clamped to 0..100, the range CornerSize(Int)
            // accepts as a percent.
            int startCorner = kotlin.ranges.RangesKt.coerceIn(i, 0, 100);
            int endCorner = kotlin.ranges.RangesKt.coerceIn(i, 0, 100);
            Shape defaultShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            // RoundedCornerShape takes top-start, top-end, bottom-end and bottom-start in that
            // order. Only the top corners follow progress; the bottom two use radius directly.
            Shape shape = new androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.foundation.shape.CornerSizeKt.CornerSize(startCorner), androidx.compose.foundation.shape.CornerSizeKt.CornerSize(endCorner),
                    androidx.compose.foundation.shape.CornerSizeKt.CornerSize(radius), androidx.compose.foundation.shape.CornerSizeKt.CornerSize(radius));
            Modifier sizedModifier = fillWidth ? androidx.compose.foundation.layout.IntrinsicKt.width(modifier, IntrinsicSize.Max) : SizeKt.w(modifier, boxWithConstraintsScope.b());
            int radius2 = this.radius;
            boolean enabled = this.enabled;
            PressableButtonColors colors = this.colors;
            MutableState pressedState = this.pressedState;
            Function0 onClick = this.onClick;
            int changed3 = this.changed;
            ButtonElevation elevation = this.elevation;
            TextStyle labelStyle = this.labelStyle;
            TriFunction content = this.content;
            int changed2 = this.changed2;
            State loadingState = this.loadingState;
            State progressState = this.progressState;
            composer.startReplaceableGroup(733328855);
            // Inlined Box: a measure policy for Alignment.a.a with constraint propagation off,
            // followed by the density, layout direction and view configuration read from the
            // composition.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(Alignment.a.a, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection textDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration resolver = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materializer = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(sizedModifier);
            // A mismatched applier goes to invalidApplier(), which throws, so the throw null after
            // it is never reached.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A new node is created only on the inserting pass; later passes reuse the existing
            // node. Reuse is disabled while its four properties are set.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, textDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, resolver, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            BuilderFactory.w(0, materializer, new SkippableUpdater(composer), composer, 2058660585, -2137368960);
            androidx.compose.foundation.layout.BoxScopeInstance rowScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The setter is rebuilt only when pressedState differs from the last pass or nothing
            // is stored yet. RowButton gets a BooleanStateSetter, and ColumnButton gets a
            // ToggleStateSetter in a group of its own.
            composer.startReplaceableGroup(1157296644);
            boolean pressedChanged = composer.changed(pressedState);
            Object rememberedValue = composer.rememberedValue();
            if (pressedChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new BooleanStateSetter(pressedState);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            Function1 onPressed = (Function1) rememberedValue;
            // Reading loadingState in this scope means a change to it recomposes this content.
            boolean loading = (Boolean) loadingState.getValue();
            // RowButton's flags keep changed's 0x1c00 bits in place and pull bits 0xe000000 down
            // by 12 into 0xe000; for example, 0x4000000 >> 12 = 0x4000. The 0x40006 part is
            // constant.
            int changedShifted = changed3 >> 12;
            ButtonLayoutKt.RowButton(rowScope, shape, width, radius2, enabled, colors, onPressed, loading, onClick, composer, 0x40006 | changed3 & 0x1c00 | changedShifted & 0xe000);
            float progress2 = ((Dp) progressState.getValue()).getValue();
            boolean loading2 = (Boolean) loadingState.getValue();
            composer.startReplaceableGroup(1157296644);
            boolean pressedChanged2 = composer.changed(pressedState);
            Object rememberedValue2 = composer.rememberedValue();
            if (pressedChanged2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ToggleStateSetter(pressedState);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceableGroup();
            // ColumnButton takes two flag words. The first mixes changed's bits shifted right by 9
            // and 12 and left by 3 with changed2's low bits moved up by 21. The second is
            // changed2's 0x1c00 bits moved down by 6 into 0x70.
            ButtonLayoutKt.ColumnButton(rowScope, progress2, width, elevation, radius2, enabled, colors, loading2, labelStyle, (Function1) rememberedValue2, onClick, content, composer,
                    changed3 >> 9 & 0x70000 | (0x200006 | changedShifted & 0x1c00 | changed3 << 3 & 0xe000) | 0xe000000 & changed2 << 21,
                    changed2 >> 6 & 0x70);
            // The closing calls mirror the opening ones, and the last two close the groups keyed
            // 733328855 and -1323940314. Dropping or reordering any of them unbalances the
            // composer's group stack.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * The constructor's argument order differs from the field order; for example, loadingState
     * comes last, after changed2.
     */
    public AdaptiveButtonContent(float f, int i, boolean z1, MutableState fvb1, boolean z2, PressableButtonColors c3e1, MutableState fvb2, Function0 k1, int i1, ButtonElevation da, TextStyle ztc1,
            TriFunction c1, int i2, MutableState fvb3) {
        super(3);
        horizontalInset = f;
        radius = i;
        fillWidth = z1;
        progressState = fvb1;
        enabled = z2;
        colors = c3e1;
        pressedState = fvb2;
        onClick = k1;
        changed = i1;
        elevation = da;
        labelStyle = ztc1;
        content = c1;
        changed2 = i2;
        loadingState = fvb3;
    }
}
