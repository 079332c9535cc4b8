/*
 * Holds the process-wide UiConfig that the style extension getters read. setConfig replaces it for
 * every later read.
 */
package com.brinetia.ui.module.singleton

import com.brinetia.ui.module.config.config.UiConfig

class UiModule {
    companion object {
        internal var config = UiConfig()
    }

    fun setConfig(newConfig: UiConfig) {
        config = newConfig
    }
}
