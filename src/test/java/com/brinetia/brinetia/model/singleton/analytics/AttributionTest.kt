package com.brinetia.brinetia.model.singleton.analytics

import com.appsflyer.AppsFlyerLib
import com.appsflyer.internal.AFb1vSDK
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The install's referral (AppsFlyer's conversion data): the main screen sends it as the user's attribution. */
class AttributionTest : AppTest() {

    @Test
    fun theReferralTheUserCameByReachesTheServer() {
        val backend = StartSupport.server.backend()
        // AppsFlyer hands the conversion data of an install that came by a friend's invite to the
        // listener the app registered as it started (SDK 6.13.0 keeps it where init puts it, read here)
        val listener = (AppsFlyerLib.getInstance() as AFb1vSDK).values
        listener!!.onConversionDataSuccess(mutableMapOf<String, Any?>("ref_id" to "friend-uid", "ref_channel" to "invite", "ref_group" to 2))
        try {
            val user = StoredUser.complete()
            StartSupport.follow(LaunchActivity::class.java)
            StartSupport.settleUntil { backend.attribution(user.uid)?.optString("br_id") == "friend-uid" }

            val attribution = backend.attribution(user.uid)!!
            assertEquals("friend-uid", attribution.getString("br_id"))
            assertEquals("invite", attribution.getString("br_ch"))
            assertEquals("2", attribution.getString("br_rg"))
        } finally {
            AppsflyerManager.attributionMap.clear() // the map outlives the test in this JVM
        }
    }
}
