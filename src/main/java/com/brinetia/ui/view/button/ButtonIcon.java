/*
 * Shows the label text of iconProvider, resolved from its string resource, in the color tint, and
 * skips that work when Compose reports that nothing changed.
 */
package com.brinetia.ui.view.button;

import androidx.compose.material.TextKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.OptionItem;
import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;

final class ButtonIcon extends Lambda implements Function2 {
    public final OptionItem iconProvider;
    public final long tint;

    public ButtonIcon(OptionItem iconProvider, long tint) {
        super(2);
        this.iconProvider = iconProvider;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Masked value 2 means no argument changed and no recomposition was forced, so while the
        // composer allows skipping, the earlier output is kept.
        if ((((Number) flagsArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Mask 65530 is binary 1111111111111010, with bits 0 and 2 clear, so only the text and
            // tint arguments count as given and the rest use defaults.
            TextKt.c(StringResources_androidKt.stringResource(iconProvider.getLabelRes(), composer, 0), null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
