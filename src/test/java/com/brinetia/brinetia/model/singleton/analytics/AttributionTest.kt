package com.brinetia.brinetia.model.singleton.analytics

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
        // what AppsFlyer's conversion listener keeps of an install that came by a friend's invite
        AppsflyerManager.attributionMap.putAll(mapOf("ref_id" to "friend-uid", "ref_channel" to "invite", "ref_group" to "2"))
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
