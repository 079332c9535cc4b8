package com.brinetia.brinetia.util.security

import com.brinetia.brinetia.api.model.BrinetiaParams
import com.brinetia.common.util.security.SecurityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityTest {

    @Test
    fun hashRequestAddsTimestampAndHashOfTheOtherParamsInKeyOrder() {
        val params = BrinetiaParams()
        params.add("pid", "game.one")
        params.add("uid", "u1")
        params.add("did", "d1")
        params.add("bid", "b1")

        Security.hashRequest(params)

        val sorted = params.getSortedParams()
        assertTrue(sorted.getValue("hts").toLong() > 0)
        // uid and did stay out of the hash, the rest goes in sorted by key.
        val signed = "bid=b1&hts=${sorted["hts"]}&pid=game.one&<REQUEST_HASH_SALT>"
        assertEquals(SecurityUtils.encryptSha1(signed), sorted["hid"])
    }

    @Test
    fun hashRequestWithTokenAddsShaOverMethodRouteAndToken() {
        val params = BrinetiaParams()
        params.add("uid", "u1")

        Security.hashRequestWithToken("POST", "analytics", params, "tok")

        val sorted = params.getSortedParams()
        val signed = "tok&hts=${sorted["hts"]}&method=POST&route=analytics&uid=u1&<TOKEN_HASH_SALT>"
        assertEquals(SecurityUtils.encryptSha256(signed), sorted["hash"])
    }
}
