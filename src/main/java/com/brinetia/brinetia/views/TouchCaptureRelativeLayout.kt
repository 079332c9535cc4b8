/*
 * Sends each touch event reaching this RelativeLayout to DataCollectionManager ahead of the usual
 * dispatch, whenever touchCaptureEnabled is true.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager

open class TouchCaptureRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    var touchCaptureEnabled: Boolean = true

    companion object {
        /**
         * Created once when first read, then shared by every instance, from the "data_collection"
         * feature and a true flag.
         */
        val featureConfig: DataCollectionManager.TouchCaptureConfig by lazy {
            DataCollectionManager.TouchCaptureConfig(
                FeatureManager.getFeature("data_collection"),
                true,
            )
        }

    }

    /**
     * The event is logged before super handles it, so children consuming it does not skip logging,
     * and the returned value is super's.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchCaptureEnabled) {
            DataCollectionManager.logTouchEvent(context, ev, featureConfig)
        }
        return super.dispatchTouchEvent(ev)
    }
}
