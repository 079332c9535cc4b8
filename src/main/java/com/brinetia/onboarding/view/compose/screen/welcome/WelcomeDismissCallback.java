/*
 * Clears a Boolean Compose state when the dialog it is attached to reports a dismissal; events
 * that are not dismissals leave the state as it is.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.DismissEvent;

final class WelcomeDismissCallback extends Lambda implements Function1 {
    /**
     * State owned by the caller; this callback only ever writes false into it.
     */
    public final MutableState resultCallback;

    public WelcomeDismissCallback(final MutableState p0) {
        super(1);
        this.resultCallback = p0;
    }

    @Override
    public final Object invoke(Object p0) {
        DismissEvent dialogDismissed = (DismissEvent) p0;
        // Throws at once if the event is null, rather than failing later inside isDismissed.
        Intrinsics.checkNotNullParameter(dialogDismissed, "it");
        if (dialogDismissed.isDismissed()) {
            this.resultCallback.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
