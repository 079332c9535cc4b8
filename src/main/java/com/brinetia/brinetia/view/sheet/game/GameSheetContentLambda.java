/*
 * Compose content for the game details bottom sheet, called with a boolean that chooses what fills
 * the sheet. When it is true, it draws the game's video from three captured State flags with the
 * same null fallbacks as the fragment's player, and it forwards play toggles to
 * GameSheetToggleLambda. When it is false, it emits an empty Box layout node with
 * Colors.BACKGROUND in place of the video. The lambda only reads the States' current values on
 * each composition.
 */
package com.brinetia.brinetia.view.sheet.game;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.brinetia.common.model.models.game.Game;
import com.brinetia.ui.view.video.GameVideoKt;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.LayoutDirection;
import unnamed.Colors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;

final class GameSheetContentLambda extends Lambda<Unit> implements Function3<Boolean, Composer, Integer, Unit> {
    public final Game $game;
    public final State $isMuted;
    public final State $isPlaying;
    public final State $isVisible;
    public final GameDetailsBottomSheet this$0;

    public GameSheetContentLambda(Game game, State isVisible, State isPlaying, State isMuted, GameDetailsBottomSheet gameDetailsBottomSheet) {
        super(3);
        this.$game = game;
        this.$isVisible = isVisible;
        this.$isPlaying = isPlaying;
        this.$isMuted = isMuted;
        this.this$0 = gameDetailsBottomSheet;
    }

    @Override
    public final Unit invoke(Boolean bool, Composer composer, Integer num) {
        final Composer currentComposer;
        currentComposer = composer;
        final boolean booleanValue = bool;
        int intValue = num.intValue();
        // When the low flag bits are clear, the composer is asked whether the boolean changed: for
        // num 0 the flags become 4 if it did and 2 if not.
        if ((intValue & 14) == 0) {
            intValue |= (currentComposer.changed(booleanValue) ? 4 : 2);
        }
        // Skipping needs the masked flags to equal exactly 18; starting from num 0, an unchanged
        // boolean gives 2, and 2 & 91 == 2, so the body still runs.
        if ((intValue & 91) == 18 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            Function3 composerFunction = ComposerKt.a_5;
            // Each branch opens its own replaceable group with a distinct key, so flipping the
            // boolean swaps one subtree for the other.
            if (booleanValue) {
                currentComposer.startReplaceableGroup(-418028948);
                int i = GameDetailsBottomSheet.INITIAL_VALUE;
                // The ternary binds looser than &&, so a null visible flag gives false; otherwise
                // the result is visible && playing, with a null playing flag counting as false.
                final boolean shouldPlay = this.$isVisible.getValue() == null ? false : (boolean)this.$isVisible.getValue() && (this.$isPlaying.getValue() == null ? false : (boolean)this.$isPlaying.getValue());
                // A missing muted value counts as true, so the video starts silent.
                GameVideoKt.showGameVideo(this.$game, SizeKt.h(Modifier.Companion.$$INSTANCE), shouldPlay, (this.$isMuted.getValue() == null ? true : (boolean)this.$isMuted.getValue()), true, CollectionsKt.listOf(MediaType.VIDEO), null, null, new GameSheetToggleLambda(this.this$0), currentComposer, 24632, 192);
                currentComposer.endReplaceableGroup();
            }
            else {
                currentComposer.startReplaceableGroup(-418028275);
                final Modifier modifier = androidx.compose.foundation.BackgroundKt.c(SizeKt.h(Modifier.Companion.$$INSTANCE), Colors.BACKGROUND);
                currentComposer.startReplaceableGroup(733328855);
                final MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.TopStart, false, currentComposer);
                currentComposer.startReplaceableGroup(-1323940314);
                // Density, layout direction and view configuration are read from composition
                // locals before the node exists and are applied to it below.
                final Density density = (Density) currentComposer.consume(CompositionLocalsKt.LocalDensity);
                final LayoutDirection layoutDirection = (LayoutDirection) currentComposer.consume(CompositionLocalsKt.LocalLayoutDirection);
                final ViewConfiguration viewConfiguration = (ViewConfiguration) currentComposer.consume(CompositionLocalsKt.LocalViewConfiguration);
                final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Objects.requireNonNull(companion);
                final Function0 constructor = ComposeUiNode.Companion.Constructor;
                ComposableLambda materializer = (ComposableLambda) (Function3) LayoutKt.materializerOf(modifier);
                // A null applier fails the instanceof test and stops composition before any node
                // is created.
                if (!(currentComposer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                currentComposer.startReusableNode();
                final boolean inserting = currentComposer.getInserting();
                // A new node is built only on first insertion; on recomposition the existing node
                // is reused and only updated.
                if (inserting) {
                    currentComposer.createNode(constructor);
                }
                else {
                    currentComposer.useNode();
                }
                currentComposer.disableReusing();
                // The four Updater.b calls pair each value read above with its matching
                // ComposeUiNode setter, all between disableReusing and enableReusing.
                Updater.b(currentComposer, measurePolicy, companion.SetMeasurePolicy);
                Updater.b(currentComposer, density, companion.SetDensity);
                Updater.b(currentComposer, layoutDirection, companion.SetLayoutDirection);
                Updater.b(currentComposer, viewConfiguration, companion.SetViewConfiguration);
                currentComposer.enableReusing();
                // The materializer applies the modifier to the node; it has no children, so the
                // inner groups below open and close empty.
                materializer.invoke(new SkippableUpdater(currentComposer), currentComposer, 0);
                currentComposer.startReplaceableGroup(2058660585);
                currentComposer.startReplaceableGroup(-2137368960);
                currentComposer.endReplaceableGroup();
                currentComposer.endReplaceableGroup();
                // endNode must come after the empty child groups and before the three closing
                // groups, because every start in this branch is matched by an end in reverse
                // order.
                currentComposer.endNode();
                currentComposer.endReplaceableGroup();
                currentComposer.endReplaceableGroup();
                currentComposer.endReplaceableGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
