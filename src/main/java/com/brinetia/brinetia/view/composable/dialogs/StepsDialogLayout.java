/*
 * Reruns StepsDialog.StepsContent with the title, emphasis, description and steps list captured at
 * construction, drawing into the composer passed to invoke. The stored changed flags are forwarded
 * with their lowest bit set, e.g. changed 4096 becomes 4097.
 */
package com.brinetia.brinetia.view.composable.dialogs;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class StepsDialogLayout extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final androidx.compose.ui.text.AnnotatedString title;

    public final androidx.compose.ui.text.AnnotatedString emphasis;
    public final androidx.compose.ui.text.AnnotatedString description;

    /**
     * The same list object given to the constructor is handed to StepsContent on each call, so
     * changes made to that list afterwards show up on the next invoke.
     */
    public final List steps;

    public final int changed;

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        StepsDialog.StepsContent(this.title, this.emphasis, this.description, this.steps, composer, this.changed | 1);
        return Unit.INSTANCE;
    }

    public StepsDialogLayout(androidx.compose.ui.text.AnnotatedString title, androidx.compose.ui.text.AnnotatedString emphasis, androidx.compose.ui.text.AnnotatedString description, List steps, int changed) {
        super(2);
        this.title = title;
        this.emphasis = emphasis;
        this.description = description;
        this.steps = steps;
        this.changed = changed;
    }
}
