package com.brinetia.common.util.storage

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataStorePrefsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun savedValuesReadBackUntilRemoved() {
        DataStorePrefs.saveString(context, "localUid", "u-42")
        DataStorePrefs.setIntAsync(context, 3, "player_level_seen_key")
        DataStorePrefs.saveBoolean(context, "show_load_key", true)

        assertEquals("u-42", DataStorePrefs.getString(context, "localUid"))
        assertEquals(3, DataStorePrefs.getInt(context, 0, "player_level_seen_key"))
        assertTrue(DataStorePrefs.getBoolean(context, "show_load_key"))

        DataStorePrefs.remove(context, "localUid")
        // Absent and empty are told apart: only a missing key reads as null.
        assertNull(DataStorePrefs.getNullableString(context, "localUid"))
        DataStorePrefs.saveString(context, "localUid", "")
        assertEquals("", DataStorePrefs.getNullableString(context, "localUid"))
    }

    @Test
    fun objectsAreKeptAsJsonAndANullObjectReadsBackAsNull() = runBlocking {
        DataStorePrefs.saveObjectSuspend(context, "easterEggAvatarKey", Avatar("https://cdn.example/a.png", 2))
        assertEquals(Avatar("https://cdn.example/a.png", 2),
            DataStorePrefs.getObjectSuspend(context, "easterEggAvatarKey", Avatar::class.java))

        DataStorePrefs.saveObjectSuspend(context, "easterEggAvatarKey", null)
        assertNull(DataStorePrefs.getObjectSuspend(context, "easterEggAvatarKey", Avatar::class.java))
    }

    data class Avatar(val url: String, val level: Int)
}
