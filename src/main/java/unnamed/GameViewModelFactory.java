package unnamed;

import com.brinetia.brinetia.viewModel.viewModels.game.GameViewModel;

/**
 * Declares no members beyond its ModelMarker type binding.
 */
@KeepFor
@HiddenTypeAnnotation
public final class GameViewModelFactory implements ModelMarker<GameViewModel> {
}
