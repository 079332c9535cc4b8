/*
 * Row-scoped content for a button. When $loading is set, it makes one call driven by the current
 * color in $colors; otherwise it composes $content with the same RowScope. $loading is fixed at
 * construction, and each branch sits in its own replaceable group with a distinct key, so the two
 * branches never share stored slots.
 */
package com.brinetia.ui.view.button;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ProgressIndicatorKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

final class RawButtonContent extends Lambda implements Function3 {
    public final boolean $loading;
    public final Function3 $content;
    public final int $$changed;
    public final State $colors;

    public RawButtonContent(boolean loading, Function3 content, int changed, State colors) {
        super(3);
        this.$loading = loading;
        this.$content = content;
        this.$$changed = changed;
        this.$colors = colors;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        // A null scope is rejected with an exception before anything is composed.
        Intrinsics.checkNotNullParameter(scope, "$this$RawButton");
        // When the caller left the scope's bits 1–3 empty, the composer is asked whether the scope
        // changed: bit 4 is set if it did, bit 2 if it did not.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // Mask 91 covers the scope bits and bits 4 and 6, and skipping needs exactly 18. For
        // example, an incoming 16 becomes 18 after the check above and may skip, while 0 becomes 2
        // and always composes.
        if ((intValue & 91) != 18 || !composer.getSkipping()) {
            if (this.$loading) {
                composer.startReplaceableGroup(-1562026729);
                int modifierTag = Modifier.A;
                // In this branch $content is never called; the only input taken from the fields is
                // the current value of $colors.
                ProgressIndicatorKt.b(3, 390, 0, ((Color) this.$colors.getValue()).a_4, composer, SizeKt.r(Modifier.Companion, 24));
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1562026488);
                // The flags combine the scope bits settled above with bits 4–6 of $$changed. For
                // example, intValue 4 and $$changed 0x30 give 0x34.
                this.$content.invoke(scope, composer, (intValue & 14) | (this.$$changed & 112));
                composer.endReplaceableGroup();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
