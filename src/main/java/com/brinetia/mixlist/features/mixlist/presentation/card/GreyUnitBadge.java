/*
 * Composable content block that draws a badge made of a box. The box holds a row containing the
 * grey unit icon and the unit count as text, and after the row the box holds a divider. The text
 * and the divider share one color, CampaignCardKt.campaignColor. The box and the row are emitted
 * as layout nodes by hand in the same way: open groups, build a measure policy, read density,
 * layout direction and view configuration, create or reuse the node, write those values into it,
 * then run the materializer for its modifier. The String argument is only checked for null; the
 * count and model that drive the badge come from the constructor.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.DividerKt;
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
import androidx.compose.runtime.SkippableUpdater;
import kotlin.Unit;
import unnamed.UnitModel;
import androidx.compose.ui.platform.ViewConfiguration;
final class GreyUnitBadge extends Lambda<Unit> implements Function3<String, Composer, Integer, Unit> {
    /**
     * Shown through String.valueOf, so 3 is displayed as "3" and a negative count keeps its minus
     * sign.
     */
    public final int count;
    /**
     * Supplies the text style given to TextKt.b and, through style.fontSize, the value that sets
     * the icon size.
     */
    public final UnitModel model;
    /**
     * Always 0, because the constructor sets it and nothing else assigns it.
     */
    public final int flags;

    @Override
    public final Unit invoke(String o, Composer o1, Integer o2) {
        String it = (String) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(it, "it");
        // With changed 16 the masked value is 16, and a skipping composer jumps past the whole
        // badge. A differing bit 0, 4 or 6 gives another value, as with 17 or 80 (80 & 0x51 = 80),
        // and forces the drawing path.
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
            // The integer keys identify these box groups across recompositions. Each
            // startReplaceableGroup here needs a matching endReplaceableGroup in the closing block
            // further down.
            composer.startReplaceableGroup(733328855);
            // Children are aligned at the top start, and min constraints are not propagated to
            // them.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // These three locals are looked up once here and consumed again for the row, so both
            // nodes get the same density, layout direction and view configuration.
            CompositionLocal densityLocal = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composer.consume(densityLocal);
            CompositionLocal layoutDirectionLocal = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
            CompositionLocal viewConfigLocal = androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(viewConfigLocal);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(fillModifier);
            // Layout nodes may only be emitted under an Applier. Otherwise invalidApplier is
            // called, and the throw null after it raises a NullPointerException if that call ever
            // returns.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition, while the composer is inserting, a new node is built from the
            // ComposeUiNode constructor. On later recompositions the existing node is used
            // instead.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reuse is switched off only while the four node properties are written, and it is
            // switched back on right after.
            composer.disableReusing();
            Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each Updater.b call pairs one value with its ComposeUiNode setter, in this order:
            // measure policy, density, layout direction, view configuration. The row reuses these
            // same setter functions below.
            Updater.b(composer, measurePolicy, setMeasurePolicy);
            Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity();
            Updater.b(composer, density, setDensity);
            Function2 setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection();
            Updater.b(composer, layoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration();
            Updater.b(composer, viewConfiguration, setViewConfiguration);
            composer.enableReusing();
            // Runs the box modifier's materializer through a SkippableUpdater wrapping the same
            // composer, with the keys 2058660585 and -2137368960.
            BuilderFactory.invokeMaterializer(0, composableLambda, new SkippableUpdater(composer), composer, 2058660585, -2137368960);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getTop();
            composer.startReplaceableGroup(693286680);
            // Row policy built from Arrangement.a and top vertical alignment; the icon and the
            // text become its children.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.a, verticalAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density rowDensity = (Density) composer.consume(densityLocal);
            LayoutDirection rowLayoutDirection = (LayoutDirection) composer.consume(layoutDirectionLocal);
            ViewConfiguration rowViewConfiguration = (ViewConfiguration) composer.consume(viewConfigLocal);
            // The row's modifier is the bare Modifier.Companion, so the row adds no size or
            // padding of its own.
            androidx.compose.runtime.internal.ComposableLambda rowComposable = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Same create-or-reuse and property-writing sequence as the box, here fed with the
            // row's policy and its freshly consumed locals.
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
            // The grey icon has a null content description. Its size is derived from
            // unitModel.style.fontSize through the current Density, so a larger font size gives a
            // larger icon.
            ImageKt.Image(PainterResources_androidKt.painterResource(com.brinetia.brinetia.R.drawable.mixlist_icon_unit_grey, composer), null,
                    SizeKt.r(companion, ((Density) composer.consume(densityLocal)).J(unitModel.style.fontSize)), null, null, 0.0F, null, composer, 56, 120);
            // The count goes through TextFormatter.format with an empty argument array.
            androidx.compose.ui.text.AnnotatedString text = TextFormatter.format(String.valueOf(unitCount), new Object[0], composer);
            float one = 1;
            Modifier textModifier = PaddingKt.j(companion, 2, 0.0F, one, one, 2);
            long color;
            // One color read serves both the text and the divider, so the two always match.
            long dividerColor = color = CampaignCardKt.campaignColor;
            // The style argument is unitModel. The last mask term is 0 because flags is 0, so only
            // 432 and 65528 carry bits into this call.
            TextKt.b(text, textModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, unitModel, composer, 432,
                    flagsValue << 15 & 0x380000, 65528);
            // Closes the row with two group ends, its node, then two more group ends. The count
            // and order of these calls must stay exactly as they are, or the composer's group
            // stack goes out of balance.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Emitted after the row is closed but before the box is closed, so the divider is a
            // second child of the box rather than a third item in the row.
            DividerKt.a(0.0F, 0.0F, 54, 12, dividerColor, composer, SizeKt.i(companion, 1.0F));
            // Closes the box in the same pattern; the box node ends only after the divider has
            // been added to it.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * flags is fixed at 0 here, so badges differ only in their count and model.
     */
    public GreyUnitBadge(int unitCount, UnitModel unitModel) {
        super(3);
        count = unitCount;
        model = unitModel;
        flags = 0;
    }
}
