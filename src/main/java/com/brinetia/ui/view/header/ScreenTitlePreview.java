/*
 * A composable body that draws ScreenHeader.HeaderBar with the fixed title "Screen title" and the
 * do-nothing EmptyContentLambda callback. Each invoke opens a restart group, draws the header,
 * closes the group, and hands a fresh copy of itself to the returned scope. The runtime can then
 * call that copy to redraw this preview alone.
 */
package com.brinetia.ui.view.header;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.TriFunction;
import kotlin.Unit;

final class ScreenTitlePreview extends Lambda implements Function2 {

    public final int changedFlags;

    public ScreenTitlePreview(int i) {
        super(2);
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Or-ing in 1 makes update nonzero, so the skip branch below is not taken and the header
        // is drawn on every invoke, restarts included.
        int update = this.changedFlags | 1;
        Composer composer2 = composer.startRestartGroup(96940751);
        if (update == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            TriFunction compositionMarker = ComposerKt.a_5;
            ScreenHeader.HeaderBar(new androidx.compose.ui.text.AnnotatedString("Screen title", null, null, 6, null), EmptyContentLambda.INSTANCE, composer2, 48);
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        // A copy is registered only when endRestartGroup returns a scope.
        if (scope != null) {
            scope.updateScope(new ScreenTitlePreview(update));
        }
        return Unit.INSTANCE;
    }
}
