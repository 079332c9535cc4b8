/*
 * Renders the not-granted preview of the permission explanation. Each call opens a restart group
 * and draws AppTheme around PermissionExplanationComposables.previewNotGranted. It then stores a
 * fresh instance in the scope obtained after the group, so the same content can run again.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class ButtonPreviewContent extends Lambda implements Function2 {
    public final int flags;

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        // Bit 0 is forced on, so a stored mask of 0 becomes 1. Every re-registered instance gets
        // that value, so it then stays 1.
        int changedFlags = this.flags | 1;
        androidx.compose.runtime.Composer innerComposer = composer.startRestartGroup(1880173577);
        if (changedFlags == 0 && innerComposer.A()) {
            innerComposer.p();
        } else {
            Function3 unused = ComposerKt.a_5;
            com.brinetia.ui.style.ThemeKt.AppTheme(false, PermissionExplanationComposables.previewNotGranted, innerComposer, 48, 1);
        }
        ScopeUpdateScope scope = innerComposer.W();
        if (scope != null) {
            scope.block = new ButtonPreviewContent(changedFlags);
        }
        return Unit.INSTANCE;
    }

    public ButtonPreviewContent(int flags) {
        super(2);
        this.flags = flags;
    }
}
