/*
 * Stores the arguments of a DemographicsFieldsKt.itemGrid call (a content function, two ints, a
 * ContentItem and two flag ints) so that invoke can repeat it with the Composer taken from its
 * first argument.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.ContentItem;

final class ShapeSectionWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $columns;
    public final Function1 $content;
    public final ContentItem $shape;
    public final int $rows;

    /**
     * Parameters map in order to $content, $columns, $rows, $shape, $$changed and $$default, and
     * the call below uses that same order.
     */
    public ShapeSectionWrapper(Function1 function1, int i, int i2, ContentItem contentItem, int i3, int i4) {
        super(2);
        this.$content = function1;
        this.$columns = i;
        this.$rows = i2;
        this.$shape = contentItem;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only $$changed has its low bit set, for example 6 becomes 7, while $$default is passed
        // as stored.
        DemographicsFieldsKt.itemGrid(this.$content, this.$columns, this.$rows, this.$shape, (Composer) obj, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
