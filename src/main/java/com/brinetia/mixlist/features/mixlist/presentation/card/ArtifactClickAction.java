/*
 * Zero-argument click handler that starts "keep playing" for one game card, passing the captured
 * game, index, section index and artifact GUID to KeepPlayingViewModel.launchKeepPlaying.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function0;
import unnamed.GameItem;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class ArtifactClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final KeepPlayingViewModel keepPlayingViewModel;
    public final GameItem gameItem;
    public final int index;
    public final int sectionIndex;
    public final String artifactGuid;

    @Override
    public final Unit invoke() {
        // The game is read from the captured GameItem when the click happens, not when the handler
        // is built, so the GameItem's field value at click time is what gets launched.
        this.keepPlayingViewModel.launchKeepPlaying(this.gameItem.game, this.index, this.sectionIndex, this.artifactGuid);
        return Unit.INSTANCE;
    }

    public ArtifactClickAction(KeepPlayingViewModel keepPlayingViewModel, GameItem gameItem, int i, int i2, String str) {
        super(0);
        this.keepPlayingViewModel = keepPlayingViewModel;
        this.gameItem = gameItem;
        this.index = i;
        this.sectionIndex = i2;
        this.artifactGuid = str;
    }
}
