/*
 * Sends every touch event that reaches this ConstraintLayout to DataCollectionManager before
 * normal dispatch, unless touchCaptureEnabled is off.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager

open class TouchCaptureConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var touchCaptureEnabled: Boolean = true

    companion object {
        /**
         * Built on first use and shared by all instances, wrapping the "data_collection" feature
         * with a true flag.
         */
        val featureConfig: DataCollectionManager.TouchCaptureConfig by lazy {
            DataCollectionManager.TouchCaptureConfig(
                FeatureManager.getFeature("data_collection"),
                true,
            )
        }
    }

    /**
     * Logging runs before super, so the event is recorded even when a child consumes it; the
     * result comes only from normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchCaptureEnabled) {
            DataCollectionManager.logTouchEvent(context, ev, featureConfig)
        }
        return super.dispatchTouchEvent(ev)
    }
}
