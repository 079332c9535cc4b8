/*
 * Renders a fixed sample of the content dialog inside a Compose restart group. invoke opens the
 * group with a fixed key and passes three literal strings (title, header and footer) to
 * DialogsKt.ShowContentDialog, along with the two shared no-op preview actions and
 * ContentDialogSingletons.sampleContent as the content. It then registers a new instance with the
 * returned scope, carrying the flags with bit 0 set, so Compose can call it again.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class ThreeTextDialogPreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Sets bit 0 of the stored flags. The same value is tested below and given to the
        // replacement instance, so restarts keep it stable.
        int i = changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1869341627);
        if (i == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            Function3 localValue = androidx.compose.runtime.ComposerKt.a_5;
            DialogsKt.ShowContentDialog(
                    new androidx.compose.ui.text.AnnotatedString("Dialog title", null, 6),
                    new androidx.compose.ui.text.AnnotatedString("Content header", null, 6),
                    new androidx.compose.ui.text.AnnotatedString("Content footer", null, 6),
                    ContentPreviewFirstAction.INSTANCE,
                    ContentPreviewSecondAction.INSTANCE,
                    ContentDialogSingletons.sampleContent, restartComposer, 224256, 0);
        }
        // Re-run this preview when its scope is invalidated
        ScopeUpdateScope scope = restartComposer.W();
        if (scope != null) {
            // i already has bit 0 set, so each restart forwards an unchanged value.
            scope.updateScope(new ThreeTextDialogPreview(i));
        }
        return Unit.INSTANCE;
    }

    public ThreeTextDialogPreview(int changed) {
        super(2);
        this.changed = changed;
    }
}
