/*
 * Stateless builder for a LazyColumn, shared through INSTANCE. Each call checks the receiver scope
 * and then registers one fixed entry by passing two nulls and PinnedCardComposables.lambda4 to
 * scope.a.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
final class CardListBuilder extends Lambda<Unit> implements Function1<LazyListScope, Unit> {
    public static final CardListBuilder INSTANCE = new CardListBuilder();

    public CardListBuilder() {
        super(1);
    }

    @Override
    public final Unit invoke(LazyListScope o) {
        LazyListScope scope = (LazyListScope) o;
        Intrinsics.f(scope, "$this$LazyColumn");
        // Each call passes the same lambda4 object, so repeated builds register an identical
        // entry.
        scope.a(null, null, PinnedCardComposables.lambda4);
        return Unit.INSTANCE;
    }
}
