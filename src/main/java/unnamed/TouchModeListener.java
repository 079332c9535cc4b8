/*
 * On each touch mode change, writes a new input mode value into the compose view's mode state,
 * then clears focus.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.internal.Intrinsics;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {

    public final AndroidComposeView composeView;

    public TouchModeListener(AndroidComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        AndroidComposeView composeView = this.composeView;
        Class cls = AndroidComposeView.a_5;
        // The view is null-checked before any of its fields are read.
        Intrinsics.checkNotNullParameter(composeView, "this$0");
        InputModeHolder inputModeManager = composeView.a_46;
        // True maps to 1 and false to 2 before wrapping in InputModeValue.
        int newMode = isInTouchMode ? 1 : 2;
        inputModeManager.modeState.setValue(new InputModeValue(newMode));
        // Focus is cleared after the mode state is updated, on every change in either direction.
        FocusTraversal.clearFocusRecursively(composeView.a_15.a_4);
    }
}
