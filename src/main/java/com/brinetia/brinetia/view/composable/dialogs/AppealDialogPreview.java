/*
 * Renders a fixed sample of the icon dialog inside a Compose restart group so the dialog can be
 * shown with made-up inputs. invoke opens the group with a fixed key and passes literal title and
 * button strings to IconDialogKt.ShowDialog, along with a string resource, an InlineIcon built
 * from a drawable, and the shared no-op AppealPreviewConfirmAction. It then gives the returned
 * scope a new instance that carries the same flags, so Compose can call it again.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.InlineIcon;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class AppealDialogPreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;

    @Override
    public final Unit invoke(Composer composerObj, Integer flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Sets bit 0 of the stored flags. The result is used both in the test below and as the
        // value handed to the replacement instance.
        int i = changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(2068217897);
        if (i == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            Function3 localValue = androidx.compose.runtime.ComposerKt.a_5;
            IconDialogKt.ShowDialog(
                    new androidx.compose.ui.text.AnnotatedString("Dialog title", null, 6),
                    new androidx.compose.ui.text.AnnotatedString("Ok", null, 6),
                    AppealPreviewConfirmAction.INSTANCE,
                    com.brinetia.ui.text.StringResources.annotatedStringResource(com.brinetia.brinetia.R.string.accepted_appeal_dialog_content, new Object[0], restartComposer),
                    new InlineIcon(PainterResources_androidKt.painterResource(com.brinetia.brinetia.R.drawable.icon_units, restartComposer), "description"),
                    false, restartComposer, 229760);
        }
        // Re-run this preview when its scope is invalidated
        ScopeUpdateScope scope = restartComposer.W();
        if (scope != null) {
            // i already has bit 0 set, so each later restart passes the same value again instead
            // of changing it.
            scope.updateScope(new AppealDialogPreview(i));
        }
        return Unit.INSTANCE;
    }

    public AppealDialogPreview(int changed) {
        super(2);
        this.changed = changed;
    }
}
