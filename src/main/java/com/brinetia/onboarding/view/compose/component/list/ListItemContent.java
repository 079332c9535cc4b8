package com.brinetia.onboarding.view.compose.component.list;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Modifier;
import unnamed.Unit;

/**
 * Holds the number, title, description, modifier and flags so ListItemComponent.ListItem can be
 * called again with the same values.
 */
@ComposeMarker
final class ListItemContent extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int number;
    public final androidx.compose.ui.text.c title;
    public final androidx.compose.ui.text.c description;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // number is passed as it was captured, with no range check; changed is passed with its low
        // bit set, e.g. 4 becomes 5.
        ListItemComponent.ListItem(number, title, description, modifier, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }

    public ListItemContent(int number, androidx.compose.ui.text.c title, androidx.compose.ui.text.c description, Modifier modifier, int changed, int defaults) {
        super(2);
        this.number = number;
        this.title = title;
        this.description = description;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
