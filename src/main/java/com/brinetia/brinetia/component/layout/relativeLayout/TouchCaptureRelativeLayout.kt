/*
 * A RelativeLayout that passes each touch event dispatched to it to
 * DataCollectionManager.logTouchEvent, along with a capture config, before dispatching it as
 * usual. Setting touchCaptureEnabled to false stops the logging but not the dispatch.
 */
package com.brinetia.brinetia.component.layout.relativeLayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.feature.FeatureManager

@Keep
@SuppressLint("ClickableViewAccessibility")
open class TouchCaptureRelativeLayout(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    var touchCaptureEnabled: Boolean = true

    /**
     * Built on the first logged event from the "data_collection" feature value and then kept, so
     * later changes to that feature never reach this view.
     */
    private val featureConfigLazy: DataCollectionManager.TouchCaptureConfig by lazy {
        val configValue = FeatureManager.getFeature("data_collection")
        DataCollectionManager.TouchCaptureConfig(configValue, true)
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchCaptureEnabled) {
            DataCollectionManager.logTouchEvent(context, ev, featureConfig)
        }
        return super.dispatchTouchEvent(ev)
    }

    private val featureConfig: DataCollectionManager.TouchCaptureConfig
        get() = featureConfigLazy
}
