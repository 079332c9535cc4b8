package unnamed;

import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel;

/**
 * Implements ModelMarker for GameAchievementViewModel without adding members.
 */
@FactoryScope
@ClassTypeAnnotation
public final class GameViewModelProvider implements ModelMarker<GameAchievementViewModel> {
}
