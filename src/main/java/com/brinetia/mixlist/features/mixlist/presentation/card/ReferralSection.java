package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.Composer;
import unnamed.Lambda;
import unnamed.Function2;
import unnamed.Metadata;
import unnamed.Shape;
import unnamed.BoostInfo;
import unnamed.ReferralViewModel;
import unnamed.Unit;

/**
 * Restart lambda for CampaignCard; flags carries the default-argument mask unchanged.
 */
@Metadata
final class ReferralSection extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final BoostInfo game;
    public final long timestamp;
    public final Shape modifier;
    public final ReferralViewModel viewModel;
    public final int changedFlags;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only changedFlags gets the force bit; flags is passed as it is.
        CampaignCardKt.CampaignCard(game, timestamp, modifier, viewModel, composer, changedFlags | 1, flags);
        return Unit.a;
    }

    public ReferralSection(BoostInfo game, long timestamp, Shape modifier,
                           ReferralViewModel viewModel, int changedFlags, int flags) {
        super(2);
        this.game = game;
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }
}
