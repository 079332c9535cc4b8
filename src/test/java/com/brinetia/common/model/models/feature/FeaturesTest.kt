package com.brinetia.common.model.models.feature

import com.brinetia.brinetia.utils.FeatureManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class FeaturesTest {

    private fun <T> roundTrip(value: T): T {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
        @Suppress("UNCHECKED_CAST")
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as T }
    }

    @Test
    fun featuresWithParamsSurviveJavaSerialization() {
        val json = JSONObject().put("kakao_promotion", JSONObject().put("is_enabled", true).put("params", JSONObject().put("segment", "b")))

        val feature = roundTrip(Features(json)).mFeatureMap.getValue("kakao_promotion")
        assertTrue(feature.enabled)
        assertEquals("b", feature.getStringParam("segment"))

        val oldFeature = roundTrip(FeatureManager.Features(json)).mFeatureMap.getValue("kakao_promotion")
        assertTrue(oldFeature.enabled)
        assertEquals("b", oldFeature.getStringParam("segment"))
    }
}
