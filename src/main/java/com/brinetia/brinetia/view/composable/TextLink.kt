/*
 * Pairs visible link text with a URL; ClickableTextMaker locates the text in a body and attaches
 * the URL as a click annotation.
 */
package com.brinetia.brinetia.view.composable

data class TextLink(
    val text: String,
    val url: String,
    val type: LinkType = LinkType.EXTERNAL
)
