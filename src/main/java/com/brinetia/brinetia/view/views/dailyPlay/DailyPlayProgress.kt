package com.brinetia.brinetia.view.views.dailyPlay

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The daily play calendar: one row holding the week's seven day cells (daily_play_progress_day),
 * which DailyPlayView, DailyPlayBinder and the buy-back screens walk by child index.
 */
class DailyPlayProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }
}
