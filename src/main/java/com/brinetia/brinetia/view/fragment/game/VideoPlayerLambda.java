/*
 * Compose content for the game details fragment that draws the game's video through showGameVideo.
 * It turns three LiveData flags of the details view model into State. The video plays only when
 * both the visible and playing flags are true, and it stays muted until a muted value arrives.
 * Play toggles go back through VideoToggleLambda, which writes to the same LiveData and so
 * triggers the next composition.
 */
package com.brinetia.brinetia.view.fragment.game;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.compose.runtime.ComposerKt;

import com.brinetia.common.model.models.game.Game;
import com.brinetia.ui.view.video.GameVideoKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

final class VideoPlayerLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Game $game;
    public final GameDetailsFragment this$0;

    public VideoPlayerLambda(GameDetailsFragment gameDetailsFragment, Game game) {
        super(2);
        this.this$0 = gameDetailsFragment;
        this.$game = game;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer currentComposer = composer;
        // With flags such as 2 (2 & 11 == 2) and a skipping composer, the earlier output is kept;
        // a value like 3 gives 3 & 11 == 3, so the body runs.
        if ((num.intValue() & 11) == 2 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            Function3 composerFunction = ComposerKt.a_5;
            int stableFlags = GameDetailsFragment.STABLE_FLAGS;
            final State isVisible = LiveDataAdapterKt.observeAsState(this.this$0.getDetailsViewModel().isVisibleLive, currentComposer);
            final State isPlaying = LiveDataAdapterKt.observeAsState(this.this$0.getDetailsViewModel().isPlayingLive, currentComposer);
            final State isMuted = LiveDataAdapterKt.observeAsState(this.this$0.getDetailsViewModel().isMutedLive, currentComposer);
            // Null flags fall back: visible true with playing still null gives false, so nothing
            // plays before both values arrive, and a null muted value counts as true.
            GameVideoKt.showGameVideo(this.$game, SizeKt.h(Modifier.Companion.$$INSTANCE), (isVisible.getValue() == null ? false : (boolean)isVisible.getValue()) && (isPlaying.getValue() == null ? false : (boolean)isPlaying.getValue()), (isMuted.getValue() == null ? true : (boolean)isMuted.getValue()), true, CollectionsKt.listOf(MediaType.VIDEO), null, null, new VideoToggleLambda(this.this$0), currentComposer, 24632, 192);
        }
        return Unit.INSTANCE;
    }
}
