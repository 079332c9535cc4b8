/*
 * Restart callback for CampaignCardKt.CampaignCard that replays the captured boost info,
 * timestamp, shape and referral view model with the composer of each call. The first flag word
 * gets its lowest bit set and the second is passed unchanged, so captured values 2 and 6 arrive as
 * 3 and 6.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import unnamed.BoostInfo;
import unnamed.ReferralViewModel;
import kotlin.Unit;
final class ReferralSection extends Lambda<Unit> implements Function2 {
    public final BoostInfo game;
    public final long timestamp;
    /**
     * Holds a Shape, which is passed in CampaignCard's third position.
     */
    public final Shape modifier;
    public final ReferralViewModel viewModel;
    public final int changedFlags;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        CampaignCardKt.CampaignCard(game, timestamp, modifier, viewModel, composer, changedFlags | 1, flags);
        return Unit.INSTANCE;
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
