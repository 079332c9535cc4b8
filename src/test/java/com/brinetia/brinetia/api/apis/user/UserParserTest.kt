package com.brinetia.brinetia.api.apis.user

import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.api.model.BrinetiaParams
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class UserParserTest : AppTest() {

    @Test
    fun userIsReadFromTheUserObjectOfTheReply() {
        val user = UserParser(JSONObject("""{"user":{"uid":"u7","uname":"ace","guest":true,"credits":5}}"""))!!
        assertEquals("u7", user.uid)
        assertEquals("ace", user.username)
        assertEquals(5, user.credits)
        assertEquals(true, user.isGuest)
        assertNull(UserParser(JSONObject("""{"signupRequired":true}""")))
    }

    @Test
    fun birthdayAndGenderAreSentOnlyWhenDefinedWithGenderShiftedDown() {
        val params = BrinetiaParams().addBirthdayGenderIfDefined(JSONObject("""{"y":2000}"""), 2)
        assertEquals("""{"y":2000}""", params.getSortedParams()["bd"])
        assertEquals("1", params.getSortedParams()["gn"])

        val empty = BrinetiaParams().addBirthdayGenderIfDefined(JSONObject(), 0).getSortedParams()
        assertFalse(empty.containsKey("bd") || empty.containsKey("gn"))
    }
}
