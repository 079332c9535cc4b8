/*
 * Builds a DeepLinkUseCase from the DeepLinkRepository and DeepLinkTracker that p1.b returns for
 * each class. The ParametersHolder p2 is never read.
 */
package unnamed

import com.brinetia.deeplink.domain.usecase.DeepLinkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeepLinkUseCaseFactory : Function2<Scope, ParametersHolder, DeepLinkUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeepLinkUseCase {
        val repository: DeepLinkRepository = p1.b(null, DeepLinkRepository::class, null)
        val tracker: DeepLinkTracker = p1.b(null, DeepLinkTracker::class, null)
        return DeepLinkUseCase(repository, tracker)
    }
}
