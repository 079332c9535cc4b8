package unnamed;

import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel;

/**
 * Declares no members beyond its ModelMarker type binding (GameViewModel, a Kotlin alias of
 * GameAchievementViewModel that Java cannot name).
 */
public final class GameViewModelFactory implements ModelMarker<GameAchievementViewModel> {
}
