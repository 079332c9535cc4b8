package unnamed

import android.content.Context

// The context services the mixlist module's config module registers (config/di/MixlistModule).
// Nothing in the module asks for them yet, so each holds only what its registration hands it.

interface ContextService
class ContextServiceImpl(private val context: Context) : ContextService

interface GameJsonService
class GameJsonServiceImpl(private val mapper: GameJsonMapper) : GameJsonService

interface ContextGameJsonService
class ContextGameJsonServiceImpl(private val context: Context, private val service: GameJsonService) : ContextGameJsonService

interface DefaultStateProvider
class DefaultStateProviderImpl : DefaultStateProvider

interface NetworkErrorInteractor
class NetworkErrorInteractorImpl(private val context: Context) : NetworkErrorInteractor

interface ContextWrapperService
class ContextWrapperServiceImpl(private val context: Context) : ContextWrapperService

interface ContextHelper
class ContextHelperImpl(private val context: Context) : ContextHelper
