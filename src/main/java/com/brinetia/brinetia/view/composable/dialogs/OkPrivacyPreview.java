/*
 * Renders a fixed sample of the privacy dialog inside a Compose restart group so it can be shown
 * without real data. invoke opens the group with a fixed key and passes three literal strings
 * (title, button label and a sentence about a policy link) to PrivacyDialogKt.ShowPrivacyDialog,
 * along with the shared no-op primary and secondary actions. It then registers a new instance
 * carrying the same flags with the returned scope.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class OkPrivacyPreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Sets bit 0 of the stored flags. This value is tested below and also stored in the
        // replacement instance.
        int i1 = changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(68473437);
        if (i1 == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            Function3 localValue = androidx.compose.runtime.ComposerKt.a_5;
            PrivacyDialogKt.ShowPrivacyDialog(
                    new androidx.compose.ui.text.AnnotatedString("Dialog title", null, 6),
                    new androidx.compose.ui.text.AnnotatedString("Ok", null, 6),
                    new androidx.compose.ui.text.AnnotatedString("Some text with privacy policy link", null, 6),
                    PrivacyPreviewPrimaryAction.INSTANCE,
                    PrivacyPreviewSecondaryAction.INSTANCE, restartComposer, 27648, 0);
        }
        // Re-run this preview when its scope is invalidated
        ScopeUpdateScope scope = restartComposer.W();
        if (scope != null) {
            // Because i1 already has bit 0 set, every later restart passes the same value on.
            scope.updateScope(new OkPrivacyPreview(i1));
        }
        return Unit.INSTANCE;
    }

    public OkPrivacyPreview(int changed) {
        super(2);
        this.changed = changed;
    }
}
