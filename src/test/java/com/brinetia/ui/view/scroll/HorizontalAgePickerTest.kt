@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.ui.view.scroll

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizontalAgePickerTest {

    @Test
    fun flingSnapsToWholeItemsAndWholeItemsChangeTheAge() {
        // Items 10 px wide: a fling ends on the nearest whole item, in either direction
        assertEquals(listOf(30f, -30f, 20f), listOf(27f, -27f, 24f).map { snapToStep(it, 10f) })
        // Dragging right lowers the age, left raises it; a part of an item does not count
        assertEquals(listOf(28, 32, 30), listOf(25f, -25f, 9f).map { computeAgeFromOffset(30, it, 10f) })
    }
}
