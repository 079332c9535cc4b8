package unnamed

import com.brinetia.ui.module.config.ui.ThemeConfig
import androidx.annotation.Keep
import com.brinetia.ui.module.singleton.UiModule

/**
 * Holder class used to maintain the instance of UIModule across the app
 */
@Keep
class UiModuleHolder {
    companion object {
        var instance: UiModule

        /**
         * Runs once, when the companion is first loaded. instance is a var and can be replaced
         * later.
         */
        init {
            val beans: UiModuleDependencies = UiModuleDependencies()
            instance = UiModule(beans, ThemeConfig())
        }
    }
}
