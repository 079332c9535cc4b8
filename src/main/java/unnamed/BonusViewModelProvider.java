package unnamed;

import com.brinetia.brinetia.viewModel.viewModels.bonus.InviteViewModel;

/**
 * Declares no members; its type argument ties it to BonusViewModel (InviteViewModel, as the bonus code names it).
 */
@TypeAnnotation
@ClassTypeAnnotation
public final class BonusViewModelProvider implements ModelMarker<InviteViewModel> {}
