// Stand-in for the Giphy UI SDK's GiphyCoreUI (com.giphy.sdk.ui.GiphyCoreUI), which the registry does
// not serve (only giphy core is). configure only keeps the key; there is no GIF service behind it.
package com.giphy.sdk.ui

import android.content.Context

object GiphyCoreUI {
    var apiKey: String? = null
        private set

    fun configure(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }
}
