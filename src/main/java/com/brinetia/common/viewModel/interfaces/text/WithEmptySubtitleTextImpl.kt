/*
 * Implements WithSubtitleText by always returning an empty subtitle, ignoring context.
 */
package com.brinetia.common.viewModel.interfaces.text

import android.content.Context

class WithEmptySubtitleTextImpl : WithSubtitleText {
    override fun getSubtitleText(context: Context): CharSequence = ""
}
