/*
 * Supplies the text shown for an achievement: each invoke reads the holder's current viewModel and
 * returns the unlocked or locked text of its GameAchievement, so the result follows whatever model
 * is set at call time.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.viewholder;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import unnamed.GameAchievementViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

@Metadata
final class AchievementCountText extends Lambda<String> implements Function0<String> {
    public final GameAchievementViewHolder parent;

    @Override
    public final Object invoke() {
        GameAchievementViewModel viewModel = parent.viewModel;
        // The holder's viewModel must be assigned before invoke runs; a null one ends the call
        // with an exception rather than a string.
        if (viewModel == null) {
            Intrinsics.n("viewModel");
            throw null;
        }
        boolean unlocked = viewModel.unlocked;
        GameAchievement achievement = viewModel.achievement;
        return unlocked ? achievement.getUnlockedText() : achievement.getLockedText();
    }

    public AchievementCountText(GameAchievementViewHolder parent) {
        super(0);
        this.parent = parent;
    }
}
