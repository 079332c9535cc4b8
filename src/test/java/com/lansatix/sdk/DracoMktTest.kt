package com.lansatix.sdk

import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DracoMktTest {

    @Test
    fun aPageViewMeasuredBeforeInitTellsItsListenerTheSdkIsInactive() {
        val heard = mutableListOf<String>()
        fun listener(name: String) = object : MeasureListener {
            override fun onMeasureError(dracoInfo: DracoInfo, error: JSONObject?) { heard += "$name ${dracoInfo.code}" }
            override fun onMeasureEnd(result: JSONObject?) { heard += "$name end" }
        }
        // nothing called Draco.init, as in the app
        DracoMkt.sharedInstance.measurePageView("https://example.com/home", DracoMktConfig("spring", "s1", "p1"), listener("mkt"))
        DracoApp.sharedInstance.measurePageView("home", listener("app"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("mkt ${DracoInfo.STATUS_CODE_INACTIVE}", "app ${DracoInfo.STATUS_CODE_INACTIVE}"), heard)
    }
}
