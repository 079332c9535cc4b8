package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.ci9;
import unnamed.d0k;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

import com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel;

/**
 * Click callback that starts a job on the view model's coroutine launcher using that view model's
 * scope.
 */
@d6b
final class GameClickHandler extends ci9<sfj> implements k27<sfj> {
    public final MixlistViewModel $this_setKeepPlaying;

    public GameClickHandler(MixlistViewModel mixlistViewModel) {
        super(0);
        this.$this_setKeepPlaying = mixlistViewModel;
    }

    @Override
    public final Object invoke() {
        MixlistViewModel mixlistViewModel = this.$this_setKeepPlaying;
        mixlistViewModel.coroutineLauncher.launch(d0k.a(mixlistViewModel));
        return sfj.a;
    }
}
