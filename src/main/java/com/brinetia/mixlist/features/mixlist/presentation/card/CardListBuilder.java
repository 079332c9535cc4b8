package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.hq9;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;

/**
 * Shared, stateless list content that adds one item rendering the pinned-card sample.
 */
@d6b
final class CardListBuilder extends ci9<sfj> implements m27<hq9, sfj> {
    public static final CardListBuilder INSTANCE = new CardListBuilder();

    public CardListBuilder() {
        super(1);
    }

    @Override
    public final Object U(Object o) {
        hq9 scope = (hq9) o;
        kv8.f(scope, "$this$LazyColumn");
        // The null key and content type leave the item with default identity and type.
        scope.a(null, null, PinnedCardComposables.lambda4);
        return sfj.a;
    }
}
