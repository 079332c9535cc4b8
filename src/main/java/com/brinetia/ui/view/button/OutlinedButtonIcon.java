/*
 * Draws the outlined button's icon. It loads a painter from contentProvider's icon resource and a
 * string from its label resource, then passes both to IconKt.a with a modifier built from the
 * constant 36 and the current color in colorState. When Compose reports no change, the body is
 * skipped.
 */
package com.brinetia.ui.view.button;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;

import unnamed.TriFunction;
import kotlin.jvm.internal.Lambda;
import unnamed.OptionItem;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;

final class OutlinedButtonIcon extends Lambda<Unit> implements TriFunction<RowScope, Composer, Integer, Unit> {
    public final OptionItem contentProvider;
    public final State colorState;

    public OutlinedButtonIcon(OptionItem contentProvider, State colorState) {
        super(3);
        this.contentProvider = contentProvider;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        Intrinsics.f(scope, "$this$OutlinedButton");
        // With a RowScope receiver the skip pattern is mask 0x51 equal to 16, and only then, while
        // the composer allows skipping, is the old output kept.
        if ((flags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Painter and label both come from the same contentProvider, so they always describe
            // the same option.
            Painter painter = PainterResources_androidKt.load(contentProvider.getIconRes(), composer);
            // The modifier starts from the empty Modifier.Companion, so nothing from the outer
            // button's modifier is applied to the icon.
            Modifier sized = SizeKt.r(Modifier.Companion.INSTANCE, 36);
            // Reading colorState here subscribes this scope, so a color change recomposes this
            // icon body.
            long color = ((Color) colorState.getValue()).value;
            IconKt.a(painter, StringResources_androidKt.stringResource(contentProvider.getLabelRes(), composer, 0), sized, color, composer, 392, 0);
        }
        return Unit.INSTANCE;
    }
}
