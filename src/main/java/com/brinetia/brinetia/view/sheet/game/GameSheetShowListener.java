/*
 * Runs when the sheet's dialog is shown. It starts the sheet's animation toward getMaxWidth with a
 * duration argument of 350, passing VideoLayoutInitializer as the follow-up. It then launches
 * GameLoadLambda in the sheet's lifecycle scope. launch does not wait for the coroutine, and the
 * job ends with that scope.
 */
package com.brinetia.brinetia.view.sheet.game;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import unnamed.DispatcherHolder;
import unnamed.CoroutineContexts;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class GameSheetShowListener implements DialogInterface.OnShowListener {
    public final GameDetailsBottomSheet sheet;

    public GameSheetShowListener(GameDetailsBottomSheet gameDetailsBottomSheet) {
        this.sheet = gameDetailsBottomSheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        GameDetailsBottomSheet gameDetailsBottomSheet = this.sheet;
        int i = GameDetailsBottomSheet.INITIAL_VALUE;
        // A null sheet throws here, before any animation starts.
        Intrinsics.checkNotNullParameter(gameDetailsBottomSheet, "this$0");
        gameDetailsBottomSheet.animateSheet(gameDetailsBottomSheet.getMaxWidth(), 350L, new VideoLayoutInitializer(gameDetailsBottomSheet));
        LifecycleCoroutineScopeImpl scope = LifecycleOwnerKt.getLifecycleScope(gameDetailsBottomSheet);
        CoroutineDispatcher dispatcher = DispatcherHolder.dispatcher;
        kotlinx.coroutines.BuildersKt.launch(scope, CoroutineContexts.context, kotlinx.coroutines.CoroutineStart.DEFAULT, new GameLoadLambda(gameDetailsBottomSheet, null));
    }
}
