/*
 * Replays ListItemComponentKt.ListItem with a stored item number, title, description, modifier and
 * two flag words, using the Composer passed as the first argument to invoke. All of these values
 * are set in the constructor and never reassigned.
 */
package com.brinetia.onboarding.view.compose.component.list;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ListItemContent extends Lambda implements Function2 {
    public final int number;
    public final AnnotatedString title;
    public final AnnotatedString description;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Only changed is altered, by forcing bit 0 on (10 becomes 11); number, title,
        // description, modifier and defaults go through exactly as stored.
        ListItemComponentKt.ListItem(number, title, description, modifier, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }

    public ListItemContent(int number, AnnotatedString title, AnnotatedString description, Modifier modifier, int changed, int defaults) {
        super(2);
        this.number = number;
        this.title = title;
        this.description = description;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
