package unnamed

import com.brinetia.deeplink.domain.usecase.DeepLinkUseCase

internal class DeepLinkUseCaseFactory : Function2<org.koin.core.scope.e, ParametersHolder, DeepLinkUseCase> {
    override fun invoke(p1: org.koin.core.scope.e, p2: ParametersHolder): DeepLinkUseCase {
        // Both dependencies are resolved from the same scope without a qualifier, so each type
        // needs exactly one unqualified definition.
        val repository: DeepLinkRepository = p1.b(null, DeepLinkRepository::class, null)
        val tracker: DeepLinkTracker = p1.b(null, DeepLinkTracker::class, null)
        return DeepLinkUseCase(repository, tracker)
    }
}
