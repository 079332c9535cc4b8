package unnamed

import android.content.Context

/**
 * The host app's service, bound in the app's Koin module (AppKoinModule).
 */
interface AppService

class AppServiceImpl(val context: Context) : AppService
