/*
 * Composable block that passes the stored IconImage and description to IconKt.a. The modifier is
 * built by FloatModifier.of from the stored size and then given to SizeKt.k and SizeKt.w with the
 * value 10. The block skips when the composer allows it.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import unnamed.FloatModifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.IconImage;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class LabeledIconLambda extends Lambda implements Function2 {
    public final IconImage painter;
    public final String contentDescription;
    public final float size;
    public final int changed;

    public LabeledIconLambda(IconImage painter, String str, float f, int i) {
        super(2);
        this.painter = painter;
        this.contentDescription = str;
        this.size = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the incoming flags masked with 0xb equal 2 and the composer can skip.
        // For example, 2 or 6 skip, but 3 or 10 do not.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 lambda = ComposerKt.a_5;
            IconImage painter = this.painter;
            String str = this.contentDescription;
            float f = this.size;
            Modifier wrapContentSize = FloatModifier.of(f);
            float f2 = 10;
            // Bits 10-12 of changed become bits 4-6, and 8 is added. For example, 2048 gives 32 |
            // 8 = 40.
            IconKt.a(painter, str, SizeKt.w(SizeKt.k(wrapContentSize, f2), f2), 0L, composer, this.changed >> 6 & 0x70 | 8, 8);
        }
        return Unit.INSTANCE;
    }
}
