/*
 * Annotated marker tying ModelMarker to GameAchievementViewModel; declares no members.
 */
package unnamed;

import com.brinetia.brinetia.viewModel.viewModels.game.GameAchievementViewModel;

@ClassTypeAnnotation
public final class GameViewModelProvider implements ModelMarker<GameAchievementViewModel> {
}
