package com.brinetia.onboarding.view.compose.screen.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;

/**
 * Keyboard Done action of the debug input field. It hides the soft keyboard if there is one, then
 * notifies the caller.
 */
final class DebugDismissAction extends Lambda implements Function1 {
    public final SoftwareKeyboardController keyboardController;
    public final Function0 onDismiss;

    public DebugDismissAction(SoftwareKeyboardController keyboardController, Function0 onDismiss) {
        super(1);
        this.keyboardController = keyboardController;
        this.onDismiss = onDismiss;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object scope) {
        Intrinsics.checkNotNullParameter((KeyboardActionScope) scope, "$this$$receiver");
        SoftwareKeyboardController keyboardController = this.keyboardController;
        // The keyboard controller may be null. In that case only the callback runs.
        if (keyboardController != null) {
            keyboardController.hide();
        }
        // Runs whether or not a keyboard controller was present.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
