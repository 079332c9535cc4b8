/*
 * Stateless LazyRow content builder, reached through INSTANCE, that adds exactly one item
 * rendering GameCardComposables.itemLambda.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
final class LazyRowSecondaryItems extends Lambda<Unit> implements Function1 {
    public static final LazyRowSecondaryItems INSTANCE = new LazyRowSecondaryItems();

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        // A null receiver is rejected here before the list is touched.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
        // Neither a key nor a content type is given, so the item is identified by its position.
        lazyListScope.item(null, null, GameCardComposables.itemLambda);
        return Unit.INSTANCE;
    }

    public LazyRowSecondaryItems() {
        super(1);
    }
}
