// Stand-in for the Giphy UI SDK's themes (com.giphy.sdk.ui.themes), which the registry does not serve
// (only giphy core is). Only the names the app uses.
package com.giphy.sdk.ui.themes

enum class GridType { waterfall, carousel }

abstract class Theme

object LightTheme : Theme()

object DarkTheme : Theme()
