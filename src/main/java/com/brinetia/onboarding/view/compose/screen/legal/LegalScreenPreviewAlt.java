/*
 * Composes LegalContentLambdas.consentEmptyContent inside AppStyleComponents.AppTheme within its
 * own restart group. It works like LegalScreenPreview but uses a different group key and different
 * trailing integers to AppTheme.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class LegalScreenPreviewAlt extends Lambda implements Function2 {
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int $changed = this.changed | 1;
        androidx.compose.runtime.Composer $composer = composition.startRestartGroup(-1471609751);
        // $changed has bit 0 forced on, so it cannot equal 0 and the content is composed every
        // time this runs; a stored 0 becomes 1.
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Function3 compositionLocal = androidx.compose.runtime.ComposerKt.a_5;
            AppStyleComponents.AppTheme(false, LegalContentLambdas.consentEmptyContent, $composer, 48, 1);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // Re-registers a new LegalScreenPreviewAlt with the same $changed only when
        // endRestartGroup returns a scope, letting the runtime call this block again.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LegalScreenPreviewAlt($changed));
        }
        return Unit.INSTANCE;
    }

    public LegalScreenPreviewAlt(int changed) {
        super(2);
        this.changed = changed;
    }
}
