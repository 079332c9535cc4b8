/*
 * Callback that shows a status message captioned "User's email" with no request state inside its
 * own restart group. It then registers a copy of itself to run again when Compose recomposes that
 * group.
 */
package com.brinetia.brinetia.view.activity.appeal;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class EmailFieldContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final SubmitAppealActivity activity;
    public final int changedFlags;

    public EmailFieldContent(final SubmitAppealActivity p0, final int p1) {
        super(2);
        this.activity = p0;
        this.changedFlags = p1;
    }

    @Override
    public final Object invoke(Object o, Object n) {
        final Composer composer = (Composer) o;

        ((Number) n).intValue();
        final int stable = SubmitAppealActivity.stableFlags;
        final androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1758066315);
        final Function3 customViewComposable = ComposerKt.a_5;
        this.activity.statusMessage("User's email", null, restartComposer, 566);
        // When the returned scope is non-null, its updateBlock becomes a new EmailFieldContent
        // with bit 0 of the flags set, so 0 becomes 1 on the next run. A null scope leaves nothing
        // registered.
        final ScopeUpdateScope scope = restartComposer.W();

        if (scope != null) {
            scope.updateBlock = new EmailFieldContent(this.activity, this.changedFlags | 1);
        }

        return Unit.INSTANCE;
    }
}
