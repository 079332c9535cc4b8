/*
 * Two-argument composable callback that renders a card label from a captured title; it passes the
 * captured flags with the lowest bit set, so 6 becomes 7.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
final class CardTitleLambda extends Lambda<Unit> implements Function2 {
    public final String title;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        String title = CardTitleLambda.this.title;
        // CardLabel takes the title first, then the composer and the flags last.
        GameCardComposables2.CardLabel(title, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    /**
     * super(2) records the arity, and the title and flags stay fixed for the lifetime of the
     * instance.
     */
    public CardTitleLambda(String title, int changedFlags) {
        super(2);
        this.title = title;
        this.changedFlags = changedFlags;
    }
}
