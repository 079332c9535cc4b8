// Stand-in for AdSettings.setDataProcessingOptions of the Audience Network SDK 6, which the registry does
// not serve (the served 5.8.0 has no data processing options). It keeps the options last set.
package com.facebook.ads

object AdSettingsDataProcessing {
    @Volatile
    var options: Array<String> = arrayOf()
        private set

    @JvmStatic
    fun setDataProcessingOptions(options: Array<String>) {
        this.options = options
    }

    @JvmStatic
    fun setDataProcessingOptions(options: Array<String>, country: Int, state: Int) {
        this.options = options
    }
}
