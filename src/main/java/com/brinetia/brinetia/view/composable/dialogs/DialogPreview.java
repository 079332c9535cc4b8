/*
 * Composes a preview of StepsDialog.StepsContent with fixed sample texts and two sample StepItem
 * entries, inside a Compose restart group. Each call opens the group, then either composes the
 * content or skips to the group's end, and then closes it. When the runtime returns a scope, a new
 * DialogPreview carrying the same flags is registered so the runtime can rerun this lambda on its
 * own.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.functions.Function2;
import retrofit2.Invocation;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.StepItem;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class DialogPreview extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final int changed;

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in the lowest bit makes i nonzero whatever flags are stored, so the content below
        // is composed; e.g. changed 0 gives i 1.
        int i = this.changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1238564963);
        if (i != 0 || !restartComposer.getSkipping()) {
            Object invocation = androidx.compose.runtime.ComposerKt.a_5;
            androidx.compose.ui.text.AnnotatedString title = new androidx.compose.ui.text.AnnotatedString("Dialog title", null, 6);
            androidx.compose.ui.text.AnnotatedString emphasis = new androidx.compose.ui.text.AnnotatedString("Content emphasis", null, 6);
            androidx.compose.ui.text.AnnotatedString description = new androidx.compose.ui.text.AnnotatedString("Content description", null, 6);
            // The first sample step has no description and both booleans true, while the second
            // has a description and both false, so the preview shows both kinds of step.
            StepsDialog.StepsContent(title, emphasis, description, kotlin.collections.CollectionsKt.listOf(new StepItem[]{new StepItem(new androidx.compose.ui.text.AnnotatedString("First step title", null, 6), null, true, null, true, 24), new StepItem(new androidx.compose.ui.text.AnnotatedString("Second step title", null, 6), new androidx.compose.ui.text.AnnotatedString("Second step description", null, 6), false, null, false, 24)}), restartComposer, 4096);
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup must follow the start above so the group is balanced, and it returns
        // null when nothing in the group can be recomposed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogPreview(i));
        }
        return Unit.INSTANCE;
    }

    public DialogPreview(int changed) {
        super(2);
        this.changed = changed;
    }
}
