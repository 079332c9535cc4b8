package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.g2a;
import unnamed.k27;
import unnamed.m27;
import unnamed.sfj;

@d6b
final class CardListInvoker extends ci9<sfj> implements k27<sfj> {
    public final m27 $content;
    public final g2a $pagerState;

    public CardListInvoker(m27 content, g2a pagerState) {
        super(0);
        this.$content = content;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        this.$content.U(this.$pagerState);
        return sfj.a;
    }
}
