/*
 * An empty ModelMarker typed to LiveOpsDialogViewModel, carrying two class annotations and no
 * members.
 */
package unnamed;

import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveOpsDialogViewModel;

@TypeAnnotation
@ClassTypeAnnotation
public final class LiveOpsViewModelFactory implements ModelMarker<LiveOpsDialogViewModel> {
}
