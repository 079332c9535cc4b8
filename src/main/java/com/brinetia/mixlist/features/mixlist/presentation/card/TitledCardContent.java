/*
 * Re-runnable caption composable that calls GameCardKt.CardCaption for a captured title, using
 * whatever composer invokes it.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class TitledCardContent extends Lambda<Unit> implements Function2 {
    public final String title;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String title = this.title;
        // CardCaption takes the mask first and the title last, unlike the field order, and the
        // mask gains bit 1, so a captured 4 arrives as 5.
        GameCardKt.CardCaption(this.changed | 1, composer, title);
        return Unit.INSTANCE;
    }

    public TitledCardContent(String str, int i) {
        super(2);
        this.title = str;
        this.changed = i;
    }
}
