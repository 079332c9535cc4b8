package unnamed;

import com.brinetia.brinetia.viewModel.viewModels.bonus.BonusViewModel;

/**
 * Declares no members; its type argument ties it to BonusViewModel.
 */
@TypeAnnotation
@ClassTypeAnnotation
public final class BonusViewModelProvider implements ModelMarker<BonusViewModel> {}
