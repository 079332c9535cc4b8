package unnamed

// The managers and use cases the mixlist module's local module registers (data/local/di/AppModule).
// Nothing in the module asks for them yet, so each is only what its registration builds.

class SharedPrefManager
class DateManager
class PreferenceManager
class LocalRepository
class DeviceManager
class AnalyticsManager

class PullToRefreshUseCase
class CheckInstalledAppsStateAfterInstallRequestUseCase
class CheckAppDataIntegrityUseCase
class CheckAppInfoStateUseCase
class HandleBottomSheetMixesShownEventUseCase
class MixlistVisibilityPercentageUseCase
class HandleCarouselMixesShownEventUseCase
class HandleOpenMixApkUseCase
class UserListFilterUseCase
