/*
 * Composable body that draws one boosted-payout card inside a Box layout. It builds a modifier
 * that is sized, colored, gradient-filled, clipped and bordered, emits a layout node for it, and
 * places an image, the ExpirableBoost composable and a styled message whose text embeds two inline
 * badges. The card reads the game, the flags and the payout state captured at construction, and
 * reading payoutState during composition ties this body to that state. All work happens in the
 * branch taken when the composer is not skipping, and each group or node opened there is closed in
 * reverse order at the end of that branch.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Updater;

import java.util.Map;

import com.brinetia.mixlist.features.mixlist.presentation.game.ExpirableBoostComposables;
import com.brinetia.ui.extension.BorderModifiersKt;
import com.brinetia.ui.extension.BrushModifiersKt;
import com.brinetia.ui.text.StringResolver;
import com.brinetia.ui.view.text.StyledText;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.text.InlineTextContent;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Pair;
import androidx.compose.ui.text.Placeholder;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.SkippableUpdater;
import unnamed.BoostInfo;
import unnamed.TextStyle;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import unnamed.ThemeTypography;
import unnamed.Transformer;
import kotlin.Unit;
import androidx.compose.ui.platform.ViewConfiguration;
/**
 * A three-argument function of receiver, composer and changed flags; it is built once with its
 * captured values and invoked by the composer whenever this content must be composed.
 */
final class BoostedPayoutContent extends Lambda<Unit> implements Function3<Transformer, Composer, Integer, Unit> {
    public final long backgroundColor;
    /**
     * Despite its name this holds a Shape, and the same shape both clips the gradient and shapes
     * the dark-theme border.
     */
    public final Shape modifier;
    public final BoostInfo game;
    public final int flags;
    /**
     * Read-only view of the mutable state handed to the constructor; its current value becomes the
     * number in the base-payout badge.
     */
    public final IntState payoutState;

