package unnamed;

@ClassTypeAnnotation
@Scoped
public final class LiveOpsViewModelProvider implements ModelMarker<com.brinetia.brinetia.viewModel.viewModels.liveops.LiveOpsViewModel> {

}
