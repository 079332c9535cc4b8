/*
 * Re-runs the pinned gem-boost card with the same arguments it was first called with, so Compose
 * can recompose it later without going back to the caller. The constructor stores eleven values.
 * invoke passes them back to MixlistCardsKt.GemBoostPinnedCard along with whatever Composer
 * Compose supplies at that moment.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.hdb;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
final class CardContentSlot extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final long $endsIn;
    public final String $gameName;
    public final int $imageRes;
    public final KeepPlayingViewModel $item;
    public final Function1 $onClick;
    public final String $subtitle;
    public final String $title;
    public final int $totalGemsBoosted;
    public final hdb $modifier;
    /**
     * These flag bits come from the original call and go out again with the lowest bit forced on,
     * so a dirty value of 6 is passed on as 7.
     */
    public final int $$dirty;
    public final int $$default;

    public CardContentSlot(hdb modifier, int imageRes, String gameName, String title, int totalGemsBoosted, long endsIn, String subtitle, Function1 onClick, KeepPlayingViewModel item, int dirty, int defaultFlags) {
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
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The arguments here must stay in GemBoostPinnedCard's parameter order. The Integer
        // argument is only unboxed, so a null there throws before the card is drawn.
        MixlistCardsKt.GemBoostPinnedCard(this.$modifier, this.$imageRes, this.$gameName, this.$title, this.$totalGemsBoosted, this.$endsIn, this.$subtitle, this.$onClick, this.$item, composer, this.$$dirty | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
