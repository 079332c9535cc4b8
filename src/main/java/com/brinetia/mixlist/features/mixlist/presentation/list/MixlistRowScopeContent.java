/*
 * Adapts a function on the list receiver: each invoke passes the received hq9 straight to the
 * stored content, so content runs against the same receiver. MixlistSectionHeader builds one as
 * the function it hands to LazyDslKt.b.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistRowScopeContent extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function1<unnamed.hq9, unnamed.Unit> {
    public final unnamed.Function1 content;

    public MixlistRowScopeContent(unnamed.Function1 content) {
        super(1);
        this.content = content;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object p1) {
        unnamed.hq9 v0 = (unnamed.hq9) p1;
        unnamed.Intrinsics.f(v0, "$this$LazyRow");
        unnamed.Function1 v1 = this.content;
        v1.invoke(v0);
        return unnamed.Unit.INSTANCE;
    }
}
