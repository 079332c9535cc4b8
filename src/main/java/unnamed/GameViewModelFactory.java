package unnamed;

import com.brinetia.brinetia.viewModel.viewModels.game.GameViewModel;

/**
 * Declares no members beyond its ModelMarker type binding.
 */
public final class GameViewModelFactory implements ModelMarker<GameViewModel> {
}
