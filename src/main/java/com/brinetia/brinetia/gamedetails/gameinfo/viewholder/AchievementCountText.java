package com.brinetia.brinetia.gamedetails.gameinfo.viewholder;

import com.brinetia.brinetia.model.models.achievement.GameAchievement;

import unnamed.ClassMetadata;
import unnamed.FunctionBase;
import unnamed.GameAchievementViewModel;
import unnamed.Intrinsics;
import unnamed.NoArgFunction;

/**
 * Lazily supplies the achievement caption for the parent view holder: the unlocked text when the
 * achievement is unlocked, otherwise the locked text.
 */
@ClassMetadata
final class AchievementCountText extends FunctionBase<String> implements NoArgFunction<String> {
    public final GameAchievementViewHolder parent;

    @Override
    public final Object invoke() {
        GameAchievementViewModel viewModel = parent.viewModel;
        // The view model must be set before this runs; reading it earlier fails here instead of
        // returning a caption.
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
