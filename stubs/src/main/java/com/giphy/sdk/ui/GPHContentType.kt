// Stand-in for the Giphy UI SDK's GPHContentType (com.giphy.sdk.ui.GPHContentType), which the registry
// does not serve (only giphy core is). Only the content kinds the app names.
package com.giphy.sdk.ui

enum class GPHContentType {
    gif, sticker, text, emoji
}
