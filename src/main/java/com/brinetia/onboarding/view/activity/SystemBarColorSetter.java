package com.brinetia.onboarding.view.activity;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.accompanist.systemuicontroller.SystemUiController;

/**
 * Applies the given color to the system bars, with dark icons when the color's luminance is above 0.5.
 */
final class SystemBarColorSetter extends Lambda implements Function0 {
    public final /* synthetic */ SystemUiController controller;
    public final /* synthetic */ long color;

    public SystemBarColorSetter(SystemUiController controller, long color) {
        super(0);
        this.controller = controller;
        this.color = color;
    }

    @Override
    public Object invoke() {
        // Only a value strictly above 0.5 turns on dark icons. Exactly 0.5 leaves the flag false,
        // while 1.0 sets it.
        this.controller.a(
                this.color,
                ColorKt.g(this.color) > 0.5f,
                com.google.accompanist.systemuicontroller.a.a_4);
        return Unit.INSTANCE;
    }
}
