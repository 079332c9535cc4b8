package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.hdb;
import unnamed.m27;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for GemBoostPinnedCard; it holds every argument so the card can be recomposed
 * again with the same inputs.
 */
@d6b
final class CardContentSlot extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final long $endsIn;
    public final String $gameName;
    public final int $imageRes;
    public final KeepPlayingViewModel $item;
    public final m27 $onClick;
    public final String $subtitle;
    public final String $title;
    public final int $totalGemsBoosted;
    public final hdb $modifier;
    public final int $$dirty;
    public final int $$default;

    public CardContentSlot(hdb modifier, int imageRes, String gameName, String title, int totalGemsBoosted, long endsIn, String subtitle, m27 onClick, KeepPlayingViewModel item, int dirty, int defaultFlags) {
        super(2);
        this.$modifier = modifier;
        this.$imageRes = imageRes;
        this.$gameName = gameName;
        this.$title = title;
        this.$totalGemsBoosted = totalGemsBoosted;
        this.$endsIn = endsIn;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$item = item;
        this.$$dirty = dirty;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object Q0(Object o, Object o1) {
        xs2 composer = (xs2) o;
        ((Number) o1).intValue();
        // Setting bit 1 of the dirty flags marks this as a forced recomposition, and the default
        // mask is passed unchanged so omitted parameters keep their defaults.
        MixlistCardsKt.GemBoostPinnedCard(this.$modifier, this.$imageRes, this.$gameName, this.$title, this.$totalGemsBoosted, this.$endsIn, this.$subtitle, this.$onClick, this.$item, composer, this.$$dirty | 1, this.$$default);
        return sfj.a;
    }
}
