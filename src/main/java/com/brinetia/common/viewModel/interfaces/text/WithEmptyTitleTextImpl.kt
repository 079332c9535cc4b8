/*
 * Implements WithTitleText by always returning an empty title, ignoring context.
 */
package com.brinetia.common.viewModel.interfaces.text

import android.content.Context

class WithEmptyTitleTextImpl : WithTitleText {
    override fun getTitleText(context: Context): CharSequence = ""
}
