/*
 * Click handler that launches an artifact for a game card. It takes the game from the card's
 * GameItem content and the position id from its slot, then checks the required values. It then
 * starts LaunchArtifactCoroutine on the view model's scope and returns immediately, without
 * waiting for the coroutine.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.CoroutineViewModel;
import kotlin.jvm.functions.Function0;
import unnamed.Game;
import unnamed.GameCardItem;
import unnamed.GameItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

final class LaunchArtifactAction extends Lambda<Unit> implements Function0<Unit> {
    public final CoroutineViewModel coroutineViewModel;
    public final GameCardItem gameCardItem;
    public final int index;
    public final String artifactGuid;
    public final String sourceId;

    @Override
    public final Unit invoke() {
        CoroutineViewModel coroutineViewModel = this.coroutineViewModel;
        GameCardItem gameCardItem = this.gameCardItem;
        // Throws ClassCastException if the card content is not a GameItem.
        Game game = ((GameItem) gameCardItem.content).game;
        int index = this.index;
        String positionId = gameCardItem.slot.positionId;
        String artifactGuid = this.artifactGuid;
        String sourceId = this.sourceId;
        // getClass throws NullPointerException when the view model field is null, before any
        // coroutine is started.
        coroutineViewModel.getClass();
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(positionId, "positionId");
        Intrinsics.checkNotNullParameter(artifactGuid, "artifactGuid");
        // Using viewModelScope ties the coroutine to the view model, which cancels it when the
        // view model is cleared; sourceId is never checked and may reach the coroutine as null.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(coroutineViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchArtifactCoroutine(coroutineViewModel, game, index, artifactGuid, positionId, sourceId, null));
        return Unit.INSTANCE;
    }

    public LaunchArtifactAction(CoroutineViewModel coroutineViewModel, GameCardItem gameCardItem, int i, String str, String str2) {
        super(0);
        this.coroutineViewModel = coroutineViewModel;
        this.gameCardItem = gameCardItem;
        this.index = i;
        this.artifactGuid = str;
        this.sourceId = str2;
    }
}
