/*
 * Content block for a BoxWithConstraints that lays out a horizontal row of
 * MixlistGameComposables.LottieIcon items. It derives one shared icon width from availableWidth,
 * count and a fixed 1.5 gap, then builds a Row layout node directly on the Composer. Inside the
 * row it emits three runs: sparkleConfig.a full-unit icons, one half-unit icon when
 * sparkleConfig.a_4 is set, and sparkleConfig.b icons with no animation resource. Whether each
 * full or half icon receives true depends on progress and fullIndices.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.Set;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.clg;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import unnamed.scf;
import kotlin.Unit;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
final class GameSparkleRow extends Lambda<Unit> implements Function3<BoxWithConstraintsScope, Composer, Integer, Unit> {
    /**
     * Used as the divisor in the width formula, so it sets how many equal slots the width is split
     * into.
     */
    public final int $count;
    /**
     * Indices checked for membership. Both full icons and the half icon look their index up here.
     */
    public final Set $fullIndices;
    public final int $halfIndex;
    public final int $iconSize;
    public final clg $progress;
    public final scf $sparkleConfig;
    public final int $spacing;
    public final int $size;
    public final int $unitIconSize;

    public GameSparkleRow(int count, scf sparkleConfig, int spacing, clg progress, Set fullIndices, int halfIndex, int iconSize, int size, int unitIconSize) {
        super(3);
        this.$count = count;
        this.$sparkleConfig = sparkleConfig;
        this.$spacing = spacing;
        this.$progress = progress;
        this.$fullIndices = fullIndices;
        this.$halfIndex = halfIndex;
        this.$iconSize = iconSize;
        this.$size = size;
        this.$unitIconSize = unitIconSize;
    }

    @Override
    public final Unit invoke(BoxWithConstraintsScope o, Composer o1, Integer o2) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // If the caller did not set the bits under mask 14, the Composer compares the scope with
        // the last run and records 4 for changed or 2 for unchanged.
        if ((changed & 14) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when the masked flags are exactly 18 while the Composer is
        // skipping, for example with flags 18 from an unchanged scope.
        if ((changed & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            // The same 1.5 gap is subtracted in the width formula and used as the row spacing, so
            // the icons plus their gaps match the width the formula started from.
            float gap = (float) 1.5;
            float availableWidth = scope.b();
            // Worked width: availableWidth 100 and count 5 give (100 − 4 × 1.5) / 5 = 18.8, which
            // is cut to 12. Width 40 gives 6.8. With count 0 and a positive numerator, the float
            // division yields infinity and the cap of 12 applies.
            int count = this.$count;
            // Width left for each icon after the gaps between them, capped at 12
            float min = Math.min((availableWidth - (count - 1) * gap) / count, 12);
            // Built from the gap above, so changing one spacing means changing both.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.g(gap);
            scf sparkleConfig = this.$sparkleConfig;
            int spacing = this.$spacing;
            clg progress = this.$progress;
            Set fullIndices = this.$fullIndices;
            int halfIndex = this.$halfIndex;
            int iconSize = this.$iconSize;
            int size = this.$size;
            int unitIconSize = this.$unitIconSize;
            // This opens the outer of two groups that wrap the node. It is closed by the final
            // endReplaceableGroup call, after endNode.
            composer.startReplaceableGroup(693286680);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.a.a_4, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here and written into the node below.
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) (Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
            // The node can only be emitted through an Applier. Otherwise invalidApplier raises the
            // error and nothing below runs.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On the first composition a new node is built with nodeFactory. On later runs the
            // node from the previous composition is used again.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // disableReusing and enableReusing bracket the four Updater.b calls, which pass
            // measure policy, density, layout direction and view configuration with the matching
            // ComposeUiNode setters.
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, viewConfiguration, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            SkippableUpdater updater = new SkippableUpdater(composer);
            int index = 0;
            // The materialised modifier content runs before any child group is opened.
            content.invoke(updater, composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-678309503);
            composer.startReplaceableGroup(-410438359);
            // There is one iteration per value up to sparkleConfig.a. Each iteration emits exactly
            // one icon, and none are skipped.
            int fullCount = sparkleConfig.a;
            for (int fullIndex = 0; fullIndex < fullCount; fullIndex++) {
                // Example: if isThreshold holds and progress.a_4 is 2, indices 2 and 3 of four
                // become true. Alternatively, if isFull holds and fullIndices is {0, 2}, indices 0
                // and 2 become true.
                boolean reached = progress.a.isThreshold() && fullIndex >= progress.a_4;
                boolean filled = progress.a.isFull() && fullIndices.contains(Integer.valueOf(fullIndex));
                // Full icons get the shared width min, the size value, the unit sparkle animation
                // and the reached-or-filled flag. Their flag word is taken from iconSize shifted
                // right by 9 and masked with 112.
                MixlistGameComposables.LottieIcon(min, size, com.brinetia.brinetia.R.raw.mixlist_icon_sparkle_unit, reached || filled, composer, (iconSize >> 9) & 112, 0);
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-410437872);
            // The half icon lives in its own replaceable group, so Compose can add or drop it
            // without disturbing the full icons emitted before it.
            if (sparkleConfig.a_4) {
                // Here any threshold state gives true whatever the index. Otherwise the result is
                // true only when isFull holds and fullIndices contains halfIndex, which is boxed
                // automatically for the lookup.
                MixlistGameComposables.LottieIcon(min, spacing, com.brinetia.brinetia.R.raw.mixlist_icon_sparkle_unit_half, progress.a.isThreshold() || (progress.a.isFull() && fullIndices.contains(halfIndex)), composer, (iconSize >> 12) & 112, 0);
            }
            composer.endReplaceableGroup();
            // This loop reuses index, which was set to 0 before the materialiser ran, and emits
            // sparkleConfig.b icons with a null resource and false.
            int emptyCount = sparkleConfig.b;
            for (; index < emptyCount; index++) {
                MixlistGameComposables.LottieIcon(min, unitIconSize, null, false, composer, (iconSize >> 15) & 112, 12);
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // endNode must come after all child groups are closed and before the two outer groups
            // are closed, mirroring the order in which they were opened.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            Function3 endMarker = ComposerKt.a_5;
        }
        return Unit.INSTANCE;
    }
}
