/*
 * Passes each touch dispatched to this layout to DataCollectionManager.logTouchEvent while
 * touchCaptureEnabled is set, then dispatches it normally. Logging never changes which view
 * handles the touch.
 */
package com.brinetia.brinetia.component.layout.constraintLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.feature.FeatureManager

@Keep
open class TouchCaptureConstraintLayout(context: Context, set: AttributeSet?) : ConstraintLayout(context, set) {

    var touchCaptureEnabled = true
    /**
     * Built once, on the first logged event, from the data_collection feature, and reused for all
     * later events.
     */
    private val featureConfig: DataCollectionManager.TouchCaptureConfig by lazy {
        val config = FeatureManager.getFeature("data_collection")

        DataCollectionManager.TouchCaptureConfig(config, true)
    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        if (touchCaptureEnabled) {
            DataCollectionManager.touchActionNames

            DataCollectionManager.logTouchEvent(
                    context,
                    event,
                    featureConfig)
        }

        return super.dispatchTouchEvent(event)
    }
}
