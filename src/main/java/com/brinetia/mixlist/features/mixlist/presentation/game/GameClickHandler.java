/*
 * Click callback bound to one MixlistViewModel. Running it calls the view model's
 * coroutineLauncher.launch with that view model's viewModelScope, which the androidx lifecycle
 * library cancels when the view model is cleared.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel;

final class GameClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final MixlistViewModel $this_setKeepPlaying;

    public GameClickHandler(MixlistViewModel mixlistViewModel) {
        super(0);
        this.$this_setKeepPlaying = mixlistViewModel;
    }

    @Override
    public final Unit invoke() {
        MixlistViewModel mixlistViewModel = this.$this_setKeepPlaying;
        // The scope is looked up on each click, so each launch uses the scope that belongs to the
        // captured view model.
        mixlistViewModel.coroutineLauncher.launch(ViewModelKt.getViewModelScope(mixlistViewModel));
        return Unit.INSTANCE;
    }
}
