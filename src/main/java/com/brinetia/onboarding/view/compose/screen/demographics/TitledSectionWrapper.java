/*
 * Captures a content function, a ContentItem and two flag ints so that invoke can repeat a
 * DemographicsFieldsKt.itemRow call with the Composer taken from its first argument.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.ContentItem;

final class TitledSectionWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function1 $content;
    public final ContentItem $title;

    public TitledSectionWrapper(Function1 function1, ContentItem contentItem, int i, int i2) {
        super(2);
        this.$content = function1;
        this.$title = contentItem;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $$changed has its low bit set before forwarding, so 2 becomes 3, while $$default goes
        // through unchanged.
        DemographicsFieldsKt.itemRow(this.$content, this.$title, (Composer) obj, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
