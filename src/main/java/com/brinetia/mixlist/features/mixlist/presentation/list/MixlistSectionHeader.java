/*
 * Unless the incoming int leads to the p() path, it calls LazyDslKt.b. That call gets the stored
 * list state, the results of PaddingKt.b and Arrangement.g, and a MixlistRowScopeContent wrapping
 * the stored content.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistSectionHeader extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function3<unnamed.xl2, unnamed.xs2, java.lang.Integer, unnamed.Unit> {
    public final androidx.compose.foundation.lazy.LazyListState lazyState;
    public final unnamed.Function1 content;

    public final int flags;

    public MixlistSectionHeader(androidx.compose.foundation.lazy.LazyListState lazyState, unnamed.Function1 content, int flags) {
        super(3);
        this.lazyState = lazyState;
        this.content = content;
        this.flags = flags;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        unnamed.xl2 v1 = (unnamed.xl2) p1;
        unnamed.xs2 v3 = (unnamed.xs2) p2;
        int v4 = ((java.lang.Number) p3).intValue();
        unnamed.Intrinsics.f(v1, "$this$SectionHeader");
        // Same test as MixlistHeaderContent: bit 4 set, bits 0 and 6 clear, and A() true.
        if ((v4 & 81) == 16 && v3.A()) {
            v3.p();
        } else {
            unnamed.Function3 v1_1 = androidx.compose.runtime.ComposerKt.a_5;
            androidx.compose.foundation.lazy.LazyListState v5 = this.lazyState;
            unnamed.auc v1_2 = androidx.compose.foundation.layout.PaddingKt.b(24, 12, 0.0f, 10);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical v6 = androidx.compose.foundation.layout.Arrangement.g(12);
            unnamed.Function1 v7 = this.content;
            v3.z(1157296644);
            boolean v9 = v3.E(v7);
            Object v10 = v3.h();
            // A new wrapper is built and handed to f only when E(content) is true or h() returns
            // xs2.a.a. Otherwise the object from h() is used as is.
            if (v9 || v10 == unnamed.xs2.a.a) {
                v10 = new MixlistRowScopeContent(v7);
                v3.f(v10);
            }

            v3.q();
            // Bits 1 to 3 of flags move to bits 4 to 6 and are ORed into 24960, while bit 0 is
            // dropped by the 112 mask. For example, flags 2 gives 16, so 24976 is passed.
            androidx.compose.foundation.lazy.LazyDslKt.b(null, v5, v1_2, false, v6, null, null, false, ((unnamed.Function1) v10), v3, 24960 | this.flags << 3 & 112, 233);
        }

        return unnamed.Unit.INSTANCE;
    }
}
