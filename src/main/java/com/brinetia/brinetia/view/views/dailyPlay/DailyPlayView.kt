/*
 * Daily-play page that fetches the badge and hands it to its binder each time bind runs. It reads
 * the timed flag from the daily_play feature, defaulting to true, hides the drop-down and
 * schedules the loader. It then builds the success and error callbacks and passes them to
 * BadgeManager2.fetchBadges. DailyPlayBinder reads timed back from this view, so the flag is set
 * before the fetch starts. The other page lifecycle hooks do nothing.
 */
package com.brinetia.brinetia.view.views.dailyPlay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import com.brinetia.brinetia.model.models.badge.Badge
import kotlin.jvm.functions.Function1
import com.brinetia.common.model.singleton.feature.FeatureManager
import androidx.annotation.Keep
import kotlin.Function3
import unnamed.PageView

@Keep
class DailyPlayView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), PageView {

    var successCallback: Function1<Badge, Unit>? = null

    var errorCallback: Function3<String, String, Int, Unit>? = null

    var timed: Boolean = false

    override fun bind() {
        timed = FeatureManager.getFeature(context, "daily_play")
            .getBooleanParam("timed", true)
        val dailyPlayLoader = findViewById<LoaderView>(R.id.daily_play_loader)
        val dailyPlayDropDown = findViewById<ConstraintLayout>(R.id.daily_play_drop_down)
        dailyPlayDropDown?.visibility = View.GONE
        dailyPlayLoader?.scheduleShow()
        successCallback = DailyPlayBinder(dailyPlayLoader, this, dailyPlayDropDown)
        errorCallback = DailyPlayErrorHandler(this, dailyPlayLoader)
        // A null badge from the fetch is dropped and never reaches the binder.
        BadgeManager2.fetchBadges(context, { badge -> badge?.let { successCallback?.invoke(it) } }, errorCallback)
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onDestroy() {
    }

    override fun setUseScrollState(enabled: Boolean) {
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
