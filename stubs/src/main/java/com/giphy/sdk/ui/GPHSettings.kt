// Stand-in for the Giphy UI SDK's GPHSettings (com.giphy.sdk.ui.GPHSettings), which the registry does
// not serve (only giphy core is). Holds the picker options the app passes.
package com.giphy.sdk.ui

import com.giphy.sdk.core.models.enums.RatingType
import com.giphy.sdk.ui.themes.GridType
import com.giphy.sdk.ui.themes.Theme

data class GPHSettings(
    var gridType: GridType = GridType.waterfall,
    var theme: Theme = com.giphy.sdk.ui.themes.LightTheme,
    var mediaTypeConfig: Array<GPHContentType> = arrayOf(GPHContentType.gif),
    var showConfirmationScreen: Boolean = false,
    var rating: RatingType = RatingType.pg,
)
