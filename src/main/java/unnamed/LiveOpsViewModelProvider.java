/*
 * Empty final class binding ModelMarker to LiveOpsViewModel; it declares no members.
 */
package unnamed;

@ClassTypeAnnotation
public final class LiveOpsViewModelProvider implements ModelMarker<com.brinetia.brinetia.viewModel.viewModels.liveops.LiveOpsViewModel> {

}
