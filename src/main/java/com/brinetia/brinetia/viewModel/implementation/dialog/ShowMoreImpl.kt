/*
 * Collapses a body text to three lines ending in an ellipsis and, on each click, toggles between
 * that state and the full text. Each click also logs a matching analytics event.
 */
package com.brinetia.brinetia.viewModel.implementation.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.viewModel.interfaces.dialog.ShowMore

class ShowMoreImpl : ShowMore{
    /**
     * This is true while the body is expanded. It starts false because initShowMore leaves the
     * body collapsed.
     */
    private var shownByClick = false

    override fun initShowMore(
        context: Context,
        body: TextView,
        buttonText: TextView
            ) {
        body.maxLines = 3
        body.ellipsize = TextUtils.TruncateAt.END
        buttonText.text = context.getText(R.string.profit_reward_show_more)
    }

    override fun onShowMoreOrLessClick(
        context: Context,
        body: TextView,
        buttonText: TextView
    ) {
        if (shownByClick) {
            Analytics.logEvent("PROFIT_REWARD_SHOW_LESS", context)
            // Collapsing reuses initShowMore, so the collapsed look is defined in only one place.
            initShowMore(context, body, buttonText)
        } else {
            Analytics.logEvent("PROFIT_REWARD_SHOW_MORE", context)
            body.maxLines = Int.MAX_VALUE
            body.ellipsize = null
            buttonText.text = context.getText(R.string.profit_reward_show_less)
        }
        // The flag is flipped after the branch so that the next click takes the opposite path.
        shownByClick = !shownByClick
    }
}
