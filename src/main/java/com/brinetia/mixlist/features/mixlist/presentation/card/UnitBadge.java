/*
 * Composable content block that draws a unit badge: a box containing one row, made of the
 * mixlist_icon_unit icon followed by the unit count as text. The text is colored Palette.unitText
 * and styled by the UnitModel. Each of the two layout nodes is emitted in the same sequence: open
 * groups, build a measure policy, read density, layout direction and view configuration from
 * composition locals, create or reuse the node, write those values into it, then run the
 * materializer for its modifier. The String argument is only checked for null; everything shown
 * comes from the count and model captured at construction.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Updater;
import com.brinetia.ui.text.TextFormatter;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Applier;
import unnamed.BuilderFactory;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import unnamed.Palette;
import kotlin.Unit;
import unnamed.UnitModel;
import androidx.compose.ui.platform.ViewConfiguration;
final class UnitBadge extends Lambda<Unit> implements Function3<String, Composer, Integer, Unit> {
    /**
     * Rendered through String.valueOf, so 12 is shown as "12".
     */
    public final int count;
    /**
     * Provides the text style and, through style.fontSize, the value from which the icon size is
     * derived.
     */
    public final UnitModel model;
    /**
     * Set to 0 by the only constructor, so its term in the text call's mask is always 0.
     */
    public final int flags;

    @Override
    public final Unit invoke(String o, Composer o1, Integer o2) {
        String it = (String) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        // Skips only when the masked value is exactly 16 and the composer is skipping. A changed
        // value of 17, 0 or 80 always redraws the badge.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 singletons = androidx.compose.runtime.ComposerKt.a_5;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillModifier = SizeKt.h(companion);
            Alignment alignment = Alignment.Companion.getTopStart();
            int unitCount = this.count;
            UnitModel unitModel = this.model;
            int flagsValue = flags;
            // Opens the box's groups; the keys must stay stable between compositions, and every
            // group opened here is closed in the end block at the bottom.
            composer.startReplaceableGroup(733328855);
            // Top-start alignment, with min constraints not propagated to children.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // The three locals fetched here are consumed again for the row, so box and row see the
            // same values.
            CompositionLocal densityLocal = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composer.consume(densityLocal);
            CompositionLocal layoutDirectionLocal = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
            CompositionLocal viewConfigLocal = androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(viewConfigLocal);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(fillModifier);
            // Without an Applier no node can be emitted: invalidApplier is called, and the throw
            // null stops this path if it returns.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // While inserting, a new node is created from the ComposeUiNode constructor; when
            // recomposing, the existing node is used instead.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reuse stays off only while the node's properties are written.
            composer.disableReusing();
            Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            // The four Updater.b calls each pair a value with the matching ComposeUiNode setter;
            // the row repeats them with its own values.
            Updater.b(composer, measurePolicy, setMeasurePolicy);
            Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity();
            Updater.b(composer, density, setDensity);
            Function2 setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection();
            Updater.b(composer, layoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration();
            Updater.b(composer, viewConfiguration, setViewConfiguration);
            composer.enableReusing();
            BuilderFactory.invokeMaterializer(0, composableLambda, new SkippableUpdater(composer), composer, 2058660585, -2137368960);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
            composer.startReplaceableGroup(693286680);
            // Row policy from Arrangement.a and top vertical alignment, holding the icon and then
            // the text.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a, verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density rowDensity = (Density) composer.consume(densityLocal);
            LayoutDirection rowLayoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
            ViewConfiguration rowViewConfiguration = (ViewConfiguration) composer.consume(viewConfigLocal);
            // The row gets the bare Modifier.Companion, so its size comes only from its children.
            androidx.compose.runtime.internal.ComposableLambda rowComposable = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Same create-or-reuse step as the box, reusing the constructor fetched above.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Updater.b(composer, rowMeasurePolicy, setMeasurePolicy);
            Updater.b(composer, rowDensity, setDensity);
            Updater.b(composer, rowLayoutDirection, setLayoutDirection);
            Updater.b(composer, rowViewConfiguration, setViewConfiguration);
            composer.enableReusing();
            BuilderFactory.invokeMaterializer(0, rowComposable, new SkippableUpdater<>(composer), composer, 2058660585, -678309503);
            // Icon with no content description, sized from unitModel.style.fontSize through the
            // current Density.
            ImageKt.Image(PainterResources_androidKt.painterResource(com.brinetia.brinetia.R.drawable.mixlist_icon_unit, composer), null,
                    SizeKt.r(companion, ((Density) composer.consume(densityLocal)).J(unitModel.style.fontSize)), null, null, 0.0F, null, composer, 56, 120);
            // The formatted count gets padding from PaddingKt.j and the Palette.unitText color.
            // Because flags is 0, the last mask term adds nothing.
            TextKt.b(TextFormatter.format(String.valueOf(unitCount), new Object[0], composer), PaddingKt.j(companion, 2, 0.0F, 0.0F, 1, 6),
                    Palette.unitText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, unitModel, composer, 432,
                    flagsValue << 15 & 0x380000, 65528);
            // Ten closing calls in a row: the first five close the row and its node, the last five
            // close the box and its node. Their count and order must stay exactly as they are, or
            // the composer's groups go out of balance.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * Badges built here always get flags 0; only the count and model differ.
     */
    public UnitBadge(int unitCount, UnitModel unitModel) {
        super(3);
        count = unitCount;
        model = unitModel;
        flags = 0;
    }
}