    @Override
    public final Unit invoke(Transformer scopeArg, Composer composerArg, Integer changedArg) {
        Transformer scope = (Transformer) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A null receiver fails here, with the receiver's name in the exception message, before
        // any composition work is done.
        Intrinsics.checkNotNullParameter(scope, "$this$Shrinker");
        // When the masked changed bits equal 16 and the composer reports that it may skip, nothing
        // is emitted and the previous output of this group is kept.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 lambdaDefault = androidx.compose.runtime.ComposerKt.a_5;
            Modifier.Companion companion = Modifier.Companion;
            // The modifier chain is built in this order: SizeKt.s of backgroundColor, a background
            // of Color.f, a two-stop gradient at 270 degrees, a clip to the shape, and finally a
            // dark-theme border of the same shape.
            Modifier sizeModifier = SizeKt.s(backgroundColor);
            long bgColor = Color.f;
            Modifier bgModifier = androidx.compose.foundation.BackgroundKt.c(sizeModifier, bgColor);
            Color[] colors = new Color[2];
            long firstColor = ColorKt.Color(4280121061L);
            colors[0] = new Color(firstColor);
            long secondColor = ColorKt.Color(3206718708L);
            colors[1] = new Color(secondColor);
            Modifier borderModifier = BorderModifiersKt.darkThemeBorder(
                    ClipKt.clip(BrushModifiersKt.rectGradientBackground(bgModifier,
                            kotlin.collections.CollectionsKt.listOf(colors), 270.0f), modifier),
                    modifier);
            Alignment alignment = Alignment.a.d;
            BoostInfo game = BoostedPayoutContent.this.game;
            int flags = BoostedPayoutContent.this.flags;
            IntState payoutState = BoostedPayoutContent.this.payoutState;
            // Group keys must pair with the composer.endReplaceableGroup()/endGroups calls below; adding or removing
            // a start without its end corrupts the slot table.
            composer.startReplaceableGroup(733328855);
            // The Box policy has propagateMinConstraints set to false, so children are measured
            // with minimum constraints of zero instead of inheriting the parent's minimums.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from composition locals, so
            // the node uses the values of the surrounding tree; the third value is held in a
            // variable named fontFamilyResolver.
            Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration fontFamilyResolver = (ViewConfiguration) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration());
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            androidx.compose.runtime.internal.ComposableLambda materializer = (androidx.compose.runtime.internal.ComposableLambda) (kotlin.jvm.functions.Function3) androidx.compose.ui.layout.LayoutKt.materializerOf(borderModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new layout node is created with the ComposeUiNode
            // constructor; on later passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The four values read above are handed to the node's setters between disableReusing
            // and enableReusing.
            composer.disableReusing();
            Updater.b(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.b(composer, density, androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity());
            Updater.b(composer, layoutDirection, androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection());
            Updater.b(composer, fontFamilyResolver, androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration());
            composer.enableReusing();
            // Applies borderModifier to the node just emitted; this has to run after the node
            // exists and before its children are composed.
            materializer.invoke(new SkippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-2137368960);
            androidx.compose.foundation.layout.BoxScopeInstance columnScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // Decorative image with a null content description, aligned within the Box and passed
            // through the shared GraphicsLayerBlock instance.
            ImageKt.Image(PainterResources_androidKt.painterResource(com.brinetia.brinetia.R.drawable.mixlist_boosted_referral_bears, composer), null, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(columnScope.align(SizeKt.f(SizeKt.i(companion, 0.6f), 0.8f), Alignment.a.i), GraphicsLayerBlock.INSTANCE), null, ContentScale.a.a, 0.0f, null, composer, 24632, 104);
            // ExpirableBoost receives only the bits in 0xe of the captured flags; for example,
            // flags of 0x36 are passed on as 0x6.
            ExpirableBoostComposables.ExpirableBoost(game, PaddingKt.f(columnScope.align(companion, Alignment.a.a), 8), composer, flags & 0xe, 0);
            androidx.compose.ui.text.AnnotatedString text = StringResolver.annotatedStringResource(com.brinetia.brinetia.R.string.mixlist_boosted_referral_message, new Object[0], composer);
            Modifier textModifier = PaddingKt.j(SizeKt.i(companion, 0.6f), 16, 0.0f, 0.0f, 0.0f, 14);
            int defaultIndex = CampaignCardKt.defaultIndex;
            // Because the state's value is read here, a change to the payout schedules this
            // content for recomposition.
            int payoutStateValue = ((Number) payoutState.getValue()).intValue();
            // Inline slot for the base payout, sized relative to the text style's font size
            composer.startReplaceableGroup(-1009949529);
            TextStyle baseStyle = ThemeTypography.current(composer).textStyle;
            long baseColor = baseStyle.a_4.a_4;
            TextUnitKt.a(baseColor);
            // The placeholder width is the style's a_4.a_4 value rebuilt from TextUnit.b of it and
            // TextUnit.d of it multiplied by 3.2f, so a reading of 10 becomes 32. The height is
            // the style's a_6.a_6 value.
            long scaled = TextUnitKt.pack(TextUnit.b(baseColor), TextUnit.d(baseColor) * 3.2f);
            long baseBg = baseStyle.a_6.a_6;
            Placeholder basePlaceholder = new Placeholder(scaled, baseBg);
            // The badge content is a tracked composable lambda under a fixed key; it captures the
            // payout value read above and the base style.
            androidx.compose.runtime.internal.ComposableLambda basePayoutContent = ComposableLambdaKt.composableLambda(composer, 603839712, true, new GreyUnitBadge(payoutStateValue, baseStyle));
            InlineTextContent basePayout = new InlineTextContent(basePlaceholder, basePayoutContent);
            // The map key is the name under which StyledText receives this slot.
            Map baseMap = kotlin.collections.MapsKt.mapOf(new Pair<>("base_payout", basePayout));
            composer.endReplaceableGroup();
            // The modified badge shows the game's level, not the payout state.
            int level = game.level;
            // Inline slot for the modified payout
            composer.startReplaceableGroup(293708447);
            TextStyle modifiedStyle = ThemeTypography.current(composer).textStyle;
            long modifiedColor = modifiedStyle.a_4.a_4;
            TextUnitKt.a(modifiedColor);
            // Applies the same 3.2f scaling as the base slot, using the style that is looked up
            // again inside this group.
            long scaled1 = TextUnitKt.pack(TextUnit.b(modifiedColor), TextUnit.d(modifiedColor) * 3.2f);
            long modifiedBg = modifiedStyle.a_6.a_6;
            Placeholder modifiedPlaceholder = new Placeholder(scaled1, modifiedBg);
            androidx.compose.runtime.internal.ComposableLambda modifiedPayoutContent = ComposableLambdaKt.composableLambda(composer, 2010732120, true, new UnitBadge(level, modifiedStyle));
            InlineTextContent modifiedPayout = new InlineTextContent(modifiedPlaceholder, modifiedPayoutContent);
            Map modifiedMap = kotlin.collections.MapsKt.mapOf(new Pair<>("modified_payout", modifiedPayout));
            composer.endReplaceableGroup();
            // The two single-entry maps are merged with MapsKt.plus. Their keys differ, so both
            // slots survive; with a repeated key, the later map's entry would win.
            StyledText.Text(text, textModifier, bgColor, null, 0L, 0, 0, kotlin.collections.MapsKt.plus(baseMap, modifiedMap), null, composer, 16777648, 376);
            // Closes, in order, the two inner groups, the layout node, and then the -1323940314
            // and 733328855 groups that were opened before the node.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * super(3) records the arity of Function3. The mutable state is stored only as an IntState, so
     * this class reads it but never writes it.
     */
    public BoostedPayoutContent(long backgroundColor, Shape modifier, BoostInfo game,
                                int flags, MutableIntState payoutState) {
        super(3);
        this.backgroundColor = backgroundColor;
        this.modifier = modifier;
        this.game = game;
        this.flags = flags;
        this.payoutState = payoutState;
    }
}
