package com.brinetia.brinetia.database

import androidx.room.Room
import com.brinetia.common.model.models.user.BaseUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun userRoundTripsThroughTheUserTable() = runBlocking {
        val dao = db.userDao()
        dao.replaceUser(BaseUser(JSONObject("""{"uid":"u42","uname":"player","credits":120}""")))

        val stored = dao.observeUser().first()!!
        assertEquals("u42", stored.uid)
        assertEquals("player", stored.username)
        assertEquals(120, stored.credits)

        dao.clear()
        assertNull(dao.getMyUserAsync())
    }
}
