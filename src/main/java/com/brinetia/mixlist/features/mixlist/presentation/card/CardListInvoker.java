/*
 * No-argument callback. When it runs, it passes the captured pager state to the captured content
 * function through its U method. Both values are set at construction, so every run forwards the
 * same pager state object.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.internal.Lambda;
import unnamed.g2a;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
final class CardListInvoker extends Lambda<Unit> implements Function0<Unit> {
    public final Function1 $content;
    public final g2a $pagerState;

    public CardListInvoker(Function1 content, g2a pagerState) {
        super(0);
        this.$content = content;
        this.$pagerState = pagerState;
    }

    @Override
    public final Unit invoke() {
        this.$content.U(this.$pagerState);
        return Unit.INSTANCE;
    }
}
