/*
 * Invoked with a receiver, a second value and an int, it either calls p() on the second value or
 * calls CountdownSection with the stored long and MixListComposables.textContent.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistHeaderContent extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function3<unnamed.nif, unnamed.xs2, java.lang.Integer, unnamed.Unit> {
    public final long color;

    public final int flags;

    public MixlistHeaderContent(long color, int flags) {
        super(3);
        this.color = color;
        this.flags = flags;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        unnamed.nif v1 = (unnamed.nif) p1;
        unnamed.xs2 v2_1 = (unnamed.xs2) p2;
        int v3 = ((java.lang.Number) p3).intValue();
        unnamed.Intrinsics.f(v1, "$this$HorizontalList");
        // The p() path needs bit 4 set, bits 0 and 6 clear and A() true. For example, 17 fails
        // because bit 0 is set.
        if ((v3 & 81) == 16 && v2_1.A()) {
            v2_1.p();
        } else {
            unnamed.Function3 v1_1 = androidx.compose.runtime.ComposerKt.a_5;
            // Bits 16 to 18 of flags land on bits 1 to 3 and 48 is ORed in, so flags 65536 gives 2
            // | 48 = 50.
            GameListSectionKt.CountdownSection(this.color, MixListComposables.textContent, v2_1, this.flags >> 15 & 14 | 48);
        }

        return unnamed.Unit.INSTANCE;
    }
}
